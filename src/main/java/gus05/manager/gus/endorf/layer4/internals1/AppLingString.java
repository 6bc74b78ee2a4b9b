/*
 * Translates a key by looking up key, underscore and the current language in System2's ling map.
 * For example, save with language fr reads save_fr. The key itself comes back when that entry is
 * missing or empty.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.resources.StringProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.util.Set;

public class AppLingString implements StringProvider {
	
	
	public String getString(String key) {
		handleKey(key);
		
		String keyCust = key+"_"+System2.language();
		if(System2.lingMap.containsKey(keyCust)) {
			String t = (String)System2.lingMap.get(keyCust);
			if(!t.equals("")) {
				return t;
			}
		} 
		return key;
	}
	
	private void handleKey(String key) {
		/*collect requested keys if a key set has been registered*/
		Set keys = (Set)System2.getInternal("app.lingstring.keys");
		// Keys are collected only while a Set is stored under app.lingstring.keys.
		if(keys != null) {
			keys.add(key);
		}
	}

}
