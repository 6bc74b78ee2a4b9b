/*
 * Checks how the program loads entities: external ones from the jar in their folder, only when
 * named in the secured list, and instances that are shared, new each time, or one per pseudo. Both
 * tests rely on the three test entities TestApp sets up.
 */
package gus05.manager.gus.endorf.layer4.system2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gus05.TestApp;
import gus05.framework.features.Retrieve;
import gus05.framework.features.Transform;

import java.util.Properties;
import java.util.Set;

import org.junit.Test;

public class EntitiesTest {
	
	@Test
	public void externalEntitiesLoadFromTheirJarBehindTheSecuredList() throws Exception {
		TestApp.start();
		// test.upper is listed and has its jar, so its class loads and upper-cases the input.
		assertEquals("ABC", System2.anonymousCall("entity.transform#test.upper abc"));
		// The unlisted test.blocked appears in the list's blocked set and is not an entity.
		assertTrue(((Set)((Retrieve)System2.getInternal("app.entity.securedlist")).retrieve("blocked")).contains("test.blocked"));
		assertFalse(System2.isEntity("test.blocked"));
		// Logged for test.broken, which is listed but has no jar.
		assertTrue(TestApp.log().contains("entity jar not found: "));
		
		Properties info = (Properties)System2.anonymousCall("process.retrieve#internal#app.entityinfo string2#test.upper");
		assertEquals("ext.Upper", info.getProperty("class"));
	}
	
	@Test
	public void uniqueManyAndPseudos() throws Exception {
		TestApp.start();
		String persistence = "gus.graphic.persistence.persistence1";
		assertSame(System2.anonymousCall("entityUnique#" + persistence), System2.anonymousCall("entityUnique#" + persistence));
		assertNotSame(System2.anonymousCall("entityNew#" + persistence), System2.anonymousCall("entityNew#" + persistence));
		// test.upper declares multiplicity many, so a plain entity call gives a new instance each
		// time.
		assertNotSame(System2.anonymousCall("entity#test.upper"), System2.anonymousCall("entity#test.upper"));
		
		// A pseudo after the name gives a separate unique instance per pseudo, reused on the next
		// call with the same pseudo.
		Object p1 = System2.anonymousCall("entityUnique#test.upper p1");
		Object p2 = System2.anonymousCall("entityUnique#test.upper p2");
		assertNotSame(p1, p2);
		assertSame(p1, System2.anonymousCall("entityUnique#test.upper p1"));
		assertEquals("p2", System2.entityGenerator.source(p2).getPseudo());
		// Each instance gets its own pool map: the pseudo is added after the name with an
		// underscore, and the instance without a pseudo uses the plain name.
		assertEquals("data.map#pool.test.upper_p1", ((Transform)p1).transform("pool"));
		assertEquals("data.map#pool.test.upper", ((Transform)System2.anonymousCall("test.upper")).transform("pool"));
	}
}
