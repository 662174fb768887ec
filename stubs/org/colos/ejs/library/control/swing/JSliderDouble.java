// Stand-in for the EJS library's JSliderDouble: a JSlider whose whole-number steps stand for evenly spaced doubles.
package org.colos.ejs.library.control.swing;

import javax.swing.JSlider;

public class JSliderDouble extends JSlider {
  private double _minimum = 0, _maximum = 1;

  public JSliderDouble() { super(0, 1000, 0); }

  /** The range minimum..maximum in the given number of steps; the value stays where it was. */
  public void setDoubleRange(double minimum, double maximum, int steps) {
    double value = getDoubleValue();
    _minimum = minimum;
    _maximum = maximum;
    setMaximum(steps);
    setDoubleValue(value);
  }

  public double getDoubleValue() { return _minimum + (_maximum - _minimum) * getValue() / getMaximum(); }

  /** Moves to the step closest to value. */
  public void setDoubleValue(double value) {
    setValue((int) Math.round((value - _minimum) / (_maximum - _minimum) * getMaximum()));
  }
}
