// Stand-in for a launcher program that embeds the model: it shows the pane that getModelPane returns in a frame of its own.
package launcher;

import javax.swing.JFrame;

import users.gallis.TwoColorMultipleSlitDiffraction_pkg.TwoColorMultipleSlitDiffraction;

public class ModelPaneLauncher {
  public static void main(String[] args) {
    JFrame frame = new JFrame("Launcher: Multiple Slit Diffraction");
    frame.setContentPane(TwoColorMultipleSlitDiffraction.getModelPane(args, frame));
    frame.setSize(550, 631);
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.setVisible(true);
  }
}
