/*
 * Builds a scene-start event type for a named scene. In resolutionPass it asks the project
 * environment, through a callback, which kind of project it is. A standard project resolves the
 * scene name to a SceneIndex, while C64 and MPU projects report the expression as invalid.
 * buildCompiledEventType then creates a GSceneStartEventType from that index and the name; nothing
 * is registered in the build environment.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.compiled.GEventTypeI;
import org.syrabex.glitter.compiled.GSceneStartEventType;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.script.env.C64ProjectEnvironment;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.MPUProjectEnvironment;
import org.syrabex.glitter.script.env.SpecificProjectEnvironmentUserI;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public final class SceneStartEventHandler implements GSEventTypeBuilderI {
    private final String sceneName_;
    private final ErrorOutput sceneError_;
    /**
     * Set only when a standard project resolves the name; otherwise it stays null.
     */
    private SceneIndex sceneIndex_;

    public SceneStartEventHandler(final String sceneName, final ErrorOutput messageError) {
        sceneName_ = sceneName;
        sceneError_ = messageError;
    }

    @Override
    public void registerInterestPoints(final FileBuildEnvironmentI buildEnvironment) {
        // no need.
    }

    @Override
    public GEventTypeI buildCompiledEventType(final GSExecutionEnvironmentI environment) {
        return new GSceneStartEventType(sceneIndex_, sceneName_);
    }

    @Override
    public void resolutionPass(final CompileEnvironmentI baseEnvironment) {
        baseEnvironment.getProjectEnvironment().querySpecificEnvironment(new SpecificProjectEnvironmentUserI() {
            @Override
            public void setIsStandard(final StandardProjectEnvironment standard) {
                try {
                    sceneIndex_ = standard.getSceneIndex(sceneName_);
                }
                catch (final ParsingException e) {
                    // A lookup failure is reported at the scene error, leaving sceneIndex_ unset.
                    e.updateError(sceneError_);
                }
            }

            @Override
            public void setIsC64(final C64ProjectEnvironment c64Environment) {
                // Scene-start events are rejected for C64 projects here, and for MPU projects in
                // the next callback, without any scene lookup.
                GlitterCompileErrors.setInvalidExpressionForC64(sceneError_);
            }

            @Override
            public void setIsMPU(final MPUProjectEnvironment mpuProjectEnvironment) {
                GlitterCompileErrors.setInvalidExpressionForMPU(sceneError_);
            }
        });
    }

}
