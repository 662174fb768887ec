// Stand-in for the OSP InteractiveText: a text whose box sits at (x, y) by the point that elementposition names (NORTH_WEST, NORTH, EAST, ...; CENTER by default).
package org.opensourcephysics.displayejs;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class InteractiveText implements DrawingPanel2D.Drawable {
  private double _x, _y;
  private String _text = "", _position = "CENTER";
  private Color _color = Color.BLACK;
  private Font _font;

  public void setX(double x) { _x = x; }
  public void setY(double y) { _y = y; }
  public void setText(String text) { _text = text; }
  public void setPosition(String position) { _position = position.toUpperCase(); }
  public void setColor(Color color) { _color = color; }
  public void setFont(Font font) { _font = font; }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (_font != null) g.setFont(_font);
    FontMetrics metrics = g.getFontMetrics();
    int width = metrics.stringWidth(_text);
    double dx = _position.endsWith("WEST") ? 0 : _position.endsWith("EAST") ? -width : -width / 2.0;
    double dy = _position.startsWith("NORTH") ? metrics.getAscent()
      : _position.startsWith("SOUTH") ? -metrics.getDescent() : (metrics.getAscent() - metrics.getDescent()) / 2.0;
    g.setColor(_color);
    g.drawString(_text, (float) (panel.xToPix(_x) + dx), (float) (panel.yToPix(_y) + dy));
  }
}
