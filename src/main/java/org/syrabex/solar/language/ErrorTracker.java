/*
 * Declares the sink that reports of user errors, user warnings and system errors go to, plus
 * static helpers that build standard message text and pass it on. Each report carries a short base
 * text, a detail text and a location. The location is given as a ParseInfo, as a character offset
 * with a location string, as a CompileObjectMark, or left out. Most helpers ask BASE_FORMER for
 * the base and detail strings and then call the matching addUserError or addUserWarning overload,
 * so an implementing tracker receives finished text. A caller can take getErrorMarker before a
 * step and pass it to isHadNewError afterward to learn whether that step reported any error.
 */
package org.syrabex.solar.language;

public interface ErrorTracker
{
    /**
     * Shared text former that the static helpers below draw their message text from; as an
     * interface constant it is the same ErrorTextFormer.DEFAULT_INSTANCE whichever tracker
     * receives the report.
     */
    public static final ErrorTextFormer BASE_FORMER = 
            ErrorTextFormer.DEFAULT_INSTANCE;

	/**
	 * The four addUserError overloads differ only in how the location is given: a ParseInfo here,
	 * a character offset with location text, no location at all, or a CompileObjectMark.
	 */
	public void addUserError(final String error, final String detail, final ParseInfo parseInfo);
	/**
	 * Every character-based helper below passes character and locationInfo through to this
	 * overload unchanged.
	 */
	public void addUserError(final String error, final String detail, final int character, final String locationInfo);
	/**
	 * Records an error with no location attached.
	 */
	public void addUserError(final String error, final String detail);
	public void addUserError(final String error, final String detail, 
	        final CompileObjectMark compileMark);
    /**
     * Warnings take the same location forms as errors; among the static helpers below, only
     * generalSemanticWarning sends anything here.
     */
    public void addUserWarning(final String error, final String detail, final ParseInfo parseInfo);
    
    public void addUserWarning(final String error, final String detail, final int character, final String locationInfo);
    public void addUserWarning(final String error, final String detail);
    public void addUserWarning(final String error, final String detail, 
            final CompileObjectMark mark);

    /**
     * System errors reach these overloads directly or through the systemError helpers, which pass
     * base and detail as given, with no BASE_FORMER formatting.
     */
    public void addSystemError(final String error, final String detail, 
			final ParseInfo parseInfo);
	public void addSystemError(final String error, final String detail, 
			final int character, final String locationInfo);
    public void addSystemError(final String error, final String detail, 
            final CompileObjectMark mark);
	public void addSystemError(final String error, final String detail);
	/**
	 * Takes the exception itself in place of a detail string, leaving its rendering to the
	 * implementation.
	 */
	public void addSystemError(final String error, final Exception e);
	
	public boolean isHadError();
	/**
	 * The returned value is only meaningful when passed back to isHadNewError on the same tracker;
	 * callers should not interpret it.
	 */
	public int getErrorMarker();
    /**
     * True when errors were recorded after errorMarker was taken, so a caller can tell whether one
     * step failed regardless of errors reported before it.
     */
    public boolean isHadNewError(final int errorMarker);
    
    /**
     * Each helper comes as a pair, one taking a ParseInfo and one taking a character offset with
     * location text. Both forms build identical text and differ only in the addUserError overload
     * they call, so a change to one should be mirrored in the other.
     */
    public static void repeatedObjectError(
            ErrorTracker tracker, final String objectType, 
            final String objectName, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formRepeatedObjectErrorBase(objectType), 
                BASE_FORMER.formRepeatedObjectErrorDetail(objectType, objectName),
                parseInfo);
    }
    
    public static void repeatedObjectError(
            ErrorTracker tracker, final String objectType, 
            final String objectName, final int character, 
            final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formRepeatedObjectErrorBase(objectType), 
                BASE_FORMER.formRepeatedObjectErrorDetail(objectType, objectName),
                character, locationInfo);
    }
    
    /**
     * The details variant uses the three-argument detail form, so the extra explanation changes
     * only the detail text while the base text matches the plain repeatedObjectError.
     */
    public static void repeatedObjectError(
            ErrorTracker tracker, final String objectType, 
            final String objectName, final String details, final int character,
            final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formRepeatedObjectErrorBase(objectType), 
                BASE_FORMER.formRepeatedObjectErrorDetail(objectType, objectName, details),
                character, locationInfo);
    }
    
    /**
     * Same text as the details variant above, with the location taken from a ParseInfo instead.
     */
    public static void repeatedObjectError(
            ErrorTracker tracker, final String objectType, 
            final String objectName, final String details, 
            final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formRepeatedObjectErrorBase(objectType), 
                BASE_FORMER.formRepeatedObjectErrorDetail(objectType, objectName, details),
                parseInfo);
    }
    
    /**
     * Base text is built from objectType alone and detail from objectType and objectName, so
     * reports about different names of one type share a base text.
     */
    public static void unexpectedObjectError(
            ErrorTracker tracker, final String objectType, 
            final String objectName, final int character, 
            final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formUnexpectedObjectErrorBase(objectType), 
                BASE_FORMER.formUnexpectedObjectErrorDetail(objectType, objectName),
                character, locationInfo);
    }
    
    public static void unexpectedObjectError(
            ErrorTracker tracker, final String objectType, 
            final String objectName, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formUnexpectedObjectErrorBase(objectType), 
                BASE_FORMER.formUnexpectedObjectErrorDetail(objectType, objectName),
                parseInfo);
    }
    
    /**
     * problemName goes into the detail text only, together with the object's type and name; the
     * base text depends on objectType alone.
     */
    public static void recursiveObjectError(ErrorTracker tracker,
            final String objectType, final String objectName,
            final String problemName, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formRecursiveObjectErrorBase(objectType), 
                BASE_FORMER.formRecursiveObjectErrorDetail(objectType, objectName, problemName),
                parseInfo);
    }

    public static void recursiveObjectError(ErrorTracker tracker,
            final String objectType, final String objectName,
            final String problemName, final int character,
            final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formRecursiveObjectErrorBase(objectType), 
                BASE_FORMER.formRecursiveObjectErrorDetail(objectType, objectName, problemName),
                character, locationInfo);
    }

    /**
     * The base form takes no arguments, so every general syntax error has the same base text and
     * they differ only in the detail built from specifics.
     */
    public static void generalSyntaxError(ErrorTracker tracker,
            final String specifics, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formGeneralSyntaxErrorBase(), 
                BASE_FORMER.formGeneralSyntaxErrorDetail(specifics),
                parseInfo);
    }

    public static void generalSyntaxError(ErrorTracker tracker,
            final String specifics, final int character,
            final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formGeneralSyntaxErrorBase(), 
                BASE_FORMER.formGeneralSyntaxErrorDetail(specifics),
                character, locationInfo);
    }

    /**
     * Same shape as generalSyntaxError but with the semantic text forms: a fixed base and a detail
     * built from specifics.
     */
    public static void generalSemanticError(ErrorTracker tracker,
            final String specifics, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formGeneralSemanticErrorBase(), 
                BASE_FORMER.formGeneralSemanticErrorDetail(specifics),
                parseInfo);
    }

    public static void generalSemanticError(ErrorTracker tracker,
            final String specifics, final int character,
            final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formGeneralSemanticErrorBase(), 
                BASE_FORMER.formGeneralSemanticErrorDetail(specifics),
                character, locationInfo);
    }

    /**
     * Reuses the semantic error text forms of generalSemanticError but records through
     * addUserWarning. In ErrorTrackerMonitor that raises only the warning count, so the error
     * marker and isHadError stay unchanged.
     */
    public static void generalSemanticWarning(ErrorTracker tracker,
            final String specifics, final ParseInfo parseInfo)
    {
        tracker.addUserWarning(
                BASE_FORMER.formGeneralSemanticErrorBase(), 
                BASE_FORMER.formGeneralSemanticErrorDetail(specifics),
                parseInfo);
    }

    public static void generalSemanticWarning(ErrorTracker tracker,
            final String specifics, final int character,
            final String locationInfo)
    {
        tracker.addUserWarning(
                BASE_FORMER.formGeneralSemanticErrorBase(), 
                BASE_FORMER.formGeneralSemanticErrorDetail(specifics),
                character, locationInfo);
    }

    /**
     * Base text from objectType, detail from objectType and objectName, in the same pattern as
     * unexpectedObjectError but with the not-found forms.
     */
    public static void objectNotFoundError(ErrorTracker tracker,
            final String objectType, final String objectName,
            final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formObjectNotFoundErrorBase(objectType), 
                BASE_FORMER.formObjectNotFoundErrorDetail(objectType, objectName),
                parseInfo);
    }

    public static void objectNotFoundError(ErrorTracker tracker,
            final String objectType, final String objectName,
            final int character, final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formObjectNotFoundErrorBase(objectType), 
                BASE_FORMER.formObjectNotFoundErrorDetail(objectType, objectName),
                character, locationInfo);
    }

    /**
     * Base and detail are both built from typeName alone. The overloads further below that add an
     * expected argument use the separate expecting forms.
     */
    public static void invalidTypeError(ErrorTracker tracker,
            final String typeName, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formInvalidTypeErrorBase(typeName), 
                BASE_FORMER.formInvalidTypeErrorDetail(typeName),
                parseInfo);
    }

    public static void invalidTypeError(ErrorTracker tracker,
            final String typeName, final int character, final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formInvalidTypeErrorBase(typeName), 
                BASE_FORMER.formInvalidTypeErrorDetail(typeName),
                character, locationInfo);
    }

    /**
     * Built like invalidTypeError from typeName alone, but with the cannot-provide text forms.
     */
    public static void cannotProvideTypeError(ErrorTracker tracker,
            final String typeName, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formCannotProvideTypeErrorBase(typeName), 
                BASE_FORMER.formCannotProvideTypeErrorDetail(typeName),
                parseInfo);
    }

    public static void cannotProvideTypeError(ErrorTracker tracker,
            final String typeName, final int character, final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formCannotProvideTypeErrorBase(typeName), 
                BASE_FORMER.formCannotProvideTypeErrorDetail(typeName),
                character, locationInfo);
    }

    /**
     * Overload resolution picks this over the plain ParseInfo form because of the extra String.
     * The base text still depends on typeName alone, while the detail also names expected.
     */
    public static void invalidTypeError(ErrorTracker tracker,
            final String typeName, final String expected, ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formInvalidTypeExpectingErrorBase(typeName), 
                BASE_FORMER.formInvalidTypeExpectingErrorDetail(typeName, expected),
                parseInfo);
    }

    /**
     * Character-location twin of the expecting form above, with the same base and detail.
     */
    public static void invalidTypeError(ErrorTracker tracker,
            final String typeName, final String expected,
            final int character, final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formInvalidTypeExpectingErrorBase(typeName), 
                BASE_FORMER.formInvalidTypeExpectingErrorDetail(typeName, expected),
                character, locationInfo);
    }

    /**
     * reason goes only into the detail text; the base text is built from variableName alone.
     */
    public static void invalidVariableError(ErrorTracker tracker,
            final String variableName, final String reason, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formInvalidVariableErrorBase(variableName), 
                BASE_FORMER.formInvalidVariableErrorDetail(variableName, reason),
                parseInfo);
    }

    public static void invalidVariableError(ErrorTracker tracker,
            final String variableName, final String reason, final int character,
            final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formInvalidVariableErrorBase(variableName), 
                BASE_FORMER.formInvalidVariableErrorDetail(variableName, reason),
                character, locationInfo);
    }

    /**
     * Base text comes from constructType alone, while the detail combines constructType,
     * constructName and reason.
     */
    public static void invalidConstructionError(ErrorTracker tracker,
            final String constructType, final String constructName,
            final String reason, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formInvalidConstructionErrorBase(constructType), 
                BASE_FORMER.formInvalidConstructionErrorDetail(
                        constructType, constructName, reason),
                parseInfo);
    }

    public static void invalidConstructionError(ErrorTracker tracker,
            final String constructType, final String constructName,
            final String reason, final int character, final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formInvalidConstructionErrorBase(constructType), 
                BASE_FORMER.formInvalidConstructionErrorDetail(
                        constructType, constructName, reason),
                character, locationInfo);
    }

    /**
     * Base and detail are both built from typeName only; the details overloads below use different
     * text forms.
     */
    public static void ambiguousTypeError(ErrorTracker tracker,
            final String typeName, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formAmbiguousTypeErrorBase(typeName), 
                BASE_FORMER.formAmbiguousTypeErrorDetail(typeName),
                parseInfo);
    }

    public static void ambiguousTypeError(ErrorTracker tracker,
            final String typeName, final int character, final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formAmbiguousTypeErrorBase(typeName), 
                BASE_FORMER.formAmbiguousTypeErrorDetail(typeName),
                character,locationInfo);
    }

    /**
     * The tracker parameter is named target here but is used the same way. Base and detail are
     * built from typeWanted alone.
     */
    public static void valueWrongType(ErrorTracker target,
            final String typeWanted, final ParseInfo parseInfo)
    {
        target.addUserError(
                BASE_FORMER.formValueWrongTypeErrorBase(typeWanted), 
                BASE_FORMER.formValueWrongTypeErrorDetail(typeWanted),
                parseInfo);
    }

    public static void valueWrongType(ErrorTracker target,
            final String typeWanted, final int character, final String locationInfo)
    {
        target.addUserError(
                BASE_FORMER.formValueWrongTypeErrorBase(typeWanted), 
                BASE_FORMER.formValueWrongTypeErrorDetail(typeWanted),
                character,locationInfo);
    }

    /**
     * Unlike repeatedObjectError, whose details variant keeps the same base text, this details
     * variant switches to separate base and detail forms. Adding details therefore changes the
     * base text as well.
     */
    public static void ambiguousTypeError(ErrorTracker tracker,
            final String typeName, final String details, final ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formAmbiguousTypeDetailsErrorBase(typeName), 
                BASE_FORMER.formAmbiguousTypeDetailsErrorDetail(typeName, details),
                parseInfo);
    }

    public static void ambiguousTypeError(ErrorTracker tracker,
            final String typeName, final String details, final int character,
            final String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formAmbiguousTypeDetailsErrorBase(typeName), 
                BASE_FORMER.formAmbiguousTypeDetailsErrorDetail(typeName, details),
                character,locationInfo);
    }

    /**
     * modeName feeds both the base and the detail text.
     */
    public static void invalidPatternError(ErrorTracker tracker,
            String modeName, ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formInvalidPatternErrorBase(modeName), 
                BASE_FORMER.formInvalidPatternErrorDetail(modeName),
                parseInfo);
    }
    
    public static void invalidPatternError(ErrorTracker tracker,
            String modeName, int character, String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formInvalidPatternErrorBase(modeName), 
                BASE_FORMER.formInvalidPatternErrorDetail(modeName),
                character,locationInfo);
    }
    
    /**
     * Count form that uses the plural text forms: a fixed base, and a detail built from context
     * and maximumExpected.
     */
    public static void unexpectedParameter(ErrorTracker tracker,
            String context, int maximumExpected, ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formUnexpectedParametersErrorBase(), 
                BASE_FORMER.formUnexpectedParametersErrorDetail(context,maximumExpected),
                parseInfo);
    }
    
    public static void unexpectedParameter(ErrorTracker tracker,
            String context, int maximumExpected, int character, String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formUnexpectedParametersErrorBase(), 
                BASE_FORMER.formUnexpectedParametersErrorDetail(context,maximumExpected),
                character,locationInfo);
    }
    
    /**
     * The name form resolves by its String second argument and uses the singular text forms. An
     * int second argument selects the count form above instead.
     */
    public static void unexpectedParameter(ErrorTracker tracker,
            String parameterName, ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formUnexpectedParameterErrorBase(), 
                BASE_FORMER.formUnexpectedParameterErrorDetail(parameterName),
                parseInfo);
    }
    
    public static void unexpectedParameter(ErrorTracker tracker,
            String parameterName, int character, String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formUnexpectedParameterErrorBase(), 
                BASE_FORMER.formUnexpectedParameterErrorDetail(parameterName),
                character,locationInfo);
    }
    
    /**
     * Fixed base text with a detail built from parameterName, in the same pattern as the name form
     * of unexpectedParameter.
     */
    public static void missingParameter(ErrorTracker tracker,
            String parameterName, ParseInfo parseInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formMissingParameterErrorBase(), 
                BASE_FORMER.formMissingParameterErrorDetail(parameterName),
                parseInfo);
    }
    
    public static void missingParameter(ErrorTracker tracker,
            String parameterName, int character, String locationInfo)
    {
        tracker.addUserError(
                BASE_FORMER.formMissingParameterErrorBase(), 
                BASE_FORMER.formMissingParameterErrorDetail(parameterName),
                character,locationInfo);
    }

    /**
     * Only the base text comes from BASE_FORMER. error is passed through verbatim as the detail,
     * so the caller supplies the full explanation.
     */
    public static void generalIOError(ErrorTracker tracker,
            final String error, final ParseInfo parseInfo)
    {
        tracker.addUserError(BASE_FORMER.formGeneralIOErrorBase(),
                error, parseInfo);
    }

    public static void generalIOError(ErrorTracker tracker,
            final String error, final int character, final String locationInfo)
    {
        tracker.addUserError(BASE_FORMER.formGeneralIOErrorBase(),
                error, character,locationInfo);
    }

    /**
     * Forwards base and error to addSystemError unchanged, with no text forming. In
     * ErrorTrackerMonitor this raises the system error count.
     */
    public static void systemError(ErrorTracker tracker,
            final String base, final String error, final ParseInfo parseInfo)
    {
        tracker.addSystemError(base, error, parseInfo);
    }

    public static void systemError(ErrorTracker tracker,
            final String base, final String error, final int character,
            final String locationInfo)
    {
        tracker.addSystemError(base, error, character, locationInfo);
    }
}
