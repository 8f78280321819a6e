/*
 * Turns a compiled C64 program into a blueprint project, either in the calling thread or as a task
 * on a thread pool. buildBluePrintProject creates a fresh project runtime environment, message
 * data and error tracker on each call. It lets the stage build export itself into them, then wraps
 * the stage, the built messages and marks, and two preference limits into a BPC64Project. The
 * async variant runs that same method inside a task and reports progress, success or failure
 * through the AsyncBPUser callbacks.
 */
package org.syrabex.glitter.c64.compiled;

import org.syrabex.glitter.blueprint.BPC64Project;
import org.syrabex.glitter.blueprint.c64.BPC64Stage;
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

public class GC64Build {

    private final GC64StageBuild builtStage_;
    private final int numberOfMessages_;
    private final int numberOfObjects_;
    private final GInterestsBuild interestsBuild_;

    public GC64Build(int numberOfObjects,int numberOfMessages,GC64StageBuild builtStage,GInterestsBuild interestsBuild) {
        numberOfObjects_ = numberOfObjects;
        numberOfMessages_ = numberOfMessages;
        builtStage_ = builtStage;
        interestsBuild_ = interestsBuild;
    }
    /**
     * Receives progress text and the outcome of an asynchronous build; buildFailed can follow
     * blueprintBuilt when blueprintBuilt itself throws.
     */
    public interface AsyncBPUser {

        void buildFailed();

        void appendBuildMessage(String msg);

        void blueprintBuilt(BPC64Project blueprint);


    }
    /**
     * Returns as soon as the task is submitted. buildFailed is called when buildBluePrintProject
     * or blueprintBuilt throws.
     */
    final public void buildBluePrintProjectAsync(ThreadPool threads, final AsyncBPUser user, final SimpleLogger outputLogger , final PrefsData glitterPrefs) {

        final TaskInterface task = threads.doTask(new XRunnable() {
            @Override
            public void run(AlgorithmCallback callback) throws AlgorithmHaltedException {
                user.appendBuildMessage("About to generate Blueprint ");

                final BPC64Project blueprint;
                try {
                    // One logger serves as both error and debug output. Only RuntimeException is
                    // caught, so an AlgorithmHaltedException leaves run without calling
                    // buildFailed or blueprintBuilt.
                    blueprint = buildBluePrintProject(outputLogger,outputLogger,glitterPrefs,callback);
                } catch (RuntimeException e) {
                    user.appendBuildMessage("General problems: "+e);
                    user.buildFailed();
                    return;
                }
                user.appendBuildMessage("Blueprint built");
                // A separate try, so an exception of any kind thrown inside the user's
                // blueprintBuilt is also reported as a build failure.
                try {
                    user.appendBuildMessage("Finished generate Blueprint ");
                    user.blueprintBuilt(blueprint);
                } catch (Exception e) {
                    user.appendBuildMessage("General problems: "+e);
                    user.buildFailed();
                }
            }

         });
        // Adds a closing progress message for when the task interface reports the task finished.
        task.setFinished(()-> {
            user.appendBuildMessage("Blueprint generate done via task interface");
        });
    }
    public BPC64Project buildBluePrintProject(final SimpleLogger errorLogger,final SimpleLogger debugLogger , final PrefsData glitterPrefs , final AlgorithmCallback callback) throws AlgorithmHaltedException {
        // Tracker, environment and project data are all new per call, so repeated builds from the
        // same object share no message or mark state.
        final SimpleLoggerBasedErrorTracker errorTracker = new SimpleLoggerBasedErrorTracker(errorLogger);
        final GProjectRuntimeEnvironment projectEnvironment = new GProjectRuntimeEnvironment(numberOfObjects_ , debugLogger);
        final ExecuteBlueprintProjectData projectData = new ExecuteBlueprintProjectData(numberOfMessages_ , errorTracker);
        final ExecuteBlueprintC64ProjectSpecificData c64Specifics = new ExecuteBlueprintC64ProjectSpecificData();

        // Must run before the project is formed: the stage export can register messages and
        // tracking marks in projectData, which getBuiltMessages and getBuiltMarks then read.
        final BPC64Stage stageFinal = builtStage_.createToBPExport(projectEnvironment,projectData,c64Specifics,callback);

        String swfVersionValue = "1.0";
        boolean videoOnValue = false;
        String projectIDValue = "00100";
        String flashVersionValue = "0.1";
        boolean hasCloudDataValue = false;
        String userAgentValue = "Glitter1.0";
        // The frame runtime limit is requested bounded to the range 1 to 1000 milliseconds.
        return new BPC64Project(numberOfObjects_,projectData.getBuiltMessages(),stageFinal,projectData.getBuiltMarks() ,
                glitterPrefs.getMaxTurboBlockCyclesValue(), glitterPrefs.getMaxBaseFrameRuntimeInMillisBounded(1, 1000));
    }
    public GInterestsBuild getInterestsBuild() {
        return interestsBuild_;
    }

}
