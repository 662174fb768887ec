/*
 * Builds the simulation for one diffraction model and links the simulation, model and view to each
 * other. The constructor sets timing, resets the model, adds two description pages and picks a
 * locale. setViewLocale pushes translated titles, sizes, label texts and number formats into named
 * view elements, then defers to the superclass. initMoodle opens a Moodle connection only when the
 * applet supplies all six required parameters.
 */
package users.gallis.TwoColorMultipleSlitDiffraction_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;

class TwoColorMultipleSlitDiffractionSimulation extends Simulation  {
  // --------------------------
  // Local variables
  // --------------------------
  private TwoColorMultipleSlitDiffractionView mMainView; // "Frame","View" 

  // --------------------------
  // Constructor
  // --------------------------
  public TwoColorMultipleSlitDiffractionSimulation(TwoColorMultipleSlitDiffraction _model, String view, Frame _frame, URL _codebase, boolean _autoplay) { 
    videoUtil = new VideoUtilClass(); 
    // The "osp_ejs" system property must equal "true" to mark an EJS run, and a missing property
    // gives false. Any exception from reading it, such as a SecurityException in a restricted
    // applet, also gives false.
    try { setUnderEjs("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); }
    setCodebase (_codebase);
    setModel(_model);
    // The model is linked back to this simulation before the view is built.
    _model._simulation = this; 
    // The view is stored on the model and in mMainView, which setViewLocale uses.
    mMainView = _model._view = new TwoColorMultipleSlitDiffractionView (this, view, _frame); 
    setView(_model._view);
   // The applet receives the "Frame" window only when the model reports that it runs as an applet.
   if(_model._isApplet()) { 
	  _model._getApplet().captureWindow(_model,"Frame"); 
   } 
    // Animation runs at 25 frames per second, and the model supplies the steps per display.
    setFPS (25); // default FPS
    setStepsPerDisplay (_model._getPreferredStepsPerDisplay());
    // Both branches reset the model and turn autoplay off, so the simulation never starts playing
    // on its own. The _autoplay flag only decides whether autoplay is turned off before or after
    // the reset.
    if (_autoplay) {
      setAutoplay(false);
      reset(); 
    }
    else {
      reset(); 
      setAutoplay(false); 
    }
    // The page names match those the applet registers with _addHtmlPageInfo.
    addDescriptionPage ("Multiple Slit Diffraction", 679, 297, true);
    addDescriptionPage ("Activities", 679, 297, true);
// The description panel is rebuilt after both pages are added so that it lists them.
recreateDescriptionPanel();
// An applet "locale" parameter, if given, chooses the locale item. Otherwise the current locale
// item is applied again, so the view's text is set either way.
if (_model._getApplet()!=null && _model._getApplet().getParameter ("locale") != null) this.setLocaleItem (LocaleItem.getLocaleItem (_model._getApplet().getParameter ("locale")), false);
else this.setLocaleItem(this.getLocaleItem(), false);
    } // end of constructor

  // --------------------------
  // Other methods
  // --------------------------
  public List<String> getWindowsList () {
    // The list has a single entry, matching getMainWindow.
    List<String> list = new ArrayList<>(); 
    list.add("Frame"); // the main window
    return list;
  } // end of getWindowsList method

  /** Gets the main windows identifier. This is used for the snapshot tool, for instance. */
  public String getMainWindow() { return "Frame"; } 

  /**
   * Each translateString call looks up the key "View.<element>.<property>" and uses the literal
   * default when no translation exists. Elements fetched without setProperty have nothing set
   * here. setProperty returns the element, so the Frame's title and size can be chained.
   */
  protected void setViewLocale() {
    mMainView.getConfigurableElement ("Frame").setProperty("title", translateString("View.Frame.title", "\"Multiple Slit Diffraction\"")).setProperty("size", translateString("View.Frame.size", "\"550,631\""));
    mMainView.getConfigurableElement ("DrawingPanel").setProperty("size", translateString("View.DrawingPanel.size", "620,300"));
    mMainView.getConfigurableElement ("pattern1");
    mMainView.getConfigurableElement ("pattern2");
    mMainView.getConfigurableElement ("combo");
    mMainView.getConfigurableElement ("slits");
    mMainView.getConfigurableElement ("xaxis");
    mMainView.getConfigurableElement ("yaxis");
    mMainView.getConfigurableElement ("I_label").setProperty("text", translateString("View.I_label.text", "\"I\""));
    mMainView.getConfigurableElement ("angle_label").setProperty("text", translateString("View.angle_label.text", "$\\theta$"));
    mMainView.getConfigurableElement ("waver1");
    mMainView.getConfigurableElement ("waver2");
    mMainView.getConfigurableElement ("waver1_label").setProperty("text", translateString("View.waver1_label.text", "$\\lamda$1"));
    mMainView.getConfigurableElement ("waver2_label").setProperty("text", translateString("View.waver2_label.text", "$\\lamda$2"));
    mMainView.getConfigurableElement ("diffraction_pattern");
    mMainView.getConfigurableElement ("controls");
    mMainView.getConfigurableElement ("wave_controls");
    mMainView.getConfigurableElement ("L1_LABELS");
    mMainView.getConfigurableElement ("l1_label").setProperty("text", translateString("View.l1_label.text", "$\\lamda$1  (.4 to .7 $\\mu$m)"));
    mMainView.getConfigurableElement ("LAMBDA1_DISPLAY").setProperty("format", translateString("View.LAMBDA1_DISPLAY.format", "0.000 $\\mu$m"));
    mMainView.getConfigurableElement ("lmbda");
    mMainView.getConfigurableElement ("L2_LABELS");
    mMainView.getConfigurableElement ("l2_label").setProperty("text", translateString("View.l2_label.text", "$\\lamda$2 (.4 to .7 $\\mu$m)"));
    mMainView.getConfigurableElement ("LAMBDA2_DISPLAY").setProperty("format", translateString("View.LAMBDA2_DISPLAY.format", "0.000 $\\mu$m"));
    mMainView.getConfigurableElement ("dlambda_container");
    mMainView.getConfigurableElement ("Dlambda_display").setProperty("format", translateString("View.Dlambda_display.format", "0.000 $\\mu$m"));
    mMainView.getConfigurableElement ("dlambda_label").setProperty("text", translateString("View.dlambda_label.text", "$   \\Delta$$\\lamda$"));
    mMainView.getConfigurableElement ("lmda2");
    mMainView.getConfigurableElement ("Aperture_controls").setProperty("borderTitle", translateString("View.Aperture_controls.borderTitle", "\"Aperture\""));
    mMainView.getConfigurableElement ("D_LABELS");
    mMainView.getConfigurableElement ("d_label").setProperty("text", translateString("View.d_label.text", "d   (.5 - 2.5 $\\mu$m)"));
    mMainView.getConfigurableElement ("DVAL").setProperty("format", translateString("View.DVAL.format", "0.00 $\\mu$m"));
    mMainView.getConfigurableElement ("d");
    mMainView.getConfigurableElement ("sep1");
    mMainView.getConfigurableElement ("A_LABELS");
    mMainView.getConfigurableElement ("a_label").setProperty("text", translateString("View.a_label.text", "\" $a/d$   \""));
    mMainView.getConfigurableElement ("AVAL");
    mMainView.getConfigurableElement ("a_o_d");
    mMainView.getConfigurableElement ("sep2");
    mMainView.getConfigurableElement ("N_LABELS");
    mMainView.getConfigurableElement ("N_Label").setProperty("text", translateString("View.N_Label.text", "\" N (2-25)   \""));
    mMainView.getConfigurableElement ("NVAL");
    mMainView.getConfigurableElement ("N");
    mMainView.getConfigurableElement ("Plot_controls").setProperty("borderTitle", translateString("View.Plot_controls.borderTitle", "\"Plot Intensity Options\""));
    mMainView.getConfigurableElement ("plot_l1").setProperty("text", translateString("View.plot_l1.text", "\"I1\""));
    mMainView.getConfigurableElement ("plot_l2").setProperty("text", translateString("View.plot_l2.text", "\"I2\""));
    mMainView.getConfigurableElement ("plot_c").setProperty("text", translateString("View.plot_c.text", "\"I1+I2\""));
    mMainView.getConfigurableElement ("plot_c2").setProperty("text", translateString("View.plot_c2.text", "\"color pattern\""));
    // The superclass step runs only after every element-specific property above has been set.
    super.setViewLocale();
  } // end of setViewLocale method

  /**
   * The superclass returns the applet, which can be null outside an applet.
   */
  public LauncherApplet initMoodle() {
     LauncherApplet applet = super.initMoodle();
     // All six parameters must be present, because a null from any one skips the connection and
     // leaves moodle as the superclass set it.
     if (applet != null && applet.getParameter ("moodle_upload_file") != null && applet.getParameter ("ejsapp_id") != null && applet.getParameter ("user_id") != null && applet.getParameter ("context_id") != null	&& applet.getParameter ("language") != null	&& applet.getParameter ("username") != null)
     {
       moodle = new MoodleConnection(applet, this);
     }
     return applet;
  }

} // end of Simulation class
