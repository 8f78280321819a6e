/*
 * Defines the scope a compiled script runs in. It covers reading and writing local variables by
 * space ID and slot, opening nested blocks, resolving other objects and their type, and reaching
 * file-level variables and logging. GBlockRuntimeEnvironment is the working implementation, while
 * DUMMY_ENVIRONMENT ignores writes and gives placeholder results.
 */
package org.syrabex.glitter.compiled.env;

import org.syrabex.glitter.general.index.GeneralObjectUser;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.language.GRuntimeValue;

public interface GRuntimeEnvironmentI {
    GFileRuntimeEnvironment getObjectEnvironment(ObjectIndex objectIndex);
    GFileRuntimeEnvironment getContainingFileEnvironment();
    public GRuntimeValue getLocalValue(int variableIndex, VariableSpaceIndex variableSpaceID);

    /**
     * Copies the found value into the caller's store instead of handing out the stored instance;
     * whatever getLocalValue throws for an unknown variable propagates unchanged.
     */
    public default void getLocalValueInto(int variableIndex, VariableSpaceIndex variableSpaceID, GRuntimeValue store) {
        var value = getLocalValue(variableIndex, variableSpaceID);
        value.copyTo(store, null);
    }

    void resetLocalValue(int variableIndex, VariableSpaceIndex variableSpaceID, GRuntimeValue value);

    GRuntimeEnvironmentI createBlock(int localVariableCount, VariableSpaceIndex blockID);

    void debugMessage(String text);

    boolean isObjectStage(ObjectIndex index);
    void queryObjectType(ObjectIndex index, GeneralObjectUser target);

    void updateFileVariable(int index, double scratchX, double scratchY);

    GRuntimeValue getFileVariableInitialValue(VariableIndex index);

    /**
     * Placeholder scope: writes and type queries do nothing, and isObjectStage is false. Each read
     * prints a stack trace, then returns a fresh GRuntimeValue or null.
     */
    GRuntimeEnvironmentI DUMMY_ENVIRONMENT = new GRuntimeEnvironmentI() {

        @Override
        public void updateFileVariable(int index, double scratchX, double scratchY) {
            // Nothing
        }

        @Override
        public void resetLocalValue(int variableIndex, VariableSpaceIndex variableSpaceID, GRuntimeValue value) {
        }

        @Override
        public void queryObjectType(ObjectIndex index, GeneralObjectUser target) {
        }

        @Override
        public boolean isObjectStage(ObjectIndex index) {
            return false;
        }

        @Override
        public GFileRuntimeEnvironment getObjectEnvironment(ObjectIndex objectIndex) {
            Thread.dumpStack();
            return null;
        }

        @Override
        public GRuntimeValue getLocalValue(int variableIndex, VariableSpaceIndex variableSpaceID) {
            Thread.dumpStack();
            return new GRuntimeValue();
        }

        @Override
        public GRuntimeValue getFileVariableInitialValue(VariableIndex index) {
            Thread.dumpStack();
            return new GRuntimeValue();
        }

        @Override
        public GFileRuntimeEnvironment getContainingFileEnvironment() {
            Thread.dumpStack();
            return null;
        }

        @Override
        public void debugMessage(String text) {
            // Goes to the static SimpleLogger.l, as there is no file environment to forward to.
            SimpleLogger.l(text);
        }

        @Override
        public GRuntimeEnvironmentI createBlock(int localVariableCount, VariableSpaceIndex blockID) {
            // Returns itself, so blocks nested under the dummy stay dummy.
            return this;
        }

    };
}
