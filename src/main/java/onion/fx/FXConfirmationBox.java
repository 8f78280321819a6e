/*
 * Shows short prompts (a confirmation, a three-way choice, a text input or a caller-built form) in
 * place of a caller's element, using a card layout whose first card holds that element. Each
 * prompt is built in the layout's general element, and its Handler is kept in currentHandler_ so
 * that at most one prompt is live. Starting another prompt or installing a new element first
 * force-cancels the live one, which calls its user's cancelActionFX. A button choice switches back
 * to the element card, drops the handler, then calls the matching user method. Complex prompts
 * also listen for interaction on the parent stage and cancel on the first one.
 */
package onion.fx;

import javafx.scene.Node;

import onion.fx.system.FXSpecs;

import org.syrabex.onion.event.fx.listeners.GUIInteractionEventSource;
import org.syrabex.onion.event.fx.listeners.GUIInteractionListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class FXConfirmationBox {
    private final FXCardLayout baseLayout_;
    /**
     * Card holding the caller's element; shown at the start and whenever a prompt ends by a button
     * or a stage interaction.
     */
    private final FXCardLayout.CardElement elementCard_;
    private final FXSpecs specs_;
    private final FXStage parentStage_;
    /**
     * Handler of the prompt on screen, or null; both handler constructors assert it is null, so
     * each show method assigns it only after construction.
     */
    private Handler currentHandler_;
    public FXConfirmationBox(FXElementTarget target, FXStage parentStage, FXSpecs specs) {
        parentStage_ = parentStage;
        specs_ =specs;
        baseLayout_ = new FXCardLayout(target,parentStage,specs);
        elementCard_ = baseLayout_.addNewCard();
        elementCard_.setActiveCardFX();
    }
    private final void clearCurrentHandler() {
        // The forced cancel tells the old prompt's user it was cancelled, and for a complex prompt
        // removes its stage listener, before the reference is dropped.
        if (currentHandler_!=null) {
            currentHandler_.doForcedCancel();
            currentHandler_ = null;
        }
    }
    public FXElement createElement() {
        // Asking for a new element cancels any open prompt, and the returned element cancels again
        // whenever it installs a node.
        clearCurrentHandler();
        return new FXElementImpl(new FXElementTarget() {
            @Override
            public void setComponentFX(Node component) {
                clearCurrentHandler();
                // The node replaces the card's content and the card is made active, hiding any
                // prompt.
                elementCard_.setNewNodeFX(component);
                elementCard_.setActiveCardFX();
            }

            @Override
            public void removeComponentFX(Node component) {
                throw Debug.finishMeMarker();
            }
        }, parentStage_, specs_);
    }
    /**
     * Always returns to the element card and forgets the handler, without cancelling it: the
     * user's choice runs alone. Passing true also removes a complex prompt's stage listener; the
     * interaction path uses false because it deregisters by returning IS_REMOVE.
     */
    private final void showElementFX(boolean removeHandler) {
        elementCard_.setActiveCardFX();
        if (removeHandler && currentHandler_ instanceof ComplexHandler) {
            parentStage_.removeIteractionListener((ComplexHandler)currentHandler_);
        }
        currentHandler_ = null;
    }

    public void showConfirmationFX(String question, ConfirmationUser user) {
        // Must come before the handler is built, because its constructor asserts that no handler
        // is active.
        clearCurrentHandler();
        final GeneralHandler handler = new GeneralHandler(this, ()->user.cancelActionFX());
        final FXFlowLayout layout = baseLayout_.showGeneralElement().setFlowLayoutCenterStandardInsets();
        layout.newElement().setAsLabel(question);
        final FXButtonBar buttons = layout.newElement().setButtonBarStandardInsets();
        // Both buttons go through the handler, so the element card returns before the user code
        // runs.
        buttons.addOkayButton(()->handler.doOkayByUserFX(user));
        buttons.addCancelButton(()->handler.doCancelByUserFX(user));
        currentHandler_ = handler;
    }
    public void showMultiConfirmationFX(String question, String mainOptionText, String altOptionText, MultiConfirmationUser user) {
        clearCurrentHandler();
        final GeneralHandler handler = new GeneralHandler(this, ()->user.cancelActionFX());
        final FXFlowLayout layout = baseLayout_.showGeneralElement().setFlowLayoutCenterStandardInsets();
        layout.newElement().setAsLabel(question);
        final FXButtonBar buttons = layout.newElement().setButtonBarStandardInsets();
        // Three buttons, the two options and cancel, each ending the prompt before calling the
        // user.
        buttons.addGeneralButton(mainOptionText,()->handler.doPrimaryActionByUserFX(user));
        buttons.addGeneralButton(altOptionText,()->handler.doAltActionByUserFX(user));
        buttons.addCancelButton(()->handler.doCancelByUserFX(user));
        currentHandler_ = handler;
    }

    public void showConfirmationFX(ConfirmationUser user) {
        // Same prompt with a fixed question.
        showConfirmationFX("Are you sure?",user);
    }
    /**
     * Returned so the caller can fill getUserElement and enable or disable okay; the handler
     * builds the okay and cancel buttons itself.
     */
    public ComplexHandler showComplexInputConfirmationFX(String requestHeading, String okayLabel, ConfirmationUser user) {
        clearCurrentHandler();
        final FXFlowLayout layout = baseLayout_.showGeneralElement().setFlowLayoutCenterStandardInsets();
        layout.newElement().setAsLabel(requestHeading).setAsGeneralSubHeading();
        final FXElement userElement = layout.addInsertNewElement();
        final FXButtonBar buttons = layout.newElement().setButtonBarStandardInsets();
        final ComplexHandler handler = new ComplexHandler(buttons, okayLabel, user, userElement, this, ()->user.cancelActionFX());
        currentHandler_ = handler;
        return handler;
    }
    public void showTextInputConfirmationFX(String textRequest, String initialText, String okayButtonText, TextInputConfirmationUser user) {
        clearCurrentHandler();
        final GeneralHandler handler = new GeneralHandler(this, ()->user.cancelActionFX());
        final FXFlowLayout layout = baseLayout_.showGeneralElement().setFlowLayoutCenterStandardInsets();
        layout.newElement().setAsLabel(textRequest);
        final FXTextfield textInput = layout.newElement().setTextField(initialText);
        final FXButtonBar buttons = layout.newElement().setButtonBarStandardInsets();
        // Okay starts disabled and is re-evaluated only on text changes, so even a valid
        // initialText needs an edit; with initialText "" the button stays off until typed text
        // passes isTextOkay. The text is read when okay is clicked.
        final FXButton okayButton = buttons.addOkayButton(okayButtonText, ()->handler.doOkayByUserFX(user, textInput.getText())).setEnabled(false);
        textInput.setTextChangedAction(()->{
            final String text = textInput.getText();
            final boolean isTextOkay = user.isTextOkay(text);
            okayButton.setEnabled(isTextOkay);
        });
        buttons.addCancelButton(()->handler.doCancelByUserFX(user));
        currentHandler_ = handler;
    }
    /**
     * Handler for a caller-built form; besides its buttons it listens on the parent stage, so it
     * has to unregister whichever way it ends.
     */
    public static final class ComplexHandler implements Handler, GUIInteractionListener {
        private final FXConfirmationBox parent_;
        private final CancelHandler cancelHandler_;
        private final FXElement userElement_;
        private final FXButton okayButton_;
        public ComplexHandler(FXButtonBar buttons, String okayLabel, ConfirmationUser user, FXElement userElement, FXConfirmationBox parent, CancelHandler cancelHandler) {
            okayButton_ = buttons.addOkayButton(okayLabel,()-> doOkayByUserFX(user));
            buttons.addCancelButton(()-> doCancelByUserFX(user));
            userElement_ = userElement;
            parent_ = parent;
            cancelHandler_ = cancelHandler;
            assert (parent.currentHandler_==null);
            // Registered after the assertion; removed by showElementFX(true), by doForcedCancel or
            // by returning IS_REMOVE.
            parent.parentStage_.addInteractionListener(this);
        }
        public ComplexHandler setEnableOkayButton(boolean enable) {
            okayButton_.setEnabled(enable);
            return this;
        }
        public FXElement getUserElement() {
            return userElement_;
        }
        private final void doOkayByUserFX(ConfirmationUser user) {
            // Passing true removes this listener, since the button path returns no IS_REMOVE.
            parent_.showElementFX(true);
            user.confirmedAction();
        }
        private final void doCancelByUserFX(ConfirmationUser user) {
            parent_.showElementFX(true);
            user.cancelActionFX();
        }

        @Override
        public ListenerOption interactionOccured(GUIInteractionEventSource source) {
            // Any stage interaction dismisses the prompt as a non-user cancel; passing false
            // leaves the removal to the IS_REMOVE result.
            parent_.showElementFX(false);
            cancelHandler_.informNonUserCancel();
            return ListenerOption.IS_REMOVE;
        }

        @Override
        public void doForcedCancel() {
            cancelHandler_.informNonUserCancel();
            // Unlike interactionOccured, a forced cancel does not switch cards; the callers of
            // clearCurrentHandler decide what is shown.
            parent_.parentStage_.removeIteractionListener(this);
        }
    }
    /**
     * Handler for prompts made only of buttons; it registers no listener, so its forced cancel
     * only informs the user.
     */
    private static final class GeneralHandler implements Handler {
        private final FXConfirmationBox parent_;
        private final CancelHandler cancelHandler_;
        public GeneralHandler(FXConfirmationBox parent, CancelHandler cancelHandler) {
            parent_ = parent;
            cancelHandler_ = cancelHandler;
            assert (parent.currentHandler_==null);
        }
        public final void doOkayByUserFX(TextInputConfirmationUser user, String text) {
            parent_.showElementFX(true);
            user.confirmedAction(text);
        }
        public final void doPrimaryActionByUserFX(MultiConfirmationUser user) {
            parent_.showElementFX(true);
            user.primaryOptionActionFX();
        }
        public final void doAltActionByUserFX(MultiConfirmationUser user) {
            parent_.showElementFX(true);
            user.altOptionActionFX();
        }
        public final void doOkayByUserFX(ConfirmationUser user) {
            parent_.showElementFX(true);
            user.confirmedAction();
        }
        /**
         * Takes CancelUser, so one method serves every user type.
         */
        public final void doCancelByUserFX(CancelUser user) {
            parent_.showElementFX(true);
            user.cancelActionFX();
        }

        @Override
        public void doForcedCancel() {
            cancelHandler_.informNonUserCancel();
        }
    }
    /**
     * Common cancel callback; it runs when the user presses cancel and also when the prompt is
     * cancelled by another prompt, a new element or a stage interaction.
     */
    public interface CancelUser {
        public void cancelActionFX();
    }
    public interface ConfirmationUser extends CancelUser {
        public void confirmedAction();

    }
    public interface TextInputConfirmationUser extends CancelUser {
        public boolean isTextOkay(String text);
        public void confirmedAction(String text);
    }
    public interface MultiConfirmationUser extends CancelUser {
        public void primaryOptionActionFX();
        public void altOptionActionFX();

    }
    /**
     * Lets clearCurrentHandler cancel either handler kind without knowing which one it is.
     */
    private static interface Handler {
        public void doForcedCancel();

    }
    /**
     * Bound in each show method to the user's cancelActionFX.
     */
    private interface CancelHandler {
        public void informNonUserCancel();
    }
}
