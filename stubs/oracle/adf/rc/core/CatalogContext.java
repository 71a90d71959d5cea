// Stand-in for the host's resource catalog library: an in-memory naming context.
package oracle.adf.rc.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.naming.Binding;
import javax.naming.CompositeName;
import javax.naming.Context;
import javax.naming.Name;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameClassPair;
import javax.naming.NameNotFoundException;
import javax.naming.NameParser;
import javax.naming.NamingEnumeration;
import javax.naming.NamingException;
import javax.naming.OperationNotSupportedException;

public class CatalogContext implements Context {
  private final Map<String, Object> mBindings = Collections.synchronizedMap(new LinkedHashMap<String, Object>());

  /**
   * In this stub a name is one flat key: "a/b" is looked up as that whole string and not resolved
   * through a subcontext "a", whereas javax.naming.Context resolves composite names.
   */
  public Object lookup(String name) throws NamingException {
    if (name.length() == 0) return this;
    Object o = mBindings.get(name);
    if (o == null) throw new NameNotFoundException(name);
    return o;
  }
  public void bind(String name, Object obj) throws NamingException {
    if (mBindings.containsKey(name)) throw new NameAlreadyBoundException(name);
    mBindings.put(name, obj);
  }
  public void rebind(String name, Object obj) { mBindings.put(name, obj); }
  public void unbind(String name) { mBindings.remove(name); }
  public void rename(String oldName, String newName) throws NamingException {
    bind(newName, lookup(oldName));
    unbind(oldName);
  }
  /**
   * This stub ignores name and always lists its own bindings, whereas Context.list lists the
   * context that name refers to.
   */
  public NamingEnumeration<NameClassPair> list(String name) throws NamingException {
    List<NameClassPair> l = new ArrayList<NameClassPair>();
    for (Binding b : bindings()) l.add(new NameClassPair(b.getName(), b.getClassName()));
    return new Enum<NameClassPair>(l);
  }
  public NamingEnumeration<Binding> listBindings(String name) throws NamingException {
    if (name.length() > 0) return ((Context)lookup(name)).listBindings("");
    return new Enum<Binding>(bindings());
  }
  private List<Binding> bindings() {
    List<Binding> l = new ArrayList<Binding>();
    synchronized (mBindings) {
      for (Map.Entry<String, Object> e : mBindings.entrySet()) l.add(new Binding(e.getKey(), e.getValue()));
    }
    return l;
  }
  public Object lookup(Name name) throws NamingException { return lookup(name.toString()); }
  public void bind(Name name, Object obj) throws NamingException { bind(name.toString(), obj); }
  public void rebind(Name name, Object obj) { rebind(name.toString(), obj); }
  public void unbind(Name name) { unbind(name.toString()); }
  public void rename(Name o, Name n) throws NamingException { rename(o.toString(), n.toString()); }
  public NamingEnumeration<NameClassPair> list(Name name) throws NamingException { return list(name.toString()); }
  public NamingEnumeration<Binding> listBindings(Name name) throws NamingException { return listBindings(name.toString()); }
  public void destroySubcontext(Name name) { unbind(name); }
  public void destroySubcontext(String name) { unbind(name); }
  public Context createSubcontext(Name name) throws NamingException { return createSubcontext(name.toString()); }
  public Context createSubcontext(String name) throws NamingException {
    CatalogContext c = new CatalogContext();
    bind(name, c);
    return c;
  }
  public Object lookupLink(Name name) throws NamingException { return lookup(name); }
  public Object lookupLink(String name) throws NamingException { return lookup(name); }
  public NameParser getNameParser(Name name) { return n -> new CompositeName(n); }
  public NameParser getNameParser(String name) { return n -> new CompositeName(n); }
  public Name composeName(Name name, Name prefix) throws NamingException {
    return ((Name)prefix.clone()).addAll(name);
  }
  public String composeName(String name, String prefix) {
    return prefix.length() == 0 ? name : prefix + "/" + name;
  }
  public Object addToEnvironment(String p, Object v) throws NamingException { throw new OperationNotSupportedException(); }
  public Object removeFromEnvironment(String p) { return null; }
  public Hashtable<?, ?> getEnvironment() { return new Hashtable<Object, Object>(); }
  public void close() { }
  public String getNameInNamespace() { return ""; }

  private static class Enum<T> implements NamingEnumeration<T> {
    private final Iterator<T> mIter;
    Enum(List<T> l) { mIter = l.iterator(); }
    public T next() { return mIter.next(); }
    public boolean hasMore() { return mIter.hasNext(); }
    public boolean hasMoreElements() { return mIter.hasNext(); }
    public T nextElement() { return mIter.next(); }
    public void close() { }
  }
}
