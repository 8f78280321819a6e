/*
 * Describes a member reached through a variable, and how the compiler can read it, assign to it,
 * index it or resolve it further. Reads come in typed variants that each return a build
 * expression, and most take a default expression of the same kind. builtPrefValueX instead writes
 * into a caller's target. resolveVariableMemberReference takes one more member name and returns
 * another member, so a dotted chain is resolved one name at a time. EMPTY is a placeholder member
 * that resolves every further name to itself and yields the null expression for a general read. It
 * rejects assignment, group and array use with ParsingExceptions and reports the any type.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.build.JDelayedIntExpressionI;
import org.syrabex.zenroren.cpu.CPUDetailsI;
import org.syrabex.zenroren.expression.ArrayBuilderI;
import org.syrabex.zenroren.expression.JAssignmentBuilderI;
import org.syrabex.zenroren.expression.JExpressionTargetI;
import org.syrabex.zenroren.expression.StandardJExpressions;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;

public interface JMemberVariableI
    {

    /**
     * Has no fields, so one shared instance serves every caller.
     */
    public static final JMemberVariableI EMPTY=new JMemberVariableI()
        {
        // ###########################

        public JMemberVariableI resolveVariableMemberReference(String memberName,
                    ResolutionEnvironmentI resolutionEnvironment,
                    CPUDetailsI currentCPU,
                    CompileObjectMark accessMark)
                throws ParsingException
            {
            // Returns itself for any name, so a member chain that starts at EMPTY stays EMPTY
            // however long it is, and no error is raised along the way.
            return(this);
            }

        // ---------------------------

        public void builtPrefValueX(BuildEnvironmentI buildEnvironment, 
                    JExpressionTargetI callerTarget, CompileObjectMark refMark)
            {
            }

        public JBIntExpressionI buildIntVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBIntExpressionI givenDefault) throws ParsingException
            {throw(Debug.finishMeMarker());}

        public JDelayedIntExpressionI buildAddressVariableRefX(BuildEnvironmentI buildEnvironment,
                    JDelayedIntExpressionI givenDefault) throws ParsingException
            {throw(Debug.finishMeMarker());}

        // Ignores requiredType and returns the standard null expression whatever type was asked
        // for.
        public JBGeneralExpressionI buildGeneralVariableRefX(BuildEnvironmentI buildEnvironment,
                    JTypeI requiredType)
            {return(StandardJExpressions.NULL_EXPRESSION);}

        public JBDelayedGeneralExpressionI buildAddressVariableRef(BuildEnvironmentI buildEnvironment)
                throws ParsingException
            {throw(Debug.finishMeMarker());}

        public JBDoubleExpressionI buildDoubleVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBDoubleExpressionI givenDefault) throws ParsingException
            {throw(Debug.finishMeMarker());}

        public JBStringExpressionI buildStringVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBStringExpressionI givenDefault) throws ParsingException
            {throw(Debug.finishMeMarker());}

        public JBBooleanExpressionI buildBooleanVariableRefX(BuildEnvironmentI buildEnvironment,
                    JBBooleanExpressionI givenDefault) throws ParsingException
            {throw(Debug.finishMeMarker());}

        // ---------------------------

        public JAssignmentBuilderI getAsAssignmentTarget() throws ParsingException
            {throw(JumbledErrors.createNotAValidAssignmentTarget());}

        // Like the assignment case above it, this refuses the conversion by throwing a
        // ParsingException built by JumbledErrors, each with its own message builder.
        public JGroupReferenceI getAsGroupReference() throws ParsingException
            {throw(JumbledErrors.createExpressionCannotProvidedGroupValue());}

        // Array use is refused the same way, so a caller must be ready for a ParsingException from
        // any of these three conversions.
        public ArrayBuilderI getAsArrayAccess() throws ParsingException
            {throw(JumbledErrors.createExpressionIsNotAnArray());}

        // ---------------------------

        public JTypeI getVariableType() {return(StandardJTypes.ANY_TYPE);}

        // ###########################
        };

    // #######################

    public abstract JGroupReferenceI getAsGroupReference() throws ParsingException;

    // ---------------------------

    public abstract JBGeneralExpressionI buildGeneralVariableRefX(
                BuildEnvironmentI buildEnvironment, JTypeI requiredType)
            throws ParsingException;

    /**
     * Returns nothing; the member's value is set on callerTarget, and refMark is passed along for
     * the reference being built.
     */
    public abstract void builtPrefValueX(BuildEnvironmentI buildEnvironment, 
                JExpressionTargetI callerTarget, CompileObjectMark refMark)
            throws ParsingException;

    /**
     * Address read as a delayed int expression with a default of the same kind, unlike
     * buildAddressVariableRef below, which takes no default and returns a delayed general
     * expression.
     */
    public abstract JDelayedIntExpressionI buildAddressVariableRefX(
                BuildEnvironmentI buildEnvironment, JDelayedIntExpressionI givenDefault)
            throws ParsingException;

    public abstract JBDelayedGeneralExpressionI buildAddressVariableRef(
                BuildEnvironmentI buildEnvironment) throws ParsingException;

    /**
     * Each typed read from here on takes a default expression of the same kind it returns.
     */
    public abstract JBIntExpressionI buildIntVariableRefX (
                BuildEnvironmentI buildEnvironment, JBIntExpressionI givenDefault)
            throws ParsingException;

    public abstract JBStringExpressionI buildStringVariableRefX(
                BuildEnvironmentI buildEnvironment, JBStringExpressionI givenDefault)
            throws ParsingException;

    public abstract JBDoubleExpressionI buildDoubleVariableRefX(
                BuildEnvironmentI buildEnvironment, JBDoubleExpressionI givenDefault)
            throws ParsingException;

    public abstract JBBooleanExpressionI buildBooleanVariableRefX(
                BuildEnvironmentI buildEnvironment, JBBooleanExpressionI givenDefault)
            throws ParsingException;

    // ---------------------------

    public abstract ArrayBuilderI getAsArrayAccess() throws ParsingException;

    /**
     * Returns a builder for assigning to the member; EMPTY throws instead, so a caller must expect
     * a ParsingException when the member cannot be assigned.
     */
    public abstract JAssignmentBuilderI getAsAssignmentTarget()
            throws ParsingException;

    // ---------------------------

    public abstract JTypeI getVariableType();

    /**
     * Looks up memberName within this member and returns the member found, so access can continue
     * from the result; accessMark is passed along for the access being resolved.
     */
    public abstract JMemberVariableI resolveVariableMemberReference(
                String memberName,ResolutionEnvironmentI resolutionEnvironment,
                CPUDetailsI currentCPU, CompileObjectMark accessMark)
            throws ParsingException;
    
    // #######################
    }
