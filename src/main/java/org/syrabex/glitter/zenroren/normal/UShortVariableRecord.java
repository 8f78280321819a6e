/*
 * Wraps a three-field variable object, storing its name in field 0 and an int initial value in
 * field 1. GetUShortVarClass links such records into expressions or builds them in place.
 */
package org.syrabex.glitter.zenroren.normal;

import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;

public final class UShortVariableRecord {
  private final GRuntimeObject value_;
  
  public UShortVariableRecord(GRuntimeValue target) {
    value_ = new GRuntimeObject(3, "UShortVariable");
    target.setAsRuntimeObjectNoNotify(value_, true, null);
  }
  
  public UShortVariableRecord(GRuntimeValue target, String nameValue, int initialValueValue) {
    // objectValue and value_ refer to the same new object; the result equals the one-argument
    // constructor followed by setAllAttributes.
    GRuntimeObject objectValue = value_ = new GRuntimeObject(3, "UShortVariable");
    target.setAsRuntimeObjectNoNotify(value_, true, null);
    objectValue.getField(0).setAsStringNoNotify(nameValue);
    objectValue.getField(1).setAsIntNoNotify(initialValueValue);
  }
  
  public final GRuntimeObject getBaseValueX() {
    return value_;
  }
  
  /**
   * Returns this for chaining. No method in this class writes field 2.
   */
  public final UShortVariableRecord setAllAttributes(String nameValue, int initialValueValue) {
    value_.getField(0).setAsStringNoNotify(nameValue);
    value_.getField(1).setAsIntNoNotify(initialValueValue);
    return this;
  }
}
