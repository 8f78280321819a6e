/*
 * Links one FrameData and its base data to the frames editor, serving as both the list entry and
 * the control for that frame. The constructor registers a frame listener on the data, and
 * disengageFX removes it, so disengageFX must run when the entry is dropped or the data keeps a
 * reference to it. Delete, undelete and active-state calls all pass straight to the frame data.
 * Selection is reported through the kiosk using the same frame data object.
 */
package org.syrabex.glitter.gui.frames;

import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.walnut.event.event.FrameSelectionKiosk;
import org.syrabex.glitter.walnut.event.listeners.FrameEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameListener;
import org.syrabex.solar.thread.TaskInterface;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class SingleFrameStore<BaseDataType> implements FL_Frame<BaseDataType>, FEFrameControl<BaseDataType> {

    private final FrameData data_;
    private final FramesEditor<BaseDataType> parent_;
    private final ThreadPool threads_;
    private TaskInterface currentDataUpdateThread_;
    private final FrameListener meAsFrameListener_;
    private final BaseDataType baseData_;

    public BaseDataType getBaseData() {
        return baseData_;
    }

    public SingleFrameStore(FrameData data, BaseDataType baseData, FramesEditor<BaseDataType> parent, ThreadPool threads) {
        data_ = data;
        baseData_ = baseData;
        parent_ = parent;
        threads_ = threads;
        // Both callbacks return IS_KEEP, so the listener stays attached to the frame data until
        // disengageFX removes it.
        meAsFrameListener_ = new FrameListener() {

            @Override
            public ListenerOption frameNameChanged(FrameEventSource source) {
                // Indicate you want to keep the listener from the frame data
                return ListenerOption.IS_KEEP;
            }

            @Override
            public ListenerOption frameImageTypeChanged(FrameEventSource source) {
                // Indicate you want to keep the listener from the frame data
                return ListenerOption.IS_KEEP;
            }
        };
        // This registration pairs with the removal in disengageFX, which must pass the same
        // listener object held in meAsFrameListener_.
        data.addFrameListener(meAsFrameListener_);
    }

    public boolean isMatchFrameData(FrameData query) {
        // This compares by identity, not equals, so only the exact FrameData instance this store
        // wraps matches.
        if (query == data_) {
            return true;
        }
        return false;
    }

    public void addToFramesListFX(FramesList<BaseDataType> framesList) {
        // The list receives the frame data, this store as the control for that frame, and the base
        // data as one entry.
        framesList.addFrameFX(data_, this, baseData_);
    }

    @Override
    public void makeSelected(FrameSelectionKiosk selectionKiosk) {
        // The selection is announced using this store's frame data, with null as the second
        // argument.
        selectionKiosk.fireSelectionChangedFX(data_, null);
    }

    @Override
    public void disengageFX() {
        data_.removeFrameListener(meAsFrameListener_);
    }

    @Override
    public void deselected() {
        // Do nothing
    }

    @Override
    public void requestFrameDelete() {
        data_.requestFrameDelete();
    }

    @Override
    public void requestFrameUndelete() {
        data_.requestFrameUndelete();
    }

    @Override
    public void setActiveState(boolean isActive) {
        data_.setActiveState(isActive);
    }

    @Override
    public boolean getActiveState() {
        return data_.getActiveState();
    }
}
