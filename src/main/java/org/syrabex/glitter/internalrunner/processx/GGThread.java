/*
 * Holds the execution state of one running process: a stack of yielding statements, each tagged
 * with the run state it should resume in; four typed value stacks (long, String, boolean, double)
 * addressed by offset from the top; and an array of variable frames with in-use frames at the
 * front and recycled frames at the back. Code is queued with the push methods, and doTopCodeStage
 * or doTopCodeSprite pops and runs statements until one reports it is still running.
 * setProcessRelated must be called before any method that uses the environment. stop() empties the
 * stacks and bumps a run counter so that late ask-user answers are ignored.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.RunnerObject;
import org.syrabex.glitter.internalrunner.RunnerSprite;
import org.syrabex.glitter.internalrunner.RunnerStage;
import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.ProcessControl;
import org.syrabex.glitter.internalrunner.process.ProcessException;
import org.syrabex.glitter.internalrunner.process.ProcessManager;
import org.syrabex.glitter.internalrunner.process.ProcessTrackerI;
import org.syrabex.glitter.internalrunner.process.SpriteContainerI;
import org.syrabex.glitter.internalrunner.process.StageContainerI;
import org.syrabex.glitter.project.audio.GlitterAudioClipI;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * A per-Glitter-process set of variables, both for process registers and program/debug level
 * variables.
 * 
 *
 */
public class GGThread
{
    /**
     * Supplies root file variables and the yield index; stays null until setProcessRelated is
     * called.
     */
    private ProcessControl environment_;
    private ProcessManager manager_;
    private RunnerVariablesI variables_;
    // Re-used frames: in-use frames sit at the front of the array, stored frames at the end.
    // The array is expanded with a copy when it runs out of room
    private GGVariableFrame[] variableFrames_;
    // This signals number of valid frames in the array. Anything in the end of the array is
    // free to be allocated
    private int inUseVariableFrameCount_ = 0;
    // This signals number of stored frames near the end of the array, available for re-use

    private int storageVariableFrameCount_ = 0;

    private GlitterAudioClipI currentClip_;
    private ProcessTrackerI currentTracker_;

    private long[] intStack_ = null;
    private int intStackSize_ = 0;

    private String[] stringStack_ = null;
    private int stringStackSize_ = 0;

    private boolean[] booleanStack_ = null;
    private int booleanStackSize_ = 0;

    private double[] doubleStack_ = null;
    private int doubleStackSize_ = 0;

    /**
     * Run state of the statement most recently popped for running, or the value set by
     * markInitial, setToYielded or setCurrentStateToStrongRunning.
     */
    private PSRunState currentRunState_ = PSRunState.DONE;

    public GRuntimeValue getRootVariableAccess( VariableIndex index )
    {
        return environment_.getRootFileVariable( index );
    }

    /**
     * Mutable slot kept in the statement stack, so a push only allocates when a slot is reached
     * for the first time.
     */
    private static final class CodeRef
    {
        private ProcessStatementXYielding code_;
        private PSRunState normalRunState_;

        public CodeRef()
        {
        }

        public void update( ProcessStatementXYielding code , PSRunState normalRunState )
        {
            code_ = code;
            normalRunState_ = normalRunState;
        }

        /**
         * Drops only the code reference; normalRunState_ keeps its old value until the next
         * update.
         */
        public void clear()
        {
            code_ = null;
        }
    }

    /**
     * Starts with 10 slots and doubles when full; slots above statementStackSize_ keep their
     * CodeRef objects for reuse.
     */
    private CodeRef[] statementStack_ = new CodeRef[10];
    private int statementStackSize_ = 0;

    /**
     * Example: with 10 of 10 slots used, a new 20-slot array receives the 10 refs, and slot 10 is
     * null so a fresh CodeRef is created for it.
     */
    private final void doBasePushCode( ProcessStatementXYielding code , PSRunState currentState )
    {
        if( statementStack_.length == statementStackSize_ )
        {
            CodeRef newStack[] = new CodeRef[statementStackSize_ * 2];
            System.arraycopy( statementStack_ , 0 , newStack , 0 , statementStackSize_ );
            statementStack_ = newStack;
        }
        CodeRef currentCodeRef = statementStack_[statementStackSize_];
        if( currentCodeRef == null )
        {
            currentCodeRef = new CodeRef();
            statementStack_[statementStackSize_] = currentCodeRef;
        }

        currentCodeRef.update( code , currentState );
        statementStackSize_++;
    }

    public void dumpCodeStack()
    {
        for( int i =  0 ; i < statementStackSize_ ; i++ )
        {
            Debug.println( i , ":" , statementStack_[i].code_ );
        }
    }

    /**
     * A new pushCode inherits the state of the current top; an empty stack counts as RUNNING.
     */
    private PSRunState getParentRunState()
    {
        if( statementStackSize_ == 0 )
        {
            return PSRunState.RUNNING;
        }

        return statementStack_[statementStackSize_ - 1].normalRunState_;
    }

    /**
     * Example: if the top was pushed with pushYieldedCode, code pushed here is also YIELDED.
     */
    public boolean pushCode( ProcessStatementXYielding code )
    {
        doBasePushCode( code , getParentRunState() );
        return true;
    }

    public PSRunState getCurrentRunState()
    {
        return getParentRunState();
    }

    public boolean pushWeakRunningCode( ProcessStatementXYielding code )
    {
        doBasePushCode( code , PSRunState.WEAK_RUNNING );
        return true;
    }

    public boolean pushStrongRunningCode( ProcessStatementXYielding code )
    {
        doBasePushCode( code , PSRunState.STRONG_RUNNING );
        return true;
    }

    /**
     * Besides tagging the code YIELDED, advances the environment's yield index.
     */
    public boolean pushYieldedCode( ProcessStatementXYielding code )
    {
        doBasePushCode( code , PSRunState.YIELDED );
        environment_.bumpYieldIndex();
        return true;
    }

    /**
     * Only prints and dumps a stack trace on a mismatch; the stack must be non-empty, or indexing
     * at -1 throws ArrayIndexOutOfBoundsException.
     */
    public void testTopCode( ProcessStatementXYielding expected )
    {
    	if(statementStack_[statementStackSize_-1].code_ != expected) {
    		Debug.println("Unexpected top of stack");
    		Thread.dumpStack();
    	}
    }

    /**
     * Pops without running the statement; the assertion is checked only when assertions are
     * enabled, and the CodeRef keeps its code until the slot is reused.
     */
    public void clearTopCode( ProcessStatementXYielding expected )
    {
        assert statementStack_[statementStackSize_ - 1].code_ == expected;

        statementStackSize_--;
    }

    /**
     * This returns true if something was run, or false if it was idle.
     * 
     * @param stage
     * @param container
     * @return
     * @throws ProcessException
     * @throws AlgorithmHaltedException 
     */
    public boolean doTopCodeStage( RunnerStage stage , StageContainerI container ) throws ProcessException , AlgorithmHaltedException
    {
        // Pops and runs statements until one returns true, returning false only once the stack is
        // empty, so a finished statement lets the next one down run in the same call.
        do
        {
            if( statementStackSize_ <= 0 )
            {
                return false;
            }

            // The statement is off the stack while it runs; to be run again on a later call it has
            // to be pushed back, and because it receives this thread, anything it pushes becomes
            // the new top.
            statementStackSize_--;

            CodeRef topRef = statementStack_[statementStackSize_];
            ProcessStatementXYielding top = topRef.code_;
            PSRunState newState = topRef.normalRunState_;
            currentRunState_ = newState;
            // The popped ref is cleared before its code runs

            topRef.clear();
            boolean isRunning = top.doGGUpdateStage( this , markInitial_ , stage , container );
            // The initial flag reaches only the first statement run after markInitial.
            markInitial_ = false;
            if( isRunning )
            {
                return true;
            }
    }
        while( true );
    }

    /**
     * Same pop-and-run loop as doTopCodeStage, calling the sprite update instead.
     */
    public boolean doTopCodeSprite( RunnerSprite sprite , SpriteContainerI container ) throws ProcessException , AlgorithmHaltedException
    {
        do
        {
            if( statementStackSize_ <= 0 )
            {
                return false;
            }

            statementStackSize_--;

            CodeRef topRef = statementStack_[statementStackSize_];
            ProcessStatementXYielding top = topRef.code_;
            PSRunState newState = topRef.normalRunState_;
            currentRunState_ = newState;
            // The popped ref is cleared before its code runs

            topRef.clear();
            boolean isRunning = top.doGGUpdateSprite( this , markInitial_ , sprite , container );
            markInitial_ = false;
            if( isRunning )
            {
                return true;
            }
        }
        while( true );
    }

    // Passed to the next top code statement run after markInitial, then reset
    private boolean markInitial_ = false;

    /**
     * Sets the state and arms the flag passed to the next statement that doTopCodeStage or
     * doTopCodeSprite runs.
     */
    public void markInitial( PSRunState initialRunState )
    {
        currentRunState_ = initialRunState;
        markInitial_ = true;
    }

    public ProcessControl getEnvironment()
    {
        return environment_;
    }

    public ProcessManager getManager()
    {
        return manager_;
    }

    public RunnerVariablesI getVariables()
    {
        return variables_;
    }

    /**
     * Capacity must be positive, since addVariableFrame grows by doubling and zero doubled stays
     * zero.
     */
    public GGThread( int initialVariableFrameCapacity )
    {
        variableFrames_ = new GGVariableFrame[initialVariableFrameCapacity];
    }

    public void setProcessRelated( ProcessControl environment , ProcessManager manager , RunnerVariablesI variables )
    {
        environment_ = environment;
        manager_ = manager;
        variables_ = variables;
    }

    /**
     * The first call reserves twice the space; a later call that does not fit grows the array to
     * size plus twice the space. Example: allocating 3 gives length 6 and size 3; allocating 4
     * more needs 7, so the new length is 3+8=11 and the size is 7. Slots are not cleared and may
     * hold values from earlier frames.
     */
    public void allocateIntFrame( int space , Object user )
    {
        if( intStack_ == null )
        {
            // Up to 2x what is allocated for, to leave room for later allocations
            intStack_ = new long[space * 2];
            intStackSize_ = space;
        }
        else
        {
            if( intStack_.length < ( ( intStackSize_ + space ) ) )
            {
                long newStack[] = new long[intStackSize_ + 2 * space];
                System.arraycopy( intStack_ , 0 , newStack , 0 , intStackSize_ );
                intStack_ = newStack;
            }
            intStackSize_ += space;
        }
    }

    /**
     * Only the size shrinks, so frames must be freed in reverse order of allocation.
     */
    public void freeIntFrame( int space , Object user )
    {
        intStackSize_ -= space;
        assert( intStackSize_ >= 0 );
    }

    /**
     * Offset counts down from the top of the stack. Example: with size 7, offset 0 is index 6 and
     * offset 3 is index 3.
     */
    public void setFrameInt( int offset , long value )
    {
        intStack_[intStackSize_ - offset - 1] = value;
    }

    public long getFrameInt( int offset )
    {
        return intStack_[intStackSize_ - offset - 1];
    }

    /**
     * Same growth rule as allocateIntFrame, applied to strings.
     */
    public void allocateStringFrame( int space , Object user )
    {
        if( stringStack_ == null )
        {
            stringStack_ = new String[space * 2];
            stringStackSize_ = space;
        }
        else
        {
            if( stringStack_.length < ( ( stringStackSize_ + space ) ) )
            {
                String newStack[] = new String[stringStackSize_ + 2 * space];
                System.arraycopy( stringStack_ , 0 , newStack , 0 , stringStackSize_ );
                stringStack_ = newStack;
            }
            stringStackSize_ += space;
        }

    }

    public void freeStringFrame( int space , Object user )
    {
        stringStackSize_ -= space;
        assert( stringStackSize_ >= 0 );
    }

    public String getFrameString( int offset )
    {
        return stringStack_[stringStackSize_ - offset - 1];
    }

    /**
     * Scans in-use frames from newest to oldest, so the innermost frame whose set matches wins. If
     * none matches, it prints a trace and returns a fresh value holding the string "ERROR".
     */
    public GRuntimeValue getLocalVariable( VariableSetIndex variableSetIndex  , LocalParameterIndex variableIndex , CompileObjectMark opParseMark )
    {
        for( int i = inUseVariableFrameCount_ - 1 ; i >= 0 ; i-- )
        {
            GGVariableFrame frame = variableFrames_[i];
            if( frame.isMatchingSet( variableSetIndex ) )
            {
                return frame.getVariable( variableIndex );
            }
        }

        Debug.println( "Unknown local variable:" , variableIndex );
        Thread.dumpStack();
        return new GRuntimeValue().setAsString( "ERROR" , opParseMark );
    }

    // Bumped on every stop
    private int runIndex_;

    /**
     * Clears the found flag now; the callback sets it to true only if stop() has not run since the
     * request, which it checks by comparing run indexes.
     */
    public RunnerObject.AskUser getFrameStringAskUser( final int stringResultOffset , final int booleanIsFoundOffset )
    {
        final int requestRunIndex = runIndex_;
        setFrameBoolean( booleanIsFoundOffset , false );
        return new RunnerObject.AskUser()
        {
            @Override
            public void askResult( String result )
            {
                // An answer arriving after a stop belongs to an older run, whose slots are gone
                if( requestRunIndex == runIndex_ )
                {
                    setFrameBoolean( booleanIsFoundOffset , true );
                }
            }
        };
    }

    /**
     * Same growth rule as allocateIntFrame.
     */
    public void allocateBooleanFrame( int space , Object user )
    {
        if( booleanStack_ == null )
        {
            booleanStack_ = new boolean[space * 2];
            booleanStackSize_ = space;
        }
        else
        {
            if( booleanStack_.length < ( ( booleanStackSize_ + space ) ) )
            {
                boolean newStack[] = new boolean[booleanStackSize_ + 2 * space];
                System.arraycopy( booleanStack_ , 0 , newStack , 0 , booleanStackSize_ );
                booleanStack_ = newStack;
            }
            booleanStackSize_ += space;
        }

    }

    /**
     * Same growth rule as allocateIntFrame.
     */
    public void allocateDoubleFrame( int space , Object user )
    {
        if( doubleStack_ == null )
        {
            doubleStack_ = new double[space * 2];
            doubleStackSize_ = space;
        }
        else
        {
            if( doubleStack_.length < ( ( doubleStackSize_ + space ) ) )
            {
                double newStack[] = new double[doubleStackSize_ + 2 * space];
                System.arraycopy( doubleStack_ , 0 , newStack , 0 , doubleStackSize_ );
                doubleStack_ = newStack;
            }
            doubleStackSize_ += space;
        }

    }

    public void freeBooleanFrame( int space , Object user )
    {
        booleanStackSize_ -= space;
        assert( booleanStackSize_ >= 0 );
    }

    public void freeDoubleFrame( int space , Object user )
    {
        doubleStackSize_ -= space;
        assert( doubleStackSize_ >= 0 );
    }

    /**
     * Same top-relative offset rule as setFrameInt.
     */
    public void setFrameBoolean( int offset , boolean value )
    {
        booleanStack_[booleanStackSize_ - offset - 1] = value;
    }

    public boolean getFrameBoolean( int offset )
    {
        return booleanStack_[booleanStackSize_ - offset - 1];
    }

    public void setFrameDouble( int offset , double value )
    {
        doubleStack_[doubleStackSize_ - offset - 1] = value;
    }

    public double getFrameDouble( int offset )
    {
        return doubleStack_[doubleStackSize_ - offset - 1];
    }

    /**
     * Must free the most recently added frame, which the assertion checks. The freed frame swaps
     * places with the slot just below the storage area. Example: length 8, 2 in use and 1 stored:
     * the frame at index 1 is cleared and moved to index 6, whatever was at 6 moves to index 1,
     * above the in-use count, and storage now covers indexes 6 and 7.
     */
    public void freeVariableFrame( VariableSetIndex variableSetIndex , int frameSize , Object user )
    {
        inUseVariableFrameCount_--;

        // Free for re-use
        int oldIndex = inUseVariableFrameCount_;
        GGVariableFrame current = variableFrames_[oldIndex];
        GGVariableFrame storageRep = variableFrames_[variableFrames_.length - storageVariableFrameCount_ - 1];
        assert( current.matches( variableSetIndex , frameSize , user ) );
        current.clear();
        // Swap the array value, moving the freed frame into the storage area at the end
        variableFrames_[variableFrames_.length - storageVariableFrameCount_ - 1] = current;
        variableFrames_[oldIndex] = storageRep;

        storageVariableFrameCount_++;
    }

    /**
     * When in-use plus stored frames fill the array, it doubles the array, copying the front part
     * to the front and the stored frames to the new end. Example: length 4, 2 in use and 2 stored
     * gives length 8, with indexes 0..1 kept and 2..3 moved to 6..7.
     */
    public void addVariableFrame( GGVariableFrame frame , Object user )
    {
        int currentFramesLength = variableFrames_.length;
        if( inUseVariableFrameCount_ + storageVariableFrameCount_ >= currentFramesLength )
        {
            // Can't fit new frame, so copy the frames into a larger array
            int newSize = currentFramesLength * 2;
            GGVariableFrame newFrames[] = new GGVariableFrame[newSize];
            System.arraycopy( variableFrames_ , 0 , newFrames , 0 , currentFramesLength - storageVariableFrameCount_ );

            if( storageVariableFrameCount_ > 0 )
            {
                System.arraycopy( variableFrames_ , currentFramesLength - storageVariableFrameCount_ , newFrames , newSize - storageVariableFrameCount_ , storageVariableFrameCount_ );
            }
            variableFrames_ = newFrames;
        }

        int newIndex = inUseVariableFrameCount_;
        GGVariableFrame current = variableFrames_[newIndex];
        // A frame left in this slot by a swap in freeVariableFrame, or by stop(), is moved into
        // storage instead of being overwritten and lost.
        if( current != null )
        {
            storageVariableFrameCount_++;
            variableFrames_[variableFrames_.length - storageVariableFrameCount_] = current;
        }

        variableFrames_[newIndex] = frame;
        inUseVariableFrameCount_++;
    }

    /**
     * Reuses the stored frame nearest the in-use area when there is one; otherwise it builds a new
     * frame. The returned frame is not counted as in use until it is passed to addVariableFrame.
     */
    public GGVariableFrame allocateWorkingVariableFrame( VariableSetIndex variableSetIndex , int frameSize , Object user )
    {
        if( storageVariableFrameCount_ <= 0 )
        {
            return new GGVariableFrame( variableSetIndex , frameSize );
        }

        int index = variableFrames_.length - storageVariableFrameCount_;
        GGVariableFrame result = variableFrames_[index];

        result.reset( variableSetIndex , frameSize );
        // The slot is emptied so the frame is not referenced twice once it returns through
        // addVariableFrame.
        variableFrames_[index] = null;

        storageVariableFrameCount_--;

        return result;
    }

    public void setCurrentAudioClip( GlitterAudioClipI currentClip )
    {
        currentClip_ = currentClip;
    }

    public GlitterAudioClipI getCurrentAudioClip()
    {
        return currentClip_;
    }

    public void clearCurrentAudioClip()
    {
        currentClip_ = null;
    }

    public void setCurrentProcessTracker( ProcessTrackerI tracker )
    {
        currentTracker_ = tracker;
    }

    public void clearCurrentProcessTracker()
    {
        currentTracker_ = null;
    }

    public ProcessTrackerI getCurrentProcessTracker()
    {
        return currentTracker_;
    }

    /**
     * True while any statement is still queued, including yielded ones.
     */
    public boolean isRunning()
    {
        if( statementStackSize_ > 0 )
        {
            return true;
        }

        return false;
    }

    /**
     * Drops all queued statements, the int, double and boolean stack contents, and the in-use
     * frames; those frames stay in their slots, and addVariableFrame later moves them into
     * storage. Bumping runIndex_ makes AskUser callbacks created before this call do nothing.
     */
    public void stop()
    {
        statementStackSize_ = 0;
        intStackSize_ = 0;
        doubleStackSize_ = 0;
        booleanStackSize_ = 0;
        inUseVariableFrameCount_ = 0;
        runIndex_++;
    }

    public void setToYielded()
    {
        currentRunState_ = PSRunState.YIELDED;
    }

    public void setCurrentStateToStrongRunning()
    {
        currentRunState_ = PSRunState.STRONG_RUNNING;
    }

    public void bumpThreadValidty()
    {
    	Thread.dumpStack();
        environment_.getCurrentThreadOrNull().bumpThreadValidty();
    }
}
