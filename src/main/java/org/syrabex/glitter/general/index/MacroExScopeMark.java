/*
 * Tree of scope marks compared by identity: createRoot makes a mark with no parent, createChild
 * links a new mark to this one, and isMatches is true only for the very same object.
 */
package org.syrabex.glitter.general.index;

public class MacroExScopeMark
{
    private final MacroExScopeMark parent_;

    private MacroExScopeMark(MacroExScopeMark parent)
    {
        parent_ = parent;
    }

    public static final MacroExScopeMark createRoot()
    {
        return new MacroExScopeMark(null);
    }

    public MacroExScopeMark createChild()
    {
        return new MacroExScopeMark(this);
    }

    public boolean isMatches(MacroExScopeMark scope)
    {
        if (scope == this)
        {
            return true;
        }

        return false;
    }

    public boolean isChangeStateInForcesToApp(MacroExScopeMark targetUseScope)
    {
        if ((parent_ == null) && (targetUseScope.parent_ == null))
        {
            //anything can be changed in Archive as all scopes are archive
            return false;
        }

        // Past the root case, a change is flagged unless the target is this very mark: with root R
        // and child C, C against C gives false, while R against C and C against R give true.
        if (targetUseScope != this)
        {
            return true;
        }

        return false;
    }
}
