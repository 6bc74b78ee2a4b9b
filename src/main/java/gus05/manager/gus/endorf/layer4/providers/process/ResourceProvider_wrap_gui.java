/*
 * Adapts a JComponent, resolved from the whole input as one ID, to the Graphic interface; the
 * wrapper's gui() always gives back that same component.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Graphic;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_wrap_gui implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, final String s) throws Exception
	{
		// A result that is not a JComponent fails this cast, so no wrapper is returned.
		javax.swing.JComponent comp = (javax.swing.JComponent) (System2.anonymousCall(s));
		return new GraphicWrapper(comp);
	}
	
	private class GraphicWrapper implements Graphic
	{
		private javax.swing.JComponent comp;

	  public GraphicWrapper(javax.swing.JComponent comp)
	  {
	    super();
	    this.comp = comp;
	  }

	  public javax.swing.JComponent gui() 
	  {
	    return comp;
	  }
	}
}
