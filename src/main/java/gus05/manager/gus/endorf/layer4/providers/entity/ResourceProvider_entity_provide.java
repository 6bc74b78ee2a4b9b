/*
 * Gets the unique instance of the named entity, which must implement Provide, and returns its
 * provide() result; an entity that is not a Provide fails with ClassCastException.
 */
package gus05.manager.gus.endorf.layer4.providers.entity;

import gus05.framework.features.Provide;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_entity_provide implements ResourceProvider
{

	public Object provideResource (Source source, String resourceName) throws Exception
	{
		Provide provide = (Provide) System2.entityGenerator.uniqueEntity (source,resourceName);
		return provide.provide ();
	}
}
