/*
 * Wraps one CPU register description together with a language type so the register can act as a
 * compile-time variable. Reading it as a general value yields the register's integer code; as a
 * pref value or register target it hands over itself or its details. Int, string, double, boolean,
 * delayed, group, member, address and array requests throw a `ParsingException`. Register code,
 * type name, register details and the runtime string builder are forwarded to `details_`.
 * `RegisterArrayVariable` uses the public `getValueInto` to read an indexed element's code.
 */
package org.syrabex.zenroren.cpu;

import org.syrabex.zenroren.build.JBBooleanExpressionI;
import org.syrabex.zenroren.build.JBDelayedGeneralExpressionI;
import org.syrabex.zenroren.build.JBDoubleExpressionI;
import org.syrabex.zenroren.build.JBGeneralExpressionI;
import org.syrabex.zenroren.build.JBIntExpressionI;
import org.syrabex.zenroren.build.JBStringExpressionI;
import org.syrabex.zenroren.build.JBTargetRuntimeStringExpressionBuilderI;
import org.syrabex.zenroren.build.JDelayedIntExpressionI;
import org.syrabex.zenroren.build.JIntExpressionUserI;
import org.syrabex.zenroren.compiling.BuildEnvironmentI;
import org.syrabex.zenroren.compiling.JGroupReferenceI;
import org.syrabex.zenroren.compiling.JMemberVariableI;
import org.syrabex.zenroren.compiling.JVariableI;
import org.syrabex.zenroren.compiling.ResolutionEnvironmentI;
import org.syrabex.zenroren.expression.ArrayBuilderI;
import org.syrabex.zenroren.expression.JExpressionTargetI;
import org.syrabex.zenroren.expression.JRegisterI;
import org.syrabex.zenroren.expression.JRegisterTargetI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.general.ZenrorenConstants;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

/**
 * Also implementing `JRegisterI` lets this object stand wherever a bare register is expected, by
 * forwarding to `details_`.
 */
public final class RegisterVariable implements JVariableI, JRegisterI {
	private final JRegisterI details_;
	/**
	 * The variable's language type, kept separately from the register's own type name returned by
	 * `getTypeName`.
	 */
	private final JTypeI type_;

	public RegisterVariable(final JRegisterI details, final JTypeI type) {
		details_ = details;
		type_ = type;
	}

	@Override
	public String getTypeName() {
		return details_.getTypeName();
	}

	@Override
	public AvailabilityIndex getAvailabilityIndex() {
		return ZenrorenConstants.SYSTEM_AVAILABILITY_INDEX;
	}

	@Override
	public JMemberVariableI resolveVariableMemberReferenceOnBuild(final String variableName,
			final ResolutionEnvironmentI environment, final CPUDetailsI currentCPU, final CompileObjectMark accessMark)
			throws ParsingException {
		throw JumbledErrors.createExpressionHasNoVariableMembers();
	}

	@Override
	public boolean isFixed() {
		return true;
	}

	@Override
	public JGroupReferenceI getAsGroupReference() throws ParsingException {
		// The error names the register details, unlike the generic errors thrown by the other
		// rejected accessors.
		throw JumbledErrors.createRegisterCannotProvidedGroupValue(details_);
	}

	@Override
	public final JBIntExpressionI buildIntVariableRefX(final BuildEnvironmentI environment,
			final JBIntExpressionI defaultValue) throws ParsingException {
		throw JumbledErrors.createRegisterCannotProvideInt();
	}

	@Override
	public void requestIntValueX(final BuildEnvironmentI environment,
			final JIntExpressionUserI user, final AvailabilityIndex callerAvailability) throws ParsingException {
		throw JumbledErrors.createRegisterCannotProvideInt();
	}

	@Override
	public final JBStringExpressionI buildStringVariableRefX(final BuildEnvironmentI environment,
															 final JBStringExpressionI defaultValue, final CompileObjectMark refMark)
			throws ParsingException {
		throw JumbledErrors.createRegisterCannotProvideString();
	}

	@Override
	public JBDoubleExpressionI buildDoubleVariableRefX(final BuildEnvironmentI environment,
			final JBDoubleExpressionI defaultValue) throws ParsingException {
		throw JumbledErrors.createRegisterCannotProvideDouble();
	}

	@Override
	public JBBooleanExpressionI buildBooleanVariableRefX(final BuildEnvironmentI environment,
			final JBBooleanExpressionI defaultValue) throws ParsingException {
		throw JumbledErrors.createRegisterCannotProvideBoolean();
	}

	/**
	 * Reads the code from `details_` at call time and stores it as an int; `parseMarkOrNull` may
	 * be null, as it is when called from `RegisterArrayVariable`.
	 */
	public void getValueInto(final GRuntimeValue target, final CompileObjectMark parseMarkOrNull) {
		target.setAsInt(details_.getRegisterCode(), parseMarkOrNull);
	}

	/**
	 * Constant expression for a single register: its value is the register code and never depends
	 * on runtime variables.
	 */
	private static final class RegisterExpression implements JBGeneralExpressionI {
		private final JRegisterI register_;
		private final JTypeI type_;
		private final CompileObjectMark parseMark_;

		public RegisterExpression(final JRegisterI register, final JTypeI type, final CompileObjectMark parseMark) {
			register_ = register;
			type_ = type;
			parseMark_ = parseMark;
		}

		@Override
		public boolean isValueAvailable(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables) {
			// Always available because nothing is looked up at runtime.
			return true;
		}

		@Override
		public void getValueInto(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables,
				final GRuntimeValue target) {
			target.setAsInt(register_.getRegisterCode(), parseMark_);
		}

		@Override
		public GRuntimeValue getValueAccess(final RuntimeEnvironment environment,
				final RuntimeVariableAccessI variables) {
			// Builds a new value per call so no result object is shared between callers.
			return new GRuntimeValue().setAsInt(register_.getRegisterCode(), parseMark_);
		}
	}

	@Override
	public JBGeneralExpressionI buildGeneralVariableRefX(final BuildEnvironmentI environment,
			final JBGeneralExpressionI defaultValue) throws ParsingException {
		// `defaultValue` is ignored and no parse mark is attached, so the produced int carries a
		// null mark.
		return new RegisterExpression(details_, type_, null);
	}

	@Override
	public final void builtPrefValueX(final BuildEnvironmentI environment, final JExpressionTargetI target,
			final CompileObjectMark refMark) {
		// Marks the target as this register itself, unlike the array form, which marks its target
		// as a calculated value.
		target.setIsRegister(this);
	}

	@Override
	public final void buildAsRegister(final BuildEnvironmentI environment, final JRegisterTargetI target)
			throws ParsingException {
		// Both this method and `getRegisterDetails` below defer entirely to `details_` to fill the
		// target.
		details_.getRegisterDetails(target);
	}

	@Override
	public final void getRegisterDetails(final JRegisterTargetI target) {
		details_.getRegisterDetails(target);
	}

	@Override
	public JTypeI getVariableType() {
		return type_;
	}

	@Override
	public JDelayedIntExpressionI buildDelayedIntVariableRefX(final BuildEnvironmentI environment,
			final JBIntExpressionI defaultValue) throws ParsingException {
		throw JumbledErrors.createRegisterCannotProvideInt();
	}

	@Override
	public ArrayBuilderI getArrayAccess() throws ParsingException {
		// A single register cannot be indexed, so array access is rejected at build time.
		throw JumbledErrors.createRegistersCannotBeArrayed();
	}

	@Override
	public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(final BuildEnvironmentI environment) {
		return details_.buildTargetRuntimeStringVariableRefX(environment);
	}

	@Override
	public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(final BuildEnvironmentI environment, final CompileObjectMark refMark)
			throws ParsingException {
		// `refMark` is dropped; both overloads return the same builder from `details_`.
		return details_.buildTargetRuntimeStringVariableRefX(environment);
	}

	@Override
	public JBDelayedGeneralExpressionI buildAddressVariableRefX(final BuildEnvironmentI environment, final JBDelayedGeneralExpressionI defaultValue) throws ParsingException {
		// Prints the current stack trace to standard error, then reports that a register has no
		// general value for an address.
		Thread.dumpStack();
		throw JumbledErrors.createRegisterCannotProvideGeneral();
	}

	@Override
	public int getRegisterCode() {
		// Same code that `getValueInto` and `RegisterExpression` write into runtime values.
		return details_.getRegisterCode();
	}
}
