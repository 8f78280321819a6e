/*
 * Provides the compile-time scope for one block of script. It holds the names declared in that
 * block, resolves names by walking up through enclosing blocks, and passes everything that is not
 * about local variables to the file environment it wraps. A root block comes from
 * createRootEnvironment, and nested blocks come from the createSub factories, which link each
 * child to this block as its parent. Children made with shared variables reuse the same slot
 * counter and variable space, while the fresh-variable factories start a new counter and a new
 * space.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.LocalFunctionIndex;
import org.syrabex.glitter.general.index.MacroExScopeMark;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.general.index.RootBlockIndex;
import org.syrabex.glitter.general.index.VariableSetIndex;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.gscript.GSFunctionI;
import org.syrabex.glitter.script.access.BlockAccessI;
import org.syrabex.glitter.script.access.BlockDefinitionI;
import org.syrabex.glitter.script.access.BlockParameterVariableAccessI;
import org.syrabex.glitter.script.access.ConstructorDefinitionI;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ItemAlreadyExistsException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.CountTracker;
import org.syrabex.solar.language.AccessStoreX;
import org.syrabex.solar.language.CompileObjectMark;

public final class BlockEnvironment implements CompileEnvironmentI, ExpressionCompileEnvironmentI {
	private final FileEnvironmentI baseEnvironment_;
	/**
	 * Names declared in this block only; names from enclosing blocks are reached through
	 * parentBlockMaybeNull_.
	 */
	private final AccessStoreX<GeneralVariableI> localVariables_;
	/**
	 * Slot counter, possibly shared with the parent and other blocks in the same variable space;
	 * each allocateNext call draws from it.
	 */
	private final CountTracker nextLocalVariableIndex_;
	/**
	 * Enclosing block, or null for a root block, in which case name lookups fall back to
	 * baseEnvironment_.
	 */
	private final CompileEnvironmentI parentBlockMaybeNull_;
	private final VariableSpaceIndex variableSpaceID_;
	private final boolean isAppBlock_;
	/**
	 * Macro execution scope; checkVariableDefined only searches blocks whose mark matches the one
	 * passed in.
	 */
	private final MacroExScopeMark scopeMark_;
	private final boolean isStrongThread_;

	public BlockEnvironment(FileEnvironmentI baseEnvironment, boolean isAppBlock, boolean isStrongThread, MacroExScopeMark scopeMark, CompileEnvironmentI parentBlockMaybeNull, CountTracker nextLocalVariableIndex, VariableSpaceIndex myVariableSpaceID) {
		isAppBlock_ = isAppBlock;
		isStrongThread_ = isStrongThread;
		scopeMark_ = scopeMark;
		baseEnvironment_ = baseEnvironment;
		parentBlockMaybeNull_ = parentBlockMaybeNull;
		nextLocalVariableIndex_ = nextLocalVariableIndex;
		variableSpaceID_ = myVariableSpaceID;
		// Each block gets its own store even when the counter is shared, so names declared here
		// are not visible to the parent or to sibling blocks.
		localVariables_ = baseEnvironment.getSolarEnvironment().createEntityStore("variable");
	}
	
	@Override
	public void registerConstructorDef(VariableSetIndex variableSetIndex, ConstructorDefinitionI constructor) throws ParsingException {
		baseEnvironment_.registerConstructorDef(variableSetIndex, constructor);		
	}
	
	@Override
	public MacroExScopeMark getMacroExecutionScope() {
		return scopeMark_;
	}
	
	@Override
	public GlobalVariableIndex allocateGlobalVariableIndex() {
		return baseEnvironment_.allocateGlobalVariableIndex();
	}
	
	@Override
	public GlobalFunctionIndex allocateGlobalFunctionIndex() {
		return baseEnvironment_.allocateGlobalFunctionIndex();
	}

	@Override
	public boolean isStrongThread() {
		return isStrongThread_;
	}

	@Override
	public boolean isInAppBlock() {
		return isAppBlock_;
	}
	
	@Override
	public RootBlockIndex allocateEventBlock() {
		return baseEnvironment_.allocateEventBlock();
	}
	
	@Override
	public boolean isInContainer(ObjectIndex queryIndex) {
		return baseEnvironment_.isInContainer(queryIndex);
	}
	
	@Override
	public LocalFunctionIndex registerBlockDef(String name, boolean isTurbo, VariableSetIndex variableSetIndex, BlockDefinitionI block) throws ParsingException {
		return baseEnvironment_.registerBlockDef(name, isTurbo, variableSetIndex, block);
	}

	@Override
	public LocalFunctionIndex getErrorLocalFunctionIndex() {
		return baseEnvironment_.getErrorLocalFunctionIndex();
	}
	
	@Override
	public BlockAccessI getBlockDefAccess(String name) throws ParsingException {
		return baseEnvironment_.getBlockDefAccess(name);
	}

	/**
	 * Top block of a file: not an app block, not strong-thread, root macro scope, no parent, and a
	 * counter and variable space of its own.
	 */
	public static final BlockEnvironment createRootEnvironment(FileEnvironmentI baseEnvironment) {
		return new BlockEnvironment(baseEnvironment, false, false, MacroExScopeMark.createRoot() , null,
			new CountTracker(), VariableSpaceIndex.createNext()
		);
	}
	
	@Override
	public GlobalEnvironment getSolarEnvironment() {
		return baseEnvironment_.getSolarEnvironment();
	}
	
	public GeneralVariableI getLocalVariableQuiet(String name) {
		return localVariables_.getQuiet(name);
	}
	
	/**
	 * Resolution order is this block, then each enclosing block in turn, and only the outermost
	 * block consults the file environment, so a local name hides a same-named one further out.
	 */
	@Override
	public GeneralVariableI getVariable(String name) throws ParsingException {
		GeneralVariableI local = localVariables_.getQuiet(name);
		if (local != null) {
			return local;
		}
		if (parentBlockMaybeNull_ != null) {
			return parentBlockMaybeNull_.getVariable(name);
		} else {
			return baseEnvironment_.getVariable(name);
		}
	}
	
	@Override
	public GTypeI getType(String typeName) throws ParsingException {
		return baseEnvironment_.getType(typeName);
	}
	
	@Override
	public CompileEnvironmentI createSubEnvironmentWithSharedVariables() {
		// Shares the counter and variable space with this block, so slots allocated here and in
		// the child come from one sequence, and getNumberOfAllocatedLocalVariables reports the
		// same total on both.
		return new BlockEnvironment(baseEnvironment_, isAppBlock_, isStrongThread_, scopeMark_, this, nextLocalVariableIndex_, variableSpaceID_);
	}

	@Override
	public CompileEnvironmentI createSubEnvironmentWithSharedVariables(boolean subBlockStrongThread) {
		// Same as the form above, except that the caller chooses the strong-thread flag instead of
		// inheriting it.
		return new BlockEnvironment(baseEnvironment_, isAppBlock_, subBlockStrongThread, scopeMark_, this, nextLocalVariableIndex_, variableSpaceID_);
	}
	
	@Override
	public CompileEnvironmentI createNewMacroScopeSubEnvironmentWithSharedVariables() {
		// Opens a new macro scope, with a child mark and marked as an app block, while still
		// sharing the slot counter and variable space with this block.
		return new BlockEnvironment(baseEnvironment_, true, isStrongThread_, scopeMark_.createChild(), this, nextLocalVariableIndex_, variableSpaceID_);
	}
	
	@Override
	public CompileEnvironmentI createSubEnvironmentWithFreshLocalVariables() {
		// A fresh counter and a new variable space mean slots restart in the child and do not add
		// to this block's count. The child is still linked to this block for name lookup, is
		// marked as an app block, and gets a child macro scope.
		return new BlockEnvironment(baseEnvironment_, true, isStrongThread_, scopeMark_.createChild(), this,
			new CountTracker(), VariableSpaceIndex.createNext()
		);
	}
	
	@Override
	public CompileEnvironmentI createSubEnvironmentWithFreshLocalVariables(boolean strongThreadOverride) {
		return new BlockEnvironment(baseEnvironment_, true, strongThreadOverride, scopeMark_.createChild(), this,
			new CountTracker(), VariableSpaceIndex.createNext()
		);
	}
	
	@Override
	public GSFunctionI getGeneralFunction(String functioName, CompileObjectMark opParseMark) throws ParsingException {
		return baseEnvironment_.getGeneralFunction(functioName, opParseMark);
	}
	
	@Override
	public GSCompilingSpriteInfoI getSprite(String spriteName, CompileObjectMark opParseMark) throws ParsingException {
		return baseEnvironment_.getSprite(spriteName, opParseMark);
	}
	
	@Override
	public FileVariableAccessI createNewFileVariableAccess(String variableName) {
		return baseEnvironment_.createNewFileVariableAccess(variableName);
	}
	
	@Override
	public final void checkVariableDefined(String variableName, MacroExScopeMark scopeMark) throws ParsingException {
		// Only blocks in the caller's macro scope are searched. When the marks do not match, the
		// walk upward stops here, so this block and every block above it are skipped.
		if (scopeMark.isMatches(scopeMark_)) {
			localVariables_.testExists(variableName);
			if (parentBlockMaybeNull_ != null) {
				parentBlockMaybeNull_.checkVariableDefined(variableName, scopeMark);
			}
		}
	}
	
	@Override
	public void registerVariable(String variableName, GeneralVariableI variable) throws ParsingException {
		// The enclosing chain is checked with this block's own scope mark before the name is
		// stored; a root block has no parent, so only the store's own put applies.
		if (parentBlockMaybeNull_ != null) {
			parentBlockMaybeNull_.checkVariableDefined(variableName, scopeMark_);
		}
		
		localVariables_.put(variableName, variable);
	}
	
	@Override
	public BlockParameterVariableAccessI registerBlockParameterVariable(String variableName, GeneralVariableI variable) throws ItemAlreadyExistsException {
		// A slot is taken before the name is stored, so the counter advances even if put throws.
		// Unlike registerVariable, enclosing blocks are not checked.
		int index = nextLocalVariableIndex_.allocateNext();
		localVariables_.put(variableName, variable);
		
		return new LocalEnvironmentBlockVariableAccess(index, variableSpaceID_);
	}
	
	@Override
	public MacroVariableAccessI createNewMacroVariableAccess(String variableName) {
		// Allocates a slot in this variable space but records no name in this block, so the slot
		// cannot be found through getVariable.
		int index = nextLocalVariableIndex_.allocateNext();
		return baseEnvironment_.createMacroVariableAccess(variableName, variableSpaceID_, index);
	}
	
	@Override
	public int getNumberOfAllocatedLocalVariables() {
		// Counts the slots handed out by the counter, which includes those of nested blocks that
		// share it.
		return nextLocalVariableIndex_.getNumberAllocated();
	}
	
	@Override
	public VariableSpaceIndex getVariableSpaceID() {
		return variableSpaceID_;
	}

	@Override
	public GeneralVariableI getObjectVariable(String name) throws ParsingException {
		return baseEnvironment_.getObjectVariable(name);
	}

	@Override
	public GeneralProjectEnvironment getProjectEnvironment() {
		return baseEnvironment_.getProjectEnvironment();
	}

	@Override
	public ContainerType getContainerType() {
		return baseEnvironment_.getContainerType();
	}
}
