/*
 * Resolves a Transform from the first ID and its argument from the rest of the input, then returns
 * the result of one transform call on that argument.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Transform;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_process_transform implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, String info) throws Exception
	{
		String[] infos = info.split(" ", 2);
		return ((Transform) (System2.anonymousCall(infos[0]))).transform(System2.anonymousCall(infos[1]));
	}
}
