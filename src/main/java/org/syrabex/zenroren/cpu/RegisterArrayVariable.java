/*
 * Models an array of CPU registers as a compile-time variable whose only readable form is an
 * element picked by a runtime int index, yielding that register's integer code. `getArrayAccess`
 * returns the object itself, so indexed requests arrive at the `ArrayBuilderI` methods here.
 * Scalar requests for int, string, double, boolean, group, member, register or delayed values
 * throw a `ParsingException` built by `JumbledErrors`. `buildRegisterVariableRefX` and
 * `buildGeneralVariableRefX` with an int index share one path: they build a lazy expression that
 * evaluates the index and then reads the code from the matching `RegisterVariable`. Both fields
 * are fixed at construction.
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
import org.syrabex.zenroren.expression.JAssignmentBuilderI;
import org.syrabex.zenroren.expression.JCIntExpressionBuilderI;
import org.syrabex.zenroren.expression.JExpressionTargetI;
import org.syrabex.zenroren.expression.JRegisterTargetI;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.zenroren.general.ZenrorenConstants;
import org.syrabex.zenroren.index.AvailabilityIndex;
import org.syrabex.zenroren.runtime.RuntimeEnvironment;
import org.syrabex.zenroren.runtime.RuntimeVariableAccessI;
import org.syrabex.zenroren.types.JTypeI;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.GRuntimeValue;

public final class RegisterArrayVariable implements JVariableI, ArrayBuilderI {
	/**
	 * Elements are addressed by the evaluated index with no range check here, so an index below 0
	 * or at least the length throws `ArrayIndexOutOfBoundsException` during runtime evaluation
	 * rather than at build time.
	 */
	private final RegisterVariable[] registers_;
	/**
	 * Serves both as the variable type and the component type, and is named in the errors thrown
	 * by the indexed string, double and boolean reads.
	 */
	private final JTypeI componentType_;

	public RegisterArrayVariable(final RegisterVariable[] registers, final JTypeI componentType) {
		registers_ = registers;
		componentType_ = componentType;
	}

	@Override
	public AvailabilityIndex getAvailabilityIndex() {
		// Register arrays report the system-wide availability index, the same one
		// `RegisterVariable` reports.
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
		// Reports the variable as fixed.
		return true;
	}

	@Override
	public JGroupReferenceI getAsGroupReference() throws ParsingException {
		throw JumbledErrors.createNotAGroupType();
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
	public void buildRegisterVariableRefX(final JRegisterTargetI target, final BuildEnvironmentI environment,
			final JBIntExpressionI indexValue) throws ParsingException {
		// Because `indexValue` is statically a `JBIntExpressionI`, this call resolves to the
		// indexed overload below, not the throwing `defaultValue` overload, so the target receives
		// a calculated expression producing the selected register's code.
		target.setIsCalculated(buildGeneralVariableRefX(environment, indexValue));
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

	@Override
	public JBGeneralExpressionI buildGeneralVariableRefX(final BuildEnvironmentI environment, final JBGeneralExpressionI defaultValue)
			throws ParsingException {
		throw JumbledErrors.createRegisterCannotProvideGeneral();
	}

	@Override
	public final void builtPrefValueX(final BuildEnvironmentI environment, final JExpressionTargetI target,
			final CompileObjectMark refMark) {
		// Prints the current stack trace to standard error and returns without touching `target`.
		Thread.dumpStack();
	}

	@Override
	public final void buildAsRegister(final BuildEnvironmentI environment, final JRegisterTargetI target)
			throws ParsingException {
		throw JumbledErrors.createVariableIsNotARegister("Register array");
	}

	@Override
	public JTypeI getVariableType() {
		return componentType_;
	}

	@Override
	public JDelayedIntExpressionI buildDelayedIntVariableRefX(final BuildEnvironmentI environment,
			final JBIntExpressionI defaultValue) throws ParsingException {
		throw JumbledErrors.createRegisterCannotProvideInt();
	}

	@Override
	public ArrayBuilderI getArrayAccess() throws ParsingException {
		// Returning `this` routes indexed reads, prefs and assignments to the overloads that take
		// an index; `RegisterVariable` instead throws here.
		return this;
	}

	@Override
	public JBTargetRuntimeStringExpressionBuilderI buildTargetRuntimeStringVariableRefX(final BuildEnvironmentI environment, final CompileObjectMark refMark) throws ParsingException {
		throw Debug.finishMeMarker();
	}

	@Override
	public JBDelayedGeneralExpressionI buildAddressVariableRefX(final BuildEnvironmentI environment, final JBDelayedGeneralExpressionI defaultValue) throws ParsingException {
		// Prints the current stack trace to standard error before throwing the same error as the
		// non-indexed general read.
		Thread.dumpStack();
		throw JumbledErrors.createRegisterCannotProvideGeneral();
	}

	@Override
	public JTypeI getComponentType() {
		// Same value as `getVariableType`, since the array's declared type is its component type.
		return componentType_;
	}

	@Override
	public JBStringExpressionI buildStringVariableRefX(final BuildEnvironmentI environment,
													   final JBIntExpressionI indexValue)
			throws ParsingException {
		// Indexed string, double and boolean reads are all rejected, with the component type
		// included in the error.
		throw JumbledErrors.createStringNotProvided(componentType_);
	}

	@Override
	public JBDoubleExpressionI buildDoubleVariableRefX(final BuildEnvironmentI environment,
			final JBIntExpressionI indexValue) throws ParsingException {
		throw JumbledErrors.createDoubleNotProvided(componentType_);
	}

	@Override
	public JBBooleanExpressionI buildBooleanVariableRefX(final BuildEnvironmentI environment,
			final JBIntExpressionI indexValue) throws ParsingException {
		throw JumbledErrors.createBooleanNotProvided(componentType_);
	}

	@Override
	public JBGeneralExpressionI buildGeneralVariableRefX(final BuildEnvironmentI environment, final JBIntExpressionI indexValue)
			throws ParsingException {
		// The returned expression captures `indexValue` and `registers_` and does no work until
		// evaluated, so the index is recomputed on every runtime read.
		return new JBGeneralExpressionI() {
			@Override
			public boolean isValueAvailable(final RuntimeEnvironment environment,
					final RuntimeVariableAccessI variables) {
				// Register codes never depend on runtime state, so availability is exactly that of
				// the index expression.
				return indexValue.isValueAvailable(environment, variables);
			}

			@Override
			public void getValueInto(final RuntimeEnvironment environment, final RuntimeVariableAccessI variables,
					final GRuntimeValue target) {
				// Evaluate the index first, then overwrite target with the selected register's code
				indexValue.getValueInto(environment, variables, target);
				// `target` doubles as scratch space for the index: if the index evaluates to 2,
				// this reads 2, and the next line overwrites `target` with the code of
				// `registers_[2]`.
				final int index = target.getInt32Value();
				// No parse mark is available for an indexed element, so null is passed through to
				// `setAsInt`.
				registers_[index].getValueInto(target, null);
			}

			@Override
			public GRuntimeValue getValueAccess(final RuntimeEnvironment environment,
					final RuntimeVariableAccessI variables) {
				// A fresh `GRuntimeValue` per call keeps callers from sharing a mutable result.
				final GRuntimeValue result = new GRuntimeValue();
				getValueInto(environment, variables, result);
				return result;
			}
		};
	}

	@Override
	public void buildPrefValueX(final BuildEnvironmentI environment, final JBIntExpressionI indexValue, final JExpressionTargetI target)
			throws ParsingException {
		throw Debug.finishMeMarker();
	}

	@Override
	public JAssignmentBuilderI getAsAssignmentTarget(final JCIntExpressionBuilderI indexBuilder)
			throws ParsingException {
		// Elements of a register array cannot be assigned to, whatever the index.
		throw JumbledErrors.createNotAValidAssignmentTarget();
	}
}
