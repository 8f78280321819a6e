package onion.base;

/**
 * Adds named top-level menus to the bar.
 */
public interface OMenuBar {

   OMenu addMenu(String name);
}
