/*
 * Shows each sprite's speech, thought or question as one row in a scrolling vertical list inside
 * the target element, creating the list on the first request and one row per sprite. Requests look
 * up the sprite's row by identity, creating it if absent, then rewrite the row's label; a question
 * also adds a text field whose submitted answer goes to the caller's callback once, after which
 * the field is removed. Rows persist until the sprite's row is cleared or clearAllFX empties
 * everything.
 */
package org.syrabex.glitter.internalrunner;

import onion.fx.FXElement;
import onion.fx.FXLabel;
import onion.fx.FXLineBox;
import onion.fx.FXTextfield;

import org.syrabex.solar.general.SimpleActionForString;
import org.syrabex.solar.general.SimpleVector;

public class SayAskBox implements RunnerExternalHandler {
    private final FXElement targetElement_;
    /**
     * Holds at most one handler per sprite, because rows are only added after a lookup for that
     * sprite fails.
     */
    private final SimpleVector<ItemHandler> currentItems_ = new SimpleVector<>();
    private FXLineBox builtListBox_;

    public SayAskBox(FXElement targetElement) {
        targetElement_ = targetElement;
    }

    /**
     * Scans from the newest row and removes only the first match, which is enough because each
     * sprite has at most one row; an unknown sprite leaves everything unchanged.
     */
    private final void removeRelatedHandlerFX(RunnerSprite relatedObject) {
        for (int i = currentItems_.size() - 1; i >= 0; --i) {
            ItemHandler item = currentItems_.get(i);

            if (item.isMatching(relatedObject)) {
                item.removeFX();
                currentItems_.removeElementAt(i);
                break;
            }
        }
    }

    private final ItemHandler getRelatedHandlerFX(RunnerSprite relatedObject) {
        for (int i = currentItems_.size() - 1; i >= 0; --i) {
            ItemHandler item = currentItems_.get(i);

            if (item.isMatching(relatedObject)) {
                return item;
            }
        }

        // make new 
        if (builtListBox_ == null) {
            builtListBox_ = targetElement_.createScrollingFitToWidth().getContents().setVBoxStandardInsets();
        }

        ItemHandler newHandler = new ItemHandler(builtListBox_.addNewElement(), relatedObject);
        currentItems_.add(newHandler);

        return newHandler;
    }

    /**
     * One sprite's row: a vertical box with the label on top and an empty slot below that holds
     * the answer field only while a question is open.
     */
    private static final class ItemHandler {
        private final RunnerSprite relatedObject_;
        private final FXLabel label_;
        private final FXElement target_;
        private final FXLineBox layout_;
        private FXTextfield askField_;
        private final FXElement askFieldAdder_;
        private SimpleActionForString currentResponseUser_;

        public ItemHandler(FXElement target, RunnerSprite relatedObject) {
            target_ = target;
            relatedObject_ = relatedObject;

            layout_ = target.setVBox();
            label_ = layout_.newElement().setAsLabel(relatedObject.getName());
            askFieldAdder_ = layout_.newElement();
        }

        /**
         * Compares by reference, so two distinct sprites with equal names still get separate rows.
         */
        public boolean isMatching(RunnerSprite query) {
            if (query == relatedObject_) {
                return true;
            }
            return false;
        }

        /**
         * A sprite named "Cat" saying "Hi" shows "Cat:Hi"; any open question's field and callback
         * are dropped first.
         */
        public void setSayFX(String text) {
            clearAskFX();

            label_.setTextFX(relatedObject_.getName() + ":" + text);
        }

        public void setThinkFX(String text) {
            clearAskFX();

            label_.setTextFX(relatedObject_.getName() + ".oO " + text);
        }

        private final void clearAskFX() {
            // Does nothing when no question is open, so say and think can call it unconditionally.
            if (askField_ != null) {
                askFieldAdder_.clearElementFX();
                askField_ = null;
                currentResponseUser_ = null;
            }
        }

        public void removeFX() {
            target_.clearElementFX();
        }

        public void setAskFX(String text, SimpleActionForString responseUser) {
            currentResponseUser_ = responseUser;

            // For "Cat" asking "Age" the label reads "Cat:Age???".
            label_.setTextFX(relatedObject_.getName() + ":" + text + "???");

            // A repeated ask reuses the existing field and only blanks its text, while the newer
            // callback replaces the earlier one.
            if (askField_ == null) {
                askField_ = askFieldAdder_ .setTextField("").setPromptText("answer") .setTextSelectedAction(this::handleAskFX);
            }
            askField_.setText("");
        }

        private final void handleAskFX() {
            // The text is read before clearAskFX, which discards the field.
            String resultText = askField_.getText();

            currentResponseUser_.doAction(resultText);

            clearAskFX();
        }
    }

    public void clearAllFX() {
        // Clears the whole target element at once rather than removing rows one by one, then
        // forgets the handlers and the list box so the next request rebuilds both.
        targetElement_.clearElementFX();
        currentItems_.removeAllElements();

        builtListBox_ = null;
    }

    @Override
    public void requestSayFX(RunnerSprite sprite, String text) {
        ItemHandler item = getRelatedHandlerFX(sprite);

        item.setSayFX(text);
    }

    @Override
    public void requestClearSayThinkFX(RunnerSprite sprite) {
        removeRelatedHandlerFX(sprite);
    }

    @Override
    public void requestThinkFX(RunnerSprite sprite, String text) {
        ItemHandler item = getRelatedHandlerFX(sprite);

        item.setThinkFX(text);
    }

    @Override
    public void requestAskFX(RunnerSprite sprite, String text, SimpleActionForString responseUser) {
        ItemHandler item = getRelatedHandlerFX(sprite);

        item.setAskFX(text, responseUser);
    }
}
