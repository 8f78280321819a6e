/*
 * Deprecated abstract base whose variables-based int and double reads are final and always return
 * 0. Its variables-based general value is therefore always a double 0, and string matching with
 * variables returns false unless a subclass overrides it. The thread-based int read and printing
 * are left to subclasses.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.solar.language.GRuntimeValue;

@Deprecated
public abstract class SpriteProcessDoubleAccess
        implements ProcessIntAccess, ProcessDoubleAccess, ProcessBooleanAccess, ProcessGeneralAccess {
    @Override
    public final long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
        return 0;
    }
    
    @Override
    public final double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
        return 0;
    }
    
    @Override
    public final GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
        // Built from the final getDoubleValue, so it is always a double runtime value holding 0,
        // even though this class is also an int access.
        return (new GRuntimeValue()).setAsDouble(getDoubleValue(environment, variables), null);
    }
    
    @Override
    public final void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables,
            GRuntimeValue target) {
        target.setAsDouble(getDoubleValue(environment, variables), null);
    }
    
    @Override
    public boolean isMatchesUnexpectedString(IRProcessEnvironment environment, RunnerVariablesI variables,
            String query) {
        // Variables-based matching defaults to false; subclasses may override it, since it is not
        // final.
        return false;
    }
}
