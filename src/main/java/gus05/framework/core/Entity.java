/*
 * Names an entity; System2 uses getName to label a caller's source.
 */
package gus05.framework.core;

public interface Entity {
	public String getName();
	public String getCreationDate();
}
