package com.obvinex.css;

import com.google.common.base.Predicate;

import java.util.AbstractList;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Utility methods for plain DOM nodes.
 */
final class Nodes {

  // Accepts element nodes only, for use with Guava filters.
  static final Predicate<Node> isElement = new Predicate<Node>() {
    public boolean apply(Node node) {
      return isElement(node);
    }
  };

  private Nodes() {}

  static boolean isElement(Node node) {
    return node.getNodeType() == Node.ELEMENT_NODE;
  }

  /**
   * A live view of the list: each step reads the NodeList again, so nothing is copied.
   */
  static Iterable<Node> asIterable(final NodeList nodes) {
    return new AbstractList<Node>() {
      @Override
      public Node get(int index) {
        return nodes.item(index);
      }

      @Override
      public int size() {
        return nodes.getLength();
      }
    };
  }
}
