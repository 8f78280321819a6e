package onion.base;

/**
 * Declares no members of its own; it is referred to as a type.
 */
public interface OLineLayout {
}
