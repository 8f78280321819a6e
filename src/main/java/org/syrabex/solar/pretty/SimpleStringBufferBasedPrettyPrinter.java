/*
 * Formats text into a SimpleStringBuffer for the PrettyPrinter interface, indenting each new line
 * and optionally wrapping at marked points. Callers chain calls: increaseIndent and decreaseIndent
 * set the level, breakPoint marks where a wrap may happen, and most text writes pass through
 * checkLine. checkLine asks the LineTracker whether to start a new line, writes any pending indent
 * through checkIndent, then adds the text size to the current line length. newLine appends a
 * Windows line ending, zeroes the line length and arms the indent for the next write. The buffer
 * is either supplied by the caller or created here, and the result is read back through getBuffer
 * or toString.
 */
package org.syrabex.solar.pretty;

import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.StringUtils;

public class SimpleStringBufferBasedPrettyPrinter
	implements PrettyPrinter
{
	/** Default indent string, a single tab */
	public static final String DEFAULT_INDENT = "\t";
	
	/**
	 * Destination for all output; either passed in by the caller or created by the constructors
	 * without a buffer argument, and handed out by getBuffer.
	 */
	private final SimpleStringBuffer pw_;
	/**
	 * True when the next checked write must first emit the indent; starts true so the first line
	 * is indented, is set by newLine and is cleared by checkIndent.
	 */
	private boolean writeIndent_ = true;
	/**
	 * Number of indent strings written at a line start; a change takes effect at the next line
	 * start, not on the line already begun.
	 */
	private int indentLevel_ = 0;
	
	private final String indent_;
	/**
	 * Cached indent length, so the indent's width is added as indentLevel_ times this value, e.g.
	 * a four-space indent at level 2 adds 8.
	 */
	private final int indentCharacterLength_;
	/**
	 * Decides whether a pending break point becomes a line break; the no-wrap and pre-wrap
	 * variants come from LineTracker.Utils.
	 */
	private final LineTracker lineTracker_;
	/**
	 * Characters counted on the current line, indent included; zeroed by newLine and passed to the
	 * line tracker.
	 */
	private int currentLineLength_;
	/**
	 * Set by breakPoint and cleared by the next checked write or newLine, so one break point
	 * affects only the write that follows it.
	 */
	private boolean isBreakPoint_;
	
	
	/* ******************************************* Construction ******************************************* */
	
	
	/** Create new, writing into the given buffer without line wrapping */	
	public SimpleStringBufferBasedPrettyPrinter(
		final SimpleStringBuffer buffer
		,final String indent
	) {
		this(buffer, indent, LineTracker.Utils.getNoWrap());
	}

	/** Create new, writing into the given buffer with the default indent and no line wrapping */	
	public SimpleStringBufferBasedPrettyPrinter(
		final SimpleStringBuffer buffer
	) {
		this(buffer, DEFAULT_INDENT, LineTracker.Utils.getNoWrap());
	}
	
	/**
	 * Wraps with a pre-wrap tracker built from wrapLength, using the given indent.
	 */
	public SimpleStringBufferBasedPrettyPrinter(
		final SimpleStringBuffer buffer
		,final String indent
		,final int wrapLength
	) {
		this(buffer, indent, LineTracker.Utils.getPreWrap(wrapLength));
	}

	public SimpleStringBufferBasedPrettyPrinter(
		final SimpleStringBuffer buffer
		,final int wrapLength
	) {
		this(buffer, DEFAULT_INDENT, LineTracker.Utils.getPreWrap(wrapLength));
	}
	
	/**
	 * Writes into a new buffer; read the result back with getBuffer or toString.
	 */
	public SimpleStringBufferBasedPrettyPrinter(
		final String indent
		,final int wrapLength
	) {
		this(new SimpleStringBuffer(), indent, LineTracker.Utils.getPreWrap(wrapLength));
	}

	public SimpleStringBufferBasedPrettyPrinter(
		final int wrapLength
	) {
		this(new SimpleStringBuffer(), DEFAULT_INDENT, LineTracker.Utils.getPreWrap(wrapLength));
	}
	
	/** Create new, writing into a fresh buffer with the default indent and no line wrapping */	
	public SimpleStringBufferBasedPrettyPrinter() {
		this(new SimpleStringBuffer(), DEFAULT_INDENT, LineTracker.Utils.getNoWrap());
	}
	
	/** Create new, writing into the given buffer
	 * 
	 * @param buffer buffer
	 * @param indent String, manual indentation, can be spaces etc
	 */
	public SimpleStringBufferBasedPrettyPrinter(
		final SimpleStringBuffer buffer
		,final String indent
		,final LineTracker lineTracker
	) {
		this.pw_ = buffer;
		this.indent_ = indent;
		this.currentLineLength_ = 0;
		this.lineTracker_ = lineTracker;
		// The indent must not be null, since its length is read here.
		this.indentCharacterLength_ = indent.length();
		this.isBreakPoint_ = false;
	}

	@Override
	public void ensureBufferSpace(final int size) {
		// Only passes a capacity hint to the buffer; nothing is written.
		this.pw_.ensureBufferSpace(size);
	}

	public SimpleStringBuffer getBuffer() {
		return this.pw_;
	}
	
	/**
	 * Clears the buffer and all line state for reuse; writeIndent_ ends up false, so text written
	 * before the first newLine gets no indent.
	 */
	public void reset() {
		this.pw_.clear();
		this.writeIndent_ = false;
		this.indentLevel_ = 0;
		this.currentLineLength_ = 0;
		this.isBreakPoint_ = false;
		this.lineTracker_.reset();
	}
	
	@Override
	public String toString() {
		return this.pw_.toString();
	}
	
	/* ******************************************* Output ******************************************* */

	public static final void output(
		final GeneralOutput output
		,final String indent
		,final SimpleStringBuffer target
	) {
		// Runs the output routine against a fresh non-wrapping printer whose text lands in target.
		output.output(new SimpleStringBufferBasedPrettyPrinter(target, indent));
	}

	public static final void output(
		final GeneralOutput output
		,final SimpleStringBuffer target
	) {
		output.output(new SimpleStringBufferBasedPrettyPrinter(target));
	}
		

	/* ******************************************* Private Methods ******************************************* */
	
	private final void checkIndent() {
		// The indent is written once per line: newLine sets the flag and this block clears it, so
		// later writes on the same line add none.
		if(this.writeIndent_) {
			for(int i = 0; i < this.indentLevel_ ; i++) {
				this.pw_.append(this.indent_);
			}
			// Counts the indent toward the line length, e.g. a tab indent at level 3 adds 3.
			this.currentLineLength_ += this.indentLevel_ * this.indentCharacterLength_;
			
			// reset as our indent is now written
			this.writeIndent_ = false;
		}
	}
	
	/**
	 * Called before an append: it may break the line, then writes any pending indent, then adds
	 * newTextSize so the next check sees the full line length.
	 */
	private final void checkLine(final int newTextSize) {
		if(this.isBreakPoint_) {
			// The tracker is consulted only when a break point is pending; a newLine here zeroes
			// the length before checkIndent runs, so the indent lands on the new line.
			if(this.lineTracker_.isShouldWrapFirst(this.currentLineLength_, newTextSize)) {
				this.newLine();
			}
		}
		this.checkIndent();
		// Cleared whether or not a wrap happened, so one breakPoint applies to one write.
		this.isBreakPoint_ = false;
		this.currentLineLength_ += newTextSize;
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter pjava(final String label, final boolean capitalise) {
		// Converts the label through StringUtils.getJavaStyle and prints it like any other text.
		return this.print(StringUtils.getJavaStyle(label, capitalise));
	}
	
	@Override
	public SimpleStringBufferBasedPrettyPrinter breakPoint() {
		this.isBreakPoint_ = true;
		return this;
	}
	
	@Override
	public SimpleStringBufferBasedPrettyPrinter increaseIndent() {
		++this.indentLevel_;
		return this;
	}
	
	@Override
	public SimpleStringBufferBasedPrettyPrinter decreaseIndent() {
		--this.indentLevel_;
		return this;
	}
	
	/**
	 * Maps null to the text null and otherwise uses toString, so the printing methods accept null.
	 */
	private final String ensureNotNull(final Object text) {
		if(null == text) {
			return "null";
		}
		return text.toString();
	}
	
	@Override
	public SimpleStringBufferBasedPrettyPrinter pobject(final Object text) {
		if(null == text) {
			return this.print("null");
		}
		return this.print(text.toString());
	}

	@Override
	public PrettyPrinter pstring(final String text) {
		// The character count from pstringX is dropped so the call can be chained.
		this.pstringX(text);
		return this;
	}
	
	/** 
	 * Print escaped and surrounded by double quotes (null is printed as "null"),
	 * returns the number of characters printed, including the double quotes
	 */
	public int pstringX(String text) {
		text = ensureNotNull(text);

		// Escaping happens before measuring, so checkLine sees the escaped length, but not the two
		// surrounding quotes.
		text = StringUtils.getEscaped(text);
		final int length = text.length();
		this.checkLine(length);
		this.pw_.append('"').append(text).append('"');
		// The quotes are added to the returned count, e.g. five escaped characters return 7.
		return length + 2;
	}
	
	@Override
	public int getCharacterCount() {
		// Reports the buffer length, so content already in a passed-in buffer counts too.
		return this.pw_.length();
	}
	
	@Override
	public SimpleStringBufferBasedPrettyPrinter print(String text) {
		text = ensureNotNull(text);

		this.checkLine(text.length());
		this.pw_.append(text);
		return this;
	}
	
	@Override
	public SimpleStringBufferBasedPrettyPrinter println(String text) {
		text = ensureNotNull(text);

		this.checkLine(text.length());
		this.pw_.append(text);
		return this.newLine();
	}

	/** Explicit line-wrapping control on a logical word level */
	public SimpleStringBufferBasedPrettyPrinter print(String first, final Object ... words) {
		// The first word goes through print; each further word is measured and appended on its
		// own, with null words printed as null.
		this.print(first);
		for(final Object w : words) {
			first = ensureNotNull(w);
			this.checkLine(first.length());
			this.pw_.append(first);
		}
		return this;
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter pint(int v) {
		// Writes any pending indent but skips checkLine, so the number neither wraps at a break
		// point nor adds to the line length.
		this.checkIndent();
		this.pw_.appendInt(v);
		return this;
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter plong(long v) {
		this.checkIndent();
		this.pw_.appendLong(v);
		return this;
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter pintln(int v) {
		this.checkIndent();
		this.pw_.appendInt(v);
		return this.newLine();
	}

	@Override
	public PrettyPrinter pbooleans(boolean[] v, String divider) {
		// Values are joined by divider with none before the first, and are appended straight to
		// the buffer without indent or line tracking.
		final int vLength = v.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			this.pw_.append(Boolean.valueOf(v[i]));
		}
		return this;
	}
	
	@Override
	public PrettyPrinter pstrings(String[] text, String divider) {
		this.pstringsX(text, divider);
		return this;
	}
	
	/**
	 * Returns only the total divider length, e.g. three strings joined by ", " return 4; each
	 * element is quoted and escaped by pstring.
	 */
	public int pstringsX(String[] text, String divider) {
		final int vLength = text.length;
		int charLength = 0;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
				charLength += divider.length();
			}
			final String t = text[i];
			this.pstring(t);
		}
		
		return charLength;
	}


	@Override
	public PrettyPrinter pbooleans(boolean[] v) {
		// Defaults the divider to a single space.
		return pbooleans(v, " ");
	}
	
	@Override
	public PrettyPrinter pints(int[] v) {
		return pints(v, " ");
	}



	@Override
	public PrettyPrinter pdoubles(double[] v) {
		return pdoubles(v, " ");
	}



	@Override
	public PrettyPrinter pstrings(String[] text) {
		return pstrings(text, " ");
	}

	@Override
	public PrettyPrinter pints(int[] v, String divider) {
		final int vLength = v.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			this.pw_.appendInt(v[i]);
		}
		return this;		
	}

	@Override
	public PrettyPrinter plongs(long[] v, String divider) {
		final int vLength = v.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			this.pw_.appendLong(v[i]);
		}
		return this;		
	}	

	@Override
	public PrettyPrinter pdoubles(double[] v, String divider) {
		final int vLength = v.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			this.pw_.append(v[i]);
		}
		return this;		
	}



	@Override
	public PrettyPrinter prints(Object[] v) {
		// Delegates with a space divider and returns this printer.
		prints(v, " ");
		return this;
	}



	@Override
	public PrettyPrinter prints(Object[] v, String divider) {
		final int vLength = v.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			this.pw_.append(v[i]);
		}
		return this;
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter pdouble(double v) {
		this.checkIndent();
		this.pw_.appendDouble(v);
		return this;
	}
	
	@Override
	public SimpleStringBufferBasedPrettyPrinter pdoubleln(double v) {
		this.checkIndent();
		this.pw_.appendDouble(v);
		return this.newLine();
	}
	
	@Override
	public SimpleStringBufferBasedPrettyPrinter pchar(char v) {
		// Checked as a one-character write, so a pending break point may wrap before it.
		this.checkLine(1);
		++this.currentLineLength_;
		this.pw_.append(v);
		return this;
	}
	
	@Override
	public SimpleStringBufferBasedPrettyPrinter pcharln(char v) {
		this.checkLine(1);
		this.pw_.append(v);
		return this.newLine();
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter pboolean(boolean v) {
		// The sizes are the lengths of true (4) and false (5), so line tracking sees the exact
		// text.
		this.checkLine(v ? 4 : 5);
		this.pw_.append(Boolean.valueOf(v));
		return this;
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter pbooleanln(boolean v) {
		this.checkLine(v ? 4 : 5);
		this.pw_.append(Boolean.valueOf(v));
		return this.newLine();
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter jbug(String text) {
		// Wraps the text in a block comment through three print calls, so the text is measured and
		// a null shows as null.
		return this.print("/* ").print(text).print(" */");
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter space() {
		this.checkLine(1);
		++this.currentLineLength_;
		this.pw_.append(' ');
		return this;
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter tab() {
		this.checkLine(1);
		++this.currentLineLength_;
		this.pw_.append('\t');
		return this;
	}

	@Override
	public SimpleStringBufferBasedPrettyPrinter newLine() {
		// Arms the indent and drops any pending break point; the Windows line ending is appended
		// but not counted in the new line's length.
		this.writeIndent_ = true;
		this.isBreakPoint_ = false;
		this.pw_.appendWindowsNL();
		this.currentLineLength_ = 0;
		return this;
	}

	/* ******************************************* Interfaces / Helpers ******************************************* */

	public void close() {
	}

	/**
	 * Does nothing: all text stays in the in-memory buffer.
	 */
	public void flush() {
	}


}
