/*
 * Carries one drag on a highlighted line; each call returns whether it wants further events, and
 * NO_LINE_DRAG declines at once. GeneralDrag moves both endpoints of a polyline segment together,
 * adding the world delta to positions captured when it was built.
 */
package onion.fx.freepane.support;

import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import onion.general.OPoint;
import onion.general.OWorld;

import org.syrabex.onion.walnut.base.FXPolyPointData;

public interface LineDrag
{
	public static LineDrag NO_LINE_DRAG = new LineDrag()
	{
		@Override
		public boolean handleDragFX(double deltaWorldX, double deltaWorldY, MouseEvent me)
		{
			return false;
		}

		@Override
		public boolean handleReleasedFX(MouseEvent me)
		{
			return false;
		}
	};

	//true if still interested in further drag actions
	boolean handleDragFX(double deltaWorldX, double deltaWorldY, MouseEvent me);

	//true if still interested in further drag actions
	boolean handleReleasedFX(MouseEvent me);

	/**
	 * Created by LineShown.createDrag. Positions are recomputed from saved starts, so the delta
	 * must be the total since drag start: start (10,5) with deltas (3,-2) then (4,-1) gives (13,3)
	 * then (14,4), not an accumulated (17,2).
	 */
	static final class GeneralDrag implements LineDrag
	{
		private FXPolyPointData lineStart_;
		private FXPolyPointData lineEnd_;

		private final OPoint<OWorld> firstPointStart_ = new OPoint<OWorld>();
		private final OPoint<OWorld> secondPointStart_ = new OPoint<OWorld>();

		public GeneralDrag(final FXPolyPointData lineStart, final FXPolyPointData lineEnd)
		{
			this.lineStart_ = lineStart;
			this.lineEnd_ = lineEnd;

			// The snapshot is taken at construction, so it holds the peers' positions at the
			// moment createDrag ran, before any drag step moves them.
			lineStart.getRelatedPointPeer().getResultWorldInto(firstPointStart_);
			lineEnd.getRelatedPointPeer().getResultWorldInto(secondPointStart_);
		}

		@Override
		public boolean handleDragFX(double deltaWorldX, double deltaWorldY, MouseEvent me)
		{
			// Any other button leaves both points untouched and returns false, ending further drag
			// interest.
			if (me.getButton() == MouseButton.PRIMARY)
			{
				lineStart_.getRelatedPointPeer().setResultWorldPosition(firstPointStart_.getX() + deltaWorldX, firstPointStart_.getY()
						+ deltaWorldY);

				lineEnd_.getRelatedPointPeer().setResultWorldPosition(secondPointStart_.getX() + deltaWorldX,
						secondPointStart_.getY() + deltaWorldY);

				return true;
			}
			return false;
		}

		@Override
		public boolean handleReleasedFX(MouseEvent me)
		{
			// Release changes nothing; the final position is whatever the last drag step set.
			return false;
		}
	}
}
