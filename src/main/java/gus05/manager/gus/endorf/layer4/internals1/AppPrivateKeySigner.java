/*
 * Gives the local user a DSA key identity and signs data with it. At construction, init reads the
 * security directory. With no private key file there, it asks for a user name, generates a
 * 2048-bit key pair and stores both keys as property files; with one, it loads that user's keys
 * back. Both key files are then made read-only, and the public key is registered in System2's
 * public key map under the user name. transform signs bytes, strings or stream contents with
 * SHA256withDSA using the private key.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import gus05.framework.features.Transform;
import gus05.manager.gus.endorf.layer3.tools.Tools_dialog;
import gus05.manager.gus.endorf.layer3.tools.Tools_file;
import gus05.manager.gus.endorf.layer3.tools.Tools_fileFilter;
import gus05.manager.gus.endorf.layer3.tools.Tools_publicKey;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.util.Properties;

public class AppPrivateKeySigner implements Transform {
	
	private File securityDir;
		
	private File privateKeyFile;
	
	private File publicKeyFile;
	
	private String userName;
	
	/**
	 * Signature over the user name's bytes, made with the user's own private key; it is written
	 * into both key files.
	 */
	private byte[] userSign;
	
	private PrivateKey privateKey;
	
	private PublicKey publicKey;
	
	public PublicKey getPublicKey() {
		return publicKey;
	}
		
	private KeyPairGenerator kpg;
	
	/**
	 * Set only in init and only when the security directory exists; while it is null, transform
	 * refuses to sign.
	 */
	private Signature si;
		
	public AppPrivateKeySigner() {
		init();
	}
					
	public void init() {
		try {						
			securityDir = System2.file("path.securitydir");
				 
			if(!securityDir.exists()) {
				System2.printWarning(this,"init()","security dir does not exist");
				return;
			}
		
			// Signature and generator are created before any key is read, so both createNewID and
			// loadUserID can sign the user name straight away.
			si = Signature.getInstance("SHA256withDSA");
			
			kpg = KeyPairGenerator.getInstance("DSA");
			kpg.initialize(2048);
		
			File[] pk = securityDir.listFiles(Tools_fileFilter.privatekeyFileFilter);
			
			// More than one private key file is reported as fatal; if execution continues, the
			// first file listed is used.
			if(pk.length  > 1) {
				manyPrivateKeysDetected();
			}
			
			if(pk.length == 0) { 
				createNewID();
			} else {
				loadUserID(pk[0]);
			}
			
			// Runs after either branch has set both file fields.
			checkReadOnly(privateKeyFile);
			checkReadOnly(publicKeyFile);
			
			System2.pKeyMap.put(userName,publicKey);
		} catch (Exception ex) {
		   	System2.printError(this,"init()",ex);
		}
	}
	
	private void manyPrivateKeysDetected() {
		System2.FATAL_ERROR(this,"manyPrivateKeysDetected()","many private keys have been detected in security directory "+securityDir.getAbsolutePath());
	}
	
	private void createNewID() throws Exception {
		/*create a new keys for the signer*/
		userName = Tools_dialog.input("User identification","Please type your personal identification:");
		
		// A cancelled dialog returns null, so the identity becomes UNDEFINED and the key files are
		// named after it.
		if(userName == null) {
			userName = "UNDEFINED";
		}
		
		// AppFrameCustomizer reads app.user when it builds the window title.
		System2.setProperty("app.user",userName);
			
		this.privateKeyFile = new File(securityDir,userName+".privatekey");
		this.publicKeyFile = new File(securityDir,userName+".publickey");
		
		generateNewKeys();
		
		/*create user signature*/
		si.initSign(privateKey);
		// getBytes uses the platform default charset, so the same name can give different bytes on
		// machines set up differently.
		si.update(userName.getBytes());
		this.userSign = si.sign();
		
		// Keys are stored only after userSign exists, because both property files carry it.
		storePrivateKey();
		storePublicKey();
		
		System2.printMessage(this,"createNewID()","app user: "+userName);
	}
	
	
	
	private void loadUserID(File pkFile) throws Exception {
					
		/*load private key*/
		userName = getFileName(pkFile);	
		
		System2.setProperty("app.user",userName);
				
		this.privateKeyFile = pkFile;
		this.publicKeyFile = new File(securityDir,userName+".publickey");
		
		loadPrivateKey();
		loadPublicKey();
		
		/*create user signature*/
		si.initSign(privateKey);
		si.update(userName.getBytes());
		// DSA signing is randomized, so this value differs from the one stored when the keys were
		// created.
		this.userSign = si.sign();

		System2.printMessage(this,"loadUserID(File)","app user: "+userName);
	}
	
	
	
	private void generateNewKeys() throws Exception {
		KeyPair kp = kpg.generateKeyPair();
		privateKey = kp.getPrivate();
		publicKey = kp.getPublic();	
	}
	
	private void loadPrivateKey() throws Exception {
		Properties prop = Tools_file.prop(privateKeyFile);
		// The owner property must equal the name taken from the file name; without an owner
		// property, getProperty returns null and this line throws NullPointerException.
		if(!prop.getProperty("owner").equals(userName)) {
			throw new Exception("Invalid owner in file "+privateKeyFile.getName());
		}
		
		privateKey = Tools_publicKey.buildPrivateKey(prop);
	}
	
	private void loadPublicKey() throws Exception {
		Properties prop = Tools_file.prop(publicKeyFile);
		if(!prop.getProperty("owner").equals(userName)) {
			throw new Exception("Invalid owner in file "+publicKeyFile.getName());
		}
	
		publicKey = Tools_publicKey.buildPublicKey(prop);
	}

	private void storePrivateKey() throws Exception {
		Properties prop = Tools_publicKey.privateProp(privateKey,userName,userSign);
		
		try(FileOutputStream out = new FileOutputStream(privateKeyFile)) {
			prop.store(out,"private key specifications for "+userName);
		}
	}
	
	private void storePublicKey() throws Exception {
		Properties prop = Tools_publicKey.publicProp(publicKey,userName,userSign);
		
		try(FileOutputStream out = new FileOutputStream(publicKeyFile)) {
			prop.store(out,"public key specifications for "+userName);
		}
	}
	

	/**
	 * Synchronized because every caller shares one Signature object whose state runs from update
	 * to sign. sign() resets it to the state set by initSign with the same key, so consecutive
	 * calls sign independent inputs. An input of any other type adds no data, and the result is a
	 * signature over nothing.
	 */
	public synchronized Object transform(Object input) throws Exception {
			
		if(si == null) {
			throw new Exception("Private key signer is not available");
		}
		
		if(input instanceof byte[]) {
			byte[] buf = (byte[])input;
			si.update(buf);
		}
		
		if(input instanceof String) {
			String s = (String)input;
			si.update(s.getBytes());
		}
						
		if(input instanceof InputStream) {
			InputStream in = (InputStream)input;
			byte[] buf = new byte[8192];
			int len;
			// The stream is read to its end in 8192-byte chunks and is not closed here, so the
			// caller still owns it.
			while((len=in.read(buf))!=-1) {
			      si.update(buf,0,len);
			}
		}
												
		/*return the new signature*/
		return si.sign();
	}
	
	private void checkReadOnly(File file) {
		// A file that does not exist reports canWrite as false and is left untouched.
		if(file.canWrite()) {
			file.setReadOnly();
		}
	}

	/**
	 * Strips the text after the last dot, for example a.b.privatekey yields a.b; a name without a
	 * dot is returned whole.
	 */
	private String getFileName(File file) {
		String name = file.getName();
		if(!name.contains(".")) {
			return name;
		}
		String[] split = name.split("\\.");
		String ext = split[split.length-1];
		int extl = ext.length();
		return name.substring(0,name.length()-1-extl);
	}
}
