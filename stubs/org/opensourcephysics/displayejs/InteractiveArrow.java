// Stand-in for the OSP InteractiveArrow: one segment.
package org.opensourcephysics.displayejs;

public class InteractiveArrow extends ElementSet {
}
