package gus05.manager.gus.endorf.layer2;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Second layer: the application's properties, its internals by name and its output.
 */
public class EndorfSystem {
	
	/**
	 * System.out until the start opens the log.
	 */
	public static PrintStream appOut = System.out;
	
	public static boolean debug = false;
	
	/**
	 * Filled from the properties file at the start. The subclasses read it as their own.
	 */
	protected static Properties prop = new Properties();
	
	/**
	 * Guarded by the class lock, which both static synchronized accessors hold.
	 */
	private static Map internals = new HashMap();
	
	private static int errorNumber = 0;
	
	/**
	 * A time stamp safe in a file name, e.g. "20071215_173005_120".
	 */
	public static String now() {
		// A new formatter on every call, because SimpleDateFormat must not be shared between
		// threads.
		return new SimpleDateFormat("yyyyMMdd_HHmmss_SSS").format(new Date());
	}
	
	public static String getProperty(String key) {
		return prop.getProperty(key);
	}
	
	public static boolean hasProperty(String key) {
		return prop.containsKey(key);
	}
	
	public static void setProperty(String key, String value) {
		prop.setProperty(key, value);
	}
	
	public static synchronized Object getInternal(String name) {
		return internals.get(name);
	}
	
	public static synchronized void putInternal(String name, Object object) {
		internals.put(name, object);
	}
	
	public static synchronized int getErrorNumber() {
		return errorNumber;
	}
	
	public static void printError(Object source, String method, Exception exception) {
		// The same class lock as getErrorNumber. Printing happens outside it.
		synchronized (EndorfSystem.class) {
			errorNumber++;
		}
		print("ERROR", source, method, exception.toString());
		// The trace goes to the same stream as the error line above it.
		exception.printStackTrace(appOut);
	}
	
	/**
	 * One line: time, level, the source's class (or the class itself), method and text.
	 */
	protected static void print(String level, Object source, String method, String text) {
		// source must not be null. A Class passed as source is logged under its own name.
		String name = (source instanceof Class) ? ((Class)source).getName() : source.getClass().getName();
		appOut.println(now() + " " + level + " " + name + " " + method + ": " + text);
	}
}
