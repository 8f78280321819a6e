/*
 * Reports Scratch 2 export problems per object: functions that are not available, warnings, errors
 * and invalid use of C64 code. The static factory returns a handler that turns each report into
 * one text line and passes it to a SimpleLogger. The overloads that take a CompileObjectMark
 * append the mark's reference string in parentheses, so the message points at a place in the
 * source.
 */
package org.syrabex.glitter.s2export;

import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.CompileObjectMark;

public interface S2ExportMessageHandler {

	void logFunctionNotAvailable(String functionName, String currentObjectName);

	void addWarning(String warningMessage, String currentObjectName);

	void addWarning(String warningMessage, String currentObjectName,
			CompileObjectMark parseMark);

	void addError(String errorMessage, String currentObjectName);

	void addError(String errorMessage, String currentObjectName,
			CompileObjectMark parseMark);

	void logC64CodeError(CompileObjectMark parseMark);

	/**
	 * Each call builds a new anonymous handler that holds the given log. Warnings and errors go to
	 * the same log and differ only in their prefix; nothing is counted or kept.
	 */
	static S2ExportMessageHandler createLogBased(SimpleLogger log) {
		// this log shows the message

		return new S2ExportMessageHandler() {

			@Override
			public void logFunctionNotAvailable(String functionName,
					String objectName) {
				log.log("Function '" + functionName + "', in object '"
						+ objectName + "', not available for Scratch 2 export");
			}

			@Override
			public void addWarning(String messageText, String objectName) {
				// No space follows the colon, so object "Cat" and text "too big" log as "Warning,
				// in object 'Cat':too big".
				log.log("Warning, in object '" + objectName + "':"
						+ messageText);
			}

			@Override
			public void addWarning(String messageText, String objectName,
					CompileObjectMark parseMark) {
				// parseMark must not be null, because createRefString is called on it directly.
				log.log("Warning, in object '" + objectName + "':"
						+ messageText + "(" + parseMark.createRefString() + ")");
			}

			@Override
			public void addError(String messageText, String objectName) {
				log.log("Error, in object '" + objectName + "':" + messageText);
			}

			@Override
			public void addError(String messageText, String objectName,
					CompileObjectMark parseMark) {
				// The reference string is appended right after the message text, with no space
				// before the parenthesis.
				log.log("Error, in object '" + objectName + "':" + messageText
						+ "(" + parseMark.createRefString() + ")");
			}

			@Override
			public void logC64CodeError(CompileObjectMark parseMark) {
				// Only the mark's reference string is logged here, with no object name.
				log.log("Invalid use of C64 code in app project for scratch:"
						+ parseMark.createRefString());
			}

		};

	}
}
