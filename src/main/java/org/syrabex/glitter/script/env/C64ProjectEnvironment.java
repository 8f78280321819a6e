/*
 * Sets up the project-level environment for C64 targets. It owns a GeneralProjectEnvironment that
 * receives this object as its specific part, and a stage file environment built from an object
 * index taken from that general environment. Global name lookups are answered from the stage's
 * local variables, project variables always come back null, and callers learn the target kind
 * through querySpecifics.
 */
package org.syrabex.glitter.script.env;

import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.access.GeneralVariableI;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.CompileObjectMark;

public class C64ProjectEnvironment implements SpecificProjectEnvironmentI {
	private final GeneralProjectEnvironment generalEnvironment_;
	private final ObjectIndex stageObjectIndex_;
	private final GeneralFileEnvironment stageEnvironment_;
	
	/**
	 * Order matters: the general environment must exist before it can supply the stage's object
	 * index, and the stage is built from both.
	 */
	public C64ProjectEnvironment(GlobalEnvironment globalEnvironment) {
		generalEnvironment_ = new GeneralProjectEnvironment(globalEnvironment, this);
		stageObjectIndex_ = generalEnvironment_.nextObjectIndex();
		stageEnvironment_ = GeneralFileEnvironment.createStage(stageObjectIndex_, generalEnvironment_);
	}
	
	@Override
	public final boolean isCauseErrorOnErrorVars() {
		return false;
	}

	@Override
	public GSCompilingSpriteInfoI getSprite(String spriteName, CompileObjectMark opParseMark) throws ParsingException {
		throw GlitterCompileErrors.createNotImplementedYet();
	}

	public ObjectIndex getStageObjectIndex() {
		return stageObjectIndex_;
	}
	
	public GeneralProjectEnvironment getGeneralEnvironment() {
		return generalEnvironment_;
	}
	
	public GlobalEnvironment getSolarEnvironment() {
		return generalEnvironment_.getSolarEnvironment();
	}

	@Override
	public GeneralVariableI getProjectVariableOrNull(String name) {
		return null;
	}

	@Override
	public void querySpecifics(SpecificProjectEnvironmentUserI user) {
		// Double dispatch: the user receives this object through setIsC64, so it can use C64-only
		// members without a cast.
		user.setIsC64(this);
	}

	@Override
	public GeneralVariableI getGlobalVariableQuiet(String name) {
		return getStageEnvironment().getLocalVariableQuiet(name);
	}
	
	public GeneralFileEnvironment getStageEnvironment() {
		return stageEnvironment_;
	}
	
	public void registerStage(GeneralVariableI stageVariable) {
		// Stores the stage variable under the fixed name "stage" in the general environment.
		generalEnvironment_.forceSpecificVariable("stage", stageVariable);
	}
}
