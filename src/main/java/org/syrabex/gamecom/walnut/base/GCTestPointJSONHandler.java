/*
 * Adapts JSON member callbacks onto a GCTestPointData target, routing offset members to its X and
 * Y setters. Each add method checks the member name against the X test first and then the Y test.
 * Only integer and null members write to the target: integers are narrowed with JSONUtil.toInt,
 * and null members reset the offset to zero. Array and object members get no nested handler, since
 * both return null.
 */
package org.syrabex.gamecom.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class GCTestPointJSONHandler implements JSONStyleObject
{
  // public member functions

  public GCTestPointJSONHandler(GCTestPointData target) { target_ = target; }

  /**
   * The X test runs first, so a name that passes both tests sets only the X offset; the long is
   * narrowed to int before the setter sees it.
   */
  public final void addIntMember(String name, long v) {
    if (isOffsetXTagged(name)) target_.setOffsetXValue(JSONUtil.toInt(v));
    else if (isOffsetYTagged(name)) target_.setOffsetYValue(JSONUtil.toInt(v));
  }

  public final void addRealMember(String name, double v)
  {
    if (isOffsetXTagged(name)) ;
    else if (isOffsetYTagged(name)) ;
  }
  public final void addStringMember(String name, String v)
  {
    if (isOffsetXTagged(name)) ;
    else if (isOffsetYTagged(name)) ;
  }
  public final void addBooleanMember(String name, boolean v)
  {
    if (isOffsetXTagged(name)) ;
    else if (isOffsetYTagged(name)) ;
  }
  public final void addNullMember(String name)
  {
    // A JSON null is treated as an offset of zero rather than leaving the previous value in place.
    if (isOffsetXTagged(name)) target_.setOffsetXValue(0);
    else if (isOffsetYTagged(name)) target_.setOffsetYValue(0);
  }
  /**
   * Returning null gives the parser no handler for a nested array, whatever the name or expected
   * size.
   */
  public final JSONStyleArray addArrayMemberQuiet(String name, int expectedEntries)
  {
    return null;
  }
  public final JSONStyleObject addObjectMemberQuiet(String name)
  {
    
    return null;
  }

  // private member functions
  private final boolean isOffsetXTagged(String s) {
    // no tag is matched, so this never accepts a name
    return false;
  }

  private final boolean isOffsetYTagged(String s) {
    // no tag is matched, so this never accepts a name
    return false;
  }
  
  // private data
  private final GCTestPointData target_;

} // end class GCTestPointJSONHandler
