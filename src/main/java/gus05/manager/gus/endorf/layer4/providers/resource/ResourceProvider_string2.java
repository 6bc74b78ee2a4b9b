/*
 * Expands {id} placeholders in a template. Each id is resolved through the resource-call transform
 * held internally as app.entity.resourcecall, and the result's toString is spliced into the text.
 */
package gus05.manager.gus.endorf.layer4.providers.resource;

import gus05.framework.features.Transform;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ResourceProvider_string2 implements ResourceProvider {
	
	public Object provideResource(Source source, String id) throws Exception {
		Matcher matcher = p.matcher(id);
		StringBuffer b = new StringBuffer();
		while (matcher.find()) {
			String id2 = matcher.group(1);
			Object resource = provideResource(id2);
			// quoteReplacement keeps any $ or \ in a resolved value literal. A null resource
			// throws NullPointerException. For "size={a}" with a resolving to 3, the result is
			// "size=3".
			matcher.appendReplacement(b, Matcher.quoteReplacement(resource.toString()));
		}
		matcher.appendTail(b);
		return b.toString();
	}
	
	private Object provideResource(String id) throws Exception {
		Transform transform = (Transform)System2.getInternal("app.entity.resourcecall");
		return transform.transform(id);
	}
	
	private Pattern p = Pattern.compile("\\{([^\\}]+)\\}");

}
