// Stand-in for the EJS library's LocaleItem: the default item or a language (and country) code.
package org.colos.ejs.library.utils;

import java.util.Arrays;
import java.util.Locale;

public class LocaleItem {
  private static final String DEFAULT_ID = "_default_";
  private static final LocaleItem DEFAULT = new LocaleItem(DEFAULT_ID, Locale.getDefault());
  private final String _id;
  private final Locale _locale;

  private LocaleItem(String id, Locale locale) {
    _id = id;
    _locale = locale;
  }

  /** "_default_", or a code such as "es" or "es_ES"; null for anything else. */
  public static LocaleItem getLocaleItem(String id) {
    if (DEFAULT_ID.equals(id)) return DEFAULT;
    String[] parts = id.split("_");
    if (parts.length > 2 || !Arrays.asList(Locale.getISOLanguages()).contains(parts[0])) return null;
    if (parts.length == 1) return new LocaleItem(id, new Locale(parts[0]));
    if (!Arrays.asList(Locale.getISOCountries()).contains(parts[1])) return null;
    return new LocaleItem(id, new Locale(parts[0], parts[1]));
  }

  public boolean isDefaultItem() { return DEFAULT_ID.equals(_id); }

  public Locale getLocale() { return _locale; }

  @Override
  public boolean equals(Object other) {
    return other instanceof LocaleItem && ((LocaleItem) other)._id.equals(_id);
  }

  @Override
  public int hashCode() { return _id.hashCode(); }
}
