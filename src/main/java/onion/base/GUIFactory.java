/*
 * Creates top-level frames that report close requests to the given watcher.
 */
package onion.base;

public interface GUIFactory {

   OFrame createFrame(String initialName, WindowWatcher watcher);
}
