/*
 * Keeps a registry of Swing actions, each under a unique key id:n. Each action's name, tooltip and
 * icon come from a per-id info map or from System2's ling lookup. Events from the info map reach
 * actionPerformed, which recomputes every action. The info map must be loaded, through
 * getActionInfosMap or initInfosMap, before the first register call, because handleAction reads it
 * directly.
 */
package gus05.manager.gus.endorf.layer4.system2;

import gus05.framework.features.Register;
import gus05.framework.features.Retrieve;
import gus05.framework.features.Support;
import gus05.manager.gus.endorf.layer2.datasupport.SupportMap;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.Set;

import javax.swing.Action;
import javax.swing.Icon;

public class ActionManager implements Register, Retrieve, ActionListener {
	
	public Map getActionsMap() {
		return actionsMap;
	}
	
	public Map getActionInfosMap() {
		if (infosMap == null) initInfosMap();
		return infosMap;
	}
	
	public void initInfosMap() {
		infosMap = System2.getDataMap0("location.entityaction");
		Support s = (Support)infosMap;
		// Listening on the info map lets its events reach actionPerformed, which refreshes all
		// registered actions.
		s.addActionListener(this);
	}
	
	public void init() {
		System2.registerToLing(this);
	}
	
	public void actionPerformed(ActionEvent e) {
		updateAllActions();
	}
	
	private void updateAllActions() {
		Set<String> keySet = actionsMap.keySet();
		for (String key : keySet) {
			updateAction(key, (Action)actionsMap.get(key));
		}
	}
	
	public void register(String id, Object object) throws Exception {
		Action action = (Action)object;
		handleAction(id, action);
	}
	
	public Object retrieve(String id) throws Exception {
		return actionsMap.get(id);
	}
	
	private void handleAction(String id, Action action) {
		// A new id gets an empty info entry, so its actions show defaults derived from the call id
		// until info text is set.
		if (!infosMap.containsKey(id)) {
			infosMap.put(id, "");
		}
		// first free index for this id
		int n = 0;
		// Registering the same id twice keeps both actions. The first is stored as "id:0", the
		// second as "id:1".
		while (actionsMap.containsKey(id + ":" + n)) {
			n++;
		}
		String actionID = id + ":" + n;
		actionsMap.put(actionID, action);
		updateAction(actionID, action);
	}
	
	private void updateAction(String id, Action action) {
		try {
			String info = getInfo(id);
			if ((info == null) || (info.equals(""))) {
				// The call id is the part after @ in the text before the first colon, so
				// "editor@save:0" gives "save". An id without @ throws, and the error is printed.
				String callID = getCallID(id);
				action.putValue(Action.NAME, getNameOfCall(callID));
				action.putValue(Action.SHORT_DESCRIPTION, getDescriptionOfCall(callID));
				action.putValue(Action.SMALL_ICON, getIcon(callID));
			} else {
				// info is either "icon#text" or "text"
				String[] split = info.split("#", 2);
				if (split.length == 2) {
					String icon = split[0];
					String text = split[1];
					action.putValue(Action.NAME, getNameOfText(text));
					action.putValue(Action.SHORT_DESCRIPTION, getDescriptionOfText(text));
					action.putValue(Action.SMALL_ICON, getIcon(icon));
				}
				if (split.length == 1) {
					String text = info;
					action.putValue(Action.NAME, getNameOfText(text));
					action.putValue(Action.SHORT_DESCRIPTION, getDescriptionOfText(text));
					action.putValue(Action.SMALL_ICON, getIcon("DEFAULT"));
				}
			}
		} catch (Exception exception) {
			System2.printError(this, "updateAction(String,Action)", exception);
		}
	}
	
	private Map actionsMap = new SupportMap("actionsMap");
	private Map infosMap;
	
	private String getCallID(String id) {
		return id.split(":")[0].split("@")[1];
	}
	
	private String getInfo(String id) {
		return (String)infosMap.get(id.split(":")[0]);
	}
	
	private Icon getIcon(String name) {
		Icon icon = (Icon)System2.iconMap.get(name);
		if (icon == null) return (Icon)System2.iconMap.get("DEFAULT");
		return icon;
	}
	
	private String getNameOfCall(String callID) {
		String string;
		string = System2.ling("ACTION_NAME_" + callID);
		// A ling result equal to its key counts as untranslated. The lookup tries
		// ACTION_NAME_save, then save, and ends with an empty name.
		if (!string.equals("ACTION_NAME_" + callID)) return string;
		string = System2.ling(callID);
		if (!string.equals(callID)) return string;
		return "";
	}
	
	private String getDescriptionOfCall(String callID) {
		String string;
		string = System2.ling("ACTION_DESCRIPTION_" + callID);
		// Without a specific description, the tooltip repeats the name.
		if (!string.equals("ACTION_DESCRIPTION_" + callID)) return string;
		return getNameOfCall(callID);
	}
	
	private String getNameOfText(String text) {
		String string;
		string = System2.ling("ACTION_NAME_" + text);
		if (!string.equals("ACTION_NAME_" + text)) return string;
		string = System2.ling(text);
		if (!string.equals(text)) return string;
		// Unlike getNameOfCall, this falls back to the raw text.
		return text;
	}
	
	private String getDescriptionOfText(String text) {
		String string;
		string = System2.ling("ACTION_DESCRIPTION_" + text);
		if (!string.equals("ACTION_DESCRIPTION_" + text)) return string;
		return getNameOfText(text);
	}
	
}
