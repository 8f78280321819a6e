/*
 * String-valued access that adds two getStringValue forms to general access, one for explicit
 * variables and one for a thread. SimpleStringHandler, built by createFromSimple, turns a
 * SimpleString, which only produces text, into a full access by wrapping its strings as string
 * runtime values. EMPTY and Fixed return constant text. FromGeneral goes the other way: it
 * evaluates a general access and converts the runtime value to text only when a string is
 * requested.
 */
package org.syrabex.glitter.internalrunner.process.access;

import org.syrabex.glitter.internalrunner.RunnerVariablesI;
import org.syrabex.glitter.internalrunner.process.IRProcessEnvironment;
import org.syrabex.glitter.internalrunner.processx.GGThread;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.pretty.PrettyPrinter;

public interface ProcessStringAccess extends ProcessGeneralAccess {
    String getStringValue(IRProcessEnvironment environment, RunnerVariablesI variables);
    
    String getStringValue(GGThread thread, IRProcessEnvironment environment);
    
    /**
     * Adapter from SimpleString. Every read calls the base again, so the text is recomputed each
     * time.
     */
    public static final class SimpleStringHandler implements ProcessStringAccess {
        private final SimpleString base_;
        
        public SimpleStringHandler(SimpleString base) {
            base_ = base;
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            // Prints the base object's toString, so the printed form depends on how the
            // SimpleString implementation defines it.
            pp.pstring(base_.toString());
        }
        
        @Override
        public final GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            // Each call wraps the base's string in a fresh runtime value.
            return new GRuntimeValue().setAsString(base_.getStringValue(environment, variables), null);
        }
        
        @Override
        public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables,
                GRuntimeValue target) {
            target.setAsString(base_.getStringValue(environment, variables), null);
        }
        
        @Override
        public final GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
            // The thread forms of the general value pass the thread's variables to the base's
            // variables-based getter. By contrast, getStringValue with a thread, below, calls the
            // base's thread-based getter.
            return new GRuntimeValue().setAsString(base_.getStringValue(environment, thread.getVariables()), null);
        }
        
        @Override
        public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
            target.setAsString(base_.getStringValue(environment, thread.getVariables()), null);
        }
        
        @Override
        public String getStringValue(GGThread thread, IRProcessEnvironment environment) {
            return base_.getStringValue(thread, environment);
        }
        
        @Override
        public String getStringValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return base_.getStringValue(environment, variables);
        }
    }
    
    /**
     * Minimal contract for text producers: only the two getters. Printing and wrapping into
     * runtime values are added by SimpleStringHandler.
     */
    public static interface SimpleString {
        String getStringValue(IRProcessEnvironment environment, RunnerVariablesI variables);
        
        String getStringValue(GGThread thread, IRProcessEnvironment environment);
    }
    
    /**
     * Returns a new handler on each call, holding the given base.
     */
    public static ProcessStringAccess createFromSimple(SimpleString base) {
        return new SimpleStringHandler(base);
    }
    
    /**
     * Constant empty string in every form. Each general-value call still builds a new runtime
     * value, so a caller that changes one does not affect later reads.
     */
    ProcessStringAccess EMPTY = new ProcessStringAccess() {
        @Override
        public String getStringValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return "";
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            // Prints two quote characters, forming an empty string literal.
            pp.print("\"\"");
        }
        
        @Override
        public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return (new GRuntimeValue()).setAsString("", null);
        }
        
        @Override
        public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables,
                GRuntimeValue target) {
            target.setAsString("", null);
        }
        
        @Override
        public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
            return (new GRuntimeValue()).setAsString("", null);
        }
        
        @Override
        public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
            target.setAsString("", null);
        }
        
        @Override
        public String getStringValue(GGThread thread, IRProcessEnvironment environment) {
            return "";
        }
    };
    
    /**
     * Views a general access as text. Only getStringValue converts; the general-value methods
     * return or fill exactly what the base produces, so a number from the base stays a number
     * there.
     */
    public static final class FromGeneral implements ProcessStringAccess {
        private final ProcessGeneralAccess base_;
        
        public FromGeneral(ProcessGeneralAccess base) {
            base_ = base;
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            base_.prettyPrint(pp);
        }
        
        @Override
        public String getStringValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            // Evaluates the base and converts the resulting value with its own getStringValue, so
            // the text depends on that value's kind.
            GRuntimeValue base = base_.getGeneralValue(environment, variables);
            return base.getStringValue();
        }
        
        @Override
        public String getStringValue(GGThread thread, IRProcessEnvironment environment) {
            GRuntimeValue base = base_.getGeneralValue(thread, environment);
            return base.getStringValue();
        }
        
        @Override
        public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables,
                GRuntimeValue target) {
            base_.getGeneralValueInto(environment, variables, target);
        }
        
        @Override
        public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            // Returned as the base produced it, with no conversion to a string value.
            return base_.getGeneralValue(environment, variables);
        }
        
        @Override
        public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
            return base_.getGeneralValue(thread, environment);
        }
        
        @Override
        public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
            base_.getGeneralValueInto(thread, environment, target);
        }
    }
    
    /**
     * Holds one string for its whole lifetime and returns it from every form. The general-value
     * forms wrap it in a new string runtime value on each call.
     */
    public static class Fixed implements ProcessStringAccess {
        private final String value_;
        
        public Fixed(String value) {
            value_ = value;
        }
        
        @Override
        public GRuntimeValue getGeneralValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return new GRuntimeValue().setAsString(value_, null);
        }
        
        @Override
        public void prettyPrint(PrettyPrinter pp) {
            // Printed through pstring, whereas EMPTY prints its two quote characters with print.
            pp.pstring(value_);
        }
        
        @Override
        public GRuntimeValue getGeneralValue(GGThread thread, IRProcessEnvironment environment) {
            return new GRuntimeValue().setAsString(value_, null);
        }
        
        @Override
        public void getGeneralValueInto(IRProcessEnvironment environment, RunnerVariablesI variables,
                GRuntimeValue target) {
            target.setAsString(value_, null);
        }
        
        @Override
        public String getStringValue(IRProcessEnvironment environment, RunnerVariablesI variables) {
            return value_;
        }
        
        @Override
        public void getGeneralValueInto(GGThread thread, IRProcessEnvironment environment, GRuntimeValue target) {
            target.setAsString(value_, null);
        }
        
        @Override
        public String getStringValue(GGThread thread, IRProcessEnvironment environment) {
            return value_;
        }
    }
}
