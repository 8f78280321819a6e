/*
 * Box layout builder; its glue and rigid spacers return the layout for chaining.
 */
package onion.base;

public interface OBoxLayout {

   OElement createElement();

   OBoxLayout addGlue();

   OBoxLayout addRigid(int width, int height);
}
