/*
 * Stores an object under a string key; may throw an exception.
 */
package gus05.framework.features;

public interface Register {
	public void register(String key, Object object) throws Exception;
}
