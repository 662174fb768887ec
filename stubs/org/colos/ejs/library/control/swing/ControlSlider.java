// Stand-in for the EJS library's slider element: a JSliderDouble bound to a variable; with ticks n and closest it snaps to n evenly spaced values.
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;

public class ControlSlider extends ControlElement {
  private final JSliderDouble _slider = new JSliderDouble();
  private double _minimum = 0, _maximum = 1;
  private int _ticks;
  private boolean _closest;

  public ControlSlider() {
    _slider.addChangeListener(evt -> { if (!_applying) variableChanged(_slider.getDoubleValue()); });
  }

  @Override
  public Object getObject() { return _slider; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "variable": _slider.setDoubleValue(toDouble(value)); return;
      case "minimum": _minimum = toDouble(value); break;
      case "maximum": _maximum = toDouble(value); break;
      case "ticks": _ticks = (int) toDouble(value); break;
      case "closest": _closest = toBoolean(value); break;
      case "background": _slider.setBackground(toColor(value)); return;
      case "foreground": _slider.setForeground(toColor(value)); return;
      case "font": _slider.setFont(toFont(value)); return;
      default: return;
    }
    _slider.setDoubleRange(_minimum, _maximum, _closest && _ticks > 1 ? _ticks - 1 : 1000);
  }
}
