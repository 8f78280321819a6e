/*
 * Callback that is handed a RunnerSprite clone once it is available.
 */
package org.syrabex.glitter.internalrunner;

public interface CloneUser
{
	public void cloneSpriteAvailable(RunnerSprite clone);
}
