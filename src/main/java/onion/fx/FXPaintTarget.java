/*
 * Single-method callback through which a component accepts a new JavaFX Paint.
 */
package onion.fx;

import javafx.scene.paint.Paint;

public interface FXPaintTarget
{
	void setPaint(Paint paint);
}
