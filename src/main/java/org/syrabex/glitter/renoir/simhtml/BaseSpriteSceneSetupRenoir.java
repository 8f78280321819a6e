/*
 * Describes one base sprite's setup for a single scene and writes two pieces of generated script
 * from it. One is a setup function stored in an array slot keyed by the scene index. The other is
 * the sprite's support methods: one event method per scene instance, plus an optional
 * spriteSceneEvents method named with the scene index. Callers fill the instance list and the
 * optional events sub-block before output. Each output method first stores its string arguments in
 * fields that private getters read back. A child whose output call returns true is cleared inside
 * the loop and removed afterwards.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.pretty.PrettyPrinter;

public final class BaseSpriteSceneSetupRenoir {
    private boolean isToDelete_ = false;
    /**
     * Kept in insertion order, which is the order instances are written in both output methods.
     */
    private final SimpleVector<SceneSpriteSetupRenoir> sceneInstancesValues_;
    /**
     * Null means the scene has no events; both output methods test this before writing the events
     * method or its call.
     */
    private SceneObjectEventsRenoir eventsPossibleValue_;
    private int sceneIndexParameter_;
    private int baseSpriteIndexParameter_;
    private String baseSpriteIDParameter_;
    /**
     * The block's own base sprite; each scene instance is given its own baseSprite argument
     * separately.
     */
    private SpriteRenoir baseSpriteParameter_;

    /**
     * Arguments from the latest output calls, kept so the private getters can supply them while
     * printing.
     */
    private String sceneIndexVariableAccessFromSpriteForCreateSceneSupportMethodsInSpriteValue_;
    private String storageArrayForCreateSceneSetupFunctionValue_;
    private String selfReferenceForCreateSceneSetupFunctionValue_;
    private String sceneIndexVariableAccessFromSpriteForCreateSceneSetupFunctionValue_;
    //-------------------------------------------------------------------------

    // ----- BLOCK -------------------------------------------------------------
    /**
     *
     * @param sceneIndex index in scene storage to put this sub-block into
     * @param baseSpriteIndex index in the file to get base sprite data from
     * @param baseSpriteID to get custom object info from
     * @param baseSprite to get sprite good from
     */
    public BaseSpriteSceneSetupRenoir(int sceneIndex, int baseSpriteIndex, String baseSpriteID, SpriteRenoir baseSprite) {
        sceneIndexParameter_ = sceneIndex;
        baseSpriteIndexParameter_ = baseSpriteIndex;
        baseSpriteIDParameter_ = baseSpriteID;
        baseSpriteParameter_ = baseSprite;
        sceneInstancesValues_ = new SimpleVector<SceneSpriteSetupRenoir>();
    }
    //-------------------------------------------------------------------------

    // ----- OUTPUT ------------------------------------------------------------
    /**
     *
     * @param target where to output code to
     * @return true if value is out of scope and should be deleted, otherwise false
     */
    public final boolean outputTo(PrettyPrinter target) {
        // A live block prints nothing here; all its code comes from the two scene methods below.
        if (isToDelete_) return true;
        return false;
    }
    //-------------------------------------------------------------------------

    // ----- OTHER -------------------------------------------------------------

    /**
     * Reset all internal variables to default, releasing links to allocated storage
     */
    public final void reset() {
        // Clears the instances and the events sub-block but keeps the indices, ID, base sprite and
        // deletion flag.
        sceneInstancesValues_.removeAllElements();
        eventsPossibleValue_ = null;
    }

    public final void markForDeletion() {
        isToDelete_ = true;
    }
    //-------------------------------------------------------------------------

    // ----- MEMBERS -----------------------------------------------------------

    public final SimpleVector<SceneSpriteSetupRenoir> getSceneInstancesValues() { return sceneInstancesValues_; }
    public final void addSceneInstances(SceneSpriteSetupRenoir value) { sceneInstancesValues_.addElement(value); }
    public final void addSceneInstancesFrom(SimpleVector<SceneSpriteSetupRenoir> source) { sceneInstancesValues_.addElements(source); }
    public final void addSceneInstancesArray(SceneSpriteSetupRenoir[] source) { sceneInstancesValues_.addElements(source); }
    public final SceneObjectEventsRenoir getEventsValue() { return eventsPossibleValue_; }
    public final void setEventsValue(SceneObjectEventsRenoir value) { eventsPossibleValue_ = value; }

    public final int getSceneIndexAsInt() { return sceneIndexParameter_; }
    public final long getSceneIndexAsLong() { return sceneIndexParameter_; }
    public final double getSceneIndexAsDouble() { return sceneIndexParameter_; }
    /**
     * Only positive scene indices count as true, so scene 0 reports false.
     */
    public final boolean getSceneIndexAsBoolean() { if (sceneIndexParameter_ > 0) return true; else return false; }
    public final String getSceneIndexAsString() { return String.valueOf(sceneIndexParameter_); }
    public final int getSceneIndex() { return sceneIndexParameter_; }
    public final void setSceneIndex(int value) { sceneIndexParameter_ = value; }

    public final int getBaseSpriteIndexAsInt() { return baseSpriteIndexParameter_; }
    public final long getBaseSpriteIndexAsLong() { return baseSpriteIndexParameter_; }
    public final double getBaseSpriteIndexAsDouble() { return baseSpriteIndexParameter_; }
    /**
     * As with the scene index, base sprite index 0 reports false.
     */
    public final boolean getBaseSpriteIndexAsBoolean() { if (baseSpriteIndexParameter_ > 0) return true; else return false; }
    public final String getBaseSpriteIndexAsString() { return String.valueOf(baseSpriteIndexParameter_); }
    public final int getBaseSpriteIndex() { return baseSpriteIndexParameter_; }
    public final void setBaseSpriteIndex(int value) { baseSpriteIndexParameter_ = value; }

    public final int getBaseSpriteIDAsInt() { return 0; }
    public final long getBaseSpriteIDAsLong() { return 0; }
    public final double getBaseSpriteIDAsDouble() { return 0.0; }
    /**
     * True for any non-null ID, including an empty one.
     */
    public final boolean getBaseSpriteIDAsBoolean() { if (baseSpriteIDParameter_ != null) return true; else return false; }
    public final String getBaseSpriteIDAsString() { return baseSpriteIDParameter_; }
    public final String getBaseSpriteID() { return baseSpriteIDParameter_; }
    public final void setBaseSpriteID(String value) { baseSpriteIDParameter_ = value; }

    public final int getBaseSpriteAsInt() { return 0; }
    public final long getBaseSpriteAsLong() { return 0; }
    public final double getBaseSpriteAsDouble() { return 0.0; }
    public final boolean getBaseSpriteAsBoolean() { if (baseSpriteParameter_ != null) return true; else return false; }
    /**
     * Always this fixed marker, whatever sprite is held.
     */
    public final String getBaseSpriteAsString() { return "[BLOCK]"; }
    public final SpriteRenoir getBaseSprite() { return baseSpriteParameter_; }
    public final void setBaseSprite(SpriteRenoir value) { baseSpriteParameter_ = value; }
    //-------------------------------------------------------------------------

    // ----- MEMBER / SUB-BLOCK CREATION ---------------------------------------

    /**
     * Creates a scene instance and adds it to the list
     * @return the new object added to list
     */
    public final SceneSpriteSetupRenoir addSceneInstancesSubBlock(int sceneSpriteIndex, double initialX,
            double initialY, double clockAngle, RotateStyleRenoir rotateStyle, double scale, boolean isVisible,
            boolean isClone, int costumeIndex, SpriteRenoir baseSprite) {
        // Appended at the end, so the new instance is written after all instances added earlier.
        SceneSpriteSetupRenoir rv = new SceneSpriteSetupRenoir(sceneSpriteIndex, initialX, initialY, clockAngle,
                rotateStyle, scale, isVisible, isClone, costumeIndex, baseSprite);
        sceneInstancesValues_.addElement(rv);
        return rv;
    }

    /**
     * Lets a caller add an instance it built itself; the instance is placed at the end of the
     * list.
     */
    public final void addSceneInstancesSubBlockDirect(SceneSpriteSetupRenoir created) {
        sceneInstancesValues_.addElement(created);
    }

    /**
     * @return the existing events sub-block, creating it if not yet present
     */
    public final SceneObjectEventsRenoir createEventsSubBlock() {
        // Lazy creation: repeated calls return the same sub-block, and after
        // setEventsSubBlock(null) a fresh one is made.
        if (eventsPossibleValue_ == null) {
            eventsPossibleValue_ = new SceneObjectEventsRenoir();
        }
        return eventsPossibleValue_;
    }

    /**
     * Passing null here turns off the events method and its call in later output.
     */
    public final void setEventsSubBlock(SceneObjectEventsRenoir value) {
        eventsPossibleValue_ = value;
    }

    /**
     * Create support methods implementation for sprite
     * @param target where to output code to
     * @param sceneIndexVariableAccessFromSpriteValue so can create output code for this variable reference for method
     */
    public final boolean createSceneSupportMethodsInSpriteOutputTo(PrettyPrinter target, String sceneIndexVariableAccessFromSpriteValue) {
        if (isToDelete_) return true;
        // Stored before the loop because each instance's output reads it through the getter.
        sceneIndexVariableAccessFromSpriteForCreateSceneSupportMethodsInSpriteValue_ = sceneIndexVariableAccessFromSpriteValue;
        boolean deletion = false;
        SimpleVector<SceneSpriteSetupRenoir> values = getSceneInstancesValues();
        int numberOfValues = values.size();
        // Uses the size taken before the loop; deleted entries are only nulled inside it, so every
        // index stays valid.
        for(int i = 0; i < numberOfValues; i++) {
            SceneSpriteSetupRenoir element = values.get(i);
            if (element.createSpecificSceneSpriteEventMethodOutputTo(target, getSceneIndexVariableAccessFromSpriteForCreateSceneSupportMethodsInSpriteValue())) {
                // The entry is nulled rather than removed so later indices do not shift while the
                // loop runs.
                values.clearElement(i);
                deletion = true;
            }
        }
        // Compacts the list once, after the loop, only when at least one instance asked to be
        // deleted.
        if (deletion) values.removeAllNullElements();
        boolean hasEvents = (getEventsValue() != null);
        if (hasEvents) {
            // For scene index 3 this opens spriteSceneEvents3(){ and increases the indent for the
            // body.
            target.print("spriteSceneEvents");
            target.pint(getSceneIndex());
            target.print("(");
            target.print(")");
            target.print("{");
            target.increaseIndent();
            target.newLine();
            SceneObjectEventsRenoir events = getEventsValue();
            if (events != null) {
                // If the events sub-block reports deletion it is dropped, but this method's
                // closing brace is still written; later calls skip the method entirely.
                if (events.spriteEventMethodCodeOutputTo(target, getSceneIndexVariableAccessFromSpriteForCreateSceneSupportMethodsInSpriteValue())) {
                    setEventsValue(null);
                }
            }
            // Indent is lowered before the brace so the closing brace lines up with the method
            // header.
            target.decreaseIndent();
            target.print("}");
            target.newLine();
        }
        return false;
    }

    private final String getSceneIndexVariableAccessFromSpriteForCreateSceneSupportMethodsInSpriteValue() {
        return sceneIndexVariableAccessFromSpriteForCreateSceneSupportMethodsInSpriteValue_;
    }

    /**
     * Output the function used to setup the sprite information for this scene
     * @param target where to output code to
     * @param storageArrayValue array used to store these functions in
     * @param selfReferenceValue prefix used for backward reference to inside script parent object
     * @param sceneIndexVariableAccessFromSpriteValue so can create output code for this variable reference for method
     */
    public final boolean createSceneSetupFunctionOutputTo(PrettyPrinter target, String storageArrayValue, String selfReferenceValue, String sceneIndexVariableAccessFromSpriteValue) {
        if (isToDelete_) return true;
        // All three arguments are stored before printing because the getters below read them back.
        storageArrayForCreateSceneSetupFunctionValue_ = storageArrayValue;
        selfReferenceForCreateSceneSetupFunctionValue_ = selfReferenceValue;
        sceneIndexVariableAccessFromSpriteForCreateSceneSetupFunctionValue_ = sceneIndexVariableAccessFromSpriteValue;
        // With storage array setups and scene index 2 this starts setups[2] = function(){ on its
        // own line.
        target.print(getStorageArrayForCreateSceneSetupFunctionValue());
        target.print("[");
        target.pint(getSceneIndex());
        target.print("]");
        target.print(" = ");
        target.print("function()");
        target.print("{");
        target.increaseIndent();
        target.newLine();
        // Checked before the loop, so if every instance deletes itself during this pass, no
        // hideSprite call is written either.
        boolean hasSceneInstances = !getSceneInstancesValues().isEmpty();
        if (hasSceneInstances) {
            boolean deletion = false;
            SimpleVector<SceneSpriteSetupRenoir> values = getSceneInstancesValues();
            int numberOfValues = values.size();
            for(int i = 0; i < numberOfValues; i++) {
                SceneSpriteSetupRenoir element = values.get(i);
                // Each instance writes its own setup lines, using the self reference to reach the
                // parent script object.
                if (element.baseSpriteSetupOutputTo(target, getSelfReferenceForCreateSceneSetupFunctionValue())) {
                    values.clearElement(i);
                    deletion = true;
                }
            }
            if (deletion) values.removeAllNullElements();
        } else {
            // With no instances, self reference this gives this.spriteHandler_.hideSprite(); so
            // the sprite is hidden in this scene.
            target.print(getSelfReferenceForCreateSceneSetupFunctionValue());
            target.print(".");
            target.print("spriteHandler_");
            target.print(".hideSprite");
            target.print("(");
            target.print("); ");
            target.newLine();
        }
        boolean hasEvents = (getEventsValue() != null);
        if (hasEvents) {
            // Calls the method written by createSceneSupportMethodsInSpriteOutputTo; both use the
            // same scene index, so the names match, e.g. this.spriteSceneEvents2();.
            target.print(getSelfReferenceForCreateSceneSetupFunctionValue());
            target.print(".");
            target.print("spriteSceneEvents");
            target.pint(getSceneIndex());
            target.print("(");
            target.print(")");
            target.print(";");
            target.newLine();
        }
        target.decreaseIndent();
        // Closes the function expression with }; because it is an assignment statement.
        target.print("}");
        target.print(";");
        target.newLine();
        return false;
    }

    private final String getStorageArrayForCreateSceneSetupFunctionValue() { return storageArrayForCreateSceneSetupFunctionValue_; }
    private final String getSelfReferenceForCreateSceneSetupFunctionValue() { return selfReferenceForCreateSceneSetupFunctionValue_; }
    private final String getSceneIndexVariableAccessFromSpriteForCreateSceneSetupFunctionValue() { return sceneIndexVariableAccessFromSpriteForCreateSceneSetupFunctionValue_; }
    //-------------------------------------------------------------------------
}

// EOF
