/*
 * Combines the Executes named by a space-separated list of IDs, each resolved with
 * System2.anonymousCall, into one Execute that runs them in list order.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Execute;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_combine_execute implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, final String s) throws Exception
	{
		String[] ss = s.split(" ");
		Execute[] executes = new Execute[ss.length];
		for (int i=0; i<executes.length; i++)
		{
			// A resolved object that is not an Execute fails this cast, so no combined Execute is
			// returned.
			executes[i] = (Execute) (System2.anonymousCall(ss[i]));
		}
		return new CombineExecute(executes);
	}
	
	private class CombineExecute implements Execute
	{

	  private Execute[] executes;

	  public CombineExecute(Execute[] executes) {
	    super();
	    this.executes = executes;
	  }

	  /**
	   * Please note that executes of this Execute are done in order, in the
	   * executing thread of this Execute.
	   */
	  public void execute() throws Exception 
	  {
	    // An exception from one Execute stops the loop, skipping the rest.
	    for(int i=0; i<executes.length; i++) executes[i].execute();
	  }
	}
	
}
