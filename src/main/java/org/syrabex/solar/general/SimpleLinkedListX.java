/*
 * Singly linked nodes that each point back to the node added before them, so a list is held by its
 * newest node and several lists can share an older tail. A shared sentinel, SPECIAL_END, may sit
 * at the back of a chain, and every walk treats it, like a null link, as an end that holds
 * nothing. Queries, removal and array conversion recurse backwards from the node they are called
 * on, and the static helpers accept a null list and treat it as empty. The nested List builds a
 * chain by putting each new value in front of the last.
 */
package org.syrabex.solar.general;

import java.lang.reflect.Array;
import java.util.Iterator;

/**
 * This class is an array of elements that I'm using to pass around sort of 
 * links in a list. The main problem I'm trying to deal with here is explaining
 * if an object contains another object. 
 */
public final class SimpleLinkedListX <Type> implements Iterable<Type> {
    /** 
     * I don't want these cycling around. I use this so I can terminate cycles in 
     * forward linked lists
     */
    public static final SimpleLinkedListX SPECIAL_END = new SimpleLinkedListX();
    
    /**
     * Points toward the older end of the chain; null or SPECIAL_END marks its back.
     */
    private SimpleLinkedListX<Type> previous_; 
    private final Type relatedData_;
    
    /**
     * Used only for SPECIAL_END, whose data and link are both null.
     */
    private SimpleLinkedListX() { 
        relatedData_ = null;
        previous_ = null;
    }
    
    public SimpleLinkedListX(Type relatedData) {
        this(relatedData, null);
    }
    
    public SimpleLinkedListX (Type relatedData, SimpleLinkedListX<Type> previous) {
        previous_ = previous;
        relatedData_ = relatedData;
    }
    
    public SimpleLinkedListX<Type> getPrevious() {
        return previous_;
    }
    
    /**
     * Treats SPECIAL_END like null so that walks stop before reaching the sentinel's null data.
     */
    public boolean isHasPrevious() {
        if (previous_ != null && previous_ != SPECIAL_END) {
            return true;
        }
        return false;
    }

    public static final <Type> void doVisitInOrder(SimpleLinkedListX<Type> listMaybeNull, ListVisitor<Type> visitor) {
        if (listMaybeNull != null)  { listMaybeNull.visitInOrder(visitor); }
    }

    public static final <Type> boolean containsByReference(SimpleLinkedListX<Type> listMaybeNull, Type data) {
        if (listMaybeNull == null) { return false; }
        return listMaybeNull.containsByReference(data);
    }
    
    public static final <Type> boolean containsByEquality(SimpleLinkedListX<Type> listMaybeNull, Type data) {
        if (listMaybeNull == null) { return false; }
        return listMaybeNull.containsByEquality(data);
    }
    
    /**
     * Recurses to the oldest real node first, so values reach the visitor oldest to newest, ending
     * with this node.
     */
    public void visitInOrder(ListVisitor<Type> visitor) {
        if (isHasPrevious()) { previous_.visitInOrder(visitor); }
        visitor.visit(relatedData_);
    }
    
    private final boolean isSpecialEnd() {
        if (this == SPECIAL_END) { return true; }
        return false;
    }
    
    /**
     * The sentinel check covers a call made on SPECIAL_END itself, whose null data would otherwise
     * match a null argument.
     */
    public final boolean containsByReference(Object data) {
        if (isSpecialEnd()) { return false; }
        if (relatedData_ == data) { return true; }
        if (isHasPrevious()) {
            return previous_.containsByReference(data);
        }
        return false;
    }

    /**
     * Stored values from this node back must be non-null, as equals is called on them.
     */
    public final boolean containsByEquality(Object data) {
        if (isSpecialEnd()) { return false; }
        if (relatedData_.equals(data)) { return true; }
        if (isHasPrevious()) {
            return previous_.containsByEquality(data);
        }
        return false;
    }

    public final Type getLinkRelatedData() {
        return relatedData_;
    }
    
    /**
     * Removes every matching node from this one back and returns what should replace this node:
     * itself, an earlier node, or null or SPECIAL_END when nothing is left. Example: for C->B->A,
     * removing B makes B return A, C's link is set to A, and C is returned. Links are changed in
     * place, so another list sharing these nodes sees the removal too.
     */
    public SimpleLinkedListX<Type> removeByEquality(Object data) {
        if (isSpecialEnd()) { return this; }
        if (isHasPrevious()) {
            previous_ = previous_.removeByEquality(data);
        }
        if (relatedData_.equals(data)) {
            return previous_;
        }
        return this;
    }

    public SimpleLinkedListX<Type> removeByReference(Object data) {
        if (isSpecialEnd()) { return this; }
        if (isHasPrevious()) {
            previous_ = previous_.removeByReference(data);
        }
        if (relatedData_ == data) {
            return previous_;
        }
        return this;
    }

    /**
     * The sentinel counts as zero, so a node whose previous is SPECIAL_END has length 1 + 0 = 1.
     */
    public int getLength() {
        if (isSpecialEnd()) { return 0; }
        if (previous_ == null) { return 1; }
        return 1 + previous_.getLength();
    }
    
    /**
     * Newest value first: for values added A, B, C, calling this on C gives [C, B, A].
     */
    public Object[] getAsArray() {
        int length = getLength();
        Object[] result = new Object[length];
        fillIn(result, 0);
        return result;
    }
    
    public Object[] getAsArray(Class<Type> componentClass) {
        int length = getLength();
        @SuppressWarnings("unchecked")
        Object[] result = (Object[]) Array.newInstance(componentClass, length);
        fillIn(result, 0);
        return result;
    }

    /**
     * Returns on SPECIAL_END without writing, matching the zero it adds to getLength, so the array
     * is filled exactly.
     */
    private final void fillIn(Object[] result, int myIndex) {
        if (isSpecialEnd()) { return; }
        result[myIndex] = relatedData_;
        if (previous_ != null) {
            previous_.fillIn(result, myIndex + 1);
        }
    }


    @Override
    public Iterator<Type> iterator() {
        SimpleLinkedListX<Type> next = this;
        return new IteratorImpl<Type>(this);
    }
    
    /**
     * Walks previous links from the starting node, so values come newest first, the reverse of
     * visitInOrder.
     */
    private static final class IteratorImpl<Type> implements java.util.Iterator<Type> {
        private SimpleLinkedListX<Type> next_;
        
        private IteratorImpl (SimpleLinkedListX<Type> next) {
            next_ = next; 
        }
        
        @Override
        public boolean hasNext() {
            // Stops at either end marker so the sentinel's null data is never returned.
            if (next_ == null || next_ == SPECIAL_END) { return false; }
            return true;
        }

        @Override
        public Type next() {
            SimpleLinkedListX<Type> current = next_;
            next_ = next_.getPrevious();
            return current.relatedData_;
        }

        @Override
        public void remove() {
            throw new UnsupportedOperationException();
        }
    }
        
    /**
     * Each add creates a node pointing at the old end, so getListEnd returns the newest value,
     * with older values reachable through previous links.
     */
    public static final class List<Type> {
        private SimpleLinkedListX<Type> listEnd_;
        
        public List<Type> add(Type value) {
            listEnd_ = new SimpleLinkedListX<Type>(value, listEnd_);
            return this;
        }
        
        public SimpleLinkedListX<Type> getListEnd() { return listEnd_; }
    }
    
    /**
     * A null list stays null; otherwise the result is the node returned by removeByReference,
     * which callers must keep in place of current.
     */
    public static final <Type> SimpleLinkedListX<Type> getRemovedByReference(Type toRemove, SimpleLinkedListX<Type> current) {
        if (current == null) { return null; }
        return current.removeByReference(toRemove);
    }
    
    public static final <Type> SimpleLinkedListX<Type> getRemovedByEquality(Type toRemove, SimpleLinkedListX<Type> current) {
        if (current == null) { return null; }
        return current.removeByEquality(toRemove);
    }

    
}
