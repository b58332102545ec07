/*
 * Defines a Criterion variant holding an untyped item list via ListHolder, with a type name fixed
 * at class load. The list is null until setItems stores a caller's list by reference or copyFrom
 * copies a non-null list from another ListHolder into a new ArrayList. equals combines
 * super.equals with a Utils.equalsNullSafe check of both lists. findByName returns null for any
 * name.
 */
package com.torlelin;

import java.util.ArrayList;
import java.util.List;

public class GroupCard extends Criterion implements ListHolder
   {
   private List items =
   null;
   /**
    * Computed once by decode and passed to the Criterion constructor for each new card.
    */
   private static String typeName = decode("");

   //________________________________________________________________________
   public GroupCard(String name)
      {
      super(name, typeName);
   }

   //________________________________________________________________________
   @Override
   public boolean equals(Object o)
      {
      if (o == this) return true;
      else if (!(o instanceof GroupCard)) return false;
      else
         {
         GroupCard card = (GroupCard) o;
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
         // With no source list, or a source that is no ListHolder, the existing list stays as it
         // was.
         if (sibling.getItems() !=
         null)
            {
            // Copying into a new list keeps the two cards' lists independent, though the elements
            // are the same objects.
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
      // No copy is made: later edits through the caller's reference change this card's list too.
      this.items = items;
   }

   //________________________________________________________________________
   // Decodes an obfuscated string constant.
   private static String decode(String text)
      {
      // XORs each char with one of five keys chosen by index modulo 5; running the same pass twice
      // gives back the input.
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; i++)
         {
         int mask;
         switch (i % 5)
            {
            case 0:
               mask = 18;
               break;
            case 1:
               mask = 125;
               break;
            case 2:
               mask = 65;
               break;
            case 3:
               mask = 11;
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
