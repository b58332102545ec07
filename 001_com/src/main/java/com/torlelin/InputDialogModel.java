package com.torlelin;

/** A date criterion; its values are dates in the stored format. */
public class InputDialogModel extends Criterion
   {
   //________________________________________________________________________
   public InputDialogModel(String name, String type)
      {
      super(name, type);
   }
}
