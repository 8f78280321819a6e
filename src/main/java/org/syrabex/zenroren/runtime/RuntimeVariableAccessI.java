/*
 * Scoped variable lookup: each implementation answers for one variable space and passes requests
 * for other spaces onward, can queue actions for when a variable is initialised, and creates
 * nested child scopes.
 */
package org.syrabex.zenroren.runtime;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.index.VariableSpaceIndex;
import org.syrabex.solar.language.GRuntimeValue;

public interface RuntimeVariableAccessI {
    public boolean isVariableValueAvailable(VariableIndex variable);
    public GRuntimeValue getVariable(VariableIndex variable);
    public AdvancedAccessI getVariableAccess(VariableIndex variable);
    public void addOnVariableSetup(VariableIndex variable,VariableValueActionI task);
    public RuntimeVariableAccessI createChild(VariableSpaceIndex spaceIndex,int numberOfVariables);
    
    /**
     * Handle on one variable's storage, giving its value and a way to fire its pending setup
     * actions.
     */
    public static interface AdvancedAccessI {
        public GRuntimeValue getBaseValue();
        public void notifyInitialised();
    }
}
