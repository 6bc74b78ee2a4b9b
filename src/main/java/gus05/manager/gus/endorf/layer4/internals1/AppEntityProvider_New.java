/*
 * Creates a fresh entity for each name through the entity generator, passing itself as requester;
 * filter reports whether System2 knows the name as an entity, and provide exposes System2's entity
 * map.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Filter;
import gus05.framework.features.Provide;
import gus05.framework.features.Transform;
import gus05.manager.gus.endorf.layer4.system2.System2;

/**
 * creates a new entity 
 * 
 */
public class AppEntityProvider_New implements Transform, Provide, Filter {

	public Object transform(Object input) throws Exception {
		return System2.entityGenerator.newEntity(this, (String)input);
	}

	public Object provide() throws Exception {
		return System2.entityMap;
	}

	public boolean filter(Object input) throws Exception {
		return System2.isEntity((String)input);
	}
}
