/*
 * Chooses an output stream by key: the process's standard output, the application's shared stream,
 * the null stream, or a per-entity stream. The per-entity stream prefixes each line with a
 * timestamp and the entity name. The debug variant checks EndorfSystem.debug on every line rather
 * than once at creation. Any other key throws.
 */
package gus05.manager.gus.endorf.layer4.providers.resource;

import gus05.framework.features.Give;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer2.EndorfSystem;
import gus05.manager.gus.endorf.layer2.tools.Tools_printStream;

import java.io.PrintStream;

public class ResourceProvider_out implements ResourceProvider {

	public Object provideResource(Source source, String id) throws Exception {
		// Keys are compared exactly, so a null id fails with NullPointerException before any
		// branch is chosen.
		if (id.equals("system")) {
			return System.out;
		} else if (id.equals("app")) {
			return EndorfSystem.appOut;
		} else if (id.equals("null")) {
			return Tools_printStream.nullPrintStream;
		} else if (id.equals("debug")) {
			return new EntityPrintStream_debug(source);
		} else if (id.equals("")) {
			return new EntityPrintStream(source);
		} else {
			throw new Exception("Unknown key: " + id);
		}
	}
	
	private class EntityPrintStream extends PrintStream implements Give {
		
		public EntityPrintStream(Source source) {
			// Only println(String) is redirected to the application stream. Other PrintStream
			// methods write to Tools_printStream.nullOutput instead.
			super(Tools_printStream.nullOutput);
			entityName = source.getEntityName();
		}
		
		public void println(String string) {
			EndorfSystem.appOut.println(EndorfSystem.now() + " " + entityName + "\t" + string);
		}
		
		public void give(Object object) throws Exception {
			// give accepts only Strings; any other object fails the cast with ClassCastException.
			String string = (String)object;
			this.println(string);
		}

		private String entityName;
	}
	
	private class EntityPrintStream_debug extends PrintStream implements Give {
		
		public EntityPrintStream_debug(Source source) {
			super(Tools_printStream.nullOutput);
			entityName = source.getEntityName();
		}
		
		public void println(String string) {
			if (EndorfSystem.debug) EndorfSystem.appOut.println(EndorfSystem.now() + " DEBUG " + entityName + "\t" + string);
		}

		public void give(Object object) throws Exception {
			String string = (String)object;
			this.println(string);
		}
		
		private String entityName;
	}
	
}
