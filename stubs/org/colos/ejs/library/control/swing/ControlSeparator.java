// Stand-in for the EJS library's separator element: a JSeparator.
package org.colos.ejs.library.control.swing;

import javax.swing.JSeparator;
import javax.swing.SwingConstants;

import org.colos.ejs.library.control.ControlElement;

public class ControlSeparator extends ControlElement {
  private final JSeparator _separator = new JSeparator();

  @Override
  public Object getObject() { return _separator; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("orientation"))
      _separator.setOrientation(value.toString().equalsIgnoreCase("VERTICAL") ? SwingConstants.VERTICAL : SwingConstants.HORIZONTAL);
  }
}
