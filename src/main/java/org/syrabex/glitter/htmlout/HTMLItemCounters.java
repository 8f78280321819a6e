/*
 * Provides two independent zero-based counters, for event blocks and code blocks, each returning
 * its current value and then advancing it.
 */
package org.syrabex.glitter.htmlout;

public class HTMLItemCounters {

    private int eventBlockCount_ = 0;

    private int codeBlockCount_ = 0;

    public int nextEventBlockCount() {
        return eventBlockCount_++;
    }

    public int nextCodeBlockCount() {
        return codeBlockCount_++;
    }
}
