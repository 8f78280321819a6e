package onion.base;

/**
 * Holds left and right elements with a divider whose location can be read, set and watched.
 */
public interface OHorizontalSplit {

   OHorizontalSplit addDividerWatcher(ODividerWatcher watcher);

   int getDividerLocation();

   void setDividerLocation(int location);

   OElement getLeftElement();

   OElement getRightElement();
}
