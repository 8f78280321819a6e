/*
 * Doubly linked nodes, each holding one fixed data value and links to its neighbours; a node is
 * spliced in after an existing node when it is built, and the nested List builds a chain by always
 * splicing after its current end. Length, array conversion, in-order visiting, removal and the
 * Backward contains methods recurse along previous links from the node they are called on. They
 * therefore cover only that node and the ones before it, while getLast and the Forward contains
 * methods follow next links. Iteration in either direction uses one iterator class whose flag
 * picks the link to follow.
 */
package org.syrabex.solar.general;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * A double linked list that is not specific to one object.  That is, this links
 * together singular elements whereas a {@link DoubleLinkedList} deals with 
 * links that are tied to a monitoring object.
 */
public final class SimpleDoubleLinkedListX <Type> {
    /**
     * Both links are null for a lone node; after construction they are changed only by the
     * constructor of a neighbour and by the removal methods.
     */
    private SimpleDoubleLinkedListX<Type> previous_, next_; 
    private final Type relatedData_;
    
    public SimpleDoubleLinkedListX(Type relatedData) {
        this(relatedData, null);
    }
    
    /**
     * Inserts the new node right after previous: with A<->C and previous A, the result is
     * A<->new<->C, because new takes A's old next, that node's back link is pointed at new, and
     * A's next is replaced last so the old value is still readable. With a null previous the node
     * starts a chain of its own.
     */
    public SimpleDoubleLinkedListX (Type relatedData, SimpleDoubleLinkedListX<Type> previous) {
        previous_ = previous;
        if (previous != null) {
            next_ = previous.next_;
            if (next_ != null) { next_.previous_ = this; }
            previous.next_ = this;
        }
        relatedData_ = relatedData;
    }
    
    public SimpleDoubleLinkedListX<Type> getPrevious() {
        return previous_;
    }
    
    public SimpleDoubleLinkedListX<Type> getNext() {
        return next_;
    }
    
    /**
     * Walks previous links recursively to the node that has none, so recursion depth grows with
     * list length, as in the other recursive walks here.
     */
    public SimpleDoubleLinkedListX<Type> getFirst() {
        return previous_ == null ? this : previous_.getFirst();
    }
    
    public SimpleDoubleLinkedListX<Type> getLast() {
        return next_ == null ? this : next_.getLast();
    }
    
    public final boolean isHasPrevious() {
        if (previous_ != null) { return true; }
        return false;
    }

    public final boolean isHasNext() {
        if (next_ != null) { return true; }
        return false;
    }
    
    public static final <Type> void doVisitInOrder(SimpleDoubleLinkedListX<Type> listMaybeNull, ListVisitor<Type> visitor) {
        if (listMaybeNull != null)  { listMaybeNull.visitInOrder(visitor); }
    }

    /**
     * Recurses to the first node before visiting, so values reach the visitor from the oldest node
     * up to and including this one; nodes after this one are not visited.
     */
    public void visitInOrder(ListVisitor<Type> visitor) {
        if (previous_ != null) { previous_.visitInOrder(visitor); }
        visitor.visit(relatedData_);
    }
    
    public final boolean containsByReferenceBackward(Object data) {
        if (relatedData_ == data) { return true; }
        if (isHasPrevious()) {
            return previous_.containsByReferenceBackward(data);
        }
        return false;
    }
    
    /**
     * Calls equals on each stored value, so every value from this node back must be non-null.
     */
    public final boolean containsByEqualityBackward(Object data) {
        if (relatedData_.equals(data)) { return true; }
        if (isHasPrevious()) {
            return previous_.containsByEqualityBackward(data);
        }
        return false;
    }

    public final boolean containsByReferenceForward(Object data) {
        if (relatedData_ == data) { return true; }
        if (isHasNext()) {
            return next_.containsByReferenceForward(data);
        }
        return false;
    }

    public final boolean containsByEqualityForward(Object data) {
        if (relatedData_.equals(data)) { return true; }
        if (isHasNext()) {
            return next_.containsByEqualityForward(data);
        }
        return false;
    }

    public final Type getLinkRelatedData() {
        return relatedData_;
    }
    
    /**
     * Removes every node from this one back whose data equals the argument and returns the node
     * that now stands in this position, or null if none is left. It repairs the earlier part
     * first, relinks the survivor's next to this node, then drops this node by handing back its
     * previous. Example: for A<->B<->C, C.removeByEquality(B) gets A back from B, relinks A<->C
     * and returns C.
     */
    public SimpleDoubleLinkedListX<Type> removeByEquality(Object data) {
        if (isHasPrevious()) {
            previous_ = previous_.removeByEquality(data);
            if (previous_ != null) { previous_.next_ = this; }
        }
        if (relatedData_.equals(data)) {
            return previous_;
        }
        return this;
    }

    /**
     * Same recursion as removeByEquality but matches by identity, so null data can be matched
     * here.
     */
    public SimpleDoubleLinkedListX<Type> removeByReference(Object data) {
        if (isHasPrevious()) {
            previous_ = previous_.removeByReference(data);
            if (previous_ != null) { previous_.next_ = this; }
        }
        if (relatedData_ == data) {
            return previous_;
        }
        return this;
    }

    /**
     * Counts this node and the ones before it; a node with no previous has length 1.
     */
    public int getLength() {
        if (previous_ == null) { return 1; }
        return 1 + previous_.getLength();
    }
    
    /**
     * Index 0 holds this node's data, then each earlier node's: for a chain built by adding A, B,
     * C, calling this on C yields [C, B, A].
     */
    public Object[] getAsArrayBackward() {
        int length = getLength();
        Object[] result = new Object[length];
        fillInBackward(result, 0);
        return result;
    }
    
    public Object[] getAsArrayBackward(Class<Type> componentClass) {
        int length = getLength();
        // Array.newInstance creates an array whose runtime component type is componentClass, so
        // the result can be cast to that element type's array by the caller.
        @SuppressWarnings("unchecked")
        Object[] result = (Object[]) Array.newInstance(componentClass, length);
        fillInBackward(result, 0);
        return result;
    }

    /**
     * Each recursion step writes one slot and moves one index on, so the array sized by getLength
     * is filled exactly.
     */
    private final void fillInBackward(Object[] result, int myIndex) {
        result[myIndex] = relatedData_;
        if (previous_ != null) {
            previous_.fillInBackward(result, myIndex + 1);
        }
    }
    
    /**
     * This iterates backwards through the list, starting at this element and
     * following the previous links.
     */
    public final Iterable<Type> getBackwardIterable() {
        return ()->new IteratorBackwardImpl<Type>(this, true);
    }
    
    /**
     * This iterates forwards through the list, starting at this element and
     * following the next links.
     */
    public final Iterable<Type> getForwardIterable() {
        // Same iterator class as the backward view; the false flag makes it follow next links from
        // this node to the last.
        return ()->new IteratorBackwardImpl<Type>(this, false);
    }

    /**
     * Each call on the returned Iterable creates a fresh iterator starting at the node captured by
     * the lambda.
     */
    private static final class IteratorBackwardImpl<Type> implements Iterator<Type> 
    {
        private SimpleDoubleLinkedListX<Type> next_;
        private final boolean viaPrevious_;
        
        private IteratorBackwardImpl (SimpleDoubleLinkedListX<Type> next, boolean viaPrevious) {
            next_ = next; 
            viaPrevious_ = viaPrevious;
        }
        
        @Override
        public boolean hasNext() {
            if (next_ != null) { return true; }
            return false;
        }

        @Override
        public Type next() {
            SimpleDoubleLinkedListX<Type> current = next_;
            // Advances before returning, so hasNext sees null once the end node's data has been
            // handed out.
            next_ = viaPrevious_ ? next_.getPrevious() : next_.getNext();
            return current.relatedData_;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
        
    }
    
    /**
     * listStart_ is the first node ever added and listEnd_ the newest; length_ is updated only by
     * add.
     */
    public static final class List<Type> {
        private SimpleDoubleLinkedListX<Type> listEnd_, listStart_;
        private int length_ = 0;
        
        public List<Type> add(Type value) {
            // The new node is spliced after the old end, which is null on the first add, so that
            // node starts the chain.
            listEnd_ = new SimpleDoubleLinkedListX<Type>(value, listEnd_);
            if (listStart_ == null) { listStart_ = listEnd_; }
            ++length_;
            return this;
        }
        
        public int getLength()  { return length_; }
        
        public SimpleDoubleLinkedListX<Type> getListEnd() { return listEnd_; }

        public SimpleDoubleLinkedListX<Type> getListStart() { return listStart_; }
    }
}
