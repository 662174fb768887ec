// Stand-in for the OSP DrawingPanel2D: a panel with fixed world coordinates that draws its drawables in the order added.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class DrawingPanel2D extends JPanel {
  /** Anything the panel draws. */
  public interface Drawable {
    void draw(DrawingPanel2D panel, Graphics2D g);
  }

  private final List<Drawable> _drawables = new ArrayList<>();
  private double _xmin = -1, _xmax = 1, _ymin = -1, _ymax = 1;

  public void setXMin(double x) { _xmin = x; }
  public void setXMax(double x) { _xmax = x; }
  public void setYMin(double y) { _ymin = y; }
  public void setYMax(double y) { _ymax = y; }

  public void addDrawable(Drawable drawable) { _drawables.add(drawable); }

  public double xToPix(double x) { return (x - _xmin) / (_xmax - _xmin) * getWidth(); }

  public double yToPix(double y) { return (_ymax - y) / (_ymax - _ymin) * getHeight(); }

  @Override
  protected void paintComponent(Graphics g) {
    super.paintComponent(g);
    Graphics2D g2 = (Graphics2D) g.create();
    g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    for (Drawable drawable : _drawables) drawable.draw(this, g2);
    g2.dispose();
  }
}
