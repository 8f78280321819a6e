/*
 * Models one block in a tree: an id, a list of ArgumentRenoir arguments and a list of nested
 * BlockRenoir sub-blocks. It prints the id, then the arguments between parentheses separated by ",
 * ", then the sub-blocks one level deeper inside braces. Printing recurses through sub-blocks, so
 * one outputTo call on the top block writes the whole tree. The same flag-and-prune scheme holds
 * at each level: a child marked for deletion prints nothing, reports true, and is removed from
 * this block's list in that same pass.
 */
package shell.simple.renoir;

public final class BlockRenoir {
    private boolean isToDelete_ = false;
    
    private final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.ArgumentRenoir> argumentsValues_;
    private final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.BlockRenoir> subBlocksValues_;
    
    private java.lang.String idParameter_;
    
    public BlockRenoir(final java.lang.String id) {
        super();
        idParameter_ = id;
        argumentsValues_ = new org.syrabex.solar.general.SimpleVector<shell.simple.renoir.ArgumentRenoir>();
        subBlocksValues_ = new org.syrabex.solar.general.SimpleVector<shell.simple.renoir.BlockRenoir>();
    }
    
    /**
     * Returns true without printing when this block itself is marked, leaving its removal to
     * whoever holds it; otherwise it writes the full block, ending with a line break, and returns
     * false.
     */
    public final boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target) {
        if( isToDelete_ ) {
            return true;
        }
        target.print(getId());
        target.print("(");
        target.increaseIndent();
        boolean needDivider = false;
        boolean deletion = false;
        final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.ArgumentRenoir> arguments = getArgumentsValues();
        for(int i = 0, l = arguments.size(); i < l; ++i) {
            final shell.simple.renoir.ArgumentRenoir e = arguments.get(i);
            // The divider is printed only between arguments that actually print, and a deleted
            // argument leaves the pending one for the next. For example, arguments a, b (deleted), c
            // print as "a, c", and a, b (deleted) as "a".
            if( needDivider && !e.isToDelete_ ) {
                target.print(", ");
                needDivider = false;
            }
            
            // Clearing rather than removing keeps index i valid for the rest of the loop; a
            // printed argument arms the divider for the next one.
            if( e.outputTo(target) ) {
                arguments.clearElement(i);
                deletion = true;
            } else {
                needDivider = true;
            }
            
        }
        // Removed once the walk is done, so later passes no longer see the deleted arguments.
        if( deletion ) {
            arguments.removeAllNullElements();
        }
        // The indent raised for the arguments is dropped before the closing parenthesis, then
        // raised again so sub-blocks print one level inside the braces.
        target.decreaseIndent();
        target.print(") {");
        target.newLine();
        target.increaseIndent();
        // Reset for the sub-block pass so that compaction there depends only on sub-blocks cleared
        // in it.
        deletion = false;
        final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.BlockRenoir> subBlocks = getSubBlocksValues();
        for(int i = 0, l = subBlocks.size(); i < l; ++i) {
            final shell.simple.renoir.BlockRenoir e = subBlocks.get(i);
            
            // Each sub-block prints itself recursively, including its own trailing line break, so
            // no divider is needed between them.
            if( e.outputTo(target) ) {
                subBlocks.clearElement(i);
                deletion = true;
            }
            
        }
        if( deletion ) {
            subBlocks.removeAllNullElements();
        }
        target.decreaseIndent();
        target.print("}");
        target.newLine();
        return false;
    }
    
    /**
     * Empties both child lists but keeps the id and the deletion flag.
     */
    public final void reset() {
        argumentsValues_.removeAllElements();
        subBlocksValues_.removeAllElements();
    }
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    public final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.ArgumentRenoir> getArgumentsValues() {
        return argumentsValues_;
    }
    
    public final void addArguments(final shell.simple.renoir.ArgumentRenoir value) {
        argumentsValues_.addElement(value);
    }
    
    public final void addArgumentsFrom(final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.ArgumentRenoir> source) {
        argumentsValues_.addElements(source);
    }
    
    public final void addArgumentsArray(final shell.simple.renoir.ArgumentRenoir[] source) {
        argumentsValues_.addElements(source);
    }
    
    public final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.BlockRenoir> getSubBlocksValues() {
        return subBlocksValues_;
    }
    
    public final void addSubBlocks(final shell.simple.renoir.BlockRenoir value) {
        subBlocksValues_.addElement(value);
    }
    
    public final void addSubBlocksFrom(final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.BlockRenoir> source) {
        subBlocksValues_.addElements(source);
    }
    
    public final void addSubBlocksArray(final shell.simple.renoir.BlockRenoir[] source) {
        subBlocksValues_.addElements(source);
    }
    
    /**
     * Builds an argument with the given type, appends it and returns it for filling in; the Direct
     * form appends one the caller already built.
     */
    public final shell.simple.renoir.ArgumentRenoir addArgumentsSubBlock(final java.lang.String type) {
        final shell.simple.renoir.ArgumentRenoir created = new shell.simple.renoir.ArgumentRenoir(type);
        argumentsValues_.addElement(created);
        return created;
    }
    
    public final void addArgumentsSubBlockDirect(final shell.simple.renoir.ArgumentRenoir created) {
        argumentsValues_.addElement(created);
    }
    
    /**
     * Same pattern for nested blocks: new sub-blocks print after the existing ones.
     */
    public final shell.simple.renoir.BlockRenoir addSubBlocksSubBlock(final java.lang.String id) {
        final shell.simple.renoir.BlockRenoir created = new shell.simple.renoir.BlockRenoir(id);
        subBlocksValues_.addElement(created);
        return created;
    }
    
    public final void addSubBlocksSubBlockDirect(final shell.simple.renoir.BlockRenoir created) {
        subBlocksValues_.addElement(created);
    }
    
    public final int getIdAsInt() {
        return 0;
    }
    
    public final long getIdAsLong() {
        return 0;
    }
    
    public final double getIdAsDouble() {
        return 0;
    }
    
    public final boolean getIdAsBoolean() {
        if( idParameter_ != null ) {
            return true;
        } else {
            return false;
        }
    }
    
    public final java.lang.String getIdAsString() {
        return idParameter_;
    }
    
    public final java.lang.String getId() {
        return idParameter_;
    }
    
    public final void setId(final java.lang.String value) {
        idParameter_ = value;
    }
    
}
