package com.torlelin.ui;

import com.torlelin.AppContext;
import com.torlelin.Preferences;
import com.torlelin.Settings;
import com.torlelin.ui.actions.Actions;
import com.torlelin.ui.templates.UIMessageProvider;

import org.eclipse.jface.action.MenuManager;
import org.eclipse.jface.action.Separator;
import org.eclipse.jface.action.ToolBarManager;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CTabFolder;
import org.eclipse.swt.custom.CTabItem;
import org.eclipse.swt.layout.FillLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Menu;
import org.eclipse.swt.widgets.ToolBar;
import org.eclipse.swt.widgets.ToolItem;
import org.eclipse.ui.IActionBars;
import org.eclipse.ui.texteditor.ITextEditorActionConstants;

/**
 * The project planning editor, split into tabs.
 */
public class ProjectPlanningEditor extends AcceptanceTestSession implements DataView {

	/**
	 * The tab folder in the page.
	 */
	private CTabFolder tabFolder = null;

	/**
	 * The TreeViewPanel in the form.
	 */
	private TreeViewPanel treePanel = null;
	
	/**
	 * The action bars for this editor.
	 */
	private IActionBars actionBars = null;

	/**
	 * Preference key of the active tab and name of the menu icon, stored
	 * XOR-encoded.
	 */
	private static String[] resourceKeys = { decode(""), decode("") };

	/**
	 * Constructor.
	 * 
	 * @param parent
	 *            The parent instance
	 */
	public ProjectPlanningEditor(Composite parent) {
		super(parent, SWT.NONE);
		initialize();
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
					key = 14;
					break;
				case 1:
					key = 69;
					break;
				case 2:
					key = 126;
					break;
				case 3:
					key = 16;
					break;
				default:
					key = 13;
					break;
			}
			chars[i] = (char) (chars[i] ^ key);
		}
		return new String(chars).intern();
	}

	/**
	 * Clear the shared tree viewer, save the tab state and dispose the editor.
	 * 
	 * @see com.torlelin.ui.AcceptanceTestSession#closeEditor()
	 */
	@Override
	public void closeEditor() {
		Workspace.getInstance().setTreeViewer(null);
		saveState();
		this.dispose();
	}

	/**
	 * Add the menu manager to the toolbar menu.
	 * 
	 * @param toolBar
	 *            The toolbar to add to menu to.
	 */
	private void addToolBarMenu(final ToolBar toolBar) {
		final MenuManager menuMgr = new MenuManager();

		// Menu
		menuMgr.add(Actions.firstMenuAction);
		menuMgr.add(Actions.secondMenuAction);

		menuMgr.add(new Separator());
		menuMgr.add(Actions.thirdMenuAction);
		menuMgr.add(Actions.fourthMenuAction);

		final Menu menu = menuMgr.createContextMenu(tabFolder);

		// show menu
		final ToolItem menuItem = new ToolItem(toolBar, SWT.PUSH);
		menuItem.setImage(ErrorLog.loadImage(resourceKeys[1]));
		menuItem.addSelectionListener(new ToolItemMenuListener(this, menuItem,
				toolBar, menu));
	}

	/**
	 * Create the tools toolbar.
	 * 
	 * @return ToolBar the toolbar.
	 */
	private ToolBar createToolBar() {
		final ToolBarManager toolBarManager = new ToolBarManager(SWT.FLAT | SWT.WRAP);
		// Add
		toolBarManager.add(Actions.addAction);
		// Delete
		toolBarManager.add(Actions.deleteAction);
		return toolBarManager.createControl(tabFolder);
	}

	/**
	 * Create the container for the tabs.
	 */
	private void createTabs() {
		// Tab Folder with Editors
		tabFolder = new CTabFolder(this, SWT.TOP);

		createTreePanel();

		createSecondTab();
		createThirdTab();

		if (Settings.getInstance().isInstructor()) {
			createFourthTab();
		}
		tabFolder.update();
		new TabFolderStyler(tabFolder);

		tabFolder.addSelectionListener(new TabSelectionListener(
				this));
	}

	/**
	 * Attach a toolbar to the top right of the tab folder.
	 * 
	 * @param toolBar
	 *            Toolbar to attach
	 */
	private void attachToolBar(final ToolBar toolBar) {
		tabFolder.setTopRight(toolBar, SWT.RIGHT);
		tabFolder.setTabHeight(Math.max(toolBar.computeSize(-1, -1).y,
				tabFolder.getTabHeight()));
	}

	/**
	 * Initialize the editor.
	 */
	private void initialize() {
		setLayout(new FillLayout());

		createTabs();

		final ToolBar toolBar = createToolBar();

		addToolBarMenu(toolBar);
		attachToolBar(toolBar);

		// Hand the context to the tree panel
		treePanel.setContext(getContext());

		// Restore the selected tab
		restoreSelection();
	}

	/**
	 * Register the global delete action handler.
	 */
	protected void updateGlobalActions() {
		actionBars.clearGlobalActionHandlers();
		actionBars.setGlobalActionHandler(ITextEditorActionConstants.DELETE,
				getAction(ITextEditorActionConstants.DELETE));
		actionBars.updateActionBars();
	}

	/**
	 * Create the tree panel editor.
	 */
	private void createTreePanel() {
		treePanel = new TreeViewPanel(tabFolder);
		new TreePanelTab(
				tabFolder, SWT.NONE, treePanel);
	}

	/**
	 * Creates the second tab.
	 */
	private void createSecondTab() {
		new SecondTab(
				tabFolder, SWT.NONE);
	}

	/**
	 * Creates the third tab.
	 */
	private void createThirdTab() {
		new ThirdTab(
				tabFolder, SWT.NONE);
	}

	/**
	 * Creates the fourth tab.
	 */
	private void createFourthTab() {
		new FourthTab(
				tabFolder, SWT.NONE);
	}

	/**
	 * Get the editor title.
	 * 
	 * @see com.torlelin.ui.AcceptanceTestSession#getTitle()
	 */
	@Override
	public String getTitle() {
		return UIMessageProvider.ProjectEditor_projectPlanning;
	}

	/**
	 * Update global actions before we get the focus.
	 * 
	 * @see org.eclipse.swt.widgets.Control#setFocus()
	 */
	@Override
	public boolean setFocus() {
		refreshActions();
		return super.setFocus();
	}

	/**
	 * Save and remember the active tab.
	 * 
	 * @see com.torlelin.ui.AcceptanceTestSession#save()
	 */
	@Override
	public void save() {
		super.save();
		saveState();
	}

	/**
	 * Save the currently active tab to the preferences.
	 */
	private void saveState() {
		Preferences.getInstance().setValue(
				resourceKeys[0], Integer.toString(tabFolder
						.getSelectionIndex()));
		Preferences.getInstance().flush();
		treePanel.saveState();
	}

	/**
	 * Restore the currently selected tab from the preferences.
	 */
	private void restoreSelection() {
		int tabIndex = Integer.parseInt(Preferences
				.getInstance().getValue(resourceKeys[0], "0"));
		if (!Settings.getInstance().isInstructor() && tabIndex == 3) {
			tabIndex = 0;
		}

		tabFolder.setSelection(tabIndex);
	}

	/**
	 * Handle the tab change event. Refresh the context, hand it to the tree
	 * panel when its tab is shown, and update the actions.
	 * 
	 * @param item The activated tab item.
	 */
	private void onTabChanged(final CTabItem item) {
		getContext().refresh();
		if (item.getControl() == treePanel.getControl()) {
			treePanel.setContext(getContext());
		}

		UiController
				.getInstance().getStatusBar().update();

		Actions.updateEnablement();

		if (actionBars != null) {
			updateGlobalActions();
		}
	}

	/**
	 * Show the first tab.
	 */
	public void showFirstTab() {
		tabFolder.setSelection(0);
		onTabChanged(tabFolder.getSelection());
	}

	/**
	 * Show second tab.
	 */
	public void showSecondTab() {
		tabFolder.setSelection(1);
		onTabChanged(tabFolder.getSelection());
	}

	/**
	 * Show the third tab.
	 */
	public void showThirdTab() {
		tabFolder.setSelection(2);
		onTabChanged(tabFolder.getSelection());
	}

	/**
	 * Show the fourth tab.
	 */
	public void showFourthTab() {
		tabFolder.setSelection(3);
		onTabChanged(tabFolder.getSelection());
	}

	/**
	 * Return true if the first tab is selected.
	 * 
	 * @return boolean True if active
	 */
	public boolean isFirstTabSelected() {
		if (tabFolder.getSelectionIndex() == 0) {
			return true;
		}
		return false;
	}

	/**
	 * Return true if the second tab is selected.
	 * 
	 * @return boolean <code>true</code> if the second tab is selected.
	 */
	public boolean isSecondTabSelected() {
		if (tabFolder.getSelectionIndex() == 1) {
			return true;
		}
		return false;
	}

	/**
	 * Return true if the third tab is selected.
	 * 
	 * @return boolean <code>true</code> if the third tab is selected.
	 */
	public boolean isThirdTabSelected() {
		if (tabFolder.getSelectionIndex() == 2) {
			return true;
		}
		return false;
	}

	/**
	 * Return true if the fourth tab is selected
	 * 
	 * @return boolean <code>true</code> if the fourth tab is selected.
	 */
	public boolean isFourthTabSelected() {
		if (tabFolder.getSelectionIndex() == 3) {
			return true;
		}
		return false;
	}

	/**
	 * Return the data model of the application context.
	 * 
	 * @return Object the data model
	 */
	@Override
	public Object getDataModel() {
		return AppContext.getInstance().getDataModel();
	}

	/**
	 * Does nothing here.
	 * 
	 * @see com.torlelin.ui.AcceptanceTestSession#setDirty(boolean)
	 */
	@Override
	public void setDirty(final boolean dirty) throws Exception {
		// Do nothing here
	}

	/**
	 * Does nothing here.
	 * 
	 * @see com.torlelin.ui.AcceptanceTestSession#saveTo(java.lang.Object)
	 */
	@Override
	public void saveTo(final Object ctx) {
		// do nothing
	}

	/**
	 * Always <CODE>false</CODE> for this editor.
	 * 
	 * @return boolean <CODE>false</CODE>
	 */
	@Override
	public boolean isTestConfiguration() {
		return false;
	}

	/**
	 * Get the tree viewer of the tree panel.
	 * 
	 * @return TreeViewer The TreeViewer in the panel.
	 */
	public TreeViewer getTreeViewer() {
		return treePanel.getTreeViewer();
	}

	/**
	 * Forward a tab selection to the editor.
	 * 
	 * @param owner Reference to the ProjectPlanningEditor
	 * @param item The selected CTabItem
	 */
	static void onTabSelected(final ProjectPlanningEditor owner,
			final CTabItem item) {
		owner.onTabChanged(item);
	}
}
