/*
 * Collects source texts and compiles them together in three stages over every file: parse,
 * resolution and build. All files share one lexer and one ZenrorenProjectEnvironment. The
 * ErrorTracker passed to doParse is checked after each stage, so the first stage that leaves an
 * error ends the run and the matching ParserUser method is called. On success the design blocks
 * gathered by the build pass are kept, and the per-file builds and user function table are handed
 * on in a JProjectBuild. main is a small driver that compiles test.jmpl, runs the result on sample
 * design data and prints the memory blocks.
 */
package org.syrabex.zenroren.main;

import java.io.IOException;

import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.zenroren.appbuild.JExecutionFailedException;
import org.syrabex.zenroren.appbuild.JProjectBuild;
import org.syrabex.zenroren.taltavex.lexi.main.ZenrorenLexParser;
import org.syrabex.zenroren.taltavex.packrat.library.JFileRootBuilderForZenroren;
import org.syrabex.zenroren.taltavex.packrat.library.ZenrorenPackrat;
import org.syrabex.zenroren.taltavex.peg.base.JFilePatternPeer;
import org.syrabex.zenroren.build.JBFunctionI;
import org.syrabex.zenroren.build.JFileBuild;
import org.syrabex.zenroren.compiling.DesignBlockCompiling;
import org.syrabex.zenroren.compiling.JFileCompiling;
import org.syrabex.zenroren.compiling.JProjectBuildEnvironment;
import org.syrabex.zenroren.compiling.ZenrorenProjectEnvironment;
import org.syrabex.zenroren.design.DesignDataBlock;
import org.syrabex.zenroren.memory.ByteDataStore;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.io.FileLocatorUtils;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.StringBasedCharacterSource;

/**
 * Class representing an operation to parse and compile files for the Zenroren language.
 */
public class
ZenrorenParserX
{
	/**
	 * The ZenrorenFile within
	 */
	static final class
	JFile
	{
	/**
	 * One source file waiting to be compiled; objectIndex_ is its position in files_ and is passed
	 * on to the error output and to the compiling object.
	 */
	private final String			baseText_;
	private final String			fileID_;
	private final int				objectIndex_;
	private final FileLocator		inlineFolder_;

	public
	JFile(String fileID, String baseText, int objectIndex, FileLocator inlineFolder)
		{
		fileID_ = fileID;
		baseText_ = baseText;
		objectIndex_ = objectIndex;
		inlineFolder_ = inlineFolder;
		}

	/**
	 * Parses baseText_ straight into a fresh JFileCompiling: the anonymous root builder hands the
	 * packrat parser that same object as the file's root, so the parse fills it in. Parse errors
	 * go to a catcher built on an error output tagged with fileID_ and objectIndex_. The object is
	 * returned even when parsing failed, and doParse detects the failure through the error
	 * tracker.
	 */
	public JFileCompiling
	createCompiling(ZenrorenLexParser tokenParser, ZenrorenProjectEnvironment overallEnvironment)
		{
		final ParseContainerObject parseObjectInfo = new ParseContainerObject(objectIndex_, null);
		final GeneralCommonErrorOutput generalErrorBase = overallEnvironment.getSolarEnvironment().formError(fileID_, parseObjectInfo);
		final GeneralErrorCatcher errorCatcher = new GeneralErrorCatcher(generalErrorBase);

		final JFileCompiling compiling = new JFileCompiling(generalErrorBase, overallEnvironment, inlineFolder_, objectIndex_);

		 ZenrorenPackrat.quickAndSimpleBuildJFile(new StringBasedCharacterSource(baseText_),
								 tokenParser.createSpecificParserForNormal(),
								 new JFileRootBuilderForZenroren()
		 							{
				public JFilePatternPeer	buildJFile()
					{return compiling;}
				},
					errorCatcher);

		return compiling;
		}
	}


	private final SimpleVector<JFile>							files_ = new SimpleVector<>();
	/**
	 * Stays null until a doParse call gets through the build pass without errors.
	 */
	private DesignBlockCompiling[]
								dbcArray_;

public void
addFileDirect(String fileID, String fileText, FileLocator inlineFolder)
	{
	// The index is the size before adding, so files are numbered 0, 1, 2 in the order they were
	// added.
	files_.add(new JFile(fileID, fileText, files_.size(), inlineFolder));
	}

protected DesignBlockCompiling[]
getDesignBlockCompilings()
	{
	return dbcArray_;
	}

/**
 * Receives the outcome of doParse: one method per run, naming the first stage that left an error,
 * or buildComplete on success.
 */
public interface
ParserUser
	{
	public void         parseFailed();
	public void		compilationFailed();
	public void         buildFailed();
	public void         buildComplete(JProjectBuild result);
	}

public void
doParse(ParserUser user, ErrorTracker errorTracker, AlgorithmCallback callback)
	{
		final ZenrorenLexParser tokenParser = new ZenrorenLexParser();

		final int fileCount = files_.size();
		final JFileCompiling[] compiling = new JFileCompiling[fileCount];

		// The same environment is passed to every file's three stages, and after resolution it
		// supplies the function and scope counts used to size the build structures.
		final ZenrorenProjectEnvironment overallEnvironment = new ZenrorenProjectEnvironment(new GlobalEnvironment(errorTracker), errorTracker, tokenParser);

		// Every file is parsed before the tracker is checked, so errors from all files are
		// recorded, not only those from the first bad one.
		for	(int i = 0; i < fileCount; i++)
			compiling[i] = files_.get(i).createCompiling(tokenParser, overallEnvironment);

		if	(errorTracker.isHadError())
			{
			user.parseFailed();
			return;
			}

		for	(int i = 0; i < fileCount; i++)
			compiling[i].resolutionPass(overallEnvironment);

		if	(errorTracker.isHadError())
			{
			user.compilationFailed();
			return;
			}

		final JFileBuild[] fileBuilds = new JFileBuild[fileCount];
		// Sized from the function count known after resolution; the same array is handed to every
		// file's buildPass.
		final JBFunctionI[] userFunctions = new JBFunctionI[overallEnvironment.getFunctionCount()];
		final SimpleVector<DesignBlockCompiling> designBlocks = new SimpleVector<>();
		final JProjectBuildEnvironment projectBuildEnvironment = new JProjectBuildEnvironment(overallEnvironment.getScopeCount());

		for	(int i = 0; i < fileCount; i++)
			fileBuilds[i] = compiling[i].buildPass(userFunctions, designBlocks, projectBuildEnvironment);

		if	(errorTracker.isHadError())
			{
			user.buildFailed();

			return;
			}

		// Design blocks are copied out only on success; a failed build leaves the previous array,
		// or null, in place.
		dbcArray_ = designBlocks.copyInto(new DesignBlockCompiling[designBlocks.size()]);

		user.buildComplete(
				new JProjectBuild(fileBuilds, userFunctions, projectBuildEnvironment.getNumberOfTargetDebugOperations()));
	}



/**
 * Test driver: reads test.jmpl from the working directory, compiles it with a BasicErrorTracker
 * and prints that tracker's messages on any failure.
 */
public static final void
main(String[] args)
	throws IOException
	{
	Debug.println("Doing test");

	String testText = IOTools.readFileToStringLeavingNewLines("test.jmpl");
	Debug.println("Read text:", testText);

	ZenrorenParserX parser = new ZenrorenParserX();
	FileLocator defaultFolder = FileLocatorUtils.getDefault();
	parser.addFileDirect("test", testText, defaultFolder);
	final BasicErrorTracker et = new BasicErrorTracker();

	parser.doParse(new ParserUser()
		{
		public void         parseFailed()
			{
			System.out.println("Parse failed");
			et.outputAllToSystemOut();
			}

		public void		compilationFailed()
			{
			System.out.println("Compilation failed");
			et.outputAllToSystemOut();
			}

		public void         buildFailed()
			{
			System.out.println("Build failed");
			et.outputAllToSystemOut();
			}

		public void		buildComplete(JProjectBuild result)
			{
			System.out.println("Build complete");

			//
			// And now execute it. First off, create the required data block, then the
			// Design objects standing in for a real design.
			//
			final AlgorithmCallback callback = AlgorithmCallback.NULL_CALLBACK;

			try
				{
					Debug.println("Executing");

				// Sample design data: two integers, a project name, and a Command sub-block list
				// holding two blocks, each with a name.
				DesignDataBlock data = new DesignDataBlock();
				data.setInt("cheese", 56);
				data.setInt("rock", 5423);
				data.setString("projectName", "Mr Project");

				final DesignDataBlock commandBlock = new DesignDataBlock();
				final DesignDataBlock commandBlock2 = new DesignDataBlock();
				data.setSubBlock("Command", new DesignDataBlock[]{commandBlock, commandBlock2});
				commandBlock.setString("name", "Happy fred");
				commandBlock2.setString("name", "Sad fred");

				try	{
					JProjectBuild.ExecuteResult executeResults = result.execute(
							true,
								callback,
								data, "test");

					final ByteDataStore dataStore = executeResults.getDataStore();

					Debug.println("Finished execution:", dataStore.getInfo());
					dataStore.dumpBlocks();
					}
				catch	(JExecutionFailedException e)
					{
					// A failed execution still carries a best-attempt result, whose data store is
					// reported here.
					Debug.println(
							"!!Failed execution:", e.getBestAttemptResult().getDataStore().getInfo());
					}
				}
			catch	(AlgorithmHaltedException e)
				{
				e.printStackTrace();
				}
			}
		},
			et,
			AlgorithmCallback.NULL_CALLBACK);
	}
}
