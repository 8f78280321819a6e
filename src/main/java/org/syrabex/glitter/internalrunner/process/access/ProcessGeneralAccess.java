/*
 * Evaluates a process expression to a runtime value in two ways. It can run against explicit
 * variables or against a thread, and it can either build a fresh value or write into one the
 * caller supplies. NULL_ACCESS, Negator and Notter implement the interface directly. Negator and
 * Notter wrap a base access: the base writes its value first, and the wrapper then changes it in
 * place. AccessConverter goes the other way, exposing any general access through the double, int
 * and boolean views, and the to...Access defaults create a new converter on each call.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public interface ProcessGeneralAccess {
    GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables);
    
    /**
     * Writes the result into target instead of returning a new value. Negator and Notter depend on
     * this form, letting the base fill one object that they then change.
     */
    void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables, GRuntimeValue target);
    
    /**
     * Thread-based counterpart of the variables form above, with its own Into variant below.
     */
    GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment);
    
    void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target);
    
    void prettyPrint(PrettyPrinter pp);
    
    /**
     * Each call wraps this access in a new AccessConverter, so repeated conversions allocate.
     * ProcessIntAccess overrides the double and int forms to return itself instead.
     */
    default ProcessDoubleAccess toDoubleAccess() {
        return new AccessConverter(this);
    }
    
    default ProcessIntAccess toIntAccess() {
        return new AccessConverter(this);
    }
    
    default ProcessBooleanAccess toBooleanAccess() {
        return new AccessConverter(this);
    }
    
    /**
     * Yields a void value from every form and prints as null. The Into forms mark the caller's
     * target void rather than leaving it as it was.
     */
    ProcessGeneralAccess NULL_ACCESS = new ProcessGeneralAccess() {
        @Override
        public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return (new GRuntimeValue()).setAsVoid();
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("null");
        }
        
        @Override
        public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables,
                GRuntimeValue target) {
            target.setAsVoid();
        }
        
        @Override
        public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
            return (new GRuntimeValue()).setAsVoid();
        }
        
        @Override
        public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
            target.setAsVoid();
        }
    };
    
    /**
     * Arithmetic negation of a base access. It works on the evaluated runtime value rather than a
     * primitive, so the result follows whatever negate() does for that value's kind.
     */
    public static final class Negator implements ProcessGeneralAccess {
        private final ProcessGeneralAccess base_;
        
        public Negator(ProcessGeneralAccess base) {
            base_ = base;
        }
        
        @Override
        public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            // Builds one fresh value, lets the base fill it through its Into form, then negates it
            // in place, so each call allocates a single object.
            GRuntimeValue result = new GRuntimeValue();
            
            base_.getGeneralValueInto(environment, variables, result);
            
            // Negation has to come after the base write; if it came first, the base would
            // overwrite the negated value.
            result.negate();
            return result;
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("-");
            base_.prettyPrint(pp);
        }
        
        @Override
        public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables,
                GRuntimeValue target) {
            // The caller's target is changed in place, so after the call it holds the negated
            // result rather than the base's raw value.
            base_.getGeneralValueInto(environment, variables, target);
            
            target.negate();
            return;
        }
        
        @Override
        public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
            GRuntimeValue result = new GRuntimeValue();
            
            // Thread form follows the same order: the base fills the fresh value, then it is
            // negated.
            base_.getGeneralValueInto(thread, environment, result);
            
            result.negate();
            return result;
        }
        
        @Override
        public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
            base_.getGeneralValueInto(thread, environment, target);
            
            target.negate();
            return;
        }
    }
    
    /**
     * Logical not of a base access, computed exactly like Negator but with not() on the runtime
     * value.
     */
    public static final class Notter implements ProcessGeneralAccess {
        private final ProcessGeneralAccess base_;
        
        public Notter(ProcessGeneralAccess base) {
            base_ = base;
        }
        
        @Override
        public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            GRuntimeValue result = new GRuntimeValue();
            
            // The base must write before not() is applied; the reverse order would leave the
            // base's unchanged value.
            base_.getGeneralValueInto(environment, variables, result);
            
            result.not();
            return result;
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            pp.print("!");
            base_.prettyPrint(pp);
        }
        
        @Override
        public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables,
                GRuntimeValue target) {
            base_.getGeneralValueInto(environment, variables, target);
            
            // Target is inverted in place after the base has filled it.
            target.not();
            return;
        }
        
        @Override
        public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
            GRuntimeValue result = new GRuntimeValue();
            
            base_.getGeneralValueInto(thread, environment, result);
            
            result.not();
            return result;
        }
        
        @Override
        public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
            base_.getGeneralValueInto(thread, environment, target);
            
            target.not();
            return;
        }
    }
    
    /**
     * Adapts a general access to the numeric and boolean views. It evaluates the base to a runtime
     * value and converts it with that value's own getters, keeping no state beyond the base.
     */
    public static final class AccessConverter
            implements ProcessDoubleAccess, ProcessIntAccess, ProcessBooleanAccess {
        private final ProcessGeneralAccess base_;
        
        public AccessConverter(ProcessGeneralAccess base) {
            base_ = base;
        }
        
        @Override
        public double getDoubleValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            // Nothing is cached: each read evaluates the base again, so two reads mean two
            // evaluations.
            return base_.getGeneralValue(environment, variables)
                    .getDoubleValue();
        }
        
        @Override
        public long getIntValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return base_.getGeneralValue(environment, variables)
                    .getIntValue();
        }
        
        @Override
        public long getIntValue(GGThread thread, IRProcessEnvironment environment) {
            GRuntimeValue generalValue = base_.getGeneralValue(thread, environment);
            if (generalValue == null) {
                // Logs the base access that produced a null value, so the expression involved can
                // be identified.
                Debug.println("BASE VALUE IS NULL:", base_);
            }
            return generalValue.getIntValue();
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            base_.prettyPrint(pp);
        }
        
        @Override
        public boolean isMatchesUnexpectedString(IRProcessEnvironment environment, RunnerVariablesI variables,
                String query) {
            // Matching is decided by the runtime value's isMatchesString, so the outcome depends
            // on how that value compares itself with the query.
            return base_.getGeneralValue(environment, variables)
                    .isMatchesString(query);
        }
        
        @Override
        public boolean isMatchesUnexpectedString(GGThread thread, IRProcessEnvironment environment, String query) {
            return base_.getGeneralValue(thread, environment)
                    .isMatchesString(query);
        }
        
        @Override
        public boolean getBooleanValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return base_.getGeneralValue(environment, variables)
                    .getBooleanValue();
        }
        
        @Override
        public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
            // Evaluates through the base's Into form into a fresh value instead of calling the
            // base's own getGeneralValue.
            final GRuntimeValue result = new GRuntimeValue();
            
            base_.getGeneralValueInto(thread, environment, result);
            
            return result;
        }
        
        @Override
        public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
            // Passes the caller's target straight through to the base without conversion.
            base_.getGeneralValueInto(thread, environment, target);
            return;
        }
        
        @Override
        public boolean getBooleanValue(GGThread thread, IRProcessEnvironment environment) {
            return base_.getGeneralValue(thread, environment)
                    .getBooleanValue();
        }
    }
}
