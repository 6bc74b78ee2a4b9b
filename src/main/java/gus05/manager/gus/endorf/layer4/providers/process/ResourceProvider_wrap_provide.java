/*
 * Resolves the whole input once with System2.anonymousCall, so that later provide() calls on the
 * wrapper never resolve the ID again.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Provide;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

/**
 * Wraps the object obtained from a stringID in a Provide that always
 * returns it.
 */
public class ResourceProvider_wrap_provide implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, final String s) throws Exception
	{
		Object obj = System2.anonymousCall(s);
		return new ProvideWrapper(obj);
	}

	private class ProvideWrapper implements Provide
	{
		private Object obj;
	
		public ProvideWrapper(Object obj)
		{
			super();
			this.obj = obj;
		}
	
		public Object provide() throws Exception
		{
			// The stored reference itself is returned, so changes to that object are seen by every
			// caller.
			return obj;
		}
	}
}
