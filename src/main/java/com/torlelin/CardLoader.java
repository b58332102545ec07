/*
 * Fetches one owner's stored cards through a SessionService and wraps each returned memento in an
 * ItemWrapper, so callers get card objects back.
 */
package com.torlelin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.ui.XMLMemento;

public class CardLoader 
{
	private SessionService service = null;
	
	CardLoader()
	{
	}
	public SessionService getService()
	{
		// The field takes precedence, and the AppContext service is used only while the field is
		// null.
		return hasService() ? service : AppContext.getInstance().getService();
	}
	private boolean hasService()
	{
		return service != null;
	}
	// mementos that fail to convert are reported and skipped
	private ArrayList wrapMementos(ArrayList list) throws IOException 
	{
		ArrayList cards = new ArrayList();
		for (Iterator iter = list.iterator(); iter.hasNext();) 
		{
			// Each element is cast to XMLMemento, so an entry of another type throws
			// ClassCastException instead of being reported and skipped.
			XMLMemento memento = (XMLMemento) iter.next();
			try 
			{
				cards.add(new ItemWrapper(memento));
			} catch (CardException e)
			{
				e.printStackTrace();
			}
		} 
		return cards;
	}
	public ArrayList findCards(CardQuery query) throws Exception 
	{
		SessionService service = getService();
		// Only the query's owner is sent to the service, so the cards returned are those listCards
		// gives for that owner.
		String owner = query.getOwner();
		ArrayList matches = service.listCards(owner);
		return wrapMementos(matches);
	}
}
