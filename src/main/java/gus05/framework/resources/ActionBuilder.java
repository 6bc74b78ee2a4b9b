/*
 * Builds a Swing Action for a location that runs an Execute.
 */
package gus05.framework.resources;

import gus05.framework.features.Execute;

import javax.swing.Action;

public interface ActionBuilder {
	public Action build(String location, Execute execute);
}
