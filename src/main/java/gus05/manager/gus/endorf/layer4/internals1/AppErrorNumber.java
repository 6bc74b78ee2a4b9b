/*
 * Returns System2's error number converted to a String, for callers that expect text.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Provide;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class AppErrorNumber implements Provide {
	
	public Object provide() throws Exception {
		return ""+System2.getErrorNumber();
	}
}
