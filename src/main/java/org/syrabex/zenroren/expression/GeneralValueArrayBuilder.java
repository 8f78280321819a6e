/*
 * Builds access expressions for single entries of an array whose value comes from a general
 * expression builder. Each typed build method first asks the component type whether it can supply
 * that kind of value. If it can, the method builds the base expression for the given environment
 * and wraps it with the index in a JBGeneralArrayAccess. If it cannot, the method throws the
 * matching ParsingException from JumbledErrors. buildPrefValueX instead lets the component type
 * choose, through a TypeUserI callback, which target setter receives the access.
 */
package org.syrabex.zenroren.expression;

import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBGeneralArrayAccess;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.struct.StructDef;
import org.syrabex.zenroren.types.JGroupTypeI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;

/**
 * Array builder that accesses entries of an array given by a general
 * expression, checking the component type before building each kind
 * of access.
 */
public final class GeneralValueArrayBuilder implements ArrayBuilderI {
	/**
	 * Expression that gives the array
	 */
	private final SimpleExpressionBuilderI baseAccessExpression_;
	/**
	 * Type of a single entry of the array being accessed.
	 */
	private final JTypeI componentType_;
	
	/**
	 * @param baseAccessExpression Builder for the expression that gives the array
	 * @param componentType Type of a single array entry
	 */
	public GeneralValueArrayBuilder(SimpleExpressionBuilderI baseAccessExpression, JTypeI componentType) {
		// Both fields are final, so every build call on this builder uses the same base builder
		// and entry type.
		baseAccessExpression_ = baseAccessExpression;
		componentType_ = componentType;
	}
	
	@Override
	public JAssignmentBuilderI getAsAssignmentTarget(JCIntExpressionBuilderI indexBuilder) throws ParsingException {
		throw Debug.finishMeMarker();
	}

	@Override
	public void buildRegisterVariableRefX(JRegisterTargetI target, BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
		// A register entry is not returned; it is handed to the target through setIsCalculated,
		// since register targets receive their form through callbacks.
		if (componentType_.isProvidesRegister()) {
			target.setIsCalculated(new JBGeneralArrayAccess(baseAccessExpression_.buildGeneralExpressionX(environment), indexValue));
		} else {
			// Unlike the other checks, this error is given the type name rather than the type
			// itself.
			throw JumbledErrors.createVariableIsNotARegister(componentType_.getTypeName());
		}
	}
	
	@Override
	public JTypeI getComponentType() {
		return componentType_;
	}

	@Override
	public JBIntExpressionI buildIntVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
		// The base expression is built again on each call, from the environment passed in. The
		// same JBGeneralArrayAccess class serves as the int, string, double, boolean and general
		// result, so only the type check differs between these methods.
		if (componentType_.isProvidesInt()) {
			return new JBGeneralArrayAccess(baseAccessExpression_.buildGeneralExpressionX(environment), indexValue);
		} else {
			// For example, when the entry type does not provide an int, no expression is built and
			// createIntNotProvided is thrown instead.
			throw JumbledErrors.createIntNotProvided(componentType_);
		}
	}

	@Override
	public JBStringExpressionI buildStringVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
		if (componentType_.isProvidesString()) {
			return new JBGeneralArrayAccess(baseAccessExpression_.buildGeneralExpressionX(environment), indexValue);
		} else {
			throw JumbledErrors.createStringNotProvided(componentType_);
		}
	}

	@Override
	public JBDoubleExpressionI buildDoubleVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
		if (componentType_.isProvidesDouble()) {
			return new JBGeneralArrayAccess(baseAccessExpression_.buildGeneralExpressionX(environment), indexValue);
		} else {
			throw JumbledErrors.createDoubleNotProvided(componentType_);
		}
	}

	@Override
	public JBBooleanExpressionI buildBooleanVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
		if (componentType_.isProvidesBoolean()) {
			return new JBGeneralArrayAccess(baseAccessExpression_.buildGeneralExpressionX(environment), indexValue);
		} else {
			throw JumbledErrors.createBooleanNotProvided(componentType_);
		}
	}

	@Override
	public JBGeneralExpressionI buildGeneralVariableRefX(BuildEnvironmentI environment, JBIntExpressionI indexValue) throws ParsingException {
		// There is no type check here, so an entry of any component type can be read as a general
		// value.
		return new JBGeneralArrayAccess(baseAccessExpression_.buildGeneralExpressionX(environment), indexValue);
	}
	
	@Override
	public void buildPrefValueX(BuildEnvironmentI environment, JBIntExpressionI indexValue, JExpressionTargetI target) throws ParsingException {
		// The access is built once, before the callback, so whichever setter the type calls
		// receives this same object. It is final so the anonymous class can capture it.
		final JBGeneralArrayAccess result = new JBGeneralArrayAccess(baseAccessExpression_.buildGeneralExpressionX(environment), indexValue);
		// The component type calls back the setter that matches its own kind, and that setter
		// forwards the access to the target.
		componentType_.instructUserOnType(new JTypeI.TypeUserI() {

			@Override
			public void setIsStringArray() {
				// Array-valued entries, whether string, short, int, double, design, byte or
				// boolean arrays, all reach setIsArray with componentType_ as the type.
				target.setIsArray(result, componentType_);
			}

			@Override
			public void setIsString() {
				target.setIsStringExpression(result);
			}

			@Override
			public void setIsShortArray(boolean signed) {
				target.setIsArray(result, componentType_);
			}

			@Override
			public void setIsShort(boolean signed) {
				// Short, int and byte entries all become int expressions, and the signed flag is
				// not passed on.
				target.setIsIntExpression(result);
			}

			@Override
			public void setIsRegister(JRegisterI details) {
				// Only the register details reach the target here; the array access built above is
				// not used.
				target.setIsRegister(details);
			}

			@Override
			public void setIsNotSet() {
				// Nothing to set on the target
			}

			@Override
			public void setIsIntArray(boolean signed) {
				target.setIsArray(result, componentType_);
			}

			@Override
			public void setIsInt(boolean signed) {
				target.setIsIntExpression(result);
			}

			@Override
			public void setIsDoubleArray() {
				target.setIsArray(result, componentType_);
			}

			@Override
			public void setIsDouble() {
				target.setIsDoubleExpression(result);
			}
			
			@Override
			public void setIsDesignArray() {
				target.setIsArray(result, componentType_);
			}

			@Override
			public void setIsDesign() {
				// Design entries, like entries of the any type, are passed on as general
				// expressions.
				target.setIsGeneralExpression(result);
			}

			@Override
			public void setIsByteArray(boolean signed) {
				target.setIsArray(result, componentType_);
			}

			@Override
			public void setIsByte(boolean signed) {
				target.setIsIntExpression(result);
			}

			@Override
			public void setIsBooleanArray() {
				target.setIsArray(result, componentType_);
			}

			@Override
			public void setIsBoolean() {
				target.setIsBooleanExpression(result);
			}

			@Override
			public void setIsAny() {
				target.setIsGeneralExpression(result);
			}

			@Override
			public void setIsVoid() {
				Thread.dumpStack();
			}

			@Override
			public void setIsGroupRef(JGroupTypeI group) {
				target.setIsGroupRefExpression(group, result);
			}

			@Override
			public void setIsGroupArray(JGroupTypeI componentGroup, JTypeI arrayType) {
				// Only the component group is passed on; the arrayType argument is not used.
				target.setIsGroupArrayRefExpression(componentGroup, result);
			}

			@Override
			public void setIsRecordArray(JTypeI component) {
				target.setIsRecordArrayRefExpression(component, result);
			}

			@Override
			public void setIsStruct(StructDef recordDef) {
				target.setIsStructExpression(recordDef, result);
			}

			@Override
			public void setIsTargetRuntimeInt() throws ParsingException {
				// The entry is wrapped as a delayed expression and set as an address. A
				// ParsingException from fromGeneralExpression propagates out of buildPrefValueX.
				target.setIsAddressExpression(JBDelayedGeneralExpressionI.fromGeneralExpression(result));
			}

			@Override
			public void setIsAddress() {
				throw Debug.finishMeMarker();
			}

			@Override
			public void setIsRecordRef(JTypeI base) {
				// The record base type is passed to the target along with the access.
				target.setIsRecordRefExpression(base, result);
			}
		});

	}	
}
