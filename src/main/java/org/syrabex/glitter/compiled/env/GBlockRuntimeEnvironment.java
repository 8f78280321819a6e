/*
 * Gives a compiled block its scope for local variables. Each block owns a fixed array of slots and
 * links to its enclosing block and to the file environment it belongs to. Reads and writes name a
 * variable space ID plus a slot index, and they walk up the parent chain until a block with that
 * ID is found. A read that reaches the top of the chain falls back to the root block of the
 * project's stage file. Object, file-variable and logging requests are passed straight to the file
 * environment.
 */
package org.syrabex.glitter.compiled.env;

import org.syrabex.glitter.general.index.GeneralObjectUser;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GRuntimeValue;

public class GBlockRuntimeEnvironment implements GRuntimeEnvironmentI {
    /**
     * One slot per local variable of this block, all null until written; a null slot reads as not
     * found.
     */
    private final GRuntimeValue[] locals_;
    private final VariableSpaceIndex variableSpaceID_;
    private final GFileRuntimeEnvironment fileRoot_;
    private final GBlockRuntimeEnvironment blockParentMaybeNull_;

    // --------
    public GBlockRuntimeEnvironment(int localVariableCount, VariableSpaceIndex blockID, GFileRuntimeEnvironment fileRoot, GBlockRuntimeEnvironment blockParentMaybeNull) {
        variableSpaceID_ = blockID;
        fileRoot_ = fileRoot;
        blockParentMaybeNull_ = blockParentMaybeNull;
        // If an ancestor already uses this space ID, a stack trace is printed as a diagnostic but
        // the block is still built; lookups then match this inner block first, since each block
        // checks itself before its parent.
        if (blockParentMaybeNull != null) {
            if (blockParentMaybeNull.isContainsSpace(blockID)) {
                Thread.dumpStack();
            }
        }

        locals_ = new GRuntimeValue[localVariableCount];
    }

    // --------
    @Override
    public boolean isObjectStage(ObjectIndex index) {
        return fileRoot_.getGlobalObjectEnvironment(index).isStage();
    }
    @Override
    public void queryObjectType(ObjectIndex index, GeneralObjectUser target) {
        fileRoot_.getGlobalObjectEnvironment(index).queryObjectType(target);
    }

    @Override
    public GFileRuntimeEnvironment getObjectEnvironment(ObjectIndex objectIndex) {
        return fileRoot_.getGlobalObjectEnvironment(objectIndex);
    }
    // --------
    @Override
    public GFileRuntimeEnvironment getContainingFileEnvironment() {
        return fileRoot_;
    }

    // --------

    @Override
    public String toString() {
        return "BLOCK[" + locals_.length + ", ID:" + variableSpaceID_ + "]";
    }

    // --------
    public boolean isContainsSpace(VariableSpaceIndex variableSpace) {
        if (variableSpaceID_.isMatches(variableSpace)) {
            return true;
        }
        // Check parents
        if (blockParentMaybeNull_ != null) {
            return blockParentMaybeNull_.isContainsSpace(variableSpace);
        }
        return false;
    }
    // --------

    @Override
    public void updateFileVariable(int index, double scratchX, double scratchY) {
        fileRoot_.updateFileVariable(index, scratchX, scratchY);
    }
    // --------

    private GRuntimeValue getLocalValueBase(int variableIndex, VariableSpaceIndex variableSpaceID) {
        if (variableSpaceID.isMatches(variableSpaceID_)) {
            return locals_[variableIndex];
        }

        if (blockParentMaybeNull_ != null) {
            return blockParentMaybeNull_.getLocalValue(variableIndex, variableSpaceID);
        }

        return null;
    }

    @Override
    public GRuntimeValue getLocalValue(int variableIndex, VariableSpaceIndex variableSpaceID) {
        // For example, a read for space S from block C with parent P and file root R, none
        // matching S, passes through P to R; R's base lookup gives null, so R asks the stage root,
        // and if that also has nothing the exception is thrown.
        var result = getLocalValueBase(variableIndex, variableSpaceID);
        if (result != null) {
            return result;
        }
        if (true) {
            var stageEnvironment = fileRoot_.getProjectEnvironment().getStageEnvironment();
            var stageRoot = stageEnvironment.getRootBlockEnvironment();
            // Skipped when this is the stage root itself, because its own lookup has already
            // failed.
            if (stageRoot != this) {
                result = stageRoot.getLocalValueBase(variableIndex, variableSpaceID);
                if (result != null) {
                    return result;
                }
            }
        }

        throw new RuntimeException("Unknown variable index/block:" + variableIndex + ", " + variableSpaceID);
    }

    // --------
    @Override
    public GRuntimeEnvironmentI createBlock(int localVariableCount, VariableSpaceIndex blockID) {
        // The new block shares this block's file root and has this block as its parent.
        return new GBlockRuntimeEnvironment(localVariableCount, blockID, fileRoot_, this);
    }

    @Override
    public void debugMessage(String text) {
        fileRoot_.debugMessage(text);
    }

    @Override
    public void resetLocalValue(int variableIndex, VariableSpaceIndex variableSpaceID, GRuntimeValue value) {
        // Writes go to the first block up the chain whose ID matches. Unlike reads, writes have no
        // stage fallback, so the top block throws on a miss. The slot index must be below that
        // block's local count, or the array access throws.
        if (variableSpaceID.isMatches(variableSpaceID_)) {
            locals_[variableIndex] = value;
        } else {
            if (blockParentMaybeNull_ == null) {
                Debug.println("Nooo parent");
                throw new RuntimeException("Unknown variable index/block:" + variableIndex + ", " + variableSpaceID + "   (ROOT SPACE ID:" + variableSpaceID_ + ")");
            } else {
                Debug.println("Parent query....");
                blockParentMaybeNull_.resetLocalValue(variableIndex, variableSpaceID, value);
            }
        }
    }
    // --------
    @Override
    public GRuntimeValue getFileVariableInitialValue(VariableIndex index) {
        return fileRoot_.getFileVariableInitialValue(index);
    }
    // --------

}
