/*
 * Hands out entities by name, choosing for each key between a fresh instance and a shared one from
 * the multiplicity the entity generator reports.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Filter;
import gus05.framework.features.Transform;
import gus05.manager.gus.endorf.layer4.system2.System2;

/**
 * works as uniqueEntityProvider and as newEntityProvider<br>
 * 
 */
public class AppEntityProvider implements Transform,Filter {

	public Object transform(Object input) throws Exception {
		String key = (String)input;
		// Only the exact string "many" selects newEntity; any other multiplicity value goes to
		// uniqueEntity. filter applies the same test, so it passes exactly the keys that get new
		// instances.
		if(System2.entityGenerator.multiplicity(key).equals("many")) {
			return System2.entityGenerator.newEntity(this,key);
		} else {
			return System2.entityGenerator.uniqueEntity(this,key);
		}
	}

	public boolean filter(Object input) throws Exception {
		String key = (String)input;
		return System2.entityGenerator.multiplicity(key).equals("many");
	}
}
