/*
 * Supplies a ready-made member variable for array length: createArrayLength returns an anonymous
 * JMemberVariableI whose type is int and whose value is a JBArrayLength node wrapped around the
 * general expression the given base builder produces. Each build method asks the base builder to
 * build its expression again on every call, so the base is rebuilt once per reference rather than
 * cached. The member has no members of its own and is neither an array, a group value nor an
 * assignment target. It also cannot be read as a boolean, so those requests throw ParsingException
 * errors from JumbledErrors.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.build.JBArrayLength;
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
import org.syrabex.zenroren.expression.SimpleExpressionBuilderI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.zenroren.types.StandardJTypes;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

public class StandardJMembers
{
    /**
     * The base builder is captured by the returned object and used lazily; nothing is built until
     * one of the build methods runs with an environment.
     */
    public static final JMemberVariableI createArrayLength(final SimpleExpressionBuilderI baseBuilder)
    {
        return new JMemberVariableI()
        {
            // Marks the target as holding an int expression, matching the INT_TYPE reported by
            // getVariableType.
            @Override
            public void builtPrefValueX(BuildEnvironmentI environment, JExpressionTargetI target, CompileObjectMark refMark)
            {
                target.setIsIntExpression(new JBArrayLength(baseBuilder.buildGeneralExpressionX(environment)));
            }

            @Override
            public JMemberVariableI resolveVariableMemberReference(String variableName, ResolutionEnvironmentI environment, CPUDetailsI currentCPU, CompileObjectMark accessMark) throws ParsingException
            {
                throw JumbledErrors.createExpressionHasNoVariableMembers();
            }

            @Override
            public JTypeI getVariableType()
            {
                return StandardJTypes.INT_TYPE;
            }

            @Override
            public ArrayBuilderI getAsArrayAccess() throws ParsingException
            {
                throw JumbledErrors.createExpressionIsNotAnArray();
            }

            @Override
            public JGroupReferenceI getAsGroupReference() throws ParsingException
            {
                throw JumbledErrors.createExpressionCannotProvidedGroupValue();
            }

            // The same JBArrayLength node serves as string, int, double and general expression;
            // the default value is not used.
            @Override
            public JBStringExpressionI buildStringVariableRefX(BuildEnvironmentI environment, JBStringExpressionI defaultValue) throws ParsingException
            {
                final JBGeneralExpressionI baseObjectExpression = baseBuilder.buildGeneralExpressionX(environment);
                return new JBArrayLength(baseObjectExpression);
            }

            @Override
            public JBIntExpressionI buildIntVariableRefX(BuildEnvironmentI environment, JBIntExpressionI defaultValue) throws ParsingException
            {
                final JBGeneralExpressionI baseObjectExpression = baseBuilder.buildGeneralExpressionX(environment);
                return new JBArrayLength(baseObjectExpression);
            }

            // Wraps the length node as a delayed general expression; buildAddressVariableRefX
            // below wraps it as a delayed int instead.
            @Override
            public JBDelayedGeneralExpressionI buildAddressVariableRef(BuildEnvironmentI environment) throws ParsingException
            {
                final JBGeneralExpressionI baseObjectExpression = baseBuilder.buildGeneralExpressionX(environment);
                return JBDelayedGeneralExpressionI.fromGeneralExpression(new JBArrayLength(baseObjectExpression));
            }

            // The required type is not checked here; the node is returned whatever type the caller
            // asks for.
            @Override
            public JBGeneralExpressionI buildGeneralVariableRefX(BuildEnvironmentI environment, JTypeI requiredType)
            {
                return new JBArrayLength(baseBuilder.buildGeneralExpressionX(environment));
            }

            @Override
            public JBDoubleExpressionI buildDoubleVariableRefX(BuildEnvironmentI environment, JBDoubleExpressionI defaultValue) throws ParsingException
            {
                final JBGeneralExpressionI baseObjectExpression = baseBuilder.buildGeneralExpressionX(environment);
                return new JBArrayLength(baseObjectExpression);
            }

            // Boolean reads are refused, and INT_TYPE is passed to the error as the type the
            // member actually has.
            @Override
            public JBBooleanExpressionI buildBooleanVariableRefX(BuildEnvironmentI environment, JBBooleanExpressionI defaultValue) throws ParsingException
            {
                throw JumbledErrors.createBooleanNotProvided(StandardJTypes.INT_TYPE);
            }

            @Override
            public JAssignmentBuilderI getAsAssignmentTarget() throws ParsingException
            {
                throw JumbledErrors.createNotAValidAssignmentTarget();
            }

            // Ignores the default address and returns the length itself as a delayed int
            // expression.
            @Override
            public JDelayedIntExpressionI buildAddressVariableRefX(BuildEnvironmentI environment, JDelayedIntExpressionI defaultAddress) throws ParsingException
            {
                final JBGeneralExpressionI baseObjectExpression = baseBuilder.buildGeneralExpressionX(environment);
                return JBIntExpressionI.createDelayedVersion(new JBArrayLength(baseObjectExpression));
            }
        };
    }
}
