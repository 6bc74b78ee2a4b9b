package gus05.framework.tools;

import gus05.framework.features.Support;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps ActionListeners and tells each of them of a change through send.
 */
public class DefaultSupport implements Support {
	
	private List listeners = new ArrayList();
	
	public synchronized void addActionListener(ActionListener actionListener) {
		listeners.add(actionListener);
	}
	
	public synchronized void removeActionListener(ActionListener actionListener) {
		listeners.remove(actionListener);
	}
	
	public synchronized List listeners() {
		// A copy, so send can loop while listeners are added or removed, even by a listener being
		// told.
		return new ArrayList(listeners);
	}
	
	/**
	 * Listeners are told in the order they were added; a listener added meanwhile waits for the
	 * next send.
	 */
	public void send(Object source, String command) {
		ActionEvent event = new ActionEvent(source, ActionEvent.ACTION_PERFORMED, command);
		// No lock is held while listeners run, so a listener may add or remove listeners.
		for (Object listener : listeners()) {
			((ActionListener)listener).actionPerformed(event);
		}
	}
}
