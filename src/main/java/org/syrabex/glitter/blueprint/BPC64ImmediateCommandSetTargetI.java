/*
 * Declares five commands, and each takes a CompileObjectMark. They are a poke with address and
 * value items, a debug halt, start and stop logging, and a debug call whose text is a plain String
 * rather than an item. NULL_TARGET ignores all five.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.solar.language.CompileObjectMark;

public interface BPC64ImmediateCommandSetTargetI
    {
    /**
     * Both the address and the value are items, so neither has to be a constant.
     */
    public void addPokeBlock(final BPItemI addressItem, final BPItemI valueItem, final CompileObjectMark parseMark);
    public void addDebugHaltBlock(final CompileObjectMark parseMark);
    public void addStartLogging(final CompileObjectMark parseMark);
    public void addStopLogging(final CompileObjectMark parseMark);
    public void addDebug(final String text, final CompileObjectMark parseMark);

    public static final BPC64ImmediateCommandSetTargetI NULL_TARGET = new BPC64ImmediateCommandSetTargetI()
        {
        public void addPokeBlock(final BPItemI addressItem, final BPItemI valueItem, final CompileObjectMark parseMark) {}
        public void addDebugHaltBlock(final CompileObjectMark parseMark) {}
        public void addStartLogging(final CompileObjectMark parseMark) {}
        public void addStopLogging(final CompileObjectMark parseMark) {}
        public void addDebug(final String text, final CompileObjectMark parseMark) {}
        };
    }
