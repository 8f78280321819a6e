/*
 * Defines compiled macro statements that can run against a stage, a sprite, blueprint root data,
 * or a C64 stage. toRootLevel adapts a statement into a RootLevelMacroStatementI. The adapter asks
 * the root environment for its kind and, for the standard kind, for its current context. It then
 * calls executeGeneralStage or executeGeneralSprite with the root's runtime environment.
 * MacroStatementBlock runs a fixed list of statements in order for each entry point, and
 * EMPTY_STATEMENT does nothing in every setting.
 */
package org.syrabex.glitter.compiled;

import org.syrabex.glitter.blueprint.SpecificExecutionRootUserI;
import org.syrabex.glitter.blueprint.StandardExecuteBlueprintRootData;
import org.syrabex.glitter.c64.compiled.SpecificExceuteRootC64EnvironmentI;
import org.syrabex.glitter.compiled.env.GRuntimeEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.solar.algorithm.AlgorithmCallback;
import org.syrabex.solar.algorithm.AlgorithmHaltedException;

public interface CompiledMacroStatementI{
	void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;
	void executeGeneralSprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;
	void executeToBlueprint(ExecuteBlueprintRootEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;
	void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException;
	
	/**
	 * The adapter reaches only the stage and sprite methods of this statement. Its own
	 * executeToBlueprint and executeC64Stage are not called from here.
	 */
	default RootLevelMacroStatementI toRootLevel() {
		return new RootLevelMacroStatementI() {
			@Override
			public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
				// The root reports its kind by calling one of the two callbacks below.
				data.querySpecifics(new SpecificExecutionRootUserI() {
					// For a C64 root the adapted statement does nothing.
					@Override
					public void setIsC64(SpecificExceuteRootC64EnvironmentI data) throws AlgorithmHaltedException {
					}

					@Override
					public void setIsStandard(StandardExecuteBlueprintRootData data) throws AlgorithmHaltedException {
						// The standard root then reports whether a stage or a sprite is the
						// current context. The outer algorithmCallback is captured and passed on.
						data.querySpecificContext(new StandardExecuteBlueprintRootData.ContextUser() {
							@Override
							public void contextIsStage(GStageDetailsI stage) throws AlgorithmHaltedException {
								// The qualified this is needed because a plain this here would
								// refer to the ContextUser.
								CompiledMacroStatementI.this.executeGeneralStage(stage, data.getRuntimeEnvironment(), algorithmCallback);
							}
							
							@Override
							public void contextIsSprite(GSpriteDetailsI sprite) throws AlgorithmHaltedException {
								CompiledMacroStatementI.this.executeGeneralSprite(sprite, data.getRuntimeEnvironment(), algorithmCallback);
							}
						});
					}
				});
			}
		};
	}
	
	
	/**
	 * Runs its statements in array order on each of the four entry points, and checks for a stop
	 * request before every statement.
	 */
	public static final class MacroStatementBlock implements CompiledMacroStatementI{
		private final CompiledMacroStatementI[] base_;

		public MacroStatementBlock(CompiledMacroStatementI[] base){
			base_ = base;
		}
		
		/**
		 * Copies the first size entries. size must not be larger than largerBase.length, or
		 * arraycopy throws.
		 */
		public MacroStatementBlock(CompiledMacroStatementI[] largerBase, int size) {
			base_ = new CompiledMacroStatementI[size];
			System.arraycopy(largerBase, 0, base_, 0, size);
		}
		
		@Override
		public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			int size = base_.length;
			for(int i = 0; i < size; i++){
				// Checked between statements, so a halt can stop partway through the block. An
				// empty block never checks.
				algorithmCallback.queryPleaseStop();
				base_[i].executeGeneralStage(stageDetails, environment, algorithmCallback);
			}
		}
		
		@Override
		public void executeGeneralSprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {
			int size = base_.length;
			for(int i = 0; i < size; i++){
				algorithmCallback.queryPleaseStop();
				base_[i].executeGeneralSprite(spriteDetails, environment, algorithmCallback);
			}
		}
		
		@Override
		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			int size = base_.length;
			for(int i = 0; i < size; i++){
				algorithmCallback.queryPleaseStop();
				base_[i].executeToBlueprint(environment, algorithmCallback);
			}
		}

		@Override
		public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {
			int size = base_.length;
			for(int i = 0; i < size; i++){
				algorithmCallback.queryPleaseStop();
				base_[i].executeC64Stage(environment, algorithmCallback);
			}
		}
	}
	
	/**
	 * Each method returns at once. executeC64Stage leaves out the throws clause, which an override
	 * is allowed to do.
	 */
	static CompiledMacroStatementI EMPTY_STATEMENT = new CompiledMacroStatementI() {
		@Override
		public void executeGeneralStage(GStageDetailsI stageDetails, GRuntimeEnvironmentI environment,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {}
		
		@Override
		public void executeGeneralSprite(GSpriteDetailsI spriteDetails, GRuntimeEnvironmentI environment,
				AlgorithmCallback algorithmCallback) throws AlgorithmHaltedException {}
		
		@Override
		public void executeToBlueprint(ExecuteBlueprintRootEnvironmentI data, AlgorithmCallback algorithmCallback)
				throws AlgorithmHaltedException {}

		@Override
		public void executeC64Stage(GRuntimeEnvironmentI environment, AlgorithmCallback algorithmCallback) {}
	};
}
