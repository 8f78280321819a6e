/*
 * Finds, loads and parses source files across an ordered list of locators, parsing each distinct
 * file only once. checkFile walks the locators in order and returns the first match; getFileQuiet
 * keys parsers by the resolved File, so finding a file again returns its existing parser, and a
 * later request with output enabled switches that parser's output on. Every parser created is also
 * kept in creation order for getAllParserFiles. All of them share one GlobalEnvironment built from
 * the given error tracker.
 */
package org.syrabex.solar.compile;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.StringBasedCharacterSource;

public class ParserBase<ParserType extends ParserStateInterface>
{
	private final GlobalEnvironment environment_;
	private final HashMap<File, ParserType> currentResultMapping_ = new HashMap<File, ParserType>();
	private final SimpleVector<ParserType> allFiles_ = new SimpleVector<ParserType>();
	private FileLocator[] orderedLocators_;

	public ParserBase(FileLocator source, FileLocator library, BasicErrorTracker errorTracker)
	{
		this(source, new FileLocator[] { library }, errorTracker);
	}
	public ParserBase(FileLocator source, FileLocator[] library, BasicErrorTracker errorTracker)
	{
		this.environment_ = new GlobalEnvironment(errorTracker);
		if (library == null)
		{
			// With no library, only source is searched; source may itself be null, since the loops
			// skip null entries.
			this.orderedLocators_ = new FileLocator[] { source };
		}
		else if (source == null)
		{
			this.orderedLocators_ = library;
		}
		else
		{
			// Library locators are searched before the source locator
			this.orderedLocators_ = new FileLocator[library.length + 1];
			// For example, libraries [L1, L2] and source S give the order L1, L2, S, so a library
			// file shadows a source file of the same name.
			System.arraycopy(library, 0, orderedLocators_, 0, library.length);
			orderedLocators_[library.length] = source;
		}
	}

	private final ParserType getFileQuiet(FileLocator directory, String fileName, ParserStateCreator<ParserType> root, boolean doOutput)
		throws IOException
	{
		if (directory.isFileExists(fileName) == false)
		{
			return null;
		}
		File accessFile = directory.getAsFileQuiet(fileName);
		ParserType current = this.currentResultMapping_.get(accessFile);
		if (current == null)
		{
			String fileText = directory.readFile(fileName);
			// The parser is registered before parsing starts, so a lookup of the same file made
			// during its own parse finds this parser instead of reading the file again.
			current = root.generateParser(fileName, doOutput);
			this.allFiles_.addElement(current);
			this.currentResultMapping_.put(accessFile, current);
			current.startParse(new StringBasedCharacterSource(fileText));
		}
		else if (doOutput)
		{
			current.updateDoOutputToTrue();
		}
		return current;
	}
	public ParserType checkFile(String fileName, ParserStateCreator<ParserType> root, boolean doOutput)
		throws IOException
	{
		for (FileLocator fl : this.orderedLocators_)
		{
			if (fl != null)
			{
				ParserType pt = getFileQuiet(fl, fileName, root, doOutput);
				if (pt != null)
				{
					return pt;
				}
			}
		}
		// Reached when no non-null locator holds the file.
		throw new FileNotFoundException(fileName);
	}
	public String readTextFile(String fileName)
		throws IOException
	{
		for (FileLocator fl : this.orderedLocators_)
		{
			if (fl != null && fl.isFileExists(fileName))
			{
				return fl.readFile(fileName);
			}
		}
		throw new FileNotFoundException(fileName);
	}
	public GlobalEnvironment getEnvironment()
	{
		return this.environment_;
	}
	public SimpleVector<ParserType> getAllParserFiles()
	{
		SimpleVector<ParserType> result = new SimpleVector<ParserType>();
		addAllParserFiles(result);
		return result;
	}
	public void addAllParserFiles(SimpleVector<ParserType> target)
	{
		for (ParserType fh : this.allFiles_)
		{
			target.addElement(fh);
		}
	}
}
