/*
 * Builds a cross of four arrow buttons in a GridPane, places the pane into the given target and
 * forwards each press to an FXFourWayUser after registering the interaction with the specs. The
 * graphics come from a FourWayStyle, and each button gets its own style class for CSS.
 * setDisableFX enables or disables all four buttons together.
 */
package onion.fx;

import javafx.scene.Node;
import javafx.scene.control.Button;
import javafx.scene.layout.GridPane;

import onion.fx.system.FXSpecs;

public class FXFourWay {

	/**
	 * Supplies the graphic for each direction; each getter is called once, in the constructor.
	 */
	public static interface FourWayStyle {
		Node getUpImage();

		Node getDownImage();

		Node getRightImage();

		Node getLeftImage();

	}

	private final GridPane targetPane_ = new GridPane();
	private final FXFourWayUser user_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	private final Button upButton_;
	private final Button downButton_;
	private final Button leftButton_;
	private final Button rightButton_;

	public FXFourWay(FXElementTarget target, FXFourWayUser user,
			FourWayStyle style, FXStage parentStage, FXSpecs specs) {

		specs.doGeneralSetComponentFX(target, targetPane_);

		user_ = user;
		parentStage_ = parentStage;
		specs_ = specs;

		upButton_ = new Button();
		upButton_.setGraphic(style.getUpImage());
		downButton_ = new Button();
		downButton_.setGraphic(style.getDownImage());
		leftButton_ = new Button();
		leftButton_.setGraphic(style.getLeftImage());
		rightButton_ = new Button();
		rightButton_.setGraphic(style.getRightImage());

		leftButton_.getStyleClass().add("onion-left-button");
		rightButton_.getStyleClass().add("onion-right-button");
		downButton_.getStyleClass().add("onion-down-button");
		upButton_.getStyleClass().add("onion-up-button");

		leftButton_.setOnAction(e -> {
			specs.registerInteraction(parentStage);
			user.moveLeftRequestedCFX();
		});
		rightButton_.setOnAction(e -> {
			specs.registerInteraction(parentStage);
			user.moveRightRequestedCFX();
		});
		downButton_.setOnAction(e -> {
			specs.registerInteraction(parentStage);
			user.moveDownRequestedCFX();
		});
		upButton_.setOnAction(e -> {
			specs.registerInteraction(parentStage);
			user.moveUpRequestedCFX();
		});

		// Cross layout on a 3×3 grid indexed by (column, row): up at top middle, down at bottom
		// middle, and left and right at the ends of the middle row, leaving the centre cell empty.
		targetPane_.add(upButton_, 1, 0);
		targetPane_.add(downButton_, 1, 2);
		targetPane_.add(leftButton_, 0, 1);
		targetPane_.add(rightButton_, 2, 1);


	}

	public FXFourWay setDisableFX(boolean disable) {
		upButton_.setDisable(disable);
		downButton_.setDisable(disable);
		leftButton_.setDisable(disable);
		rightButton_.setDisable(disable);
		
		return this;
	}




}
