/*
 * Chains the Transforms named by a space-separated list of IDs, resolved through
 * System2.anonymousCall, into one Transform that pipes its input through them in list order.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Transform;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_combine_transform implements ResourceProvider
{	
	@Override
	public Object provideResource(Source source, final String s) throws Exception
	{
		String[] ss = s.split(" ");
		Transform[] transforms = new Transform[ss.length];
		for (int i=0; i<transforms.length; i++)
		{
			// Each object is resolved once here; one that is not a Transform fails the cast.
			transforms[i] = (Transform) (System2.anonymousCall(ss[i]));
		}
		return new CombineTransform(transforms);
	}
	
	private class CombineTransform implements Transform
	{
		private Transform[] transforms;

		public CombineTransform(Transform[] transforms) {
			super();
			this.transforms = transforms;
		}

		public Object transform(Object obj) throws Exception
		{
			// Each output feeds the next transform: with IDs "a b", transform(x) returns
			// b.transform(a.transform(x)).
			for(int i=0; i<transforms.length; i++) obj = transforms[i].transform(obj);
			return obj;
		}
	}
}
