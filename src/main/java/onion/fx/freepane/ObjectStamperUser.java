package onion.fx.freepane;

import javafx.scene.paint.Paint;

import org.syrabex.solar.general.Debug;

/**
 * Interface for objects that can be requested to change their stroke and fill.
 */
public interface ObjectStamperUser
{
	/**
	 * The default null implementation of this interface.
	 * Use this when you don't want to create one of your own. ;-)
	 */
	public static ObjectStamperUser NULL_USER = new ObjectStamperUser()
	{
		// Ignores both requests, so callers can hold this instead of null and skip null checks.
		@Override
		public void strokeRequested(double strokeWidth, Paint stroke)
		{
		}

		@Override
		public void fillRequested(Paint fill)
		{
		}
		
	};
	
	/**
	 * A debug implementation. Just calls println().
	 */
	public static ObjectStamperUser DEBUG_USER = new ObjectStamperUser()
	{
		@Override
		public void strokeRequested(double strokeWidth, Paint stroke)
		{
			// Only logs the request; no object's stroke or fill is changed.
			Debug.println("Stroke requested:", strokeWidth, "  ", stroke);
		}

		@Override
		public void fillRequested(Paint fill)
		{
			Debug.println("Fill requested:", fill);
		}	
	};
	
	/**
	 * Called when it is requested that the object change its stroke color to the specified paint and stroke width.
	 * @param strokeWidth The stroke width to assign to the object.
	 * @param stroke The stroke to assign to the object.
	 */
	public void strokeRequested(double strokeWidth, Paint stroke);
	
	/**
	 * Called when it is requested that the object change its fill to the specified paint.
	 * @param fill The fill to assign to the object.
	 */
	public void fillRequested(Paint fill);

}
