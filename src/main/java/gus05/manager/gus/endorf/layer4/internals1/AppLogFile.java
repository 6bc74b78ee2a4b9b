package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Provide;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;
import java.io.PrintStream;

/**
 * provides the application's log file to the logger<br>
 * returns null, if no log file should be used<br>
 * 
 */
public class AppLogFile implements Provide {
	
	/**
	 * Returns null when neither path.logfile nor path.logdir is given.
	 */
	public Object provide() throws Exception {
		File logFile = findLogFile();
		if(logFile == null) {
			return null;
		}
		
		PrintStream out = new PrintStream(logFile,"UTF-8");
		System2.printMessage(this,"provide()","log file initialized: "+logFile.getAbsolutePath());
		return out;
	}
	
	private File findLogFile() throws Exception {
		
		//log file is given directly
		File logFile = System2.file("path.logfile");
		// path.logfile takes precedence over path.logdir.
		if(logFile != null) {
			File logDir = logFile.getParentFile();
			if(!logDir.exists()) {
				logDir.mkdirs();
			}			
			return logFile;
		}
		
		//else, try manually to create a new log file
		File logDir = System2.file("path.logdir");
		if(logDir == null) {
			return null;
		}
		
		if(!logDir.exists()) {
			logDir.mkdirs();
		}

		if(!logDir.canWrite()) {
			throw new Exception("log dir "+logDir.getAbsolutePath()+" has no writing right");
		}
			
		// Each call builds a new name from appName and System2.now().
		String fileName = System2.appName+"_"+System2.now()+".log";
		logFile = new File(logDir,fileName);		
				
		return logFile;
	}
}
