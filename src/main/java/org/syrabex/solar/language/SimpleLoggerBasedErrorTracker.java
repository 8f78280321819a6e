/*
 * Every user and system overload builds a Message through Message.Utils from whichever location
 * form it was given, then passes it to error or warning. Errors raise the count and go to logError
 * with a User or System prefix, while warnings go to log and leave the count alone. A caller can
 * take getErrorMarker before a step and later pass it to isHadNewError to learn whether that step
 * added errors.
 */
package org.syrabex.solar.language;

import org.syrabex.solar.general.SimpleLogger;

/** Error tracker that logs each error (logError) and warning (log) to a SimpleLogger. */
public class SimpleLoggerBasedErrorTracker implements ErrorTracker {
	private final SimpleLogger logger_;
	/** Only errors count, never warnings. */
	private int errorCount_ = 0;

	public SimpleLoggerBasedErrorTracker(SimpleLogger logger) {
		logger_ = logger;
	}

	private void error(String type, Message message) {
		errorCount_++;
		// The logged line is the type word, then " error:", then the message's verbose
		// description, as in "User error:" followed by the description.
		logger_.logError(type + " error:" + message.getVerboseDescription());
	}

	private void warning(Message message) {
		logger_.log("User warning:" + message.getVerboseDescription());
	}

	@Override
	public void addUserError(String error, String detail, ParseInfo parseInfo) {
		error("User", Message.Utils.createMessage(error, detail, parseInfo));
	}

	@Override
	public void addUserError(String error, String detail, int character, String locationInfo) {
		error("User", Message.Utils.createMessage(error, detail, character, locationInfo));
	}

	@Override
	public void addUserError(String error, String detail) {
		error("User", Message.Utils.createMessage(error, detail));
	}

	@Override
	public void addUserError(String error, String detail, CompileObjectMark compileMark) {
		error("User", Message.Utils.createMessage(error, detail, compileMark));
	}

	@Override
	public void addUserWarning(String error, String detail, ParseInfo parseInfo) {
		warning(Message.Utils.createMessage(error, detail, parseInfo));
	}

	@Override
	public void addUserWarning(String error, String detail, int character, String locationInfo) {
		warning(Message.Utils.createMessage(error, detail, character, locationInfo));
	}

	@Override
	public void addUserWarning(String error, String detail) {
		warning(Message.Utils.createMessage(error, detail));
	}

	@Override
	public void addUserWarning(String error, String detail, CompileObjectMark mark) {
		warning(Message.Utils.createMessage(error, detail, mark));
	}

	@Override
	public void addSystemError(String error, String detail, ParseInfo parseInfo) {
		error("System", Message.Utils.createMessage(error, detail, parseInfo));
	}

	@Override
	public void addSystemError(String error, String detail, int character, String locationInfo) {
		error("System", Message.Utils.createMessage(error, detail, character, locationInfo));
	}

	@Override
	public void addSystemError(String error, String detail, CompileObjectMark mark) {
		error("System", Message.Utils.createMessage(error, detail, mark));
	}

	@Override
	public void addSystemError(String error, String detail) {
		error("System", Message.Utils.createMessage(error, detail));
	}

	@Override
	public void addSystemError(String error, Exception e) {
		// Exceptions bypass Message: the count still rises, and the exception goes to logException
		// with "System error:" before the text.
		errorCount_++;
		logger_.logException("System error:" + error, e);
	}

	@Override
	public boolean isHadError() {
		return errorCount_ > 0;
	}

	@Override
	public int getErrorMarker() {
		// The marker is just the current count, which only grows. Example: marker 2 with a count
		// of 3 makes isHadNewError return true.
		return errorCount_;
	}

	@Override
	public boolean isHadNewError(int errorMarker) {
		return errorCount_ > errorMarker;
	}
}
