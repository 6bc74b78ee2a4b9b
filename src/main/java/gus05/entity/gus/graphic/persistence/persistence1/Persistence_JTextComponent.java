/*
 * Ties a text component's full text to a persistence key. At construction it restores the recorded
 * text, then records the whole text after every insertion or removal.
 */
package gus05.entity.gus.graphic.persistence.persistence1;

import gus05.framework.core.Service;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.JTextComponent;

class Persistence_JTextComponent implements DocumentListener
{
	private JTextComponent comp;
	private String key;
	private Service pers;
	
	public Persistence_JTextComponent(Service pers, String key, JTextComponent comp) throws Exception
	{
		this.comp = comp;
		this.key = key;
		this.pers = pers;
		
		String recordedValue = (String)pers.retrieve(key);
		// The text is set before the document listener is attached, so restoring it does not write
		// it back.
		if (recordedValue != null) {comp.setText(recordedValue);}
		
		comp.getDocument().addDocumentListener(this);
	}
	
	public void insertUpdate(DocumentEvent e)
	{
		update();
	}
	
	public void removeUpdate(DocumentEvent e)
	{
		update();
	}
	
	/**
	 * Attribute changes leave the text the same, so there is nothing new to record.
	 */
	public void changedUpdate(DocumentEvent e) {}
	
	// private
	
	private void update()
	{
		// Every keystroke writes the complete current text, not just the change. Write failures
		// are ignored.
		try {pers.register(key,comp.getText());}
		catch (Exception exception) {}
	}
}
