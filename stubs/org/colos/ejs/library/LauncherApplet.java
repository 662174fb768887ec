// Stand-in for the EJS library's LauncherApplet: the applet base that hosts a model.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

public class LauncherApplet extends javax.swing.JApplet {
  public Model _model = null;
  public Simulation _simulation = null;
  public View _view = null;

  /** The Frame that holds the applet, or null. */
  public Frame getParentFrame() {
    Container c = getParent();
    while (c != null && !(c instanceof Frame)) c = c.getParent();
    return (Frame) c;
  }

  /** Puts the content panel of the model's window into the applet, so that window never shows on its own. */
  public void captureWindow(Model model, String name) {
    getContentPane().add(model._getView().getComponent(name), BorderLayout.CENTER);
    validate();
  }
}
