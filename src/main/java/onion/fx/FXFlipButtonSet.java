/*
 * Groups flip buttons so that only one is selected at a time. Each new button is placed in the
 * target and prepended to a linked list, and a selection walks the whole list, telling each button
 * whether it is the chosen one.
 */
package onion.fx;

import javafx.scene.control.Button;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.SimpleAction;

public final class FXFlipButtonSet implements FXFlipButton.ButtonSet {
	private FlipButtonList buttonList_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	private final FXElementSetTarget target_;

	FXFlipButtonSet(FXElementSetTarget target, FXStage parentStage,
			FXSpecs specs) {
		target_ = target;
		parentStage_ = parentStage;
		specs_ = specs;
	}

	public void notifySelected(FXFlipButton<?> button) {
		if (buttonList_ != null) {
			buttonList_.notifySelected(button);
		}
	}

	private static final class FlipButtonList {

		private final FXFlipButton<?> button_;
		private final FlipButtonList previous_;

		public FlipButtonList(FXFlipButton<?> button, FlipButtonList previous) {
			button_ = button;
			previous_ = previous;
		}

		/**
		 * Recurses to the oldest entry first, so buttons are updated in creation order; the match
		 * is by reference.
		 */
		public void notifySelected(FXFlipButton<?> button) {
			if (previous_ != null) {
				previous_.notifySelected(button);
			}
			button_.notifySelectedFromParentFX(button == button_);
		}

	}

	/**
	 * The returned button starts unselected and has no state until addState is called.
	 */
	public <Type> FXFlipButton<Type> addFlipButton(SimpleAction as) {

		Button base = new Button();

		FXFlipButton<Type> result = new FXFlipButton<>(base, as, this,
				parentStage_, specs_);

		target_.addComponentFX(base);

		buttonList_ = new FlipButtonList(result, buttonList_);

		return result;
	}

}
