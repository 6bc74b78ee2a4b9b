/*
 * Yields one object on request, with no input; may throw.
 */
package gus05.framework.features;

public interface Provide {
	public Object provide() throws Exception;
}
