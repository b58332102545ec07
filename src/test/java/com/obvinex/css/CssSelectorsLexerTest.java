/*
 * Runs CssSelectorsLexer over selector strings and renders each token as "type:text", joined by
 * spaces. Lexer errors are gathered into a list instead of being reported. One test pins the
 * tokens of a mixed selector; the other expects exactly one error for a '|'.
 */
package com.obvinex.css;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.antlr.runtime.ANTLRStringStream;
import org.antlr.runtime.RecognitionException;
import org.antlr.runtime.Token;
import org.junit.Test;

public class CssSelectorsLexerTest {

  /**
   * JUnit makes a new instance for each test, so the list starts empty every time.
   */
  private final List<RecognitionException> errors = new ArrayList<RecognitionException>();

  private String lex(String selector) {
    CssSelectorsLexer lexer = new CssSelectorsLexer(new ANTLRStringStream(selector)) {
      @Override
      public void reportError(RecognitionException e) {
        errors.add(e);
      }
    };
    List<String> tokens = new ArrayList<String>();
    // The EOF token stops the loop and is not listed.
    for (Token t = lexer.nextToken(); t.getType() != Token.EOF; t = lexer.nextToken()) {
      tokens.add(t.getType() + ":" + t.getText());
    }
    return String.join(" ", tokens);
  }

  @Test
  public void tokenizesSelector() {
    // The quoted attribute value comes back as one token with its quotes gone, and each run of
    // spaces between parts is its own token.
    assertEquals("5:div 4:  11:> 4:  5:p 24:: 36:nth-child( 7:2 5:n 10:+ 7:1 39:) 9:, 4:  5:a 16:[ 5:href"
        + " 18:^= 6:x y 23:] 12:~ 14:# 5:main 15:. 5:odd-row",
        lex("div > p:nth-child(2n+1), a[href^='x y']~#main.odd-row"));
    assertEquals(0, errors.size());
  }

  @Test
  public void reportsBadCharacter() {
    lex("a|b");
    assertEquals(1, errors.size());
  }
}
