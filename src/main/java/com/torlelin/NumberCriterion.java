/*
 * A criterion whose format parses the stored string as a BigDecimal and renders it with the
 * workspace's shared number format.
 */
package com.torlelin;

import java.math.BigDecimal;

/** A criterion whose values are shown formatted as numbers. */
public class NumberCriterion extends Criterion
   {
   //________________________________________________________________________
   public NumberCriterion(String name, String type)
      {
      super(name, type);
   }

   //________________________________________________________________________
   public String format(String value)
      {
      // A value that is not a decimal number makes the BigDecimal constructor throw
      // NumberFormatException.
      return Workspace.numberFormat.format(new BigDecimal(value));
   }
}
