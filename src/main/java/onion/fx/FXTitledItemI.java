/*
 * Heading colour contract for titled items, returning the item for chaining.
 */
package onion.fx;

import javafx.scene.paint.Paint;

public interface FXTitledItemI {

	FXTitledItemI setHeadingColourFX(Paint colour);

}
