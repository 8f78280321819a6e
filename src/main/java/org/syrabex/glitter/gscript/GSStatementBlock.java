/*
 * Collects the statements a parser reports for one block of script, then compiles them in two
 * later passes. Each create method that the parser calls through the Indirect callbacks builds a
 * statement object and appends it to a singly traversed chain of StatementLink nodes. Some of
 * these statements own a child GSStatementBlock of their own. The caller must run
 * resolutionPassInBlock before buildPass or buildPassRoot, and both passes walk the chain in
 * source order. buildPass feeds each statement's compiled output into a small state machine that
 * merges consecutive macro results and switches the whole list to app form once any app result
 * appears. The GExecutionSpaceBox is handed on to nested blocks, and control-flow creators advance
 * it to a sibling space after recording their statement.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.gjava.taltavex.peg.base.JStatementPeer.*;
import org.syrabex.glitter.compiled.CompiledAppStatementI;
import org.syrabex.glitter.compiled.CompiledMacroStatementI;
import org.syrabex.glitter.compiled.GSpriteInSceneCompiling;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.SceneIndex;
import org.syrabex.glitter.script.DeleteCloneStatement;
import org.syrabex.glitter.script.EventBlockStatement;
import org.syrabex.glitter.script.GSSpriteNotInSceneStatement;
import org.syrabex.glitter.script.MessageBlockStatement;
import org.syrabex.glitter.script.env.CompileEnvironmentI;
import org.syrabex.glitter.script.env.FileBuildEnvironmentI;
import org.syrabex.glitter.script.env.GExecutionSpaceBox;
import org.syrabex.glitter.script.lang.statement.RootLevelMacroStatementI;
import org.syrabex.glitter.script.lang.statement.StatementTargetI;
import org.syrabex.glitter.script.library.statement.BroadcastStatement;
import org.syrabex.glitter.script.library.statement.ForeverStatement;
import org.syrabex.glitter.script.library.statement.GoSceneStatement;
import org.syrabex.glitter.script.library.statement.IfStatement;
import org.syrabex.glitter.script.library.statement.RepeatCountStatement;
import org.syrabex.glitter.script.library.statement.WhileOrRepeatUntilStatement;
import org.syrabex.glitter.script.library.statement.YieldStatement;
import org.syrabex.glitter.script.util.MacroToScratchStatementConverter;
import org.syrabex.glitter.script.variable.MacroAutoLocalVariableBlock;
import org.syrabex.glitter.script.variable.MacroLocalVariableBlock;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.ErrorOutput;

/**
 * Acts as the parser's target for the statements of one block. It records them in order, so
 * statementCount_ always equals the number of links reachable from statementsStart_.
 */
public class GSStatementBlock
	implements Indirect
{
	/**
	 * Growth is linear: a builder holding 10 statements grows to 20 on the eleventh append, then
	 * to 30 on the twenty-first, and so on.
	 */
	private static final int MACRO_SET_INITIAL_CAPACITY=10;
	private static final int MACRO_SET_CAPACITY_INCREASE=10;
	private static final int SCRATCH_SET_INITIAL_CAPACITY=10;
	private static final int SCRATCH_SET_CAPACITY_INCREASE=10;
	
	/**
	 * Base position for diagnostics; each create method derives an adjusted copy from it for the
	 * keyword or name it reports on.
	 */
	private final ErrorOutput baseError_;
	/**
	 * Tail of the chain; addStatement links each new node after it, and a null value means the
	 * block is empty.
	 */
	private StatementLink statementsEnd_;
	private StatementLink statementsStart_;
	private int statementCount_=0;
	private final CompileEnvironmentI environment_;
	/**
	 * Shared by reference with child blocks, so a space change made in a nested block is visible
	 * to this one as well.
	 */
	private final GExecutionSpaceBox currentSpace_;
	public GSStatementBlock(final ErrorOutput baseError,final CompileEnvironmentI environment,final GExecutionSpaceBox currentSpace)
	{
		environment_=environment;
		baseError_=baseError;
		currentSpace_=currentSpace;
	}
	/**
	 * Relies on statementCount_, which is only incremented, so once a block holds a statement it
	 * never reports empty again.
	 */
	public boolean isEmpty()
	{
		if(statementCount_==0)
		{
			return true;
		}
		return false;
	}
	public boolean isHasStatements()
	{
		if(statementCount_>0)
		{
			return true;
		}
		return false;
	}
	/**
	 * Renders only the link held in statementsEnd_, so the text shows the last statement followed
	 * by "; ", or an empty string when there are none.
	 */
	@Override
	public String toString()
	{
		final SimpleStringBuffer sb=new SimpleStringBuffer();
		if(statementsEnd_!=null)
		{
			statementsEnd_.buildInfoString(sb);
		}
		return sb.toString();
	}
	/**
	 * Resolves each child statement in source order and must finish before any build pass runs.
	 * Nested blocks recurse through their own statement's resolutionPass.
	 */
	public void resolutionPassInBlock()
	{
		StatementLink current=statementsStart_;
		while(current!=null)
		{
			current.statementResolutionPassInBlock();
			current=current.getNext();
		}
	}
	/**
	 * Writes one debug line per statement, using the same "text; " form that toString produces.
	 */
	private void outputBlock()
	{
		StatementLink current=statementsStart_;
		while(current!=null)
		{
			Debug.println(current.getInfoString());
			current=current.getNext();
		}
	}
	/**
	 * Does the same per-statement resolution walk as resolutionPassInBlock, but is reached from
	 * file-root handling.
	 */
	public void resolutionPassInFileRoot()
	{
		StatementLink current=statementsStart_;
		while(current!=null)
		{
			current.statementResolutionPassInBlock();
			current=current.getNext();
		}
	}

	
	/**
	 * Each statement reports its compiled form into one shared StatementListBuilder, which merges
	 * the results and then makes exactly one call on target. If the block has no statements,
	 * target receives setNoStatement directly. For example, statements yielding macro, macro, app
	 * give target.setAppSpace with two entries: the converted macro pair, then the app result.
	 */
	public void buildPass(final StatementTargetI target,final FileBuildEnvironmentI buildEnvironment)
	{
		if(statementsEnd_!=null)
		{
			final StatementListBuilder listBuilder=new StatementListBuilder();
			StatementLink current=statementsStart_;
			while(current!=null)
			{
				current.statementBuildPassX(listBuilder,buildEnvironment);
				current=current.getNext();
			}
			listBuilder.instructTarget(target);
		}
		else
		{
			target.setNoStatement();
		}
	}

	
	/**
	 * Builds one RootLevelMacroStatementI per statement into an array sized by statementCount_;
	 * this works because addStatement keeps the count equal to the chain length. An empty block
	 * returns the shared EMPTY_STATEMENT rather than an empty RootStatementBlock.
	 */
	public RootLevelMacroStatementI buildPassRoot(final FileBuildEnvironmentI buildEnvironment,final boolean isTopLevel)
	{
		if(statementsEnd_!=null)
		{
			StatementLink current=statementsStart_;
			final RootLevelMacroStatementI[] set=new RootLevelMacroStatementI[statementCount_];
			int index=0;
			while(current!=null)
			{
				set[index]=current.statementBuildPassRoot(buildEnvironment,isTopLevel);
				current=current.getNext();
				index++;
			}
			return new RootLevelMacroStatementI.RootStatementBlock(set);
		}
		else
		{
			return RootLevelMacroStatementI.EMPTY_STATEMENT;
		}
	}
	
	/**
	 * Variant that appends each statement's root result to a caller-owned vector instead of
	 * wrapping them. On an empty block the vector is left untouched.
	 */
	public void buildPassRoot(final FileBuildEnvironmentI buildEnvironment,final boolean isTopLevel,final SimpleVector<RootLevelMacroStatementI> store)
	{
		if(statementsEnd_!=null)
		{
			StatementLink current=statementsStart_;
			while(current!=null)
			{
				store.addElement(current.statementBuildPassRoot(buildEnvironment,isTopLevel));
				current=current.getNext();
			}
		}
	}
	/**
	 * State of the list merge. Each append returns the handler that should receive the next
	 * result, so callers must always replace their reference with the returned value.
	 */
	private static interface LastHandler
	{
		LastHandler appendMacro(CompiledMacroStatementI result);
		LastHandler appendScratch(CompiledAppStatementI result);
		void instructTarget(StatementTargetI target);
	}
	/**
	 * Initial state with nothing collected yet. The first result chooses macro or app mode, and if
	 * no result ever arrives the target is told there is no statement.
	 */
	private static final LastHandler LIST_START=new LastHandler()
		{
			@Override
			public LastHandler appendMacro(final CompiledMacroStatementI result)
			{
				return new MacroSetBuilder(result);
			}
			@Override
			public LastHandler appendScratch(final CompiledAppStatementI result)
			{
				return new ScratchSetBuilder(result);
			}
			@Override
			public void instructTarget(final StatementTargetI target)
			{
				target.setNoStatement();
			}
		};
	/**
	 * Accumulates a run of macro results while no app result has been seen. Its array may hold
	 * unused trailing slots, so size_ marks the filled prefix.
	 */
	private static final class MacroSetBuilder
		implements LastHandler
	{
		private CompiledMacroStatementI[] statements_=new CompiledMacroStatementI[MACRO_SET_INITIAL_CAPACITY];
		private int size_;
		public MacroSetBuilder(final CompiledMacroStatementI initial)
		{
			statements_[0]=initial;
			size_=1;
		}
		@Override
		public LastHandler appendMacro(final CompiledMacroStatementI result)
		{
			if(size_==statements_.length)
			{
				final CompiledMacroStatementI[] newStatements=new CompiledMacroStatementI[size_+GSStatementBlock.MACRO_SET_CAPACITY_INCREASE];
				System.arraycopy(statements_,0,newStatements,0,size_);
				statements_=newStatements;
			}
			statements_[size_]=result;
			size_++;
			return this;
		}
		@Override
		public LastHandler appendScratch(final CompiledAppStatementI result)
		{
			// The array is passed along with size_, so the block is told which prefix is valid
			// rather than receiving a trimmed copy.
			final CompiledMacroStatementI.MacroStatementBlock block=new CompiledMacroStatementI.MacroStatementBlock(statements_,size_);
			return new ScratchSetBuilder(new MacroToScratchStatementConverter(block),result);
		}
		@Override
		public void instructTarget(final StatementTargetI target)
		{
			final CompiledMacroStatementI.MacroStatementBlock block=new CompiledMacroStatementI.MacroStatementBlock(statements_,size_);
			target.setMacroSpace(block);
		}
	}
	/**
	 * App-mode accumulator; once the merge reaches it, every later result is stored here as an app
	 * statement.
	 */
	private static final class ScratchSetBuilder
		implements LastHandler
	{
		private CompiledAppStatementI[] statements_=new CompiledAppStatementI[SCRATCH_SET_INITIAL_CAPACITY];
		private int size_;
		public ScratchSetBuilder(final CompiledAppStatementI initial)
		{
			statements_[0]=initial;
			size_=1;
		}
		/**
		 * Used on the switch from macro mode: slot 0 holds the converted macro run and slot 1 the
		 * app result that caused the switch. The initial capacity of 10 leaves room for both.
		 */
		public ScratchSetBuilder(final CompiledAppStatementI baseToScratch,final CompiledAppStatementI newScratch)
		{
			statements_[0]=baseToScratch;
			statements_[1]=newScratch;
			size_=2;
		}
		@Override
		public LastHandler appendMacro(final CompiledMacroStatementI result)
		{
			return appendScratch(new MacroToScratchStatementConverter(result));
		}
		@Override
		public LastHandler appendScratch(final CompiledAppStatementI result)
		{
			if(size_==statements_.length)
			{
				final CompiledAppStatementI[] newStatements=new CompiledAppStatementI[size_+GSStatementBlock.SCRATCH_SET_CAPACITY_INCREASE];
				System.arraycopy(statements_,0,newStatements,0,size_);
				statements_=newStatements;
			}
			statements_[size_]=result;
			size_++;
			return this;
		}
		@Override
		public void instructTarget(final StatementTargetI target)
		{
			final CompiledAppStatementI.ScratchStatementBlock block=new CompiledAppStatementI.ScratchStatementBlock(statements_,size_);
			target.setAppSpace(block);
		}
	}
	/**
	 * Stands in as the StatementTargetI for each child during buildPass, routing whatever a child
	 * reports into the current LastHandler.
	 */
	private static final class StatementListBuilder
		implements StatementTargetI
	{
		private LastHandler lastHandler_=GSStatementBlock.LIST_START;
		public StatementListBuilder()
		{
		}
		@Override
		public void setMacroSpace(final CompiledMacroStatementI result)
		{
			lastHandler_=lastHandler_.appendMacro(result);
		}
		@Override
		public void setAppSpace(final CompiledAppStatementI result)
		{
			lastHandler_=lastHandler_.appendScratch(result);
		}
		public void instructTarget(final StatementTargetI target)
		{
			lastHandler_.instructTarget(target);
		}
		/**
		 * Children that produce nothing leave the merge state unchanged, so an all-empty block
		 * still ends as setNoStatement through LIST_START.
		 */
		@Override
		public void setNoStatement()
		{
		}
	}
	/**
	 * Node of the statement chain. Only next_ is followed by the walks in this class; previous_ is
	 * kept as given.
	 */
	private static final class StatementLink
	{
		private final GSStatementI statement_;
		private final StatementLink previous_;
		private StatementLink next_;
		/**
		 * Attaches itself behind previous, so constructing a node is also what links it into the
		 * chain.
		 */
		public StatementLink(final GSStatementI statement,final StatementLink previous)
		{
			statement_=statement;
			previous_=previous;
			if(previous!=null)
			{
				previous.next_=this;
			}
		}
		public StatementLink getNext()
		{
			return next_;
		}
		public void buildInfoString(final SimpleStringBuffer sb)
		{
			sb.append(statement_.toString()).append("; ");
		}
		public String getInfoString()
		{
			final SimpleStringBuffer sb=new SimpleStringBuffer();
			buildInfoString(sb);
			return sb.toString();
		}
		public void statementResolutionPassInBlock()
		{
			statement_.resolutionPass();
		}
		
		/**
		 * Passes isTopLevel through unchanged; container statements decide for themselves whether
		 * to keep it.
		 */
		public RootLevelMacroStatementI statementBuildPassRoot(final FileBuildEnvironmentI buildEnvironment,final boolean isTopLevel)
		{
			return statement_.buildPassRoot(buildEnvironment,isTopLevel);
		}
		
		public void statementBuildPassX(final StatementTargetI target,final FileBuildEnvironmentI buildEnvironment)
		{
			statement_.buildPass(target,buildEnvironment);
		}
	}
	/**
	 * Appends to the tail. The first node also becomes the head, and the count is kept in step
	 * with the chain for buildPassRoot's array sizing.
	 */
	private final void addStatement(final GSStatementI statement)
	{
		statementsEnd_=new StatementLink(statement,statementsEnd_);
		if(statementsStart_==null)
		{
			statementsStart_=statementsEnd_;
		}
		statementCount_++;	
	}
	
	
	/**
	 * Returns the recorded statement so the caller keeps a reference to the object that was added
	 * to the chain.
	 */
	public GSSceneDetailsForSpriteStatement createActiveSceneSetupSprite(final SceneIndex sceneIndex,final String sceneVarName,final BaseSpriteIndexType spriteIndex,final GSpriteInSceneCompiling[] spriteInSceneDetails)
	{
		final GSSceneDetailsForSpriteStatement sceneBuilder=new GSSceneDetailsForSpriteStatement(sceneIndex,sceneVarName,spriteIndex,spriteInSceneDetails,environment_);
		addStatement(sceneBuilder);
		return sceneBuilder;
	}


	
	public void createInactiveSceneSprite(final SceneIndex sceneIndex,final String sceneVarName,final BaseSpriteIndexType spriteIndex)
	{
		// Logs the scene and sprite indexes before recording the statement for a sprite that is
		// not in the scene.
		Debug.println(new Object[]{"Doing inactive scene for scene :",sceneIndex," and sprite ",spriteIndex});
		final GSSpriteNotInSceneStatement sceneBuilder=new GSSpriteNotInSceneStatement(sceneIndex,sceneVarName,spriteIndex,environment_);
		addStatement(sceneBuilder);
	}

	
	@Override
	public void createMessageDeclaration(final String scratchIDExtra
			,final int keywordLine
			,final int keywordCharacter
			,final String name
			,final int nameLine
			,final int nameCharacter)
	{
		// Builds two diagnostics, one at the keyword and one at the message name, so problems can
		// be reported at either place.
		final ErrorOutput keywordError=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final ErrorOutput nameError=baseError_.createAdjusted(nameLine,nameCharacter);
		final MessageBlockStatement messageStatement=new MessageBlockStatement(name
					,scratchIDExtra
					,keywordError
					,nameError
					,environment_);
		addStatement(messageStatement);
	}

	
	@Override
	public BlockDefPatternPeer createBlockDef(final boolean isTurboExtra
			,final int keywordLine
			,final int keywordCharacter
			,final String blockName
			,final int blockNameLine
			,final int blockNameCharacter)
	{
		final ErrorOutput keywordError=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final ErrorOutput blockError=baseError_.createAdjusted(blockNameLine,blockNameCharacter);
		// The type is read from the current execution space at creation time, so the statement
		// keeps whatever type is current when the parser reaches it.
		final BlockDefStatement statement=new BlockDefStatement(blockName
				,blockError
				,isTurboExtra
				,keywordError
				,environment_
				,currentSpace_.getCurrentType());
		addStatement(statement);
		return statement;
	}

	
	@Override
	public ConstructorDefPatternPeer createConstructorDef(final boolean isTurbo
			,final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput keywordError=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final ConstructorDefStatement statement=new ConstructorDefStatement(isTurbo
				,keywordError
				,environment_
				,currentSpace_.getCurrentType());
		addStatement(statement);
		return statement;	
	}

	
	@Override
	public SloppyBlockPatternPeer createSloppyBlock(final int keywordLine,final int keywordCharacter)
	{	
		final ErrorOutput keywordError=baseError_.createAdjusted(keywordLine,keywordCharacter);
		// The nested block reuses this block's environment and execution-space box, and its
		// diagnostics start from the keyword position.
		final SloppyBlock block=new SloppyBlock(keywordError,environment_,currentSpace_);
		addStatement(block);
		return block;
	}

	
	@Override
	public SloppyBlockDotDotPatternPeer createSloppyBlockDotDot(final int keywordLine,final int keywordCharacter)
	{
		final ErrorOutput keywordError=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final SloppyBlock block=new SloppyBlock(keywordError,environment_,currentSpace_);
		addStatement(block);
		return block;
	}
	/**
	 * Wraps a nested block that has no environment of its own. Only the build passes differ from
	 * this block: each uses buildEnvironment.getSloppyChild() for the nested statements.
	 */
	private static final class SloppyBlock
		implements SloppyBlockPatternPeer,SloppyBlockDotDotPatternPeer,GSStatementI
	{
		private final GSStatementBlock sloppyBlock_;
		public SloppyBlock(final ErrorOutput keywordError,final CompileEnvironmentI environment
				,final GExecutionSpaceBox currentSpace)
		{
			sloppyBlock_=new GSStatementBlock(keywordError,environment,currentSpace);
		}
		@Override
        public void end()
		{
		}

		/**
		 * The parser sends the nested statements to the inner block through this Indirect.
		 */
		@Override
        public Indirect getJStatementForStatement()
        {
			return sloppyBlock_;
        }

		@Override
        public void resolutionPass()
        {
			sloppyBlock_.resolutionPassInBlock();
        }

		@Override
		public void buildPass(final StatementTargetI target,final FileBuildEnvironmentI buildEnvironment)
        {
			sloppyBlock_.buildPass(target,buildEnvironment.getSloppyChild());
        }

		@Override
        public RootLevelMacroStatementI buildPassRoot(final FileBuildEnvironmentI buildEnvironment,final boolean isTopLevel)
        {
			return sloppyBlock_.buildPassRoot(buildEnvironment.getSloppyChild(),isTopLevel);
        }
	}
	
	@Override
	public void createDeleteRequest(final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput keywordError=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final DeleteCloneStatement statement=new DeleteCloneStatement(keywordError);
		addStatement(statement);
	}

	
	@Override
	public EventBlockPatternPeer createEventBlock()
	{
		// Uses the unadjusted base error, because this creator receives no keyword position.
		final EventBlockStatement eventStatement=new EventBlockStatement(baseError_,environment_,currentSpace_.getCurrentType());
		addStatement(eventStatement);
		return eventStatement;
	}

	
	@Override
	public UnknownBlockPatternPeer createUnknownBlock()
	{
		return null;
	}

	
	@Override
	public void createYield(final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput keywordError=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final YieldStatement statement=new YieldStatement(keywordError);
		addStatement(statement);
	}

	
	@Override
	public IfElsePatternPeer createIfElse(final boolean isStarMode
			,final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput error=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final IfStatement ifStatement=new IfStatement(isStarMode,error,environment_,currentSpace_.getCurrentType());
		addStatement(ifStatement);
		// Recorded before the space moves, so the if statement takes the current type and whatever
		// is parsed after it uses the sibling space. The other control-flow creators below follow
		// the same order.
		currentSpace_.moveToSiblingSpace();
		return ifStatement;
	}

	
	@Override
	public PromiseCallPatternPeer createPromiseCall(final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput error=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final PromiseStatement statement=new PromiseStatement(error,environment_,currentSpace_.getCurrentType());
		addStatement(statement);
		currentSpace_.moveToSiblingSpace();
		return statement;	
	}

	
	@Override
	public void createBroadcast(final boolean isBroadcastAndWaitComplete
			,final boolean isNetExtra
			,final String messageID
			,final int messageIDLine
			,final int messageIDCharacter)
	{
		// The error is placed at the message identifier, not the keyword, because this creator
		// only receives the identifier's position.
		final ErrorOutput error=baseError_.createAdjusted(messageIDLine,messageIDCharacter);
		final BroadcastStatement bs=new BroadcastStatement(messageID,isBroadcastAndWaitComplete,isNetExtra,error,environment_);
		addStatement(bs);
	}

	
	@Override
	public void createGoScene(final int keywordLine
			,final int keywordCharacter
			,final String sceneName
			,final int sceneNameLine
			,final int sceneNameCharacter)
	{
		// Diagnostics point at the scene name; the keyword position passed in is not used here.
		final ErrorOutput error=baseError_.createAdjusted(sceneNameLine,sceneNameCharacter);
		final GoSceneStatement bs=new GoSceneStatement(sceneName,error,environment_);
		addStatement(bs);
	}

	
	@Override
	public IfPatternPeer createIf(final boolean isStarMode
			,final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput error=baseError_.createAdjusted(keywordLine,keywordCharacter);
		// Built with the same arguments as in createIfElse; the two differ only in the peer
		// interface returned to the parser.
		final IfStatement ifStatement=new IfStatement(isStarMode,error,environment_,currentSpace_.getCurrentType());
		addStatement(ifStatement);
		currentSpace_.moveToSiblingSpace();
		return ifStatement;
	}

	
	@Override
	public RepeatPatternPeer createRepeat(final boolean isStarMode
			,final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput error=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final RepeatCountStatement repeatStatement=new RepeatCountStatement(isStarMode,error,environment_,currentSpace_.getCurrentType());
		addStatement(repeatStatement);
		currentSpace_.moveToSiblingSpace();
		return repeatStatement;	
	}

	
	@Override
	public ForeverPatternPeer createForever(final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput error=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final ForeverStatement foreverStatement=new ForeverStatement(error,environment_,currentSpace_.getCurrentType());
		addStatement(foreverStatement);
		currentSpace_.moveToSiblingSpace();
		return foreverStatement;		
	}

	
	@Override
	public WhilePatternPeer createWhile(final boolean isStarMode
			,final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput error=baseError_.createAdjusted(keywordLine,keywordCharacter);
		// The false second flag marks a while loop; createRepeatUntil passes true there and always
		// passes false for star mode.
		final WhileOrRepeatUntilStatement whileStatement=new WhileOrRepeatUntilStatement(isStarMode,false,error,environment_,currentSpace_.getCurrentType());
		addStatement(whileStatement);
		currentSpace_.moveToSiblingSpace();
		return whileStatement;
	}

	
	@Override
	public RepeatUntilPatternPeer createRepeatUntil(final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput error=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final WhileOrRepeatUntilStatement whileStatement=new WhileOrRepeatUntilStatement(false,true,error,environment_,currentSpace_.getCurrentType());
		addStatement(whileStatement);
		currentSpace_.moveToSiblingSpace();
		return whileStatement;
	}
	/**
	 * Nested block whose environment is a sub-environment sharing its variables with the enclosing
	 * one. Its buildPassRoot always passes false for isTopLevel, so the contents are never built
	 * as top level.
	 */
	private static final class BlockStatement
		implements BlockPatternPeer,GSStatementI
	{
		private final GSStatementBlock subStatements_;
		private final CompileEnvironmentI subEnvironment_;
		public BlockStatement(final CompileEnvironmentI environment
				,final ErrorOutput error,final GExecutionSpaceBox currentSpaceBlock)
		{
			// The sub-environment must exist before the child block is built, because the child
			// stores it as its environment.
			subEnvironment_=environment.createSubEnvironmentWithSharedVariables();
			subStatements_=new GSStatementBlock(error,subEnvironment_,currentSpaceBlock);
		}
		@Override
		public void resolutionPass()
        {
			subStatements_.resolutionPassInBlock();
        }
		@Override
		public void end()
		{
		}
		@Override
		public Indirect getJStatementForStatements()
		{
			return subStatements_;
		}
		@Override
		public void buildPass(final StatementTargetI target,final FileBuildEnvironmentI buildEnvironment)
        {
			subStatements_.buildPass(target,buildEnvironment);
        }
		@Override
		public RootLevelMacroStatementI buildPassRoot(final FileBuildEnvironmentI buildEnvironment,final boolean isTopLevel)
        {
			return subStatements_.buildPassRoot(buildEnvironment,false);
        }
	}
	/**
	 * Nested block shared by the weak and strong forms in both plain and dot-dot syntax. isStrong_
	 * decides which kind of shared-variable sub-environment is created.
	 */
	private static final class WeakStrongBlockStatement
		implements WeakBlockPatternPeer
			,WeakBlockDotDotPatternPeer
			,StrongBlockPatternPeer
			,StrongBlockDotDotPatternPeer
			,GSStatementI
	{
		private final GSStatementBlock subStatements_;
		private final CompileEnvironmentI subEnvironment_;
		private final boolean isStrong_;
		public WeakStrongBlockStatement(final CompileEnvironmentI environment
				,final ErrorOutput error,final boolean isStrong,final GExecutionSpaceBox currentSpaceBox)
		{
			isStrong_=isStrong;
			subEnvironment_=environment.createSubEnvironmentWithSharedVariables(isStrong);
			subStatements_=new GSStatementBlock(error,subEnvironment_,currentSpaceBox);
		}
		@Override
		public void resolutionPass()
        {
			subStatements_.resolutionPassInBlock();
        }
		@Override
		public void end()
		{
		}
		@Override
		public Indirect getJStatementForStatements()
		{
			return subStatements_;
		}
		@Override
		public void buildPass(final StatementTargetI target,final FileBuildEnvironmentI buildEnvironment)
        {
			subStatements_.buildPass(target,buildEnvironment);
        }
		@Override
		public RootLevelMacroStatementI buildPassRoot(final FileBuildEnvironmentI buildEnvironment,final boolean isTopLevel)
        {
			return subStatements_.buildPassRoot(buildEnvironment,false);
        }

	}
	
	@Override
	public WeakBlockPatternPeer createWeakBlock(final int keywordLine
			,final int keywordCharacter)
	{
		// Weak and strong blocks take baseError_ as their diagnostic base, and all four creators
		// differ only in the isStrong flag.
		final WeakStrongBlockStatement block=new WeakStrongBlockStatement(environment_,baseError_,false,currentSpace_);
		addStatement(block);
		return block;
	}

	
	@Override
	public WeakBlockDotDotPatternPeer createWeakBlockDotDot(final int keywordLine
			,final int keywordCharacter)
	{
		final WeakStrongBlockStatement block=new WeakStrongBlockStatement(environment_,baseError_,false,currentSpace_);
		addStatement(block);
		return block;
	}

	
	@Override
	public StrongBlockPatternPeer createStrongBlock(final int keywordLine
			,final int keywordCharacter)
	{
		final WeakStrongBlockStatement block=new WeakStrongBlockStatement(environment_,baseError_,true,currentSpace_);
		addStatement(block);
		return block;
	}

	
	@Override
	public StrongBlockDotDotPatternPeer createStrongBlockDotDot(final int keywordLine
			,final int keywordCharacter)
	{
		final WeakStrongBlockStatement block=new WeakStrongBlockStatement(environment_,baseError_,true,currentSpace_);
		addStatement(block);
		return block;
	}

	
	@Override
	public BlockPatternPeer createBlock()
	{
		// Gets its own sub-environment, unlike SloppyBlock, which reuses the enclosing
		// environment.
		final BlockStatement block=new BlockStatement(environment_,baseError_,currentSpace_);
		addStatement(block);
		return block;
	}

	
	@Override
	public ExpressionPatternPeer createExpression()
	{
		final GSExpressionStatement exp=new GSExpressionStatement(baseError_
				,environment_
				,currentSpace_.getCurrentType());
		addStatement(exp);
		return exp;
	}

	
	/**
	 * Records nothing, so a stray semicolon affects neither statementCount_ nor the build output.
	 */
	@Override
	public void createExtraSemiColon()
	{
		
	}

	
	@Override
	public ScratchSloppyDeclarationPatternPeer createScratchSloppyDeclaration(final boolean isArray
			,final int arrayStart
			,final boolean isNet
			,final String name
			,final int nameLine
			,final int nameCharacter)
	{
		final ErrorOutput variableNameError=baseError_.createAdjusted(nameLine,nameCharacter);
		// Both branches pass true as the first creation flag and then mark the variable as
		// scratch-general before recording it. Only the array branch passes arrayStart.
		if(isArray)
		{
			final MacroLocalVariableBlock local=MacroLocalVariableBlock.createAsList(true
					,false
					,isNet
					,name
					,arrayStart
					,currentSpace_.getCurrentType()
					,variableNameError
					,environment_);
			// Set before addStatement, so the variable is already marked by the time the later
			// passes reach it.
			local.setIsScratchGeneral();
			addStatement(local);
			return local;
		}
		else
		{
			final MacroLocalVariableBlock local=MacroLocalVariableBlock.createAsSingleton(true,false,isNet,name,currentSpace_.getCurrentType(),variableNameError,environment_);
			local.setIsScratchGeneral();
			addStatement(local);
			return local;
		}
	}

	
	@Override
	public TrackDeclarationPatternPeer createTrackDeclaration(final String labelExtra
			,final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput keywordError=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final MarkDeclarationBlock declaration=new MarkDeclarationBlock(labelExtra
				,keywordError
				,environment_
				,currentSpace_.getCurrentType());
		addStatement(declaration);
		return declaration;
	}

	
	@Override
	public PauseIfDeclarationPatternPeer createPauseIfDeclaration(final int keywordLine
			,final int keywordCharacter)
	{
		Thread.dumpStack();
		return null;
	}

	
	@Override
	public BreakIfPatternPeer createBreakIf(final int keywordLine
			,final int keywordCharacter)
	{
		Thread.dumpStack();
		return null;
	}

	
	@Override
	public void createPauseDeclaration(final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput keywordError=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final SimplePauseDeclarationBlock declaration=new SimplePauseDeclarationBlock(keywordError,environment_);
		addStatement(declaration);
	}

	
	@Override
	public void createBreakSimple(final int keywordLine
			,final int keywordCharacter)
	{
		final ErrorOutput keywordError=baseError_.createAdjusted(keywordLine,keywordCharacter);
		final SimpleBreakDeclarationBlock declaration=new SimpleBreakDeclarationBlock(keywordError,environment_);
		addStatement(declaration);
	}

	
	@Override
	public LocalListDeclarationPatternPeer createLocalListDeclaration(final boolean isScratchExtra
			,final int arrayStartExtra
			,final boolean isNetExtra
			,final String name
			,final int nameLine
			,final int nameCharacter)
	{
		final ErrorOutput variableNameError=baseError_.createAdjusted(nameLine,nameCharacter);
		// Always built as a list; isScratchExtra goes in the first flag position, where the other
		// declaration creators pass isApp or isScratch.
		final MacroLocalVariableBlock local=MacroLocalVariableBlock.createAsList(isScratchExtra
				,false
				,isNetExtra
				,name
				,arrayStartExtra
				,currentSpace_.getCurrentType()
				,variableNameError
				,environment_);
		addStatement(local);
		return local;
	}

	
	@Override
	public LocalDeclarationWithLetPatternPeer createLocalDeclarationWithLet(final boolean isApp
			,final boolean isArray
			,final int arrayStart
			,final boolean isNet
			,final String name
			,final int nameLine
			,final int nameCharacter)
	{
		final ErrorOutput variableNameError=baseError_.createAdjusted(nameLine,nameCharacter);
		// An array declaration becomes a list variable that takes arrayStart; otherwise a
		// singleton is built, and arrayStart is ignored.
		if(isArray)
		{
			final MacroLocalVariableBlock local=MacroLocalVariableBlock.createAsList(isApp
					,false
					,isNet
					,name
					,arrayStart
					,currentSpace_.getCurrentType()
					,variableNameError
					,environment_);
			addStatement(local);
			return local;
		}
		else
		{
			final MacroLocalVariableBlock local=MacroLocalVariableBlock.createAsSingleton(isApp,false,isNet,name,currentSpace_.getCurrentType(),variableNameError,environment_);
			addStatement(local);
			return local;			
		}
	}

	
	@Override
	public LocalDeclarationWithVarPatternPeer createLocalDeclarationWithVar(final boolean isApp
			,final boolean isNet
			,final String name
			,final int nameLine
			,final int nameCharacter)
	{
		final ErrorOutput variableNameError=baseError_.createAdjusted(nameLine,nameCharacter);
		// var declarations always become an auto local, with no array form and no start index.
		final MacroAutoLocalVariableBlock local=new MacroAutoLocalVariableBlock(isApp
				,false
				,isNet,name
				,currentSpace_.getCurrentType()
				,variableNameError
				,environment_);
		addStatement(local);
		return local;
	}

	
	@Override
	public LocalDeclarationPatternPeer createLocalDeclaration(final boolean isScratch
			,final boolean isArray
			,final int arrayStart
			,final boolean isNet
			,final String name
			,final int nameLine
			,final int nameCharacter)
	{
		final ErrorOutput variableNameError=baseError_.createAdjusted(nameLine,nameCharacter);
		// Same split as createLocalDeclarationWithLet, with the isScratch flag placed in the
		// position that method uses for isApp.
		if(isArray)
		{
			final MacroLocalVariableBlock local=MacroLocalVariableBlock.createAsList(isScratch
					,false
					,isNet
					,name
					,arrayStart
					,currentSpace_.getCurrentType()
					,variableNameError
					,environment_);
			addStatement(local);
			return local;
		}
		else
		{
			final MacroLocalVariableBlock local=MacroLocalVariableBlock.createAsSingleton(isScratch,false,isNet,name,currentSpace_.getCurrentType(),variableNameError,environment_);
			addStatement(local);
			return local;			
		}
	}
}
