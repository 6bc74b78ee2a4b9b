/*
 * Tests the app signer, which at construction loads the user's keys from the security folder, asks
 * for a name and makes new keys when none are found, and refuses a private key file whose owner
 * does not match. Every test shares the program started by TestApp, so tests that move or replace
 * alice's files put them back in finally.
 */
package gus05.manager.gus.endorf.layer4.internals1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gus05.TestApp;
import gus05.manager.gus.endorf.layer3.tools.Tools_file;
import gus05.manager.gus.endorf.layer3.tools.Tools_publicKey;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;
import java.nio.file.Files;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.DSAPublicKey;
import java.util.Base64;
import java.util.Properties;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class SignerTest {
	
	@Test
	public void startLoadsTheUserKeysAndSigns() throws Exception {
		TestApp.start();
		PublicKey key = (PublicKey)System2.pKeyMap.get("alice");
		assertEquals(TestApp.alice.getPublic(), key);
		assertEquals("alice", System2.getProperty("app.user"));
		
		// Verified with SHA256withDSA against alice's public key, so the signer must sign with
		// that algorithm and her private key.
		byte[] sign = (byte[])System2.anonymousCall("process.transform#internal#app.signer string2#hello");
		Signature verifier = Signature.getInstance("SHA256withDSA");
		verifier.initVerify(key);
		verifier.update("hello".getBytes());
		assertTrue(verifier.verify(sign));
	}
	
	@Test
	public void newIdentityStoresStrongSignedKeys() throws Exception {
		File security = new File(TestApp.start(), "security");
		// With alice's files moved aside the signer finds no keys and asks for a new identity.
		File aside = Files.createTempDirectory("aside").toFile();
		for (String name : new String[] {"alice.privatekey", "alice.publickey"}) {
			assertTrue(new File(security, name).renameTo(new File(aside, name)));
		}
		File privateFile = new File(security, "bob.privatekey");
		File publicFile = new File(security, "bob.publickey");
		try {
			// The constructor below waits while the identity dialog is up, so a separate thread
			// finds it, enters bob and sets OK as the pane's value.
			new Thread(() -> {
				try {
					JOptionPane pane = TestApp.find(TestApp.showing("User identification").getContentPane(), JOptionPane.class).get(0);
					SwingUtilities.invokeAndWait(() -> {pane.setInputValue("bob"); pane.setValue(JOptionPane.OK_OPTION);});
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}).start();
			new AppPrivateKeySigner();
			
			Properties privateProp = Tools_file.prop(privateFile);
			Properties publicProp = Tools_file.prop(publicFile);
			PublicKey key = Tools_publicKey.buildPublicKey(publicProp);
			// A 2048-bit prime shows the generated key is stronger than the 1024-bit keys TestApp
			// makes.
			assertEquals(2048, ((DSAPublicKey)key).getParams().getP().bitLength());
			// Both files carry the same sign, a signature of the user name made with the new
			// private key, as the check below verifies.
			assertEquals(publicProp.getProperty("sign"), privateProp.getProperty("sign"));
			Signature verifier = Signature.getInstance("SHA256withDSA");
			verifier.initVerify(key);
			verifier.update("bob".getBytes());
			assertTrue(verifier.verify(Base64.getDecoder().decode(publicProp.getProperty("sign"))));
		} finally {
			privateFile.delete();
			publicFile.delete();
			for (File file : aside.listFiles()) {
				file.renameTo(new File(security, file.getName()));
			}
			// The new identity made bob the user; the other tests expect alice.
			System2.setProperty("app.user", "alice");
		}
	}
	
	@Test
	public void keyOfAnotherOwnerIsRefused() throws Exception {
		File file = new File(TestApp.start(), "security/alice.privatekey");
		// Kept in memory so finally can write the file back exactly.
		byte[] original = Files.readAllBytes(file.toPath());
		int errors = System2.getErrorNumber();
		try {
			file.delete();
			// Alice's own key, stored under owner bob in a file named for alice; the signer must
			// count one error and log the mismatch.
			TestApp.store(Tools_publicKey.privateProp(TestApp.alice.getPrivate(), "bob", null), file);
			new AppPrivateKeySigner();
			assertEquals(errors + 1, System2.getErrorNumber());
			assertTrue(TestApp.log().contains("Invalid owner in file alice.privatekey"));
		} finally {
			file.delete();
			Files.write(file.toPath(), original);
		}
	}
}
