// Stand-in for the EJS library's number field element: a JTextField showing its variable through a DecimalFormat pattern.
package org.colos.ejs.library.control.swing;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import javax.swing.JTextField;

import org.colos.ejs.library.control.ControlElement;

public class ControlNumberField extends ControlElement {
  private final JTextField _field = new JTextField(6);
  private DecimalFormat _format = format("0.###");
  private double _value;

  @Override
  public Object getObject() { return _field; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": _value = toDouble(value); break;
      case "format": _format = format(value.toString()); break;
      case "editable": _field.setEditable(toBoolean(value)); return;
      default: return;
    }
    _field.setText(_format.format(_value));
  }

  /** EJS models always use the dot as the decimal separator. */
  private static DecimalFormat format(String pattern) {
    return new DecimalFormat(pattern, DecimalFormatSymbols.getInstance(Locale.US));
  }
}
