/*
 * Implements a Filter that keeps cards assigned to one user id. The id comes from params under a
 * fixed key or, when that entry is absent, from the current user in AppContext. Branch cards match
 * when containsAssignedId reports the id, Leaf cards when their assigned id equals it, and any
 * other card always matches.
 */
package com.torlelin;

import java.util.Map;

class IdFilter extends Filter
   {
   private static String mapKey = decode("");

   //________________________________________________________________________
   IdFilter(String text)
      {
      super(text);
   }

   //________________________________________________________________________
   @Override
   public boolean matches(ProjectCard item, Map params, ProjectTree tree)
      {
      String id = (String) params.get(mapKey);
      Integer userId;

      try
         {
         if (id == null)
            {
            userId = AppContext.getInstance().getCurrentUser().getId();
         } else
            {
            // Parses the text as a decimal int, so "42" gives 42 and non-numeric text throws
            // NumberFormatException.
            userId = new Integer(id);
         }
      } catch (Exception e)
         {
         // Any failure while getting the id makes the filter accept the card instead of rejecting
         // it.
         return true;
      }

      if (item instanceof Branch)
         {
         return ((Branch) item).containsAssignedId(userId);
      } else if (item instanceof Leaf)
         {
         // Calling equals on userId keeps a null assigned id from throwing; such a leaf just does
         // not match.
         return userId.equals(((Leaf) item).getAssignedId());
      } else
         {
         return true;
      }
   }

   //________________________________________________________________________
   // Decodes an obfuscated string constant.
   private static String decode(String text)
      {
      char[] chars = text.toCharArray();
      for (int i = 0; i < chars.length; i++)
         {
         int mask;
         switch (i % 5)
            {
            case 0:
               mask = 110;
               break;
            case 1:
               mask = 43;
               break;
            case 2:
               mask = 91;
               break;
            case 3:
               mask = 92;
               break;
            default:
               mask = 96;
               break;
         }
         chars[i] ^= mask;
      }
      return new String(chars).intern();
   }
}
