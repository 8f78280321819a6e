/*
 * Wraps a Java array as an indexable, mutable list with search helpers. The array is either
 * adopted directly or copied from a Source or SimpleElementSource into a new array made by an
 * ArrayCreator. That creator is kept so createNew and the clone methods can make arrays the same
 * way. Lookups by reference, equality or DataSelector membership delegate to SUtils. The throwing
 * variants raise ItemNotFoundException, and the quiet membership search signals absence with a
 * negative index.
 */
package org.syrabex.solar.general;

import java.util.Iterator;

import org.syrabex.solar.data.DataSelector;
import org.syrabex.solar.exceptions.ItemNotFoundException;

public class ArrayAccess<Type> implements FullAccess<Type>, SimpleElementSource<Type> {
    private final Type[] array_;
    private final ArrayCreator<? extends Type> arrayCreator_;

    public ArrayAccess(Type[] array) {
        // The four one-argument constructors keep an IncorrectArrayCreator, which createNew and
        // both clone methods will later call.
        this(array, new IncorrectArrayCreator());
    }

        public ArrayAccess(Source<Type> array) {
        this(array, new IncorrectArrayCreator());
    }

  public ArrayAccess(SimpleElementSource<? extends Type> array) {
        this(array, new IncorrectArrayCreator());
    }

    public ArrayAccess(int size) {
        this(size, new IncorrectArrayCreator());
    }

    /**
     * Adopts the given array without copying, so writes through set appear in the caller's array
     * and the reverse. Because of the cast, the runtime element type stays ElementType, and Java
     * throws ArrayStoreException when set stores a value of another type.
     */
    public <ElementType extends Type> ArrayAccess(ElementType[] array, ArrayCreator<? extends Type> arrayCreator) {
        array_=(Type[])array;
        arrayCreator_=arrayCreator;
    }

    public ArrayAccess(Source<Type> array, ArrayCreator<Type> arrayCreator) {
        // Copies all size() elements from position 0 into a fresh array, giving a snapshot that
        // later changes to the source do not reach.
        array_=arrayCreator.createArray(array.size());
        array.copyInto(0, array_, 0, array_.length);
        arrayCreator_=arrayCreator;
    }

    public ArrayAccess(SimpleElementSource<? extends Type> array, ArrayCreator<Type> arrayCreator) {
        array_=arrayCreator.createArray(array.getSize());
        // Fills from the last index down to 0; the result matches a forward copy.
        for (int i=array.getSize()-1; i>=0; i--) {
            array_[i]=array.getElement(i);
        }
        arrayCreator_=arrayCreator;
    }

    public ArrayAccess(int size, ArrayCreator<? extends Type> arrayCreator) {
        array_=arrayCreator.createArray(size);
        arrayCreator_=arrayCreator;
    }

    @Override
    public int indexOfByReference(Object value) throws ItemNotFoundException {
        return SUtils.getIndexInReference(array_, value);
    }

    @Override
    public int indexOfByReferenceQuiet(Object value) {
        return SUtils.getIndexInReferenceQuiet(array_, value);
    }

    @Override
    public int getSize() {
        return array_.length;
    }

    @Override
    public Type getElement(int index) {
        return array_[index];
    }

    @Override
    public int indexOfByEquality(Object value) throws ItemNotFoundException {
        return SUtils.getIndexInEquality(array_, value);
    }

    @Override
    public int indexOfByEqualityQuiet(Object value) {
        return SUtils.getIndexInEqualityQuiet(array_, value);
    }

    @Override
    public int indexOfByMembershipQuiet(DataSelector<? super Type> query) {
        return SUtils.getIndexInMembershipQuiet(array_, query);
    }

    @Override
    public int indexOfByMembership(DataSelector<? super Type> query) throws ItemNotFoundException {
        // Membership search has no throwing SUtils helper, so a negative quiet result becomes an
        // ItemNotFoundException whose item is the query.
        int index=SUtils.getIndexInMembershipQuiet(array_, query);
        if (index>=0) {
            return index;
        } else {
            throw new ItemNotFoundException(query);
        }
    }

    @Override
    public boolean containsByReference(Object value) {
        return SUtils.isInReference(array_, value);
    }

    @Override
    public Iterator<Type> iterator() {
        return new ArrayIterator<>(array_);
    }

    @Override
    public void copyInto(int sourceStart, Object store[], int targetStart, int size) {
        // Range and type checks are those of System.arraycopy, which throws on out-of-range
        // positions or a store array of incompatible type.
        System.arraycopy(array_, sourceStart, store, targetStart, size);
    }

    @Override
    public int size() {
        // Same value as getSize; both interfaces need a size method.
        return array_.length;
    }

    @Override
    public boolean isEmpty() {
        if (array_.length==0) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public Type get(int index) {
        return array_[index];
    }

    @Override
    public <ValueType extends Type> void set(int index, ValueType value) {
        array_[index]=value;
    }

    /**
     * Returns a new list of the given size, backed by a fresh array from the kept creator and
     * sharing nothing with this one.
     */
    public FullAccess<Type> createNew(int size) {
        return new ArrayAccess<Type>(arrayCreator_.createArray(size), arrayCreator_);
    }

    @Override
    public FullAccess<Type> createMutableClone() {
        // Shallow copy: the clone gets a new array holding the same element objects, so set on the
        // clone leaves this list unchanged.
        Object[] newArray=arrayCreator_.createArray(array_.length);
        for (int i=0; i<newArray.length; i++) {
            newArray[i]=array_[i];
        }
        return new ArrayAccess<Type>((Type[])newArray, arrayCreator_);
    }

    @Override
    public FullAccess<Type> createMutableSubClone(int start, int length) {
        // Copies length elements beginning at start; for example, start 2 and length 3 take
        // indexes 2, 3 and 4. If start plus length passes the end, Java throws
        // ArrayIndexOutOfBoundsException.
        Object[] newArray=arrayCreator_.createArray(length);
        for (int i=0; i<length; i++) {
            newArray[i]=array_[i+start];
        }
        return new ArrayAccess<Type>((Type[])newArray, arrayCreator_);
    }

    @Override
    public String toString() {
        return "[AA:"+StringUtils.toString(array_, ", ")+"]";
    }
}
