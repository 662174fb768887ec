// Stand-in for the EJS library's Simulation base class: reset, update, locale and description pages of a model without time stepping.
package org.colos.ejs.library;

import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtilClass;
import org.opensourcephysics.tools.ResourceLoader;

public abstract class Simulation {
  private static String _pathToLibrary;
  protected VideoUtilClass videoUtil = null;
  protected MoodleConnection moodle = null;
  private Model _model;
  private View _view;
  private boolean _ended, _underEjs, _autoplay;
  private int _fps, _stepsPerDisplay;
  private URL _codebase;
  private String[] _arguments;
  private LocaleItem _localeItem = LocaleItem.getLocaleItem("_default_");
  private final List<String> _pageTitles = new ArrayList<>();
  private int _pageWidth, _pageHeight;
  private JTabbedPane _descriptionPanel = new JTabbedPane();
  private JFrame _descriptionWindow;

  public static void setPathToLibrary(String path) { _pathToLibrary = path; }

  public void setModel(Model model) { _model = model; }

  public Model getModel() { return _model; }

  public void setView(View view) { _view = view; }

  public void setUnderEjs(boolean underEjs) { _underEjs = underEjs; }

  public void setCodebase(URL codebase) { _codebase = codebase; }

  /**
   * These values are stored and never read in this stub, unlike the library's Simulation, which
   * uses the frame rate and steps per display to pace its play loop.
   */
  public void setFPS(int fps) { _fps = fps; }

  public void setStepsPerDisplay(int steps) { _stepsPerDisplay = steps; }

  public void setAutoplay(boolean autoplay) { _autoplay = autoplay; }

  public void processArguments(String[] args) { _arguments = args; }

  /**
   * These are fixed values in this stub, which never runs; the library's Simulation reports here
   * the state of its play loop, which runs on its own thread.
   */
  public boolean isPlaying() { return false; }

  public boolean isPaused() { return true; }

  public void setEnded() { _ended = true; }

  public boolean isEnded() { return _ended; }

  public void reset() {
    _model._resetModel();
    _model._initializeModel();
    _view.reset();
    updateAfterModelAction();
  }

  public void initialize() {
    _model._initializeModel();
    updateAfterModelAction();
  }

  /** Runs the model's constraints, then updates the view; nothing once the simulation has ended. */
  public void updateAfterModelAction() {
    if (_ended) return;
    _model._updateModel();
    _view.update();
  }

  /** Frees the model and disposes the windows. */
  public void onExit() {
    _model._freeMemory();
    _view.onExit();
    if (_descriptionWindow != null) _descriptionWindow.dispose();
  }

  public LauncherApplet initMoodle() { return _model._getApplet(); }

  public LocaleItem getLocaleItem() { return _localeItem; }

  /** A null item keeps the current one. */
  public void setLocaleItem(LocaleItem item, boolean showDialog) {
    if (item == null) return;
    _localeItem = item;
    setViewLocale();
  }

  protected void setViewLocale() { recreateDescriptionPanel(); }

  public String translateString(String key, String defaultValue) {
    String value = Model.__translatorUtil == null ? null : Model.__translatorUtil.getString(key, _localeItem.getLocale());
    return value != null ? value : defaultValue;
  }

  public void addDescriptionPage(String title, int width, int height, boolean show) {
    _pageTitles.add(title);
    _pageWidth = width;
    _pageHeight = height;
  }

  /** One tab per description page that the model finds for the current locale and whose HTML loads. */
  public void recreateDescriptionPanel() {
    JTabbedPane panel = new JTabbedPane();
    for (String title : _pageTitles) {
      HtmlPageInfo info = _model._getHtmlPageInfo(title, _localeItem);
      String html = info == null ? null : ResourceLoader.getString(info.getURL());
      if (html == null) continue;
      JEditorPane page = new JEditorPane("text/html", html);
      page.setEditable(false);
      panel.addTab(info.getTitle(), new JScrollPane(page));
    }
    _descriptionPanel = panel;
  }

  public JTabbedPane getDescriptionPanel() { return _descriptionPanel; }

  /** Opens the description window at the given tab. */
  public void showDescription(int index) {
    if (_descriptionWindow == null) {
      _descriptionWindow = new JFrame("Description");
      _descriptionWindow.setSize(_pageWidth, _pageHeight);
    }
    _descriptionWindow.setContentPane(_descriptionPanel);
    _descriptionPanel.setSelectedIndex(index);
    _descriptionWindow.setVisible(true);
  }
}
