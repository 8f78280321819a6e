/*
 * Holds the RunnerStage it was given; requestStopExecution has no body.
 */
package org.syrabex.glitter.gui.panels;

import org.syrabex.glitter.internalrunner.RunnerStage;

public class InternalRunnerPanel {
    private RunnerStage stage_;

    public InternalRunnerPanel(RunnerStage stage) {
        stage_ = stage;
    }

    public void requestStopExecution() {
    }
}
