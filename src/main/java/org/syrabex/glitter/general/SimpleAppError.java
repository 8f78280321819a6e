/*
 * Immutable record of a message, an error-or-not flag, and the CompileObjectMark it refers to.
 * toString renders the mark's simple string and a colon, then a newline, then the message indented
 * by a tab.
 */
package org.syrabex.glitter.general;

import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.language.CompileObjectMark;

public final class SimpleAppError
{
	private final boolean isError_;
	private final String message_;

	private final CompileObjectMark parseMark_;

	public SimpleAppError(boolean isError, String message, CompileObjectMark parseMark)
	{
		isError_ = isError;
		message_ = message;

		parseMark_ = parseMark;

		// A null mark is still stored, but a stack trace is printed so the calling site can be
		// found; toString dereferences the mark and would throw NullPointerException.
		if (parseMark == null) {
			Thread.dumpStack();
		}
	}

	public boolean isError()
	{
		return isError_;
	}

	public String getMessage()
	{
		return message_;
	}

	public CompileObjectMark getParseMark()
	{
		return parseMark_;
	}

	public String toString()
	{
		SimpleStringBuffer sb = new SimpleStringBuffer();
		sb.append(parseMark_.toSimpleString());
		sb.append(":").newline();
		sb.tab().append(message_);

		return sb.toString();
	}

}
