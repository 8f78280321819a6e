/*
 * Declares how an item becomes a text label and how its graphic is put into an element.
 */
package onion.fx;

public interface FXListElementFactory<Type> {

  public String getLabel(Type item);

  public void getGraphic(Type item, FXElement element);

}
