// Stand-in for the EJS library's HtmlPageInfo: one description page, its locale, title and address.
package org.colos.ejs.library.utils;

public class HtmlPageInfo {
  private final LocaleItem _item;
  private final String _title, _url;

  public HtmlPageInfo(LocaleItem item, String title, String url) {
    _item = item;
    _title = title;
    _url = url;
  }

  public LocaleItem getLocaleItem() { return _item; }

  public String getTitle() { return _title; }

  public String getURL() { return _url; }
}
