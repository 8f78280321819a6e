/*
 * Declares a list variable and decides during compilation whether it lives in macro space or app
 * space, then builds the declaration and its accesses to match. The parser fills the TypeBlock and
 * an optional initial-value node through the peer getters. resolutionPass then resolves the base
 * and array types, resolves the initial value and registers the variable by name. Before the build
 * pass, usage reports may switch the variable to app space. The first build or access call that
 * finds no choice yet fixes it as macro space, and every build and access method then delegates to
 * that SpaceTypeHandler, passing the resolved types (null when the type was not found).
 */
package org.syrabex.glitter.script.variable;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JTypePeer;
import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.ExecuteBlueprintRootEnvironmentI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.GSpriteDetailsI;
import org.syrabex.glitter.compiled.GStageDetailsI;
import org.syrabex.glitter.compiled.GeneralMacroValueAccessI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.gscript.GSExpressionNode;
import org.syrabex.glitter.gscript.GSStatementI;
import org.syrabex.glitter.script.TypeBlock;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractGeneralExpressionTarget;
import org.syrabex.glitter.script.lang.expression.AbstractMacroExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.GeneralExpressionI;
import org.syrabex.glitter.script.lang.expression.MacroExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.util.MacroOnlyExpressionTarget;
import org.syrabex.glitter.walnut.event.event.GSExSpaceKiosk;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorOutput;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * A macro-variable declaration statement.
 * Currently this corresponds to a parsing block, a variable accessor block and a compile envroinment variable index.
 * So this might need splitting further down the line.
 *
 */
@Deprecated
public abstract class ToRemoveMacroListVariableBlock implements GSStatementI, JStatementPeer.LocalDeclarationPatternPeer, GeneralVariableI {
    /**
     * Used to register the variable in resolutionPass and to create the handler's macro or file
     * variable access.
     */
    private final String  variableName_;
    /**
     * Error position for name-level problems: registration clashes, placement errors from the
     * handlers, and the initial-value node's own position.
     */
    private final ErrorOutput  variableNameError_;

    /**
     * Filled by the parser through getJTypeForType and resolved quietly in resolutionPass.
     */
    private final TypeBlock variableType_;

    /**
     * Set in resolutionPass; null when the type lookup failed, in which case foundArrayType_ also
     * stays null.
     */
    private GTypeI                foundBaseType_;
    /**
     * Array form of the base type for arrayStartIndex_. It stays null if the base type is missing
     * or getArrayVersion throws. Access expressions carry this type, and buildPass checks the
     * initial value against it.
     */
    private GTypeI                foundArrayType_;
    /**
     * Created only when the parser asks for an initial value; null selects the NoDefault build
     * paths.
     */
    private GSExpressionNode defaultValueMaybeNull_;

    /**
     * Used for type lookup, registration, the macro-scope check and creating the handlers'
     * variable accesses.
     */
    private final CompileEnvironmentI environment_;
    /**
     * Passed unchanged to getArrayVersion and to every handler call.
     */
    private final int                 arrayStartIndex_;

    /**
     * Null until an app-usage report installs AppTypeHandler or finaliseSpaceType installs
     * MacroTypeHandler. Both only assign while it is null, so the first choice is kept for the
     * rest of compilation.
     */
    private SpaceTypeHandler spaceType_;
    /**
     * Handed to users while the space is undecided, and told through fireSetToApp when the
     * variable becomes app space.
     */
    private final GSExSpaceKiosk      spaceListeners_;

    /**
     * One implementation per storage space. The block passes its resolved types and start index on
     * every call, since a handler keeps only its variable access.
     */
    private interface SpaceTypeHandler {
        RootLevelMacroStatementI buildPassRootListNoDefault(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, FileBuildEnvironmentI buildEnvironment, boolean isTopLevel, ErrorOutput variableNameError);

        RootLevelMacroStatementI buildPassRootListWithDefault(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, CompiledMacroExpressionI initialValueFinal,
                                       FileBuildEnvironmentI buildEnvironment, boolean isTopLevel, ErrorOutput variableNameError);

        GeneralExpressionI createGeneralAccessExpressionList(GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException;

        void buildPassDefaultList(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, CompiledMacroExpressionI initialValueFinal, StatementTargetI target, FileBuildEnvironmentI buildEnvironment, ErrorOutput variableNameError);

        void buildPassNoDefaultList(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, StatementTargetI target, FileBuildEnvironmentI buildEnvironment, ErrorOutput variableNameError);

        void createAccessExpressionList(GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, ExpressionTargetI target,
                                    ErrorOutput usageError, boolean useMacroVersionIfAvailable, GSExecutionEnvironmentI environment);

        void queryExSpace(GSExecutionSpaceStateUser user);
    }

    /**
     * Macro-space handler: every declaration becomes a CreateGeneralMacroVariableStatement and
     * every access a MacroVariableAccessExpression, all over one shared access object.
     */
    private static final class MacroTypeHandler implements SpaceTypeHandler {
        private final MacroVariableAccessI variableAccess_;

        /**
         * The access is created once here, so the declaration and every access built through this
         * handler refer to the same macro variable.
         */
        public MacroTypeHandler(String variableName, CompileEnvironmentI environment) {
            variableAccess_ = environment.createNewMacroVariableAccess(variableName);
        }

        @Override
        public RootLevelMacroStatementI buildPassRootListNoDefault(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, FileBuildEnvironmentI buildEnvironment, boolean isTopLevel, ErrorOutput variableNameError) {
            return new CreateGeneralMacroVariableStatement(variableName,
                    variableAccess_, foundBaseType, null);
        }

        @Override
        public GeneralExpressionI createGeneralAccessExpressionList(GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
            return new MacroVariableAccessExpression(foundArrayType, variableAccess_, null);
        }

        @Override
        public void buildPassDefaultList(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, CompiledMacroExpressionI initialValueFinal, StatementTargetI target,
                                         FileBuildEnvironmentI buildEnvironment, ErrorOutput variableNameError) {
            target.setMacroSpace(new CreateGeneralMacroVariableStatement(variableName,
                    variableAccess_, foundBaseType, initialValueFinal));
        }

        @Override
        public void buildPassNoDefaultList(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, StatementTargetI target, FileBuildEnvironmentI buildEnvironment,
                                           ErrorOutput variableNameError) {
            target.setMacroSpace(new CreateGeneralMacroVariableStatement(variableName,
                    variableAccess_, foundBaseType, null));
        }

        @Override
        public RootLevelMacroStatementI buildPassRootListWithDefault(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, CompiledMacroExpressionI initialValueFinal,
                                                                     FileBuildEnvironmentI buildEnvironment, boolean isTopLevel, ErrorOutput variableNameError) {
            return new CreateGeneralMacroVariableStatement(
                    variableName,
                    variableAccess_, foundBaseType, initialValueFinal);
        }

        @Override
        public void createAccessExpressionList(GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable,
                                               GSExecutionEnvironmentI environment) {
            target.setMacroSpace(new MacroVariableAccessExpression(foundArrayType, variableAccess_, null), foundArrayType, usageError);
        }

        @Override
        public void queryExSpace(GSExecutionSpaceStateUser user) {
            user.setIsGeneral();
        }
    }

    /**
     * App-space handler: the list is created as a root element of the build through a file
     * variable, so only root-level declarations produce anything.
     */
    private static final class AppTypeHandler implements SpaceTypeHandler {
        private final FileVariableAccessI variableAccess_;

        public AppTypeHandler(String variableName, CompileEnvironmentI environment) {
            variableAccess_ = environment.createNewFileVariableAccess(variableName);
        }

        /**
         * Adds one AppListVariableCreator root element under the file variable's index. It returns
         * that index so the caller's macro statement refers to the same slot.
         */
        private final VariableIndex buildListCreator(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, FileBuildEnvironmentI buildEnvironment) {
            boolean isPersistent = false; // TODO!
            boolean isVisible = false; // TODO!
            // TODO: x-coord, y-coord (details under below, or not?)
            double scratchX = 300.0; // TODO
            double scratchY = 100.0; // TODO
            // TODO: width, height (details under below, or not?)
            double width = 100.0; // TODO
            double height = 100.0; // TODO

            VariableIndex variableIndex = variableAccess_.getFileVariableIndex();
            buildEnvironment.addRootElement(new AppListVariableCreator(variableName, foundArrayType, isPersistent, isVisible, scratchX, scratchY, width, height, variableIndex, false));
            return variableIndex;
        }

        @Override
        public RootLevelMacroStatementI buildPassRootListNoDefault(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, FileBuildEnvironmentI buildEnvironment, boolean isTopLevel, ErrorOutput variableNameError) {
            // A nested root declaration is reported as an error but still builds the creator, so
            // the index exists and compilation can go on.
            if(isTopLevel == false) {
                GlitterCompileErrors.setRequiresMarcoSpaceTopLevel(variableNameError);
            }
            VariableIndex variableIndex = buildListCreator(variableName, foundBaseType, foundArrayType, buildEnvironment);
            return new AppListVariableCreatorMacro(variableIndex, null);
        }

        @Override
        public RootLevelMacroStatementI buildPassRootListWithDefault(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, CompiledMacroExpressionI initialValueFinal,
                                                                     FileBuildEnvironmentI buildEnvironment, boolean isTopLevel, ErrorOutput variableNameError)
        {
            if(isTopLevel == false) {
                GlitterCompileErrors.setRequiresMarcoSpaceTopLevel(variableNameError);
            }
            VariableIndex variableIndex = buildListCreator(variableName, foundBaseType, foundArrayType, buildEnvironment);
            // Same as the no-default form, except the macro carries the compiled initial value.
            return new AppListVariableCreatorMacro(variableIndex, initialValueFinal);
        }

        @Override
        public GeneralExpressionI createGeneralAccessExpressionList(GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
            // The execution object index is read from the using environment at each call, so each
            // access is tied to where it is used.
            return new AppListVariableAccessExpression(environment.getExecutionObjectIndex(), variableAccess_, foundBaseType, foundArrayType, arrayStartIndex, null);
        }

        @Override
        public void buildPassDefaultList(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, CompiledMacroExpressionI initialValueFinal, StatementTargetI target,
                                         FileBuildEnvironmentI buildEnvironment, ErrorOutput variableNameError)
        {
            // App lists cannot be declared below root level. The error is recorded and the target
            // still receives a statement, an empty one, so it is not left unset.
            GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(variableNameError);
            target.setMacroSpace(CompiledMacroStatementI.EMPTY_STATEMENT);
        }

        @Override
        public void buildPassNoDefaultList(String variableName, GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, StatementTargetI target, FileBuildEnvironmentI buildEnvironment,
                                           ErrorOutput variableNameError)
        {
            GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(variableNameError);
            target.setMacroSpace(CompiledMacroStatementI.EMPTY_STATEMENT);
        }

        @Override
        public void createAccessExpressionList(GTypeI foundBaseType, GTypeI foundArrayType, int arrayStartIndex, ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable,
                                               GSExecutionEnvironmentI environment)
        {
            // One expression is built, and its space follows the using code. In root-level code,
            // where only macro code runs, it goes to macro space; anywhere else it goes to app
            // space.
            AppListVariableAccessExpression result = new AppListVariableAccessExpression(environment.getExecutionObjectIndex(), variableAccess_, foundBaseType, foundArrayType, arrayStartIndex, null);

            if(environment.isRootLevel()) {
                target.setMacroSpace(result, foundArrayType, usageError);
            } else {
                target.setAppSpace(result, foundArrayType, usageError);
            }
        }

        @Override
        public void queryExSpace(GSExecutionSpaceStateUser user) {
            // Reported from the moment the handler is installed, which also ends the weak-macro
            // state.
            user.setIsApp();
        }
    }

    @Override
    public void informBeingUsedAsAppVariableBeforeBuildPass() {
        if(spaceType_ == null) {
            spaceType_ = new AppTypeHandler(variableName_, environment_);
            spaceListeners_.fireSetToApp(null);
        }
    }

    @Override
    public void informBeingAssignedBeforeBuildPass(MacroExScopeMark scope) {
        // An assignment made from a macro execution scope that does not match the declaring
        // environment's current scope turns the variable into an app variable. An assignment from
        // the matching scope leaves the choice open.
        if(environment_.getMacroExecutionScope().isMatches(scope) == false) {
            informBeingUsedAsAppVariableBeforeBuildPass();
        }
    }

    @Override
    public void informMethodCalledOn(String methodName, MacroExScopeMark myScope) {
        throw Debug.finishMeMarker();
    }

    /**
     * Only name, position, start index and environment are fixed here. Types, the initial value
     * and the space are filled later by the parser, resolutionPass and the usage reports.
     */
    private ToRemoveMacroListVariableBlock(String variableName, int arrayStartIndex, ErrorOutput variableNameError, CompileEnvironmentI environment) {
        variableName_ = variableName;
        arrayStartIndex_ = arrayStartIndex;

        variableNameError_ = variableNameError;
        environment_       = environment;

        variableType_ = new TypeBlock(variableNameError);

        spaceListeners_ = new GSExSpaceKiosk();
    }

    /**
     * Anything not switched to app space by build time becomes macro space. Every build and access
     * method calls this first, so inform calls after it no longer change the space.
     */
    private SpaceTypeHandler finaliseSpaceType() {
        if(spaceType_ == null) {
            spaceType_ = new MacroTypeHandler(variableName_, environment_);
        }

        return spaceType_;
    }

    @Override
    public final void queryExSpace(GSExecutionSpaceStateUser user) {
        if(spaceType_ != null) {
            spaceType_.queryExSpace(user);
        } else {
            user.setIsWeakMacro(spaceListeners_);
        }
    }

    @Override
    public void resolutionPass() {
        // A null result skips the array lookup below and leaves both types null for the handlers.
        foundBaseType_ = variableType_.findTypeQuiet(environment_);

        if(foundBaseType_ != null) {
            try {
                foundArrayType_ = foundBaseType_.getArrayVersion(arrayStartIndex_);
            } catch (ParsingException e) {
                // On failure the error is moved to the type's best position and foundArrayType_
                // stays null.
                e.updateError(variableType_.getBestError());
            }
        }

        if(defaultValueMaybeNull_ != null) {
            defaultValueMaybeNull_.resolutionPass(environment_);
        }

        try {
            // Registration happens even when the type failed to resolve, so uses of the name still
            // reach this block; a duplicate name is reported at the variable name.
            environment_.registerVariable(variableName_, this);
        } catch (ParsingException e) {
            e.updateError(variableNameError_);
        }
    }

    @Override
    public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
        SpaceTypeHandler typeHandler = finaliseSpaceType();

        if(defaultValueMaybeNull_ == null) {
            return typeHandler.buildPassRootListNoDefault(variableName_, foundBaseType_, foundArrayType_, arrayStartIndex_, buildEnvironment, isTopLevel, variableNameError_);
        } else {
            // A macro-only, root-level target accepts only macro results, so an initial value that
            // needs app space is not found and valid.
            MacroOnlyExpressionTarget expressionHolder = MacroOnlyExpressionTarget.createAsRootLevel();
            defaultValueMaybeNull_.buildPass(expressionHolder, true, buildEnvironment);
            if(expressionHolder.isFoundAndValid()) {
                try {
                    // If finalising throws, the error goes to the expression's position and the
                    // declaration builds an empty statement.
                    CompiledMacroExpressionI initialExpression = expressionHolder.getExpression().createMacroExpressionFinal();
                    return typeHandler.buildPassRootListWithDefault(variableName_, foundBaseType_, foundArrayType_, arrayStartIndex_, initialExpression, buildEnvironment, isTopLevel, variableNameError_);
                } catch (ParsingException e) {
                    e.updateError(expressionHolder.getError());
                    return RootLevelMacroStatementI.EMPTY_STATEMENT;
                }
            } else {
                // TODO: urgent error state
                Debug.println("DEFAULT VALUE NOT VALID:", defaultValueMaybeNull_);
                // An unusable initial value is printed and the whole declaration builds nothing,
                // not even the variable without its value.
                return RootLevelMacroStatementI.EMPTY_STATEMENT;
            }
        }
    }

    @Override
    public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment) {
        // TODO: Validity of initialisation to value on each type handler...
        SpaceTypeHandler typeHandler = finaliseSpaceType();

        if(defaultValueMaybeNull_ == null) {
            typeHandler.buildPassNoDefaultList(variableName_, foundBaseType_, foundArrayType_, arrayStartIndex_, target, buildEnvironment, variableNameError_);
        } else {
            defaultValueMaybeNull_.buildPass(new AbstractGeneralExpressionTarget() {
                @Override
                public void setMacroSpace(MacroExpressionI result, GTypeI type, ErrorTarget expressionError) {
                    // The value's type is checked against the array type, not the base type. The
                    // handler is still called afterwards, whatever the check reports.
                    GlitterCompileErrors.checkInvalidTypes(foundArrayType_, type, expressionError, buildEnvironment);

                    try {
                        CompiledMacroExpressionI initialExpression = result.createMacroExpressionFinal();
                        typeHandler.buildPassDefaultList(variableName_, foundBaseType_, foundArrayType_, arrayStartIndex_, initialExpression, target, buildEnvironment, variableNameError_);
                    } catch(ParsingException e) {
                        e.updateError(expressionError);
                    }
                }

                @Override
                public void setAppSpace(AppExpressionI result, GTypeI type, ErrorTarget expressionError) {
                    // App-space initial values are rejected. The declaration's own target receives
                    // no statement from this path.
                    defaultValueMaybeNull_.doRequiresMacroSpaceError();
                }
            }, true, buildEnvironment);
        }
    }

    /**
     * An assignment that evaluates the value straight into the variable's runtime storage. Because
     * it is also a statement, each execute method just evaluates it and drops the result.
     */
    static final class AssignVariableExpression extends AbstractMacroExpression implements MacroExpressionI, CompiledMacroStatementI, CompiledMacroExpressionI {
        private final CompiledMacroExpressionI valueExpression_;
        private final GeneralMacroValueAccessI variableAccess_;

        public AssignVariableExpression(CompiledMacroExpressionI valueExpression, GeneralMacroValueAccessI variableAccess) {
            valueExpression_ = valueExpression;
            variableAccess_  = variableAccess;
        }

        @Override
        public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            // Runs against the blueprint's runtime environment; the callback is not used.
            executeGeneral(data.getRuntimeEnvironment());
        }

        @Override
        public CompiledMacroStatementI convertToMacroStatement() throws ParsingException {
            return this;
        }

        @Override
        public GRuntimeValue calculateMacroValue(GRuntimeEnvironmentI environment) {
            // Evaluates straight into the variable's own value
            GRuntimeValue localVariableRef = variableAccess_.getMacroValue(environment);
            // The value is written into the reference fetched from the access, and that same
            // reference is returned, so the result is the variable's own value object.
            valueExpression_.calculateMacroValueInto(environment, localVariableRef);
            return localVariableRef;
        }

        public void executeGeneral(GRuntimeEnvironmentI environment) {
            calculateMacroValue(environment);
        }

        @Override
        public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) {
            executeGeneral(environment);
        }

        @Override
        public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            executeGeneral(environment);
        }

        @Override
        public void executeGeneralSprite(GSpriteDetailsI details, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) {
            executeGeneral(environment);
        }

        @Override
        public void calculateMacroValueInto(GRuntimeEnvironmentI environment, GRuntimeValue target) {
            GRuntimeValue localVariableRef = variableAccess_.getMacroValue(environment);
            valueExpression_.calculateMacroValueInto(environment, localVariableRef);
            // After the write the value is copied into the caller's target, so the caller gets the
            // result through target instead of the variable's reference.
            localVariableRef.copyTo(target, null);
        }

        @Override
        public CompiledMacroExpressionI createMacroExpressionFinal() {
            return this;
        }
    }

    @Override
    public JTypePeer.Indirect getJTypeForType() {
        // The parser fills this TypeBlock directly; resolutionPass later resolves it.
        return variableType_;
    }

    @Override
    public JExpressionPeer.Indirect getJExpressionForInitialValue() {
        Thread.dumpStack();
        // Each call stores a fresh node positioned at the variable name, so only the last node
        // handed out is resolved and compiled. Any call at all marks the declaration as having an
        // initial value.
        return defaultValueMaybeNull_ = new GSExpressionNode(variableNameError_, null);
    }


    @Override
    public void end() {
        // no-op
    }


    @Override
    public void createAccessExpression(ExpressionTargetI target, ErrorOutput usageError, boolean useMacroVersionIfAvailable,
                                       MacroExScopeMark variableUserMacroScope, GSExecutionEnvironmentI environment)
    {
        // The first access can fix the space as macro. Any app-usage report has to arrive before
        // this call to take effect.
        SpaceTypeHandler typeHandler = finaliseSpaceType();
        typeHandler.createAccessExpressionList(foundBaseType_, foundArrayType_, arrayStartIndex_, target, usageError, useMacroVersionIfAvailable, environment);
    }

    @Override
    public GeneralExpressionI createGeneralAccessExpression(MacroExScopeMark variableUserMacroScope, ErrorOutput usageError, GSExecutionEnvironmentI environment) throws ParsingException {
        SpaceTypeHandler typeHandler = finaliseSpaceType();
        // Same space choice as createAccessExpression, but the handler returns a general
        // expression, and its ParsingException reaches the caller.
        return typeHandler.createGeneralAccessExpressionList(foundBaseType_, foundArrayType_, arrayStartIndex_, usageError, environment);
    }
}
