/*
 * Looks up icons by id in System2's shared icon map and returns null for unknown ids.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.resources.IconProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import javax.swing.Icon;

public class AppIconProvider implements IconProvider {
	
	public Icon getIcon(String id) {
		if(!System2.iconMap.containsKey(id)) {
			return null;
		}
		
		return (Icon)System2.iconMap.get(id);
	}

}
