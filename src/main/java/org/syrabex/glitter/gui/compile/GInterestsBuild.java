/*
 * Collects, during compilation passes, where messages, sprites, the stage, variables, functions
 * and event blocks are declared and used, so the GUI can query them later. The passes write
 * through the InterestPointTracker returned by createTrackerAccess. Each callback routes a parse
 * mark into a MessageHandler, a SpriteHandler, the StageHandler or a shared UsableReference slot,
 * chosen by an index. setupBeforeBuild must run first, because it allocates the arrays those
 * callbacks index, and registerStageObject must come before any stage callback, because it creates
 * the stage handler. The getters then hand out sorted copies and leave the index-ordered internal
 * arrays untouched.
 */
package org.syrabex.glitter.gui.compile;

import java.util.Arrays;
import java.util.Comparator;

import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.glitter.general.index.GlobalFunctionIndex;
import org.syrabex.glitter.general.index.GlobalVariableIndex;
import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.general.index.ObjectIndex;
import org.syrabex.glitter.script.InterestPointTracker;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;

/**
 * Interests processor - can be queried for the items they may be interested in. <br>
 * Not all {@link SpriteHandler} may have all options in use. EG Simple Sprite <br>
 * May have no variables or functions <br>
 * Not all {@link ObjectType} will have variables/functions etc, always check!
 */
public final class GInterestsBuild {
	/**
	 * Orders message handlers by name with String.compareTo, so every handler needs a non-null
	 * name; doSetup takes each name from the ordered array it is given.
	 */
	private static final Comparator<MessageHandler> MESSAGE_COMPARE = (m1, m2) -> m1.messageName_.compareTo(m2.messageName_);
	/**
	 * Orders sprites by name; a sprite whose name was never set through registerSpriteObject has a
	 * null name and makes the sort throw NullPointerException.
	 */
	private static final Comparator<SpriteHandler> SPRITE_COMPARE = (m1, m2) -> m1.spriteName_.compareTo(m2.spriteName_);
	/**
	 * Delegates to the natural ordering of CompileObjectMark, which puts flag and clicked blocks
	 * into parse mark order.
	 */
	private static final Comparator<CompileObjectMark> PARSE_MARK_COMPARE = (m1, m2) -> {
		return m1.compareTo(m2);
	};

	/**
	 * Indexed by message lookup index; slot i holds the i-th name from the array given to
	 * setupBeforeBuild.
	 */
	private MessageHandler[] messageHandlers_;
	/**
	 * Indexed by BaseSpriteIndexType value and sized by the sprite count passed to
	 * setupBeforeBuild.
	 */
	private SpriteHandler[] spriteHandlers_;
	private ObjectType[] allObjects_;
	/**
	 * Null until registerStageObject is called, yet every stage callback dereferences it.
	 */
	private StageHandler stageHandler_;
	/**
	 * One slot per global variable index, shared by the stage and all sprites, so a declaration
	 * and its usages meet in the same object whichever object they come from.
	 */
	private UsableReference[] variables_;
	private UsableReference[] functions_;
	/**
	 * Flag blocks across the stage and all sprites, kept in registration order and sorted only
	 * when read.
	 */
	private final SimpleVector<CompileObjectMark> allFlagBlocks_ = new SimpleVector<CompileObjectMark>();
	private final SimpleVector<CompileObjectMark> allClickedBlocks_ = new SimpleVector<CompileObjectMark>();

	/**
	 * Create a link so that the passes are able to modify the object tree data
	 */
	public InterestPointTracker createTrackerAccess() {
		// Each callback looks up its target by index without bounds or null checks, so an index
		// outside the sizes given to setupBeforeBuild throws ArrayIndexOutOfBoundsException.
		return new InterestPointTracker() {
			@Override
			public void registerBroadcast(ObjectIndex containerObject, final MessageIndex message, final CompileObjectMark parseMark, boolean isWaiting) {
				// containerObject and isWaiting are not used, so all broadcasts of a message go
				// into one list, whatever object sends them and whether or not it waits.
				messageHandlers_[message.getLookupIndex()].addBroadcast(parseMark);
			}

			@Override
			public void registerMessageDef(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark) {
				// A second definition of the same message trips the assertion in
				// setDefinitionLocation when assertions are enabled.
				messageHandlers_[message.getLookupIndex()].setDefinitionLocation(parseMark);
			}

			@Override
			public void registerMessageEventBlock(ObjectIndex containerObject, MessageIndex message, CompileObjectMark parseMark) {
				messageHandlers_[message.getLookupIndex()].addEventBlock(parseMark);
			}

			@Override
			public void registerStageObject(ObjectIndex stageObjectIndex) {
				// Replaces any earlier stage handler, dropping everything it had collected.
				stageHandler_ = new StageHandler(stageObjectIndex);
			}

			@Override
			public void registerSpriteObject(BaseSpriteIndexType spriteIndex, String spriteGeneralName) {
				spriteHandlers_[spriteIndex.getValue()].setSpriteName(spriteGeneralName);
			}

			@Override
			public void setupBeforeBuild(String[] orderedMessageNames, int numberOfObjects, int totalNumberOfSprites, int globalNumberOfUniqueVariables, int globalNumberOfUniqueFunctions) {
				doSetup(orderedMessageNames, numberOfObjects, totalNumberOfSprites, globalNumberOfUniqueVariables, globalNumberOfUniqueFunctions);
			}

			@Override
			public void registerSpriteClone(BaseSpriteIndexType spriteIndex, final CompileObjectMark parseMark) {
				spriteHandlers_[spriteIndex.getValue()].addCloneCall(parseMark);
			}

			@Override
			public void registerOnCloneBlock(BaseSpriteIndexType spriteIndex, final CompileObjectMark parseMark) {
				spriteHandlers_[spriteIndex.getValue()].addCloneBlock(parseMark);
			}

			@Override
			public void registerStageVariableDeclaration(final String variableName, final GlobalVariableIndex uid, final CompileObjectMark parseMark) {
				// The declaration fills the shared slot at uid's index with the name, the mark and
				// the stage as owner, then lists that slot under the stage.
				stageHandler_.getGeneral().addVariableDeclaration(variableName, uid, parseMark, variables_);
			}

			@Override
			public void registerStageVariableUsage(final String variableName, final GlobalVariableIndex uid, final CompileObjectMark parseMark) {
				// Usages ignore the name and the object they come from; only the global index
				// picks the slot, so a usage recorded before its declaration still lands on the
				// right reference.
				doAddVariableUsage(variableName, uid, parseMark);
			}

			@Override
			public void registerSpriteVariableDeclaration(BaseSpriteIndexType spriteIndex, String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark) {
				spriteHandlers_[spriteIndex.getValue()].getGeneral().addVariableDeclaration(variableName, uid, parseMark, variables_);
			}

			@Override
			public void registerSpriteVariableUsage(BaseSpriteIndexType spriteIndex, String variableName, GlobalVariableIndex uid, CompileObjectMark parseMark) {
				doAddVariableUsage(variableName, uid, parseMark);
			}

			@Override
			public void registerStageFunctionDeclaration(final String functionName, final GlobalFunctionIndex index, final CompileObjectMark parseMark) {
				stageHandler_.getGeneral().addFunctionDeclaration(functionName, index, parseMark, functions_);
			}

			@Override
			public void registerSpriteFunctionDeclaration(BaseSpriteIndexType spriteIndex, String functionName, GlobalFunctionIndex index, CompileObjectMark parseMark) {
				spriteHandlers_[spriteIndex.getValue()].getGeneral().addFunctionDeclaration(functionName, index, parseMark, functions_);
			}

			@Override
			public void registerSpriteConstructorDeclaration(BaseSpriteIndexType spriteIndex, GlobalFunctionIndex index, CompileObjectMark parseMark) {
				// Records only the block location and leaves the function slot unset, so this call
				// supplies no name or declaration mark.
				spriteHandlers_[spriteIndex.getValue()].getGeneral().addConstructorDeclaration(index, parseMark, functions_);
			}

			@Override
			public void registerSpriteFunctionUsage(BaseSpriteIndexType spriteIndex, String variableName, GlobalFunctionIndex uid, CompileObjectMark parseMark) {
				doAddFunctionUsage(variableName, uid, parseMark);
			}

			@Override
			public void registerStageFunctionUsage(String functionName, GlobalFunctionIndex index, CompileObjectMark parseMark) {
				doAddFunctionUsage(functionName, index, parseMark);
			}

			@Override
			public void registerStageFlagBlock(CompileObjectMark parseMark) {
				stageHandler_.getGeneral().addFlagDeclaration(parseMark);
				// Each flag block is kept twice: once per object in registration order, and once
				// in the global list that getAllFlagBlocks sorts.
				allFlagBlocks_.add(parseMark);
			}

			@Override
			public void registerSpriteFlagBlock(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
				spriteHandlers_[spriteIndex.getValue()].getGeneral().addFlagDeclaration(parseMark);
				allFlagBlocks_.add(parseMark);
			}

			@Override
			public void registerStageClickedBlock(CompileObjectMark parseMark) {
				stageHandler_.getGeneral().addClickedDeclaration(parseMark);
				allClickedBlocks_.add(parseMark);
			}

			@Override
			public void registerSpriteClickedBlock(BaseSpriteIndexType spriteIndex, CompileObjectMark parseMark) {
				spriteHandlers_[spriteIndex.getValue()].getGeneral().addClickedDeclaration(parseMark);
				allClickedBlocks_.add(parseMark);
			}
		};
	}

	/**
	 * variableName is not used; the uid alone selects the slot.
	 */
	private final void doAddVariableUsage(final String variableName, final GlobalVariableIndex uid, final CompileObjectMark parseMark) {
		UsableReference variable = variables_[uid.getIndex()];
		variable.addUsage(parseMark);
	}

	private final void doAddFunctionUsage(final String variableName, final GlobalFunctionIndex uid, final CompileObjectMark parseMark) {
		UsableReference function = functions_[uid.getIndex()];
		function.addUsage(parseMark);
	}

	/**
	 * Preallocates one reference per index so that usages can arrive in any order. For example,
	 * size 3 gives references with index 0, 1 and 2 in slots 0, 1 and 2, while size 0 yields an
	 * empty array.
	 */
	private static final UsableReference[] setupUsables(int size) {
		UsableReference[] vrs = new UsableReference[size];
		for (int i = vrs.length - 1; i >= 0; i--) {
			vrs[i] = new UsableReference(i);
		}
		return vrs;
	}

	/**
	 * Rebuilds every index table from scratch, so a second call discards earlier variables,
	 * functions, messages and sprites; the stage handler and the global flag and clicked lists are
	 * not reset.
	 */
	private final void doSetup(String[] orderedMessageNames, int numberOfObjects, int numberOfSprites, int globalNumberOfUniqueVariables, int globalNumberOfUniqueFunctions) {
		variables_ = setupUsables(globalNumberOfUniqueVariables);
		functions_ = setupUsables(globalNumberOfUniqueFunctions);
		final int messagesLength = orderedMessageNames.length;
		// The message lookup index used by the callbacks must equal the position of the name in
		// orderedMessageNames.
		MessageHandler[] mhs = messageHandlers_ = new MessageHandler[messagesLength];
		for (int i = messagesLength - 1; i >= 0; i--) {
			mhs[i] = new MessageHandler(i, orderedMessageNames[i]);
		}
		SpriteHandler[] shs = spriteHandlers_ = new SpriteHandler[numberOfSprites];
		for (int i = numberOfSprites - 1; i >= 0; i--) {
			shs[i] = new SpriteHandler();
		}
		SpriteHandler[] shs1 = spriteHandlers_ = new SpriteHandler[numberOfSprites];
		for (int i = numberOfSprites - 1; i >= 0; i--) {
			shs1[i] = new SpriteHandler();
		}
	}

	public StageHandler getStage() {
		return stageHandler_;
	}

	/**
	 * Sorting a copy keeps spriteHandlers_ in index order, which the tracker callbacks rely on.
	 */
	public SpriteHandler[] getSprites() {
		// Get them and sort alphabetically
		SpriteHandler[] result = new SpriteHandler[spriteHandlers_.length];
		System.arraycopy(spriteHandlers_, 0, result, 0, result.length);
		Arrays.sort(result, SPRITE_COMPARE);
		return result;
	}

	/**
	 * copyInto fills an array sized to the vector, then the sort puts the marks in their natural
	 * order; the vector itself keeps registration order.
	 */
	private static final CompileObjectMark[] getMarksFinalised(SimpleVector<CompileObjectMark> base) {
		CompileObjectMark[] result = base.copyInto(new CompileObjectMark[base.size()]);
		Arrays.sort(result, PARSE_MARK_COMPARE);
		return result;
	}

	/**
	 * Returns all flag blocks, sorted by parse mark order
	 */
	public CompileObjectMark[] getAllFlagBlocks() {
		return getMarksFinalised(allFlagBlocks_);
	}

	/**
	 * Returns all clicked blocks, sorted by parse mark order
	 */
	public CompileObjectMark[] getAllClickedBlocks() {
		return getMarksFinalised(allClickedBlocks_);
	}

	/**
	 * As with sprites, the sort works on a copy so that lookup indices into messageHandlers_ stay
	 * valid.
	 */
	public MessageHandler[] getMessages() {
		// Get them and sort alphabetically based on message name
		MessageHandler[] result = new MessageHandler[messageHandlers_.length];
		System.arraycopy(messageHandlers_, 0, result, 0, result.length);
		Arrays.sort(result, MESSAGE_COMPARE);
		return result;
	}

	/**
	 * Represents a variable or function, with its declaration and usages, related to the stage or a sprite
	 */
	public static final class UsableReference {
		private String itemName_;
		/**
		 * Null until a declaration calls setup, so a variable or function that is only used keeps
		 * a null name and a null mark.
		 */
		private CompileObjectMark declationParseMark_;
		/**
		 * Equals the slot position in the global array this reference was created for.
		 */
		private final int index_;
		private ObjectType relatedObject_;
		private final SimpleVector<CompileObjectMark> usages_ = new SimpleVector<>();

		public UsableReference(final int index) {
			index_ = index;
		}

		public void addUsage(final CompileObjectMark parseMark) {
			usages_.addElement(parseMark);
		}

		/**
		 * Called by each declaration of this slot; a later declaration overwrites the name, mark
		 * and owner set by an earlier one.
		 */
		private void setup(String itemName, CompileObjectMark declarationParseMark, ObjectType relatedObject) {
			itemName_ = itemName;
			declationParseMark_ = declarationParseMark;
			relatedObject_ = relatedObject;
		}

		/**
		 * Returns the usages in the order they were added.
		 */
		public CompileObjectMark[] getUsages() {
			return usages_.copyInto(new CompileObjectMark[usages_.size()]);
		}

		public CompileObjectMark getDeclarationParseMark() {
			return declationParseMark_;
		}

		public String getItemName() {
			return itemName_;
		}
	}

	/**
	 * Holds the declarations and event blocks that belong to one object, the stage or a sprite;
	 * each handler owns one and forwards its getters to it.
	 */
	private static final class GeneralItems {
		private final ObjectType relatedObject_;
		private final SimpleVector<UsableReference> myVariables_ = new SimpleVector<>();
		private final SimpleVector<UsableReference> myFunctions_ = new SimpleVector<>();
		private final SimpleVector<CompileObjectMark> flagBlocks_ = new SimpleVector<CompileObjectMark>();
		private final SimpleVector<CompileObjectMark> constructorBlocks_ = new SimpleVector<CompileObjectMark>();
		private final SimpleVector<CompileObjectMark> clickedBlocks_ = new SimpleVector<CompileObjectMark>();

		public GeneralItems(ObjectType relatedObject) {
			relatedObject_ = relatedObject;
		}

		public void addFunctionDeclaration(final String functionName, final GlobalFunctionIndex index, CompileObjectMark parseMark, final UsableReference[] functions) {
			// Takes the shared slot from the global functions array instead of creating one, so
			// the same reference object sits both in this list and in the global table.
			UsableReference myFunction = functions[index.getIndex()];
			myFunction.setup(functionName, parseMark, relatedObject_);
			myFunctions_.addElement(myFunction);
		}

		/**
		 * index and functions are not used here.
		 */
		public void addConstructorDeclaration(GlobalFunctionIndex index, CompileObjectMark parseMark, UsableReference[] functions) {
			// Only the block location is recorded for constructors
			constructorBlocks_.addElement(parseMark);
		}

		public void addFlagDeclaration(CompileObjectMark parseMark) {
			flagBlocks_.addElement(parseMark);
		}

		public void addClickedDeclaration(CompileObjectMark parseMark) {
			clickedBlocks_.addElement(parseMark);
		}

		public UsableReference[] getFunctionReferences() {
			return myFunctions_.copyInto(new UsableReference[myFunctions_.size()]);
		}

		private void addVariableDeclaration(final String variableName, final GlobalVariableIndex uid, final CompileObjectMark parseMark, final UsableReference[] variables) {
			UsableReference myVariable = variables[uid.getIndex()];
			myVariable.setup(variableName, parseMark, relatedObject_);
			myVariables_.addElement(myVariable);
		}

		public UsableReference[] getVariableReferences() {
			return myVariables_.copyInto(new UsableReference[myVariables_.size()]);
		}

		public CompileObjectMark[] getFlagBlocks() {
			return flagBlocks_.copyInto(new CompileObjectMark[flagBlocks_.size()]);
		}

		public CompileObjectMark[] getConstuctorBlocks() {
			return constructorBlocks_.copyInto(new CompileObjectMark[constructorBlocks_.size()]);
		}

		public CompileObjectMark[] getClickedBlocks() {
			return clickedBlocks_.copyInto(new CompileObjectMark[clickedBlocks_.size()]);
		}
	}

	/**
	 * Per-sprite record filled by index through the tracker; clone call points and clone event
	 * blocks are stored apart from the shared items in general_.
	 */
	public static final class SpriteHandler implements ObjectType {
		private String spriteName_;
		private final SimpleVector<CompileObjectMark> cloneCallMarks_ = new SimpleVector<CompileObjectMark>();
		private final SimpleVector<CompileObjectMark> cloneBlockMarks_ = new SimpleVector<CompileObjectMark>();
		/**
		 * Passing this ties every reference declared through general_ back to this sprite as its
		 * owner.
		 */
		private final GeneralItems general_ = new GeneralItems(this);

		private SpriteHandler() {
		}

		public GeneralItems getGeneral() {
			return general_;
		}

		public UsableReference[] getVariableReferences() {
			return general_.getVariableReferences();
		}

		public UsableReference[] getFunctionReferences() {
			return general_.getFunctionReferences();
		}

		public CompileObjectMark[] getFlagBlocks() {
			return general_.getFlagBlocks();
		}

		public CompileObjectMark[] getConstructorBlocks() {
			return general_.getConstuctorBlocks();
		}

		public CompileObjectMark[] getClickedBlocks() {
			return general_.getClickedBlocks();
		}

		private void addCloneCall(CompileObjectMark parseMark) {
			cloneCallMarks_.addElement(parseMark);
		}

		private void addCloneBlock(CompileObjectMark parseMark) {
			cloneBlockMarks_.addElement(parseMark);
		}

		private final void setSpriteName(final String name) {
			spriteName_ = name;
		}

		public String getSpriteName() {
			return spriteName_;
		}

		public CompileObjectMark[] getCloneCallPoints() {
			return cloneCallMarks_.copyInto(new CompileObjectMark[cloneCallMarks_.size()]);
		}

		public CompileObjectMark[] getCloneEventBlockPoints() {
			return cloneBlockMarks_.copyInto(new CompileObjectMark[cloneBlockMarks_.size()]);
		}
	}

	/**
	 * Stage counterpart of SpriteHandler, without clone data or constructor getters; the tracker
	 * reaches its general items through the private getGeneral.
	 */
	public static final class StageHandler implements ObjectType {
		private final ObjectIndex stageObjectIndex_;
		private final GeneralItems general_;

		private StageHandler(ObjectIndex stageObjectIndex) {
			stageObjectIndex_ = stageObjectIndex;
			general_ = new GeneralItems(this);
		}

		private GeneralItems getGeneral() {
			return general_;
		}

		public UsableReference[] getVariableReferences() {
			return general_.getVariableReferences();
		}

		public UsableReference[] getFunctionReferences() {
			return general_.getFunctionReferences();
		}

		public CompileObjectMark[] getFlagBlocks() {
			return general_.getFlagBlocks();
		}

		public CompileObjectMark[] getClickedBlocks() {
			return general_.getClickedBlocks();
		}
	}

	/**
	 * Per-message record whose index and name are fixed at setup; only the lists and the
	 * definition grow afterwards.
	 */
	public static final class MessageHandler {
		private final int index_;
		private final SimpleVector<CompileObjectMark> broadcasts_ = new SimpleVector<CompileObjectMark>();
		private final SimpleVector<CompileObjectMark> eventBlocks_ = new SimpleVector<CompileObjectMark>();
		private CompileObjectMark definitionLocation_ = null;
		private final String messageName_;

		private MessageHandler(int index, final String messageName) {
			index_ = index;
			messageName_ = messageName;
		}

		private void addBroadcast(final CompileObjectMark parseMark) {
			broadcasts_.add(parseMark);
		}

		private void addEventBlock(final CompileObjectMark parseMark) {
			eventBlocks_.add(parseMark);
		}

		/**
		 * With assertions enabled, a message may be defined at most once.
		 */
		private void setDefinitionLocation(final CompileObjectMark parseMark) {
			assert definitionLocation_ == null;
			definitionLocation_ = parseMark;
		}

		public String getMessageName() {
			return messageName_;
		}

		public CompileObjectMark[] getBroadcastPoints() {
			return broadcasts_.copyInto(new CompileObjectMark[broadcasts_.size()]);
		}

		public CompileObjectMark[] getEventBlockPoints() {
			return eventBlocks_.copyInto(new CompileObjectMark[eventBlocks_.size()]);
		}

		/**
		 * With assertions enabled, reading the definition of a message that was never defined
		 * fails; without them, it returns null.
		 */
		public CompileObjectMark getDefinitionLocation() {
			assert definitionLocation_ != null;
			return definitionLocation_;
		}
	}

	/**
	 * Marker type with no members, which lets GeneralItems hold either a sprite or the stage as
	 * its owner.
	 */
	private interface ObjectType {
	}
}
