/*
 * Turns DSA keys into Properties and back again. Private and public keys share one writer. The
 * readers decode the key bytes into a PKCS#8 spec for a private key, or an X.509 spec for a public
 * one.
 */
package gus05.manager.gus.endorf.layer3.tools;

import java.security.Key;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.Properties;

/**
 * DSA keys kept as properties: "owner", the encoded "key" and, when given, the owner's "sign", both
 * in Base64.
 */
public class Tools_publicKey {
	
	public static Properties privateProp(PrivateKey key, String owner, byte[] sign) {
		return prop(key, owner, sign);
	}
	
	public static Properties publicProp(PublicKey key, String owner, byte[] sign) {
		return prop(key, owner, sign);
	}
	
	public static PrivateKey buildPrivateKey(Properties prop) throws Exception {
		// Throws if the decoded bytes are not a DSA key in PKCS#8 form; a missing key property
		// already fails in decode.
		return KeyFactory.getInstance("DSA").generatePrivate(new PKCS8EncodedKeySpec(decode(prop)));
	}
	
	public static PublicKey buildPublicKey(Properties prop) throws Exception {
		return KeyFactory.getInstance("DSA").generatePublic(new X509EncodedKeySpec(decode(prop)));
	}
	
	private static Properties prop(Key key, String owner, byte[] sign) {
		Properties prop = new Properties();
		prop.setProperty("owner", owner);
		// For standard keys, getEncoded gives PKCS#8 bytes for a private key and X.509 bytes for a
		// public one, the forms the two builders expect.
		prop.setProperty("key", Base64.getEncoder().encodeToString(key.getEncoded()));
		// A null sign leaves the property out, rather than storing an empty value.
		if (sign != null) {
			prop.setProperty("sign", Base64.getEncoder().encodeToString(sign));
		}
		return prop;
	}
	
	private static byte[] decode(Properties prop) {
		return Base64.getDecoder().decode(prop.getProperty("key"));
	}
}
