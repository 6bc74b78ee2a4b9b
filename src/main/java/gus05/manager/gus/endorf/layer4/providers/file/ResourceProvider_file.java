package gus05.manager.gus.endorf.layer4.providers.file;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;

/**
 * Provides the File associated with a fileID. The special fileID "pool"
 * gives the pool file of the calling source.
 */
public class ResourceProvider_file implements ResourceProvider
{
	/**
	 * If the file doesn't exist, it is created together with its parent
	 * directories.
	 */
	@Override
	public Object provideResource(Source source, String s) throws Exception
	{
		File file = this.findFile(source, s);
		// A missing file is created empty; an existing file's content is left untouched.
		if(!file.exists())
		{
			// Parents first, since createNewFile does not create missing directories.
			file.getParentFile().mkdirs();
			file.createNewFile();
		}
		// Also rejects a fileID naming an existing directory, which is never replaced by a file.
		if (!file.isFile()) throw new Exception("fileID " + s + " is not a file: " + file.getAbsolutePath());
		return file;
	}
	
	private File findFile(Source source, String s)
	{
		// "pool" resolves to the pool file named after the source
		if(s.equals("pool")) return(System2.poolFile(source.toString()));
		else return(System2.findFile(s));
	}
}
