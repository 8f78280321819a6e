/*
 * Nested variable scopes: each RuntimeVariables owns an array of values for one VariableSpaceIndex
 * and passes requests for any other space to its parent, so a lookup climbs the chain until a
 * scope whose space matches answers. Each slot is a VariableStore that pairs a value with a linked
 * stack of actions waiting for that variable. Those actions run when notifyInitialised is called
 * on the store returned by getVariableAccess.
 */
package org.syrabex.zenroren.runtime;

import org.syrabex.zenroren.index.VariableIndex;
import org.syrabex.zenroren.index.VariableSpaceIndex;
import org.syrabex.solar.language.GRuntimeValue;

public class RuntimeVariables implements RuntimeVariableAccessI {
    private final RuntimeVariableAccessI parent_;
    private final VariableStore[] variableStore_;
    private final VariableSpaceIndex mySpace_; 
    
    public RuntimeVariables(VariableSpaceIndex spaceIndex,int numberOfVariables,RuntimeVariableAccessI parent) {
        mySpace_=spaceIndex;
        parent_=parent;
        variableStore_=new VariableStore[numberOfVariables];
        // Every slot gets its own fresh GRuntimeValue at creation, so no slot in this scope is
        // ever null.
        for(int loop=numberOfVariables-1;loop>=0;loop--) {
            variableStore_[loop]=new VariableStore(new GRuntimeValue());
        }
    }
    
    /**
     * Singly linked stack node; each new action points back to the one added before it.
     */
    private final static class OnVariableLink {
        private final OnVariableLink previous_;
        private final VariableValueActionI action_;
        
        public OnVariableLink(VariableValueActionI task,OnVariableLink previous) {
            action_=task;
            previous_=previous;
        }
    }
    
    // *** VARIABLE STORE
    
    // groups a variable's value with the actions waiting for its initialisation
    private final static class VariableStore implements AdvancedAccessI {
        private final GRuntimeValue value_;
        private OnVariableLink onVariableList_;
        
        public VariableStore(GRuntimeValue value) {
            value_=value;            
        }
        
        public void addOnVariableSetup(VariableValueActionI action) {
            // New actions are pushed onto the front of the list.
            onVariableList_=new OnVariableLink(action,onVariableList_);
        }

        @Override
        public GRuntimeValue getBaseValue() {
            return(value_);
        }
        
        @Override
        public void notifyInitialised() {
            // Actions run from the newest to the oldest: with A added before B, B runs first and
            // then A.
            OnVariableLink link=onVariableList_;
            while(link!=null) {
                link.action_.variableValueAvailble(value_); 
                link=link.previous_;
            }
            // Actions added after this point stay queued until notifyInitialised is called again.
            onVariableList_=null; // only run once
        }
    }

    @Override
    public GRuntimeValue getVariable(VariableIndex variable) {
        if (variable.spaceMatches(mySpace_)) {
            // The index must lie within this scope's size; a larger one throws
            // ArrayIndexOutOfBoundsException instead of moving to the parent.
            int index=variable.getIndex();
            GRuntimeValue value=variableStore_[index].value_;
            return(value);
        } else {
            // Requests for a space this scope does not own climb the parent chain, and
            // EmptyVariables throws if it reaches that root.
            return(parent_.getVariable(variable));
        }
    }
    
    @Override
    public AdvancedAccessI getVariableAccess(VariableIndex variable) {
        if (variable.spaceMatches(mySpace_)) {
            int index=variable.getIndex();
            return(variableStore_[index]);
        } else {
            return(parent_.getVariableAccess(variable));
        }
    }

    @Override
    public void addOnVariableSetup(VariableIndex variable, VariableValueActionI task) {
        if (variable.spaceMatches(mySpace_)) {
            int index=variable.getIndex();
            variableStore_[index].addOnVariableSetup(task);
        } else {
            parent_.addOnVariableSetup(variable,task);
        }
        
    }

    @Override
    public RuntimeVariableAccessI createChild(VariableSpaceIndex spaceIndex,int numberOfVariables) {
        // The child gets this scope as its parent, so the child can still reach variables in this
        // scope and in every scope above it.
        return(new RuntimeVariables(spaceIndex,numberOfVariables,this));                
    }

    @Override
    public boolean isVariableValueAvailable(VariableIndex variable) {
        if (variable.spaceMatches(mySpace_)) {
            VariableStore valueStore=variableStore_[variable.getIndex()];
            // Slots are filled in the constructor, so for any in-range index of this space this
            // returns true whether or not notifyInitialised has run.
            if (valueStore!=null) {
                return(true);
            }
            return(false);
        } else {
            return(parent_.isVariableValueAvailable(variable));
        }
    }
}
