package onion.base;

/**
 * Generic marker type that declares no members of its own.
 */
public interface OBordered<Type> {
}
