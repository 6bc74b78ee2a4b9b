/*
 * Resolves the whole input as one ID, casts the result to Provide and returns what its provide()
 * yields, calling it once per request.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Provide;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_process_provide implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, String info) throws Exception
	{
		return ((Provide) (System2.anonymousCall(info))).provide();
	}
}
