/*
 * Holds one reported message with its parse mark and a repeat count, so one item can stand for the
 * same message raised many times. It turns into an app error through formAppError and orders
 * itself by parse mark.
 */
package org.syrabex.glitter.internalrunner.error;

import org.syrabex.glitter.general.SimpleAppError;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.language.CompileObjectMark;

public final class ErrorMessageItem {
	private final CompileObjectMark parseMark_;
	private final String message_;
	private int errorCount_ = 1;
	private final int messageIndex_;
	
	public ErrorMessageItem(final int messageIndex, final String message, final CompileObjectMark parseMark) {
		this.messageIndex_ = messageIndex;
		this.message_ = message;
		this.parseMark_ = parseMark;
	}
	
	public SimpleAppError formAppError() {
		return new SimpleAppError(true, message_, parseMark_);
	}

	public int compareTo(ErrorMessageItem m2) {
		return this.parseMark_.compareTo(m2.parseMark_);
	}

	public void updateErrorCount() {
		errorCount_++;
	}
	
	@Override
	public String toString() {
		final SimpleStringBuffer sb = new SimpleStringBuffer();
		
		sb.append(parseMark_.toSimpleString());
		sb.append(":");
		sb.append(message_);
		// Repeats show as a suffix, e.g. a count of 3 gives "mark:message(3)"; a single occurrence
		// gets no suffix.
		if (errorCount_ > 1)
			sb.append('(').append(errorCount_).append(')');
		
		return sb.toString();
	}

	public boolean isMatching(CompileObjectMark queryMark, String message) {
		// The mark is compared by identity, not equals, so only the same mark object counts as the
		// same place.
		return this.parseMark_ == queryMark && this.message_.equals(message);
	}
}
