/*
 * Callback with one method per object kind; the sprite and scene kinds also receive their index.
 */
package org.syrabex.glitter.general.index;

public interface GeneralObjectUser
{
    public void setIsStage();
    public void setIsC64Stage();
    public void setIsSprite(BaseSpriteIndexType spriteIndex);
    public void setIsSceneSprite(GlobalSceneSpriteIndex sceneSpriteIndex);
    public void setIsSceneStage(SceneIndex sceneIndex);
}
