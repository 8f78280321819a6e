/*
 * Describes a named variable as the compiler sees it while building code: where it becomes
 * available, whether it is fixed, its type, and how to read it as each kind of expression. Typed
 * reads either return a build expression, taking a default of the same kind, or push the value
 * into a caller object. builtPrefValueX writes into a target, requestIntValueX into an int user,
 * and buildAsRegister into a register handler. Member access starts with
 * resolveVariableMemberReferenceOnBuild, which hands off to JMemberVariableI. EMPTY answers each
 * defaulted read with the caller's default and throws for register, member, runtime-string, group
 * and array use.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.build.JDelayedIntExpressionI;
import org.syrabex.zenroren.build.JIntExpressionUserI;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.expression.ArrayBuilderI;
import org.syrabex.zenroren.expression.JExpressionTargetI;
import org.syrabex.zenroren.expression.JRegisterTargetI;
import org.syrabex.zenroren.expression.StandardJExpressions;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

public interface JVariableI
    {

    /**
     * Each defaulted read here returns the caller's default unchanged, so a caller that passes its
     * fallback expression gets it back; the prefix and request paths, which take no default, use
     * StandardJExpressions.DEFAULT_INT.
     */
    public static final JVariableI EMPTY=new JVariableI()
        {
        // ############################

        public boolean isFixed() {return(false);}

        // Reports IMMEDIATE availability, which matches requestIntValueX below handing its value
        // over through setIsAvailableImmediate.
        public AvailabilityIndex getAvailabilityIndex()
            {return(AvailabilityIndex.IMMEDIATE);}

        // ---------------------------

        public JMemberVariableI resolveVariableMemberReferenceOnBuild(String memberName,
                    ResolutionEnvironmentI resolutionEnvironment,
                    CPUDetailsI currentCPU,
                    CompileObjectMark accessMark)
                throws ParsingException
            {throw(JumbledErrors.createExpressionHasNoVariableMembers());}

        // ---------------------------

        public void builtPrefValueX(BuildEnvironmentI buildEnvironment, 
                    JExpressionTargetI callerTarget, CompileObjectMark refMark)
            {callerTarget.setIsIntExpression(StandardJExpressions.DEFAULT_INT);}

        // Always throws; the text "empty" is passed to the error builder in place of a variable
        // name.
        public void buildAsRegister(BuildEnvironmentI buildEnvironment,JRegisterTargetI handlerForTypeKnown)
                throws ParsingException
            {throw(JumbledErrors.createVariableIsNotARegister("empty"));}

        // Ignores currentIndex and routes through buildIntVariableRefX with DEFAULT_INT; that
        // method returns its default, so the caller is told the value is DEFAULT_INT and is
        // available immediately.
        public void requestIntValueX(BuildEnvironmentI buildEnvironment,
                    JIntExpressionUserI callerExpression,
                    AvailabilityIndex currentIndex)
            {callerExpression.setIsAvailableImmediate(
                        buildIntVariableRefX(buildEnvironment,StandardJExpressions.DEFAULT_INT));}

        public JBIntExpressionI buildIntVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBIntExpressionI defaultValue)
            {return(defaultValue);}

        // The default is an immediate int expression, converted with toDelayed so that the delayed
        // read still yields the caller's fallback.
        public JDelayedIntExpressionI buildDelayedIntVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBIntExpressionI givenDefault)
            {return(givenDefault.toDelayed());}

        public JBDelayedGeneralExpressionI buildAddressVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBDelayedGeneralExpressionI givenDefault)
                throws ParsingException
            {
            return(givenDefault);
            }

        // refMark is not used; the default comes back as is.
        public JBStringExpressionI buildStringVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBStringExpressionI defaultValue, CompileObjectMark refMark)
                throws ParsingException
            {return(defaultValue);}

        public JBDoubleExpressionI buildDoubleVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBDoubleExpressionI defaultValue)
            {return(defaultValue);}

        public JBBooleanExpressionI buildBooleanVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBBooleanExpressionI defaultValue)
            {return(defaultValue);}

        // Same pass-through for the general read; compare JMemberVariableI.EMPTY, which ignores
        // its argument and returns the null expression.
        public JBGeneralExpressionI buildGeneralVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBGeneralExpressionI givenDefault)
            {
            return(givenDefault);
            }

        // This read has no default parameter, so unlike the other reads it has nothing to hand
        // back and throws.
        public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(
                    BuildEnvironmentI buildEnvironment,
                    CompileObjectMark refMark)
                throws ParsingException
            {throw(JumbledErrors.createExpressionCannotProvideRuntimeStringExpression());}

        // ---------------------------

        public JGroupReferenceI getAsGroupReference() throws ParsingException
            {throw(JumbledErrors.createExpressionCannotProvidedGroupValue());}

        // Array and group use throw ParsingExceptions from JumbledErrors, each with its own
        // message builder.
        public ArrayBuilderI getArrayAccess() throws ParsingException
            {throw(JumbledErrors.createVariableNotArray());}

        // ---------------------------

        public JTypeI getVariableType() {return(StandardJTypes.ANY_TYPE);}

        // ############################
        };

    // #######################

    public abstract boolean isFixed();

    /**
     * Availability point of the variable, of the same type as the startPoint given to
     * ResolutionEnvironmentI.registerVariable and the currentIndex given to requestIntValueX.
     */
    public abstract AvailabilityIndex getAvailabilityIndex();

    // ---------------------------

    public abstract ArrayBuilderI getArrayAccess() throws ParsingException;

    public abstract JGroupReferenceI getAsGroupReference() throws ParsingException;

    // ---------------------------

    public abstract JBIntExpressionI buildIntVariableRefX(
                BuildEnvironmentI buildEnvironment,
                JBIntExpressionI defaultValue)
            throws ParsingException;

    /**
     * Takes an immediate int default but returns the delayed form; EMPTY shows the pattern by
     * converting the default with toDelayed.
     */
    public abstract JDelayedIntExpressionI buildDelayedIntVariableRefX(
                BuildEnvironmentI buildEnvironment,
                JBIntExpressionI defaultValue)
            throws ParsingException;

    /**
     * Among the defaulted reads, only the string read also takes a refMark.
     */
    public abstract JBStringExpressionI buildStringVariableRefX(
                BuildEnvironmentI buildEnvironment,
                JBStringExpressionI defaultValue,
                CompileObjectMark refMark)
            throws ParsingException;

    /**
     * Takes no default; an implementation that cannot supply a runtime string throws a
     * ParsingException, as EMPTY does.
     */
    public abstract JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(
                BuildEnvironmentI buildEnvironment,
                CompileObjectMark refMark)
            throws ParsingException;

    public abstract JBDoubleExpressionI buildDoubleVariableRefX(
                BuildEnvironmentI buildEnvironment,
                JBDoubleExpressionI defaultValue)
            throws ParsingException;

    public abstract JBBooleanExpressionI buildBooleanVariableRefX(
                BuildEnvironmentI buildEnvironment,
                JBBooleanExpressionI defaultValue)
            throws ParsingException;

    public abstract JBGeneralExpressionI buildGeneralVariableRefX(
                BuildEnvironmentI buildEnvironment,
                JBGeneralExpressionI defaultValue)
            throws ParsingException;

    /**
     * Address read returning a delayed general expression, with a default of that same kind.
     */
    public abstract JBDelayedGeneralExpressionI buildAddressVariableRefX(
                BuildEnvironmentI buildEnvironment,
                JBDelayedGeneralExpressionI defaultValue)
            throws ParsingException;

    // ---------------------------

    public abstract void builtPrefValueX(BuildEnvironmentI buildEnvironment, 
                JExpressionTargetI callerTarget, CompileObjectMark refMark);

    /**
     * Delivers the int value to callerExpression rather than returning it; currentIndex is the
     * point of the request, and EMPTY reports through setIsAvailableImmediate.
     */
    public abstract void requestIntValueX(BuildEnvironmentI buildEnvironment,
                JIntExpressionUserI callerExpression,
                AvailabilityIndex currentIndex)
            throws ParsingException;

    // ---------------------------

    public abstract void buildAsRegister(BuildEnvironmentI buildEnvironment,
                JRegisterTargetI handlerForTypeKnown)
            throws ParsingException;

    // ---------------------------

    public abstract JTypeI getVariableType();
    
    /**
     * Entry point for member access on a variable; the returned JMemberVariableI resolves any
     * further names itself. EMPTY throws here, so member access on the placeholder fails at the
     * first name.
     */
    public abstract JMemberVariableI resolveVariableMemberReferenceOnBuild(String memberName,
                ResolutionEnvironmentI resolutionEnvironment,
                CPUDetailsI currentCPU,
                CompileObjectMark accessMark)
            throws ParsingException;
    
    // #######################
    }
