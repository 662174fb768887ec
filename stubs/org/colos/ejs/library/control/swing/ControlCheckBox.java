// Stand-in for the EJS library's check box element: a JCheckBox bound to a boolean variable.
package org.colos.ejs.library.control.swing;

import javax.swing.JCheckBox;

import org.colos.ejs.library.control.ControlElement;

public class ControlCheckBox extends ControlElement {
  private final JCheckBox _box = new JCheckBox();

  public ControlCheckBox() {
    _box.addActionListener(evt -> variableChanged(_box.isSelected()));
  }

  @Override
  public Object getObject() { return _box; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable":
      case "selected": _box.setSelected(toBoolean(value)); break;
      case "text": _box.setText(value.toString()); break;
      case "font": _box.setFont(toFont(value)); break;
      default:
    }
  }
}
