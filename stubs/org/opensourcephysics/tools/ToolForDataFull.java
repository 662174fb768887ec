// Stand-in for the OSP full data tool: nothing to open here.
package org.opensourcephysics.tools;

public class ToolForDataFull extends ToolForData {
}
