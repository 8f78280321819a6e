package onion.fx.freepane.support;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

import onion.fx.OnionFXConstants;

/**
 * Factories for the small square handles used by the adjusters.
 */
public class ZFP_Utils {

	/**
	 * Creates a control handle rectangle with the default handle fill.
	 *
	 * @param focusable
	 * @return
	 */
	public static final Rectangle createControlRect(final boolean focusable) {
		return createControlRect(OnionFXConstants.GENERAL_BOUNDS_HANDLE_FILL, focusable);
	}

	/**
	 * Creates a control handle rectangle of the default size.
	 *
	 * @param fill
	 * @param focusable
	 * @return
	 */
	public static final Rectangle createControlRect(final Paint fill, final boolean focusable) {
		return createControlRect(fill, OnionFXConstants.GENERAL_BOUNDS_HANDLE_SIZE, focusable);
	}

	/**
	 * Creates a control handle rectangle; focusable handles change look when focused.
	 *
	 * @param fill
	 * @param size
	 * @param focusable
	 * @return
	 */
	public static final Rectangle createControlRect(final Paint fill, final int size, final boolean focusable) {
		// Default 12 px square. The x and y offset of 100 is its starting local position.
		final Rectangle r = new Rectangle(size, size);
		r.setFill(fill);
		r.setStroke(OnionFXConstants.GENERAL_BOUNDS_HANDLE_STROKE);
		r.setX(100);
		r.setY(100);
		if (focusable) {
			// When focus is lost, the handle returns to the fill and stroke it was created with.
			r.focusedProperty().addListener(new ChangeListener<Boolean>() {
				@Override
				public void changed(final ObservableValue<? extends Boolean> observable, final Boolean oldValue, final Boolean newFocused) {
					r.setFill(newFocused ? Color.GREY : fill);
					r.setStroke(newFocused ? OnionFXConstants.GENERAL_BOUNDS_HANDLE_FOCUSED_STROKE : OnionFXConstants.GENERAL_BOUNDS_HANDLE_STROKE);
				}
			});
			// Without this, keyboard traversal never focuses the handle, so the focus look never
			// appears.
			r.setFocusTraversable(true);
		}
		return r;
	}

}
