/*
 * Builds generated source text with indentation and lets callers leave slots whose content is
 * supplied later. Plain text goes into one shared buffer. Whenever a deferred item is added (a
 * StringSourceI value, a nested sub printer or a switch to a new output file), the text written
 * since the last item is first recorded as a BufferSection, so the element list replays everything
 * in call order. outputTo walks that list into an OutputBuilder, which gathers text per file and
 * hands each finished file to an OutputTypeI sink. Deferred values are read only at output time.
 */
package org.syrabex.solar.pretty;

import java.io.IOException;

import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.general.StringSourceI;
import org.syrabex.solar.io.FileLocator;

public class CodePrettyPrinter
{
	/**
	 * Items replayed in order at output: slices of textBuffer_ interleaved with deferred items.
	 */
	private final SimpleVector<ItemI> elements_;

	/**
	 * Holds all immediately written text; BufferSection entries refer into it by start index and
	 * length.
	 */
	private final SimpleStringBuffer textBuffer_;

	private final String tab_;
	private int indent_;
	/**
	 * Start of the text not yet covered by a BufferSection; addBuffer moves it to the buffer end.
	 */
	private int textStartIndex_;
	/**
	 * Set by each line break so the next write first emits the indent; it starts false, so the
	 * very first line gets no indent.
	 */
	private boolean writeIndent_;
	/**
	 * When false, line-break calls add nothing and also schedule no indent.
	 */
	private boolean doNewLines_ = true;

	public CodePrettyPrinter(String tab)
	{
		elements_ = new SimpleVector<ItemI>();
		textBuffer_ = new SimpleStringBuffer();
		tab_ = tab;

		indent_ = 0;
		textStartIndex_ = 0;
	}

	public CodePrettyPrinter()
	{
		this("    ");
	}

	/**
	 * Receives each finished chunk of output: named files through acceptFile, and text produced
	 * before any file was started through acceptUnallocated.
	 */
	public static interface OutputTypeI
	{
		public void acceptFile(String fileName, String text);

		public void acceptUnallocated(String text);
	}

	public void disableNewlines()
	{
		doNewLines_ = false;
	}

	public void enableNewlines()
	{
		doNewLines_ = true;
	}

	private interface ItemI
	{
		public void outputTo(SimpleStringBuffer baseBuffer, OutputBuilder outputBuffer);
	}

	/**
	 * Collects output text for the current file during one outputTo pass; a file's text reaches
	 * the sink only when the next file starts or the pass ends.
	 */
	public final static class OutputBuilder
	{
		private final SimpleStringBuffer outputBuffer_;

		private final OutputTypeI type_;
		private String currentFileNameOrNull_;

		public OutputBuilder(OutputTypeI type)
		{
			type_ = type;
			outputBuffer_ = new SimpleStringBuffer();
		}

		public void append(String value)
		{
			outputBuffer_.append(value);
		}

		public void appendString(String value)
		{
			outputBuffer_.append('"');
			outputBuffer_.appendEscaped(value);
			outputBuffer_.append('"');
		}

		public void appendFromBuffer(SimpleStringBuffer baseBuffer, int startIndex, int length)
		{
			outputBuffer_.appendFromBuffer(baseBuffer, startIndex, length);
		}

		public void clearCurrentFile()
		{
			// An empty buffer delivers nothing, so a file name with no text between it and the
			// next startNewFile never reaches the sink.
			if (outputBuffer_.length() > 0)
			{
				String fileText = outputBuffer_.toString();
				// Text emitted before the first ChangeFile has no name.
				if (currentFileNameOrNull_ == null)
				{
					type_.acceptUnallocated(fileText);
				}
				else
				{
					type_.acceptFile(currentFileNameOrNull_, fileText);
				}
				outputBuffer_.clear();
			}
		}

		public void startNewFile(String fileName)
		{
			// Flush before switching the name so that pending text goes to the previous file.
			clearCurrentFile();
			currentFileNameOrNull_ = fileName;
		}

		public SimpleStringBuffer getOutputBuffer()
		{
			return outputBuffer_;
		}
	}

	/**
	 * Closes off the text written since the last deferred item as one section; with nothing new it
	 * adds no element. Example: buffer length 12 and textStartIndex_ 5 give section (5, 7), and
	 * the start moves to 12.
	 */
	private final void addBuffer()
	{
		int endIndex = textBuffer_.length();

		int length = endIndex - textStartIndex_;
		if (length != 0)
		{
			elements_.add(new BufferSection(textStartIndex_, length));
			textStartIndex_ = endIndex;
		}
	}

	public CodePrettyPrinter print(StringSourceI source)
	{
		// The indent is written before the slot is recorded, so the deferred value lands after it
		// on the same line.
		checkIndent();
		addBuffer();
		elements_.add(new DelayedText(source));
		return this;
	}

	/**
	 * The returned printer's output is spliced in at this point, and it can still be filled after
	 * more text is written here. It starts at the current indent level but with no pending indent.
	 */
	public CodePrettyPrinter subPrinter()
	{
		checkIndent();
		addBuffer();
		CodePrettyPrinter subPrinter = new CodePrettyPrinter(tab_);
		subPrinter.indent_ = indent_;
		elements_.add(new SubPrinter(subPrinter));
		return subPrinter;
	}

	public CodePrettyPrinter startNewFile(String fileName)
	{
		checkIndent();
		addBuffer();
		elements_.add(new ChangeFile(fileName));
		return this;
	}

	/**
	 * Like print(StringSourceI), but OutputBuilder.appendString quotes and escapes the value at
	 * output time.
	 */
	public CodePrettyPrinter pstring(StringSourceI source)
	{
		checkIndent();
		addBuffer();
		elements_.add(new DelayedCodeString(source));
		return this;
	}

	/**
	 * Drops all text and items; the indent level and the pending-indent flag are kept.
	 */
	public void clearAll()
	{
		textBuffer_.clear();
		elements_.removeAllElements();
		textStartIndex_ = 0;
	}

	public void outputTo(SimpleStringBuffer pp)
	{
		outputTo(createAddToBuffer(pp));
	}

	public void outputTo(FileLocator folder)
	{
		outputTo(createOutputToFolder(folder));
	}

	public void outputTo(OutputTypeI type)
	{
		// Flushes the text written after the last deferred item. Elements are not removed, so the
		// same content can be output again, and the final clearCurrentFile delivers the last file.
		addBuffer();

		OutputBuilder outputBuffer = new OutputBuilder(type);
		
		for (ItemI i : elements_)
		{
			i.outputTo(textBuffer_, outputBuffer);
		}

		outputBuffer.clearCurrentFile();
	}

	/**
	 * Used by sub printers: it writes into the parent's builder without the final flush, so file
	 * switches inside a sub printer act on the shared builder.
	 */
	private void outputElementsTo(OutputBuilder outputBuffer)
	{
		addBuffer();
		for (ItemI i : elements_)
		{
			i.outputTo(textBuffer_, outputBuffer);
		}
	}

	@Override
	public String toString()
	{
		// Goes through createAddToBuffer, so the result also contains the separator and "No file"
		// or "FILE:" header lines.
		SimpleStringBuffer pp = new SimpleStringBuffer();
		outputTo(pp);
		return pp.toString();
	}

	/**
	 * A slice of the owning printer's textBuffer_, which outputTo passes in as baseBuffer.
	 */
	private static final class BufferSection implements ItemI
	{
		private final int startIndex_;
		private final int length_;

		public BufferSection(int startIndex, int length)
		{
			startIndex_ = startIndex;
			length_ = length;
		}

		@Override
		public void outputTo(SimpleStringBuffer baseBuffer, OutputBuilder outputBuffer)
		{
			outputBuffer.appendFromBuffer(baseBuffer, startIndex_, length_);
		}
	}

	private static final class DelayedCodeString implements ItemI
	{
		private final StringSourceI source_;

		public DelayedCodeString(StringSourceI source)
		{
			source_ = source;
		}

		@Override
		public void outputTo(SimpleStringBuffer baseBuffer, OutputBuilder outputBuffer)
		{
			outputBuffer.appendString(source_.getValue());
		}
	}

	private static final class SubPrinter implements ItemI
	{
		private final CodePrettyPrinter subPrinter_;

		public SubPrinter(CodePrettyPrinter subPrinter)
		{
			subPrinter_ = subPrinter;
		}

		@Override
		public void outputTo(SimpleStringBuffer baseBuffer, OutputBuilder outputBuffer)
		{
			// The sub printer reads its own textBuffer_, not baseBuffer.
			subPrinter_.outputElementsTo(outputBuffer);
		}
	}

	private static final class DelayedText implements ItemI
	{
		private final StringSourceI source_;

		public DelayedText(StringSourceI source)
		{
			source_ = source;
		}

		@Override
		public void outputTo(SimpleStringBuffer baseBuffer, OutputBuilder outputBuffer)
		{
			outputBuffer.append(source_.getValue());
		}
	}

	private static final class ChangeFile implements ItemI
	{
		private final String fileName_;

		public ChangeFile(String fileName)
		{
			fileName_ = fileName;
		}

		@Override
		public void outputTo(SimpleStringBuffer baseBuffer, OutputBuilder outputBuffer)
		{
			outputBuffer.startNewFile(fileName_);
		}
	}

	public CodePrettyPrinter increaseIndent()
	{
		indent_++;
		return this;
	}

	/**
	 * At zero the level stays zero and a stack trace is printed so the unbalanced caller can be
	 * found.
	 */
	public CodePrettyPrinter decreaseIndent()
	{
		if (indent_ > 0)
		{
			indent_--;
		}
		else
		{
			Thread.dumpStack();
		}
		return this;
	}

	public CodePrettyPrinter openCurly()
	{
		// The brace ends the current line, and the lines after it are one level deeper.
		print(" {").increaseIndent().newLine();
		return this;
	}

	public CodePrettyPrinter closeCurly()
	{
		// The level drops before printing, so "}" lines up with the line that opened the block.
		decreaseIndent().print("}").newLine();
		return this;
	}

	/**
	 * Quotes and escapes the text immediately, unlike the StringSourceI overload.
	 */
	public CodePrettyPrinter pstring(String text)
	{
		checkIndent();
		textBuffer_.append('"');
		textBuffer_.appendEscaped(text);
		textBuffer_.append('"');
		return this;
	}

	public CodePrettyPrinter print(String text)
	{
		checkIndent();
		textBuffer_.append(text);
		return this;
	}

	public CodePrettyPrinter println(String text)
	{
		checkIndent();
		textBuffer_.append(text);
		doNewLine();
		return this;
	}

	public CodePrettyPrinter pdouble(double v)
	{
		checkIndent();
		textBuffer_.appendDouble(v);
		return this;
	}

	public CodePrettyPrinter pdoubleln(double v)
	{
		checkIndent();
		textBuffer_.appendDouble(v);
		doNewLine();
		return this;
	}

	public CodePrettyPrinter pint(int v)
	{
		checkIndent();
		textBuffer_.appendInt(v);
		return this;
	}

	public CodePrettyPrinter pintln(int v)
	{
		checkIndent();
		textBuffer_.appendInt(v);
		doNewLine();
		return this;
	}

	public CodePrettyPrinter pchar(char v)
	{
		checkIndent();
		textBuffer_.appendChar(v);
		return this;
	}

	public CodePrettyPrinter pcharln(char v)
	{
		checkIndent();
		textBuffer_.appendChar(v);
		doNewLine();
		return this;
	}

	public CodePrettyPrinter pboolean(boolean v)
	{
		checkIndent();
		textBuffer_.appendBoolean(v);
		return this;
	}

	public CodePrettyPrinter pbooleanln(boolean v)
	{
		checkIndent();
		textBuffer_.appendBoolean(v);
		doNewLine();
		return this;
	}

	/**
	 * Writes the delimiter between elements only, and an empty array writes nothing. Unlike print,
	 * this does not call checkIndent, so a pending indent is written by the next call that does.
	 */
	public CodePrettyPrinter prints(Object[] v, String divider)
	{
		int length = v.length;
		for (int i = 0; i < length; i++)
		{
			if (i != 0)
			{
				textBuffer_.append(divider);
			}
			textBuffer_.append(v[i]);
		}
		return this;
	}

	public CodePrettyPrinter pobject(Object text)
	{
		textBuffer_.append(text);
		return this;
	}

	public CodePrettyPrinter space()
	{
		textBuffer_.space();
		return this;
	}

	public CodePrettyPrinter newLine()
	{
		doNewLine();
		return this;
	}
	
	/**
	 * Only schedules the indent for the next write, so a blank line carries no trailing tabs.
	 */
	private final void doNewLine()
	{
		if (doNewLines_)
		{
			writeIndent_ = true;
			textBuffer_.appendWindowsNL();
		}
	}

	public CodePrettyPrinter newLineIf(boolean doNewLine)
	{
		if (doNewLine)
		{
			doNewLine();
		}
		return this;
	}

	/**
	 * Writes indent_ copies of tab_ once after a line break; for example, level 2 with the default
	 * tab gives eight spaces.
	 */
	private final void checkIndent()
	{
		if (writeIndent_)
		{
			for (int i = 0; i < indent_; i++)
			{
				textBuffer_.append(tab_);
			}
			writeIndent_ = false; // clear once output
		}
		else
		{
			// nothing to be done
		}
	}

	/**
	 * Each chunk follows a separator and a header line; the text is written with print, so no line
	 * break is added after it.
	 */
	public final static OutputTypeI SYSTEM_OUT = new OutputTypeI()
	{
		@Override
		public void acceptFile(String fileName, String text)
		{
			System.out.println("======================================");
			System.out.println("FILE:" + fileName);
			System.out.print(text);
		}

		@Override
		public void acceptUnallocated(String text)
		{
			System.out.println("======================================");
			System.out.println("No file");
			System.out.print(text);
		}
	};

	/**
	 * Named files are written through FileLocator.writeFile. An IOException is reported on
	 * System.err, and output continues with the next file. Unnamed text goes to System.out.
	 */
	public final static OutputTypeI createOutputToFolder(FileLocator folder)
	{

		return new OutputTypeI()
		{
			@Override
			public void acceptUnallocated(String text)
			{
				System.out.println("======================================");
				System.out.println("No file");
				System.out.print(text);
			}

			@Override
			public void acceptFile(String fileName, String text)
			{
				try
				{
					folder.writeFile(fileName, text);
				}
				catch (IOException e)
				{
					System.err.println("IO problems saving file '" + fileName + "' - " + e.getLocalizedMessage());
				}
			}
		};
	}

	/**
	 * Appends every chunk to one buffer, each preceded by a separator and a header and followed by
	 * an extra line break.
	 */
	public final static OutputTypeI createAddToBuffer(final SimpleStringBuffer buffer)
	{
		return new OutputTypeI()
		{
			@Override
			public void acceptUnallocated(String text)
			{
				buffer.append("======================================").newline();
				buffer.append("No file").newline().newline();
				buffer.append(text).newline();
			}

			@Override
			public void acceptFile(String fileName, String text)
			{
				buffer.append("======================================").newline();
				buffer.append("FILE:" + fileName).newline().newline();
				buffer.append(text).newline();
			}
		};
	}

	/**
	 * This method also skips checkIndent.
	 */
	public CodePrettyPrinter plong(long value)
	{
		textBuffer_.appendLong(value);
		return this;
	}
}
