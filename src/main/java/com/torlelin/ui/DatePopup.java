/*
 * Manages a borderless, always-on-top shell holding a DatePicker that drops down from a DateField.
 * It takes over the flat look, text direction, font and colours of the field. openPopup syncs the
 * calendar from the field's text, then sizes and places the shell, shows it and focuses the
 * calendar. A PopupEventListener is registered for the shell's close, paint and deactivate events,
 * and handleEvent holds the responses: a border is drawn, and closing or deactivating asks the
 * field to hide the popup. dispose detaches the calendar listeners and disposes the shell.
 */
package com.torlelin.ui;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import datepicker.DateChangeListener;
import datepicker.DatePicker;
import com.torlelin.DateUtil;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Color;
import org.eclipse.swt.graphics.Font;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;

/**
*
* A drop down calendar control.
*/
class DatePopup
{
	final DateField dateField;
	private Shell shell;
	private DatePicker calendar=null;
	private DateChangeListener calendarListener=null;
	private Listener listener=null;
	
	public DatePopup(DateField dateField, Shell parent, int style)
	{
		super();
		
		this.dateField=dateField;
		
		
        shell = new Shell(parent, SWT.NO_TRIM | SWT.ON_TOP);
        
        // DROP_DOWN is always set, and only the FLAT, RIGHT_TO_LEFT and LEFT_TO_RIGHT bits are
        // copied. For example, BORDER|FLAT becomes DROP_DOWN|FLAT.
        int dpstyle=SWT.DROP_DOWN;
		if ((style & SWT.FLAT)!=0)
        {
        	dpstyle|=SWT.FLAT;
        }
        if ((style & SWT.RIGHT_TO_LEFT)!=0)
        {
        	dpstyle|=SWT.RIGHT_TO_LEFT;
        }
        if ((style & SWT.LEFT_TO_RIGHT)!=0)
        {
        	dpstyle|=SWT.LEFT_TO_RIGHT;
        }
        
        calendar = new DatePicker(shell, dpstyle);
        if (DateField.fontOf(dateField)!=null)
        {
        	calendar.setFont(DateField.fontOf(dateField));
        }
        if (DateField.foregroundOf(dateField)!=null)
        {
        	calendar.setForeground(DateField.foregroundOf(dateField));
        }
        if (DateField.backgroundOf(dateField)!=null)
        {
        	calendar.setBackground(DateField.backgroundOf(dateField));
        }
        
        
        listener=new PopupEventListener(this);
        int[] shellListeners= new int[] { SWT.Close, SWT.Paint, SWT.Deactivate};
        for (int i=0; i<shellListeners.length; i++)
        {
        	shell.addListener(shellListeners[i], listener);
        }

        int[] calListeners= new int[] {};
        for (int i=0; i<calListeners.length; i++)
        {
        	calendar.addListener(calListeners[i], listener);
        }

        calendarListener=new PopupDateChangeListener(this);
        calendar.addDateChangeListener(calendarListener);
          
	}
	
	private void syncCalendar()
	{
		Date dbDate=null;
		// Empty text, or text that DateUtil.parseDate cannot parse, leaves the calendar on its
		// current date.
		if (DateField.textFieldOf(dateField).getText() !=null && DateField.textFieldOf(dateField).getText().length()>0)
		{
			try
			{
				dbDate=DateUtil.parseDate(DateField.textFieldOf(dateField).getText());
				Calendar gcal= Calendar.getInstance();
				gcal.setTime(dbDate);
				calendar.setDate(gcal);
			} catch (ParseException e) {}
		
		}
     }
	
    private void layoutPopup()
    {
    	syncCalendar();
    	Point pt = calendar.computeSize(SWT.DEFAULT, SWT.DEFAULT, false);
    	// The calendar is at least 150 by 100 pixels and sits at (1,1), leaving a one-pixel border
    	// inside the shell that the Paint case draws.
    	calendar.setBounds(1,1, Math.max(150,pt.x), Math.max(100,pt.y));

		Display display = dateField.getDisplay();
		Rectangle calendarRect = calendar.getBounds();
		
		// The field's bounds are mapped from its parent's coordinates to display coordinates, so
		// the shell can be placed on screen.
		Rectangle participantRect = display.map(dateField.getParent(), null, dateField.getBounds());
		Point participantSize=dateField.getSize();
		Rectangle shellRect = dateField.getMonitor().getClientArea();
		
		// The shell is at least as wide as the field and two pixels larger than the calendar. If
		// it would pass the bottom of the monitor's client area, it opens above the field. For
		// example, a field at y=700 that is 20 high with a 202-high popup and an area ending at
		// 768 gives 720+202 > 768, so y = 700-202 = 498.
		int width = Math.max(participantSize.x, calendarRect.width + 2);
		int height = calendarRect.height + 2;
		int x = participantRect.x;
		int y = participantRect.y + participantSize.y;
		if (y + height > shellRect.y + shellRect.height)
		{
			y = participantRect.y - height;
		}
		shell.setBounds(x, y, width, height);
		shell.setVisible(true);
		calendar.setFocus();
	}

    void handleEvent(Event event)
    {
    	switch (event.type)
		{	
		case SWT.Paint:
			Rectangle bounds = calendar.getBounds();
			Color borderColor = dateField.getDisplay().getSystemColor(SWT.COLOR_BLACK);
			event.gc.setForeground(borderColor);
			// Drawing from (0,0) to width+1 and height+1 covers the one-pixel gap left around the
			// calendar.
			event.gc.drawRectangle(0, 0, bounds.width + 1, bounds.height + 1);
			break;
			
		case SWT.Close:
			// Setting doit to false cancels the close, so the shell survives and the field only
			// hides it.
			event.doit = false;
			dateField.setPopupVisible(false);
			break;
			
		case SWT.Deactivate:
			dateField.setPopupVisible(false);
			break;
			
		default:
		}
    	
    }
    
    public void dispose()
    {
    	calendar.removeListener(SWT.Dispose, listener);
    	calendar.removeDateChangeListener(calendarListener);
    	
    	// The shell may already be gone, for example when its parent was disposed first.
    	if (!shell.isDisposed())
    	{
    		shell.dispose();
    		
    	}
    }
    
    public  boolean isPopupVisible()
    {
    	return shell.isVisible();
    }
    public DatePicker getCalendar()
    {
    	return calendar;
    }

	public boolean hasFocus()
	{
		if (calendar.isFocusControl())
		{
			return true;
		}
		if (shell.isFocusControl())
		{
			return true;
		}
		return false;
	}
	public void redraw()
	{
		calendar.redraw();
	}
	
	public void setBackground(Color b)
	{
		calendar.setBackground(b);
	}
	public void setFont(Font f)
	{
		calendar.setFont(f);
	}
	
	public void setForeground(Color c)
	{
		calendar.setForeground(c);
	}

	static Shell shellOf(DatePopup popup)
	{
		return popup.shell;
	}

	static DatePicker calendarOf(DatePopup popup)
	{
		return popup.calendar;
	}

	/**
	 * This is the static entry point that shows the popup; all the work is done in layoutPopup.
	 */
	static void openPopup(DatePopup popup)
	{
		popup.layoutPopup();
	}

	static DateField dateFieldOf(DatePopup popup)
	{
		return popup.dateField;
	}
}
