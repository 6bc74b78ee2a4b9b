package gus05.manager.gus.endorf.layer4.providers.resource;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_icon implements ResourceProvider {

	/**
	 * The icon of that name from the icon map, null if none.
	 */
	public Object provideResource(Source source, String id) throws Exception {
		// The id is the icon's file name without its extension, such as "save" for save.png.
		// source is not used.
		return System2.iconMap.get(id);
	}

}
