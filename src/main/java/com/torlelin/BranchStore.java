/*
 * Persists a branch as an XML memento that holds its class name, title, optional slot and the
 * numbers of its children in order, each child tagged branch or leaf. load rebuilds the branch by
 * reflection and then fetches the children by number: nested branches recursively from this store,
 * leaves from the leaf store.
 */
package com.torlelin;

import java.util.Iterator;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

/** Keeps the branches with the numbers of their children, in order. */
public class BranchStore extends MementoStore {

	public BranchStore()
	{
		super("branches");
	}

	public void save(Branch branch) throws Exception
	{
		XMLMemento memento = XMLMemento.createWriteRoot("branch");
		// The class name lets load recreate the same Branch subclass, which needs a public
		// constructor taking the title.
		memento.putString("class", branch.getClass().getName());
		memento.putString("title", branch.getTitle());
		if (branch.getSlot() != null)
		{
			memento.putInteger("slot", branch.getSlot().intValue());
		}
		for (Iterator iter = branch.children(); iter.hasNext();)
		{
			ProjectCard child = (ProjectCard) iter.next();
			// The tag decides on load whether the child is read from this store or from the leaf
			// store.
			memento.createChild(child instanceof Branch ? "branch" : "leaf")
				.putString("number", String.valueOf(child.getNumber()));
		}
		write(branch.getNumber(), memento);
	}

	public void delete(Branch branch) throws Exception
	{
		remove(branch.getNumber());
	}

	public Branch load(Long number) throws Exception
	{
		XMLMemento memento = read(number);
		if (memento == null)
		{
			return null;
		}
		Branch branch = (Branch) Class.forName(memento.getString("class"))
			.getConstructor(String.class).newInstance(memento.getString("title"));
		branch.setNumber(number);
		// getInteger yields null when no slot was written, so an absent slot comes back as null.
		branch.setSlot(memento.getInteger("slot"));
		IMemento[] children = memento.getChildren();
		for (int ii = 0; ii < children.length; ii++)
		{
			Long child = Long.valueOf(children[ii].getString("number"));
			ProjectCard card = children[ii].getType().equals("branch")
				? (ProjectCard) load(child)
				: AppContext.getInstance().getLeafStore().load(child);
			// Children whose number no longer resolves are dropped, so the rebuilt branch may have
			// fewer children than were saved.
			if (card != null)
			{
				branch.add(card);
			}
		}
		return branch;
	}
}
