/*
 * Keeps a fixed-size table with one entry per file variable, addressed by each VariableIndex's
 * lookup index. setVariable and setList fill a slot with a SingleStore or a ListStore, and the
 * updates for position and visibility then change that entry in place. instructSet replays every
 * entry to an export target. formVariableArray hands out the stored entries themselves as
 * BPVariableI objects, so later updates also show through them. Slots stay null until they are
 * set, so each slot must be filled before any loop over the table runs, or it throws
 * NullPointerException.
 */
package org.syrabex.glitter.blueprint;

import org.syrabex.glitter.general.index.NetVariableIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GRuntimeValue;

public class BPVariableSet
{
    /**
     * Operations shared by the single-variable and list entries, so the set can treat both kinds
     * of slot alike without checking which kind it holds.
     */
    private interface VariableStore
    {
        void updateVariableIsVisible(boolean newIsVisible);

        void instructSet(BPVariableSetTargetI target);

        void updateVariable(double scratchX, double scratchY);

        BPVariableI createVariable();

        GRuntimeValue getValue();

        void updateList(double scratchX, double scratchY, double width, double height);

        String getUsedName();
    }

    /**
     * Slot i holds the entry whose VariableIndex has lookup index i; a slot is null until
     * setVariable or setList fills it.
     */
    private final VariableStore[] variable_;

    /**
     * The slot count is fixed here, so every later lookup index must lie in
     * 0..numberOfFileVariables-1; a negative count throws NegativeArraySizeException.
     */
    public BPVariableSet(int numberOfFileVariables)
    {
        variable_ = new VariableStore[numberOfFileVariables];
    }

    /**
     * Counts slots, including any not yet set.
     */
    public int getNumberOfVariables()
    {
        return variable_.length;
    }

    /**
     * index is the raw slot number; an out-of-range index throws ArrayIndexOutOfBoundsException
     * and an unset slot throws NullPointerException.
     */
    public void updateVariableIsVisible(int index, boolean isVisible)
    {
        VariableStore vs = variable_[index];

        vs.updateVariableIsVisible(isVisible);
    }

    /**
     * Moves the entry only; for a list entry the width and height stay as they were.
     */
    public void updateVariable(int index, double scratchX, double scratchY)
    {
        VariableStore vs = variable_[index];

        vs.updateVariable(scratchX, scratchY);
    }

    /**
     * Each createVariable returns the store itself, so the returned array shares objects with this
     * set rather than holding copies; the loop runs backwards, but every slot goes to the same
     * position.
     */
    public BPVariableI[] formVariableArray()
    {
        BPVariableI[] result = new BPVariableI[variable_.length];

        for (int i=result.length-1; i>=0; --i)
        {
            result[i] = variable_[i].createVariable();
        }

        return result;
    }
    
    
    /**
     * Writes slot i to result[startIndex+i], so result needs room for
     * startIndex+getNumberOfVariables() elements; for example, startIndex 3 with 2 variables
     * writes result[3] and result[4].
     */
    public void formVariableArrayTo(BPVariableI[] result,int startIndex)
    {
        for (int i=variable_.length-1; i>=0; --i)
        {
            result[startIndex+i] = variable_[i].createVariable();
        }
    }
    

    public String getUsedVariableName(int variableIndex)
    {
        return variable_[variableIndex].getUsedName();
    }

    /**
     * Replaces whatever the slot held before; the returned used name is variableName unchanged,
     * because getUsedName returns the stored name.
     */
    public String setVariable(String variableName, boolean isPersistent, NetVariableIndex netVariableIndexOrNull,
        double scratchX, double scratchY, GRuntimeValue value, boolean isVisible, VariableIndex index,
        BPTypeI variableType)
    {
        VariableStore vs = new SingleStore(variableName, isPersistent, netVariableIndexOrNull, scratchX, scratchY, value, isVisible, index,  variableType);

        variable_[index.getLookupIndex()] = vs;

        return vs.getUsedName();
    }


    public String setList(String variableName, boolean isPersistent, NetVariableIndex netVariableIndexOrNull,
        double scratchX, double scratchY, double width, double height, GRuntimeValue value, boolean isVisible,
        VariableIndex index, BPTypeI variableType)
    {
        VariableStore vs = new ListStore(variableName, isPersistent, netVariableIndexOrNull, scratchX, scratchY, width, height, value, isVisible, index, variableType);

        // Debug trace of each list as it is registered, with its name and index.
        Debug.println(new Object[]
        {
            "Setting list:", variableName, "  index ", index
        });

        variable_[index.getLookupIndex()] = vs;

        return vs.getUsedName();
    }
    

    /**
     * The value is fixed when the entry is created, so this returns the value that setVariable or
     * setList received.
     */
    public GRuntimeValue getVariableInitialValue(VariableIndex index)
    {
        VariableStore vs = variable_[index.getLookupIndex()];

        return vs.getValue();
    }

    /**
     * Visits slots in ascending order, so the target receives entries in lookup-index order.
     */
    public void instructSet(BPVariableSetTargetI target)
    {
        for (int i=0; i<variable_.length; ++i)
        {
            VariableStore vs = variable_[i];

            vs.instructSet(target);
        }
    }

    /**
     * Serves both as the stored record and as the BPVariableI handed out; only position and
     * visibility can change after construction.
     */
    private static final class SingleStore implements VariableStore, BPVariableI
    {
        private final String variableName_;
        private final VariableIndex index_;
        private double scratchX_;
        private double scratchY_;
        private final GRuntimeValue value_;
        private final boolean isPersistent_;
        private boolean isVisible_;
        private final BPTypeI variableType_;
        private final NetVariableIndex netVariableIndexOrNull_;

        public SingleStore(String variableName, boolean isPersistent, NetVariableIndex netVariableIndexOrNull, double scratchX,
            double scratchY, GRuntimeValue value, boolean isVisible, VariableIndex index,  BPTypeI variableType)
        {
            variableName_ = variableName;
            isPersistent_ = isPersistent;
            netVariableIndexOrNull_ = netVariableIndexOrNull;
            scratchX_ = scratchX;
            scratchY_ = scratchY;
            value_ = value;
            isVisible_ = isVisible;
            index_ = index;
            variableType_ = variableType;
        }

        public String getVariableName()
        {
            return variableName_;
        }

        /* (non-Javadoc)
        * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#instructSet(org.syrabex.glitter.blueprint.BPVariableSetTargetI)
        */
        public void instructSet(BPVariableSetTargetI target)
        {
            target.exportVariable(variableName_, index_, value_, isPersistent_, netVariableIndexOrNull_, scratchX_, scratchY_, isVisible_);
        }

        /**
         * Unlike instructSet, this also passes the variable type to the target.
         */
        public void instruct(BPVariableTargetI target)
        {
            target.setIsSingle(variableName_, isPersistent_, netVariableIndexOrNull_, scratchX_, scratchY_, value_, isVisible_, index_, variableType_);
        }

        /* (non-Javadoc)
        * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#createVariable()
        */
        public BPVariableI createVariable()
        {
            return this;
        }

        /* (non-Javadoc)
        * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#updateVariable(double, double)
        */
        public void updateVariable(double scratchX, double scratchY)
        {
            scratchX_ = scratchX;
            scratchY_ = scratchY;
        }

        /* (non-Javadoc)
        * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#updateVariableIsVisible(boolean)
        */
        public void updateVariableIsVisible(boolean isVisible)
        {
            isVisible_ = isVisible;
        }

        /* (non-Javadoc)
        * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#getUsedName()
        */
        public String getUsedName()
        {
            return variableName_;
        }

        /**
         * A single variable has no size, so width and height are dropped and only the position
         * changes.
         */
        public void updateList(double scratchX, double scratchY, double width, double height)
        {
            updateVariable(scratchX, scratchY);
        }

        /* (non-Javadoc)
         * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#getValue()
         */
        public GRuntimeValue getValue()
        {
            return value_;
        }
    }

    /**
     * Same as SingleStore, plus a mutable width and height; the type field holds the component
     * type given to setList.
     */
    private static final class ListStore implements VariableStore, BPVariableI
    {
        private final String variableName_;
        private final VariableIndex index_;
        private double scratchX_;
        private double scratchY_;
        private final GRuntimeValue value_;
        private final boolean isPersistent_;
        private double width_;
        private double height_;
        private boolean isVisible_;
        private final BPTypeI componentType_;
        private final NetVariableIndex netVariableIndexOrNull_;

        public ListStore(String variableName, boolean isPersistent, NetVariableIndex netVariableIndexOrNull, double scratchX,
            double scratchY, double width, double height, GRuntimeValue value, boolean isVisible, VariableIndex index, BPTypeI componentType)
        {
            variableName_ = variableName;
            isPersistent_ = isPersistent;
            netVariableIndexOrNull_ = netVariableIndexOrNull;
            scratchX_ = scratchX;
            scratchY_ = scratchY;
            width_ = width;
            height_ = height;
            value_ = value;
            isVisible_ = isVisible;
            index_ = index;
            componentType_ = componentType;
        }

        public String getVariableName()
        {
            return variableName_;
        }

        public void instruct(BPVariableTargetI target)
        {
            target.setIsList(variableName_, isPersistent_, netVariableIndexOrNull_, scratchX_, scratchY_, width_, height_, value_, isVisible_, index_, componentType_);
        }

        /* (non-Javadoc)
        * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#instructSet(org.syrabex.glitter.blueprint.BPVariableSetTargetI)
        */
        public void instructSet(BPVariableSetTargetI target)
        {
            // The export carries the size but not the component type, which only instruct passes
            // on.
            target.exportList(variableName_, index_, value_, isPersistent_, netVariableIndexOrNull_, scratchX_, scratchY_, width_, height_, isVisible_);
        }

        /* (non-Javadoc)
        * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#createVariable()
        */
        public BPVariableI createVariable()
        {
            return this;
        }

        /* (non-Javadoc)
        * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#updateVariable(double, double)
        */
        public void updateVariable(double scratchX, double scratchY)
        {
            scratchX_ = scratchX;
            scratchY_ = scratchY;
        }

        /* (non-Javadoc)
        * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#updateVariableIsVisible(boolean)
        */
        public void updateVariableIsVisible(boolean isVisible)
        {
            isVisible_ = isVisible;
        }

        public String getUsedName()
        {
            return variableName_;
        }

        /**
         * Sets the position and size together, unlike updateVariable, which leaves the size
         * unchanged.
         */
        public void updateList(double scratchX, double scratchY, double width, double height)
        {
            scratchX_ = scratchX;
            scratchY_ = scratchY;
            width_ = width;
            height_ = height;
        }

        /* (non-Javadoc)
         * @see org.syrabex.glitter.blueprint.BPVariableSet.VariableStore#getValue()
         */
        public GRuntimeValue getValue()
        {
            return value_;
        }
    }
}
