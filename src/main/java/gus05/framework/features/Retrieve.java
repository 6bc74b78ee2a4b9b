/*
 * Looks up an object by string key; may throw an exception.
 */
package gus05.framework.features;

public interface Retrieve {
	public Object retrieve(String key) throws Exception;
}
