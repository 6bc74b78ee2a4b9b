/*
 * Starts the application and then serves it through static state. main reads the properties file
 * and resolves relative files against its folder, then opens the log and fills the entity,
 * language and icon maps. It then registers the internals by name, loads the external entity
 * folders that pass the secured list, builds the main frame and runs the init calls. After that,
 * call routes "kind#info" ids to providers made on first use, and plain ids through the call
 * mapping or the entity map. Data objects, persistence and unique entities are made on first
 * request and kept; exitApp saves the persistence.
 */
package gus05.manager.gus.endorf.layer4.system2;

import gus05.framework.core.Entity;
import gus05.framework.features.Execute;
import gus05.framework.features.Filter;
import gus05.framework.features.Graphic;
import gus05.framework.features.Register;
import gus05.framework.features.Support;
import gus05.framework.resources.StringProvider;
import gus05.framework.tools.DefaultSupport;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer2.datasupport.SupportDocument;
import gus05.manager.gus.endorf.layer2.datasupport.SupportMap;
import gus05.manager.gus.endorf.layer2.datasupport.SupportSet;
import gus05.manager.gus.endorf.layer3.system1.System1;
import gus05.manager.gus.endorf.layer3.tools.Tools_file;
import gus05.manager.gus.endorf.layer4.internals1.AppConfirmExit;
import gus05.manager.gus.endorf.layer4.internals1.AppEntityInfoProvider;
import gus05.manager.gus.endorf.layer4.internals1.AppEntityLoader;
import gus05.manager.gus.endorf.layer4.internals1.AppEntityProvider;
import gus05.manager.gus.endorf.layer4.internals1.AppEntityProvider_New;
import gus05.manager.gus.endorf.layer4.internals1.AppEntityProvider_Unique;
import gus05.manager.gus.endorf.layer4.internals1.AppEntityResourceCall;
import gus05.manager.gus.endorf.layer4.internals1.AppEntitySecuredList;
import gus05.manager.gus.endorf.layer4.internals1.AppErrorNumber;
import gus05.manager.gus.endorf.layer4.internals1.AppExecuteExit;
import gus05.manager.gus.endorf.layer4.internals1.AppFileProvider;
import gus05.manager.gus.endorf.layer4.internals1.AppFrameCustomizer;
import gus05.manager.gus.endorf.layer4.internals1.AppGuiBuilder;
import gus05.manager.gus.endorf.layer4.internals1.AppIconProvider;
import gus05.manager.gus.endorf.layer4.internals1.AppLingString;
import gus05.manager.gus.endorf.layer4.internals1.AppLingSupport;
import gus05.manager.gus.endorf.layer4.internals1.AppLogFile;
import gus05.manager.gus.endorf.layer4.internals1.AppMappingRecorder;
import gus05.manager.gus.endorf.layer4.internals1.AppPrivateKeySigner;

import java.awt.BorderLayout;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.PrintStream;
import java.io.Writer;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.WeakHashMap;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenuBar;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;

/**
 * Fourth layer: the start, resource calls, the data store, entities, persistence, language, icons
 * and the exit. args[0] of main is the application's properties file.
 */
public class System2 extends System1 {
	
	/**
	 * Set from app.name, or null when that property is absent; it also heads the saved persistence
	 * file.
	 */
	public static String appName;
	
	/**
	 * Holds the properties of the path.ling file, loaded at start.
	 */
	public static Map lingMap = new HashMap();
	
	/**
	 * Image files of the icon folder, keyed by file name without the extension, e.g. add.png is
	 * stored under add.
	 */
	public static Map iconMap = new HashMap();
	
	public static Map pKeyMap = new HashMap();
	
	/**
	 * Maps an entity name to its loaded Class; isEntity and newEntity read it.
	 */
	public static Map entityMap = new HashMap();
	
	/**
	 * Maps an entity name to its info properties, which hold at least class; multiplicity is read
	 * from here.
	 */
	public static Map infoMap = new HashMap();
	
	/**
	 * Its listeners are told once, by exitApp, before the persistence is saved.
	 */
	public static DefaultSupport finalTasks = new DefaultSupport();
	
	public static EntityGenerator entityGenerator = new EntityGenerator();
	
	public static EntityManager entityManager = new EntityManager();
	
	public static GuiManager guiManager = new GuiManager();
	
	private static Map data = new HashMap();
	
	/**
	 * Maps a kind to a provider class name, read from the bundled providers.properties on the
	 * first provider request.
	 */
	private static Properties providerClasses = new Properties();
	
	/**
	 * Keeps one provider instance per kind, made on first use and then reused.
	 */
	private static Map providers = new HashMap();
	
	/**
	 * Stays null until persistence() first loads it.
	 */
	private static Properties persistence;
	
	public static void main(String[] args) {
		try {
			// args[0] must be given: with an empty array, the exception thrown here takes the
			// fatal path.
			start(new File(args[0]));
		} catch (Exception exception) {
			printError(System2.class, "main(String[])", exception);
			// Any failure of start is logged, then the process ends with status 1.
			FATAL_ERROR(System2.class, "main(String[])", "the application could not start");
		}
	}
	
	private static void start(File propFile) throws Exception {
		/*properties*/
		appDir = propFile.getAbsoluteFile().getParentFile();
		// putAll merges the file into the properties already set, so a file value replaces an
		// earlier one with the same key.
		prop.putAll(Tools_file.prop(propFile));
		for (String key : prop.stringPropertyNames()) {
			// Each path.* property is resolved against appDir, which is set just above, e.g.
			// path.pool=data/pool gives <appDir>/data/pool.
			if (key.startsWith("path.")) {
				fileManager.putFile(key, getProperty(key));
			}
		}
		appName = getProperty("app.name");
		// Only the exact text true turns debug on; True or yes leave it off.
		debug = "true".equals(getProperty("app.debug"));
		
		/*log*/
		AppLogFile logFile = new AppLogFile();
		putInternal("app.logfile", logFile);
		PrintStream log = (PrintStream)logFile.provide();
		// A null stream keeps appOut on System.out.
		if (log != null) {
			// Autoflush is on, so each println reaches the log at once.
			appOut = new PrintStream(log, true, "UTF-8");
		}
		
		/*call mapping, entities, ling, icons*/
		getDataMap("path.entitycall");
		// A missing entities file gives no entities; each name=class line is registered with this
		// class's loader, and its info holds only class.
		Properties entities = load("path.entities");
		for (String name : entities.stringPropertyNames()) {
			Properties info = new Properties();
			info.setProperty("class", entities.getProperty(name));
			entityManager.register(name, info, System2.class.getClassLoader());
		}
		lingMap.putAll(load("path.ling"));
		// listFiles gives null for a missing folder, which the loop condition allows for.
		File[] icons = findFile("path.icondir").listFiles();
		for (int i = 0; icons != null && i < icons.length; i++) {
			String name = icons[i].getName();
			// The lowercased name needs a non-empty stem and one of four image extensions, e.g.
			// Logo.PNG matches and is stored as Logo.
			if (name.toLowerCase().matches(".+\\.(png|gif|jpg|jpeg)")) {
				// The key ends at the last dot, so a.b.png is stored as a.b; a later file with the
				// same stem replaces it.
				iconMap.put(name.substring(0, name.lastIndexOf('.')), new ImageIcon(icons[i].getPath()));
			}
		}
		
		/*internals*/
		putInternal("app.prop.map", prop);
		// These fixed names are looked up later in this start, when the window closes and in
		// exitApp, so they are all registered before any of those uses.
		putInternal("app.lingstring", new AppLingString());
		putInternal("app.ling", new AppLingSupport());
		putInternal("app.gui.icons", new AppIconProvider());
		putInternal("app.entity.resourcecall", new AppEntityResourceCall());
		ActionManager actionManager = new ActionManager();
		actionManager.initInfosMap();
		actionManager.init();
		putInternal("app.actionhandler", actionManager);
		putInternal("app.confirmexit", new AppConfirmExit());
		putInternal("app.exit", new AppExecuteExit());
		putInternal("app.entityprovider", new AppEntityProvider());
		putInternal("app.entityprovider.new", new AppEntityProvider_New());
		putInternal("app.entityprovider.unique", new AppEntityProvider_Unique());
		putInternal("app.entityinfo", new AppEntityInfoProvider());
		putInternal("app.entityloader", new AppEntityLoader());
		putInternal("app.entity.securedlist", new AppEntitySecuredList());
		putInternal("app.errornumber", new AppErrorNumber());
		putInternal("app.fileprovider", new AppFileProvider());
		putInternal("app.mappingrecorder", new AppMappingRecorder());
		putInternal("app.signer", new AppPrivateKeySigner());
		putInternal("app.guibuilder", new AppGuiBuilder());
		
		/*external entities, each behind the secured list*/
		File entityDir = file("path.entitydir");
		// file, unlike findFile, adds no default, so without a path.entitydir entry nothing
		// external is loaded; only subfolders count.
		File[] dirs = (entityDir == null) ? null : entityDir.listFiles(File::isDirectory);
		Filter securedList = (Filter)getInternal("app.entity.securedlist");
		Register loader = (Register)getInternal("app.entityloader");
		for (int i = 0; dirs != null && i < dirs.length; i++) {
			try {
				// A folder is loaded only when the secured list accepts its name, and the folder
				// itself goes to the loader under that name.
				if (securedList.filter(dirs[i].getName())) {
					loader.register(dirs[i].getName(), dirs[i]);
				}
			} catch (Exception exception) {
				// One folder's failure is logged, and the remaining folders still load.
				printError(System2.class, "start(File)", exception);
			}
		}
		
		/*main frame*/
		JFrame frame = new JFrame();
		JMenuBar menuBar = new JMenuBar();
		frame.setJMenuBar(menuBar);
		// Closing the window does nothing by itself; the listener runs app.exit, which decides
		// whether to quit.
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent event) {
				try {
					((Execute)getInternal("app.exit")).execute();
				} catch (Exception exception) {
					// A failure while exiting is only logged, so the window stays open.
					printError(System2.class, "windowClosing(WindowEvent)", exception);
				}
			}
		});
		putInternal("app.gui.frame", frame);
		putInternal("app.gui.menubar", menuBar);
		// app.gui names a resource id whose result must be a JComponent; without it, the
		// registered gui builder gives the content.
		JComponent gui = hasProperty("app.gui") ? (JComponent)anonymousCall(getProperty("app.gui"))
				: ((Graphic)getInternal("app.guibuilder")).gui();
		frame.getContentPane().add(gui, BorderLayout.CENTER);
		// Ids are split on whitespace, e.g. " a  b" gives a and b, and trim stops a leading space
		// from giving an empty first id; an empty value still yields one empty id, which fails and
		// is logged.
		String[] init = hasProperty("app.init") ? getProperty("app.init").trim().split("\\s+") : new String[0];
		for (int i = 0; i < init.length; i++) {
			try {
				anonymousCall(init[i]);
			} catch (Exception exception) {
				// Each init call's failure is logged on its own, so later calls still run.
				printError(System2.class, "start(File)", exception);
			}
		}
		new AppFrameCustomizer().give(frame);
		printMessage(System2.class, "start(File)", "application started");
	}
	
	/**
	 * The properties of a file id; none when the file is missing.
	 */
	private static Properties load(String fileID) throws Exception {
		File file = findFile(fileID);
		// A missing or non-regular file yields empty properties, not an error; findFile first
		// gives an unknown id its default file.
		return file.isFile() ? Tools_file.prop(file) : new Properties();
	}
	
	// properties
	
	/**
	 * True unless the property is set to "false".
	 */
	public static boolean booleanProperty_true(String key) {
		// A missing key also counts as true: getProperty gives null, which is not "false".
		return !"false".equals(getProperty(key));
	}
	
	// output
	
	public static void printMessage(Object source, String method, String text) {
		print("MESSAGE", source, method, text);
	}
	
	public static void printDebug(Object source, String method, String text) {
		if (debug) {
			print("DEBUG", source, method, text);
		}
	}
	
	public static void FATAL_ERROR(Object source, String method, String text) {
		print("FATAL ERROR", source, method, text);
		// Ends the JVM with status 1 right after the line is printed.
		System.exit(1);
	}
	
	// files and urls
	
	public static File findFile(String id) {
		// checkFile adds a default only for an unknown id, so a configured path is kept.
		fileManager.checkFile(id);
		return file(id);
	}
	
	public static File poolFile(String name) {
		// e.g. poolFile("x") is <pool>/x.txt, while poolDir("x") is the folder <pool>/x.
		return new File(findFile("path.pool"), name + ".txt");
	}
	
	public static File poolDir(String name) {
		return new File(findFile("path.pool"), name);
	}
	
	public static URL url(String id) throws Exception {
		if (!hasProperty(id)) {
			throw new Exception("unknown url id: " + id);
		}
		// The property text must be a well-formed URL, or the constructor throws.
		return new URL(getProperty(id));
	}
	
	/**
	 * The url of that id, or the id itself read as a URL.
	 */
	public static URL findURL(String id) throws Exception {
		return hasProperty(id) ? url(id) : new URL(id);
	}
	
	// resource calls
	
	public static Object anonymousCall(String id) throws Exception {
		// Name and pseudo are the same, so this Source prints as plain anonymous.
		return call(new Source("anonymous", "anonymous"), id);
	}
	
	/**
	 * "kind#info" goes to the provider of that kind; an id without "#" is looked up in the call
	 * mapping, then as an entity name.
	 */
	public static Object call(Source source, String id) throws Exception {
		// Only the first # splits, so for a#b#c the kind is a and the info is b#c.
		int index = id.indexOf('#');
		if (index >= 0) {
			return provider(id.substring(0, index)).provideResource(source, id.substring(index + 1));
		}
		Map mapping = getDataMap("path.entitycall");
		if (mapping.containsKey(id)) {
			// The mapped value is resolved again with the same source, so it may be a kind#info id
			// or another mapped name.
			return call(source, (String)mapping.get(id));
		}
		// Checked after the mapping, so a mapped name hides an entity of that name; the whole id
		// goes to the entity provider as its info.
		if (isEntity(id)) {
			return provider("entity").provideResource(source, id);
		}
		throw new Exception("unknown resource: " + id);
	}
	
	private static synchronized ResourceProvider provider(String kind) throws Exception {
		// The bundled list is read under the class lock, on the first request.
		if (providerClasses.isEmpty()) {
			providerClasses.load(System2.class.getResourceAsStream("/gus05/manager/gus/endorf/layer4/providers/providers.properties"));
		}
		if (!providers.containsKey(kind)) {
			if (!providerClasses.containsKey(kind)) {
				throw new Exception("unknown resource kind: " + kind);
			}
			// The class needs an accessible no-argument constructor; caching the instance gives
			// each kind a single provider.
			providers.put(kind, Class.forName(providerClasses.getProperty(kind)).getDeclaredConstructor().newInstance());
		}
		return (ResourceProvider)providers.get(kind);
	}
	
	// data
	
	/**
	 * "data.map#N", "data.set#N", "data.list#N", "data.document#N" or "data.tree#N": made on the
	 * first request, the same object after.
	 */
	public static synchronized Object getData(String key) throws Exception {
		if (!data.containsKey(key)) {
			// The kind is the text before the first #, e.g. data.set#names gives data.set, while
			// the whole key names the object.
			String kind = key.split("#")[0];
			if (kind.equals("data.map")) {
				data.put(key, new SupportMap(key));
			} else if (kind.equals("data.set")) {
				data.put(key, new SupportSet(key));
			} else if (kind.equals("data.list")) {
				data.put(key, new ArrayList());
			} else if (kind.equals("data.document")) {
				data.put(key, new SupportDocument(key));
			} else if (kind.equals("data.tree")) {
				// The tree's root node is labelled with the key.
				data.put(key, new DefaultTreeModel(new DefaultMutableTreeNode(key)));
			} else {
				// An unknown kind stores nothing, so it leaves no entry behind.
				throw new Exception("unknown data key: " + key);
			}
		}
		return data.get(key);
	}
	
	public static synchronized Map getDataMap0(String name) {
		// Shares the store with getData, so getDataMap0("x") and getData("data.map#x") give the
		// same map.
		String key = "data.map#" + name;
		if (!data.containsKey(key)) {
			data.put(key, new SupportMap(key));
		}
		return (Map)data.get(key);
	}
	
	/**
	 * Filled from the properties of that file id on the first request.
	 */
	public static synchronized Map getDataMap(String fileID) {
		// This must be read before getDataMap0 creates the map, so that only a newly made map is
		// filled.
		boolean loaded = data.containsKey("data.map#" + fileID);
		Map map = getDataMap0(fileID);
		if (!loaded) {
			try {
				map.putAll(load(fileID));
			} catch (Exception exception) {
				// A failed load leaves the empty map in place, and the file is not read again.
				printError(System2.class, "getDataMap(String)", exception);
			}
		}
		return map;
	}
	
	// persistence
	
	public static synchronized Object getPersistence(String key) {
		// Null for an unknown key.
		return persistence().getProperty(key);
	}
	
	/**
	 * A null value removes the key.
	 */
	public static synchronized void setPersistence(String key, String value) {
		if (value == null) {
			persistence().remove(key);
		} else {
			persistence().setProperty(key, value);
		}
	}
	
	/**
	 * Not synchronized itself; every caller shown holds the class lock.
	 */
	private static Properties persistence() {
		if (persistence == null) {
			persistence = new Properties();
			try {
				persistence.putAll(load("path.persistence"));
			} catch (Exception exception) {
				// After a failed load the persistence starts empty, and the next save writes only
				// the keys set since.
				printError(System2.class, "persistence()", exception);
			}
		}
		return persistence;
	}
	
	private static synchronized void savePersistence() throws Exception {
		// Opening the writer truncates the file, so the save replaces its whole content with the
		// current keys.
		Writer writer = Files.newBufferedWriter(findFile("path.persistence").toPath(), StandardCharsets.UTF_8);
		try {
			persistence().store(writer, "persistence of " + appName);
		} finally {
			writer.close();
		}
	}
	
	// language
	
	public static String language() {
		// Falls back to en when app.language is unset.
		return hasProperty("app.language") ? getProperty("app.language") : "en";
	}
	
	public static void setLanguage(String language) {
		// Only sets the property; no listener is told from here.
		setProperty("app.language", language);
	}
	
	public static String ling(String key) {
		// Depends on app.lingstring, which start registers.
		return ((StringProvider)getInternal("app.lingstring")).getString(key);
	}
	
	/**
	 * The listener, an ActionListener, is told of each language change.
	 */
	public static void registerToLing(Object listener) {
		((Support)getInternal("app.ling")).addActionListener((ActionListener)listener);
	}
	
	// entities
	
	public static boolean isEntity(String name) {
		// True for the entities that EntityManager.register added, whether named in the entities
		// file or loaded from a jar.
		return entityMap.containsKey(name);
	}
	
	// exit
	
	/**
	 * Ends the program once app.confirmexit agrees: finalTasks are told and the persistence is saved.
	 */
	public static void exitApp() throws Exception {
		// The frame goes to the confirm filter; a false answer leaves everything running.
		if (!((Filter)getInternal("app.confirmexit")).filter(getInternal("app.gui.frame"))) {
			return;
		}
		// The final tasks run before the save, so values they put into the persistence are
		// written.
		finalTasks.send(finalTasks, "exitApp()");
		// If saving throws, the exception leaves exitApp and System.exit is not reached.
		savePersistence();
		printMessage(System2.class, "exitApp()", "exit");
		System.exit(0);
	}
	
	/**
	 * Makes entities by name: a new one on each call, or one unique instance per name and pseudo.
	 */
	public static class EntityGenerator {
		
		/**
		 * Keyed by name, or by name, a space and the pseudo.
		 */
		private Map unique = new HashMap();
		
		/**
		 * Holds each made entity's pseudo, with weak keys so that entities can still be collected.
		 */
		private Map pseudos = new WeakHashMap();
		
		/**
		 * The class and pseudo of the entity being made, so that its field initializers get its
		 * pseudo.
		 */
		private ThreadLocal<Object[]> building = new ThreadLocal<Object[]>();
		
		public String multiplicity(String name) throws Exception {
			Properties info = getInfo(name);
			if (info == null) {
				throw new Exception("unknown entity: " + name);
			}
			// With no multiplicity in its info, an entity counts as unique.
			return info.getProperty("multiplicity", "unique");
		}
		
		public Properties getInfo(String name) {
			return (Properties)infoMap.get(name);
		}
		
		public Object newEntity(Object requester, String name) throws Exception {
			return newEntity(requester, name, name);
		}
		
		public synchronized Object newEntity(Object requester, String name, String pseudo) throws Exception {
			Class entityClass = (Class)entityMap.get(name);
			if (entityClass == null) {
				throw new Exception("unknown entity: " + name);
			}
			// The outer value is restored in finally, so a build nested inside another entity's
			// constructor gives back the outer class and pseudo.
			Object[] previous = building.get();
			building.set(new Object[] {entityClass, pseudo});
			try {
				Object entity = entityClass.getDeclaredConstructor().newInstance();
				// Recorded only after construction; until then, source reads the pseudo from
				// building.
				pseudos.put(entity, pseudo);
				printDebug(this, "newEntity(Object,String,String)", name + " (" + pseudo + ") for " + requester);
				return entity;
			} catch (InvocationTargetException exception) {
				// A constructor's exception reaches the caller unwrapped; an Error cause stays
				// wrapped.
				throw (exception.getCause() instanceof Exception) ? (Exception)exception.getCause() : exception;
			} finally {
				building.set(previous);
			}
		}
		
		public Object uniqueEntity(Object requester, String name) throws Exception {
			return uniqueEntity(requester, name, name);
		}
		
		public synchronized Object uniqueEntity(Object requester, String name, String pseudo) throws Exception {
			// e.g. chat with pseudo chat gives the key chat, and with pseudo room1 gives "chat
			// room1".
			String key = name.equals(pseudo) ? name : name + " " + pseudo;
			if (!unique.containsKey(key)) {
				// newEntity runs under the same lock, so one key never gets two instances.
				unique.put(key, newEntity(requester, name, pseudo));
			}
			return unique.get(key);
		}
		
		/**
		 * The unique entities made, by name (followed by " pseudo" when one was given).
		 */
		public Map getEntities() {
			// The live map, not a copy.
			return unique;
		}
		
		/**
		 * The source of an entity: its name (its class name if it is no Entity) and its pseudo.
		 */
		public synchronized Source source(Object entity) {
			String name = (entity instanceof Entity) ? ((Entity)entity).getName() : entity.getClass().getName();
			String pseudo = (String)pseudos.get(entity);
			Object[] built = building.get();
			// While it is being constructed, an entity is not yet in pseudos, so any instance of
			// the class being built takes the pending pseudo; the match is by class, not by
			// instance.
			if (pseudo == null && built != null && built[0] == entity.getClass()) {
				pseudo = (String)built[1];
			}
			// With no pseudo known, the name stands in, so the Source prints as just the name.
			return new Source(name, (pseudo == null) ? name : pseudo);
		}
	}
	
	public static class EntityManager {
		
		/**
		 * The entity's class, named by "class" in its properties, is loaded from its jar.
		 */
		public void loadEntity_external(String name, Properties properties, File jar) throws Exception {
			// The parent is this class's loader, so entity classes can see the framework classes;
			// each jar gets its own loader.
			URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, System2.class.getClassLoader());
			register(name, properties, loader);
			printMessage(this, "loadEntity_external(String,Properties,File)", "entity loaded: " + name);
		}
		
		private void register(String name, Properties info, ClassLoader loader) throws Exception {
			// loadClass throws before anything is stored; a repeated name replaces the earlier
			// class and info.
			entityMap.put(name, loader.loadClass(info.getProperty("class")));
			infoMap.put(name, info);
		}
	}
	
	public static class GuiManager {
		
		public void afterLanguageChange() {
			JFrame frame = (JFrame)getInternal("app.gui.frame");
			// Does nothing before start registers the frame; otherwise the frame is laid out again
			// and repainted.
			if (frame != null) {
				frame.getRootPane().revalidate();
				frame.repaint();
			}
		}
	}
}
