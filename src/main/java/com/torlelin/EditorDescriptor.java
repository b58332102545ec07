package com.torlelin;

import org.eclipse.jface.dialogs.IInputValidator;

/** A criterion edited as free text; its validator refuses the edits that would make the text invalid. */
public class EditorDescriptor extends Criterion
   {
   private IInputValidator validator = null;

   //________________________________________________________________________
   public EditorDescriptor(String name, String type, IInputValidator validator)
      {
      super(name, type);
      this.validator = validator;
   }

   //________________________________________________________________________
   public IInputValidator getValidator()
      {
      return validator;
   }
}
