/*
 * Holds one MPU project: its access database, the project data record, a single stage, and
 * counters that track changes and saves. The database is created with an UpdateTracker whose
 * change notifications increment globalUpdateIndex_. buildSaveDataNewThread captures that index
 * and the database's update index in an MPUProjectSaver and runs it on a ThreadPool. The saver,
 * under the database lock, zips the stage files plus a project.json entry, hands the bytes to the
 * target and reports back through saveCompleted. doCompilationQuiet runs the stage compile passes
 * against a fresh MPU environment, skipping later passes once the error tracker reports an error.
 * importFromSaveData loads a saved bucket into the project data.
 */
package org.syrabex.glitter.mpuproject;

import java.io.IOException;

import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.glitter.actions.GlitterActionSetBuild;
import org.syrabex.glitter.general.index.GlobalObjectIDIndex;
import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.global.SearchResult;
import org.syrabex.glitter.gui.compile.GInterestsBuild;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.io.FileBucket;
import org.syrabex.glitter.mpu.compiled.GMPUBuild;
import org.syrabex.glitter.mpu.compiled.GMPUStageBuild;
import org.syrabex.glitter.mpu.project.compiling.GMPUStageCompilingFile;
import org.syrabex.glitter.project.SaveDataTargetI;
import org.syrabex.glitter.project.compiling.CompilingWorkspaces;
import org.syrabex.glitter.project.importz.ImportProcessor;
import org.syrabex.glitter.script.InterestPointTracker;
import org.syrabex.glitter.script.env.GeneralProjectEnvironment;
import org.syrabex.glitter.script.env.MPUProjectEnvironment;
import org.syrabex.glitter.trigger.CompiledActionBlock;
import org.syrabex.glitter.walnut.json.project.base.GFExportJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFProjectBlockJSONBlock;
import org.syrabex.glitter.walnut.json.project.support.GFProjectInfoBuilderBase;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.project.base.MPUProjectAccessDatabase;
import org.syrabex.glitter.walnut.project.base.MPUProjectData;
import org.syrabex.glitter.walnut.project.base.PGExportData;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.solar.thread.XRunnable;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import java.io.OutputStreamWriter;

import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

public class MPUGlitterProjectBundle {
    /**
     * Read by setupForNew for the default project name.
     */
    private static int projectCounter = 1;
    /**
     * Each bundle gets its own session UID, generated from a fixed prefix.
     */
    private final String projectSessionUID_;
    private final MPUProjectData projectData_;
    private final MPUProjectAccessDatabase projectDatabase_;
    private final UpdateTracker walnutUpdateTracker_;
    /**
     * Incremented once per change notification from the database. It is compared with the value
     * captured when a save starts.
     */
    private int globalUpdateIndex_ = 0;
    private String lastLocation_ = "finish me";
    /**
     * Set only by saveCompleted, to the global index captured at the start of a save that saw no
     * later change.
     */
    private int lastSaveUpdateIndex_;
    private boolean trackUpdates_;
    /**
     * Allocation starts at ZERO, so the first ID handed out is ZERO.
     */
    private GlobalObjectIDIndex nextGlobalObjectID_ = GlobalObjectIDIndex.ZERO;
    private final MPUGlitterStage stage_;

    public MPUGlitterProjectBundle(PrefsData prefs, ApplicationHub app) {
        projectSessionUID_ = SUtils.createUID("XMPUPROJECTX");
        // The tracker must exist before the database, because the database constructor receives
        // it.
        walnutUpdateTracker_ = new UpdateTracker() {
            @Override
            public void notifyOfChange() {
                nudgeGlobalUpdateIndex();
            }

            @Override
            public void disengage() {
            }
        };
        projectDatabase_ = new MPUProjectAccessDatabase(SimpleASNLikeWriter
                .INSTANCE, walnutUpdateTracker_);
        projectData_ = projectDatabase_.getMPUProject();
        projectData_.setGlitterHandlerPeer(this);
        // projectCount is static and post-incremented, so the first bundle is named "New MPU
        // Project 1", the next "New MPU Project 2", and so on.
        projectData_.setProjectNameValue("New MPU Project " + projectCount++)
                .commit();
        // The stage is created after the project data, because the stage is given that data along
        // with its initial source text.
        stage_ = new MPUGlitterStage("//New stage\n", projectData_);
    }

    /**
     * Overwrites the name and two further values on the project data, then commits them.
     */
    public void setupForNew() {
        projectData_.setAllValues("New MPU " + projectCounter, "Unknown",
                "").commit();
    }

    /**
     * Called by the update tracker on each change notification from the database.
     */
    public void nudgeGlobalUpdateIndex() {
        globalUpdateIndex_++;
    }

    /**
     * Returns the current ID and advances the stored one. For example, the first call returns ZERO
     * and leaves ZERO.createNext() for the next call.
     */
    public GlobalObjectIDIndex allocatNextGlobalObjectID() {
        GlobalObjectIDIndex
                result = nextGlobalObjectID_;
        nextGlobalObjectID_ = nextGlobalObjectID_.createNext();
        return result;
    }

    public MPUProjectData getBaseData() {
        return projectData_;
    }

    public void getFindInProject(String searchString, boolean ignoreCase,
                                 SimpleVector<SearchResult> resultStore) {
        Thread.dumpStack();
    }


    /**
     * Captures the database update index and globalUpdateIndex_ at call time. The saver writes
     * that version, and saveCompleted can later tell whether edits happened during the save.
     * Returns the task handle from the pool.
     */
    public synchronized TaskInterface buildSaveDataNewThread(SaveDataTargetI
                                                                     target, ThreadPool threads) {
        int updateIndex = projectDatabase_.getCurrentUpdateIndex();
        XRunnable r = new MPUProjectSaver(stage_, updateIndex,
                projectDatabase_, target, globalUpdateIndex_, lastLocation_,
                this);
        return threads.doTask(r);
    }

    /**
     * Called from the saver's thread. Example: a save starts at global index 5. If two edits bump
     * the index to 7 before completion, 7 > 5 and lastSaveUpdateIndex_ is left unchanged.
     * Otherwise it becomes 5.
     */
    private final void saveCompleted(int saveGlobalUpdateIndex) {
        if (globalUpdateIndex_ > saveGlobalUpdateIndex) {
            // the project changed while the save was running
            Thread.dumpStack();
            Debug.finishMeMarker();
        } else {
            lastSaveUpdateIndex_ = saveGlobalUpdateIndex;
        }
    }

    final static class MPUProjectSaver implements XRunnable {
        private final MPUGlitterStage stage_;
        private final SaveDataTargetI target_;
        private final int projectUpdateIndex_;
        private final MPUProjectAccessDatabase projectDatabase_;
        private final String lastLocation_;
        private final MPUGlitterProjectBundle parent_;
        /**
         * The bundle's global update index at the moment the save was requested.
         */
        private final int saveStartGPUpdateIndex_;

        public MPUProjectSaver(MPUGlitterStage stage,
                               int projectUpdateIndex,
                               MPUProjectAccessDatabase projectDatabase,
                               SaveDataTargetI target,
                               int globalUpdateIndexAtSave,
                               String lastLocation,
                               MPUGlitterProjectBundle parent) {
            lastLocation_ = lastLocation;
            stage_ = stage;
            projectUpdateIndex_ = projectUpdateIndex;
            projectDatabase_ = projectDatabase;
            target_ = target;
            saveStartGPUpdateIndex_ = globalUpdateIndexAtSave;
            parent_ = parent;
        }

        /**
         * Reads project data through the database, not the bundle's field. run calls this under
         * the database lock, so the values read here belong to the requested update.
         */
        private final void doSave(AlgorithmCallback callback) throws
                AlgorithmHaltedException {
            MPUProjectData projectData = projectDatabase_.getMPUProject();
            FileBucket
                    bucket = new FileBucket();
            Thread.dumpStack();
            final GFProjectInfoBuilderBase builderBase = new
                    GFProjectInfoBuilderBase() {
                    };
            String lastLocationValue = lastLocation_;
            Debug.println(new Object[]{"^^^^^^^^^^saving last location:",
                lastLocationValue});
            // A blank or whitespace-only location is saved as "layout".
            if (lastLocationValue.trim().length() == 0) {
                lastLocationValue = "layout";
            }
            final GFProjectBlockJSONBlock projectBlock = new
                    GFProjectBlockJSONBlock(
                    builderBase,
                    "alpha",
                    true,
                    true,
                    true,
                    null,
                    projectData.getProjectNameValue(),
                    projectData.getProjectAuthorValue(),
                    null,
                    lastLocationValue,
                    "MPU");
            // Each export is copied into its own JSON block and attached to the project block.
            PGExportData[] exports = projectData.getExports(false);
            for (PGExportData export : exports) {
                GFExportJSONBlock saveExport = new GFExportJSONBlock(
                        builderBase,
                        export.getNameValue(),
                        export.getTypeValue());
                GlitterUtils.transferExportInfoForSave(export, saveExport,
                        builderBase);
                projectBlock.addExportsValue(saveExport);
            }
            // On stage failure the target is told and no zip is built. saveCompleted is not
            // called, so the project is not recorded as saved.
            boolean stageOkay = stage_.addToSaveFile(bucket);
            if (!stageOkay) {
                target_.buildFailed("Stage build error");
                return;
            }
            Debug.println("STAGE built");
            byte[] result = null;
            try {
                // The zip holds the bucket's files plus a project.json entry written through a
                // pretty printer. The writer is flushed but not closed: flushing pushes its
                // buffered bytes into the entry, and closing it would also close the zip stream.
                result = bucket.buildZipFile(new FileBucket
                        .AdditionalFileSource() {
                    @Override
                    public void addToZipStream(ZipOutputStream zos) throws
                            IOException {
                        ZipEntry
                                zipEntry = new ZipEntry("project.json");
                        zos.putNextEntry(zipEntry);
                        OutputStreamWriter os = new OutputStreamWriter(zos);
                        projectBlock.outputJSON(new
                                WriterBasedPrettyPrinter(os));
                        os.flush();
                    }
                });
                Debug.println(new Object[]{"About to give to target:",
                    target_.getClass()});
                // Runs only when the zip was built and the target has written the bytes; an
                // IOException skips it.
                if (target_.fileBuilt(result)) {
                    parent_.saveCompleted(saveStartGPUpdateIndex_);
                }
                Debug.println("BUILD SUPPLIED");
            } catch (IOException e) {
                // An IOException from zip building or from the target skips saveCompleted.
                target_.buildFailed("Problem building zip file:" + e);
            }
            Thread.dumpStack();
        }

        @Override
        public void run(AlgorithmCallback callback) throws
                AlgorithmHaltedException {
            // The method reference matches the callback-taking action the database expects. The
            // database runs doSave under its lock for the update index captured when the saver was
            // created.
            projectDatabase_.doActionOnRequiredUpdateWithLock(this::doSave,
                    projectUpdateIndex_,
                    callback);
        }

    }

    public boolean isSaved() {
        return false;

    }

    public String getLastLocationValue() {
        return lastLocation_;
    }

    /**
     * Later saves use this value, because buildSaveDataNewThread copies it into each saver.
     */
    public void setLastLocationValue(String location) {
        lastLocation_ = location;
    }

    public MPUGlitterStage getPrimaryStage() {
        return stage_;
    }

    /**
     * Update tracking is cleared before loading. processData must run before the last location and
     * contents are read from the processor, then the contents are added to the project data.
     */
    public void importFromSaveData(FileBucket bucket,
                                   GFProjectBlockJSONBlock projectBlock,
                                   SimpleLogger logger) {
        trackUpdates_ = false;
        ImportProcessor ip = new ImportProcessor(bucket, projectBlock);
        bucket.processData(ip);
        lastLocation_ = ip.getLastLocationValue();
        ip.addToProject(projectData_);
    }

    /**
     * Synchronized on the bundle, like buildSaveDataNewThread. lastBuildMaybeNull_ is cleared
     * first, so a failed compile leaves it null.
     */
    public synchronized GMPUBuild doCompilationQuiet(ErrorTracker
                                                             errorTracker,
                                                     AlgorithmCallback
                                                             callback) throws
            AlgorithmHaltedException {
        Thread.dumpStack();
        lastBuildMaybeNull_ = null;
        final GInterestsBuild interestsBuild = new GInterestsBuild();
        InterestPointTracker interestTracker = interestsBuild
                .createTrackerAccess();
        CompilingWorkspaces workspaces = new CompilingWorkspaces();
        MPUProjectData pd = projectData_;
        GlitterActionSetBuild actions = new GlitterActionSetBuild(new
                CompiledActionBlock[0]);
        // The caller's error tracker is wrapped in the global environment, so every pass below
        // reports into the tracker this method checks.
        MPUProjectEnvironment
                specificEnvironment = new MPUProjectEnvironment(new
                GlobalEnvironment(errorTracker));
        GeneralProjectEnvironment
                overallEnvironment = specificEnvironment
                .getGeneralEnvironment();
        GJavaLexParser tokenParser = new GJavaLexParser();
        // The first pass. The resolution and build passes run only if it records no error.
        GMPUStageCompilingFile stageCompiling = getPrimaryStage()
                .requestBuildCompiling(tokenParser, specificEnvironment);
        if (!errorTracker.isHadError()) {
            stageCompiling.resolutionPass(specificEnvironment);
        }
        if (!errorTracker.isHadError()) {
            Debug.println("Finished resolution pass");
        }
        // The interest tracker is set up with message names and counts from the environment even
        // when an earlier pass has failed.
        String[] orderedMessageNames = overallEnvironment.getOrderedMessageNames();
        Debug.println(new Object[]{"Ordered messages:", orderedMessageNames});
        interestTracker.setupBeforeBuild(orderedMessageNames, overallEnvironment
                .getObjectCount(), 0, overallEnvironment
                .getTotalNumberOfUniqueVariables(), overallEnvironment
                .getTotalNumberOfUniqueFunctions());
        Debug.println("DONE SETUP BEFORE BUILD FOR INTEREST TRACKER");
        GMPUStageBuild builtStage = null;
        /**
         * First pass for compile
         */
        if (!errorTracker.isHadError()) {
            // The build pass needs the interest tracker set up just above.
            builtStage = stageCompiling.buildMPUStage(interestTracker);
        }
        // Any recorded error gives null. On success the same GMPUBuild is both stored and
        // returned.
        if (errorTracker.isHadError()) {
            return null;

        } else {
            return lastBuildMaybeNull_ = new GMPUBuild(
                    overallEnvironment.getObjectCount(),
                    overallEnvironment.getNumberOfMessages(),
                    builtStage,
                    interestsBuild);
        }

    }

    /**
     * Null until a compile succeeds, and reset to null at the start of each compile.
     */
    private GMPUBuild lastBuildMaybeNull_;
    /**
     * Used only by the constructor, to number default project names.
     */
    private static int projectCount = 1;
}
