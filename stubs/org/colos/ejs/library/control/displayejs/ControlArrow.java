// Stand-in for the EJS library's arrow element: one segment, an InteractiveArrow.
package org.colos.ejs.library.control.displayejs;

import org.opensourcephysics.displayejs.InteractiveArrow;

public class ControlArrow extends ControlArrowSet {
  public ControlArrow() { super(new InteractiveArrow()); }
}
