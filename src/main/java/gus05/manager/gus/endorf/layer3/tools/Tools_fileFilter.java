package gus05.manager.gus.endorf.layer3.tools;

import java.io.File;
import java.io.FileFilter;

public class Tools_fileFilter {
	
	public static final FileFilter privatekeyFileFilter = new FileFilter() {
		public boolean accept(File file) {
			// Only plain files, with a case-sensitive suffix. A folder named this way is skipped.
			return file.isFile() && file.getName().endsWith(".privatekey");
		}
	};
}
