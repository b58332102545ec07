/*
 * Defines a Criterion variant that also keeps an untyped item list through ListHolder, under a
 * type name computed once when the class loads. The list starts null. setItems stores the caller's
 * list by reference, while copyFrom replaces it with a fresh ArrayList copy only when the source
 * is a ListHolder with a non-null list. Equality needs super.equals to hold and the lists to pass
 * Utils.equalsNullSafe. findByName always returns null.
 */
package com.torlelin;

import java.util.ArrayList;
import java.util.List;

public class FolderCard extends Criterion implements ListHolder
   {
   /**
    * Computed by decode at class load and passed as the type name by every constructor call.
    */
   private static String typeName = decode("");

   private List items =
   null;

   //________________________________________________________________________
   public FolderCard(String name)
      {
      super(name, typeName);
   }

   //________________________________________________________________________
   @Override
   public boolean equals(Object o)
      {
      if (o == this) return true;
      else if (!(o instanceof FolderCard)) return false;
      else
         {
         FolderCard card = (FolderCard) o;
         if (super.equals(o) && Utils.equalsNullSafe(card.items, items)) return true;
         else return false;
      }
   }

   //________________________________________________________________________
   @Override
   public void copyFrom(final Criterion original)
      {
      super.copyFrom(original);

      if (original instanceof ListHolder)
         {
         ListHolder sibling = (ListHolder) original;
         // If the source has no list, or is not a ListHolder at all, the current list is kept
         // rather than cleared.
         if (sibling.getItems() !=
         null)
            {
            // A new ArrayList keeps later edits to the source's list out of this card, but the
            // items themselves are shared references.
            items = new ArrayList<>();

            items.addAll(sibling.getItems());
         }
      }
   }

   //________________________________________________________________________
   @Override
   public String findByName(String name)
      {
      return
      null;
   }

   //________________________________________________________________________
   @Override
   public List getItems()
      {
      return items;
   }

   //________________________________________________________________________
   @Override
   public void setItems(List items)
      {
      // Keeps the given list itself, not a copy, so caller and card share it; null is accepted.
      this.items = items;
   }

   //________________________________________________________________________
   // Decodes an obfuscated string constant.
   private static String decode(String text)
      {
      // Each char is XORed with a key picked by its index modulo 5, so the keys repeat every five
      // chars; index 7 uses the case 2 key.
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; i++)
         {
         int mask;
         switch (i % 5)
            {
            case 0:
               mask = 43;
               break;
            case 1:
               mask = 64;
               break;
            case 2:
               mask = 123;
               break;
            case 3:
               mask = 38;
               break;
            default:
               mask = 80;
               break;
         }
         chars[i] ^= mask;
      }
      return new String(chars).intern();
   }
}
