/*
 * Checks that starting the test application shows a visible 640 by 480 main frame, centered
 * horizontally, holding the registered menu bar and the chain simulation component, and logs a
 * startup message.
 */
package gus05.manager.gus.endorf.layer4.system2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gus05.TestApp;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Point;

import javax.swing.JFrame;

import org.junit.Test;

public class StartTest {
	
	@Test
	public void startOpensTheMainWindowAndTheLog() throws Exception {
		TestApp.start();
		JFrame frame = (JFrame)System2.getInternal("app.gui.frame");
		
		assertTrue(frame.isVisible());
		assertEquals("Chain simulation 1.0 - alice", frame.getTitle());
		assertEquals(new Dimension(640, 480), frame.getSize());
		Point center = GraphicsEnvironment.getLocalGraphicsEnvironment().getCenterPoint();
		// With width 640, a centered frame's left edge is center.x minus 320, allowing one pixel
		// for rounding.
		assertEquals(center.x - 320, frame.getX(), 1);
		assertSame(frame.getJMenuBar(), System2.getInternal("app.gui.menubar"));
		Object simulation = System2.anonymousCall("entity.gui#gus.game.simulation.chain3");
		// The simulation object must be the very component placed in the frame's center region.
		assertSame(simulation, ((BorderLayout)frame.getContentPane().getLayout()).getLayoutComponent(BorderLayout.CENTER));
		assertTrue(TestApp.log().contains("application started"));
	}
}
