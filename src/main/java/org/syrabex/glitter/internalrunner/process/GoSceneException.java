/*
 * Exception carrying the scene index a process requires, read back through getRequiredSceneIndex.
 */
package org.syrabex.glitter.internalrunner.process;

import org.syrabex.glitter.general.index.SceneIndex;

@Deprecated
public class GoSceneException extends ProcessException {
	private static final long serialVersionUID = -2157824184557635329L;
	private final SceneIndex requiredSceneIndex_;
	
	public GoSceneException(final SceneIndex requiredSceneIndex) {
		this.requiredSceneIndex_ = requiredSceneIndex;
	}

	public SceneIndex getRequiredSceneIndex() {
		return requiredSceneIndex_;
	}
}
