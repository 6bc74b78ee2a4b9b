package gus05.manager.gus.endorf.layer1.organs;

import gus05.manager.gus.endorf.layer1.Source;

/**
 * Answers the resource ids of one kind: for "kind#info", it gets the caller's source and info.
 */
public interface ResourceProvider {
	/**
	 * info is only the part after the first '#'.
	 */
	public Object provideResource(Source source, String info) throws Exception;
}
