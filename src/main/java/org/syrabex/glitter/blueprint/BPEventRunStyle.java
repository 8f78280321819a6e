/*
 * Pair of flags choosing how an event's code runs: whether a frame ends on a display update and
 * whether it runs as a strong thread. DEFAULT sets only the first flag and STRONG_RUNNING sets
 * only the second.
 */
package org.syrabex.glitter.blueprint;

public final class BPEventRunStyle
{

    //
    //--------------------------------------------------

    public final static BPEventRunStyle DEFAULT = new BPEventRunStyle( true, false );
    /**
     * Both constants are shared instances; the constructor is public, so other combinations such
     * as both flags true can also be built.
     */
    public final static BPEventRunStyle STRONG_RUNNING = new BPEventRunStyle( false, true );

    //
    //--------------------------------------------------

    private final boolean endFrameOnDisplayUpdate_;
    private final boolean isStrongThread_;

    //
    //--------------------------------------------------

    public BPEventRunStyle( boolean endFrameOnDisplayUpdate, boolean isStrongThread )
    {
        endFrameOnDisplayUpdate_ = endFrameOnDisplayUpdate;
        isStrongThread_ = isStrongThread;
    }

    //
    //--------------------------------------------------

    public boolean isEndFrameOnDisplayUpdate()
    {
        return endFrameOnDisplayUpdate_;
    }

    public boolean isStrongThread()
    {
        return isStrongThread_;
    }

}
