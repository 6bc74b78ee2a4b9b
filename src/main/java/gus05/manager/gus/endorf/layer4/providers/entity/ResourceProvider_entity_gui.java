/*
 * Gets the unique instance of the named entity, which must implement Graphic, and returns its
 * gui() result; an entity that is not a Graphic fails with ClassCastException.
 */
package gus05.manager.gus.endorf.layer4.providers.entity;

import gus05.framework.features.Graphic;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_entity_gui implements ResourceProvider
{

	public Object provideResource(Source source, String resourceName) throws Exception
	{
		Graphic graphic = (Graphic) System2.entityGenerator.uniqueEntity (source,resourceName);
		return graphic.gui ();
	}
}
