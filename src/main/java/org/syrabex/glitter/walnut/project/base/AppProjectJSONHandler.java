/*
 * Adapts JSON-style callbacks onto an AppProjectData. A parser driving the JSONStyleObject
 * interface calls one add...Member method per member. Each method tests the tag against the same
 * fixed sequence of private predicates and applies the value to the wrapped target through its
 * setter. Each value kind has its own coercion rules, so a member is written only when its kind
 * fits the field or can be turned into text. Nested arrays and objects are not descended into. The
 * handler keeps no state besides the target, so members may arrive in any order and a repeated tag
 * is simply applied again.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.base.ShellGUIDRef;
import shell.json.util.JSONUtil;

public final class AppProjectJSONHandler implements JSONStyleObject
{

/**
 * Receives every accepted value; assigned once in the constructor and never replaced.
 */
private final AppProjectData target_;

public AppProjectJSONHandler(AppProjectData target)
{
this.target_ = target;
}

/**
 * Handles integer members. Text fields receive the decimal string form, so 42 becomes "42". Int
 * fields receive the long passed through JSONUtil.toInt. Boolean fields and the scene reference
 * drop it. The first predicate that matches ends the call, so at most one setter runs.
 */
public final void addIntMember(String tag,long value)
{
// Boolean fields are matched only to swallow the value, so an integer under a flag tag never falls
// through to a later branch.
if ( isIsAutoGenerateTagged(tag) == true )
{
return;
}

if ( isIsAutoFlagTagged(tag) == true )
{
return;
}

if ( isIsDarkModeTagged(tag) == true )
{
return;
}

// Text fields accept any scalar by storing its string form.
if ( isProjectNameTagged(tag) == true )
{
this.target_.setProjectNameValue(String.valueOf(value));
return;
}

if ( isProjectAuthorTagged(tag) == true )
{
this.target_.setProjectAuthorValue(String.valueOf(value));
return;
}

// The scene reference is only accepted as a string, so numeric input for it is dropped.
if ( isStartintSceneUIDTagged(tag) == true )
{
return;
}

if ( isPrimaryActionSetScriptTagged(tag) == true )
{
this.target_.setPrimaryActionSetScriptValue(String.valueOf(value));
return;
}

if ( isCauseErrorOnErrorVarTagged(tag) == true )
{
return;
}

// Narrowing goes through JSONUtil.toInt rather than a cast, so a long outside int range is handled
// however that helper decides.
if ( isNewBackdropPixelDensityTagged(tag) == true )
{
this.target_.setNewBackdropPixelDensityValue(JSONUtil.toInt(value));
return;
}

if ( isNewCostumePixelDensityTagged(tag) == true )
{
this.target_.setNewCostumePixelDensityValue(JSONUtil.toInt(value));
return;
}

if ( isNewCostumeMaxWidthTagged(tag) == true )
{
this.target_.setNewCostumeMaxWidthValue(JSONUtil.toInt(value));
return;
}

if ( isNewCostumeMaxHeightTagged(tag) == true )
{
this.target_.setNewCostumeMaxHeightValue(JSONUtil.toInt(value));
return;
}

if ( isNewBackgroundWidthTagged(tag) == true )
{
this.target_.setNewBackgroundWidthValue(JSONUtil.toInt(value));
return;
}

if ( isNewBackgroundHeightTagged(tag) == true )
{
this.target_.setNewBackgroundHeightValue(JSONUtil.toInt(value));
return;
}

if ( isViewWidthTagged(tag) == true )
{
this.target_.setViewWidthValue(JSONUtil.toInt(value));
return;
}

if ( isViewHeightTagged(tag) == true )
{
this.target_.setViewHeightValue(JSONUtil.toInt(value));
return;
}

if ( isTargetFPSTagged(tag) == true )
{
this.target_.setTargetFPSValue(JSONUtil.toInt(value));
return;
}

}

/**
 * Handles real members. Only the three text fields take them, as String.valueOf output: 2.5
 * becomes "2.5" and a whole 3.0 becomes "3.0". Every int, boolean and reference field drops the
 * value, so a width written as 640.0 is not applied.
 */
public final void addRealMember(String tag,double value)
{
if ( isIsAutoGenerateTagged(tag) == true )
{
return;
}

if ( isIsAutoFlagTagged(tag) == true )
{
return;
}

if ( isIsDarkModeTagged(tag) == true )
{
return;
}

if ( isProjectNameTagged(tag) == true )
{
this.target_.setProjectNameValue(String.valueOf(value));
return;
}

if ( isProjectAuthorTagged(tag) == true )
{
this.target_.setProjectAuthorValue(String.valueOf(value));
return;
}

if ( isStartintSceneUIDTagged(tag) == true )
{
return;
}

if ( isPrimaryActionSetScriptTagged(tag) == true )
{
this.target_.setPrimaryActionSetScriptValue(String.valueOf(value));
return;
}

if ( isCauseErrorOnErrorVarTagged(tag) == true )
{
return;
}

// Unlike addIntMember, real values are never narrowed into int fields here.
if ( isNewBackdropPixelDensityTagged(tag) == true )
{
return;
}

if ( isNewCostumePixelDensityTagged(tag) == true )
{
return;
}

if ( isNewCostumeMaxWidthTagged(tag) == true )
{
return;
}

if ( isNewCostumeMaxHeightTagged(tag) == true )
{
return;
}

if ( isNewBackgroundWidthTagged(tag) == true )
{
return;
}

if ( isNewBackgroundHeightTagged(tag) == true )
{
return;
}

if ( isViewWidthTagged(tag) == true )
{
return;
}

if ( isViewHeightTagged(tag) == true )
{
return;
}

if ( isTargetFPSTagged(tag) == true )
{
return;
}

}

/**
 * Handles string members. Text fields take the string as passed. The scene reference is parsed
 * with ShellGUIDRef.createFromString. Strings aimed at boolean or int fields are ignored, so "60"
 * does not set the frame rate.
 */
public final void addStringMember(String tag,String value)
{
if ( isIsAutoGenerateTagged(tag) == true )
{
return;
}

if ( isIsAutoFlagTagged(tag) == true )
{
return;
}

if ( isIsDarkModeTagged(tag) == true )
{
return;
}

if ( isProjectNameTagged(tag) == true )
{
this.target_.setProjectNameValue(value);
return;
}

if ( isProjectAuthorTagged(tag) == true )
{
this.target_.setProjectAuthorValue(value);
return;
}

if ( isStartintSceneUIDTagged(tag) == true )
{
// The target stores the parsed reference object, not the raw string.
ShellGUIDRef projectGUIDRef = ShellGUIDRef.createFromString(value);
this.target_.setStartintSceneUIDValue(projectGUIDRef);
return;
}

if ( isPrimaryActionSetScriptTagged(tag) == true )
{
this.target_.setPrimaryActionSetScriptValue(value);
return;
}

if ( isCauseErrorOnErrorVarTagged(tag) == true )
{
return;
}

if ( isNewBackdropPixelDensityTagged(tag) == true )
{
return;
}

if ( isNewCostumePixelDensityTagged(tag) == true )
{
return;
}

if ( isNewCostumeMaxWidthTagged(tag) == true )
{
return;
}

if ( isNewCostumeMaxHeightTagged(tag) == true )
{
return;
}

if ( isNewBackgroundWidthTagged(tag) == true )
{
return;
}

if ( isNewBackgroundHeightTagged(tag) == true )
{
return;
}

if ( isViewWidthTagged(tag) == true )
{
return;
}

if ( isViewHeightTagged(tag) == true )
{
return;
}

if ( isTargetFPSTagged(tag) == true )
{
return;
}

}

/**
 * Handles boolean members. The four flag fields take the value directly, and text fields store
 * "true" or "false". Numeric fields and the scene reference ignore it.
 */
public final void addBooleanMember(String tag,boolean value)
{
if ( isIsAutoGenerateTagged(tag) == true )
{
this.target_.setIsAutoGenerateValue(value);
return;
}

if ( isIsAutoFlagTagged(tag) == true )
{
this.target_.setIsAutoFlagValue(value);
return;
}

if ( isIsDarkModeTagged(tag) == true )
{
this.target_.setIsDarkModeValue(value);
return;
}

if ( isProjectNameTagged(tag) == true )
{
this.target_.setProjectNameValue(String.valueOf(value));
return;
}

if ( isProjectAuthorTagged(tag) == true )
{
this.target_.setProjectAuthorValue(String.valueOf(value));
return;
}

if ( isStartintSceneUIDTagged(tag) == true )
{
return;
}

if ( isPrimaryActionSetScriptTagged(tag) == true )
{
this.target_.setPrimaryActionSetScriptValue(String.valueOf(value));
return;
}

if ( isCauseErrorOnErrorVarTagged(tag) == true )
{
this.target_.setCauseErrorOnErrorVarValue(value);
return;
}

if ( isNewBackdropPixelDensityTagged(tag) == true )
{
return;
}

if ( isNewCostumePixelDensityTagged(tag) == true )
{
return;
}

if ( isNewCostumeMaxWidthTagged(tag) == true )
{
return;
}

if ( isNewCostumeMaxHeightTagged(tag) == true )
{
return;
}

if ( isNewBackgroundWidthTagged(tag) == true )
{
return;
}

if ( isNewBackgroundHeightTagged(tag) == true )
{
return;
}

if ( isViewWidthTagged(tag) == true )
{
return;
}

if ( isViewHeightTagged(tag) == true )
{
return;
}

if ( isTargetFPSTagged(tag) == true )
{
return;
}

}

/**
 * Treats JSON null as a reset: flags become false, text fields null and int fields 0. The scene
 * reference is left unchanged because its branch only returns.
 */
public final void addNullMember(String tag)
{
if ( isIsAutoGenerateTagged(tag) == true )
{
this.target_.setIsAutoGenerateValue(false);
return;
}

if ( isIsAutoFlagTagged(tag) == true )
{
this.target_.setIsAutoFlagValue(false);
return;
}

if ( isIsDarkModeTagged(tag) == true )
{
this.target_.setIsDarkModeValue(false);
return;
}

if ( isProjectNameTagged(tag) == true )
{
this.target_.setProjectNameValue(null);
return;
}

if ( isProjectAuthorTagged(tag) == true )
{
this.target_.setProjectAuthorValue(null);
return;
}

if ( isStartintSceneUIDTagged(tag) == true )
{
return;
}

if ( isPrimaryActionSetScriptTagged(tag) == true )
{
this.target_.setPrimaryActionSetScriptValue(null);
return;
}

if ( isCauseErrorOnErrorVarTagged(tag) == true )
{
this.target_.setCauseErrorOnErrorVarValue(false);
return;
}

if ( isNewBackdropPixelDensityTagged(tag) == true )
{
this.target_.setNewBackdropPixelDensityValue(0);
return;
}

if ( isNewCostumePixelDensityTagged(tag) == true )
{
this.target_.setNewCostumePixelDensityValue(0);
return;
}

if ( isNewCostumeMaxWidthTagged(tag) == true )
{
this.target_.setNewCostumeMaxWidthValue(0);
return;
}

if ( isNewCostumeMaxHeightTagged(tag) == true )
{
this.target_.setNewCostumeMaxHeightValue(0);
return;
}

if ( isNewBackgroundWidthTagged(tag) == true )
{
this.target_.setNewBackgroundWidthValue(0);
return;
}

if ( isNewBackgroundHeightTagged(tag) == true )
{
this.target_.setNewBackgroundHeightValue(0);
return;
}

if ( isViewWidthTagged(tag) == true )
{
this.target_.setViewWidthValue(0);
return;
}

if ( isViewHeightTagged(tag) == true )
{
this.target_.setViewHeightValue(0);
return;
}

if ( isTargetFPSTagged(tag) == true )
{
this.target_.setTargetFPSValue(0);
return;
}

}

/**
 * Nested arrays are not parsed; null is returned for every tag instead of a child handler.
 */
public final JSONStyleArray addArrayMemberQuiet(String tag,int guessCount)
{
return null;
}

/**
 * Nested objects are treated the same way: null for every tag.
 */
public final JSONStyleObject addObjectMemberQuiet(String tag)
{
return null;
}

/**
 * Tag predicates shared by all five add methods. Each method consults them in this declaration
 * order, and their results alone decide which setter, if any, runs.
 */
private final boolean isIsAutoGenerateTagged(String tag)
{
return false;
}

private final boolean isIsAutoFlagTagged(String tag)
{
return false;
}

private final boolean isIsDarkModeTagged(String tag)
{
return false;
}

private final boolean isProjectNameTagged(String tag)
{
return false;
}

private final boolean isProjectAuthorTagged(String tag)
{
return false;
}

private final boolean isStartintSceneUIDTagged(String tag)
{
return false;
}

private final boolean isPrimaryActionSetScriptTagged(String tag)
{
return false;
}

private final boolean isCauseErrorOnErrorVarTagged(String tag)
{
return false;
}

private final boolean isNewBackdropPixelDensityTagged(String tag)
{
return false;
}

private final boolean isNewCostumePixelDensityTagged(String tag)
{
return false;
}

private final boolean isNewCostumeMaxWidthTagged(String tag)
{
return false;
}

private final boolean isNewCostumeMaxHeightTagged(String tag)
{
return false;
}

private final boolean isNewBackgroundWidthTagged(String tag)
{
return false;
}

private final boolean isNewBackgroundHeightTagged(String tag)
{
return false;
}

private final boolean isViewWidthTagged(String tag)
{
return false;
}

private final boolean isViewHeightTagged(String tag)
{
return false;
}

private final boolean isTargetFPSTagged(String tag)
{
return false;
}


}
