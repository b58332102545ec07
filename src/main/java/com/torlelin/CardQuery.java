package com.torlelin;

/** What the cards of a query belong to. */
public interface CardQuery {

	public String describe();

	public String getOwner();
}
