/*
 * Records printing steps as a list of deferred items and replays them onto a real PrettyPrinter
 * only when build or toString runs. Each print-style call appends one item and returns this for
 * chaining. createInsert and createBlockChild append an item that replays a child printer's own
 * list in place, so text added to the child later still appears at that earlier position. Variable
 * and parameter names are resolved through the attached name tracker at call time, and the pexp
 * methods let an expression write itself back into this printer.
 */
package org.syrabex.glitter.s2script;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.SimpleStringBufferBasedPrettyPrinter;

public class GlitterTestPrettyPrinter {
    private final ScratchNameTracker nameTracker_;
    /**
     * Steps in the order they were added; build replays them in this same order.
     */
    private final SimpleVector<Item> items_ = new SimpleVector<>();

    public GlitterTestPrettyPrinter(final ScratchNameTracker nameTracker) {
        nameTracker_ = nameTracker;
    }

    @Override
    public String toString() {
        // Each call builds into a fresh buffer, so toString can be called more than once and
        // returns the whole text each time.
        SimpleStringBufferBasedPrettyPrinter pp = new SimpleStringBufferBasedPrettyPrinter();
        build(pp);
        return pp.toString();
    }

    //------------
    public void build(final PrettyPrinter basePrinter) {
        final int size = items_.size();
        for(int i = 0; i < size; i += 1) {
            items_.get(i).buildTo(basePrinter);
        }
    }

    private final void addItem(final Item i) { items_.add(i); }

    //------------
    public GlitterTestPrettyPrinter print(final String s) {
        addItem(basePrinter -> basePrinter.print(s));
        return this;
    }

    //------------
    public GlitterTestPrettyPrinter pstrings(final String[] text, final String divider) {
        // Only the array reference is captured, so the array's contents are read when build runs,
        // not when this method is called.
        addItem(basePrinter -> basePrinter.pstrings(text, divider));
        return this;
    }

    //------------
    public GlitterTestPrettyPrinter pints(final int[] text, final String divider) {
        addItem(basePrinter -> basePrinter.pints(text, divider));
        return this;
    }

    //------------
    public GlitterTestPrettyPrinter plongs(final long[] text, final String divider) {
        addItem(basePrinter -> basePrinter.plongs(text, divider));
        return this;
    }

    //------------
    public GlitterTestPrettyPrinter pdoubles(final double[] text, final String divider) {
        addItem(basePrinter -> basePrinter.pdoubles(text, divider));
        return this;
    }
    //------------
    public GlitterTestPrettyPrinter pbooleans(final boolean[] text, final String divider) {
        addItem(basePrinter -> basePrinter.pbooleans(text, divider));
        return this;
    }

    //------------
    public GlitterTestPrettyPrinter println(final String s) {
        addItem(basePrinter -> basePrinter.println(s));
        return this;
    }
    //------------
    private static final Item END_BLOCK = basePrinter -> basePrinter.decreaseIndent().print("}").newLine();

    /**
     * END_BLOCK lowers the indent before printing "}", so the brace sits at the level of the line
     * that opened the block; one shared item serves all calls since it holds no state.
     */
    public GlitterTestPrettyPrinter endBlock() {
        addItem(END_BLOCK);
        return this;
    }
    //------------
    private static final Item START_BLOCK = basePrinter -> basePrinter.print("{").increaseIndent().newLine();

    /**
     * START_BLOCK prints "{" and raises the indent before the newline, so only lines after the
     * brace are indented; each startBlock needs a matching endBlock to bring the indent back.
     */
    public GlitterTestPrettyPrinter startBlock() {
        addItem(START_BLOCK);
        return this;
    }

    //------------
    public ScratchNameTracker getRelatedNameTracker() { return nameTracker_; }

    //------------
    public GlitterTestPrettyPrinter createBlockChild() {
        // The child gets a block tracker wrapping this printer's tracker, so parameters it
        // registers stay with the child while variables still resolve through this tracker.
        final GlitterTestPrettyPrinter child = new GlitterTestPrettyPrinter(nameTracker_.createBlockTracker());
        addItem(basePrinter -> child.build(basePrinter));
        return child;
    }

    public GlitterTestPrettyPrinter createInsert() {
        // Unlike createBlockChild, the insert shares this printer's tracker and opens no new
        // scope; it only reserves a position for text written later.
        final GlitterTestPrettyPrinter child = new GlitterTestPrettyPrinter(nameTracker_);
        addItem(basePrinter -> child.build(basePrinter));
        return child;
    }

    //-----------
    public GlitterTestPrettyPrinter pvar(final String varBaseName) {
        // Local names get a "this." prefix: with a Stage tracker every variable is local, while a
        // Sprite tracker marks only the sprite's own variables as local.
        final ScratchNameTracker.NameAccess variableUsedName = nameTracker_.getVariableUsedName(varBaseName);
        if (variableUsedName.isLocal()) {
            return print("this.").print(variableUsedName.getName());
        }
        return print(variableUsedName.getName());
    }

    public GlitterTestPrettyPrinter pparam(final String varBaseName) {
        return print(nameTracker_.getParameterUsedName(varBaseName));
    }

    //-----------
    public GlitterTestPrettyPrinter pregistervar(final String varBaseName) {
        // Registers the name and prints the form the tracker returns, which may differ from the
        // base name.
        return print(nameTracker_.registerVariable(varBaseName));
    }

    public GlitterTestPrettyPrinter pregisterparam(final String varBaseName) {
        return print(nameTracker_.registerParameter(varBaseName));
    }

    //-----------
    //Protection to ensure contained expression expressions are actually expressions
    public GlitterTestPrettyPrinter pexp(final Scratch2Expression s) {
        // The expression calls back into this printer, so whatever it prints is appended at the
        // current position.
        s.addToTestBuild(this);
        return this;
    }

    //------------
    private static final Item SPACE = basePrinter -> basePrinter.space();

    public GlitterTestPrettyPrinter space() {
        addItem(SPACE);
        return this;
    }

    //------------
    public GlitterTestPrettyPrinter pexpid(final Scratch2Expression s) {
        s.addToTestBuildAsID(this);
        return this;
    }

    /**
     * The typed variants behave alike here: each, like pexp, asks the expression to write itself
     * with addToTestBuild.
     */
    public GlitterTestPrettyPrinter pexpDouble(final Scratch2Expression s) {
        s.addToTestBuild(this);
        return this;
    }

    public GlitterTestPrettyPrinter pexpString(final Scratch2Expression s) {
        s.addToTestBuild(this);
        return this;
    }

    public GlitterTestPrettyPrinter pexpInt(final Scratch2Expression s) {
        s.addToTestBuild(this);
        return this;
    }

    public GlitterTestPrettyPrinter pexpBoolean(final Scratch2Expression s) {
        s.addToTestBuild(this);
        return this;
    }

    public GlitterTestPrettyPrinter pexps(final Scratch2Expression... s) {
        return pexps(s, 0);
    }

    public GlitterTestPrettyPrinter pexps(final Scratch2Expression[] s, final int startIndex) {
        // A ", " goes before every expression after the first. For expressions a, b, c and
        // startIndex 1 the output is "b, c"; with startIndex at or past the length nothing is
        // printed.
        boolean first = true;
        for(int i = startIndex; i < s.length; i += 1) {
            if (first) {
                first = false;
            } else {
                print(", ");
            }
            s[i].addToTestBuild(this);
            Debug.println("--", s[i]);
        }
        return this;
    }

    public GlitterTestPrettyPrinter pexpsDouble(final Scratch2Expression... s) {
        // Same separator logic as pexps, always starting at index 0.
        boolean first = true;
        for(int i = 0; i < s.length; i += 1) {
            if (first) {
                first = false;
            } else {
                print(", ");
            }
            s[i].addToTestBuild(this);
        }
        return this;
    }

    //-----------------
    public GlitterTestPrettyPrinter pdouble(final double s) {
        addItem(basePrinter -> basePrinter.pdouble(s));
        return this;
    }

    //-------------
    public GlitterTestPrettyPrinter pint(final int s) {
        addItem(basePrinter -> basePrinter.pint(s));
        return this;
    }

    public GlitterTestPrettyPrinter plong(final long s) {
        addItem(basePrinter -> basePrinter.plong(s));
        return this;
    }

    //---------
    public GlitterTestPrettyPrinter pboolean(final boolean s) {
        addItem(basePrinter -> basePrinter.pboolean(s));
        return this;
    }

    //-----------
    public GlitterTestPrettyPrinter pstring(final String s) {
        addItem(basePrinter -> basePrinter.pstring(s));
        return this;
    }

    //-----------
    private static final Item INCREASE_INDENT = basePrinter -> basePrinter.increaseIndent();

    public GlitterTestPrettyPrinter increaseIndent() {
        addItem(INCREASE_INDENT);
        return this;
    }

    //-----------
    private static final Item DECREASE_INDENT = basePrinter -> basePrinter.decreaseIndent();

    public GlitterTestPrettyPrinter decreaseIndent() {
        addItem(DECREASE_INDENT);
        return this;
    }

    //-----------
    private static final Item NEW_LINE = basePrinter -> basePrinter.newLine();

    public GlitterTestPrettyPrinter newLine() {
        addItem(NEW_LINE);
        return this;
    }

    //-----------
    public void pnoargsfunctionstatement(final String functionName) {
        // Writes "name();" and ends the line; unlike the other methods it returns nothing, so it
        // cannot be chained.
        addItem(basePrinter -> basePrinter.print(functionName).print("();").newLine());
    }

    //--------------------
    private interface Item {
        /**
         * Each item writes its single step onto whatever printer build passes in.
         */
        void buildTo(final PrettyPrinter basePrinter);
    }
}
