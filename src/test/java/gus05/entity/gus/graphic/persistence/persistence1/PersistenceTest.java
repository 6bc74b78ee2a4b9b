/*
 * Checks that persistence1 stores component state under keys made of its own name, @ and a
 * component key, and restores it. One test runs the program twice in separate JVMs through
 * ExitDriver, first filling in fields and closing, then printing them; the other registers one
 * component of each kind with the shared program and checks that stored values are applied at
 * registration and that each later change is recorded.
 */
package gus05.entity.gus.graphic.persistence.persistence1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gus05.TestApp;
import gus05.manager.gus.endorf.layer3.tools.Tools_file;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;
import java.nio.file.Files;
import java.util.Properties;
import java.util.concurrent.TimeUnit;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.Test;

public class PersistenceTest {
	
	private static final String KEY = "gus.graphic.persistence.persistence1@";
	
	/**
	 * A new JVM with the same java and class paths, so the file is written by a real exit of the
	 * program. Merging stderr and reading all output before waitFor keeps the child from blocking
	 * on a full pipe; the output becomes the failure message when the exit code is not 0.
	 */
	private String run(File app, String mode) throws Exception {
		Process process = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", "target/classes" + File.pathSeparator + "target/test-classes",
				"gus05.ExitDriver", new File(app, "app.properties").getPath(), mode).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes());
		assertTrue(process.waitFor(60, TimeUnit.SECONDS));
		assertEquals(output, 0, process.exitValue());
		return output;
	}
	
	@Test
	public void fieldsAreSavedAtExitAndRestoredAtTheNextStart() throws Exception {
		// A folder of its own, apart from TestApp's, so the two runs share only the
		// persistence.properties they write.
		File app = TestApp.build(Files.createTempDirectory("pers").toFile());
		
		// Closing the window writes persistence.properties; the keys are the prefix plus the
		// entity name and a field name.
		run(app, "set");
		Properties saved = Tools_file.prop(new File(app, "persistence.properties"));
		assertEquals("120", saved.getProperty(KEY + "gus.game.simulation.chain3_number"));
		assertEquals("10", saved.getProperty(KEY + "gus.game.simulation.chain3_size"));
		assertEquals("true", saved.getProperty(KEY + "gus.game.simulation.chain3_noborder"));
		
		// The second run is a fresh JVM, so the printed values can only come from the saved file.
		assertTrue(run(app, "print").contains("fields: 120 10 true"));
	}
	
	@Test
	public void eachComponentKindRestoresAndRecords() throws Exception {
		TestApp.start();
		Persistence1 persistence = (Persistence1)System2.anonymousCall("entityUnique#gus.graphic.persistence.persistence1");
		File dir = Files.createTempDirectory("chooser").toFile();
		String[] items = {"a", "b", "c"};
		// Values are stored before register is called, since registration is when they are
		// applied.
		System2.setPersistence(KEY + "combo", "2");
		// 5 is out of range for three items, so the list stays unselected at -1.
		System2.setPersistence(KEY + "list", "5");
		System2.setPersistence(KEY + "tabs", "1");
		// Table keys add row and column to the name: table_1_0 is row 1, column 0.
		System2.setPersistence(KEY + "table_1_0", "x");
		// Only the folder of the stored path is restored, as the chooser's current directory.
		System2.setPersistence(KEY + "chooser", new File(dir, "a.txt").getPath());
		System2.setPersistence(KEY + "box", "true");
		System2.setPersistence(KEY + "text", "hi");
		
		JComboBox combo = new JComboBox(items);
		JList list = new JList(items);
		JTabbedPane tabs = new JTabbedPane();
		for (String item : items) {
			tabs.addTab(item, new JPanel());
		}
		JTable table = new JTable(2, 2);
		JFileChooser chooser = new JFileChooser();
		JCheckBox box = new JCheckBox();
		JTextField text = new JTextField();
		Object[] components = {combo, list, tabs, table, chooser, box, text};
		String[] keys = {"combo", "list", "tabs", "table", "chooser", "box", "text"};
		for (int i = 0; i < keys.length; i++) {
			persistence.register(keys[i], components[i]);
		}
		
		assertEquals(2, combo.getSelectedIndex());
		assertEquals(-1, list.getSelectedIndex());
		assertEquals(1, tabs.getSelectedIndex());
		assertEquals("x", table.getValueAt(1, 0));
		// Canonical forms are compared so that different spellings of the same temp folder still
		// match.
		assertEquals(dir.getCanonicalFile(), chooser.getCurrentDirectory().getCanonicalFile());
		assertTrue(box.isSelected());
		assertEquals("hi", text.getText());
		
		// Each change below is recorded as it happens, with no explicit save call.
		combo.setSelectedIndex(0);
		list.setSelectedIndex(1);
		tabs.setSelectedIndex(2);
		table.setValueAt("y", 0, 1);
		chooser.setSelectedFile(new File(dir, "b.txt"));
		box.doClick();
		text.setText("yo");
		
		assertEquals("0", System2.getPersistence(KEY + "combo"));
		assertEquals("1", System2.getPersistence(KEY + "list"));
		assertEquals("2", System2.getPersistence(KEY + "tabs"));
		assertEquals("y", System2.getPersistence(KEY + "table_0_1"));
		// The chooser records the absolute path of the selected file itself, not its folder.
		assertEquals(new File(dir, "b.txt").getAbsolutePath(), System2.getPersistence(KEY + "chooser"));
		assertEquals("false", System2.getPersistence(KEY + "box"));
		assertEquals("yo", System2.getPersistence(KEY + "text"));
	}
}
