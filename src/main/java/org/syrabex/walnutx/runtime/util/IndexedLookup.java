package org.syrabex.walnutx.runtime.util;

import java.util.Iterator;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleContainer;

/**
 * Base for a table of indexed entities.
 */
public class IndexedLookup<Type> implements Iterable<Type>
{

	//!!! the vector parts seems to duplicating some of the functions of SimpleVector

	private Object[] elements_ = null;
	/**
	 * These tables are inverse permutations over all capacity_ slots: idLocationTable_[id] gives a
	 * location, and locationIDTable_ at that location gives id back. Locations below size_ are
	 * live. An id whose location is at or past size_ is free.
	 */
	private int[]  idLocationTable_ = null;
	private int[]  locationIDTable_ = null;
	// these 2 much go hand in hand

	private int size_ = 0;
	/**
	 * Always equals the length of all three arrays.
	 */
	private int capacity_;

	public IndexedLookup()
	{
		this(20);
	}

	public IndexedLookup(
		final int initialCapacity)
	{
		capacity_ = initialCapacity;

		idLocationTable_ = new int[capacity_];
		locationIDTable_ = new int[capacity_];
		elements_       =  new Object[capacity_];

		// each id starts out mapped to the location of the same number
		fillInIndexes(idLocationTable_, locationIDTable_,0, capacity_);
	}

	/**
	 * Only element slots are touched. The id tables keep their mapping, so later ids follow the
	 * order left by earlier removals.
	 */
	public void removeAllElements()
	{
		for (int i=size_-1;i>=0;i--)
		{
			elements_[i]=0;
		}

		size_ = 0;
	}

	public int getSize()
	{
		return size_;
	}

	public int size()
	{
		return size_;
	}

	//**********

	private final static void fillInIndexes(final int[] idLocationTable, final int[] locationIDTable, final int start, final int end)
	{
		for (int i=start; i<end; i++)
		{
			locationIDTable[i] = i;
			idLocationTable[i] = i;
		}
	}

	//**********

	private final void ensureElementSpace()
	{
		// call this beforehand.
		ensureElementSpace(size_+1);
	}

	/**
	 * Grows to exactly requiredSize, with no spare room. The tables are copied across the whole
	 * old capacity because the permutation covers free ids too. New slots map to themselves, so
	 * the tables stay inverse.
	 */
	private final void ensureElementSpace(
		final int requiredSize)
	{
		// call this beforehand.

		// Only want to increase the space - never decrease it.

		if ( requiredSize > capacity_ )
		{
			final int newCapacity =requiredSize;

			final Object[] newElements = new Object[newCapacity];
			final int[] newIDLocationTable = new int[newCapacity];
			final int[] newLocationIDTable = new int[newCapacity];

			System.arraycopy(elements_, 0,        newElements, 0, size_);
			System.arraycopy(locationIDTable_, 0, newLocationIDTable, 0, capacity_);
			System.arraycopy(idLocationTable_, 0, newIDLocationTable, 0, capacity_);

			elements_ = newElements;
			idLocationTable_ = newIDLocationTable;
			locationIDTable_ = newLocationIDTable;

			fillInIndexes(idLocationTable_, locationIDTable_, capacity_, newCapacity);

			capacity_ = newCapacity;
		}
	}

	//**********

	public Type getDirectElement(
		final int locationIndex)
	{
		if ( locationIndex >= size_ ) throw new IllegalArgumentException("Location invalid:"+locationIndex+", max="+size_);
		return (Type)elements_[locationIndex];
	}

	/**
	 * True only when id is in range and maps to a live location.
	 */
	public boolean isValidIndex(
		final int index)
	{
		if ( index >= 0 && index < capacity_ )
		{
			final int location = idLocationTable_[index];
			if ( location < size_ ) return true;
		}
		return false;
	}

	/**
	 * The location must be below size_. Locations shift when elements are removed; ids do not.
	 */
	public final int getIndirectIDFromDirectLocation(
		final int locationIndex)
	{
		return this.getID(locationIndex);
	}

	private final int getLocation(
		final int id)
	{
		if ( id < 0 ) throw new RuntimeException("Id must be positive!");
		if ( id >= capacity_ ) throw new RuntimeException("Id outstrips capacity.");

		final int location = idLocationTable_[id];

		if ( location >= size_ ) throw new RuntimeException("Unallocated id");

		return location;
	}

	private final int getID(
		final int location)
	{
		if ( location < 0 ) throw new RuntimeException("Id must be positive!");
		if ( location >= size_ ) throw new RuntimeException("Id outstrips capacity.");

		return locationIDTable_[location];
	}

	public final Type getIndexedElement(
		final int id)
	{
		return (Type)elements_[getLocation(id)];
	}

	public final Type getIndexedElementQuiet(
		final int id)
	{
		if ( isValidIndex(id) )
		{
			return (Type)elements_[getLocation(id)];
		}
		return null;
	}

	public final int getIndexedElements(
		final Type[] store,
		final int[] indexes)
	{
		final int count = indexes.length;
		int addIndex = 0;
		for (int i=0;i<count;i++)
		{
			final int index = indexes[i];
			if ( isValidIndex(index) )
			{
				store[addIndex++] = getIndexedElement(index);
			}
		}
		return addIndex;
	}

	/**
	 * Set the element associated with this 'index' value.
	 */
	public void setIndexedElement(
		final int index,
		final Type element)
	{
		// A live id is overwritten in place. Otherwise the id is swapped into location size_. For
		// example, with ids 0 and 1 live, setting id 5 moves id 5 to location 2 and id 2 to
		// location 5, then size_ becomes 3. A negative index fails on the table lookup below.
		if ( isValidIndex(index) )
		{
			Debug.println("Is valid:",index);

			// don't work with the location table stuff, etc:
			this.elements_[getLocation(index)] = element;
		}
		else
		{
			// requested to set an element at a certain index:
			this.ensureElementSpace(index+1);

			/*
				Retarded idea - if you set the value at an index that
				happens to be 'free', want to think there is no gaps in
				relation to size, even though the capacity got big to hold
				the index.
			*/

			// set location place being 'hijacked' to this index.
			// oldLocationForIndex = free spot in size window, i.e. is like a blank among pack

			final int oldLocationForIndex = idLocationTable_[index];
			final int elementAddLocation = size_;

			final int oldIDForLocation = locationIDTable_[elementAddLocation];

			locationIDTable_[elementAddLocation] = index;
			idLocationTable_[index] = elementAddLocation;

			// The id displaced from size_ takes the free location the index had, which keeps both
			// tables inverse.
			idLocationTable_[oldIDForLocation] = oldLocationForIndex;
			locationIDTable_[oldLocationForIndex] = oldIDForLocation;

			// same as addIndexedElement stuff, now (carry on from above), can just add to end like normal add.

			elements_[size_] = element;
			size_++; // NOTE ! - increase size!
		}
	}

	/**
	 * Add an element to the end of the container - it won't fill in any free spaces:
	 */
	public void addContainerElement(
		final Type element)
	{
		addIndexedElement(element);
	}

	public int addIndexedElement(
		final Type element)
	{
		final int id = allocateSpace();
		elements_[idLocationTable_[id]] = element;
		return id;
	}

	/**
	 * Returns the id parked at the first free location, which may be one freed by an earlier
	 * removal. The element slot is left for the caller to fill.
	 */
	public int allocateSpace()
	{
		ensureElementSpace();
		final int location = size_++;
		return locationIDTable_[location];
	}

	public void setDirectElement(
		final int index,
		final Type element)
	{
		// WARNING: the member just gets set - if an element already exists at that
		// location, then the container will not be happy.
		elements_[index] = element;
	}

	/**
	 * Throws if the id is not live.
	 */
	public Type removeIndexedElement(
		final int id)
	{
		final int location = getLocation(id);
		return removeElementImpl(id,location);
	}

	private Type removeLocationElement(
		final int location)
	{
		return removeElementImpl(getID(location),location);
	}

	/**
	 * Moves the last live element into the hole and swaps the two ids' locations, so other ids
	 * still resolve while locations shift. The removed id ends up at location size_ and is the
	 * next one allocateSpace returns.
	 */
	private Type removeElementImpl(
		final int id,
		final int location)
	{
		final Type removed = (Type)elements_[location];

		final int swapLocation = --size_;
		final int swapID = locationIDTable_[swapLocation];

		elements_[location]   = elements_[swapLocation] ;
		elements_[swapLocation] = null;

		idLocationTable_[swapID] = location;
		idLocationTable_[id] = swapLocation;

		locationIDTable_[swapLocation] = id;
		locationIDTable_[location]   = swapID;

		return removed;
	}

	/**
	 * Selection criteria for the container elements.
	 */
	public interface ElementSelector<ElementType>
	{
		boolean isASelectedElement(ElementType element);
	}

	public Type getElement(
		final ElementSelector<Type> selector)
	{
		for (int location = 0;location < size_;location++)
		{
			final Type e = (Type) elements_[location];
			if ( selector.isASelectedElement(e) )
			{
				return e;
			}
		}
		return null;
	}

	public void getElement(
		final ElementSelector<Type> selector,
		final SimpleContainer<Type> sv)
	{
		for (int location = 0;location < size_;location++)
		{
			final Type e = (Type) elements_[location];
			if ( selector.isASelectedElement(e) )
			{
				sv.addContainerElement(e);
			}
		}
	}

	/**
	 * Remove all the selected elements from the container.
	 * @return Number of elements removed
	 */
	public int removeElements(
		final ElementSelector<Type> selector)
	{
		int removed = 0;
		// location is not advanced after a removal, because the element swapped in from the end
		// still has to be tested.
		for (int location = 0;location < size_;)
		{
			Type e = (Type) elements_[location];
			if ( selector.isASelectedElement(e) )
			{
				final int id = locationIDTable_[location];
				removeElementImpl(id, location);
				removed++;
			}
			else
			{
				location++;
			}
		}
		return removed;
	}

	/**
	 * The removed elements are added to the container provided.
	 */
	public void removeElements(
		final ElementSelector<Type> selector,
		final SimpleContainer<Type> sv)
	{
		int removed = 0;
		for (int location = 0;location < size_;)
		{
			Type e = (Type) elements_[location];
			if ( selector.isASelectedElement(e) )
			{
				final int id = locationIDTable_[location];
				sv.addContainerElement( removeElementImpl(id, location) );
				removed++;
			}
			else
			{
				location++;
			}
		}
	}

	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer();

		// Each entry prints as location/id:element.
		for (int location=0;location<size_;location++)
		{
			sb.append(location);
			sb.append('/');
			final int id = locationIDTable_[location];
			sb.append(id);
			sb.append(":");
			sb.append(elements_[location]);
			if(location != size_-1)
			{
				sb.append(", ");
			}
		}
		return sb.toString();
	}

	// ***********

	@Override
	public Iterator<Type> iterator()
	{
		return new IteratorImpl();
	}

	private final class IteratorImpl implements Iterator<Type>
	{
		private int index_ = 0;

		IteratorImpl()
		{
		}

		@Override
		public boolean hasNext()
		{
			// Compares against the live size, so removals during iteration shorten the walk.
			if (index_ != size()) {
				return true;
			} else {
				return false;
			}
		}

		@Override
		public Type next()
		{
			return getDirectElement(index_++);
		}

		@Override
		public void remove()
		{
			// Steps back onto the location just returned. The last element, swapped into it, is
			// returned by the next call to next(). Calling remove before next gives location -1,
			// which getID rejects.
			removeLocationElement(--index_);
		}
	}

	// ***********

	public static void main(
		final String args[])
	{
		final IndexedLookup<String> iv = new IndexedLookup<String>();

		int oneIndex = iv.addIndexedElement("one");

		System.out.println("With one:"+iv);

		int twoIndex = iv.addIndexedElement("two");
		System.out.println("With two:"+iv);

		int threeIndex = iv.addIndexedElement("three");
		System.out.println("With three:"+iv);

		iv.removeElements(new ElementSelector<String>()
							{
								@Override
								public boolean isASelectedElement(
									final String element)
								{
									return element.equals("two");
								}
							}
		);

		System.out.println("Removed two:"+iv);

		// Id 1, freed when two was removed, is handed out again here, so fourIndex is 1. The final
		// print shows 0/0:one, 1/3:five.
		int fourIndex = iv.addIndexedElement("four");

		System.out.println("With four:"+iv);

		int fiveIndex = iv.addIndexedElement("five");

		System.out.println("With five:"+iv);

		iv.removeElements(new ElementSelector<String>()
							{
								@Override
								public boolean isASelectedElement(
									final String element)
								{
									if ( element.equals("three") || element.equals("four"))
									{
										return true;
									} else {
										return false;
									}
								}
							}
		);

		System.out.println("Removed three,four:"+iv);

		System.out.println("One index:"+oneIndex);
		System.out.println("Two index:"+twoIndex);
		System.out.println("Three index:"+threeIndex);
		System.out.println("Four index:"+fourIndex);
		System.out.println("Five index:"+fiveIndex);
	}
}
