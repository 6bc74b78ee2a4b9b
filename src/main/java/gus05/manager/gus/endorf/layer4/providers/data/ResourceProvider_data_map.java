package gus05.manager.gus.endorf.layer4.providers.data;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_data_map implements ResourceProvider
{

   public Object provideResource (Source source, String resourceName) throws Exception
   {
      // A bare "pool" becomes "pool." plus the source text, so every source reads its own map
      // under "data.map#".
      if (resourceName.equals("pool"))
         resourceName += "."+source;
      return System2.getData ("data.map#"+resourceName);
   }

}
