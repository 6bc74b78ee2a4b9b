/*
 * Maps one input object to an output object; may throw.
 */
package gus05.framework.features;

public interface Transform {
	public Object transform(Object input) throws Exception;
}
