package onion.base;

/**
 * Holds top and bottom elements with a divider whose location can be read, set and watched.
 */
public interface OVerticalSplit {

   OVerticalSplit addDividerWatcher(ODividerWatcher watcher);

   int getDividerLocation();

   void setDividerLocation(int location);

   OElement getTopElement();

   OElement getBottomElement();
}
