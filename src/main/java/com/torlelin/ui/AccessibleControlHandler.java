/*
 * Reports a labeled control to screen readers as a single combo box with no children. Hit testing
 * and location are both computed from the control's bounds within its parent, and the reported
 * value is the control's own value text.
 */
package com.torlelin.ui;

import org.eclipse.swt.accessibility.ACC;
import org.eclipse.swt.accessibility.AccessibleControlAdapter;
import org.eclipse.swt.accessibility.AccessibleControlEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;

class AccessibleControlHandler extends AccessibleControlAdapter {
	final LabeledControl control;

	AccessibleControlHandler(LabeledControl control) {
		this.control = control;
	}

	public void getChildAtPoint(AccessibleControlEvent e) {
		// e.x and e.y arrive in display coordinates, and getBounds is relative to the parent, so
		// the point is converted first. If the point falls outside the bounds, childID is left as
		// it came.
		Point pt = control.getParent().toControl(e.x, e.y);
		Rectangle loc = control.getBounds();
		if (loc.contains(pt)) {
			e.childID = ACC.CHILDID_SELF;
		}
	}

	public void getLocation(AccessibleControlEvent e) {
		Rectangle loc = control.getBounds();
		// The reverse conversion: the bounds origin is turned into display coordinates, while
		// width and height carry over unchanged.
		Point pt = control.getParent().toDisplay(loc.x, loc.y);
		e.x = pt.x;
		e.y = pt.y;
		e.width = loc.width;
		e.height = loc.height;
	}

	public void getChildCount(AccessibleControlEvent event) {
		event.detail = 0;
	}

	public void getRole(AccessibleControlEvent e) {
		e.detail = ACC.ROLE_COMBOBOX;
	}
	
	public void getState(AccessibleControlEvent e) {
		e.detail = ACC.STATE_NORMAL;
	}
	
	public void getValue(AccessibleControlEvent e) {
		e.result = control.getValueText();
	}
}
