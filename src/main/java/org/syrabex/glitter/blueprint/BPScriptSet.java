/*
 * Declares an empty class with no state or behaviour.
 */
package org.syrabex.glitter.blueprint;

public class BPScriptSet
{
}
