/*
 * Lets code written against one environment type record undo/redo pairs in an undo manager that
 * works on another. Each registered operation is wrapped so that, when the base manager runs it
 * with its own environment, the converter turns that environment into the result type and the
 * original operation runs on it. External actions need no environment and pass straight through.
 */
package org.syrabex.gamecom.operations;

import org.syrabex.solar.general.SimpleAction;

public class AdaptedUndoManager<BaseEnvironment,ResultEnvironment> implements UndoManager<ResultEnvironment> {
	private final Converter<BaseEnvironment,ResultEnvironment> converter_;
	private final UndoManager<BaseEnvironment> base_;
	
	public AdaptedUndoManager(Converter<BaseEnvironment,ResultEnvironment> converter, UndoManager<BaseEnvironment> base) {
		converter_ = converter;
		base_ = base;
	}
	
	@Override
	public void addOperation(GOperation<ResultEnvironment> undoOp,GOperation<ResultEnvironment> redoOp) {
		// Both operations are wrapped with the same converter, so undo and redo see the same
		// converted view of whatever environment the base manager passes in.
		base_.addOperation(new ConvertedOperation<BaseEnvironment,ResultEnvironment>(undoOp,converter_),new ConvertedOperation<BaseEnvironment,ResultEnvironment>(redoOp,converter_));
	}

	@Override
	public void addExternalOperation(SimpleAction redoAction,SimpleAction undoOperation) {
		// These actions ignore the environment, so no conversion is involved.
		base_.addExternalOperation(redoAction, undoOperation);
	}
	
	
	/**
	 * Maps the base manager's environment to the environment that registered operations expect; it
	 * is called each time a wrapped operation runs.
	 */
	public static interface Converter<BaseEnvironment,Converted> {
		Converted getConverted(BaseEnvironment pictureBase);
	}
	private static final class ConvertedOperation<BaseEnvironment,ComEnvironment> implements GOperation<BaseEnvironment> {

		private final GOperation<ComEnvironment> baseOperation_;
		private final Converter<BaseEnvironment,ComEnvironment> converter2_;

		public ConvertedOperation(GOperation<ComEnvironment> baseOperation,Converter<BaseEnvironment,ComEnvironment> converter) {
			baseOperation_ = baseOperation;
			converter2_ = converter;
		}
		@Override
		public void doOperation(BaseEnvironment environment) {
			// Conversion happens at run time, not at registration, so the converter sees the
			// environment actually passed to undo or redo.
			baseOperation_.doOperation(converter2_.getConverted(environment));
		}
		
	}
	
	
	
	
	
}
