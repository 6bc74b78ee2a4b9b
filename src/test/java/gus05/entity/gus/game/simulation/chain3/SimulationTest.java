/*
 * Tests the chain3 simulation through its live panel, where the number field sets how many
 * elements start and an unparsable number counts one error, and directly through ScreenJPanel.step
 * with hand-placed elements to check captures, bounces and wrapping.
 */
package gus05.entity.gus.game.simulation.chain3;

import static org.junit.Assert.assertEquals;

import gus05.TestApp;
import gus05.entity.gus.game.simulation.chain3.ScreenJPanel.Element;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.awt.Component;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SimulationTest {
	
	/**
	 * Sums the numbers shown by the info panel's labels on the event thread; every child must be a
	 * JLabel holding an integer.
	 */
	private int situation(ScreenJPanel screen) throws Exception {
		final int[] sum = {0};
		SwingUtilities.invokeAndWait(() -> {
			for (Component label : screen.infoPanel().getComponents()) {
				sum[0] += Integer.parseInt(((JLabel)label).getText());
			}
		});
		return sum[0];
	}
	
	@Test
	public void startRunsTheNumberOfElementsAndAWrongNumberChangesNothing() throws Exception {
		TestApp.start();
		JPanel panel = (JPanel)System2.anonymousCall("entity.gui#gus.game.simulation.chain3");
		List<JTextField> fields = TestApp.find(panel, JTextField.class);
		JButton start = TestApp.find(panel, JButton.class).get(0);
		ScreenJPanel screen = TestApp.find(panel, ScreenJPanel.class).get(0);
		
		SwingUtilities.invokeAndWait(() -> {
			fields.get(0).setText("50");
			fields.get(1).setText("10");
			start.doClick();
		});
		assertEquals(50, situation(screen));
		// After some running time the total is still 50: captures change an element's kind, not
		// the number of elements.
		Thread.sleep(300);
		assertEquals(50, situation(screen));
		
		int errors = System2.getErrorNumber();
		// "abc" cannot be parsed, so the click must leave the running simulation as it was and
		// raise the error count by exactly one.
		SwingUtilities.invokeAndWait(() -> {
			fields.get(0).setText("abc");
			start.doClick();
		});
		assertEquals(errors + 1, System2.getErrorNumber());
		assertEquals(50, screen.elements.size());
		assertEquals(50, situation(screen));
	}
	
	@Test
	public void touchingKindsTakeEachOther() {
		ScreenJPanel screen = new ScreenJPanel();
		screen.initSimulation(0, 10, false);
		Element zero = new Element(0, 50, 50, 0, 0);
		// Element takes kind, x, y, dx, dy. one is 8 from zero on x, so kind 0 takes it; zero2 is
		// 10 from two on y, and with size 10 that still touches, so kind 2 takes it.
		Element one = new Element(1, 58, 50, 0, 0);
		Element two = new Element(2, 200, 200, 0, 0);
		Element zero2 = new Element(0, 200, 210, 0, 0);
		// Far from every other element, so it keeps kind 1.
		Element apart = new Element(1, 300, 300, 0, 0);
		screen.elements = Arrays.asList(zero, one, two, zero2, apart);
		
		screen.step(400, 400);
		
		assertEquals(0, one.kind);
		assertEquals(2, zero2.kind);
		assertEquals(1, apart.kind);
		// Kind 0: zero and one; kind 1: apart; kind 2: two and zero2.
		assertEquals("[2, 1, 2]", Arrays.toString(screen.counts()));
	}
	
	@Test
	public void edgesBounceOrWrapWithNoBorder() {
		ScreenJPanel screen = new ScreenJPanel();
		screen.initSimulation(0, 10, false);
		// 89 + 2 plus size 10 would pass the width of 100, so x stays 89 and dx flips to -2.
		Element right = new Element(0, 89, 50, 2, 0);
		// 1 - 2 would go below 0, so y stays 1 and dy flips to 2.
		Element top = new Element(0, 50, 1, 0, -2);
		screen.elements = Arrays.asList(right, top);
		screen.step(100, 100);
		assertEquals(89, right.x, 0.001);
		assertEquals(-2, right.dx, 0.001);
		assertEquals(1, top.y, 0.001);
		assertEquals(2, top.dy, 0.001);
		
		screen.initSimulation(0, 10, true);
		// With no border an element leaving one side comes back on the other by a shift of width
		// plus size, 110, keeping its speed: 99 + 2 - 110 = -9 and -9 - 2 + 110 = 99.
		Element out = new Element(0, 99, 50, 2, 0);
		Element in = new Element(0, -9, 50, -2, 0);
		screen.elements = Arrays.asList(out, in);
		screen.step(100, 100);
		assertEquals(-9, out.x, 0.001);
		assertEquals(2, out.dx, 0.001);
		assertEquals(99, in.x, 0.001);
		assertEquals(-2, in.dx, 0.001);
	}
}
