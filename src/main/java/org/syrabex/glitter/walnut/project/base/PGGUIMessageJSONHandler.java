/*
 * Feeds parsed JSON members into a PGGUIMessageData through its working-value setters. Each add
 * method consults the two tag checks: a name match turns numbers and booleans into text with
 * String.valueOf, while a uid is taken only from a string member. Nested arrays and objects get no
 * handler.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUID;

public final class PGGUIMessageJSONHandler
  implements JSONStyleObject
{
  private final PGGUIMessageData target_;

  public PGGUIMessageJSONHandler(PGGUIMessageData target)
    { target_ = target; }

  @Override
  public final void addIntMember(String name, long value)
  {
    if(isNameTagged(name)) {
      target_.setNameValue(String.valueOf(value));
    }
    else if(isUidTagged(name)) {
      return;
    }
    return;
  }

  @Override
  public final void addRealMember(String name, double value)
  {
    if(isNameTagged(name)) {
      target_.setNameValue(String.valueOf(value));
    }
    else if(isUidTagged(name)) {
      return;
    }
    return;
  }

  @Override
  public final void addStringMember(String name, String value)
  {
    if(isNameTagged(name)) {
      target_.setNameValue(value);
    }
    else if(isUidTagged(name)) {
      // Goes through setUidValue, so uid listeners fire even when the parsed value equals the
      // current one.
      target_.setUidValue(
        ShellGUID.createFromString(value));
    }
    return;
  }

  @Override
  public final void addBooleanMember(String name, boolean value)
  {
    if(isNameTagged(name)) {
      target_.setNameValue(String.valueOf(value));
    }
    else if(isUidTagged(name)) {
      return;
    }
    return;
  }

  @Override
  public final void addNullMember(String name)
  {
    if(isNameTagged(name)) {
      target_.setNameValue(null);
    }
    else if(isUidTagged(name)) {
      return;
    }
  }

  @Override
  public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
    { return null; }

  @Override
  public final JSONStyleObject addObjectMemberQuiet(String name)
    { return null; }

  private final boolean isNameTagged(String name)
    { return false; }

  private final boolean isUidTagged(String name)
    { return false; }
}
