package gus05.manager.gus.endorf.layer4.internals1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import gus05.TestApp;
import gus05.manager.gus.endorf.layer3.tools.Tools_publicKey;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.io.File;
import java.nio.file.Files;
import java.security.PublicKey;
import java.security.Signature;

import org.junit.Test;

public class SignerTest {
	
	@Test
	public void startLoadsTheUserKeysAndSigns() throws Exception {
		TestApp.start();
		PublicKey key = (PublicKey)System2.pKeyMap.get("alice");
		assertEquals(TestApp.alice.getPublic(), key);
		assertEquals("alice", System2.getProperty("app.user"));
		
		byte[] sign = (byte[])System2.anonymousCall("process.transform#internal#app.signer string2#hello");
		Signature verifier = Signature.getInstance("DSA");
		verifier.initVerify(key);
		verifier.update("hello".getBytes());
		assertTrue(verifier.verify(sign));
	}
	
	@Test
	public void keyOfAnotherOwnerIsRefused() throws Exception {
		File file = new File(TestApp.start(), "security/alice.privatekey");
		byte[] original = Files.readAllBytes(file.toPath());
		int errors = System2.getErrorNumber();
		try {
			file.delete();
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
