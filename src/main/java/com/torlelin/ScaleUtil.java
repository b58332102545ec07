/*
 * Multiplies values by 7 or divides them by 7 when Settings reports week mode and passes them
 * through otherwise; null stays null.
 */
package com.torlelin;

public class ScaleUtil

   {
   //________________________________________________________________________
   public static Integer scale(Integer value)
      {
      if (value ==
      null) return null;
      else
         {
         if (Settings.getInstance().isWeekMode()) return value *
         7;
         else return value;
      }
   }

   //________________________________________________________________________
   public static Integer unscale(Integer value)
      {
      if (value ==
      null) return null;
      else
         {
         // Divides as float and rounds to nearest, but never below 1: 10 gives 1, 11 gives 2, and
         // 0 or 3 give 1, not 0.
         if (Settings.getInstance().isWeekMode()) return Math.max(
         1, Math.round(value /
         7f));

         else return value;
      }
   }
}
