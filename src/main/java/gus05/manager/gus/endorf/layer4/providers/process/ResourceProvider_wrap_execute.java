/*
 * Turns a Give and an input, resolved from two space-separated IDs, into an Execute that hands
 * that same input to the Give each time it runs.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Execute;
import gus05.framework.features.Give;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_wrap_execute implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, final String s) throws Exception
	{
		String[] ss = s.split(" ", 2);
		Give give = (Give) (System2.anonymousCall(ss[0]));
		// Both IDs are resolved once, here, so the object the input ID gives now is the one passed
		// on every execute.
		Object input = System2.anonymousCall(ss[1]);
		return new ExecuteWrapper(give,input);
	}
	
	private class ExecuteWrapper implements Execute
	{
		private Give give;
		
		private Object input;

	  public ExecuteWrapper(Give give, Object input)
	  {
	    super();
	    this.give = give;
	    this.input = input;
	  }

	  public void execute() throws Exception 
	  {
	    give.give(input);
	  }
	}
}
