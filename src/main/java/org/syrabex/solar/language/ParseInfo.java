/*
 * Records where a token or construct lies in the source: start and end line and character, plus an
 * optional file name, token and related parse object. Most constructors describe a single point
 * and give start and end the same values. The constructor that takes two ParseInfo objects joins
 * them into a span. Error reporting turns a line and character into one of these, and
 * toSimpleParseMark reduces it to a mark at its start.
 */
package org.syrabex.solar.language;

public class ParseInfo
{
    /**
     * Shared placeholder with -1 for every position and no file or token; toString recognises it
     * by identity, not by these values.
     */
    public static final ParseInfo NOT_AVAILABLE = new ParseInfo( null );

    private final int                     startLineNumber_;
    private final int                     endLineNumber_;
    private final int                     startCharacterNumber_;
    private final int                     endCharacterNumber_;
    private final String                  fileName_;
    private final Object                  tokenObject_;
    private final ParseContainerObject    relatedParseObjectOrNull_;

    private ParseInfo( final ParseContainerObject relatedParseObjectOrNull )
    {
        this( relatedParseObjectOrNull, null, -1, -1, null );
    }

    /**
     * Every single-point constructor ends up here, which gives start and end the same line and
     * character.
     */
    private ParseInfo( final ParseContainerObject relatedParseObjectOrNull, final Object tokenObject, final int lineNumber, final int characterNumber, final String fileName )
    {
        relatedParseObjectOrNull_ = relatedParseObjectOrNull;
        tokenObject_ = tokenObject;
        endLineNumber_ = lineNumber;
        startLineNumber_ = lineNumber;
        endCharacterNumber_ = characterNumber;
        startCharacterNumber_ = characterNumber;
        fileName_ = fileName;
    }
    public ParseInfo( final ParseContainerObject relatedParseObjectOrNull, final Object tokenObject, final int lineNumber )
    {
        // The character number is set to 0 when only a line is known.
        this( relatedParseObjectOrNull, tokenObject, lineNumber, 0, null );
    }
    
    public ParseInfo( final ParseContainerObject relatedParseObjectOrNull, final CodeLocationDetails location )
    {
        // Reads the line, character and file name from location, then delegates to the constructor
        // that takes a file name.
        this( relatedParseObjectOrNull, location.getLineNumber(), location.getCharacterNumber(), location.getFileName() );
    }

    /**
     * Builds a span from the start of start to the end of end; the token, file and related object
     * come from start only. For example, start at 3:5 and end at 4:10 give start 3:5 and end 4:10.
     * When assertions are enabled, both must share the same related parse object.
     */
    public ParseInfo( final ParseInfo start, final ParseInfo end )
    {
        tokenObject_ = start.tokenObject_;
        startLineNumber_ = start.startLineNumber_;
        endLineNumber_ = end.endLineNumber_;
        startCharacterNumber_ = start.startCharacterNumber_;
        endCharacterNumber_ = end.endCharacterNumber_;
        fileName_ = start.fileName_;
        relatedParseObjectOrNull_ = start.relatedParseObjectOrNull_;
        assert start.relatedParseObjectOrNull_ == end.relatedParseObjectOrNull_;
    }

    public ParseInfo( final ParseContainerObject relatedParseObjectOrNull, final int lineNumber, final int charNumber )
    {
        this( relatedParseObjectOrNull, null, lineNumber, charNumber, null );
    }

    public ParseInfo( final int lineNumber, final int charNumber )
    {
        this( null, null, lineNumber, charNumber, null );
    }

    public ParseInfo( final ParseContainerObject relatedParseObjectOrNull, final Object tokenObject, final int lineNumber, final int charNumber )
    {
        this( relatedParseObjectOrNull, tokenObject, lineNumber, charNumber, null );
    }

    public ParseInfo( final ParseContainerObject relatedParseObjectOrNull, final int lineNumber, final int characterNumber, final String fileName )
    {
        this( relatedParseObjectOrNull, null, lineNumber, characterNumber, fileName );
    }

    /**
     * @return the startLineNumber
     */
    public int getStartLineNumber()
    {
        return startLineNumber_;
    }

    /**
     * @return the startCharacterNumber
     */
    public int getStartCharacterNumber()
    {
        return startCharacterNumber_;
    }

    /**
     * @return the fileName
     */
    public String getFileName()
    {
        return fileName_;
    }

    @Override
    public String toString()
    {
        if( this == NOT_AVAILABLE )
            return "Parse Info:Unknown";

        final StringBuffer sb = new StringBuffer();
        sb.append( "Parse Info:" );

        // The token and file parts are printed only when set; the four positions are always
        // printed.
        if( tokenObject_ != null )
            sb.append( "(Token:" + tokenObject_ + ")" );

        sb.append( "(Start Line:" + startLineNumber_ + ")" );
        sb.append( "(Start Char:" + startCharacterNumber_ + ")" );
        sb.append( "(End Line:" + endLineNumber_ + ")" );
        sb.append( "(End Char:" + endCharacterNumber_ + ")" );
        if( fileName_ != null )
            sb.append( "(File:" + fileName_ + ")" );

        return sb.toString();
    }

    public CompileObjectMark toSimpleParseMark()
    {
        // Keeps only the start position, so the end of a span is dropped.
        return new SimpleParseMark( relatedParseObjectOrNull_, fileName_, startLineNumber_, startCharacterNumber_ );
    }
}
