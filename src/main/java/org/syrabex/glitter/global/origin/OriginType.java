/*
 * Names an origin kind by a string that lookups match against.
 */
package org.syrabex.glitter.global.origin;

public interface OriginType
{
String getTypeName();
}
