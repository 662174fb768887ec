// Stand-in for the OSP OSPRuntime: the tool flags, the launcher mode and the look and feel.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  public static boolean loadTranslatorTool = true;
  public static boolean loadExportTool = true;
  private static boolean _launcherMode = false;

  public static void setLauncherMode(boolean launcherMode) { _launcherMode = launcherMode; }

  public static boolean isLauncherMode() { return _launcherMode; }

  /** An installed look and feel by name (any case) or a class name; an unknown one keeps the current. */
  public static void setLookAndFeel(boolean decorateWindows, String name) {
    String className = name;
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels())
      if (info.getName().equalsIgnoreCase(name)) className = info.getClassName();
    try {
      UIManager.setLookAndFeel(className);
    } catch (Exception exc) {
      System.err.println("Look and feel not found: " + name + ". The default is kept.");
      return;
    }
    JFrame.setDefaultLookAndFeelDecorated(decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated(decorateWindows);
  }
}
