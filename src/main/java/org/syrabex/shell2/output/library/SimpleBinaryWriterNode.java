/*
 * Writes one node of the binary tree format, and all nodes below it, to a shared DataOutputStream.
 * The constructor opens a block, set*Parameter calls append typed records, addChild closes the
 * parameter list and opens a nested block on the same object, and endNode writes the end of the
 * innermost open block. Nesting is therefore carried only by the order of calls. Write failures
 * are printed and not rethrown.
 */
package org.syrabex.shell2.output.library;

import java.io.DataOutputStream;
import java.io.IOException;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.solar.general.IntVector;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

public class SimpleBinaryWriterNode implements ShellDirectWriterNode, SimpleBinary {

	private final DataOutputStream pw_;
	
	
	public static enum ParamType {
		INT,
		DOUBLE,
		STRING,
		BOOLEAN,
		INT_ARRAY,
		BYTE_ARRAY
	}
	
	/**
	 * Stays true from a block's start until END_PARAMETERS_CODE has been written for it.
	 * checkParameter relies on this flag so the marker is written once per block, whether the
	 * block's parameters end with a child or with endNode.
	 */
	private boolean inParameters_ = false;


	/**
	 * Writes the block start immediately, so creating the node already commits its name to the
	 * stream.
	 */
	public SimpleBinaryWriterNode(final DataOutputStream pw, final String rootBlockName) {
		pw_=pw;
		startBlock(rootBlockName);
	}


	private void startBlock(final String nodeName) {
		try {
			// start of child node marker
			pw_.writeInt(START_BLOCK_CODE);
			pw_.writeUTF(nodeName);
			inParameters_ = true;
		} catch (IOException e) {
			e.printStackTrace();
		}
		inParameters_=true;
	}
	
	@Override
	public void endNode() {
		try {
			// A block with no parameters still gets END_PARAMETERS_CODE here, because the reader
			// always reads a parameter list before looking for child blocks.
			checkParameter();
			// end of child node marker
			pw_.writeInt(END_BLOCK_CODE);
			inParameters_=false;
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private final void checkParameter() {
		if (inParameters_) {
			try {
				// end of parameter list marker
				pw_.writeInt(END_PARAMETERS_CODE);
			} catch (IOException e) {
				e.printStackTrace();
			}
			inParameters_=false;
		}
	}
	
	
	/**
	 * Parameters must be set while inParameters_ is true, that is, before the node's first
	 * addChild or endNode. Otherwise the record lands where the reader expects a block code, and
	 * the reader throws IOException.
	 */
	@Override
	public void setIntParameter(final String name, final int value) {
		try {
			pw_.writeInt(INT_TYPE_CODE);
			pw_.writeUTF(name);
			pw_.writeInt(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setLongParameter(final String name, final long value) {
		try {
			pw_.writeInt(LONG_TYPE_CODE);
			pw_.writeUTF(name);
			pw_.writeLong(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setDoubleParameter(final String name, final double value) {
		try {
			pw_.writeInt(DOUBLE_TYPE_CODE);
			pw_.writeUTF(name);
			pw_.writeDouble(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setStringParameter(final String name, final String value) {
		try {
			pw_.writeInt(STRING_TYPE_CODE);
			// writeUTF prefixes a two-byte length, so a name or value longer than 65535 encoded
			// bytes fails with UTFDataFormatException. That exception is printed here like any
			// other IOException.
			pw_.writeUTF(name);
			pw_.writeUTF(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setBooleanParameter(final String name, final boolean value) {
		try {
			pw_.writeInt(BOOLEAN_TYPE_CODE);
			pw_.writeUTF(name);
			pw_.writeBoolean(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setIntArrayParameter(final String name, final int[] value) {
		try {
			pw_.writeInt(INT_ARRAY_TYPE_CODE);
			pw_.writeUTF(name);
			// Arrays are written as code, name, element count, then the elements, which matches
			// readLength and the reader's array loops.
			final int length=value.length;
			pw_.writeInt(length);
			for (int i=0; i < length; i++) {
				pw_.writeInt(value[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setByteArrayParameter(final String name, final byte[] value) {
		try {
			pw_.writeInt(BYTE_ARRAY_TYPE_CODE);
			pw_.writeUTF(name);
			final int length=value.length;
			pw_.writeInt(length);
			// The bytes go out in a single write, without a per-element loop.
			pw_.write(value);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}



	@Override
	public ShellDirectWriterNode addChild(final String name) {
		// Closes the current parameter list before the nested block starts. The method returns
		// this, so every addChild needs its own endNode call.
		checkParameter();
		startBlock(name);
		return this;
	}
	
	@Override
	public void setStringArrayParameter(final String name, final String[] value) {
		try {
			pw_.writeInt(STRING_ARRAY_TYPE_CODE);
			pw_.writeUTF(name);
			final int length=value.length;
			pw_.writeInt(length);
			for (int i=0; i < length; i++) {
				pw_.writeUTF(value[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void setIntVectorParameter(final String name, final IntVector value) {
		try {
			pw_.writeInt(INT_VECTOR_TYPE_CODE);
			pw_.writeUTF(name);
			// The element count comes from value.size(), and the elements from value.get(i).
			final int length=value.size();
			pw_.writeInt(length);
			for (int i=0; i < length; i++) {
				pw_.writeInt(value.get(i));
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	@Override
	public void setDoubleArrayParameter(final String name, final double[] value) {
		try {
			pw_.writeInt(DOUBLE_ARRAY_TYPE_CODE);
			pw_.writeUTF(name);
			final int length=value.length;
			pw_.writeInt(length);
			for (int i=0; i < length; i++) {
				pw_.writeDouble(value[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		
	}
	
	
	@Override
	public void setBooleanArrayParameter(final String name, final boolean[] value) {
		try {
			pw_.writeInt(BOOLEAN_ARRAY_TYPE_CODE);
			pw_.writeUTF(name);
			final int length=value.length;
			pw_.writeInt(length);
			for (int i=0; i < length; i++) {
				// writeBoolean stores one byte per element.
				pw_.writeBoolean(value[i]);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	
	@SuppressWarnings("unused")
	public final static void main(final String[] args) {
		final WriterBasedPrettyPrinter pw=WriterBasedPrettyPrinter.createStandardOutWriter();
		final SimpleASNLikeWriterNode root=new SimpleASNLikeWriterNode(pw,"root");
		root.setDoubleParameter("Number1", 0.2);
		root.setIntParameter("Int2", 3);
		ShellDirectWriterNode sub1=root.addChild("sub1");
		sub1.setBooleanParameter("bool1", false);
		sub1.endNode();
		ShellDirectWriterNode sub2=root.addChild("sub2");
		sub2.endNode();
		ShellDirectWriterNode sub3=root.addChild("sub3");
		sub3.setStringParameter("happy", "happy");
		ShellDirectWriterNode sub4=sub3.addChild("sub4");
		sub4.endNode();
		sub3.endNode();
		root.endNode();
	}

}
