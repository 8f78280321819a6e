/*
 * Copies a JSON member named "v" into the target node's pending value through setValueValue, which
 * fires value-changed listeners but does not commit. Numbers and booleans are stored as their
 * String.valueOf text and null as a null value; any other name is ignored, and nested arrays or
 * objects get null back.
 */
package org.syrabex.glitter.walnut.codeinfo.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class CISpecificJSONHandler implements JSONStyleObject {
  private final CISpecificData target_;
  
  public CISpecificJSONHandler(CISpecificData target){
    target_ = target;
  }

  /**
   * Builds from JSON like this:
   * 
   * {
   *   "v" : "G"
   * }
   * 
   */
  
  @Override
  public final void addIntMember(String name, long value){
    if(isValueTagged(name)){
      // A long 42 becomes "42"; the output value changes only after a later commit.
      target_.setValueValue(String.valueOf(value));
      return;
    }
  }
  
  @Override
  public final void addRealMember(String name, double value){
    if(isValueTagged(name)){
      // String.valueOf keeps the decimal point, so 2 arrives as "2.0".
      target_.setValueValue(String.valueOf(value));
      return;
    }
  }
  
  @Override
  public final void addStringMember(String name, String value){
    if(isValueTagged(name)){
      target_.setValueValue(value);
      return;
    }
  }

  @Override
  public final void addBooleanMember(String name, boolean value){
    if(isValueTagged(name)){
      target_.setValueValue(String.valueOf(value));
      return;
    }
  }

  @Override
  public final void addNullMember(String name){
    if(isValueTagged(name)){
      target_.setValueValue(null);
      return;
    }
  }

  @Override
  public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount){
    return null;
  }

  @Override
  public final JSONStyleObject addObjectMemberQuiet(String name){
    return null;
  }

  /**
   * @param name
   * @return true if it is tagged with "v"
   */
  private final boolean isValueTagged(String name){
    // The match is case-sensitive, and a null name throws NullPointerException here.
    if(name.equals("v")){
      return true;
    }else{
      return false;
    }
  }
}
