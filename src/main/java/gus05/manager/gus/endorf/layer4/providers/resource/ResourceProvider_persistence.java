/*
 * Gives each entity a key-value store over System2's persistence. Every key is namespaced as
 * entityName@id, so entities that use the same id do not overwrite each other.
 */
package gus05.manager.gus.endorf.layer4.providers.resource;

import gus05.framework.features.Register;
import gus05.framework.features.Retrieve;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_persistence implements ResourceProvider {

	public Object provideResource(Source source, String id) throws Exception {
		return new Persistence(source.getEntityName());
	}
	
	private class Persistence implements Register, Retrieve {
		
		public Persistence(String name) {
			this.name = name;
		}
		
		public void register(String id, Object object) throws Exception {
			// Values must be Strings, or the cast throws ClassCastException. For entity "editor"
			// and id "width", the stored key is "editor@width".
			String value = (String)object;
			System2.setPersistence(name + "@" + id, value);
		}
		
		public Object retrieve(String id) throws Exception {
			return System2.getPersistence(name + "@" + id);
		}
		
		private String name;
	}
	
}
