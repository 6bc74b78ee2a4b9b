/*
 * Hands out an about action through provide() and shows the about dialog when execute() runs. The
 * constructor resolves framework resources once and builds a single dialog. Each execute() rereads
 * the localized title, close caption and info text and pushes them into that same dialog before
 * showing it. The info text is found through a properties entry whose value is itself a
 * localization key.
 */
package gus05.entity.gus.app.action.about2;

import gus05.framework.core.Entity;
import gus05.framework.core.Outside;
import gus05.framework.features.Execute;
import gus05.framework.features.Provide;
import gus05.framework.resources.ActionBuilder;
import gus05.framework.resources.StringProvider;

import java.util.Map;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JFrame;

public class AppActionAbout2 implements Entity, Provide, Execute
{
	public static final String PROPKEY_ABOUTINFO = "app.aboutinfo";
	public static final String PROPKEY_ABOUTICON = "app.abouticon";
	
	public String getName() {return "gus.app.action.about2";}
	public String getCreationDate() {return "2007.03.21";}
	
	private String ling(String key) {return lingString.getString(key);}
	
	/**
	 * Field initializers run before the constructor body, so actionBuilder and lingString are
	 * already set when the constructor builds the action and calls aboutInfo().
	 */
	private ActionBuilder actionBuilder = (ActionBuilder)Outside.resource(this,"app.actionbuilder");
	private StringProvider lingString = (StringProvider)Outside.resource(this,"lingString"); 
	
	private Map prop;
	
	private Action aboutAction;
	
	private JFrame mainFrame;
	private AboutDialog dialog;
		
	public AppActionAbout2() throws Exception
	{
		// The builder receives this entity along with the "about" key, and the resulting Action is
		// what provide() returns.
		aboutAction = actionBuilder.build("about",this);
		
		prop = (Map)Outside.resource(this,"app.prop.map");
		
		mainFrame = (JFrame)Outside.resource(this,"app.gui.frame");
		String title = (String)Outside.resource(this,"app.title");
		String version = (String)Outside.resource(this,"app.version");
		String creationDate = (String)Outside.resource(this,"app.creationdate");
		Icon icon = (Icon)Outside.resource(this,"icon#gus05");
		// Whether info is null here decides whether the dialog gets an info label at all. Later
		// calls can only change that label's text; they cannot add it.
		String info = aboutInfo();
		
		dialog = new AboutDialog(mainFrame,title,version,creationDate,info,icon);
	}
	
	// Provide
	public Object provide() throws Exception {return aboutAction;}
	
	// Execute
	public void execute() throws Exception
	{		
		String title = ling("TITLE_about");
		String close = ling("BUTTON_close");
		String info = aboutInfo();
		// Both checks are needed: the info entry may exist now even though the dialog was built
		// without an info label.
		if (info != null && dialog.infoLabel() != null) {dialog.infoLabel().setText(info);}
				
		dialog.closeButton().setText(close);
		dialog.setTitle(title);
		dialog.setVisible(true);		
	}
	
	/**
	 * Returns null when the properties map has no "app.aboutinfo" entry. Otherwise the entry's
	 * value is looked up as a localization key; for example, the value "X" gives ling("X").
	 */
	private String aboutInfo()
	{
		if (!prop.containsKey(PROPKEY_ABOUTINFO)) {return null;}
		return ling((String)prop.get(PROPKEY_ABOUTINFO));
	}
}
