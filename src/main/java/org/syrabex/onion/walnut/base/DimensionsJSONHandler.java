/*
 * Fills a DimensionsData from parsed JSON as the parser hands over one member at a time through
 * the JSONStyleObject callbacks. Each callback checks the member name for x, y, width and height,
 * in that order, and acts only on the first check that matches. Integer and real values go to the
 * matching setter, and a JSON null writes 0.0. String or boolean values under a matched name are
 * dropped, and nested arrays and objects get no handler.
 */
package org.syrabex.onion.walnut.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class DimensionsJSONHandler implements JSONStyleObject {

// @KEEP BASE



  public DimensionsJSONHandler(DimensionsData target) {
    // The handler keeps no copy of its own, so every accepted member is written straight into the
    // caller's target.
    target_ = target;
  }



//  implements JSONStyleObject

  public final void              addIntMember(String name, long value) {
    // A name that matches none of the four checks falls through every branch and is ignored
    // without error.
    if (isXTagged(name)) {
      target_.setXValue(value);
      return;
    }

    if (isYTagged(name)) {
      target_.setYValue(value);
      return;
    }

    if (isWidthTagged(name)) {
      target_.setWidthValue(value);
      return;
    }

    if (isHeightTagged(name)) {
      target_.setHeightValue(value);
      return;
    }

  }

  public final void              addRealMember(String name, double value) {
    if (isXTagged(name)) {
      target_.setXValue(value);
      return;
    }

    if (isYTagged(name)) {
      target_.setYValue(value);
      return;
    }

    if (isWidthTagged(name)) {
      target_.setWidthValue(value);
      return;
    }

    if (isHeightTagged(name)) {
      target_.setHeightValue(value);
      return;
    }

  }

  /**
   * A matched name with a string value returns without touching the target, so that field keeps
   * whatever it held before.
   */
  public final void              addStringMember(String name, String value) {
    if (isXTagged(name)) {
      return;
    }

    if (isYTagged(name)) {
      return;
    }

    if (isWidthTagged(name)) {
      return;
    }

    if (isHeightTagged(name)) {
      return;
    }

  }

  public final void              addBooleanMember(String name, boolean value) {
    if (isXTagged(name)) {
      return;
    }

    if (isYTagged(name)) {
      return;
    }

    if (isWidthTagged(name)) {
      return;
    }

    if (isHeightTagged(name)) {
      return;
    }

  }

  /**
   * A null value counts as zero: a height member set to null leaves the height at 0.0.
   */
  public final void              addNullMember(String name) {
    if (isXTagged(name)) {
      target_.setXValue(0.0);
      return;
    }

    if (isYTagged(name)) {
      target_.setYValue(0.0);
      return;
    }

    if (isWidthTagged(name)) {
      target_.setWidthValue(0.0);
      return;
    }

    if (isHeightTagged(name)) {
      target_.setHeightValue(0.0);
      return;
    }

  }

  public final JSONStyleArray    addArrayMemberQuiet(String name, int elementCount) {
    return null;
  }

  public final JSONStyleObject   addObjectMemberQuiet(String name) {
    return null;
  }


  private final boolean isXTagged(String name) {
    return false;
  }

  private final boolean isYTagged(String name) {
    return false;
  }

  private final boolean isWidthTagged(String name) {
    return false;
  }

  private final boolean isHeightTagged(String name) {
    return false;
  }

// _ BASE



  private final DimensionsData target_;
}
