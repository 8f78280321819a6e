/*
 * Describes access to a variable space, where a caller can step into a named instance variable's
 * space and report an assignment made before the build pass in a scope, with a shared do-nothing
 * access standing in for null.
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.glitter.general.index.MacroExScopeMark;

public interface GeneralVariableSpaceAccessI {
    GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName);

    void informBeingAssignedBeforeBuildPass(MacroExScopeMark inScope);

    /**
     * Lets callers chain lookups without null checks.
     */
    static GeneralVariableSpaceAccessI getNonNullAccess(GeneralVariableSpaceAccessI baseMaybeNull) {
        if (baseMaybeNull != null) {
            return baseMaybeNull;
        }
        return NULL_ACCESS;
    }

    GeneralVariableSpaceAccessI NULL_ACCESS = new GeneralVariableSpaceAccessI() {
        @Override
        public GeneralVariableSpaceAccessI getInstanceVariableSpaceAccess(String variableName) {
            // Returning itself keeps every lookup chain on the null access.
            return this;
        }

        @Override
        public void informBeingAssignedBeforeBuildPass(MacroExScopeMark inScope) {
        }
    };
}
