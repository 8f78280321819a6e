/*
 * Declares a callback that fills a given FXMenu with entries.
 */
package onion.fx;

public interface FXMenuBuilderI {
  public void buildMenuFX(FXMenu parent);
}
