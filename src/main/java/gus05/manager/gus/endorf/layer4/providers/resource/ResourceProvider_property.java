/*
 * Returns the EndorfSystem property named by the id. The requesting source is ignored, so every
 * entity sees the same value.
 */
package gus05.manager.gus.endorf.layer4.providers.resource;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer2.EndorfSystem;

public class ResourceProvider_property implements ResourceProvider {

	public Object provideResource(Source source, String id) throws Exception {
		return EndorfSystem.getProperty(id);
	}

}
