/*
 * Declares no methods, so any class can implement it as a marker.
 */
package onion.base;

public interface OGridLayout {
}
