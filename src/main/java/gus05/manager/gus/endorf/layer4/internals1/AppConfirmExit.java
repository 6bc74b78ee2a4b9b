package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Filter;

/**
 * executed before exiting the system.<br>
 * if filter returns false, exit is canceled.<br> 
 * 
 */
public class AppConfirmExit implements Filter {

	/**
	 * Always returns true, so this filter never cancels an exit.
	 */
	public boolean filter(Object input) throws Exception {
		return true;
	}

}
