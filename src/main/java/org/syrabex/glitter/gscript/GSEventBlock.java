/*
 * Compiles one event block, an event trigger plus a body of statements, into a root-level script
 * statement. The constructor gives the block a child execution space and a sub-environment with
 * fresh local variables. The parser then fills the trigger through the EventTypeBuilder from
 * getJEventTypeForType and the body through the statement block from getJStatementForStatement.
 * resolutionPass must run before buildScriptStatement, because it records the variable space ID
 * and local count that createScript packs into a GEventScript. ScriptBuilder receives the compiled
 * body and picks the result: app-space code becomes a GEventScript, macro-space code is used
 * directly, and no statement gives EMPTY_STATEMENT.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JEventBlockPatternPeer;
import org.syrabex.gjava.taltavex.peg.base.JEventTypePeer;
import org.syrabex.gjava.taltavex.peg.base.JStatementPeer;
import org.syrabex.glitter.blueprint.BPEventRunStyle;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.GEventScript;
import org.syrabex.glitter.compiled.GEventTypeI;
import org.syrabex.glitter.general.GlitterCompileErrors;
import org.syrabex.glitter.general.index.VariableSpaceIndex;
import org.syrabex.glitter.script.BackdropChangedEventHandler;
import org.syrabex.glitter.script.GSEventTypeBuilderI;
import org.syrabex.glitter.script.KeyPressedEventHandler;
import org.syrabex.glitter.script.LoudnessGreaterThanEventHandler;
import org.syrabex.glitter.script.MessageEventHandler;
import org.syrabex.glitter.script.SceneStartEventHandler;
import org.syrabex.glitter.script.TimerGreaterThanEventHandler;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.env.GExecutionSpaceType;
import org.syrabex.glitter.script.exec.GSExecutionEnvironmentI;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorOutput;

public class GSEventBlock implements JEventBlockPatternPeer {
	/**
	 * Run style with endFrameOnDisplayUpdate true and isStrongThread false. It stays in force for
	 * every event kind whose create method does not replace it; only flag and message events
	 * replace it.
	 */
	private static final BPEventRunStyle DEFAULT_RUN_STYLE = createRunStyle(true, false);
	private final ErrorOutput error_;
	private final GSStatementBlock statements_;
	/**
	 * This field and localVariableCount_ are set only in resolutionPass. Until then they hold null
	 * and 0, which createScript would pass on unchanged.
	 */
	private VariableSpaceIndex internalVariableSpaceID_;
	private int localVariableCount_;
	/**
	 * The two scratch coordinates are not used here except to be passed unchanged into the
	 * GEventScript.
	 */
	private final int scratchX_;
	private final int scratchY_;
	private final CompileEnvironmentI statementEnvironment_;
	/**
	 * The event type resolves against this base environment. The statements use
	 * statementEnvironment_, so the block numbers its own local variables apart from the enclosing
	 * scope.
	 */
	private final CompileEnvironmentI baseEnvironment_;
	private final EventTypeBuilder eventTypeBuilder_;
	private GExecutionSpaceType mySpace_;
	
	public GSEventBlock(int scratchX, int scratchY, ErrorOutput error, CompileEnvironmentI baseEnvironment, final GExecutionSpaceType parentSpace)
	{
		scratchX_ = scratchX;
		scratchY_ = scratchY;
		error_ = error;
		baseEnvironment_ = baseEnvironment;
		statementEnvironment_ = baseEnvironment.createSubEnvironmentWithFreshLocalVariables();
		// The same child space is shared by the event type builder, which hands it to a
		// backdrop-changed handler, and by the statement block, inside a GExecutionSpaceBox.
		GExecutionSpaceType childSpace = mySpace_ = parentSpace.getChildSpace();
		eventTypeBuilder_ = new EventTypeBuilder(error, childSpace);
		final GExecutionSpaceBox currentSpace = new GExecutionSpaceBox(childSpace);
		statements_ = new GSStatementBlock(error, statementEnvironment_, currentSpace);
	}

	public String toString()
	{
		return "GSEVENTBLOCK:"+statements_;
	}
	
	/**
	 * Reports on this block's error output that it has to sit at macro-space root level.
	 */
	public void markNotUsedAtRootError()
	{
		GlitterCompileErrors.setRequiresMarcoSpaceRootLevel(error_);
	}
	
	/**
	 * The steps run in order: event type, then statements, then reading the environment. The local
	 * count is read last, so it includes any locals allocated while the statements resolved.
	 */
	public void resolutionPass() 
	{
		eventTypeBuilder_.resolutionPass(baseEnvironment_);
		if (statements_!=null)
		{
			statements_.resolutionPassInBlock();
		}
		internalVariableSpaceID_ = statementEnvironment_.getVariableSpaceID();
		localVariableCount_ = statementEnvironment_.getNumberOfAllocatedLocalVariables();
	}
	
	/**
	 * Builds the compiled event type at this point and asks the base environment for an event
	 * block allocation, so each call consumes one allocation. result is the compiled app-space
	 * body.
	 */
	private final RootLevelMacroStatementI createScript(CompiledAppStatementI result, final GSExecutionEnvironmentI environment) {
		return new GEventScript(eventTypeBuilder_.buildCompiledEventType(environment), scratchX_, scratchY_, internalVariableSpaceID_, localVariableCount_, baseEnvironment_.allocateEventBlock(), result, eventTypeBuilder_.getBuiltRunStyle());
	}
	
	private final static BPEventRunStyle createRunStyle(boolean endFrameOnDisplayUpdate, boolean isStrongThread) {	
		return new BPEventRunStyle(endFrameOnDisplayUpdate, isStrongThread);
	}

	/**
	 * Preconditions: one create method of the event type builder has been called, and
	 * resolutionPass has run. If the statement block never calls the builder, the result stays
	 * null; that case is logged through Debug and null is returned.
	 */
	public RootLevelMacroStatementI buildScriptStatement(FileBuildEnvironmentI buildEnvironment) {
		ScriptBuilder builder = new ScriptBuilder(this, buildEnvironment);

		// Interest points are registered before the body is built, so they are in place whatever
		// the body produces.
		eventTypeBuilder_.registerInterestPoints(buildEnvironment);
		statements_.buildPass(builder, buildEnvironment);
		
		if (builder.getResult()==null) {
			Debug.println("NULL statements:", statements_);
		}
		
		return builder.getResult();
	}

	/**
	 * Statement target that the statement block calls with its compiled form. Each setter
	 * overwrites result_, so the last call decides the result.
	 */
	private final static class ScriptBuilder implements StatementTargetI {
		private RootLevelMacroStatementI result_;
		private final GSEventBlock parent_;
		private final GSExecutionEnvironmentI environment_;
		
		public ScriptBuilder(GSEventBlock parent, GSExecutionEnvironmentI environment) {
			parent_ = parent;
			environment_ = environment;
		}
		
		public RootLevelMacroStatementI getResult() {
			return result_;
		}
		
		/**
		 * A macro-space body produces no runtime code. A warning is issued, and the macro
		 * statement becomes the root-level result without any event wrapper.
		 */
		public void setMacroSpace(CompiledMacroStatementI result) {
			parent_.error_.generalSemanticWarning("Event block builds no scratch code");
			result_ = result.toRootLevel();
		}
		
		/**
		 * An app-space body is wrapped with the event type, position, variable space and run style
		 * into a GEventScript.
		 */
		public void setAppSpace(final CompiledAppStatementI result) {
			result_ = parent_.createScript(result, environment_);
		}

		public void setNoStatement() {
			result_ = RootLevelMacroStatementI.EMPTY_STATEMENT;
		}
	}
	
	public void end()
	{
		
	}

	public JStatementPeer.Indirect getJStatementForStatement() {
		return statements_;
	}

	public org.syrabex.gjava.taltavex.peg.base.JEventTypePeer.Indirect getJEventTypeForType() {
		return eventTypeBuilder_;
	}
	
	/**
	 * Holds the event trigger chosen by the parser. Each create method replaces eventType_, so the
	 * last one called wins. Some also replace the run style. eventType_ is null until a create
	 * method runs, and the delegating methods below need it set.
	 */
	private static final class EventTypeBuilder implements JEventTypePeer.Indirect
	{
		private final ErrorOutput error_;
		private GSEventTypeBuilderI eventType_;
		private BPEventRunStyle builtRunStyle_;
		private final GExecutionSpaceType myExSpace_;
		
		public EventTypeBuilder(final ErrorOutput error, final GExecutionSpaceType myExSpace)
		{
			builtRunStyle_ = DEFAULT_RUN_STYLE;
			error_ = error;
			myExSpace_ = myExSpace;
		}
		
		public BPEventRunStyle getBuiltRunStyle() {
			return builtRunStyle_;
		}

		public void registerInterestPoints(FileBuildEnvironmentI environment)
		{
			eventType_.registerInterestPoints(environment);
		}

		public GEventTypeI buildCompiledEventType(GSExecutionEnvironmentI environment) {
			return eventType_.buildCompiledEventType(environment);
		}

		public void resolutionPass(CompileEnvironmentI baseEnvironment) {
			eventType_.resolutionPass(baseEnvironment);
		}
		
		/**
		 * Error output moved to the keyword position, so errors about a direct event point at its
		 * keyword.
		 */
		private final CompileObjectMark createParseMark(int keywordLine, int keywordCharacter)
		{
			final ErrorOutput error = error_.createAdjusted(keywordLine, keywordCharacter);
			return error.createParseMark();
		}

		/**
		 * For flag and message events, isPlusPlussExtra becomes the strong-thread flag of the run
		 * style. For example, true gives BPEventRunStyle(true, true).
		 */
		public void createFlag(boolean isPlusPlussExtra, int keywordLine, int keywordCharacter) {
			eventType_ = GSEventTypeBuilderI.createDirect(GEventTypeI.FLAG_EVENT, createParseMark(keywordLine, keywordCharacter));
			builtRunStyle_ = createRunStyle(true, isPlusPlussExtra);
		}

		public void createClicked(int keywordLine, int keywordCharacter) {
			eventType_ = GSEventTypeBuilderI.createDirect(GEventTypeI.CLICKED_EVENT, createParseMark(keywordLine, keywordCharacter));
		}

		/**
		 * Errors for a message event point at the message name, not at the keyword.
		 */
		public void createMessage(boolean isPlusPlussExtra, int keywordLine, int keywordCharacter, String messageName, int messageNameLine, int messageNameCharacter) {
			final ErrorOutput messageError = error_.createAdjusted(messageNameLine, messageNameCharacter);
			eventType_ = new MessageEventHandler(messageName, messageError);
			builtRunStyle_ = createRunStyle(true, isPlusPlussExtra);
		}

		/**
		 * Errors for loudness and timer events point at the keyword. The threshold value is passed
		 * to the handler as given.
		 */
		public void createLoudness(int keywordLine, int keywordCharacter, int value, int valueLine, int valueCharacter) {
			final ErrorOutput error = error_.createAdjusted(keywordLine, keywordCharacter);
			eventType_ = new LoudnessGreaterThanEventHandler(value, error);
		}

		public void createTimer(int keywordLine, int keywordCharacter, int value, int valueLine, int valueCharacter) {
			final ErrorOutput error = error_.createAdjusted(keywordLine, keywordCharacter);
			eventType_ = new TimerGreaterThanEventHandler(value, error);
		}

		public void createCloned(int keywordLine, int keywordCharacter) {
			eventType_ = GSEventTypeBuilderI.createDirect(GEventTypeI.CLONED_EVENT, createParseMark(keywordLine, keywordCharacter));
		}

		/**
		 * Errors point at the scene name or key text rather than at a keyword, and the default run
		 * style is kept.
		 */
		public void createSceneStart(String sceneName, int sceneNameLine, int sceneNameCharacter) {
			final ErrorOutput sceneError = error_.createAdjusted(sceneNameLine, sceneNameCharacter);
			eventType_ = new SceneStartEventHandler(sceneName, sceneError);
		}

		public void createKeyPressed(String key, int keyLine, int keyCharacter) {
			final ErrorOutput error = error_.createAdjusted(keyLine, keyCharacter);
			eventType_ = new KeyPressedEventHandler(key, error);		
		}

		public void createClientFound(int keywordLine, int keywordCharacter) {
			eventType_ = GSEventTypeBuilderI.createDirect(GEventTypeI.CLIENT_FOUND_EVENT, createParseMark(keywordLine, keywordCharacter));
		}

		public void createClientLost(int keywordLine, int keywordCharacter) {
			eventType_ = GSEventTypeBuilderI.createDirect(GEventTypeI.CLIENT_LOST_EVENT, createParseMark(keywordLine, keywordCharacter));
		}

		public void createServerLost(int keywordLine, int keywordCharacter) {
			eventType_ = GSEventTypeBuilderI.createDirect(GEventTypeI.SERVER_LOST_EVENT, createParseMark(keywordLine, keywordCharacter));
		}
		
		public void createClientStarted(int keywordLine, int keywordCharacter) {
			eventType_ = GSEventTypeBuilderI.createDirect(GEventTypeI.CLIENT_STARTED_EVENT, createParseMark(keywordLine, keywordCharacter));
		}

		public void createServerStarted(int keywordLine, int keywordCharacter) {
			eventType_ = GSEventTypeBuilderI.createDirect(GEventTypeI.SERVER_STARTED_EVENT, createParseMark(keywordLine, keywordCharacter));
		}
		
		public void createClientFailed(int keywordLine, int keywordCharacter) {
			eventType_ = GSEventTypeBuilderI.createDirect(GEventTypeI.CLIENT_FAILED_EVENT, createParseMark(keywordLine, keywordCharacter));
		}

		public void createServerFailed(int keywordLine, int keywordCharacter) {
			eventType_ = GSEventTypeBuilderI.createDirect(GEventTypeI.SERVER_FAILED_EVENT, createParseMark(keywordLine, keywordCharacter));
		}

		/**
		 * Returns the handler as a pattern peer so the parser can fill in its details afterwards.
		 * The handler is also installed as the event type and given the block's child execution
		 * space.
		 */
		public org.syrabex.gjava.taltavex.peg.base.JEventTypePeer.BackdropChangedPatternPeer createBackdropChanged() {
			BackdropChangedEventHandler result = new BackdropChangedEventHandler(error_, myExSpace_);
			eventType_ = result;
			return result;
		}
	}
}
