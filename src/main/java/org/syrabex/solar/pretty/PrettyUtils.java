/*
 * Static helpers that write arrays, vectors and iterables to a PrettyPrinter with a delimiter
 * between elements. They also escape strings character by character, split long text into
 * fixed-width lines, and run a GeneralOutput against a PrintWriter, PrintStream or System.out.
 * Each helper returns the printer it was given so calls chain, and each ...ln variant calls its
 * matching helper and then newLine once.
 */
package org.syrabex.solar.pretty;

import java.io.PrintStream;
import java.io.PrintWriter;

import org.syrabex.solar.general.IntVector;
import org.syrabex.solar.general.StringUtils;

public class PrettyUtils
{
	/**
	 * Wraps fixed text as a GeneralOutput that prints it unchanged on every output call.
	 */
	public final static GeneralOutput createSimpleOutput(final String text)
	{
		return new GeneralOutput()
		{
			@Override
			public final void output(PrettyPrinter pp)
			{
				pp.print(text);
			}
		};
	}

	/**
	 * Prints only the stack frames, one per line, and leaves out the throwable's message and
	 * cause.
	 */
	public final static PrettyPrinter printStackTrace(PrettyPrinter pp, java.lang.Throwable e)
	{
		StackTraceElement[] stack = e.getStackTrace();
		for (int i = 0; i < stack.length; i++)
		{
			pp.println(stack[i].toString());
		}

		return pp;
	}

	/**
	 * Cuts the text into chunks of lineLength characters, each followed by newLine, with a shorter
	 * final chunk. Example: 10 characters with lineLength 4 give lines of 4, 4 and 2; empty text
	 * prints nothing.
	 */
	public final static PrettyPrinter printMultiLine(PrettyPrinter pw, String text, int lineLength)
	{
		int lastIndex = 0;

		int totalLength = text.length();
		int currentIndex = lineLength;
		// the last line may be shorter than lineLength
		while (lastIndex < totalLength)
		{
			pw.print(text.substring(lastIndex, Math.min(currentIndex, totalLength))).newLine();
			lastIndex = currentIndex;
			currentIndex = lastIndex + lineLength;
		}

		return pw;
	}

	public final static PrettyPrinter pdoublesln(PrettyPrinter printer, double[] values, String delimiter)
	{
		// The line break is added even when the array is empty.
		return pdoubles(printer, values, delimiter).newLine();
	}

	/**
	 * The delimiter follows every element except the last, so an empty array prints nothing and a
	 * single element prints no delimiter. The boolean, int, byte, long and String versions below
	 * use the same pattern.
	 */
	public final static PrettyPrinter pdoubles(PrettyPrinter printer, double[] values, String delimiter)
	{
		int i = 0;
		while (i < values.length)
		{
			printer.pdouble(values[i]);
			if (i != values.length - 1)
			{
				printer.print(delimiter);
			}
			i++;
		}
		return printer;
	}

	public final static PrettyPrinter pbooleansln(PrettyPrinter printer, boolean[] values, String delimiter)
	{
		return pbooleans(printer, values, delimiter).newLine();
	}

	public final static PrettyPrinter pbooleans(PrettyPrinter printer, boolean[] values, String delimiter)
	{
		int i = 0;
		while (i < values.length)
		{
			printer.pboolean(values[i]);
			if (i != values.length - 1)
			{
				printer.print(delimiter);
			}
			i++;
		}
		return printer;
	}

	public final static PrettyPrinter pintsln(PrettyPrinter printer, int[] values, String delimiter)
	{
		return pints(printer, values, delimiter).newLine();
	}

	public final static PrettyPrinter pbytesln(PrettyPrinter printer, byte[] values, String delimiter)
	{
		return pbytes(printer, values, delimiter).newLine();
	}

	public final static PrettyPrinter plongsln(PrettyPrinter printer, long[] values, String delimiter)
	{
		return plongs(printer, values, delimiter).newLine();
	}

	public final static PrettyPrinter pints(PrettyPrinter printer, int[] values, String delimiter)
	{
		int i = 0;
		while (i < values.length)
		{
			printer.pint(values[i]);
			if (i != values.length - 1)
			{
				printer.print(delimiter);
			}
			i++;
		}
		return printer;
	}

	public final static PrettyPrinter pbytes(PrettyPrinter printer, byte[] values, String delimiter)
	{
		int i = 0;
		while (i < values.length)
		{
			// Each byte is widened to int, so the signed value is printed, for example -1 rather
			// than 255.
			printer.pint(values[i]);
			if (i != values.length - 1)
			{
				printer.print(delimiter);
			}
			i++;
		}
		return printer;
	}

	public final static PrettyPrinter pintsln(PrettyPrinter printer, IntVector values, String delimiter)
	{
		return pints(printer, values, delimiter).newLine();
	}

	public final static PrettyPrinter pints(PrettyPrinter printer, IntVector values, String delimiter)
	{
		int size = values.size();
		int i = 0;
		while (i < size)
		{
			printer.pint(values.elementAt(i));
			if (i != size - 1)
			{
				printer.print(delimiter);
			}
			i++;
		}
		return printer;
	}

	public final static PrettyPrinter plongs(PrettyPrinter printer, long[] values, String delimiter)
	{
		int i = 0;
		while (i < values.length)
		{
			printer.print(String.valueOf(values[i]));
			if (i != values.length - 1)
			{
				printer.print(delimiter);
			}
			i++;
		}
		return printer;
	}

	public final static PrettyPrinter printsln(PrettyPrinter printer, String[] values, String delimiter)
	{
		return prints(printer, values, delimiter).newLine();
	}

	public final static PrettyPrinter prints(PrettyPrinter printer, String[] values, String delimiter)
	{
		int i = 0;
		while (i < values.length)
		{
			printer.print(values[i]);
			if (i != values.length - 1)
			{
				printer.print(delimiter);
			}
			i++;
		}
		return printer;
	}

	public final static <Type> PrettyPrinter printsln(PrettyPrinter printer, DataPrinter<? super Type> dataHandler, Type[] values, String delimiter)
	{
		return prints(printer, dataHandler, values, delimiter).newLine();
	}

	/**
	 * dataHandler writes each element itself; this loop only adds the delimiters between them.
	 */
	public final static <Type> PrettyPrinter prints(PrettyPrinter printer, DataPrinter<? super Type> dataHandler, Type[] values, String delimiter)
	{
		int i = 0;
		while (i < values.length)
		{
			dataHandler.outputData(values[i], printer);
			if (i != values.length - 1)
			{
				printer.print(delimiter);
			}
			i++;
		}
		return printer;
	}

	public final static <Type> PrettyPrinter printsln(PrettyPrinter printer, DataPrinter<? super Type> dataHandler, Iterable<Type> values, String delimiter)
	{
		return prints(printer, dataHandler, values, delimiter).newLine();
	}

	public final static <Type> PrettyPrinter prints(PrettyPrinter printer, DataPrinter<? super Type> dataHandler, Iterable<Type> values, String delimiter)
	{
		// An Iterable has no size up front, so a flag marks the first element and every later
		// element is preceded by the delimiter.
		boolean first = true;
		for (Type data : values)
		{
			if (first)
			{
				first = false;
			}
			else
			{
				printer.print(delimiter);
			}
			dataHandler.outputData(data, printer);
		}
		return printer;
	}

	public final static PrettyPrinter printGeneralOutputsln(PrettyPrinter printer, Iterable<? extends GeneralOutput> values, String delimiter)
	{
		return printGeneralOutputs(printer, values, delimiter).newLine();
	}

	public final static PrettyPrinter printGeneralOutputs(PrettyPrinter printer, Iterable<? extends GeneralOutput> values, String delimiter)
	{
		boolean first = true;
		for (GeneralOutput data : values)
		{
			if (first)
			{
				first = false;
			}
			else
			{
				printer.print(delimiter);
			}
			data.output(printer);
		}
		return printer;
	}

	public final static void outputToPrintStream(GeneralOutput output, PrintStream ps)
	{
		// The PrintWriter is created with auto-flush on, so println output reaches the stream
		// without an explicit flush.
		outputToPrintWriter(output, new PrintWriter(ps, true));
	}

	public final static void outputToPrintWriter(GeneralOutput output, PrintWriter ps)
	{
		output.output(new WriterBasedPrettyPrinter(ps));
	}

	public final static void outputToSystemOut(GeneralOutput output)
	{
		outputToPrintStream(output, System.out);
	}

	public final static <DataType> PrettyPrinter prints(PrettyPrinter printer, Iterable<DataType> values, String delimiter)
	{
		boolean first = true;
		for (DataType data : values)
		{
			if (first)
			{
				first = false;
			}
			else
			{
				printer.print(delimiter);
			}
			// String.valueOf makes a null element print as "null".
			printer.print(String.valueOf(data));
		}
		return printer;
	}

	/**
	 * Escapes every character of the string but adds no surrounding quotes.
	 */
	public final static void printEscaped(PrettyPrinter printer, String s)
	{
		int length = s.length();
		for (int i = 0; i < length; i++)
		{
			printEscapedStringCharacter(printer, s, i);
		}
	}

	public final static void printEscapedStringCharacter(PrettyPrinter printer, String s, int characterIndex)
	{
		char c = s.charAt(characterIndex);
		switch (c)
		{
		case '"':
			printer.print("\\\"");
			break;

		case '\\':
			printer.print("\\\\");
			break;

		case '\t':
			printer.print("\\t");
			break;

		case '\r':
			printer.print("\\r");
			break;

		case '\n':
			printer.print("\\n");
			break;

		default:
			if (c < 32 || c > 126)
			{
				printer.print("\\u");
				PrettyUtils.printHEXString16(printer, c);
			}
			else
			{
				printer.pchar(c);
			}
			break;
		}
	}

	/**
	 * Writes the low 8 bits as two characters from StringUtils.HEX_LOOKUP, the high 4-bit group
	 * first; any higher bits are ignored.
	 */
	public final static void printHEXString8(PrettyPrinter printer, int value)
	{
		char first = StringUtils.HEX_LOOKUP[(value >> 4) & 0x0F];
		char second = StringUtils.HEX_LOOKUP[(value) & 0x0F];
		printer.pchar(first).pchar(second);
	}

	/**
	 * Writes the low 16 bits as four lookup characters, one for each 4-bit group, most significant
	 * first.
	 */
	public final static void printHEXString16(PrettyPrinter printer, int value)
	{
		char first = StringUtils.HEX_LOOKUP[(value >> 12) & 0x0F];
		char second = StringUtils.HEX_LOOKUP[(value >> 8) & 0x0F];
		char third = StringUtils.HEX_LOOKUP[(value >> 4) & 0x0F];
		char fourth = StringUtils.HEX_LOOKUP[(value) & 0x0F];
		printer.pchar(first).pchar(second).pchar(third).pchar(fourth);
	}
}
