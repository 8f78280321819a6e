/*
 * Adds two scene broadcasts to the immediate command target: one waits for a scene's setup to
 * complete, and one starts the scene.
 */
package org.syrabex.glitter.blueprint.simple;

import org.syrabex.glitter.blueprint.BPImmediateCommandSetTargetI;
import org.syrabex.glitter.general.index.SceneIndex;

public interface BPRootInitiateCommandTargetI extends BPImmediateCommandSetTargetI
{
    public void addBroadcastSceneSetupWaitComplete(SceneIndex index);
    public void addBroadcastSceneStart(SceneIndex index);
}
