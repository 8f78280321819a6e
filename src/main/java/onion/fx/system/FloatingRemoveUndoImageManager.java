/*
 * Shares one ImageView between whichever FloatingUser currently holds it. It shows the delete
 * image when the holder's item is available and the undo image otherwise. Handing the node to a
 * new holder first notifies the old one, and clicks go to the current holder, whose boolean answer
 * picks the next image.
 */
package onion.fx.system;

import javafx.scene.image.Image;
import javafx.scene.image.ImageView;
import javafx.scene.input.MouseEvent;

import org.syrabex.solar.general.Debug;

public class FloatingRemoveUndoImageManager
{
	private final Image deleteImage_, undoImage_;
	private final ImageView imageNode_;
	private FloatingUser	currentUserOrNull_;
	public FloatingRemoveUndoImageManager(Image delateImage, Image undoImage)
	{
		deleteImage_=delateImage;
		undoImage_=undoImage;
		imageNode_=new ImageView();
		imageNode_.setOnMouseClicked(this::handleClickedFX);
	}
	private final void handleClickedFX(MouseEvent me)
	{
		if (currentUserOrNull_!=null) {
			setModeFX(currentUserOrNull_.removeUndoClickedFX());
		}
	}
	public ImageView allocateFX(FloatingUser newUser, boolean isAvailable)
	{
		// The previous holder is notified while still current, before the mode is set and the new
		// holder takes over.
		if (currentUserOrNull_!=null) currentUserOrNull_.releaseNodeFX(imageNode_);
		setModeFX(isAvailable);
		currentUserOrNull_=newUser;
		return imageNode_;
	}
	public double prefWidth(double height) {
		// The height argument is not used; the result is the wider of the two images, or 10 when
		// either is missing.
		if (deleteImage_!=null && undoImage_!=null) return Math.max(deleteImage_.getWidth(), undoImage_.getWidth());
		Debug.println("NULL IMAGE");
		return 10;
	}
	public void setModeFX(boolean isAvailable) {
		imageNode_.setImage(isAvailable?deleteImage_:undoImage_);
	}
	public void setShowDeleteFX() {
		imageNode_.setImage(deleteImage_);
	}
	public void setShowUndoFX() {
		imageNode_.setImage(undoImage_);
	}
	public ImageView getImageView() {return imageNode_;}
	public void returnImageFX(ImageView toReturn, FloatingUser user) {
		assert toReturn==imageNode_;
		assert user==currentUserOrNull_;
		currentUserOrNull_=null;
	}
}
