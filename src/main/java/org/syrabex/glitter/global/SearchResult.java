/*
 * Records one search hit: the file, the character offset and length, the zero-based line and
 * column, the matched text and its related parse object. The getters and getParseMark convert the
 * position to one-based numbers for display and error marks.
 */
package org.syrabex.glitter.global;

import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.SimpleParseMark;

public class SearchResult
    {
    private final String fileName_;
    private final int startCharacterIndex_;
    private final int selectionLength_;
    private final ParseContainerObject relatedParseObject_;
    private final String match_;
    private final int startLineCharacter_;
    private final int startLine_;

    public SearchResult(String fileName, int startCharacterIndex, int selectionLength, int startLine, int startLineCharacter, String match,
	    ParseContainerObject relatedParseObject)
	{
	fileName_ = fileName;
	startCharacterIndex_ = startCharacterIndex;
	selectionLength_ = selectionLength;
	startLine_ = startLine;
	startLineCharacter_ = startLineCharacter;
	match_ = match;
	relatedParseObject_ = relatedParseObject;
	}

    public int getLineNumberStartingAtOne()
	{
	return startLine_ + 1;
	}

    public int getLineCharacterNumberStartingAtOne()
	{
	return startLineCharacter_ + 1;
	}

    public String getMatchText()
	{
	return match_;
	}

    public String getFileName()
	{
	return fileName_;
	}

    @Override
    public String toString()
	{
	// Shows the absolute character offset, not the line and column.
	return "[" + fileName_ + ":" + startCharacterIndex_ + "]";
	}

    public ParseContainerObject getRelatedParseObject()
	{
	return relatedParseObject_;
	}

    public CompileObjectMark getParseMark()
	{
	// Passes the same one-based line and column as the two getters above, so the mark and any
	// displayed position agree.
	return new SimpleParseMark(relatedParseObject_,fileName_,startLine_+1,startLineCharacter_+1);
	}
    }
