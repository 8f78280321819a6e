/*
 * Supplies the compile-time environment for an action block. Variable lookups see only the
 * parameter store that registerParameter fills, and types and functions resolve only against the
 * standard libraries. Nested blocks get BlockEnvironment children that receive this object both as
 * parent and as file environment, along with a scope mark and a local-variable counter. Global
 * variable and function indexes are handed out in sequence from zero. Registering a file variable,
 * a block parameter variable or a block definition raises a compile error naming the rejected
 * item.
 */
package org.syrabex.glitter.trigger;

import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.general.GlitterCompileErrors;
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
import org.syrabex.glitter.script.env.BlockEnvironment;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.ContainerType;
import org.syrabex.glitter.script.env.FileEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.env.GSCompilingSpriteInfoI;
import org.syrabex.glitter.script.env.GeneralProjectEnvironment;
import org.syrabex.glitter.script.env.LocalEnvironmentBlockVariableAccess;
import org.syrabex.glitter.script.library.StandardGSFunctions;
import org.syrabex.glitter.script.library.StandardGTypes;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.CountTracker;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.AccessStoreX;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * A specialized compile environment for action blocks.</br>
 * It only supports parameter variables; file variables, block variables and block definitions
 * are rejected with compile errors.</br>
 */
public final class ActionCompileEnvironment implements CompileEnvironmentI,FileEnvironmentI {
	/**
	 * Entity store created by the global environment under the label "parameter".
	 * registerParameter writes to it, and getVariable and checkVariableDefined read from it.
	 */
	private final AccessStoreX<GeneralVariableI> parameters_;
	private final GlobalEnvironment globalEnvironment_;
	private final MacroExScopeMark myScopeMark_;
	/**
	 * Counter handed unchanged to every sub-environment created with shared variables, so those
	 * children and this environment draw from one sequence; fresh-variable sub-environments get a
	 * new CountTracker instead.
	 */
	private final CountTracker nextLocalVariableIndex_;
	/**
	 * Holds the index that the next allocateGlobalVariableIndex call will return.
	 */
	private GlobalVariableIndex nextVariableIndex_ = GlobalVariableIndex.createZero();
	private GlobalFunctionIndex nextFunctionIndex_ = GlobalFunctionIndex.createZero();
	private final int nextDeclarationIndex_=0;
	private final GExecutionSpaceType rootExecutionSpace_ = new GExecutionSpaceType();
	/**
	 * Filled lazily on the first getVariableSpaceID call; later calls return the same object.
	 */
	private VariableSpaceIndex variableSpaceID_;

	public ActionCompileEnvironment(GlobalEnvironment globalEnvironment) {
		globalEnvironment_ = globalEnvironment;
		nextLocalVariableIndex_ = new CountTracker();
		// Root scope mark. Macro-scope and fresh-variable sub-environments receive a child of it,
		// while shared-variable sub-environments receive this mark itself.
		myScopeMark_ = MacroExScopeMark.createRoot();
		parameters_ = globalEnvironment.createEntityStore("parameter");
	}
	@Override
	public GlobalVariableIndex allocateGlobalVariableIndex() {
		// Returns the current index and then advances the counter, so the first call yields the
		// zero index and the second yields the index after it.
		GlobalVariableIndex result = nextVariableIndex_;
		nextVariableIndex_ = nextVariableIndex_.allocateNext();
		return result;
	}
	@Override
	public GlobalFunctionIndex allocateGlobalFunctionIndex() {
		// Same return-then-advance scheme as variable indexes, using an independent counter that
		// also starts at zero.
		GlobalFunctionIndex result = nextFunctionIndex_;
		nextFunctionIndex_ = nextFunctionIndex_.allocateNext();
		return result;
	}
	@Override
	public GSCompilingSpriteInfoI getSprite(String spriteName, CompileObjectMark opParseMark) throws ParsingException {
		throw GlitterCompileErrors.createNotImplementedYet();
	}
	@Override
	public boolean isInAppBlock() {
		return true;
	}
	/**
	 * Any ParsingException that the store raises on put reaches the caller unchanged.
	 */
	public void registerParameter(String parameterName,GeneralVariableI variable) throws ParsingException {
		parameters_.put(parameterName,variable);
	}
	@Override
	public GlobalEnvironment getSolarEnvironment() {
		return globalEnvironment_;
	}
	@Override
	public FileVariableAccessI createNewFileVariableAccess(String variableName) {
		throw Debug.finishMeMarker();
	}
	@Override
	public MacroVariableAccessI createNewMacroVariableAccess(String variableName) {
		throw Debug.finishMeMarker();
	}
	@Override
	public BlockParameterVariableAccessI registerBlockParameterVariable(String variableName,GeneralVariableI variable) throws ParsingException {
		// Block-level variables cannot exist here; the error names the variable.
		throw GlitterCompileErrors.createBlockVariablesNotAllowedInTriggerBlock(variableName);
	}
	/**
	 * If this is called an error will be thrown that file variables are not allowed.
	 */
	@Override
	public void registerVariable(String variableName,GeneralVariableI variable) throws ParsingException {
		throw GlitterCompileErrors.createFileVariablesNotAllowedInTriggerBlock(variableName);
	}
	@Override
	public LocalFunctionIndex registerBlockDef(String name,boolean isTurbo,VariableSetIndex variableSetIndex,BlockDefinitionI block) throws ParsingException {
		throw GlitterCompileErrors.createBlocksNotAllowedInTriggerBlock(name);
	}
	@Override
	public LocalFunctionIndex getErrorLocalFunctionIndex() {
		// Builds a new index with -1 for both the function number and the object index on every
		// call.
		return new LocalFunctionIndex(-1,new ObjectIndex(-1));
	}
	/**
	 * Only looks up registered parameters.
	 */
	@Override
	public GeneralVariableI getVariable(String name) throws ParsingException {
		// Because every other registration path throws, parameters are the only names this lookup
		// can find.
		return parameters_.get(name);
	}
	@Override
	public GeneralVariableI getObjectVariable(String name) throws ParsingException {
		throw Debug.finishMeMarker();
	}
	@Override
	public GTypeI getType(String typeName) throws ParsingException {
		// The quiet lookup returns null for a name that is not a standard type; that null becomes
		// an object-not-found error for "type".
		GTypeI resultType = StandardGTypes.getStandardTypeQuiet(typeName);
		if (resultType!=null) {
			return resultType;
		}
		throw ParsingException.createObjectNotFound("type",typeName);
	}
	@Override
	public GSFunctionI getGeneralFunction(String functionName,CompileObjectMark opParseMark) throws ParsingException {
		// Only standard normal functions are found; a null from the quiet lookup is turned into an
		// object-not-found error for "function".
		GSFunctionI result = StandardGSFunctions.getNormalFunctionQuiet(functionName);
		if (result!=null) {
			return result;
		}
		throw ParsingException.createObjectNotFound("function",functionName);
	}
	@Override
	public CompileEnvironmentI createSubEnvironmentWithSharedVariables() {
		// The child shares this scope mark and local counter, and gets the strong-thread flag
		// false and a new variable space index on each call.
		return new BlockEnvironment(this,isInAppBlock(),false,myScopeMark_,this,nextLocalVariableIndex_,VariableSpaceIndex.createNext());
	}
	@Override
	public CompileEnvironmentI createSubEnvironmentWithSharedVariables(boolean subBlockStrongThread) {
		return new BlockEnvironment(this,isInAppBlock(),subBlockStrongThread,myScopeMark_,this,nextLocalVariableIndex_,VariableSpaceIndex.createNext());
	}
	@Override
	public CompileEnvironmentI createNewMacroScopeSubEnvironmentWithSharedVariables() {
		// A child scope mark means checkVariableDefined here will not test parameters for names
		// checked under that child scope. The local counter is still shared.
		return new BlockEnvironment(this,true,false,myScopeMark_.createChild(),this,nextLocalVariableIndex_,VariableSpaceIndex.createNext());
	}
	@Override
	public CompileEnvironmentI createSubEnvironmentWithFreshLocalVariables() {
		// The new CountTracker makes the child's local variable numbering independent of this
		// environment's counter.
		return new BlockEnvironment(this,true,false,myScopeMark_.createChild(),this,new CountTracker(),VariableSpaceIndex.createNext());
	}
	@Override
	public boolean isStrongThread() {
		// Non-overriding sub-environment factories also pass false for the strong-thread flag.
		return false;
	}
	@Override
	public CompileEnvironmentI createSubEnvironmentWithFreshLocalVariables(boolean strongThreadOverride) {
		return new BlockEnvironment(this,true,strongThreadOverride,myScopeMark_.createChild(),this,new CountTracker(),VariableSpaceIndex.createNext());
	}
	@Override
	public int getNumberOfAllocatedLocalVariables() {
		Thread.dumpStack();
		return 0;
	}
	@Override
	public VariableSpaceIndex getVariableSpaceID() {
		Thread.dumpStack();
		if (variableSpaceID_==null) {
			variableSpaceID_ = VariableSpaceIndex.createNext();
		}
		return variableSpaceID_;
	}
	@Override
	public boolean isInContainer(ObjectIndex queryIndex) {
		Thread.dumpStack();
		return false;
	}
	@Override
	public GeneralProjectEnvironment getProjectEnvironment() {
		Thread.dumpStack();
		return null;
	}
	@Override
	public BlockAccessI getBlockDefAccess(String name) throws ParsingException {
		Thread.dumpStack();
		return null;
	}
	@Override
	public RootBlockIndex allocateEventBlock() {
		Thread.dumpStack();
		return null;
	}
	@Override
	public ContainerType getContainerType() {
		Thread.dumpStack();
		return null;
	}
	@Override
	public MacroExScopeMark getMacroExecutionScope() {
		return myScopeMark_;
	}
	@Override
	public void checkVariableDefined(String variableName, MacroExScopeMark scopeMark) throws ParsingException {
		// The existence test runs only when the caller's scope mark matches this root mark; for
		// any other scope mark the method returns without checking.
		if (scopeMark.isMatches(myScopeMark_)) {
			parameters_.testExists(variableName);
		}
	}
	@Override
	public MacroVariableAccessI createMacroVariableAccess(String variableName, VariableSpaceIndex variableSpaceID, int index) {
		// The variable name is not used; the access is built from the slot index and the variable
		// space alone.
		return new LocalEnvironmentBlockVariableAccess(index,variableSpaceID);
	}
	@Override
	public GExecutionSpaceType getRootExecutionSpace() {
		return rootExecutionSpace_;
	}
	@Override
	public void registerConstructorDef(VariableSetIndex variableSetIndex, ConstructorDefinitionI constructorDefStatement) throws ParsingException {
		throw GlitterCompileErrors.createNotImplementedYet();
	}
}
