/*
 * Form layout builder that creates elements from a hint string and adds an end element.
 */
package onion.base;

public interface OSimpleFormLayout {

   OElement createElement(String requiredHint);

   void addEndElement();

}
