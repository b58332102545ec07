/*
 * Builds a JFace input dialog whose main text edits the title of the alias held by the owning
 * AliasEditor. It adds a grid with a read-only type combo, a read-only project combo and a
 * right-aligned value field. The widgets are created here but stored on the editor through its
 * static setters, and every later read goes back through the editor's accessors, so the dialog and
 * editor share them. On create the editor is notified once the base dialog has built its controls.
 * On OK the title, type, value and project id are copied into the alias before the base class
 * closes the dialog.
 */
package com.torlelin.ui;

import java.util.Iterator;

import com.torlelin.Alias;
import com.torlelin.AppContext;
import com.torlelin.ObservableRecord;
import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
* Input dialog that also edits the type, project and value of an alias.
*/
class ComboInputDialog extends InputDialog
{
	final AliasEditor owner;
	public ComboInputDialog(AliasEditor owner, Shell shell, String dialogTitle, String dialogMessage,
			String initialValue, IInputValidator validator)
	{
		super(shell, dialogTitle, dialogMessage, initialValue, validator);
		this.owner=owner;
	}
	public void setTextValue(String txtVal)
	{
		if (txtVal==null)
		{
			// SWT's Text.setText rejects null, so a null value is replaced before it is shown.
			txtVal=("").intern();
		}
		this.getText().setText(txtVal);
	}
	@Override
	public void create()
	{
		super.create();
		// This runs after super.create(), so the dialog area and the combos stored on the editor
		// already exist when the editor is told.
		AliasEditor.onDialogCreated(owner);
	}
	@Override
	protected void okPressed()
	{
		// InputDialog stores the main text as its value before it calls okPressed, so getValue
		// returns what the user typed.
		AliasEditor.aliasOf(owner).setTitle(getValue());
		AliasEditor.aliasOf(owner).setType(AliasEditor.typeComboOf(owner).getText());
		// An exception from setValueText is swallowed, so the title, type and project are still
		// stored and the dialog still closes.
		try
		{
			AliasEditor.aliasOf(owner).setValueText(AliasEditor.valueFieldOf(owner).getText().trim());
		}
		catch (Exception e)
		{
			// Nothing 
		}
		// The id is the data that fillProjectCombo keyed by project name. The leading entry has no
		// data, so choosing it stores a null project id.
		AliasEditor.aliasOf(owner).setProjectId( (Integer)AliasEditor.projectComboOf(owner).getData(AliasEditor.projectComboOf(owner).getText()));
				
		super.okPressed();
	}
	
	@Override
	protected Control createDialogArea(Composite parent)
	{
		Composite composite = (Composite) super.createDialogArea(parent);

		Composite textComp= new Composite(composite, SWT.None);
		// There are four columns per row, so the type label and combo and the project label and
		// combo fill the first row. The value label and field wrap to the second row.
		textComp.setLayout(new GridLayout(4, false));
		textComp.setLayoutData(new GridData(GridData.GRAB_HORIZONTAL | GridData.GRAB_VERTICAL));
		
		Label label=new Label(textComp, SWT.None);
		label.setText(labels[1]);
		 
		AliasEditor.setTypeCombo(owner, new Combo(textComp, SWT.BORDER|SWT.READ_ONLY|SWT.DROP_DOWN));
		AliasEditor.typeComboOf(owner).setCapture(false);
		AliasEditor.typeComboOf(owner).setLayoutData(new GridData(SWT.DEFAULT));
		
		label=new Label(textComp, SWT.None);
		label.setText(labels[2]);
		GridData gridData=new GridData(SWT.DEFAULT);
		gridData.horizontalIndent=10;
		label.setLayoutData(gridData);
		
		AliasEditor.setProjectCombo(owner, new Combo(textComp, SWT.BORDER|SWT.READ_ONLY|SWT.DROP_DOWN));
		AliasEditor.projectComboOf(owner).setCapture(false);
		gridData=new GridData(GridData.FILL_HORIZONTAL);
		gridData.widthHint=180;
		AliasEditor.projectComboOf(owner).setLayoutData(gridData);
		
		label=new Label(textComp, SWT.None);
		label.setText(labels[3]);
		
		AliasEditor.setValueField(owner, new Text(textComp, SWT.BORDER | SWT.RIGHT));
		AliasEditor.valueFieldOf(owner).setLayoutData(new GridData(SWT.DEFAULT));
		AliasEditor.valueFieldOf(owner).addVerifyListener( new NumberVerifyListener(2, false));
        
		updateEditable();
        fillTypeCombo();
        fillProjectCombo();

		
		// One listener instance watches both the title text and the value field.
		DialogModifyListener textModified=new DialogModifyListener(this);
		getText().addModifyListener(textModified);
		AliasEditor.valueFieldOf(owner).addModifyListener(textModified);
		
		return composite;
	}
	
	private void fillTypeCombo()
	{
		// Items are set before the text because a read-only SWT combo only shows text that matches
		// one of its items.
		AliasEditor.typeComboOf(owner).setItems(Alias.TYPES);
		AliasEditor.typeComboOf(owner).setText(AliasEditor.aliasOf(owner).getType());
	}
	private void fillProjectCombo()
	{
		// The leading entry stands for "no project" and is selected when the alias has no project
		// id.
		AliasEditor.projectComboOf(owner).add(labels[0]);
		Iterator iter = AliasEditor.recordsOf(owner).iterator();
		while (iter.hasNext())
		{
			ObservableRecord r=(ObservableRecord)iter.next();
			AliasEditor.projectComboOf(owner).add(r.getName());
			// Each record's sort order is stored under its name and is compared with the alias's
			// project id. If two records share a name, the later one's data wins.
			AliasEditor.projectComboOf(owner).setData(r.getName(),r.getSortOrder());
			if (r.getSortOrder().equals(AliasEditor.aliasOf(owner).getProjectId()))
			{
				AliasEditor.projectComboOf(owner).setText(r.getName());
			}
		}
		// the selected project is not among the listed records, so look it up and add it
		if (AliasEditor.aliasOf(owner).getProjectId()!=null && AliasEditor.projectComboOf(owner).getData(AliasEditor.projectComboOf(owner).getText())==null)
		{
			// Any exception from the lookup is ignored, and the combo stays as it was filled
			// above.
			try
			{
				ObservableRecord p= AppContext.getInstance().getRecordStore().findRecord(AliasEditor.aliasOf(owner).getProjectId());
						
				AliasEditor.projectComboOf(owner).add(p.getName());
				AliasEditor.projectComboOf(owner).setData(p.getName(), p.getSortOrder());
				AliasEditor.projectComboOf(owner).setText(p.getName());
			} catch (Exception e)
			{
				// ignore
			}
		}
		if (AliasEditor.aliasOf(owner).getProjectId()==null)
		{
			AliasEditor.projectComboOf(owner).setText(labels[0]);
		}
	}
	
	private void updateEditable()
	{
		// Only the title and value fields are locked. The combos' READ_ONLY style only blocks
		// typing, so a type and project can still be picked.
		if (AliasEditor.isReadOnly(owner))
		{
			getText().setEditable(false);
			AliasEditor.valueFieldOf(owner).setEditable(false);
		} else
		{
			getText().setEditable(true);
			AliasEditor.valueFieldOf(owner).setEditable(true);
		}
	}

	/**
	 * Static accessors give other classes in the package access to the dialog's text field and
	 * owner.
	 */
	static Text textOf(ComboInputDialog dialog)
	{
		return dialog.getText();
	}

	static AliasEditor ownerOf(ComboInputDialog dialog)
	{
		return dialog.owner;
	}

	private static String[] labels;
	static
	{
		// The labels are decoded once when the class loads. Index 0 is the project combo's first
		// entry, and indexes 1 to 3 are the captions before the type combo, the project combo and
		// the value field.
		labels= new String[] { decode(""), decode(""), decode(""), decode("")};
	}

	/**
	 * Each character is XORed with one of five keys chosen by its position modulo 5, so the sixth
	 * character reuses the first key. Applying the method twice returns the input.
	 */
	private static String decode(String encoded)
	{
		char[] chars=encoded.toCharArray();
		for (int i=0; i<chars.length; i++)
		{
			int key;
			switch (i % 5)
			{
			case 0:
				key=120;
				break;
			case 1:
				key=122;
				break;
			case 2:
				key=54;
				break;
			case 3:
				key=69;
				break;
			default:
				key=83;
				break;
			}
			chars[i]=(char)(chars[i] ^ key);
		}
		return new String(chars).intern();
	}
}
