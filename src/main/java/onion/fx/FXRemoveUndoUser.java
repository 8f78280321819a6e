package onion.fx;

/**
 * An item whose active state can be read, set directly, or flipped.
 */
public interface FXRemoveUndoUser {
	/**Return true if this item is active*/
	boolean isActive();
	/**Sets whether the item is active or not*/
	void setActiveState(boolean state);
	/**Flips the active state*/
	boolean toggleActiveState();
}
