/*
 * A named HashMap that reports its own changes. Each of put, remove, putAll and clear first does
 * the HashMap work, then sends an ActionEvent through its DefaultSupport whose command is the
 * method's signature. Listeners run on the calling thread, after the change is made.
 */
package gus05.manager.gus.endorf.layer2.datasupport;

import gus05.framework.features.Support;
import gus05.framework.tools.DefaultSupport;

import java.awt.event.ActionListener;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A map that tells its ActionListeners of each put, remove, putAll and clear, and shows its name
 * in toString().
 */
public class SupportMap extends HashMap implements Support {
	
	private DefaultSupport support = new DefaultSupport();
	private String name;
	
	public SupportMap(String name) {
		this.name = name;
	}
	
	/**
	 * The name replaces HashMap's listing of entries, so the map prints as its key, e.g.
	 * data.map#x.
	 */
	public String toString() {
		return name;
	}
	
	public Object put(Object key, Object value) {
		Object old = super.put(key, value);
		// The event is sent even when the key was absent or the value did not change.
		support.send(this, "put(Object,Object)");
		return old;
	}
	
	public Object remove(Object key) {
		Object old = super.remove(key);
		support.send(this, "remove(Object)");
		return old;
	}
	
	public void putAll(Map map) {
		super.putAll(map);
		support.send(this, "putAll(Map)");
	}
	
	public void clear() {
		super.clear();
		support.send(this, "clear()");
	}
	
	public void addActionListener(ActionListener actionListener) {
		support.addActionListener(actionListener);
	}
	
	public void removeActionListener(ActionListener actionListener) {
		support.removeActionListener(actionListener);
	}
	
	public List listeners() {
		return support.listeners();
	}
}
