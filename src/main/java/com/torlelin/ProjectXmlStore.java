/*
 * Loads and saves items, each wrapped as an ItemWrapper, through an ItemStore, using the store set
 * on this object or else the application's default store. Loading reads the mementos stored under
 * an owner's key; saving rebuilds one XML document from the stored children followed by the given
 * items and writes it back.
 */
package com.torlelin;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import org.eclipse.ui.XMLMemento;

public class ProjectXmlStore {

	private ItemStore store = null;
	private static String rootTag = decode("");
	
	ProjectXmlStore()
	{
	}
	
	// Reverses the XOR encoding of the string constants
	private static String decode(String text)
	{
		char[] chars = text.toCharArray();
		for (int ii = 0; ii < chars.length; ii++)
		{
			int key;
			switch (ii % 5)
			{
				case 0:
					key = 27;
					break;
				case 1:
					key = 115;
					break;
				case 2:
					key = 15;
					break;
				case 3:
					key = 63;
					break;
				default:
					key = 71;
					break;
			}
			chars[ii] = (char) (chars[ii] ^ key);
		}
		return new String(chars).intern();
	}
	
	public ItemStore getStore()
	{
		if (hasStore())
		{
			return store;
		}
		else
		{
			return AppContext.getInstance().getDefaultStore();
		}
	}
	
	private boolean hasStore() { return (store != null); }
	
	private ArrayList wrapMementos(ArrayList mementos) throws IOException
	{
		ArrayList items =  new ArrayList();
		for(Iterator iter = mementos.iterator(); iter.hasNext();)
		{
			try {	
				// A memento that ItemWrapper rejects with CardException is printed and skipped, so
				// the result can hold fewer items than were read.
				XMLMemento memento = (XMLMemento) iter.next();	
				items.add(new ItemWrapper(memento));
			}
			catch (CardException exp) {exp.printStackTrace();}
			
			
		}
		
		return items;
		
	}
	
	public ArrayList loadItems(Keyed parent) throws Exception
	{
		ArrayList mementos = getStore().readMementos(parent.getKey());
		return wrapMementos(mementos);
				
	}
	
	private String toXml(XMLMemento memento)
	{
		return MementoUtil.toXmlString(memento);
	}
	
	public void saveItems(Keyed parent, ArrayList items) throws Exception
	{
		XMLMemento root = XMLMemento.createWriteRoot(rootTag);
		// Existing children go in before the new items, and each is passed through ItemWrapper, so
		// a CardException on any stored child aborts the save before anything is written.
		ArrayList children = getStore().readMementos(parent.getKey());
		for(Iterator iter = children.iterator(); iter.hasNext();)
		{
			root.copyChild(toMemento((XMLMemento) iter.next()));
		}
		for(Iterator iter = items.iterator(); iter.hasNext();)
		{
			root.copyChild(((ItemWrapper) iter.next()).getAsXMLMemento());
		}
		
		getStore().writeXml(toXml(root));
	}
	
	private XMLMemento toMemento(XMLMemento memento) throws CardException
	{
		return new ItemWrapper(memento).getAsXMLMemento();
	}
	
}
