/*
 * Creates a SpriteUseAccess through its single method, createNewAccess.
 */
package org.syrabex.glitter.sceneaccess;

public interface SpriteUseFactory
{
    public SpriteUseAccess createNewAccess();
}
