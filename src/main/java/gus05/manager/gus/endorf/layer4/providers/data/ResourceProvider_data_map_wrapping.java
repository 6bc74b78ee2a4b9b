/*
 * Fetches the map stored in System2 under "data.map#" plus the resource name, with "pool" suffixed
 * by the source's string form, and returns it as a MapWrapping.
 */
package gus05.manager.gus.endorf.layer4.providers.data;

import gus05.framework.features.Provide;
import gus05.framework.features.Register;
import gus05.framework.features.Retrieve;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.util.Map;

public class ResourceProvider_data_map_wrapping implements ResourceProvider
{

   public Object provideResource (Source source, String resourceName) throws Exception
   {
      if (resourceName.equals("pool"))
         resourceName += "."+source;
      Map data = (Map) System2.getData ("data.map#"+resourceName);
      return new MapWrapping (data);
   }

   /**
    * Presents the map through String-keyed Retrieve and Register calls and through Provide, which
    * hands back the map itself.
    */
   private class MapWrapping implements Retrieve, Register, Provide
   {
      private Map delegate;

      public MapWrapping (Map map)
      {
         delegate = map;
      }

      public Object retrieve (String key) throws Exception
      {
         return delegate.get (key);
      }

      public void register (String key, Object value) throws Exception
      {
         // Writes into the fetched map object that this wrapper holds, not into a copy.
         delegate.put (key,value);
      }

      public Object provide () throws Exception
      {
         // Returns the held map reference, so callers can also use it as a plain Map.
         return delegate;
      }
   }
}
