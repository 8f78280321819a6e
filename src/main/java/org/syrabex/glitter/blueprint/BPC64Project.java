/*
 * Holds the inputs of a C64 project: a stage, global messages, debug marks, an object count, a
 * turbo-block cycle limit and a frame runtime limit. All are set once in the constructor. The
 * getters return the stored values. getMaxThreadEstimate derives a figure from the stage's event
 * count and the number of global messages.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.blueprint.c64.BPC64Stage;
import org.syrabex.glitter.general.blueprint.BPMessage;
import org.syrabex.glitter.general.blueprint.BPTrack;

public class BPC64Project
    {
    private final BPC64Stage stage_;
    private final BPMessage[] globalMessages_;
    private final int maxTurboBlockCycles_;
    private final BPTrack[] debugMarks_;
    private final long maxFrameRuntimeInMillis_;
    private final int numberOfObjects_;

    /**
     * maxFrameRuntimeInMillis arrives as an int and is widened into the long field. The arrays are
     * kept as given, so a null stage or message array makes getMaxThreadEstimate throw, and a null
     * message array also breaks getNumberOfMessages.
     */
    public BPC64Project(
            final int numberOfObjects,
            final BPMessage[] globalMessages,
            final BPC64Stage stage,
            final BPTrack[] debugMarks,
            final int maxTurboBlockCycles,
            final int maxFrameRuntimeInMillis)
        {
        numberOfObjects_= numberOfObjects;
        globalMessages_ = globalMessages;
        stage_ = stage;
        debugMarks_ = debugMarks;
        maxTurboBlockCycles_ = maxTurboBlockCycles;
        maxFrameRuntimeInMillis_ = maxFrameRuntimeInMillis;
        }

    public int getNumberOfObjects()
        {
        return numberOfObjects_;
        }

    /**
     * Multiplies the sum of stage events and global messages by 4. For example, 3 events and 2
     * messages give 4 * (3 + 2) = 20.
     */
    public int getMaxThreadEstimate()
        {
        int count = stage_.getNumberOfEvents();
        count = 4 * (count + globalMessages_.length);
        return count;
        }

    /**
     * Returns the stored array itself, so changes made to it are seen by the project.
     */
    public BPTrack[] getAllDebugMarks()
        {
        return debugMarks_;
        }

    public int getNumberOfMessages()
        {
        return globalMessages_.length;
        }

    /**
     * Returns the constant 1, whatever numberOfObjects was passed to the constructor.
     */
    public int getTotalObjects()
        {
        return 1;
        }

    public BPMessage[] getGlobalMessages()
        {
        return globalMessages_;
        }

    public BPC64Stage getStage()
        {
        return stage_;
        }

    public int getMaxTurboBlockCycles()
        {
        return maxTurboBlockCycles_;
        }

    public long getMaxFrameRuntimeInMillis()
        {
        return maxFrameRuntimeInMillis_;
        }
    }
