package com.obvinex.css;

import org.w3c.dom.Element;

// Abstraction of a CSS selector's matching logic.
interface CssSelector {

  /**
   * Callers in this package only ever pass element nodes, never text or comments.
   */
  boolean matches(Element element);
}
