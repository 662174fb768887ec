// Stand-in for the element base of the EJS control library: named properties, each a constant or bound to a variable of its group.
package org.colos.ejs.library.control;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Font;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class ControlElement {
  protected EjsControl _group;
  protected String _name;
  private final Map<String, String> _bindings = new LinkedHashMap<>();
  private final Map<String, String> _actions = new HashMap<>();
  private String _position;
  /** True while a value is applied from the program, so that a control does not take it for a user's change. */
  protected boolean _applying;

  /** The drawable or Swing object behind the element. */
  public abstract Object getObject();

  /** Applies one property: value is a constant (a String) or the current value of the bound variable. */
  protected abstract void apply(String property, Object value);

  /** Called once the element has its group and name. */
  protected void added() {}

  public Component getComponent() {
    return getObject() instanceof Component ? (Component) getObject() : null;
  }

  /** Adds a child's component, placed by its position where this one has a border layout. */
  protected void addChild(ControlElement child, String position) {
    Container container = (Container) getComponent();
    Object where = position == null ? null : Character.toUpperCase(position.charAt(0)) + position.substring(1).toLowerCase();
    container.add(child.getComponent(), container.getLayout() instanceof java.awt.BorderLayout ? where : null);
    container.validate();
  }

  public ControlElement setProperty(String property, String value) {
    switch (property) {
      case "position":
        _position = value;
        break;
      case "parent":
        _group.getElement(value).addChild(this, _position);
        break;
      case "dragaction":
      case "_ejs_SecondAction_":
        _actions.put(property, value);
        break;
      default:
        if (value.length() > 1 && value.startsWith("%") && value.endsWith("%")) {
          _bindings.remove(property);
          applyNow(property, _group.invoke(value.substring(1, value.length() - 1)));
        }
        else if (property.equals("variable") || _group.hasValue(value)) {
          _bindings.put(property, value);
          applyNow(property, _group.getObject(value));
        }
        else {
          _bindings.remove(property);
          applyNow(property, constant(value));
        }
    }
    return this;
  }

  private void applyNow(String property, Object value) {
    _applying = true;
    try { apply(property, value); }
    finally { _applying = false; }
  }

  /** Re-reads every bound property from the group's table. */
  void updateBindings() {
    for (Map.Entry<String, String> binding : _bindings.entrySet()) applyNow(binding.getKey(), _group.getObject(binding.getValue()));
  }

  /** What a control calls when the user changes its value. */
  protected void variableChanged(Object value) {
    String variable = _bindings.get("variable");
    if (variable != null) _group.variableChanged(variable, value, _actions.get("dragaction"), _actions.get("_ejs_SecondAction_"));
  }

  /** Surrounding double quotes dropped, TeX marks shown as their letters. */
  static String constant(String value) {
    if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) value = value.substring(1, value.length() - 1);
    return value.replace("\\theta", "\u03b8").replace("\\mu", "\u03bc").replace("\\Delta", "\u0394")
      .replace("\\lamda", "\u03bb").replace("$", "");
  }

  protected static double toDouble(Object value) {
    return value instanceof Number ? ((Number) value).doubleValue() : Double.parseDouble(value.toString().trim());
  }

  protected static boolean toBoolean(Object value) {
    return value instanceof Boolean ? (Boolean) value : Boolean.parseBoolean(value.toString().trim());
  }

  /** A Color, a name (any case) or "r,g,b". */
  protected static Color toColor(Object value) {
    if (value instanceof Color) return (Color) value;
    String text = value.toString().trim();
    switch (text.toUpperCase()) {
      case "BLACK": return Color.BLACK;
      case "WHITE": return Color.WHITE;
      case "GREEN": return Color.GREEN;
      case "LIGHTGRAY": return Color.LIGHT_GRAY;
      case "DARKGRAY": return Color.DARK_GRAY;
      default:
        int[] rgb = toInts(text);
        return new Color(rgb[0], rgb[1], rgb[2]);
    }
  }

  /** "Family,STYLE,size". */
  protected static Font toFont(Object value) {
    String[] parts = value.toString().split(",");
    String style = parts[1].trim().toUpperCase();
    int code = (style.contains("BOLD") ? Font.BOLD : 0) | (style.contains("ITALIC") ? Font.ITALIC : 0);
    return new Font(parts[0].trim(), code, Integer.parseInt(parts[2].trim()));
  }

  /** Whole numbers separated by commas, as in "550,631". */
  protected static int[] toInts(Object value) {
    String[] parts = value.toString().split(",");
    int[] numbers = new int[parts.length];
    for (int i = 0; i < parts.length; i++) numbers[i] = Integer.parseInt(parts[i].trim());
    return numbers;
  }
}
