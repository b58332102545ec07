/*
 * Shared NthExpression constants for the even and odd keywords, whose toString returns those
 * words.
 */
package com.obvinex.css;

final class NthExpressions {
  
  /**
   * The anonymous subclass overrides only toString and keeps the (2, 0) construction unchanged.
   */
  static final NthExpression even = new NthExpression(2, 0) {
    @Override
    public String toString() {
      return "even";
    }
  };
  
  static final NthExpression odd = new NthExpression(2, 1) {
    @Override
    public String toString() {
      return "odd";
    }
  };
}
