/*
 * Wraps the array of sprite compiling files chosen for a build and gives indexed, read-only access
 * to it.
 */
package org.syrabex.glitter.project;

import org.syrabex.glitter.project.compiling.GSpriteCompilingFile;

public class GSpriteCompileBundle
{
  private final GSpriteCompilingFile[] usedSprites_;
  
  public GSpriteCompileBundle(GSpriteCompilingFile[] usedSprites)
  {
    usedSprites_ = usedSprites;
  }
  
  /**
   * Indexes the array directly, so an index outside 0..length-1 throws
   * ArrayIndexOutOfBoundsException.
   */
  public GSpriteCompilingFile getUsed(int index)
  {
    return usedSprites_[index];
  }
  
  public int getNumberOfUsedSprites()
  {
    return usedSprites_.length;
  }
}
