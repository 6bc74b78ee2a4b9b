/*
 * Supplies an icon lookup scoped to one entity. It wraps the shared provider held internally as
 * app.gui.icons, which is fetched once, when the scoped provider is created.
 */
package gus05.manager.gus.endorf.layer4.providers.resource;

import gus05.framework.resources.IconProvider;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer4.system2.System2;

import javax.swing.Icon;

public class ResourceProvider_iconProvider implements ResourceProvider {

	public Object provideResource(Source source, String id) throws Exception {
		return new EntityIconProvider(source);
	}
	
	protected class EntityIconProvider implements IconProvider {

		public EntityIconProvider(Source source) {
			this.source = source;
			provider = iconProvider();
		}
		
		/**
		 * Tries the most specific key first. For entity "editor", pseudo "ed" and name "save", it
		 * asks for "editor@save", then "ed@save", then plain "save". It returns the first non-null
		 * result, or null if all three miss.
		 */
		public Icon getIcon(String name) {
			Icon icon;
			icon = provider.getIcon(source.getEntityName() + "@" + name);
			if (icon != null) return icon;
			icon = provider.getIcon(source.getPseudo() + "@" + name);
			if (icon != null) return icon;
			return provider.getIcon(name);
		}
		
		private Source source;
		private IconProvider provider;
		
	}

	private IconProvider iconProvider() {
		return (IconProvider)System2.getInternal("app.gui.icons");
	}
	
}
