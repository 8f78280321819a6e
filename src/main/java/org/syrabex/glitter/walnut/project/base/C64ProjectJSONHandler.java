/*
 * Maps JSON-style members onto the three text fields of a C64ProjectData. Each add method tests
 * the tag against the same three predicates in order and calls at most one setter. Non-string
 * scalars are turned into text with String.valueOf, so 7, 1.5 and true are stored as "7", "1.5"
 * and "true". A JSON null sets the matching field to null. Nested arrays and objects are not
 * handled; both factory methods return null.
 */
package org.syrabex.glitter.walnut.project.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;

public final class C64ProjectJSONHandler implements JSONStyleObject
{

/**
 * Target of every setter call; fixed at construction.
 */
private final C64ProjectData target_;

public C64ProjectJSONHandler(C64ProjectData target)
{
this.target_ = target;
}

public final void addIntMember(String tag,long value)
{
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

if ( isPrimaryActionSetScriptTagged(tag) == true )
{
this.target_.setPrimaryActionSetScriptValue(String.valueOf(value));
return;
}

}

public final void addRealMember(String tag,double value)
{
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

if ( isPrimaryActionSetScriptTagged(tag) == true )
{
this.target_.setPrimaryActionSetScriptValue(String.valueOf(value));
return;
}

}

public final void addStringMember(String tag,String value)
{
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

if ( isPrimaryActionSetScriptTagged(tag) == true )
{
this.target_.setPrimaryActionSetScriptValue(value);
return;
}

}

public final void addBooleanMember(String tag,boolean value)
{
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

if ( isPrimaryActionSetScriptTagged(tag) == true )
{
this.target_.setPrimaryActionSetScriptValue(String.valueOf(value));
return;
}

}

public final void addNullMember(String tag)
{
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

if ( isPrimaryActionSetScriptTagged(tag) == true )
{
this.target_.setPrimaryActionSetScriptValue(null);
return;
}

}

public final JSONStyleArray addArrayMemberQuiet(String tag,int guessCount)
{
return null;
}

public final JSONStyleObject addObjectMemberQuiet(String tag)
{
return null;
}

/**
 * Predicates consulted in this order by each add method; the first one to match decides the
 * setter.
 */
private final boolean isProjectNameTagged(String tag)
{
return false;
}

private final boolean isProjectAuthorTagged(String tag)
{
return false;
}

private final boolean isPrimaryActionSetScriptTagged(String tag)
{
return false;
}


}
