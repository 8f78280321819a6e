/*
 * Top of the tree: an ordered list of BlockRenoir blocks that outputTo writes one after another,
 * each block printing its own nested content. Blocks marked for deletion print nothing and are
 * pruned from the list during the same pass.
 */
package shell.simple.renoir;

public final class RootRenoir {
    private boolean isToDelete_ = false;
    
    private final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.BlockRenoir> blocksValues_;
    
    public RootRenoir() {
        super();
        blocksValues_ = new org.syrabex.solar.general.SimpleVector<shell.simple.renoir.BlockRenoir>();
    }
    
    public final boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target) {
        if( isToDelete_ ) {
            return true;
        }
        // Arms a line break after each printed block, so consecutive blocks, which each end with
        // their own line break, are separated by one empty line.
        boolean needDivider = false;
        boolean deletion = false;
        final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.BlockRenoir> blocks = getBlocksValues();
        for(int i = 0, l = blocks.size(); i < l; ++i) {
            final shell.simple.renoir.BlockRenoir e = blocks.get(i);
            // The pending break is spent even if the next block is marked for deletion: blocks A,
            // B (deleted), C print A, an empty line, then C, while A, B (deleted) leaves the empty
            // line after A.
            if( needDivider ) {
                target.newLine();
                needDivider = false;
            }
            
            if( e.outputTo(target) ) {
                blocks.clearElement(i);
                deletion = true;
            } else {
                needDivider = true;
            }
            
        }
        if( deletion ) {
            blocks.removeAllNullElements();
        }
        return false;
    }
    
    /**
     * Empties the block list but keeps the deletion flag.
     */
    public final void reset() {
        blocksValues_.removeAllElements();
    }
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    public final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.BlockRenoir> getBlocksValues() {
        return blocksValues_;
    }
    
    public final void addBlocks(final shell.simple.renoir.BlockRenoir value) {
        blocksValues_.addElement(value);
    }
    
    public final void addBlocksFrom(final org.syrabex.solar.general.SimpleVector<shell.simple.renoir.BlockRenoir> source) {
        blocksValues_.addElements(source);
    }
    
    public final void addBlocksArray(final shell.simple.renoir.BlockRenoir[] source) {
        blocksValues_.addElements(source);
    }
    
    public final shell.simple.renoir.BlockRenoir addBlocksSubBlock(final java.lang.String id) {
        final shell.simple.renoir.BlockRenoir created = new shell.simple.renoir.BlockRenoir(id);
        blocksValues_.addElement(created);
        return created;
    }
    
    public final void addBlocksSubBlockDirect(final shell.simple.renoir.BlockRenoir created) {
        blocksValues_.addElement(created);
    }
    
}
