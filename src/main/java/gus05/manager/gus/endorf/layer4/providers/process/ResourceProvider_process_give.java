/*
 * Resolves a Give and an object from two space-separated IDs, hands the object to the Give and
 * returns that same object.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Give;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_process_give implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, final String info) throws Exception
	{
		String[] infos = info.split(" ", 2);
		Give give = (Give) System2.anonymousCall(infos[0]);
		Object obj = System2.anonymousCall(infos[1]);
		// The object is returned only after give completes; an exception from give propagates
		// instead.
		give.give(obj);
		return obj;
	}
}
