/*
 * Declares the contract for a generic-indexed source of bitmap frames. Callers can query the frame
 * count and the first and last index, have every frame pushed into a FrameTarget, ask for frames
 * to be created, cloned, inserted, appended or reordered, and copy hit data to all frames.
 * Listeners can be registered, weakly or strongly.
 */
package org.syrabex.glitter.gui.frames;

import javafx.scene.image.Image;

import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.glitter.global.origin.OriginType;
import org.syrabex.glitter.project.FrameTarget;
import org.syrabex.glitter.project.GlitterImage;
import org.syrabex.glitter.walnut.event.listeners.FrameSourceListener;

public interface FrameSource<BaseDataType> {
    int getCurrentNumberOfFrames();

    BaseDataType getFirstIndex();

    BaseDataType getLastIndex();

    /**
     * Frames are pushed into the target rather than returned. The getHits flag is handed to the
     * implementation together with the target.
     */
    void getAllFrames(FrameTarget<BaseDataType> target, boolean getHits);

    void requestNewBitmapFrame();

    void requestCloneBitmap(BaseDataType indexToClone);

    void requestInsertNewBitmap (String name, Image newFrameSrc, PointInImage positionToInsert,
                                 OriginType pos, BaseDataType index, int aroundIndex);
    void requestAppendNewBitmap (String name,
                                 Image newFrameSrc,
                                 int frameWidth, int frameHeight, OriginType sourcePos,
                                 int targetSpot);

    void requestAppendNewBitmap(String name, GlitterImage glitterImage);

    /**
     * The isWeakRef flag is passed on with the listener when it is registered: true keeps only a weak reference to it.
     */
    void addFrameSourceListener(FrameSourceListener listener, boolean isWeakRef);
    void removeFrameSourceListener(FrameSourceListener listener);

    /**
     * The implementation defines how the ordering array maps old frame positions to new ones.
     */
    void rearrangeFrames(int[] ordering);

    void requestCopyHitsToAll(GCHitsData targetHits);
}
