/*
 * Gives the string for a key; System2's ling method uses one.
 */
package gus05.framework.resources;

public interface StringProvider {
	public String getString(String key);
}
