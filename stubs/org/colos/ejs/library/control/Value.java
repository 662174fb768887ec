// Stand-in for the EJS library's Value: one entry of the control's table of named values.
package org.colos.ejs.library.control;

public class Value {
  private final Object _object;

  public Value(Object object) { _object = object; }

  public Object getObject() { return _object; }
}
