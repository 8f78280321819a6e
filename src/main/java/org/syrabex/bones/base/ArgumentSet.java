/*
 * Collects the arguments of a call in order and prints them comma-separated. The list is created
 * only when the first argument is added. Each entry is either a single expression or a nested
 * argument set, called an anchor, whose own entries print inline at that position. A comma flag is
 * passed through every entry's output, so each entry knows whether anything has already been
 * printed and needs a separator. completeConstruction passes the import tracker down to every
 * expression, including those inside anchors.
 */
package org.syrabex.bones.base;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public class ArgumentSet
{
    private SimpleVector<CallArgument> parameterValues_ = null;

    /**
     * Empty means nothing has ever been added, because the list only exists after an add; an
     * anchor that holds no arguments still makes this set non-empty.
     */
    public boolean isEmpty()
    {
        if (parameterValues_ == null)
        {
            return true;
        }
        else
        {
            return false;
        }
    }

    public String toString()
    {
        return "AS:" + parameterValues_;
    }

    /**
     * Counts top-level entries only, so an anchor counts as one argument however many arguments it
     * holds.
     */
    public int getNumberOfArguments()
    {
        if (parameterValues_ == null)
        {
            return 0;
        }
        else
        {
            return parameterValues_.size();
        }
    }

    /**
     * Creates the list on first use; every adding method calls this before appending.
     */
    private void checkArguments()
    {
        if (parameterValues_ == null)
        {
            parameterValues_ = new SimpleVector<CallArgument>();
        }
    }

    /**
     * Appends an entry that hands output and construction to the given set, so its arguments print
     * in this slot and share this set's comma flag. The set is held by reference, so arguments
     * added to it later still appear. Example: this set holds a, the anchored set holds b and c,
     * then d is added here; the output is "a, b, c, d".
     */
    public void anchor(final ArgumentSet arguments)
    {
        checkArguments();

        parameterValues_.addElement(new CallArgument()
            {
                public String toString()
                {
                    return "M:" + arguments;
                }

                public boolean doOutput(boolean doComma, final PrettyPrinter pp)
                {
                    doComma = arguments.doOutput(doComma, pp);

                    return doComma;
                }

                public void completeConstruction(ImportTracker imports)
                {
                    arguments.completeConstruction(imports);
                }
            });
    }

    /**
     * Returns a fresh set already anchored at the current end, so the caller can fill it later
     * while anything added here afterwards still prints after it.
     */
    public ArgumentSet newAnchor()
    {
        ArgumentSet anchor = new ArgumentSet();
        anchor(anchor);
        return anchor;
    }

    /**
     * Returns a new empty expression that is already in the list, for the caller to fill in.
     */
    public BExpression addNewArgument()
    {
        checkArguments();

        BExpression expression = new BExpression();
        parameterValues_.addElement(new SingleArgument(expression));
        return expression;
    }

    public void addArgument(BExpression expression)
    {
        checkArguments();

        parameterValues_.addElement(new SingleArgument(expression));
    }

    public void outputTo(final PrettyPrinter pp)
    {
        // Starts with the flag false so no comma precedes the first argument.
        doOutput(false, pp);
    }

    public void completeConstruction(ImportTracker imports)
    {
        if (parameterValues_ == null)
        {
            return;
        }

        for (CallArgument e : parameterValues_)
        {
            e.completeConstruction(imports);
        }
    }

    /**
     * Returns the updated flag so an outer set, when this one is anchored, knows whether anything
     * was printed. A missing list returns the flag unchanged, so an empty anchor adds no stray
     * comma.
     */
    private boolean doOutput(boolean doComma, final PrettyPrinter pp)
    {
        if (parameterValues_ == null)
        {
            return doComma;
        }

        for (CallArgument e : parameterValues_)
        {
            doComma = e.doOutput(doComma, pp);
        }

        return doComma;
    }

    private static interface CallArgument
    {
        public boolean doOutput(boolean doComma, final PrettyPrinter pp);

        public void completeConstruction(ImportTracker imports);
    }

    private static final class SingleArgument
        implements CallArgument
    {
        private final BExpression baseExpression_;

        public SingleArgument(BExpression baseExpression)
        {
            baseExpression_ = baseExpression;
        }

        public String toString()
        {
            return "S:" + baseExpression_;
        }

        /**
         * Prints the separator only when something came before, then always returns true so that
         * the next entry is preceded by one.
         */
        public boolean doOutput(boolean doComma, final PrettyPrinter pp)
        {
            if (doComma)
            {
                pp.print(", ");
            }

            baseExpression_.outputTo(pp);

            return true;
        }

        public void completeConstruction(ImportTracker imports)
        {
            baseExpression_.completeReferenceConstruction(imports);
        }
    }
}
