package org.syrabex.glitter.gui.compile;

/**
 * Interface between the compile pane and the Glitter Pane Runner.
 */
public interface RunnerPanelI {
    void clearCurrentFX();
    void requestFocusFX();
    void doGreenFlagFX();
    void doPausePlayFX();
    void showDebugFX();
    /**
     * Called on the FX thread, like the other methods here.
     */
    boolean isPausedFX();
    void doStopFX();
}
