/*
 * Criterion that holds a list of child items behind the ChildListHolder accessors, with a type
 * name built once in a static block and passed to the superclass. Equality needs both the
 * inherited criterion fields and the child lists to match.
 */
package com.torlelin;

import java.util.List;

public class CardListItem extends Criterion implements ChildListHolder {

   public CardListItem(String name) {
      super(name, typeName);
   }
   /**
    * Null until setChildren is called; setChildren stores the given list itself, so changes to it
    * show through getChildren.
    */
   private List items = null;

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof CardListItem)) {
         return false;
      }
      CardListItem other = (CardListItem) obj;
      if (!super.equals(obj)) {
         return false;
      }

      // Compared null-safely, so two items with no children yet are still equal.
      if (!Utils.equalsNullSafe(other.items, items)) {
         return false;
      }
      return true;
   }

   @Override
   public List getChildren() {
      return items;
   }

   @Override
   public void setChildren(List children) {
      this.items = children;
   }

   private static String typeName;

   // XOR-decodes the characters with a five-value key
   static {
      // Each character is XORed with a key picked by its index mod 5, then the result is interned.
      int l = 0;
      char[] keyIn = "".toCharArray();
      while (l < keyIn.length) {
         char c;
         switch (l % 5) {
            case 0:
               c = 38;
               break;
            case 1:
               c = 71;
               break;
            case 2:
               c = 2;
               break;
            case 3:
               c = 2;
               break;
            default:
               c = 54;
               break;
         }
         keyIn[l] = (char) (keyIn[l] ^ c);
         l++;
      }
      typeName = new String(keyIn).intern();
   }

}
