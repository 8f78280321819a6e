/*
 * Pairs a blueprint function definition with its built proc record and parameter records, and
 * emits calls to it. buildFunctionCall points the call at the proc, sets the store size from the
 * caller's scope and creates one argument record per parameter. The definition then reports each
 * parameter's type, and the matching expression builder fills that argument. The argument records,
 * runnerArgs and parameterVars_ all share the definition's parameter indices.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.blueprint.BPFunctionDef;
import org.syrabex.glitter.blueprint.BPParametersTargetI;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.zenroren.normal.ByteExpressionGroup;
import org.syrabex.glitter.zenroren.normal.CallArgumentValueRecord;
import org.syrabex.glitter.zenroren.normal.ExpressionGroup;
import org.syrabex.glitter.zenroren.normal.ParameterRecord;
import org.syrabex.glitter.zenroren.normal.ProcDefRecord;
import org.syrabex.glitter.zenroren.normal.StatementGroup;
import org.syrabex.solar.general.Debug;

public class C64ProcDef {
	private final BPFunctionDef baseDef_;
	private final ProcDefRecord builtProdDef_;
	/**
	 * Indexed by parameter position, matching the order the definition reports its parameters in.
	 */
	private final ParameterRecord[] parameterVars_;
	
	public C64ProcDef(final BPFunctionDef baseDef, final ProcDefRecord builtProdDef, final ParameterRecord[] parameterVars) {
		super();
		baseDef_ = baseDef;
		builtProdDef_ = builtProdDef;
		parameterVars_ = parameterVars;
	}

	public BPFunctionDef getBaseDef() {
		return baseDef_;
	}

	public ProcDefRecord getBuiltProcDef() {
		return builtProdDef_;
	}

	/**
	 * runnerArgs must hold at least as many items as the definition has parameters, each at its
	 * parameter's index.
	 */
	public void buildFunctionCall(final StatementGroup.FunctionCallClass callFunction, final BPItemI[] runnerArgs, final C64BuildEnvironment environment, final C64LocalVariableEnvironment varEnvironment) {
		callFunction.setFunctionDefRecord(builtProdDef_);
		// The call records the caller's local-variable store size, taken from the scope the call
		// is built in.
		callFunction.setAllAttributes(varEnvironment.getLocalVariableStoreByteSize());
		final CallArgumentValueRecord[] argumentRecords = callFunction.createParameterValuesRecords(baseDef_.getNumberOfParameters());
		baseDef_.instructParameters(new BPParametersTargetI(){

			@Override
			public void addStringParameter(final int parameterIndex, final String name) {
				throw Debug.finishMeMarker();
			}

			@Override
			public void addIntParameter(final int parameterIndex, final String name) {
				throw Debug.finishMeMarker();
			}

			@Override
			public void addDoubleParameter(final int parameterIndex, final String name) {
				throw Debug.finishMeMarker();
			}

			// The argument's value group is set to a boolean node, and its expression is built by
			// the boolean builder from the runner argument at the same index.
			@Override
			public void addBooleanParameter(final int parameterIndex, final String name) {
				final CallArgumentValueRecord argumentRecord = argumentRecords[parameterIndex];
				final ExpressionGroup.BooleanClass bc = argumentRecord.createValueGroup().setAsBooleanClass();
				
				argumentRecord.setRelatedParameterRecord(parameterVars_[parameterIndex]);	//Should know what variable record we need to set...
				
				C64BooleanExpressionBuilder.buildExpression(runnerArgs[parameterIndex], bc.createExpGroup(), environment, varEnvironment);
			}

			@Override
			public void addByteParameter(final int parameterIndex, final String name, final boolean signed, final int byteLength) {
				final CallArgumentValueRecord argumentRecord = argumentRecords[parameterIndex];
				final ExpressionGroup target = argumentRecord.createValueGroup();
				final ParameterRecord value = parameterVars_[parameterIndex];
				Debug.println("Setting byte parenter:",value);
				argumentRecord.setRelatedParameterRecord(value);	// Should know what variable record that we are setting here
				final BPItemI base = runnerArgs[parameterIndex];
				
				// byteLength picks the builder: 1 builds a byte expression, and 2 builds an
				// unsigned-short expression inside a short node.
				if(byteLength == 1){
					Debug.println("Building byte expression:",base);
					final ExpressionGroup.ByteClass bc = target.setAsByteClass();
					final ByteExpressionGroup ex = bc.createExpGroup();
					C64ByteExpressionBuilder.buildExpression(base, ex, environment, varEnvironment);
					Debug.println("Result:",ex.getBaseValueX());
					Debug.println("Result2:",target.getBaseValueX());
				}else if(byteLength == 2){
					Debug.println("Building short expression:",base);
					final ExpressionGroup.ShortClass bc = target.setAsShortClass();
					C64UShortExpressionBuilder.buildExpression(base, bc.createExpGroup(), environment, varEnvironment);
				}else
					throw Debug.finishMeMarker();
			}

			@Override
			public void addAnyParameter(final int parameterIndex, final String name) {
				throw Debug.finishMeMarker();
			}
			
		});
	}

}
