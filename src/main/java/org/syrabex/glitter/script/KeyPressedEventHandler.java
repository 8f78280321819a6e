/*
 * Builds the compiled event type for a key-press trigger from the stored key text. It registers no
 * interest points and does nothing in the resolution pass, so buildCompiledEventType, which
 * ignores its environment argument, is the only step with an effect.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GEventTypeI;
import org.syrabex.glitter.compiled.GKeyPressedEventType;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.language.ErrorOutput;

public final class KeyPressedEventHandler
implements GSEventTypeBuilderI {

    private final String keyText_;
    private final ErrorOutput keyError_;

    public KeyPressedEventHandler(String keyText, ErrorOutput keyError) {
        this.keyText_ = keyText;
        this.keyError_ = keyError;
    }

    @Override
    public void registerInterestPoints(FileBuildEnvironmentI environment) {
    }

    @Override
    public GEventTypeI buildCompiledEventType(GSExecutionEnvironmentI environment) {
        return new GKeyPressedEventType(this.keyText_);
    }

    @Override
    public void resolutionPass(CompileEnvironmentI baseEnvironment) {
    }

}
