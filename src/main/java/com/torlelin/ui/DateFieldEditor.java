/*
 * Shows a date criterion in a DateField. The stored string value is parsed into a date on load,
 * and the field's current value is read back as a one-element list.
 */
package com.torlelin.ui;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import com.torlelin.DateUtil;
import com.torlelin.DateCriterion;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;

/**
*
* A field editor for a date value.
*
*/
public class DateFieldEditor extends FieldEditor
{ 
	/**
	 * Constructor 
	 */
	public DateFieldEditor(DateCriterion criterion)
	{
		super(criterion);
	}
	
	@Override
	public Control createControl(Composite parent, ControlSpec spec)
	{
		// create the label for this field
		createLabel(parent, card.getLabel());
		
		DateField dateField=createDateField(parent, spec);
		dateField.setDate(null);
		
		return dateField;
	}
	
	@Override
	public void setValues(List values)
	{
		// Only the first value is used. An empty list clears the field, while a parse or cast
		// failure is printed and leaves the previous date in place.
		if (values.size()>0)
		{
			try
			{
				Date dbValue=DateUtil.parseStoredDate((String)values.get(0));
				((DateField)control).setDate(dbValue);
				return;
			} catch (RuntimeException e)
			{
				e.printStackTrace();
				return;
			}
		}
		((DateField)control).setDate(null);
		return;
	}
	
	@Override
	public List getValues()
	{
		// The list always holds exactly one element, whatever the field's value is.
		List val= new ArrayList();
		
		val.add(((DateField)control).getValue());
		return val;
	}
}
