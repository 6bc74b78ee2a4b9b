/*
 * Gets the unique entity instance for the source from System2.entityGenerator, optionally with an
 * extra argument taken from the resource name.
 */
package gus05.manager.gus.endorf.layer4.providers.entity;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_entityUnique implements ResourceProvider
{

	public Object provideResource (Source source, String resourceName) throws Exception
	{
		String[] bits = resourceName.split (" ",2);
		// With no space the whole name is the entity name; otherwise "store a b" passes "store"
		// and "a b".
		if (bits.length == 1)
			return System2.entityGenerator.uniqueEntity (source,resourceName);
		return System2.entityGenerator.uniqueEntity (source,bits[0],bits[1]);
	}
}
