/*
 * Defines how each storage type of a C64 variable is read, assigned and printed in the normalised
 * statement and expression tree. Three implementations (byte, ushort, boolean) each hold one
 * variable record and, on each call, convert a given group or a freshly requested statement into
 * the node kind for that type. Assignments take a new statement from statementSource, attach the
 * record, and build the value with the expression builder of the same type. Reads asking for a
 * type a variable cannot supply call notifyIncorrectVariableAccess on the build environment and
 * write no node into the target.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.zenroren.normal.BooleanExpressionGroup;
import org.syrabex.glitter.zenroren.normal.BooleanVariableRecord;
import org.syrabex.glitter.zenroren.normal.ByteExpressionGroup;
import org.syrabex.glitter.zenroren.normal.ByteVariableRecord;
import org.syrabex.glitter.zenroren.normal.StatementGroup;
import org.syrabex.glitter.zenroren.normal.UShortExpressionGroup;
import org.syrabex.glitter.zenroren.normal.UShortVariableRecord;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;

public interface C64VariableSpecificsI
{
	/**
	 * Implementations append one assignment statement and build the assigned value into its value
	 * group.
	 */
	void buildSetVariable(BPItemI value,
		C64StatementGroupSource statementSource,
		CompileObjectMark opParseMark,
		C64BuildEnvironment environment,
		C64LocalVariableEnvironment varEnvrionment);
	void buildGetByteValue(
		ByteExpressionGroup target,
		C64BuildEnvironment environment,
		C64LocalVariableEnvironment varEnvrionment);
	void buildGetUShortValue(
		UShortExpressionGroup target,
		C64BuildEnvironment environment,
		C64LocalVariableEnvironment varEnvrionment);
	void buildGetBooleanValue(
		BooleanExpressionGroup target,
		C64BuildEnvironment environment,
		C64LocalVariableEnvironment varEnvrionment);
	void buildPrintValue(
		C64StatementGroupSource statementSource,
		CompileObjectMark opParseMark,
		C64BuildEnvironment environment);
	/**
	 * Strategy for a variable stored as one byte.
	 */
	public final static class ByteVariableSpecifics
		implements C64VariableSpecificsI
	{
		/**
		 * The record every node built here refers to; it is set once in the constructor.
		 */
		private final ByteVariableRecord variableRecord_;
		public ByteVariableSpecifics(final ByteVariableRecord variableRecord)
		{
			variableRecord_ = variableRecord;
		}
		@Override
		public void buildSetVariable(
			BPItemI value,
			C64StatementGroupSource statementSource,
			CompileObjectMark opParseMark,
			C64BuildEnvironment environment,
			C64LocalVariableEnvironment varEnvrionment)
		{
			// The statement is converted to a set-byte node before its value group is requested,
			// because the group is created from that node.
			StatementGroup.SetByteVariableClass setVar = statementSource.newStatement().setAsSetByteVariableClass();
			setVar.setVariableRecord(variableRecord_);
			// The value is built as a byte expression, matching the variable's storage.
			C64ByteExpressionBuilder.buildExpression(value, setVar.createValueGroup(), environment, varEnvrionment);
        }
		@Override
		public void buildGetByteValue(
			final ByteExpressionGroup target,
			final C64BuildEnvironment environment,
			final C64LocalVariableEnvironment varEnvrionment)
		{
			target.setAsGetByteVarClass().setVariableRecord(variableRecord_);
		}
		@Override
		public void buildGetBooleanValue(
			final BooleanExpressionGroup target,
			final C64BuildEnvironment environment,
			final C64LocalVariableEnvironment varEnvrionment)
		{
			// A byte variable cannot supply a boolean, so the mismatch is reported and the target
			// gets no node.
			environment.notifyIncorrectVariableAccess();
		}
		@Override
		public void buildGetUShortValue(
			final UShortExpressionGroup target,
			final C64BuildEnvironment environment,
			final C64LocalVariableEnvironment varEnvrionment)
		{
			// A byte variable can be read where a ushort is expected: the ushort group receives a
			// byte-variable read node. This lets expressions such as v + 300 use a byte variable
			// v.
			target.setAsGetByteVarClass().setVariableRecord(variableRecord_);
		}
		@Override
		public void buildPrintValue(
			C64StatementGroupSource statementSource,
			CompileObjectMark opParseMark,
			C64BuildEnvironment environment)
		{
			StatementGroup.PrintByteClass printByte = statementSource.newStatement().setAsPrintByteClass();
			// The printed value is a direct read of the variable, built here without going through
			// an expression builder.
			printByte.createValueGroup().setAsGetByteVarClass().setVariableRecord(variableRecord_);
		}
	}
	/**
	 * Strategy for a variable stored as an unsigned short.
	 */
	public final static class UShortVariableSpecifics
		implements C64VariableSpecificsI
	{
		private final UShortVariableRecord variableRecord_;
		public UShortVariableSpecifics(final UShortVariableRecord variableRecord)
		{
			variableRecord_ = variableRecord;
		}
		@Override
		public void buildSetVariable(
			BPItemI value,
			C64StatementGroupSource statementSource,
			CompileObjectMark opParseMark,
			C64BuildEnvironment environment,
			C64LocalVariableEnvironment varEnvrionment)
		{
			// Same order as the byte case: create the statement, attach the record, then build the
			// value into the node's value group.
			StatementGroup.SetShortVariableClass setValue = statementSource.newStatement().setAsSetShortVariableClass();
			setValue.setVariableRecord(variableRecord_);
			UShortExpressionGroup valueGroup = setValue.createValueGroup();
			// The assigned value is built through the ushort builder, so any operator tree that
			// builder accepts can be assigned.
			C64UShortExpressionBuilder.buildExpression(value, valueGroup, environment, varEnvrionment);
        }
		@Override
		public void buildGetBooleanValue(
			final BooleanExpressionGroup target,
			final C64BuildEnvironment environment,
			final C64LocalVariableEnvironment varEnvrionment)
		{
			// A ushort variable cannot supply a boolean, so the mismatch is reported and no node
			// is written.
			environment.notifyIncorrectVariableAccess();
		}
		@Override
		public void buildGetUShortValue(
			final UShortExpressionGroup target,
			final C64BuildEnvironment environment,
			final C64LocalVariableEnvironment varEnvrionment)
		{
			target.setAsGetUShortVarClass().setVariableRecord(variableRecord_);
		}
		@Override
		public void buildPrintValue(
			C64StatementGroupSource statementSource,
			CompileObjectMark opParseMark,
			C64BuildEnvironment environment)
		{
			StatementGroup.PrintUShortClass printByte = statementSource.newStatement().setAsPrintUShortClass();
			Thread.dumpStack();
			Debug.println(new Object[]{"DOING PRINT USHORT:", opParseMark.createRefString()});
			// The print node's value group reads this ushort variable directly.
			printByte.createValueGroup().setAsGetUShortVarClass().setVariableRecord(variableRecord_);
		}
		@Override
		public void buildGetByteValue(
			final ByteExpressionGroup target,
			final C64BuildEnvironment environment,
			final C64LocalVariableEnvironment varEnvrionment)
		{
			throw Debug.finishMeMarker();
		}
	}
	/**
	 * Package-private, so only code in this package can create boolean strategies.
	 */
	final static class BooleanVariableSpecifics
		implements C64VariableSpecificsI
	{
		private final BooleanVariableRecord variableRecord_;
		public BooleanVariableSpecifics(final BooleanVariableRecord variableRecord)
		{
			variableRecord_ = variableRecord;
		}
		@Override
		public void buildGetBooleanValue(
			final BooleanExpressionGroup target,
			final C64BuildEnvironment environment,
			final C64LocalVariableEnvironment varEnvrionment)
		{
			// Boolean reads are the only read this strategy turns into a node.
			target.setAsGetBooleanVarClass().setVariableRecord(variableRecord_);
		}
		@Override
		public void buildSetVariable(
			BPItemI value,
			C64StatementGroupSource statementSource,
			CompileObjectMark opParseMark,
			C64BuildEnvironment environment,
			C64LocalVariableEnvironment varEnvrionment)
		{
			StatementGroup.SetBooleanVariableClass setValue = statementSource.newStatement().setAsSetBooleanVariableClass();
			setValue.setVariableRecord(variableRecord_);
			BooleanExpressionGroup valueGroup = setValue.createValueGroup();
			// The assigned value is built as a boolean expression.
			C64BooleanExpressionBuilder.buildExpression(value, valueGroup, environment, varEnvrionment);
        }
		@Override
		public void buildGetByteValue(
			final ByteExpressionGroup target,
			final C64BuildEnvironment environment,
			final C64LocalVariableEnvironment varEnvrionment)
		{
			// Byte and ushort reads of a boolean variable are both reported as incorrect access,
			// and neither writes a node.
			environment.notifyIncorrectVariableAccess();
		}
		@Override
		public void buildGetUShortValue(
			final UShortExpressionGroup target,
			final C64BuildEnvironment environment,
			final C64LocalVariableEnvironment varEnvrionment)
		{
			environment.notifyIncorrectVariableAccess();
		}
		@Override
		public void buildPrintValue(
			C64StatementGroupSource statementSource,
			CompileObjectMark opParseMark,
			C64BuildEnvironment environment)
		{
			throw Debug.finishMeMarker();
		}
	}
}
