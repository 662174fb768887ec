/*
 * Builds the model after _common_initialization and checks its description pages. Two tabs load
 * from HTML. A title with no registered page info is left out when the panel is rebuilt. A right
 * click on the drawing panel opens a two-item popup, and its second item shows the panel at the
 * second tab. onExit in the finally block disposes the windows.
 */
package users.gallis.TwoColorMultipleSlitDiffraction_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.MouseEvent;

import javax.swing.JEditorPane;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.MenuSelectionManager;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class DescriptionPagesTest {

  @Test
  void bothPagesLoadAndOpenFromTheDrawingPanelMenu() throws Exception {
    String[] args = {};
    TwoColorMultipleSlitDiffraction._common_initialization(args);
    TwoColorMultipleSlitDiffraction model = new TwoColorMultipleSlitDiffraction(args);
    TwoColorMultipleSlitDiffractionSimulation simulation = model._simulation;
    try {
      JTabbedPane pages = simulation.getDescriptionPanel();
      assertEquals(2, pages.getTabCount());
      assertEquals("Multiple Slit Diffraction", pages.getTitleAt(0));
      assertEquals("Activities", pages.getTitleAt(1));
      String activities = ((JEditorPane) ((JScrollPane) pages.getComponentAt(1)).getViewport().getView()).getText();
      assertTrue(activities.contains("Raise N from 2 to 25"));

      // This title has no page info, so recreateDescriptionPanel skips it and the tab count stays
      // at 2.
      simulation.addDescriptionPage("Never registered", 100, 100, true);
      simulation.recreateDescriptionPanel();
      assertEquals(2, simulation.getDescriptionPanel().getTabCount());

      SwingUtilities.invokeAndWait(() -> {
        // A button-3 press flagged as a popup trigger opens the panel's menu, which then heads the
        // menu selection path.
        model._view.DrawingPanel.dispatchEvent(new MouseEvent(model._view.DrawingPanel, MouseEvent.MOUSE_PRESSED,
            System.currentTimeMillis(), 0, 20, 20, 1, true, MouseEvent.BUTTON3));
        JPopupMenu menu = (JPopupMenu) MenuSelectionManager.defaultManager().getSelectedPath()[0];
        assertEquals(2, menu.getComponentCount());
        ((JMenuItem) menu.getComponent(1)).doClick();
      });
      assertEquals(1, simulation.getDescriptionPanel().getSelectedIndex());
      assertTrue(simulation.getDescriptionPanel().isShowing());
    } finally {
      simulation.onExit();
    }
  }
}
