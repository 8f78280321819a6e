/*
 * Routes members reported through the JSONStyleObject callbacks into a PixelEditPrefsData target,
 * choosing a setter from both the member name and the JSON type of its value. Each add method runs
 * the same nine name checks in the same order and returns after the first match, so at most one
 * setter runs per member. Integer members feed the integer settings, and booleans feed the
 * visibility and snap-active flags. Real numbers reach only the line smoothing distance, and a
 * null member resets the matched setting to zero or false. Nested arrays and objects are not
 * descended into.
 */
package org.syrabex.glitter.walnut.prefs.base;

import shell.base.JSONStyleArray;
import shell.base.JSONStyleObject;
import shell.json.util.JSONUtil;

public final class PixelEditPrefsJSONHandler
	implements JSONStyleObject
{
	// No member name is tagged, so every add method ignores its input
	
	private final boolean isGuideWidthTagged(String name)
	{
		return false;
	}
	
	private final boolean isGuideHeightTagged(String name)
	{
		return false;
	}
	
	private final boolean isGuideVisibleTagged(String name)
	{
		return false;
	}
	
	private final boolean isOriginVisibleTagged(String name)
	{
		return false;
	}
	
	private final boolean isSnapWidthTagged(String name)
	{
		return false;
	}
	
	private final boolean isSnapHeightTagged(String name)
	{
		return false;
	}
	
	private final boolean isAngleSnapTagged(String name)
	{
		return false;
	}
	
	private final boolean isSnapActiveTagged(String name)
	{
		return false;
	}
	
	private final boolean isLineSmoothingMaxDistanceTagged(String name)
	{
		return false;
	}
	

	/**
	 * Every setter call writes into this prefs object, which is fixed at construction; the
	 * reference is stored as passed, so changes land on the caller's instance.
	 */
	private final PixelEditPrefsData target_;
	
	
	public PixelEditPrefsJSONHandler(PixelEditPrefsData target)
	{
		target_ = target;
	}
	
	/**
	 * Integer values reach the guide and snap sizes and the angle snap after narrowing through
	 * JSONUtil.toInt, while the line smoothing distance takes the long as it is. A boolean setting
	 * whose name arrives with an integer value is matched and dropped.
	 */
	@Override
	public final void addIntMember(String name, long value)
	{
      if (this.isGuideWidthTagged(name)) {
         this.target_.setGuideWidthValue(JSONUtil.toInt(value));
         return;
      }
      if (this.isGuideHeightTagged(name)) {
         this.target_.setGuideHeightValue(JSONUtil.toInt(value));
         return;
      }
      if (this.isGuideVisibleTagged(name)) {

         return;
      }
      if (this.isOriginVisibleTagged(name)) {

         return;
      }
      if (this.isSnapWidthTagged(name)) {
         this.target_.setSnapWidthValue(JSONUtil.toInt(value));
         return;
      }
      if (this.isSnapHeightTagged(name)) {
         this.target_.setSnapHeightValue(JSONUtil.toInt(value));
         return;
      }
      if (this.isAngleSnapTagged(name)) {
         this.target_.setAngleSnapValue(JSONUtil.toInt(value));
         return;
      }
      if (this.isSnapActiveTagged(name)) {

         return;
      }
      if (this.isLineSmoothingMaxDistanceTagged(name)) {
         this.target_.setLineSmoothingMaxDistanceValue(value);
         return;
      }
	}

	/**
	 * Only the line smoothing distance accepts a real number. A matched integer or boolean setting
	 * sent as a real, such as a guide width of 2.5, returns with the target left as it was.
	 */
	@Override
	public final void addRealMember(String name, double value)
	{
	      if (this.isGuideWidthTagged(name)) {

	         return;
	      }
	      if (this.isGuideHeightTagged(name)) {

	         return;
	      }
	      if (this.isGuideVisibleTagged(name)) {

	         return;
	      }
	      if (this.isOriginVisibleTagged(name)) {

	         return;
	      }
	      if (this.isSnapWidthTagged(name)) {

	         return;
	      }
	      if (this.isSnapHeightTagged(name)) {

	         return;
	      }
	      if (this.isAngleSnapTagged(name)) {

	         return;
	      }
	      if (this.isSnapActiveTagged(name)) {

	         return;
	      }
	      if (this.isLineSmoothingMaxDistanceTagged(name)) {
	         this.target_.setLineSmoothingMaxDistanceValue(value);
	         return;
	      }
	}
	
	/**
	 * No setting is stored as a string, so a matched name ends the checks without touching the
	 * target, and an unmatched name falls through all nine.
	 */
	@Override
	public final void addStringMember(String name, String value)
	{
	      if (this.isGuideWidthTagged(name)) {

	         return;
	      }
	      if (this.isGuideHeightTagged(name)) {

	         return;
	      }
	      if (this.isGuideVisibleTagged(name)) {

	         return;
	      }
	      if (this.isOriginVisibleTagged(name)) {

	         return;
	      }
	      if (this.isSnapWidthTagged(name)) {

	         return;
	      }
	      if (this.isSnapHeightTagged(name)) {

	         return;
	      }
	      if (this.isAngleSnapTagged(name)) {

	         return;
	      }
	      if (this.isSnapActiveTagged(name)) {

	         return;
	      }
	      if (this.isLineSmoothingMaxDistanceTagged(name)) {

	         return;
	      }
	}

	/**
	 * Boolean values reach only guide visible, origin visible and snap active; a matched numeric
	 * setting sent as true or false is left unchanged.
	 */
	@Override
	public final void addBooleanMember(String name, boolean value)
	{
	      if (this.isGuideWidthTagged(name)) {

	         return;
	      }
	      if (this.isGuideHeightTagged(name)) {

	         return;
	      }
	      if (this.isGuideVisibleTagged(name)) {
	         this.target_.setGuideVisibleValue(value);
	         return;
	      }
	      if (this.isOriginVisibleTagged(name)) {
	         this.target_.setOriginVisibleValue(value);
	         return;
	      }
	      if (this.isSnapWidthTagged(name)) {

	         return;
	      }
	      if (this.isSnapHeightTagged(name)) {

	         return;
	      }
	      if (this.isAngleSnapTagged(name)) {

	         return;
	      }
	      if (this.isSnapActiveTagged(name)) {
	         this.target_.setSnapActiveValue(value);
	         return;
	      }
	      if (this.isLineSmoothingMaxDistanceTagged(name)) {

	         return;
	      }
	}

	/**
	 * A JSON null clears the matched setting to its zero value: 0 for the integer sizes and the
	 * angle, false for the flags, and 0.0 for the smoothing distance.
	 */
	@Override
	public final void addNullMember(String name)
	{
	      if (this.isGuideWidthTagged(name)) {
	         this.target_.setGuideWidthValue(0);
	         return;
	      }
	      if (this.isGuideHeightTagged(name)) {
	         this.target_.setGuideHeightValue(0);
	         return;
	      }
	      if (this.isGuideVisibleTagged(name)) {
	         this.target_.setGuideVisibleValue(false);
	         return;
	      }
	      if (this.isOriginVisibleTagged(name)) {
	         this.target_.setOriginVisibleValue(false);
	         return;
	      }
	      if (this.isSnapWidthTagged(name)) {
	         this.target_.setSnapWidthValue(0);
	         return;
	      }
	      if (this.isSnapHeightTagged(name)) {
	         this.target_.setSnapHeightValue(0);
	         return;
	      }
	      if (this.isAngleSnapTagged(name)) {
	         this.target_.setAngleSnapValue(0);
	         return;
	      }
	      if (this.isSnapActiveTagged(name)) {
	         this.target_.setSnapActiveValue(false);
	         return;
	      }
	      if (this.isLineSmoothingMaxDistanceTagged(name)) {
	         this.target_.setLineSmoothingMaxDistanceValue(0.0);
	         return;
	      }
	}

	/**
	 * Returning null gives the caller no handler for a nested array, whatever its name or element
	 * count.
	 */
	@Override
	public final JSONStyleArray addArrayMemberQuiet(String name, int elementCount)
	{
		return null;
	}

	/**
	 * Returning null likewise supplies no handler for a nested object member.
	 */
	@Override
	public final JSONStyleObject addObjectMemberQuiet(String name)
	{
		return null;
	}

}
