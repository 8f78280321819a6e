/*
 * Builds the compile-time scope for one script file that belongs to a stage, sprite, scene sprite
 * or scene stage. Each factory method pairs the file with an EnvironmentType strategy, which
 * decides whether a constructor is accepted, where a variable name not found in the file falls
 * back to, and whether file variables get globally accessible indexes. Custom blocks registered
 * through registerBlockDef are numbered in registration order. getGeneralFunction finds them by
 * name and wraps them as a GSFunctionI, whose buildUsage emits a BlockFunctionCall that adds a
 * local block call to the blueprint. Global indexes and sprite lookups are delegated to the shared
 * project environment, while event-block and file-variable counters advance with each allocation.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalSceneSpriteIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.BlockAccessI;
import org.syrabex.glitter.script.access.BlockDefinitionI;
import org.syrabex.glitter.script.access.ConstructorDefinitionI;
import org.syrabex.glitter.script.access.FunctionArgumentValueAccessI;
import org.syrabex.glitter.script.access.GSExecutionSpaceStateUser;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.expression.AbstractAppExpression;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.expression.ExpressionTargetI;
import org.syrabex.glitter.script.lang.expression.PotentiallyEmptyScratchExpression;
import org.syrabex.glitter.script.library.StandardGSFunctions;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ItemAlreadyExistsException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.AccessStoreX;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

/**
 * Holds this file's mutable compile state: the ordered custom block list, at most one constructor,
 * the per-file variable store and the event-block and file-variable counters.
 */
public final class GeneralFileEnvironment implements FileEnvironmentI {

    /**
     * Callback through which SpriteEnvironment hands over a constructor definition. Among the
     * shown environment kinds, a sprite file is the only one that accepts a constructor.
     */
    public static interface SpriteConnectionI {

        public void setConstructor(ConstructorDefinitionI cdef);

    }

    /**
     * Per-file variable store created by the solar environment under the name "variable". The
     * quiet lookups return null for a missing name, while the non-quiet get is used only in
     * methods that may throw ParsingException.
     */
    private final AccessStoreX<GeneralVariableI> variables_;
    private final GeneralProjectEnvironment baseEnvironment_;
    /**
     * Next file-variable slot number, post-incremented by createNewFileVariableAccess, so the
     * first variable gets slot 0 and the second slot 1. getFileVariableCount reports how many
     * slots have been handed out.
     */
    private int fileVariableCount_ = 0;
    /**
     * A block's position in this list equals the number in the LocalFunctionIndex returned at
     * registration, so entries must never be removed or reordered.
     */
    private final SimpleVector<BlockDef> blockDefList_ = new SimpleVector<>();

    @Override
    public GSCompilingSpriteInfoI getSprite(final String spriteName, final CompileObjectMark opParseMark) throws ParsingException {
        return baseEnvironment_.getSprite(spriteName, opParseMark);
    }

    /**
     * Strategy for each kind of file. Of the four shown implementations, only SpriteEnvironment
     * accepts a constructor. Only STAGE_ENVIRONMENT falls back to getProjectVariable rather than
     * getProjectVariableIncludingGlobals. Stage and scene stage mark their file variables as
     * globally accessible.
     */
    private static interface EnvironmentType {

        public GeneralVariableI getGlobalVariable(final GeneralProjectEnvironment baseEnvironment, final String name) throws ParsingException;

        public void registerConstructor(VariableSetIndex vsIndex, ConstructorDefinitionI cdef) throws ParsingException;

        public boolean isVariablesGloballyAccessible();

    }

    /**
     * Record of the single registered constructor. Its presence in constructorDefOrNull_ is what
     * makes a second registration fail.
     */
    private static final class ConstructorDef {

        private final ConstructorDefinitionI block_;
        private final VariableSetIndex variableSetIndex_;

        public ConstructorDef(final ObjectIndex containerIndex, final VariableSetIndex variableSetIndex,
                final ConstructorDefinitionI block) {
            this.variableSetIndex_ = variableSetIndex;
            this.block_ = block;
        }

    }

    /**
     * One named custom block. BlockFunctionCall and BlockFunctionAccess read its fields directly,
     * so the index, turbo flag and variable set index stay fixed once registration is done.
     */
    private static final class BlockDef implements BlockAccessI {

        private final String name_;
        private final BlockDefinitionI block_;
        private final LocalFunctionIndex index_;
        private final boolean isTurbo_;
        private final VariableSetIndex variableSetIndex_;

        public BlockDef(final ObjectIndex containerIndex, final LocalFunctionIndex index,
                final String name, final boolean isTurbo, final VariableSetIndex variableSetIndex,
                final BlockDefinitionI block) {
            this.name_ = name;
            this.isTurbo_ = isTurbo;
            this.variableSetIndex_ = variableSetIndex;
            this.block_ = block;
            this.index_ = index;
        }

        /**
         * Exact, case-sensitive comparison through String.equals, so "Jump" does not match "jump".
         */
        public boolean isMatchingName(String query) {
            return this.name_.equals(query);
        }

        public LocalFunctionIndex getIndex() {
            return this.index_;
        }

    }

    /**
     * Sprite file kind. It forwards a constructor to the sprite connection, and its file variables
     * are not globally accessible.
     */
    public static final class SpriteEnvironment implements EnvironmentType {

        private final BaseSpriteIndexType spriteIndex_;
        private final SpriteConnectionI connection_;

        public SpriteEnvironment(final BaseSpriteIndexType spriteIndex, SpriteConnectionI connection) {
            spriteIndex_ = spriteIndex;
            this.connection_ = connection;
        }

        /**
         * registerConstructorDef calls this before recording the ConstructorDef, so the connection
         * receives the definition first.
         */
        @Override
        public void registerConstructor(VariableSetIndex variableSetIndex, ConstructorDefinitionI cdef) throws ParsingException {
            connection_.setConstructor(cdef);
        }

        @Override
        public GeneralVariableI getGlobalVariable(final GeneralProjectEnvironment baseEnvironment, final String name) throws ParsingException {
            return baseEnvironment.getProjectVariableIncludingGlobals(name);
        }

        @Override
        public boolean isVariablesGloballyAccessible() {
            return false;
        }

    }

    /**
     * Scene sprite file kind. It resolves outside variables the same way as a sprite, but it
     * rejects any constructor.
     */
    public static final class SceneSpriteEnvironment implements EnvironmentType {

        private final GlobalSceneSpriteIndex spriteIndex_;

        public SceneSpriteEnvironment(final GlobalSceneSpriteIndex spriteIndex) {
            spriteIndex_ = spriteIndex;
        }

        @Override
        public void registerConstructor(VariableSetIndex vsIndex, ConstructorDefinitionI cdef) throws ParsingException {
            throw GlitterCompileErrors.createConstructorNotAllowed();
        }

        @Override
        public GeneralVariableI getGlobalVariable(final GeneralProjectEnvironment baseEnvironment, final String name) throws ParsingException {
            return baseEnvironment.getProjectVariableIncludingGlobals(name);
        }

        @Override
        public boolean isVariablesGloballyAccessible() {
            return false;
        }

    }

    /**
     * Scene stage file kind. It rejects constructors and, like the stage, makes its file variables
     * globally accessible.
     */
    public static final class SceneStageEnvironment implements EnvironmentType {

        private final SceneIndex sceneIndex_;

        public SceneStageEnvironment(final SceneIndex sceneIndex) {
            sceneIndex_ = sceneIndex;
        }

        @Override
        public void registerConstructor(VariableSetIndex vsIndex, ConstructorDefinitionI cdef) throws ParsingException {
            throw GlitterCompileErrors.createConstructorNotAllowed();
        }

        @Override
        public GeneralVariableI getGlobalVariable(final GeneralProjectEnvironment baseEnvironment, final String name) throws ParsingException {
            return baseEnvironment.getProjectVariableIncludingGlobals(name);
        }

        @Override
        public boolean isVariablesGloballyAccessible() {
            return true;
        }

    }

    /**
     * Each file gets its own execution space, created in the constructor.
     */
    @Override
    public GExecutionSpaceType getRootExecutionSpace() {
        return this.rootExecutionSpace_;
    }

    /**
     * Statement form of a call to a custom block. convertToCompiledScratchStatement returns the
     * call itself, and createAppExpressionFinal throws an error naming the block, so the call can
     * never appear where a value is expected.
     */
    private static final class BlockFunctionCall extends AbstractAppExpression implements AppExpressionI,
            CompiledAppStatementI {

        private final String blockName_;
        private final BlockDef blockAccess_;
        private final CompiledAppExpressionI[] argumentValues_;
        private final VariableSetIndex variableSetIndex_;
        private final CompileObjectMark opParseMark_;

        public BlockFunctionCall(final String blockName, final BlockDef blockAccess,
                final CompiledAppExpressionI[] argumentValues, final VariableSetIndex variableSetIndex,
                final CompileObjectMark opParseMark) {
            this.blockName_ = blockName;
            this.blockAccess_ = blockAccess;
            this.variableSetIndex_ = variableSetIndex;
            this.argumentValues_ = argumentValues;
            this.opParseMark_ = opParseMark;
        }

        @Override
        public CompiledAppStatementI convertToCompiledScratchStatement() throws ParsingException {
            return this;
        }

        @Override
        public CompiledAppExpressionI createAppExpressionFinal() throws ParsingException {
            throw GlitterCompileErrors.createFunctionCannotBeAnExpression(this.blockName_);
        }

        /**
         * Evaluates the arguments in order, storing argument i in slot i. Three arguments give an
         * array of length 3, and none gives an empty array. If evaluation halts partway, the
         * exception propagates and the partly filled array is dropped.
         */
        private BPItemI[] createBPRunnerArgs(final ExecuteBlueprintGeneralData data, final AlgorithmCallback callback) throws AlgorithmHaltedException {
            final BPItemI[] runnerArgs = new BPItemI[this.argumentValues_.length];
            for (int loop = 0; loop < runnerArgs.length; loop++) {
                runnerArgs[loop] = this.argumentValues_[loop].calculateBlueprintValue(data, callback);
            }
            return runnerArgs;
        }

        /**
         * All arguments are evaluated before the call is added, so any blueprint output from the
         * argument expressions comes before the block call. The call records the block's local
         * index, its turbo flag and this call's variable set index.
         */
        @Override
        public void executeToBlueprint(final ExecuteBlueprintGeneralData data, final AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
            final BPItemI[] runnerArgs = this.createBPRunnerArgs(data, algorithmCallback);
            data.addCallLocalBlock(this.blockAccess_.index_, this.blockAccess_.isTurbo_, runnerArgs, 
                    this.variableSetIndex_, this.opParseMark_);
        }

    }

    /**
     * The GSFunctionI that getGeneralFunction returns when a name matches a custom block. It
     * reports an app execution space through queryExecutionSpace.
     */
    private static final class BlockFunctionAccess implements GSFunctionI {

        private final BlockDef blockAccess_;
        private final String blockName_;
        private final CompileObjectMark opParseMark_;

        public BlockFunctionAccess(final String blockName, final BlockDef blockAccess,
                final CompileObjectMark opParseMark) {
            this.blockName_ = blockName;
            this.blockAccess_ = blockAccess;
            this.opParseMark_ = opParseMark;
        }

        @Override
        public void queryExecutionSpace(GSExecutionSpaceStateUser spaceUser) {
            spaceUser.setIsApp();
        }

        @Override
        public String getFunctionName() {
            return this.blockName_;
        }

        /**
         * Records a usage under the block definition's global function index, with a parse mark
         * taken from functionError. It then has the block definition compile the arguments and
         * sets the target's app space to a BlockFunctionCall, typed as SPRITE_TYPE. The call is
         * wrapped in PotentiallyEmptyScratchExpression together with the block's non-functional
         * flag.
         */
        @Override
        public void buildUsage(final ExpressionTargetI target, 
        		final FunctionArgumentValueAccessI arguments,
                final ErrorOutput functionError, 
                boolean useMacroVersionIfAvailable,
                GSExecutionEnvironmentI environment) {
            final BlockDefinitionI block = this.blockAccess_.block_;
            environment.registerFunctionUsage(this.blockName_, block.getGlobalFunctionIndex(), functionError.createParseMark());
            final CompiledAppExpressionI[] argumentValues = block.createArguments(arguments, functionError, environment);
            target.setAppSpace(new PotentiallyEmptyScratchExpression(
                    new BlockFunctionCall(this.blockName_, this.blockAccess_, argumentValues,
                    		this.blockAccess_.variableSetIndex_,
                            this.opParseMark_),
                    block.getIsNonFunctional()), StandardGTypes.SPRITE_TYPE, functionError);
        }

    }

    private final EnvironmentType type_;

    private final GExecutionSpaceType rootExecutionSpace_;

    /**
     * Every index created in this class (block, event, variable, error index) is stamped with this
     * object index.
     */
    private final ObjectIndex objectIndex_;
    /**
     * Holds the next event-block index to hand out. It starts at 0 for this object, and
     * allocateEventBlock replaces it with its successor.
     */
    private RootBlockIndex eventCount_;

    private final ContainerType containerType_;

    /**
     * Block-level locals held here shadow file variables in getLocalVariable, getObjectVariable
     * and their null-returning forms. getVariable does not consult it.
     */
    private final BlockEnvironment rootCompileEnvironment_;

    private final int localFunctionCount_ = 0;

    /**
     * Stays null until registerConstructorDef succeeds.
     */
    private ConstructorDef constructorDefOrNull_;

    /**
     * Private, so files are built only through the four factory methods. createRootEnvironment
     * receives this only after every other final field has been assigned, so any field it reads is
     * already set.
     */
    private GeneralFileEnvironment(
            final ObjectIndex objectIndex,
            final GeneralProjectEnvironment baseEnvironment,
            final EnvironmentType type,
            final ContainerType containerType) {
    	this.rootExecutionSpace_ = new GExecutionSpaceType();
        this.objectIndex_ = objectIndex;
        this.type_ = type;
        this.containerType_ = containerType;
        this.eventCount_ = new RootBlockIndex(0, objectIndex);
        this.baseEnvironment_ = baseEnvironment;
        this.variables_ = baseEnvironment.getSolarEnvironment().createEntityStore("variable");
        this.rootCompileEnvironment_ = BlockEnvironment.createRootEnvironment(this);
    }

    @Override
    public GlobalVariableIndex allocateGlobalVariableIndex() {
        return this.baseEnvironment_.allocateGlobalVariableIndex();
    }

    @Override
    public GlobalFunctionIndex allocateGlobalFunctionIndex() {
        return this.baseEnvironment_.allocateGlobalFunctionIndex();
    }

    /**
     * Returns the next index to be allocated, not the last one handed out.
     */
    public RootBlockIndex getNumberOfAllocatedEventBlocks() {
        return this.eventCount_;
    }

    /**
     * Returns the current index and then advances it. The first call yields the index built from
     * 0, and each later call yields the successor of the one before.
     */
    @Override
    public RootBlockIndex allocateEventBlock() {
        final RootBlockIndex result = this.eventCount_;
        this.eventCount_ = this.eventCount_.createNext();
        return result;
    }

    /**
     * Stage files share the single STAGE_ENVIRONMENT instance, because it holds no per-file state.
     * The other kinds get a fresh strategy object.
     */
    public static final GeneralFileEnvironment createStage(
            final ObjectIndex objectIndex,
            final GeneralProjectEnvironment projectEnvironment) {
        return new GeneralFileEnvironment(objectIndex, projectEnvironment, STAGE_ENVIRONMENT, ContainerType.createStage(objectIndex));
    }

    /**
     * The object index comes from the sprite index, and the connection is kept for constructor
     * registration.
     */
    public static final GeneralFileEnvironment createSprite(
            final BaseSpriteIndexType spriteIndex,
            final GeneralProjectEnvironment projectEnvironment,
            final SpriteConnectionI connection) {
        return new GeneralFileEnvironment(spriteIndex.getRelatedObjectIndex(), projectEnvironment, new SpriteEnvironment(spriteIndex, connection), ContainerType.createSprite(spriteIndex));
    }

    public static final GeneralFileEnvironment createSceneSprite(
            final GlobalSceneSpriteIndex spriteIndex,
            final GeneralProjectEnvironment projectEnvironment) {
        return new GeneralFileEnvironment(spriteIndex.getRelatedObjectIndex(), projectEnvironment, new SceneSpriteEnvironment(spriteIndex), ContainerType.createSceneSprite(spriteIndex));
    }

    /**
     * Unlike the sprite factories, the object index comes from the scene index's getObjectIndex.
     */
    public static final GeneralFileEnvironment createSceneStage(
            final SceneIndex sceneIndex,
            final GeneralProjectEnvironment projectEnvironment) {
        return new GeneralFileEnvironment(sceneIndex.getObjectIndex(), projectEnvironment, new SceneStageEnvironment(sceneIndex), ContainerType.createSceneStage(sceneIndex));
    }

    @Override
    public boolean isInContainer(final ObjectIndex queryIndex) {
        return this.containerType_.isContainer(queryIndex);
    }

    /**
     * Linear scan over the block list, which is used both for duplicate checks and for lookups.
     */
    public boolean isContainsBlock(String queryName) {
        for (BlockDef block: this.blockDefList_) {
            if (block.isMatchingName(queryName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A duplicate name throws before anything changes. The new index number equals the list size
     * before the append. After registering "a" and "b", registering "c" gets number 2.
     */
    @Override
    public LocalFunctionIndex registerBlockDef(
        final String name,
        final boolean isTurbo,
        final VariableSetIndex setIndex,
        final BlockDefinitionI block)
            throws ParsingException {
        if (this.isContainsBlock(name)) {
            throw ParsingException.createRepeatedObject("block def", name);
        }
        final LocalFunctionIndex index = new LocalFunctionIndex(this.blockDefList_.size(), this.objectIndex_);
        final BlockDef blockDef = new BlockDef(this.objectIndex_, index, name, isTurbo, setIndex, block);
        this.blockDefList_.addElement(blockDef);
        return index;
    }

    /**
     * The duplicate check runs before the type check, and the record is set only after the type
     * accepts the constructor. For stage, scene sprite and scene stage files the record therefore
     * stays null, and every attempt raises the not-allowed error rather than already-defined.
     */
    @Override
    public void registerConstructorDef(
        final VariableSetIndex setIndex, 
        final ConstructorDefinitionI cdef) throws ParsingException {
    	if (this.constructorDefOrNull_ != null) {
    		throw GlitterCompileErrors.createConstructorAlreadyDefined();
    	}
        this.type_.registerConstructor(setIndex, cdef);
        this.constructorDefOrNull_ = new ConstructorDef(this.objectIndex_, setIndex, cdef);
    }

    /**
     * Uses -1, which lies outside the 0-based numbering of registerBlockDef. A new instance is
     * built on each call.
     */
    @Override
    public LocalFunctionIndex getErrorLocalFunctionIndex() {
        return new LocalFunctionIndex(-1, this.objectIndex_);
    }

    /**
     * Same lookup as getBlockDefAccessOrNull, but a missing name throws an object-not-found error
     * for "block".
     */
    @Override
    public BlockAccessI getBlockDefAccess(final String name) throws ParsingException {
        final BlockAccessI access = this.getBlockDefAccessOrNull(name);
        if (access == null) {
            throw ParsingException.createObjectNotFound("block", name);
        }
        return access;
    }

    private BlockDef getBlockDefAccessOrNull(final String name) {
        for (BlockDef blockDef: this.blockDefList_) {
            if (blockDef.isMatchingName(name)) {
                return blockDef;
            }
        }
        return null;
    }

    public int getFileVariableCount() {
        return this.fileVariableCount_;
    }

    /**
     * Equals the number of registered custom blocks, which is also one more than the highest
     * LocalFunctionIndex number handed out.
     */
    public int getScratchBlockCount() {
        return this.blockDefList_.size();
    }

    @Override
    public GeneralProjectEnvironment getProjectEnvironment() {
        return this.baseEnvironment_;
    }

    @Override
    public GlobalEnvironment getSolarEnvironment() {
        return this.baseEnvironment_.getSolarEnvironment();
    }

    /**
     * Checks the file store first and then the type's fallback, so a file variable hides a project
     * variable of the same name. The root compile environment's locals are not consulted here.
     */
    @Override
    public GeneralVariableI getVariable(final String name) throws ParsingException {
        final GeneralVariableI local = this.variables_.getQuiet(name);
        if (local != null) {
            return local;
        }
        return this.type_.getGlobalVariable(this.baseEnvironment_, name);
    }

    /**
     * Block-level locals win over file variables. The method returns null only when both lookups
     * miss.
     */
    public GeneralVariableI getLocalVariableQuiet(final String name) {
        final GeneralVariableI compileVariable = this.rootCompileEnvironment_.getLocalVariableQuiet(name);
        if (compileVariable != null) {
            return compileVariable;
        }
        return this.variables_.getQuiet(name);
    }

    /**
     * Same order as getLocalVariableQuiet, but the final lookup uses the store's non-quiet get.
     */
    public GeneralVariableI getLocalVariable(final String name) throws ParsingException {
        final GeneralVariableI compileVariable = this.rootCompileEnvironment_.getLocalVariableQuiet(name);
        if (compileVariable != null) {
            return compileVariable;
        }
        return this.variables_.get(name);
    }

    /**
     * Uses force instead of put, so it is not subject to the ItemAlreadyExistsException that
     * registerVariable declares.
     */
    public void forceSystemVariable(final String name, final GeneralVariableI variable) {
        this.variables_.force(name, variable);
    }

    /**
     * Only standard types resolve. Any other name throws an object-not-found error for "type".
     */
    @Override
    public GTypeI getType(final String typeName) throws ParsingException {
        final GTypeI standard = StandardGTypes.getStandardTypeQuiet(typeName);
        if (standard != null) {
            return standard;
        }
        throw ParsingException.createObjectNotFound("type", typeName);
    }

    public CompileEnvironmentI getRootCompileEnvironment() {
        return this.rootCompileEnvironment_;
    }

    @Override
    public ContainerType getContainerType() {
        return this.containerType_;
    }

    /**
     * Custom blocks are checked before the standard functions, so a block named like a standard
     * function hides it. A new wrapper is built on each call, and an unknown name throws an
     * object-not-found error for "function".
     */
    @Override
    public GSFunctionI getGeneralFunction(final String functionName, final CompileObjectMark opParseMark) throws ParsingException {
        final BlockDef blockAccess = this.getBlockDefAccessOrNull(functionName);
        if (blockAccess != null) {
            return new BlockFunctionAccess(functionName, blockAccess, opParseMark);
        }
        final GSFunctionI result = StandardGSFunctions.getNormalFunctionQuiet(functionName);
        if (result != null) {
            return result;
        }
        throw ParsingException.createObjectNotFound("function", functionName);
    }

    @Override
    public void registerVariable(final String variableName, final GeneralVariableI variable) throws ItemAlreadyExistsException {
        this.variables_.put(variableName, variable);
    }

    /**
     * Allocates the next slot; the first call gives slot 0 and the second slot 1. The
     * globally-accessible flag comes from the file type, and it is true for stage and scene stage.
     * The name is not added to variables_; registerVariable does that separately.
     */
    @Override
    public FileVariableAccessI createNewFileVariableAccess(final String variableName) {
        final VariableIndex myVariableIndex = new VariableIndex(this.fileVariableCount_++, this.objectIndex_, this.type_.isVariablesGloballyAccessible());
        return new EnvironmentFileVariable(this.objectIndex_, variableName, myVariableIndex, this.containerType_);
    }

    /**
     * Same resolution as getLocalVariable: block-level locals first, then the file store through
     * non-quiet get.
     */
    @Override
    public GeneralVariableI getObjectVariable(final String name) throws ParsingException {
        final GeneralVariableI blockDefined = this.rootCompileEnvironment_.getLocalVariableQuiet(name);
        if (blockDefined != null) {
            return blockDefined;
        }
        return this.variables_.get(name);
    }

    /**
     * Null-returning counterpart of getObjectVariable.
     */
    public GeneralVariableI getObjectVariableOrNull(final String name) {
        final GeneralVariableI blockDefined = this.rootCompileEnvironment_.getLocalVariableQuiet(name);
        if (blockDefined != null) {
            return blockDefined;
        }
        return this.variables_.getQuiet(name);
    }

    /**
     * Lists only names in the file store, not the root compile environment's locals.
     */
    public String[] getVariableNames() {
        return this.variables_.getKeys();
    }

    @Override
    public MacroVariableAccessI createMacroVariableAccess(final String variableName,
            final VariableSpaceIndex variableSpaceID, final int index) {
        return new GeneralEnvironmentBlockVariableAccess(variableName, this.objectIndex_, index, variableSpaceID);
    }

    /**
     * Shared stage strategy. It rejects constructors and resolves outside names with
     * getProjectVariable rather than getProjectVariableIncludingGlobals.
     */
    public static final EnvironmentType STAGE_ENVIRONMENT = new EnvironmentType() {

        @Override
        public void registerConstructor(final VariableSetIndex vsIndex, final ConstructorDefinitionI cdef) throws ParsingException {
            throw GlitterCompileErrors.createConstructorNotAllowed();
        }

        @Override
        public GeneralVariableI getGlobalVariable(final GeneralProjectEnvironment baseEnvironment, final String name) throws ParsingException {
            return baseEnvironment.getProjectVariable(name);
        }

        @Override
        public boolean isVariablesGloballyAccessible() {
            return true;
        }

    };

}
