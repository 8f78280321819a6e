/*
 * Keeps a set of non-negative ints in two mirrored arrays so that membership tests, adds and
 * removes each take constant time. storeArray_ is a permutation of 0..capacity-1 whose first
 * numberInStore_ entries are the members, and indexArray_ is its inverse, giving each value's
 * position; a value is a member exactly when that position is below the count. addValue swaps a
 * value into the first free position and removeValueImpl swaps it with the last member, so both
 * keep the permutation intact. mark and unmark save and restore the member count as a stack, and
 * the cached minimum and maximum are kept current only while quickRangeInfo_ is set.
 */
package org.syrabex.solar.general;

public class InSetLookup {

  /**
   * Permutation of 0..capacity-1; positions below numberInStore_ hold the members in no particular
   * order, and the rest hold the non-members.
   */
  protected int[] storeArray_;
  /**
   * Inverse of storeArray_: indexArray_[v] is the position of value v, so
   * storeArray_[indexArray_[v]] == v for every v below capacity.
   */
  protected int[] indexArray_;
  /**
   * Stack of saved member counts, pushed by mark and popped by unmark; markerLevel_ is its depth.
   */
  protected int[] markerArray_;
  protected int markerLevel_;

  /**
   * Number of members, which is also the store position of the first non-member.
   */
  protected int numberInStore_;

  /**
   * Cached lowest and highest members, -1 when empty; they are relied on only while
   * quickRangeInfo_ is true, and otherwise each getter recomputes them.
   */
  private int minimum_ = -1;
  private int maximum_ = -1;
  boolean quickRangeInfo_ = false;

  public InSetLookup() {
    this(10, false);
  }

  /**
   * Builds an instance from toCopy, taking the arrays through SUtils.getCopy and every scalar
   * field as is.
   */
  protected InSetLookup(InSetLookup toCopy) {
    numberInStore_ = toCopy.numberInStore_;
    storeArray_ = SUtils.getCopy(toCopy.storeArray_);
    indexArray_ = SUtils.getCopy(toCopy.indexArray_);
    markerArray_ = SUtils.getCopy(toCopy.markerArray_);
    minimum_ = toCopy.minimum_;
    maximum_ = toCopy.maximum_;
    markerLevel_ = toCopy.markerLevel_;
    quickRangeInfo_ = toCopy.quickRangeInfo_;
  }

  public InSetLookup(int initialSize) {
    this(initialSize, false);
  }

  public InSetLookup(int initialSize, boolean startFull) {
    setCapacity(initialSize, startFull);
  }

  /**
   * Shifts every member up by value, and hands a negative value to subtract. Example: capacity 5
   * and {1, 4} with value 3 visits 4 first, giving 7, which grows the capacity to 16; it then
   * visits 1, giving 4, so the result is {4, 7}.
   */
  public void sum(int value) {
    if (value >= 0) {
      // go down so we can't process the same element multiple times
      for (int i = storeArray_.length - 1; i >= 0; i--) {
        // The start index is read once, so values pushed beyond the old capacity by growth in
        // addValue are never visited again.
        if (isInSet(i)) {
          removeValue(i);
          addValue(i + value);
        }
      }
    } else {
      subtract(-value);
    }
  }

  /**
   * Multiplies every member by a positive value, visiting from high to low so that a product,
   * never lower than its source, lands on a position already passed. Example: {2, 3} times 2 moves
   * 3 to 6 and then 2 to 4.
   */
  public void multiply(int value) {
    if (value > 0) {
      for (int i = storeArray_.length - 1; i >= 0; i--) {
        if (isInSet(i)) {
          removeValue(i);
          addValue(i * value);
        }
      }
    } else {
      throw new IllegalArgumentException("Value must be > 0 for multiplication!");
    }
  }

  /**
   * Shifts every member down by value, dropping any that would go below zero, and hands a negative
   * value to sum. Scanning upward means each lower result lands on a position already passed.
   * Example: {1, 4} minus 2 drops 1 and turns 4 into 2.
   */
  public void subtract(int value) {
    if (value >= 0) {
      // go up so we can't process the same element multiple times
      for (int i = 0; i < storeArray_.length; i++) {
        if (isInSet(i)) {
          removeValue(i);
          if (i >= value) {
            addValue(i - value);
          }
        }
      }
    } else {
      sum(-value);
    }
  }

  /**
   * Turning the flag on recomputes both cached bounds, since they may have gone stale while it was
   * off; turning it off leaves the getters to recompute them on each call.
   */
  public void setQuickRangeInfo(boolean value) {
    quickRangeInfo_ = value;

    if (value) {
      rebuildMinimum();
    }
    if (value) {
      rebuildMaximum();
    }
  }

  /**
   * Flips membership of every value below the current capacity; because every value passed to
   * addValue is below it, the capacity does not change.
   */
  public final void complement() {
    for (int i = 0; i < storeArray_.length; i++) {
      if (isInSet(i)) {
        removeValue(i);
      } else {
        addValue(i);
      }
    }
  }

  /**
   * Pushes the current member count, growing the stack by 10 slots when it is full.
   */
  public final void mark() {
    if (markerLevel_ == markerArray_.length) {
      int[] newMarkerArray = new int[markerArray_.length + 10];
      System.arraycopy(markerArray_, 0, newMarkerArray, 0, markerArray_.length);
      markerArray_ = newMarkerArray;
    }
    markerArray_[markerLevel_++] = numberInStore_;
  }

  /**
   * Pops the last saved count and makes it the member count again. When only additions happened
   * since the matching mark, the added values sit at or beyond the saved count and so drop out.
   * Throws when no mark is outstanding.
   */
  public final void unmark() {
    if (markerLevel_ != 0) {
      numberInStore_ = markerArray_[--markerLevel_];
      if (quickRangeInfo_) {
        rebuildMinimum();
        rebuildMaximum();
      }
    } else {
      throw new RuntimeException("Assertion error : unmarking when no marks in store!");
    }
  }

  // returns -1 if none in set
  public final int getMinimum() {
    if (!quickRangeInfo_) {
      rebuildMinimum();
    }
    return minimum_;
  }

  // returns -1 if none in set
  public final int getMaximum() {
    if (!quickRangeInfo_) {
      rebuildMaximum();
    }
    return maximum_;
  }

  /**
   * Sets both arrays to the identity permutation and empties the mark stack; the caller then
   * chooses the member count.
   */
  private void setup() {
    for (int i = 0; i < storeArray_.length; i++) {
      storeArray_[i] = i;
      indexArray_[i] = i;
    }
    markerLevel_ = 0;
  }

  public boolean isEmpty() {
    if (numberInStore_ == 0) {
      return true;
    }
    return false;
  }

  public boolean isNotEmpty() {
    if (numberInStore_ != 0) {
      return true;
    }
    return false;
  }

  public boolean isFull() {
    if (numberInStore_ == storeArray_.length) {
      return true;
    }
    return false;
  }

  // returns the next integer that is not in the set, in store order
  // returns the capacity when the set is full.
  // does not affect state of the set, just observes what the next value would be.
  public int getNextNotInSet() {
    // Example: after adding 3 to an empty set of capacity 5, the store is [3, 1, 2, 0, 4], so this
    // returns 1, not 0.
    if (numberInStore_ < storeArray_.length) {
      return storeArray_[numberInStore_];
    }
    return storeArray_.length;
  }

  // returns the next integer that is not in the set and adds it
  public int addNextNotInSet() {
    // When the set is full, next equals the capacity, so addValue grows the arrays before adding
    // it.
    int next = getNextNotInSet();
    addValue(next);
    return next;
  }

  /**
   * Replaces all arrays with fresh ones of the given size, discarding the current members and
   * marks; startFull makes every value 0..size-1 a member.
   */
  public void setCapacity(int size, boolean startFull) {
    storeArray_ = new int[size];
    indexArray_ = new int[size];
    markerArray_ = new int[size];
    setup();
    if (startFull) {
      setFull();
    } else {
      setEmpty();
    }
  }

  /**
   * Every member must be below totalSize, or the write throws ArrayIndexOutOfBoundsException.
   */
  public final boolean[] getMatchArrayAsBoolean(int totalSize) {
    boolean[] result = new boolean[totalSize];
    int max = numberInStore_;
    for (int i = 0; i < max; i++) {
      result[storeArray_[i]] = true;
    }
    return result;
  }

  /**
   * Makes every value below the capacity a member just by moving the count, since the store
   * already holds each value exactly once.
   */
  public InSetLookup setFull() {
    numberInStore_ = storeArray_.length;
    maximum_ = numberInStore_ - 1;
    minimum_ = 0;
    return this;
  }

  /**
   * Clearing the count is enough to drop all members; the arrays keep their permutation.
   */
  public InSetLookup setEmpty() {
    numberInStore_ = 0;
    maximum_ = -1;
    minimum_ = -1;
    return this;
  }

  // add all numbers in "other", returning true if any were added.
  public final boolean addFrom(InSetLookup other) {
    // Reads the other set's arrays directly; only its first numberInStore_ store entries are its
    // members.
    int[] otherStore = other.storeArray_;
    int otherStoreSize = other.numberInStore_;

    boolean somethingAdded = false;
    for (int i = otherStoreSize - 1; i >= 0; i--) {
      if (addValue(otherStore[i])) {
        somethingAdded = true;
      }
    }
    return somethingAdded;
  }

  /**
   * Adds i and returns false if it was already a member. A value at or beyond the capacity first
   * grows the arrays to twice i+1, and a negative value falls outside the arrays and throws.
   * Example: capacity 5, empty store [0,1,2,3,4]; addValue(3) swaps 3 with the value 0 at position
   * 0, giving [3,1,2,0,4] with count 1.
   */
  public final boolean addValue(int i) {
    if (i >= storeArray_.length) {
      increaseSize(2 * (i + 1));
    }
    if (isInSet(i)) {
      return false;
    }
    swap(i, storeArray_[numberInStore_]);
    indexArray_[i] = numberInStore_;
    storeArray_[numberInStore_] = i;
    numberInStore_++;
    // With the cache on, a new member can only widen the bounds; a minimum_ below zero means the
    // set was empty.
    if (quickRangeInfo_) {
      if (i > maximum_) {
        maximum_ = i;
      }

      if (minimum_ < 0 || i < minimum_) {
        minimum_ = i;
      }
    }
    return true;
  }

  public final void addValues(int... values) {
    addValueArray(values);
  }

  public final void addValueArray(int[] values) {
    for (int i = 0; i < values.length; i++) {
      addValue(values[i]);
    }
  }

  public final void removeValues(int[] values) {
    for (int i = 0; i < values.length; i++) {
      removeValue(values[i]);
    }
  }

  public final int[] getValuesInSet() {
    int[] values = new int[numberInStore_];
    System.arraycopy(storeArray_, 0, values, 0, numberInStore_);
    return values;
  }

  /**
   * New slots get identity values, and since they lie beyond numberInStore_ they join as
   * non-members; markerArray_ is left as is.
   */
  private void increaseSize(int newSize) {
    int[] newIndexArray = new int[newSize];
    int[] newStoreArray = new int[newSize];
    System.arraycopy(indexArray_, 0, newIndexArray, 0, indexArray_.length);
    System.arraycopy(storeArray_, 0, newStoreArray, 0, storeArray_.length);
    for (int i = indexArray_.length; i < newSize; i++) {
      newIndexArray[i] = i;
      newStoreArray[i] = i;
    }
    indexArray_ = newIndexArray;
    storeArray_ = newStoreArray;
  }

  /**
   * Exchanges the store positions of values first and second, keeping indexArray_ the inverse of
   * storeArray_.
   */
  private void swap(int first, int second) {
    int firstIndex = indexArray_[first];
    int firstValue = storeArray_[firstIndex];
    storeArray_[firstIndex] = storeArray_[indexArray_[second]];
    indexArray_[first] = indexArray_[second];
    storeArray_[indexArray_[second]] = firstValue;
    indexArray_[second] = firstIndex;
  }

  /**
   * Values outside 0..capacity-1 are reported as non-members rather than throwing.
   */
  public boolean isInSet(int i) {
    if (i >= 0 && i < storeArray_.length && indexArray_[i] < numberInStore_) {
      return true;
    }
    return false;
  }

  public boolean isNotInSet(int i) {
    if (i >= 0 && i < storeArray_.length && indexArray_[i] < numberInStore_) {
      return false;
    }
    return true;
  }

  /**
   * Throws IllegalArgumentException when value is not a member; removeValueIfInSet is the form
   * that returns false instead.
   */
  public final void removeValue(int value) {
    if (isInSet(value)) {
      removeValueImpl(value);
    } else {
      throw new IllegalArgumentException("Not in set:" + value);
    }
  }

  // returns true if added, false if removed.
  public boolean flipContains(int element) {
    if (isInSet(element)) {
      removeValueImpl(element);
      return false;
    }
    addValue(element);
    return true;
  }

  /**
   * Moves the last member into the removed value's position and puts the removed value just past
   * the shrunken member range. Example: store [3,1,2,0,4] with count 2; removing 3 gives
   * [1,3,2,0,4] with count 1.
   */
  private final void removeValueImpl(int value) {
    indexArray_[storeArray_[numberInStore_ - 1]] = indexArray_[value];
    int removedValue = storeArray_[indexArray_[value]];
    storeArray_[indexArray_[value]] = storeArray_[numberInStore_ - 1];
    indexArray_[removedValue] = numberInStore_ - 1;
    storeArray_[numberInStore_ - 1] = removedValue;
    numberInStore_--;
    // Only removing a current bound can change it, so a full rescan is done only then.
    if (quickRangeInfo_) {
      if (minimum_ == value) {
        rebuildMinimum();
      }

      if (maximum_ == value) {
        rebuildMaximum();
      }
    }
  }

  public final boolean removeValueIfInSet(int value) {
    if (isInSet(value)) {
      removeValueImpl(value);
      return true;
    }
    return false;
  }

  /**
   * Scans the members starting from the capacity, a value no member can reach, and turns it into
   * -1 when nothing was found.
   */
  private final void rebuildMinimum() {
    minimum_ = storeArray_.length;
    for (int i = 0; i < numberInStore_; i++) {
      if (storeArray_[i] < minimum_) {
        minimum_ = storeArray_[i];
      }
    }
    if (minimum_ == storeArray_.length) {
      minimum_ = -1;
    }
  }

  private final void rebuildMaximum() {
    maximum_ = -1;
    for (int i = 0; i < numberInStore_; i++) {
      if (storeArray_[i] > maximum_) {
        maximum_ = storeArray_[i];
      }
    }
  }

  /**
   * Picks a uniformly random position among the members; on an empty set it reads position 0,
   * which holds a non-member.
   */
  public final int getRandomValue() {
    return storeArray_[(int) (Math.random() * numberInStore_)];
  }

  public final int removeRandomValue() {
    int value = getRandomValue();
    removeValue(value);
    return value;
  }

  // removes all elements to end of set from index (inclusive)
  public void removeFromIndexToEnd(int index) {
    // Only the count changes, so members at store positions index and above become non-members.
    numberInStore_ = index;
    if (quickRangeInfo_) {
      rebuildMinimum();
      rebuildMaximum();
    }
  }

  public int getNumberInSet() {
    return numberInStore_;
  }

  public int size() {
    return numberInStore_;
  }

  public int getCapacity() {
    return storeArray_.length;
  }

  // returns the value stored at the given position of the store
  public int getStoreValue(int index) {
    return storeArray_[index];
  }

  // returns the "index" position of the given storevalue.
  private int getIndexValue(int storeValue) {
    return indexArray_[storeValue];
  }

  /**
   * Includes the value at the first non-member position by raising the count. Unlike addValue it
   * does no capacity check and leaves the cached bounds unchanged, so the set must not be full.
   */
  public int popNotInSet() {
    int result = storeArray_[numberInStore_];
    numberInStore_++;
    return result;
  }

  /**
   * Scans every value below the capacity, so the result comes out ascending, unlike
   * getValuesInSet, which follows store order.
   */
  public final int[] getOrderedValuesInSet() {
    int[] result = new int[numberInStore_];
    int index = 0;
    for (int i = 0; i < storeArray_.length; i++) {
      if (isInSet(i)) {
        result[index++] = i;
      }
    }
    return result;
  }

  /**
   * Same ascending scan, with delta added only to each output value; the set itself is not
   * changed.
   */
  public final int[] getOrderedValuesInSet(int delta) {
    int[] result = new int[numberInStore_];
    int index = 0;
    for (int i = 0; i < storeArray_.length; i++) {
      if (isInSet(i)) {
        result[index++] = i + delta;
      }
    }
    return result;
  }

  /**
   * Lists the members in store order, not sorted.
   */
  public String toString() {
    String s = "Store:";
    for (int i = 0; i < numberInStore_; i++) {
      s += getStoreValue(i) + "  ";
    }
    return s;
  }

  public InSetLookup getCopy() {
    return new InSetLookup(this);
  }

  /**
   * Runs addValue, popNotInSet and removeValue on a set of capacity 15, printing the store after
   * each step.
   */
  public static final void main(String[] args) {
    InSetLookup test = new InSetLookup(15);
    Debug.println("Test1:", test);
    test.addValue(5);
    Debug.println("Test2:", test);

    int popValue = test.popNotInSet();
    Debug.println("Poped value1:", popValue);
    Debug.println("Test3:", test);
    popValue = test.popNotInSet();
    Debug.println("Poped value2:", popValue);
    Debug.println("Test3:", test);

    test.removeValue(popValue);
    Debug.println("Test4:", test);

    popValue = test.popNotInSet();
    Debug.println("Poped value3:", popValue);
    Debug.println("Test5:", test);

    for (int i = 0; i < 5; i++) {
      popValue = test.popNotInSet();
      Debug.println("Poped value4:", popValue);
      Debug.println("Test6:", test);

    }

  }
}
