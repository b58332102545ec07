package com.torlelin;

/** A date criterion; its values are dates in the stored format. */
public class DateCriterion extends Criterion
   {
   //________________________________________________________________________
   public DateCriterion(String name, String type)
      {
      super(name, type);
   }
}
