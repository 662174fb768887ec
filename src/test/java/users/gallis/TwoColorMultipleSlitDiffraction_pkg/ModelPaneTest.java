/*
 * Covers three ways the model is started other than a plain start. getModelPane hands a launcher
 * the simulation as a component to place in the launcher's own frame. The look-and-feel and
 * window-decoration flags are passed to _common_initialization. In launcher mode, closing the
 * window only disposes it. find walks a container's tree depth first and collects every component
 * of a given type in that order. The look and feel, the decoration default and launcher mode are
 * JVM-wide, so each test restores them in a finally block.
 */
package users.gallis.TwoColorMultipleSlitDiffraction_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.colos.ejs.library.control.swing.JSliderDouble;
import org.junit.jupiter.api.Test;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.drawing2d.DrawingPanel2D;

class ModelPaneTest {

  private static <T> List<T> find(Container container, Class<T> type, List<T> found) {
    for (Component child : container.getComponents()) {
      if (type.isInstance(child)) found.add(type.cast(child));
      // Matches are searched too, so components nested inside a match are also found.
      if (child instanceof Container) find((Container) child, type, found);
    }
    return found;
  }

  @Test
  void modelPaneHoldsTheSimulationAndItsSlidersDriveIt() throws Exception {
    JFrame launcher = new JFrame();
    JComponent pane = TwoColorMultipleSlitDiffraction.getModelPane(new String[0], launcher);
    launcher.setContentPane(pane);
    launcher.setSize(550, 631);
    launcher.setVisible(true);
    try {
      // Only the launcher frame may be showing; the model's own window does not open.
      for (Frame frame : Frame.getFrames()) if (frame.isShowing()) assertSame(launcher, frame);
      assertEquals(1, find(pane, DrawingPanel2D.class, new ArrayList<>()).size());
      // The first slider and the first text field found depth first are the λ1 slider and its
      // read-out.
      JSliderDouble lambda1 = find(pane, JSliderDouble.class, new ArrayList<>()).get(0);
      JTextField readOut = find(pane, JTextField.class, new ArrayList<>()).get(0);
      assertEquals("0.422 \u03bcm", readOut.getText());
      SwingUtilities.invokeAndWait(() -> lambda1.setValue(lambda1.getMaximum()));
      assertEquals("0.800 \u03bcm", readOut.getText());
    } finally {
      launcher.dispose();
    }
  }

  @Test
  void lookAndFeelFlagSetsAnInstalledOneAndAnUnknownKeepsIt() throws Exception {
    try {
      // The short lower-case name selects the installed Nimbus look, and the no-decoration flag
      // turns default decoration off.
      TwoColorMultipleSlitDiffraction._common_initialization(new String[] { "-_doNotDecorateWindows", "-_lookAndFeel", "nimbus" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      assertFalse(JFrame.isDefaultLookAndFeelDecorated());
      // An unknown name leaves Nimbus in place; a full class name is accepted as well, and without
      // the flag decoration is turned back on.
      TwoColorMultipleSlitDiffraction._common_initialization(new String[] { "-_lookAndFeel", "No such look" });
      assertEquals("Nimbus", UIManager.getLookAndFeel().getName());
      TwoColorMultipleSlitDiffraction._common_initialization(new String[] { "-_lookAndFeel", MetalLookAndFeel.class.getName() });
      assertEquals("Metal", UIManager.getLookAndFeel().getName());
      assertTrue(JFrame.isDefaultLookAndFeelDecorated());
    } finally {
      UIManager.setLookAndFeel(new MetalLookAndFeel());
      JFrame.setDefaultLookAndFeelDecorated(false);
    }
  }

  @Test
  void inLauncherModeClosingTheWindowOnlyDisposesIt() {
    // The property is set before initialization and construction, so the frame gets the launcher's
    // close behaviour.
    System.setProperty("org.osp.launcher", "true");
    try {
      TwoColorMultipleSlitDiffraction._common_initialization(new String[0]);
      JFrame frame = (JFrame) new TwoColorMultipleSlitDiffraction(new String[0])._view.Frame;
      frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)); // would end this JVM outside launcher mode
      assertFalse(frame.isDisplayable());
    } finally {
      System.clearProperty("org.osp.launcher");
      OSPRuntime.setLauncherMode(false);
    }
  }
}
