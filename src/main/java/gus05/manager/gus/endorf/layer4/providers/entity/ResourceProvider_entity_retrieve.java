/*
 * Looks up a value in a unique entity that implements Retrieve.
 */
package gus05.manager.gus.endorf.layer4.providers.entity;

import gus05.framework.features.Retrieve;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_entity_retrieve implements ResourceProvider
{

	public Object provideResource (Source source, String resourceName) throws Exception
	{
		// Splits at the first space, so "store item 1" retrieves key "item 1" from entity "store";
		// the name needs a space, or bits[1] does not exist.
		String[] bits = resourceName.split (" ",2);
		Retrieve retrieve = (Retrieve) System2.entityGenerator.uniqueEntity (source,bits[0]);
		return retrieve.retrieve (bits[1]);
	}
}
