/*
 * Names three rotation styles, each with a display label from toString and a lowercase tag from
 * getTag. The two static methods read such a tag back. getRotateStyle returns the matching
 * constant, while queryRotateStyle passes the same decision to one of three RotateStyleUser
 * callbacks instead of returning a value.
 */
package org.syrabex.glitter.general;

public enum GRotateStyle
{
	NORMAL {
		public String toString() {
			return "Normal";
		}

		public String getTag() {
			return "normal";
		}
	},
	LEFT_RIGHT {
		public String toString() {
			return "Left/right";
		}

		public String getTag() {
			return "leftright";
		}
	},
	NONE {
		public String toString() {
			return "No rotate";
		}

		public String getTag() {
			return "norotate";
		}
	};

	public abstract String getTag();

	/**
	 * Only "leftright" and "norotate" are matched; any other string, including "normal" and the
	 * empty string, gives NORMAL. A null argument throws NullPointerException because equals is
	 * called on it.
	 */
	public final static GRotateStyle getRotateStyle(String rotateStyle)
	{
		if (rotateStyle.equals("leftright")) {
			return LEFT_RIGHT;
		}
		else if (rotateStyle.equals("norotate")) {
			return NONE;
		}

		return NORMAL;
	}

	/**
	 * Uses the same mapping as getRotateStyle but calls exactly one setter on user instead of
	 * returning a constant; unknown tags select setIsNormalRotate.
	 */
	public final static void queryRotateStyle(String rotateStyle, RotateStyleUser user)
	{
		if (rotateStyle.equals("leftright")) {
			user.setIsLeftRightRotate();
		}
		else if (rotateStyle.equals("norotate")) {
			user.setIsNoRotate();
		}
		else {
			user.setIsNormalRotate();
		}
	}

	/**
	 * Callback target for queryRotateStyle, with one method for each style.
	 */
	public static interface RotateStyleUser
	{
		public void setIsLeftRightRotate();
		
		public void setIsNormalRotate();
		
		public void setIsNoRotate();
	}

}
