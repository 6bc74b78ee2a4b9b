/*
 * Wraps a Swing plain-text document so that each insertion or removal of text is announced to
 * registered action listeners. Those listeners are held by an internal DefaultSupport, and an
 * internal document listener turns every insert or remove event into a send of the string
 * "textModified()" with this document as the source.
 */
package gus05.manager.gus.endorf.layer2.datasupport;

import gus05.framework.features.Support;
import gus05.framework.tools.DefaultSupport;

import java.awt.event.ActionListener;
import java.util.List;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.text.PlainDocument;

public class SupportDocument 
    extends PlainDocument 
    implements Support
{ 
    /**
     * Holds the action listeners added through this document; textModified sends its message
     * through it.
     */
    private DefaultSupport support;
    private String name;
    public String toString() {
        return name;
    }
    
    public SupportDocument(String name) throws Exception {
        this(name,"");
    }
    
    public SupportDocument(String name, String text) throws Exception {
        this.name=name;
        this.support=new DefaultSupport();
        // The initial text goes in before the document listener is attached, so building the
        // document sends no textModified notice.
        insertString(0,text,null);
        this.addDocumentListener(
            new DocumentListener() {
                 // Attribute changes are ignored; only insertions and removals notify listeners.
                 public void changedUpdate(DocumentEvent ev) { }
                 public void insertUpdate(DocumentEvent ev) { textModified(); }
                 public void removeUpdate(DocumentEvent ev) { textModified(); }
            }
        );
    }
    
    private void textModified() {
        support.send(this,"textModified()");
    }
    
    public void addActionListener(ActionListener actionListener) {
        support.addActionListener(actionListener);  
    }
    
    public void removeActionListener(ActionListener actionListener) {
        support.removeActionListener(actionListener);        
    }
    
    public List listeners() {
        return support.listeners();  
    }    
}
