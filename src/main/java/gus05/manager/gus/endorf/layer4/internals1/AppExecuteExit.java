/*
 * Execute action that asks System2 to exit the application, with no checks of its own.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Execute;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class AppExecuteExit implements Execute {

	public void execute() throws Exception {
		System2.exitApp();
	}
}
