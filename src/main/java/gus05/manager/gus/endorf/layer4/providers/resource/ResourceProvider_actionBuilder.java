/*
 * Builds Swing actions for an entity. provideResource returns a builder bound to the entity name,
 * and each build call creates an action whose ID is name@location. The action registers itself
 * under that ID with the handler held internally as app.actionhandler. Firing the action runs the
 * given Execute and prints any exception instead of letting it propagate.
 */
package gus05.manager.gus.endorf.layer4.providers.resource;

import gus05.framework.features.Execute;
import gus05.framework.features.Register;
import gus05.framework.resources.ActionBuilder;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer1.organs.ResourceProvider;
import gus05.manager.gus.endorf.layer2.EndorfSystem;
import gus05.manager.gus.endorf.layer4.system2.System2;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

public class ResourceProvider_actionBuilder implements ResourceProvider {

	public Object provideResource(Source source, String id) throws Exception {
		return new EntityActionBuilder(source.getEntityName());
	}
	
	private class EntityActionBuilder implements ActionBuilder {
		
		public EntityActionBuilder(String name) {
			this.name = name;
		}
		
		public Action build(String location, Execute execute) {
			return new EntityAction(name + "@" + location, execute);
		}

		private String name;
	}
	
	private class EntityAction extends AbstractAction {
		
		public EntityAction(String actionID, Execute execute) {
			this.actionID = actionID;
			this.execute = execute;
			// Registration runs inside the constructor, so each built action is registered before
			// build returns. If the handler lookup or the register call fails, the error is only
			// printed and the action is still returned.
			handleAction(actionID, this);
		}
		
		public void actionPerformed(ActionEvent e) {
			try {
				execute.execute();
			} catch (Exception exception) {
				EndorfSystem.printError(this, "actionPerformed(ActionEvent)", exception);
			}
		}
		
		public String toString() {
			return actionID;
		}
		
		private String actionID;
		private Execute execute;
	}
	
	private void handleAction(String id, Action action) {
		try {
			Register actionHandler = actionHandler();
			actionHandler.register(id, action);
		} catch (Exception exception) {
			EndorfSystem.printError(this, "handleAction(String,Action)", exception);
		}
	}
	
	private Register actionHandler() {
		return (Register)System2.getInternal("app.actionhandler");
	}
	
}
