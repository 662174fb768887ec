// Stand-in for the EJS library's label element: a JLabel.
package org.colos.ejs.library.control.swing;

import javax.swing.JLabel;

import org.colos.ejs.library.control.ControlElement;

public class ControlLabel extends ControlElement {
  private final JLabel _label = new JLabel();

  @Override
  public Object getObject() { return _label; }

  @Override
  protected void apply(String property, Object value) {
    // Every property but text and foreground is ignored, unlike EJS.
    if (property.equals("text")) _label.setText(value.toString());
    else if (property.equals("foreground")) _label.setForeground(toColor(value));
  }
}
