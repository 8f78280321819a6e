package org.syrabex.glitter.gui.compile;

import onion.fx.FXElement;

import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.thread.ThreadPool;

/**
 * Interface between the compile pane and the handler for a particular project type.
 * The handler deals with the logic for handling things from the gui and putting things into the gui,
 * so the pane just passes on whatever it gets to the handler.
 */
public interface ProjectHandlerI {
    ExportPanelI createExportPanel(FXElement target, SimpleLogger logger,CompilePaneParentI parent);
    RunnerPanelI createRunnerPane(FXElement target, SimpleLogger logger,CompilePaneParentI parent); // aka Glitter Pane Runner
    void exportAllCurrentFX();
    void spawnCurrentFX();
    /**
     * Expected to return at once. The result reaches the compiler parent later, on the FX thread.
     */
    void startCompileFX(ThreadPool threads,CompilePaneParentI compiler);
    /**
     * Read when a compile finishes, to decide whether a blueprint is generated straight away.
     */
    boolean isAutoGenerateFX();
    void setIsAutoGenerateFX(boolean autoGenerate);
    boolean isAutoFlagFX();
    void setIsAutoFlagFX(boolean autoFlag);
    void buildClosedFX();
    void spawnInfoFX(final String info);
    /**
     * Does nothing until a compile has produced a build.
     */
    void generateCurrentFX(CompilePaneParentI parent);
}
