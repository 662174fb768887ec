/*
 * Builds the window for a two-wavelength multiple-slit diffraction display and keeps the model's
 * public fields in step with the view's variables of the same name. The constructor resets the
 * model and builds every element on the Swing event thread. It then registers a listener for each
 * of the 47 variable names. Data goes out in propagateValues, which copies each model field into
 * its view variable, and comes back in read(String), which copies one named view variable into the
 * model. One boolean flag per variable is shared by blockVariable, read, propagateValues and
 * reset, and decides whether an outgoing copy may overwrite that variable.
 */
package users.gallis.TwoColorMultipleSlitDiffraction_pkg;

import java.awt.Component;
import java.awt.Frame;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.displayejs.ControlArrow;
import org.colos.ejs.library.control.displayejs.ControlArrowSet;
import org.colos.ejs.library.control.displayejs.ControlText;
import org.colos.ejs.library.control.drawables.ControlScalarField;
import org.colos.ejs.library.control.swing.ControlCheckBox;
import org.colos.ejs.library.control.swing.ControlDrawingPanel;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlLabel;
import org.colos.ejs.library.control.swing.ControlNumberField;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlParsedNumberField;
import org.colos.ejs.library.control.swing.ControlSeparator;
import org.colos.ejs.library.control.swing.ControlSlider;

/**
 * EjsControl supplies the element registry, the store of named variables and the update cycle.
 * This class adds the model-specific parts: which names exist, how each is copied in either
 * direction, and which widgets and drawables are bound to them. Adding a model variable means
 * touching the listener list, read, propagateValues, blockVariable, the flag declarations and
 * reset together.
 */
class TwoColorMultipleSlitDiffractionView extends EjsControl implements View {
  /**
   * The owning simulation. propagateValues asks it for the playing and paused state, and every
   * label, title and size passes through its translateString, with the second argument as the
   * default text.
   */
  private TwoColorMultipleSlitDiffractionSimulation _simulation = null;
  /**
   * Taken from simulation.getModel() and cast. read and propagateValues reach straight into its
   * fields, so every variable name handled here must match a model field of a compatible type:
   * double, int, boolean, String, Object or the array shapes used below.
   */
  private TwoColorMultipleSlitDiffraction _model = null;
  
  
  // ----------------------------------------
  // Constructor
  // ----------------------------------------
  
  public TwoColorMultipleSlitDiffractionView (TwoColorMultipleSlitDiffractionSimulation simulation, String _name, Frame _frame) {
    // The parent constructor gets the simulation, view name and parent frame before any field of
    // this class is set.
    super(simulation,_name,_frame);
    _simulation = simulation;
    // The cast assumes the simulation was built around this model class; any other model would
    // fail here with a ClassCastException.
    _model = (TwoColorMultipleSlitDiffraction) simulation.getModel();
    // Gives the model a reference back to this view before the model is reset, so the model can
    // reach the view from then on.
    _model._view = this;
    // Registers the simulation and model under "_simulation" and "_model". These are the prefixes
    // used inside property strings such as the %_model._method_for_...% bounds of
    // diffraction_pattern and the dragaction method names of the sliders.
    addTarget("_simulation",_simulation);
    addTarget("_model",_model);
    // The model is reset before any element exists, so the first values pushed into the elements
    // are the reset ones rather than leftovers.
    _model._resetModel();
    initialize();
    // Simulation updates stay switched off while the elements are built and first filled; they are
    // switched back on only at the end of construction.
    setUpdateSimulation (false);
    
    // If the jnlp.codebase system property is absent, new URL(null) throws MalformedURLException.
    // The empty catch swallows it, so outside that setting the user codebase is simply left unset.
    try {
        setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase")));
    } catch (Exception ex) { }
    
    // The first update runs before any element exists.
    update();
    // Swing components must be created on the event dispatch thread. When the constructor already
    // runs there, createControl is called directly, because invokeAndWait called from that thread
    // throws an Error instead of running the task.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) {
      createControl();
    } else {
      try {
        // invokeAndWait blocks the constructing thread until createControl has finished, so the
        // steps after it always find every element registered. An exception thrown inside
        // createControl arrives wrapped in InvocationTargetException and is only printed, and
        // construction carries on.
        javax.swing.SwingUtilities.invokeAndWait( 
            new Runnable() { public void run() { TwoColorMultipleSlitDiffractionView.this.createControl(); } }
                                                );
      } catch (java.lang.reflect.InvocationTargetException exc) {
        exc.printStackTrace(); 
      } catch (java.lang.InterruptedException exc) {
        exc.printStackTrace();
      }
    }
    // This runs after createControl, once every element has been added.
    addElementsMenuEntries();
    // The second update runs with the elements in place, so each property bound to a variable now
    // receives the model's current value.
    update();
    // Simulation updates are switched back on only after that second update, so nothing done
    // during construction is driven by them.
    setUpdateSimulation (true);
    // There is one listener per variable name, 47 in all, in the same order as the flags, the read
    // branches and the propagateValues lines. A name missing here would still be copied, but the
    // view would not listen for changes to it.
    addListener("theta");
  addListener("N_slits");
  addListener("N_max");
  addListener("d");
  addListener("lambda");
  addListener("lambda2");
  addListener("pi");
  addListener("a_over_d");
  addListener("Dlambda");
  addListener("teta");
  addListener("p_n");
  addListener("xp1");
  addListener("yp1");
  addListener("dxp1");
  addListener("dyp1");
  addListener("dx");
  addListener("lambda_color");
  addListener("plot1");
  addListener("yp2");
  addListener("dyp2");
  addListener("lambda2_color");
  addListener("plot2");
  addListener("ypc");
  addListener("dypc");
  addListener("plotc");
  addListener("lambdac_color");
  addListener("ng");
  addListener("xg");
  addListener("dxg");
  addListener("gscale");
  addListener("nw");
  addListener("xw1");
  addListener("dxw1");
  addListener("xw2");
  addListener("dxw2");
  addListener("yw");
  addListener("dyw");
  addListener("amplitude");
  addListener("offset_x1");
  addListener("offset_x2");
  addListener("offset_y");
  addListener("nx");
  addListener("ny");
  addListener("Intensity");
  addListener("nc");
  addListener("color_map");
  addListener("color_pattern");
    
  }
  
  
  // --- Variables declaration
  private boolean
    __theta_canBeChanged__ = true,
  __N_slits_canBeChanged__ = true,
  __N_max_canBeChanged__ = true,
  __d_canBeChanged__ = true,
  __lambda_canBeChanged__ = true,
  __lambda2_canBeChanged__ = true,
  __pi_canBeChanged__ = true,
  __a_over_d_canBeChanged__ = true,
  __Dlambda_canBeChanged__ = true,
  __teta_canBeChanged__ = true,
  __p_n_canBeChanged__ = true,
  __xp1_canBeChanged__ = true,
  __yp1_canBeChanged__ = true,
  __dxp1_canBeChanged__ = true,
  __dyp1_canBeChanged__ = true,
  __dx_canBeChanged__ = true,
  __lambda_color_canBeChanged__ = true,
  __plot1_canBeChanged__ = true,
  __yp2_canBeChanged__ = true,
  __dyp2_canBeChanged__ = true,
  __lambda2_color_canBeChanged__ = true,
  __plot2_canBeChanged__ = true,
  __ypc_canBeChanged__ = true,
  __dypc_canBeChanged__ = true,
  __plotc_canBeChanged__ = true,
  __lambdac_color_canBeChanged__ = true,
  __ng_canBeChanged__ = true,
  __xg_canBeChanged__ = true,
  __dxg_canBeChanged__ = true,
  __gscale_canBeChanged__ = true,
  __nw_canBeChanged__ = true,
  __xw1_canBeChanged__ = true,
  __dxw1_canBeChanged__ = true,
  __xw2_canBeChanged__ = true,
  __dxw2_canBeChanged__ = true,
  __yw_canBeChanged__ = true,
  __dyw_canBeChanged__ = true,
  __amplitude_canBeChanged__ = true,
  __offset_x1_canBeChanged__ = true,
  __offset_x2_canBeChanged__ = true,
  __offset_y_canBeChanged__ = true,
  __nx_canBeChanged__ = true,
  __ny_canBeChanged__ = true,
  __Intensity_canBeChanged__ = true,
  __nc_canBeChanged__ = true,
  __color_map_canBeChanged__ = true,
  __color_pattern_canBeChanged__ = true;
  
  // --- Variables for control elements
  public Component Frame;
   /**
    * Each element field holds the object returned by addElement(...).getObject() in createControl,
    * cast to that control's concrete type, so all of them are null until createControl has run.
    * The field named Frame holds the top window as a Component; in type positions, such as the
    * constructor's parameter, the name still means java.awt.Frame.
    */
   public org.opensourcephysics.drawing2d.DrawingPanel2D DrawingPanel;
   /**
    * pattern1, pattern2 and combo are arrow sets sharing the count p_n, the x positions xp1 and
    * the widths dxp1. The three curves are therefore sampled at the same points and differ only in
    * their y arrays, colors and visibility flags.
    */
   public org.opensourcephysics.displayejs.ElementSet pattern1;
   public org.opensourcephysics.displayejs.ElementSet pattern2;
   public org.opensourcephysics.displayejs.ElementSet combo;
   /**
    * Drawn as ng flat segments placed along one fixed height of the drawing panel.
    */
   public org.opensourcephysics.displayejs.ElementSet slits;
   public org.opensourcephysics.displayejs.InteractiveArrow xaxis;
   public org.opensourcephysics.displayejs.InteractiveArrow yaxis;
   public org.opensourcephysics.displayejs.InteractiveText I_label;
   public org.opensourcephysics.displayejs.InteractiveText angle_label;
   /**
    * waver1 and waver2 share the count nw and the y arrays yw and dyw, and differ only in their x
    * arrays and colors.
    */
   public org.opensourcephysics.displayejs.ElementSet waver1;
   public org.opensourcephysics.displayejs.ElementSet waver2;
   public org.opensourcephysics.displayejs.InteractiveText waver1_label;
   public org.opensourcephysics.displayejs.InteractiveText waver2_label;
   /**
    * Draws the 2-D Intensity array as a colored band across the top of the drawing panel.
    */
   public org.colos.ejs.library.control.drawables.Plot2DWrapper diffraction_pattern;
   public javax.swing.JPanel controls;
   public javax.swing.JPanel wave_controls;
   public javax.swing.JPanel L1_LABELS;
   public javax.swing.JLabel l1_label;
   public javax.swing.JTextField LAMBDA1_DISPLAY;
   /**
    * Every slider here is a JSliderDouble, so integer variables such as N_slits arrive from it as
    * doubles and are truncated by getInt in read.
    */
   public org.colos.ejs.library.control.swing.JSliderDouble lmbda;
   public javax.swing.JPanel L2_LABELS;
   public javax.swing.JLabel l2_label;
   public javax.swing.JTextField LAMBDA2_DISPLAY;
   public javax.swing.JPanel dlambda_container;
   public javax.swing.JTextField Dlambda_display;
   public javax.swing.JLabel dlambda_label;
   public org.colos.ejs.library.control.swing.JSliderDouble lmda2;
   public javax.swing.JPanel Aperture_controls;
   public javax.swing.JPanel D_LABELS;
   public javax.swing.JLabel d_label;
   public javax.swing.JTextField DVAL;
   public org.colos.ejs.library.control.swing.JSliderDouble d;
   public javax.swing.JSeparator sep1;
   public javax.swing.JPanel A_LABELS;
   public javax.swing.JLabel a_label;
   public javax.swing.JTextField AVAL;
   public org.colos.ejs.library.control.swing.JSliderDouble a_o_d;
   public javax.swing.JSeparator sep2;
   public javax.swing.JPanel N_LABELS;
   public javax.swing.JLabel N_Label;
   public javax.swing.JTextField NVAL;
   public org.colos.ejs.library.control.swing.JSliderDouble N;
   public javax.swing.JPanel Plot_controls;
   /**
    * The first three check boxes drive the visibility flags of the three curves. plot_c2 instead
    * toggles color_pattern.
    */
   public javax.swing.JCheckBox plot_l1;
   public javax.swing.JCheckBox plot_l2;
   public javax.swing.JCheckBox plot_c;
   public javax.swing.JCheckBox plot_c2;
  
  /**
   * This is left empty; values return from the view one variable at a time through read(String).
   */
  public void read () {}
  
  // Copies a changed view variable back into the model
  public void read (String _var) {
    // Each name gets its own if, not else-if, but the names are distinct, so at most one branch
    // runs, and an unknown name changes nothing. Every branch ends by setting that variable's flag
    // back to true, which lifts a block set by blockVariable, so the next propagateValues may
    // again push the model value.
    if ("theta".equals(_var))
      {
      // Scalar branches replace the model field outright with the view value converted by
      // getDouble, getInt, getBoolean, getString or getObject to match the field's type.
      _model.theta = getDouble ("theta");
      __theta_canBeChanged__ = true;
      }
    if ("N_slits".equals(_var))
      {
      // N_slits is an int, so a double slider value comes back through getInt.
      _model.N_slits = getInt ("N_slits");
      __N_slits_canBeChanged__ = true;
      }
    if ("N_max".equals(_var))
      {
      _model.N_max = getInt ("N_max");
      __N_max_canBeChanged__ = true;
      }
    if ("d".equals(_var))
      {
      _model.d = getDouble ("d");
      __d_canBeChanged__ = true;
      }
    if ("lambda".equals(_var))
      {
      _model.lambda = getDouble ("lambda");
      __lambda_canBeChanged__ = true;
      }
    if ("lambda2".equals(_var))
      {
      _model.lambda2 = getDouble ("lambda2");
      __lambda2_canBeChanged__ = true;
      }
    if ("pi".equals(_var))
      {
      _model.pi = getDouble ("pi");
      __pi_canBeChanged__ = true;
      }
    if ("a_over_d".equals(_var))
      {
      _model.a_over_d = getDouble ("a_over_d");
      __a_over_d_canBeChanged__ = true;
      }
    if ("Dlambda".equals(_var))
      {
      _model.Dlambda = getDouble ("Dlambda");
      __Dlambda_canBeChanged__ = true;
      }
    if ("teta".equals(_var))
      {
      // teta is held as a String, unlike the numeric theta above it.
      _model.teta = getString ("teta");
      __teta_canBeChanged__ = true;
      }
    if ("p_n".equals(_var))
      {
      _model.p_n = getInt ("p_n");
      __p_n_canBeChanged__ = true;
      }
    if ("xp1".equals(_var))
      {
      // Array branches copy element by element into the model's existing array instead of
      // assigning the view's array. The model therefore keeps the same array object and length.
      double[] val = (double[]) getValue("xp1").getObject();
      int len = val.length;
      // Only the shorter of the two lengths is copied. With a view array of 120 and a model array
      // of 100, entries 0..99 are copied and the rest are dropped. With a view array of 80, model
      // entries 80..99 keep their old values.
      if (len>_model.xp1.length) len = _model.xp1.length;
      for (int i=0; i<len;i++) {
        _model.xp1[i] = val[i];
      }
      __xp1_canBeChanged__ = true;
      }
    if ("yp1".equals(_var))
      {
      double[] val = (double[]) getValue("yp1").getObject();
      int len = val.length;
      if (len>_model.yp1.length) len = _model.yp1.length;
      for (int i=0; i<len;i++) {
        _model.yp1[i] = val[i];
      }
      __yp1_canBeChanged__ = true;
      }
    if ("dxp1".equals(_var))
      {
      double[] val = (double[]) getValue("dxp1").getObject();
      int len = val.length;
      if (len>_model.dxp1.length) len = _model.dxp1.length;
      for (int i=0; i<len;i++) {
        _model.dxp1[i] = val[i];
      }
      __dxp1_canBeChanged__ = true;
      }
    if ("dyp1".equals(_var))
      {
      double[] val = (double[]) getValue("dyp1").getObject();
      int len = val.length;
      if (len>_model.dyp1.length) len = _model.dyp1.length;
      for (int i=0; i<len;i++) {
        _model.dyp1[i] = val[i];
      }
      __dyp1_canBeChanged__ = true;
      }
    if ("dx".equals(_var))
      {
      _model.dx = getDouble ("dx");
      __dx_canBeChanged__ = true;
      }
    if ("lambda_color".equals(_var))
      {
      // Color variables come through as plain Objects and are stored without conversion or
      // checking.
      _model.lambda_color = getObject ("lambda_color");
      __lambda_color_canBeChanged__ = true;
      }
    if ("plot1".equals(_var))
      {
      _model.plot1 = getBoolean ("plot1");
      __plot1_canBeChanged__ = true;
      }
    if ("yp2".equals(_var))
      {
      double[] val = (double[]) getValue("yp2").getObject();
      int len = val.length;
      if (len>_model.yp2.length) len = _model.yp2.length;
      for (int i=0; i<len;i++) {
        _model.yp2[i] = val[i];
      }
      __yp2_canBeChanged__ = true;
      }
    if ("dyp2".equals(_var))
      {
      double[] val = (double[]) getValue("dyp2").getObject();
      int len = val.length;
      if (len>_model.dyp2.length) len = _model.dyp2.length;
      for (int i=0; i<len;i++) {
        _model.dyp2[i] = val[i];
      }
      __dyp2_canBeChanged__ = true;
      }
    if ("lambda2_color".equals(_var))
      {
      _model.lambda2_color = getObject ("lambda2_color");
      __lambda2_color_canBeChanged__ = true;
      }
    if ("plot2".equals(_var))
      {
      _model.plot2 = getBoolean ("plot2");
      __plot2_canBeChanged__ = true;
      }
    if ("ypc".equals(_var))
      {
      double[] val = (double[]) getValue("ypc").getObject();
      int len = val.length;
      if (len>_model.ypc.length) len = _model.ypc.length;
      for (int i=0; i<len;i++) {
        _model.ypc[i] = val[i];
      }
      __ypc_canBeChanged__ = true;
      }
    if ("dypc".equals(_var))
      {
      double[] val = (double[]) getValue("dypc").getObject();
      int len = val.length;
      if (len>_model.dypc.length) len = _model.dypc.length;
      for (int i=0; i<len;i++) {
        _model.dypc[i] = val[i];
      }
      __dypc_canBeChanged__ = true;
      }
    if ("plotc".equals(_var))
      {
      _model.plotc = getBoolean ("plotc");
      __plotc_canBeChanged__ = true;
      }
    if ("lambdac_color".equals(_var))
      {
      _model.lambdac_color = getObject ("lambdac_color");
      __lambdac_color_canBeChanged__ = true;
      }
    if ("ng".equals(_var))
      {
      _model.ng = getInt ("ng");
      __ng_canBeChanged__ = true;
      }
    if ("xg".equals(_var))
      {
      double[] val = (double[]) getValue("xg").getObject();
      int len = val.length;
      if (len>_model.xg.length) len = _model.xg.length;
      for (int i=0; i<len;i++) {
        _model.xg[i] = val[i];
      }
      __xg_canBeChanged__ = true;
      }
    if ("dxg".equals(_var))
      {
      double[] val = (double[]) getValue("dxg").getObject();
      int len = val.length;
      if (len>_model.dxg.length) len = _model.dxg.length;
      for (int i=0; i<len;i++) {
        _model.dxg[i] = val[i];
      }
      __dxg_canBeChanged__ = true;
      }
    if ("gscale".equals(_var))
      {
      _model.gscale = getDouble ("gscale");
      __gscale_canBeChanged__ = true;
      }
    if ("nw".equals(_var))
      {
      _model.nw = getInt ("nw");
      __nw_canBeChanged__ = true;
      }
    if ("xw1".equals(_var))
      {
      double[] val = (double[]) getValue("xw1").getObject();
      int len = val.length;
      if (len>_model.xw1.length) len = _model.xw1.length;
      for (int i=0; i<len;i++) {
        _model.xw1[i] = val[i];
      }
      __xw1_canBeChanged__ = true;
      }
    if ("dxw1".equals(_var))
      {
      double[] val = (double[]) getValue("dxw1").getObject();
      int len = val.length;
      if (len>_model.dxw1.length) len = _model.dxw1.length;
      for (int i=0; i<len;i++) {
        _model.dxw1[i] = val[i];
      }
      __dxw1_canBeChanged__ = true;
      }
    if ("xw2".equals(_var))
      {
      double[] val = (double[]) getValue("xw2").getObject();
      int len = val.length;
      if (len>_model.xw2.length) len = _model.xw2.length;
      for (int i=0; i<len;i++) {
        _model.xw2[i] = val[i];
      }
      __xw2_canBeChanged__ = true;
      }
    if ("dxw2".equals(_var))
      {
      double[] val = (double[]) getValue("dxw2").getObject();
      int len = val.length;
      if (len>_model.dxw2.length) len = _model.dxw2.length;
      for (int i=0; i<len;i++) {
        _model.dxw2[i] = val[i];
      }
      __dxw2_canBeChanged__ = true;
      }
    if ("yw".equals(_var))
      {
      double[] val = (double[]) getValue("yw").getObject();
      int len = val.length;
      if (len>_model.yw.length) len = _model.yw.length;
      for (int i=0; i<len;i++) {
        _model.yw[i] = val[i];
      }
      __yw_canBeChanged__ = true;
      }
    if ("dyw".equals(_var))
      {
      double[] val = (double[]) getValue("dyw").getObject();
      int len = val.length;
      if (len>_model.dyw.length) len = _model.dyw.length;
      for (int i=0; i<len;i++) {
        _model.dyw[i] = val[i];
      }
      __dyw_canBeChanged__ = true;
      }
    if ("amplitude".equals(_var))
      {
      _model.amplitude = getDouble ("amplitude");
      __amplitude_canBeChanged__ = true;
      }
    if ("offset_x1".equals(_var))
      {
      _model.offset_x1 = getDouble ("offset_x1");
      __offset_x1_canBeChanged__ = true;
      }
    if ("offset_x2".equals(_var))
      {
      _model.offset_x2 = getDouble ("offset_x2");
      __offset_x2_canBeChanged__ = true;
      }
    if ("offset_y".equals(_var))
      {
      _model.offset_y = getDouble ("offset_y");
      __offset_y_canBeChanged__ = true;
      }
    if ("nx".equals(_var))
      {
      _model.nx = getInt ("nx");
      __nx_canBeChanged__ = true;
      }
    if ("ny".equals(_var))
      {
      _model.ny = getInt ("ny");
      __ny_canBeChanged__ = true;
      }
    if ("Intensity".equals(_var))
      {
      // Intensity is clipped in two steps. Rows beyond the model's row count are skipped, and each
      // copied row is cut to that model row's length. A view array of 3×5 over a model array of
      // 2×4 copies rows 0 and 1, columns 0 to 3 only.
      double[][] val = (double[][]) getValue("Intensity").getObject();
      int len = val.length;
      if (len>_model.Intensity.length) len = _model.Intensity.length;
      for (int i=0; i<len;i++) {
        int len2 = val[i].length;
        if (len2>_model.Intensity[i].length) len2 = _model.Intensity[i].length;
        for (int j=0; j<len2;j++) {
          _model.Intensity[i][j] = val[i][j];
        }
      }
      __Intensity_canBeChanged__ = true;
      }
    if ("nc".equals(_var))
      {
      _model.nc = getInt ("nc");
      __nc_canBeChanged__ = true;
      }
    if ("color_map".equals(_var))
      {
      // color_map is an Object array and follows the same clip-to-shorter rule as the double
      // arrays.
      Object[] val = (Object[]) getValue("color_map").getObject();
      int len = val.length;
      if (len>_model.color_map.length) len = _model.color_map.length;
      for (int i=0; i<len;i++) {
        _model.color_map[i] = val[i];
      }
      __color_map_canBeChanged__ = true;
      }
    if ("color_pattern".equals(_var))
      {
      _model.color_pattern = getBoolean ("color_pattern");
      __color_pattern_canBeChanged__ = true;
      }
    }
  
  /**
   * Pushes the model into the view one variable at a time. A variable whose flag blockVariable has
   * cleared is skipped, so the view keeps its own value until read(String) or reset sets the flag
   * again.
   */
  public void propagateValues () {
    // The playing and paused states have no flag and are pushed on every call.
    setValue ("_isPlaying", _simulation.isPlaying());
    setValue ("_isPaused", _simulation.isPaused());
    // Scalars go out as their current model values, in the same order as the listeners and the
    // read branches.
    if (__theta_canBeChanged__)
      setValue("theta", _model.theta);
    if (__N_slits_canBeChanged__)
      setValue("N_slits", _model.N_slits);
    if (__N_max_canBeChanged__)
      setValue("N_max", _model.N_max);
    if (__d_canBeChanged__)
      setValue("d", _model.d);
    if (__lambda_canBeChanged__)
      setValue("lambda", _model.lambda);
    if (__lambda2_canBeChanged__)
      setValue("lambda2", _model.lambda2);
    if (__pi_canBeChanged__)
      setValue("pi", _model.pi);
    if (__a_over_d_canBeChanged__)
      setValue("a_over_d", _model.a_over_d);
    if (__Dlambda_canBeChanged__)
      setValue("Dlambda", _model.Dlambda);
    if (__teta_canBeChanged__)
      setValue("teta", _model.teta);
    if (__p_n_canBeChanged__)
      setValue("p_n", _model.p_n);
    // Arrays are handed to setValue as the model's own array objects, and read later writes into
    // those same objects.
    if (__xp1_canBeChanged__)
      setValue("xp1", _model.xp1);
    if (__yp1_canBeChanged__)
      setValue("yp1", _model.yp1);
    if (__dxp1_canBeChanged__)
      setValue("dxp1", _model.dxp1);
    if (__dyp1_canBeChanged__)
      setValue("dyp1", _model.dyp1);
    if (__dx_canBeChanged__)
      setValue("dx", _model.dx);
    if (__lambda_color_canBeChanged__)
      setValue("lambda_color", _model.lambda_color);
    if (__plot1_canBeChanged__)
      setValue("plot1", _model.plot1);
    if (__yp2_canBeChanged__)
      setValue("yp2", _model.yp2);
    if (__dyp2_canBeChanged__)
      setValue("dyp2", _model.dyp2);
    if (__lambda2_color_canBeChanged__)
      setValue("lambda2_color", _model.lambda2_color);
    if (__plot2_canBeChanged__)
      setValue("plot2", _model.plot2);
    if (__ypc_canBeChanged__)
      setValue("ypc", _model.ypc);
    if (__dypc_canBeChanged__)
      setValue("dypc", _model.dypc);
    if (__plotc_canBeChanged__)
      setValue("plotc", _model.plotc);
    if (__lambdac_color_canBeChanged__)
      setValue("lambdac_color", _model.lambdac_color);
    if (__ng_canBeChanged__)
      setValue("ng", _model.ng);
    if (__xg_canBeChanged__)
      setValue("xg", _model.xg);
    if (__dxg_canBeChanged__)
      setValue("dxg", _model.dxg);
    if (__gscale_canBeChanged__)
      setValue("gscale", _model.gscale);
    if (__nw_canBeChanged__)
      setValue("nw", _model.nw);
    if (__xw1_canBeChanged__)
      setValue("xw1", _model.xw1);
    if (__dxw1_canBeChanged__)
      setValue("dxw1", _model.dxw1);
    if (__xw2_canBeChanged__)
      setValue("xw2", _model.xw2);
    if (__dxw2_canBeChanged__)
      setValue("dxw2", _model.dxw2);
    if (__yw_canBeChanged__)
      setValue("yw", _model.yw);
    if (__dyw_canBeChanged__)
      setValue("dyw", _model.dyw);
    if (__amplitude_canBeChanged__)
      setValue("amplitude", _model.amplitude);
    if (__offset_x1_canBeChanged__)
      setValue("offset_x1", _model.offset_x1);
    if (__offset_x2_canBeChanged__)
      setValue("offset_x2", _model.offset_x2);
    if (__offset_y_canBeChanged__)
      setValue("offset_y", _model.offset_y);
    if (__nx_canBeChanged__)
      setValue("nx", _model.nx);
    if (__ny_canBeChanged__)
      setValue("ny", _model.ny);
    // The whole 2-D Intensity array is passed in a single call; there is no row clipping on this
    // side.
    if (__Intensity_canBeChanged__)
      setValue("Intensity", _model.Intensity);
    if (__nc_canBeChanged__)
      setValue("nc", _model.nc);
    // color_map goes out under the same flag rule, and diffraction_pattern reads its color mode
    // from that name.
    if (__color_map_canBeChanged__)
      setValue("color_map", _model.color_map);
    if (__color_pattern_canBeChanged__)
      setValue("color_pattern", _model.color_pattern);
    }
  
  /**
   * Clears one variable's flag so propagateValues stops overwriting that view value. Names not
   * listed are ignored, and a repeated call for a name that is already blocked changes nothing.
   * The block lasts until read(String) is called with the same name, or until reset lifts every
   * block.
   */
  public void blockVariable (String _name) {
    if ("theta".equals(_name))
      __theta_canBeChanged__ = false;
    if ("N_slits".equals(_name))
      __N_slits_canBeChanged__ = false;
    if ("N_max".equals(_name))
      __N_max_canBeChanged__ = false;
    if ("d".equals(_name))
      __d_canBeChanged__ = false;
    if ("lambda".equals(_name))
      __lambda_canBeChanged__ = false;
    if ("lambda2".equals(_name))
      __lambda2_canBeChanged__ = false;
    if ("pi".equals(_name))
      __pi_canBeChanged__ = false;
    if ("a_over_d".equals(_name))
      __a_over_d_canBeChanged__ = false;
    if ("Dlambda".equals(_name))
      __Dlambda_canBeChanged__ = false;
    if ("teta".equals(_name))
      __teta_canBeChanged__ = false;
    if ("p_n".equals(_name))
      __p_n_canBeChanged__ = false;
    if ("xp1".equals(_name))
      __xp1_canBeChanged__ = false;
    if ("yp1".equals(_name))
      __yp1_canBeChanged__ = false;
    if ("dxp1".equals(_name))
      __dxp1_canBeChanged__ = false;
    if ("dyp1".equals(_name))
      __dyp1_canBeChanged__ = false;
    if ("dx".equals(_name))
      __dx_canBeChanged__ = false;
    if ("lambda_color".equals(_name))
      __lambda_color_canBeChanged__ = false;
    if ("plot1".equals(_name))
      __plot1_canBeChanged__ = false;
    if ("yp2".equals(_name))
      __yp2_canBeChanged__ = false;
    if ("dyp2".equals(_name))
      __dyp2_canBeChanged__ = false;
    if ("lambda2_color".equals(_name))
      __lambda2_color_canBeChanged__ = false;
    if ("plot2".equals(_name))
      __plot2_canBeChanged__ = false;
    if ("ypc".equals(_name))
      __ypc_canBeChanged__ = false;
    if ("dypc".equals(_name))
      __dypc_canBeChanged__ = false;
    if ("plotc".equals(_name))
      __plotc_canBeChanged__ = false;
    if ("lambdac_color".equals(_name))
      __lambdac_color_canBeChanged__ = false;
    if ("ng".equals(_name))
      __ng_canBeChanged__ = false;
    if ("xg".equals(_name))
      __xg_canBeChanged__ = false;
    if ("dxg".equals(_name))
      __dxg_canBeChanged__ = false;
    if ("gscale".equals(_name))
      __gscale_canBeChanged__ = false;
    if ("nw".equals(_name))
      __nw_canBeChanged__ = false;
    if ("xw1".equals(_name))
      __xw1_canBeChanged__ = false;
    if ("dxw1".equals(_name))
      __dxw1_canBeChanged__ = false;
    if ("xw2".equals(_name))
      __xw2_canBeChanged__ = false;
    if ("dxw2".equals(_name))
      __dxw2_canBeChanged__ = false;
    if ("yw".equals(_name))
      __yw_canBeChanged__ = false;
    if ("dyw".equals(_name))
      __dyw_canBeChanged__ = false;
    if ("amplitude".equals(_name))
      __amplitude_canBeChanged__ = false;
    if ("offset_x1".equals(_name))
      __offset_x1_canBeChanged__ = false;
    if ("offset_x2".equals(_name))
      __offset_x2_canBeChanged__ = false;
    if ("offset_y".equals(_name))
      __offset_y_canBeChanged__ = false;
    if ("nx".equals(_name))
      __nx_canBeChanged__ = false;
    if ("ny".equals(_name))
      __ny_canBeChanged__ = false;
    if ("Intensity".equals(_name))
      __Intensity_canBeChanged__ = false;
    if ("nc".equals(_name))
      __nc_canBeChanged__ = false;
    if ("color_map".equals(_name))
      __color_map_canBeChanged__ = false;
    if ("color_pattern".equals(_name))
      __color_pattern_canBeChanged__ = false;
  }
  
  /**
   * Creates every element and registers it under its name. Each parent is added before its
   * children, which name it in their parent property. A property string naming a model variable,
   * such as p_n, xp1, plot1 or lambda_color, binds the element to it, while literal numbers,
   * colors and layouts set the element outright. Every element carries the same _ejs_SecondAction_
   * of updateAfterModelAction().
   */
  private void createControl () {
    
    // This frame is created first and never made visible, and no element names it as parent. reset
    // does not touch it either.
    addElement( new ControlFrame(),"_TOP_SECRET_").setProperty( "waitForReset","true").setProperty( "visible","false").setProperty( "background","green").setProperty( "size","100,100");

    
    // --- Create elements
       
       Frame = (Component) addElement(new ControlFrame(),"Frame").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("exit","true").setProperty("waitForReset","true").setProperty("title",_simulation.translateString("View.Frame.title", "\"Multiple Slit Diffraction\"")).setProperty("layout","border").setProperty("visible","true").setProperty("size",_simulation.translateString("View.Frame.size", "\"550,631\"")).setProperty("resizable","true").setProperty("background","BLACK").getObject()
      ;
      
       // The world window is fixed at x from -1.6 to 1.6 and y from -0.9 to 2.8, with autoscaling
       // and margins off. That keeps every hard-coded position below on screen: the slits at y
       // -0.55, the axes near 0 to 2.15, and the color band from 2.2 to 2.8.
       DrawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new ControlDrawingPanel(),"DrawingPanel").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Frame").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("minimumX","-1.6").setProperty("maximumX","1.6").setProperty("minimumY","-.9").setProperty("maximumY","2.8").setProperty("square","false").setProperty("xMarginPercentage","0").setProperty("yMarginPercentage","0").setProperty("showCoordinates","false").setProperty("size",_simulation.translateString("View.DrawingPanel.size", "620,300")).setProperty("background","BLACK").getObject()
      ;
      
       // Segment i starts at (xp1[i], yp1[i]) and extends by (dxp1[i], dyp1[i]); p_n sets how many
       // segments are drawn. It is shown only while plot1 is true, and enabled false keeps the
       // user from dragging it.
       pattern1 = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"pattern1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","p_n").setProperty("x","xp1").setProperty("y","yp1").setProperty("sizex","dxp1").setProperty("sizey","dyp1").setProperty("visible","plot1").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","lambda_color").setProperty("stroke","1.5").getObject()
      ;
      
       // The same x arrays as pattern1 with yp2, dyp2, plot2 and lambda2_color, so the two curves
       // line up point for point.
       pattern2 = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"pattern2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","p_n").setProperty("x","xp1").setProperty("y","yp2").setProperty("sizex","dxp1").setProperty("sizey","dyp2").setProperty("visible","plot2").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","lambda2_color").setProperty("stroke","1.5").getObject()
      ;
      
       // The third curve again reuses xp1 and dxp1, with its heights from ypc and dypc, its
       // visibility from plotc and its color from lambdac_color.
       combo = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"combo").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","p_n").setProperty("x","xp1").setProperty("y","ypc").setProperty("sizex","dxp1").setProperty("sizey","dypc").setProperty("visible","plotc").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","lambdac_color").setProperty("stroke","1.5").getObject()
      ;
      
       // Unlike the curves, the slits are enabled. sizey 0.0 makes each segment flat at y -0.55,
       // starting at xg[i] and running dxg[i] wide, in a fixed light color given as RGB.
       slits = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"slits").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","ng").setProperty("x","xg").setProperty("y","-.55").setProperty("sizex","dxg").setProperty("sizey","0.0").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","200,220,208").setProperty("stroke","2.5").getObject()
      ;
      
       // Starting at -1.6 with length 3.2, the x axis ends at 1.6 and spans the panel's full x
       // range.
       xaxis = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"xaxis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","-1.6").setProperty("y","0").setProperty("sizex","3.2").setProperty("sizey","0").setProperty("enabled","true").setProperty("style","SEGMENT").setProperty("color","LIGHTGRAY").setProperty("stroke","1.25").getObject()
      ;
      
       // Starting at -0.05 with height 2.2, the y axis reaches 2.15, just below the color band
       // that begins at 2.2.
       yaxis = (org.opensourcephysics.displayejs.InteractiveArrow) addElement(new ControlArrow(),"yaxis").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0").setProperty("y","-.05").setProperty("sizex","0").setProperty("sizey","2.2").setProperty("visible","true").setProperty("enabledSecondary","false").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","LIGHTGRAY").setProperty("stroke","1.25").getObject()
      ;
      
       // The intensity label sits at y 2.1, just right of the y axis, near its top end at 2.15.
       I_label = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"I_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x",".025").setProperty("y","2.1").setProperty("enabled","true").setProperty("text",_simulation.translateString("View.I_label.text", "\"I\"")).setProperty("elementposition","NORTH_WEST").setProperty("color","LIGHTGRAY").setProperty("font","Monospaced,PLAIN,12").getObject()
      ;
      
       // The angle label sits under the origin at y -0.15, between the x axis and the slits at
       // -0.55.
       angle_label = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"angle_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","0.0").setProperty("y","-0.15").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.angle_label.text", "$\\theta$")).setProperty("elementposition","NORTH").setProperty("color","LIGHTGRAY").setProperty("font","Arial,PLAIN,12").getObject()
      ;
      
       // Each of the nw segments starts at (xw1[i], yw[i]) with extent (dxw1[i], dyw[i]), drawn in
       // lambda_color.
       waver1 = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"waver1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nw").setProperty("x","xw1").setProperty("y","yw").setProperty("sizex","dxw1").setProperty("sizey","dyw").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","lambda_color").getObject()
      ;
      
       // The same count and y arrays as waver1, with xw2 and dxw2; both the main and secondary
       // colors follow lambda2_color.
       waver2 = (org.opensourcephysics.displayejs.ElementSet) addElement(new ControlArrowSet(),"waver2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("elementnumber","nw").setProperty("x","xw2").setProperty("y","yw").setProperty("sizex","dxw2").setProperty("sizey","dyw").setProperty("enabled","false").setProperty("style","SEGMENT").setProperty("color","lambda2_color").setProperty("secondaryColor","lambda2_color").getObject()
      ;
      
       // The position is bound to offset_x1 and offset_y, and the text color to lambda_color, so
       // the label moves and recolors with the model.
       waver1_label = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"waver1_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","offset_x1").setProperty("y","offset_y").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.waver1_label.text", "$\\lamda$1")).setProperty("elementposition","EAST").setProperty("color","lambda_color").setProperty("font","Arial,PLAIN,12").getObject()
      ;
      
       // The label shares offset_y with waver1_label and is set apart from it only by offset_x2.
       waver2_label = (org.opensourcephysics.displayejs.InteractiveText) addElement(new ControlText(),"waver2_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("x","offset_x2").setProperty("y","offset_y").setProperty("enabled","false").setProperty("text",_simulation.translateString("View.waver2_label.text", "$\\lamda$2")).setProperty("elementposition","EAST").setProperty("color","lambda2_color").setProperty("font","Arial,PLAIN,12").getObject()
      ;
      
       // The x bounds come from two model methods through %_model...% strings, and y is fixed at
       // 2.2 to 2.8. autoscaleZ is off and z runs from 0 to 0.9999, so the color scale does not
       // stretch with the data. Floor and ceiling colors are both black, and the level count nc
       // and color mode color_map come from the model.
       diffraction_pattern = (org.colos.ejs.library.control.drawables.Plot2DWrapper) addElement(new ControlScalarField(),"diffraction_pattern").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","DrawingPanel").setProperty("z","Intensity").setProperty("autoscaleZ","false").setProperty("minimumZ","0.0000").setProperty("maximumZ",".9999").setProperty("minimumX","%_model._method_for_diffraction_pattern_minimumX()%").setProperty("maximumX","%_model._method_for_diffraction_pattern_maximumX()%").setProperty("minimumY","2.2").setProperty("maximumY","2.8").setProperty("plotType","INTERPOLATED").setProperty("showLegend","false").setProperty("levels","nc").setProperty("colormode","color_map").setProperty("floorcolor","BLACK").setProperty("ceilingcolor","BLACK").setProperty("showgrid","false").getObject()
      ;
      
       // A vertical box on the south side of the frame. It stacks wave_controls, Aperture_controls
       // and Plot_controls in the order they are added below.
       controls = (javax.swing.JPanel) addElement(new ControlPanel(),"controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Frame").setProperty("layout","VBOX").setProperty("background","LIGHTGRAY").getObject()
      ;
      
       // Black panel holding the two wavelength rows and their sliders; its white foreground
       // contrasts with the black background.
       wave_controls = (javax.swing.JPanel) addElement(new ControlPanel(),"wave_controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","controls").setProperty("layout","vbox").setProperty("border","2,2,2,2").setProperty("borderType","ROUNDED_LINE").setProperty("borderColor","DARKGRAY").setProperty("background","BLACK").setProperty("foreground","WHITE").getObject()
      ;
      
       L1_LABELS = (javax.swing.JPanel) addElement(new ControlPanel(),"L1_LABELS").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","wave_controls").setProperty("layout","border").getObject()
      ;
      
       // The label's text color is bound to lambda_color, so it changes together with the slider
       // below.
       l1_label = (javax.swing.JLabel) addElement(new ControlLabel(),"l1_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","L1_LABELS").setProperty("text",_simulation.translateString("View.l1_label.text", "$\\lamda$1  (.4 to .7 $\\mu$m)")).setProperty("foreground","lambda_color").getObject()
      ;
      
       // The number fields here are display-only (editable false); lambda changes only through the
       // lmbda slider.
       LAMBDA1_DISPLAY = (javax.swing.JTextField) addElement(new ControlNumberField(),"LAMBDA1_DISPLAY").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","L1_LABELS").setProperty("variable","lambda").setProperty("format",_simulation.translateString("View.LAMBDA1_DISPLAY.format", "0.000 $\\mu$m")).setProperty("editable","false").getObject()
      ;
      
       // The slider sets lambda between 0.3 and 0.8, and on drag it calls the named model method.
       // Its background and foreground follow lambda_color, so the slider takes on the color the
       // model gives that wavelength.
       lmbda = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"lmbda").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","wave_controls").setProperty("variable","lambda").setProperty("minimum",".3").setProperty("maximum",".8").setProperty("dragaction","_model._method_for_lmbda_dragaction()").setProperty("background","lambda_color").setProperty("foreground","lambda_color").getObject()
      ;
      
       L2_LABELS = (javax.swing.JPanel) addElement(new ControlPanel(),"L2_LABELS").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","wave_controls").setProperty("layout","border").getObject()
      ;
      
       l2_label = (javax.swing.JLabel) addElement(new ControlLabel(),"l2_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","L2_LABELS").setProperty("text",_simulation.translateString("View.l2_label.text", "$\\lamda$2 (.4 to .7 $\\mu$m)")).setProperty("foreground","lambda2_color").getObject()
      ;
      
       // Read-only display of lambda2, placed in the center of its row.
       LAMBDA2_DISPLAY = (javax.swing.JTextField) addElement(new ControlNumberField(),"LAMBDA2_DISPLAY").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","L2_LABELS").setProperty("variable","lambda2").setProperty("format",_simulation.translateString("View.LAMBDA2_DISPLAY.format", "0.000 $\\mu$m")).setProperty("editable","false").getObject()
      ;
      
       // A nested panel holding the Dlambda readout and its label, placed at the east end of the
       // second wavelength row.
       dlambda_container = (javax.swing.JPanel) addElement(new ControlPanel(),"dlambda_container").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","L2_LABELS").setProperty("layout","border").getObject()
      ;
      
       // Unlike the other readouts this is a parsed number field, but it is still not editable, so
       // Dlambda is only shown here.
       Dlambda_display = (javax.swing.JTextField) addElement(new ControlParsedNumberField(),"Dlambda_display").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","east").setProperty("parent","dlambda_container").setProperty("variable","Dlambda").setProperty("format",_simulation.translateString("View.Dlambda_display.format", "0.000 $\\mu$m")).setProperty("editable","false").getObject()
      ;
      
       dlambda_label = (javax.swing.JLabel) addElement(new ControlLabel(),"dlambda_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","dlambda_container").setProperty("text",_simulation.translateString("View.dlambda_label.text", "$   \\Delta$$\\lamda$")).getObject()
      ;
      
       // The same 0.3 to 0.8 range as lmbda, bound to lambda2, with its own drag method and colors
       // following lambda2_color.
       lmda2 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"lmda2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","wave_controls").setProperty("variable","lambda2").setProperty("minimum",".3").setProperty("maximum",".8").setProperty("dragaction","_model._method_for_lmda2_dragaction()").setProperty("background","lambda2_color").setProperty("foreground","lambda2_color").getObject()
      ;
      
       // A titled panel grouping the d, a_over_d and N_slits controls, separated by two horizontal
       // separators.
       Aperture_controls = (javax.swing.JPanel) addElement(new ControlPanel(),"Aperture_controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","controls").setProperty("layout","vbox").setProperty("border","2,2,2,2").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle",_simulation.translateString("View.Aperture_controls.borderTitle", "\"Aperture\"")).setProperty("background","LIGHTGRAY").getObject()
      ;
      
       D_LABELS = (javax.swing.JPanel) addElement(new ControlPanel(),"D_LABELS").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Aperture_controls").setProperty("layout","border").getObject()
      ;
      
       d_label = (javax.swing.JLabel) addElement(new ControlLabel(),"d_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","D_LABELS").setProperty("text",_simulation.translateString("View.d_label.text", "d   (.5 - 2.5 $\\mu$m)")).getObject()
      ;
      
       DVAL = (javax.swing.JTextField) addElement(new ControlNumberField(),"DVAL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","D_LABELS").setProperty("variable","d").setProperty("format",_simulation.translateString("View.DVAL.format", "0.00 $\\mu$m")).setProperty("editable","false").getObject()
      ;
      
       // The element name d matches the variable it drives. The range is 0.5 to 2.5 and drag calls
       // _method_for_d_dragaction on the model.
       d = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"d").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Aperture_controls").setProperty("variable","d").setProperty("minimum",".5").setProperty("maximum","2.5").setProperty("dragaction","_model._method_for_d_dragaction()").setProperty("font","Monospaced,PLAIN,12").getObject()
      ;
      
       sep1 = (javax.swing.JSeparator) addElement(new ControlSeparator(),"sep1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Aperture_controls").setProperty("orientation","HORIZONTAL").getObject()
      ;
      
       A_LABELS = (javax.swing.JPanel) addElement(new ControlPanel(),"A_LABELS").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Aperture_controls").setProperty("layout","border").getObject()
      ;
      
       a_label = (javax.swing.JLabel) addElement(new ControlLabel(),"a_label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","A_LABELS").setProperty("text",_simulation.translateString("View.a_label.text", "\" $a/d$   \"")).getObject()
      ;
      
       // Shows a_over_d without a format string, so the number field uses its default formatting.
       AVAL = (javax.swing.JTextField) addElement(new ControlNumberField(),"AVAL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","A_LABELS").setProperty("variable","a_over_d").setProperty("editable","false").getObject()
      ;
      
       // a_over_d is limited to 0 to 1 by this slider.
       a_o_d = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"a_o_d").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Aperture_controls").setProperty("variable","a_over_d").setProperty("minimum","0.0").setProperty("maximum","1.0").setProperty("dragaction","_model._method_for_a_o_d_dragaction()").getObject()
      ;
      
       sep2 = (javax.swing.JSeparator) addElement(new ControlSeparator(),"sep2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Aperture_controls").setProperty("orientation","HORIZONTAL").getObject()
      ;
      
       N_LABELS = (javax.swing.JPanel) addElement(new ControlPanel(),"N_LABELS").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Aperture_controls").setProperty("layout","border").getObject()
      ;
      
       N_Label = (javax.swing.JLabel) addElement(new ControlLabel(),"N_Label").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","west").setProperty("parent","N_LABELS").setProperty("text",_simulation.translateString("View.N_Label.text", "\" N (2-25)   \"")).getObject()
      ;
      
       // Read-only display of N_slits, the variable the N slider below sets.
       NVAL = (javax.swing.JTextField) addElement(new ControlNumberField(),"NVAL").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","N_LABELS").setProperty("variable","N_slits").setProperty("editable","false").getObject()
      ;
      
       // The slider works in doubles, but N_slits is an int field, and read copies it back with
       // getInt. The range is 2..25.
       N = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new ControlSlider(),"N").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Aperture_controls").setProperty("variable","N_slits").setProperty("minimum","2").setProperty("maximum","25").setProperty("ticks","24").setProperty("closest","true").setProperty("dragaction","_model._method_for_N_dragaction()").getObject()
      ;
      
       // Titled grid panel holding the four check boxes.
       Plot_controls = (javax.swing.JPanel) addElement(new ControlPanel(),"Plot_controls").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","controls").setProperty("layout","GRID:1,3,0,0").setProperty("border","2,2,2,2").setProperty("borderType","ROUNDED_TITLED").setProperty("borderTitle",_simulation.translateString("View.Plot_controls.borderTitle", "\"Plot Intensity Options\"")).getObject()
      ;
      
       // Bound to plot1, the visible flag of pattern1, so unchecking it hides that curve. It
       // starts selected.
       plot_l1 = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"plot_l1").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","north").setProperty("parent","Plot_controls").setProperty("variable","plot1").setProperty("selected","true").setProperty("text",_simulation.translateString("View.plot_l1.text", "\"I1\"")).setProperty("font","Monospaced,BOLD,12").getObject()
      ;
      
       // Bound to plot2 and so to pattern2's visibility. It starts selected.
       plot_l2 = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"plot_l2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","center").setProperty("parent","Plot_controls").setProperty("variable","plot2").setProperty("selected","true").setProperty("text",_simulation.translateString("View.plot_l2.text", "\"I2\"")).setProperty("font","Monospaced,BOLD,12").getObject()
      ;
      
       // Bound to plotc and so to combo's visibility. This is the only check box that starts
       // cleared.
       plot_c = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"plot_c").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("position","south").setProperty("parent","Plot_controls").setProperty("variable","plotc").setProperty("selected","false").setProperty("text",_simulation.translateString("View.plot_c.text", "\"I1+I2\"")).setProperty("font","Monospaced,BOLD,12").getObject()
      ;
      
       // Toggles the model's color_pattern flag rather than a curve's visibility. It starts
       // selected.
       plot_c2 = (javax.swing.JCheckBox) addElement(new ControlCheckBox(),"plot_c2").setProperty("_ejs_SecondAction_","updateAfterModelAction()").setProperty("parent","Plot_controls").setProperty("variable","color_pattern").setProperty("selected","true").setProperty("text",_simulation.translateString("View.plot_c2.text", "\"color pattern\"")).setProperty("font","Monospaced,BOLD,12").getObject()
      ;
    }
  
  /**
   * Reapplies only the literal properties each element was created with. Properties bound to model
   * variables are left out because propagateValues refills them. The hidden frame, and the Frame's
   * size, exit, layout and waitForReset, are not reapplied. The order is elements first, then
   * every flag, then the parent reset.
   */
  public void reset () {
    

    getElement("Frame")
      .setProperty("title",_simulation.translateString("View.Frame.title", "\"Multiple Slit Diffraction\""))
.setProperty("visible","true")
.setProperty("resizable","true")
.setProperty("background","BLACK")
      ;
      
     // The panel's fixed world window and size are restored, so the hard-coded positions of the
     // axes, slits and color band still line up after a reset.
     getElement("DrawingPanel")
      .setProperty("autoscaleX","false")
.setProperty("autoscaleY","false")
.setProperty("minimumX","-1.6")
.setProperty("maximumX","1.6")
.setProperty("minimumY","-.9")
.setProperty("maximumY","2.8")
.setProperty("square","false")
.setProperty("xMarginPercentage","0")
.setProperty("yMarginPercentage","0")
.setProperty("showCoordinates","false")
.setProperty("size",_simulation.translateString("View.DrawingPanel.size", "620,300"))
.setProperty("background","BLACK")
      ;
      
     getElement("pattern1")
      .setProperty("enabledSecondary","false")
.setProperty("enabled","false")
.setProperty("style","SEGMENT")
.setProperty("stroke","1.5")
      ;
      
     getElement("pattern2")
      .setProperty("enabled","false")
.setProperty("style","SEGMENT")
.setProperty("stroke","1.5")
      ;
      
     getElement("combo")
      .setProperty("enabled","false")
.setProperty("style","SEGMENT")
.setProperty("stroke","1.5")
      ;
      
     // Only the literal y, sizey, color and style of the slits are restored; their positions and
     // widths come back from xg and dxg.
     getElement("slits")
      .setProperty("y","-.55")
.setProperty("sizey","0.0")
.setProperty("enabled","true")
.setProperty("style","SEGMENT")
.setProperty("color","200,220,208")
.setProperty("stroke","2.5")
      ;
      
     getElement("xaxis")
      .setProperty("x","-1.6")
.setProperty("y","0")
.setProperty("sizex","3.2")
.setProperty("sizey","0")
.setProperty("enabled","true")
.setProperty("style","SEGMENT")
.setProperty("color","LIGHTGRAY")
.setProperty("stroke","1.25")
      ;
      
     getElement("yaxis")
      .setProperty("x","0")
.setProperty("y","-.05")
.setProperty("sizex","0")
.setProperty("sizey","2.2")
.setProperty("visible","true")
.setProperty("enabledSecondary","false")
.setProperty("enabled","false")
.setProperty("style","SEGMENT")
.setProperty("color","LIGHTGRAY")
.setProperty("stroke","1.25")
      ;
      
     getElement("I_label")
      .setProperty("x",".025")
.setProperty("y","2.1")
.setProperty("enabled","true")
.setProperty("text",_simulation.translateString("View.I_label.text", "\"I\""))
.setProperty("elementposition","NORTH_WEST")
.setProperty("color","LIGHTGRAY")
.setProperty("font","Monospaced,PLAIN,12")
      ;
      
     getElement("angle_label")
      .setProperty("x","0.0")
.setProperty("y","-0.15")
.setProperty("enabled","false")
.setProperty("text",_simulation.translateString("View.angle_label.text", "$\\theta$"))
.setProperty("elementposition","NORTH")
.setProperty("color","LIGHTGRAY")
.setProperty("font","Arial,PLAIN,12")
      ;
      
     getElement("waver1")
      .setProperty("enabled","false")
.setProperty("style","SEGMENT")
      ;
      
     getElement("waver2")
      .setProperty("enabled","false")
.setProperty("style","SEGMENT")
      ;
      
     getElement("waver1_label")
      .setProperty("enabled","false")
.setProperty("text",_simulation.translateString("View.waver1_label.text", "$\\lamda$1"))
.setProperty("elementposition","EAST")
.setProperty("font","Arial,PLAIN,12")
      ;
      
     getElement("waver2_label")
      .setProperty("enabled","false")
.setProperty("text",_simulation.translateString("View.waver2_label.text", "$\\lamda$2"))
.setProperty("elementposition","EAST")
.setProperty("font","Arial,PLAIN,12")
      ;
      
     // Restores the fixed z range and y band of the color field; its x bounds, levels and color
     // mode come from the model instead.
     getElement("diffraction_pattern")
      .setProperty("autoscaleZ","false")
.setProperty("minimumZ","0.0000")
.setProperty("maximumZ",".9999")
.setProperty("minimumY","2.2")
.setProperty("maximumY","2.8")
.setProperty("plotType","INTERPOLATED")
.setProperty("showLegend","false")
.setProperty("floorcolor","BLACK")
.setProperty("ceilingcolor","BLACK")
.setProperty("showgrid","false")
      ;
      
     getElement("controls")
      .setProperty("background","LIGHTGRAY")
      ;
      
     getElement("wave_controls")
      .setProperty("border","2,2,2,2")
.setProperty("borderType","ROUNDED_LINE")
.setProperty("borderColor","DARKGRAY")
.setProperty("background","BLACK")
.setProperty("foreground","WHITE")
      ;
      
     // The layout-only panels have no literal properties beyond those set at creation, so they are
     // looked up with nothing reapplied.
     getElement("L1_LABELS")
      
      ;
      
     getElement("l1_label")
      .setProperty("text",_simulation.translateString("View.l1_label.text", "$\\lamda$1  (.4 to .7 $\\mu$m)"))
      ;
      
     getElement("LAMBDA1_DISPLAY")
      .setProperty("format",_simulation.translateString("View.LAMBDA1_DISPLAY.format", "0.000 $\\mu$m"))
.setProperty("editable","false")
      ;
      
     // The slider ranges are restored to the same limits used in createControl, here 0.3 to 0.8.
     getElement("lmbda")
      .setProperty("minimum",".3")
.setProperty("maximum",".8")
      ;
      
     getElement("L2_LABELS")
      
      ;
      
     getElement("l2_label")
      .setProperty("text",_simulation.translateString("View.l2_label.text", "$\\lamda$2 (.4 to .7 $\\mu$m)"))
      ;
      
     getElement("LAMBDA2_DISPLAY")
      .setProperty("format",_simulation.translateString("View.LAMBDA2_DISPLAY.format", "0.000 $\\mu$m"))
.setProperty("editable","false")
      ;
      
     getElement("dlambda_container")
      
      ;
      
     getElement("Dlambda_display")
      .setProperty("format",_simulation.translateString("View.Dlambda_display.format", "0.000 $\\mu$m"))
.setProperty("editable","false")
      ;
      
     getElement("dlambda_label")
      .setProperty("text",_simulation.translateString("View.dlambda_label.text", "$   \\Delta$$\\lamda$"))
      ;
      
     getElement("lmda2")
      .setProperty("minimum",".3")
.setProperty("maximum",".8")
      ;
      
     getElement("Aperture_controls")
      .setProperty("border","2,2,2,2")
.setProperty("borderType","ROUNDED_TITLED")
.setProperty("borderTitle",_simulation.translateString("View.Aperture_controls.borderTitle", "\"Aperture\""))
.setProperty("background","LIGHTGRAY")
      ;
      
     getElement("D_LABELS")
      
      ;
      
     getElement("d_label")
      .setProperty("text",_simulation.translateString("View.d_label.text", "d   (.5 - 2.5 $\\mu$m)"))
      ;
      
     getElement("DVAL")
      .setProperty("format",_simulation.translateString("View.DVAL.format", "0.00 $\\mu$m"))
.setProperty("editable","false")
      ;
      
     getElement("d")
      .setProperty("minimum",".5")
.setProperty("maximum","2.5")
.setProperty("font","Monospaced,PLAIN,12")
      ;
      
     getElement("sep1")
      .setProperty("orientation","HORIZONTAL")
      ;
      
     getElement("A_LABELS")
      
      ;
      
     getElement("a_label")
      .setProperty("text",_simulation.translateString("View.a_label.text", "\" $a/d$   \""))
      ;
      
     getElement("AVAL")
      .setProperty("editable","false")
      ;
      
     getElement("a_o_d")
      .setProperty("minimum","0.0")
.setProperty("maximum","1.0")
      ;
      
     getElement("sep2")
      .setProperty("orientation","HORIZONTAL")
      ;
      
     getElement("N_LABELS")
      
      ;
      
     getElement("N_Label")
      .setProperty("text",_simulation.translateString("View.N_Label.text", "\" N (2-25)   \""))
      ;
      
     getElement("NVAL")
      .setProperty("editable","false")
      ;
      
     // Restores the N slider's 2 to 25 range with 24 tick marks, one unit apart over that span,
     // with closest snapping to them.
     getElement("N")
      .setProperty("minimum","2")
.setProperty("maximum","25")
.setProperty("ticks","24")
.setProperty("closest","true")
      ;
      
     getElement("Plot_controls")
      .setProperty("border","2,2,2,2")
.setProperty("borderType","ROUNDED_TITLED")
.setProperty("borderTitle",_simulation.translateString("View.Plot_controls.borderTitle", "\"Plot Intensity Options\""))
      ;
      
     // The check boxes go back to their starting states: I1 and I2 on, I1+I2 off, color pattern
     // on.
     getElement("plot_l1")
      .setProperty("selected","true")
.setProperty("text",_simulation.translateString("View.plot_l1.text", "\"I1\""))
.setProperty("font","Monospaced,BOLD,12")
      ;
      
     getElement("plot_l2")
      .setProperty("selected","true")
.setProperty("text",_simulation.translateString("View.plot_l2.text", "\"I2\""))
.setProperty("font","Monospaced,BOLD,12")
      ;
      
     getElement("plot_c")
      .setProperty("selected","false")
.setProperty("text",_simulation.translateString("View.plot_c.text", "\"I1+I2\""))
.setProperty("font","Monospaced,BOLD,12")
      ;
      
     getElement("plot_c2")
      .setProperty("selected","true")
.setProperty("text",_simulation.translateString("View.plot_c2.text", "\"color pattern\""))
.setProperty("font","Monospaced,BOLD,12")
      ;
    
    // Every block is lifted before the parent reset, so no variable stays frozen from before the
    // reset, and the next propagateValues pushes every model value again.
    __theta_canBeChanged__ = true;
  __N_slits_canBeChanged__ = true;
  __N_max_canBeChanged__ = true;
  __d_canBeChanged__ = true;
  __lambda_canBeChanged__ = true;
  __lambda2_canBeChanged__ = true;
  __pi_canBeChanged__ = true;
  __a_over_d_canBeChanged__ = true;
  __Dlambda_canBeChanged__ = true;
  __teta_canBeChanged__ = true;
  __p_n_canBeChanged__ = true;
  __xp1_canBeChanged__ = true;
  __yp1_canBeChanged__ = true;
  __dxp1_canBeChanged__ = true;
  __dyp1_canBeChanged__ = true;
  __dx_canBeChanged__ = true;
  __lambda_color_canBeChanged__ = true;
  __plot1_canBeChanged__ = true;
  __yp2_canBeChanged__ = true;
  __dyp2_canBeChanged__ = true;
  __lambda2_color_canBeChanged__ = true;
  __plot2_canBeChanged__ = true;
  __ypc_canBeChanged__ = true;
  __dypc_canBeChanged__ = true;
  __plotc_canBeChanged__ = true;
  __lambdac_color_canBeChanged__ = true;
  __ng_canBeChanged__ = true;
  __xg_canBeChanged__ = true;
  __dxg_canBeChanged__ = true;
  __gscale_canBeChanged__ = true;
  __nw_canBeChanged__ = true;
  __xw1_canBeChanged__ = true;
  __dxw1_canBeChanged__ = true;
  __xw2_canBeChanged__ = true;
  __dxw2_canBeChanged__ = true;
  __yw_canBeChanged__ = true;
  __dyw_canBeChanged__ = true;
  __amplitude_canBeChanged__ = true;
  __offset_x1_canBeChanged__ = true;
  __offset_x2_canBeChanged__ = true;
  __offset_y_canBeChanged__ = true;
  __nx_canBeChanged__ = true;
  __ny_canBeChanged__ = true;
  __Intensity_canBeChanged__ = true;
  __nc_canBeChanged__ = true;
  __color_map_canBeChanged__ = true;
  __color_pattern_canBeChanged__ = true;
    // The parent reset runs last, after the elements and flags of this class are back in their
    // starting state.
    super.reset();
  }
  
}
