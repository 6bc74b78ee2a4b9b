package gus05.manager.gus.endorf.layer4.providers.file;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer3.tools.Tools_url;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;
import java.net.URL;

/**
 * Provides the File associated with a fileID, downloading it from its URL
 * when it is not present yet. With a lingual input ("fileID:en_fr"), the
 * missing language variants of the file are downloaded too.
 */
public class ResourceProvider_file2 implements ResourceProvider
{	
	/**
	 * Input is either "fileID" or "fileID:languages"; the split limit of 2 keeps any further
	 * colons in the languages part.
	 */
	public Object provideResource(Source source, String s) throws Exception
	{
		/*
		 * If the message contains a colon (':'), the first element will
		 * be used as a fileID and the second as languages. Otherwise, the
		 * single file is provided, downloaded from its url if missing.
		 */
		if(s.contains(":"))
		{
			String[] ss = s.split(":", 2);
			return provideFile(ss[0], ss[1]);
		}
		else return provideFile(s);
	}

	private File provideFile(String fileID) throws Exception
	{
		// An existing file is used as is, so only a missing one is downloaded.
		File file = System2.findFile(fileID);
		
		//if the file doesnt exists there is need to provide him a source
		if(!file.exists()) Tools_url.copyFileFromURL(findURL(fileID), file);
		if (!file.isFile()) throw new Exception("fileID " + fileID + " is not a file: " + file.getAbsolutePath());
		return file;
	}
	
	/**
	 * The file name must look like 'name'_'xx'.'ext' where 'xx' is a two
	 * letters language suffix. The languages are separated by an underscore
	 * in dirFormat, and for each of them the file 'name'_'language'.'ext' is
	 * downloaded if missing.
	 */
	private File provideFile(String fileID, String dirFormat) throws Exception
	{
		File file = System2.findFile(fileID);
		URL url = findURL(fileID);
		String[] lingual = dirFormat.split("_");
		//parsed file name
		String filename = file.getName();
		String[] filenamesplit = filename.split("\\.");
		// name_xx.ext : the base name ends with a two letters language suffix
		String ext = filenamesplit.length > 1 ? filenamesplit[filenamesplit.length-1] : "";
		// Example: "help_en.txt" gives ext "txt" and name "help_en"; with several dots only the
		// last part is the extension.
		String name = filenamesplit.length > 1 ? filename.substring(0, filename.length()-ext.length()-1) : filename;
		if(name.charAt(name.length()-3) != '_')
			throw new Exception("wrong syntax for file name : " + filename);
		name = name.substring(0, name.length()-3);
		//parsed URL (the "_xx." suffix and the extension are removed)
		String txt = url.toString();
		// Only lengths are used, so the URL must end with the same "_xx.ext" as the file name: a
		// URL ending in "/help_en.txt" loses "_en.txt" and ends in "/help".
		txt = txt.substring(0, txt.length()-4-ext.length());
		//copying lingual files
		for(int i=0; i<lingual.length; i++)
		{
			final File file2 = new File(file.getParent(), name+"_"+lingual[i]+"."+ext);
			URL	url2 = new URL(txt+"_"+lingual[i]+"."+ext);
			// Variants already present are skipped; language "fr" adds help_fr.txt from the URL
			// ending in "/help_fr.txt".
			if(!file2.exists()) Tools_url.copyFileFromURL(url2, file2);
			if (!file2.isFile()) throw new Exception("fileID " + fileID + " is not a file: " + file2.getAbsolutePath());
		}
		// The fileID file itself is downloaded only when its own language is in the list;
		// otherwise it must already exist.
		if(!file.exists()) throw new Exception("fileID " + fileID + " does not exist : " + file.getAbsolutePath());
		if(!file.isFile()) throw new Exception("fileID " + fileID + " is not a file: " + file.getAbsolutePath());
		return file;
	}
	
	/**
	 * Finds the URL of a fileID: a "path." prefix is removed and the "url."
	 * prefix is added when missing.
	 */
	private URL findURL(String s) throws Exception
	{
		if(s.startsWith("path.")) s = s.substring(5);
		if(!s.startsWith("url.")) s = "url." + s;
		return(System2.url(s));
	}
}
