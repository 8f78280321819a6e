/*
 * Stores objects at integer slots handed out by an IndexSet, so each item keeps its slot until
 * removed and freed slots are reused. The IndexSet decides which slot is free, and storage_ holds
 * the objects. add and addAtIndex first claim the slot and then grow storage_ to cover it, since
 * the two arrays grow separately.
 */
package org.syrabex.solar.general;

/**
 * This helps to support a vector that allows efficient add, get and delete operations, while maintaining efficient
 * access to the object.
 */
public class IndexedVector<Type> {

  private Object[] storage_;
  private IndexSet availableIndexes_;
  private static final int NOT_USED_DUMMY_INDEX = -1; // used just for clarity

  public IndexedVector(int initialCapacity) {
    storage_ = new Object[initialCapacity];
    availableIndexes_ = new IndexSet(initialCapacity);
  }

  /**
   * Grows storage_ when index is beyond it, doubling up to 1000 extra slots but never to fewer
   * than index+1; for example capacity 2 and index 3 gives max(4, 4) = 4.
   */
  private final void ensureCapacity(int index) {
    int currentCapacity = storage_.length;
    if (index >= currentCapacity) {
      int sizeIncrease = (currentCapacity < 1000 ? currentCapacity : 1000);
      int newSize = Math.max(currentCapacity + sizeIncrease, index + 1);
      Object[] newObjects = new Object[newSize];
      System.arraycopy(storage_, 0, newObjects, 0, currentCapacity);
      storage_ = newObjects;
    }
  }

  public int add(Type t) {
    int newIndex = availableIndexes_.add();
    ensureCapacity(newIndex);
    storage_[newIndex] = t;
    return newIndex;
  }

  /**
   * Returns false and stores nothing when index is already in use.
   */
  public boolean addAtIndex(Type t, int index) {
    boolean okay = availableIndexes_.addIndex(index);
    if (okay) {
      ensureCapacity(index);
      storage_[index] = t;
      return true;
    }
    return false;
  }

  /**
   * Clears the slot, hands the index back to the IndexSet for reuse and returns the old object; it
   * also prints the index through Debug.
   */
  @SuppressWarnings("unchecked")
  public Type remove(int index) {
    Debug.println("REMOVE AT INDEX:", index);
    Type result = (Type) storage_[index];
    storage_[index] = null;
    availableIndexes_.remove(index);
    return result;
  }

  /**
   * In use means not among the IndexSet's free entries, found by a linear scan.
   */
  public boolean isInVector(int index) {
    return availableIndexes_.isNotInSet(index);
  }

  /**
   * Lists only in-use slots, in ascending order, followed by the raw IndexSet contents.
   */
  public String toString() {
    SimpleStringBuffer sb = new SimpleStringBuffer();
    sb.append("[ ");
    boolean first = true;
    Object[] storage = storage_;
    for (int i = 0; i < storage.length; i++) {
      if (isInVector(i)) {
        if (first == false) {
          sb.append(", ");
        } else {
          first = false;
        }
        sb.append(storage[i]);
      }
    }
    sb.append("|");
    sb.append(this.availableIndexes_);
    sb.append(" ]");
    return sb.toString();
  }

  /**
   * Returns whatever the slot holds, which is null for a freed or never-used slot within capacity.
   */
  @SuppressWarnings("unchecked")
  public Type get(int index) {
    return (Type) storage_[index];
  }

  /**
   * Traced: addAtIndex("four", 3) grows the IndexSet to 13 and swaps the free entry 0 into
   * position 3, so the following adds return 1, 2 and then 0.
   */
  public static final void main(String[] args) {
    IndexedVector<String> s = new IndexedVector<String>(2);
    boolean four = s.addAtIndex("four", 3);
    Debug.println("FOUR TEST:", four, "  ", s);
    int one = s.add("One");
    Debug.println("one:", s);
    int two = s.add("Two");
    Debug.println("two:", s);
    int three = s.add("Three");
    Debug.println("three:", s);
    Debug.println("TEST1", new int[] { one, two, three }, "VALUES:", new String[] { s.get(one), s.get(two), s.get(three) });
    s.remove(one);
    Debug.println("remove one:", s);
    int one2 = s.add("One2");
    s.remove(two);
    s.remove(three);
    two = s.add("Two2");
    Debug.println("two2:", s);
    s.remove(one);
    three = s.add("Three2");
    Debug.println("three2:", s);
    one = s.add("One3");
    Debug.println("TEST2:", one2, "  ", s.get(one2), "  ", s.get(one));
    Debug.println("one3:", s);
  }

}
