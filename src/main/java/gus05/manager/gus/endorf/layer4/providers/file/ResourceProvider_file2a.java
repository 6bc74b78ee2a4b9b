package gus05.manager.gus.endorf.layer4.providers.file;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer3.tools.Tools_url;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;
import java.net.URL;

/**
 * Provides the File associated with a fileID, always copying it from its URL.
 * With a lingual input ("fileID:en_fr"), every language variant of the file
 * is copied.
 */
public class ResourceProvider_file2a implements ResourceProvider
{	
	/**
	 * Unlike ResourceProvider_file2, files are copied from their URL on every call, replacing any
	 * local copy.
	 */
	public Object provideResource(Source source, String s) throws Exception
	{
		/*
		 * If the message contains a colon (':'), the first element will
		 * be used as a fileID and the second as languages. Otherwise, the
		 * file in the url will be downloaded and used.
		 */
		if(s.contains(":"))
		{
			String[] ss = s.split(":", 2);
			return provideLingFile(ss[0], ss[1]);
		}
		else return provideFile(s);
	}

	private File provideFile(String fileID) throws Exception
	{
		File file = System2.findFile(fileID);
		//created anew file using URL
		URL url = findURL(fileID);
		// Copied even when the file exists, so each call downloads again.
		Tools_url.copyFileFromURL(url, file);
		if(!file.exists()) throw new Exception("fileID " + fileID + " does not exist: " + file.getAbsolutePath());
		if (!file.isFile()) throw new Exception("fileID " + fileID + " is not a file: " + file.getAbsolutePath());
		return file;
	}
	
	/**
	 * The languages are separated by an underscore in dirFormat.
	 */
	private File provideLingFile(String fileID, String dirFormat) throws Exception
	{
		File file = System2.findFile(fileID);
		final String[] lingual = dirFormat.split("_");
		URL url = findURL(fileID);
		// The fileID file itself is copied only when its own language is in the list; otherwise
		// the check below needs it to exist already.
		copyLingFilesFromURL(fileID, url, file, lingual);
		if(!file.exists()) throw new Exception("fileID " + fileID + " does not exist: " + file.getAbsolutePath());
		if (!file.isFile()) throw new Exception("fileID " + fileID + " is not a file: " + file.getAbsolutePath());
		return file;
	}
	
	/**
	 * The file name must look like 'name'_'xx'.'ext' where 'xx' is a two
	 * letters language suffix. For each language, 'name'_'language'.'ext'
	 * is copied from the matching URL.
	 */
	private void copyLingFilesFromURL(String fileID, URL url, File file, String[] lingual) throws Exception
	{
		//parsed file name
		String filename = file.getName();
		String[] filenamesplit = filename.split("\\.");
		// name_xx.ext : the base name ends with a two letters language suffix
		String ext = filenamesplit.length > 1 ? filenamesplit[filenamesplit.length-1] : "";
		// Example: "help_en.txt" gives ext "txt" and name "help_en"; only the last dot separates
		// the extension.
		String name = filenamesplit.length > 1 ? filename.substring(0, filename.length()-ext.length()-1) : filename;
		if(name.charAt(name.length()-3) != '_')
			throw new Exception("wrong syntax for file name : " + filename);
		name = name.substring(0, name.length()-3);
		//parsed URL (the "_xx." suffix and the extension are removed)
		String txt = url.toString();
		// Only lengths are used, so the URL must end with the same "_xx.ext" as the file name: a
		// URL ending in "/help_en.txt" ends in "/help" after the cut.
		txt = txt.substring(0, txt.length()-4-ext.length());
		//copying lingual files
		System2.printDebug(this, "copyLingFilesFromURL(String,URL,File,String[])", "urlBase="+txt+" (with "+lingual.length+" languages)");
		for(int i=0; i<lingual.length; i++)
		{
			final File file2 = new File(file.getParent(), name+"_"+lingual[i]+"."+ext);
			URL	url2 = new URL(txt+"_"+lingual[i]+"."+ext);
			System2.printDebug(this, "copyLingFilesFromURL(String,URL,File,String[])", "copy from ling url="+url2);
			// Every listed language is copied, whether its file is present or not.
			Tools_url.copyFileFromURL(url2, file2);
		}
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
