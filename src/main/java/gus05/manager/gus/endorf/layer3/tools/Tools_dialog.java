package gus05.manager.gus.endorf.layer3.tools;

import javax.swing.JOptionPane;

public class Tools_dialog {
	
	/**
	 * Null when the dialog is cancelled.
	 */
	public static String input(String title, String message) {
		// Has no parent window, so it is not tied to the main frame.
		return JOptionPane.showInputDialog(null, message, title, JOptionPane.QUESTION_MESSAGE);
	}
}
