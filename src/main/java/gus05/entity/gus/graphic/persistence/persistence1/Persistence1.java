/*
 * Sends each register call to a binder for the component's Swing type. Each binder reads the
 * recorded value from the "app.pers" service into the component, then listens for changes and
 * writes them back. The binders are not stored here; they stay reachable through the listener they
 * attach to the component. Objects of any other type are ignored.
 */
package gus05.entity.gus.graphic.persistence.persistence1;

import gus05.framework.core.Entity;
import gus05.framework.core.Outside;
import gus05.framework.core.Service;
import gus05.framework.features.Register;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

public class Persistence1 implements Entity, Register
{
	/**
	 * Resolved once in the constructor and shared by every binder this entity creates.
	 */
	private Service pers;
	
	public String getName() {return "gus.graphic.persistence.persistence1";}
	public String getCreationDate() {return "2006.07.08";}
	
	public Persistence1() throws Exception
	{
		pers = Outside.service(this,"app.pers");
	}
	
	/**
	 * Each match returns right after creating its binder, so one call creates at most one binder.
	 * A null or unsupported object matches no check and nothing happens. Registering the same
	 * component twice attaches two binders to the same key.
	 */
	public void register(String key, Object object) throws Exception
	{
		if (object instanceof AbstractButton) {register_AbstractButton(key,(AbstractButton)object); return;}
		if (object instanceof JComboBox) {register_JComboBox(key,(JComboBox)object); return;}
		if (object instanceof JList) {register_JList(key,(JList)object); return;}
		if (object instanceof JTabbedPane) {register_JTabbedPane(key,(JTabbedPane)object); return;}
		if (object instanceof JTextComponent) {register_JTextComponent(key,(JTextComponent)object); return;}
		if (object instanceof JTable) {register_JTable(key,(JTable)object); return;}
		if (object instanceof JFileChooser) {register_JFileChooser(key,(JFileChooser)object); return;}
	}
	
	private void register_AbstractButton(String key, AbstractButton button) throws Exception
	{
		new Persistence_AbstractButton(pers,key,button);
	}
	
	private void register_JComboBox(String key, JComboBox combo) throws Exception
	{
		new Persistence_JComboBox(pers,key,combo);
	}
	
	private void register_JList(String key, JList list) throws Exception
	{
		new Persistence_JList(pers,key,list);
	}
	
	private void register_JTabbedPane(String key, JTabbedPane tabbedPane) throws Exception
	{
		new Persistence_JTabbedPane(pers,key,tabbedPane);
	}
	
	private void register_JTextComponent(String key, JTextComponent textComponent) throws Exception
	{
		new Persistence_JTextComponent(pers,key,textComponent);
	}
	
	private void register_JTable(String key, JTable table) throws Exception
	{
		new Persistence_JTable(pers,key,table);
	}
	
	private void register_JFileChooser(String key, JFileChooser fileChooser) throws Exception
	{
		new Persistence_JFileChooser(pers,key,fileChooser);
	}
}
