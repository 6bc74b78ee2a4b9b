/*
 * Resolves a Filter and an argument from two IDs and returns the filter's verdict on that argument
 * as a Boolean.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Filter;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_process_filter implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, final String info) throws Exception
	{
		// With limit 2, the first space separates the filter ID from the argument ID, and later
		// spaces stay in the argument ID.
		String[] infos = info.split(" ",2);
		Filter filter = (Filter) System2.anonymousCall(infos[0]);
		Object obj = System2.anonymousCall(infos[1]);
		return new Boolean(filter.filter(obj));
	}
}
