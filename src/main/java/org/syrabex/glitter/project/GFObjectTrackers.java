/*
 * Assigns stable sequential indices to sprite and costume data objects during compilation. Each
 * kind has its own map and counter, so sprite and costume indices both start at 0 independently.
 * The first lookup of an object stores a new index; later lookups return that same index object.
 */
package org.syrabex.glitter.project;

import java.util.HashMap;

import org.syrabex.glitter.project.support.PGCostumeInfoIndex;
import org.syrabex.glitter.project.support.PGSpriteIndex;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;

public class GFObjectTrackers
{
  /**
   * Keys use PGSpriteData's equals and hashCode, so equal data objects share one index.
   */
  private final HashMap<PGSpriteData, PGSpriteIndex> spriteLookup_;
  private int spriteIndexCounter_;
  private final HashMap<PGCostumeInfoData, PGCostumeInfoIndex> costumeLookup_;
  private int costumeIndexCounter_;
  
  public GFObjectTrackers()
  {
    spriteIndexCounter_ = 0;
    spriteLookup_ = new HashMap<>();
    costumeIndexCounter_ = 0;
    costumeLookup_ = new HashMap<>();
  }
  
  /**
   * A null sprite gets a new PGSpriteIndex(-1) on every call and is never stored, so it doesn't
   * use up a counter value. Example: sprites A, B, A give 0, 1, and then the stored 0 object.
   */
  public PGSpriteIndex getSpriteIndex(PGSpriteData pgData)
  {
    if(pgData == null)
      return new PGSpriteIndex(-1);
    PGSpriteIndex current = spriteLookup_.get(pgData);
    if(current != null)
      return current;
    current = new PGSpriteIndex(spriteIndexCounter_);
    spriteIndexCounter_++;
    spriteLookup_.put(pgData, current);
    return current;
  }
  
  /**
   * Same scheme as getSpriteIndex, using the costume map and counter; null gives a fresh -1 index.
   */
  public PGCostumeInfoIndex getCosumeIndex(PGCostumeInfoData costumeData)
  {
    if(costumeData == null)
      return new PGCostumeInfoIndex(-1);
    PGCostumeInfoIndex current = costumeLookup_.get(costumeData);
    if(current != null)
      return current;
    current = new PGCostumeInfoIndex(costumeIndexCounter_);
    costumeIndexCounter_++;
    costumeLookup_.put(costumeData, current);
    return current;
  }
}
