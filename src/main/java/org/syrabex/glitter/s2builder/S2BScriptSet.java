/*
 * An empty, deprecated abstract type with no members.
 */
package org.syrabex.glitter.s2builder;

@Deprecated
public abstract class S2BScriptSet 
{
}
