package onion.base;

import javax.swing.event.ListSelectionListener;

import org.syrabex.solar.general.ArrayCreator;
import org.syrabex.solar.general.SimpleVector;

/**
 * Selectable list of DataType values. The selection can be read as one value, copied into a given
 * vector, returned as an array built from a class or an ArrayCreator, or returned as a new vector.
 */
public interface OList<DataType> {

   void addListSelectionListener(ListSelectionListener l);

   void removeListSelectionListener(ListSelectionListener l);

   DataType getSelected();

   void getSelected(SimpleVector<DataType> storage);

   DataType[] getAllSelected(Class<DataType> datatypeClass);

   DataType[] getAllSelected(ArrayCreator<DataType> arrayCreator);

   SimpleVector<DataType> getAllSelected();

   void clearSelection();
}
