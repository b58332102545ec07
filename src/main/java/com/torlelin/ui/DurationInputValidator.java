package com.torlelin.ui;

import com.torlelin.ui.templates.UIMessageProvider;

import org.eclipse.jface.dialogs.IInputValidator;

class DurationInputValidator implements IInputValidator {
	final Workspace owner;

	DurationInputValidator(Workspace owner) {
		this.owner=owner;
	}

	public String isValid(String newText)  {
		int len =  newText.length();		
		// Determine if input is valid.
		if (len == 0) 
			return UIMessageProvider.NodeViewerController_mustProvideDuration;

		// See if duration is a number
		try {
			int duration =  Integer.parseInt(newText);
			// Make sure duration is positive
			if (duration < 1) 
				return UIMessageProvider.NodeViewerController_iterationDurationMuseBePositive;
		}
		catch (NumberFormatException exception) {
			return UIMessageProvider.NodeViewerController_iterationDurationMustBeNumber;
		}

		// Input must be OK
		return null; // null means use default tip
	}
}
