package com.obvinex.css;

import org.w3c.dom.Element;

/**
 * Factory for the selectors used in this package.
 */
final class CssSelectors {

  private static final CssSelector ANY = new CssSelector() {
    public boolean matches(Element element) {
      return true;
    }

    @Override
    public String toString() {
      return "*";
    }
  };

  private CssSelectors() {}

  // Universal selector: accepts every element.
  static CssSelector any() {
    return ANY;
  }
}
