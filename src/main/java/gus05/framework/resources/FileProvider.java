/*
 * Gives the File that belongs to a string id.
 */
package gus05.framework.resources;

import java.io.File;

public interface FileProvider {
	public File getFile(String id);
}
