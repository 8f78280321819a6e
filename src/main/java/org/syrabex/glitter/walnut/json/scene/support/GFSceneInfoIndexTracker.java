/*
 * Assigns indices to scene root blocks and stores each block at its index for later lookup. The
 * counter only grows, so indices from nextGFSceneRootIndex come after any index reported through
 * notifyGFSceneRootIndex.
 */
package org.syrabex.glitter.walnut.json.scene.support;

import org.syrabex.glitter.walnut.json.scene.base.GFSceneRootJSONBlock;
import org.syrabex.solar.general.SimpleVector;

public final class GFSceneInfoIndexTracker
{
    private int gFSceneRootCount_;
    private final SimpleVector<GFSceneRootJSONBlock> gFSceneRootBlocks_ = new SimpleVector<GFSceneRootJSONBlock>();

    public GFSceneInfoIndexTracker()
    {
        super();

        this.gFSceneRootCount_ = 0;
    }

    public final int nextGFSceneRootIndex( GFSceneRootJSONBlock block )
    {
        int blockIndex = this.gFSceneRootCount_++;
        this.gFSceneRootBlocks_.set( blockIndex, block );
        return blockIndex;
    }

    public final void notifyGFSceneRootIndex( int blockIndex, GFSceneRootJSONBlock block )
    {
        // With a count of 2, notifying index 4 sets the count to 5, so the next issued index is 5
        // rather than a reused 2.
        if ( this.gFSceneRootCount_ <= blockIndex )
            this.gFSceneRootCount_ = blockIndex + 1;

        this.gFSceneRootBlocks_.set( blockIndex, block );
    }

    public final GFSceneRootJSONBlock getLoadedGFSceneRoot( int blockIndex )
    {
        // An index at or past the vector's size yields null instead of a lookup.
        boolean blockExistsFlag = ( this.gFSceneRootBlocks_ != null ) && ( this.gFSceneRootBlocks_.size() > blockIndex );
        if ( blockExistsFlag )
            return this.gFSceneRootBlocks_.get( blockIndex );

        // otherwise
        return null;
    }

} // end class GFSceneInfoIndexTracker
