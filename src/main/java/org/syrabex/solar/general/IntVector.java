/*
 * Growable list of ints backed by an array that can be longer than the element count size_, with
 * slots past size_ left unused or holding old values. Additions grow the array by doubling or by a
 * fixed step of 100, depending on doubleSize_. The element setters extend the list on their own
 * and zero-fill any gap. getUnique and getOrdinals share one selection loop: a set of indexes not
 * yet handled shrinks pass by pass, as getMin or getMax picks the current extreme and the remove
 * helpers drop every index holding it.
 */
package org.syrabex.solar.general;

public final class IntVector {
    /**
     * Backing array. Only indexes below size_ are elements, and higher slots may keep values from
     * earlier removals.
     */
    private int[] store_;
    private int size_;
    /**
     * Growth step used by increaseArray and ensureSize when doubleSize_ is false.
     */
    private final int sizeIncrease_ = 100;
    private boolean doubleSize_ = true;

    public IntVector() {
        // Starts empty with room for 100 elements.
        this(100);
    }

    /**
     * Used by getCopy. It keeps the growth mode and the element count along with the stored
     * values.
     */
    private IntVector(IntVector toCopy) {
        doubleSize_ = toCopy.doubleSize_;
        size_ = toCopy.size_;
        store_ = SUtils.getCopy(toCopy.store_);
    }

    public IntVector(int[] initialContents) {
        store_ = SUtils.getCopy(initialContents);
        // Every slot of the stored array counts as an element, so the vector starts full.
        size_ = store_.length;
    }

    public IntVector(int initialSize) {
        // size_ stays 0. An initialSize of 0 still works, because increaseArray grows a
        // zero-length array to length 1.
        store_ = new int[initialSize];
    }

    public boolean isValidIndex(int index) {
        if(index < 0 || index >= size_) return false;

        return true;
    }

    /**
     * Returns Integer.MIN_VALUE when no index below size_ is in the set; getMin likewise returns
     * Integer.MAX_VALUE.
     */
    public int getMax(InSetLookup indexesToExamine) {
        int v = Integer.MIN_VALUE;

        for(int i=0;i<size_;i++) {
            if(indexesToExamine.isInSet(i)) {
                v = Math.max(v, store_[i]);
            }
        }

        return v;
    }

    /**
     * Appends this vector's elements, in order, to the end of iv.
     */
    public void addTo(IntVector iv) {
        for(int i=0;i<size_;i++) {
            iv.addElement(store_[i]);
        }
    }

    public int getMin(InSetLookup indexesToExamine) {
        int v = Integer.MAX_VALUE;

        for(int i=0;i<size_;i++) {
            if(indexesToExamine.isInSet(i)) {
                v = Math.min(v, store_[i]);
            }
        }

        return v;
    }

    public void removeMatchingValuesIndexesFromSet(int value, InSetLookup indexes) {
        for(int i=0;i<size_;i++) {
            if(indexes.isInSet(i)==false) continue;

            if(store_[i]!=value) continue;

            indexes.removeValue(i);
        }
    }

    /**
     * markArray must be at least size_ long. Each removed index i gets markArray[i] = markValue.
     */
    public void markAndRemoveMatchingValuesIndexesFromSet(int value
            , InSetLookup indexes, int[] markArray, int markValue) {
        for(int i=0;i<size_;i++) {
            if(indexes.isInSet(i)==false) continue;

            if(store_[i]!=value) continue;

            indexes.removeValue(i);

            markArray[i] = markValue;
        }
    }

    /**
     * Each pass takes the smallest or largest value among the remaining indexes and removes every
     * index holding it, so the loop runs once per distinct value. For [2,1,2] ascending, the first
     * pass picks 1 and drops index 1, and the second picks 2 and drops indexes 0 and 2, giving
     * [1,2].
     */
    public IntVector getUnique(boolean sortAscending) {
        InSetLookup left = new InSetLookup(size_, true);
        IntVector result = new IntVector();

        while(left.isEmpty()==false) {
            int value;

            if(sortAscending) {
                value = getMin(left);
            }
            else {
                value = getMax(left);
            }

            removeMatchingValuesIndexesFromSet(value, left);

            result.addElement(value);
        }

        return result;
    }

    final public boolean isContains(int value) {
        for(int i=0;i<size_;i++) {
            if(store_[i]==value) return true;
        }

        return false;
    }

    /* Finds the unique ints in the IntVector, in sorted order.
     *
     * It also stores in ordinalArray the ordinal of each element,
     * that is the index of its value in the returned unique values
     */
    public IntVector getUnique(boolean sortAscending, int[] ordinalArray) {
        // ordinalArray must hold at least size_ entries. Entries past size_ are left as they were.
        InSetLookup left = new InSetLookup(size_, true);
        IntVector result = new IntVector();

        for(int nextFreeOrdinal=0;left.isEmpty() == false;nextFreeOrdinal++ ) {
            int v;

            if(sortAscending) {
                v = getMin(left);
            }
            else {
                v = getMax(left);
            }

            markAndRemoveMatchingValuesIndexesFromSet(v, left, ordinalArray, nextFreeOrdinal);

            result.addElement(v);
        }
        return result;
    }

    /* 
     * This returns an array holding the ordinals for each element in the IntVector
     * 
     * An ordinal is the position of the element's value among the unique values
     * sorted into either ascending order or descending order.
     * 
     * For example with [2,1,2] and sortAscending=true the ordinals array would be [1,0,1]
     */
    public int[] getOrdinals(boolean sortAscending) {
        InSetLookup left = new InSetLookup(size_, true);

        int nextFreeOrdinal = 0;
        int[] result = new int[this.size_];

        // nextFreeOrdinal counts passes, so equal values share one ordinal and the ordinals have
        // no gaps.
        for(;left.isEmpty() == false;nextFreeOrdinal++ ) {
            int v;

            if(sortAscending) {
                v = getMin(left);
            }
            else {
                v = getMax(left);
            }

            markAndRemoveMatchingValuesIndexesFromSet(v, left, result, nextFreeOrdinal);
        }
        return result;
    }

    public void removeAllElements() {
        // Keeps the array and its old contents; later writes overwrite them.
        size_ = 0;
    }

    public int size() { return size_; }

    private void increaseArray() {
        // Doubling from length 100 gives 200, and the max with 1 lets a zero-length array grow.
        // Only the first size_ slots are copied.
        int[] newStore = new int[doubleSize_ ? Math.max(store_.length*2, 1) : store_.length + sizeIncrease_];
        System.arraycopy(store_, 0, newStore, 0, size_);

        store_ = newStore;
    }

    // size_ is number of elements while this is the max index
    public void ensureSize(int maximumIndex) {
        if(store_.length <= maximumIndex) {
            // For maximumIndex 150, doubling gives 300 slots and the fixed step gives 251. The max
            // covers maximumIndex 0, where doubling alone would give 0.
            int[] newStore = new int[doubleSize_ ?
                                     Math.max(maximumIndex*2, maximumIndex + 1) : maximumIndex + 1 + sizeIncrease_];

            System.arraycopy(store_, 0, newStore, 0, size_);

            store_ = newStore;
        }
    }

    public IntVector getCopy() {
        return new IntVector(this);
    }

    private void shift(int sourceStart, int destStart, int length) {
        System.arraycopy(store_, sourceStart, store_, destStart, length);
    }

    public void setDoubleSize(boolean value) {
        doubleSize_ = value;
    }

    final public void addValue(int value) {
        addElement(value);
    }

    final public void addElement(int element) {
        if(size_ == store_.length) {
            increaseArray();
        }

        store_[size_] = element;

        size_++;
    }

    final public void addElements(int[] elements) {
        addElements(elements, 0, elements.length);
    }

    final public void addElements(int[] elements, int start, int length) {
        // Makes the array longer than size_ + length, so the copy below fits.
        ensureSize(size_ + length);

        System.arraycopy(elements, start, store_, size_, length);

        size_ += length;
    }

    public void push(int value) {
        addElement(value);
    }

    public int pop() {
        return removeLastElement();
    }

    public int peek() {
        // On an empty vector this throws ArrayIndexOutOfBoundsException.
        return store_[size_ - 1];
    }

    public boolean isEmpty() {
        if(size_ == 0) return true;

        return false;
    }

    public int elementAt(int index) {
        return store_[index];
    }

    public int get(int index) {
        return store_[index];
    }

    public int removeLastElement() {
        // Pre-decrements size_, so the value returned is the last element.
        return store_[--size_];
    }

    public int removeFirstElement() {
        return removeElementAt(0);
    }

    public void removeElementsUntilEnd(int startIndex) {
        // Truncates to startIndex elements; the array and its capacity are kept.
        size_ = startIndex;
    }

    public int removeElementAt(int index) {
        int result = store_[index];

        // size_ is decreased first so that size_ - index is the count of elements after the
        // removed one. For example, size 4 and index 1 moves elements 2 and 3 down by one.
        size_--;

        shift(index + 1, index, size_ - index);

        return result;
    }

    public int getTotal() {
        int total = 0;

        for(int i=0, endIndexEx=size_;i<endIndexEx;i++ ) {
            // The sum is an int and wraps around on overflow.
            total += store_[i];
        }

        return total;
    }

    public void insertElement(int index, int element) {
        // When index < size_, this still ensures one free slot past the end, which the shift below
        // needs.
        ensureSize(Math.max(index, size_));

        if(index >= size_) {
            //don't need to shift things up, we are just adding
            //a new element after the last index we had
            for(int i=size_;i<index;i++) {
                // Slots past size_ may hold old values, so the gap is zeroed. For size 3 and index
                // 5, slots 3 and 4 become 0 and size_ becomes 6.
                store_[i] = 0;
            }

            size_ = index+1;
        }
        else {
            //make room for the index
            size_ ++;
            // For size 3 and index 1, size_ becomes 4 and elements 1..2 move to 2..3.
            shift(index, index+1, size_ - index - 1);
        }

        store_[index] = element;
    }

    /**
     * Extends the vector so that index is valid, zero-filling the new slots from size_ up to
     * index. setElementAt and the increase and decrease methods use it, so writing past the end
     * grows the list.
     */
    private final void ensureCorrectAccess(int index) {
        if(index>=size_) {
            ensureSize(index);

            for(int i=size_;i<=index;i++) {
                store_[i] = 0;
            }

            size_ = index + 1;
        }
    }

    public void setElementAt(int index, int element) {
        ensureCorrectAccess(index);

        store_[index] = element;
    }

    public int[] getAsArray() {
        int[] ds = new int[size_];

        System.arraycopy(store_, 0, ds, 0, size_);

        return ds;
    }

    public long[] getAsLongArray() {
        long[] ds = new long[size_];

        // Widens each int to long.
        for(int i = size_-1;i>=0;i--) {
            ds[i] = store_[i];
        }

        return ds;
    }

    @Override
    public String toString() {
        // Built from getAsArray, so only the first size_ values appear.
        return "[" + StringUtils.toString(getAsArray(), ", ")  + "]";
    }
    
    public void increaseValue(int index, int value) {
        ensureCorrectAccess(index);

        store_[index] += value;
    }

    public void increaseElement(int index) {
        ensureCorrectAccess(index);

        store_[index]+=1;
    }
    
    public void decreasesValueFromElement(int index, int value) {
        ensureCorrectAccess(index);

        store_[index]-=value;
    }
}
