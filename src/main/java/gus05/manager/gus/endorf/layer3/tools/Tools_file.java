/*
 * Static helpers that read a file as properties, as an ordered set of lines, as whole text or as a
 * line array, and write a collection one item per line.
 */
package gus05.manager.gus.endorf.layer3.tools;

import java.io.File;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Properties;
import java.util.Set;

/**
 * Text files are read and written in UTF-8.
 */
public class Tools_file {
	
	public static Properties prop(File file) throws Exception {
		Properties prop = new Properties();
		Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8);
		try {
			prop.load(reader);
		} finally {
			// The reader is closed even when load throws.
			reader.close();
		}
		return prop;
	}
	
	public static Set loadSet(File file) throws Exception {
		// The LinkedHashSet keeps first-seen order and drops repeated lines, e.g. lines a, b, a
		// give {a, b}.
		return new LinkedHashSet(Files.readAllLines(file.toPath(), StandardCharsets.UTF_8));
	}
	
	public static void writeCollection(File file, Collection collection) throws Exception {
		StringBuffer buffer = new StringBuffer();
		for (Object line : collection) {
			// Each item is written through its toString and ends with a newline, so an empty
			// collection writes an empty file.
			buffer.append(line + "\n");
		}
		Files.writeString(file.toPath(), buffer, StandardCharsets.UTF_8);
	}
	
	public static String readText(File file) throws Exception {
		return Files.readString(file.toPath(), StandardCharsets.UTF_8);
	}
	
	public static String[] readLines(File file) throws Exception {
		List lines = Files.readAllLines(file.toPath(), StandardCharsets.UTF_8);
		return (String[])lines.toArray(new String[lines.size()]);
	}
}
