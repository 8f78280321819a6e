/*
 * One frame of GRuntimeValue slots tagged with the variable set it serves; GGThread creates
 * frames, recycles them through clear and reset, and finds them by set. The backing array only
 * grows, and reset leaves existing values in place, so a reused frame starts with whatever values
 * it held before.
 */
package org.syrabex.glitter.internalrunner.processx;

import org.syrabex.glitter.general.index.LocalParameterIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * A stack frame for process variables. Backing arrays are re-used on reset and never shrink.
 * 
 *
 */
public class GGVariableFrame
{
    private VariableSetIndex setIndex_;
    private GRuntimeValue[] currentVariables_;
    private int variableCount_;

    /**
     * Every slot is filled with a new value, so getVariable never returns null below the count.
     */
    public GGVariableFrame( VariableSetIndex setIndex , int variableCount )
    {
        setIndex_ = setIndex;
        variableCount_ = variableCount;

        currentVariables_ = new GRuntimeValue[variableCount];
        for( int i = variableCount - 1 ; i >= 0 ; i-- )
        {
            currentVariables_[i] = new GRuntimeValue();
        }
        Debug.println( "CREATING FRAME:" , setIndex , "  " , variableCount );
    }

    /**
     * Compares set indexes by reference and counts exactly; isMatchingSet uses isMatching instead.
     */
    public boolean matches( VariableSetIndex variableSetIndex , int frameSize , Object user )
    {
        if( ( variableSetIndex == setIndex_ ) && ( variableCount_ == frameSize ) )
        {
            return true;
        }

        return false;
    }

    /**
     * With setIndex_ null, isMatchingSet returns false, so local lookups skip this frame; the
     * values themselves remain.
     */
    public void clear()
    {
        variableCount_ = 0;
        setIndex_ = null;
    }

    /**
     * Example: with 3 slots, reset to 5 creates a 5-slot array with new values at 3 and 4 and the
     * old values copied into 0..2; reset to 2 keeps all 3 slots and only changes the count.
     */
    public void reset( VariableSetIndex setIndex , int variableCount )
    {
        setIndex_ = setIndex;

        if( variableCount > currentVariables_.length )
        {
            GRuntimeValue[] newVariables = new GRuntimeValue[variableCount];
            for( int i = currentVariables_.length ; i < variableCount ; i++ )
            {
                newVariables[i] = new GRuntimeValue();
            }
            System.arraycopy( currentVariables_ , 0 , newVariables , 0 , currentVariables_.length );
            currentVariables_ = newVariables;
        }

        variableCount_ = variableCount;
    }

    /**
     * Bounded only by the array length, not by variableCount_.
     */
    public GRuntimeValue getVariable( LocalParameterIndex index )
    {
        return currentVariables_[index.getLookupIndex()];
    }
    public GRuntimeValue getVariable( int index )
    {
        return currentVariables_[index];
    }

    /**
     * Lists only the first variableCount_ values, separated by commas.
     */
    public String summarise()
    {
        SimpleStringBuffer sb = new SimpleStringBuffer();

        for( int i = 0 ; i < variableCount_ ; i++ )
        {
            if( i != 0 )
            {
                sb.append( ", " );
            }
            sb.append( currentVariables_[i].toString() );
        }

        return sb.toString();
    }

    public boolean isMatchingSet( VariableSetIndex variableSetIndex )
    {
        if( ( setIndex_ != null ) && ( setIndex_.isMatching( variableSetIndex ) ) )
        {
            return true;
        }

        return false;
    }
}
