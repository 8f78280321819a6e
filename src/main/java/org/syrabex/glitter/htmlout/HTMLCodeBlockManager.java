/*
 * Creates code-block render objects in the main HTML document, each numbered from the supplied
 * HTMLItemCounters. Every allocation method first takes the next code-block index and then asks
 * the main document to create and register the block. Because of this, indices follow allocation
 * order across all block kinds. For example, with a fresh counter, allocating a while block gets
 * 0, a forever block uses up 1, and a following continuous block gets 2.
 */
package org.syrabex.glitter.htmlout;

import org.syrabex.glitter.renoir.simhtml.ArgumentValuesRenoir;
import org.syrabex.glitter.renoir.simhtml.CBCallLocalProcedureRenoir;
import org.syrabex.glitter.renoir.simhtml.CBContinousBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.CBForeverContinousRenoir;
import org.syrabex.glitter.renoir.simhtml.CBRepeatCountContinousRenoir;
import org.syrabex.glitter.renoir.simhtml.CBRepeatCountRenoir;
import org.syrabex.glitter.renoir.simhtml.CBWhileContinousRenoir;
import org.syrabex.glitter.renoir.simhtml.CodeBlockXGroup;
import org.syrabex.glitter.renoir.simhtml.HExpressionGroup;
import org.syrabex.glitter.renoir.simhtml.HTMLMainDocumentRenoir;
import org.syrabex.glitter.renoir.simhtml.ProcedureBlockRenoir;
import org.syrabex.glitter.renoir.simhtml.SimpleCodeMultiRenoir;

public class HTMLCodeBlockManager {

    private final HTMLMainDocumentRenoir mainDocument_;

    /**
     * Supplied by the caller, so the index sequence is shared by everything that uses the same
     * counter object.
     */
    private HTMLItemCounters itemCounter_;

    public HTMLCodeBlockManager(HTMLMainDocumentRenoir mainDocument,
            HTMLItemCounters itemCounter) {
        mainDocument_ = mainDocument;
        itemCounter_ = itemCounter;
    }

    public HTMLMainDocumentRenoir getMain() {
        return mainDocument_;
    }

    /**
     * The condition, body and isStrong flag are passed through unchanged, together with the
     * freshly taken index.
     */
    public CBWhileContinousRenoir allocatedWhileContinuousBlock(
            HExpressionGroup conditional, SimpleCodeMultiRenoir subBlock,
            boolean isStrong) {
        int nextIndex = itemCounter_.nextCodeBlockCount();
        return mainDocument_.addCBWhileContinousForAllCodeBlocksX(
                nextIndex, conditional, subBlock, isStrong);
    }

    /**
     * The body is a SimpleCodeMultiRenoir here. allocatedRepeatCount below takes a CodeBlockXGroup
     * body and creates the non-continuous variant.
     */
    public CBRepeatCountContinousRenoir allocatedRepeatCountContinuousBlock(
            HExpressionGroup count, SimpleCodeMultiRenoir subBlock,
            boolean isStrong) {
        int nextIndex = itemCounter_.nextCodeBlockCount();
        return mainDocument_.addCBRepeatCountContinousForAllCodeBlocksX(
                nextIndex, count, subBlock, isStrong);
    }

    public CBForeverContinousRenoir allocatedForeverContinuousBlock(
            SimpleCodeMultiRenoir subBlock) {
        // An index is still consumed, but the forever block takes none
        itemCounter_.nextCodeBlockCount();
        return mainDocument_.addCBForeverContinousForAllCodeBlocksX(subBlock);
    }

    /**
     * Takes only an index. The returned block starts without a body supplied here.
     */
    public CBContinousBlockRenoir allocateContinuousBlock() {
        int nextIndex = itemCounter_.nextCodeBlockCount();
        return mainDocument_.addCBContinousBlockForAllCodeBlocksX(nextIndex);
    }

    /**
     * Passes the target procedure, its argument values and the isTurbo flag to the main document
     * along with the next index.
     */
    public CBCallLocalProcedureRenoir allocateLocalCallBlock(
            ProcedureBlockRenoir procedure, ArgumentValuesRenoir values,
            boolean isTurbo) {
        int nextIndex = itemCounter_.nextCodeBlockCount();
        return mainDocument_.addCBCallLocalProcedureForAllCodeBlocksX(
                nextIndex, procedure, values, isTurbo);
    }

    public CBRepeatCountRenoir allocatedRepeatCount(HExpressionGroup count,
            CodeBlockXGroup subBlock,
            boolean isStrong) {
        int nextIndex = itemCounter_.nextCodeBlockCount();
        return mainDocument_.addCBRepeatCountForAllCodeBlocksX(
                nextIndex, count, subBlock, isStrong);
    }
}
