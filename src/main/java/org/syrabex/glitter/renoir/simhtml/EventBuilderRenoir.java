/*
 * Collects the flag, click, key, message and clone handler objects of one sprite or stage, and
 * prints the generated script text that wires them up through a PrettyPrinter. Handlers are added
 * through the add methods. Each output method then walks its lists, passes the caller's object,
 * handler, event-manager and still-valid references down to every handler, and drops any handler
 * whose own output reports true. After markForDeletion every output method returns true at once
 * and prints nothing, so a parent holding this builder can discard it the same way. The generated
 * stop methods walk a handler chain that starts at eventHandlerStart_, which the constructor text
 * sets up.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class EventBuilderRenoir {
	/**
	 * Set only by markForDeletion and never cleared, not even by reset; once set, every output
	 * method returns true without writing anything.
	 */
	private boolean isToDelete_;
	/**
	 * Each list keeps handlers in the order they were added, and the output methods visit them in
	 * that order.
	 */
	private final SimpleVector<OnFlagRenoir> onFlagsValues_;
	private final SimpleVector<OnClickRenoir> onClicksValues_;
	private final SimpleVector<OnKeyRenoir> onKeysValues_;
	private final SimpleVector<OnMessageRenoir> onMessagesValues_;
	private final SimpleVector<OnCloneRenoir> onClonesValues_;
	/**
	 * Held as given and only reported back through the getters; none of the text printed by this
	 * class depends on it.
	 */
	private boolean isSpriteParameter_;
	/**
	 * Kept from the latest runCloneEventsOutputTo call so the loop can hand the same four
	 * references to every clone handler; they stay set after the call returns.
	 */
	private String objectRefForRunCloneEventsValue_;
	private String handlerRefForRunCloneEventsValue_;
	private String eventManagerRefForRunCloneEventsValue_;
	private String stillValidFunctionRefForRunCloneEventsValue_;
	/**
	 * Same role as the run-clone references, but filled by constructorOutputTo and shared by its
	 * four handler loops.
	 */
	private String objectRefForConstructorValue_;
	private String handlerRefForConstructorValue_;
	private String eventManagerRefForConstructorValue_;
	private String stillValidFunctionRefForConstructorValue_;
	private String objectRefForNotifyMethodsValue_;

	/**
	 * All five lists start empty and the builder starts unmarked, so output before any add prints
	 * only the fixed text of each method.
	 */
	public EventBuilderRenoir(boolean isSprite) {
		isToDelete_ = false;
		isSpriteParameter_ = isSprite;
		onFlagsValues_ = new SimpleVector<OnFlagRenoir>();
		onClicksValues_ = new SimpleVector<OnClickRenoir>();
		onKeysValues_ = new SimpleVector<OnKeyRenoir>();
		onMessagesValues_ = new SimpleVector<OnMessageRenoir>();
		onClonesValues_ = new SimpleVector<OnCloneRenoir>();
	}

	/**
	 * Produces no text; the result only tells a caller whether this builder has been marked for
	 * deletion and should be dropped.
	 */
	public final boolean outputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}

		return false;
	}

	/**
	 * Empties the five handler lists but leaves the deletion mark, the sprite flag and the stored
	 * references as they are.
	 */
	public final void reset() {
		onFlagsValues_.removeAllElements();
		onClicksValues_.removeAllElements();
		onKeysValues_.removeAllElements();
		onMessagesValues_.removeAllElements();
		onClonesValues_.removeAllElements();
	}

	public final void markForDeletion() {
		isToDelete_ = true;
	}

	/**
	 * Returns the live list, not a copy, so additions or removals made through it change what the
	 * output methods will print.
	 */
	public final SimpleVector<OnFlagRenoir> getOnFlagsValues() {
		return onFlagsValues_;
	}

	public final void addOnFlags(OnFlagRenoir value) {
		onFlagsValues_.addElement(value);
	}

	/**
	 * Appends the source entries after the existing ones; list order is the order in which handler
	 * code is emitted.
	 */
	public final void addOnFlagsFrom(SimpleVector<OnFlagRenoir> source) {
		onFlagsValues_.addElements(source);
	}

	public final void addOnFlagsArray(OnFlagRenoir[] source) {
		onFlagsValues_.addElements(source);
	}

	public final SimpleVector<OnClickRenoir> getOnClicksValues() {
		return onClicksValues_;
	}

	public final void addOnClicks(OnClickRenoir value) {
		onClicksValues_.addElement(value);
	}

	public final void addOnClicksFrom(SimpleVector<OnClickRenoir> source) {
		onClicksValues_.addElements(source);
	}

	public final void addOnClicksArray(OnClickRenoir[] source) {
		onClicksValues_.addElements(source);
	}

	public final SimpleVector<OnKeyRenoir> getOnKeysValues() {
		return onKeysValues_;
	}

	public final void addOnKeys(OnKeyRenoir value) {
		onKeysValues_.addElement(value);
	}

	public final void addOnKeysFrom(SimpleVector<OnKeyRenoir> source) {
		onKeysValues_.addElements(source);
	}

	public final void addOnKeysArray(OnKeyRenoir[] source) {
		onKeysValues_.addElements(source);
	}

	public final SimpleVector<OnMessageRenoir> getOnMessagesValues() {
		return onMessagesValues_;
	}

	public final void addOnMessages(OnMessageRenoir value) {
		onMessagesValues_.addElement(value);
	}

	public final void addOnMessagesFrom(SimpleVector<OnMessageRenoir> source) {
		onMessagesValues_.addElements(source);
	}

	public final void addOnMessagesArray(OnMessageRenoir[] source) {
		onMessagesValues_.addElements(source);
	}

	public final SimpleVector<OnCloneRenoir> getOnClonesValues() {
		return onClonesValues_;
	}

	public final void addOnClones(OnCloneRenoir value) {
		onClonesValues_.addElement(value);
	}

	public final void addOnClonesFrom(SimpleVector<OnCloneRenoir> source) {
		onClonesValues_.addElements(source);
	}

	public final void addOnClonesArray(OnCloneRenoir[] source) {
		onClonesValues_.addElements(source);
	}

	/**
	 * Builds the handler from the arguments, appends it, and returns it so the caller can keep
	 * filling it; the Direct variant appends a handler built elsewhere.
	 */
	public final OnFlagRenoir addOnFlagsSubBlock(String thisEventXVariable, int index, CodeBlockXGroup code) {
		OnFlagRenoir created = new OnFlagRenoir(thisEventXVariable, index, code);
		onFlagsValues_.addElement(created);
		return created;
	}

	public final void addOnFlagsSubBlockDirect(OnFlagRenoir created) {
		onFlagsValues_.addElement(created);
	}

	public final OnClickRenoir addOnClicksSubBlock(int index, CodeBlockXGroup code) {
		OnClickRenoir created = new OnClickRenoir(index, code);
		onClicksValues_.addElement(created);
		return created;
	}

	public final void addOnClicksSubBlockDirect(OnClickRenoir created) {
		onClicksValues_.addElement(created);
	}

	public final OnKeyRenoir addOnKeysSubBlock(int matchCode, String thisEventXVariable, int index,
			CodeBlockXGroup code) {
		OnKeyRenoir created = new OnKeyRenoir(matchCode, thisEventXVariable, index, code);
		onKeysValues_.addElement(created);
		return created;
	}

	public final void addOnKeysSubBlockDirect(OnKeyRenoir created) {
		onKeysValues_.addElement(created);
	}

	public final OnMessageRenoir addOnMessagesSubBlock(int messageIndex, String thisEventXVariable, int index,
			CodeBlockXGroup code) {
		OnMessageRenoir created = new OnMessageRenoir(messageIndex, thisEventXVariable, index, code);
		onMessagesValues_.addElement(created);
		return created;
	}

	public final void addOnMessagesSubBlockDirect(OnMessageRenoir created) {
		onMessagesValues_.addElement(created);
	}

	public final OnCloneRenoir addOnClonesSubBlock(CodeBlockXGroup code) {
		OnCloneRenoir created = new OnCloneRenoir(code);
		onClonesValues_.addElement(created);
		return created;
	}

	public final void addOnClonesSubBlockDirect(OnCloneRenoir created) {
		onClonesValues_.addElement(created);
	}

	public final int getIsSpriteAsInt() {
		return 0;
	}

	public final long getIsSpriteAsLong() {
		return 0;
	}

	public final double getIsSpriteAsDouble() {
		return 0;
	}

	public final boolean getIsSpriteAsBoolean() {
		return isSpriteParameter_;
	}

	/**
	 * Gives "true" or "false" through String.valueOf.
	 */
	public final String getIsSpriteAsString() {
		return String.valueOf(isSpriteParameter_);
	}

	public final boolean getIsSprite() {
		return isSpriteParameter_;
	}

	/**
	 * The flag can be changed after construction, and reset does not restore it.
	 */
	public final void setIsSprite(boolean value) {
		isSpriteParameter_ = value;
	}

	/**
	 * Like outputTo, prints nothing and only reports the deletion mark.
	 */
	public final boolean declarationOutputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}

		return false;
	}

	public final boolean runCloneEventsOutputTo(PrettyPrinter target, String objectRefValue,
			String handlerRefValue, String eventManagerRefValue, String stillValidFunctionRefValue) {
		if (isToDelete_) {
			return true;
		}
		// Stored before the loop so each clone handler receives the same four references through
		// the private getters.
		objectRefForRunCloneEventsValue_ = objectRefValue;
		handlerRefForRunCloneEventsValue_ = handlerRefValue;
		eventManagerRefForRunCloneEventsValue_ = eventManagerRefValue;
		stillValidFunctionRefForRunCloneEventsValue_ = stillValidFunctionRefValue;
		// This comment line is printed even when there are no clone handlers.
		target.print("//Doing run clone events ");
		target.newLine();
		boolean anyRemoved = false;
		SimpleVector<OnCloneRenoir> clones = getOnClonesValues();
		int cloneCount = clones.size();
		// The count is read once, so only entries present when the loop starts are visited.
		for (int cloneIndex = 0; cloneIndex < cloneCount; cloneIndex++) {
			OnCloneRenoir clone = clones.get(cloneIndex);
			if (clone.runEventOutputTo(target, getObjectRefForRunCloneEventsValue(),
					getHandlerRefForRunCloneEventsValue(), getEventManagerRefForRunCloneEventsValue(),
					getStillValidFunctionRefForRunCloneEventsValue())) {
				// A handler that returns true is cleared in place rather than removed, which keeps
				// the indices and the cached count valid while the loop runs; for clones [a, b, c]
				// where b returns true, the list holds a, null, c until the compaction below
				// leaves [a, c].
				clones.clearElement(cloneIndex);
				anyRemoved = true;
			}
		}
		// Compaction runs only when something was cleared, which skips the pass when every handler
		// stays.
		if (anyRemoved) {
			clones.removeAllNullElements();
		}

		// False here even when children were removed: dropping handlers never makes the builder
		// itself removable.
		return false;
	}

	private final String getObjectRefForRunCloneEventsValue() {
		return objectRefForRunCloneEventsValue_;
	}

	private final String getHandlerRefForRunCloneEventsValue() {
		return handlerRefForRunCloneEventsValue_;
	}

	private final String getEventManagerRefForRunCloneEventsValue() {
		return eventManagerRefForRunCloneEventsValue_;
	}

	private final String getStillValidFunctionRefForRunCloneEventsValue() {
		return stillValidFunctionRefForRunCloneEventsValue_;
	}

	public final boolean constructorOutputTo(PrettyPrinter target, String objectRefValue, String handlerRefValue,
			String eventManagerRefValue, String stillValidFunctionRefValue) {
		// A marked builder returns before storing anything, so the references from an earlier call
		// stay in the fields.
		if (isToDelete_) {
			return true;
		}
		objectRefForConstructorValue_ = objectRefValue;
		handlerRefForConstructorValue_ = handlerRefValue;
		eventManagerRefForConstructorValue_ = eventManagerRefValue;
		stillValidFunctionRefForConstructorValue_ = stillValidFunctionRefValue;
		// Handlers are printed in a fixed order: flags, then messages, then keys, then clicks;
		// clone handlers are left to runCloneEventsOutputTo. Each group uses the same
		// clear-then-compact removal as the clone loop.
		boolean anyFlagRemoved = false;
		SimpleVector<OnFlagRenoir> flags = getOnFlagsValues();
		int flagCount = flags.size();
		for (int flagIndex = 0; flagIndex < flagCount; flagIndex++) {
			OnFlagRenoir flag = flags.get(flagIndex);
			if (flag.constructorDeclarationOutputTo(target, getObjectRefForConstructorValue(),
					getHandlerRefForConstructorValue(), getEventManagerRefForConstructorValue(),
					getStillValidFunctionRefForConstructorValue())) {
				flags.clearElement(flagIndex);
				anyFlagRemoved = true;
			}
		}
		if (anyFlagRemoved) {
			flags.removeAllNullElements();
		}
		boolean anyMessageRemoved = false;
		SimpleVector<OnMessageRenoir> messages = getOnMessagesValues();
		int messageCount = messages.size();
		for (int messageIndex = 0; messageIndex < messageCount; messageIndex++) {
			OnMessageRenoir message = messages.get(messageIndex);
			if (message.constructorDeclarationOutputTo(target, getObjectRefForConstructorValue(),
					getHandlerRefForConstructorValue(), getEventManagerRefForConstructorValue(),
					getStillValidFunctionRefForConstructorValue())) {
				messages.clearElement(messageIndex);
				anyMessageRemoved = true;
			}
		}
		if (anyMessageRemoved) {
			messages.removeAllNullElements();
		}
		boolean anyKeyRemoved = false;
		SimpleVector<OnKeyRenoir> keys = getOnKeysValues();
		int keyCount = keys.size();
		for (int keyIndex = 0; keyIndex < keyCount; keyIndex++) {
			OnKeyRenoir key = keys.get(keyIndex);
			if (key.constructorDeclarationOutputTo(target, getObjectRefForConstructorValue(),
					getHandlerRefForConstructorValue(), getEventManagerRefForConstructorValue(),
					getStillValidFunctionRefForConstructorValue())) {
				keys.clearElement(keyIndex);
				anyKeyRemoved = true;
			}
		}
		if (anyKeyRemoved) {
			keys.removeAllNullElements();
		}
		boolean anyClickRemoved = false;
		SimpleVector<OnClickRenoir> clicks = getOnClicksValues();
		int clickCount = clicks.size();
		for (int clickIndex = 0; clickIndex < clickCount; clickIndex++) {
			OnClickRenoir click = clicks.get(clickIndex);
			if (click.constructorDeclarationOutputTo(target, getObjectRefForConstructorValue(),
					getHandlerRefForConstructorValue(), getEventManagerRefForConstructorValue(),
					getStillValidFunctionRefForConstructorValue())) {
				clicks.clearElement(clickIndex);
				anyClickRemoved = true;
			}
		}
		if (anyClickRemoved) {
			clicks.removeAllNullElements();
		}
		// After all handler declarations, the text resets eventHandlersEnd_ to null and sets
		// eventHandlerStart_ from getFirst of it; the stop methods printed by
		// notifyMethodsOutputTo begin their walk at eventHandlerStart_.
		target.print("this.eventHandlersEnd_");
		target.print(" = null;");
		target.newLine();
		target.print("this.eventHandlerStart_");
		target.print(" = ");
		target.print("getFirst");
		target.print("(");
		target.print("this.eventHandlersEnd_");
		target.print("); ");
		target.newLine();

		return false;
	}

	private final String getObjectRefForConstructorValue() {
		return objectRefForConstructorValue_;
	}

	private final String getHandlerRefForConstructorValue() {
		return handlerRefForConstructorValue_;
	}

	private final String getEventManagerRefForConstructorValue() {
		return eventManagerRefForConstructorValue_;
	}

	private final String getStillValidFunctionRefForConstructorValue() {
		return stillValidFunctionRefForConstructorValue_;
	}

	/**
	 * The emitted call relies on internalNotifyAllStop, which notifyMethodsOutputTo prints, being
	 * part of the same generated class.
	 */
	public final boolean doAllStopOutputTo(PrettyPrinter target) {
		if (isToDelete_) {
			return true;
		}
		target.print("this.internalNotifyAllStop();");
		target.newLine();

		return false;
	}

	public final boolean notifyMethodsOutputTo(PrettyPrinter target, String objectRefValue) {
		if (isToDelete_) {
			return true;
		}
		objectRefForNotifyMethodsValue_ = objectRefValue;
		// stopThisScript sets singleStop_, stopOtherObjectScripts sets otherStop_, and
		// stopAllObjectScripts sets both, so calling the last one has the effect of calling the
		// other two.
		target.print("stopThisScript");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.singleStop_");
		target.print(" = true; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("stopAllObjectScripts");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.singleStop_");
		target.print(" = true; ");
		target.newLine();
		target.print("this.otherStop_");
		target.print(" = true; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("stopOtherObjectScripts");
		target.print("() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("this.otherStop_");
		target.print(" = true; ");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// internalNotifyAllStop follows getNext from eventHandlerStart_ until it reaches null and
		// calls notifyStopped on each handler, so a handler outside that chain is never told to
		// stop.
		target.print("internalNotifyAllStop() ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let current = ");
		target.print("this.eventHandlerStart_");
		target.print(";");
		target.newLine();
		target.print("while(current!=null) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("current.");
		target.print("notifyStopped");
		target.print("();");
		target.newLine();
		target.print("current = current.");
		target.print("getNext");
		target.print("();");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		// The But variant walks the same chain but skips the one handler passed as toNotStop,
		// compared by reference with !=.
		target.print("internalNotifyAllStopBut(toNotStop) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("let current = ");
		target.print("this.eventHandlerStart_");
		target.print(";");
		target.newLine();
		target.print("while(current!=null) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("if(current!=toNotStop) ");
		target.print("{");
		target.increaseIndent();
		target.newLine();
		target.print("current.");
		target.print("notifyStopped");
		target.print("();");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.print("current = current.");
		target.print("getNext");
		target.print("();");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();
		target.decreaseIndent();
		target.print("}");
		target.newLine();

		return false;
	}

	private final String getObjectRefForNotifyMethodsValue() {
		return objectRefForNotifyMethodsValue_;
	}

}
