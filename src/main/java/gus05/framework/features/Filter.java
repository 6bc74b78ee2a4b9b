/*
 * Yes-or-no test of one input, such as System2's exit confirmation.
 */
package gus05.framework.features;

public interface Filter {
	public boolean filter(Object input) throws Exception;
}
