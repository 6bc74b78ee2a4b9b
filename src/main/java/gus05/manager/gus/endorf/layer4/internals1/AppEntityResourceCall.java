/*
 * Entity that turns a resource name into whatever Outside.resource returns for it, identifying
 * itself by a fixed name and creation date.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.core.Entity;
import gus05.framework.core.Outside;
import gus05.framework.features.Transform;

public class AppEntityResourceCall implements Entity,Transform {

	public String getName() {
		return "app.entity.resourcecall";
	}

	public String getCreationDate() {
		return "2007.01.26";
	}

	/**
	 * The input must be a String; any other type fails with ClassCastException.
	 */
	public Object transform(Object input) throws Exception {		
		return Outside.resource(this,(String)input);
	}

}
