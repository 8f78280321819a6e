/*
 * Declares setters for recording whether the owner is a stage or a sprite.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;

@Deprecated
public interface ContainerTypeUser
{
	void setIsStageX();

	void setIsSpriteX(BaseSpriteIndexType spriteIndex);
}
