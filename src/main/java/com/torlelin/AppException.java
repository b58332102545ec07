/*
 * Checked exception raised for the program's own errors, with or without a message.
 */
package com.torlelin;

public class AppException extends Exception
   {
   private static final long serialVersionUID = 1L;

   public AppException()
      {
      super();
   }

   public AppException(String message)
      {
      super(message);
   }
}
