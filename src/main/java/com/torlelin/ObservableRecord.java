/*
 * Holds a record's name, sort order, selection and enabled flags, and tells its observers whenever
 * a setter actually changes a value.
 */
package com.torlelin;

import java.util.Collections;
import java.util.List;
import java.util.Observable;

public class ObservableRecord extends Observable {

	private Integer sortOrder = null;
	
	private String name = null;
	
	private boolean selected = false;
	
	private boolean enabled = false;

	public ObservableRecord()
	{
		// Defaults to sort order -1, an empty name, not selected and not enabled.
		this(-1, "", true, false, false);
		
	}
	
	public ObservableRecord(int a_sortOrder,
			                String a_name,
			                boolean a_visible,
			                boolean a_selected,
			                boolean a_enabled)
	{
		sortOrder = new Integer(a_sortOrder);
		name = a_name;
		selected = a_selected;
		enabled = a_enabled;
	}
	
	private void notifyChanged()
	{
		// Observable only delivers notifyObservers when setChanged has been called first, so both
		// calls are needed together.
		setChanged();
		notifyObservers();
	}
	
	public boolean getSelected() {return selected; }
	
	public void setSelected(boolean isSelected)
	{
		if (isSelected != selected)
		{
			selected = isSelected;
			notifyChanged();
		}
		
	}

	public boolean getEnabled() {return enabled; }
	
	public void setEnabled(boolean isEnabled)
	{
		if (isEnabled != enabled)
		{
			enabled = isEnabled;
			notifyChanged();
		}
		
	}
	
	public String getName() {return name;}
	
	public void setName(String arg)
	{
		// Setting an equal name sends no notification; a null argument throws NullPointerException
		// here.
		if (!arg.equals(name))
		{
			name = arg;
			notifyChanged();
		}
	
	}
	
	public Integer getSortOrder() { return sortOrder; }
	
	public static void sortByOrder(List list)
	{
		Collections.sort(list, new OrderComparator());
	}
	
}
