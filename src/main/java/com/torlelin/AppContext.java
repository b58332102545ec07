package com.torlelin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Observer;

/**
 * The hub of the program: opens and closes the workspace and tells the model
 * listeners when it opens, changes and closes; hands out the registry of the
 * workspaces, the user, the lock service, the stores and the session.
 */
public class AppContext
{
    private static AppContext instance = null;

    private Workspace workspace = null;
    private WorkspaceRegistry workspaces = new WorkspaceRegistry();
    private User user = new User(new Integer(0), Source.PRIMARY_KEY);
    private LockService lockService = new LockService();
    private LeafStore leafStore = new LeafStore();
    private BranchStore branchStore = new BranchStore();
    private ItemStore defaultStore = new ItemStore();
    private SessionService service = new ProviderSessionService(defaultStore);
    private Session session = new Session();
    private RecordStore recordStore = new RecordStore();
    private List listeners = new ArrayList();
    private Observer observer = (changed, arg) -> fire(2);

    public static AppContext getInstance()
    {
	if (instance == null)
	{
	    instance = new AppContext();
	}
	return instance;
    }

    private AppContext()
    {
    }

    /* Creates and opens the workspace on the source, with its time sheet */
    /* and the preferences. */

    public Workspace open(Source source) throws Exception
    {
	close();
	Workspace created = Workspace.create();
	created.setSource(source);
	created.setStore(new TimeSheet(created));
	created.setPrefs(Preferences.getInstance());
	created.open();
	workspace = created;
	workspace.addObserver(observer);
	fire(1);
	return workspace;
    }

    /* Saves the time sheet and closes the workspace. */

    public void close() throws Exception
    {
	if (workspace == null)
	{
	    return;
	}
	try
	{
	    workspace.flush();
	}
	finally
	{
	    workspace.deleteObserver(observer);
	    fire(3);
	    workspace = null;
	}
    }

    private void fire(int event)
    {
	for (Iterator iterator = new ArrayList(listeners).iterator(); iterator.hasNext();)
	{
	    ModelListener listener = (ModelListener)iterator.next();
	    if (event == 1)
	    {
		listener.workspaceOpened(workspace);
	    }
	    else if (event == 2)
	    {
		listener.onEvent(workspace);
	    }
	    else
	    {
		listener.workspaceClosed(workspace);
	    }
	}
    }

    public Workspace getWorkspace()
    {
	return workspace;
    }

    public boolean isInitialized()
    {
	return workspace != null;
    }

    public WorkspaceRegistry getWorkspaces()
    {
	return workspaces;
    }

    public User getCurrentUser()
    {
	return user;
    }

    public LockService getLockService()
    {
	return lockService;
    }

    public LeafStore getLeafStore()
    {
	return leafStore;
    }

    public BranchStore getBranchStore()
    {
	return branchStore;
    }

    public ItemStore getDefaultStore()
    {
	return defaultStore;
    }

    /* The session with the service; the cards are kept in the default store. */

    public SessionService getService()
    {
	return service;
    }

    public Session getSession()
    {
	return session;
    }

    public RecordStore getRecordStore()
    {
	return recordStore;
    }

    /* The model the editors show: the open workspace. */

    public Object getDataModel()
    {
	return workspace;
    }

    /* The key of the open workspace. */

    public String getText()
    {
	return workspace == null ? "" : workspace.getKey();
    }

    public void addListener(ModelListener listener)
    {
	listeners.add(listener);
    }

    public void removeModelListener(ModelListener listener)
    {
	listeners.remove(listener);
    }

    /* The next card number; the last one given is kept in the preferences. */

    public synchronized Long nextId()
    {
	long id = Long.parseLong(Preferences.getInstance().getValue("lastId", "3")) + 1;
	Preferences.getInstance().setValue("lastId", Long.toString(id));
	Preferences.getInstance().flush();
	return new Long(id);
    }
}
