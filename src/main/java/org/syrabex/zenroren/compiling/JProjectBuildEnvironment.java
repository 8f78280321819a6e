/*
 * Holds the scope count fixed for one project build and hands out sequential numbers for target
 * runtime debug operations.
 */
package org.syrabex.zenroren.compiling;

public class JProjectBuildEnvironment
    {
    private final int scopeCount_;
    /**
     * Next number to hand out; after n allocations it equals n, so the numbers run from 0 to n-1.
     */
    private int runtimeDebugOperationCount_=0;

    // #######################

    public JProjectBuildEnvironment(int scopeCount)
        {
        scopeCount_=scopeCount;
        }

    // #######################

    public int getScopeCount() {return(scopeCount_);}

    // #######################

    public int allocateTargetRuntimeDebugOperation()
        {return(runtimeDebugOperationCount_++);}

    public int getNumberOfTargetDebugOperations()
        {return(runtimeDebugOperationCount_);}

    // #######################
    }
