/*
 * Keeps the last edit options, hits data, image environment and ops connection, and rebuilds the
 * general draw card from them whenever any of these change. Every card change first disengages the
 * current collider pane and only then asks the card layout for its general element, so at most one
 * collider pane stays engaged. The item brush card replaces the draw card with a label and a stamp
 * button wired to its connection.
 */
package org.syrabex.glitter.gui.frames;

import onion.fx.FXCardLayout;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.OFontFamilySourceI;
import onion.general.OSpan;
import onion.general.OWorld;

import org.syrabex.gamecom.gui.imageedit2.connection.GeneralOpsConnection;
import org.syrabex.gamecom.gui.imageedit2.connection.ItemBrushConnection;
import org.syrabex.gamecom.walnut.base.GCHitsData;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.glitter.gui.frames.options.ColliderOptionsPane;
import org.syrabex.glitter.gui.frames.options.MarkerOptionsPane;
import org.syrabex.glitter.gui.frames.options.PixelEditOptionHandlerI;
import org.syrabex.glitter.gui.frames.options.TextEditOptionsPane;
import org.syrabex.glitter.walnut.prefs.base.PixelEditPrefsData;
import org.syrabex.glitter.walnut.project.records.PixelEditDataRecord;

/**
 * Inspector of the pixel edit mode. It shows one card at a time: the general draw card (text
 * options when the edit options hold a text, the image operations, and the colliders when the
 * image has hits data) or the stamp brush card.
 */
public final class PixelEditItemOptionsPane {
	private final FXCardLayout cards_;
	private final OFontFamilySourceI fontSource_;
	/**
	 * This starts as NOTHING, so showNewCardFX can always call disengageFX without a null check;
	 * afterwards the field holds whatever disengageFX returned.
	 */
	private PixelEditOptionHandlerI colliders_ = PixelEditOptionHandlerI.NOTHING;
	private PixelEditOptionsData editOptions_;
	private GCHitsData hitsDataMaybeNull_;
	private FE_ImageEnvironmentI imageEnvironment_;
	private GeneralOpsConnection opsConnection_;

	public PixelEditItemOptionsPane(final FXElement target, final PixelEditDataRecord editDataRecord,
			final PixelEditPrefsData editorPrefs, final PixelEditUser user, final OFontFamilySourceI fontSource) {
		cards_ = target.setAsCardLayout();
		fontSource_ = fontSource;
	}

	/**
	 * New options of the frame being edited: the general draw card is rebuilt for them.
	 */
	public void updateEditOptionsFX(final PixelEditOptionsData editOptions, final GCHitsData hitsDataMaybeNull,
			final FE_ImageEnvironmentI imageEnvironment, final GeneralOpsConnection opsConnection) {
		editOptions_ = editOptions;
		hitsDataMaybeNull_ = hitsDataMaybeNull;
		imageEnvironment_ = imageEnvironment;
		opsConnection_ = opsConnection;
		linkGeneralDrawFX();
	}

	public void linkGeneralOpsFX(final GeneralOpsConnection connection) {
		// Only the connection is replaced; the stored options and hits data are kept, and the card
		// is rebuilt with them.
		opsConnection_ = connection;
		linkGeneralDrawFX();
	}

	public void linkGeneralDrawFX() {
		// The old card is replaced before the check, so when the options or the connection are
		// missing the inspector shows an empty card.
		final FXLineBox box = showNewCardFX();
		if (editOptions_ == null || opsConnection_ == null) {
			return;
		}
		// Text options appear first, and only while the options hold a current text.
		if (editOptions_.isCurrentTextSet()) {
			new TextEditOptionsPane(box.newElement(), editOptions_.getCurrentText(), fontSource_);
		}
		new MarkerOptionsPane(box.newElement(), editOptions_.getCurrentDrawOptions(), opsConnection_);
		// Colliders appear only when hits data exists; colliders_ is set so that the next card
		// change disengages this pane.
		if (hitsDataMaybeNull_ != null) {
			final ColliderOptionsPane colliders = new ColliderOptionsPane(box.newElement());
			colliders.setLinkFX(hitsDataMaybeNull_, new ColliderOptionsPane.ColliderEnvironmentI() {
				@Override
				public void copyToOthers(final GCHitsData connection) {
					// Copy requests go to the image environment stored by the last
					// updateEditOptionsFX.
					imageEnvironment_.copyHitsToOthers(connection);
				}

				@Override
				public void getObjectBounds(final OSpan.BoundsUserI<OWorld> bounds) {
					// the pixel editor has no object bounds to give
				}
			});
			colliders_ = colliders;
		}
	}

	public void linkItemBrushFX(final ItemBrushConnection connection) {
		final FXLineBox box = showNewCardFX();
		box.newElement().setAsLabel("Stamp brush");
		box.newElement().setAsButton("Stamp", connection::stampRequestedFX);
	}

	/**
	 * The collider pane listens to its hits data, so it is disengaged before its card goes.
	 */
	private FXLineBox showNewCardFX() {
		colliders_ = colliders_.disengageFX();
		return cards_.showGeneralElement().setVBoxStandardInsets();
	}

	/**
	 * Callbacks from the inspector to the pixel edit mode; the mode needs none yet.
	 */
	public interface PixelEditUser {
	}
}
