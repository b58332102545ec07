/*
 * Declares an AppException subtype whose only constructor hands the given operation text to the
 * parent.
 */
package com.torlelin;

public class CardException extends AppException
   {
	private static final long serialVersionUID = 1L;

//________________________________________________________________________
   public CardException(String operation)
      {
      super(operation);
   }
}
