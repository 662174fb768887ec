// Stand-in for the OSP ToolForData: holds the data tool it is given.
package org.opensourcephysics.tools;

public class ToolForData {
  private static ToolForData _tool;

  public static void setTool(ToolForData tool) { _tool = tool; }
}
