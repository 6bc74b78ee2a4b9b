/*
 * Ties a file chooser to a persistence key. The recorded path sets the starting directory, and
 * every change of the selected file records the new absolute path.
 */
package gus05.entity.gus.graphic.persistence.persistence1;

import gus05.framework.core.Service;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.JFileChooser;

class Persistence_JFileChooser implements PropertyChangeListener
{
	private JFileChooser fileChooser;
	private String key;
	private Service pers;
	
	public Persistence_JFileChooser(Service pers, String key, JFileChooser fileChooser) throws Exception
	{
		this.fileChooser = fileChooser;
		this.key = key;
		this.pers = pers;
		
		String recordedValue = (String)pers.retrieve(key);
		if (recordedValue != null)
		{
			// Only the parent directory of the recorded file is used. A bare name such as "a.txt"
			// has no parent, so the current directory stays unchanged.
			File file = new File(recordedValue);
			file = file.getParentFile();
			if (file != null) {fileChooser.setCurrentDirectory(file);}
		}
		
		// Only selected-file changes are observed; changing directory alone records nothing.
		fileChooser.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY,this);
	}
	
	public void propertyChange(PropertyChangeEvent evt) {update();}
	
	private void update()
	{
		try
		{
			File file = fileChooser.getSelectedFile();
			// A cleared selection is registered as a null value rather than being skipped.
			String valueToRecord = (file == null) ? null : file.getAbsolutePath();
			pers.register(key,valueToRecord);
		}
		catch (Exception exception) {}
	}
}
