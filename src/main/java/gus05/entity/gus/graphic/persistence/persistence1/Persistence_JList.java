/*
 * Ties a list's selection to a persistence key. At construction it restores one recorded index,
 * then records the selection on every selection event.
 */
package gus05.entity.gus.graphic.persistence.persistence1;

import gus05.framework.core.Service;

import javax.swing.JList;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

class Persistence_JList implements ListSelectionListener
{
	private JList list;
	private String key;
	private Service pers;
	
	public Persistence_JList(Service pers, String key, JList list) throws Exception
	{
		this.list = list;
		this.key = key;
		this.pers = pers;
		
		String recordedValue = (String)pers.retrieve(key);
		if ((recordedValue != null) && !recordedValue.equals(""))
		{
			int indexModel = Integer.parseInt(recordedValue);
			// The restore is skipped when the recorded index is not below the model size. For
			// example, "4" with a four-element model keeps the current selection.
			if (list.getModel().getSize() > indexModel) {list.setSelectedIndex(indexModel);}
		}
		
		// The listener is attached after the restore, so restoring does not trigger a write.
		list.addListSelectionListener(this);
	}
	
	public void valueChanged(ListSelectionEvent e) {update();}
	
	private void update()
	{
		try
		{
			// getSelectedIndex gives the smallest selected index, so only one index of a multiple
			// selection is kept. An empty selection is stored as "", which the constructor treats
			// as no record.
			String list_selection = (list.isSelectionEmpty()) ? "" : ""+list.getSelectedIndex();
			pers.register(key,list_selection);
		}
		catch (Exception exception) {}
	}
}
