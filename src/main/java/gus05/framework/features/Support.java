package gus05.framework.features;

import java.awt.event.ActionListener;
import java.util.List;

/**
 * Tells its ActionListeners of each change of the object behind it.
 */
public interface Support {
	public void addActionListener(ActionListener actionListener);
	public void removeActionListener(ActionListener actionListener);
	/**
	 * The listeners registered at the time of the call.
	 */
	public List listeners();
}
