package com.torlelin;

/** Where a card stands: its file, the header it is under and its index there. */
public interface CardKey {

    public String getFile();

    public String getHeader();

    public int getIndex();
}
