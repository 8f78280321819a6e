package onion.fx;

import java.util.Arrays;
import java.util.List;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ListChangeListener;
import javafx.collections.ObservableList;
import javafx.scene.Node;
import javafx.scene.control.SplitPane;
import javafx.scene.control.SplitPane.Divider;
import javafx.scene.layout.Pane;

import onion.fx.system.FXSpecs;

import org.syrabex.onion.event.fx.event.FXGeneralDividerListenerList;
import org.syrabex.onion.event.fx.listeners.FXGeneralDividerListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;

public class FXGeneralSplit {

	private SplitPane base_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	private double[] positionStore_;
	private FXGeneralDividerListenerList listeners_ = null;
	
	/**
	 * Wraps a SplitPane and keeps its own copy of the divider positions so listeners get the full
	 * set each time one divider moves.
	 */
	public FXGeneralSplit(final SplitPane base, final double[] initialPositions, final FXStage parentStage, final FXSpecs specs) {
		base_ = base;
		// The store starts from initialPositions and grows when a divider past its end moves.
		positionStore_ = SUtils.getCopy(initialPositions);

		base.setDividerPositions(initialPositions);
		parentStage_ = parentStage;
		specs_ = specs;
		
		final ObservableList<Divider> dividers = base.getDividers();
		// Position listeners are attached to dividers that exist now and to dividers added later.
		for (Divider d : dividers) {
			watchDivider(dividers, d);
		}
		dividers.addListener(new ListChangeListener<Divider>() {
			@Override
			public void onChanged(ListChangeListener.Change<? extends Divider> c) {
				while (c.next()) {
					if (c.wasAdded()) {
						List<? extends Divider> added = c.getAddedSubList();
						for (Divider d : added) {
							watchDivider(dividers, d);
						}
					}
					// Removal and replacement only log; position listeners look up their index on
					// each move.
					if (c.wasRemoved() || c.wasReplaced()) {
						Debug.println("NOT HANDLED: removed? = ", c.wasRemoved(), " replaced? = ", c.wasReplaced());
						Debug.finishMeMarker();
					}
				}				
			}
		});
	}
	
	public SplitPane getBaseFXNode() {
		return base_;
	}
	
	private void watchDivider(final ObservableList<Divider> dividers, final Divider d) {
		d.positionProperty().addListener(new ChangeListener<Number>() {
			@Override
			public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue) {
				// The index is looked up on each move, so it follows the divider's current slot.
				final int positionIndex = dividers.indexOf(d);
				if (positionIndex >= 0) {
					updatePosition(positionIndex, newValue.doubleValue());
				}
			}
		});
	}
	
	private final void updatePosition(final int positionIndex, final double newValue) {
		if (positionIndex >= positionStore_.length) {
			positionStore_ = Arrays.copyOf(positionStore_, base_.getDividers().size());
		}
		positionStore_[positionIndex] = newValue;
		// Listeners receive the live store array, which the next move overwrites in place.
		FXGeneralDividerListenerList.doFirePositionsChanged(listeners_, positionStore_, null);
	}
	
	public FXElement getElement(final int index) {
		return new FXElementImpl(new FXElementTarget() {
			
			@Override
			public void setComponentFX(Node component) {
				ObservableList<Node> items = base_.getItems();
				// Slots before the index that no element has filled yet hold empty panes, so the
				// node lands at its index. For example, index 5 with 2 items adds empty panes at
				// positions 2 to 4 and puts the node at position 5.
				while (items.size() < index) {
					items.add(new Pane());
				}
				if (index >= items.size()) {
					items.add(component);
				} else {
					items.set(index, component);
				}
			}
			
			@Override
			public void removeComponentFX(Node component) {
				base_.getItems().remove(component);
			}
		}, parentStage_, specs_);
	}
	
	public double getDividerLocation(final int nodeIndex) {
		return base_.getDividerPositions()[nodeIndex];
	}
	
	public void setDividerLocation(final int nodeIndex, final double location) {
		base_.setDividerPosition(nodeIndex, location);
	}

	public FXGeneralSplit addDividerListener(FXGeneralDividerListener l) {
		listeners_ = new FXGeneralDividerListenerList(l, true, listeners_);
		return this;
	}
	
	public FXGeneralSplit removeDividerListener(FXGeneralDividerListener l) {
		listeners_ = FXGeneralDividerListenerList.doGetRemoved(listeners_, l);
		return this;
	}
}
