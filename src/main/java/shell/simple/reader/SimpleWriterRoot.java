/*
 * Builds a tree of renoir blocks that can be printed as text, filled either through DataReader
 * callbacks or through the shell writer interfaces. Top-level nodes become blocks under one
 * RootRenoir, and each SimpleNode wraps one BlockRenoir, adding sub-blocks for children and
 * argument sub-blocks for parameters. The parameter objects returned by the create methods keep
 * the value painting they added, so later setValue calls change what the next print shows.
 * outputTo or outputToFile then walks the whole tree through a pretty printer.
 */
package shell.simple.reader;

import java.io.Writer;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.StringUtils;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

import shell.base.ShellDirectWriterNode;
import shell.base.ShellWriterBooleanArrayParameter;
import shell.base.ShellWriterBooleanParameter;
import shell.base.ShellWriterByteArrayParameter;
import shell.base.ShellWriterDoubleArrayParameter;
import shell.base.ShellWriterDoubleParameter;
import shell.base.ShellWriterIntArrayParameter;
import shell.base.ShellWriterIntParameter;
import shell.base.ShellWriterNode;
import shell.base.ShellWriterParent;
import shell.base.ShellWriterStringArrayParameter;
import shell.base.ShellWriterStringParameter;
import shell.lowlevel.DataReader;
import shell.simple.renoir.ArgumentRenoir;
import shell.simple.renoir.BlockRenoir;
import shell.simple.renoir.BooleanArgumentValueRenoir;
import shell.simple.renoir.DoubleArgumentValueRenoir;
import shell.simple.renoir.DoubleArrayArgumentValueRenoir;
import shell.simple.renoir.IntArgumentValueRenoir;
import shell.simple.renoir.IntArrayArgumentValueRenoir;
import shell.simple.renoir.RootRenoir;
import shell.simple.renoir.StringArgumentValueRenoir;

public class SimpleWriterRoot implements DataReader.Root, ShellWriterParent {
  /**
   * Holds every top-level block, and through them the whole tree; each SimpleNode made here or
   * below writes into it.
   */
  private final RootRenoir root_ = new RootRenoir();

  /**
   * Adds a new top-level block under the root and wraps it in a node, so repeated calls give
   * sibling blocks rather than replacing one.
   */
  @Override
  public ShellWriterNode createChild(String name) {
    return new SimpleNode(root_.addBlocksSubBlock(name));
  }

  /**
   * Builds the same kind of top-level block as createChild; the argument and block counts are not
   * used.
   */
  @Override
  public DataReader.Node createRoot(String name, int numberOfArguments, int numberOfBlocks) {
    return new SimpleNode(root_.addBlocksSubBlock(name));
  }

  public void outputTo(PrettyPrinter pp) {
    root_.outputTo(pp);
  }

  /**
   * Flushes the pretty printer after printing so buffered text reaches the writer; the writer
   * itself is left open for the caller.
   */
  public void outputToFile(Writer w) {
    WriterBasedPrettyPrinter pp = new WriterBasedPrettyPrinter(w);
    outputTo(pp);
    pp.flush();
  }

  /**
   * Adapts one BlockRenoir to three node interfaces, so the reader and both writer styles share a
   * single way of adding arguments and sub-blocks.
   */
  static final class SimpleNode implements DataReader.Node, ShellWriterNode, ShellDirectWriterNode {
    /**
     * The block this node writes into; set once, and every argument or child added by this node
     * lands under it.
     */
    private final BlockRenoir blockPeer_;

    public SimpleNode(BlockRenoir block) {
      blockPeer_ = block;
    }

    @Override
    public void reset() {
      blockPeer_.reset();
    }

    /**
     * Marks the block for deletion instead of removing it from its parent block.
     */
    @Override
    public void deleteFromParent() {
      blockPeer_.markForDeletion();
    }

    /**
     * Adds a named argument holding the initial value and returns a setter that later overwrites
     * that same argument's value in place, so the value can change without adding a new argument.
     */
    @Override
    public ShellWriterIntParameter createIntParameter(String name, int initialValue) {
      ArgumentRenoir argumentPainting = blockPeer_.addArgumentsSubBlock(name);
      final IntArgumentValueRenoir valuePainting = argumentPainting.addIntArgumentValueForValue(initialValue);
      return new ShellWriterIntParameter() {
        @Override
        public void setValue(int value) {
          valuePainting.setValue(value);
        }
      };
    }

    @Override
    public ShellWriterDoubleParameter createDoubleParameter(String name, double initialValue) {
      final DoubleArgumentValueRenoir valuePainting = blockPeer_.addArgumentsSubBlock(name).addDoubleArgumentValueForValue(
          initialValue);
      return new ShellWriterDoubleParameter() {
        @Override
        public void setValue(double value) {
          valuePainting.setValue(value);
        }
      };
    }

    @Override
    public ShellWriterStringParameter createStringParameter(String name, String initialValue) {
      final StringArgumentValueRenoir valuePainting = blockPeer_.addArgumentsSubBlock(name).addStringArgumentValueForValue(
          initialValue);
      return new ShellWriterStringParameter() {
        // Starts as null, so a first setValue(null) is skipped as unchanged.
        private String lastString_ = null;

        // Changes are found by reference, not equals: calling setValue twice with the same String
        // object updates the painting once. Only values passed here go through
        // StringUtils.encodeString; the initial value is handed to the painting as given.
        @Override
        public void setValue(String value) {
          // TBD: Potential state skew.  Assumes repaint will almost
          // never be called if the value is 'equal' but not 'ref equal'.
          if (value != lastString_) {
            lastString_ = value;
            valuePainting.setValue(StringUtils.encodeString(value));
          }
        }
      };
    }

    @Override
    public ShellWriterBooleanParameter createBooleanParameter(String name, boolean initialValue) {
      final BooleanArgumentValueRenoir valuePainting = blockPeer_.addArgumentsSubBlock(name).addBooleanArgumentValueForValue(
          initialValue);
      return new ShellWriterBooleanParameter() {
        @Override
        public void setValue(boolean value) {
          valuePainting.setValue(value);
        }
      };
    }

    @Override
    public ShellWriterIntArrayParameter createIntArrayParameter(String name,
        int[] initialValue) {
      final IntArrayArgumentValueRenoir valuePainting = blockPeer_.addArgumentsSubBlock(name).addIntArrayArgumentValueForValue(
          initialValue);
      return new ShellWriterIntArrayParameter() {
        @Override
        public void setValue(int[] value) {
          valuePainting.setValue(value);
        }

        // Copies just the slice into a fresh array before storing it: for value {1,2,3,4}, start 1
        // and length 2 the painting gets {2,3}. A range outside the array makes System.arraycopy
        // throw, and a negative length fails earlier when the array is created.
        @Override
        public void setValue(int[] value, int start, int length) {
          int[] temporary = new int[length];
          System.arraycopy(value, start, temporary, 0, length);
          valuePainting.setValue(temporary);
        }

      };
    }

    @Override
    public ShellWriterByteArrayParameter createByteArrayParameter(
        String name, byte[] initialValue) {
      return new ShellWriterByteArrayParameter() {

        @Override
        public void setValue(byte[] value, int start, int length) {
          throw Debug.finishMeMarker();
        }

        @Override
        public void setValue(byte[] value) {
          throw Debug.finishMeMarker();
        }

      };
    }

    @Override
    public ShellWriterDoubleArrayParameter createDoubleArrayParameter(
        String name, double[] initialValue) {
      final DoubleArrayArgumentValueRenoir valuePainting = blockPeer_.addArgumentsSubBlock(name).addDoubleArrayArgumentValueForValue(
          initialValue);
      return new ShellWriterDoubleArrayParameter() {
        @Override
        public void setValue(double[] value) {
          valuePainting.setValue(value);
        }

        // Same slicing as the int version: for {0.5,1.5,2.5}, start 2 and length 1 the painting
        // gets {2.5}.
        @Override
        public void setValue(double[] value, int start, int length) {
          double[] temporary = new double[length];
          System.arraycopy(value, start, temporary, 0, length);
          valuePainting.setValue(temporary);
        }
      };
    }

    @Override
    public ShellWriterStringArrayParameter createStringArrayParameter(
        String name, String[] initialValue) {
      throw Debug.finishMeMarker();
    }

    @Override
    public ShellWriterBooleanArrayParameter createBooleanArrayParameter(
        String name, boolean[] initialValue) {
      throw Debug.finishMeMarker();
    }

    // Used when root or another part of peered tree.

    @Override
    public void newIntParameter(int index, String name, int value) {
      // The index is ignored; the argument's position comes from the order of calls, and no
      // existing argument is looked up by name.
      blockPeer_.addArgumentsSubBlock(name).addIntArgumentValueForValue(value);
    }

    @Override
    public void newBinaryDataParameter(int index, String name, byte[] value) {
      // TBD / What to do ???
    }

    @Override
    public void newIntArrayParameter(int index, String name, int[] value) {
      blockPeer_.addArgumentsSubBlock(name).addIntArrayArgumentValueForValue(value);
    }

    @Override
    public void newDoubleParameter(int index, String name, double value) {
      blockPeer_.addArgumentsSubBlock(name).addDoubleArgumentValueForValue(value);
    }

    @Override
    public void newBooleanParameter(int index, String name, boolean value) {
      blockPeer_.addArgumentsSubBlock(name).addBooleanArgumentValueForValue(value);
    }

    @Override
    public void newStringParameter(int index, String name, String value) {
      blockPeer_.addArgumentsSubBlock(name).addStringArgumentValueForValue(value);
    }

    /**
     * Adds the child as a sub-block of this node's block; options and the entry count are not
     * used.
     */
    @Override
    public DataReader.Node newChild(String nodeTypeName, int options,
        int numberOfBlockEntries) {
      return new SimpleNode(blockPeer_.addSubBlocksSubBlock(nodeTypeName));
    }

    @Override
    public ShellWriterNode createChild(String name) {
      return new SimpleNode(blockPeer_.addSubBlocksSubBlock(name));
    }

    /**
     * Each set call adds another argument sub-block rather than looking up one of the same name,
     * so setting a name twice hands the block two argument entries.
     */
    @Override
    public void setIntParameter(String name, long value) {
      blockPeer_.addArgumentsSubBlock(name).addIntArgumentValueForValue(value);
    }

    @Override
    public void setDoubleParameter(String name, double value) {
      blockPeer_.addArgumentsSubBlock(name).addDoubleArgumentValueForValue(value);
    }

    @Override
    public void setStringParameter(String name, String value) {
      blockPeer_.addArgumentsSubBlock(name).addStringArgumentValueForValue(value);
    }

    @Override
    public void setBooleanParameter(String name, boolean value) {
      blockPeer_.addArgumentsSubBlock(name).addBooleanArgumentValueForValue(value);
    }

    @Override
    public void setIntArrayParameter(String name, int[] value) {
      blockPeer_.addArgumentsSubBlock(name).addIntArrayArgumentValueForValue(value);
    }

    @Override
    public void setByteArrayParameter(String name, byte[] value) {
      // TBD / What to do ???
    }

    /**
     * Gives the direct-writer path the same child handling as newChild and createChild, so nodes
     * built by any route mix in one tree.
     */
    @Override
    public ShellDirectWriterNode addChild(String name) {
      return new SimpleNode(blockPeer_.addSubBlocksSubBlock(name));
    }

    @Override
    public void endNode() {
      // Nothing to do.
    }

  }

}
