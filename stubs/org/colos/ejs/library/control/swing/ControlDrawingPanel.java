// Stand-in for the EJS library's drawing panel element: a DrawingPanel2D whose children are drawables.
package org.colos.ejs.library.control.swing;

import java.awt.Dimension;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ControlDrawingPanel extends ControlElement {
  private final DrawingPanel2D _panel = new DrawingPanel2D();

  @Override
  public Object getObject() { return _panel; }

  @Override
  protected void addChild(ControlElement child, String position) {
    _panel.addDrawable((DrawingPanel2D.Drawable) child.getObject());
  }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "minimumX": _panel.setXMin(toDouble(value)); break;
      case "maximumX": _panel.setXMax(toDouble(value)); break;
      case "minimumY": _panel.setYMin(toDouble(value)); break;
      case "maximumY": _panel.setYMax(toDouble(value)); break;
      case "background": _panel.setBackground(toColor(value)); break;
      case "size": int[] size = toInts(value); _panel.setPreferredSize(new Dimension(size[0], size[1])); break;
      default: // autoscale off, no margins, not square, no coordinates: as the panel draws anyway
    }
  }
}
