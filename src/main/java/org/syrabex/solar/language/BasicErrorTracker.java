/*
 * Collects diagnostics in three ordered lists: user errors, user warnings and system errors. The
 * add overloads wrap their arguments in a Message and append it. Only the two error lists count
 * toward the error queries, so warnings alone never make the tracker report an error. The output
 * methods write to a PrintWriter, a SimpleStringBuffer or a SimpleLogger, first system errors,
 * then user errors, then warnings. reset empties all three lists.
 */
package org.syrabex.solar.language;

import java.io.PrintStream;
import java.io.PrintWriter;

import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;

public class BasicErrorTracker implements ErrorTracker
{
	/**
	 * Each list keeps its messages in the order they were added, and that order is the output
	 * order.
	 */
	private final SimpleVector<Message> userErrors_;
	private final SimpleVector<Message> userWarnings_;
	private final SimpleVector<Message> systemErrors_;

	public BasicErrorTracker()
	{
		userErrors_ = new SimpleVector<Message>();
		userWarnings_ = new SimpleVector<Message>();
		systemErrors_ = new SimpleVector<Message>();
	}

	/**
	 * Warnings are left out, so a tracker holding only warnings returns false.
	 */
	public boolean isHadError()
	{
		return !userErrors_.isEmpty() || !systemErrors_.isEmpty();
	}

	/**
	 * The marker is the current error count, taken so isHadNewError can be asked later. For
	 * example, with two errors the marker is 2, and after one more user error the count is 3,
	 * which differs, so isHadNewError returns true.
	 */
	public int getErrorMarker()
	{
		return userErrors_.size() + systemErrors_.size();
	}

	/**
	 * The counts are compared for inequality, not growth, so calling reset after taking a marker
	 * of 2 drops the count to 0 and also returns true.
	 */
	public boolean isHadNewError(int errorMarker)
	{
		if (userErrors_.size() + systemErrors_.size() != errorMarker)
			return true;
		return false;			
	}

	public int getTotalNumberOfErrors()
	{
		return userErrors_.size() + systemErrors_.size();
	}

	/**
	 * Declared final, so a subclass cannot skip clearing any of the three lists; warnings are
	 * cleared as well.
	 */
	public final void reset()
	{
		userErrors_.clear();
		systemErrors_.clear();
		userWarnings_.clear();
	}

	public boolean isHasUserErrors()
	{
		return !userErrors_.isEmpty();
	}

	public boolean isHasSystemErrors()
	{
		return !systemErrors_.isEmpty();
	}

	public boolean isHasUserWarnings()
	{
		return !userWarnings_.isEmpty();
	}

	public boolean isHasHadErrors()
	{
		if (userErrors_.isEmpty() && systemErrors_.isEmpty())
			return false;
		return true;
	}

	public void addUserError(String type, String description)
	{
		userErrors_.addElement(Message.Utils.createMessage(type, description));
	}

	public void addUserError(String type, String description, ParseInfo parseInfo)
	{
		userErrors_.addElement(Message.Utils.createMessage(type, description, parseInfo));
	}

	public void addUserError(String type, String description, int character, String locationInfo)
	{
		userErrors_.addElement(Message.Utils.createMessage(type, description, character, locationInfo));
	}

	/**
	 * This overload and the next two take a CompileObjectMark, which goes to
	 * Message.Utils.createMessage as the location.
	 */
	public void addUserError(String error, String detail, CompileObjectMark compileMark)
	{
		userErrors_.addElement(Message.Utils.createMessage(error, detail, compileMark));
	}

	public void addUserWarning(String error, String detail, CompileObjectMark compileMark)
	{
		userWarnings_.addElement(Message.Utils.createMessage(error, detail, compileMark));
	}

	public void addSystemError(String error, String detail, CompileObjectMark compileMark)
	{
		systemErrors_.addElement(Message.Utils.createMessage(error, detail, compileMark));
	}

	public void addUserWarning(String type, String description)
	{
		userWarnings_.addElement(Message.Utils.createMessage(type, description));
	}

	public void addUserWarning(String type, String description, ParseInfo parseInfo)
	{
		userWarnings_.addElement(Message.Utils.createMessage(type, description, parseInfo));
	}

	public void addUserWarning(String type, String description, int character, String locationInfo)
	{
		userWarnings_.addElement(Message.Utils.createMessage(type, description, character, locationInfo));
	}

	public void addSystemError(String error, String detail)
	{
		systemErrors_.addElement(Message.Utils.createMessage(error, detail));
	}

	public void addSystemError(String error, String detail, ParseInfo parseInfo)
	{
		systemErrors_.addElement(Message.Utils.createMessage(error, detail, parseInfo));
	}

	public void addSystemError(String error, String detail, int character, String locationInfo)
	{
		systemErrors_.addElement(Message.Utils.createMessage(error, detail, character, locationInfo));
	}

	/**
	 * Only e.toString() is kept as the detail, so the stack trace is lost, and a null exception
	 * throws NullPointerException.
	 */
	public void addSystemError(String error, Exception e)
	{
		systemErrors_.addElement(Message.Utils.createMessage(error, e.toString()));
	}

	/**
	 * Writes one line per message as the label, a colon and the verbose description, for example
	 * "User Errors:" followed by the text.
	 */
	private final static void outputStore(SimpleLogger out, SimpleVector<Message> store, String type)
	{
		for (int i = 0; i < store.size(); i++)
		{
			Message em = store.elementAt(i);
			out.log(type + ":" + em.getVerboseDescription());
		}
	}

	private final static void outputStore(SimpleStringBuffer out, SimpleVector<Message> store, String type)
	{
		for (int i = 0; i < store.size(); i++)
		{
			Message em = store.elementAt(i);
			out.append(type).append(":").append(em.getVerboseDescription()).newline();
		}
	}

	private final static void outputStore(PrintWriter out, SimpleVector<Message> store, String type)
	{
		for (int i = 0; i < store.size(); i++)
		{
			Message em = store.elementAt(i);
			out.println(type + ":" + em.getVerboseDescription());
		}
	}

	/**
	 * Prints a header line and then the list, or one "No user errors." line when the list is
	 * empty; the sibling methods for the other lists and sinks follow the same pattern.
	 */
	public void outputUserErrors(PrintWriter out)
	{
		if (isHasUserErrors())
		{
			out.println("User Errors...");
			outputStore(out, userErrors_, "User Errors");
		}
		else
			out.println("No user errors.");
	}

	public void outputSystemErrors(PrintWriter out)
	{
		if (isHasSystemErrors())
		{
			out.println("System Errors...");
			outputStore(out, systemErrors_, "System Errors");
		}
		else
			out.println("No system errors.");
	}

	public void outputUserWarnings(PrintWriter out)
	{
		if (isHasUserWarnings())
		{
			out.println("User Warnings...");
			outputStore(out, userWarnings_, "User Warnings");
		}
		else
			out.println("No warnings.");
	}

	public void outputUserErrors(SimpleStringBuffer out)
	{
		if (isHasUserErrors())
		{
			out.append("User Errors...").newline();
			outputStore(out, userErrors_, "User Errors");
		}
		else
			out.append("No user errors.").newline();
	}

	public void outputSystemErrors(SimpleStringBuffer out)
	{
		if (isHasSystemErrors())
		{
			out.append("System Errors...").newline();
			outputStore(out, systemErrors_, "System Errors");
		}
		else
			out.append("No system errors.").newline();
	}

	public void outputUserWarnings(SimpleStringBuffer out)
	{
		if (isHasUserWarnings())
		{
			out.append("User Warnings...").newline();
			outputStore(out, userWarnings_, "User Warnings");
		}
		else
			out.append("No warnings.").newline();
	}

	public void outputUserErrors(SimpleLogger out)
	{
		if (isHasUserErrors())
		{
			out.log("User Errors...");
			outputStore(out, userErrors_, "User Errors");
		}
		else
			out.log("No user errors.");
	}

	public void outputSystemErrors(SimpleLogger out)
	{
		if (isHasSystemErrors())
		{
			out.log("System Errors...");
			outputStore(out, systemErrors_, "System Errors");
		}
		else
			out.log("No system errors.");
	}

	public void outputUserWarnings(SimpleLogger out)
	{
		if (isHasUserWarnings())
		{
			out.log("User Warnings...");
			outputStore(out, userWarnings_, "User Warnings");
		}
		else
			out.log("No warnings.");
	}

	/**
	 * System errors come first, then user errors, then warnings; the same order holds for every
	 * outputAll overload.
	 */
	public void outputAll(PrintWriter out)
	{
		outputSystemErrors(out);
		outputUserErrors(out);
		outputUserWarnings(out);
	}

	public void outputAll(SimpleStringBuffer out)
	{
		outputSystemErrors(out);
		outputUserErrors(out);
		outputUserWarnings(out);
	}

	public void outputAll(SimpleLogger out)
	{
		outputSystemErrors(out);
		outputUserErrors(out);
		outputUserWarnings(out);
	}

	/**
	 * The stream is wrapped in a PrintWriter with auto-flush on println, so each line reaches the
	 * stream at once; the wrapper is not closed, so the stream stays open.
	 */
	public void outputAll(PrintStream outputBase)
	{
		outputAll(new PrintWriter(outputBase, true));
	}

	public void outputAllToSystemOut()
	{
		outputAll(new PrintWriter(System.out, true));
	}

	/**
	 * Builds the full report in a buffer and returns it, with each line ended by the buffer's
	 * newline.
	 */
	public String outputAllToString()
	{
		SimpleStringBuffer sb = new SimpleStringBuffer();
		outputAll(sb);
		return sb.toString();
	}
}
