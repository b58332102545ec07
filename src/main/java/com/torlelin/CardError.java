/*
 * Declares an AppException subtype that adds nothing beyond its serialization version identifier.
 */
package com.torlelin;

public class CardError extends AppException
   {
   private static final long serialVersionUID = 5259854893048314964L;
}
