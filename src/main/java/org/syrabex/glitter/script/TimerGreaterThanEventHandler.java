/*
 * Builds a timer-greater-than event type from a fixed time value given at construction. It needs
 * neither interest-point registration nor name resolution, so both of those passes do nothing.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GEventTypeI;
import org.syrabex.glitter.compiled.GTimerGreaterThanEventType;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.language.ErrorOutput;

public final class TimerGreaterThanEventHandler implements GSEventTypeBuilderI {
    private final ErrorOutput keyError_;
    private final int time_;

    public TimerGreaterThanEventHandler(final int time, final ErrorOutput keyError) {
        time_ = time;
        keyError_ = keyError;
    }

    @Override
    public void registerInterestPoints(final FileBuildEnvironmentI environment) {
        // no need.
    }

    @Override
    public GEventTypeI buildCompiledEventType(final GSExecutionEnvironmentI environment) {
        // The time is passed through unchanged; no range check happens here.
        return new GTimerGreaterThanEventType(time_);
    }

    @Override
    public void resolutionPass(final CompileEnvironmentI baseEnvironment) {
        // no need.
    }
}
