/*
 * Wraps one event record inside a scene's event set and moves it between three forms: the project
 * data tree, JSON save blocks, and compiled action events. The constructor makes a new child node
 * in the parent set, and each instance method then reads or writes that node. Saving walks the
 * event's actions and their values into JSON blocks, and importing walks the same shape back, from
 * JSON or from another project event, by appending new action and value nodes. Compiling looks up
 * each action in the project environment, drops unknown actions and events left with none, and
 * turns the rest into action-use and event compilings.
 */
package org.syrabex.glitter.project;

import org.syrabex.glitter.gscript.ActionValueCompilieBuilder;
import org.syrabex.glitter.gscript.GActionEventCompiling;
import org.syrabex.glitter.gscript.GActionUseCompiling;
import org.syrabex.glitter.script.env.ExpressionCompileEnvironmentI;
import org.syrabex.glitter.script.env.StandardProjectEnvironment;
import org.syrabex.glitter.trigger.CompiledActionBlock;
import org.syrabex.glitter.walnut.json.scene.base.GFActionUseJSONBlock;
import org.syrabex.glitter.walnut.json.scene.base.GFActionValueJSONBlock;
import org.syrabex.glitter.walnut.json.scene.base.GFSceneEventJSONBlock;
import org.syrabex.glitter.walnut.json.scene.base.GFSceneEventSetJSONBlock;
import org.syrabex.glitter.walnut.json.scene.support.GFSceneInfoBuilderBase;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGActionValueData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventSetData;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.ErrorTracker;

public class GlitterSceneEvent {
  /**
   * The event node this wrapper owns in the parent set; both flags and all actions are read from
   * and written to it.
   */
  private final PGSceneEventData eventData_;

  public GlitterSceneEvent(final PGSceneEventSetData parentData) {
    // The adder prepares a new child; the child is taken before doAddChild commits it to the set.
    final PGSceneEventSetData.EventsNodeAdder adder =
        parentData.delayedAddEvents(this);
    
    this.eventData_ = adder.getNewChild();
    adder.doAddChild();
  }

  public boolean isClickedEvent() {
    return this.eventData_.getIsClickedValue();
  }

  public boolean isSceneStartEvent() {
    return this.eventData_.getIsSceneStartValue();
  }

  /**
   * True for clicked without scene start; with both flags set it is false, and getEventDescriptor
   * then reports a multi event.
   */
  public boolean isOnlyClickedEvent() {
    if (isClickedEvent() && !isSceneStartEvent())
      return true;

    return false;
  }

  public boolean isOnlySceneStartEvent() {
    // Mirror of isOnlyClickedEvent, reading the flags straight from the data node.
    if (this.eventData_.getIsSceneStartValue() &&
        !this.eventData_.getIsClickedValue())
      return true;

    return false;
  }

  public boolean isNoEventSet() {
    if (!this.eventData_.getIsClickedValue()
        && !this.eventData_.getIsSceneStartValue())
      return true;

    return false;
  }

  /**
   * Checks the three single cases in turn and lets both flags set fall through; for example
   * clicked=true and sceneStart=true fails all three tests and returns the multi label.
   */
  public String getEventDescriptor() {
    if (isOnlyClickedEvent())
      return "When clicked...";

    if (isOnlySceneStartEvent())
      return "When scene start...";

    if (isNoEventSet())
      return "When ?...";

    return "Multi when...";
  }

  public void addToSaveBlock(final GFSceneEventSetJSONBlock eventsBlock,
      final GFSceneInfoBuilderBase builderBase) {
    // The JSON event carries both flags and is appended to the set before its actions are filled
    // in.
    final GFSceneEventJSONBlock event =
        new GFSceneEventJSONBlock(builderBase,
            this.eventData_.getIsClickedValue(),
            this.eventData_.getIsSceneStartValue());
    eventsBlock.addEventsValue(event);

    for (final PGActionUseData action : this.eventData_.getActions(false)) {
      doAddActionToSaveBlock(action, event, builderBase);
    }
  }

  /**
   * Writes one action as a block holding its ID, then appends one value block per action value
   * with its name, value and type, in the order getValues returns them.
   */
  private static final void doAddActionToSaveBlock(final PGActionUseData action,
      final GFSceneEventJSONBlock event, final GFSceneInfoBuilderBase builderBase) {
    final GFActionUseJSONBlock jsAction =
        new GFActionUseJSONBlock(builderBase, action.getActionIDValue());
    event.addActionsValue(jsAction);

    for (final PGActionValueData value : action.getValues(false)) {
      final GFActionValueJSONBlock newValue = new GFActionValueJSONBlock(builderBase,
          value.getNameValue(), value.getValueValue(), value.getTypeValue());

      jsAction.addValuesValue(newValue);
    }
  }

  /**
   * Sets both flags from the JSON event and appends a new action node per JSON action; actions
   * already on this event are kept, so importing twice doubles them.
   */
  public final void importFrom(final GFSceneEventJSONBlock event) {
    this.eventData_.setIsClickedValue(event.getIsClickedValue());
    this.eventData_.setIsSceneStartValue(event.getIsSceneStartValue());

    for (final GFActionUseJSONBlock action : event.getActionsValueNotNull()) {
      final PGActionUseData myAction = this.eventData_.addActions();
      copyActions(action, myAction);
    }
  }

  public final void importFrom(final PGSceneEventData eventToCopy) {
    this.eventData_.setIsClickedValue(eventToCopy.getIsClickedValue());
    this.eventData_.setIsSceneStartValue(eventToCopy.getIsSceneStartValue());

    for (final PGActionUseData otherAction : eventToCopy.getActions(false)) {
      final PGActionUseData myAction = this.eventData_.addActions();
      copyActions(otherAction, myAction);
    }
  }

  /**
   * Copies the action ID, then appends one value node per JSON value; the JSON value supplies
   * name, value and type, and the fourth parameter of setAllValues is passed as null.
   */
  private static final void copyActions(final GFActionUseJSONBlock source,
      final PGActionUseData target) {
    target.setActionIDValue(source.getActionIDValue());

    for (final GFActionValueJSONBlock value : source.getValuesValueNotNull()) {
      final PGActionValueData myValue = target.addValues();
      myValue.setAllValues(value.getNameValue(), value.getValueValue(),
          value.getTypeValue(), null);
    }
  }

  /**
   * Copies the ID, then copies each value onto a freshly added value node through
   * copyAllParametersFrom.
   */
  private static final void copyActions(final PGActionUseData source,
      final PGActionUseData target) {
    target.setActionIDValue(source.getActionIDValue());

    for (final PGActionValueData value : source.getValues(false)) {
      final PGActionValueData myValue = target.addValues();
      myValue.copyAllParametersFrom(value);
    }

  }

  /**
   * The constructor already adds the new event to myEventSet, so the returned wrapper is in the
   * set before import fills it.
   */
  public final static GlitterSceneEvent createImported(
      final PGSceneEventSetData myEventSet,
      final GFSceneEventJSONBlock event) {
    final GlitterSceneEvent result = new GlitterSceneEvent(myEventSet);
    result.importFrom(event);

    return result;
  }

  public final static GlitterSceneEvent createImported(
      final PGSceneEventSetData myEventSet,
      final PGSceneEventData eventToCopy) {
    final GlitterSceneEvent result = new GlitterSceneEvent(myEventSet);
    result.importFrom(eventToCopy);

    return result;
  }

  /**
   * Called once per action that is found, so each action's values compile in their own fresh
   * environment.
   */
  public interface ExpressionEnvironmentCreator {
    ExpressionCompileEnvironmentI createNewEnvironment();
  }

  /**
   * Unknown action IDs are logged and skipped, so the result can be shorter than actions and may
   * be empty.
   */
  private static final GActionUseCompiling[] buildCompilingActionUses(
      final int eventIndex,
      final PGSceneEventData eventData,
      final String objectName,
      final PGActionUseData[] actions, final ErrorTracker errorTracker,
      final ExpressionEnvironmentCreator expressionEnvironmentFactory,
      final StandardProjectEnvironment environment, final EventItemSelectorFactoryI selectorFactory) {
    final int numberOfActions = actions.length;
    final SimpleVector<GActionUseCompiling> result =
        new SimpleVector<>();

    // One expression compiler is shared by all actions of this event.
    final ExpressionCompiler expressionCompiler = new ExpressionCompiler();

    for (int actionIndex = 0; actionIndex < numberOfActions; actionIndex++) {
      final PGActionUseData action = actions[actionIndex];
      final String actionID = action.getActionIDValue();

      final CompiledActionBlock compiledAction = environment
          .getActionBlockQuiet(actionID);
      // A null block means the ID is not known to the environment; the action is dropped, not
      // reported to errorTracker.
      if (compiledAction == null) {
        SimpleLogger.l(
            "Action not valid:" + actionID + " in object " + objectName
                + ". Action not used.");
        continue;
      }

      final ExpressionCompileEnvironmentI compileEnvironment =
          expressionEnvironmentFactory.createNewEnvironment();
      // Effectively final copy of the loop index for the lambda below.
      final int actionIndexFixed = actionIndex;
      // The selector callback forwards the event index, event, action index and action together
      // with each value's index and data to selectorFactory.
      final ActionValueCompilieBuilder builder =
          new ActionValueCompilieBuilder(action, expressionCompiler,
              compileEnvironment, environment,
              objectName, errorTracker,
              (valueIndex, valueData) -> selectorFactory.createSelector(eventIndex, eventData, actionIndexFixed, action, valueIndex, valueData));

      // The action block requests its signature from the builder before the builder creates the
      // compiling from that block.
      compiledAction.requestSignature(builder);
      result.addElement(builder.createCompiling(compiledAction));
    }

    return result.copyInto(new GActionUseCompiling[result.size()]);
  }

  /**
   * Build and compile a set of events
   */
  public final static GActionEventCompiling[] buildEvents(
      final PGSceneEventSetData eventSet,
      final String objectName,
      final ErrorTracker errorTracker,
      final ExpressionEnvironmentCreator expressionEnvironmentFactory,
      final StandardProjectEnvironment environment,
      final EventItemSelectorFactoryI selectorFactory) {
    final PGSceneEventData[] events = eventSet.getEvents(false);
    final int numberOfEvents = events.length;
    final SimpleVector<GActionEventCompiling> happeningEvents =
        new SimpleVector<>();

    // Compile and loop through all the events.
    for (int i = 0; i < numberOfEvents; i++) {
      final PGSceneEventData event = events[i];

      // Only compile and add the event when it contains actions.
      final PGActionUseData[] actions =
          event.getActions(false);
      if (actions.length > 0) {
        // i is the position in the full event array, counting events skipped for having no
        // actions, so selectors receive that original index.
        final GActionUseCompiling[] actionsCompiling =
            buildCompilingActionUses(i, event, objectName, actions, errorTracker,
                expressionEnvironmentFactory, environment, selectorFactory);

        // Only add when actions are compiled and are valid.
        if (actionsCompiling.length > 0) {
          // The compiled event keeps both trigger flags beside its compiled actions.
          happeningEvents.add(new GActionEventCompiling(
              event.getIsClickedValue(), event.getIsSceneStartValue(),
              actionsCompiling));
        }
      }
    }

    // Array sized exactly to the events kept; it is empty when no event has a valid action.
    return happeningEvents
        .copyInto(new GActionEventCompiling[happeningEvents.size()]);
  }

  /**
   * A null set imports nothing; otherwise each JSON event becomes a new event in myEventSet, and
   * the returned wrapper is not kept here since construction already added its node.
   */
  public final static void importEvents(
      final GFSceneEventSetJSONBlock eventsSetMaybeNull,
      final PGSceneEventSetData myEventSet) {
    if (eventsSetMaybeNull == null)
      return;

    for (final GFSceneEventJSONBlock event : eventsSetMaybeNull
        .getEventsValueNotNull()) {
      createImported(myEventSet, event);
    }
  }

  /**
   * Same as the JSON variant but copies from another project event set; null also imports nothing.
   */
  public final static void importEvents(
      final PGSceneEventSetData otherEventsOrNull,
      final PGSceneEventSetData myEventSet) {
    if (otherEventsOrNull == null)
      return;

    for (final PGSceneEventData event : otherEventsOrNull.getEvents(false)) {
      createImported(myEventSet, event);
    }
  }
}
