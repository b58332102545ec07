/*
 * Checks that NthExpressions.even and odd print as their names and hold the coefficients 2n+0 and
 * 2n+1.
 */
package com.obvinex.css;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NthExpressionsTest {

  @Test
  public void evenAndOdd() {
    assertEquals("even 2n+0", NthExpressions.even + " " + NthExpressions.even.a + "n+" + NthExpressions.even.b);
    assertEquals("odd 2n+1", NthExpressions.odd + " " + NthExpressions.odd.a + "n+" + NthExpressions.odd.b);
  }
}
