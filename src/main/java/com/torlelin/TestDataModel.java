/*
 * Holds one acceptance test as six text properties, each with a plain getter and setter. Every
 * field starts as an empty string, so a fresh instance returns no null. The setters store whatever
 * they receive, null included, without checks or notification.
 */
package com.torlelin;

/**
 * One acceptance test: its name, status, and the texts of its steps and
 * expected behaviour.
 */
public class TestDataModel {

	/**
	 * The fields are independent of each other; no method reads one to set another, so they can be
	 * filled in any order.
	 */
	private String name = "";
	private String status = "";
	private String preparationSteps = "";
	private String userActions = "";
	private String expectedBehaviour = "";
	private String restorationSteps = "";

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getPreparationSteps() {
		return preparationSteps;
	}

	public void setPreparationSteps(String preparationSteps) {
		this.preparationSteps = preparationSteps;
	}

	public String getUserActions() {
		return userActions;
	}

	public void setUserActions(String userActions) {
		this.userActions = userActions;
	}

	public String getExpectedBehaviour() {
		return expectedBehaviour;
	}

	public void setExpectedBehaviour(String expectedBehaviour) {
		this.expectedBehaviour = expectedBehaviour;
	}

	public String getRestorationSteps() {
		return restorationSteps;
	}

	public void setRestorationSteps(String restorationSteps) {
		this.restorationSteps = restorationSteps;
	}
}
