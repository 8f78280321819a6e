/*
 * Base for system-backed script values that are reached through their members. The bare expression
 * resolves to app space with its fixed type, instance-variable reads are looked up in a fixed
 * array of named entries, and method calls are left to subclasses. Compiling it directly fails,
 * and the usage notifications it receives are ignored.
 */
package org.syrabex.glitter.script.general;

import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;

public abstract  class AbstractSystemAccessVariable extends AbstractGeneralExpression
        implements AppExpressionI, GeneralVariableI, GeneralExpressionI {
    private final GTypeI type_;
    /**
     * Searched by name on each instance-variable access; entries supply their own expression and
     * type.
     */
    private final InstanceVariableI[] instanceVariables_;

    protected AbstractSystemAccessVariable(InstanceVariableI[] instanceVariables, GTypeI type) {
        instanceVariables_ = instanceVariables;
        // A null array is only reported by printing the current stack; construction still
        // completes.
        if (instanceVariables_ == null) {
            Thread.dumpStack();
        }
        type_ = type;
    }


    /**
     * One named member: it matches a name, builds the expression that reads it, and gives its
     * type.
     */
    public interface InstanceVariableI {
        public boolean isMatchingName(String name);

        public AppExpressionI formExpression();

        public GTypeI getType();
    }

    @Override
    public final void queryExSpace(GSExecutionSpaceStateUser user) {
        // Always marks itself as belonging to app space.
        user.setIsApp();
    }

    /**
     * The usage notifications here and below have empty bodies; this variable keeps no usage
     * state.
     */
    @Override
    public final void informBeingUsedAsAppVariableBeforeBuildPass() {
    }

    @Override
    public final void informMethodCalledOn(String method, MacroExScopeMark myScope) {
    }

    public void informInstanceVariableAssigned(String variableName, MacroExScopeMark scope) {
    }

    @Override
    public final void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
    }

    @Override
    public final void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable, MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI executionEnvironment) {
        // The target receives this object itself with the type given at construction, whatever the
        // macro-version flag or scope.
        target.setAppSpace(this, type_, usageError);
    }

    @Override
    public final CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
        // Reaching compilation of the bare variable means it was used without selecting a member,
        // so a compile error is thrown.
        throw GlitterCompileErrors.createNetVariableCannotBeDirectlyAccessed();
    }

    @Override
    public final GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
        return this;
    }

    @Override
    public final void useAsInstanceVariableAccess(
            String name, ExpressionTargetI resultUser, ExpressionCompileEnvironmentI compileEnvironment, ErrorOutput usageError, GTypeI expressionResultType, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI executionEnvironment) throws ParsingException {
        boolean isFound = false;
        Debug.println("INSTANCE VARIABLES:", instanceVariables_);
        // Scans from the last entry to the first and stops at the first match, so with two entries
        // both named x the later one wins.
        for (int n = (instanceVariables_.length) - 1; n >= 0; n--) {
            if (instanceVariables_[n].isMatchingName(name)) {
                resultUser.setAppSpace(instanceVariables_[n].formExpression(), instanceVariables_[n].getType(), usageError);
                isFound = true;
                break;
            }
        }
        if (!isFound) {
            // No entry matched; the error names the requested member.
            throw GlitterCompileErrors.createInstanceVariableNotFound(name);
        }
    }

    public abstract void useAsInstanceMethodAccess(
            ExpressionTargetI target, String methodName, FunctionArgumentValueAccessI argumentSet, ErrorOutput usageError,
            boolean useMacroVersionIfAvailable, GTypeI expressionResultType, GSExecutionEnvironmentI executionEnvironment) throws ParsingException;
}
