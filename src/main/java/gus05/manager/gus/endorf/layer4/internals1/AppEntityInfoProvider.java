/*
 * Exposes entity information kept by System2: retrieve asks the entity generator for one entity's
 * info by key, and provide returns the whole info map.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Provide;
import gus05.framework.features.Retrieve;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class AppEntityInfoProvider implements Retrieve, Provide {
	
	public Object retrieve(String key) throws Exception {
		return System2.entityGenerator.getInfo(key);
	}

	public Object provide() throws Exception {
		return System2.infoMap;
	}
	
}
