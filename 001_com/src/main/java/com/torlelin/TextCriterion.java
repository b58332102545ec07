package com.torlelin;

import java.math.BigDecimal;

/** A criterion whose values are shown formatted as numbers. */
public class TextCriterion extends Criterion
   {
   //________________________________________________________________________
   public TextCriterion(String name, String type)
      {
      super(name, type);
   }

   //________________________________________________________________________
   public String format(String value)
      {
      return Workspace.numberFormat.format(new BigDecimal(value));
   }
}
