/*
 * Feeds the members of a JSON-style object into a PGUIDData by member name, routing uid numbers to
 * setUidValue and tag scalars of any type to setTagValue as text. Both name tests return false as
 * shown, so no member currently reaches the target. Nested arrays and objects are refused by
 * returning null.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

final public class PGUIDJSONHandler 
implements JSONStyleObject
   {
   private final PGUIDData target_;
   
   
   public PGUIDJSONHandler(PGUIDData target)
      {
      target_ = target;
      }


   final public JSONStyleArray addArrayMemberQuiet(String name, int apparentSize) 
      {
      return null;
      }


   final public void addBooleanMember(String name, boolean value) 
      {
      if (this.isUidTagged(name)) return;
      if (this.isTagTagged(name)) {this.target_.setTagValue(String.valueOf(value)); return;}
      }


   final public void addIntMember(String name, long value) 
      {
      // Changes only the staged value; it is written out only after the target commits.
      if (this.isUidTagged(name)) {this.target_.setUidValue(value); return;}
      if (this.isTagTagged(name)) {this.target_.setTagValue(String.valueOf(value)); return;}
      }


   final public void addNullMember(String name) 
      {
      // A JSON null sets the uid to 0 and the tag to null.
      if (this.isUidTagged(name)) {this.target_.setUidValue(0); return;}
      if (this.isTagTagged(name)) {this.target_.setTagValue(null); return;}
      }


   final public JSONStyleObject addObjectMemberQuiet(String name) 
      {
      return null;
      }


   final public void addRealMember(String name, double value) 
      {
      if (this.isUidTagged(name)) return;
      if (this.isTagTagged(name)) {this.target_.setTagValue(String.valueOf(value)); return;}
      }


   final public void addStringMember(String name, String value) 
      {
      if (this.isUidTagged(name)) return;
      if (this.isTagTagged(name)) {this.target_.setTagValue(value); return;}
      }
   
   
   
   private final boolean isUidTagged(String name) {return false;}
   private final boolean isTagTagged(String name) {return false;}

   }
