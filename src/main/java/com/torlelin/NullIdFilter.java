/*
 * Implements a Filter that keeps cards with no assigned id: a Branch matches when
 * containsAssignedId(null) is true, a Leaf when its assigned id is null, and any other card always
 * matches.
 */
package com.torlelin;

import java.util.Map;

class NullIdFilter extends Filter
   {
   //________________________________________________________________________
   NullIdFilter(String text)
      {
      super(text);
   }

   //________________________________________________________________________
   @Override
   public boolean matches(ProjectCard item, Map params, ProjectTree tree)
      {
      if (item instanceof Branch) return ((Branch) item).containsAssignedId(null);
      else if (item instanceof Leaf)
         {
         if (((Leaf) item).getAssignedId() ==
         null) return true;
         else return false;
      } else return true;
   }
}
