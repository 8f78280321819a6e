/*
 * Adapts the ErrorTracker interface onto a SimpleErrorTracker by turning each report into a
 * Message built with Message.Utils and passing it to trackIssue. Each call passes true for errors
 * and false for warnings, a User or System category text, and a location mark that is null when
 * the call carries no position. The error queries all read the base's error count, so whatever
 * that count includes decides what isHadError and the marker comparison see.
 */
package org.syrabex.solar.language;

public final class ToSimpleErrorTracker implements ErrorTracker {

    private static final String SYSTEM_TYPE_TEXT = "System";
    private static final String USER_TYPE_TEXT = "User";

    private SimpleErrorTracker base_;
    
    public ToSimpleErrorTracker(SimpleErrorTracker base) {
        base_ = base;
    }
    
    @Override
    public boolean isHadError() {
        if (base_.getErrorCount() > 0) {
            return true;
        }
        return false;
    }

    @Override
    public int getErrorMarker() {
        return base_.getErrorCount();
    }

    /**
     * A marker is a count taken earlier from getErrorMarker; e.g. marker 2 and a current count of
     * 3 means an issue was counted since.
     */
    @Override
    public boolean isHadNewError(int errorMarker) {
        if (base_.getErrorCount() > errorMarker) {
            return true;
        }
        return false;
    }

    
    @Override
    public void addUserError(String error, String detail, ParseInfo parseInfo) {
        Message message = Message.Utils.createMessage(error, detail, parseInfo);
        // parseInfo must be non-null, because its toSimpleParseMark is called to build the mark.
        base_.trackIssue(true, message, USER_TYPE_TEXT, parseInfo.toSimpleParseMark());
    }

    @Override
    public void addUserError(String error, String detail) {
        Message message = Message.Utils.createMessage(error, detail);
        base_.trackIssue(true, message, USER_TYPE_TEXT, null);
    }

    @Override
    public void addUserWarning(String error, String detail, ParseInfo parseInfo) {
        Message message = Message.Utils.createMessage(error, detail, parseInfo);
        base_.trackIssue(false, message, USER_TYPE_TEXT, parseInfo.toSimpleParseMark());
    }

    @Override
    public void addUserWarning(String error, String detail) {
        Message message = Message.Utils.createMessage(error, detail);
        base_.trackIssue(false, message, USER_TYPE_TEXT, null);
    }

    @Override
    public void addSystemError(String error, String detail, ParseInfo parseInfo) {
        Message message = Message.Utils.createMessage(error, detail, parseInfo);
        base_.trackIssue(true, message, SYSTEM_TYPE_TEXT, parseInfo.toSimpleParseMark());
    }

    @Override
    public void addSystemError(String error, String detail) {
        Message message = Message.Utils.createMessage(error, detail);
        base_.trackIssue(true, message, SYSTEM_TYPE_TEXT, null);
    }
    
    @Override
    public void addSystemError(String error, Exception e) {
        // Only the exception's message is kept as the detail, and it may be null; the exception's
        // type and stack trace are not passed on.
        Message message = Message.Utils.createMessage(error, e.getMessage());
        base_.trackIssue(true, message, SYSTEM_TYPE_TEXT, null);
    }
    
    
    @Override
    public void addUserError(String error, String detail, int character, String locationInfo) {
        Message message = Message.Utils.createMessage(error, detail, character, locationInfo);
        base_.trackIssue(true, message, USER_TYPE_TEXT, new SimpleParseMark(null, locationInfo, 0, character));
    }

    @Override
    public void addUserWarning(String error, String detail, int character, String locationInfo) {
        Message message = Message.Utils.createMessage(error, detail, character, locationInfo);
        base_.trackIssue(false, message, USER_TYPE_TEXT, new SimpleParseMark(null, locationInfo, 0, character));
    }

    @Override
    public void addSystemError(String error, String detail, int characterNumber, String locationInfo) {
        Message message = Message.Utils.createMessage(error, detail, characterNumber, locationInfo);
        base_.trackIssue(true, message, SYSTEM_TYPE_TEXT, new SimpleParseMark(null, locationInfo, 0, characterNumber));
    }

    @Override
    public void addUserError(String error, String detail, CompileObjectMark compileMark) {
        Message message = Message.Utils.createMessage(error, detail, compileMark);
        // The compile mark is handed to trackIssue directly as the location, with no conversion.
        base_.trackIssue(true, message, USER_TYPE_TEXT, compileMark);
    }

    @Override
    public void addUserWarning(String error, String detail, CompileObjectMark compileMark) {
        Message message = Message.Utils.createMessage(error, detail, compileMark);
        base_.trackIssue(false, message, USER_TYPE_TEXT, compileMark);
    }

    @Override
    public void addSystemError(String error, String detail, CompileObjectMark compileMark) {
        Message message = Message.Utils.createMessage(error, detail, compileMark);
        base_.trackIssue(true, message, SYSTEM_TYPE_TEXT, compileMark);
    }
}
