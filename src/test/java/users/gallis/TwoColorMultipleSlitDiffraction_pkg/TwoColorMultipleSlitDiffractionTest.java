/*
 * Tests the model's computations directly. The first test starts the model as a program and checks
 * the window, the default curves, colours, read-outs and check boxes. The others use a model from
 * the six-argument constructor with nulls, dispose its frame at once, and call intensity, the
 * colour scales, gratings and the wave builders themselves. The last two cover locale fallback for
 * registered HTML pages, and how disabling the page named Cons Page stops Dlambda from being
 * derived until the next reset.
 */
package users.gallis.TwoColorMultipleSlitDiffraction_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.Color;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.swing.JFrame;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.jupiter.api.Test;

class TwoColorMultipleSlitDiffractionTest {

  @Test
  void startShowsTheWindowWithCurvesColoursAndReadOuts() {
    String[] args = {};
    // Returns true for an empty argument list.
    assertTrue(TwoColorMultipleSlitDiffraction._common_initialization(args));
    TwoColorMultipleSlitDiffraction model = new TwoColorMultipleSlitDiffraction(args);
    TwoColorMultipleSlitDiffractionView view = model._view;
    JFrame frame = (JFrame) view.Frame;
    try {
      assertTrue(frame.isShowing());
      assertEquals("Multiple Slit Diffraction", frame.getTitle());
      assertEquals(550, frame.getWidth());
      assertEquals(631, frame.getHeight());
      // Every curve is normalised to 1 at this sample.
      assertEquals(1.0, model.yp1[350], 1e-12); // angle 0
      assertEquals(new Color(75, 0, 255), model.lambda_color);
      assertNotEquals(Color.GRAY, model.color_map[0]);
      assertEquals("0.422 \u03bcm", view.LAMBDA1_DISPLAY.getText());
      assertEquals("0.400 \u03bcm", view.LAMBDA2_DISPLAY.getText());
      assertEquals("0.022 \u03bcm", view.Dlambda_display.getText());
      assertEquals("1.50 \u03bcm", view.DVAL.getText());
      assertEquals("0.2", view.AVAL.getText());
      assertEquals("2", view.NVAL.getText());
      assertEquals("\u03bb1  (.4 to .7 \u03bcm)", view.l1_label.getText());
      assertTrue(view.pattern1.isVisible() && view.pattern2.isVisible() && !view.combo.isVisible());
      assertTrue(view.plot_l1.isSelected() && !view.plot_c.isSelected() && view.plot_c2.isSelected());
    } finally {
      frame.dispose();
    }
  }

  private static TwoColorMultipleSlitDiffraction model() {
    TwoColorMultipleSlitDiffraction model = new TwoColorMultipleSlitDiffraction(null, null, null, null, null, false);
    ((JFrame) model._view.Frame).dispose();
    return model;
  }

  @Test
  void intensityPeaksAtZeroAndVanishesWhereTheSumCancels() {
    TwoColorMultipleSlitDiffraction model = model();
    // n takes only 2 and 25, the two ends of the slider range.
    for (int n = 2; n <= 25; n += 23) assertEquals(1.0, model.intensity(0, n, 0.5), 1e-12);
    // N slits: zero where d sin(angle) = lam/N, principal maximum where d sin(angle) = lam, there
    // lowered by the slit factor (sin(gamma)/gamma)^2 with gamma = pi a/d
    double slitFactor = Math.pow(Math.sin(Math.PI * 0.2) / (Math.PI * 0.2), 2);
    for (int n = 2; n <= 3; n++) {
      // With the defaults d = 1.5 and a/d = 0.2, for n = 2 the first zero is at sin = 0.42217 / 3
      // ≈ 0.1407. The principal maximum is at sin ≈ 0.2814, where the factor (sin 0.2π / 0.2π)² ≈
      // 0.875.
      assertEquals(0.0, model.intensity(Math.asin(0.42217 / 1.5 / n), n, 0.42217), 1e-12);
      assertEquals(slitFactor, model.intensity(Math.asin(0.42217 / 1.5), n, 0.42217), 1e-12);
    }
    assertTrue(model.intensity(0.1, 2, 0.42217) < 1);
  }

  @Test
  void colourScalesGiveTheWavelengthColours() {
    TwoColorMultipleSlitDiffraction model = model();
    model.lambda = 0.6;
    model.lambda2 = 0.7;
    model.plotter_both();
    // plotter_both sets all three colours from the current wavelengths: 0.6 µm gives orange and
    // 0.7 µm gives red.
    assertEquals(new Color(255, 176, 0), model.lambda_color);
    assertEquals(new Color(255, 0, 0), model.lambda2_color);
    assertEquals(new Color(254, 87, 0), model.lambdac_color);
    // Full blue at 0.45 µm, no green at 0.42 µm.
    assertEquals(1.0, model.blue_scale(0.45), 1e-12);
    assertEquals(0.0, model.green_scale(0.42), 1e-12);
  }

  @Test
  void gratingsLeaveNEqualSlitsAndParkTheUnusedBars() {
    TwoColorMultipleSlitDiffraction model = model();
    // With the defaults N = 2, d = 1.5, a/d = 0.2 and gscale 0.4, a slit is 0.2 × 1.5 × 0.4 = 0.12
    // wide. The middle bar is 1.5 × 0.8 × 0.4 = 0.48 wide, from -0.24 to 0.24. The outer edges sit
    // at ±(0.24 + 0.12) = ±0.36, and bar 2 is parked at -100.
    assertEquals(-0.24, model.xg[1], 1e-12);
    assertEquals(0.48, model.dxg[1], 1e-12);
    assertEquals(-0.36, model.xg[0], 1e-12);
    assertEquals(0.36, model.xg[model.ng - 1], 1e-12);
    assertEquals(-100, model.xg[2]);
    for (int n : new int[] { 5, 25 }) {
      model.N_slits = n;
      model.gratings();
      // Each gap is one slit wide: from the left edge xg[0] to bar 1, between neighbouring bars,
      // and from the last used bar to the right edge at index ng - 1.
      double slit = model.a_over_d * model.d * model.gscale;
      assertEquals(slit, model.xg[1] - model.xg[0], 1e-12);
      for (int i = 1; i < n - 1; i++) assertEquals(slit, model.xg[i + 1] - model.xg[i] - model.dxg[i], 1e-12);
      assertEquals(slit, model.xg[model.ng - 1] - model.xg[n - 1] - model.dxg[n - 1], 1e-12);
      assertEquals(-model.xg[0], model.xg[model.ng - 1], 1e-12); // centred
      // Bars past the last used one have zero width; with 25 slits, every bar is used.
      if (n < 25) assertEquals(0, model.dxg[n]);
    }
  }

  @Test
  void wavesSpanTwoScaledWavelengthsFromTheirOffsets() {
    TwoColorMultipleSlitDiffraction model = model();
    model.lambda = 0.7;
    model.wavers1();
    model.wavers2();
    // xw1 runs from -0.5 to -0.5 + 2 × 0.7 × 0.4 = 0.06. xw2 runs from 0.5 to 0.82, with λ2 at
    // 0.4. Consecutive segments join, as yw[1] = yw[0] + dyw[0] shows.
    assertEquals(-0.5, model.xw1[0], 1e-12);
    assertEquals(-0.5 + 2 * 0.7 * 0.4, model.xw1[39] + model.dxw1[39], 1e-12);
    assertEquals(0.5 + 2 * 0.4 * 0.4, model.xw2[39] + model.dxw2[39], 1e-12);
    assertEquals(model.yw[1], model.yw[0] + model.dyw[0], 1e-12);
  }

  @Test
  void pageInfoFallsBackToTheDefaultLocale() {
    // Spanish finds its own page, French falls back to the _default_ entry, and an unregistered
    // title gives null.
    TwoColorMultipleSlitDiffraction._addHtmlPageInfo("Test page", "_default_", "Default", "/default.html");
    TwoColorMultipleSlitDiffraction._addHtmlPageInfo("Test page", "es", "Spanish", "/es.html");
    TwoColorMultipleSlitDiffraction._addHtmlPageInfo("Test page", "not a locale", "Dropped", "/x.html");
    assertEquals("Spanish", TwoColorMultipleSlitDiffraction._getHtmlPageClassInfo("Test page", LocaleItem.getLocaleItem("es")).getTitle());
    assertEquals("Default", TwoColorMultipleSlitDiffraction._getHtmlPageClassInfo("Test page", LocaleItem.getLocaleItem("fr")).getTitle());
    assertNull(TwoColorMultipleSlitDiffraction._getHtmlPageClassInfo("Never registered", LocaleItem.getLocaleItem("es")));
  }

  @Test
  void aDisabledPageIsSkippedUntilTheNextReset() {
    TwoColorMultipleSlitDiffraction model = model();
    // With Cons Page disabled, updates skip it, so Dlambda keeps 0.02217 instead of 0.5 - 0.4.
    model._setPageEnabled("Cons Page", false);
    model.lambda = 0.5;
    model._simulation.updateAfterModelAction();
    assertEquals(0.02217, model.Dlambda, 1e-12);
    // _reset re-enables the page, so the next update gives 0.5 - 0.4 = 0.1.
    model._reset();
    model.lambda = 0.5;
    model._simulation.updateAfterModelAction();
    assertEquals(0.1, model.Dlambda, 1e-12);

    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream();
    // System.out is swapped to capture the message about an unknown page name, and put back in
    // finally so later output is not lost.
    System.setOut(new PrintStream(printed));
    try {
      model._setPageEnabled("No such page", false);
    } finally {
      System.setOut(out);
    }
    assertTrue(printed.toString().contains("Page not found: No such page"));
    // The unknown name changed nothing: Cons Page still runs, giving 0.6 - 0.4.
    model.lambda = 0.6;
    model._simulation.updateAfterModelAction();
    assertEquals(0.2, model.Dlambda, 1e-12);
  }
}
