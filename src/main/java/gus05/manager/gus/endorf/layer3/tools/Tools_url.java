/*
 * Reads a URL's content as UTF-8 text or as lines, or copies it into a local file, closing each
 * opened stream in finally.
 */
package gus05.manager.gus.endorf.layer3.tools;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class Tools_url {
	
	/**
	 * Replaces the file when it exists; its missing parent folders are made.
	 */
	public static void copyFileFromURL(URL url, File file) throws Exception {
		// getAbsoluteFile comes first so that a bare relative name still has a parent folder to
		// create.
		file.getAbsoluteFile().getParentFile().mkdirs();
		InputStream in = url.openStream();
		try {
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		} finally {
			in.close();
		}
	}
	
	public static String readText(URL url) throws Exception {
		InputStream in = url.openStream();
		try {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		} finally {
			in.close();
		}
	}
	
	public static String[] readLines(URL url) throws Exception {
		// Splits on \n or \r\n; String.split drops trailing empty lines.
		return readText(url).split("\r?\n");
	}
}
