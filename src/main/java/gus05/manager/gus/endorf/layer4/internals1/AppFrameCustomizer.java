/*
 * Prepares the application's main JFrame from System2 properties. The constructor resolves
 * app.icon through the icon map once and also stores the icon as an internal value. give then
 * applies the icon, title and size in that order, centres the frame on screen, and shows it only
 * when booleanProperty_true reports app.visibleonstart.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Give;
import gus05.manager.gus.endorf.layer4.system2.System2;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

/**
 *	Customizes application JFrame<br>
 *	
 * 
 */
public class AppFrameCustomizer implements Give {
	
	/**
	 * Stays null when app.icon is unset or names no entry in the icon map; initIcon then leaves
	 * the frame's icon unchanged.
	 */
	private ImageIcon appIcon;
	
	public AppFrameCustomizer() {
		if(!System2.hasProperty("app.icon")) {
			return;
		}
		
		String iconId = System2.getProperty("app.icon");
		appIcon = (ImageIcon)System2.iconMap.get(iconId);
		System2.putInternal("app.icon",appIcon);
	}
	
	public void give(Object input) throws Exception {
		JFrame appFrame = (JFrame)input;
		
		/*app icon*/
		initIcon(appFrame);
		
		/*app title*/
		initTitle(appFrame);
		
		/*app size*/
		initSize(appFrame);
		
		/*initial visibility*/
		appFrame.setLocationRelativeTo(null);
		
		if(visibleOnStart()) {
			appFrame.setVisible(true);
		}
	}
	
	private void initIcon(JFrame appFrame) {	
		/*app icon*/
		if(appIcon != null) {
			appFrame.setIconImage(appIcon.getImage());
		}
	}
	
	/**
	 * Builds the title from whichever of app.title, app.version and app.user exist. For example,
	 * title Editor, version 5 and user admin give "Editor 5 - admin"; without a title the result
	 * starts with a space.
	 */
	private void initTitle(JFrame appFrame) {
		StringBuffer sb = new StringBuffer();
		if(System2.hasProperty("app.title")) {
			sb.append(System2.getProperty("app.title"));
		}
		if(System2.hasProperty("app.version")) {
			String version = System2.getProperty("app.version");
			sb.append(" "+version);
		}
		if(System2.hasProperty("app.user")) {
			String user = System2.getProperty("app.user");
			sb.append(" - "+user);
		}
		appFrame.setTitle(sb.toString());
	}
	
	private void initSize(JFrame appFrame) {
		if(!System2.hasProperty("app.size")) {
			initSize_default(appFrame);
		} else {
			initSize(appFrame,System2.getProperty("app.size"));
		}
	}
	
	private boolean visibleOnStart() {
		return System2.booleanProperty_true("app.visibleonstart");
	}
	
	/**
	 * Size syntax: an optional leading * makes the frame non-resizable, followed by either pack or
	 * a width and height separated by one space. For example, "*800 600" gives a fixed 800 by 600
	 * frame.
	 */
	private void initSize(JFrame appFrame,String size) {
		if(size.startsWith("*")) {
			appFrame.setResizable(false);
			size = size.substring(1);
		}
		if(size.equals("pack")) {
			appFrame.pack();
		} else {	
			String[] s = size.split(" ");
			// A single token or a non-numeric part throws ArrayIndexOutOfBoundsException or
			// NumberFormatException out of give.
			appFrame.setSize(Integer.parseInt(s[0]),Integer.parseInt(s[1]));
		}
	}
	
	private void initSize_default(JFrame appFrame) {
		// Fallback size, used only when app.size is absent.
		appFrame.setSize(900,600);
	}
}
