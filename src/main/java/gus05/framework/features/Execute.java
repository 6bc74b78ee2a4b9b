/*
 * One action with no input and no result, which may throw.
 */
package gus05.framework.features;

public interface Execute {
	public void execute() throws Exception;
}
