/*
 * Looks up the map stored in System2 under "data.map#" plus the resource name, with "pool"
 * suffixed by the source's string form, and returns that map's keySet.
 */
package gus05.manager.gus.endorf.layer4.providers.data;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.util.Map;

public class ResourceProvider_data_map_keyset implements ResourceProvider
{

   public Object provideResource (Source source, String resourceName) throws Exception
   {
      if (resourceName.equals("pool"))
         resourceName += "."+source;
      Map map = (Map) System2.getData ("data.map#"+resourceName);
      return map.keySet ();
   }

}
