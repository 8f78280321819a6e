/*
 * Builds the compiled event type for a loudness threshold trigger from the stored integer.
 * Registering interest points and the resolution pass are both empty here, so the handler's only
 * effect is creating a new GLoudnessGreaterThanEventType on each buildCompiledEventType call,
 * ignoring the environment.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GEventTypeI;
import org.syrabex.glitter.compiled.GLoudnessGreaterThanEventType;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.language.ErrorOutput;

public final class LoudnessGreaterThanEventHandler
implements GSEventTypeBuilderI {

    private final int loudness_;
    private final ErrorOutput keyError_;

    public LoudnessGreaterThanEventHandler(int loudness, ErrorOutput keyError) {
        this.loudness_ = loudness;
        this.keyError_ = keyError;
    }

    @Override
    public void registerInterestPoints(FileBuildEnvironmentI environment) {
    }

    @Override
    public GEventTypeI buildCompiledEventType(GSExecutionEnvironmentI environment) {
        return new GLoudnessGreaterThanEventType(this.loudness_);
    }

    @Override
    public void resolutionPass(CompileEnvironmentI baseEnvironment) {
    }

}
