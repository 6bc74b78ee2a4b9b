package gus05.manager.gus.endorf.layer4.providers.file;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer3.tools.Tools_file;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;

/**
 * Provides the lines of the file associated with a fileID.
 */
public class ResourceProvider_file_stringarray implements ResourceProvider
{	
	@Override
	public Object provideResource(Source source, String s) throws Exception
	{
		File file = this.findFile(source, s);
		if(!file.exists())
		{
			file.getParentFile().mkdirs();
			// Parents first, since createNewFile does not create missing directories.
			file.createNewFile();
		}
		// Also rejects a fileID naming an existing directory.
		if (!file.isFile()) throw new Exception("fileID " + s + " is not a file: " + file.getAbsolutePath());
		return Tools_file.readLines(file);
	}
	
	private File findFile(Source source, String s)
	{
		// "pool" resolves to the pool file named after the source
		if(s.equals("pool")) return(System2.poolFile(source.toString()));
		else return(System2.findFile(s));
	}
}
