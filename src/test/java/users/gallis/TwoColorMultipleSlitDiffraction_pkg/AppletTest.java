/*
 * Runs the applet the way a browser page would host it. start attaches a stub that serves a
 * codebase under target/classes and answers getParameter from a map, optionally places the applet
 * in a host frame, and then calls init. The first test checks that a host frame becomes the view's
 * frame, that the Moodle and locale parameters take effect, and that stop ends the simulation; it
 * then starts a second applet with no host. The second test shows that _initialize keeps the
 * current values while _reset restores the defaults.
 */
package users.gallis.TwoColorMultipleSlitDiffraction_pkg;

import static org.junit.jupiter.api.Assertions.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.Simulation;
import org.junit.jupiter.api.Test;

/** The applet as its host runs it: a stub gives the codebase and the parameters. */
class AppletTest {

  private static TwoColorMultipleSlitDiffractionApplet start(Map<String, String> parameters, JFrame host) throws Exception {
    TwoColorMultipleSlitDiffractionApplet applet = new TwoColorMultipleSlitDiffractionApplet();
    URL codebase = new File("target/classes/").toURI().toURL();
    applet.setStub(new AppletStub() {
      public boolean isActive() { return true; }
      public URL getDocumentBase() { return codebase; }
      public URL getCodeBase() { return codebase; }
      public String getParameter(String name) { return parameters.get(name); }
      public AppletContext getAppletContext() { return null; }
      public void appletResize(int width, int height) {}
    });
    // Adding the applet to the host before init puts the host frame on its parent chain while the
    // view is built; with a null host, the model's own window is captured into the applet instead.
    if (host != null) host.add(applet);
    applet.init();
    return applet;
  }

  private static Object moodle(TwoColorMultipleSlitDiffraction model) throws Exception {
    // moodle is a protected field declared in the library's Simulation, so it is looked up on that
    // class rather than on the generated subclass and then opened by reflection.
    Field field = Simulation.class.getDeclaredField("moodle");
    field.setAccessible(true);
    return field.get(model._simulation);
  }

  private static void assertOnlyShowing(Frame frame) {
    // Every showing frame in the JVM must be the given one, which proves no separate model window
    // opened.
    for (Frame other : Frame.getFrames()) if (other.isShowing()) assertSame(frame, other);
  }

  @Test
  void runsInsideTheAppletWithItsParametersAndStops() throws Exception {
    // locale and language select Spanish; the Moodle parameters together with username, added
    // below, are what yield a connection.
    Map<String, String> parameters = new HashMap<>(Map.of("locale", "es", "moodle_upload_file", "f", "ejsapp_id", "1",
        "user_id", "2", "context_id", "3", "language", "es"));
    parameters.put("username", "u");
    JFrame host = new JFrame();
    TwoColorMultipleSlitDiffractionApplet applet = start(parameters, host);
    TwoColorMultipleSlitDiffraction model = (TwoColorMultipleSlitDiffraction) applet._model;
    host.setSize(550, 653);
    host.setVisible(true);
    try {
      assertSame(host, model._view.Frame);
      assertTrue(SwingUtilities.isDescendingFrom(model._view.DrawingPanel, applet));
      assertTrue(model._view.DrawingPanel.isShowing());
      assertOnlyShowing(host);
      assertNotNull(moodle(model));
      assertEquals("es", model._simulation.getLocaleItem().getLocale().getLanguage());
      assertEquals("I1", model._view.plot_l1.getText()); // no translation ships

      // stop ends the simulation, and the null xp1 shows the model's arrays were freed.
      applet.stop();
      assertTrue(model._simulation.isEnded());
      assertNull(model.xp1);
      // After stop, a slider move and a repaint into an offscreen image must not throw, and lambda
      // keeps its default 0.42217.
      SwingUtilities.invokeAndWait(() -> model._view.lmbda.setValue(900));
      model._view.DrawingPanel.paint(new BufferedImage(550, 300, BufferedImage.TYPE_INT_RGB).getGraphics());
      assertEquals(0.42217, model.lambda, 1e-12);
    } finally {
      host.dispose();
    }

    // Without a parent frame the model's own window is captured and never shown; five Moodle parameters make no connection
    parameters.remove("username");
    // A name that is no locale leaves the default locale item in place.
    parameters.put("locale", "no such locale");
    TwoColorMultipleSlitDiffractionApplet captured = start(parameters, null);
    TwoColorMultipleSlitDiffraction own = (TwoColorMultipleSlitDiffraction) captured._model;
    assertTrue(SwingUtilities.isDescendingFrom(own._view.DrawingPanel, captured));
    assertFalse(((JFrame) own._view.Frame).isVisible());
    assertNull(moodle(own));
    assertTrue(own._simulation.getLocaleItem().isDefaultItem());
    captured.stop();
  }

  @Test
  void resetBringsBackTheDefaultsAndInitializeKeepsTheCurrentValues() throws Exception {
    // An empty parameter map gives no Moodle connection and the default locale; with no host, the
    // window is captured.
    TwoColorMultipleSlitDiffractionApplet applet = start(new HashMap<>(), null);
    TwoColorMultipleSlitDiffraction model = (TwoColorMultipleSlitDiffraction) applet._model;
    TwoColorMultipleSlitDiffractionView view = model._view;
    // Both sliders move on the event thread; N's top position gives 2 + 23 = 25 slits.
    SwingUtilities.invokeAndWait(() -> { view.d.setValue(view.d.getMaximum()); view.N.setValue(view.N.getMaximum()); });
    assertEquals(25, model.N_slits);

    // lambda is set directly rather than through its slider, so only _initialize brings the curves
    // and read-outs up to date.
    model.lambda = 0.6;
    applet._initialize();
    assertEquals(25, model.N_slits);
    // Initialization recomputes from the current values: yp1 matches intensity for 25 slits at 0.6
    // µm, and the read-outs show 0.600 and 2.50.
    assertEquals(model.intensity(model.xp1[100], 25, 0.6), model.yp1[100], 1e-12);
    assertEquals("0.600 \u03bcm", view.LAMBDA1_DISPLAY.getText());
    assertEquals("2.50 \u03bcm", view.DVAL.getText());

    // Reset restores the defaults in both model and view; 2 slits put the N slider at position 0,
    // since slits = 2 + position.
    applet._reset();
    assertEquals(2, model.N_slits);
    assertEquals(1.5, model.d);
    assertEquals(0.42217, model.lambda);
    assertEquals("0.422 \u03bcm", view.LAMBDA1_DISPLAY.getText());
    assertEquals("2", view.NVAL.getText());
    assertEquals(0, view.N.getValue());
    assertEquals(1.5, view.d.getDoubleValue(), 1e-9);
    applet.stop();
  }
}
