/*
 * Parser peer for a track declaration made of a label, a value expression and an optional explicit
 * type. The parser fills the value through getJExpressionForValue and, only when a type is
 * written, a type block through getJTypeForType. resolutionPass resolves the value and reports an
 * error when the statement is outside an app block. buildPass builds the value and picks the
 * explicit type if found, otherwise the inferred one. It then emits a MarkDeclarationStatement,
 * which at blueprint time computes the value and adds a track under the label. No root-level
 * output is produced.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JExpressionPeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.gjava.taltavex.peg.base.JTypePeer;
import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.ExecuteBlueprintGeneralData;
import org.syrabex.glitter.compiled.CompiledAppExpressionI;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.blueprint.BPItemI;
import org.syrabex.glitter.script.AppOnlyExpressionTarget;
import org.syrabex.glitter.script.TypeBlock;
import org.syrabex.glitter.script.access.GTypeI;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.lang.expression.AppExpressionI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public class MarkDeclarationBlock implements GSStatementI, JStatementPeer.TrackDeclarationPatternPeer {
	private final String label_;
	private final ErrorOutput keywordError_;
	private final GSExpressionNode value_;
	private final CompileEnvironmentI environment_;
	/**
	 * Stays null unless the parser asked for a type, which is how buildPass tells an explicit type
	 * from an inferred one.
	 */
	private TypeBlock specifiedTypeBlockOrNull_;

	public MarkDeclarationBlock(String label, ErrorOutput keywordError,
			CompileEnvironmentI environment, GExecutionSpaceType myExSpace) {
		label_ = label;
		keywordError_ = keywordError;
		environment_ = environment;
		// Created up front so the parser can fill the value node as soon as getJExpressionForValue
		// is called.
		value_ = new GSExpressionNode(keywordError, myExSpace);
	}
	
	/**
	 * Compiled form of the declaration, kept until blueprint execution.
	 */
	public static final class MarkDeclarationStatement implements CompiledAppStatementI {
		private final String label_;
		private final CompiledAppExpressionI value_;
		private final CompileObjectMark parseMark_;
		private final GTypeI type_;

		public MarkDeclarationStatement(String label,
				CompiledAppExpressionI value, GTypeI type,
				CompileObjectMark parseMark) {
			label_ = label;
			value_ = value;
			type_ = type;
			parseMark_ = parseMark;
		}

		/**
		 * Computes the value's blueprint item first, then converts the stored type and records
		 * both as a track under the label, with the keyword's parse mark for error positions.
		 */
		public void executeToBlueprint(ExecuteBlueprintGeneralData data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			BPItemI value = value_.calculateBlueprintValue(data, algorithmCallback);
			BPTypeI resultType = type_.toBlueprint();
			data.addTrack(label_, value, resultType, parseMark_);
		}
	}

	public void resolutionPass() {
		value_.resolutionPass(environment_);
		// The value is resolved even outside an app block, so errors inside it are still reported
		// alongside the app-space error on the keyword.
		if (!environment_.isInAppBlock())
		{
			GlitterCompileErrors.setRequiresAppSpace(keywordError_);
		}
	}

	public void buildPass(StatementTargetI target, FileBuildEnvironmentI buildEnvironment) {
		AppOnlyExpressionTarget valueTarget = new AppOnlyExpressionTarget();
		final GTypeI specifiedTypeOrNull;
		if (specifiedTypeBlockOrNull_ != null) {
			// If no type is found here, specifiedTypeOrNull stays null and the code falls back to
			// the inferred type and skips the mismatch check.
			specifiedTypeOrNull = specifiedTypeBlockOrNull_.findTypeQuiet(environment_);
		} else {
			specifiedTypeOrNull = null;
		}
		
		value_.buildPass(valueTarget, false, buildEnvironment);
		// One keyword parse mark is shared by the success statement and both error statements.
		CompileObjectMark keywordParseMark = keywordError_.createParseMark();
		if (valueTarget.isFoundResult()) {
			AppExpressionI valueExpression = valueTarget.getExpressionSanatized();
			// For example, a declared type A with a value inferred as B gives the track type A,
			// and A is then checked against B.
			GTypeI type = (specifiedTypeOrNull != null ? specifiedTypeOrNull : valueTarget.getType());
			if (specifiedTypeOrNull != null)
			{
				// check for type mismatch
				GlitterCompileErrors.checkInvalidTypes(specifiedTypeOrNull, valueTarget.getType(), false, valueTarget.getError(), buildEnvironment);
			}
			try {
				// A ParsingException here still leaves the target set, with an error statement,
				// and the exception's error is attached to the value's error output.
				CompiledAppExpressionI valueFinal = valueExpression.createAppExpressionFinal();
				target.setAppSpace(new MarkDeclarationStatement(label_, valueFinal, type, keywordParseMark));
			} catch (ParsingException e) {
				target.setAppSpace(CompiledAppStatementI.createError("Mark value not usable", keywordParseMark));
				e.updateError(valueTarget.getError());
			}
		} else {
			// Every branch sets the target, so a failed value build still leaves an error
			// statement in place.
			target.setAppSpace(CompiledAppStatementI.createError("Mark value not built", keywordParseMark));
		}
	}

	public RootLevelMacroStatementI buildPassRoot(FileBuildEnvironmentI buildEnvironment, boolean isTopLevel) {
		return RootLevelMacroStatementI.EMPTY_STATEMENT;
	}

	@Override
	public void end() {
		// nothing to do
	}

	@Override
	public JExpressionPeer.Indirect getJExpressionForValue() {
		return value_;
	}

	@Override
	public JTypePeer.Indirect getJTypeForType() {
		// Each call replaces any earlier type block, so only the last one is used in buildPass.
		specifiedTypeBlockOrNull_ = new TypeBlock(keywordError_);
		return specifiedTypeBlockOrNull_;
	}
}
