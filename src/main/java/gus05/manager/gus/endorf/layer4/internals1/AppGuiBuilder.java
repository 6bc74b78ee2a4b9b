/*
 * Supplies the application's main GUI as one empty JPanel created in the constructor; gui returns
 * that same panel on every call.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Graphic;

import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 *  main gui-builder of the application.<br>
 *  
 */
public class AppGuiBuilder implements Graphic {

	private JPanel panel;
	
	public AppGuiBuilder() {
		panel = new JPanel();
	}
		
	public JComponent gui() {
		return panel;
	}
}
