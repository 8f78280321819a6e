/*
 * Two shared instances cover the common cases. PASS_THROUGH returns each base object unchanged.
 * NEGATE asks each backend for its own negated form: toNegatedDouble for the internal runner,
 * SB2ItemI.createNegative for SB2 output and getNegated for blueprint items.
 */
package org.syrabex.glitter.script;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.internalrunner.process.access.ProcessDoubleAccess;
import org.syrabex.glitter.s2builder.SB2ItemI;

/**
 * Applies one change to a double value in the blueprint, the internal runner and the SB2 output,
 * keeping the results the same.
 */
public interface DoubleValueAdjuster
{


    /**
     * Each create method receives one backend's base item and returns the item to use in its
     * place.
     */
    public ProcessDoubleAccess createInternalRunnerAdjuster(ProcessDoubleAccess base);

    public SB2ItemI createS2Adjuster(SB2ItemI base);

    public BPItemI createBPAdjuster(BPItemI base);



    /**
     * Returns the very objects it is given, so no wrapper is added in any backend.
     */
    public static final DoubleValueAdjuster PASS_THROUGH 
        = new DoubleValueAdjuster()
    {


        @Override
        public ProcessDoubleAccess createInternalRunnerAdjuster(ProcessDoubleAccess base)
        {
            return base;
        }



        @Override
        public SB2ItemI createS2Adjuster(SB2ItemI base)
        {
            return base;
        }



        @Override
        public BPItemI createBPAdjuster(BPItemI base)
        {
            return base;
        }
    };



    /**
     * Example: a base value of 3.5 becomes -3.5 in each of the three backends, because each uses
     * its own negation.
     */
    public static final DoubleValueAdjuster NEGATE
        = new DoubleValueAdjuster()
    {




        @Override
        public ProcessDoubleAccess createInternalRunnerAdjuster(ProcessDoubleAccess base)
        {
            return base.toNegatedDouble();
        }



        @Override
        public SB2ItemI createS2Adjuster(SB2ItemI base)
        {
            return SB2ItemI.createNegative(base);
        }



        @Override
        public BPItemI createBPAdjuster(BPItemI base)
        {
            return base.getNegated();
        }
    };
}
