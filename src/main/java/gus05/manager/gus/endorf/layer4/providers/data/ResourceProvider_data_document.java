/*
 * Looks up an entry in System2 data under "data.document#" plus the resource name, after turning
 * the name "pool" into "pool." plus the requesting source's string form.
 */
package gus05.manager.gus.endorf.layer4.providers.data;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_data_document implements ResourceProvider
{

   public Object provideResource (Source source, String resourceName) throws Exception
   {
      if (resourceName.equals ("pool"))
         resourceName += "." + source;
      return System2.getData ("data.document#"+resourceName);
   }

}
