package com.torlelin;

import org.eclipse.ui.XMLMemento;

/** One stored item of a parent, as its XML memento. */
public class ItemWrapper {

	private XMLMemento memento = null;

	public ItemWrapper(XMLMemento a_memento) throws CardException
	{
		memento = a_memento;
	}

	public XMLMemento getAsXMLMemento()
	{
		return memento;
	}
}
