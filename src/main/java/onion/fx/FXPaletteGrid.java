/*
 * Builds a palette as a TilePane of square swatches, one FXPaintPot per initial paint, and lets
 * one PaintUser hear the colour of whichever swatch is clicked.
 */
package onion.fx;

import javafx.scene.layout.TilePane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Rectangle;

import onion.fx.system.FXSpecs;

public class FXPaletteGrid
{
	private final Rectangle rectangles_[];
	private final FXPaintPot paintPots_[];

	public FXPaletteGrid(TilePane base, int prefWidth, int itemSize, Paint[] initialPaints, FXStage parentStage,
			FXSpecs specs)
	{
		// prefWidth is the preferred number of columns, not a pixel width.
		base.setPrefColumns(prefWidth);
		this.rectangles_ = new Rectangle[initialPaints.length];
		int length = initialPaints.length;
		this.paintPots_ = new FXPaintPot[length];
		for (int i = 0; i < length; i++)
		{
			Rectangle r = this.rectangles_[i] = new Rectangle();
			this.paintPots_[i] = new FXPaintPot(r, itemSize, itemSize, initialPaints[i], parentStage, specs);
			base.getChildren().add(r);
		}
	}

	public void setPaintUser(PaintUser user)
	{
		int length = this.paintPots_.length;
		for (int i = 0; i < length; i++)
		{
			FXPaintPot p = this.paintPots_[i];
			// Each handler captures its own pot, so a click reports that swatch's current colour;
			// calling this again replaces every earlier handler.
			p.setClickedHandler(() -> user.paintChanged(p.getCurrentValue()));
		}
	}

	public static interface PaintUser
	{
		void paintChanged(Color paint);
	}
}
