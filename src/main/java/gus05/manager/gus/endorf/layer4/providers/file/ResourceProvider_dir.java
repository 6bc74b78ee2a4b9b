package gus05.manager.gus.endorf.layer4.providers.file;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;

/**
 * Provides the directory associated with a fileID, creating it when it does
 * not exist yet. The special fileID "pool" gives the pool directory of the
 * calling source.
 */
public class ResourceProvider_dir implements ResourceProvider
{
	/**
	 * Creates the directory and any missing parents when it does not exist yet.
	 */
	@Override
	public Object provideResource(Source source, String s) throws Exception
	{
		File file = findDir(source, s);
		if(!file.exists()) file.mkdirs();
		// Catches both a failed mkdirs, whose result is ignored, and a fileID that already names a
		// regular file.
		if (!file.isDirectory()) throw new Exception("fileID " + s + " is not a directory: " + file.getAbsolutePath());
		return file;
	}

	/**
	 * Only the exact, case-sensitive fileID "pool" is special.
	 */
	private File findDir(Source source, String s)
	{
		// "pool" resolves to the pool directory named after the source
		if(s.equals("pool")) return(System2.poolDir(source.toString()));
		else return System2.findFile(s);
	}
}
