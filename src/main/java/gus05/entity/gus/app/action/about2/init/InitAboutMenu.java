/*
 * At construction, fetches the about action from the about2 service and appends a new "?" menu
 * holding only that action to the shared menu bar.
 */
package gus05.entity.gus.app.action.about2.init;

import gus05.framework.core.Entity;
import gus05.framework.core.Outside;
import gus05.framework.core.Service;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;

public class InitAboutMenu implements Entity
{
	private JMenuBar menuBar;
	/**
	 * Initialized as a field, before the constructor body runs, so provide() can be called there.
	 */
	private Service aboutAction = Outside.service(this,"gus.app.action.about2");
	
	public String getName() {return "gus.app.action.about2.init";}
	public String getCreationDate() {return "2007.07.11";}
	
	public InitAboutMenu() throws Exception
	{
		menuBar = (JMenuBar)Outside.resource(this,"menubar");
		
		Action action = (Action)aboutAction.provide();
		JMenu menu = new JMenu("?");
		menu.add(action);
		menuBar.add(menu);
	}
}
