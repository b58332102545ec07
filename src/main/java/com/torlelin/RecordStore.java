package com.torlelin;

/**
 * The projects of the open workspace's source as records (sort order = id).
 */
public class RecordStore
{
    public ObservableRecord findRecord(Integer id) throws Exception
    {
	Project project = (Project)AppContext.getInstance().getWorkspace().getSource().getProjects().get(id);
	if (project == null)
	{
	    throw new Exception(String.valueOf(id));
	}
	return new ObservableRecord(id.intValue(), project.getName(), true, false, !project.isArchived());
    }
}
