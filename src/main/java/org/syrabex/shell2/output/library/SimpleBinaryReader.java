/*
 * Parses a tree of named nodes with typed parameters from a binary stream and replays it into a
 * ShellReaderNode, calling newChild once for each block in stream order. Every build overload
 * wraps its source in a DataInputStream and passes it to doBuild. doBuild checks the document
 * start marker and then loops over top-level blocks until the end marker. For each block, doNode
 * first reads the parameter list through readParameters, then creates the child, then recurses
 * into nested blocks, so the tree is built depth-first. Any unexpected code stops the parse with
 * an IOException that shows the code in hex.
 */
package org.syrabex.shell2.output.library;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.output.base.ShellDirectWriterRoot;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.io.FileReadAccess;

import shell.base.NeoDataReader;
import shell.base.ShellParameterSource;
import shell.base.ShellReaderNode;
import shell.simple.reader.SimpleParameters;

/**
 * Holds no state between calls: all parsing state lives in the DataInputStream passed down the
 * call chain, so the single INSTANCE can be reused for any number of builds.
 */
public final class SimpleBinaryReader implements NeoDataReader, SimpleBinary {

	public final static SimpleBinaryReader INSTANCE=new SimpleBinaryReader();
	
	/**
	 * Caps the first allocation for array parameters. Larger arrays grow by doubling only as
	 * elements are actually read, so a corrupt length such as 2000000000 costs memory only for
	 * elements the stream really holds before a read hits end of stream and throws EOFException.
	 */
	private static final int INITIAL_ARRAY_CAPACITY=1024;
	
	private SimpleBinaryReader() {
		
	}

	/**
	 * Reads an array's element count. A negative count is rejected here with an IOException,
	 * because otherwise the array allocation would raise NegativeArraySizeException.
	 */
	private static int readLength(final DataInputStream dis) throws IOException {
		final int length=dis.readInt();
		if (length<0) throw new IOException("Invalid array length:"+length);
		return length;
	}

	/**
	 * Returns twice the current capacity, computed in long so 2*current cannot overflow, but never
	 * more than length. For example, length 3000 grows 1024 to 2048 to 3000, so the last array is
	 * exactly length long and needs no trimming.
	 */
	private static int nextCapacity(final int current, final int length) {
		return (int)Math.min(length, Math.max(1L, 2L*current));
	}

	/**
	 * Fills the array element by element and grows it only when index i reaches the current
	 * capacity. A length of 0 yields an empty array, and a stream that ends early raises
	 * EOFException from readInt.
	 */
	private static int[] readIntArray(final DataInputStream dis, final int length) throws IOException {
		int[] value=new int[Math.min(length, INITIAL_ARRAY_CAPACITY)];
		for (int i=0; i < length; i++) {
			if (i==value.length) value=Arrays.copyOf(value, nextCapacity(value.length, length));
			value[i]=dis.readInt();
		}
		return value;
	}

	/**
	 * Uses the same growth scheme as readIntArray. Each element is read by readUTF, which reads a
	 * two-byte byte count followed by modified UTF-8 bytes.
	 */
	private static String[] readStringArray(final DataInputStream dis, final int length) throws IOException {
		String[] value=new String[Math.min(length, INITIAL_ARRAY_CAPACITY)];
		for (int i=0; i < length; i++) {
			if (i==value.length) value=Arrays.copyOf(value, nextCapacity(value.length, length));
			value[i]=dis.readUTF();
		}
		return value;
	}

	/**
	 * Uses the same growth scheme as readIntArray, reading eight bytes per element through
	 * readDouble.
	 */
	private static double[] readDoubleArray(final DataInputStream dis, final int length) throws IOException {
		double[] value=new double[Math.min(length, INITIAL_ARRAY_CAPACITY)];
		for (int i=0; i < length; i++) {
			if (i==value.length) value=Arrays.copyOf(value, nextCapacity(value.length, length));
			value[i]=dis.readDouble();
		}
		return value;
	}

	/**
	 * Uses the same growth scheme as readIntArray, reading one byte per element, where a non-zero
	 * byte means true.
	 */
	private static boolean[] readBooleanArray(final DataInputStream dis, final int length) throws IOException {
		boolean[] value=new boolean[Math.min(length, INITIAL_ARRAY_CAPACITY)];
		for (int i=0; i < length; i++) {
			if (i==value.length) value=Arrays.copyOf(value, nextCapacity(value.length, length));
			value[i]=dis.readBoolean();
		}
		return value;
	}
	
	@Override
	public void build(final ShellReaderNode target, final FileReadAccess file) throws IOException {
		final InputStream baseIS = file.getInputStream();
		final DataInputStream dis=new DataInputStream(baseIS);
		
		doBuild(target,dis);
	}

	/**
	 * The caller keeps ownership of the stream: it is wrapped here but not closed.
	 */
	@Override
	public void build(final ShellReaderNode target, final InputStream baseIS) throws IOException {
		final DataInputStream dis=new DataInputStream(baseIS);
		
		doBuild(target,dis);
	}

	/**
	 * Parses a document held in memory, as main does with the writer's output.
	 */
	public void build(final ShellReaderNode target, final byte[] data) throws IOException {
		final DataInputStream dis=new DataInputStream(new ByteArrayInputStream(data));
		
		doBuild(target,dis);
	}

	
	@Override
	public void build(final ShellReaderNode target, final File file) throws IOException {
		// try-with-resources closes the file stream whether doBuild returns normally or throws.
		try (final InputStream baseIS=new FileInputStream(file)) {
			final DataInputStream dis=new DataInputStream(baseIS);
			
			doBuild(target,dis);
		}
	}


	/**
	 * An empty document, where the start marker is immediately followed by the end marker, is
	 * accepted and adds nothing to target. Each top-level block is a START_BLOCK_CODE followed by
	 * its name and is attached directly under target.
	 */
	private final void doBuild(final ShellReaderNode target, final DataInputStream dis) throws IOException {
		int code=dis.readInt();
		// 19088743 marks the start of the document
		if (code!=ROOT_START_CODE) throw new IOException("Unexpected root node code:"+StringUtils.toHEXString16(code));
		while (true) {
			code=dis.readInt();
			// 124076833 marks the end of the document, 125612019 the start of a child node
			if (code==ROOT_END_CODE) return;
			if (code!=START_BLOCK_CODE) throw new IOException("Unexpected root child code:"+StringUtils.toHEXString16(code));
			final String blockName = dis.readUTF();
			doNode(blockName, target, dis);
		}
	}

	/**
	 * Reads tagged records until END_PARAMETERS_CODE. Each record is a type code, then the name
	 * via readUTF, then the value in the matching DataInputStream form; array records also carry a
	 * readLength count between the name and the elements. An unknown code ends the parse, since
	 * the reader cannot tell how many bytes belong to it.
	 */
	private final ShellParameterSource readParameters(final DataInputStream dis) throws IOException {
        final SimpleParameters result=new SimpleParameters();
				
		READ_PARAMETERS:
		while (true) {
			final int code=dis.readInt();
			switch (code) {
			// end of the parameter list
			case END_PARAMETERS_CODE:
				break READ_PARAMETERS;
			case INT_TYPE_CODE: {
				final String name=dis.readUTF();
				final int value=dis.readInt();
				result.addIntValue(name, value);
			}
			break;
			case LONG_TYPE_CODE: {
				final String name=dis.readUTF();
				final long value=dis.readLong();
				result.addLongValue(name, value);
			}
			break;
			
			case DOUBLE_TYPE_CODE: {
				final String name=dis.readUTF();
				final double value=dis.readDouble();
				result.addDoubleValue(name, value);
			}
			break;
			
			case STRING_TYPE_CODE: {
				final String name=dis.readUTF();
				final String value=dis.readUTF();
				result.addStringValue(name, value);
			}
			break;
			
			case BOOLEAN_TYPE_CODE: {
				final String name=dis.readUTF();
				final boolean value=dis.readBoolean();
				result.addBooleanValue(name, value);
			}
			break;
			case INT_ARRAY_TYPE_CODE: {
				final String name=dis.readUTF();
				final int length=readLength(dis);
				final int[] value=readIntArray(dis, length);
				result.addIntArrayValue(name, value);
			}
			break;
			case BYTE_ARRAY_TYPE_CODE: {
				final String name=dis.readUTF();
				final int length=readLength(dis);
				final byte[] value=dis.readNBytes(length);
				result.addByteArrayValue(name, value);
			}
			break;
			case STRING_ARRAY_TYPE_CODE: {
				final String name=dis.readUTF();
				final int length=readLength(dis);
				final String[] value=readStringArray(dis, length);
				result.addStringArrayValue(name, value);
			}
			break;
			case DOUBLE_ARRAY_TYPE_CODE: {
				final String name=dis.readUTF();
				final int length=readLength(dis);
				final double[] value=readDoubleArray(dis, length);
				result.addDoubleArrayValue(name, value);
			}
			break;
			case BOOLEAN_ARRAY_TYPE_CODE: {
				final String name=dis.readUTF();
				final int length=readLength(dis);
				final boolean[] value=readBooleanArray(dis, length);
				result.addBooleanArrayValue(name, value);
			}
			break;
			// int vectors are read back as int arrays
			case INT_VECTOR_TYPE_CODE: {
				final String name=dis.readUTF();
				final int length=readLength(dis);
				final int[] value=readIntArray(dis, length);
				result.addIntArrayValue(name, value);
			}
			break;
			default:
				throw new IOException("Unexpected read parameters child code:"+StringUtils.toHEXString24(code));
			}
		}			

		Debug.println("End parameters");
        
		return result;
	}


	/**
	 * The parameter list always comes before any child blocks, so parent.newChild receives
	 * complete parameters before children are attached to the returned node. The recursion depth
	 * equals the nesting depth of the document.
	 */
	private final void doNode(final String childName, final ShellReaderNode parent, final DataInputStream dis) throws IOException {
		final ShellParameterSource parameters=readParameters(dis);
		final ShellReaderNode myNode=parent.newChild(childName, parameters);
		
		int code;
	
		while (true) {
			code=dis.readInt();
			// 54525095 marks the end of this node, 125612019 the start of a child node
			if (code==END_BLOCK_CODE) return;
			if (code!=START_BLOCK_CODE) throw new IOException("Unexpected child code in node '"+childName+"':"+StringUtils.toHEXString16(code));
			
			final String blockName = dis.readUTF();
			doNode(blockName,myNode,dis);
		}
	}

	
	/**
	 * Runs a round trip: writes root nodes cat (with child movie) and dog into memory, then parses
	 * the bytes back into a DebugShellReaderNode.
	 */
	public final static void main(final String[] args) throws IOException {
		final SimpleBinaryWriter writer=SimpleBinaryWriter.INSTANCE;
		
		final ByteArrayOutputStream bos = new ByteArrayOutputStream();
		final ShellDirectWriterRoot root=writer.createOutput(bos);
		final ShellDirectWriterNode cat=root.createRootNode("cat");
		cat.setStringParameter("name", "missy");
		cat.setIntParameter("legs", 3);
		// addChild returns the same writer object, so movie.endNode closes the movie block and the
		// following cat.endNode closes cat; nesting follows call order alone.
		final ShellDirectWriterNode movie=cat.addChild("movie");
		movie.setIntParameter("Star Wars", 4);
		movie.setIntParameter("The Matrix", 5);
		movie.endNode();
		cat.endNode();
		final ShellDirectWriterNode dog=root.createRootNode("dog");
		dog.setStringParameter("name", "woof");
		dog.setIntParameter("legs", 4);
		dog.endNode();
		// endDocument closes bos, but closing a ByteArrayOutputStream has no effect, so
		// toByteArray still returns the full output.
		root.endDocument();
		
		final byte[] bytes=bos.toByteArray();
		
		SimpleBinaryReader.INSTANCE.build(new DebugShellReaderNode("_root_"), bytes);
	}
}
