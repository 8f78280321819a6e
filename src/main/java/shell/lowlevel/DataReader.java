/*
 * Declares callbacks for loading a file into a tree the caller builds. Root.createRoot yields the
 * top Node, and each Node yields children through newChild, so an implementation of build can grow
 * a tree. Each node carries indexed, named parameters of six value types.
 */
package shell.lowlevel;

import java.io.IOException;

import org.syrabex.solar.io.FileAccess;
import org.syrabex.solar.language.GeneralCommonErrorOutput;

public interface DataReader {
	public void build(Root rootData, FileAccess file, GeneralCommonErrorOutput errors) throws IOException;

	public static interface Node {
		/**
		 * Returns the child node, so further children and parameters can be attached below it.
		 */
		public Node newChild(String name, int length, int offset);

		public void newStringParameter(int index, String name, String value);
		public void newBooleanParameter(int index, String name, boolean value);
		public void newDoubleParameter(int index, String name, double value);
		public void newIntArrayParameter(int index, String name, int[] data);
		public void newBinaryDataParameter(int index, String name, byte[] data);
		public void newIntParameter(int index, String name, int value);
	}

	public static interface Root {
		public Node createRoot(String fileName, int length, int charCount);
	}
}
