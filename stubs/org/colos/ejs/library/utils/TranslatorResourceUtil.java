// Stand-in for the EJS library's TranslatorResourceUtil: the model's translations, read from properties bundles of the given base name.
package org.colos.ejs.library.utils;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

public class TranslatorResourceUtil {
  private final String _bundleName;

  public TranslatorResourceUtil(String bundleName) { _bundleName = bundleName; }

  /** The translation of key for the locale, or null where no bundle holds it. */
  public String getString(String key, Locale locale) {
    try {
      return ResourceBundle.getBundle(_bundleName, locale,
          ResourceBundle.Control.getControl(ResourceBundle.Control.FORMAT_PROPERTIES)).getString(key);
    } catch (MissingResourceException exc) {
      return null;
    }
  }
}
