/*
 * Reports compile-time problems against one source file. Each reporting method turns a line and
 * character number into a ParseInfo that carries this output's file name and optional related
 * parse object. It then passes that ParseInfo and the message parts to a static ErrorTracker
 * helper, which records the problem on the shared tracker. Copies made through createAdjustedBase
 * keep the same tracker but change the file name or related object, so errors from several sources
 * land in one record. A caller can take a marker from getErrorMarker before a step and pass it
 * back to isHadNewError afterwards.
 */
package org.syrabex.solar.language;

import org.syrabex.solar.general.SimpleLogger;

public class GeneralCommonErrorOutput
{
    /**
     * Shared with every output derived from this one through createAdjustedBase; all error state
     * lives in the tracker, not in this object.
     */
    private final ErrorTracker error_;
    private final String       fileName_;
    /**
     * May be null. It is copied into each ParseInfo this object forms, so a report can point back
     * to the parse object it concerns.
     */
    private final ParseContainerObject relatedParseObjectOrNull_;

    /**
     * Reports made through this output carry no related parse object.
     */
    public GeneralCommonErrorOutput( final String fileName, final ErrorTracker errorTracker )
    {
        this( fileName, null, errorTracker );
    }
    public GeneralCommonErrorOutput( final String fileName, final ParseContainerObject relatedParseObject, final ErrorTracker errorTracker )
    {
        relatedParseObjectOrNull_ = relatedParseObject;
        error_ = errorTracker;
        fileName_ = fileName;
    }
    
    /**
     * @return the fileName
     */
    public String getFileName()
    {
        return fileName_;
    }

    public ParseContainerObject getRelatedParseObjectOrNull()
    {
        return relatedParseObjectOrNull_;
    }
    
    /**
     * Wraps the logger in a new SimpleLoggerBasedErrorTracker, so reports go to that logger and
     * not to any existing tracker; use createAdjustedBase when errors should join an existing
     * tracker.
     */
    public static final GeneralCommonErrorOutput createForLogger( final String fileName, final ParseContainerObject relatedParseObject, final SimpleLogger logger )
    {
        return new GeneralCommonErrorOutput( fileName, relatedParseObject, new SimpleLoggerBasedErrorTracker( logger ) );
    }
    
    public static final GeneralCommonErrorOutput createForLogger( final String fileName, final SimpleLogger logger )
    {
        return new GeneralCommonErrorOutput( fileName, null, new SimpleLoggerBasedErrorTracker( logger ) );
    }

    public boolean isHadError()
    {
        return error_.isHadError();
    }

    /**
     * Used as a pair with isHadNewError: take the marker before a step, then pass it back to ask
     * the tracker about errors reported after that point. What the number means is up to the
     * tracker.
     */
    public int getErrorMarker()
    {
        return error_.getErrorMarker();
    }

    public boolean isHadNewError( final int errorMarker )
    {
        return error_.isHadNewError( errorMarker );
    }

    /**
     * Unlike the other reports, this calls addSystemError on the tracker directly instead of going
     * through a static ErrorTracker helper, and it passes a separate details string.
     */
    public void systemError( final String error, final String details, final int lineNumber, final int characterNumber )
    {
        error_.addSystemError( error, details, formParseInfo( lineNumber, characterNumber ) );
    }

    public ParseInfo formParseInfo( final int lineNumber, final int characterNumber )
    {
        return new ParseInfo( relatedParseObjectOrNull_, lineNumber, characterNumber, fileName_ );
    }

    /**
     * The copy shares this output's tracker, so errors reported through it also make isHadError
     * true here.
     */
    public GeneralCommonErrorOutput createAdjustedBase( final String newFileName, final ParseContainerObject relatedParseObject )
    {
        return new GeneralCommonErrorOutput( newFileName, relatedParseObject, error_ );
    }
    /**
     * Drops the related parse object; to keep one, pass it explicitly to the other overload.
     */
    public GeneralCommonErrorOutput createAdjustedBase( final String newFileName )
    {
        return new GeneralCommonErrorOutput( newFileName, null, error_ );
    }

    public ErrorTracker getBaseErrorTracker()
    {
        return error_;
    }

    public SpecificCommonErrorOutput createNewOriginSpecificCommonErrorOutput()
    {
        return new SpecificCommonErrorOutput( this, 0, 0 );
    }

    public SpecificCommonErrorOutput createSpecificCommonErrorOutput( final int line, final int character )
    {
        return new SpecificCommonErrorOutput( this, line, character );
    }

    public void repeatedObjectError( final String objectType, final String objectName, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.repeatedObjectError( error_, objectType, objectName, formParseInfo( lineNumber, characterNumber ) );
    }

    /**
     * This overload forms no ParseInfo. The character index and the free-text location go to the
     * tracker unchanged, and this output's file name and related object are ignored.
     */
    public void repeatedObjectError( final String objectType, final String objectName, final int characterNumber, final String locationInfo )
    {
        ErrorTracker.repeatedObjectError( error_, objectType, objectName, characterNumber, locationInfo );
    }

    public void repeatedObjectError( final String objectType, final String objectName, final String newEntryDetails, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.repeatedObjectError( error_, objectType, objectName, newEntryDetails, formParseInfo( lineNumber, characterNumber ) );
    }

    public void unexpectedObjectError( final String objectType, final String objectName, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.unexpectedObjectError( error_, objectType, objectName, formParseInfo( lineNumber, characterNumber ) );
    }

    public void recursiveObjectError( final String objectType, final String objectName, final String problemReferenceName, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.recursiveObjectError( error_, objectType, objectName, problemReferenceName, formParseInfo( lineNumber, characterNumber ) );
    }

    public void generalSyntaxError( final String specifics, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.generalSyntaxError( error_, specifics, formParseInfo( lineNumber, characterNumber ) );
    }

    public void generalSemanticError( final String specifics, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.generalSemanticError( error_, specifics, formParseInfo( lineNumber, characterNumber ) );
    }

    public void generalSemanticWarning( final String specifics, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.generalSemanticWarning( error_, specifics, formParseInfo( lineNumber, characterNumber ) );
    }

    public void objectNotFoundError( final String objectType, final String objectName, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.objectNotFoundError( error_, objectType, objectName, formParseInfo( lineNumber, characterNumber ) );
    }

    public void invalidTypeError( final String actualType, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.invalidTypeError( error_, actualType, formParseInfo( lineNumber, characterNumber ) );
    }

    public void cannotProvideTypeError( final String typeNeeded, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.cannotProvideTypeError( error_, typeNeeded, formParseInfo( lineNumber, characterNumber ) );
    }

    /**
     * Same as the two-argument invalidTypeError, but it also names the type that was expected.
     */
    public void invalidTypeError( final String expected, final String actualType, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.invalidTypeError( error_, expected, actualType, formParseInfo( lineNumber, characterNumber ) );
    }

    public void invalidVariableError( final String nature, final String varName, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.invalidVariableError( error_, nature, varName, formParseInfo( lineNumber, characterNumber ) );
    }

    public void invalidConstructionError( final String objectType, final String objectName, final String problemToSubValues, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.invalidConstructionError( error_, objectType, objectName, problemToSubValues, formParseInfo( lineNumber, characterNumber ) );
    }

    public void ambiguousTypeError( final String objectType, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.ambiguousTypeError( error_, objectType, formParseInfo( lineNumber, characterNumber ) );
    }

    public final void valueWrongType( final String actualTypeName, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.valueWrongType( error_, actualTypeName, formParseInfo( lineNumber, characterNumber ) );
    }

    /**
     * valueCount is passed on as text, unchanged.
     */
    public void ambiguousTypeError( final String objectType, final String valueCount, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.ambiguousTypeError( error_, objectType, valueCount, formParseInfo( lineNumber, characterNumber ) );
    }

    public void invalidPatternError( final String value, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.invalidPatternError( error_, value, formParseInfo( lineNumber, characterNumber ) );
    }

    public void unexpectedParameter( final String refName, final int expected, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.unexpectedParameter( error_, refName, expected, formParseInfo( lineNumber, characterNumber ) );
    }

    public void unexpectedParameter( final String refName, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.unexpectedParameter( error_, refName, formParseInfo( lineNumber, characterNumber ) );
    }

    public void missingParameter( final String refName, final int lineNumber, final int characterNumber )
    {
        ErrorTracker.missingParameter( error_, refName, formParseInfo( lineNumber, characterNumber ) );
    }

    public void generalIOError( final String errorContext, final int lineNumber, final int characterPosition )
    {
        ErrorTracker.generalIOError( error_, errorContext, formParseInfo( lineNumber, characterPosition ) );
    }
}
