/*
 * Compiles the text of an action list into an array of CompiledActionBlock objects. The GJava
 * packrat builder parses the script and calls back into ActionTarget, which creates one
 * ActionBlock per action declaration and also stores it by ID in an action store. After parsing,
 * every action runs its resolution pass, but only if no error was tracked. Then, only if the
 * tracker is still error-free, each action is built into the result in declaration order. Errors
 * go to the ErrorTracker through a file-level error output whose item selector reports the
 * selected location to the project's ItemSelectionKiosk.
 */
package org.syrabex.glitter.trigger;

import java.lang.ref.WeakReference;

import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.gjava.taltavex.lexi.main.GJavaLexParser;
import org.syrabex.gjava.taltavex.packrat.library.GJavaPackrat;
import org.syrabex.gjava.taltavex.packrat.library.JActionListRootBuilderForGJava;
import org.syrabex.gjava.taltavex.peg.base.JActionListElementPeer;
import org.syrabex.gjava.taltavex.peg.base.JActionListPatternPeer;
import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.general.index.GlobalObjectIDIndex;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.compile.GlobalEnvironment;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.AccessStoreX;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.ParseContainerObject;
import org.syrabex.solar.language.SpecificCommonErrorOutput;
import org.syrabex.solar.language.StringBasedCharacterSource;

public class ActionListCompile {
	private final String triggerListScript_;
	private final String fileName_;
	private final GlobalObjectIDIndex myObjectID_;
	private final GlitterProjectBundle project_;

	public ActionListCompile(String triggerListFile, String fileName,GlitterProjectBundle project) {
		triggerListScript_ = triggerListFile;
		fileName_ = fileName;
		project_ = project;
		// One global object ID is allocated per instance and reused as the lookup index in every
		// compile call.
		myObjectID_ = project.allocatNextGlobalObjectID();
	}
	
	static final class ActionListItemSelector implements ItemSelectorI {
		/**
		 * Held weakly so the selector does not keep the project data reachable; once it is
		 * collected, doSelection does nothing.
		 */
		private final WeakReference<AppProjectData> projectdata_;

		public ActionListItemSelector(AppProjectData projectData) {
			projectdata_ = new WeakReference<AppProjectData>(projectData);
		}

		@Override
		public void doSelection(final ItemSelectionKiosk kiosk,CompileObjectMark parseMark) {
			final AppProjectData projectData = projectdata_.get();
			if (projectData!=null) {
				// queryType calls back into one of three cases. A source-based mark forwards its
				// line and character, while an undefined or general mark selects position 0,0.
				parseMark.queryType(new CompileObjectMark.TypeUser(){
					@Override
					public void setIsSourceBased(String fileName, int lineNumber, int characterNumber) {
						kiosk.fireActionsDefSelectedFX(projectData,lineNumber,characterNumber,null);
					}
					@Override
					public void setIsUndefined() {
						kiosk.fireActionsDefSelectedFX(projectData,0,0,null);
					}
					@Override
					public void setIsGeneral(Object data) {
						kiosk.fireActionsDefSelectedFX(projectData,0,0,null);
					}
				});
			}
		}
		@Override
		public String toString() {
			return "Action list selector";
		}
	}

	/**
	 * Compiles the action list, reporting errors to the error tracker instead of throwing them.
	 * Returns null if any error occurred.</br>
	 */
	public CompiledActionBlock[] requestBuildCompilingQuiet(GJavaLexParser tokenParser,ErrorTracker errorTracker) {
		ItemSelectorI itemSelector = new ActionListItemSelector(project_.getBaseData());
		ParseContainerObject parseObjectInfo = new ParseContainerObject(myObjectID_.getLookupIndex(),itemSelector);
		GeneralCommonErrorOutput generalErrorBase = new GeneralCommonErrorOutput(fileName_, parseObjectInfo,errorTracker);
		GeneralErrorCatcher errorCatcher = new GeneralErrorCatcher(generalErrorBase);
		// A new GlobalEnvironment per call gives each compile its own action store, so IDs from an
		// earlier compile are not seen.
		GlobalEnvironment globalEnvironment = new GlobalEnvironment(errorTracker);
		ActionTarget target=new ActionTarget(this,generalErrorBase,globalEnvironment);
		GJavaPackrat.quickAndSimpleBuildJActionList(
			new StringBasedCharacterSource(triggerListScript_),
			tokenParser.createSpecificParserForNormal(),
			target,
			errorCatcher
		);
		// Resolution is skipped when parsing reported errors, and building is skipped when either
		// phase did, so any error leads to a null result.
		if (!errorTracker.isHadError()) {
			target.resolutionPass();
		}
		if (!errorTracker.isHadError()) {
			return target.build();
		}
		return null;
	}

	private static final class ActionTarget implements JActionListPatternPeer,JActionListRootBuilderForGJava {
		private final ActionListCompile parent_;
		private final GeneralCommonErrorOutput generalErrorBase_;
		/**
		 * Keeps declaration order for resolution and building, while actionsMap_ indexes the same
		 * blocks by ID.
		 */
		private final SimpleVector<ActionBlock> actionList_=new SimpleVector<ActionBlock>();
		private final AccessStoreX<ActionBlock> actionsMap_;
		private final GlobalEnvironment environment_;

		public ActionTarget(ActionListCompile parent,GeneralCommonErrorOutput generalErrorBase,GlobalEnvironment environment) {
			parent_ = parent;
			generalErrorBase_ = generalErrorBase;
			environment_ = environment;
			actionsMap_ = environment.createEntityStore("action");
		}

		private final void resolutionPass() {
			for (ActionBlock action:actionList_) {
				action.resolutionPass();
			}
		}

		private final CompiledActionBlock[] build() {
			CompiledActionBlock[] compiled = new CompiledActionBlock[actionList_.size()];
			// Filling runs from the last slot to the first, but slot i always takes the i-th
			// declared action, so the result order matches the source.
			for (int i=compiled.length-1; i>=0; i--) {
				compiled[i] = actionList_.get(i).build();
			}
			return compiled;
		}
		private final SpecificCommonErrorOutput createError(int line,int character) {
			return generalErrorBase_.createSpecificCommonErrorOutput(line,character);
		}
		@Override
		public JActionListPatternPeer buildJActionList() {
			return this;
		}
		@Override
		public void end() {
		
		}
		@Override
		public void addJImportForImports(String namespace, String fileName, int fileNameLine, int fileNameCharacter) {
			SpecificCommonErrorOutput error = createError(fileNameLine,fileNameCharacter);
			error.notImplementedYet();	
		}
		@Override
		public JActionListElementPeer.ActionDeclarationPatternPeer addOptionActionDeclarationOfJActionListElementForElement(int keywordLine, int keywordCharacter,
				String actionID, int actionIDLine, int actionIDCharacter) {
			SpecificCommonErrorOutput error = createError(keywordLine,keywordCharacter);
			SpecificCommonErrorOutput actionError = createError(actionIDLine,actionIDCharacter);
			// The block is appended before its ID is stored, so it is kept and returned to the
			// parser even when storing the ID throws. That error is reported at the ID's position
			// rather than at the keyword.
			ActionBlock action = new ActionBlock(actionID, error, environment_);
			actionList_.addElement(action);
			try {
				actionsMap_.put(actionID, action);
			} catch (ParsingException e) {
				e.updateError(actionError);
			}
			return action;
		}
	}
}
