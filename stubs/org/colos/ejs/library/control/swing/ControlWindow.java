// Stand-in for the EJS library's window element base: windows stay hidden while setKeepHidden(true) holds.
package org.colos.ejs.library.control.swing;

import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.control.ControlElement;

public abstract class ControlWindow extends ControlElement {
  private static boolean _keepHidden = false;
  private static final List<ControlWindow> _waiting = new ArrayList<>();

  /** While true, a window asked to show waits until it is set false again. */
  public static void setKeepHidden(boolean keepHidden) {
    _keepHidden = keepHidden;
    if (keepHidden) return;
    List<ControlWindow> waiting = new ArrayList<>(_waiting);
    _waiting.clear();
    for (ControlWindow window : waiting) window.show(true);
  }

  protected void setVisible(boolean visible) {
    _waiting.remove(this);
    if (visible && _keepHidden) _waiting.add(this);
    else show(visible);
  }

  protected abstract void show(boolean visible);

  public abstract void dispose();
}
