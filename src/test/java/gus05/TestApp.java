/*
 * Builds a temporary copy of the app folder, adds a freshly generated DSA key pair for alice, a
 * secured entity list and three external entity folders, then starts the program on it. start() is
 * synchronized and guarded by dir, so the first caller builds and starts and every later caller in
 * the same JVM gets the same folder and running program. The other helpers read the log, write
 * property files, wait for a dialog and search a Swing component tree.
 */
package gus05;

import gus05.manager.gus.endorf.layer3.tools.Tools_publicKey;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardOpenOption;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;

import javax.swing.JDialog;
import javax.tools.ToolProvider;

/**
 * The program started once in the test JVM, from System2's own start, on a copy of app/ with alice's
 * keys and external entities: test.upper (listed in the secured list), test.blocked (not listed) and
 * test.broken (listed, without its jar).
 */
public class TestApp {
	
	/**
	 * Null until start() has run; tests compare it with the key the program loaded.
	 */
	public static KeyPair alice;
	
	/**
	 * Once set, it marks the program as started and is the folder log() reads from.
	 */
	private static File dir;
	
	public static synchronized File start() throws Exception {
		if (dir == null) {
			dir = build(Files.createTempDirectory("app").toFile());
			File security = new File(dir, "security");
			security.mkdirs();
			KeyPairGenerator generator = KeyPairGenerator.getInstance("DSA");
			generator.initialize(1024);
			alice = generator.generateKeyPair();
			store(Tools_publicKey.privateProp(alice.getPrivate(), "alice", null), new File(security, "alice.privatekey"));
			store(Tools_publicKey.publicProp(alice.getPublic(), "alice", null), new File(security, "alice.publickey"));
			// test.blocked is left out of this list so that its folder is found but refused;
			// test.broken is listed but gets no jar below.
			Files.writeString(new File(security, "SecuredEntityList.txt").toPath(), "test.upper\ntest.broken\n");
			File jar = entityJar(new File(dir, "build"));
			for (String name : new String[] {"test.upper", "test.blocked", "test.broken"}) {
				File entityDir = new File(dir, "entities/" + name);
				entityDir.mkdirs();
				Files.writeString(new File(entityDir, "entity.properties").toPath(), "class=ext.Upper\nmultiplicity=many\n");
				// Skipping the jar for test.broken is what makes the program log that an entity
				// jar was not found.
				if (!name.equals("test.broken")) {
					Files.copy(jar.toPath(), new File(entityDir, name + ".jar").toPath());
				}
			}
			// Keys, list and entity folders must all be on disk before this call, since the
			// program reads them as it starts.
			System2.main(new String[] {new File(dir, "app.properties").getPath()});
		}
		return dir;
	}
	
	/**
	 * A copy of the shipped app folder, with a window of 640 x 480.
	 */
	public static File build(File dir) throws Exception {
		// Files.copy does not create parent folders, so icons must exist before icons/gus05.png is
		// copied.
		new File(dir, "icons").mkdirs();
		for (String name : new String[] {"app.properties", "entitycall.properties", "entities.properties", "ling.properties", "icons/gus05.png"}) {
			// The source paths are relative, so tests must run from the folder that holds app/.
			Files.copy(new File("app", name).toPath(), new File(dir, name).toPath());
		}
		Files.writeString(new File(dir, "app.properties").toPath(), "app.size=640 480\n", StandardOpenOption.APPEND);
		return dir;
	}
	
	public static String log() throws Exception {
		// Takes the first entry that listFiles returns from the log folder.
		return Files.readString(new File(dir, "log").listFiles()[0].toPath());
	}
	
	public static void store(Properties prop, File file) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		prop.store(out, null);
		out.close();
	}
	
	/**
	 * The dialog with this title once it shows, or null after five seconds.
	 */
	public static JDialog showing(String title) throws Exception {
		// 100 tries of 50 ms give the five-second limit; sleeping first gives a dialog opened just
		// before the call time to appear.
		for (int i = 0; i < 100; i++) {
			Thread.sleep(50);
			for (Window window : Window.getWindows()) {
				// isShowing skips dialogs that were closed but not disposed, so a title opened
				// again is found only once it is visible.
				if (window instanceof JDialog && window.isShowing() && title.equals(((JDialog)window).getTitle())) {
					return (JDialog)window;
				}
			}
		}
		return null;
	}
	
	/**
	 * Depth first: a matching container is added before its own matching children.
	 */
	public static <T> List<T> find(Container container, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component)) {
				found.add(type.cast(component));
			}
			if (component instanceof Container) {
				found.addAll(find((Container)component, type));
			}
		}
		return found;
	}
	
	/**
	 * A jar holding ext.Upper, an entity that upper-cases its input, or names the data map it took in
	 * its field initializer for the input "pool".
	 */
	private static File entityJar(File build) throws Exception {
		File source = new File(build, "ext/Upper.java");
		source.getParentFile().mkdirs();
		// The entity reads its pool resource while the field is initialised, so EntitiesTest can
		// see which data map each instance received.
		Files.writeString(source.toPath(), "package ext;\n"
				+ "public class Upper implements gus05.framework.core.Entity, gus05.framework.features.Transform {\n"
				+ "  private Object pool = gus05.framework.core.Outside.resource(this, \"data.map#pool\");\n"
				+ "  public Upper() throws Exception {}\n"
				+ "  public String getName() {return \"test.upper\";}\n"
				+ "  public String getCreationDate() {return \"2026.12.12\";}\n"
				+ "  public Object transform(Object in) {return in.equals(\"pool\") ? pool.toString() : in.toString().toUpperCase();}\n"
				+ "}\n");
		// Compiled against target/classes so the framework interfaces resolve; a failed compile
		// only surfaces when the class file is read below.
		ToolProvider.getSystemJavaCompiler().run(null, null, null, "-cp", "target/classes", "-d", build.getPath(), source.getPath());
		File jar = new File(build, "upper.jar");
		JarOutputStream out = new JarOutputStream(new FileOutputStream(jar));
		out.putNextEntry(new JarEntry("ext/Upper.class"));
		out.write(Files.readAllBytes(new File(build, "ext/Upper.class").toPath()));
		out.close();
		return jar;
	}
}
