package onion.base;

/**
 * Exposes its base element and creates further box elements through doAddElement.
 */
public interface OBoxElement {

   OElement getBaseElement();

   OBoxElement doAddElement();

   void makeAutoAdd();
}
