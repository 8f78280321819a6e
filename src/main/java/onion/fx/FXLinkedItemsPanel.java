/*
 * Declares a panel that creates labelled and unlinked elements, headings and sub-headings, with
 * chainable disabling.
 */
package onion.fx;

public interface FXLinkedItemsPanel {

  public FXElement createElement(String label);

  public FXLinkedItemsPanel setDisableFX(boolean disable);

  public FXLinkedItemsPanel createHeading(String text);

  public FXLinkedItemsPanel createSubHeading(String text);

  public FXElement createUnlinkedElement();

}
