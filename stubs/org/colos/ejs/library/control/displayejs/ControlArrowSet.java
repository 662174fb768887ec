// Stand-in for the EJS library's arrow set element: an ElementSet of segments.
package org.colos.ejs.library.control.displayejs;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.displayejs.ElementSet;

public class ControlArrowSet extends ControlElement {
  private final ElementSet _set;

  public ControlArrowSet() { this(new ElementSet()); }

  protected ControlArrowSet(ElementSet set) { _set = set; }

  @Override
  public Object getObject() { return _set; }

  /** An array stays an array; anything else is one number for all. */
  private static Object coordinate(Object value) {
    return value instanceof double[] ? value : toDouble(value);
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "elementnumber": _set.setNumberOfElements((int) toDouble(value)); break;
      case "x": _set.setX(coordinate(value)); break;
      case "y": _set.setY(coordinate(value)); break;
      case "sizex": _set.setSizeX(coordinate(value)); break;
      case "sizey": _set.setSizeY(coordinate(value)); break;
      case "visible": _set.setVisible(toBoolean(value)); break;
      case "color": _set.setColor(toColor(value)); break;
      case "stroke": _set.setStroke((float) toDouble(value)); break;
      default: // style SEGMENT, not enabled: as the set draws anyway
    }
  }
}
