package com.torlelin;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.Reader;
import java.io.Writer;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.eclipse.ui.IMemento;
import org.eclipse.ui.XMLMemento;

/**
 * The items of each parent, kept as one XML file per parent key in the data
 * folder. writeXml writes the document of the parent read last.
 */
public class ItemStore {

	private String key = null;

	public ArrayList readMementos(String a_key) throws Exception
	{
		key = a_key;
		ArrayList result = new ArrayList();
		File file = getFile();
		if (!file.exists())
		{
			return result;
		}
		try (Reader reader = new FileReader(file))
		{
			IMemento[] children = XMLMemento.createReadRoot(reader).getChildren();
			for (int ii = 0; ii < children.length; ii++)
			{
				result.add(children[ii]);
			}
		}
		return result;
	}

	public void writeXml(String xml) throws Exception
	{
		File file = getFile();
		file.getParentFile().mkdirs();
		try (Writer writer = new FileWriter(file))
		{
			writer.write(xml);
		}
	}

	private File getFile() throws Exception
	{
		return new File(new File(Settings.getInstance().getDataFolder(), "items"),
				URLEncoder.encode(String.valueOf(key), "UTF-8") + ".xml");
	}
}
