/*
 * Wraps a JavaFX TitledPane whose content is either set once through createElementFX or built just
 * in time through setAsJIT. In JIT mode a single expansion listener asks the current creator to
 * build a fresh element each time the pane expands, and it drops the content each time the pane
 * collapses. Removing the whole pane goes through the RemoveCommander given at construction.
 */
package onion.fx;

import javafx.beans.property.BooleanProperty;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.Node;
import javafx.scene.control.TitledPane;
import javafx.scene.paint.Paint;

import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;
import onion.fx.system.SimpleActionToChangeListenerFX;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

/**
 * Careful to ensure will not be initialised twice if needs to be empty.
 *
 */
public class FXTitledElement implements FXTitledItemI {
	private final TitledPane base_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	private boolean removed_ = false;
	private final RemoveCommander parent_;
	/**
	 * Null when no creator is active; createElementFX sets it back to null.
	 */
	private FXJITElementCreator jitCreatorOrNull_;
	/**
	 * Ensures the expansion listener is registered at most once, however often setAsJIT is called.
	 */
	private boolean jitSetup_ = false;
	
	public FXTitledElement(TitledPane base, RemoveCommander parent, FXStage parentStage, FXSpecs specs) {
		base_ = base;
		parent_ = parent;
		parentStage_ = parentStage;
		specs_ = specs;
	}
	
	@Override
	public FXTitledItemI setHeadingColourFX(final Paint colour) {
		base_.setBackground(FXUtil.createBackgroundFromPaint(colour));
		return this;
	}
	
	public FXTitledElement setTitle(String newTitle) {
		base_.setText(newTitle);
		return this;
	}
	
	public FXTitledElement setExpandedFX(boolean e) {
		base_.setExpanded(e);
		return this;
	}
	
	public boolean isExpanded() {
		return base_.isExpanded();
	}
	
	public FXTitledElement addExpansionChangedWatcher(SimpleAction a) {
		base_.expandedProperty().addListener(new SimpleActionToChangeListenerFX<Boolean>(a));
		return this;
	}

	public FXTitledElement setDisable(boolean d) {
		base_.setDisable(d);
		return this;
	}

	public void removePanelFX() {
		doRemoveFX();
	}
	
	private final void doRemoveFX() {
		// A second removal trips this assertion when assertions are enabled; the flag is set only
		// after the request is made.
		assert !removed_;
		parent_.requestRemovalFX(base_);
		removed_ = true;
	}

	/**
	 * Calling this again only swaps the creator; the listener already registered reads the field
	 * at each expansion, so the newest creator is used.
	 */
	public FXTitledElement setAsJIT(FXJITElementCreator creator) {
		jitCreatorOrNull_ = creator;
		if (!jitSetup_) {
			jitSetup_ = true;
			final BooleanProperty expandedProperty = base_.expandedProperty();
			// Build content on expansion, drop it on collapse
			final ChangeListener<Boolean> onExpansionAction = new ChangeListener<Boolean>() {
				@Override
				public void changed(ObservableValue<? extends Boolean> observable, final Boolean oldValue, final Boolean newValue) {
					Debug.println("Expanded:", newValue);
					if (newValue) {
						if (jitCreatorOrNull_ != null) {
							jitCreatorOrNull_.buildElement(baseCreateElementFX());
						}
					} else {
						// Content is cleared on collapse even after the creator has been set to
						// null, so a pane that was once in JIT mode loses its content each time it
						// closes.
						base_.setContent(null);
					}
				}
			};
			expandedProperty.addListener(onExpansionAction);
		}
		return this;
	}

	private final FXElement baseCreateElementFX() {
		return new FXElementImpl(
				new FXElementTarget() {
					@Override
					public void setComponentFX(Node component) {
						base_.setContent(component);
					}

					@Override
					public void removeComponentFX(Node component) {
						// Clears the content only if this component is still the one shown, so an
						// older element cannot remove content built later.
						if (base_.getContent() == component) {
							base_.setContent(null);
						}
					}
				}, parentStage_, specs_
		);
	}

	/**
	 * Clears the JIT creator first so that expanding no longer replaces the content this element
	 * sets.
	 */
	public FXElement createElementFX() {
		jitCreatorOrNull_ = null;
		return baseCreateElementFX();
	}

}
