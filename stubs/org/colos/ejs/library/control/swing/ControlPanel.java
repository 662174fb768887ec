// Stand-in for the EJS library's panel element: a JPanel with a border, box or grid layout and an optional border.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.border.Border;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel _panel = new JPanel(new BorderLayout());
  private int[] _margins;
  private String _borderType, _borderTitle = "";
  private Color _borderColor = Color.BLACK;

  @Override
  public Object getObject() { return _panel; }

  @Override
  protected void apply(String property, Object value) {
    switch (property) {
      case "layout": _panel.setLayout(layout(value.toString())); break;
      case "background": _panel.setBackground(toColor(value)); break;
      case "foreground": _panel.setForeground(toColor(value)); break;
      case "border": _margins = toInts(value); break;
      case "borderType": _borderType = value.toString(); break;
      case "borderColor": _borderColor = toColor(value); break;
      case "borderTitle": _borderTitle = value.toString(); break;
      default: return;
    }
    if (property.startsWith("border")) _panel.setBorder(border());
  }

  /** "border", "vbox" (any case) or "GRID:rows,columns,hgap,vgap". */
  private java.awt.LayoutManager layout(String name) {
    if (name.equalsIgnoreCase("vbox")) return new BoxLayout(_panel, BoxLayout.Y_AXIS);
    if (name.toUpperCase().startsWith("GRID:")) {
      int[] grid = toInts(name.substring(5));
      return new GridLayout(grid[0], grid[1], grid[2], grid[3]);
    }
    // Other layout names, such as flow or hbox ones, fall back to a border layout here, unlike
    // EJS, which builds the layout named.
    return new BorderLayout();
  }

  /** The rounded line or titled border around the empty margins. */
  private Border border() {
    Border margins = _margins == null ? null : BorderFactory.createEmptyBorder(_margins[0], _margins[1], _margins[2], _margins[3]);
    if (_borderType == null) return margins;
    Border line = BorderFactory.createLineBorder(_borderColor, 1, true);
    if (_borderType.equals("ROUNDED_TITLED")) line = BorderFactory.createTitledBorder(line, _borderTitle);
    return margins == null ? line : BorderFactory.createCompoundBorder(line, margins);
  }
}
