/*
 * Checks the About action reached through the first menu of the main frame: its texts, the dialog
 * it opens and closes, the dialog still showing when the about info is set only after
 * construction, and its names following a language switch. Each test uses the shared program and
 * drives Swing through invokeLater or invokeAndWait.
 */
package gus05.entity.gus.app.action.about2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import gus05.TestApp;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class AboutTest {
	
	/**
	 * Takes the action from the live menu bar, so tests see the same instance the language switch
	 * updates.
	 */
	private Action aboutAction() throws Exception {
		TestApp.start();
		JMenu menu = ((JFrame)System2.getInternal("app.gui.frame")).getJMenuBar().getMenu(0);
		// If the first menu were not "?", item 0 would not be the About entry.
		assertEquals("?", menu.getText());
		return menu.getItem(0).getAction();
	}
	
	@Test
	public void questionMenuOpensTheAboutDialog() throws Exception {
		final Action action = aboutAction();
		assertEquals("About...", action.getValue(Action.NAME));
		assertEquals("About this application", action.getValue(Action.SHORT_DESCRIPTION));
		
		// Running twice checks that the dialog can be opened again after Close.
		for (int time = 0; time < 2; time++) {
			// invokeLater returns at once, leaving the test thread free to poll for the dialog
			// with showing().
			SwingUtilities.invokeLater(() -> action.actionPerformed(null));
			JDialog dialog = TestApp.showing("About");
			assertNotNull(dialog);
			List<String> texts = new ArrayList<String>();
			for (JLabel label : TestApp.find(dialog.getContentPane(), JLabel.class)) {
				texts.add(label.getText());
				if (label.getIcon() != null) {
					// Only labels that carry an icon are checked, and that icon must be the gus05
					// entry of the shared icon map.
					assertEquals(System2.iconMap.get("gus05"), label.getIcon());
				}
			}
			assertTrue(texts.contains("Chain simulation"));
			assertTrue(texts.contains("version 1.0 build 2007.12.15"));
			assertTrue(texts.contains("A food chain of three kinds."));
			JButton close = TestApp.find(dialog.getContentPane(), JButton.class).get(0);
			assertEquals("Close", close.getText());
			// Waiting for the click on the event thread makes the isShowing check see the closed
			// dialog.
			SwingUtilities.invokeAndWait(close::doClick);
			assertFalse(dialog.isShowing());
		}
	}
	
	@Test
	public void infoGivenAfterConstructionStillShowsTheDialog() throws Exception {
		TestApp.start();
		Map prop = (Map)System2.getInternal("app.prop.map");
		// The info is absent while the action is built, so its constructor cannot read it; finally
		// puts it back even when an assertion fails.
		Object info = prop.remove(AppActionAbout2.PROPKEY_ABOUTINFO);
		try {
			final AppActionAbout2 about = new AppActionAbout2();
			prop.put(AppActionAbout2.PROPKEY_ABOUTINFO, info);
			// execute throws a checked exception, which the Runnable lambda has to wrap.
			SwingUtilities.invokeLater(() -> {try {about.execute();} catch (Exception e) {throw new RuntimeException(e);}});
			JDialog dialog = TestApp.showing("About");
			assertNotNull(dialog);
			SwingUtilities.invokeAndWait(dialog::dispose);
		} finally {
			prop.put(AppActionAbout2.PROPKEY_ABOUTINFO, info);
		}
	}
	
	@Test
	public void languageSwitchRenamesTheAction() throws Exception {
		Action action = aboutAction();
		final int[] told = {0};
		System2.registerToLing((ActionListener)(ActionEvent e) -> told[0]++);
		try {
			// Switching to the language already in use must not notify, so the count stays 0.
			System2.anonymousCall("process.give#internal#app.ling string2#en");
			assertEquals(0, told[0]);
			
			System2.anonymousCall("process.give#internal#app.ling string2#fr");
			assertEquals(1, told[0]);
			assertEquals("À propos...", action.getValue(Action.NAME));
			assertEquals("À propos de cette application", action.getValue(Action.SHORT_DESCRIPTION));
			// A key with no translation comes back unchanged.
			assertEquals("NO_TEXT_key", System2.ling("NO_TEXT_key"));
		} finally {
			// Restores English even on failure, so later tests and the check below see the English
			// names.
			System2.anonymousCall("process.give#internal#app.ling string2#en");
		}
		assertEquals("About...", action.getValue(Action.NAME));
	}
}
