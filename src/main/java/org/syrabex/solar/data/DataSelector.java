/*
 * A single-method predicate that decides, element by element, whether that element is selected.
 */
package org.syrabex.solar.data;

/** Picks out the data elements a search or removal is after. */
public interface DataSelector<Type> {
	public boolean isSelectedData(Type data);
}
