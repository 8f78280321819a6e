/*
 * Hands out and takes back integer indexes, keeping the free ones in a single array. The back
 * availableCount_ slots of availableIndexes_ hold the free indexes and the slots in front of them
 * hold -1. add takes the first free slot, addIndex claims a chosen index, and remove writes an
 * index back just in front of the free range. The array grows when no index is free or when a
 * requested index lies beyond it.
 */
package org.syrabex.solar.general;

/**
 * Keeps track of which integer indexes are in use, handing out free ones on
 * request. Supports a vector that allows add, get and delete operations by
 * index.
 */
public class IndexSet {

  private int[] availableIndexes_; // used entries sit at the front, available indexes at the back
  private int availableCount_;
  private static final int NOT_USED_DUMMY_INDEX = -1; // used just for clarity

  public IndexSet(int initialCapacity) {
    availableIndexes_ = new int[initialCapacity];
    // Every index below initialCapacity starts free, stored in ascending order, so add first
    // returns 0, 1, 2 and so on.
    availableCount_ = initialCapacity;
    int[] available = availableIndexes_;
    for (int i = initialCapacity - 1; i >= 0; i--) {
      available[i] = i;
    }
  }

  /**
   * The added slots receive their own indexes as new free entries at the back. Free entries before
   * the old end stay contiguous with them, because the free count grows by exactly the number of
   * added slots.
   */
  private final void increaseCapacity(int newSize) {
    int currentCapacity = availableIndexes_.length;
    int[] newAvailable = new int[newSize];
    System.arraycopy(availableIndexes_, 0, newAvailable, 0, currentCapacity);
    for (int i = newSize - 1; i >= currentCapacity; i--) {
      newAvailable[i] = i;
    }
    availableCount_ = newSize - currentCapacity + availableCount_;
    availableIndexes_ = newAvailable;
  }

  private final void checkCapacity() {
    if (availableCount_ == 0) {
      int currentCapacity = availableIndexes_.length;
      // Growth doubles the capacity, by at least one slot, until it reaches 1000, then adds 1000
      // at a time; for example 0 grows to 1, 600 to 1200 and 1500 to 2500.
      int sizeIncrease = (currentCapacity < 1000 ? Math.max(currentCapacity, 1) : 1000);
      int newSize = currentCapacity + sizeIncrease;
      increaseCapacity(newSize);
    }
  }

  public int add() {
    checkCapacity();
    // The first free slot sits at the array length minus the free count.
    int accessIndex = availableIndexes_.length - availableCount_;
    int newIndex = availableIndexes_[accessIndex];
    availableIndexes_[accessIndex] = NOT_USED_DUMMY_INDEX;
    availableCount_--;
    return newIndex;
  }

  /**
   * Claims a specific index and returns false when it is already in use. An index beyond the array
   * grows it to index+10, and the new slot at position index then holds index itself. The found
   * slot receives the first free entry, which is then set to -1, keeping the free range
   * contiguous.
   */
  public boolean addIndex(int index) {
    int accessIndexInAvailable = -1;
    if (index < availableIndexes_.length) {
      // linear search for the index among the available ones
      int firstAvailable = availableIndexes_.length - availableCount_;
      int[] available = availableIndexes_;
      for (int i = availableIndexes_.length - 1; i >= firstAvailable; i--) {
        if (available[i] == index) {
          accessIndexInAvailable = i;
          break;
        }
      }
    } else {
      increaseCapacity(index + 10);
      accessIndexInAvailable = index;
    }
    if (accessIndexInAvailable >= 0) {
      int normalAccessIndex = availableIndexes_.length - availableCount_;
      availableIndexes_[accessIndexInAvailable] = availableIndexes_[normalAccessIndex];
      availableIndexes_[normalAccessIndex] = NOT_USED_DUMMY_INDEX;
      availableCount_--;
      return true;
    }
    return false;
  }

  /**
   * Puts the index back into the used slot just before the free range; there is no check that
   * index was in use.
   */
  public void remove(int index) {
    availableIndexes_[availableIndexes_.length - availableCount_ - 1] = index;
    availableCount_++;
  }

  /**
   * Scans the whole array and returns true when index is not among the free entries, which means
   * it is in use; the cost grows with the capacity.
   */
  public boolean isNotInSet(int index) {
    int[] available = availableIndexes_;
    for (int i = available.length - 1; i >= 0; i--) {
      if (available[i] == index) {
        return false;
      }
    }
    return true;
  }

  /**
   * Prints the raw array, showing -1 for used slots.
   */
  public String toString() {
    SimpleStringBuffer sb = new SimpleStringBuffer();
    sb.append("[ ");
    for (int i = 0; i < availableIndexes_.length; i++) {
      if (i != 0) {
        sb.append(", ");
      }
      sb.append(availableIndexes_[i]);
    }
    sb.append(" ]");
    return sb.toString();
  }

  public static final void main(String[] args) {
    new IndexSet(5);
  }

}
