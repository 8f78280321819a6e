/*
 * Root of the variable-scope chain that holds no variables of its own: any lookup, access or setup
 * request that reaches it throws, availability checks answer false, and createChild starts the
 * first real RuntimeVariables scope with this object as its parent.
 */
package org.syrabex.zenroren.runtime;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.index.VariableSpaceIndex;
import org.syrabex.solar.language.GRuntimeValue;

public class EmptyVariables implements RuntimeVariableAccessI {
    /**
     * Single shared instance; the private constructor keeps callers from making others.
     */
    public static final EmptyVariables INSTANCE=new EmptyVariables();
    
    private EmptyVariables() {        
    }
    
    @Override
    public GRuntimeValue getVariable(VariableIndex variableIndex) {
        throw(new RuntimeException("Should not happen"));
    }

    @Override
    public RuntimeVariableAccessI.AdvancedAccessI getVariableAccess(VariableIndex variableIndex) {
        throw(new RuntimeException("Should not happen"));
    }

    @Override
    public void addOnVariableSetup(VariableIndex variableIndex, VariableValueActionI task) {
        throw(new RuntimeException("Should not happen"));
    }

    /**
     * Child scopes forward requests for other spaces to their parent, so a variable that no scope
     * in the chain owns ends up here and throws instead of yielding null.
     */
    @Override
    public RuntimeVariableAccessI createChild(VariableSpaceIndex spaceIndex,int numberOfVariables) {
        return(new RuntimeVariables(spaceIndex,numberOfVariables,this));
    }

    @Override
    public boolean isVariableValueAvailable(VariableIndex variableIndex) {
        // Returning false rather than throwing lets availability checks walk up to the root
        // without failing.
        return(false);
    }
}
