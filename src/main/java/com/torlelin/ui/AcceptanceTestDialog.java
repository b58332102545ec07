package com.torlelin.ui;

import com.torlelin.ui.actions.ActionCounter;
import com.torlelin.ui.templates.UIMessageProvider;

import org.eclipse.jface.dialogs.IInputValidator;
import org.eclipse.jface.dialogs.InputDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.custom.StyledText;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

/**
 * Dialog that shows acceptance test details.
 */
class AcceptanceTestDialog extends InputDialog {

    /**
     * Owner of this dialog.
     */
    final AcceptanceTestDialogHelper owner;

    /**
     * Entries of the status combo, stored XOR-encoded.
     */
    private static String[] statusItems = { decode(""), decode(""), decode("") };

    /**
     * Display the AT editor dialog.
     * 
     * @param helper
     *            An instance of the dialog helper, implementing all the methods
     *            called here.
     * @param parentShell
     *            The parent shell
     * @param dialogTitle
     *            The dialog title
     * @param dialogMessage
     *            The dialog message
     * @param initialValue
     *            The initial value, may be <code>null</code>
     * @param validator
     *            An input validator to use.
     */
    public AcceptanceTestDialog(final AcceptanceTestDialogHelper helper,
            final Shell parentShell, final String dialogTitle,
            final String dialogMessage, final String initialValue,
            final IInputValidator validator) {
        super(parentShell, dialogTitle, dialogMessage, initialValue, validator);

        this.owner = helper;
    }

    /**
     * Decode a string stored XOR-encoded in the class file.
     * 
     * @param text
     *            The encoded text
     * @return String the decoded text
     */
    private static String decode(final String text) {
        final char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            int key;
            switch (i % 5) {
                case 0:
                    key = 70;
                    break;
                case 1:
                    key = 56;
                    break;
                case 2:
                    key = 110;
                    break;
                case 3:
                    key = 112;
                    break;
                default:
                    key = 60;
                    break;
            }
            chars[i] = (char) (chars[i] ^ key);
        }
        return new String(chars).intern();
    }

    /**
     * Update the input text to show on the field.
     * 
     * @param inputText
     *            The new text
     */
    public void setInputText(final String inputText) {
        String txt = inputText;
        if (txt == null) {
            txt = ""; //$NON-NLS-1$
        }
        this.getText().setText(txt);
    }

    /**
     * Create the dialog contents.
     * 
     * @see org.eclipse.jface.window.Window#create()
     */
    @Override
    public void create() {
        super.create();

        AcceptanceTestDialogHelper.reloadFields(owner);
    }

    /**
     * Handle OK pressed.
     * 
     * @see org.eclipse.jface.window.Window#okPressed()
     */
    @Override
    protected void okPressed() {
        AcceptanceTestDialogHelper.getModel(owner).setName(getText().getText().trim());
        AcceptanceTestDialogHelper.getModel(owner).setStatus(AcceptanceTestDialogHelper.getStatusCombo(owner).getText());
        AcceptanceTestDialogHelper.getModel(owner).setPreparationSteps(
                AcceptanceTestDialogHelper.getPreparationStepsText(owner).getText());
        AcceptanceTestDialogHelper.getModel(owner).setUserActions(AcceptanceTestDialogHelper.getUserActionsText(owner).getText());
        AcceptanceTestDialogHelper.getModel(owner).setExpectedBehaviour(
                AcceptanceTestDialogHelper.getExpectedBehaviourText(owner).getText());
        AcceptanceTestDialogHelper.getModel(owner).setRestorationSteps(
                AcceptanceTestDialogHelper.getRestorationStepsText(owner).getText());

        super.okPressed();
    }

    /**
     * Handle the creation of the dialog area.
     * 
     * @param parent
     *            The parent composite.
     * @return Control The SWT parent control
     * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
     */
    @Override
    protected Control createDialogArea(final Composite parent) {
        int flagValue = UiState.mode;
        final Composite comp = (Composite) super.createDialogArea(parent);

        Composite left = null;

        // Composite holding the tab folder and the status field (hard indent)
        left = new Composite(comp, SWT.NONE);
        GridLayout gl = new GridLayout(2, false);
        left.setLayout(gl);
        GridData gd = new GridData(GridData.FILL_BOTH);
        gd.horizontalIndent = -4;
        left.setLayoutData(gd);

        AcceptanceTestDialogHelper.setTabFolder(owner, new CTabFolder(left, SWT.BORDER | SWT.TOP));
        gd = new GridData(GridData.FILL_BOTH);
        gd.heightHint = 250;
        gd.widthHint = 500;
        gd.horizontalSpan = 2;
        AcceptanceTestDialogHelper.getTabFolder(owner).setLayoutData(gd);

        //Test Steps and Exp Behaviour Tab
        Composite compositeTab1 = new Composite(AcceptanceTestDialogHelper.getTabFolder(owner), SWT.NONE);
        compositeTab1.setLayout(new GridLayout());
        
        CTabItem cTabItem = new CTabItem(AcceptanceTestDialogHelper.getTabFolder(owner), SWT.NONE);
        cTabItem.setText(UIMessageProvider.AcceptanceTestDialog_expectedResults);
        cTabItem.setControl(compositeTab1);

        Label label = null;
        label = new Label(compositeTab1, SWT.NONE);
        label.setText(UIMessageProvider.AcceptanceTestDialog_userActions);
        AcceptanceTestDialogHelper.setUserActionsText(owner, new StyledText(compositeTab1, SWT.BORDER | SWT.V_SCROLL));
        gd = new GridData(GridData.FILL_BOTH);
        AcceptanceTestDialogHelper.getUserActionsText(owner).setLayoutData(gd);

        label = new Label(compositeTab1, SWT.NONE);
        label.setText(UIMessageProvider.AcceptanceTestDialog_expectedSystemBehaviour);
        AcceptanceTestDialogHelper.setExpectedBehaviourText(owner, new StyledText(compositeTab1, SWT.BORDER | SWT.V_SCROLL));
        gd = new GridData(GridData.FILL_BOTH);
        AcceptanceTestDialogHelper.getExpectedBehaviourText(owner).setLayoutData(gd);

        //Setup Teardown Tab
        Composite compositeTab2 = new Composite(AcceptanceTestDialogHelper.getTabFolder(owner), SWT.NONE);
        compositeTab2.setLayout(new GridLayout());
        
        CTabItem cTabItem2 = new CTabItem(AcceptanceTestDialogHelper.getTabFolder(owner), SWT.NONE);
        cTabItem2.setText(UIMessageProvider.AcceptanceTestDialog_setupTeardown);
        cTabItem2.setControl(compositeTab2);

        // Preparation steps
        label = new Label(compositeTab2, SWT.NONE);
        label.setText(UIMessageProvider.AcceptanceTestDialog_preparationSteps);
        AcceptanceTestDialogHelper.setPreparationStepsText(owner, new StyledText(compositeTab2, SWT.BORDER | SWT.V_SCROLL));
        gd = new GridData(GridData.FILL_BOTH);
        AcceptanceTestDialogHelper.getPreparationStepsText(owner).setLayoutData(gd);

        // Restoration steps
        label = new Label(compositeTab2, SWT.NONE);
        label.setText(UIMessageProvider.AcceptanceTestDialog_restorationSteps);
        AcceptanceTestDialogHelper.setRestorationStepsText(owner, new StyledText(compositeTab2, SWT.BORDER | SWT.V_SCROLL));
        gd = new GridData(GridData.FILL_BOTH);
        AcceptanceTestDialogHelper.getRestorationStepsText(owner).setLayoutData(gd);

        
        AcceptanceTestDialogHelper.getTabFolder(owner).setSelection(cTabItem);
        new TabFolderStyler(AcceptanceTestDialogHelper.getTabFolder(owner));

        // Status
        label = new Label(left, SWT.NONE);
        label.setText(UIMessageProvider.AcceptanceTestDialog_status);
        AcceptanceTestDialogHelper.setStatusCombo(owner, new Combo(left, SWT.BORDER | SWT.READ_ONLY | SWT.DROP_DOWN));
        gd = new GridData();
        gd.widthHint = 150;
        AcceptanceTestDialogHelper.getStatusCombo(owner).setLayoutData(gd);
        AcceptanceTestDialogHelper.getStatusCombo(owner).add(statusItems[2]);
        AcceptanceTestDialogHelper.getStatusCombo(owner).add(statusItems[0]);
        AcceptanceTestDialogHelper.getStatusCombo(owner).add(statusItems[1]);

        applyReadOnlyState();

        // Add the modification listener to all fields on the screen.
        final InputModifyListener auListener = new InputModifyListener(this);
        this.getText().addModifyListener(auListener);
        AcceptanceTestDialogHelper.getPreparationStepsText(owner).addModifyListener(auListener);
        AcceptanceTestDialogHelper.getUserActionsText(owner).addModifyListener(auListener);
        AcceptanceTestDialogHelper.getExpectedBehaviourText(owner).addModifyListener(auListener);
        AcceptanceTestDialogHelper.getRestorationStepsText(owner).addModifyListener(auListener);
        AcceptanceTestDialogHelper.getStatusCombo(owner).addModifyListener(auListener);

        // Keep the shared mode flag in step with the action counter
        if (ActionCounter.count != 0) {
            flagValue++;
            UiState.mode = flagValue;
        }
        return comp;
    }

    /**
     * Set the read-only state of the controls according to the current session
     * state.
     */
    private void applyReadOnlyState() {
        if (!AcceptanceTestDialogHelper.isEditableFor(owner)) {
            // Make all fields read-only
            getText().setEditable(false);
            AcceptanceTestDialogHelper.getPreparationStepsText(owner).setEditable(false);
            AcceptanceTestDialogHelper.getUserActionsText(owner).setEditable(false);
            AcceptanceTestDialogHelper.getExpectedBehaviourText(owner).setEditable(false);
            AcceptanceTestDialogHelper.getRestorationStepsText(owner).setEditable(false);
            AcceptanceTestDialogHelper.getStatusCombo(owner).setEnabled(false);
            return;
        }
        // Make all editable
        ErrorLog.setControlEditable(getText(), 134217728L);
        ErrorLog.setControlEditable(AcceptanceTestDialogHelper.getPreparationStepsText(owner),
                134217728L);
        ErrorLog.setControlEditable(AcceptanceTestDialogHelper.getUserActionsText(owner),
                134217728L);
        ErrorLog.setControlEditable(AcceptanceTestDialogHelper.getExpectedBehaviourText(owner),
                134217728L);
        ErrorLog
                .setControlEditable(AcceptanceTestDialogHelper.getRestorationStepsText(owner),
                        134217728L);
        ErrorLog.setControlEditable(AcceptanceTestDialogHelper.getStatusCombo(owner),
                134217728L);
    }

    /**
     * Get the user input widget to show on the dialog.
     * 
     * @return <code>Text</code> the input widget
     */
    static Text getInputField(final AcceptanceTestDialog dialog) {
        return dialog.getText();
    }

    /**
     * Return the owner instance.
     * 
     * @return AcceptanceTestDialogHelper the owner
     */
    static AcceptanceTestDialogHelper getOwner(final AcceptanceTestDialog dialog) {
        return dialog.owner;
    }
}
