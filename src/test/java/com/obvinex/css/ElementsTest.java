/*
 * Parses a small XML document whose root mixes elements with text and a comment, then checks that
 * the Elements helpers step only over element nodes. It covers first/last/next/previous, parent,
 * children, indexOf and nextAll, and nulls at the ends and on a detached element. It then checks
 * the overloads that take a CssSelector.
 */
package com.obvinex.css;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ElementsTest {

  /**
   * Joins tag names with commas for compact assertions.
   */
  private static String names(Iterable<Element> elements) {
    List<String> names = new ArrayList<String>();
    for (Element element : elements) {
      names.add(element.getTagName());
    }
    return String.join(",", names);
  }

  @Test
  public void navigatesElementsSkippingTextAndComments() throws Exception {
    // Root r holds a, b and c, with text runs before and between them and a comment between b and
    // c.
    Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(
        "<r> t <a/> x <b/><!--c--><c/> </r>".getBytes(StandardCharsets.UTF_8)));
    Element r = doc.getDocumentElement();
    Element a = Elements.first(r);
    Element c = Elements.last(r);
    Element b = Elements.next(a);
    assertEquals("a", a.getTagName());
    assertEquals("b", b.getTagName());
    assertEquals("c", c.getTagName());
    assertSame(b, Elements.previous(c));
    // Past either end the helpers give null rather than a text or comment node.
    assertNull(Elements.previous(a));
    assertNull(Elements.next(c));
    assertSame(r, Elements.parent(b));
    // The document element's parent is the Document node, not an Element, so null is returned.
    assertNull(Elements.parent(r));
    Element detached = doc.createElement("d");
    assertNull(Elements.parent(detached));
    // A created but unattached element has neither parent nor children.
    assertNull(Elements.first(detached));
    assertEquals("a,b,c", names(Elements.children(r)));
    // Only element siblings are counted: c is index 2 despite the text and comment nodes before
    // it, and the root alone is 0.
    assertEquals(2, Elements.indexOf(c));
    assertEquals(0, Elements.indexOf(r));
    // nextAll starts after its argument, so a itself is left out.
    assertEquals("b,c", names(Elements.nextAll(a)));

    // The package overloads test elements only, against the selector.
    CssSelector notB = element -> !element.getTagName().equals("b");
    assertSame(a, Elements.first(r, notB));
    assertSame(c, Elements.last(r, notB));
    // next skips b, which the selector refuses, and lands on c.
    assertSame(c, Elements.next(a, notB));
    assertEquals("c", names(Elements.nextAll(a, notB)));
    // With a selector that refuses everything, next finds nothing.
    assertNull(Elements.next(a, element -> false));
  }
}
