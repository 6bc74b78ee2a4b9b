/*
 * Maps the words "true" and "false", in any letter case, to shared Filter instances that accept or
 * reject every object; any other input raises an exception.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Filter;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;

public class ResourceProvider_wrap_filter implements ResourceProvider
{
	/**
	 * Both filters are created once with the class and returned on every call, so all callers
	 * share the same two instances.
	 */
	public static TrueFilter trueFilter = new TrueFilter();
	public static FalseFilter falseFilter = new FalseFilter();
	
	@Override
	public Object provideResource(Source source, final String s) throws Exception
	{
		String st = s.toLowerCase();
		
		if(st.equals("true")) return trueFilter;
		else if(st.equals("false")) return falseFilter;
		else throw new Exception("Invalid info: " + st);
	}
	
	private static class TrueFilter implements Filter
	{
		private TrueFilter() {
		}
		
		public boolean filter(Object obj) throws Exception
		{
			return true;
		}
	}
	
	private static class FalseFilter implements Filter
	{
		private FalseFilter() {
		}
		
		public boolean filter(Object obj) throws Exception
		{
			return false;
		}
	}
}
