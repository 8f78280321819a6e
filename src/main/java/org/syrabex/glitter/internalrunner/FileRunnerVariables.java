/*
 * Holds the runtime values of one variable set as an array of slots that are created lazily, and
 * chains each set to a parent so nested scopes form a list that ends at a root set whose parent is
 * null. Reads and writes name a variable set index and a slot. Each level compares that index by
 * reference with its own, then either serves the slot or forwards the request to its parent.
 * Blueprint variables are attached once through setupVariablesFromBP, which names the slots and
 * lets each blueprint variable instruct a VariableUpdater. The updater copies in the initial value
 * and, for network variables, installs a watcher that reports changes. Root accessors always walk
 * to the top of the chain.
 */
package org.syrabex.glitter.internalrunner;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.BPVariableI;
import org.syrabex.glitter.blueprint.BPVariableTargetI;
import org.syrabex.glitter.compiled.GRuntimeVariablesI;
import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.internalrunner.analytics.VariableInfoI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.ValueWatcher;

public class FileRunnerVariables implements RunnerVariablesI {
    /**
     * One slot per variable index, so valid indexes run from 0 to length minus one; an entry stays
     * null until setup, a read, a write or setFileVariable first touches it.
     */
    private final Variable[] fileVariables_;
    
    /**
     * Identity of this set; requests are matched against it with ==, so callers must pass the very
     * same index object, not merely an equal one.
     */
    private final VariableSetIndex variableSetIndex_;

    /**
     * Enclosing scope; null marks the root set that the root accessors resolve to.
     */
    private final FileRunnerVariables parentMaybeNull_;
    private final IRNetworkControl netControl_;
    /**
     * Set once by setupVariablesFromBP; slot i takes its name from element i, and while this is
     * null, names fall back to "var" plus the index.
     */
    private BPVariableI[] associatedVariablesOrNull_;

    private final ObjectIndex containerIndex_;
    
    public FileRunnerVariables(int numberOfFileVariables, IRNetworkControl netControl, ObjectIndex containerIndex) {
        this(RunnerVariablesI.ROOT_VARIABLE_SET_INDEX, numberOfFileVariables, netControl, containerIndex, null);
    }

    public FileRunnerVariables(VariableSetIndex variableSetIndex, int numberOfFileVariables, IRNetworkControl netControl,
            ObjectIndex containerIndex, FileRunnerVariables parentMaybeNull) {
        variableSetIndex_ = variableSetIndex;
        containerIndex_ = containerIndex;

        parentMaybeNull_ = parentMaybeNull;
        fileVariables_ = new Variable[numberOfFileVariables];
        netControl_ = netControl;
    }

    /**
     * Copies each non-null slot through Variable.getCopy, so the copy gets its own value objects
     * without watchers, while the parent, network control and indexes are shared with the source.
     * The associated blueprint variables are not carried over, so slots created later in the copy
     * get "var" names.
     */
    public FileRunnerVariables(FileRunnerVariables toClone) {
        fileVariables_ = new Variable[toClone.fileVariables_.length];
        this.variableSetIndex_ = toClone.variableSetIndex_;
        this.parentMaybeNull_ = toClone.parentMaybeNull_;
        this.netControl_ = toClone.netControl_;
        this.containerIndex_ = toClone.containerIndex_;
        
        for (int i = fileVariables_.length - 1; i >= 0; i--) {
            Variable otherVariable = toClone.fileVariables_[i];
            fileVariables_[i] = (otherVariable != null)? otherVariable.getCopy(): null;
        }
    }
    
    /**
     * Appends one entry per slot, each holding a copy of the value so that later writes do not
     * change the stored info.
     */
    public void getVariableInfoInfo(SimpleVector<VariableInfoI> variableStore) {
        for (int i = 0; i < fileVariables_.length; ++i) {
            fileVariables_[i].addVariableInfo(variableStore);
        }
    }
    
    public void logStates(SimpleLogger target) {
        target.log("Variables in object:"+containerIndex_);
        for (int i = 0; i < fileVariables_.length; ++i) {
            fileVariables_[i].logState(target);
        }
    }

    /**
     * One named slot whose GRuntimeValue object is fixed for the slot's life; updates copy into it
     * rather than replace it, which keeps handed-out references and any watcher on that value
     * attached.
     */
    private final static class Variable {
        private final GRuntimeValue value_;
        /**
         * Keeps the watcher installed by the net setup methods; it starts as NO_WATCHER.
         */
        private ValueWatcher handler_ = ValueWatcher.NO_WATCHER;
        
        private final String variableName_;

        public Variable(String variableName, GRuntimeValue value) {
            variableName_ = variableName;
            value_ = value;
        }

        public void logState(SimpleLogger target) {
            target.log(variableName_+" = "+value_.getStringValue());
        }

        public void addVariableInfo(SimpleVector<VariableInfoI> variableStore){
            variableStore.add(new VariableInfoI.Standard(variableName_, value_.getCopy()));
        }

        /**
         * The copy wraps a copied value under the same name, but it starts with the default
         * handler_ and installs no watcher.
         */
        public Variable getCopy(){
            return new Variable(variableName_, value_.getCopy());
        }

        /**
         * The handler registers itself with the network control for this value and becomes the
         * value's watcher, so later local changes to value_ are reported to the network.
         */
        public void setSingleNetVariable(VariableIndex index, NetVariableIndex netVariableIndex, IRNetworkControl netControl) {
            Debug.println(new Object[]{"NET VARIABLE:", index});
            
            SingleNetVariableHandler handler = new SingleNetVariableHandler(netVariableIndex, value_,  netControl);
            value_.setValueWatcher(handler);
            handler_ = handler;
        }

        /**
         * Installs a ListNetVariableHandler as the value's watcher; unlike the single case,
         * nothing is registered with the network control here.
         */
        public void setListNetVariable(VariableIndex index, NetVariableIndex netVariableIndex, IRNetworkControl netControl) {
            Debug.println(new Object[]{"NET VARIABLE:", index});
            
            Thread.dumpStack();
            
            ListNetVariableHandler handler = new ListNetVariableHandler(index,  netControl);
            value_.setValueWatcher(handler);
            handler_ = handler;
        }

        /**
         * Copies into the existing value_ object so its watcher and outside references stay
         * attached.
         */
        public void updateValue(GRuntimeValue value) {
            value.copyTo(value_, null);
        }
        
        
    }
    
    /**
     * Links one value to a network variable in both directions: the constructor registers it as an
     * update listener for the index and value, and valueUpdated forwards local changes through
     * singleVariableChanged.
     */
    private final static class SingleNetVariableHandler implements ValueWatcher, IRNetworkControl.NetDataUser {
        private final NetVariableIndex index_;
        
        private final IRNetworkControl netControl_;
        private final GRuntimeValue value_;
        
        public SingleNetVariableHandler(NetVariableIndex index, GRuntimeValue value, IRNetworkControl netControl) {
            index_ = index;
            value_ = value;
            netControl_ = netControl;

            netControl.registerUpdateListener(index, value, this);
        }

        @Override
        public void valueUpdated(GRuntimeValue value) {
            netControl_.singleVariableChanged(index_, value);            
        }
    }

    /**
     * Watcher for list network variables; updates are only printed through Debug together with the
     * variable index.
     */
    private final static class ListNetVariableHandler implements ValueWatcher {
        private final VariableIndex index_;
        
        private final IRNetworkControl netControl_;
        
        public ListNetVariableHandler(VariableIndex index, IRNetworkControl netControl) {
            index_ = index;
            netControl_ = netControl;
        }

        @Override
        public void valueUpdated(GRuntimeValue value) {
            Debug.println(new Object[]{"List NET VARIABLE UPDATE:", index_, " to ", value});
        }
    }    
    
    
    /**
     * Lists each slot as index:slot. Variable does not override toString, so each slot prints as
     * default object text, and empty slots print as null.
     */
    @Override
    public String toString() {
        SimpleStringBuffer sb = new SimpleStringBuffer();
        for (int i = 0; i < fileVariables_.length; ++i) {
            sb.append(i).append(":").append(fileVariables_[i]).append("  ");
        }
        
        return sb.toString();
    }

    /**
     * Applies only two parts of a blueprint variable's description: the network link and the
     * initial value. Position, size, visibility, persistence and type arguments are ignored.
     */
    private final static class VariableUpdater implements BPVariableTargetI {
        private final Variable target_;
        private final IRNetworkControl netControl_;
        
        public VariableUpdater(Variable target, IRNetworkControl netControl) {
            target_ = target;
            netControl_ = netControl;
        }
        
        @Override
        public void setIsList(String variableName, boolean isPersistent,
                NetVariableIndex netVariableOrNull, double scratchX,
                double scratchY, double width, double height,
                GRuntimeValue value, boolean isVisible,
                VariableIndex index, BPTypeI componentType) {
            // Only network variables get a watcher; the initial value is copied for every
            // variable.
            if (netVariableOrNull!=null) {
                target_.setListNetVariable(index, netVariableOrNull, netControl_);
            }
            value.copyTo(target_.value_, null);
        }

        @Override
        public void setIsSingle(String variableName, boolean isPersistent,
                NetVariableIndex netVariableOrNull, double scratchX,
                double scratchY, GRuntimeValue value, boolean isVisible,
                VariableIndex index, BPTypeI variableType) {
            if (netVariableOrNull!=null) {
                target_.setSingleNetVariable(index, netVariableOrNull, netControl_);
            }
            value.copyTo(target_.value_, null);
        }
    }

    /**
     * May be called only once, as the assert checks, and bpVariables must not be longer than the
     * slot array. If it is shorter, only the first bpVariables.length slots are set up. Slots that
     * already exist keep their value object and name and only receive the blueprint's initial
     * value.
     */
    public void setupVariablesFromBP(BPVariableI[] bpVariables) {
        assert associatedVariablesOrNull_ == null;
        
        associatedVariablesOrNull_ = bpVariables;
        
        final int length = bpVariables.length;
        
        for (int i = 0; i < length; ++i) {
            Variable value = fileVariables_[i];
            
            if (value == null) {
                fileVariables_[i] = value = new Variable(bpVariables[i].getVariableName(), new GRuntimeValue());
            }
            
            bpVariables[i].instruct(new VariableUpdater(value, netControl_));
        }
    }

    public FileRunnerVariables getCopy() {
        return new FileRunnerVariables(this);
    }
    
    /**
     * The child shares the network control and container index; any index it does not own is
     * looked up through this set.
     */
    @Override
    public RunnerVariablesI getSubScopeVariablesChild(VariableSetIndex childVariableSetIndex, int numberOfLocalVariables) {
        return new FileRunnerVariables(childVariableSetIndex, numberOfLocalVariables, netControl_, containerIndex_, this);        
    }

    /**
     * Only getVariableInitialValue does anything: it reads the slot from this set's own index with
     * no read mark. The two update methods are empty.
     */
    public GRuntimeVariablesI getAsVariablesAccess() {
        return new GRuntimeVariablesI() {
            @Override
            public void updateVariable(int index, double scratchX, double scratchY) {
            }

            @Override
            public GRuntimeValue getVariableInitialValue(VariableIndex index) {
                return getFileVariableForRead(variableSetIndex_, index.getLookupIndex(), null);
            }
            
            @Override
            public void updateVariableIsVisible(int index, boolean isVisible) {
                
            }};
    }

    /**
     * For example, slot 3 without blueprint variables is named var3.
     */
    private final String getVariableName(int variableIndex) {
        if (associatedVariablesOrNull_ != null) {
            return associatedVariablesOrNull_[variableIndex].getVariableName();
        } else {
            return "var"+variableIndex;
        }
    }
    
    /**
     * Walks up the chain until a set's index is the same object as requestedVariableSetIndex, then
     * copies value into that slot, creating the slot if it is empty. If the root is reached
     * without a match, an error is logged and the value is dropped.
     */
    @Override
    public void setFileVariable(VariableSetIndex requestedVariableSetIndex, int variableIndex, GRuntimeValue value) {
        if (variableSetIndex_ == requestedVariableSetIndex) {
            Variable variable = fileVariables_[variableIndex];
            if (variable == null) {
                variable = fileVariables_[variableIndex] = new Variable(getVariableName(variableIndex), new GRuntimeValue());             
            }
            variable.updateValue(value);            
        } else {
            if (parentMaybeNull_ != null) {
                parentMaybeNull_.setFileVariable(requestedVariableSetIndex, variableIndex, value);
            } else {
                SimpleLogger.le("Set variable called with unknown variable set index:"+variableSetIndex_);
            }
        }
    }

    /**
     * Creates an empty named slot on first use, so a read of a never-written variable still gets a
     * lasting value object.
     */
    private final Variable getMyVariable(int variableIndex) {
        Variable variable = fileVariables_[variableIndex];
        if (variable != null) {
            return variable;
        }
        
        String varName = getVariableName(variableIndex);
        
        return fileVariables_[variableIndex] = new Variable(varName, new GRuntimeValue());
    }

    /**
     * Searches from the last blueprint variable to the first, so with duplicate names the highest
     * index wins. Returns null without blueprint variables, with no match, or when the matching
     * slot has not been created yet.
     */
    private final Variable getMyVariableByNameOrNull(String variableName) {
        if (associatedVariablesOrNull_ == null) {
            return null;
        }
        
        final BPVariableI[] associated = associatedVariablesOrNull_;
        
        for (int i = associated.length - 1; i >= 0; --i) {
            final BPVariableI variable = associated[i];
            if (variable.getVariableName().equals(variableName)) {
                return fileVariables_[i];
            }
        }
        
        return null;
    }
    
    /**
     * Returns the live value object, not a copy, so the caller writes straight into the slot after
     * the write mark is recorded on it. If no set in the chain matches, it logs and returns a
     * fresh detached value, and writes to that value are lost.
     */
    @Override
    public GRuntimeValue getFileVariableForWrite(VariableSetIndex requestedVariableSetIndex, int variableIndex, CompileObjectMark writeParseMark) {
        if (variableSetIndex_ == requestedVariableSetIndex) {
            Variable myVariable = getMyVariable(variableIndex);
            
            GRuntimeValue result = myVariable.value_;
            result.setLastWriteParseMarkDirect(writeParseMark);
            return result;        
        } else {
            if (parentMaybeNull_ != null) {
                return parentMaybeNull_.getFileVariableForWrite(requestedVariableSetIndex, variableIndex, writeParseMark);
            } else {
                SimpleLogger.le("Set variable called with unknown variable set index:"+variableSetIndex_);
                Thread.dumpStack();
                return new GRuntimeValue();
            }
        }
    }

    /**
     * Same chain walk as the write accessor, recording a read mark instead; if nothing matches,
     * the returned fresh value is detached from every slot.
     */
    @Override
    public GRuntimeValue getFileVariableForRead(VariableSetIndex requestedVariableSetIndex, int variableIndex, CompileObjectMark readParseMark) {
        if (variableSetIndex_ == requestedVariableSetIndex) {
            GRuntimeValue result = getMyVariable(variableIndex).value_;
            result.setLastReadParseMarkDirect(readParseMark);
            return result;
        } else {
            if (parentMaybeNull_ != null) {
                return parentMaybeNull_.getFileVariableForRead(requestedVariableSetIndex, variableIndex, readParseMark);
            } else {
                SimpleLogger.le("Set variable called with unknown variable set index:"+variableSetIndex_);
                Thread.dumpStack();
                return new GRuntimeValue();
            }
        }
    }

    /**
     * Ignores variable set indexes and follows parents up to the root, then copies value into the
     * root slot.
     */
    @Override
    public void setRootFileVariable(int variableIndex, GRuntimeValue value) {
        if (parentMaybeNull_ == null) {
            getMyVariable(variableIndex).updateValue(value);
        } else {
            parentMaybeNull_.setRootFileVariable(variableIndex, value);
        }
    }

    /**
     * Returns the root slot's live value, creating the slot if it is empty.
     */
    @Override
    public GRuntimeValue getRootFileVariable(int variableIndex) {
        if (parentMaybeNull_ == null) {
            Variable myVariable = getMyVariable(variableIndex);
            return myVariable.value_;
        } else {
            return parentMaybeNull_.getRootFileVariable(variableIndex);
        }
    }

    /**
     * Resolves the name only among the root set's blueprint variables, and returns null if none of
     * them matches.
     */
    @Override
    public GRuntimeValue getRootFileVariableByNameOrNull(String variableName) {
        if (parentMaybeNull_ == null) {
            Variable found = getMyVariableByNameOrNull(variableName);
            
            if (found == null) {
                return null;
            }
            
            return found.value_;
        } else {
            return parentMaybeNull_.getRootFileVariableByNameOrNull(variableName);
        }
    }
    
    /**
     * Counts this set and each ancestor, so a root returns 1 and its direct child returns 2.
     */
    private int getDepth() {
        if (parentMaybeNull_ == null) {
            return 1;
        } else {
            return 1+parentMaybeNull_.getDepth();
        }
    }

    /**
     * Uses only the lookup index; unlike the getter below, the container is not checked.
     */
    @Override
    public void setRootFileVariable(VariableIndex variableIndex, GRuntimeValue value) {
        setRootFileVariable(variableIndex.getLookupIndex(), value);
    }

    /**
     * A mismatched container only prints a debug message and a stack trace; the lookup still
     * proceeds with the same lookup index.
     */
    @Override
    public GRuntimeValue getRootFileVariable(VariableIndex variableIndex) {
        if (variableIndex.getContainerIndex().getLookupIndex() != containerIndex_.getLookupIndex()) {
            Debug.println(new Object[] {"INcompatible container index:", variableIndex.getContainerIndex(),	" vs ", containerIndex_});
            Thread.dumpStack();
        }
        return getRootFileVariable(variableIndex.getLookupIndex());
    }
}
