package com.torlelin;

/** A text criterion; its maximum length, when a number, limits the text. */
public class TextCard extends Criterion
   {
   private String maxLength = null;

   //________________________________________________________________________
   public TextCard(String name, String type, String maxLength)
      {
      super(name, type);
      this.maxLength = maxLength;
   }

   //________________________________________________________________________
   public String getMaxLength()
      {
      return maxLength;
   }
}
