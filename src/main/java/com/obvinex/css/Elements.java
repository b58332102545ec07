package com.obvinex.css;

import com.google.common.base.Function;
import com.google.common.base.Preconditions;
import com.google.common.collect.Iterables;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Utility methods for manipulating elements. These methods abstract the peculiarities of DOM to
 * work with document elements.
 */
public final class Elements {

  private Elements() {}

  // First child element.
  public static Element first(Element parent) {
    return first(parent, CssSelectors.any());
  }

  /**
   * Returns null when no child is an element accepted by matcher. Text and other non-element nodes
   * are skipped and never passed to matcher.
   */
  static Element first(Element parent, CssSelector matcher) {
    Preconditions.checkNotNull(parent, "element");
    Preconditions.checkNotNull(matcher, "selector");

    Node candidate = parent.getFirstChild();
    // Walk through each child until one matches, then return it.
    while (candidate != null && !(Nodes.isElement(candidate) && matcher.matches((Element)candidate))) {
      // Move forward to the next sibling.
      candidate = candidate.getNextSibling();
    }

    return (Element) candidate;
  }

  // Last child element.
  public static Element last(Element parent) {
    return last(parent, CssSelectors.any());
  }

  /**
   * Mirrors first, scanning from the end. Returns null when nothing matches.
   */
  static Element last(Element parent, CssSelector matcher) {
    Preconditions.checkNotNull(parent, "element");
    Preconditions.checkNotNull(matcher, "selector");

    Node candidate = parent.getLastChild();
    // Walk backward through each child until one matches, then return it.
    while (candidate != null && !(Nodes.isElement(candidate) && matcher.matches((Element)candidate))) {
      candidate = candidate.getPreviousSibling();
    }

    return (Element) candidate;
  }

  // Retrieves previous sibling (left).
  public static Element previous(Element self) {
    Preconditions.checkNotNull(self, "element");

    // Work backwards through siblings, skipping anything but elements.
    Node sibling = self.getPreviousSibling();
    while (sibling != null && !Nodes.isElement(sibling)) {
      sibling = sibling.getPreviousSibling();
    }

    return (Element) sibling;
  }
  
  // Retrieves next sibling (right).
  public static Element next(Element self) {
    return next(self, CssSelectors.any());
  }

  /**
   * Only later siblings are tested, never self. Returns null when none match.
   */
  static Element next(Element self, CssSelector matcher) {
    Preconditions.checkNotNull(self, "element");
    Preconditions.checkNotNull(matcher, "selector");
    
    // Find the next sibling that matches.
    Node following = self.getNextSibling();
    while (following != null && !(Nodes.isElement(following) && matcher.matches((Element)following))) {
      // Move forward to the next sibling.
      following = following.getNextSibling();
    }

    return (Element) following;
  }

  /**
   * Returns null for detached elements and for the root element, whose parent is the Document node
   * rather than an element.
   */
  public static Element parent(Element self) {
    Preconditions.checkNotNull(self, "element");

    // Elements are the only things that we can handle.
    return self.getParentNode() != null && Nodes.isElement(self.getParentNode()) 
        ? (Element)self.getParentNode() : null;
  }

  // Only at the immediate children level.
  public static Iterable<Element> children(Element self) {
    Preconditions.checkNotNull(self, "element");

    // Guava filter and transform give a lazy view, and the cast cannot fail because only elements
    // pass the filter.
    return Iterables.transform(
        Iterables.filter(Nodes.asIterable(self.getChildNodes()), Nodes.isElement),
        to(Element.class));
  }

  /**
   * Does a linear search from first of parent until it gets to us, then returns our index.
   */
  public static int indexOf(Element self) {
    Preconditions.checkNotNull(self, "element");

    // Walk through all previous siblings and count them up.
    if (self.getParentNode() == null || !Nodes.isElement(self.getParentNode())) {
      return 0;
    }

    int index = 0;
    // The index is zero-based and counts element siblings only. For text, A, text, self, the
    // result is 1.
    Element sibling = Elements.first(Elements.parent(self));
    // Keep getting the next sibling until it is this element.
    while (sibling != self) {
      sibling = Elements.next(sibling);
      index++;
    }

    return index;
  }

  // All following sibling elements.
  public static Iterable<Element> nextAll(Element self) {
    return nextAll(self, CssSelectors.any());
  }

  /**
   * Each search resumes from the last match, so matches come in document order. The result is
   * built eagerly and is read-only.
   */
  static Iterable<Element> nextAll(Element self, CssSelector matcher) {
    Preconditions.checkNotNull(self, "element");
    Preconditions.checkNotNull(matcher, "selector");
    
    // Add each sibling in turn, until we run out.
    List<Element> next = new LinkedList<Element>();
    Element current = self;
    while ((current = Elements.next(current, matcher)) != null) {
      next.add(current);
    }
    return Collections.unmodifiableList(next);
  }

  /**
   * Turns the class's cast into a Function so transform can use it.
   */
  private static <FROM, TO extends FROM> Function<FROM, TO> to(final Class<TO> to) {
    return new Function<FROM, TO>() {
      public TO apply(FROM from) {
        return to.cast(from);
      }
    };
  }
}
