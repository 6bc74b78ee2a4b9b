/*
 * Wraps a Set so that each change made through it sends a message, through the inherited
 * DefaultSupport, naming the mutating method. Read calls go straight to the wrapped set. Add and
 * remove also record their argument as the last element. Keyed access through retrieve and
 * register exposes that last element, the set and two stored descriptors, while filter tests
 * membership and provide hands out the set itself.
 */
package gus05.manager.gus.endorf.layer2.datasupport;

import gus05.framework.features.Filter;
import gus05.framework.features.Provide;
import gus05.framework.features.Register;
import gus05.framework.features.Retrieve;
import gus05.framework.tools.DefaultSupport;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class SupportSet 
    extends DefaultSupport
    implements Set, Retrieve, Register, Provide, Filter 
{      
    /**
     * This one instance is handed out by getSet, retrieve("set") and provide, so changes made
     * directly on it bypass the notifications below.
     */
    private Set set;
    private String name;
    
    /**
     * The value name and value class are only stored by register and read back by retrieve;
     * nothing else in this class uses them.
     */
    private String valueName = null;
    private Class valueClass = null;
    
    /**
     * Add and remove overwrite this before touching the set, even when the call changes nothing:
     * adding an "a" already present sends no message, yet the last element becomes "a". The bulk
     * methods and clear leave it as it was.
     */
    private Object lastElement;
    
    public SupportSet(String name, Set set) {
        super();
        this.set = set;
        this.name = name;
    }
    
    public SupportSet(String name) {
        super();
        this.set = new HashSet();
        this.name = name;
    }
    
    public String toString() {
        return name;
    }
    
    public Set getSet() {
        return set;
    }
    
    public Object getLastElement() {
        return lastElement;
    }
    
    public int size() {
        return set.size();
    }
    
    public boolean isEmpty() {
        return set.isEmpty();
    }
    
    public boolean contains(Object o) {
        return set.contains(o);
    }
    
    public boolean containsAll(Collection c) {
        return set.containsAll(c);
    }
    
    public Iterator iterator() {
        return set.iterator();
    }
    
    public Object[] toArray() {
        return set.toArray();
    }
    
    public Object[] toArray(Object[] a) {
        return set.toArray(a);  
    }
    
    /**
     * Equality and hashCode are delegated to the wrapped set.
     */
    public boolean equals(Object o) {
        return set.equals(o);  
    }
    
    public int hashCode() {
        return set.hashCode();
    }
    
    public boolean add(Object o) {
        this.lastElement = o;
        boolean res = set.add(o);
        // A message goes out only when the set really changed, so a duplicate add stays silent.
        if (res) { send(this, "add(Object)"); }
        return res;
    }
        
    public boolean remove(Object o) {
        this.lastElement = o;
        boolean res = set.remove(o);
        if (res) { send(this,"remove(Object)"); }
        return res;
    }
    
    public boolean addAll(Collection c) {
        boolean res = set.addAll(c);
        // One message covers the whole batch, and the individual elements added are not recorded.
        if (res) { send(this,"addAll(Collection)"); }
        return res;
    }
    
    public boolean retainAll(Collection c) {
        boolean res = set.retainAll(c);
        if (res) { send(this,"retainAll(Collection)"); }
        return res;
    }
    
    public boolean removeAll(Collection c) {
        boolean res = set.removeAll(c);
        if (res) { send(this,"removeAll(Collection)"); }
        return res;
    }
    
    public void clear() {
        set.clear();
        // Unlike the other mutators, clear sends its message every time, even when the set was
        // already empty.
        send(this,"clear()");
    }  
    
    public Object retrieve(String key)
        throws Exception 
    {
        // Keys are matched with equals on the key itself, so a null key throws a
        // NullPointerException.
        if (key.equals("lastElement")) {
            return lastElement;            
        }
        else if (key.equals("set")) {
            return set;
        } 
        else if (key.equals("valueName")) {
            return valueName;
        } 
        else if (key.equals("valueClass")) {
            return valueClass;
        } 
        else if (key.equals("keys")) {
            // The returned names are the keys retrieve accepts; "keys" itself is not among them.
            return new String[] { "lastElement", 
                                  "set",
                                  "valueName",
                                  "valueClass" };
        } 
        else {
            throw new Exception("unknown key "+key);
        }        
    }
    
    public void register(String key, Object value)
        throws Exception
    {
        // Only these two keys can be written. The value is cast, so a value of the wrong type
        // throws ClassCastException, while null is stored as is.
        if (key.equals("valueName")) {
            valueName = (String)value;        
        }
        else if (key.equals("valueClass")) {
            valueClass = (Class)value;
        } 
        else {
            throw new Exception("unknown key "+key);
        }
    }
    
    public boolean filter(Object key)
        throws Exception
    {
        // The key is treated as a candidate element, so the filter passes exactly the objects the
        // set contains.
        return set.contains(key);
    }
    
    public Object provide()
        throws Exception
    {
        return set;
    }  
}
