package gus05;

import gus05.manager.gus.endorf.layer4.system2.System2;

import java.awt.event.WindowEvent;
import java.util.List;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/**
 * Run in its own process: starts the program on args[0], then either types 120, 10 and checks "no
 * border" ("set"), or prints the fields ("print"); then closes the main window.
 */
public class ExitDriver {
	
	public static void main(String[] args) throws Exception {
		System2.main(new String[] {args[0]});
		// The frame and its fields are read and changed on the event thread, after System2.main
		// has built them.
		SwingUtilities.invokeAndWait(() -> {
			JFrame frame = (JFrame)System2.getInternal("app.gui.frame");
			List<JTextField> fields = TestApp.find(frame.getContentPane(), JTextField.class);
			JCheckBox noBorder = TestApp.find(frame.getContentPane(), JCheckBox.class).get(0);
			if (args[1].equals("set")) {
				fields.get(0).setText("120");
				fields.get(1).setText("10");
				noBorder.doClick();
			} else {
				System.out.println("fields: " + fields.get(0).getText() + " " + fields.get(1).getText() + " " + noBorder.isSelected());
			}
			// A closing event rather than a direct exit, so the program's own close handling runs;
			// PersistenceTest reads the fields it saved then.
			frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		});
	}
}
