/*
 * Builds a JavaFX GridPane through chained calls that edit one mutable Constraints record holding
 * the cell position, span, alignment, grow priority, insets and fill flags for the next element.
 * createElement copies that record, lets the selected AutoHandler move the position on, and
 * returns an element that adds its node to the grid with the copy when its component is set.
 * Per-column and per-row constraints live in the GridPane's own lists, are created on demand and
 * are wrapped in FXColumn and FXRow for chained edits. markConstraints saves the current record
 * and unmarkConstraints restores it, so a mark must be set before restoring.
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
import javafx.scene.layout.RowConstraints;

import onion.fx.system.FXSpecs;

public class FXGridPaneLayout {
	/**
	 * Default handler: the position stays where it is, so elements created one after another land
	 * in the same cell until gridX, gridPos, nextCol or a similar call moves it.
	 */
	private static final AutoHandler DO_NOTHING = new AutoHandler() {
		@Override public void updateConstraints(Constraints c) {}
	};
	
	/**
	 * Moves one column to the right after each created element and leaves the row unchanged.
	 */
	private static final AutoHandler AUTO_INCREMENT_X = new AutoHandler() {
		@Override public void updateConstraints(Constraints c) {
			c.x_++;
		}
	};
	
	private static final AutoHandler AUTO_INCREMENT_Y = new AutoHandler() {
		@Override public void updateConstraints(Constraints c) {
			c.y_++;
		}
	};

	/**
	 * Record that the next createElement copies; every setter in this class changes it in place,
	 * so settings carry over to later elements until they are changed again.
	 */
	private Constraints currentConstraints_;
	/**
	 * Saved copy from markConstraints; null before the first mark and after clearMarks.
	 */
	private Constraints markConstraints_;
	private GridPane base_;
	/**
	 * Runs once per createElement, after the element has taken its copy of the constraints.
	 */
	private AutoHandler autoHandler_ = DO_NOTHING;
	private FXStage parentStage_;
	private final FXSpecs specs_;
	
	public FXGridPaneLayout(final GridPane base, FXStage parentStage, final FXSpecs specs) {
		base_ = base;
		parentStage_ = parentStage;
		specs_ = specs;
		currentConstraints_ = new Constraints();
	}
	
	public FXGridPaneLayout setPanelMargins(final double margins) {
		base_.setPadding(new Insets(margins)); 
		return this;
	}
	
	public FXGridPaneLayout setGridLinesVisibile(final boolean v) {
		base_.setGridLinesVisible(v);
		return this;
	}
	
	public FXGridPaneLayout showGridLines() {
		base_.setGridLinesVisible(true);
		return this;
	}
	
	/**
	 * Mutable cell settings for one element. A fresh record means cell (0,0), a 1x1 span, ALWAYS
	 * grow in both directions, centered alignment, no insets and no fill.
	 */
	private static final class Constraints {
		private int x_ = 0, y_ = 0;
		private int width_ = 1, height_ = 1;
		private Priority hgrowPriority_ = Priority.ALWAYS, vgrowPriority_ = Priority.ALWAYS;
		private HPos halignment_ = HPos.CENTER;
		private VPos valignment_ = VPos.CENTER;
		private Insets insets_;
		private boolean fillWidth_ = false, fillHeight_ = false;
		
		public Constraints() {
			insets_ = Insets.EMPTY;
		}
		
		/**
		 * Field-by-field copy. Sharing insets_ is fine because JavaFX Insets cannot be changed
		 * after construction.
		 */
		public Constraints(Constraints toCopy) {
			x_ = toCopy.x_;
			y_ = toCopy.y_;
			width_ = toCopy.width_;
			height_ = toCopy.height_;
			halignment_ = toCopy.halignment_;
			valignment_ = toCopy.valignment_;
			insets_ = toCopy.insets_;
			hgrowPriority_ = toCopy.hgrowPriority_;
			vgrowPriority_ = toCopy.vgrowPriority_;
			fillWidth_ = toCopy.fillWidth_;
			fillHeight_ = toCopy.fillHeight_;
		}
		
		public void anchorNorth() {
			halignment_ = HPos.CENTER;
			valignment_ = VPos.TOP;
		}
		
		public void anchorSouth() {			
			halignment_ = HPos.CENTER;
			valignment_ = VPos.BOTTOM;
		}
		
		public void anchorEast() {
			halignment_ = HPos.RIGHT;
			valignment_ = VPos.CENTER;
		}
		
		public void anchorWest() {
			halignment_ = HPos.LEFT;
			valignment_ = VPos.CENTER;
		}
		
		public void anchorCenter() {
			halignment_ = HPos.CENTER;
			valignment_ = VPos.CENTER;
		}
		
		public void anchorNorthEast() {
			halignment_ = HPos.RIGHT;
			valignment_ = VPos.TOP;
		}
		
		public void anchorNorthWest() {
			halignment_ = HPos.LEFT;
			valignment_ = VPos.TOP;
		}
		
		public void anchorSouthWest() {
			halignment_ = HPos.LEFT;
			valignment_ = VPos.BOTTOM;
		}
		
		public void anchorSouthEast() {
			halignment_ = HPos.RIGHT;
			valignment_ = VPos.BOTTOM;
		}
		
		public Constraints getCopy() {
			return new Constraints(this);
		}
		
		/**
		 * The node joins the grid's children first and then gets its per-node constraints. Fill is
		 * written only when the flag is false; when it is true nothing is set on the node, so the
		 * node follows the fill setting of its column or row constraints, and those that
		 * getBaseColumnConstraints and getBaseRowConstraints create start with fill off.
		 */
		public void addNodeTo(GridPane p, Node n) {
			p.getChildren().add(n);
			
			GridPane.setConstraints(n, x_, y_, width_, height_, halignment_, valignment_, hgrowPriority_, vgrowPriority_, insets_);
			
			if (!fillWidth_) {
				GridPane.setFillWidth(n, false);
			}
			if (!fillHeight_) {
				GridPane.setFillHeight(n, false);
			}
		}
	}
	
	private final void addNode(final Constraints constraints, final Node n) {
		constraints.addNodeTo(base_, n);
	}

	/**
	 * Applies to the column of the current x position and not to a column given by the caller.
	 */
	public FXColumn columnConstraints(final double minWidth, final double prefWidth, final double maxWidth) {
		ColumnConstraints cc = getBaseColumnConstraints(currentConstraints_.x_);
		cc.setMinWidth(minWidth);
		cc.setPrefWidth(prefWidth);
		cc.setMaxWidth(maxWidth);
		
		return new FXColumn(cc, this);
	}
	
	public FXColumn columnConstraints(final int x, final double minWidth, final double prefWidth, final double maxWidth) {
		ColumnConstraints cc = getBaseColumnConstraints(x);
		cc.setMinWidth(minWidth);
		cc.setPrefWidth(prefWidth);
		cc.setMaxWidth(maxWidth);
		
		return new FXColumn(cc, this);
	}
	
	public FXColumn getCurrentColumnConstraints() {
		return columnConstraints(currentConstraints_.x_);
	}
	
	/**
	 * An existing entry is returned unchanged. Otherwise the list is padded with new
	 * ColumnConstraints up to index x, and only the entry at x gets SOMETIMES grow, centered
	 * alignment and no fill. For example, with one entry and x = 3, entries 1 to 3 are added and
	 * only entry 3 is configured; entries 1 and 2 keep the JavaFX defaults.
	 */
	private ColumnConstraints getBaseColumnConstraints(int x) {
		ObservableList<ColumnConstraints> columnConstraints = base_.getColumnConstraints();
		if (columnConstraints.size() > x) {
			return columnConstraints.get(x);
		}
		while (columnConstraints.size() <= x) {
			columnConstraints.add(new ColumnConstraints());
		}
		ColumnConstraints cc = columnConstraints.get(x);
		cc.setHgrow(Priority.SOMETIMES);
		cc.setHalignment(HPos.CENTER);
		cc.setFillWidth(false);
		return cc;
	}
	
	public FXColumn columnConstraints(final int x) {
		return new FXColumn(getBaseColumnConstraints(x), this);
	}
	
	/**
	 * Uses the row of the current y position and creates its constraints if they do not exist yet.
	 */
	public FXRow getCurrentRowConstraints() {
		return rowConstraints(currentConstraints_.y_);
	}
	
	/**
	 * Changes the shared column constraints of the current column, so the change also reaches
	 * nodes already placed in that column. neverGrow and alwaysGrow, by contrast, change only the
	 * record for the next element.
	 */
	public FXGridPaneLayout colAlwaysGrow() {
		getCurrentColumnConstraints().setAlwaysGrow();
		return this;
	}
	
	public FXGridPaneLayout colSometimesGrow() {
		getCurrentColumnConstraints().setSometimesGrow();
		return this;
	}
	
	public FXGridPaneLayout colNeverGrow() {
		getCurrentColumnConstraints().setNeverGrow();
		return this;
	}
	
	/**
	 * Sets only the horizontal grow priority of the next element; the vertical priority keeps its
	 * current value.
	 */
	public FXGridPaneLayout neverGrow() {
		currentConstraints_.hgrowPriority_ = Priority.NEVER;
		return this;
	}
	
	public FXGridPaneLayout sometimesGrow() {
		currentConstraints_.hgrowPriority_ = Priority.SOMETIMES;
		return this;
	}
	
	public FXGridPaneLayout alwaysGrow() {
		currentConstraints_.hgrowPriority_ = Priority.ALWAYS;
		return this;
	}
	
	/**
	 * Mirrors getBaseColumnConstraints for rows: existing entries are returned untouched, and only
	 * a newly reached index y gets SOMETIMES grow, centered alignment and no fill.
	 */
	private RowConstraints getBaseRowConstraints(int y) {
		ObservableList<RowConstraints> rowConstraints = base_.getRowConstraints();
		if (rowConstraints.size() > y) {
			return rowConstraints.get(y);
		}
		while (rowConstraints.size() <= y) {
			rowConstraints.add(new RowConstraints());
		}
		RowConstraints rc = rowConstraints.get(y);
		rc.setVgrow(Priority.SOMETIMES);
		rc.setValignment(VPos.CENTER);
		rc.setFillHeight(false);
		return rc;
	}
	
	public FXRow rowConstraints(final double minHeight, final double prefHeight, final double maxHeight) {
		return rowConstraints(currentConstraints_.y_, minHeight, prefHeight, maxHeight);
	}
	
	public FXRow rowConstraints(final int y, final double minHeight, final double prefHeight, final double maxHeight) {
		RowConstraints rc = getBaseRowConstraints(y);
		rc.setMinHeight(minHeight);
		rc.setPrefHeight(prefHeight);
		rc.setMaxHeight(maxHeight);
		
		return new FXRow(rc, this);
	}
	
	public FXRow rowConstraints(final int y) {
		return new FXRow(getBaseRowConstraints(y), this);
	}

	/**
	 * Edits the RowConstraints object held in the GridPane's list, so each setter changes that row
	 * for every node in it. getParent returns to the layout for further chained calls.
	 */
	public static final class FXRow {
		private final RowConstraints base_;
		private final FXGridPaneLayout parent_;
		
		private FXRow(final RowConstraints base, final FXGridPaneLayout parent) {
			base_ = base;
			parent_ = parent;
		}
		
		public FXRow setAlignTop() {
			base_.setValignment(VPos.TOP);
			return this;
		}
		
		public FXRow setAlignCenter() {
			base_.setValignment(VPos.CENTER);
			return this;
		}
		
		public FXRow setAlignBottom() {
			base_.setValignment(VPos.BOTTOM);
			return this;
		}
		
		public FXRow setFill() {
			base_.setFillHeight(true);
			return this;
		}
		
		public FXRow setNoFill() {
			base_.setFillHeight(false);
			return this;
		}
		
		public FXRow setNeverGrow() {
			base_.setVgrow(Priority.NEVER);
			return this;
		}
		
		public FXRow setSometimesGrow() {
			base_.setVgrow(Priority.SOMETIMES);
			return this;
		}
		
		public FXRow setAlwaysGrow() {
			base_.setVgrow(Priority.ALWAYS);
			return this;
		}
		
		public FXGridPaneLayout getParent() {
			return parent_;
		}
	}
	
	/**
	 * Column counterpart of FXRow, editing the grid's shared ColumnConstraints for one column
	 * index.
	 */
	public static final class FXColumn {
		private final ColumnConstraints base_;
		private final FXGridPaneLayout parent_;

		private FXColumn(final ColumnConstraints base, final FXGridPaneLayout parent) {
			base_ = base;
			parent_ = parent;
		}

		public FXColumn setAlignLeft() {
			base_.setHalignment(HPos.LEFT);
			return this;
		}

		public FXColumn setAlignCenter() {
			base_.setHalignment(HPos.CENTER);
			return this;
		}

		public FXColumn setAlignRight() {
			base_.setHalignment(HPos.RIGHT);
			return this;
		}

		public FXColumn setFill() {
			base_.setFillWidth(true);
			return this;
		}

		/**
		 * Asks the grid to size this column as a percentage of its width; in JavaFX, a percentage
		 * takes priority over the min, pref and max widths.
		 */
		public FXColumn setPercentWidth(double value) {
			base_.setPercentWidth(value);
			return this;
		}

		public FXColumn setFullWidth() {
			base_.setPercentWidth(100);
			return this;
		}
		
		public FXColumn setNoFill() {
			base_.setFillWidth(false);
			return this;
		}

		public FXColumn setNeverGrow() {
			base_.setHgrow(Priority.NEVER);
			return this;
		}

		public FXColumn setSometimesGrow() {
			base_.setHgrow(Priority.SOMETIMES);
			return this;
		}

		public FXColumn setAlwaysGrow() {
			base_.setHgrow(Priority.ALWAYS);
			return this;
		}

		public FXGridPaneLayout getParent() {
			return parent_;
		}
	}
	
	
	public FXElement newElement() {
		return createElement();
	}
	
	/**
	 * The copy is taken before the auto handler runs, so this element keeps the position it was
	 * created at and the next one gets the advanced position. For example, with AUTO_INCREMENT_X
	 * and x = 2, this element goes to column 2 and the next to column 3. The node reaches the grid
	 * only when the element sets its component.
	 */
	public FXElement createElement() {
		final Constraints myConstraints = currentConstraints_.getCopy();
		autoHandler_.updateConstraints(currentConstraints_);

		return new FXElementImpl(new FXElementTarget() {
			@Override
			public void setComponentFX(Node component) {
				addNode(myConstraints, component);
			}
			@Override
			public void removeComponentFX(Node component) {
				// Removes the node from the grid's children; its column and row constraints remain
				// in the grid's lists.
				base_.getChildren().remove(component);
			}
		}, parentStage_, specs_);
	}
	
	public FXGridPaneLayout insets(double top, double right, double bottom, double left) {
		currentConstraints_.insets_ = new Insets(top, right, bottom, left);
		return this;
	}
	
	public FXGridPaneLayout insets(double size) {
		currentConstraints_.insets_ = new Insets(size);
		return this;		
	}
	
	/**
	 * The vertical size becomes top and bottom and the horizontal size becomes right and left, in
	 * the order the Insets constructor takes them.
	 */
	public FXGridPaneLayout insets(int horizontalSize, int verticalSize) {
		currentConstraints_.insets_ = new Insets(verticalSize, horizontalSize, verticalSize, horizontalSize);
		return this;		
	}
	
	public FXGridPaneLayout gridX(int x) {
		currentConstraints_.x_ = x;
		return this;
	}
	
	public FXGridPaneLayout gridY(int y) {
		currentConstraints_.y_ = y;
		return this;
	}
	
	public FXGridPaneLayout gridWidth(int width) {
		currentConstraints_.width_ = width;
		return this;
	}
	
	public FXGridPaneLayout gridHeight(int height) {
		currentConstraints_.height_ = height;
		return this;
	}
	
	public FXGridPaneLayout gridPos(int x, int y) {
		currentConstraints_.x_ = x;
		currentConstraints_.y_ = y;
		return this;		
	}
	
	public FXGridPaneLayout increaseGridX() {
		currentConstraints_.x_++;
		return this;
	}
	
	public FXGridPaneLayout nextCol() {
		return increaseGridX();
	}
	
	public FXGridPaneLayout increaseGridY() {
		currentConstraints_.y_++;
		return this;
	}
	
	public FXGridPaneLayout nextRow() {
		return increaseGridY();
	}	
	
	public FXGridPaneLayout gridElementSize(int width, int height) {
		currentConstraints_.width_ = width;
		currentConstraints_.height_ = height;
		return this;
	}
	
	/**
	 * Stores a copy, so later changes to the current record do not alter the mark.
	 */
	public FXGridPaneLayout markConstraints() {
		markConstraints_ = currentConstraints_.getCopy();
		return this;
	}
	
	/**
	 * Restores a fresh copy of the mark, so the same mark can be restored many times. A mark must
	 * already be set.
	 */
	public FXGridPaneLayout unmarkConstraints() {
		currentConstraints_ = markConstraints_.getCopy();
		return this;
	}
	
	public FXGridPaneLayout clearMarks() {
		markConstraints_ = null;
		return this;
	}
	
	public FXGridPaneLayout anchorNorth() {
		currentConstraints_.anchorNorth();
		return this;
	}
	
	public FXGridPaneLayout anchorSouth() {
		currentConstraints_.anchorSouth();
		return this;
	}
	
	public FXGridPaneLayout anchorEast() {
		currentConstraints_.anchorEast();
		return this;
	}
	
	public FXGridPaneLayout anchorWest() {
		currentConstraints_.anchorWest();
		return this;
	}
	
	public FXGridPaneLayout anchorCenter() {
		currentConstraints_.anchorCenter();
		return this;
	}
	
	public FXGridPaneLayout anchorNorthEast() {
		currentConstraints_.anchorNorthEast();
		return this;
	}
	
	public FXGridPaneLayout anchorNorthWest() {
		currentConstraints_.anchorNorthWest();
		return this;
	}
	
	public FXGridPaneLayout anchorSouthEast() {
		currentConstraints_.anchorSouthEast();
		return this;
	}
	
	public FXGridPaneLayout anchorSouthWest() {
		currentConstraints_.anchorSouthWest();
		return this;
	}
	
	public FXGridPaneLayout anchorLeft() {
		currentConstraints_.anchorWest();
		return this;
	}
	
	public FXGridPaneLayout anchorRight() {
		currentConstraints_.anchorEast();
		return this;
	}
	
	public FXGridPaneLayout anchorUp() {
		currentConstraints_.anchorNorth();
		return this;
	}
	
	public FXGridPaneLayout anchorDown() {
		currentConstraints_.anchorSouth();
		return this;
	}
	
	/**
	 * Sets the flags that addNodeTo reads when the element's node is added.
	 */
	public FXGridPaneLayout fillBoth() {
		currentConstraints_.fillWidth_ = true;
		currentConstraints_.fillHeight_ = true;
		return this;
	}
	
	public FXGridPaneLayout fillVertical() {
		currentConstraints_.fillWidth_ = false;
		currentConstraints_.fillHeight_ = true;
		return this;
	}
	
	public FXGridPaneLayout fillHorizontal() {
		currentConstraints_.fillWidth_ = true;
		currentConstraints_.fillHeight_ = false;
		return this;
	}
	
	public FXGridPaneLayout fillNone() {
		currentConstraints_.fillWidth_ = false;
		currentConstraints_.fillHeight_ = false;
		return this;
	}
	
	public FXGridPaneLayout setAutoIncrementGridX() {
		this.autoHandler_ = AUTO_INCREMENT_X;
		return this;
	}
	
	// Moves along the row and wraps to the start of the next row after the given number of columns
	public FXGridPaneLayout setFlowIncrementGrid(final int width) {
		// The new x is checked for exact equality with width. For example, with width 3 and a
		// start at (0,0), elements go to x = 0, 1 and 2; the next step yields 3, which resets x to
		// 0 and moves y down one row.
		this.autoHandler_ = new AutoHandler() {
			public void updateConstraints(Constraints c) {
				int newX = c.x_ + 1;
				if (newX == width) {
					newX = 0;
					c.y_++;
				}
				c.x_ = newX;
			}
		};
		return this;
	}
	
	public FXGridPaneLayout setAutoIncrementGridY() {
		this.autoHandler_ = AUTO_INCREMENT_Y;
		return this;
	}

	/**
	 * Moves to column 0 of the next row, whichever auto handler is active.
	 */
	public FXGridPaneLayout newLine() {
		currentConstraints_.y_++;
		currentConstraints_.x_ = 0;
		return this;
	}
	
	// Advances the current constraints after each created element
	private interface AutoHandler {
		/**
		 * Receives the live current record, so any change it makes applies to the next element.
		 */
		public abstract void updateConstraints(Constraints c);
	}

	/**
	 * The style class goes on the GridPane itself, not on the elements placed in it.
	 */
	public FXGridPaneLayout addCSSStyleClassFX(String className) {
		base_.getStyleClass().add(className);
		return this;
	}
	
	public FXGridPaneLayout setDisableFX(boolean b) {
		base_.setDisable(b);
		return this;
	}
	
	public boolean isDisable() {
		return base_.isDisable();
	}
}
