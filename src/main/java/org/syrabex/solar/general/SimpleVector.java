/*
 * Keeps a growable, ordered list in an array, with the live elements always in slots 0 to
 * numberOfElements_-1. Every backing array is made through the ArrayCreator chosen at
 * construction, so that creator decides the array's runtime type. The array grows by a factor or
 * by a fixed step when an add finds it full, or to the exact need plus five when a bulk operation
 * calls ensureSize. Most mutators report the changed index range to a linked chain of list
 * watchers. count_ counts modifications: both inner iterators record it when made and throw from
 * next if it has changed. When singleAccess_ is set, the forward iterator registered in
 * currentIterator_ also makes a second iterator or a checked mutation throw.
 */
package org.syrabex.solar.general;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Collection;
import java.util.Comparator;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.Set;

import org.syrabex.solar.data.DataSelector;
import org.syrabex.solar.exceptions.ItemNotFoundException;

public final class SimpleVector<Type> implements Serializable, FullAccess<Type>, SimpleContainer<Type>, Iterable<Type> {
	private static final long serialVersionUID = 4808734938952603023L;

	/**
	 * Null when the vector was built with capacity zero, until the first add or ensureSize
	 * allocates it; slots at and beyond numberOfElements_ are spare room.
	 */
	private Type[] elements_ = null;
	/**
	 * Every internal array and every clone array comes from this creator, so grown arrays keep the
	 * runtime component type of the first one.
	 */
	private final ArrayCreator<? extends Type> baseArrayCreator_;
	private int numberOfElements_ = 0;
	/**
	 * Multiplier when exponetialIncrease_ is true, otherwise a fixed step; also the length of the
	 * first array made by increaseSize for an empty vector (2 by default).
	 */
	private double increaseValue_ = 2;
	private boolean exponetialIncrease_ = true;
	/**
	 * Only changed by markedUpdated, by the bulk adds and by the copy constructor; iterators
	 * compare their snapshot against it on every next.
	 */
	private int count_ = 0;
	/**
	 * The forward iterator that registered itself on creation; cleared when that iterator reaches
	 * the end.
	 */
	private SimpleVectorEnumeration currentIterator_ = null;
	private boolean singleAccess_ = false;
	/**
	 * Head of the watcher chain; addWatcher puts each new watcher in front of the previous head.
	 */
	private ListWatcherLink watchers_ = null;

	public SimpleVector(Type[] base) {
		this(base, new IncorrectArrayCreator());
	}

	public SimpleVector(Source<? extends Type> base) {
		this(base, new IncorrectArrayCreator());
	}

	public SimpleVector(Type[] base, ArrayCreator<? extends Type> baseArrayCreator) {
		// Room for twice the input plus ten, so 3 elements give an array of 16 slots and the first
		// several adds need no reallocation.
		this.elements_ = baseArrayCreator.createArray(base.length * 2 + 10);
		this.baseArrayCreator_ = baseArrayCreator;
		System.arraycopy(base, 0, this.elements_, 0, base.length);
		this.numberOfElements_ = base.length;
	}

	public SimpleVector(Source<? extends Type> base, ArrayCreator<? extends Type> baseArrayCreator) {
		// Same sizing as the array constructor; the copy is skipped for an empty source, and the
		// creator is still called with 10.
		this.elements_ = baseArrayCreator.createArray(base.size() * 2 + 10);
		this.baseArrayCreator_ = baseArrayCreator;
		this.numberOfElements_ = base.size();
		if (this.numberOfElements_ != 0)
			base.copyInto(0, this.elements_, 0, this.numberOfElements_);
	}

	/**
	 * Used only by getCopy: same creator, same array length and growth settings, with the element
	 * references copied rather than the elements themselves.
	 */
	private SimpleVector(SimpleVector<Type> toCopy) {
		this.baseArrayCreator_ = toCopy.baseArrayCreator_;
		this.elements_ = this.baseArrayCreator_.createArray(toCopy.elements_.length);
		// copyInto moves only the live elements, so the spare slots of the new array stay null.
		toCopy.copyInto(this.elements_);
		this.numberOfElements_ = toCopy.numberOfElements_;
		this.increaseValue_ = toCopy.increaseValue_;
		this.exponetialIncrease_ = toCopy.exponetialIncrease_;
		this.count_ = toCopy.count_++;
	}

	/**
	 * Starts at capacity 10 with the default creator, then adds the single given element at index
	 * 0.
	 */
	public <BaseType extends Type> SimpleVector(BaseType base) {
		this(10);
		this.addElement(base);
	}

	public SimpleVector(int initialCapacity) {
		this(initialCapacity, new IncorrectArrayCreator());
	}

	public void reverseOrderOfElements(int startIndex) {
		reverseOrderOfElements(startIndex, this.numberOfElements_);
	}

	public void reverseAllElements() {
		reverseOrderOfElements(0, this.numberOfElements_);
	}

	public void reverseOrderOfElements(int startIndex, int endIndexPlusOne) {
		// Two indices walk toward each other, swapping as they go; for start 0 and end 5 the pairs
		// (0,4) and (1,3) swap and index 2 stays. No watcher is told and count_ is untouched.
		int otherIndex = endIndexPlusOne - 1;
		for (int currentIndex = startIndex; currentIndex < otherIndex; currentIndex++, otherIndex--) {
			Type current = this.elements_[currentIndex];
			this.elements_[currentIndex] = this.elements_[otherIndex];
			this.elements_[otherIndex] = current;
		}
	}

	/**
	 * Capacity zero leaves no array at all; the first addElement then makes one of increaseValue_
	 * slots through increaseSize.
	 */
	public SimpleVector(int initialCapacity, ArrayCreator<? extends Type> baseArrayCreator) {
		this.baseArrayCreator_ = baseArrayCreator;
		if (initialCapacity == 0)
			this.elements_ = null;
		else
			this.elements_ = this.baseArrayCreator_.createArray(initialCapacity);
	}

	public SimpleVector() {
		this(0);
	}

	public SimpleVector(Class<Type> classType) {
		// These two constructors use HackyArrayCreator with the given class; without a size they
		// start at 100 slots.
		this(100, new HackyArrayCreator(classType));
	}

	public SimpleVector(int initialSize, Class<Type> classType) {
		this(initialSize, new HackyArrayCreator(classType));
	}

	/**
	 * Static forms that let the type parameter be inferred from the argument.
	 */
	public static final <Type> SimpleVector<Type> createSimple(Source<? extends Type> base) {
		return new SimpleVector<>(base, new IncorrectArrayCreator());
	}

	public static final <Type> SimpleVector<Type> createSimple(Type[] base) {
		return new SimpleVector<>(base, new IncorrectArrayCreator());
	}

	/**
	 * True when both sizes match and each element of this vector occurs, by ==, somewhere in
	 * query. Counts are not compared, so [a,a,b] matches [a,b,b]. Cost is quadratic in size.
	 */
	public boolean isExactMatchExceptForOrderReference(SimpleVector<Type> query) {
		int size = this.numberOfElements_;
		if (query.numberOfElements_ != size)
			return false;
		if (size == 0)
			return true;

		Object[] elements = this.elements_;
		Object[] queryElements = query.elements_;

		for (int from = size - 1; from >= 0; from--) {
			Object e = elements[from];
			boolean found = false;
			for (int to = size - 1; to >= 0; to--) {
				if (queryElements[to] == e) {
					found = true;
					break;
				}
			}
			if (!found)
				return false;
		}
		return true;
	}

	public SimpleVector<Type> getCopy() {
		return new SimpleVector<>(this);
	}

	@Override
	public Iterator<Type> iterator() {
		return new SimpleVectorEnumeration();
	}

	public Iterator<Type> reverseIterator() {
		return new ReverseIterator();
	}

	public Iterable<Type> getReverseIterable() {
		return new ReverseIterable();
	}

	/**
	 * Each element goes through addElement, so each gets its own watcher event and count_
	 * increment.
	 */
	public void addFrom(Set<? extends Type> set) {
		for (Type t : set)
			addElement(t);
	}

	public void addFrom(Collection<? extends Type> set) {
		for (Type t : set)
			addElement(t);
	}

	public final void clear() {
		removeAllElements();
	}

	public SimpleVector<Type> getFreshOfSameType() {
		// Uses the no-argument constructor, so neither this vector's creator nor its growth
		// settings are carried over.
		return new SimpleVector<>();
	}

	/**
	 * store must hold at least size() slots; the same array is returned so the call can be
	 * chained.
	 */
	public final Type[] copyInto(Type[] store) {
		if (this.numberOfElements_ != 0)
			System.arraycopy(this.elements_, 0, store, 0, this.numberOfElements_);
		return store;
	}

	/**
	 * Copies size elements from firstIndex into store starting at 0; only an empty vector skips
	 * the copy, so the range must lie inside the live elements.
	 */
	public final Type[] copySubsetInto(Type[] store, int firstIndex, int size) {
		if (this.numberOfElements_ != 0)
			System.arraycopy(this.elements_, firstIndex, store, 0, size);
		return store;
	}

	public void copyInto(Object[] store, int targetStart) {
		if (this.numberOfElements_ != 0)
			System.arraycopy(this.elements_, 0, store, targetStart, this.numberOfElements_);
	}

	@Override
	public void copyInto(int sourceStart, Object[] store, int targetStart, int size) {
		if (this.numberOfElements_ != 0)
			System.arraycopy(this.elements_, sourceStart, store, targetStart, size);
	}

	/**
	 * Scans from the back; each match at i swaps with i-1, and one watcher call covers the range
	 * from the lowest to the highest swapped slot. The swapped element lands at i-1, the next
	 * index checked, so when singleInstance is false it keeps being carried toward the front.
	 */
	public void moveUpByReference(Type data, boolean singleInstance) {
		if (this.numberOfElements_ > 1) {
			int firstChangedIndex = -1;
			int lastChangedIndex = -1;
			for (int i = this.numberOfElements_ - 1; i > 0; i--) {
				if (this.elements_[i] == data) {
					if (lastChangedIndex < 0) {
						firstChangedIndex = i - 1;
						lastChangedIndex = i;
					} else
						firstChangedIndex = i - 1;

					this.elements_[i] = this.elements_[i - 1];
					this.elements_[i - 1] = data;
					if (singleInstance)
						break;
				}
			}
			if (this.watchers_ != null)
				ListWatcherLink.doElementChanged(firstChangedIndex, lastChangedIndex - firstChangedIndex + 1, this.watchers_);
		}
	}

	public boolean moveToFrontByReference(Type data) {
		if (this.numberOfElements_ > 1) {
			int index = indexOfByReferenceQuiet(data);
			if (index > 0) {
				// Shifts slots 0..index-1 up by one over the old position; for [a,b,c,d] moving c
				// at 2 this gives [a,a,b,d], then [c,a,b,d], and the watchers hear about slots 0
				// to 2.
				System.arraycopy(this.elements_, 0, this.elements_, 1, index);
				this.elements_[0] = data;
				if (this.watchers_ != null)
					ListWatcherLink.doElementChanged(0, index + 1, this.watchers_);
				return true;
			}
		}
		return false;
	}

	public boolean moveToBackByReference(Type data) {
		// Returns false when the element is absent, already last, or the vector has fewer than two
		// elements.
		if (this.numberOfElements_ > 1) {
			int index = indexOfByReferenceQuiet(data);
			int lastElementIndex = this.numberOfElements_ - 1;
			if ((index >= 0) && (index != lastElementIndex)) {
				// Slides everything after index down one; for [a,b,c,d] moving b gives [a,c,d,d],
				// then [a,c,d,b], with watchers told of slots 1 to 3.
				System.arraycopy(this.elements_, index + 1, this.elements_, index, this.numberOfElements_ - index - 1);
				this.elements_[lastElementIndex] = data;
				if (this.watchers_ != null)
					ListWatcherLink.doElementChanged(index, this.numberOfElements_ - index, this.watchers_);
				return true;
			}
		}
		return false;
	}

	/**
	 * Scans from the second-to-last slot downward; a match at i swaps with i+1, which the scan has
	 * already passed, so each instance moves at most one step. lastChangedIndex is set on the
	 * first (highest) match and firstChangedIndex follows the lowest one.
	 */
	public void moveDownByReference(Type data, boolean singleInstance) {
		if (this.numberOfElements_ > 1) {
			int firstChangedIndex = -1;
			int lastChangedIndex = -1;
			for (int i = this.numberOfElements_ - 2; i >= 0; i--) {
				if (this.elements_[i] == data) {
					if (lastChangedIndex < 0) {
						firstChangedIndex = i;
						lastChangedIndex = i + 1;
					} else
						firstChangedIndex = i;

					this.elements_[i] = this.elements_[i + 1];
					this.elements_[i + 1] = data;

					if (singleInstance)
						break;
				}
			}
			if (this.watchers_ != null)
				ListWatcherLink.doElementChanged(firstChangedIndex, lastChangedIndex - firstChangedIndex + 1, this.watchers_);
		}
	}

	public final Object[] getAsObjectArray() {
		// Sized exactly to the live count, so an empty vector gives a zero-length array.
		Object[] store = new Object[this.numberOfElements_];
		if (this.numberOfElements_ != 0)
			System.arraycopy(this.elements_, 0, store, 0, this.numberOfElements_);
		return store;
	}

	/**
	 * Takes a snapshot first and then clears, so the watchers get one all-cleared event and the
	 * caller keeps the elements.
	 */
	public final Object[] extractAllObjectElements() {
		Object[] elements = getAsObjectArray();
		deleteAllElements();
		return elements;
	}

	public final Type[] extractAllElements(Class<? extends Type> componentClass) {
		return extractAllElements(new HackyArrayCreator<Type>(componentClass));
	}

	public final Type[] extractAllElements(ArrayCreator<? extends Type> creator) {
		// getAsArray copies with a new array from the creator before the clear, so the returned
		// array is independent of the backing store.
		Object[] elements = getAsArray(creator);
		removeAllElements();
		return (Type[]) elements;
	}

	/**
	 * store must have room for size elements; the copy has to happen before removeSubset closes
	 * the gap.
	 */
	public Type[] extractSubset(int firstIndex, int size, Type[] store) {
		copySubsetInto(store, firstIndex, size);
		removeSubset(firstIndex, size);
		return store;
	}

	/**
	 * Closes the gap by sliding the tail down and nulls the vacated top slots; with size 6,
	 * firstIndex 1 and size 2, three elements move from 3 to 1, slots 4 and 5 are nulled and the
	 * size becomes 4.
	 */
	public void removeSubset(int firstIndex, int size) {
		Object[] es = this.elements_;
		if (size != 0)
			System.arraycopy(es, firstIndex + size, es, firstIndex, this.numberOfElements_ - firstIndex - size);
		int newNumberOfElements = this.numberOfElements_ - size;
		int oldNumberOfElements = this.numberOfElements_;
		this.numberOfElements_ = newNumberOfElements;

		for (int i = newNumberOfElements; i < oldNumberOfElements; i++)
			es[i] = null;
		if (this.watchers_ != null)
			this.watchers_.elementRemoved(firstIndex, size);
	}

	/**
	 * Keeps the first occurrence of each equal group in its original order and writes the
	 * survivors over the front of the array; watchers are told that the whole old range changed.
	 */
	public final void removeDuplicatesByEquality() {
		SimpleVector<Type> result = getWithRemoveDuplicatesByEquality();
		if (result.size() != this.numberOfElements_) {
			int oldSize = this.numberOfElements_;
			// The result is never larger than the current contents, so ensureSize does not
			// reallocate here.
			this.ensureSize(result.size());
			this.numberOfElements_ = result.size();
			result.copyInto(this.elements_);
			if (this.watchers_ != null)
				ListWatcherLink.doElementChanged(0, oldSize, this.watchers_);
		}
	}

	/**
	 * Quadratic scan that keeps first occurrences: [a,b,a,c] becomes [a,b,c].
	 */
	public final SimpleVector<Type> getWithRemoveDuplicatesByEquality() {
		SimpleVector<Type> result = new SimpleVector<>();
		for (int i = 0; i < this.numberOfElements_; i++)
			if (!result.containsByEquality(this.elements_[i]))
				result.addElement(this.elements_[i]);

		return result;
	}

	/**
	 * Same as removeDuplicatesByEquality but compares with ==, so equal yet distinct objects all
	 * stay.
	 */
	public final void removeDuplicatesByReference() {
		SimpleVector<Type> result = getWithRemoveDuplicatesByReference();
		if (result.size() != this.numberOfElements_) {
			int oldSize = this.numberOfElements_;
			this.ensureSize(result.size());
			this.numberOfElements_ = result.size();
			result.copyInto(this.elements_);
			if (this.watchers_ != null)
				ListWatcherLink.doElementChanged(0, oldSize, this.watchers_);
		}

	}

	public final SimpleVector<Type> getWithRemoveDuplicatesByReference() {
		SimpleVector<Type> result = new SimpleVector<>();
		for (int i = 0; i < this.numberOfElements_; i++)
			if (!(result.containsByReference(this.elements_[i])))
				result.addElement(this.elements_[i]);

		return result;
	}

	/**
	 * Returns the stored instance, which may be a different object equal to the argument; null
	 * both when nothing matched and when a stored null was removed.
	 */
	public final Type removeElementByEquality(Type element) {
		int position = indexOfByEqualityQuiet(element);
		if (position >= 0) {
			Type o = this.elements_[position];
			removeElementAt(position);
			return o;
		}
		return null;
	}

	public final int removeSpecified(DataSelector<? super Type> toRemove) {
		return removeSpecified(toRemove, NullContainer.OBJECT_INSTANCE);
	}

	/**
	 * Scans from the highest index down, so among several matches the one with the largest index
	 * is returned; null when none match.
	 */
	public Type selectFirst(DataSelector<? super Type> selector) {
		for (int i = this.numberOfElements_ - 1; i >= 0; i--) {
			Type element = this.elements_[i];
			if (selector.isSelectedData(element))
				return element;
		}
		return null;
	}

	/**
	 * Walks backward so the left shift after each removal only moves slots already visited. store
	 * receives the removed elements in descending index order, and each removal gets its own
	 * watcher event.
	 */
	public final int removeSpecified(DataSelector<? super Type> toRemove, SimpleContainer<? super Type> store) {
		int count = 0;

		for (int i = this.numberOfElements_ - 1; i >= 0; i--) {
			Type element = this.elements_[i];
			if (toRemove.isSelectedData(element)) {
				removeElementAtImpl(i);
				store.addContainerElement(element);
				count++;
			}
		}

		return count;
	}

	/**
	 * Nulls the slot without shrinking; the size and the other indices stay the same.
	 */
	public Type clearElement(int index) {
		Type cleared = this.elements_[index];
		this.elements_[index] = null;
		if (this.watchers_ != null) {
			ListWatcherLink.doElementChanged(index, 1, this.watchers_);
		}
		return cleared;
	}

	public final int removeAllNullElements() {
		int count = 0;
		// Thread.dumpStack writes the current stack trace to standard error on every call.
		Thread.dumpStack();
		// Backward for the same reason as removeSpecified: later slots have already been checked
		// when the tail shifts.
		for (int i = this.numberOfElements_ - 1; i >= 0; i--) {
			Type element = this.elements_[i];
			if (element == null) {
				removeElementAtImpl(i);
				count++;
			}
		}
		return count;
	}

	/**
	 * Each array entry removes at most one equal element; removals that return null, such as a
	 * removed stored null, are not counted.
	 */
	public final <ElementType extends Type> int removeElementsByEquality(ElementType[] elements) {
		int count = 0;

		for (int i = 0; i < elements.length; i++) {
			Object o = removeElementByEquality(elements[i]);
			if (o != null)
				count++;
		}
		return count;
	}

	public final Type[] getAsArray(Class<? extends Type> componentClass) {
		return getAsArray(new HackyArrayCreator<Type>(componentClass));
	}

	public final Type[] getAsArray(ArrayCreator<? extends Type> arraySource) {
		// The array comes out exactly size long; the cast to Type[] is unchecked, so a creator
		// whose array type does not fit the caller's target type fails only where the caller
		// assigns or uses it.
		Object[] store = arraySource.createArray(this.numberOfElements_);
		System.arraycopy(this.elements_, 0, store, 0, this.numberOfElements_);
		return (Type[]) store;
	}

	public final <ElementType extends Type> Type[] getAsArray(ElementType[] toAppend, Class<Type> componentClass) {
		return getAsArray(toAppend, new HackyArrayCreator<Type>(componentClass));
	}

	public final <ElementType extends Type> Type[] getAsArray(ElementType[] toAppend, ArrayCreator<? extends Type> arraySource) {
		// Current elements first, then toAppend; 3 elements and 2 extras give a 5-slot array with
		// the extras at 3 and 4.
		Object[] store = arraySource.createArray(this.numberOfElements_ + toAppend.length);
		System.arraycopy(this.elements_, 0, store, 0, this.numberOfElements_);
		System.arraycopy(toAppend, 0, store, this.numberOfElements_, toAppend.length);
		return (Type[]) store;
	}

	public final Type[] getAsArray(Type toAppend, Class<? extends Type> componentClass) {
		return getAsArray(toAppend, new HackyArrayCreator<Type>(componentClass));
	}

	public final Type[] getAsArray(Type toAppend, ArrayCreator<? extends Type> creator) {
		Object[] store = creator.createArray(this.numberOfElements_ + 1);
		System.arraycopy(this.elements_, 0, store, 0, this.numberOfElements_);
		store[this.numberOfElements_] = toAppend;
		return (Type[]) store;
	}

	public final Object[] removeLastElements(int numberToRemove) {
		// The request is capped at the size; with size 5 and 3 requested, slots 2..4 are returned
		// in order and then nulled, the size becomes 2 and the watchers hear (2, 3).
		numberToRemove = Math.min(numberToRemove, this.numberOfElements_);
		Object[] removed = new Object[numberToRemove];
		System.arraycopy(this.elements_, this.numberOfElements_ - numberToRemove, removed, 0, numberToRemove);
		this.numberOfElements_ -= numberToRemove;
		for (int i = 0; i < numberToRemove; i++) {
			this.elements_[this.numberOfElements_ + i] = null;
		}
		if (this.watchers_ != null)
			this.watchers_.elementRemoved(this.numberOfElements_, numberToRemove);
		return removed;
	}

	public final Type[] removeFrom(int firstRemovedIndex, Class<? extends Type> componentClass) {
		return removeFrom(firstRemovedIndex, new HackyArrayCreator<Type>(componentClass));
	}

	/**
	 * Finds the last occurrence by == and drops it together with everything after it; [a,b,c,b,d]
	 * with b becomes [a,b,c]. When the value is absent, everything is removed.
	 */
	public void removeFromEndToAndIncluding(Object value) {
		int objectIndex = indexOfByReferenceReverseQuiet(value);
		if (objectIndex >= 0) {
			for (int i = this.numberOfElements_ - 1; i >= objectIndex; i--) {
				this.elements_[i] = null;
			}
			int oldSize = this.numberOfElements_;
			this.numberOfElements_ = objectIndex;
			if (this.watchers_ != null)
				this.watchers_.elementRemoved(objectIndex, oldSize - objectIndex);
		} else {
			removeAllElements();
		}
	}

	public final Type[] removeFrom(int firstRemovedIndex, ArrayCreator<? extends Type> arrayCreator) {
		// Zero or negative removes and returns everything; a start at or past the size throws.
		if (firstRemovedIndex <= 0) {
			return extractAllElements(arrayCreator);
		}

		if (firstRemovedIndex >= this.numberOfElements_)
			throw new IllegalArgumentException("First removed greater than size of vector");
		// With size 5 and firstRemovedIndex 2, slots 2..4 are returned and deleteFrom then cuts
		// the vector to 2.
		Object[] removed = arrayCreator.createArray(this.numberOfElements_ - firstRemovedIndex);
		System.arraycopy(this.elements_, firstRemovedIndex, removed, 0, removed.length);
		deleteFrom(firstRemovedIndex);
		return (Type[]) removed;
	}

	public final void deleteLastElements(int numberToRemove) {
		// Same capping and nulling as removeLastElements, without copying the removed elements
		// out.
		numberToRemove = Math.min(numberToRemove, this.numberOfElements_);
		this.numberOfElements_ -= numberToRemove;
		for (int i = 0; i < numberToRemove; i++)
			this.elements_[this.numberOfElements_ + i] = null;

		if (this.watchers_ != null)
			this.watchers_.elementRemoved(this.numberOfElements_, numberToRemove);
	}

	/**
	 * Zero or negative clears everything; a start at or past the size does nothing.
	 */
	public final void deleteFrom(int firstDeletedIndex) {
		if (firstDeletedIndex <= 0)
			deleteAllElements();
		else if (firstDeletedIndex < this.numberOfElements_) {
			for (int i = firstDeletedIndex; i < this.numberOfElements_; i++)
				this.elements_[i] = null;

			int oldSize = this.numberOfElements_;
			this.numberOfElements_ = firstDeletedIndex;
			if (this.watchers_ != null) {
				this.watchers_.elementRemoved(firstDeletedIndex, oldSize - this.numberOfElements_);
			}
		}
	}

	/**
	 * The survivors follow the order and repeats of set, not of the vector: vector [a,b,c] with
	 * set [c,x,a,a] becomes [c,a,a].
	 */
	public final <ElementType extends Type> void removeElementsNotInSetByEquality(ElementType[] set) {
		Object[] results = new Object[set.length];
		int found = 0;
		for (int i = 0; i < set.length; i++)
			if (containsByEquality(set[i]))
				results[found++] = set[i];

		updateTo(results, found);
	}

	/**
	 * Nulls the old slots past count before the copy, then reports the larger of the old and new
	 * ranges as changed.
	 */
	private final void updateTo(Object[] array, int count) {
		ensureSize(count);
		for (int i = count; i < this.numberOfElements_; i++)
			this.elements_[i] = null;

		System.arraycopy(array, 0, this.elements_, 0, count);

		int oldSize = this.numberOfElements_;
		this.numberOfElements_ = count;
		if (this.watchers_ != null)
			ListWatcherLink.doElementChanged(0, Math.max(count, oldSize), this.watchers_);
	}

	public Type randomElement() {
		// Math.random is in [0,1), so the product truncates to an index from 0 to size-1.
		return this.elements_[(int) (Math.random() * this.numberOfElements_)];
	}

	public Type randomElement(RandomValueSource random) {
		return this.elements_[random.nextInt(this.numberOfElements_)];
	}

	public Type replace(Type o, int index) {
		// An index at or past the size only prints a warning and returns null; unlike
		// replaceElementAt it never extends the vector.
		if (index >= size()) {
			System.out.println("Warning: trying to replace noexistent element at index " + index);
			return null;
		}

		Type old = elements_[index];
		this.elements_[index] = o;
		if (this.watchers_ != null)
			ListWatcherLink.doElementChanged(index, 1, this.watchers_);
		return old;
	}

	private void increaseSize() {
		// An empty vector gets a fresh array of increaseValue_ slots; otherwise the length is
		// multiplied (10 becomes 20) or increased by the step (10 becomes 12) and the live slots
		// are copied over.
		if (this.numberOfElements_ == 0)
			this.elements_ = this.baseArrayCreator_.createArray((int) (this.increaseValue_));
		else {
			Object[] old = this.elements_;
			if (this.exponetialIncrease_)
				this.elements_ = this.baseArrayCreator_.createArray((int) (old.length * this.increaseValue_));
			else
				this.elements_ = this.baseArrayCreator_.createArray((int) (old.length + this.increaseValue_));
			System.arraycopy(old, 0, this.elements_, 0, this.numberOfElements_);
		}

	}

	/**
	 * Same growth plus shiftAmount extra slots, with the old contents placed from shiftAmount on;
	 * a full 4-slot array shifted by 1 becomes 9 slots holding the elements at 1..4.
	 */
	private void increaseSizeAndShift(int shiftAmount) {
		Object[] old = this.elements_;
		if (this.exponetialIncrease_)
			this.elements_ = this.baseArrayCreator_.createArray((int) (old.length * this.increaseValue_) + shiftAmount);
		else
			this.elements_ = this.baseArrayCreator_.createArray((int) (old.length + this.increaseValue_) + shiftAmount);
		System.arraycopy(old, 0, this.elements_, shiftAmount, this.numberOfElements_);
	}

	/**
	 * Grows only when size reaches the current length, to exactly size+5 slots, so at least one
	 * spare slot follows; it never shrinks.
	 */
	private final void ensureSize(int size) {
		if (this.elements_ == null) {
			this.elements_ = this.baseArrayCreator_.createArray(size + 5);
		} else if (size >= this.elements_.length) {
			Object[] old = this.elements_;
			this.elements_ = this.baseArrayCreator_.createArray(size + 5);
			System.arraycopy(old, 0, this.elements_, 0, this.numberOfElements_);
		}
	}

	private final void markedUpdated() {
		// The counter moves before the single-access check, so when it throws the mutation has
		// already happened.
		this.count_++;
		if ((this.singleAccess_) && (this.currentIterator_ != null)) {
			throw new RuntimeException("Iterator active!");
		}
	}

	public SimpleVector<Type> setSingleAccess(boolean value) {
		// Returns this so the call can be chained onto construction.
		this.singleAccess_ = value;
		return this;
	}

	@Override
	public void addContainerElement(Type o) {
		addElement(o);
	}

	/**
	 * Returns -1 when the argument is null and nothing was added, otherwise the new element's
	 * index.
	 */
	public final <ElementType extends Type> int addElementIfNotNull(ElementType o) {
		if (o != null)
			return addElement(o);
		return -1;
	}

	public final <ElementType extends Type> int addElement(ElementType o) {
		// Grows when there is no array yet or every slot is used; the return value is the index
		// the element was stored at.
		if ((this.elements_ == null) || (this.numberOfElements_ == this.elements_.length))
			increaseSize();

		int index = this.numberOfElements_++;
		this.elements_[index] = (Type) o;
		markedUpdated();
		if (this.watchers_ != null)
			this.watchers_.elementAdded(index, 1);

		return index;
	}

	public final <ElementType extends Type> void insertElementFront(ElementType o) {
		// An absent array is made first. If there is room the contents shift up in place; a full
		// array is instead reallocated with slot 0 left free.
		if (this.elements_ == null)
			increaseSize();
		if ((this.elements_ != null) && (this.numberOfElements_ != this.elements_.length))
			System.arraycopy(this.elements_, 0, this.elements_, 1, this.numberOfElements_);
		else
			increaseSizeAndShift(1);

		this.elements_[0] = (Type) o;
		this.numberOfElements_++;
		if (this.watchers_ != null)
			this.watchers_.elementAdded(0, 1);
		markedUpdated();
	}

	/**
	 * One bulk add on the destination, so it gets a single watcher event for the whole range.
	 */
	public void copyTo(SimpleVector<? super Type> destination) {
		if (this.numberOfElements_ != 0)
			destination.addElements(this.elements_, 0, this.numberOfElements_);
	}

	/**
	 * The elements must already be sorted by comparator. The search keeps a half-open range
	 * [lower, upper) until the midpoint equals lower, then places the query after lower if it is
	 * greater. For [10,20,30], 25 gives 2 and 5 gives 0; an exact match returns the index of one
	 * equal element.
	 */
	public final int binarySearchIndex(Type query, Comparator<Type> comparator) {
		if (this.numberOfElements_ == 0)
			return -1;

		int index = -1;
		int upper = this.numberOfElements_;
		int lower = 0;
		while ((index = ((upper + lower) / 2)) != lower) {
			int type = comparator.compare(query, this.elements_[index]);
			if (type > 0)
				lower = index;
			else if (type < 0)
				upper = index;
			else {
				return index;
			}
		}
		index = lower;
		int type = comparator.compare(query, this.elements_[index]);
		if (type > 0)
			index++;
		return index;
	}

	/**
	 * Inserting at the searched index keeps a sorted vector sorted.
	 */
	public final void binarySearchInsert(Type o, Comparator<Type> comparator) {
		if (this.numberOfElements_ == 0)
			addElement(o);
		else {
			int index = binarySearchIndex(o, comparator);
			insertElementAt(o, index);
		}
	}

	/**
	 * Reserves one slot beyond the request; with 10 elements and 5 to add, ensureSize(16) runs and
	 * grows to 21 slots if the array holds 16 or fewer.
	 */
	public void ensureSpaceToAdd(int numberToAdd) {
		ensureSize(this.numberOfElements_ + numberToAdd + 1);
	}

	/**
	 * Three cases: at the end it appends; past the end the vector is extended so the element sits
	 * at index (slots in between keep whatever the array held); inside the range the tail shifts
	 * right by one. With size 3, inserting at 6 makes size 7 and reports slots 3..6 as added.
	 */
	public final <ElementType extends Type> void insertElementAt(ElementType o, int index) {
		if (index == this.numberOfElements_) {
			addElement(o);
		} else if (index > this.numberOfElements_) {
			ensureSize(index + 1);
			this.elements_[index] = (Type) o;
			int oldNumberOfElements = this.numberOfElements_;
			this.numberOfElements_ = index + 1;
			markedUpdated();
			if (this.watchers_ != null)
				this.watchers_.elementAdded(oldNumberOfElements, this.numberOfElements_ - oldNumberOfElements);
		} else {
			ensureSize(this.numberOfElements_ + 1);
			System.arraycopy(this.elements_, index, this.elements_, index + 1, this.numberOfElements_ - index);
			this.elements_[index] = (Type) o;
			this.numberOfElements_ += 1;
			if (this.watchers_ != null)
				this.watchers_.elementAdded(index, 1);
			markedUpdated();
		}

	}

	/**
	 * Same three cases as insertElementAt for a whole vector; the source's element references are
	 * copied straight from its array.
	 */
	public final <ElementType extends Type> void insertElementsAt(SimpleVector<Type> source, int index) {
		if (index == this.numberOfElements_) {
			addElements(source);
		} else if (index > this.numberOfElements_) {
			int sourceSize = source.size();
			ensureSize(index + sourceSize);
			System.arraycopy(source.elements_, 0, this.elements_, index, sourceSize);
			int oldNumberOfElements = this.numberOfElements_;
			this.numberOfElements_ = (index + sourceSize);
			markedUpdated();
			if (this.watchers_ != null)
				this.watchers_.elementAdded(oldNumberOfElements, this.numberOfElements_ - oldNumberOfElements);
		} else {
			int sourceSize = source.size();
			ensureSize(this.numberOfElements_ + sourceSize);
			System.arraycopy(this.elements_, index, this.elements_, index + sourceSize, this.numberOfElements_ - index);
			System.arraycopy(source.elements_, 0, this.elements_, index, sourceSize);
			this.numberOfElements_ += sourceSize;

			if (this.watchers_ != null)
				this.watchers_.elementAdded(index, sourceSize);
			markedUpdated();
		}
	}

	/**
	 * The insertion point is found by ==; when it is absent the element is appended.
	 */
	public final <ElementType extends Type> void insertElementAfter(ElementType o, ElementType insertionPoint) {
		int index = indexOfByReferenceQuiet(insertionPoint);
		if (index < 0)
			add(o);
		else
			insertElementAt(o, index + 1);
	}

	public final <ElementType extends Type> void insertElementBefore(ElementType o, ElementType insertionPoint) {
		int index = indexOfByReferenceQuiet(insertionPoint);
		if (index < 0)
			add(o);
		else
			insertElementAt(o, index);
	}

	/**
	 * At the end it appends and returns null; past the end it extends like insertElementAt and
	 * returns null; otherwise it overwrites the slot and returns the previous element.
	 */
	public final <ElementType extends Type> Type replaceElementAt(ElementType o, int index) {
		if (index == this.numberOfElements_) {
			addElement(o);
			return null;
		}

		if (index > this.numberOfElements_) {
			ensureSize(index + 1);
			this.elements_[index] = (Type) o;
			int oldNumberOfElements = this.numberOfElements_;
			this.numberOfElements_ = (index + 1);
			if (this.watchers_ != null)
				this.watchers_.elementAdded(oldNumberOfElements, this.numberOfElements_ - oldNumberOfElements);
			markedUpdated();
			return null;
		}

		Type old = this.elements_[index];

		this.elements_[index] = (Type) o;
		if (this.watchers_ != null)
			ListWatcherLink.doElementChanged(index, 1, this.watchers_);
		markedUpdated();
		return old;
	}

	public final void shuffleToEnd(int objectCurrentIndex) {
		shuffleObject(objectCurrentIndex, this.numberOfElements_ - 1);
	}

	public final void shuffleToStart(int objectCurrentIndex) {
		shuffleObject(objectCurrentIndex, 0);
	}

	/**
	 * Removes the element from its slot and puts it back at the new index, sliding the elements
	 * between by one. For [a,b,c,d,e] moving 1 to 3 this gives [a,c,d,b,e], with slots 1..3
	 * reported changed. Only upper bounds are checked here.
	 */
	public final void shuffleObject(int objectCurrentIndex, int objectNewIndex) {
		if (objectCurrentIndex >= this.numberOfElements_) {
			throw new ArrayIndexOutOfBoundsException("Object current index too high - index:" + objectCurrentIndex + " >= size:" + this.numberOfElements_);
		}

		if (objectNewIndex >= this.numberOfElements_) {
			throw new ArrayIndexOutOfBoundsException("Object new index too high - index:" + objectNewIndex + " >= size:" + this.numberOfElements_);
		}

		if (objectCurrentIndex != objectNewIndex) {
			Type o = this.elements_[objectCurrentIndex];
			if (objectNewIndex > objectCurrentIndex) {
				System.arraycopy(this.elements_, objectCurrentIndex + 1, this.elements_, objectCurrentIndex, objectNewIndex - objectCurrentIndex);

			} else {
				System.arraycopy(this.elements_, objectNewIndex, this.elements_, objectNewIndex + 1, objectCurrentIndex - objectNewIndex);

			}

			this.elements_[objectNewIndex] = o;

			if (this.watchers_ != null) {
				if (objectNewIndex > objectCurrentIndex) {
					ListWatcherLink.doElementChanged(objectCurrentIndex, objectNewIndex - objectCurrentIndex + 1, this.watchers_);
				} else {
					ListWatcherLink.doElementChanged(objectNewIndex, objectCurrentIndex - objectNewIndex + 1, this.watchers_);
				}
			}

			markedUpdated();
		}
	}

	/**
	 * Exchanges two slots; watchers get one single-slot change for each index.
	 */
	public final void swapObject(int objectOneIndex, int objectTwoIndex) {
		if (objectOneIndex >= this.numberOfElements_) {
			throw new ArrayIndexOutOfBoundsException("Object current index too high - index:" + objectOneIndex + " >= size:" + this.numberOfElements_);
		}

		if (objectTwoIndex >= this.numberOfElements_) {
			throw new ArrayIndexOutOfBoundsException("Object new index too high - index:" + objectTwoIndex + " >= size:" + this.numberOfElements_);
		}

		if (objectOneIndex != objectTwoIndex) {
			Type o = this.elements_[objectOneIndex];
			this.elements_[objectOneIndex] = this.elements_[objectTwoIndex];
			this.elements_[objectTwoIndex] = o;

			markedUpdated();
			if (this.watchers_ != null) {
				ListWatcherLink.doElementChanged(objectOneIndex, 1, this.watchers_);
				ListWatcherLink.doElementChanged(objectTwoIndex, 1, this.watchers_);
			}
		}

	}

	/**
	 * Moves an element like shuffleObject and also returns a map from new index to old index. With
	 * size 5, source 1 and target 3, the map [0,1,2,3,4] becomes [0,2,3,1,4]. Equal indices return
	 * the identity map.
	 */
	public final int[] shiftObject(int sourceIndex, int targetIndex) {
		if (sourceIndex >= this.numberOfElements_) {
			throw new ArrayIndexOutOfBoundsException("Source index too high - index:" + sourceIndex + " >= size:" + this.numberOfElements_);
		}

		if (targetIndex >= this.numberOfElements_) {
			throw new ArrayIndexOutOfBoundsException("Target index too high - index:" + targetIndex + " >= size:" + this.numberOfElements_);
		}

		int itemCount = this.numberOfElements_;
		int[] reorderVector = new int[itemCount];

		for (int i = itemCount - 1; i >= 0; i--) {
			reorderVector[i] = i;
		}

		if (sourceIndex < targetIndex) {
			Type source = this.elements_[sourceIndex];
			System.arraycopy(this.elements_, sourceIndex + 1, this.elements_, sourceIndex, targetIndex - sourceIndex);
			System.arraycopy(reorderVector, sourceIndex + 1, reorderVector, sourceIndex, targetIndex - sourceIndex);
			this.elements_[targetIndex] = source;
			reorderVector[targetIndex] = sourceIndex;

			ListWatcherLink.doElementChanged(sourceIndex, targetIndex - sourceIndex + 1, this.watchers_);

		} else if (sourceIndex > targetIndex) {
			Type source = this.elements_[sourceIndex];
			System.arraycopy(this.elements_, targetIndex, this.elements_, targetIndex + 1, sourceIndex - targetIndex);
			System.arraycopy(reorderVector, targetIndex, reorderVector, targetIndex + 1, sourceIndex - targetIndex);

			this.elements_[targetIndex] = source;
			reorderVector[targetIndex] = sourceIndex;
			ListWatcherLink.doElementChanged(targetIndex, sourceIndex - targetIndex + 1, this.watchers_);
		}

		return reorderVector;
	}

	/**
	 * ordinalSource must give each element a distinct target index in 0..size-1. At each slot,
	 * swapping the element to its target puts one element in its final place, so the loop ends.
	 * [c,a,b] with a=0, b=1, c=2 goes to [b,a,c], then [a,b,c]. One range notification follows the
	 * per-swap events.
	 */
	public final void reorder(OrdinalSource<? super Type> ordinalSource) {
		int size = this.numberOfElements_;

		for (int i = 0; i < size; i++) {
			int realIndex;
			while ((realIndex = ordinalSource.getOrdinal(this.elements_[i])) > i) {
				swapObject(i, realIndex);
			}
		}
		ListWatcherLink.doElementChanged(0, size, this.watchers_);
	}

	/**
	 * Grows once, then copies by index; count_ rises by the number added instead of going through
	 * markedUpdated, so the single-access check does not apply.
	 */
	public final <ElementType extends Type> void addElements(Source<ElementType> os) {
		int numberToAdd = os.size();
		ensureSize(this.numberOfElements_ + numberToAdd);

		int addPoint = this.numberOfElements_;
		for (int i = 0; i < numberToAdd; i++) {
			this.elements_[addPoint++] = (Type) os.get(i);
		}
		this.numberOfElements_ = addPoint;
		this.count_ += numberToAdd;

		if (this.watchers_ != null)
			this.watchers_.elementAdded(addPoint - numberToAdd, numberToAdd);
	}

	public final void addFrom(SimpleVector<? extends Type> source) {
		// Only the source's live slots are copied.
		addElements(source.elements_, 0, source.numberOfElements_);
	}

	public final <ElementType extends Type> void addElements(ElementType[] os) {
		addElements(os, 0, os.length);
	}

	/**
	 * Makes room before checking for null, so a null array adds nothing but may still grow the
	 * store. Watchers are not told here; the callers do that.
	 */
	private final <ElementType extends Type> void addElementsBase(ElementType[] newElements, int start, int length) {
		ensureSize(this.numberOfElements_ + length);
		if (newElements != null) {
			System.arraycopy(newElements, start, this.elements_, this.numberOfElements_, length);
			this.numberOfElements_ += length;
			this.count_ += length;
		}
	}

	public final <ElementType extends Type> void addElements(ElementType[] newElements, int start, int length) {
		int addPoint = this.numberOfElements_;
		addElementsBase(newElements, start, length);
		if (this.watchers_ != null) {
			this.watchers_.elementAdded(addPoint, length);
		}
	}

	public final <ElementType extends Type> void add(ElementType o) {
		addElement(o);
	}

	/**
	 * Null-safe: a stored null matches only a null argument; otherwise the stored element's equals
	 * decides. Returns the first matching index.
	 */
	@Override
	public final int indexOfByEqualityQuiet(Object o) {
		for (int i = 0; i < this.numberOfElements_; i++)
			if (this.elements_[i] == null ? o == null : this.elements_[i].equals(o))
				return i;

		return -1;
	}

	@Override
	public final int indexOfByEquality(Object o) throws ItemNotFoundException {
		int index = indexOfByEqualityQuiet(o);
		if (index < 0)
			throw new ItemNotFoundException(o);
		return index;
	}

	/**
	 * Scans from the end, so the equal element with the highest index is returned. Stored elements
	 * have equals called on them here, so they must be non-null.
	 */
	public final Type getByEqualityQuiet(Object o) {
		for (int i = this.numberOfElements_ - 1; i >= 0; i--)
			if (this.elements_[i].equals(o))
				return this.elements_[i];

		return null;
	}

	/**
	 * A stored element that is equal to o but is itself null cannot be returned, since a null
	 * result becomes the exception.
	 */
	public final Type getByEquality(Object o) throws ItemNotFoundException {
		Type value = getByEqualityQuiet(o);
		if (value == null)
			throw new ItemNotFoundException(o);
		return value;
	}

	public final <ElementType extends Type> boolean containsByEquality(ElementType o) {
		if (indexOfByEqualityQuiet(o) >= 0)
			return true;
		return false;
	}

	@Override
	public boolean containsByReference(Object value) {
		if (indexOfByReferenceQuiet(value) >= 0)
			return true;
		return false;
	}

	@Override
	public final int indexOfByReference(Object o) throws ItemNotFoundException {
		for (int i = 0; i < this.numberOfElements_; i++) {
			if (this.elements_[i] == o)
				return i;
		}
		throw new ItemNotFoundException(o);
	}

	@Override
	public final int indexOfByReferenceQuiet(Object o) {
		for (int i = 0; i < this.numberOfElements_; i++) {
			if (this.elements_[i] == o)
				return i;
		}

		return -1;
	}

	/**
	 * Last index holding o by ==, used where the final occurrence matters, as in
	 * removeFromEndToAndIncluding.
	 */
	public final int indexOfByReferenceReverseQuiet(Object o) {
		for (int i = this.numberOfElements_ - 1; i >= 0; i--) {
			if (this.elements_[i] == o)
				return i;
		}

		return -1;
	}

	@Override
	public final int indexOfByMembership(DataSelector<? super Type> query) throws ItemNotFoundException {
		// The search is limited to the live range 0..size.
		int index = SUtils.getIndexInMembershipQuiet(this.elements_, 0, this.numberOfElements_, query);
		if (index < 0)
			throw new ItemNotFoundException(query);
		return index;
	}

	@Override
	public final int indexOfByMembershipQuiet(DataSelector<? super Type> query) {
		return SUtils.getIndexInMembershipQuiet(this.elements_, 0, this.numberOfElements_, query);
	}

	/**
	 * The public form also bumps count_ and applies the single-access check; the Impl form is used
	 * by the iterators and by the bulk removals.
	 */
	public final void removeElementAt(int index) {
		removeElementAtImpl(index);
		markedUpdated();
	}

	private final void removeElementAtImpl(int index) {
		// Only the upper bound is checked here; a negative index fails inside the array copy.
		if (index >= this.numberOfElements_) {
			throw new NoSuchElementException("No element at index:" + index);
		}
		// Slides the tail left by one and nulls the freed last slot.
		System.arraycopy(this.elements_, index + 1, this.elements_, index, this.numberOfElements_ - index - 1);
		this.numberOfElements_ -= 1;
		this.elements_[this.numberOfElements_] = null;

		if (this.watchers_ != null)
			this.watchers_.elementRemoved(index, 1);

	}

	/**
	 * Removes only the first occurrence by ==; returns its old index, or -1 when absent.
	 */
	public final int removeElementByReference(Object o) {
		int position = indexOfByReferenceQuiet(o);
		if (position >= 0) {
			removeElementAt(position);
		}
		return position;
	}

	public final <ElementType extends Type> void removeElementsByReference(ElementType[] os) {
		for (int i = 0; i < os.length; i++)
			removeElementByReference(os[i]);
	}

	public final Type extractFirstElement() {
		// firstElement gives null on an empty vector, after which removeElementAt(0) throws.
		Type o = firstElement();
		removeElementAt(0);
		return o;
	}

	@Deprecated
	public Type removeLast() {
		return removeLastElement();
	}

	/**
	 * Remove last element of List
	 * 
	 * @return last element, null if empty
	 * 
	 */
	public Type pop() {
		if (this.numberOfElements_ == 0) {
			return null;
		}

		// The size drops first so that it then indexes the last element, whose slot is nulled.
		this.numberOfElements_--;
		Type toReturn = this.elements_[this.numberOfElements_];
		this.elements_[this.numberOfElements_] = null;

		if (this.watchers_ != null)
			this.watchers_.elementRemoved(this.numberOfElements_, 1);
		markedUpdated();
		return toReturn;
	}

	/**
	 * Remove last element of List
	 * 
	 * @return last element
	 * @throws NoSuchElementException
	 *             if empty
	 */
	public Type removeLastElement() {
		if (this.numberOfElements_ == 0) {
			throw new NoSuchElementException();
		}
		return pop();
	}

	/**
	 * Throws on an empty vector instead of returning null, unlike pop.
	 */
	public final Type removeFirstElement() {
		if (this.numberOfElements_ == 0) {
			throw new NoSuchElementException();
		}
		Type le = this.elements_[0];
		removeElementAt(0);
		return le;
	}

	public Enumeration<Type> elements() {
		// Same class as iterator(), so it registers and snapshots count_ in the same way.
		return new SimpleVectorEnumeration();
	}

	@Override
	public final Type get(int i) {
		return elementAt(i);
	}

	@Override
	public <ValueType extends Type> void set(int index, ValueType value) {
		if (index >= this.numberOfElements_) {
			ensureSize(index + 1);
			this.numberOfElements_ = (index + 1);
		}
		this.elements_[index] = (Type) value;
		ListWatcherLink.doElementChanged(index, 1, this.watchers_);
		markedUpdated();
	}

	@Override
	public FullAccess<Type> createMutableClone() {
		// Copies exactly the live range into a new array from this vector's creator; the elements
		// themselves are shared with the clone.
		Object[] cloned = baseArrayCreator_.createArray(numberOfElements_);
		System.arraycopy(elements_, 0, cloned, 0, numberOfElements_);
		return new ArrayAccess<Type>((Type[]) cloned, baseArrayCreator_);
	}

	public FullAccess<Type> toFullAccessArray() {
		return createMutableClone();
	}

	@Override
	public FullAccess<Type> createMutableSubClone(int start, int length) {
		Object[] cloned = baseArrayCreator_.createArray(length);
		System.arraycopy(elements_, start, cloned, 0, length);
		return new ArrayAccess<Type>((Type[]) cloned, baseArrayCreator_);
	}

	public FullAccess<Type> createNew(int size) {
		return new ArrayAccess<Type>(size, baseArrayCreator_);
	}

	/**
	 * Checks against the size, not the capacity, so spare slots cannot be read; a negative index
	 * fails on the array access.
	 */
	public final Type elementAt(int i) {
		if (i >= this.numberOfElements_) {
			throw new ArrayIndexOutOfBoundsException(i + " > " + this.numberOfElements_);
		}
		return this.elements_[i];
	}

	/**
	 * null on an empty vector, which cannot be told apart from a stored null.
	 */
	public final Type firstElement() {
		if (this.numberOfElements_ == 0) {
			return null;
		}
		return this.elements_[0];
	}

	public final Type lastElement() {
		if (this.numberOfElements_ == 0) {
			return null;
		}
		return this.elements_[this.numberOfElements_ - 1];
	}

	/**
	 * -1 for an empty vector.
	 */
	public final int lastIndex() {
		return numberOfElements_ - 1;
	}

	public final int removeAllElements() {
		return deleteAllElements();
	}

	/**
	 * Nulls the live slots and keeps the array and its capacity; callers notify the watchers.
	 */
	private final int deleteAllElementsBase() {
		int oldSize = this.numberOfElements_;

		for (int i = oldSize - 1; i >= 0; i--) {
			this.elements_[i] = null;
		}
		this.numberOfElements_ = 0;

		return oldSize;
	}

	public final int deleteAllElements() {
		int oldSize = deleteAllElementsBase();

		ListWatcherLink.doAllCleared(oldSize, this.watchers_);

		return oldSize;
	}

	/**
	 * Replaces the contents with one all-changed notification instead of separate clear and add
	 * events.
	 */
	public final void setAllElements(Type[] elements) {
		deleteAllElementsBase();

		addElementsBase(elements, 0, elements.length);

		ListWatcherLink.doAllChanged(this.watchers_);
	}

	@Override
	public final int size() {
		return this.numberOfElements_;
	}

	@Override
	public final boolean isEmpty() {
		if (this.numberOfElements_ == 0) {
			return true;
		}
		return false;
	}

	public final boolean isNotEmpty() {
		if (this.numberOfElements_ != 0) {
			return true;
		}
		return false;
	}

	/**
	 * 0 while no array has been made yet.
	 */
	public final int capacity() {
		return this.elements_ == null ? 0 : this.elements_.length;
	}

	/**
	 * String.valueOf turns null elements into "null"; the divider goes only between elements,
	 * never after the last one.
	 */
	public String toString(String divider) {
		StringBuffer sb = new StringBuffer(20 * this.numberOfElements_);
		for (int i = 0; i < this.numberOfElements_; i++) {
			sb.append(String.valueOf(this.elements_[i]));
			if (i != (this.numberOfElements_ - 1))
				sb.append(divider);
		}
		return sb.toString();
	}

	@Override
	public String toString() {
		// The buffer starts at 20 characters per element as a size estimate.
		StringBuffer sb = new StringBuffer(20 * this.numberOfElements_);
		sb.append('[');
		sb.append(toString(", "));
		sb.append(']');
		return sb.toString();
	}

	public String[] toStringArray() {
		return toStringArray(0, this.numberOfElements_);
	}

	/**
	 * start and length must lie inside the live range; the result is indexed from 0.
	 */
	public String[] toStringArray(int start, int length) {
		String[] ss = new String[length];
		for (int i = 0; i < length; i++)
			ss[i] = String.valueOf(this.elements_[i + start]);

		return ss;
	}

	public String[] toStringArrayPlus(String[] additional) {
		String[] ss = new String[this.numberOfElements_ + additional.length];
		for (int i = 0; i < this.numberOfElements_; i++)
			ss[i] = String.valueOf(this.elements_[i]);

		System.arraycopy(additional, 0, ss, this.numberOfElements_, additional.length);

		return ss;
	}

	/**
	 * Both parts go through String.valueOf, so null entries in additional become the text "null"
	 * rather than null.
	 */
	public String[] toStringArrayPlusLowerCase(String[] additional) {
		String[] ss = new String[this.numberOfElements_ + additional.length];
		for (int i = 0; i < this.numberOfElements_; i++)
			ss[i] = String.valueOf(this.elements_[i]);

		for (int i = 0; i < additional.length; i++)
			ss[i + this.numberOfElements_] = String.valueOf(additional[i]);

		return ss;
	}

	/**
	 * Forward cursor that serves both as Enumeration and as Iterator; index_ is the next slot to
	 * return and myCount_ the count_ seen at creation.
	 */
	private final class SimpleVectorEnumeration implements Enumeration<Type>, java.util.Iterator<Type> {
		int myCount_;
		int index_ = 0;

		public SimpleVectorEnumeration() {
			// Only the first live iterator over a non-empty vector registers itself. A second one
			// is allowed unless singleAccess_ is set, in which case construction throws.
			if (SimpleVector.this.currentIterator_ == null)
				SimpleVector.this.currentIterator_ = (SimpleVector.this.numberOfElements_ != 0) ? this : null;
			else if (SimpleVector.this.singleAccess_)
				throw new RuntimeException("Multiple iterators operating!");

			// Snapshot compared on every nextElement call.
			this.myCount_ = SimpleVector.this.count_;
		}

		/**
		 * Deregistering at the end lets a later iterator or mutation pass the single-access
		 * checks; an iterator abandoned before the end stays registered.
		 */
		private final void checkEnd() {
			if (index_ == SimpleVector.this.numberOfElements_)
				SimpleVector.this.currentIterator_ = null;
		}

		@Override
		public boolean hasNext() {
			return hasMoreElements();
		}

		@Override
		public Type next() {
			return nextElement();
		}

		@Override
		public void remove() {
			// does not update the modification count
			SimpleVector.this.removeElementAtImpl(--index_);
			// index_ was stepped back before the removal, so the element that slid into the freed
			// slot is returned next; checkEnd deregisters if this removal left the index at the
			// new size.
			checkEnd();
		}

		@Override
		public boolean hasMoreElements() {
			// Compared against the current size on each call, so removals through remove() are
			// taken into account.
			if (index_ != SimpleVector.this.numberOfElements_) {
				return true;
			}
			return false;
		}

		@Override
		public Type nextElement() {
			if (this.myCount_ != SimpleVector.this.count_) {
				throw new RuntimeException("Illegal concurrent accesss, Vector altered while enumeration used!");
			}
			Object result = SimpleVector.this.elements_[index_++];
			checkEnd();
			return (Type) result;
		}
	}

	/**
	 * Lets a for-each loop walk the vector from last to first.
	 */
	private final class ReverseIterable implements Iterable<Type> {
		@Override
		public Iterator<Type> iterator() {
			return reverseIterator();
		}
	}

	/**
	 * Unlike the forward iterator it never registers as currentIterator_, so the single-access
	 * rules do not apply to it.
	 */
	private final class ReverseIterator implements java.util.Iterator<Type> {
		private final int myCount_;
		private int index_;

		public ReverseIterator() {
			this.myCount_ = SimpleVector.this.count_;
			// Starts at the last index, or -1 for an empty vector so hasNext is false at once.
			index_ = SimpleVector.this.numberOfElements_ - 1;
		}

		@Override
		public void remove() {
			// next has already decremented index_, so index_+1 is the element just returned;
			// removing it shifts only higher slots, which the walk has passed.
			SimpleVector.this.removeElementAtImpl(index_ + 1);
		}

		@Override
		public boolean hasNext() {
			if (index_ >= 0) {
				return true;
			}
			return false;
		}

		@Override
		public Type next() {
			if (this.myCount_ != SimpleVector.this.count_) {
				throw new RuntimeException("Illegal concurrent accesss, Vector altered why enumeration used!");
			}
			Object result = SimpleVector.this.elements_[index_--];
			return (Type) result;
		}
	}

	public void addWatcher(ListWatcher w) {
		// The new link wraps the watcher with the previous head as its successor.
		watchers_ = new ListWatcherLink(w, watchers_);
	}

	public void sort(Comparator<Type> comparator) {
		if (numberOfElements_ > 0) {
			// Only the live range is sorted; Arrays.sort on objects is stable, so equal elements
			// keep their order. No watcher is told and count_ is not changed.
			Arrays.sort(elements_, 0, numberOfElements_, comparator);
		}
	}

	public Type[] copySortedInto(Comparator<Type> comparator, Type[] target) {
		// target must hold at least size() slots; only its first size entries are sorted, and an
		// empty vector leaves it untouched.
		if (numberOfElements_ > 0) {
			copyInto(target);
			Arrays.sort(target, 0, numberOfElements_, comparator);
		}
		return target;
	}

}
