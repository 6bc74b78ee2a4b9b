/*
 * Records each registered key/value pair in the data map System2 returns for path.entitycall,
 * which getMap exposes; a repeated key replaces its earlier value.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Register;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.util.Map;

/**
 * records registered key/value pairs in the data map "path.entitycall"<br>
 * 
 */
public class AppMappingRecorder implements Register {

	public AppMappingRecorder() {
	}
	
	public Map getMap() {
		return map;
	}
	
	/**
	 * Fetched once per instance, when it is constructed.
	 */
	private Map map = System2.getDataMap("path.entitycall");
	
	public void register(String key, Object value) throws Exception {
		map.put(key,value);
	}
	
}
