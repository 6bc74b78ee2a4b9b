package gus05.framework.core;

import gus05.manager.gus.endorf.layer4.system2.System2;

/**
 * The entities' way out: resources and services are resolved for the calling entity, errors are
 * reported to the application.
 */
public class Outside {
	
	public static Object resource(Object entity, String id) throws Exception {
		// The id is resolved as if this entity asked, under its name and pseudo.
		return System2.call(System2.entityGenerator.source(entity), id);
	}
	
	public static Service service(Object entity, String id) throws Exception {
		// Anything the id resolves to is wrapped. It is not checked until a method is called.
		return new Service(resource(entity, id));
	}
	
	public static void err(Object entity, String method, Exception exception) {
		System2.printError(entity, method, exception);
	}
}
