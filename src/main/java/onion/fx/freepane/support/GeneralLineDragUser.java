/*
 * Callbacks for dragging a highlighted rectangle line, driven by
 * ZFP_HighlightHandler.RectLineShown: one start, a world delta on each move, then finish.
 */
package onion.fx.freepane.support;

import javafx.scene.input.MouseEvent;

public interface GeneralLineDragUser
{
	void dragStartedFX(MouseEvent event);

	void lineDraggedFX(double newStartX, double newStartY, MouseEvent event);

	void dragFinishedFX();
}
