/*
 * Callback contract for changes to a project's sprite list: adds, removes, inserts after or before
 * another sprite, and removal of all sprites.
 */
package org.syrabex.glitter.walnut.project.base;

public interface SpritesInAppProjectListener
{
  public void spritesAdded( PGSpriteData parent );
  public void spritesRemoved( PGSpriteData parent );
  public void spritesAddedAfter( PGSpriteData parent, PGSpriteData sprite );
  public void spritesAddedBefore( PGSpriteData parent, PGSpriteData sprite );
  public void allSpritesRemoved();

}
