/*
 * Starts one print job and, for each item, draws a page holding a card frame, the card's number
 * and its title below it. Each item must be a ProjectCard. The card size is the given inches times
 * the printer's DPI, capped by the printable area. The GC is disposed and the job ended even when
 * drawing throws.
 */
package com.torlelin;

import java.util.Iterator;
import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.SWTException;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.printing.Printer;

/**
 * Prints cards on a printer, one card of the given width and height (in
 * inches) per page: its frame, its number and its title.
 */
public class PrintRenderer
{
    private Printer printer = null;
    private float width = 0;
    private float height = 0;

    public PrintRenderer(Printer printer, float width, float height)
    {
	this.printer = printer;
	this.width = width;
	this.height = height;
    }

    public void render(List items)
    {
	// A job that cannot start throws before a GC exists, so there is nothing to dispose.
	if (printer.startJob(PrintRenderer.class.getName()) == false)
	{
	    throw new SWTException(SWT.ERROR_NO_HANDLES);
	}
	GC gc = new GC(printer);
	try
	{
	    Point dpi = printer.getDPI();
	    Rectangle area = printer.getClientArea();
	    // Example: a width of 3.5 inches at 600 dpi gives 2100 pixels; with a printable width of
	    // 2000 the frame is 2000 pixels wide.
	    int cardWidth = Math.min(area.width, Math.round(width * dpi.x));
	    int cardHeight = Math.min(area.height, Math.round(height * dpi.y));
	    // A quarter inch from the horizontal DPI (150 pixels at 600 dpi) is used as both the left
	    // and the top inset.
	    int margin = dpi.x / 4;
	    for (Iterator iterator = items.iterator(); iterator.hasNext();)
	    {
		ProjectCard card = (ProjectCard)iterator.next();
		printer.startPage();
		gc.drawRectangle(area.x, area.y, cardWidth, cardHeight);
		int y = area.y + margin;
		if (card.getNumber() != null)
		{
		    gc.drawString(card.getNumber().toString(), area.x + margin, y, true);
		    // The title starts one font line below the number, or at the top inset when the card
		    // has no number.
		    y += gc.getFontMetrics().getHeight();
		}
		if (card.getTitle() != null)
		{
		    // DRAW_DELIMITER makes line breaks in the title start new lines.
		    gc.drawText(card.getTitle(), area.x + margin, y, SWT.DRAW_TRANSPARENT | SWT.DRAW_DELIMITER);
		}
		printer.endPage();
	    }
	}
	finally
	{
	    // The GC is disposed before the job ends, on both the normal path and the exception path.
	    gc.dispose();
	    printer.endJob();
	}
    }
}
