/*
 * Callback invoked with the selected element, typed by Type.
 */
package onion.base;

public interface ElementSelectAction<Type> {

   void elementSelected(Type element);
}
