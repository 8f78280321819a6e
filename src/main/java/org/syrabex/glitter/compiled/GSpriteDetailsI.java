/*
 * Operations that adjust a sprite's starting rotation style, costume, visibility, position and
 * heading. NULL_DETAILS implements every method as a no-op, for callers whose changes should be
 * ignored.
 */
package org.syrabex.glitter.compiled;

public interface GSpriteDetailsI {
	void setLeftRightRotation();
	void setNormalRotation();
	void setNoRotation();
	void setInitialCostumeToNext();
	void setCostumeIndex(int newIndex);
	void setInitialVisible(boolean visible);
	void move(double i);
	void turnLeft(double i);
	void turnRight(double i);
	
	GSpriteDetailsI NULL_DETAILS = new GSpriteDetailsI() {
		
		public void setLeftRightRotation() {}
		public void setInitialCostumeToNext() {}
		public void setCostumeIndex(int newIndex) {}
		public void setNormalRotation() {}
		public void setNoRotation() {}
		public void setInitialVisible(boolean visible) {}
		public void move(double i) {}
		public void turnLeft(double i) {}
		public void turnRight(double i) {}
		
	};
}
