// Stand-in for the EJS library's Plot2DWrapper: a grid z[nx][ny] over minimumX..maximumX x minimumY..maximumY, each cell coloured from a palette by its z.
package org.colos.ejs.library.control.drawables;

import java.awt.Color;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;

/**
 * Each cell is filled as a plain rectangle here, whereas the EJS library's wrapper hands the grid
 * to an Open Source Physics 2D plot chosen by its type.
 */
public class Plot2DWrapper implements DrawingPanel2D.Drawable {
  private double[][] _z;
  private double _xmin, _xmax, _ymin, _ymax, _zmin, _zmax = 1;
  private int _levels = 1;
  private Object[] _palette = { Color.GRAY };
  private Color _floor = Color.BLACK, _ceiling = Color.BLACK;

  public void setZ(double[][] z) { _z = z; }
  public void setXMin(double x) { _xmin = x; }
  public void setXMax(double x) { _xmax = x; }
  public void setYMin(double y) { _ymin = y; }
  public void setYMax(double y) { _ymax = y; }
  public void setZMin(double z) { _zmin = z; }
  public void setZMax(double z) { _zmax = z; }
  public void setLevels(int levels) { _levels = levels; }
  public void setPalette(Object[] colors) { _palette = colors; }
  public void setFloorColor(Color color) { _floor = color; }
  public void setCeilingColor(Color color) { _ceiling = color; }

  /** Under minimumZ the floor colour, over maximumZ the ceiling colour, else the palette entry of its level. */
  public Color colorOf(double z) {
    if (z < _zmin) return _floor;
    if (z > _zmax) return _ceiling;
    int level = (int) ((z - _zmin) / (_zmax - _zmin) * _levels);
    return (Color) _palette[Math.min(level, _palette.length - 1)];
  }

  @Override
  public void draw(DrawingPanel2D panel, Graphics2D g) {
    if (_z == null) return;
    int nx = _z.length, ny = _z[0].length;
    for (int i = 0; i < nx; i++) {
      int x0 = (int) Math.round(panel.xToPix(_xmin + i * (_xmax - _xmin) / nx));
      int x1 = (int) Math.round(panel.xToPix(_xmin + (i + 1) * (_xmax - _xmin) / nx));
      for (int j = 0; j < ny; j++) {
        int y0 = (int) Math.round(panel.yToPix(_ymin + (j + 1) * (_ymax - _ymin) / ny));
        int y1 = (int) Math.round(panel.yToPix(_ymin + j * (_ymax - _ymin) / ny));
        g.setColor(colorOf(_z[i][j]));
        g.fillRect(x0, y0, Math.max(1, x1 - x0), y1 - y0);
      }
    }
  }
}
