// Stand-in for the EJS library's View interface: what the simulation and the model call on a view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  void reset();
  void update();
  /** Disposes the view's own windows. */
  void onExit();
  /** The element's component; for a window, its content panel. */
  Component getComponent(String name);
}
