/*
 * Turns an Eclipse XMLMemento into its XML text by saving it into an in-memory StringWriter; the
 * public enabled flag is not read here.
 */
package com.torlelin;

import java.io.IOException;
import java.io.StringWriter;

import org.eclipse.ui.XMLMemento;

public class MementoUtil
   {
   public static boolean enabled;

   public static String toXmlString(XMLMemento memento)
      {
      StringWriter writer = new StringWriter();

      try
         {
         memento.save(writer);
      } catch (IOException e)
         {
         /* Not thrown by StringWriter 
          */
      }

      return writer.toString();
   }
}

// EOF
