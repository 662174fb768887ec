// Stand-in for the OSP ElementSet: n segments, segment i from (x[i], y[i]) with extent (sizex[i], sizey[i]); each coordinate an array or one number for all.
package org.opensourcephysics.displayejs;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class ElementSet implements DrawingPanel2D.Drawable {
  private int _number = 1;
  private Object _x = 0.0, _y = 0.0, _sizeX = 0.0, _sizeY = 0.0;
  private boolean _visible = true;
  private Color _color = Color.BLACK;
  private float _stroke = 1;

  public void setNumberOfElements(int number) { _number = number; }
  public void setX(Object x) { _x = x; }
  public void setY(Object y) { _y = y; }
  public void setSizeX(Object sizeX) { _sizeX = sizeX; }
  public void setSizeY(Object sizeY) { _sizeY = sizeY; }
  public void setVisible(boolean visible) { _visible = visible; }
  public boolean isVisible() { return _visible; }
  public void setColor(Color color) { _color = color; }
  public Color getColor() { return _color; }
  public void setStroke(float stroke) { _stroke = stroke; }

  private static double at(Object values, int i) {
    return values instanceof double[] ? ((double[]) values)[i] : (Double) values;
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (!_visible) return;
    g.setColor(_color);
    g.setStroke(new BasicStroke(_stroke));
    for (int i = 0; i < _number; i++) {
      double x = at(_x, i), y = at(_y, i);
      g.draw(new Line2D.Double(panel.xToPix(x), panel.yToPix(y), panel.xToPix(x + at(_sizeX, i)), panel.yToPix(y + at(_sizeY, i))));
    }
  }
}
