/*
 * Writes each record as one text line: the line type, then for each value a separator followed by
 * "name = value", or just the name for an empty value. The line is built in a buffer and written
 * only when it is committed. Separator characters inside names, string values and the line type
 * are escaped. The Factory wraps a stream in a PrintWriter and uses one fixed separator.
 */
package shell.linedb.format.library;

import java.io.OutputStream;
import java.io.PrintWriter;

import org.syrabex.solar.general.SimpleStringBuffer;

import shell.linedb.format.LineFile;
import shell.linedb.format.LineFileFactory;

public class TextLineFile implements LineFile {
	private final char seperator_;
	private final PrintWriter output_;
	private final SimpleStringBuffer buffer_;
	private final String seperatorEscaped_;
	private final String assignment_ = " = ";
	

	public TextLineFile(char seperator, PrintWriter output) {
		seperator_ = seperator;
		buffer_ = new SimpleStringBuffer();
		output_ = output;
		
		// A tab inside a name or value is written as a backslash followed by 't'. Any other separator character is
		// written with a backslash before it, so with ',' it becomes "\,".
		switch (seperator) {
			case '\t':seperatorEscaped_ = "\\t";break;
			default:seperatorEscaped_ = "\\"+seperator;break;
		}
	}
	
	/**
	 * Copies s into the line buffer one character at a time, swapping each separator for its
	 * escaped form, and returns the buffer so the assignment and value can be chained onto it.
	 */
	private final SimpleStringBuffer appendString(String s) {
		int length = s.length();
		for (int i = 0; i < length; i++) {
			char c = s.charAt(i);
			if (c == seperator_) {
				buffer_.append(seperatorEscaped_);
			} else {
				buffer_.appendChar(c);
			}
		}
		return buffer_;
	}
	private final void seperate() {
		buffer_.appendChar(seperator_);
	}
	
	@Override
	public void startNewLine(String lineType) {
		// A line left uncommitted is written out before the next one begins; an empty buffer is
		// skipped, so no blank line appears.
		if (buffer_.isNotEmpty()) commitLine();
		
		appendString(lineType);
	}

	@Override
	public void addIntValue(String name, long value) {
		seperate();
		// With ',' as separator, startNewLine("pt") then addIntValue("x", 3) builds "pt,x = 3";
		// only the name goes through escaping.
		appendString(name).append(assignment_).appendLong(value);
	}

	@Override
	public void addStringValue(String name, String value) {
		seperate();
		appendString(name).append(assignment_);
		appendString(value);
	}

	@Override
	public void addEmptyValue(String name) {
		seperate();
		appendString(name);
	}

	@Override
	public void addDoubleValue(String name, double value) {
		seperate();
		appendString(name).append(assignment_).appendDouble(value);
		
	}

	@Override
	public void addBooleanValue(String name, boolean value) {
		seperate();
		appendString(name).append(assignment_).append(Boolean.valueOf(value));
	}

	@Override
	public void commitLine() {
		// Flushing after each line puts it on the stream at once, and clearing the buffer lets the
		// next startNewLine see an empty buffer.
		buffer_.printTo(output_);
		output_.println();
		buffer_.clear();
		output_.flush();
	}

	public static final class Factory implements LineFileFactory {
		private final char seperator_;
		
		public Factory(char seperator) {
			seperator_ = seperator;
		}
		@Override
		public LineFile createFromFile(OutputStream f) {
			return new TextLineFile(seperator_, new PrintWriter(f));
		}
	}
}
