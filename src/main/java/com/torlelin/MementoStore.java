/*
 * Keeps XML mementos as files named "<number>.xml" in a subfolder of the settings' data folder,
 * where the subfolder name is fixed at construction. write creates missing folders first, read
 * returns null when the file does not exist, and remove deletes the file.
 */
package com.torlelin;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;

import org.eclipse.ui.XMLMemento;

/** Cards kept as one XML file per card number in a folder of the data folder. */
abstract class MementoStore {

	private String folder = null;

	MementoStore(String a_folder)
	{
		folder = a_folder;
	}

	private File getFile(Long number)
	{
		// The data folder is looked up on every call, so a changed data folder applies to the next
		// read or write.
		return new File(new File(Settings.getInstance().getDataFolder(), folder), number + ".xml");
	}

	void write(Long number, XMLMemento memento) throws Exception
	{
		File file = getFile(number);
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file))
		{
			memento.save(writer);
		}
	}

	XMLMemento read(Long number) throws Exception
	{
		File file = getFile(number);
		if (!file.exists())
		{
			return null;
		}
		try (Reader reader = new FileReader(file))
		{
			return XMLMemento.createReadRoot(reader);
		}
	}

	void remove(Long number)
	{
		getFile(number).delete();
	}
}
