/*
 * Drives each slider and check box of the view the model builds, always through invokeAndWait so
 * that the change and its actions finish on the event thread before the assertions read model
 * fields. JUnit makes a fresh instance per test, so each test gets its own model, and its frame is
 * disposed afterwards. The checks follow a control's value into its model variable, then into the
 * derived arrays (wave segments, grating bars, intensity curves, colour map), and back out to
 * colours and read-out texts. The last test shows that with simulation updates off, a slider still
 * sets its variable but runs no action.
 */
package users.gallis.TwoColorMultipleSlitDiffraction_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;

import javax.swing.JCheckBox;
import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/** Each control moved as a user would, on the event thread, through the view the model builds. */
class ControlsTest {
  private final TwoColorMultipleSlitDiffraction model = new TwoColorMultipleSlitDiffraction(new String[0]);
  private final TwoColorMultipleSlitDiffractionView view = model._view;

  @AfterEach
  void close() { ((JFrame) view.Frame).dispose(); }

  private static void slide(JSlider slider, int position) throws Exception {
    SwingUtilities.invokeAndWait(() -> slider.setValue(position));
  }

  private static void click(JCheckBox box) throws Exception {
    SwingUtilities.invokeAndWait(box::doClick);
  }

  @Test
  void lambda1SliderRecomputesWaveCurveAndColours() throws Exception {
    slide(view.lmbda, view.lmbda.getMaximum() * 3 / 5); // 0.6
    assertEquals(0.6, model.lambda, 1e-9);
    // The first wave starts at -0.5 and spans two wavelengths scaled by 0.4, so segment 39 ends at
    // -0.5 + 2 × 0.6 × 0.4 = -0.02.
    assertEquals(-0.5 + 2 * 0.6 * 0.4, model.xw1[39] + model.dxw1[39], 1e-9);
    assertEquals(model.intensity(model.xp1[100], 2, 0.6), model.yp1[100], 1e-12);
    Color orange = new Color(255, 176, 0);
    assertEquals(orange, model.lambda_color);
    assertEquals(orange, view.lmbda.getBackground());
    assertEquals(orange, view.l1_label.getForeground());
    assertEquals(orange, view.pattern1.getColor());
    assertEquals(orange, view.waver1.getColor());
    assertEquals("0.600 \u03bcm", view.LAMBDA1_DISPLAY.getText());
    // The difference read-out is 0.6 - 0.4, with λ2 still at its default 0.4.
    assertEquals("0.200 \u03bcm", view.Dlambda_display.getText());
    assertEquals(new Color(211, 87, 127), model.color_map[0]); // both intensities 1 at angle 0
  }

  @Test
  void lambda2SliderRecomputesItsWaveAndCurve() throws Exception {
    slide(view.lmda2, view.lmda2.getMaximum()); // 0.8
    assertEquals(0.8, model.lambda2, 1e-9);
    // The second wave starts at +0.5, so it ends at 0.5 + 2 × 0.8 × 0.4 = 1.14.
    assertEquals(0.5 + 2 * 0.8 * 0.4, model.xw2[39] + model.dxw2[39], 1e-9);
    assertEquals(model.intensity(model.xp1[100], 2, 0.8), model.yp2[100], 1e-12);
    assertEquals(Color.RED, view.waver2.getColor());
    assertEquals(Color.RED, view.pattern2.getColor());
    assertEquals("0.800 \u03bcm", view.LAMBDA2_DISPLAY.getText());
  }

  @Test
  void dSliderMovesTheBarsAndBothCurves() throws Exception {
    slide(view.d, view.d.getMaximum()); // 2.5
    assertEquals(2.5, model.d, 1e-9);
    // With 2 slits the single middle bar is centred; its width is 2.5 × (1 - 0.2) × 0.4 = 0.8,
    // which puts its left edge at -0.4.
    assertEquals(-0.4, model.xg[1], 1e-9);
    assertEquals(model.intensity(model.xp1[100], 2, model.lambda2), model.yp2[100], 1e-12);
    assertEquals("2.50 \u03bcm", view.DVAL.getText());
  }

  @Test
  void aOverDSliderWidensTheSlits() throws Exception {
    slide(view.a_o_d, view.a_o_d.getMaximum() / 2);
    assertEquals(0.5, model.a_over_d, 1e-9);
    // The middle bar's width is d × (1 - a/d) × 0.4, here 1.5 × 0.5 × 0.4 = 0.3.
    assertEquals(1.5 * 0.5 * 0.4, model.dxg[1], 1e-9);
    assertEquals(model.intensity(model.xp1[100], 2, model.lambda), model.yp1[100], 1e-12);
    assertEquals("0.5", view.AVAL.getText());
  }

  @Test
  void nSliderTakesWholeNumbersAndParksUnusedBars() throws Exception {
    // Slider positions are whole numbers mapped to slits as 2 + position, so the top position 23
    // gives 25 slits.
    for (int position = 0; position <= view.N.getMaximum(); position++) {
      slide(view.N, position);
      assertEquals(2 + position, model.N_slits);
      assertEquals(String.valueOf(model.N_slits), view.NVAL.getText());
    }
    assertEquals(25, model.N_slits);
    slide(view.N, 8);
    assertEquals(10, model.N_slits);
    // With 10 slits, the bars up to index 9 are placed and index 10 onward is parked at x = -100.
    assertTrue(model.xg[9] > -100);
    assertEquals(-100, model.xg[10]);
    assertEquals(model.intensity(model.xp1[100], 10, model.lambda), model.yp1[100], 1e-12);
  }

  @Test
  void curveBoxesShowAndHideTheirCurves() throws Exception {
    // The boxes start with both wavelength curves shown and the combined curve hidden; each click
    // flips one flag and that curve's visibility.
    click(view.plot_l1);
    assertFalse(model.plot1);
    assertFalse(view.pattern1.isVisible());
    click(view.plot_l2);
    assertFalse(view.pattern2.isVisible());
    click(view.plot_c);
    assertTrue(model.plotc);
    assertTrue(view.combo.isVisible());
    click(view.plot_l1);
    assertTrue(view.pattern1.isVisible());
  }

  @Test
  void colourPatternBoxTurnsTheStripGrey() throws Exception {
    // Turning the colour pattern off makes every map entry grey, with equal red, green and blue,
    // matching the strip's own colour; a second click brings colour back.
    click(view.plot_c2);
    assertFalse(model.color_pattern);
    for (Object entry : model.color_map) {
      Color c = (Color) entry;
      assertTrue(c.getRed() == c.getGreen() && c.getGreen() == c.getBlue());
    }
    assertEquals(view.diffraction_pattern.colorOf(0), model.color_map[0]);
    click(view.plot_c2);
    assertEquals(new Color(122, 0, 254), model.color_map[0]);
  }

  @Test
  void noActionRunsWhileSimulationUpdatesAreOff() throws Exception {
    // With updates off, the slider still writes its variable, but neither the colour action nor
    // the update that derives Dlambda runs.
    view.setUpdateSimulation(false);
    slide(view.lmbda, view.lmbda.getMaximum());
    assertEquals(0.8, model.lambda, 1e-9); // the value is read
    assertEquals(new Color(75, 0, 255), model.lambda_color); // but no action ran
    // 0.02217 is the default 0.42217 - 0.4, left unchanged.
    assertEquals(0.02217, model.Dlambda, 1e-12);
  }
}
