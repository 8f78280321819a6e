/*
 * Reports compile and parse problems for one fixed source position by forwarding each call to a
 * shared GeneralCommonErrorOutput, together with the stored line and character numbers. Many
 * instances can share one base, so error state such as isHadError and the error marker lives in
 * the base and covers reports from every position, not just this one. New positions are made with
 * createAdjusted, which keeps the same base. Most report methods first call checkDebug, which
 * dumps the current stack when the class-wide flag is on. To learn whether a step added errors,
 * take getErrorMarkerGlobally before the step and pass that value to isHadNewErrorGlobally
 * afterwards.
 */
package org.syrabex.solar.language;

import java.io.IOException;

import org.syrabex.solar.general.Debug;

public class SpecificCommonErrorOutput implements ErrorOutput {
    
    /**
     * Class-wide switch shared by every instance; once setDumpStackOnError sets it, no method here
     * clears it, so all later reports through any instance print a stack trace.
     */
    private static boolean dumpStackOnError_ = false;
    
    /**
     * Shared reporter that supplies the file name, the related parse object and the error tracker;
     * every report and every error query is delegated to it.
     */
    private final GeneralCommonErrorOutput base_;
    /**
     * Position attached to every report from this instance; it is fixed at construction, so
     * reporting at another position needs createAdjusted.
     */
    private final int lineNumber_;
    private final int characterNumber_;
    
    public SpecificCommonErrorOutput(GeneralCommonErrorOutput base, int lineNumber, int characterNumber) {
        base_ = base;
        lineNumber_ = lineNumber;
        characterNumber_ = characterNumber;
    }

    
    /**
     * Has any error been triggered via this error reporter.
     */
    @Override
    public boolean isHadError() {
        return base_.isHadError();
    }

    
    @Override
    public String toString() {
        return "["+lineNumber_+":"+characterNumber_+"] in '"+base_.getFileName()+"'";
    }
    
    
    @Deprecated
    private CodeLocationDetails extractCodeLocation() {
        return new CodeLocationDetails(base_.getFileName(), lineNumber_, characterNumber_);
    }
    
    @Deprecated
    private CodeLocationDetails extractCodeLocation(int newLineNumber, int newCharacterNumber) {
        return new CodeLocationDetails(base_.getFileName(), newLineNumber, newCharacterNumber);
    }
    
    
    /**
     * Takes the start of the parsed construct as the position, so errors point at where the
     * construct begins rather than where it ends.
     */
    public SpecificCommonErrorOutput(GeneralCommonErrorOutput base, ParseInfo parseInfo) {
        base_ = base;
        lineNumber_ = parseInfo.getStartLineNumber();
        characterNumber_ = parseInfo.getStartCharacterNumber();
    }

    
    @Override
    public SimpleParseMark createParseMark() {
        // The mark captures the base's related parse object, which may be null, along with the
        // file name and this position.
        return new SimpleParseMark(base_.getRelatedParseObjectOrNull(), base_.getFileName(), lineNumber_, characterNumber_);
    }
    
    public static void setDumpStackOnError() {
        dumpStackOnError_ = true;
    }
    
    public ErrorTracker getBaseErrorTracker() {
        return base_.getBaseErrorTracker();
    }
    
    /**
     * Called at the top of the report methods so that, when the flag is set, the printed trace
     * shows the code path that raised the report.
     */
    private final void checkDebug() {
        if (dumpStackOnError_) {
            Thread.dumpStack();
        }
    }
    
    @Override
    public String getSummary() {
        return "L:"+lineNumber_+"/C:"+characterNumber_+"("+base_.getFileName()+")";
    }
    
    @Override
    public int getLineNumber() {
        return lineNumber_;
    }
    
    public int getCharacterNumber() {
        return characterNumber_;
    }
    
    public String getFileName() {
        return base_.getFileName();
    }
    
    @Override
    public SpecificCommonErrorOutput createAdjusted(int newLineNumber, int newCharacterNumber) {
        return new SpecificCommonErrorOutput(base_, newLineNumber, newCharacterNumber);
    }
    
    @Override
    public void generalIOError(String error) {
        base_.generalIOError(error, lineNumber_, characterNumber_);
    }

    public void generalIOError(String error, IOException e) {
        // Appends the exception's toString after a colon, which carries its class name and
        // message, e.g. read failed:java.io.IOException: boom.
        String newError = error+":"+e;
        base_.generalIOError(newError, lineNumber_, characterNumber_);
    }

    
    /**
     * Same result as isHadError; the answer covers reports made through any instance sharing this
     * base.
     */
    public boolean isHadErrorGlobally() {
        return base_.isHadError();
    }
    
    public int getErrorMarkerGlobally() {
        return base_.getErrorMarker();
    }
    
    /**
     * Expects a marker taken earlier from getErrorMarkerGlobally; the base compares it with its
     * current state to tell whether errors arrived since.
     */
    public boolean isHadNewErrorGlobally(int errorMarker) {
        return base_.isHadNewError(errorMarker);
    }
    
    @Override
    public void returnValueExpected() {
        // Routed through generalSemanticError, so it is reported as a semantic error and gets the
        // stack dump check from there.
        generalSemanticError("return value expected");
    }
    
    @Override
    public void systemError(String error, String details) {
        checkDebug();
        // Adds the caller stack text that Debug.getCallerStackInfo gives for depth 2 to the
        // details, so system errors record where in the code they were raised.
        base_.systemError(error, details+"("+Debug.getCallerStackInfo(2)+")", lineNumber_, characterNumber_);
    }
    
    public void notImplementedYet() {
        checkDebug();
        base_.systemError("Not implemented yet", "("+Debug.getCallerStackInfo(2)+")", lineNumber_, characterNumber_);
    }

    
    public GeneralCommonErrorOutput createAdjustedBase(String fileName) {
        // Delegates to the base; the result is a general reporter for the given file, without this
        // instance's line and character position.
        return base_.createAdjustedBase(fileName);
    }
    
    public GeneralCommonErrorOutput createAdjustedBase(String fileName, ParseContainerObject relatedParseObject) {
        return base_.createAdjustedBase(fileName, relatedParseObject);
    }
    
    @Override
    public final void repeatedObjectError(String objectType, String objectName) {
        checkDebug();
        base_.repeatedObjectError(objectType, objectName, lineNumber_, characterNumber_);
    }
    
    public final void repeatedObjectError(String objectType, String objectName, String details) {
        checkDebug();
        base_.repeatedObjectError(objectType, objectName, details, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void unexpectedObjectError(String objectType, String objectName) {
        checkDebug();
        base_.unexpectedObjectError(objectType, objectName, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void invalidReturnStatement() {
        generalSemanticError("invalid return statement");
    }
    
    @Override
    public void generalSyntaxError(String specifics) {
        checkDebug();
        base_.generalSyntaxError(specifics, lineNumber_, characterNumber_);
    }
    
    @Override
    public void generalSemanticError(String specifics) {
        checkDebug();
        base_.generalSemanticError(specifics, lineNumber_, characterNumber_);
    }
    
    @Override
    public void generalSemanticWarning(String specifics) {
        checkDebug();
        base_.generalSemanticWarning(specifics, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void recursiveObjectError(String objectType, String objectName, String problemName) {
        checkDebug();
        base_.recursiveObjectError(objectType, objectName, problemName, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void objectNotFoundError(String objectType, String objectName) {
        checkDebug();
        base_.objectNotFoundError(objectType, objectName, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void invalidTypeError(String typeName) {
        checkDebug();
        base_.invalidTypeError(typeName, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void cannotProvideTypeError(String typeName) {
        checkDebug();
        base_.cannotProvideTypeError(typeName, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void invalidTypeError(String typeName, String expected) {
        checkDebug();
        base_.invalidTypeError(typeName, expected, lineNumber_, characterNumber_);
    }
    
    @Override
    public void invalidVariableError(String typeName, String reason) {
        checkDebug();
        base_.invalidVariableError(typeName, reason, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void invalidConstructionError(String constructType, String constructName, String reason) {
        checkDebug();
        base_.invalidConstructionError(constructType, constructName, reason, lineNumber_, characterNumber_);
    }

    @Override
    public final void ambiguousTypeError(String typeName) {
        checkDebug();
        base_.ambiguousTypeError(typeName, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void valueWrongType(String typeWanted) {
        checkDebug();
        base_.valueWrongType(typeWanted, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void ambiguousTypeError(String typeName, String details) {
        checkDebug();
        base_.ambiguousTypeError(typeName, details, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void invalidPatternError(String modeName) {
        checkDebug();
        base_.invalidPatternError(modeName, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void unexpectedParameter(String context, int maximumExpected) {
        checkDebug();
        base_.unexpectedParameter(context, maximumExpected, lineNumber_, characterNumber_);
    }

    @Override
    public final void unexpectedParameter(String parameterName) {
        checkDebug();
        base_.unexpectedParameter(parameterName, lineNumber_, characterNumber_);
    }
    
    @Override
    public final void missingParameter(String parameterName) {
        checkDebug();
        base_.missingParameter(parameterName, lineNumber_, characterNumber_);
    }
}
