/*
 * An empty interface with no members, usable only as a type.
 */
package onion.fx.freepane;

public interface FreeLength
{
}
