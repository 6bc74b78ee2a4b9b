/*
 * Switches the application language. give ignores a request for the current language; otherwise it
 * stores the new one, sends languageChanged() to listeners and then asks the GUI manager to
 * refresh, so both already see the new value. provide returns the current language.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Give;
import gus05.framework.features.Provide;
import gus05.framework.tools.DefaultSupport;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class AppLingSupport extends DefaultSupport implements Give,Provide {

	public void give(Object input) throws Exception {
		
		String language = (String)input;
			
		if(language.equals(System2.language())) {
			return;
		}
		
		System2.setLanguage(language);
		
		languageChanged();
		
		System2.guiManager.afterLanguageChange();
	}

	public Object provide() throws Exception {
		return System2.language();
	}
	
	private void languageChanged() {
		send(this,"languageChanged()");
	}

}
