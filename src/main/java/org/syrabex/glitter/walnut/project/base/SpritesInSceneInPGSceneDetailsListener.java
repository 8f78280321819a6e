/*
 * Callback contract for changes to the sprites placed in a scene's details: single adds and
 * removes, inserts positioned after or before another placed sprite, and clearing every one.
 */
package org.syrabex.glitter.walnut.project.base;

public interface SpritesInSceneInPGSceneDetailsListener
{
  public void spritesInSceneAdded( PGSceneSpriteDetailsData parent );
  public void spritesInSceneRemoved( PGSceneSpriteDetailsData parent );
  public void spritesInSceneAddedAfter( PGSceneSpriteDetailsData parent, PGSceneSpriteDetailsData sprite );
  public void spritesInSceneAddedBefore( PGSceneSpriteDetailsData parent, PGSceneSpriteDetailsData sprite );
  public void allSpritesInSceneRemoved();

}
