// Stand-in for the connection to a Moodle course server, which can't be had here: it keeps the applet and the simulation, no network.
package org.colos.ejs.library;

public class MoodleConnection {
  private final LauncherApplet _applet;
  private final Simulation _simulation;

  public MoodleConnection(LauncherApplet applet, Simulation simulation) {
    _applet = applet;
    _simulation = simulation;
  }
}
