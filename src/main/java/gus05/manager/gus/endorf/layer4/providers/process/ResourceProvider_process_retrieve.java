/*
 * Resolves a Retrieve from the first ID and a String key from the rest of the input, and returns
 * what the Retrieve yields for that key.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Retrieve;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_process_retrieve implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, String info) throws Exception
	{
		String[] infos = info.split(" ",2);
		return ((Retrieve)(System2.anonymousCall(infos[0]))).retrieve((String)(System2.anonymousCall(infos[1])));
	}
}
