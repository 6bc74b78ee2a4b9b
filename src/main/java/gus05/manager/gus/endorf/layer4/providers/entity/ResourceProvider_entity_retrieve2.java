/*
 * Gets the unique instance of the named entity, which must implement Retrieve, and retrieves from
 * it using the requesting source's string form as the key.
 */
package gus05.manager.gus.endorf.layer4.providers.entity;

import gus05.framework.features.Retrieve;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_entity_retrieve2 implements ResourceProvider
{

	public Object provideResource (Source source, String resourceName) throws Exception
	{
		Retrieve retrieve = (Retrieve) System2.entityGenerator.uniqueEntity (source,resourceName);
		return retrieve.retrieve (source.toString ());
	}
}
