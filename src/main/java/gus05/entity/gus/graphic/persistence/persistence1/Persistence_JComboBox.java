/*
 * Ties a combo box's selected index to a persistence key. At construction it restores the recorded
 * index, then records the current index on every item event.
 */
package gus05.entity.gus.graphic.persistence.persistence1;

import gus05.framework.core.Service;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import javax.swing.JComboBox;

class Persistence_JComboBox implements ItemListener
{
	private JComboBox combo;
	private String key;
	private Service pers;
	
	public Persistence_JComboBox(Service pers, String key, JComboBox combo) throws Exception
	{
		this.combo = combo;
		this.key = key;
		this.pers = pers;
		
		String recordedValue = (String)pers.retrieve(key);
		// An empty string counts as no record. A recorded index past the end is ignored: "5" with
		// three items keeps the current selection. Non-numeric text throws out of the constructor.
		if ((recordedValue != null) && !recordedValue.equals(""))
		{
			int indexModel = Integer.parseInt(recordedValue);
			if (combo.getItemCount() > indexModel) {combo.setSelectedIndex(indexModel);}
		}
		
		// The listener is attached after the restore, so restoring does not immediately write the
		// value back.
		combo.addItemListener(this);
	}
	
	public void itemStateChanged(ItemEvent e) {update();}
	
	private void update()
	{
		// Item events fire for both deselection and selection; each writes the current index, so
		// the last event wins. The index is -1 when nothing is selected.
		try {pers.register(key,""+combo.getSelectedIndex());}
		catch (Exception exception) {}
	}
}
