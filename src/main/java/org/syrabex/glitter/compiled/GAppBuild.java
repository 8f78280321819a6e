/*
 * Holds the compiled parts of a project (stage, sprites, sounds, scenes, interests, window and
 * timing settings) and turns them into a BPProject blueprint. buildBluePrintProject does this
 * synchronously. buildBluePrintProjectAsync runs it on a ThreadPool and reports to an AsyncBPUser.
 * doExportScratch2 builds the blueprint and writes it to a file with the Scratch 2 export tool.
 * All builds share one GProjectRuntimeEnvironment and one ExecuteBlueprintProjectData, so the
 * compile order inside buildBluePrintProject matters.
 */
package org.syrabex.glitter.compiled;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.syrabex.glitter.blueprint.BPProject;
import org.syrabex.glitter.blueprint.BPScene;
import org.syrabex.glitter.blueprint.BPSound;
import org.syrabex.glitter.blueprint.BPSprite;
import org.syrabex.glitter.blueprint.BPStage;
import org.syrabex.glitter.blueprint.ExecuteBlueprintAppProjectSpecificData;
import org.syrabex.glitter.compiled.env.GProjectRuntimeEnvironment;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.gui.compile.GInterestsBuild;
import org.syrabex.glitter.s2export.S2ExportMessageHandler;
import org.syrabex.glitter.s2export.Scratch2ExportToolX;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.SimpleLoggerBasedErrorTracker;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

import shell.base.ShellGUID;
import shell.base.ShellGUIDRef;

public class GAppBuild {
	private final GSpriteBuild[] allSprites_;
	private final GStageBuild builtStage_;
	private final int numberOfMessages_;
	private final int numberOfObjects_;
	private final GInterestsBuild interestsBuild_;
	private final GSceneBuild[] sceneBuilds_;
	/**
	 * Must equal the sum of getNumberOfSceneObjects over all scene builds; the constructor asserts
	 * this.
	 */
	private final int numberOfSceneSprites_;
	/**
	 * When null, no scene is matched and the blueprint's start scene is null.
	 */
	private final ShellGUIDRef startSceneIDOrNull_;
	private final String projectTitle_;
	private final String projectAuthor_;
	private final GSoundBuild[] orderedSounds_;
	private final int targetFPS_;
	private final int windowWidth_;
	private final int windowHeight_;

	public GAppBuild(int numberOfObjects, GStageBuild builtStage, GSpriteBuild[] spriteBuilds,
			GSoundBuild[] orderedSounds,
									int numberOfMessages, GSceneBuild[] sceneBuilds, int numberOfSceneSprites, 
		ShellGUIDRef startSceneIDOrNull, GInterestsBuild interestsBuild,
		String projectTitle, String projectAuthor, int windowWidth, int windowHeight, int targetFPS) {
		super();
		numberOfObjects_ = numberOfObjects;
		builtStage_ = builtStage;
		allSprites_ = spriteBuilds; 
		orderedSounds_ = orderedSounds;
		numberOfMessages_ = numberOfMessages; 
		sceneBuilds_ = sceneBuilds;
		numberOfSceneSprites_ = numberOfSceneSprites;
		startSceneIDOrNull_ = startSceneIDOrNull;
		interestsBuild_ = interestsBuild;
		projectTitle_ = projectTitle; projectAuthor_ = projectAuthor;
		windowWidth_ = windowWidth; windowHeight_ = windowHeight; targetFPS_ = targetFPS;
		// Sums the scene object counts, e.g. scenes holding 2 and 3 objects require
		// numberOfSceneSprites to be 5. The assert only runs with assertions enabled, so a
		// mismatch otherwise passes silently.
		int checkNumberOfSceneObjects = 0;
		for(int y=sceneBuilds.length-1;y>=0;y--) {
			checkNumberOfSceneObjects += sceneBuilds[y].getNumberOfSceneObjects();
		}
		assert checkNumberOfSceneObjects == numberOfSceneSprites;
	}

	
	
	public GInterestsBuild getInterestsBuild() {
		return interestsBuild_;
	}


	/**
	 * Counts the base sprite builds only, not the scene sprites.
	 */
	public int getNumberOfBaseSprites() {
		return allSprites_.length;
	}


	/**
	 * Receives progress messages and the outcome of an async build; its methods are called from
	 * the pool thread running the task.
	 */
	public interface AsyncBPUser {

		void appendBuildMessage(String string);

		void blueprintBuilt(BPProject bluePrint);

		void buildFailed();

	}

	/**
	 * Returns as soon as the task is queued. An AlgorithmHaltedException thrown by the build
	 * leaves run without calling either blueprintBuilt or buildFailed.
	 */
	public final void buildBluePrintProjectAsync(ThreadPool threads, AsyncBPUser user, final SimpleLogger outputLogger,
			final PrefsData glitterPrefs 
			) {
		
		TaskInterface task = 
				threads.doTask(new XRunnable() {
			public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
				
				user.appendBuildMessage("About to generate Blueprint ");
				final BPProject blueprint;
				// A RuntimeException from the build is reported and ends the task before
				// blueprintBuilt is reached.
				try {
					blueprint = buildBluePrintProject(outputLogger, outputLogger, glitterPrefs, callback);
				} catch(RuntimeException e) {
					user.appendBuildMessage("General problems: " + e);
					user.buildFailed();
					return;
				}
				user.appendBuildMessage("Blueprint built");
				// The try below covers the hand-off to the user; runtime failures of the build
				// call are handled above.
				try {
					user.appendBuildMessage("Finished generate Blueprint ");		
					user.blueprintBuilt(blueprint);
				} catch(Exception e) {	// literally can "catch" anything
					user.appendBuildMessage("General problems: " + e);
					user.buildFailed();
				}
			}
		});
		// Attached after doTask has returned; it adds one final message when the task interface
		// reports completion.
		task.setFinished(new SimpleAction() {
			@Override
			public void doAction() {
				user.appendBuildMessage("Blueprint generate done via task interface");					
			}
		});
	}
	/**
	 * Compile order: sounds, then the stage, then sprites front to back, then scenes. Each step
	 * feeds the shared projectData and projectEnvironment, and scenes need the finished sprite
	 * array. Built messages, marks and net counts are read from projectData only after every part
	 * has been compiled.
	 */
	public BPProject buildBluePrintProject(SimpleLogger errorLogger, SimpleLogger debugLogger,
			PrefsData glitterPrefs,
			AlgorithmCallback callback)
		throws AlgorithmHaltedException {
		SimpleLoggerBasedErrorTracker errorTracker = new SimpleLoggerBasedErrorTracker(errorLogger);
		GProjectRuntimeEnvironment projectEnvironment = new GProjectRuntimeEnvironment(numberOfObjects_, debugLogger);
		final int numberOfScenes = sceneBuilds_.length;
		
		BPSound[] soundsFinal = new BPSound[orderedSounds_.length];
		// Fills each slot by index, so sound i in the blueprint is ordered sound i even though the
		// loop runs backwards.
		for(int i=soundsFinal.length-1;i>=0;i--) {
			soundsFinal[i] = orderedSounds_[i].formBPSound();
		}
		// spriteFinals follows this front-to-back order, while appProjectData receives allSprites_
		// in its original order.
		GSpriteBuild[] arrangeFrontToBack = GSpriteBuild.getOrderedCopyFrontToBack(allSprites_);
		ExecuteBlueprintAppProjectSpecificData appProjectData = 
				new ExecuteBlueprintAppProjectSpecificData(numberOfSceneSprites_, startSceneIDOrNull_, 
						soundsFinal,
						allSprites_);
		final int numberOfSprites = arrangeFrontToBack.length;
		ExecuteBlueprintProjectData projectData = new ExecuteBlueprintProjectData(appProjectData, numberOfMessages_,
						errorTracker);
		BPStage stageFinal = builtStage_.createToBPExport(projectEnvironment, projectData, appProjectData, callback);
			// compile stage

		BPSprite[] spriteFinals = new BPSprite[numberOfSprites];
		BPScene[] orderedSceneStore = new BPScene[numberOfScenes];
		for(int i=0;i<numberOfSprites;i++) {
			GSpriteBuild sprite = arrangeFrontToBack[i];
			// A stop check before each sprite compile; it can end the build with
			// AlgorithmHaltedException between sprites.
			callback.queryPleaseStop();
			spriteFinals[i] = sprite.createToBPExport(projectEnvironment, projectData, appProjectData, callback);
		}
		BPScene startSceneOrNull = null;
		
		for(int i=0;i<numberOfScenes;i++) {
			GSceneBuild scene = sceneBuilds_[i];
			ShellGUID sceneUID = scene.getUIDValue();
			callback.queryPleaseStop();
			BPScene bpScene = scene.createBPSceneFinal(spriteFinals, projectData, appProjectData, projectEnvironment,
					callback);
			// Matches by UID; if several scenes matched, the last one in the loop would win.
			if(startSceneIDOrNull_ != null &&
					sceneUID.isMatches(startSceneIDOrNull_)) {
				startSceneOrNull = bpScene;
			}
			// Scenes are stored by their own lookup index, not loop position, so each index must
			// be distinct and below numberOfScenes, or a slot is overwritten or the store throws.
			orderedSceneStore[bpScene.getSceneIndex().getLookupIndex()] = bpScene;
		}


		String swfVersionValue = "1.0";
		boolean videoOnValue = false;
		String projectIDValue = "00100";
		String flashVersionValue = "0.1";
		boolean hasCloudDataValue = false;
		String userAgentValue = "Glitter1.0";
		
		// The max base frame runtime is requested with bounds 1 and 1000.
		return new BPProject(numberOfObjects_, projectData.getBuiltMessages(),
				stageFinal, 
			spriteFinals, soundsFinal, 
			orderedSceneStore,
			appProjectData.getSceneSpriteDetailsFinal(),
			startSceneOrNull,
			projectData.getBuiltMarks(),
			projectData.getNumberOfNetVariables(),
			projectData.getNumberOfNetMessages(),
			glitterPrefs.getMaxTurboBlockCyclesValue(),
			glitterPrefs.getMaxBaseFrameRuntimeInMillisBounded(1, 1000),
			projectTitle_,
			projectAuthor_,
			windowWidth_,
			windowHeight_,
			targetFPS_);
		
	}



	////////////////
	// EXPORT SCRATCH2
	public void doExportScratch2(
			File scratchFile,
			SimpleLogger debugLogger,
			PrefsData glitterPrefs,
			AlgorithmCallback callback)  
			throws IOException, AlgorithmHaltedException {
		
			// debugLogger serves as both the error and the debug logger here.
			final BPProject bluePrint = buildBluePrintProject(debugLogger, debugLogger, glitterPrefs, callback);
			
				Scratch2ExportToolX exportTool = Scratch2ExportToolX.createForBlueprint(bluePrint, 
						S2ExportMessageHandler.createLogBased(debugLogger));
				debugLogger.log("Blueprint built");
				// The finally closes the stream even when createFile throws; IOException from
				// either call reaches the caller.
				FileOutputStream fos = new FileOutputStream(scratchFile);
				try {
					exportTool.createFile(fos);
					debugLogger.log("Exported Blueprint file");
				} finally {
					fos.close();
				}
				debugLogger.log("Finished generate Blueprint ");
	}




	
}
