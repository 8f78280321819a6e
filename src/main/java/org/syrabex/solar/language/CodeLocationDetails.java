/*
 * Holds a fixed file name, line and character position. It is built from explicit values or copied
 * from a SpecificCommonErrorOutput. It can be turned into a ParseInfo or into a fresh
 * SpecificCommonErrorOutput.
 */
package org.syrabex.solar.language;

public class CodeLocationDetails
{	
	private final String fileName_;
	private final int lineNumber_;
	private final int characterNumber_;

	public CodeLocationDetails(String fileName, int lineNumber, int characterNumber)
	{
		fileName_ = fileName;
		lineNumber_ = lineNumber;
		characterNumber_ = characterNumber;
	}

	public CodeLocationDetails(SpecificCommonErrorOutput baseError)
	{
		fileName_ = baseError.getFileName();
		lineNumber_ = baseError.getLineNumber();
		characterNumber_ = baseError.getCharacterNumber();
	}

	public int getLineNumber()
	{
		return lineNumber_;
	}

	public int getCharacterNumber()
	{
		return characterNumber_;
	}

	public String getFileName()
	{
		return fileName_;
	}

	public ParseInfo toParseInfo()
	{
		return new ParseInfo(null, this);
	}

	/**
	 * Builds a general output bound to this file name and the tracker, then wraps it with a
	 * ParseInfo for this line and character.
	 */
	public SpecificCommonErrorOutput generateSpecificErrorOutput(ErrorTracker tracker)
	{
		GeneralCommonErrorOutput general = new GeneralCommonErrorOutput(fileName_, tracker);
		return new SpecificCommonErrorOutput(general, new ParseInfo(null,lineNumber_,characterNumber_));
	}
}
