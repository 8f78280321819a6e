package org.syrabex.walnutx.runtime.util;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

/**
 * BinaryLookup - lookup a generic object type that also
 * has a number (Called Index) - a binary search is performed on this number,
 * which is assumed monotonically increasing. As entries are added, so is the index
 * number of the entry increased.
 * <p>
 * When entries are removed, the index numbers monotonically increase, and the
 * arrays holding the entries are 'left with space' (i.e. there will
 * be a null entry for the removed element) until the number of nulls exceeds
 * the blank tolerance - then the remaining entries are compacted in place.
 */
public final class BinaryLookup<Type>
{
        /**
         * Slots below currentSize_ hold entries in increasing key order; a removed entry leaves a
         * null slot until compaction. Slots at or past currentSize_ are unused.
         */
        private ObjectStore<Type>[] currentValues_;
        private int currentSize_;

        /**
         * Number of null slots below currentSize_. allocateValue fills these before it appends.
         */
        private int blanks_ = 0;

        private final int sizeIncrease_;
        private final int blankTolerance_ = 5;

        public BinaryLookup(
                final int initialSize,
                final int incrementSize)
        {
                sizeIncrease_ = incrementSize;
                currentSize_ = 0;
                currentValues_ = new ObjectStore[initialSize];
        }

        /**
         * Squeezes out null pockets, scanning from the end toward slot 0. The size shrinks by
         * blanks_, not by the count actually found; a mismatch is only logged.
         */
        private final void doCleanUp()
        {
                int end = currentSize_;
                int start = end;
                int spaceStart = -1;
                final ObjectStore<Type>[] currentValues = currentValues_;
                int blankCount=0;

                while(start!=0)
                {
                        if(currentValues[start-1]!=null)
                        {
                                --start;
                                continue;
                        }
                        // found start of a pocket of blankCount.

                        spaceStart = start-1;
                        ++blankCount;

                        while(spaceStart != 0 && currentValues[spaceStart-1] == null)
                        {
                                --spaceStart;
                                ++blankCount;
                        }

                        //!!! OVERLAPPING SRC/DST
                        System.arraycopy(currentValues,start,currentValues,spaceStart,end-start);

                        end -= start - spaceStart;
                        start = spaceStart;
                }

                if ( blankCount != blanks_ )
                {
                        Debug.println("Error: blank count mismatch - ",blanks_," to found ",blankCount);
                }

                currentSize_ -= blanks_;
                blanks_=0;
        }

        /**
         * Grows the array so that slot insertAt exists, with sizeIncrease_ spare slots past it.
         * For example, length 4, insertAt 4 and increment 8 give length 12. incrementSize must be
         * at least 1, or the new array still ends at insertAt.
         */
        private final void checkInsertAt(
                final int insertAt)
        {
                if(insertAt >= currentValues_.length)
                {
                        int newSize = (insertAt)+sizeIncrease_;

                        final ObjectStore<Type>[] vals = new ObjectStore[newSize];
                        System.arraycopy(currentValues_,0,vals,0,currentValues_.length);

                        currentValues_ = vals;
                }
        }

        /**
         * Returns the lowest null slot below currentSize_, or -1 if there is none.
         */
        private final int getBlankIndex()
        {
                final ObjectStore<Type>[] currentValues = currentValues_;
                for(int i = 0;i < currentSize_;i++)
                {
                        if(currentValues[i] == null) return i;
                }
                return -1;
        }

        /**
         * Returns null when no entry has this key.
         */
        public final ObjectStore<Type> getByIndex(
                final int queryKeyIndex)
        {
                final int physicalIndex = getPhysicalIndex(queryKeyIndex);
                if (physicalIndex < 0)
                {
                        return null;
                } else {
                        return currentValues_[physicalIndex];
                }
        }

        /**
         * Binary search by key over slots low to high-1. A null at mid is skipped by scanning
         * upward. Returns the slot, or -1.
         */
        private final int getPhysicalIndex(
                final int queryKeyIndex)
        {
                int low = 0;
                int high = currentSize_;

                final ObjectStore<Type>[] currentValues = currentValues_;

                while(true)
                {
                        if ( low == high )
                        {
                                // couldn't find the valid index, give up.
                                break;
                        }

                        // The unsigned shift keeps the midpoint non-negative even if low + high
                        // overflows int.
                        int mid = (low+high) >>> 1;

                        Debug.println("low:",low,"  mid:",mid,"  High:",high);

                        // check for an actual value to compare with at this index,
                        // if a null is found, then continue on the from this new location (until we reach the high bound)

                        ObjectStore<Type> midValue = currentValues[mid];

                        while( (midValue == null) && (++mid < high) )
                        {
                                midValue = currentValues[mid];
                        }

                        // Taken when the null scan ran up to high, so a null midValue is
                        // never dereferenced.
                        if ( midValue == null )
                        {
                                // no more entries after mid to check, continue in the lower portion
                                high = (low+high) >>> 1;
                                continue;
                        }

                        final int midIndex = midValue.getIndex();

                        if ( queryKeyIndex > midIndex )
                        {
                                // check differences in the upper portion of the array

                                low = mid+1;
                        } else {
                                // this wasn't the mid, check differences in the lower portion of the array

                                if ( queryKeyIndex >= midIndex )
                                {
                                        return mid;
                                } else {
                                        high = mid;
                                }
                        }
                }

                return -1;
        }

        /**
         * Removes an element representing the given 'key' - the element is
         * marked down as gone - a cleanup process will check later on to
         * see if a cleanup (re-arraycopy) of all the entries is necessary.
         */
        public boolean removeByIndex(
                final int indexKey)
        {
                int returnIndex;

                // An unknown key returns false and changes nothing.
                final int actualIndex = returnIndex = getPhysicalIndex(indexKey);
                if ( returnIndex >= 0 )
                {
                        // found it

                        currentValues_[actualIndex]=null;

                        // Removing the last slot just shortens the range. It never counts as a
                        // blank, and the next append hands out the same key again: with keys 0, 1,
                        // 2, removing 2 makes allocateValue return 2.
                        if( actualIndex == currentSize_-1 )
                        {
                                // blank in leftover part of array. is just ignored, yuk yuk.
                                // no need to do anything (apart from with ptr)
                                currentSize_--;
                        }
                        else
                        {
                                ++blanks_;

                                // Compaction waits until more than blankTolerance_ (5) blanks
                                // build up, so it runs on the sixth interior removal.
                                if ( blanks_ > blankTolerance_ )
                                {
                                        doCleanUp();
                                }
                        }

                        return true;
                }
                else
                {
                        return false;
                }
        }

        /**
         * Get object pointed to by this index - the indexes
         * are monotonically increasing as you go along the array.
         * So, the indexes can be of any value, the errors will not be raised.
         */
        public Type getValueByIndex(
                final int index)
        {
                final ObjectStore<Type> store = getByIndex(index);
                if ( store != null )
                {
                        // found it:
                        return store.getValue();
                }
                else
                {
                        return null;
                }
        }

        /**
         * Get objects pointed to by these indexes - the indexes
         * are monotonically increasing as you go along the array.
         * So, the indexes can be of any value, the errors will not be raised.
         */
        public int getValuesByIndexes(
                final Type[] store,
                final int[] indexes)
        {
                // store must have room for every value found. Absent keys are skipped, so results
                // are packed from slot 0 and the returned count says how many are valid.
                int count = 0;

                for (int i2=0;i2< indexes.length;i2++)
                {

                        final ObjectStore<Type> element = getByIndex(indexes[i2]);
                        if (element != null)
                        {
                                store[count++] = element.getValue();
                        }
                }

                return count;
        }

        /**
         * Get objects pointed to by these indexes - the indexes
         * are monotonically increasing as you go along the array.
         * So, the indexes can be of any value, the errors will not be raised.
         */
        public int getValuesInVectorByIndexes(
                final SimpleVector<Type> store,
                final int[] indexes)
        {
                // Absent keys append nothing, so count equals the number of elements added to
                // store.
                int count = 0;

                for (int i2=0;i2< indexes.length;i2++)
                {

                        final ObjectStore<Type> element = getByIndex(indexes[i2]);
                        if (element != null)
                        {
                                store.addElement(element.getValue());
                                count++;
                        }
                }

                return count;
        }

        /**
         * Put an object in the binary lookup, then return the index number
         * by which it shall be referenced.
         */
        public int allocateValue(
                final Type value)
        {
                final int position;

                if ( blanks_ == 0 )
                {
                        // simple case - ensure backing array is big enough for this new entry

                        checkInsertAt(position = currentSize_);

                        ++currentSize_;
                } else {
                        // a blank exists - insert the object in the first blank entry

                        position = getBlankIndex();

                        --blanks_;
                }

                final int newIndex;
                // The key is one more than the key in the slot before, which keeps keys
                // increasing; slot 0 always gets key 0. For example, keys 0, 1, 2 with key 1
                // removed: the blank slot 1 is filled and gets key 1 again.
                if (position == 0)
                {
                        newIndex = 0;
                } else {
                        newIndex = currentValues_[position-1].getIndex()+1;
                }

                // 'position' now contains the element to insert into the list.
                currentValues_[position] = new ObjectStore<Type>(newIndex, value);

                return newIndex;
        }

        /**
         * Pairs a fixed key with a replaceable value. setValue changes the value without moving
         * the entry.
         */
        public static final class ObjectStore<Type>
        {
                private final int index_;
                private Type value_;

                public ObjectStore(final int index, final Type value)
                {
                        index_ = index;
                        value_ = value;
                }

                public void setValue(final Type newValue)
                {
                        this.value_ = newValue;
                }

                public Type getValue()
                {
                        return value_;
                }

                public int getIndex()
                {
                        return index_;
                }
        }
}
