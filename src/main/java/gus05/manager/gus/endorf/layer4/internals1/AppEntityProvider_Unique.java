/*
 * Passes each name to the entity generator's uniqueEntity, with itself as requester, and exposes
 * the generator's current entity collection through provide.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Provide;
import gus05.framework.features.Transform;
import gus05.manager.gus.endorf.layer4.system2.System2;

/**
 * returns newly created or a already used entity. 
 * 
 */
public class AppEntityProvider_Unique implements Transform, Provide {

	public Object transform(Object input) throws Exception {
		return System2.entityGenerator.uniqueEntity(this, (String)input);
	}

	public Object provide() throws Exception {
		return System2.entityGenerator.getEntities();
	}
}
