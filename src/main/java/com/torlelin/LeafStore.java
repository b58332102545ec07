/*
 * Stores leaves as XML mementos, one file per leaf number, and keeps each leaf it saves or loads
 * in a map keyed by number, so later loads of that number return the same object without reading
 * the disk. save writes the scalar fields, then one "value" child per entry of the leaf's value
 * map with one "item" child per string, and load rebuilds the leaf in that same layout. delete
 * removes both the file and the map entry.
 */
package com.torlelin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

/** Keeps the leaves; a leaf linked into several branches is read back once. */
public class LeafStore extends MementoStore {

	/**
	 * Leaf number to Leaf, filled by save and load and emptied one entry at a time by delete; it
	 * is never cleared, so one number keeps one instance for the life of this store.
	 */
	private Map loaded = new HashMap();

	public LeafStore()
	{
		// Leaf files go into the "leaves" subfolder of the data folder.
		super("leaves");
	}

	public void save(Leaf leaf) throws Exception
	{
		XMLMemento memento = XMLMemento.createWriteRoot("leaf");
		memento.putString("title", leaf.getTitle());
		memento.putString("type", leaf.getType());
		memento.putString("status", leaf.getStatus());
		memento.putString("groupKey", leaf.getGroupKey());
		// The assigned id and own value are written only when present, so for such leaves load
		// reads those attributes as missing.
		if (leaf.getAssignedId() != null)
		{
			memento.putInteger("assignedId", leaf.getAssignedId().intValue());
		}
		if (leaf.hasOwnValue())
		{
			memento.putFloat("ownValue", leaf.getOwnValue());
		}
		for (Iterator iter = leaf.getValues().entrySet().iterator(); iter.hasNext();)
		{
			Map.Entry entry = (Map.Entry) iter.next();
			IMemento child = memento.createChild("value");
			child.putString("key", (String) entry.getKey());
			// Each map value is an ArrayList of strings whose order is kept in the item children,
			// and load rebuilds it in the same order.
			for (Iterator values = ((ArrayList) entry.getValue()).iterator(); values.hasNext();)
			{
				child.createChild("item").putTextData((String) values.next());
			}
		}
		// The file is written before the map is updated, so a write that throws leaves the map as
		// it was.
		write(leaf.getNumber(), memento);
		loaded.put(leaf.getNumber(), leaf);
	}

	public void delete(Leaf leaf) throws Exception
	{
		remove(leaf.getNumber());
		loaded.remove(leaf.getNumber());
	}

	public Leaf load(Long number) throws Exception
	{
		// A cached leaf is returned as it is in memory, including changes that were never saved.
		Leaf leaf = (Leaf) loaded.get(number);
		if (leaf != null)
		{
			return leaf;
		}
		XMLMemento memento = read(number);
		// A missing file gives null, and nothing is cached for that number.
		if (memento == null)
		{
			return null;
		}
		leaf = new Leaf(memento.getString("title"));
		leaf.setNumber(number);
		leaf.setType(memento.getString("type"));
		leaf.setStatus(memento.getString("status"));
		leaf.setGroupKey(memento.getString("groupKey"));
		leaf.setAssignedId(memento.getInteger("assignedId"));
		leaf.setOwnValue(memento.getFloat("ownValue"));
		IMemento[] children = memento.getChildren("value");
		for (int ii = 0; ii < children.length; ii++)
		{
			ArrayList values = new ArrayList();
			IMemento[] items = children[ii].getChildren("item");
			for (int jj = 0; jj < items.length; jj++)
			{
				values.add(items[jj].getTextData());
			}
			leaf.getValues().put(children[ii].getString("key"), values);
		}
		// The leaf is cached only once every field and value list is set.
		loaded.put(number, leaf);
		return leaf;
	}
}
