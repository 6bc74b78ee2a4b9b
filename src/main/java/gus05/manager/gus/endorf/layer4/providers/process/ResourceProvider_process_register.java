/*
 * Splits the input into three IDs for register, key and value, resolves each with
 * System2.anonymousCall, stores the value under the key and returns the value.
 */
package gus05.manager.gus.endorf.layer4.providers.process;

import gus05.framework.features.Register;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

public class ResourceProvider_process_register implements ResourceProvider
{
	@Override
	public Object provideResource(Source source, final String info) throws Exception
	{
		// With limit 3, spaces after the second one stay in the value ID.
		String[] infos = info.split(" ",3);
		Register register = (Register) System2.anonymousCall(infos[0]);
		String key = (String) System2.anonymousCall(infos[1]);
		Object obj = System2.anonymousCall(infos[2]);
		register.register(key, obj);
		return obj;
	}
}
