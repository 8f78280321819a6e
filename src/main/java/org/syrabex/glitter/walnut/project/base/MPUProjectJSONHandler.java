/*
 * Maps JSON-style member callbacks onto an MPUProjectData: each add*Member call checks the member
 * name against project name, author and primary action set script in that order and hands the
 * value to the first matching setter. Numbers and booleans are stored as their String.valueOf
 * text, a JSON null sets the field to null, and nested arrays or objects are declined by returning
 * null.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class MPUProjectJSONHandler implements JSONStyleObject {

    private final MPUProjectData target_;

    public MPUProjectJSONHandler(MPUProjectData target){
        target_ = target;
    }

    @Override
    public final void addIntMember(String name, long value){
        // If a name matched the author check, an int value 42 would be stored as the string "42";
        // once one check matches, the later ones are skipped.
        if(isProjectNameTagged(name)){
            target_.setProjectNameValue(String.valueOf(value));
            return;
        }
        if(isProjectAuthorTagged(name)){
            target_.setProjectAuthorValue(String.valueOf(value));
            return;
        }
        if(isPrimaryActionSetScriptTagged(name)){
            target_.setPrimaryActionSetScriptValue(String.valueOf(value));
            return;
        }
    }

    @Override
    public final void addRealMember(String name, double value){
        // Doubles go through String.valueOf, so a value of 1 would arrive as "1.0".
        if(isProjectNameTagged(name)){
            target_.setProjectNameValue(String.valueOf(value));
            return;
        }
        if(isProjectAuthorTagged(name)){
            target_.setProjectAuthorValue(String.valueOf(value));
            return;
        }
        if(isPrimaryActionSetScriptTagged(name)){
            target_.setPrimaryActionSetScriptValue(String.valueOf(value));
            return;
        }
    }

    @Override
    public final void addStringMember(String name, String value){
        if(isProjectNameTagged(name)){
            target_.setProjectNameValue(value);
            return;
        }
        if(isProjectAuthorTagged(name)){
            target_.setProjectAuthorValue(value);
            return;
        }
        if(isPrimaryActionSetScriptTagged(name)){
            target_.setPrimaryActionSetScriptValue(value);
            return;
        }
    }

    @Override
    public final void addBooleanMember(String name, boolean value){
        if(isProjectNameTagged(name)){
            target_.setProjectNameValue(String.valueOf(value));
            return;
        }
        if(isProjectAuthorTagged(name)){
            target_.setProjectAuthorValue(String.valueOf(value));
            return;
        }
        if(isPrimaryActionSetScriptTagged(name)){
            target_.setPrimaryActionSetScriptValue(String.valueOf(value));
            return;
        }
    }

    @Override
    public final void addNullMember(String name){
        // Passes null to the setter rather than any string.
        if(isProjectNameTagged(name)){
            target_.setProjectNameValue(null);
            return;
        }
        if(isProjectAuthorTagged(name)){
            target_.setProjectAuthorValue(null);
            return;
        }
        if(isPrimaryActionSetScriptTagged(name)){
            target_.setPrimaryActionSetScriptValue(null);
            return;
        }
    }

    @Override
    public final JSONStyleArray addArrayMemberQuiet(String name, int blockHint){
         // Returning null means the array's contents are not taken into the target.
         return null;
    }

    @Override
    public final JSONStyleObject addObjectMemberQuiet(String name){
         return null;
    }

    /**
     * Returns false for every name, as do the author and script checks below, so the add*Member
     * methods leave the target unchanged.
     */
    private final boolean isProjectNameTagged(String tagname){
         return false;
    }

    private final boolean isProjectAuthorTagged(String tagname){
         return false;
    }

    private final boolean isPrimaryActionSetScriptTagged(String tagname){
         return false;
    }
}
