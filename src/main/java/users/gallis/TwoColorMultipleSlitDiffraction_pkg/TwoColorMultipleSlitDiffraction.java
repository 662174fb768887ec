/*
 * Computes, for display, the angular intensity pattern made by two wavelengths of light passing
 * through a row of equal, evenly spaced slits, and derives display colors, grating bar positions
 * and short wave traces from the same parameters. The static members register help pages and
 * resources and set up the runtime before any instance exists. The constructor hands the instance
 * to a TwoColorMultipleSlitDiffractionSimulation. _resetModel allocates the public arrays that the
 * initialization pages and the drag handlers fill, so it must run before them. _updateModel only
 * rebuilds the color map, and each drag handler recomputes just the arrays that depend on the
 * parameter it changes.
 */
package users.gallis.TwoColorMultipleSlitDiffraction_pkg;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorResourceUtil;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;
import org.opensourcephysics.tools.ToolForData;
import org.opensourcephysics.tools.ToolForDataFull;

/**
 * This class is the model for Two Color - Multiple Slit Diffraction.
 */
public class TwoColorMultipleSlitDiffraction extends Model {
  static { ToolForData.setTool(new ToolForDataFull()); }
  /**
   * Created in the constructor; _view is not assigned anywhere in this class, so _getView returns
   * whatever other code stores here.
   */
  public TwoColorMultipleSlitDiffractionSimulation _simulation = null;
  public TwoColorMultipleSlitDiffractionView _view = null;

  public TwoColorMultipleSlitDiffraction _model = this;

  /**
   * Page name to the localized variants of that page, shared by all instances; filled by
   * _addHtmlPageInfo during _common_initialization.
   */
  private static Map <String, Set<HtmlPageInfo>> __htmlPagesMap = new HashMap <String, Set<HtmlPageInfo>>();

  /**
   * Adding the same page name again with another locale puts both variants into one set, keyed by
   * page name.
   */
  public static void _addHtmlPageInfo(String pageName, String localeId, String title, String url) {
    Set<HtmlPageInfo> pages = __htmlPagesMap.get(pageName);
    if (pages == null) {
      pages = new HashSet<HtmlPageInfo>();
      __htmlPagesMap.put(pageName, pages);
    }
    LocaleItem item = LocaleItem.getLocaleItem(localeId);
    // Unknown locale ids are dropped, but the empty set for pageName is still created.
    if (item != null)
      pages.add(new HtmlPageInfo(item, title, url));
  }

  /**
   * Returns the entry whose locale equals the requested one as soon as it is seen; otherwise it
   * returns the default-locale entry, or null if the page is unknown or has neither. If several
   * entries are marked default, the last one met in the set's iteration order wins.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo(String pageName, LocaleItem locale) {
    Set<HtmlPageInfo> pages = __htmlPagesMap.get(pageName);
    if (pages == null) return null;
    HtmlPageInfo pageDefault = null;
    for (HtmlPageInfo page : pages) {
      if (page.getLocaleItem().isDefaultItem()) pageDefault = page;
      if (page.getLocaleItem().equals(locale)) {
        return page;
      }
    }
    return pageDefault;
  }

  @Override
  public HtmlPageInfo _getHtmlPageInfo(String pageName, LocaleItem locale) {
    return _getHtmlPageClassInfo(pageName, locale);
  }

  public static String _getEjsModel() {
    return "/users/gallis/TwoColorMultipleSlitDiffraction.xml";
  }

  public static String _getModelDirectory() {
    return "users/gallis/";
  }

  public static Dimension _getEjsAppletDimension() {
    return new Dimension(550, 653);
  }

  /**
   * All entries are gathered into a HashSet, so a path listed more than once appears only once in
   * the returned set.
   */
  public static Set <String> _getEjsResources() {
    Set<String> set = new HashSet<String>();
    set.add("/users/gallis/f1_new.jpg");
    set.add("/users/gallis/TwoColorMultipleSlitDiffraction.html");
    set.add("/users/gallis/_data/gun.gif");
    set.add("/users/gallis/_data/monkey.gif");
    set.add("/users/gallis/ChaChaBBayBellsFair.png");
    set.add("/users/gallis/cityData/LongitudeLatitude.txt");
    set.add("/users/gallis/coaster_act_fig1.5.jpg");
    set.add("/users/gallis/coaster_act_fig1.75.jpg");
    set.add("/users/gallis/coaster_act_fig1.jpg");
    set.add("/users/gallis/coaster_act_fig2.jpg");
    set.add("/users/gallis/coaster_act_fig3.jpg");
    set.add("/users/gallis/coaster_act_fig4.jpg");
    set.add("/users/gallis/coaster_car.png");
    set.add("/users/gallis/coaster_car_shot.jpg");
    set.add("/users/gallis/coaster_fig1.jpg");
    set.add("/users/gallis/coaster_fig2.jpg");
    set.add("/users/gallis/coaster_fig3.jpg");
    set.add("/users/gallis/coaster_spring.png");
    set.add("/users/gallis/DifferentialAbsorbtion/differential_absorbtion_fig1.png");
    set.add("/users/gallis/DifferentialAbsorbtion/differential_absorbtion_fig2.png");
    set.add("/users/gallis/DifferentialAbsorbtion/DifferentialAbsorbtion.ejs");
    set.add("/users/gallis/diffraction1.jpg");
    set.add("/users/gallis/diffraction2.jpg");
    set.add("/users/gallis/diffraction3.jpg");
    set.add("/users/gallis/diffraction4.jpg");
    set.add("/users/gallis/diffraction_raw.jpg");
    set.add("/users/gallis/diffractionator_activity_html_79a038d8.jpg");
    set.add("/users/gallis/EJS_Coaster_Lesson_Plan.docx");
    set.add("/users/gallis/EJS_Coaster_Lesson_Plan.pdf");
    set.add("/users/gallis/ejs_dividers.png");
    set.add("/users/gallis/ElasticCollision.xml");
    set.add("/users/gallis/ElectricMultipoleField/circle.gif");
    set.add("/users/gallis/ElectricMultipoleField/dipole_field.jpg");
    set.add("/users/gallis/ElectricMultipoleField/ejsPage.css");
    set.add("/users/gallis/ElectricMultipoleField/electricDipole.jpg");
    set.add("/users/gallis/ElectricMultipoleField/electricMultipole.jpg");
    set.add("/users/gallis/ElectricMultipoleField/ElectricMultipoleField.html");
    set.add("/users/gallis/ElectricMultipoleField.xml");
    set.add("/users/gallis/Energizer.xml");
    set.add("/users/gallis/energizer_1.jpg");
    set.add("/users/gallis/energizer_2.jpg");
    set.add("/users/gallis/energizer_3.jpg");
    set.add("/users/gallis/energizer_4.jpg");
    set.add("/users/gallis/energizer_5.jpg");
    set.add("/users/gallis/energizer_6.jpg");
    set.add("/users/gallis/f1.jpg");
    set.add("/users/gallis/f1_new.jpg");
    set.add("/users/gallis/f1p1.jpg");
    set.add("/users/gallis/f1p2.jpg");
    set.add("/users/gallis/f1p3.jpg");
    set.add("/users/gallis/f2.jpg");
    set.add("/users/gallis/fitmart/dmagfield.png");
    set.add("/users/gallis/fitmart/fitmartData/CrTwo/Data/XvsT.txt");
    set.add("/users/gallis/fitmart/fitmartData/CuTwo/Data/XvsT.txt");
    set.add("/users/gallis/fitmart/fitmartData/FeTwo/Data/dMdHvsH.txt");
    set.add("/users/gallis/fitmart/fitmartData/FeTwo/Data/MvsH.txt");
    set.add("/users/gallis/fitmart/fitmartData/FeTwo/Data/XvsTdimer.txt");
    set.add("/users/gallis/fitmart/fitmartData/FeTwo/Data/XvsTtotal.txt");
    set.add("/users/gallis/fitmart/fitmartData/MnThree/Data/xTvT.txt");
    set.add("/users/gallis/fitmart/fitmartData/NiFour/Data/dMdBvsB.txt");
    set.add("/users/gallis/fitmart/fitmartData/NiFour/Data/MBvsT.txt");
    set.add("/users/gallis/fitmart/fitmartData/NiFour/Data/MvsB.txt");
    set.add("/users/gallis/fitmart/fitmartData/VThree/Data/MvH.txt");
    set.add("/users/gallis/fitmart/fitmartData/VThree/Data/TChiVT.txt");
    set.add("/users/gallis/fitmart/fitmartData/WTwoMnTwo/Data/xTvT.txt");
    set.add("/users/gallis/fitmart/fitmartData/WTwoMnTwo/Data/XvT.txt");
    set.add("/users/gallis/fitmart/generaleq388x100updated.png");
    set.add("/users/gallis/fitmart/magfield.png");
    set.add("/users/gallis/fitmart/MnThree.png");
    set.add("/users/gallis/fitmart/molecule.png");
    set.add("/users/gallis/fitmart/NiFour.PNG");
    set.add("/users/gallis/fitmart/specificeq600x71.png");
    set.add("/users/gallis/fitmart/VThree.png");
    set.add("/users/gallis/fitmart/WTwoMnTwo.png");
    set.add("/users/gallis/fitmart.ejs");
    set.add("/users/gallis/FunctionPlottingAndDataFittingProgram.ejs");
    set.add("/users/gallis/mercator-usa.gif");
    set.add("/users/gallis/MerryMixerRide.xml");
    set.add("/users/gallis/PhysicalPendulumEnergy.xml");
    set.add("/users/gallis/projectileNfreefall.xml");
    set.add("/users/gallis/projectileNfreefall_pkg/projectileNfreefall_zh.properties");
    set.add("/users/gallis/qm_schrodinger2d.xml");
    set.add("/users/gallis/roller_coaster_dynamics.html");
    set.add("/users/gallis/roller_coaster_dynamics.pdf");
    set.add("/users/gallis/roller_coaster_dynamics_html_1502ad01.gif");
    set.add("/users/gallis/roller_coaster_dynamics_html_20ea5830.gif");
    set.add("/users/gallis/roller_coaster_dynamics_html_322eede6.gif");
    set.add("/users/gallis/roller_coaster_dynamics_html_4bda902e.gif");
    set.add("/users/gallis/roller_coaster_dynamics_html_5ff50909.gif");
    set.add("/users/gallis/roller_coaster_dynamics_html_7bdd176b.gif");
    set.add("/users/gallis/roller_coaster_dynamics_html_m1779cd78.gif");
    set.add("/users/gallis/roller_coaster_dynamics_html_m1829bd75.gif");
    set.add("/users/gallis/roller_coaster_dynamics_html_m30d22e8e.gif");
    set.add("/users/gallis/roller_coaster_dynamics_html_m44b66e4f.gif");
    set.add("/users/gallis/roller_coaster_dynamics_html_m609d96c2.gif");
    set.add("/users/gallis/RollerCoaster.xml");
    set.add("/users/gallis/schrodinger2d/schrodinger2d.html");
    set.add("/users/gallis/schrodinger2d/schrodinger2d.jpg");
    set.add("/users/gallis/TetheredMassAndSpring/length.gif");
    set.add("/users/gallis/TetheredMassAndSpring/potentialEnergy.gif");
    set.add("/users/gallis/TetheredMassAndSpring/springForce.gif");
    set.add("/users/gallis/TetheredMassAndSpring/TetheredMassAndSpring.html");
    set.add("/users/gallis/TetheredMassAndSpring/TetheredmassAndSpring.jpg");
    set.add("/users/gallis/TetheredMassAndSpring/TetheredMassAndSpringPotential.html");
    set.add("/users/gallis/TetheredMassAndSpring.xml");
    set.add("/users/gallis/ThickLens/Lens.gif");
    set.add("/users/gallis/ThickLens/ThickLens.html");
    set.add("/users/gallis/ThickLens.xml");
    set.add("/users/gallis/Three_Charges_v1.xml");
    set.add("/users/gallis/Three_Wires_v1.xml");
    set.add("/users/gallis/tpt_ladder_demo.xml");
    set.add("/users/gallis/TravelingSalesman.ejs");
    set.add("/users/gallis/TwoColorMultipleSlitDiffraction.html");
    set.add("/users/gallis/TwoColorMultipleSlitDiffraction.xml");
    set.add("/users/gallis/TwoColorMultipleSlitDiffraction_activity.html");
    set.add("/users/gallis/f2.jpg");
    return set;
  }

  static { __translatorUtil = new TranslatorResourceUtil("users.gallis.TwoColorMultipleSlitDiffraction_pkg.TwoColorMultipleSlitDiffraction"); }

  /**
   * Runs the one-time static setup shared by main and getModelPane; as shown it always returns
   * true.
   */
  public static boolean _common_initialization (String[] args) {
    String look = null;
    boolean decorate = true;
    if (args!=null) {
      for (int k=0; k<args.length; k++) {
        if (args[k].equals("-_lookAndFeel")) {
          k= k+1; look = args[k];
        }
        else if (args[k].equals("-_decorateWindows")) {
          decorate= true;
        }
        else if (args[k].equals("-_doNotDecorateWindows")) {
          decorate= false;
        }
      }
    }
    if (look!=null) OSPRuntime.setLookAndFeel(decorate, look);
    ResourceLoader.addSearchPath("users/gallis/");
    int foundJar= 0;
    // Launcher mode is switched on only when the system property is exactly the text "true"; a
    // SecurityException or any other failure leaves it unchanged.
    try { // See if it runs under the OSP launcher
      if("true".equals(System.getProperty("org.osp.launcher")))
        OSPRuntime.setLauncherMode (true);
    } catch (Exception exc) {};
    try {
      if (System.getProperty("osp_ejs")!=null) {
        Simulation.setPathToLibrary("/Users/ejsuser/Documents/EJS_Workspace/bin/config/");
        foundJar = 1;
      }
    } catch (Exception exc) {foundJar=0;};
    // A missing or non-numeric "screen" property makes parseInt throw, and the default screen is
    // then left unchanged.
    try {
       EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen")));
    } catch (Exception exc) {};
    if (foundJar==0) Simulation.setPathToLibrary("/Users/ejsuser/Documents/EJS_Workspace/bin/config/");
    
  // Registered under the default locale, so _getHtmlPageClassInfo returns these for any requested
  // locale that has no exact match.
  _addHtmlPageInfo("Multiple Slit Diffraction", "_default_", "Multiple Slit Diffraction", "/users/gallis/TwoColorMultipleSlitDiffraction.html");
  _addHtmlPageInfo("Activities", "_default_", "Activities", "./TwoColorMultipleSlitDiffraction_Intro_2.html");

    return true;
  }

  public static void main (String[] args) {
    // On failure the process exits with status -1, unless running under the launcher, where it
    // only returns so the launcher keeps running.
    if (!_common_initialization(args)) {
      if (OSPRuntime.isLauncherMode()) return;
      System.exit(-1);
    }
    new TwoColorMultipleSlitDiffraction(args);
  }

  public static JComponent getModelPane(String[] args, JFrame jFrame) {
    if(!_common_initialization(args)) return null;
    // The name "Frame" passed here is the same key used on the next line to pull the main window's
    // component out of the view.
    TwoColorMultipleSlitDiffraction _model = new TwoColorMultipleSlitDiffraction("Frame", jFrame, null, null, args, true);
    return (JComponent) _model._getView().getComponent("Frame");
  }

  public TwoColorMultipleSlitDiffraction () {
    this(null, null, null, null, null, false);
  }

  public TwoColorMultipleSlitDiffraction (String[] args) {
    this(null, null, null, null, args, true);
  }

  /**
   * Windows are kept hidden while the simulation is built and the arguments are processed, then
   * shown again; this stops windows from appearing half-configured.
   */
  public TwoColorMultipleSlitDiffraction (String _name, Frame _frame, URL _url, LauncherApplet _applet, String[] args, boolean _argsAtInitialization) {
    ControlWindow.setKeepHidden(true);
    __theArguments = args; //make the command-line arguments available to the model
    __theApplet = _applet;  //make the applet (if existing) available to the model
    java.text.NumberFormat nF = java.text.NumberFormat.getInstance();
    if ( nF instanceof java.text.DecimalFormat){
      java.text.DecimalFormat dF=(java.text.DecimalFormat)nF;
      java.text.DecimalFormatSymbols dFS=dF.getDecimalFormatSymbols();
      dFS.setDecimalSeparator('.');// For EJS models, always use the dot as the decimal separator
      dF.setDecimalFormatSymbols(dFS);
    }
    _simulation = new TwoColorMultipleSlitDiffractionSimulation(this,_name,_frame,_url,_argsAtInitialization);
    _simulation.processArguments(args);
    ControlWindow.setKeepHidden(false);
  }

  public String _getClassEjsModel() {
    return _getEjsModel();
  }

  public Set <String> _getClassEjsResources() {
    return _getEjsResources();
  }

  public String _getClassModelDirectory() {
    return _getModelDirectory();
  }

  public View _getView() {
    return _view;
  }
  
  public Simulation _getSimulation() {
    return _simulation;
  }

  public int _getPreferredStepsPerDisplay() {
    return 1;
  }

  /**
   * Repeats every field initializer and allocates the arrays: seven of length p_n plus the nx by
   * ny Intensity grid and the nc-long color map, two of length ng, and six of length nw. It also
   * re-enables all three pages. The sizes are read after they are reset, so ng becomes N_max+1 =
   * 26 and nx and nc become 700.
   */
  public void _resetModel() {
    _isEnabled_initialization1 = true;
    _isEnabled_initialization2 = true;
    _isEnabled_constraints1 = true;
    theta = 0;
    N_slits = 2;
    N_max = 25;
    d = 1.5;
    lambda = 0.42217;
    lambda2 = 0.4;
    pi = Math.PI;
    a_over_d = 0.2;
    Dlambda = Math.abs(lambda-lambda2);
    teta = "$\\theta$";
    p_n = 700;
    xp1 = new double[p_n];
    yp1 = new double[p_n];
    dxp1 = new double[p_n];
    dyp1 = new double[p_n];
    dx = 0;
    lambda_color = new Color(175, 0, 0);
    plot1 = true;
    yp2 = new double[p_n];
    dyp2 = new double[p_n];
    lambda2_color = new Color(175, 0, 0);
    plot2 = true;
    ypc = new double[p_n];
    dypc = new double[p_n];
    plotc = false;
    lambdac_color = new Color(175, 0, 0);
    // Sized one past the maximum slit count: slot 0 and slot ng-1 hold the two outer bars, and the
    // slots between hold inner bars or parked ones.
    ng = N_max+1;
    xg = new double[ng];
    dxg = new double[ng];
    gscale = 0.4;
    nw = 40;
    xw1 = new double[nw];
    dxw1 = new double[nw];
    xw2 = new double[nw];
    dxw2 = new double[nw];
    yw = new double[nw];
    dyw = new double[nw];
    amplitude = 0.075;
    offset_x1 = -0.5;
    offset_x2 = 0.5;
    offset_y = -0.8;
    nx = p_n;
    ny = 2;
    Intensity = new double[nx][ny];
    nc = p_n;
    color_map = new Object[nc];
    // Gray is only a placeholder until the_color_mapper overwrites every slot on update.
    for (int i=0;i<nc;i++) {
      color_map[i] = Color.GRAY;
    }
    color_pattern = true;
  }

  public void _initializeSolvers() {
  }

  /**
   * The enabled flags are copied before either page runs, so a page toggled during initialization
   * takes effect only on the next call. A page that sets __shouldBreak stops the later steps.
   */
  public void _initializeModel() {
    __shouldBreak = false;
    final boolean _initialization1Enabled = _isEnabled_initialization1;
    final boolean _initialization2Enabled = _isEnabled_initialization2;
    if (_initialization1Enabled) _initialization1();
    if (__shouldBreak) return;
    if (_initialization2Enabled) _initialization2();
    if (__shouldBreak) return;
    _initializeSolvers();
  }

  public void _automaticResetSolvers() {
  }

  public void _resetSolvers() {
  }

  public void _stepModel() {
    __shouldBreak = false;
  }

  public void _updateModel() {
    __shouldBreak = false;
    if (_isEnabled_constraints1)_constraints1();
    if (__shouldBreak) return;
  }

  /**
   * Nulls every array, so any later drawing or stepping that reads them would fail; the simulation
   * is marked ended first.
   */
  public void _freeMemory() {
    getSimulation().setEnded();
    xp1 = null;
    yp1 = null;
    dxp1 = null;
    dyp1 = null;
    yp2 = null;
    dyp2 = null;
    ypc = null;
    dypc = null;
    xg = null;
    dxg = null;
    xw1 = null;
    dxw1 = null;
    xw2 = null;
    dxw2 = null;
    yw = null;
    dyw = null;
    Intensity = null;
    color_map = null;
    System.gc();
  }

  /**
   * Set a page of the model as enabled or disabled
   * @param pageName the name of the page
   * @param enabled whether the page will be enabled
   */
  public void _setPageEnabled(String pageName, boolean enabled) {
    // Page names are matched exactly; an unknown name changes no flag and only prints a warning.
    boolean found= false;
    if("Init Page".equals(pageName)) {
      found= true; _isEnabled_initialization1 = enabled;
    }
    if("pattern_init".equals(pageName)) {
      found= true; _isEnabled_initialization2 = enabled;
    }
    if("Cons Page".equals(pageName)) {
      found= true; _isEnabled_constraints1 = enabled;
    }
    if(!found) 
      System.out.println("_setPageEnabled() warning. Page not found: "+pageName);
  }

  /**
   * The field initializers below run in declaration order, so ng, nx and nc read the values of
   * N_max and p_n declared above them.
   */
  public double theta = 0;
  public int N_slits = 2;
  public int N_max = 25;
  public double d = 1.5;
  public double lambda = 0.42217;
  public double lambda2 = 0.4;
  public double pi = Math.PI;
  public double a_over_d = 0.2;
  /**
   * Kept equal to |lambda - lambda2| by _constraints1; with the defaults it is |0.42217 - 0.4| =
   * 0.02217.
   */
  public double Dlambda = Math.abs(lambda-lambda2);
  public String teta = "$\\theta$";
  /**
   * Number of angle samples across the pattern. It also sets the length of the plotted curves, the
   * Intensity grid width and the color map.
   */
  public int p_n = 700;
  public double[] xp1;
  public double[] yp1;
  public double[] dxp1;
  public double[] dyp1;
  /**
   * Angle step between samples, set to pi/p_n by _initialization1; the derivative arrays use it as
   * a forward difference.
   */
  public double dx = 0;
  public Object lambda_color = new Color(175, 0, 0);
  public boolean plot1 = true;
  public double[] yp2;
  public double[] dyp2;
  public Object lambda2_color = new Color(175, 0, 0);
  public boolean plot2 = true;
  public double[] ypc;
  public double[] dypc;
  /**
   * The combined curve is off by default, unlike the two single-wavelength curves.
   */
  public boolean plotc = false;
  public Object lambdac_color = new Color(175, 0, 0);
  public int ng = N_max+1;
  public double[] xg;
  public double[] dxg;
  /**
   * Scale from slit spacing and wavelength to drawing units, shared by the grating bars and both
   * wave traces so they stay in proportion.
   */
  public double gscale = 0.4;
  public int nw = 40;
  public double[] xw1;
  public double[] dxw1;
  public double[] xw2;
  public double[] dxw2;
  public double[] yw;
  public double[] dyw;
  public double amplitude = 0.075;
  public double offset_x1 = -0.5;
  public double offset_x2 = 0.5;
  /**
   * The wave traces sit at a vertical offset of -0.8 and are centered horizontally at -0.5 for
   * lambda and at 0.5 for lambda2.
   */
  public double offset_y = -0.8;
  public int nx = p_n;
  public int ny = 2;
  public double[][] Intensity;
  public int nc = p_n;
  public Object[] color_map;
  public boolean color_pattern = true;

  private boolean _isEnabled_initialization1 = true;
  private boolean _isEnabled_initialization2 = true;
  private boolean _isEnabled_constraints1 = true;

/**
 * Relies on the arrays from _resetModel. The angle axis (xp1, dxp1) must be filled before
 * plotter_both, which reads xp1.
 */
public void _initialization1() {
  for (int i=0; i<nw;i++) {
    // 4*pi*i/nw spans two full periods over the nw points. dyw is the step to the next point: the
    // offset_y added here cancels the one already inside yw.
    yw[i] = amplitude*Math.sin(4*pi*i/nw)+offset_y;
    dyw[i] = amplitude*Math.sin(4*pi*(i+1)/nw)-yw[i]+offset_y;
  }
  dx = pi/p_n;
  for (int i=0; i<p_n;i++) {
    dxp1[i] = dx;
    // Samples run from -pi/2 at i=0 up to pi/2 - pi/p_n at i=p_n-1, matching the plot limits
    // returned below.
    xp1[i] = pi*(2*i-p_n)/(2*p_n);
  }
  plotter_both();
  gratings();
  wavers1();
  wavers2();
}

public void _initialization2() {
  for (int i=0;i<nx;i++) {
    for (int j=0;j<ny;j++) {
      // A V-shaped ramp that is 1 at both edges and 0 in the middle; with nx=700, i=0 gives 1,
      // i=350 gives 0, and i=525 gives 0.5. Every column j gets the same value.
      Intensity[i][j] = Math.abs(2.*i-nx)/nx;
    }
  }
}

/**
 * Runs on every update, so the color map always follows the current wavelengths, slit count and
 * color_pattern switch.
 */
public void _constraints1() {
  Dlambda = Math.abs(lambda-lambda2);
  the_color_mapper();
}

/**
* Normalized intensity of the diffraction pattern at the given angle,
* for N slits and wavelength lam.
*/
public double intensity(double angle, int N, double lam) {
  double nthAmp = 0.; // Amplitude coming from the nth slit
  double sumAmp = 0.; // Naive sum of amplitudes; (not normalized)

  // Sum of amplitudes over all the slits
  for (int n=N-1; n>=0; n--) {
    // Phases are symmetric about the center slit. For N=2 the terms are 2cos(phi) twice, with phi
    // = pi*d*sin(angle)/lam, which after normalizing gives cos^2(phi). At angle 0 every term is 2,
    // the sum is 2N, and the result is 1.
    nthAmp = 2.*Math.cos(pi*(2*n-N+1)*d*Math.sin(angle)/lam);
    sumAmp = sumAmp + nthAmp;
  }

  // Adjust the intensity for a width to the slit
  double gamma = pi*a_over_d*d*Math.sin(angle)/lam; 
  // Applies the single-slit sin(gamma)/gamma factor. Near angle 0 that factor tends to 1, so
  // skipping it there avoids dividing by zero without changing the value.
  if (Math.abs(gamma)> 0.00001) {
    sumAmp = (sumAmp)*Math.sin(gamma)/(gamma);
  }

  // normalize the total amplitude:
  sumAmp = 0.5*sumAmp/N;

  // Both the slit-sum factor and the sinc factor have magnitude at most 1, so the result lies in
  // [0, 1]. The color code below relies on that range.
  return sumAmp*sumAmp;
}

/**
 * Uses xp1 and dx from _initialization1. dyp values are forward differences to the next angle
 * sample, which the display draws as segments.
 */
public void plotter_both() {
  for (int i=0; i<p_n;i++) {
    yp1[i] = intensity(xp1[i], N_slits, lambda);
    dyp1[i] = intensity(xp1[i]+dx, N_slits, lambda)-yp1[i];
    yp2[i] = intensity(xp1[i], N_slits, lambda2);
    dyp2[i] = intensity(xp1[i]+dx, N_slits, lambda2)-yp2[i];
    // The combined curve is scaled by 1.05, so at angle 0 it reaches 2.1 when both curves peak at
    // 1.
    ypc[i] = (yp1[i]+yp2[i])*1.05;
    dypc[i] = (dyp1[i]+dyp2[i])*1.05;
  }
  // Each channel of the combined color is 127 times the sum of two scales, each in [0, 1], so it
  // stays at or below 254. With the defaults it is (122, 0, 254).
  lambdac_color = new Color((int)(127*(red_scale(lambda) + red_scale(lambda2))), (int)(127*(green_scale(lambda) + green_scale(lambda2))), (int)(127*(blue_scale(lambda) + blue_scale(lambda2))));
  // With lambda 0.42217, red_scale gives 1 - 0.7028 = 0.297, green gives 0 and blue gives 1, so
  // the color is (75, 0, 255).
  lambda_color = new Color((int)(255*red_scale(lambda)), (int)(255*green_scale(lambda)), (int)(255*blue_scale(lambda)));
  lambda2_color = new Color((int)(255*red_scale(lambda2)), (int)(255*green_scale(lambda2)), (int)(255*blue_scale(lambda2)));
}

/**
 * Recomputes only the lambda curve. The combined curve reuses the stored yp2, so yp2 must already
 * be current.
 */
public void plotter1() {
  for (int i=0; i<p_n;i++) {
    yp1[i] = intensity(xp1[i], N_slits, lambda);
    dyp1[i] = intensity(xp1[i]+dx, N_slits, lambda)-yp1[i];
    ypc[i] = (yp1[i]+yp2[i])*1.05;
    dypc[i] = (dyp1[i]+dyp2[i])*1.05;
  }
  lambda_color = new Color((int)(255*red_scale(lambda)), (int)(255*green_scale(lambda)), (int)(255*blue_scale(lambda)));
  lambdac_color = new Color((int)(127*(red_scale(lambda) + red_scale(lambda2))), (int)(127*(green_scale(lambda) + green_scale(lambda2))), (int)(127*(blue_scale(lambda) + blue_scale(lambda2))));
}

/**
 * Mirror of plotter1 for lambda2; it reads the stored yp1 and dyp1 for the combined curve.
 */
public void plotter2() {
  for (int i=0; i<p_n;i++) {
    yp2[i] = intensity(xp1[i], N_slits, lambda2);
    dyp2[i] = intensity(xp1[i]+dx, N_slits, lambda2)-yp2[i];
    ypc[i] = (yp1[i]+yp2[i])*1.05;
    dypc[i] = (dyp1[i]+dyp2[i])*1.05;
  }
  lambda2_color = new Color((int)(255*red_scale(lambda2)), (int)(255*green_scale(lambda2)), (int)(255*blue_scale(lambda2)));
  lambdac_color = new Color((int)(127*(red_scale(lambda) + red_scale(lambda2))), (int)(127*(green_scale(lambda) + green_scale(lambda2))), (int)(127*(blue_scale(lambda) + blue_scale(lambda2))));
}

/**
 * Slit spacing, slit width and slit count all change both patterns as well as the bars.
 */
public void call_d_a_or_N() {
  gratings();
  plotter_both();
}

public void call_l1() {
  wavers1();
  plotter1();
}

public void call_l2() {
  wavers2();
  plotter2();
}

/**
 * Clamps x to [0, 1], which makes each color term a linear ramp between two wavelengths.
 */
public double trans(double x) {
        return Math.min(Math.max(0., x), 1.);
}

public double falloff(double x) {
  // Ramps from 0.3 up to 1 between 0.38 and 0.42, then back down to 0.3 between 0.7 and 0.78; it
  // is not called anywhere in this class.
  return 0.3 + 0.7*(trans((x-0.38)/0.04) - trans((x-0.7)/0.08));
}

public double red_scale(double lb) {
        // 1 below 0.38, falling to 0 by 0.44, 0 up to 0.51, and back to 1 from 0.58. Because the
        // first ramp ends before the second starts, the result stays within [0, 1].
        return 1.0 - trans((lb-.38)/0.06) + trans((lb-.51)/0.07);

}

public double green_scale(double lb) {
        // 0 below 0.44, rising to 1 at 0.49, then falling back to 0 between 0.58 and 0.645.
        return trans((lb-.44)/0.05) - trans((lb-.58)/0.065);

}

public double blue_scale(double lb) {
        // 1 up to 0.49, dropping to 0 by 0.51.
        return 1.0 - trans((lb-.49)/0.02);

}

/**
* Positions of the grating bars; unused slots are moved out of view.
*/
public void gratings() {
  // Inner bar i starts at the right edge of slit i-1. With N_slits=2, d=1.5, a_over_d=0.2 and
  // gscale=0.4, xg[1] = -0.8*0.3 = -0.24 and its width is 1.5*0.8*0.4 = 0.48, so the bar covers
  // -0.24 to 0.24.
  for (int i=1; i<N_slits;i++){
    xg[i] = (-N_slits-1+2*i+a_over_d)*0.5*d*gscale;
    dxg[i] = d*(1-a_over_d)*gscale;
  }
  // Slots not used by the current slit count are parked at -100 with zero width, so they draw
  // nothing inside the view.
  for (int i=N_slits; i<ng-1;i++) {xg[i] =-100; dxg[i]=0;}
  // Outer bars sit one slit width from the ends: in the example xg[0] = -0.24 - 0.12 = -0.36 and
  // extends 5 units left, and xg[ng-1] = -0.24 + 0.6 = 0.36 and extends 5 units right. This leaves
  // two slits of width 0.12.
  xg[0] = xg[1]-d*a_over_d*gscale;
  dxg[0] = -5;
  xg[ng-1] = xg[N_slits-1]+d*gscale;
  dxg[ng-1] = 5;
}

public void wavers1() {
  for (int i=0; i<nw;i++) {
    // The trace spans two wavelengths (2*lambda*gscale, about 0.338 for the default), matching the
    // two periods drawn into yw.
    xw1[i] = 2.*i/nw*lambda*gscale+offset_x1;
    dxw1[i] =2*lambda/nw*gscale;
  }
}

public void wavers2() {
  for (int i=0; i<nw;i++) {
    xw2[i] = 2.*i/nw*lambda2*gscale+offset_x2;
    dxw2[i] =2*lambda2/nw*gscale;
  }
}

/**
 * color_pattern off sets all scales to 1, so each entry becomes a gray whose level follows the
 * summed intensity.
 */
public void the_color_mapper() {
  double rs1, rs2, gs1, gs2, bs1, bs2;
  if (color_pattern) {
        rs1 = red_scale(lambda);
        rs2 = red_scale(lambda2);
        gs1 = green_scale(lambda);
        gs2 = green_scale(lambda2);
        bs1 = blue_scale(lambda);
        bs2 = blue_scale(lambda2);
  }
  else {
        rs1 = rs2 = gs1 = gs2 = bs1 = bs2 = 1.;
  }
  
  for (int i=0; i<nc;i++) {
        // Covers only the half-range of angles from 0 up to just under pi/2, for example pi/4 at
        // i=350 with nc=700. Each channel is 127*(s1*I1 + s2*I2), at most 254.
        double angle = 0.5*i/nc*pi;
        double inten1 = intensity(angle, N_slits, lambda);
        double inten2 = intensity(angle, N_slits, lambda2);
        color_map[i] = new Color((int)(127*(rs1*inten1 + rs2*inten2)), 
                                                                                (int)(127*(gs1*inten1+gs2*inten2)), 
                                                                                (int)(127*(bs1*inten1+bs2*inten2)));
  }
}


/**
 * The plot's x range, -pi/2 to pi/2, matches the span of the xp1 samples.
 */
public double _method_for_diffraction_pattern_minimumX() {
  return -pi/2;
    }


public double _method_for_diffraction_pattern_maximumX() {
  return pi/2;
    }


/**
 * Dragging lambda redraws only its own wave trace and curve, plus the combined curve and color.
 */
public void _method_for_lmbda_dragaction() {
  call_l1();
}


public void _method_for_lmda2_dragaction() {
  call_l2();
}


/**
 * The slit spacing, slit-width ratio and slit-count handlers share one routine, since each moves
 * the bars and reshapes both patterns.
 */
public void _method_for_d_dragaction() {
  call_d_a_or_N();
}


public void _method_for_a_o_d_dragaction() {
  call_d_a_or_N();
}


public void _method_for_N_dragaction() {
  call_d_a_or_N();
}


} // End of class TwoColorMultipleSlitDiffraction
