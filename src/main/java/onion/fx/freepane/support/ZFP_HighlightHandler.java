/*
 * Tracks which line is highlighted, as a small state machine in which each showLine or hideLine
 * call returns the handler to keep. NO_LINE_HIGHLIGHT means nothing is shown. LineShown is a
 * segment between two polyline points, and RectLineShown is a line between two world points that a
 * GeneralLineDragUser drags. updateDisplayFX maps the stored endpoints through the pane's
 * world-to-view conversion onto a JavaFX Line, and createDrag starts the matching LineDrag.
 */
package onion.fx.freepane.support;

import javafx.scene.input.MouseEvent;
import javafx.scene.shape.Line;

import onion.general.OPoint;
import onion.general.OWorld;
import onion.shape.PolyPointPeer;

import org.syrabex.onion.walnut.base.FXPolyPointData;

public interface ZFP_HighlightHandler
{
	/**
	 * Starting state: showLine builds a fresh shown state, hideLine and updateDisplayFX do
	 * nothing, and createDrag refuses with NO_LINE_DRAG.
	 */
	public static ZFP_HighlightHandler NO_LINE_HIGHLIGHT = new ZFP_HighlightHandler()
	{
		@Override
		public ZFP_HighlightHandler showLine(FXPolyPointData lineStart, FXPolyPointData lineEnd, FreePaneAccess freePane)
		{
			return new ZFP_HighlightHandler.LineShown(lineStart, lineEnd);
		}

		@Override
		public ZFP_HighlightHandler hideLine(FreePaneAccess freePane)
		{
			//do nothing...
			return this;
		}

		@Override
		public void updateDisplayFX(final Line highlightLine, final FreePaneAccess freePane)
		{
			//do nothing...
		}

		@Override
		public LineDrag createDrag(final MouseEvent me)
		{
			return LineDrag.NO_LINE_DRAG;
		}

		@Override
		public ZFP_HighlightHandler showLine(OPoint<OWorld> lineStart, OPoint<OWorld> lineEnd, GeneralLineDragUser dragUser,
				FreePaneAccess freePane)
		{
			return new ZFP_HighlightHandler.RectLineShown(lineStart, lineEnd, dragUser);
		}
	};

	LineDrag createDrag(MouseEvent me);

	ZFP_HighlightHandler showLine(OPoint<OWorld> clipCorner, OPoint<OWorld> actualCorner, GeneralLineDragUser dragUser, FreePaneAccess parent);

	ZFP_HighlightHandler showLine(FXPolyPointData lineStart, FXPolyPointData lineEnd, FreePaneAccess freePane);

	ZFP_HighlightHandler hideLine(FreePaneAccess freePane);

	void updateDisplayFX(final Line highlightLine, final FreePaneAccess freePane);

	/**
	 * Keeps the caller's OPoint references rather than copies, so each redraw reads those objects'
	 * current coordinates.
	 */
	static final class RectLineShown implements ZFP_HighlightHandler
	{
		private OPoint<OWorld> lineStart_;
		private OPoint<OWorld> lineEnd_;
		private final LineDrag meAsLineDrag_;

		/**
		 * Not final: showLine replaces it, and the drag object below reads this field at every
		 * call.
		 */
		GeneralLineDragUser dragUser_;

		public RectLineShown(final OPoint<OWorld> lineStart, final OPoint<OWorld> lineEnd, GeneralLineDragUser dragUser)
		{
			this.lineStart_ = lineStart;
			this.lineEnd_ = lineEnd;
			this.dragUser_ = dragUser;
			// Built once and returned by every createDrag. It reads dragUser_ at call time, so
			// after showLine swaps the user, the same drag object reports to the new one.
			this.meAsLineDrag_ = new LineDrag()
			{
				@Override
				public boolean handleDragFX(double deltaWorldX, double deltaWorldY, MouseEvent me)
				{
					// Always reports continued interest; only release ends the drag.
					dragUser_.lineDraggedFX(deltaWorldX, deltaWorldY, me);
					return true;
				}

				@Override
				public boolean handleReleasedFX(MouseEvent me)
				{
					//Signal sending finish
					dragUser_.dragFinishedFX();
					return false;
				}
			};
		}

		@Override
		public ZFP_HighlightHandler showLine(FXPolyPointData lineStart, FXPolyPointData lineEnd, FreePaneAccess freePane)
		{
			return new ZFP_HighlightHandler.LineShown(lineStart, lineEnd);
		}

		@Override
		public ZFP_HighlightHandler showLine(OPoint<OWorld> clipCorner, OPoint<OWorld> actualCorner, GeneralLineDragUser dragUser,
				FreePaneAccess parent)
		{
			// Reuses this object in place: it swaps in the new endpoints and user and returns
			// itself.
			this.lineStart_ = clipCorner;
			this.lineEnd_ = actualCorner;
			this.dragUser_ = dragUser;
			return this;
		}

		@Override
		public LineDrag createDrag(final MouseEvent me)
		{
			// Notifies the user before handing out the drag, so dragStartedFX comes before any
			// lineDraggedFX.
			this.dragUser_.dragStartedFX(me);
			return this.meAsLineDrag_;
		}

		@Override
		public ZFP_HighlightHandler hideLine(FreePaneAccess freePane)
		{
			return NO_LINE_HIGHLIGHT;
		}

		@Override
		public void updateDisplayFX(Line highlightLine, FreePaneAccess freePane)
		{
			final double startWorldX;
			final double startWorldY;
			final double endWorldX;
			final double endWorldY;
			final double startViewX;
			final double startViewY;
			final double endViewX;
			final double endViewY;

			startWorldX = this.lineStart_.getX();
			startWorldY = this.lineStart_.getY();
			endWorldX = this.lineEnd_.getX();
			endWorldY = this.lineEnd_.getY();

			// Each axis is converted on its own, X through getViewXXX and Y through getViewYYY.
			startViewX = freePane.getViewXXX(startWorldX);
			startViewY = freePane.getViewYYY(startWorldY);

			endViewX = freePane.getViewXXX(endWorldX);
			endViewY = freePane.getViewYYY(endWorldY);

			highlightLine.setStartX(startViewX);
			highlightLine.setStartY(startViewY);
			highlightLine.setEndX(endViewX);
			highlightLine.setEndY(endViewY);
		}
	}

	/**
	 * Highlights the segment between two polyline point data objects; positions are read from
	 * their related point peers at each redraw.
	 */
	static final class LineShown implements ZFP_HighlightHandler
	{
		private FXPolyPointData lineStart_;
		private FXPolyPointData lineEnd_;

		public LineShown(final FXPolyPointData lineStart, final FXPolyPointData closestLineEnd)
		{
			this.lineStart_ = lineStart;
			this.lineEnd_ = closestLineEnd;
		}

		@Override
		public ZFP_HighlightHandler showLine(FXPolyPointData lineStart, FXPolyPointData lineEnd, FreePaneAccess freePane)
		{
			// A new segment of the same kind updates this object in place and returns it.
			this.lineStart_ = lineStart;
			this.lineEnd_ = lineEnd;
			return this;
		}

		@Override
		public ZFP_HighlightHandler showLine(OPoint<OWorld> clipCorner, OPoint<OWorld> actualCorner, GeneralLineDragUser dragUser,
				FreePaneAccess parent)
		{
			// Returns a new RectLineShown rather than changing this object.
			return new ZFP_HighlightHandler.RectLineShown(clipCorner, actualCorner, dragUser);
		}

		@Override
		public LineDrag createDrag(final MouseEvent me)
		{
			// Each drag gets a new GeneralDrag, whose snapshot of both peers' positions is taken
			// when createDrag is called.
			return new LineDrag.GeneralDrag(this.lineStart_, this.lineEnd_);
		}

		@Override
		public ZFP_HighlightHandler hideLine(FreePaneAccess freePane)
		{
			return NO_LINE_HIGHLIGHT;
		}

		@Override
		public void updateDisplayFX(final Line highlightLine, final FreePaneAccess freePane)
		{
			//Draw line

			final PolyPointPeer start;
			final PolyPointPeer end;
			final double startWorldX;
			final double startWorldY;
			final double endWorldX;
			final double endWorldY;
			final double startViewX;
			final double startViewY;
			final double endViewX;
			final double endViewY;

			// Reads the result world positions that GeneralDrag sets through
			// setResultWorldPosition, so a redraw after a drag step shows the moved segment.
			start = this.lineStart_.getRelatedPointPeer();
			end = this.lineEnd_.getRelatedPointPeer();

			startWorldX = start.getResultWorldX();
			startWorldY = start.getResultWorldY();
			endWorldX = end.getResultWorldX();
			endWorldY = end.getResultWorldY();

			startViewX = freePane.getViewXXX(startWorldX);
			startViewY = freePane.getViewYYY(startWorldY);

			endViewX = freePane.getViewXXX(endWorldX);
			endViewY = freePane.getViewYYY(endWorldY);

			highlightLine.setStartX(startViewX);
			highlightLine.setStartY(startViewY);
			highlightLine.setEndX(endViewX);
			highlightLine.setEndY(endViewY);
		}
	}
}
