/*
 * Ties a button's selected state to a persistence key: restores it from the recorded string at
 * construction and records "true" or "false" on each action event.
 */
package gus05.entity.gus.graphic.persistence.persistence1;

import gus05.framework.core.Service;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.AbstractButton;

class Persistence_AbstractButton implements ActionListener
{
	private AbstractButton button;
	private String key;
	private Service pers;
	
	public Persistence_AbstractButton(Service pers, String key, AbstractButton button) throws Exception
	{
		this.button = button;
		this.key = key;
		this.pers = pers;
		
		String recordedValue = (String)pers.retrieve(key);
		// Boolean.parseBoolean returns false for anything other than a case-insensitive "true", so
		// an unexpected recorded string leaves the button deselected.
		if (recordedValue != null) {button.setSelected(Boolean.parseBoolean(recordedValue));}
		
		button.addActionListener(this);		
	}
	
	public void actionPerformed(ActionEvent e) {update();}
	
	private void update()
	{
		// Failures are swallowed, so a failed write keeps the previous record.
		try {pers.register(key,""+button.isSelected());}
		catch (Exception exception) {}
	}
}
