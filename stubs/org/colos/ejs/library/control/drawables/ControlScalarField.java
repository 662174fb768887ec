// Stand-in for the EJS library's scalar field element: a Plot2DWrapper coloured with the palette given as colormode.
package org.colos.ejs.library.control.drawables;

import org.colos.ejs.library.control.ControlElement;

public class ControlScalarField extends ControlElement {
  private final Plot2DWrapper _field = new Plot2DWrapper();

  @Override
  public Object getObject() { return _field; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "z": _field.setZ((double[][]) value); break;
      case "minimumX": _field.setXMin(toDouble(value)); break;
      case "maximumX": _field.setXMax(toDouble(value)); break;
      case "minimumY": _field.setYMin(toDouble(value)); break;
      case "maximumY": _field.setYMax(toDouble(value)); break;
      case "minimumZ": _field.setZMin(toDouble(value)); break;
      case "maximumZ": _field.setZMax(toDouble(value)); break;
      case "levels": _field.setLevels((int) toDouble(value)); break;
      case "colormode": _field.setPalette((Object[]) value); break;
      case "floorcolor": _field.setFloorColor(toColor(value)); break;
      case "ceilingcolor": _field.setCeilingColor(toColor(value)); break;
      default: // autoscaleZ off, plotType, no legend, no grid: as the field draws anyway
    }
  }
}
