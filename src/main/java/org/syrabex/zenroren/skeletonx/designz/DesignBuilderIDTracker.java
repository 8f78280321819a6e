/*
 * Hands out sequential int IDs, with one independent counter for each numbered block kind from 0
 * to 34. Each NewBlockID method returns its counter's current value and then increments it, so a
 * fresh tracker yields 0, 1, 2 and so on for each kind, and IDs of different kinds overlap.
 * DesignBuilderDesignRoot passes one instance into every data block it creates, so all blocks of
 * that root draw from the same counters. Kinds 5–14, 15–24 and 25–34 form three parallel sets with
 * matching names and separate counts.
 */
package org.syrabex.zenroren.skeletonx.designz;

public final class DesignBuilderIDTracker {
    /**
     * Each counter holds the number of IDs already issued for its kind. The fields are public, so
     * writing one directly changes the next ID its method returns.
     */
    public int designBuilder0BlockCount_;
    public int design1BlockCount_;
    public int record2BlockCount_;
    public int group3BlockCount_;
    public int groupClass4BlockCount_;
    public int attributes5BlockCount_;
    public int attribute6BlockCount_;
    public int stringType7BlockCount_;
    public int doubleType8BlockCount_;
    public int booleanType9BlockCount_;
    public int intType10BlockCount_;
    public int recordRef11BlockCount_;
    public int recordArrayRef12BlockCount_;
    public int groupRef13BlockCount_;
    public int groupArrayRef14BlockCount_;
    /**
     * This second set, 15–24, counts apart from 5–14, so an attributes block numbered here can get
     * ID 0 even after attributes5 has issued several.
     */
    public int attributes15BlockCount_;
    public int attribute16BlockCount_;
    public int stringType17BlockCount_;
    public int doubleType18BlockCount_;
    public int booleanType19BlockCount_;
    public int intType20BlockCount_;
    public int recordRef21BlockCount_;
    public int recordArrayRef22BlockCount_;
    public int groupRef23BlockCount_;
    public int groupArrayRef24BlockCount_;
    /**
     * The third set, 25–34, also counts from 0 on its own.
     */
    public int attributes25BlockCount_;
    public int attribute26BlockCount_;
    public int stringType27BlockCount_;
    public int doubleType28BlockCount_;
    public int booleanType29BlockCount_;
    public int intType30BlockCount_;
    public int recordRef31BlockCount_;
    public int recordArrayRef32BlockCount_;
    public int groupRef33BlockCount_;
    public int groupArrayRef34BlockCount_;
    /**
     * Sets every counter to 0 explicitly. Java already zeroes int fields, so these assignments
     * match the default.
     */
    public DesignBuilderIDTracker() {
        designBuilder0BlockCount_ = 0;
        design1BlockCount_ = 0;
        record2BlockCount_ = 0;
        group3BlockCount_ = 0;
        groupClass4BlockCount_ = 0;
        attributes5BlockCount_ = 0;
        attribute6BlockCount_ = 0;
        stringType7BlockCount_ = 0;
        doubleType8BlockCount_ = 0;
        booleanType9BlockCount_ = 0;
        intType10BlockCount_ = 0;
        recordRef11BlockCount_ = 0;
        recordArrayRef12BlockCount_ = 0;
        groupRef13BlockCount_ = 0;
        groupArrayRef14BlockCount_ = 0;
        attributes15BlockCount_ = 0;
        attribute16BlockCount_ = 0;
        stringType17BlockCount_ = 0;
        doubleType18BlockCount_ = 0;
        booleanType19BlockCount_ = 0;
        intType20BlockCount_ = 0;
        recordRef21BlockCount_ = 0;
        recordArrayRef22BlockCount_ = 0;
        groupRef23BlockCount_ = 0;
        groupArrayRef24BlockCount_ = 0;
        attributes25BlockCount_ = 0;
        attribute26BlockCount_ = 0;
        stringType27BlockCount_ = 0;
        doubleType28BlockCount_ = 0;
        booleanType29BlockCount_ = 0;
        intType30BlockCount_ = 0;
        recordRef31BlockCount_ = 0;
        recordArrayRef32BlockCount_ = 0;
        groupRef33BlockCount_ = 0;
        groupArrayRef34BlockCount_ = 0;
    }
    /**
     * Returns the constant 4 and neither reads nor changes any counter.
     */
    public final int moo() { return 4; }
    /**
     * Post-increment returns the old value. With designBuilder0BlockCount_ at 0, the first call
     * returns 0 and leaves the counter at 1, and the next call returns 1. Past Integer.MAX_VALUE
     * the int wraps to Integer.MIN_VALUE.
     */
    public final int designBuilder0NewBlockID() {
        return designBuilder0BlockCount_++;
    }
    public final int design1NewBlockID() {
        return design1BlockCount_++;
    }
    public final int record2NewBlockID() {
        return record2BlockCount_++;
    }
    public final int group3NewBlockID() {
        return group3BlockCount_++;
    }
    public final int groupClass4NewBlockID() {
        return groupClass4BlockCount_++;
    }
    /**
     * The counters for kinds 5–10 are independent, so on a fresh tracker the first attributes5 and
     * the first attribute6 call both return 0.
     */
    public final int attributes5NewBlockID() {
        return attributes5BlockCount_++;
    }
    public final int attribute6NewBlockID() {
        return attribute6BlockCount_++;
    }
    public final int stringType7NewBlockID() {
        return stringType7BlockCount_++;
    }
    public final int doubleType8NewBlockID() {
        return doubleType8BlockCount_++;
    }
    public final int booleanType9NewBlockID() {
        return booleanType9BlockCount_++;
    }
    public final int intType10NewBlockID() {
        return intType10BlockCount_++;
    }
    public final int recordRef11NewBlockID() {
        return recordRef11BlockCount_++;
    }
    public final int recordArrayRef12NewBlockID() {
        return recordArrayRef12BlockCount_++;
    }
    public final int groupRef13NewBlockID() {
        return groupRef13BlockCount_++;
    }
    public final int groupArrayRef14NewBlockID() {
        return groupArrayRef14BlockCount_++;
    }
    /**
     * Same scheme for the second set. On a fresh tracker, one call each to attributes5NewBlockID
     * and attributes15NewBlockID returns 0 from both.
     */
    public final int attributes15NewBlockID() {
        return attributes15BlockCount_++;
    }
    public final int attribute16NewBlockID() {
        return attribute16BlockCount_++;
    }
    public final int stringType17NewBlockID() {
        return stringType17BlockCount_++;
    }
    public final int doubleType18NewBlockID() {
        return doubleType18BlockCount_++;
    }
    public final int booleanType19NewBlockID() {
        return booleanType19BlockCount_++;
    }
    public final int intType20NewBlockID() {
        return intType20BlockCount_++;
    }
    public final int recordRef21NewBlockID() {
        return recordRef21BlockCount_++;
    }
    public final int recordArrayRef22NewBlockID() {
        return recordArrayRef22BlockCount_++;
    }
    public final int groupRef23NewBlockID() {
        return groupRef23BlockCount_++;
    }
    public final int groupArrayRef24NewBlockID() {
        return groupArrayRef24BlockCount_++;
    }
    public final int attributes25NewBlockID() {
        return attributes25BlockCount_++;
    }
    public final int attribute26NewBlockID() {
        return attribute26BlockCount_++;
    }
    public final int stringType27NewBlockID() {
        return stringType27BlockCount_++;
    }
    public final int doubleType28NewBlockID() {
        return doubleType28BlockCount_++;
    }
    public final int booleanType29NewBlockID() {
        return booleanType29BlockCount_++;
    }
    public final int intType30NewBlockID() {
        return intType30BlockCount_++;
    }
    public final int recordRef31NewBlockID() {
        return recordRef31BlockCount_++;
    }
    public final int recordArrayRef32NewBlockID() {
        return recordArrayRef32BlockCount_++;
    }
    public final int groupRef33NewBlockID() {
        return groupRef33BlockCount_++;
    }
    /**
     * No method here resets a counter, so each kind's IDs stay distinct only for the life of one
     * tracker.
     */
    public final int groupArrayRef34NewBlockID() {
        return groupArrayRef34BlockCount_++;
    }
}
