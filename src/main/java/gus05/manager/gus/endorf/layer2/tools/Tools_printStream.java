/*
 * A shared output stream, and a print stream over it, that discard everything written to them.
 */
package gus05.manager.gus.endorf.layer2.tools;

import java.io.OutputStream;
import java.io.PrintStream;

public class Tools_printStream {
	
	public static final OutputStream nullOutput = OutputStream.nullOutputStream();
	
	public static final PrintStream nullPrintStream = new PrintStream(nullOutput);
}
