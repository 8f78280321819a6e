/*
 * Adapts the ErrorTarget callbacks to a single ErrorTracker, tagging every report with the
 * CompileObjectMark given at construction. Most methods ask the ErrorTextFormer for a short base
 * text and a detail text built from their arguments, then pass both with the mark to addUserError.
 * generalIOError forms only the base and passes the caller's string as the detail, and systemError
 * skips the formatter entirely and goes to addSystemError. No field changes after construction, so
 * one instance serves for every report tied to that mark.
 */
package org.syrabex.glitter.blueprint.general;

import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.ErrorTextFormer;
import org.syrabex.solar.language.ErrorTracker;

public final class MarkBasedErrorTarget implements ErrorTarget
{
    private final ErrorTextFormer textFormer_;
    private final CompileObjectMark parseMark_;
    /**
     * Collector for every report; this class only adds to it and never reads anything back.
     */
    private final ErrorTracker baseError_;

    public MarkBasedErrorTarget(CompileObjectMark parseMark, ErrorTextFormer textFormer, ErrorTracker baseError)
    {
        parseMark_ = parseMark;
        textFormer_ = textFormer;
        baseError_ = baseError;
    }

    /**
     * Returns the stored mark rather than creating a new one, so every caller gets the same
     * object.
     */
    public CompileObjectMark createParseMark() {return parseMark_;}

    /**
     * Both base and detail come from the wanted type name alone; the type of the offending value
     * is not part of the message.
     */
    public void valueWrongType(String typeWanted)
    {
        baseError_.addUserError(
            textFormer_.formValueWrongTypeErrorBase(typeWanted),
            textFormer_.formValueWrongTypeErrorDetail(typeWanted),
            parseMark_
        );
    }

    /**
     * Only the base text is formed; the caller's error string becomes the detail unchanged, so
     * whatever text is passed is shown as it is.
     */
    public void generalIOError(String error)
    {
        baseError_.addUserError(
            textFormer_.formGeneralIOErrorBase(),
            error,
            parseMark_
        );
    }

    /**
     * The only method that reports through addSystemError, and both strings reach it without going
     * through the text former.
     */
    public void systemError(String error, String details)
    {
        baseError_.addSystemError(error,details,parseMark_);
    }

    /**
     * The base text depends only on the object type; the name appears only in the detail, which is
     * formed from both type and name.
     */
    public void repeatedObjectError(String objectType, String objectName)
    {
        baseError_.addUserError(
            textFormer_.formRepeatedObjectErrorBase(objectType),
            textFormer_.formRepeatedObjectErrorDetail(objectType,objectName),
            parseMark_
        );
    }

    public void unexpectedObjectError(String objectType, String objectName)
    {
        baseError_.addUserError(
            textFormer_.formUnexpectedObjectErrorBase(objectType),
            textFormer_.formUnexpectedObjectErrorDetail(objectType,objectName),
            parseMark_
        );
    }

    /**
     * The base text takes no arguments; the specifics feed only the detail.
     */
    public void generalSyntaxError(String specifics)
    {
        baseError_.addUserError(
            textFormer_.formGeneralSyntaxErrorBase(),
            textFormer_.formGeneralSyntaxErrorDetail(specifics),
            parseMark_
        );
    }
    public void generalSemanticError(String specifics)
    {
        baseError_.addUserError(
            textFormer_.formGeneralSemanticErrorBase(),
            textFormer_.formGeneralSemanticErrorDetail(specifics),
            parseMark_
        );
    }

    /**
     * problemName goes only into the detail, next to the type and name of the object being
     * reported.
     */
    public void recursiveObjectError(String objectType, String objectName, String problemName)
    {
        baseError_.addUserError(
            textFormer_.formRecursiveObjectErrorBase(objectType),
            textFormer_.formRecursiveObjectErrorDetail(objectType,objectName,problemName),
            parseMark_
        );
    }

    public void objectNotFoundError(String objectType, String objectName)
    {
        baseError_.addUserError(
            textFormer_.formObjectNotFoundErrorBase(objectType),
            textFormer_.formObjectNotFoundErrorDetail(objectType,objectName),
            parseMark_
        );
    }

    /**
     * One-argument form; the two-argument overload below uses separate formatter methods whose
     * detail also takes the expected type.
     */
    public void invalidTypeError(String typeName)
    {
        baseError_.addUserError(
            textFormer_.formInvalidTypeErrorBase(typeName),
            textFormer_.formInvalidTypeErrorDetail(typeName),
            parseMark_
        );
    }

    public void cannotProvideTypeError(String typeName)
    {
        baseError_.addUserError(
            textFormer_.formCannotProvideTypeErrorBase(typeName),
            textFormer_.formCannotProvideTypeErrorDetail(typeName),
            parseMark_
        );
    }

    public void invalidTypeError(String typeName, String expected)
    {
        baseError_.addUserError(
            textFormer_.formInvalidTypeExpectingErrorBase(typeName),
            textFormer_.formInvalidTypeExpectingErrorDetail(typeName,expected),
            parseMark_
        );
    }

    /**
     * The reason string reaches only the detail; the base is keyed on the variable name.
     */
    public void invalidVariableError(String variableName, String reason)
    {
        baseError_.addUserError(
            textFormer_.formInvalidVariableErrorBase(variableName),
            textFormer_.formInvalidVariableErrorDetail(variableName,reason),
            parseMark_
        );
    }

    /**
     * The base uses only the construct type; the name and reason appear only in the detail.
     */
    public void invalidConstructionError(String constructType, String constructName, String reason)
    {
        baseError_.addUserError(
            textFormer_.formInvalidConstructionErrorBase(constructType),
            textFormer_.formInvalidConstructionErrorDetail(constructType,constructName,reason),
            parseMark_
        );
    }

    /**
     * One-argument form; the overload below uses the formatter's "details" variants and also feeds
     * the extra text into the detail.
     */
    public void ambiguousTypeError(String typeName)
    {
        baseError_.addUserError(
            textFormer_.formAmbiguousTypeErrorBase(typeName),
            textFormer_.formAmbiguousTypeErrorDetail(typeName),
            parseMark_
        );
    }

    public void ambiguousTypeError(String typeName, String details)
    {
        baseError_.addUserError(
            textFormer_.formAmbiguousTypeDetailsErrorBase(typeName),
            textFormer_.formAmbiguousTypeDetailsErrorDetail(typeName, details),
            parseMark_
        );
    }

    public void invalidPatternError(String modeName)
    {
        baseError_.addUserError(
            textFormer_.formInvalidPatternErrorBase(modeName),
            textFormer_.formInvalidPatternErrorDetail(modeName),
            parseMark_
        );
    }

    /**
     * Overload for too many parameters: the detail is formed from the context and the maximum
     * count, and the base comes from a different formatter method than the single-name overload
     * below.
     */
    public void unexpectedParameter(String context, int maximumExpected)
    {
        baseError_.addUserError(
            textFormer_.formUnexpectedParametersErrorBase(),
            textFormer_.formUnexpectedParametersErrorDetail(context, maximumExpected),
            parseMark_
        );
    }

    public void unexpectedParameter(String parameterName)
    {
        baseError_.addUserError(
            textFormer_.formUnexpectedParameterErrorBase(),
            textFormer_.formUnexpectedParameterErrorDetail(parameterName),
            parseMark_
        );
    }

    public void missingParameter(String parameterName)
    {
        baseError_.addUserError(
            textFormer_.formMissingParameterErrorBase(),
            textFormer_.formMissingParameterErrorDetail(parameterName),
            parseMark_
        );
    }

    /**
     * Neither text takes arguments, so reports of this kind differ only by the mark.
     */
    public void returnValueExpected()
    {
        baseError_.addUserError(
            textFormer_.formReturnValueExpectedErrorBase(),
            textFormer_.formReturnValueExpectedErrorDetail(),
            parseMark_
        );
    }

    public void invalidReturnStatement()
    {
        baseError_.addUserError(
            textFormer_.formInvalidReturnValueErrorBase(),
            textFormer_.formInvalidReturnValueErrorDetail(),
            parseMark_
        );
    }

    /**
     * Uses the formatter's warning texts but is recorded through addUserError, the same call the
     * error methods use.
     */
    public void generalSemanticWarning(String specifics)
    {
        baseError_.addUserError(
            textFormer_.formGeneralSemanticWarningBase(),
            textFormer_.formGeneralSemanticWarningDetail(specifics),
            parseMark_
        );
    }
}
