/*
 * Gives the Swing Icon that belongs to a string id.
 */
package gus05.framework.resources;

import javax.swing.Icon;

public interface IconProvider {
	public Icon getIcon(String id);
}
