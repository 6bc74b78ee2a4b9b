/*
 * Fetches a System2 data entry by its full resource name, without the "pool" rewrite the other
 * providers do, and renders it as text. A map gives its keys and a collection gives its entries,
 * one per line. A Swing Document gives its whole text.
 */
package gus05.manager.gus.endorf.layer4.providers.data;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.util.Collection;
import java.util.Map;

import javax.swing.text.Document;

public class ResourceProvider_listing implements ResourceProvider
{

	public Object provideResource(Source source, String resourceName) throws Exception
	{
		Object o = System2.getData (resourceName);
		return listing (o);
	}

	private String listing (Object object) throws Exception
	{
		// Lists a map's keys, not its values.
		if (object instanceof Map)
			return listing (((Map) object).keySet ());
		if (object instanceof Collection)
			return listing ((Collection) object);
		if (object instanceof Document)
		{
			Document doc = (Document) object;
			return doc.getText (0,doc.getLength());
		}
		// A null entry also ends up here and fails with NullPointerException from getClass.
		throw new Exception ("Invalid data type: "+object.getClass ().getName ());
	}

	private String listing (Collection collection)
	{
		StringBuffer buffer = new StringBuffer ();
		// Every entry must be a String or the loop throws ClassCastException; each entry ends with
		// a newline, so ["a","b"] gives "a\nb\n" and an empty collection gives "".
		for (String entry: (Collection<String>) collection)
			buffer.append (entry+"\n");
		return buffer.toString ();
	}
}
