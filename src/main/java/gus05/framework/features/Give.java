/*
 * Hands one input to an object and returns nothing; may throw.
 */
package gus05.framework.features;

public interface Give {
	public void give(Object input) throws Exception;
}
