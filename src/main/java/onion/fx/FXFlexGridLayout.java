/*
 * Builds a GridPane layout through a fluent cursor. Calls such as gridPos, gridWidth and the
 * anchor and fill methods edit one mutable set of placement constraints. newElement snapshots that
 * set, grows the pane's column and row constraint lists to cover the cell span, and returns an
 * element whose node is placed with the snapshot once it is set. The cursor can be saved and
 * restored with markConstraints and unmarkConstraints, and an FXColumn wraps one ColumnConstraints
 * for per-column alignment, fill and growth.
 */
package onion.fx;

import javafx.collections.ObservableList;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.geometry.VPos;
import javafx.scene.Node;
import javafx.scene.layout.ColumnConstraints;
import javafx.scene.layout.GridPane;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.scene.layout.RowConstraints;

import onion.fx.support.FXUtil;
import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;

public class FXFlexGridLayout {
	/**
	 * Number of ColumnConstraints and RowConstraints this layout has added to the pane; these
	 * counts only grow.
	 */
	private int width_ = 0;
	private int height_ = 0;
	private final GridPane base_;
	/**
	 * The cursor edited by the builder methods; newElement copies it, so later edits never move
	 * elements already created.
	 */
	private Constraints currentConstraints_;
	/**
	 * Saved copy of the cursor; null until markConstraints runs, and null again after clearMarks.
	 */
	private Constraints markConstraints_;
	
	/**
	 * Starts as DO_NOTHING; the set methods below replace it with an X, Y or row-wrapping advance
	 * rule.
	 */
	private AutoHandler autoHandler_ = DO_NOTHING;
	
	private FXStage parentStage_;
	private FXSpecs specs_;
	
	public FXFlexGridLayout(final GridPane base, final FXStage parentStage, final FXSpecs specs) {
		base_ = base;
		parentStage_ = parentStage;
		specs_ = specs;
		currentConstraints_ = new Constraints();
	}
	
	public FXFlexGridLayout showGridLines(){
		base_.setGridLinesVisible(true);
		return this;
	}
	
	public FXFlexGridLayout showDebugFX(){
		base_.setBackground(FXUtil.DEBUG_BACKGROUND);
		return this;
	}
	
	public FXFlexGridLayout setHorizontalGap(final double value){
		base_.setHgap(value);
		return this;
	}
	
	public FXFlexGridLayout setVerticalGap(final double value){
		base_.setVgap(value);
		return this;
	}
	
	/**
	 * Pads the pane's constraint lists with default entries up to the queried size and never
	 * removes any. Example: with width_ at 1, an element at x 2 spanning 2 columns gives
	 * queryWidth 4, so indices 1 to 3 are added and width_ becomes 4.
	 */
	private final void checkConstraints(final int queryWidth, final int queryHeight){
		if(queryWidth > width_){
			final ObservableList<ColumnConstraints> columnConstraints = base_.getColumnConstraints();
			for(int i=width_; i<queryWidth; i++){
				columnConstraints.add(new ColumnConstraints());
			}
			width_ = queryWidth;
		}
		if(queryHeight > height_){
			final ObservableList<RowConstraints> rowConstraints = base_.getRowConstraints();
			for(int i=height_; i<queryHeight; i++){
				rowConstraints.add(new RowConstraints());
			}
			height_ = queryHeight;
		}
	}
	
	public FXFlexGridLayout setFlowIncrementGrid(final int width){
		autoHandler_ = new AutoHandler() {
			@Override
			public void updateConstraints(final Constraints c) {
				// Advances one column and wraps to the next row at the given width. With width 3
				// and x 2, newX becomes 3, which equals width, so x resets to 0 and y grows by 1.
				int newX = c.x_ + 1;
				if(newX == width){
					newX = 0;
					c.y_ = c.y_ + 1;
				}
				c.x_ = newX;
			}
		};
		
		return this;
	}
	
	public FXFlexGridLayout markConstraints(){
		// Stores a copy, so later edits to the cursor do not change the saved state.
		markConstraints_ = currentConstraints_.getCopy();
		return this;
	}
	
	/**
	 * -1 and NEGATIVE_INFINITY are JavaFX's USE_COMPUTED_SIZE and USE_PREF_SIZE markers; MAX_VALUE
	 * lets the pane stretch as far as its parent allows.
	 */
	public FXFlexGridLayout setMaxWidthToComputed(){base_.setMaxWidth(-1);return this;}
	public FXFlexGridLayout setMaxWidthToPreferred(){base_.setMaxWidth(Double.NEGATIVE_INFINITY);return this;}
	public FXFlexGridLayout setMaxWidthToMaximum(){base_.setMaxWidth(Double.MAX_VALUE);return this;}
	public FXFlexGridLayout setMaxWidthToSpecified(final double value){base_.setMaxWidth(value);return this;}
	
	public FXFlexGridLayout setMaxHeightToComputed(){base_.setMaxHeight(-1);return this;}
	public FXFlexGridLayout setMaxHeightToPreferred(){base_.setMaxHeight(Double.NEGATIVE_INFINITY);return this;}
	public FXFlexGridLayout setMaxHeightToMaximum(){base_.setMaxHeight(Double.MAX_VALUE);return this;}
	public FXFlexGridLayout setMaxHeightToSpecified(final double value){base_.setMaxHeight(value);return this;}
	
	public FXFlexGridLayout unmarkConstraints(){
		// Restores a copy, so the same mark can be restored again; markConstraints must have run
		// since the last clearMarks, because a null mark cannot be copied.
		currentConstraints_ = markConstraints_.getCopy();
		return this;
	}
	
	public FXFlexGridLayout clearMarks(){
		markConstraints_ = null;
		return this;
	}
	
	public FXFlexGridLayout setAutoIncrementGridY(){
		autoHandler_ = AUTO_INCREMENT_Y;
		return this;
	}
	
	public FXFlexGridLayout setAutoIncrementGridX(){
		autoHandler_ = AUTO_INCREMENT_X;
		return this;
	}
	
	public FXFlexGridLayout insets(final double top, final double right, final double bottom, final double left){
		currentConstraints_.insets_ = new Insets(top, right, bottom, left);
		return this;
	}
	
	public FXFlexGridLayout insets(final double size){
		currentConstraints_.insets_ = new Insets(size);
		return this;
	}
	
	/**
	 * The horizontal size goes to left and right and the vertical size to top and bottom, matching
	 * the top, right, bottom, left order of Insets.
	 */
	public FXFlexGridLayout insets(final int horizontalSize, final int verticalSize){
		currentConstraints_.insets_ = new Insets(verticalSize, horizontalSize, verticalSize, horizontalSize);
		return this;
	}
	
	public FXFlexGridLayout setVisibleFX(final boolean visible){
		base_.setVisible(visible);
		return this;
	}
	
	public FXFlexGridLayout gridX(final int x){
		currentConstraints_.x_ = x;
		return this;
	}
	
	public FXFlexGridLayout gridY(final int y){
		currentConstraints_.y_ = y;
		return this;
	}
	
	public FXFlexGridLayout gridWidth(final int width){
		currentConstraints_.width_ = width;
		return this;
	}
	
	public FXFlexGridLayout gridHeight(final int height){
		currentConstraints_.height_ = height;
		return this;
	}

	public FXFlexGridLayout gridPos(final int x, final int y){
		currentConstraints_.x_ = x;
		currentConstraints_.y_ = y;
		return this;
	}
	
	public FXFlexGridLayout increaseGridX(){
		currentConstraints_.x_ = currentConstraints_.x_+1;
		return this;
	}
	
	public FXFlexGridLayout increaseGridY(){
		currentConstraints_.y_ = currentConstraints_.y_+1;
		return this;
	}
	
	public FXFlexGridLayout newLine(){
		currentConstraints_.y_ = currentConstraints_.y_+1;
		currentConstraints_.x_ = 0; // Start at 0.
		return this;
	}
	
	/**
	 * One cell placement: origin, span in columns and rows, alignment within the cell, fill flags
	 * and margin. The defaults are a 1 by 1 cell at 0,0, centred, not filled, with no margin.
	 */
	private final static class Constraints {
		private int x_ = 0;
		private int y_ = 0;
		private int width_ = 1;
		private int height_ = 1;
		private HPos halignment_ = HPos.CENTER;
		private VPos valignment_ = VPos.CENTER;
		private boolean fillWidth_ = false;
		private boolean fillHeight_ = false;
		private Insets insets_;
		
		public Constraints(){
			insets_ = Insets.EMPTY;
		}
		
		/**
		 * Insets is immutable in JavaFX, so sharing the reference between copies is enough.
		 */
		public Constraints(final Constraints toCopy){
			x_ = toCopy.x_;
			y_ = toCopy.y_;
			width_ = toCopy.width_;
			height_ = toCopy.height_;
			halignment_ = toCopy.halignment_;
			valignment_ = toCopy.valignment_;
			insets_ = toCopy.insets_;
			fillWidth_ = toCopy.fillWidth_;
			fillHeight_ = toCopy.fillHeight_;
		}
		
		public Constraints getCopy(){
			return new Constraints(this);
		}
		
		public void anchorNorth(){
			halignment_ = HPos.CENTER;
			valignment_ = VPos.TOP;
		}
		
		public void anchorSouth(){
			halignment_ = HPos.CENTER;
			valignment_ = VPos.BOTTOM;
		}
		
		public void anchorEast(){
			halignment_ = HPos.RIGHT;
			valignment_ = VPos.CENTER;
		}
		
		public void anchorWest(){
			halignment_ = HPos.LEFT;
			valignment_ = VPos.CENTER;
		}
		
		public void anchorCenter(){
			halignment_ = HPos.CENTER;
			valignment_ = VPos.CENTER;
		}
		
		public void anchorNorthEast(){
			halignment_ = HPos.RIGHT;
			valignment_ = VPos.TOP;
		}
		
		public void anchorNorthWest(){
			halignment_ = HPos.LEFT;
			valignment_ = VPos.TOP;
		}
		
		public void anchorSouthEast(){
			halignment_ = HPos.RIGHT;
			valignment_ = VPos.BOTTOM;
		}
		
		public void anchorSouthWest(){
			halignment_ = HPos.LEFT;
			valignment_ = VPos.BOTTOM;
		}
		
		/**
		 * Adds the node to the pane, then sets its position, span, alignment, SOMETIMES growth in
		 * both directions and margin.
		 */
		public void addNodeTo(final GridPane pane, final Node node){
			pane.getChildren().add(node);
			Debug.println("Constraints:", x_, "  ", y_, "  ", width_, "   ", height_);
			GridPane.setConstraints(node, x_, y_, width_, height_, halignment_, valignment_, Priority.SOMETIMES, Priority.SOMETIMES, insets_);
			GridPane.setFillWidth(node, fillWidth_);
			GridPane.setFillHeight(node, fillHeight_);
			// GridPane stretches a child only up to its maximum size, so a filled Region gets an
			// unbounded maximum; other nodes keep their own limits.
			if(fillWidth_){
				if(node instanceof Region){
					((Region)node).setMaxWidth(Double.MAX_VALUE);
				}
			}
			if(fillHeight_){
				if(node instanceof Region){
					((Region)node).setMaxHeight(Double.MAX_VALUE);
				}
			}
		}
		
	}
	
	public FXFlexGridLayout anchorNorth(){
		currentConstraints_.anchorNorth();
		return this;
	}
	
	public FXFlexGridLayout anchorSouth(){
		currentConstraints_.anchorSouth();
		return this;
	}
	
	public FXFlexGridLayout anchorEast(){
		currentConstraints_.anchorEast();
		return this;
	}
	
	public FXFlexGridLayout anchorWest(){
		currentConstraints_.anchorWest();
		return this;
	}
	
	public FXFlexGridLayout anchorCenter(){
		currentConstraints_.anchorCenter();
		return this;
	}

	public FXFlexGridLayout anchorNorthEast(){
		currentConstraints_.anchorNorthEast();
		return this;
	}
	
	public FXFlexGridLayout anchorNorthWest(){
		currentConstraints_.anchorNorthWest();
		return this;
	}
	
	public FXFlexGridLayout anchorSouthEast(){
		currentConstraints_.anchorSouthEast();
		return this;
	}
	
	public FXFlexGridLayout anchorSouthWest(){
		currentConstraints_.anchorSouthWest();
		return this;
	}
	
	/**
	 * Left, right, up and down are aliases for west, east, north and south.
	 */
	public FXFlexGridLayout anchorLeft(){
		currentConstraints_.anchorWest();
		return this;
	}
	
	public FXFlexGridLayout anchorRight(){
		currentConstraints_.anchorEast();
		return this;
	}
	
	public FXFlexGridLayout anchorUp(){
		currentConstraints_.anchorNorth();
		return this;
	}
	
	public FXFlexGridLayout anchorDown(){
		currentConstraints_.anchorSouth();
		return this;
	}
	
	public FXFlexGridLayout fillBoth(){
		currentConstraints_.fillWidth_ = true;
		currentConstraints_.fillHeight_ = true;
		return this;
	}

	/**
	 * Each fill method sets both flags, so calling one replaces any earlier fill choice rather
	 * than adding to it.
	 */
	public FXFlexGridLayout fillVertical(){
		currentConstraints_.fillWidth_ = false;
		currentConstraints_.fillHeight_ = true;
		return this;
	}

	public FXFlexGridLayout fillHorizontal(){
		currentConstraints_.fillWidth_ = true;
		currentConstraints_.fillHeight_ = false;
		return this;
	}

	public FXFlexGridLayout fillNone(){
		currentConstraints_.fillWidth_ = false;
		currentConstraints_.fillHeight_ = false;
		return this;
	}
	
	/**
	 * The snapshot is taken now, so the node lands where the cursor was at this call even if the
	 * node is set later. The constraint lists are grown at once, before any node exists.
	 */
	public FXElement newElement(){
		final Constraints myConstraints = currentConstraints_.getCopy();
		final int newX = myConstraints.x_;
		final int newY = myConstraints.y_;
		checkConstraints(newX+myConstraints.width_, newY+myConstraints.height_);
		return new FXElementImpl(new FXElementTarget(){
			@Override
			public void setComponentFX(final Node component) {
				myConstraints.addNodeTo(base_, component);
			}

			@Override
			public void removeComponentFX(final Node component) {
				// Removes the node only from the children list; the column and row constraints
				// added for this element stay.
				base_.getChildren().remove(component);
			}
		}, parentStage_, specs_);
	}
	
	/**
	 * Fluent wrapper around one ColumnConstraints for column-wide alignment, fill and horizontal
	 * growth; getParent returns to the layout builder for further chaining.
	 */
	public static final class FXColumn {
		private final ColumnConstraints base_;
		private final FXFlexGridLayout parent_;
		
		private FXColumn(final ColumnConstraints base, final FXFlexGridLayout parent){
			base_ = base;
			parent_ = parent;
		}
		
		public FXColumn setAlignLeft(){
			base_.setHalignment(HPos.LEFT);
			return this;
		}
		
		public FXColumn setAlignCenter(){
			base_.setHalignment(HPos.CENTER);
			return this;
		}
		
		public FXColumn setAlignRight(){
			base_.setHalignment(HPos.RIGHT);
			return this;
		}
		
		public FXColumn setFill(){
			base_.setFillWidth(true);
			return this;
		}
		
		public FXColumn setNoFill(){
			base_.setFillWidth(false);
			return this;
		}
		
		public FXColumn setNeverGrow(){
			base_.setHgrow(Priority.NEVER);
			return this;
		}
		
		public FXColumn setSometimesGrow(){
			base_.setHgrow(Priority.SOMETIMES);
			return this;
		}
		
		public FXColumn setAlwaysGrow(){
			base_.setHgrow(Priority.ALWAYS);
			return this;
		}
		
		public FXFlexGridLayout getParent(){
			return parent_;
		}
	}
	
	/**
	 * Counts of columns and rows covered so far by the spans of created elements, as tracked by
	 * checkConstraints.
	 */
	public int getCurrentWidth(){
		return width_;
	}
	
	public int getCurrentHeight(){
		return height_;
	}
	
	/**
	 * Rule for advancing the cursor's position; each implementation changes the given Constraints
	 * in place.
	 */
	private interface AutoHandler {
		public void updateConstraints(final Constraints current);
	}
	
	private static final AutoHandler DO_NOTHING = new AutoHandler() {
		@Override
		public void updateConstraints(final Constraints current) {
			// No code.
			return;
		}
	};
	
	private static final AutoHandler AUTO_INCREMENT_X = new AutoHandler() {
		@Override
		public void updateConstraints(final Constraints current) {
			current.x_ = current.x_ + 1;
			return;
		}
	};
	
	private static final AutoHandler AUTO_INCREMENT_Y = new AutoHandler() {
		@Override
		public void updateConstraints(final Constraints current) {
			current.y_ = current.y_ + 1;
			return;
		}
	};
	
	public FXFlexGridLayout setTranslateX(final double x){
		base_.setTranslateX(x);
		return this;
	}
	
	public FXFlexGridLayout setTranslateY(final double y){
		base_.setTranslateY(y);
		return this;
	}
	
	/**
	 * Translation moves the whole pane visually after layout without changing the space it takes.
	 */
	public FXFlexGridLayout setTranslateFX(final double x, final double y){
		base_.setTranslateX(x);
		base_.setTranslateY(y);
		return this;
	}
}
