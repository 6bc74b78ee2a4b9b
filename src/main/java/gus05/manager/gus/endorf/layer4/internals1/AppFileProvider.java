/*
 * Resolves a file id to a File through System1, letting the file manager check an unknown id once
 * before giving up and returning null.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.resources.FileProvider;
import gus05.manager.gus.endorf.layer3.system1.System1;

import java.io.File;

public class AppFileProvider implements FileProvider {
	
	public File getFile(String id) {
		// A missing prefix only logs a warning; the lookup still goes ahead.
		if(!id.startsWith("path.")) {
			System1.printWarning(this,"getFile(String)","fileID is expected to start with \"path.\": "+id);
		}
		if(System1.hasFile(id)) {
			return System1.file(id);
		}
		System1.fileManager.checkFile(id);
		if(System1.hasFile(id)) {
			return System1.file(id);
		}
		return null;
	}

}
