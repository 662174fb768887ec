// Stand-in for the EJS library's video capture tool: nothing to capture here.
package org.colos.ejs.library.utils;

public class VideoUtilClass {
}
