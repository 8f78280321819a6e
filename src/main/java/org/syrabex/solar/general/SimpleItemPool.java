package org.syrabex.solar.general;

/**
 * A pool of items that is quite simple, can't allocate new Keys, will ship off
 * old items if you overshoot the maximum number of items.  Will also store each
 * element will a key that is how you can look up the values to retrieve them. 
 */
public class SimpleItemPool <Key, ValueType> {
    /**
     * Values implementing this are told when stale disposal drops them.
     */
    public static interface ValueNotifyable {
        void valueIsBeingDropped();
    }
    
    private static final class Element<Key, Type> {
        private long lastAccessTime_;
        private Element<Key, Type> previous_, next_;
        private final Key key_;
        private final Type value_;

        public Element(Key key, Type value) {
            this(key, value, null);
        }
        
        public Element (Key key, Type value, Element<Key, Type> previous) {
            key_ = key;
            value_ = value;
            previous_ = previous;
            next_ = null;
            // A new node counts as accessed when it is created.
            lastAccessTime_ = System.currentTimeMillis();
        }
        
        public final Type getValue() { return value_; }
        
        private void bumpAccessTime()  { lastAccessTime_ = System.currentTimeMillis(); }

        /**
         * Returns the node which is now at the tail of the list.
         */
        public Element<Key, Type> refreshAccess(Element<Key, Type> listHead, Element<Key, Type> listEnd) {
            // The head node stays in place and only its access time changes; any other node is
            // unlinked and put ahead of listHead.
            bumpAccessTime();
            if (listHead != this) {
                Element<Key, Type> oldNext = next_;
                Element<Key, Type> oldPrevious = previous_;
                if (oldNext != null)  {
                    oldNext.previous_ = oldPrevious;
                }
                if (oldPrevious != null) {
                    oldPrevious.next_ = oldNext;
                }
                next_ = listHead;
                previous_ = null;
                listHead.previous_ = this;
                if (listEnd != this) {
                    return listEnd;
                }
                return oldPrevious;
            }
            return listEnd;            
        }
        
        public boolean queryIsMatchingKey(Key key) {
            return key.equals(key_);
        }
        
        private void appendAfter(Element<Key, Type> previous) {  
            // Both ends must be free, so a node is never spliced into the middle of a chain here.
            assert(previous_ == null); assert(previous.next_ == null);
            previous.next_ = this; previous_ = previous;
        }
        
        private void appendBefore(Element<Key, Type> next) {  
            assert(next_ == null); assert(next.previous_ == null);
            next.previous_ = this; next_ = next; 
        }
        
        private void removeNode() {
            if (previous_ != null) {
                previous_.next_ = next_;
            }
            if (next_ != null) {
                next_.previous_ = previous_;    
            }
            previous_ = null;
            next_ = null;
        }
        
        public int getLengthForward() {
            if (next_ != null) { return 1 + next_.getLengthForward(); }
            return 1;
        }
        
        public int getLengthBackward() {
            if (previous_ != null) { return 1 + previous_.getLengthBackward(); }
            return 1;
        }
        
        public Element<Key, Type> getValueNodeBackwardsQuiet(Key key) {
            if (key_.equals(key)) { return this; }
            if (previous_ != null) { return previous_.getValueNodeBackwardsQuiet(key); }
            return null;
        }
        
        public Element<Key, Type> getValueNodeForwardsQuiet(Key key) {
            if (key_.equals(key)) { return this; }
            if (next_ != null) { return next_.getValueNodeForwardsQuiet(key); }
            return null;
        }
        
        
    }
    
    // This is the list of values.  New values are added at the head. 
    // When elements are accessed, they are moved to the head of the list, so
    // that frequently accessed items tend to stay around the head and less
    // frequently accessed items are pushed towards the end of the list.  To
    // ship off a certain number of items, that many are removed from the end.
    private Element<Key, ValueType> valueListEnd_ = null;
    private Element<Key, ValueType> valueListHead_ = null;
    /**
     * A maximum of zero or less means the pool has no size limit.
     */
    private int maximumNumberOfElements_;
    private long maximumUnusedTimeBeforeDisposal_;
    private final long timeBetweenDisposalChecks_;
    private long timeOfLastDisposal_;
    private int currentNumberOfElements_ = 0;
    
    public SimpleItemPool(
            int maximumElements, 
            long maximumUnusedTimeBeforeDisposal,
            long timeBetweenDisposalChecks)
    {
        maximumNumberOfElements_ = maximumElements;
        maximumUnusedTimeBeforeDisposal_ = maximumUnusedTimeBeforeDisposal;
        timeBetweenDisposalChecks_ = timeBetweenDisposalChecks;
        // Starting the clock here makes the first scheduled check wait a full interval.
        timeOfLastDisposal_ = System.currentTimeMillis();
    }
    
    /**
     * Removes tail elements in the list that aren't being used as an alternative
     * to dropping them.  Tail elements are the ones that have been around the
     * longest without being used. 
     */
    private final void removeTailItems(int numberToRemove) {
        // At least one node must survive, so previous is never null inside the loop.
        assert currentNumberOfElements_ > numberToRemove;        
        Element<Key, ValueType> end = valueListEnd_;
        for (int i = numberToRemove; i > 0; --i) {
            Element<Key, ValueType> previous = end.previous_;
            end.previous_ = null;
            previous.next_ = null;
            end = previous;
        }
        valueListEnd_ = end;
        currentNumberOfElements_ -= numberToRemove;
    }
    
    /**
     * This iterates through all the elements on the list and drops ones that
     * haven't been accessed for more than {@code maximumUnusedTimeBeforeDisposal_}
     * milliseconds.
     */
    public void doStaleValueDisposal() {
        final long currentTime = System.currentTimeMillis();
        timeOfLastDisposal_ = currentTime;
        Element<Key, ValueType> end = valueListEnd_;
        int dropped = 0;
        int seen = 0;
        // Walks from the tail toward the head and stops at the first node that is fresh enough,
        // since nodes nearer the head were used more recently.
        while (end != null) {
            ++seen;
            long idleTime = currentTime - end.lastAccessTime_;
            // An idle time equal to the limit is kept: with a limit of 5000, 5000 ms idle stays
            // and 5001 ms is dropped.
            if (idleTime <= maximumUnusedTimeBeforeDisposal_) { break; }
            
            Element<Key, ValueType> toDrop = end;
            end = end.previous_;
            if (end != null) {
                end.next_ = null;                
            }
            toDrop.previous_ = null;
            // We've dropped this one.
            ++dropped;
            // The value is notified only after its node has been unlinked.
            if (toDrop.value_ instanceof ValueNotifyable) {
                ValueNotifyable notify = (ValueNotifyable) toDrop.value_;
                notify.valueIsBeingDropped();
            }
        }
        if (end == null) { valueListHead_ = null; }
        valueListEnd_ = end;
        currentNumberOfElements_ -= dropped;
        // For example, 12 elements with a maximum of 10 removes 2 from the tail.
        if (maximumNumberOfElements_ > 0  && (currentNumberOfElements_ > maximumNumberOfElements_))  {
            // Trim down to the maximum number of elements.
            int toRemove = currentNumberOfElements_ - maximumNumberOfElements_;
            removeTailItems(toRemove);
        }
    }
    
    private final void doScheduledDisposalCheck() {
        // An interval of zero or less runs disposal on every add or successful lookup.
        if (timeBetweenDisposalChecks_ <= 0) {
            doStaleValueDisposal();
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            long timeSinceLastDisposal = currentTimeMillis - timeOfLastDisposal_;
            // Strictly greater: with an interval of 1000, exactly 1000 ms since the last disposal
            // does not trigger one.
            if (timeSinceLastDisposal > timeBetweenDisposalChecks_) {
                doStaleValueDisposal();
            }
        }
    }
    
    public void addValue(Key key, ValueType value) {
        // Disposal runs before making room, so stale nodes are dropped before the size check.
        doScheduledDisposalCheck();
        Element<Key, ValueType> element = new Element<Key, ValueType>(key, value);
        // The first element added becomes both the head and the end.
        if (valueListHead_ != null) {
            element.appendBefore(valueListHead_);
        } else {
          valueListEnd_ = element;  
        }
        valueListHead_ = element;
        ++currentNumberOfElements_;
        if (maximumNumberOfElements_ > 0) {
            if (currentNumberOfElements_ > maximumNumberOfElements_) {
                removeTailItems(1);
            }
        }
    }
    
    /**
     * Returns null for an empty pool or a missing key; a hit moves the node to the head.
     */
    public ValueType getValueQuiet(Key key) {
        if (valueListEnd_ == null) { return null; }
        Element<Key, ValueType> resultNode = valueListHead_.getValueNodeForwardsQuiet(key);
        if (resultNode == null) { return null; }
        doBumpAccess(resultNode);
        doScheduledDisposalCheck();
        return resultNode.getValue();
    }
    
    private final void doBumpAccess(Element<Key, ValueType> s) {
        // The stored end must be updated from the returned node before the head changes to s.
        valueListEnd_ = s.refreshAccess( valueListHead_, valueListEnd_);
        valueListHead_ = s;
    }
}
