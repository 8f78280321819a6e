/*
 * Slot in a layout that becomes a concrete component through one of its setAs methods, each
 * returning a handle typed for that component. Canvas variants take a renderer and an initial
 * width and height, and some also take an AvailableCallback. Generic variants carry the element
 * type of lists, dropdowns and toggle groups.
 */
package onion.base;

import java.awt.GraphicsConfiguration;
import java.awt.font.FontRenderContext;

import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleVector;

public interface OElement {

   OCanvas setAsCanvas(ORenderer render, int width, int height);

   ODBCanvas setAsDBCanvas(ORenderer render, int width, int height);

   ODBCanvas setAsDBCanvas(ORenderer render, int width, int height,
         AvailableCallback callback);

   OScrollingCanvas setAsScrollingDBCanvas(ORenderer render, int width,
         int height, AvailableCallback callback);

   abstract OScrollingCanvas setAsScrollingCanvas(OViewportRenderer render, int width,
         int height, AvailableCallback callback);

   OButton setAsButton(String text, SimpleAction press);

   OToggleButton setAsToggleButton(String text, SimpleAction action);

   <TagType> OToggleButtonGroup<TagType> setAsToggleButtonGroup(SelectionAction<TagType> action);

   OFileName setAsFileName(String label);

   OFileName setAsSimpleFileName(String label);

   void setAsVerticalDivider();

   void setAsHorizontalDivider();

   OLabel setAsLabel(String text);

   OTextField setAsTextfield(int columns);

   OTextArea setAsTextArea(int columns, int rows);

   OColourChooser setAsColourChooser();

   OHorizontalSplit setAsHorizontalSplit(int dividerWidth);

   OVerticalSplit setAsVerticalSplit(int dividerHeight);

   OElement setAsScrolling();

   OScrolling setAsScrollingX();

   <DataType> OList<DataType> setAsList(SimpleVector<DataType> b);

   <Type> OSimpleDropdown<Type> setAsSimpleDropdown();

   OPanel setAsPanel();

   /**
    * The createWith variants return an element framed by a lowered bevel border, optionally with a
    * title and an int title position.
    */
   OElement createWithLoweredBevelBorder();

   OElement createWithLoweredBevelBorderAndTitle(String title);

   OElement createWithLoweredBevelBorderAndTitle(String title, int position);

   /**
    * Passed to the canvas setters; its method is handed a FontRenderContext and a
    * GraphicsConfiguration, which Java uses to measure text and create compatible images.
    */
   public interface AvailableCallback {

      void objectIsAvailble(FontRenderContext frc, GraphicsConfiguration gc);
   }
}
