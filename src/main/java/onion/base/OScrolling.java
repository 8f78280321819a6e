package onion.base;

/**
 * Scroll view around an element that can be centred on a point.
 */
public interface OScrolling {

   OElement getElement();

   void centerOn(int x, int y);
}
