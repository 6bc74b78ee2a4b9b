/*
 * Resolves the id to a URL through System2.findURL and returns it as is, ignoring the source.
 */
package gus05.manager.gus.endorf.layer4.providers.url;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_url implements ResourceProvider {

	public Object provideResource(Source source, String id) throws Exception {
		return System2.findURL(id);
	}

}
