/*
 * Declares no members of its own; it is referred to as a type.
 */
package onion.base;

public interface OBorderLayout {
}
