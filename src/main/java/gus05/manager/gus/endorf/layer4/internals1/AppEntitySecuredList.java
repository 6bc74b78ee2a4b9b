package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Filter;
import gus05.framework.features.Retrieve;
import gus05.manager.gus.endorf.layer2.datasupport.SupportSet;
import gus05.manager.gus.endorf.layer3.tools.Tools_file;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

/**
 * Filter used by system nesting.<br>
 * Checks if an key (entity-name) should be loaded from file.<br>
 * If there is no securitysettings file, nesting filter has no influence to the system.<br>
 * If there is a security-settings file, a set of keys (entity names) is loaded from it.<br>
 * A entity will pass the filter, if it is secured in that settings file.<br>
 * Logs an exception if a securtiy file has been found, but and error happens<br>
 * 
 */

public class AppEntitySecuredList implements Filter,Retrieve,ActionListener {

	private File securedSetFile;
	
	private SupportSet securedSet;
		
	private boolean changed = false;
	
	public AppEntitySecuredList() {
		init();
	}
	
	/**
	 * The three sets are created before any early return, so filter and retrieve never meet null
	 * sets when no security file exists.
	 */
	public void init() {
		try {
			all = new HashSet<String>();
			used = new HashSet<String>();
			blocked = new HashSet<String>();
			
			if(!System2.hasFile("path.securitydir")) {
				return;
			}
			
			File dir = System2.file("path.securitydir");
			
			if(!dir.exists()) {
				return;
			}
			
			securedSetFile = new File(dir,"SecuredEntityList.txt");
			
			if(!securedSetFile.exists()) {
				return;
			}				
			
			Set lines = Tools_file.loadSet(securedSetFile);
				
			// An empty file leaves securedSet null, so filter then lets every key pass.
			if(lines.isEmpty()) {
				return;
			}
					
			securedSet = new SupportSet("securedSet",lines);
			// Any change to the set marks it changed; the save at exit writes the file only then.
			securedSet.addActionListener(this);	
			
			System2.printMessage(this,"init()","secured entities="+securedSet.size());
			
			/*save at exit*/
			System2.finalTasks.addActionListener(new ActionListener(){
				public void actionPerformed(ActionEvent ev) {
					save();
				}
			});
		} catch (Exception ex) {
			System2.printError(this,"init()",ex);
		}
	}
	
	public void actionPerformed(ActionEvent ev) {
		changed = true;
	}
	
	public boolean filter(Object input) throws Exception {
		String key = (String)input;
		
		/*if securelist not loaded, then use all*/
		boolean secured = true;
		// Every key goes into all and into exactly one of used or blocked.
		if(securedSet != null) {
			secured = securedSet.contains(key);
		}
		
		if(secured) {
			used.add(key);
		} else {
			blocked.add(key);
		}
		all.add(key);
		return secured;
	}
		
	private void save() {
		try {
			if(!changed) {
				return;
			}
			if(securedSet == null) {
				return;
			}
			Tools_file.writeCollection(securedSetFile,securedSet);
		} catch (Exception ex) {
			System2.printError(this,"save()",ex);
		}
	}
	
	private Set all = null;
	
	private Set used = null;
	
	private Set blocked = null;
	
	public Object retrieve(String key) throws Exception {
	
		if(key.equals("used")) {
			return used;
		}
	
		if(key.equals("blocked")) {
			return blocked;
		}
	
		// Null when no security file was loaded.
		if(key.equals("secured")) {
			return securedSet;
		}
		
		if(key.equals("all")) {
			return all;
		}
		
		if(key.equals("keys")) {
			// Lists the keys this method accepts; any other key throws.
			return new String[] {"used","blocked","secured","all"};
		}
		
		throw new Exception("Unknown key: "+key);
	}

}
