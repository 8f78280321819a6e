/*
 * Turns a built stage into a blueprint project, either on the calling thread or as a task on a
 * ThreadPool that reports progress to a user. The object and message counts and the built stage
 * are fixed at construction. Each call to buildBluePrintProject creates a new error tracker,
 * runtime environment and project data. It lets the stage export into them, then assembles the
 * project from the stage result plus the messages and marks gathered in the project data. The
 * async path wraps that same call and relays its outcome through AsyncBPUser.
 */
package org.syrabex.glitter.mpu.compiled;

import org.syrabex.glitter.blueprint.mpu.BPMPUProject;
import org.syrabex.glitter.blueprint.mpu.BPMPUStage;
import org.syrabex.glitter.compiled.env.GProjectRuntimeEnvironment;
import org.syrabex.glitter.general.blueprint.ExecuteBlueprintProjectData;
import org.syrabex.glitter.gui.compile.GInterestsBuild;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.SimpleLoggerBasedErrorTracker;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;

public class GMPUBuild {

	private final GMPUStageBuild builtStage_;
	private final int numberOfMessages_;
	private final int numberOfObjects_;
	/**
	 * Carried alongside the build and returned unchanged by getInterestsBuild; building the
	 * blueprint does not use it.
	 */
	private final GInterestsBuild interestsBuild_;

	public GMPUBuild(int numberOfObjects, int numberOfMessages, GMPUStageBuild builtStage, GInterestsBuild interestsBuild) {

		numberOfObjects_ = numberOfObjects;
		numberOfMessages_ = numberOfMessages;
		builtStage_ = builtStage;
		interestsBuild_ = interestsBuild;
	}

	/**
	 * Receives progress text and the final outcome from the task run by
	 * buildBluePrintProjectAsync; its methods are called from inside that task.
	 */
	public interface AsyncBPUser {

		void appendBuildMessage(String buildMessagesText);

		void blueprintBuilt(BPMPUProject bpProject);

		void buildFailed();

	}

	/**
	 * Runs the blueprint build on a pool thread and reports progress to user. buildFailed is
	 * called when the build or handing the result to blueprintBuilt throws.
	 */
	public final void buildBluePrintProjectAsync(ThreadPool threads, AsyncBPUser user, SimpleLogger outputLogger, PrefsData glitterPrefs) {

		TaskInterface task = threads.doTask(new XRunnable() {

			@Override
			public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
				user.appendBuildMessage("About to generate Blueprint ");

				// Only RuntimeException is caught around the build; an AlgorithmHaltedException is
				// not caught here and propagates out of run.
				final BPMPUProject blueprint;
				try {
					blueprint = buildBluePrintProject(outputLogger, outputLogger, glitterPrefs, callback);
				} catch (RuntimeException e) {
					user.appendBuildMessage("General problems: " + e);
					user.buildFailed();
					return;
				}
				user.appendBuildMessage("Blueprint built");

				// A user that throws while receiving the result still gets buildFailed, even
				// though "Blueprint built" was already appended.
				try {
					user.appendBuildMessage("Finished generate Blueprint ");
					user.blueprintBuilt(blueprint);
				} catch (Exception e) {
					user.appendBuildMessage("General problems: " + e);
					user.buildFailed();

				}

			}
		});

		// The hook is registered after the task has been handed to the pool, and appends one more
		// message when the task interface reports it finished.
		task.setFinished(() -> user.appendBuildMessage("Blueprint generate done via task interface"));
	}

	@SuppressWarnings("unused")
	public BPMPUProject buildBluePrintProject(SimpleLogger errorLogger, SimpleLogger debugLogger, PrefsData glitterPrefs, AlgorithmCallback callback) throws AlgorithmHaltedException {

		// errorLogger feeds the error tracker inside projectData, and debugLogger feeds the
		// runtime environment; the async path passes the same logger for both.
		SimpleLoggerBasedErrorTracker errorTracker = new SimpleLoggerBasedErrorTracker(errorLogger);

		GProjectRuntimeEnvironment projectEnvironment = new GProjectRuntimeEnvironment(numberOfObjects_, debugLogger);

		ExecuteBlueprintProjectData projectData = new ExecuteBlueprintProjectData(numberOfMessages_, errorTracker);

		// A new, stateless specifics object is created for each build.
		ExecuteBlueprintAVRProjectSpecificData c64Specifics = new ExecuteBlueprintAVRProjectSpecificData();

		BPMPUStage stageFinal = builtStage_.createToBPExport(projectEnvironment, projectData, c64Specifics, callback);

		// Messages and marks are read from projectData only after the stage export returns, so
		// anything the export adds is included; the base-frame runtime is requested with bounds 1
		// and 1000.
		return new BPMPUProject(numberOfObjects_, projectData.getBuiltMessages(), stageFinal, projectData.getBuiltMarks(), glitterPrefs.getMaxTurboBlockCyclesValue(), glitterPrefs.getMaxBaseFrameRuntimeInMillisBounded(1, 1000));

	}

	public GInterestsBuild getInterestsBuild() {

		return interestsBuild_;
	}

}
