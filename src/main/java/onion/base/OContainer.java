/*
 * Container whose layout is picked by one of the setter methods, each returning the builder for
 * that layout; flow variants take horizontal and vertical gaps, and doLayout returns the container
 * for chaining.
 */
package onion.base;

public interface OContainer {

   OElement setAsSingleElement();

   OContainer doLayout();

   OBoxLayout setBoxLayout(boolean isHorizontal);

   OGridLayout setGridLayout();

   OLineLayout setAsLineLayout(boolean isHorizontal);

   OBorderLayout setBorderLayout();

   OCardLayout setCardLayout();

   OFlowLayout setFlowLayoutLeftToRight(int hGap, int vGap);

   OFlowLayout setFlowLayoutRightToLeft(int hGap, int vGap);

   OFlowLayout setFlowLayoutCenter(int hGap, int vGap);

   OSimpleFormLayout setAsSimpleFormLayout(int columns, final boolean doGlue);
}
