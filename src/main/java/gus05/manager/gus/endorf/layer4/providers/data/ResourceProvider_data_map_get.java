package gus05.manager.gus.endorf.layer4.providers.data;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.util.Map;

public class ResourceProvider_data_map_get implements ResourceProvider
{

   public Object provideResource (Source source, String resourceName) throws Exception
   {
      // Splits at the first space into a map name and a key, so "pool color" reads key "color"
      // from "data.map#pool." plus the source; the name needs a space, or bits[1] does not exist.
      String[] bits = resourceName.split(" ",2);
      if (bits [0].equals("pool"))
         bits[0] += "."+source;
      Map m = (Map) System2.getData ("data.map#"+bits[0]);
      return m.get (bits[1]);
   }

}
