// Stand-in for the EJS library's EjsControl: the table of named values, the elements bound to it, and the actions they run.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

public class EjsControl {
  private static int _defaultScreen = 0;
  private final Simulation _simulation;
  private final String _replaceName;
  private final Frame _replaceFrame;
  private final Map<String, Object> _values = new HashMap<>();
  private final Map<String, Object> _targets = new HashMap<>();
  private final Map<String, ControlElement> _elements = new LinkedHashMap<>();
  private final Set<String> _listened = new HashSet<>();
  private boolean _updateSimulation = true;
  private URL _userCodebase;

  /** With a name and a frame, the window element of that name uses that frame. */
  public EjsControl(Simulation simulation, String name, Frame frame) {
    _simulation = simulation;
    _replaceName = name;
    _replaceFrame = frame;
  }

  public static void setDefaultScreen(int screen) { _defaultScreen = screen; }

  public static int getDefaultScreen() { return _defaultScreen; }

  /** The frame given to the constructor, if name is the name given with it. */
  public Frame getReplacementFrame(String name) {
    return _replaceFrame != null && name.equals(_replaceName) ? _replaceFrame : null;
  }

  public void addTarget(String name, Object target) { _targets.put(name, target); }

  public void setUpdateSimulation(boolean update) { _updateSimulation = update; }

  public void setUserCodebase(URL codebase) { _userCodebase = codebase; }

  public void addListener(String name) { _listened.add(name); }

  // Overridden by the generated view
  public void read(String name) {}
  public void propagateValues() {}
  public void blockVariable(String name) {}

  public void setValue(String name, Object value) { _values.put(name, value); }

  public Value getValue(String name) { return new Value(_values.get(name)); }

  public Object getObject(String name) { return _values.get(name); }

  public double getDouble(String name) { return ((Number) _values.get(name)).doubleValue(); }

  /** A double value is rounded to the nearest whole number. */
  public int getInt(String name) { return (int) Math.round(getDouble(name)); }

  public boolean getBoolean(String name) { return (Boolean) _values.get(name); }

  public String getString(String name) { return (String) _values.get(name); }

  boolean hasValue(String name) { return _values.containsKey(name); }

  public ControlElement addElement(ControlElement element, String name) {
    element._group = this;
    element._name = name;
    _elements.put(name, element);
    element.added();
    return element;
  }

  public ControlElement getElement(String name) { return _elements.get(name); }

  public ControlElement getConfigurableElement(String name) { return _elements.get(name); }

  public Component getComponent(String name) { return _elements.get(name).getComponent(); }

  public void initialize() { update(); }

  public void reset() { update(); }

  /** Model to table, every element re-reads its bound properties, repaint. */
  public void update() {
    propagateValues();
    for (ControlElement element : _elements.values()) {
      element.updateBindings();
      if (element.getComponent() != null) element.getComponent().repaint();
    }
  }

  public void onExit() {
    for (ControlElement element : _elements.values())
      if (element instanceof ControlWindow) ((ControlWindow) element).dispose();
  }

  /** A user's change: the table and the model take it, then, while updates are on, the element's actions run. */
  void variableChanged(String variable, Object value, String... actions) {
    if (_simulation.isEnded()) return;
    blockVariable(variable);
    _values.put(variable, value);
    if (_listened.contains(variable)) read(variable);
    if (!_updateSimulation) return;
    for (String action : actions) if (action != null) invoke(action);
  }

  /** Calls "target.method()" on a target given to addTarget, or "method()" on the simulation. */
  Object invoke(String call) {
    int dot = call.indexOf('.');
    Object target = dot < 0 ? _simulation : _targets.get(call.substring(0, dot));
    try {
      Method method = target.getClass().getMethod(call.substring(dot + 1, call.indexOf('(')).trim());
      return method.invoke(target);
    } catch (InvocationTargetException exc) {
      throw new RuntimeException(exc.getCause());
    } catch (ReflectiveOperationException exc) {
      throw new IllegalArgumentException("Cannot call " + call, exc);
    }
  }

  /** A right-click menu on each drawing panel, one entry per description page, opening it. */
  public void addElementsMenuEntries() {
    for (ControlElement element : _elements.values()) {
      if (!(element.getObject() instanceof DrawingPanel2D)) continue;
      element.getComponent().addMouseListener(new MouseAdapter() {
        @Override public void mousePressed(MouseEvent evt) { popup(evt); }
        @Override public void mouseReleased(MouseEvent evt) { popup(evt); }
        private void popup(MouseEvent evt) {
          if (!evt.isPopupTrigger()) return;
          JTabbedPane pages = _simulation.getDescriptionPanel();
          JPopupMenu menu = new JPopupMenu();
          for (int i = 0; i < pages.getTabCount(); i++) {
            final int index = i;
            JMenuItem item = new JMenuItem(pages.getTitleAt(i));
            item.addActionListener(action -> _simulation.showDescription(index));
            menu.add(item);
          }
          menu.show(evt.getComponent(), evt.getX(), evt.getY());
        }
      });
    }
  }
}
