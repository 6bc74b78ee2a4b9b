package gus05.framework.core;

import gus05.framework.features.Provide;
import gus05.framework.features.Register;
import gus05.framework.features.Retrieve;

/**
 * Hands each call to the object that a resource id resolved to.
 */
public class Service {
	
	private Object object;
	
	public Service(Object object) {
		this.object = object;
	}
	
	/**
	 * Each method casts first, so a ClassCastException shows that the object lacks that feature.
	 */
	public Object provide() throws Exception {
		return ((Provide)object).provide();
	}
	
	public void register(String key, Object value) throws Exception {
		((Register)object).register(key, value);
	}
	
	public Object retrieve(String key) throws Exception {
		return ((Retrieve)object).retrieve(key);
	}
}
