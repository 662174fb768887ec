// Stand-in for the OSP ResourceLoader: search paths, and the text of a resource found on the class path, in a folder or at a URL.
package org.opensourcephysics.tools;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class ResourceLoader {
  private static final List<String> _searchPaths = new ArrayList<>();

  public static void addSearchPath(String path) { if (!_searchPaths.contains(path)) _searchPaths.add(path); }

  public static void addAppletSearchPath(String path) { addSearchPath(path); }

  /** "/x" on the class path; "x" or "./x" under each search path. Null when none is found. */
  public static String getString(String name) {
    if (name.startsWith("/")) return read(name);
    if (name.startsWith("./")) name = name.substring(2);
    for (String path : _searchPaths) {
      String text = read(path + name);
      if (text != null) return text;
    }
    return null;
  }

  /** The text at a class-path name, a file or a URL. */
  private static String read(String name) {
    try (InputStream in = open(name)) {
      return in == null ? null : new String(in.readAllBytes(), StandardCharsets.UTF_8);
    } catch (IOException | SecurityException exc) { // not there, or not to be read by an applet
      return null;
    }
  }

  private static InputStream open(String name) throws IOException {
    InputStream in = ResourceLoader.class.getResourceAsStream(name.startsWith("/") ? name : "/" + name);
    if (in != null) return in;
    if (new File(name).isFile()) return new java.io.FileInputStream(name);
    return name.contains(":/") ? new URL(name).openStream() : null;
  }
}
