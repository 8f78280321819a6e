/*
 * Base class for SB2 items that always report themselves as non-primitive.
 */
package org.syrabex.glitter.s2builder;

public abstract class AbstractNonPrimitiveSB2Item implements SB2ItemI 
{
  public final void queryPrimitive(PrimitiveUser user) { user.itemIsNotPrimitive ( ); }
}
