// Stand-in for the EJS library's text element: an InteractiveText.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.InteractiveText;

public class ControlText extends ControlElement {
  private final InteractiveText _text = new InteractiveText();

  @Override
  public Object getObject() { return _text; }

  @Override
  protected void apply(String property, Object value) {
    // Other properties, such as visibility, are dropped here, unlike in the EJS text element.
    switch (property) {
      case "x": _text.setX(toDouble(value)); break;
      case "y": _text.setY(toDouble(value)); break;
      case "text": _text.setText(value.toString()); break;
      case "elementposition": _text.setPosition(value.toString()); break;
      case "color": _text.setColor(toColor(value)); break;
      case "font": _text.setFont(toFont(value)); break;
      default: // not enabled: nothing to do
    }
  }
}
