/*
 * Ties a tabbed pane's selected tab to a persistence key. At construction it restores the recorded
 * index, then records the index on every change event.
 */
package gus05.entity.gus.graphic.persistence.persistence1;

import gus05.framework.core.Service;

import javax.swing.JTabbedPane;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class Persistence_JTabbedPane implements ChangeListener
{
	private JTabbedPane tabbedPane;
	private String key;
	private Service pers;
	
	public Persistence_JTabbedPane(Service pers, String key, JTabbedPane tabbedPane) throws Exception
	{
		this.tabbedPane = tabbedPane;
		this.key = key;
		this.pers = pers;
		
		String recordedValue = (String)pers.retrieve(key);
		// An empty record is skipped, and an index equal to or above the tab count is ignored: "3"
		// with three tabs keeps the current tab.
		if ((recordedValue != null) && !recordedValue.equals(""))
		{
			int index = Integer.parseInt(recordedValue);
			if (tabbedPane.getTabCount() > index) {tabbedPane.setSelectedIndex(index);}
		}
		
		// The listener is attached after the restore, so restoring the tab does not write the
		// value back.
		tabbedPane.addChangeListener(this);
	}
	
	public void stateChanged(ChangeEvent e) {update();}
	
	private void update()
	{
		// Written as a decimal string. The value is -1 when no tab is selected.
		try {pers.register(key,""+tabbedPane.getSelectedIndex());}
		catch (Exception exception) {}
	}
}
