package com.obvinex.css;

/**
 * The an+b argument of the nth-child family of pseudo-classes.
 */
class NthExpression {

  final int a;
  final int b;

  NthExpression(int a, int b) {
    this.a = a;
    this.b = b;
  }
}
