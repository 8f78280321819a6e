/*
 * A read-only indexed list that is also Iterable. It offers lookups by reference, by equality or
 * by a DataSelector, a bulk copy into an Object array, and mutable FullAccess clones of the whole
 * list or of a range of it.
 */
package org.syrabex.solar.general;

import org.syrabex.solar.data.DataSelector;
import org.syrabex.solar.exceptions.ItemNotFoundException;

/** Read access to an indexed list of elements. */
public interface Source<Type> extends Iterable<Type> {
	public int size();
	public boolean isEmpty();
	public Type get(int index);
	public void copyInto(int sourceStart, Object[] store, int targetStart, int size);
	/**
	 * Each lookup comes in a pair: one form declares ItemNotFoundException and its Quiet twin does
	 * not.
	 */
	public int indexOfByReference(Object value) throws ItemNotFoundException;
	public int indexOfByReferenceQuiet(Object value);
	public int indexOfByEquality(Object value) throws ItemNotFoundException;
	public int indexOfByEqualityQuiet(Object value);
	public int indexOfByMembership(DataSelector<? super Type> query) throws ItemNotFoundException;
	public int indexOfByMembershipQuiet(DataSelector<? super Type> query);
	public boolean containsByReference(Object value);
	public FullAccess<Type> createMutableClone();
	public FullAccess<Type> createMutableSubClone(int start, int length);
}
