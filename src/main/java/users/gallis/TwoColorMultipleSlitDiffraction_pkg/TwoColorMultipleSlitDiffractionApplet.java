/*
 * Starts the diffraction simulation as an applet. The static block turns off two runtime tools
 * when the class loads, before any applet instance exists. init registers resource search paths
 * and two HTML description pages, builds the model, takes its simulation and view, and then opens
 * the Moodle connection step. stop passes on to the simulation's exit hook.
 */
package users.gallis.TwoColorMultipleSlitDiffraction_pkg;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class TwoColorMultipleSlitDiffractionApplet extends LauncherApplet {


  static { 
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadExportTool = false;
  }

  @Override
  public void init() {
    super.init();
    // Three search paths are added: one applet path, one under the code base URL, and one relative
    // path.
    ResourceLoader.addAppletSearchPath("/users/gallis/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/gallis/");
    ResourceLoader.addSearchPath("users/gallis/");
	// These page names match the two description pages that the simulation constructor adds.
	TwoColorMultipleSlitDiffraction._addHtmlPageInfo("Multiple Slit Diffraction", "_default_", "Multiple Slit Diffraction", "/users/gallis/TwoColorMultipleSlitDiffraction.html");
	TwoColorMultipleSlitDiffraction._addHtmlPageInfo("Activities", "_default_", "Activities", "./TwoColorMultipleSlitDiffraction_Intro_2.html");
    // The two branches differ only in whether the model gets the name "Frame" and the parent
    // frame, or nulls for both.
    if (getParentFrame()!=null) { 
      _model = new TwoColorMultipleSlitDiffraction("Frame", getParentFrame(), getCodeBase(), this, null, true); 
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } 
    else { 
      _model = new TwoColorMultipleSlitDiffraction(null,null,getCodeBase(), this, null, true); 
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    // This runs after the simulation exists, and its returned applet is ignored.
    _simulation.initMoodle();
  }
  
  /** Method which resets the model to its default values - if implemented. */
  public void _reset() {
    _model._reset(); 
  }

  /** Method which initializes the model to its initial condition - if implemented */
  public void _initialize() {
    _model._initialize(); 
  }

  @Override
  public void stop() {
    _model.getSimulation().onExit();
  }
}
