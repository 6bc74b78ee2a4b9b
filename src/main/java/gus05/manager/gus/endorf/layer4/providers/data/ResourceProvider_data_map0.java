/*
 * Fetches the map stored in System2 under "data.map#" plus the resource name, with "pool" suffixed
 * by the source's string form, and returns it wrapped in a Map0 tied to that source. Map0 forwards
 * the Map methods it implements to the fetched map and listens for that map's action events. It
 * passes on those events through DefaultSupport.send with itself as origin. Events raised while
 * this Map0 is itself changing the map are dropped.
 */
package gus05.manager.gus.endorf.layer4.providers.data;

import gus05.framework.features.Support;
import gus05.framework.tools.DefaultSupport;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

public class ResourceProvider_data_map0 implements ResourceProvider
{

   public Object provideResource (Source source, String resourceName) throws Exception
   {
      if (resourceName.equals("pool"))
         resourceName += "."+source;
      Map m = (Map) System2.getData ("data.map#"+resourceName);
      // A new wrapper is built on each call, so two calls give two Map0 objects, each with its own
      // listener on the same stored map.
      return new Map0 (m,source);
   }

   private class Map0 extends DefaultSupport implements Map, ActionListener
   {
      private Map delegate;
      private Support support;
  	   private Source source;
  	   /**
  	    * Set to true around each put, putAll, remove and clear made through this wrapper, so that
  	    * events the delegate raises during that change are ignored.
  	    */
  	   private boolean isModifier = false;

      public String toString ()
      {
    	  return "mainMap for "+source;
      }
      
      public Map0 (Map delegate, Source source)
      {
  	 	   super();
         this.delegate = delegate;
    	   this.source = source;
    		// The stored map must also implement Support, or this cast throws ClassCastException
    		// and no wrapper is built.
    		support = (Support) delegate;
    		support.addActionListener (this);
      }

      public void actionPerformed (ActionEvent ae)
      {
 		   // Drops only the events caused by this wrapper's own change; other Map0 wrappers on the
 		   // same map keep their own flag and still pass the event on.
 		   if (isModifier)
 			   return;
    	   send (this,ae.getActionCommand());
      }

      public boolean containsKey (Object object)
      {
         return delegate.containsKey (object);
      }

      public boolean containsValue (Object object)
      {
         return delegate.containsValue (object);
      }

      public Set entrySet ()
      {
         return delegate.entrySet ();
      }

      public Object get (Object object)
      {
         return delegate.get (object);
      }

      public boolean isEmpty ()
      {
         return delegate.isEmpty ();
      }

      public Set keySet ()
      {
         return delegate.keySet ();
      }

      public int size ()
      {
         return delegate.size ();
      }

      public Collection values ()
      {
         return delegate.values ();
      }

      public Object put (Object key, Object value)
      {
    	  isModifier = true;
    	  Object o = delegate.put (key, value);
    	  isModifier = false;
    	  return o;
      }

      public void putAll (Map map)
      {
    	  isModifier = true;
    	  delegate.putAll (map);
    	  isModifier = false;
      }

      public Object remove (Object key)
      {
    	  isModifier = true;
    	  Object o = delegate.remove (key);
    	  isModifier = false;
    	  return o;
      }

      public void clear ()
      {
    	  isModifier = true;
    	  delegate.clear ();
    	  isModifier = false;
      }
   }
}
