package gus05.manager.gus.endorf.layer3.system1;

import gus05.manager.gus.endorf.layer2.EndorfSystem;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Third layer: the application's files by id ("path.*").
 */
public class System1 extends EndorfSystem {
	
	/**
	 * The folder of the application's properties file; relative paths start there.
	 */
	protected static File appDir = new File(".");
	
	/**
	 * Guarded by System1.class. The static synchronized methods and FileManager use that same
	 * lock.
	 */
	private static Map fileMap = new HashMap();
	
	public static FileManager fileManager = new FileManager();
	
	public static void printWarning(Object source, String method, String text) {
		print("WARNING", source, method, text);
	}
	
	public static synchronized boolean hasFile(String id) {
		return fileMap.containsKey(id);
	}
	
	/**
	 * Null when the id is unknown.
	 */
	public static synchronized File file(String id) {
		return (File)fileMap.get(id);
	}
	
	public static class FileManager {
		
		/**
		 * Gives an unknown id its default file: "path.notes" is "notes" in the application folder.
		 */
		public void checkFile(String id) {
			synchronized (System1.class) {
				if (!fileMap.containsKey(id)) {
					// Drops the five characters of "path.". The default stays until putFile
					// replaces it.
					fileMap.put(id, new File(appDir, id.startsWith("path.") ? id.substring(5) : id));
				}
			}
		}
		
		public void putFile(String id, String path) {
			synchronized (System1.class) {
				// Relative to appDir as it is now. File turns even an absolute child path into one
				// under appDir.
				fileMap.put(id, new File(appDir, path));
			}
		}
	}
}
