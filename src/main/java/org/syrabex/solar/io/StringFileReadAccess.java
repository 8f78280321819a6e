/*
 * Holds a string in memory and serves it through the FileReadAccess calls. Each getReader or
 * getInputStream call builds a fresh stream over the same text, so it can be read any number of
 * times. Copies write the whole text to a File or to another FileWriteAccess.
 */
package org.syrabex.solar.io;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;

public final class StringFileReadAccess implements FileReadAccess
{
	private final String stringText_;

	public StringFileReadAccess(String stringText)
	{
		stringText_ = stringText;
	}

	public Reader getReader() throws IOException
	{
		return new StringReader(stringText_);
	}

	public InputStream getInputStream() throws IOException
	{
		// The bytes use the platform default charset, so non-ASCII text may encode differently
		// from machine to machine.
		return new ByteArrayInputStream(stringText_.getBytes());
	}

	public String readFileToStringLeavingNewLines() throws IOException
	{
		return stringText_;
	}

	public void copyTo(File target) throws IOException
	{
		IOTools.writeFile(target, stringText_);
	}

	public void copyTo(FileWriteAccess target) throws IOException
	{
		target.setAsText(stringText_);
	}
}
