/*
 * Asks System2.entityGenerator for the named entity's multiplicity and then either returns its
 * unique instance for the source ("unique") or creates a new one ("many").
 */
package gus05.manager.gus.endorf.layer4.providers.entity;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_entity implements ResourceProvider
{

	public Object provideResource (Source source, String resourceName) throws Exception
	{
		String multiplicity = System2.entityGenerator.multiplicity (resourceName);
		if (multiplicity.equals ("unique"))
			return System2.entityGenerator.uniqueEntity (source,resourceName);
		if (multiplicity.equals ("many"))
			return System2.entityGenerator.newEntity (source,resourceName);
		// Any other multiplicity string is rejected here; a null multiplicity fails earlier in
		// equals with NullPointerException.
		throw new Exception ("Unknown multiplicity value: "+multiplicity);
	}
}
