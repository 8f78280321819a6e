/*
 * Lists the latest compile errors held by the hub and, when the user selects one, moves to the
 * code it came from. doUpdateErrorListFX rebuilds the list on the FX thread, and doUpdateErrorList
 * queues the same call with Platform.runLater for callers on other threads. A selected error's
 * parse mark leads to its related parse object; the ItemSelectorI attached there is asked to
 * select that location through the shared ItemSelectionKiosk.
 */
package org.syrabex.glitter.gui.geninspect;

import javafx.application.Platform;

import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBoxX;
import onion.fx.FXListView;

import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.general.SimpleAppError;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ParseContainerObject;

public class CodeErrorsDetailPane {

	private final ApplicationHub hub_;
	private final ItemSelectionKiosk selectionKiosk_;

	private final FXListView<SimpleAppError> errorList_;

	// ##################################################
	// ##################################################
	// Constructor etc

	public CodeErrorsDetailPane(ApplicationHub hub, ItemSelectionKiosk selectionKiosk, FXElement target) {
		hub_ = hub;
		selectionKiosk_ = selectionKiosk;

		// The list lives inside a scrolling container's contents, so long error lists scroll.
		errorList_ = target.createScrolling().getContents().setAsListView();

		errorList_.setMinSize(800, 10);

		errorList_.addSelectionListener(this::selectionChangedFX);
	}

	// ##################################################
	// ##################################################
	// Methods

	public boolean doUpdateErrorListFX() {

		// Clearing first means an empty error set leaves an empty list; the method returns whether
		// any error was added.
		errorList_.removeAllFX();

		SimpleAppError[] allErrors = hub_.getLastAppCompileErrors();

		if (allErrors.length == 0)
			return false;

		for (SimpleAppError error : allErrors) {

			errorList_.addValueFX(error);
		}
		return true;
	}

	private final void selectionChangedFX() {

		// Null when nothing is selected, in which case nothing happens.
		SimpleAppError error = errorList_.getFirstSelected();

		if (error != null) {
			ParseContainerObject relatedParseObject = error.getParseMark().getRelatedParseObject();

			if (relatedParseObject == null) {
				Thread.dumpStack();
			} else {
				// Only parse objects carrying an ItemSelectorI under that class key can be
				// navigated to; any others are passed over without notice.
				Object objectData = relatedParseObject.getObjectDataOrNull(ItemSelectorI.class);
				if (objectData != null) {
					ItemSelectorI is = (ItemSelectorI) objectData;

					is.doSelection(selectionKiosk_, error.getParseMark());
				}
			}
		}
	}

	/**
	 * Row layout for one error: its message, the parse mark's short location text, and a "Go
	 * source" button that navigates the same way the list selection does.
	 */
	private static final class ErrorPane {

		private final SimpleAppError error_;
		private final ItemSelectionKiosk selectionKiosk_;

		public ErrorPane(SimpleAppError error, ItemSelectionKiosk selectionKiosk, FXLineBoxX target) {
			error_ = error;
			selectionKiosk_ = selectionKiosk;

			target.newCenteredElement(0).setAsLabel(error.getMessage());
			FXFlowLayout l1 = target.newCenteredElement(0).setFlowLayoutLeftToRightStandardInsets();

			l1.newElement().setAsLabel(error.getParseMark().toSimpleString());
			l1.newElement().setAsButton("Go source", this::doGoSourceFX);

		}

		private final void doGoSourceFX() {

			ParseContainerObject relatedParseObject = error_.getParseMark().getRelatedParseObject();

			if (relatedParseObject == null) {
				Thread.dumpStack();
			} else {
				Object objectData = relatedParseObject.getObjectDataOrNull(ItemSelectorI.class);
				if (objectData != null) {
					ItemSelectorI is = (ItemSelectorI) objectData;

					is.doSelection(selectionKiosk_, error_.getParseMark());
				}
			}
		}

	}

	private interface ProjectTypeI {
	}

	// ##################################################

	public void doUpdateErrorList() {
		// The FX method's boolean result is dropped here, since the call runs later on the FX
		// thread.
		Platform.runLater(this::doUpdateErrorListFX);
	}

	public boolean doUpdateErrorListHighlightSpriteFX(PGSpriteData sprite) {

		// FIXME please finish me!
		Debug.println("Please finish me");
		Debug.finishMeMarker();

		return doUpdateErrorListFX();
	}

	public boolean doUpdateErrorListHighlightStageFX() {

		return doUpdateErrorListFX();
	}

}
