package gus05.manager.gus.endorf.layer1;

/**
 * Who asks for a resource: an entity under its name and pseudo, or an anonymous call.
 */
public class Source {
	
	private String entityName;
	private String pseudo;
	
	public Source(String entityName, String pseudo) {
		this.entityName = entityName;
		this.pseudo = pseudo;
	}
	
	public String getEntityName() {
		return entityName;
	}
	
	public String getPseudo() {
		return pseudo;
	}
	
	/**
	 * The entity name, followed by "_pseudo" when the pseudo differs, so each pseudo gets its own
	 * pool names.
	 */
	public String toString() {
		// pseudo must not be null. For example, entity "notes" with pseudo "work" gives
		// "notes_work".
		if (pseudo.equals(entityName)) {
			return entityName;
		}
		return entityName + "_" + pseudo;
	}
}
