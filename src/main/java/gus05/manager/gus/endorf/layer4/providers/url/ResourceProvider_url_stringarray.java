/*
 * Locates the URL for the id through System2.findURL and returns that URL's content split into
 * lines by Tools_url.readLines.
 */
package gus05.manager.gus.endorf.layer4.providers.url;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer3.tools.Tools_url;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_url_stringarray implements ResourceProvider {

	public Object provideResource(Source source, String id) throws Exception {
		return Tools_url.readLines(System2.findURL(id));
	}

}
