/*
 * Receives the JSON members for one PGSimpleIntDataData and routes the name and value members to
 * its setters, which fire change events. isNameTagged and isValueTagged decide the routing and
 * return false for every name, so as shown no member changes the target, and nested arrays and
 * objects are refused by returning null.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class PGSimpleIntDataJSONHandler
  implements JSONStyleObject
  {
  private final PGSimpleIntDataData target_;
  
  
  public PGSimpleIntDataJSONHandler(PGSimpleIntDataData target)
    {
    target_ = target;
    }
  
  
  public final void addIntMember(
    String name,
    long value)
    {
    if(isNameTagged(name))
      {
      // A non-string JSON value for the name is stored in its text form.
      target_.setNameValue(String.valueOf(value));
      return;
      }
   if(isValueTagged(name))
     {
     // The long is narrowed with JSONUtil.toInt before it is set.
     target_.setValueValue(JSONUtil.toInt(value));
     return;
     }
    }
  
  
  public final void addRealMember(
    String name,
    double value)
    {
   if(isNameTagged(name))
      {
      target_.setNameValue(String.valueOf(value));
      return;
      }
   // Real, string and boolean values for the value member are accepted and ignored.
   if(isValueTagged(name))
     {
     return;
     }
    }
  
  
  public final void addStringMember(
    String name,
    String value)
    {
   if(isNameTagged(name))
     {
     target_.setNameValue(value);
     return;
     }
   if(isValueTagged(name))
     {
     return;
     }
    }
  
  
  public final void addBooleanMember(
    String name,
    boolean value)
    {
   if(isNameTagged(name))
      {
      target_.setNameValue(String.valueOf(value));
      return;
      }
   if(isValueTagged(name))
     {
     return;
     }
    }
  
  
  public final void addNullMember(String name)
    {
   // A JSON null clears the name to null or resets the value to 0.
   if(isNameTagged(name))
      {
      target_.setNameValue(null);
      return;
      }
   if(isValueTagged(name))
     {
     target_.setValueValue(0);
     return;
     }
    }
  
  
  public final JSONStyleArray addArrayMemberQuiet(
    String name,
    int elementCount)
    {
    return null;
    }
  
  
  public final JSONStyleObject addObjectMemberQuiet(String name)
    {
    return null;
    }


  private final boolean isNameTagged(String name)
    {
    return false;
    }
  
  
  private final boolean isValueTagged(String name)
    {
    return false;
    }  
  }
