/*
 * Gives a Swing component; System2 places one in its main frame.
 */
package gus05.framework.features;

import javax.swing.JComponent;

public interface Graphic {
	public JComponent gui();
}
