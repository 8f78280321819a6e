/*
 * Parses text in the shell's simple format and replays the parse as calls on a tree target. Every
 * input overload reads the whole source into a string, then passes it with a fresh lexer parser
 * and a builder to ShellPackrat.quickAndSimpleBuildFile, which calls the builder's peer callbacks
 * for each block, argument and sub-block it recognizes. The ReaderImpl and Block pair writes each
 * argument at once onto an existing DataTreeTarget child looked up by name. The NeoReaderImpl and
 * NeoBlock pair instead gathers arguments into one NeoParameters buffer shared by the whole parse,
 * and creates each ShellReaderNode child only when its block ends or opens sub-blocks.
 */
package shell.simple.reader;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.syrabex.taltavex.runtime.BuildStats;
import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.DoubleVector;
import org.syrabex.solar.general.IntVector;
import org.syrabex.solar.io.FileAccess;
import org.syrabex.solar.io.FileReadAccess;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.StringBasedCharacterSource;

import shell.base.DataTreeReader;
import shell.base.DataTreeTarget;
import shell.base.NeoDataReader;
import shell.base.ShellReaderNode;
import shell.simple.austen.lexi.main.SimpleLexParser;
import shell.simple.austen.packrat.library.FileRootBuilderForShell;
import shell.simple.austen.packrat.library.ShellPackrat;
import shell.simple.austen.peg.base.ArgumentPatternPeer;
import shell.simple.austen.peg.base.ArgumentValuePeer;
import shell.simple.austen.peg.base.BlockElementPeer;
import shell.simple.austen.peg.base.BlocksElementPatternPeer;
import shell.simple.austen.peg.base.FilePeer;

public class SimpleReader implements DataTreeReader, NeoDataReader
{
	/**
	 * Error sink used by every parse this reader runs; each parse wraps it in its own
	 * GeneralErrorCatcher.
	 */
	private final GeneralCommonErrorOutput error_;

	public SimpleReader(GeneralCommonErrorOutput error)
	{
		error_ = error;
	}
	/**
	 * Builds the error output from a file name and tracker, then delegates to the main
	 * constructor.
	 */
	public SimpleReader(String fileName, ErrorTracker errorTracker)
	{
		this(new GeneralCommonErrorOutput(fileName, errorTracker));
	}
	/**
	 * Reads the whole file into memory and hands the text to the string overload; the returned
	 * build statistics are dropped here.
	 */
	public void build(ShellReaderNode target, FileReadAccess file) throws IOException
	{
		String text = IOTools.readText(file);
		build(target, text);
	}
	public void build(ShellReaderNode target, File file) throws IOException
	{
		String text = IOTools.readText(file);
		build(target, text);
	}
	/**
	 * Reads the stream fully into a string before parsing.
	 */
	public void build(ShellReaderNode target, InputStream is) throws IOException
	{
		String text = IOTools.readText(is);
		build(target, text);
	}
	/**
	 * Builds a ShellReaderNode tree; a new NeoReaderImpl per call means each parse starts with its
	 * own parameter buffer, and the statistics come straight from the packrat build.
	 */
	public BuildStats build(ShellReaderNode target, String text) throws IOException
	{
		GeneralErrorCatcher generalError = new GeneralErrorCatcher(error_);
		NeoReaderImpl reader = new NeoReaderImpl(target, error_);
		// A new specific parser is created for each call rather than kept in a field.
		return ShellPackrat.quickAndSimpleBuildFile(new StringBasedCharacterSource(text), new SimpleLexParser().createSpecificParserForNormal(), reader, generalError);
	}
	/**
	 * DataTreeTarget path: reads all text and parses it through readText.
	 */
	public void readFile(FileAccess file, DataTreeTarget target) throws IOException
	{
		String text = IOTools.readText(file);
		readText(text, target);
	}
	/**
	 * Same parse as the string build, but with ReaderImpl as builder and no statistics returned.
	 */
	public void readText(String text, DataTreeTarget target)
	{
		GeneralErrorCatcher generalError = new GeneralErrorCatcher(error_);
		ReaderImpl reader = new ReaderImpl(target, error_);
		ShellPackrat.quickAndSimpleBuildFile(new StringBasedCharacterSource(text), new SimpleLexParser().createSpecificParserForNormal(), reader, generalError);
	}

	/**
	 * Top-level builder for the DataTreeTarget path; it serves as its own blocks definer and maps
	 * each top-level block onto a child of the target.
	 */
	private static final class ReaderImpl implements FileRootBuilderForShell, FilePeer.BlocksDefinerPatternPeer
	{
		private final GeneralCommonErrorOutput baseError_;
		private final DataTreeTarget target_;

		public ReaderImpl(DataTreeTarget target, GeneralCommonErrorOutput baseError)
		{
			target_ = target;
			baseError_ = baseError;
		}
		public FilePeer.BlocksDefinerPatternPeer buildFileForBlocksDefiner()
		{
			return this;
		}
		public void end()
		{
		}
		public void addImportForImports(String namespaceValue, String fileNameValue, int fileNameLine, int fileNameCharacter)
		{
			Debug.finishMeMarker();
		}
		/**
		 * May return null when the target has no child under that name.
		 */
		public BlocksElementPatternPeer addBlocksElementForElements(String nameValue, int nameLine, int nameCharacter)
		{
			return doChild(target_, nameValue);
		}
	}
	/**
	 * Looks up an existing child by name instead of creating one; returns null when none exists,
	 * so no Block is made for that name.
	 */
	static final Block doChild(DataTreeTarget target, String name)
	{
		DataTreeTarget child = target.getChild(name);
		if (child != null)
		{
			return new Block(child);
		}
		return null;
	}
	/**
	 * Block peer that writes each argument into its target as soon as the parser reports it.
	 */
	static final class Block implements BlocksElementPatternPeer
	{
		final DataTreeTarget target_;
		/**
		 * One adder per block; nested blocks are looked up among this block's target's children.
		 */
		private final BlockElementPeer.SubPatternPeer subAdder_ = new BlockElementPeer.SubPatternPeer()
		{
			public void end()
			{
			}
			public BlocksElementPatternPeer addBlocksElementForSubBlock(String nameValue, int nameLine, int nameCharacter)
			{
				return doChild(target_, nameValue);
			}
		};
		public Block(DataTreeTarget target)
		{
			target_ = target;
		}
		public void end()
		{
		}
		/**
		 * The returned peer captures the argument name, so each value callback sets exactly that
		 * one parameter on the target.
		 */
		public ArgumentPatternPeer addArgumentForArgument(final String nameValue, int nameLine, int nameCharacter)
		{
			return new ArgumentPatternPeer()
			{
				public void end()
				{
				}
				public void addOptionStringOfArgumentValueForValue(String valueValue)
				{
					target_.setStringParameter(nameValue, valueValue);
				}
				public void addOptionIntegerOfArgumentValueForValue(int valueValue)
				{
					target_.setIntParameter(nameValue, valueValue);
				}
				public void addOptionBooleanOfArgumentValueForValue(boolean valueValue)
				{
					target_.setBooleanParameter(nameValue, valueValue);
				}
				public void addOptionDoubleOfArgumentValueForValue(double valueValue)
				{
					target_.setDoubleParameter(nameValue, valueValue);
				}
				// The negative variants get the magnitude and apply the sign here; a value of 5 is
				// stored as -5.
				public void addOptionNegativeIntegerOfArgumentValueForValue(int value)
				{
					target_.setIntParameter(nameValue, -value);
				}
				public void addOptionNegativeDoubleOfArgumentValueForValue(double value)
				{
					target_.setDoubleParameter(nameValue, -value);
				}
				// Elements are buffered in an IntVector and written to the target only in end(),
				// so an array whose end() is never called sets nothing.
				public ArgumentValuePeer.IntegerArrayPatternPeer addOptionIntegerArrayOfArgumentValueForValue()
				{
					final IntVector values = new IntVector();
					return new ArgumentValuePeer.IntegerArrayPatternPeer()
					{
						public void end()
						{
							// Written once, after all elements have been added.
							target_.setIntArrayParameter(nameValue, values.getAsArray());
						}
						public void addValue(int value)
						{
							values.addElement(value);
						}
						public void addNegativeValue(int value)
						{
							values.addElement(-value);
						}
					};
				}
				// Same buffering as the integer array, using a DoubleVector.
				public ArgumentValuePeer.DoubleArrayPatternPeer addOptionDoubleArrayOfArgumentValueForValue()
				{
					final DoubleVector values = new DoubleVector();
					return new ArgumentValuePeer.DoubleArrayPatternPeer()
					{
						public void end()
						{
							target_.setDoubleArrayParameter(nameValue, values.getAsArray());
						}
						public void addValue(double value)
						{
							values.addElement(value);
						}
						public void addNegativeValue(double value)
						{
							values.addElement(-value);
						}
					};
				}
				public ArgumentValuePeer.BooleanArrayPatternPeer addOptionBooleanArrayOfArgumentValueForValue()
				{
					throw Debug.finishMeMarker();
				}
				public ArgumentValuePeer.StringArrayPatternPeer addOptionStringArrayOfArgumentValueForValue()
				{
					throw Debug.finishMeMarker();
				}
			};
		}
		public BlockElementPeer.SubPatternPeer addOptionSubOfBlockElementForElements()
		{
			return subAdder_;
		}
	}
	/**
	 * Reusable argument buffer around SimpleParameters; reset() clears it between blocks so one
	 * instance can serve a whole parse.
	 */
	static final class NeoParameters
	{
		/**
		 * Package-visible so NeoBlock can hand this buffer to newChild.
		 */
		final SimpleParameters base_ = new SimpleParameters();

		public NeoParameters()
		{
		}

		public void reset()
		{
			base_.reset();
		}

		/**
		 * Mirrors Block's argument peer but stores into the buffer; integers are stored through
		 * addLongValue.
		 */
		public ArgumentPatternPeer addArgumentForArgument(final String nameValue, int nameLine, int nameCharacter)
		{
			return new ArgumentPatternPeer()
			{
				public void end()
				{
				}
				public void addOptionStringOfArgumentValueForValue(String valueValue)
				{
					base_.addStringValue(nameValue, valueValue);
				}
				public void addOptionIntegerOfArgumentValueForValue(int valueValue)
				{
					base_.addLongValue(nameValue, valueValue);
				}
				public void addOptionBooleanOfArgumentValueForValue(boolean valueValue)
				{
					base_.addBooleanValue(nameValue, valueValue);
				}
				public void addOptionDoubleOfArgumentValueForValue(double valueValue)
				{
					base_.addDoubleValue(nameValue, valueValue);
				}
				// Negates the magnitude and reuses the positive path, so both end in the same
				// buffer call.
				public void addOptionNegativeIntegerOfArgumentValueForValue(int value)
				{
					addOptionIntegerOfArgumentValueForValue(-value);
				}
				public void addOptionNegativeDoubleOfArgumentValueForValue(double value)
				{
					addOptionDoubleOfArgumentValueForValue(-value);
				}
				public ArgumentValuePeer.IntegerArrayPatternPeer addOptionIntegerArrayOfArgumentValueForValue()
				{
					final IntVector values = new IntVector();
					return new ArgumentValuePeer.IntegerArrayPatternPeer()
					{
						public void end()
						{
							// The collected values become an array only when the parser ends the
							// array.
							int [] valueArray = values.getAsArray();
							base_.addIntArrayValue(nameValue, valueArray);
						}
						public void addValue(int value)
						{
							values.addElement(value);
						}
						public void addNegativeValue(int value)
						{
							values.addElement(-value);
						}
					};
				}
				public ArgumentValuePeer.DoubleArrayPatternPeer addOptionDoubleArrayOfArgumentValueForValue()
				{
					final DoubleVector values = new DoubleVector();
					return new ArgumentValuePeer.DoubleArrayPatternPeer()
					{
						public void end()
						{
							double [] valueArray = values.getAsArray();
							base_.addDoubleArrayValue(nameValue, valueArray);
						}
						public void addValue(double value)
						{
							values.addElement(value);
						}
						public void addNegativeValue(double value)
						{
							values.addElement(-value);
						}
					};
				}
				public ArgumentValuePeer.BooleanArrayPatternPeer addOptionBooleanArrayOfArgumentValueForValue()
				{
					throw Debug.finishMeMarker();
				}
				public ArgumentValuePeer.StringArrayPatternPeer addOptionStringArrayOfArgumentValueForValue()
				{
					throw Debug.finishMeMarker();
				}
			};
		}
	}
	/**
	 * Top-level builder for the ShellReaderNode path; the single NeoParameters made here is shared
	 * by every NeoBlock of this parse.
	 */
	private static final class NeoReaderImpl implements FileRootBuilderForShell, FilePeer.BlocksDefinerPatternPeer
	{
		private final GeneralCommonErrorOutput baseError_;
		private final ShellReaderNode target_;
		private final NeoParameters parameters_;

		public NeoReaderImpl(ShellReaderNode target, GeneralCommonErrorOutput baseError)
		{
			target_ = target;
			baseError_ = baseError;
			parameters_ = new NeoParameters();
		}
		public FilePeer.BlocksDefinerPatternPeer buildFileForBlocksDefiner()
		{
			return this;
		}
		public void end()
		{
		}
		public void addImportForImports(String namespaceValue, String fileNameValue, int fileNameLine, int fileNameCharacter)
		{
			Debug.finishMeMarker();
		}
		public BlocksElementPatternPeer addBlocksElementForElements(String nameValue, int nameLine, int nameCharacter)
		{
			return doChildNeo(target_, nameValue, parameters_);
		}
	}
	/**
	 * Resets the shared buffer before building the block, so the new block starts with no
	 * arguments; its node is not created yet.
	 */
	static final NeoBlock doChildNeo(ShellReaderNode target, String name, NeoParameters parametersInstance)
	{
		parametersInstance.reset();
		return new NeoBlock(target, name, parametersInstance);
	}
	/**
	 * Block peer that defers creating its node until its arguments are known.
	 */
	static final class NeoBlock implements BlocksElementPatternPeer
	{
		/**
		 * Stays null until checkChildCreated runs; the sub-block adder reads it, which is why
		 * addOptionSubOfBlockElementForElements creates the child before returning the adder.
		 */
		ShellReaderNode target_;
		private final BlockElementPeer.SubPatternPeer subAdder_ = new BlockElementPeer.SubPatternPeer()
		{
			public void end()
			{
			}
			public BlocksElementPatternPeer addBlocksElementForSubBlock(String nameValue, int nameLine, int nameCharacter)
			{
				return doChildNeo(target_, nameValue, parametersInstance_);
			}
		};
		/**
		 * The same buffer instance as the parent's and the children's; nested blocks reset it.
		 */
		final NeoParameters parametersInstance_;
		private final ShellReaderNode parent_;
		private final String name_;
		/**
		 * Makes sure newChild is called at most once per block.
		 */
		private boolean childCreated_ = false;

		public NeoBlock(ShellReaderNode parent, String name, NeoParameters parametersInstance)
		{
			parent_ = parent;
			name_ = name;
			parametersInstance_ = parametersInstance;
		}
		// The child node is created lazily, once all arguments have been collected
		private final void checkChildCreated()
		{
			if (!childCreated_)
			{
				// Uses whatever the shared buffer holds at this moment: for block a with x=1
				// followed by sub-block b, x goes into the buffer, the sub call creates a with
				// x=1, and only then does doChildNeo reset the buffer for b.
				target_ = parent_.newChild(name_, parametersInstance_.base_);
				childCreated_ = true;
			}
		}
		/**
		 * Makes sure a block without sub-blocks still gets its node.
		 */
		public void end()
		{
			checkChildCreated();
		}
		/**
		 * Arguments go into the shared buffer; only those added before the node is created are in
		 * it when newChild receives the buffer.
		 */
		public ArgumentPatternPeer addArgumentForArgument(String nameValue, int nameLine, int nameCharacter)
		{
			return parametersInstance_.addArgumentForArgument(nameValue, nameLine, nameCharacter);
		}
		public BlockElementPeer.SubPatternPeer addOptionSubOfBlockElementForElements()
		{
			// The node must exist before any sub-block runs, since sub-blocks attach to target_
			// and reset the shared buffer.
			checkChildCreated();
			return subAdder_;
		}
	}
}
