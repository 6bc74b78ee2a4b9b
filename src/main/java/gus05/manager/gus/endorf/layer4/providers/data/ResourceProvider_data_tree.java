package gus05.manager.gus.endorf.layer4.providers.data;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_data_tree implements ResourceProvider
{

   public Object provideResource (Source source, String resourceName) throws Exception
   {
      // A bare "pool" becomes "pool." plus the source text, so every source reads its own tree
      // under "data.tree#".
      if (resourceName.equals("pool"))
         resourceName += "."+source;
      return System2.getData ("data.tree#"+resourceName);
   }

}
