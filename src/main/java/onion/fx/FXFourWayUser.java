/*
 * Callbacks fired by FXFourWay when one of its four direction buttons is pressed.
 */
package onion.fx;

public interface FXFourWayUser {

	void moveLeftRequestedCFX();

	void moveRightRequestedCFX();

	void moveDownRequestedCFX();

	void moveUpRequestedCFX();

}
