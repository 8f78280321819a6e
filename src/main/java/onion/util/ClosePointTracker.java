/*
 * Tracks, across a series of checkLine calls, which line segment passes nearest a target point.
 * For the best segment so far it keeps the nearest point on it, its squared distance, and the
 * caller's data for the segment and its two endpoints. Each call either projects the target onto
 * the segment or falls back to the segment's nearer endpoint. The stored result is replaced only
 * when the new distance is smaller. Call reset before starting a new search.
 */
package onion.util;

public final class ClosePointTracker<PointType, LineType>
{
	/**
	 * Kept squared so comparisons need no square roots; MAX_VALUE means nothing has been found
	 * yet, so any finite distance beats it.
	 */
	private double closestDistanceSquared_ = Double.MAX_VALUE;
	private double pointX_;
	private double pointY_;
	
	private PointType closestLineStartData_;
	private PointType closestLineEndData_;
	private LineType closestLineData_;
	
	/**
	 * Clears the endpoint data and distance so the next checked segment is accepted as the new
	 * best.
	 */
	public void reset()
	{
		closestLineStartData_ = null;
		closestLineEndData_ = null;
		
		closestDistanceSquared_ = Double.MAX_VALUE;
	}
	
	public double getClosestDistance()
	{
		return Math.sqrt(closestDistanceSquared_);
	}
	
	/**
	 * A match is reported only while a non-null start-point datum is stored.
	 */
	public boolean isFoundPoint()
	{
		if ( closestLineStartData_ != null )
		{
			return true;
		}
		else
		{
			return false;
		}
	}
	
	public double getPointX()
	{
		return pointX_;
	}
	
	public double getPointY()
	{
		return pointY_;
	}
	
	public PointType getLineStartPoint()
	{
		return closestLineStartData_;
	}
	
	public PointType getLineEndPoint()
	{
		return closestLineEndData_;
	}
	
	public LineType getClosestLineData()
	{
		return closestLineData_;
	}
	
	private void setClosestLineData(PointType point1Data, PointType point2Data, LineType lineData, double closestX, double closestY, double closetToTargetVectorDistanceSquared)
	{
		pointX_ = closestX;
		pointY_ = closestY;
		closestDistanceSquared_ = closetToTargetVectorDistanceSquared;
		
		closestLineStartData_ = point1Data;
		closestLineEndData_ = point2Data;
		closestLineData_ = lineData;
	}
	
	public void checkLine(PointType point1Data, double x1, double y1, PointType point2Data, double x2, double y2, LineType lineData, double targetX, double targetY)
	{
		final double linkVectorX = x2 - x1;
		final double linkVectorY = y2 - y1;
		final double linkDistanceSquared = linkVectorX * linkVectorX + linkVectorY * linkVectorY;
		
		final double toTargetVectorX = targetX - x1;
		final double toTargetVectorY = targetY - y1;
		
		// The dot product divided by the squared length gives how far along the segment the target
		// projects. A value strictly between 0 and the squared length means the nearest point lies
		// inside the segment. For example, segment (0,0)-(4,0) and target (1,3) give 4 of 16,
		// nearest point (1,0) and squared distance 9. A zero-length segment gives 0, which goes to
		// the endpoint branch, so no division by zero happens.
		final double dotProduct = linkVectorX * toTargetVectorX + linkVectorY * toTargetVectorY;
		if ( dotProduct > 0 && dotProduct < linkDistanceSquared )
		{
			final double closestX = (linkVectorX * dotProduct / linkDistanceSquared) + x1;
			final double closestY = (linkVectorY * dotProduct / linkDistanceSquared) + y1;
			
			final double closetToTargetVectorX = targetX - closestX;
			final double closetToTargetVectorY = targetY - closestY;
			final double closetToTargetVectorDistanceSquared = closetToTargetVectorX * closetToTargetVectorX + closetToTargetVectorY * closetToTargetVectorY;
			if ( closestLineStartData_ == null || closetToTargetVectorDistanceSquared < closestDistanceSquared_ )
			{
				setClosestLineData(point1Data, point2Data, lineData, closestX, closestY, closetToTargetVectorDistanceSquared);
			}
		}
		else
		{
			// Outside the segment the nearer endpoint is used instead. For target (6,1) on the
			// same segment the squared distances are 37 and 5, so (4,0) is kept if 5 beats the
			// stored distance.
			final double p2ToTargetVectorX = targetX - x2;
			final double p2ToTargetVectorY = targetY - y2;
			final double distanceSquaredToFirst = toTargetVectorX * toTargetVectorX + toTargetVectorY * toTargetVectorY;
			final double distanceSquaredToSecond = p2ToTargetVectorX * p2ToTargetVectorX + p2ToTargetVectorY * p2ToTargetVectorY;
			if ( distanceSquaredToFirst < closestDistanceSquared_ )
			{
				if ( distanceSquaredToSecond < distanceSquaredToFirst )
				{
					setClosestLineData(point1Data, point2Data, lineData, x2, y2, distanceSquaredToSecond);
				}
				else
				{
					setClosestLineData(point1Data, point2Data, lineData, x1, y1, distanceSquaredToFirst);
				}
			}
			else if ( distanceSquaredToSecond < closestDistanceSquared_ )
			{
				setClosestLineData(point1Data, point2Data, lineData, x2, y2, distanceSquaredToSecond);
			}
		}
	}
}
