// Stand-in for the EJS library's frame element: a JFrame with a content panel, or the content panel alone inside a frame that someone else owns.
package org.colos.ejs.library.control.swing;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

import org.colos.ejs.library.control.EjsControl;
import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {
  private final JPanel _content = new JPanel(new BorderLayout());
  private Frame _frame;
  /** Null when the frame is someone else's: its title, size and visibility are theirs. */
  private JFrame _own;

  @Override
  protected void added() {
    _frame = _group.getReplacementFrame(_name);
    if (_frame != null) return;
    _frame = _own = new JFrame();
    _own.setContentPane(_content);
    _own.setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
  }

  @Override
  public Object getObject() { return _frame; }

  @Override
  public java.awt.Component getComponent() { return _content; }

  @Override
  protected void apply(String property, Object value) {
    if (property.equals("background")) _content.setBackground(toColor(value));
    if (_own == null) return;
    switch (property) {
      case "title": _own.setTitle(value.toString()); break;
      case "size": int[] size = toInts(value); _own.setSize(size[0], size[1]); break;
      case "resizable": _own.setResizable(toBoolean(value)); break;
      case "visible": setVisible(toBoolean(value)); break;
      case "exit":
        // Closing ends the program, except under a launcher, which keeps the JVM
        if (toBoolean(value) && !OSPRuntime.isLauncherMode()) _own.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        break;
      default: // layout (border), waitForReset: nothing to do
    }
  }

  /** A window whose content panel an applet has taken is never shown on its own. */
  @Override
  protected void show(boolean visible) {
    if (visible && SwingUtilities.getRootPane(_content) != _own.getRootPane()) return;
    int screen = EjsControl.getDefaultScreen();
    if (visible && screen > 0) {
      GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment().getScreenDevices();
      if (screen < screens.length) _own.setLocation(screens[screen].getDefaultConfiguration().getBounds().getLocation());
    }
    _own.setVisible(visible);
  }

  @Override
  public void dispose() { if (_own != null) _own.dispose(); }
}
