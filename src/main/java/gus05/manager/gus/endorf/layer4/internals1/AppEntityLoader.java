package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Register;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;
import java.io.FileInputStream;
import java.util.Properties;

/**
 * loads an entity from a jar-file and a properties-file, that are searched in a directory<br>
 * following jar-file pattern is supposed: entityName + ".jar"<br>
 * following properties-file pattern is supposed: "entity.properties"<br>
 * 
 */
public class AppEntityLoader implements Register {

	/**
	 * dir must be a File; the entity name fixes the jar name, e.g. "abc" looks for abc.jar.
	 */
	public void register(String entityName, Object dir) throws Exception {
		File directory = (File)dir;
			
		/*search the jar-file for that entity*/
		File jarFile = new File(directory,entityName+".jar");
		
		File propFile = new File(directory,"entity.properties");
		
		// The properties file is checked before the jar, so a directory lacking both reports the
		// properties file.
		if(!propFile.exists()) {
			throw new Exception("No prop file was found in directory "+directory.getName());
		}
		
		if(!jarFile.exists()) {
			throw new Exception("entity jar not found: "+jarFile.getAbsolutePath());
		} 
	
		Properties properties = new Properties();
		try(FileInputStream in = new FileInputStream(propFile)) {
			properties.load(in);
		}
	
		// Loading starts only after both files exist and the properties are fully read.
		System2.entityManager.loadEntity_external(entityName,properties,jarFile);
	}

}
