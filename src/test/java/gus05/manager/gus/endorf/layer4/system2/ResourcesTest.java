/*
 * Walks the resource ids the program resolves through anonymousCall, each a kind, #, and an
 * argument, with space-separated parts for processes and combinations. It covers files and
 * downloaded copies, URLs, shared data structures, process, wrap and combine ids, properties,
 * outputs, icons, actions, persistence, and failure on unknown ids. All tests work on the program
 * and folder started once by TestApp, and several search its log.
 */
package gus05.manager.gus.endorf.layer4.system2;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gus05.TestApp;
import gus05.framework.features.Execute;
import gus05.framework.features.Filter;
import gus05.framework.features.Give;
import gus05.framework.features.Graphic;
import gus05.framework.features.Provide;
import gus05.framework.features.Register;
import gus05.framework.features.Retrieve;
import gus05.framework.features.Support;
import gus05.framework.features.Transform;
import gus05.framework.resources.ActionBuilder;
import gus05.framework.resources.IconProvider;
import gus05.manager.gus.endorf.layer4.internals1.AppLingSupport;

import java.io.File;
import java.io.PrintStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;

import org.junit.Test;

public class ResourcesTest {
	
	/**
	 * A call with no calling entity, which is why log lines and keys below carry "anonymous".
	 */
	private Object call(String id) throws Exception {
		return System2.anonymousCall(id);
	}
	
	@Test
	public void files() throws Exception {
		File dir = TestApp.start();
		File notes = (File)call("file#path.notes");
		// notes is not among the files TestApp copies, yet it must exist after the call.
		assertEquals(new File(dir, "notes").getAbsoluteFile(), notes.getAbsoluteFile());
		assertTrue(notes.isFile());
		assertTrue(((File)call("dir#path.folder")).isDirectory());
		Files.writeString(notes.toPath(), "a\nb\n");
		assertEquals("a\nb\n", call("file.string#path.notes"));
		assertArrayEquals(new String[] {"a", "b"}, (String[])call("file.stringarray#path.notes"));
		// With no name, file#pool gives the caller's own file in the pool folder, anonymous.txt.
		assertEquals(new File(dir, "pool/anonymous.txt").getAbsoluteFile(), ((File)call("file#pool")).getAbsoluteFile());
		
		File web = Files.createTempDirectory("web").toFile();
		Files.writeString(new File(web, "help_en.txt").toPath(), "hello");
		Files.writeString(new File(web, "help_fr.txt").toPath(), "bonjour");
		// A file URL serves as the download source for path.help_en.txt.
		System2.setProperty("url.help_en.txt", new File(web, "help_en.txt").toURI().toString());
		// file2 downloads the source into the app folder on first use.
		assertEquals("hello", Files.readString(((File)call("file2#path.help_en.txt")).toPath()));
		Files.writeString(new File(web, "help_en.txt").toPath(), "hello again");
		// The source now says "hello again", but file2 keeps its local copy. The :en_fr suffix
		// also fetches the name with en replaced by fr, which is how help_fr.txt appears.
		assertEquals("hello", Files.readString(((File)call("file2#path.help_en.txt:en_fr")).toPath()));
		assertEquals("bonjour", Files.readString(new File(dir, "help_fr.txt").toPath()));
		// file2a fetches again, so the changed source shows.
		assertEquals("hello again", Files.readString(((File)call("file2a#path.help_en.txt")).toPath()));
	}
	
	@Test
	public void urls() throws Exception {
		TestApp.start();
		File file = File.createTempFile("page", ".txt");
		Files.writeString(file.toPath(), "one\ntwo\n");
		String url = file.toURI().toString();
		assertEquals(new URL(url), call("url#" + url));
		assertEquals("one\ntwo\n", call("url.string#" + url));
		assertArrayEquals(new String[] {"one", "two"}, (String[])call("url.stringarray#" + url));
	}
	
	@Test
	public void data() throws Exception {
		TestApp.start();
		// Each data kind keeps one object per name.
		for (String kind : new String[] {"data.map", "data.set", "data.list", "data.document", "data.tree"}) {
			assertSame(call(kind + "#d"), call(kind + "#d"));
		}
		Map map = (Map)call("data.map#m");
		map.put("k", "v");
		assertEquals("v", call("data.map.get#m k"));
		assertEquals(Set.of("k"), call("data.map.keyset#m"));
		assertEquals("v", ((Retrieve)call("data.map.wrapping#m")).retrieve("k"));
		
		// map0 shares map m's content: the listener counts the put through map but not the put
		// through map0, which still lands in map.
		Map map0 = (Map)call("data.map0#m");
		int[] told = {0};
		((Support)map0).addActionListener(e -> told[0]++);
		map.put("k2", "v2");
		assertEquals(1, told[0]);
		map0.put("k3", "v3");
		assertEquals(1, told[0]);
		assertEquals("v3", map.get("k3"));
		
		((Set)call("data.set#s")).add("x");
		// listing# writes each element on its own line.
		assertEquals("x\n", call("listing#data.set#s"));
	}
	
	@Test
	public void process() throws Exception {
		TestApp.start();
		// register returns the value it stored; string2# passes a literal string as an argument.
		assertEquals("v", call("process.register#data.map.wrapping#p string2#k string2#v"));
		assertEquals("v", call("process.retrieve#data.map.wrapping#p string2#k"));
		assertEquals(Boolean.TRUE, call("process.filter#internal#app.entityprovider.new string2#gus.game.simulation.chain3"));
		// The provider gives the error count as text.
		assertEquals("" + System2.getErrorNumber(), call("process.provide#internal#app.errornumber"));
		// out# with an empty name writes to the app log, where the line is checked below.
		assertEquals("given line", call("process.give#out# string2#given line"));
		assertEquals("Chain simulation", call("process.transform#internal#app.entity.resourcecall string2#property#app.title"));
		assertSame(((Graphic)call("internal#app.guibuilder")).gui(), call("process.gui#internal#app.guibuilder"));
		
		assertEquals("Chain simulation", ((Provide)call("wrap.provide#property#app.title")).provide());
		assertFalse(((Filter)call("wrap.filter#false")).filter(null));
		assertSame(call("process.gui#internal#app.guibuilder"), ((Graphic)call("wrap.gui#process.gui#internal#app.guibuilder")).gui());
		((Execute)call("wrap.execute#out# string2#wrapped line")).execute();
		assertTrue(TestApp.log().contains("anonymous\twrapped line"));
		
		System2.setProperty("test.entity", "gus.graphic.persistence.persistence1");
		// The first transform's output feeds the second: property#test.entity yields an entity
		// name, which the provider turns into that entity, the same unique instance a plain call
		// returns.
		Transform chain = (Transform)call("combine.transform#internal#app.entity.resourcecall internal#app.entityprovider");
		assertSame(call("gus.graphic.persistence.persistence1"), chain.transform("property#test.entity"));
		((Give)call("combine.give#out# out#debug")).give("combined line");
		((Register)call("internal#app.mappingrecorder")).register("test.execute", "wrap.execute#out# string2#executed line");
		((Execute)call("combine.execute#test.execute test.execute")).execute();
		// The lines come from the given line, combine.give sending to out# and out#debug, and
		// combine.execute running the mapped id twice.
		String log = TestApp.log();
		assertTrue(log.contains("anonymous\tgiven line"));
		assertTrue(log.contains("anonymous\tcombined line"));
		// Splitting gives one more piece than there are matches, so 2 means exactly two lines.
		assertEquals(2, log.split("anonymous\texecuted line").length - 1);
		// Nothing sent through out#debug may appear in the log as a DEBUG line.
		assertFalse(log.contains("DEBUG anonymous\tcombined line"));
	}
	
	@Test
	public void resources() throws Exception {
		TestApp.start();
		assertTrue(call("internal#app.ling") instanceof AppLingSupport);
		assertEquals("Chain simulation", call("property#app.title"));
		assertSame(System2.appOut, call("out#app"));
		assertSame(System.out, call("out#system"));
		((PrintStream)call("out#null")).println("nothing");
		// string2 replaces each {id} with the value that id resolves to.
		assertEquals("Hello Chain simulation", call("string2#Hello {property#app.title}"));
		assertSame(System2.iconMap.get("gus05"), ((IconProvider)call("iconProvider#")).getIcon("gus05"));
		assertNotNull(call("icon#gus05"));
		// An unknown icon name gives null rather than an error.
		assertNull(call("icon#none"));
		Action action = ((ActionBuilder)call("actionBuilder#")).build("test", () -> {});
		// Built actions are registered under the caller, @, the name, : and an index, here
		// anonymous@test:0.
		assertSame(action, ((Retrieve)call("internal#app.actionhandler")).retrieve("anonymous@test:0"));
		((Register)call("persistence#")).register("key", "value");
		// The persistence resource prefixes each key with the caller's name and @.
		assertEquals("value", System2.getPersistence("anonymous@key"));
		assertEquals("value", ((Retrieve)call("persistence#")).retrieve("key"));
	}
	
	@Test
	public void unknownIdsFailAndTheMappingRecorderAddsIds() throws Exception {
		TestApp.start();
		// One id with no # at all and one with an unknown kind; each must throw with the part
		// before # in its message.
		for (String id : new String[] {"nosuch.id", "nosuchkind#x"}) {
			try {
				call(id);
				// AssertionError is an Error, so the catch below lets it through when the call did
				// not throw.
				throw new AssertionError(id);
			} catch (Exception exception) {
				assertTrue(exception.getMessage(), exception.getMessage().contains(id.split("#")[0]));
			}
		}
		((Register)call("internal#app.mappingrecorder")).register("test.title", "property#app.title");
		// After registration through the mapping recorder, the new id resolves like the id it maps
		// to.
		assertEquals("Chain simulation", call("test.title"));
	}
}
