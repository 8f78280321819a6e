package org.syrabex.gamecom.old;

/**
 * Small class to help with automatically computing
 * the mapping of a viewable area to the 'normal'
 * world view.
 */
public final class WorldToViewMapping
{
	/**
	 * Multiplying by zoom_ gives view space and dividing gives world space. With zoom 2, world 10
	 * is view 20 and view 7 is world 3.5. The Int methods add 0.5 and truncate, so view 5 at zoom
	 * 2 gives 2.5, which becomes 3. Negative sizes round toward zero instead: -2.6 becomes -2.
	 */
	private double zoom_;

	/**
	 * Zoom cannot change after construction. A zoom of 0 makes world values infinite or NaN, and
	 * the Int methods then give Integer.MAX_VALUE, Integer.MIN_VALUE or 0.
	 */
	public WorldToViewMapping(double zoom)
	{
		zoom_ = zoom;
	}

	/**
	 * Return the X position in world space, for
	 * a given X position in view space.
	 *
	 * @param viewX View space X
	 * @return World space X
	 */
	public double getWorldX(double viewX)
	{ return viewX / zoom_; }
	/**
	 * Return the X position in view space, for
	 * a given X position in world space.
	 *
	 * @param worldX World space X
	 * @return View space X
	 */
	public double getViewX(double worldX)
	{ return worldX * zoom_; }
	/**
	 * Return the Y position in world space, for
	 * a given Y position in view space.
	 *
	 * @param viewY View space Y
	 * @return World space Y
	 */
	public double getWorldY(double viewY)
	{ return viewY / zoom_; }
	/**
	 * Return the Y position in view space, for
	 * a given Y position in world space.
	 *
	 * @param worldY World space Y
	 * @return View space Y
	 */
	public double getViewY(double worldY)
	{ return worldY * zoom_; }
	/**
	 * Return the width in world space, for
	 * a given width in view space.
	 *
	 * @param viewWidth View space width
	 * @return World space width
	 */
	public double getWorldWidth(double viewWidth)
	{ return viewWidth / zoom_; }
	/**
	 * Return the rounded to the nearest integer
	 * width in world space, for a given width in
	 * view space.
	 *
	 * @param viewWidth View space width
	 * @return World space width
	 */
	public int getWorldWidthInt(double viewWidth)
	{ return (int)((viewWidth / zoom_) + 0.5); }
	/**
	 * Return the width in view space, for
	 * a given width in world space.
	 *
	 * @param worldWidth World space width
	 * @return View space width
	 */
	public double getViewWidth(double worldWidth)
	{ return worldWidth * zoom_; }
	/**
	 * Return the height in world space, for
	 * a given height in view space.
	 *
	 * @param viewHeight View space height
	 * @return World space height
	 */
	public double getWorldHeight(double viewHeight)
	{ return viewHeight / zoom_; }
	/**
	 * Return the rounded to the nearest integer
	 * height in world space, for a given height in
	 * view space.
	 *
	 * @param viewHeight View space height
	 * @return World space height
	 */
	public int getWorldHeightInt(double viewHeight)
	{ return (int)((viewHeight / zoom_) + 0.5); }
	/**
	 * Return the height in view space, for
	 * a given height in world space.
	 *
	 * @param worldHeight World space height
	 * @return View space height
	 */
	public double getViewHeight(double worldHeight)
	{ return worldHeight * zoom_; }
}
