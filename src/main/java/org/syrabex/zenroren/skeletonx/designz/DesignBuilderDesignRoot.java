/*
 * Holds the top-level data blocks of one design and drives their output to a target. addDataBlock
 * gives each block the shared ID tracker and this root, and build visits the blocks in insertion
 * order in two passes.
 */
package org.syrabex.zenroren.skeletonx.designz;

import org.syrabex.solar.general.SimpleVector;

public final class DesignBuilderDesignRoot {
    public SimpleVector<DesignBuilderDataBlock> baseBlocks_;
    public DesignBuilderIDTracker idTracker_;
    public DesignBuilderDesignRoot(final DesignBuilderIDTracker idTracker) {
        idTracker_ = idTracker;
        baseBlocks_ = new SimpleVector<DesignBuilderDataBlock>();
    }
    /**
     * The root gets a fresh tracker, so its IDs start at 0 and no other root shares them.
     */
    public final static DesignBuilderDesignRoot constructSimple() {
        return new DesignBuilderDesignRoot(new DesignBuilderIDTracker());
    }
    public final DesignBuilderDataBlock addDataBlock(final boolean initialDoOutput, final String [] namespaceElements) {
        final DesignBuilderDataBlock result;
        result = new DesignBuilderDataBlock(initialDoOutput, idTracker_, namespaceElements, this);
        baseBlocks_.addElement(result);
        return result;
    }
    public final void build(final DesignBuilderTargetBase target) {
        int numberOfBlocks;
        int buildIndex;
        DesignBuilderDataBlock currentBlock;
        numberOfBlocks = baseBlocks_.size();
        buildIndex = 0;
        while (buildIndex < numberOfBlocks) {
            currentBlock = baseBlocks_.get(buildIndex);
            currentBlock.initiateTargetPeer(target);
            ++buildIndex;
        }
        // The second pass starts only after every block has had initiateTargetPeer called.
        // numberOfBlocks was read once, so blocks added during build are not visited.
        buildIndex = 0;
        while (buildIndex < numberOfBlocks) {
            currentBlock = baseBlocks_.get(buildIndex);
            currentBlock.finaliseTargetPeer(target);
            ++buildIndex;
        }
    }
}
