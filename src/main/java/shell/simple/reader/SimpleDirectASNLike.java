/*
 * Writes a tree of nodes as indented text through a PrettyPrinter. Each node prints as name (
 * params ); a leaf then closes with { }, while a parent opens { and indents for its children. One
 * object holds all writer state and addChild returns this, so nodes must be ended in nesting
 * order, each child with endNode before the next sibling or the parent's own endNode.
 */
package shell.simple.reader;

import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

import shell.base.ShellDirectWriterNode;

public class SimpleDirectASNLike implements ShellDirectWriterNode
{
	private PrettyPrinter pw_;
	private boolean startedParameter_=
	false;
	/**
	 * True right after a node closed; it makes endNode print a dedented closing brace for the
	 * parent and stops addChild from reopening a header that is already closed.
	 */
	private boolean nodeJustEnded_ =
	false;

	public SimpleDirectASNLike(
	final PrettyPrinter pw,
	final String rootBlockName
	)
	{
		pw_=
		pw;

		startBlock(
		rootBlockName
		);
	}

	private void startBlock(
	final String nodeName
	)
	{
		pw_.print(nodeName).space().print("(");

		startedParameter_=
		false;

		nodeJustEnded_ =
		false;
	}

	@Override
	public void endNode()
	{
		if(!nodeJustEnded_)
		{
			pw_.print(") { }").newLine();
		}
		else
		{
			pw_.decreaseIndent().print("}").newLine();
		}

		nodeJustEnded_ =
		true;
	}

	private final void checkParameter()
	{
		// Puts a comma before every parameter except the first in a node.
		if(startedParameter_)
		{
			pw_.print(", ");
		}
		else
		{
			startedParameter_=
			true;
		}
	}

	@Override
	public void setIntParameter(
		final String name,
		final long value
		)
	{
		checkParameter();
		pw_.print(name).print("=").plong(value);
	}

	@Override
	public void setDoubleParameter(
		final String name,
		final double value
		)
	{
		checkParameter();
		pw_.print(name).print("=").pdouble(value);
	}

	@Override
	public void setStringParameter(
		final String name,
		final String value
		)
	{
		checkParameter();
		// Backslashes are doubled before quotes are escaped, otherwise the backslash added for a
		// quote would be doubled as well; the input a"b\ is written as "a\"b\\".
		pw_.print(name).print("=\"").print(value == null ? value : value.replace("\\", "\\\\").replace("\"", "\\\"")).print("\"");
	}

	@Override
	public void setBooleanParameter(
		final String name,
		final boolean value
		)
	{
		checkParameter();
		pw_.print(name).print("=").pboolean(value);
	}

	@Override
	public void setIntArrayParameter(
		final String name,
		final int[] value
		)
	{
		checkParameter();
		pw_.print(name).print("=").pints(value);
	}

	@Override
	public void setByteArrayParameter(
		final String name,
		final byte[] value
		)
	{
	}

	@Override
	public ShellDirectWriterNode addChild(
		final String name
		)
	{
		if(!nodeJustEnded_)
		{
			pw_.print(") {").newLine().increaseIndent();
		}

		startBlock(
		name
		);
		return this;
	}

	/**
	 * Prints root with two parameters, leaves sub1 and sub2, then sub3 holding leaf sub4; the last
	 * two endNode calls each print a dedented closing brace.
	 */
	public final static void main(
		String[] args
	)
	{
		final WriterBasedPrettyPrinter
		pw=
		WriterBasedPrettyPrinter.createStandardOutWriter();

		final SimpleDirectASNLike
		o=
		new SimpleDirectASNLike(
		pw,
		"root"
		);

		o.setDoubleParameter(
		"Number1",
		0.2
		);

		o.setIntParameter(
		"Int2",
		(long) 3
		);

		ShellDirectWriterNode sub1;
		sub1=
		o.addChild(
		"sub1"
		);

		sub1.setBooleanParameter(
		"bool1",
		false
		);

		sub1.endNode();

		ShellDirectWriterNode sub2;
		sub2=
		o.addChild(
		"sub2"
		);

		sub2.endNode();

		ShellDirectWriterNode sub3;
		sub3=
		o.addChild(
		"sub3"
		);

		sub3.setStringParameter(
		"happy",
		"happy"
		);

		ShellDirectWriterNode sub4;
		sub4=
		sub3.addChild(
		"sub4"
		);

		sub4.endNode();

		sub3.endNode();
		o.endNode();
	}

}
