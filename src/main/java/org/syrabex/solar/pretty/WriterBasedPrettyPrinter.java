/*
 * Writes pretty-printed text to a Writer or PrintStream through a PrintWriter, with per-line
 * indentation and wrapping at marked break points. Each text write calls checkLine, which may
 * break the line when a break point is pending and the LineTracker agrees. It then writes any
 * pending indent and adds the text size to both the current line length and a running character
 * count. Numbers are turned into text with String.valueOf and sent through print, so they wrap and
 * count like text. close flushes and closes the underlying writer.
 */
package org.syrabex.solar.pretty;

import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.Writer;

import org.syrabex.solar.general.StringUtils;

public class WriterBasedPrettyPrinter
	implements PrettyPrinter
{
	/** Default indent string, a single tab */
	public static final String DEFAULT_INDENT = "\t";
	
	/**
	 * Each constructor path wraps the target in a new PrintWriter with auto-flush, which flushes
	 * on println; text from plain print calls may stay buffered until flush or close.
	 */
	private final PrintWriter pw_;
	private boolean writeIndent_ = true;
	private int indentLevel_ = 0;
	
	private final String indent_;
	private final int indentCharacterLength_;
	private final LineTracker lineTracker_;
	private int currentLineLength_;
	private boolean isBreakPoint_;
	/**
	 * Running total from checkLine and newLine, reported by getCharacterCount because the written
	 * text is not kept here.
	 */
	private int characterCount_;
	
	
	/* ******************************************* Construction ******************************************* */
	
	
	/** Create new, pass output stream into it, this will auto-wrap that stream in an auto-flushing print writer */	
	public WriterBasedPrettyPrinter(
		final PrintStream ps
		,final String indent
	) {
		// The stream is wrapped in an auto-flushing PrintWriter, which the main constructor then
		// wraps again.
		this(new PrintWriter(ps, true), indent);
	}

	/** Create new, pass output stream into it, this will auto-wrap that stream in an auto-flushing print writer */	
	public WriterBasedPrettyPrinter(
		final PrintStream ps
	) {
		this(new PrintWriter(ps, true));
	}	
	
	
	/** Create new, pass writer into it, this will auto-wrap that writer in an auto-flushing print writer */	
	public WriterBasedPrettyPrinter(
		final Writer w
		,final String indent
	) {
		this(w, indent, LineTracker.Utils.getNoWrap());
	}

	/** Create new, pass writer into it, this will auto-wrap that writer in an auto-flushing print writer */	
	public WriterBasedPrettyPrinter(
		final Writer w
	) {
		this(w, DEFAULT_INDENT, LineTracker.Utils.getNoWrap());
	}
	
	/**
	 * Wraps at wrapLength using a pre-wrap tracker.
	 */
	public WriterBasedPrettyPrinter(
		final Writer w
		,final String indent
		,final int wrapLength
	) {
		this(w, indent, LineTracker.Utils.getPreWrap(wrapLength));
	}

	public WriterBasedPrettyPrinter(
		final Writer w
		,final int wrapLength
	) {
		this(w, DEFAULT_INDENT, LineTracker.Utils.getPreWrap(wrapLength));
	}
	
	/** Create new, pass writer into it, this will auto-wrap that writer in an auto-flushing print writer
	 * 
	 * @param w Writer, can be a print writer, file writer, string writer etc
	 * @param indent String, manual indentation, can be spaces etc
	 */
	public WriterBasedPrettyPrinter(
		final Writer w
		,final String indent
		,final LineTracker lineTracker
	) {
		// The given writer is wrapped even when it is already a PrintWriter.
		this.pw_ = new PrintWriter(w, true);
		this.indent_ = indent;
		this.currentLineLength_ = 0;
		this.lineTracker_ = lineTracker;
		// The indent must not be null, since its length is read here.
		this.indentCharacterLength_ = indent.length();
		this.isBreakPoint_ = false;
		this.characterCount_ = 0;
	}

	@Override
	public int getCharacterCount() {
		return this.characterCount_;
	}
	
	/**
	 * Does nothing: a writer has no buffer to size in advance.
	 */
	@Override
	public void ensureBufferSpace(final int size) {
	}
	
	/* ******************************************* Output ******************************************* */

	public static final void output(
		final GeneralOutput output
		,final String indent
		,final Writer target
	) {
		// Runs the output routine against a fresh non-wrapping printer over target; the printer is
		// neither flushed nor closed here.
		output.output(new WriterBasedPrettyPrinter(target, indent));
	}

	public static final void output(
		final GeneralOutput output
		,final Writer target
	) {
		output.output(new WriterBasedPrettyPrinter(target));
	}
		

	/* ******************************************* Private Methods ******************************************* */
		
	private final void checkLine(final int newTextSize) {
		
		// A pending break point breaks only if the tracker agrees; calling newLine first puts the
		// indent below onto the new line.
		if(this.isBreakPoint_) {
			if(this.lineTracker_.isShouldWrapFirst(this.currentLineLength_, newTextSize)) {
				this.newLine();
			}
		}
		
		if(this.writeIndent_) {
			for(int i = 0; i < this.indentLevel_ ; i++) {
				this.pw_.print(this.indent_);
			}
			// The indent adds to both the line length and the total count, e.g. a two-space indent
			// at level 2 adds 4 to each.
			this.currentLineLength_ += this.indentLevel_ * this.indentCharacterLength_;
			this.characterCount_ += this.indentLevel_ * this.indentCharacterLength_;
			
			// reset as our indent is now written
			this.writeIndent_ = false;
		}
		
		
		// Cleared whether or not a wrap happened, so one break point applies to one write only.
		this.isBreakPoint_ = false;
		this.currentLineLength_ += newTextSize;
		this.characterCount_ += newTextSize;
	}

	@Override
	public WriterBasedPrettyPrinter pjava(final String label, final boolean capitalise) {
		return this.print(StringUtils.getJavaStyle(label, capitalise));
	}
	
	@Override
	public WriterBasedPrettyPrinter breakPoint() {
		this.isBreakPoint_ = true;
		return this;
	}
	
	@Override
	public WriterBasedPrettyPrinter increaseIndent() {
		++this.indentLevel_;
		return this;
	}
	
	@Override
	public WriterBasedPrettyPrinter decreaseIndent() {
		--this.indentLevel_;
		return this;
	}
	
	private final String ensureNotNull(final Object text) {
		if(null == text) {
			return "null";
		}
		return text.toString();
	}
	

	@Override
	public PrettyPrinter pstring(String text) {
		// Null prints as the quoted text null; checkLine counts the escaped text but not the two
		// quotes.
		text = ensureNotNull(text);

		text = StringUtils.getEscaped(text);
		this.checkLine(text.length());
		this.pw_.append('"').append(text).append('"');
		return this;
	}
	
	@Override
	public PrettyPrinter pstrings(String[] text) {
		// Elements are quoted and escaped by pstring and joined by a single space written straight
		// to the writer.
		final int vLength = text.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(' ');
			}
			this.pstring(text[i]);
		}
		return this;
	}	
	
	@Override
	public WriterBasedPrettyPrinter print(String text) {
		text = ensureNotNull(text);

		this.checkLine(text.length());
		this.pw_.print(text);
		return this;
	}
	
	@Override
	public WriterBasedPrettyPrinter println(String text) {
		text = ensureNotNull(text);

		this.checkLine(text.length());
		this.pw_.print(text);
		return this.newLine();
	}

	/** Explicit line-wrapping control on a logical word level */
	public WriterBasedPrettyPrinter print(String first, final Object ... words) {
		// Each extra word is measured and written separately, with null words printed as null.
		this.print(first);
		for(final Object w : words) {
			first = ensureNotNull(w);
			this.checkLine(first.length());
			this.pw_.print(first);
		}
		return this;
	}

	@Override
	public WriterBasedPrettyPrinter pobject(final Object text) {
		if(null == text) {
			return this.print("null");
		}
		return this.print(text.toString());
	}

	@Override
	public WriterBasedPrettyPrinter pint(final int v) {
		// Goes through print, so the digits enter line tracking, e.g. -42 counts as 3.
		return this.print(String.valueOf(v));
	}
	
	@Override
	public WriterBasedPrettyPrinter plong(final long v) {
		return this.print(String.valueOf(v));
	}

	@Override
	public WriterBasedPrettyPrinter pintln(final int v) {
		return this.println(String.valueOf(v));
	}

	@Override
	public WriterBasedPrettyPrinter pdouble(final double v) {
		return this.print(String.valueOf(v));
	}
	
	@Override
	public WriterBasedPrettyPrinter pdoubleln(final double v) {
		return this.println(String.valueOf(v));
	}

	@Override
	public PrettyPrinter pbooleans(boolean[] v) {
		return pbooleans(v, " ");
	}



	@Override
	public PrettyPrinter pstrings(String[] text, String divider) {
		// Unlike the one-argument form, elements go through print and so are neither quoted nor
		// escaped; the divider goes straight to the writer, outside checkLine.
		final int vLength = text.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			this.print(text[i]);
		}
		return this;		
	}



	@Override
	public PrettyPrinter pdoubles(double[] v, String divider) {
		int vLength = v.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			this.print(String.valueOf(v[i]));
		}
		return this;		
	}



	@Override
	public PrettyPrinter pints(int[] v, String divider) {
		int vLength = v.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			this.print(String.valueOf(v[i]));
			
		}
		return this;		
	}
	
	@Override
	public PrettyPrinter plongs(long[] v, String divider) {
		int vLength = v.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			this.print(String.valueOf(v[i]));
			
		}
		return this;		
	}	
	

	@Override
	public PrettyPrinter pbooleans(boolean[] v, String divider) {
		int vLength = v.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			// String.valueOf gives true or false, counted as 4 or 5 characters.
			this.print(String.valueOf(v[i]));
			
		}
		return this;		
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
	public PrettyPrinter prints(Object[] v) {
		prints(v, " ");
		return this;
	}



	@Override
	public PrettyPrinter prints(Object[] v, String divider) {
		int vLength = v.length;
		boolean first = true;
		for(int i = 0 ; i < vLength ; ++i) {
			if(first) {
				first = false;
			} else {
				this.pw_.append(divider);
			}
			// String.valueOf prints a null element as null rather than failing.
			this.print(String.valueOf(v[i]));
			
		}
		return this;		
	}

	@Override
	public WriterBasedPrettyPrinter pchar(char v) {
		this.checkLine(1);
		this.pw_.print(v);
		return this;
	}
	
	@Override
	public WriterBasedPrettyPrinter pcharln(char v) {
		this.checkLine(1);
		this.pw_.print(v);
		return this.newLine();
	}

	@Override
	public WriterBasedPrettyPrinter pboolean(boolean v) {
		// 4 and 5 are the lengths of true and false.
		this.checkLine(v ? 4 : 5);
		this.pw_.print(v);
		return this;
	}

	@Override
	public WriterBasedPrettyPrinter pbooleanln(boolean v) {
		this.checkLine(v ? 4 : 5);
		this.pw_.print(v);
		return this.newLine();
	}

	@Override
	public WriterBasedPrettyPrinter jbug(String text) {
		// Wraps the text in a block comment through three print calls, so each piece is measured.
		return this.print("/* ").print(text).print(" */");
	}

	@Override
	public WriterBasedPrettyPrinter space() {
		this.checkLine(1);
		this.pw_.print(' ');
		return this;
	}

	@Override
	public WriterBasedPrettyPrinter tab() {
		this.checkLine(1);
		this.pw_.print('\t');
		return this;
	}

	@Override
	public WriterBasedPrettyPrinter newLine() {
		// Arms the indent and drops any pending break point; the count grows by one for the break,
		// and println also triggers the writer's auto-flush.
		this.writeIndent_ = true;
		this.isBreakPoint_ = false;
		this.pw_.println();
		this.characterCount_ += 1;
		this.currentLineLength_ = 0;
		return this;
	}

	/* ******************************************* Interfaces / Helpers ******************************************* */

	public void close() {
		// Flushes and then closes the PrintWriter, which also closes the wrapped target, so no
		// writes should follow.
		this.pw_.flush();
		this.pw_.close();
	}
	
	public void flush() {
		this.pw_.flush();
	}

	public static final WriterBasedPrettyPrinter createStandardOutWriter() {
		// Each call creates a new printer over System.out; closing it closes standard output as
		// well.
		return new WriterBasedPrettyPrinter(System.out);
	}

}
