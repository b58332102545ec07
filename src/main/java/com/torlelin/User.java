package com.torlelin;

/**
 * The user of the program and the project the user works on.
 */
public class User
{
    private Integer id = null;
    private Integer projectId = null;

    public User(Integer id, Integer projectId)
    {
	this.id = id;
	this.projectId = projectId;
    }

    public Integer getId()
    {
	return id;
    }

    public Integer getProjectId()
    {
	return projectId;
    }

    public void setProjectId(Integer projectId)
    {
	this.projectId = projectId;
    }
}
