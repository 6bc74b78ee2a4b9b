package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Give;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_combine_give implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, final String s) throws Exception
	{
		String[] ss = s.split(" ");
		Give[] gives = new Give[ss.length];
		for (int i=0; i<gives.length; i++)
		{
			// Each stringID is resolved once, here; a result that is not a Give fails the cast.
			gives[i] = (Give) (System2.anonymousCall(ss[i]));
		}
		return new CombineGive(gives);
	}
	
	/**
	 * This class is used to give an object to multiple givers in a single time.
	 * The givers are obtained from a space-separated list of stringIDs with
	 * System2.anonymousCall(String).
	 */
	private class CombineGive implements Give
	{
		private Give[] gives;

		public CombineGive(Give[] gives)
		{
			super();
			this.gives = gives;
		}

		public void give(Object obj) throws Exception
		{
			// Givers get the same object in list order; an exception skips the remaining ones.
			for(int i=0; i<gives.length; i++) gives[i].give(obj);
		}
	}
}
