/*
 * Compiles GUI-defined variables into the script environment in three steps. createCompiling makes
 * one instance per variable and parses the variable's stored initial value through its type during
 * construction. addVariable then creates the macro and file variable accesses in the file's root
 * compile environment and registers a local variable. createRootStatements must run after
 * addVariable, because it uses those accesses to add a creator root element, a post-root transfer
 * element and an initialising statement. Errors are reported through the ErrorTarget that the
 * caller's VarErrorTargetSource creates.
 */
package org.syrabex.glitter.project.compiling;

import org.syrabex.glitter.compiled.CompiledMacroExpressionI;
import org.syrabex.glitter.compiled.FileVariableAccessI;
import org.syrabex.glitter.compiled.MacroVariableAccessI;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.general.index.GlobalObjectIDIndex;
import org.syrabex.glitter.general.index.VariableIndex;
import org.syrabex.glitter.global.VariableBasicType;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.script.GeneralBuildEnvironment;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.GeneralFileEnvironment;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.variable.AppVariableCreator;
import org.syrabex.glitter.script.variable.AppVariableFinalTransferRoot;
import org.syrabex.glitter.script.variable.LocalGeneralVariable;
import org.syrabex.glitter.script.variable.VarCardinalityTypeI;
import org.syrabex.glitter.walnut.project.base.PGGUIVariableData;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTarget;
import org.syrabex.solar.language.ParseContainerObject;

public class GGuiVariableCompiling {
	private final String variableName_;
	/**
	 * Both accesses are null until addVariable sets them.
	 */
	private FileVariableAccessI variableAccess_;
	private MacroVariableAccessI macroVariableAccess_;
	private final GlobalObjectIDIndex myObjectID_;
	private final ItemSelectorI selector_;
	private final PGGUIVariableData baseData_;
	private final ErrorTarget error_;
	private final VariableBasicType variableType_;
	private final CompiledMacroExpressionI initialValueExpression_;
	private final VariableCompileObjectMark parseMark_;

	/**
	 * Left unset if the LocalGeneralVariable constructor throws in addVariable.
	 */
	private LocalGeneralVariable localVariable_;
	
	/**
	 * Identifies the variable to the compiler by its name, the reference string "GUI Variable:"
	 * plus the name, and a container built from the object ID's lookup index and the selector.
	 */
	private static final class VariableCompileObjectMark implements CompileObjectMark {

		private final String variableName_;
		private final ParseContainerObject containerObject_;
		private final PGGUIVariableData baseData_;
		
		public VariableCompileObjectMark(String variableName, ParseContainerObject containerObject, PGGUIVariableData baseData) {
			variableName_ = variableName;
			containerObject_ = containerObject;
			baseData_ = baseData;
		}
		
		public String toSimpleString() {
			return variableName_;
		}

		public ParseContainerObject getRelatedParseObject() {
			return containerObject_;
		}

		/**
		 * Every mark compares equal to every other, so sorting these marks gives them no order.
		 */
		public int compareTo(CompileObjectMark o) {
			return 0;
		}

		public String createRefString() {
			return "GUI Variable:" + variableName_;
		}

		/**
		 * Reports the variable's base data to the supplied user as a general type.
		 */
		public void queryType(TypeUser typeUser) {
			typeUser.setIsGeneral(baseData_);
		}
	}
	
	/**
	 * Lets the caller decide how errors for one variable are reported, given its data and parse
	 * mark.
	 */
	public static interface VarErrorTargetSource {
		public ErrorTarget createError(PGGUIVariableData baseData, CompileObjectMark parseMark);
	}

	public GGuiVariableCompiling(String variableName, VariableBasicType variableType,
			GlobalObjectIDIndex myObjectID,
			ItemSelectorI selector, PGGUIVariableData baseData, VarErrorTargetSource errorSource) {
		variableName_ = variableName;
		variableType_ = variableType;
		myObjectID_ = myObjectID;
		selector_ = selector;
		baseData_ = baseData;
		// The parse mark must exist before the error target is created, because the error source
		// receives it.
		parseMark_ = new VariableCompileObjectMark(variableName, new ParseContainerObject(myObjectID.getLookupIndex(), selector), baseData);
		ErrorTarget errorTarget = errorSource.createError(baseData, parseMark_);
		String valueBase = baseData.getValueValue();
		// The initial value text is parsed here, so any value errors are reported before the
		// variable is ever added.
		CompiledMacroExpressionI initialValueExpression = variableType.createMacroValueFromBase(valueBase, errorTarget);
		initialValueExpression_ = initialValueExpression;
		error_ = errorTarget;
	}

	public static final GGuiVariableCompiling[] createCompiling(PGGUIVariableData[] guiVariables, GlitterProjectBundle project, ItemSelectorI selector, VarErrorTargetSource errorSource) {
		int length = guiVariables.length;
		GGuiVariableCompiling[] result = new GGuiVariableCompiling[length];
		int unknownCount = 0;
		// The loop runs from last to first, so blank names are numbered in reverse: with blanks at
		// positions 0 and 3, position 3 becomes "__error__0" and position 0 becomes "__error__1".
		for (int i = length - 1; i >= 0; i--) {
			PGGUIVariableData v = guiVariables[i];
			String name = v.getNameValue().trim();
			if (name.length() == 0)
				name = "__error__" + (unknownCount++);
			String typeName = v.getTypeValue();
			VariableBasicType type = VariableBasicType.getFromID(typeName);
			// Global object IDs are also allocated from the last variable to the first.
			result[i] = new GGuiVariableCompiling(name, type, project.allocatNextGlobalObjectID(), selector, v, errorSource);
		}
		
		return result;
	}

	public void addVariable(GeneralFileEnvironment fileEnvironment,
			StandardProjectEnvironment baseEnvironment) {
		CompileEnvironmentI compileEnvironment = fileEnvironment.getRootCompileEnvironment();

		// Both accesses are created under the same name in the root compile environment, and
		// createRootStatements reads both.
		this.macroVariableAccess_ = compileEnvironment.createNewMacroVariableAccess(variableName_);
		this.variableAccess_ = compileEnvironment.createNewFileVariableAccess(variableName_);

		Debug.println("Adding variable access:", this.variableName_, "  ", this.macroVariableAccess_);

		try {
		// Builds a singleton-cardinality variable of the type's Glitter type in the file's root
		// execution space, reporting to this variable's error target.
		this.localVariable_ = new LocalGeneralVariable(macroVariableAccess_, 
				false, false, false, new VarCardinalityTypeI.SingletonType(this.error_), 
				variableName_, variableType_.getGlitterType(),
				compileEnvironment, fileEnvironment.getRootExecutionSpace(),
				error_, error_);
		
		compileEnvironment.registerVariable(variableName_, localVariable_);
		}
		catch (ParsingException e) {
			// A parse failure is attached to this variable's error target instead of being thrown,
			// and the variable is not registered.
			e.updateError(error_);
		}
	}

	public void createRootStatements(final GeneralBuildEnvironment buildEnvironment,
			SimpleVector<RootLevelMacroStatementI> statementsStore) {
		// The creator is never marked visible, since this flag is always false.
		boolean isVisible = false;
		
		VariableIndex variableIndex = variableAccess_.getFileVariableIndex();
		
		buildEnvironment.addRootElement(new AppVariableCreator(variableName_, this.variableType_.getGlitterType(),
				false, false, 200, 200, variableIndex, isVisible));
		
		// Added through addPostRootElement, separately from the creator, and links the macro
		// access to the same file variable index.
		buildEnvironment.addPostRootElement(new AppVariableFinalTransferRoot(this.macroVariableAccess_, 
				variableIndex));

		// The statement that applies the parsed initial value is added to the caller's store, not
		// to the build environment.
		final RootLevelMacroStatementI creation = this.localVariable_.buildPassRootWithInitial(initialValueExpression_,
				variableType_.getGlitterType(), error_, buildEnvironment, true, parseMark_);
		
		statementsStore.addElement(creation);

		Debug.println("******************** CREATING VARIABLE:", variableName_, "  ", macroVariableAccess_);

	}
}
