/*
 * Int-valued access whose double, boolean and general-value views are derived here from
 * getIntValue. An implementer mainly supplies the two getIntValue forms, string matching and
 * printing. ZERO is a constant, and Rounder turns a double access into an int by rounding. Negator
 * and Notter wrap another int access and change its long result arithmetically rather than through
 * runtime values. Negator also works with toNegatedInt so that negating twice unwraps instead of
 * nesting.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public interface ProcessIntAccess extends ProcessDoubleAccess, ProcessBooleanAccess, ProcessGeneralAccess {
    @Override
    default double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
        // Widening long to double is exact only up to 2^53. Past that, the double can differ, for
        // example 2^53+1 becomes 2^53.
        return getIntValue(environment, variables);
    }
    
    @Override
    default double getDoubleValue(GGThread thread, IRProcessEnvironment environment) {
        return getIntValue(thread, environment);
    }
    
    @Override
    default boolean getBooleanValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
        // Only strictly positive values count as true: 2 gives true, while 0 and -3 both give
        // false.
        if (getIntValue(environment, variables) > 0) {
            return true;
        }
        return false;
    }
    
    @Override
    default GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
        // Wraps the int in a new runtime value on each call, whereas the Into form below writes
        // into the caller's value.
        return new GRuntimeValue()
                .setAsInt(getIntValue(environment, variables), null);
    }
    
    @Override
    default void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables,
            GRuntimeValue target) {
        target.setAsInt(getIntValue(environment, variables), null);
    }
    
    @Override
    default ProcessDoubleAccess toDoubleAccess() {
        // Already an int access, so no converter is needed and the same object is returned.
        return this;
    }
    
    @Override
    default ProcessIntAccess toIntAccess() {
        return this;
    }
    
    /**
     * Wraps this access in a Negator. Negator overrides this method to return its base, so
     * x.toNegatedInt().toNegatedInt() gives back x itself.
     */
    default ProcessIntAccess toNegatedInt() {
        return new Negator(this);
    }
    
    boolean isMatchesUnexpectedString(IRProcessEnvironment environment, RunnerVariablesI variables, String query);
    
    boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment environment, String query);
    
    long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables);
    
    long getIntValue(GGThread thread, IRProcessEnvironment environment);
    
    /**
     * Constant zero. Through the defaults above, its variables-based double view is 0.0, its
     * boolean view is false and its general value is an int 0. It never matches a string.
     */
    ProcessIntAccess ZERO = new ProcessIntAccess() {
        @Override
        public long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return 0;
        }
        
        @Override
        public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
            return 0;
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("0");
        }
        
        @Override
        public boolean isMatchesUnexpectedString(IRProcessEnvironment environment, RunnerVariablesI variables,
                String query) {
            return false;
        }
        
        @Override
        public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment environment, String query) {
            return false;
        }
    };
    
    /**
     * Converts a double access to an int with Math.round, which rounds halves toward positive
     * infinity: 2.5 gives 3, -2.5 gives -2 and 2.4 gives 2.
     */
    public static final class Rounder implements ProcessIntAccess {
        private final ProcessDoubleAccess base_;
        
        public Rounder(ProcessDoubleAccess base) {
            base_ = base;
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("round(");
            base_.prettyPrint(pp);
            pp.print(")");
        }
        
        @Override
        public long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            final double baseValue = base_.getDoubleValue(environment, variables);
            // NaN rounds to 0, and values outside the long range clamp to Long.MIN_VALUE or
            // Long.MAX_VALUE.
            return Math.round(baseValue);
        }
        
        @Override
        public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
            final double baseValue = base_.getDoubleValue(thread, environment);
            return Math.round(baseValue);
        }
        
        @Override
        public boolean isMatchesUnexpectedString(IRProcessEnvironment environment, RunnerVariablesI variables,
                String query) {
            // A rounded number is never reported as matching a string.
            return false;
        }
        
        @Override
        public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment environment, String query) {
            return false;
        }
    }
    
    /**
     * Negates the base's long directly. Long.MIN_VALUE negates to itself because long negation
     * wraps around.
     */
    public static final class Negator implements ProcessIntAccess {
        private final ProcessIntAccess base_;
        
        public Negator(ProcessIntAccess base) {
            base_ = base;
        }
        
        @Override
        public long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return -base_.getIntValue(environment, variables);
        }
        
        @Override
        public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
            return -base_.getIntValue(thread, environment);
        }
        
        @Override
        public ProcessIntAccess toNegatedInt() {
            // Negating a negation hands back the original access instead of stacking a second
            // wrapper.
            return base_;
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("-");
            base_.prettyPrint(pp);
        }
        
        @Override
        public boolean isMatchesUnexpectedString(IRProcessEnvironment environment, RunnerVariablesI variables,
                String query) {
            // String matching passes straight to the base, unaffected by the negation.
            return base_.isMatchesUnexpectedString(environment, variables, query);
        }
        
        @Override
        public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment environment, String query) {
            return base_.isMatchesUnexpectedString(thread, environment, query);
        }
    }
    
    /**
     * Maps 0 to 1 and every other value to 0: base 0 gives 1, while base 5 and base -3 both give
     * 0.
     */
    public static final class Notter implements ProcessIntAccess {
        private final ProcessIntAccess base_;
        
        public Notter(ProcessIntAccess base) {
            base_ = base;
        }
        
        @Override
        public long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return base_.getIntValue(environment, variables) == 0 ? 1 : 0;
        }
        
        @Override
        public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
            return base_.getIntValue(thread, environment) == 0 ? 1 : 0;
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("!");
            base_.prettyPrint(pp);
        }
        
        @Override
        public boolean isMatchesUnexpectedString(IRProcessEnvironment environment, RunnerVariablesI variables,
                String query) {
            // String matching passes straight to the base, unaffected by the inversion.
            return base_.isMatchesUnexpectedString(environment, variables, query);
        }
        
        @Override
        public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment environment, String query) {
            return base_.isMatchesUnexpectedString(thread, environment, query);
        }
    }
}
