package onion.fx;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import onion.base.OCursor;
import onion.base.OModifiers;
import onion.fx.event.FXModifierConverter;
import onion.fx.freepane.ElementAccess;

import org.syrabex.solar.general.Debug;

/* A class that allows objects to be resized, moved, etc. Using this with other classes:
 * - Create an object, and implement the necessary ObjectType methods
 * to allow changing the object's size/position/etc.
 * - Call doMousePressedFX() in a Pane/Node's mouse pressed handle.
 * - Call doMouseDraggedFX() in a Pane/Node's mouse dragged handle.
 * - Call doHoverAt() (or doHoverAtLocal) in a Pane/Nodes mouse hover handler (generally
 * called when the mouse is not being held down).
 * This class will take care of the rest:
 * - the shape of the mouse cursor
 * - calling the necessary methods to change a node's size/shape/etc. using its ObjectType. */

public class ResizeableFramework {
	/* Stores the Node to be resized, for usage by the class when functions are called. */
	private final ObjectType type_;
	
	/* A rough constant that determines how close a point needs to be to the edge/corner of
	 * a node in order for the mouse-point to be interpreted as resizing the node. For example,
	 * clicking within 7 pixels of the border of  Node should come out as a "resize" rather than "move". */
	private static final int RESIZE_SELECT_MARGIN = 7;
	
	private static final int DEFAULT_MIN_SIZE = 30;
	
	/* Provides an object that modifies the mouse cursor. Example use: If the user hovers over
	 * the bottom-right corner, and this is a 30-by-30 pixel object, then we need this cursor
	 * to change so that it lets the user know they can drag the corner to resize or enlarge the
	 * node. To take another example, if the user hovers over/inside an object we need to tell
	 * this cursor that the user can move the object by dragging it. Further examples include
	 * changing the cursor when an operation like drag are being performed. */
	private final OCursor myCursor_;
	
	/**
	 * The regions a press or hover can fall in. Each one builds the interaction for a press there
	 * and sets the matching hover cursor.
	 */
	enum Position {
		TOP_LEFT {
			@Override public InteractionBase createInteraction(double left, double right, double bottom,
					double top, double ratio, double x, double y, ObjectType type, ResizeableFramework parent) {
				// doResize receives the absolute drag point, not the local x and y that
				// createInteraction was given. The captured right and bottom stay at their
				// press-time values and act as the fixed anchor.
				return new ResizeInteraction(new ResizeType () {
					@Override public void doResize(double x, double y, OModifiers mouseEventModifiers,
							ResizeableFramework parent) { 
						// oldTop and oldLeft are read from the node on every drag event. The
						// border adjustments passed on are therefore the change since the previous
						// event, not since the press.
						double oldTop = type.getTop();  double oldLeft = type.getLeft();
						// Clamping keeps the height at least minHeight_. With bottom 200 and
						// minHeight_ 30, dragging to y 190 still gives top 170 and height 30.
						double newTop = Math.min(bottom - parent.minHeight_, y);
						double newHeight = bottom - newTop;

						double newLeft = Math.min(right - parent.minWidth_, x);
						double newWidth = right - newLeft;
						if(parent.ratioRestrictedCorners_) {
							double currentRatio = newWidth / newHeight;
							// The ratio is fixed at press time and the out-of-proportion side
							// gives way. With ratio 2.0 and a drag giving 150 by 100, currentRatio
							// is 1.5, so height becomes 75 and top becomes bottom - 75.
							if(currentRatio < ratio) { /* compress top to keep width */
								newHeight = newWidth / ratio;
								newTop = bottom - newHeight;
							} else if(currentRatio > ratio) {  /* compress left to keep height */
								newWidth = newHeight * ratio;
								newLeft =  right - newWidth;
							}
						}
						parent.setBoundsWithSidesFX(newLeft, right, newTop, bottom, newLeft - oldLeft, newTop - oldTop); 
					}
					@Override public void setCursor(OCursor cursor) { cursor.setNWSize(); } }, parent);
			}
			@Override public void setPositionCursor(OCursor cursor) {
				cursor.setNWSize(); }
		},
		TOP {
			@Override public InteractionBase createInteraction(double left, double right, double bottom,
					double top, double ratio, double x, double y, ObjectType type, ResizeableFramework parent) {
				return new ResizeInteraction(new ResizeType () {
					@Override public void doResize(double x, double y, OModifiers mouseEventModifiers,
							ResizeableFramework parent) {
						double oldTop = type.getTop();
						double newTop = Math.min(bottom - parent.minHeight_, y);
						parent.setBoundsWithSidesFX(left, right, newTop, bottom, 0, newTop - oldTop); 
					}
					@Override public void setCursor(OCursor cursor) { cursor.setNSize(); } }, parent);
			}
			@Override public void setPositionCursor(OCursor cursor) {
				cursor.setNSize(); }
		},
		TOP_RIGHT {
			@Override public InteractionBase createInteraction(double left, double right, double bottom,
					double top, double ratio, double x, double y, ObjectType type, ResizeableFramework parent) {
				return new ResizeInteraction(new ResizeType () {
					@Override public void doResize(double x, double y, OModifiers mouseEventModifiers,
							ResizeableFramework parent) { 
						double oldTop = type.getTop(); 
						// Right grows from the fixed left. Only the top needs a border adjustment,
						// because left does not move.
						double newRight = Math.max(left + parent.minWidth_, x);
						double newWidth = newRight - left;
						double newTop = Math.min(bottom - parent.minHeight_, y);
						double newHeight = bottom - newTop;
						if(parent.ratioRestrictedCorners_) {
							double currentRatio = newWidth / newHeight;
							if(currentRatio < ratio) {  /* compress top to keep width */
								newHeight = newWidth / ratio;
								newTop = bottom - newHeight;
							} else if(currentRatio > ratio) {  /* compress right to keep height */
								newWidth = newHeight * ratio;
								newRight =  left + newWidth;
							}
						}
						parent.setBoundsWithSidesFX(left, newRight, newTop, bottom, 0, newTop - oldTop); 
					}
					@Override public void setCursor(OCursor cursor) { cursor.setNESize(); } }, parent);
			}
			@Override public void setPositionCursor(OCursor cursor) {
				cursor.setNESize(); }
		},
		RIGHT {
			@Override public InteractionBase createInteraction(double left, double right, double bottom,
					double top, double ratio, double x, double y, ObjectType type, ResizeableFramework parent) {
				return new ResizeInteraction(new ResizeType () {
					@Override public void doResize(double x, double y, OModifiers mouseEventModifiers,
							ResizeableFramework parent) {
						// Only the right side follows the mouse, clamped to at least minWidth_; y
						// is ignored.
						parent.setBoundsWithSidesFX(left, Math.max(left + parent.minWidth_, x),
								top, bottom, 0, 0); }
					@Override public void setCursor(OCursor cursor) { cursor.setESize(); } }, parent);
			}
			@Override public void setPositionCursor(OCursor cursor) {
				cursor.setESize(); }
		},
		BOTTOM_RIGHT {
			@Override public InteractionBase createInteraction(double left, double right, double bottom, double top,
					double ratio, double x, double y, ObjectType type, ResizeableFramework parent) {
				return new ResizeInteraction(new ResizeType () {
					@Override public void doResize(double x, double y, OModifiers mouseEventModifiers,
							ResizeableFramework parent) {
						// Neither left nor top moves, so both border adjustments are zero.
						double baseRight = Math.max(left + parent.minWidth_, x);
						double newWidth = baseRight - left;
						double baseBottom = Math.max(top + parent.minHeight_, y);
						double newHeight = baseBottom - top;
						if(parent.ratioRestrictedCorners_) {
							double currentRatio = newWidth / newHeight;
							if(currentRatio < ratio) {  /* compress bottom to keep width */
								newHeight = newWidth / ratio;
								baseBottom = top + newHeight;
							} else if(currentRatio > ratio) {  /* compress right to keep height */
								newWidth = newHeight * ratio;
								baseRight = left + newWidth;
							}
						}
						parent.setBoundsWithSidesFX(left, baseRight, top, baseBottom, 0, 0); }
					@Override public void setCursor(OCursor cursor) { cursor.setSESize(); } }, parent);
			}
			@Override public void setPositionCursor(OCursor cursor) {
				cursor.setSESize(); }
		},
		BOTTOM {
			@Override public InteractionBase createInteraction(double left, double right, double bottom,
					double top, double ratio, double x, double y, ObjectType type, ResizeableFramework parent) {
				return new ResizeInteraction(new ResizeType () {
					@Override public void doResize(double x, double y, OModifiers mouseEventModifiers,
							ResizeableFramework parent) {
						// Only the bottom follows the mouse, clamped to at least minHeight_; x is
						// ignored.
						parent.setBoundsWithSidesFX(left, right, top, Math.max(top + parent.minHeight_, y), 0, 0);
					}
					@Override public void setCursor(OCursor cursor) { cursor.setSSize(); } }, parent);
			}
			@Override public void setPositionCursor(OCursor cursor) { cursor.setSSize(); }
		},
		BOTTOM_LEFT {
			@Override public InteractionBase createInteraction(double left, double right, double bottom,
					double top, double ratio, double x, double y, ObjectType type, ResizeableFramework parent) {
				return new ResizeInteraction(new ResizeType () {
					@Override public void doResize(double x, double y, OModifiers mouseEventModifiers,
							ResizeableFramework parent) { 
						double oldLeft = type.getLeft();
						double newLeft = Math.min(right - parent.minWidth_, x);
						double newWidth = right - newLeft;
						double newBottom = Math.max(top + parent.minHeight_, y);
						double newHeight = newBottom - top;
						if(parent.ratioRestrictedCorners_) {
							double currentRatio = newWidth / newHeight;
							if(currentRatio < ratio) {  /* compress bottom to keep width */
								newHeight = newWidth / ratio;
								newBottom = top + newHeight;
							} else if(currentRatio > ratio) {  /* compress left to keep height */
								newWidth = newHeight * ratio;
								newLeft = right - newWidth;
							}
						}
						parent.setBoundsWithSidesFX(newLeft, right, top, newBottom, newLeft - oldLeft, 0); }
					@Override public void setCursor(OCursor cursor) { cursor.setSWSize(); } }, parent);
			}
			@Override public void setPositionCursor(OCursor cursor) {
				cursor.setSWSize(); }
		},
		LEFT {
			@Override public InteractionBase createInteraction(double left, double right, double bottom,
					double top, double ratio, double x, double y, ObjectType type, ResizeableFramework parent) {
				return new ResizeInteraction(new ResizeType () {
					@Override public void doResize(double x, double y, OModifiers mouseEventModifiers,
							ResizeableFramework parent) {
						double oldLeft = type.getLeft();
						// The left side is clamped so the width never drops below minWidth_, and
						// the adjustment is the left shift since the last event.
						double newLeft = Math.min(right - parent.minWidth_, x);
						parent.setBoundsWithSidesFX(newLeft, right, top, bottom, newLeft - oldLeft, 0);
					}
					@Override public void setCursor(OCursor cursor) { cursor.setWSize(); } }, parent);
			}
			@Override public void setPositionCursor(OCursor cursor) {
				cursor.setWSize(); }
		},
		INSIDE {
			@Override public InteractionBase createInteraction(double left, double right, double bottom, double top,
					double ratio, double x, double y, ObjectType type, ResizeableFramework parent) {
				type.setIsSelected();
				// x and y are local here. Adding left and top turns the click back into absolute
				// coordinates, matching what doDragFX later receives. For example, left 100 and
				// local 30 give 130.
				return new ShiftInteraction(x + left, y + top, left, top, parent);
			}
			@Override public void setPositionCursor(OCursor cursor) {
				cursor.setOperateCursor(); }
		};
		public abstract InteractionBase createInteraction(double left, double right, double bottom,
				double top, double ratio, double x, double y, ObjectType type, ResizeableFramework parent);
		public abstract void setPositionCursor(OCursor cursor);
	}
	
	/* The current way the user is interacting with this node; this can vary between dragging,
	 * shifting, resizing, or doing nothing if the mouse has hovered over the object but not clicked
	 * it, or if the mouse is elsewhere. */
	private InteractionDragging currentDraggingInteraction_ = null;
	/**
	 * Set on press and cleared on release. getDraggingInteraction turns it into
	 * currentDraggingInteraction_.
	 */
	private InteractionBase currentInteraction_;
	
	/* Optional minimum size constraints for a movable object. */
	double minWidth_, minHeight_;
	
	/* Shows whether the particular edges of this node can be interacted with, i.e. resized.
	 * If some nodes do not use, say, the top of the Node, we should not allow them to be
	 * manipulated by interaction from the top, etc. */
	private boolean freeTop_ = true, freeBottom_ = true, freeLeft_ = true, freeRight_ = true;
	private boolean shiftOnly_ = false;
	/**
	 * Applies only to the four corners. Edge drags move a single side and ignore the ratio.
	 */
	boolean ratioRestrictedCorners_ = false;
	
	public ResizeableFramework (ObjectType type, FXCursor myCursor) {
		// Both minimum sizes default to 30 pixels.
		this(type, myCursor, DEFAULT_MIN_SIZE, DEFAULT_MIN_SIZE);
	}
	
	public ResizeableFramework (ObjectType type, OCursor myCursor, double minWidth, double minHeight) {
		type_ = type;  myCursor_ = myCursor;							/* set basic constructor fields */
		minWidth_ = minWidth; minHeight_ = minHeight;					/* set minimum sizes */
	}
	
	/* Sets minimum widths and minimum heights, ensuring the Node with this does not shrink
	 * beneath this size. */
	public void setMinSize(double width, double height) { minWidth_ = width;  minHeight_ = height; }

	/* The constrain functions keep Nodes from being, say resized from the left, etc. */
	public void constrainLeft() { freeLeft_ = false; }
	public void constrainBottom() { freeBottom_ = false; }
	public void constrainTop() { freeTop_ = false; }
	public void constrainRight() { freeRight_ = false; }
	
	/* Performs necessary actions when the user presses the mouse on the node. */
	public boolean doMousePressedFX(double clickX, double clickY) {
		currentInteraction_ = createClickInteractionFX(clickX, clickY);
		// A null interaction also drops any leftover dragging state, so later drags do nothing.
		if(currentInteraction_ == null) { currentDraggingInteraction_ = null; return false; }
		// Creating the dragging state at press applies selection and the drag cursor before the
		// mouse moves.
		getDraggingInteraction();
		return true;
	}
	
	/* This function handles all user interaction with the corresponding Node.
	 * Some parameters of this function are calculated automatically:
	 * @param clickX - SceneX
	 * @param clickY - SceneY
	 * @param localX - ObjectX */
	public void doMouseDraggedFX(double clickX, double clickY, double localX, double localY, OModifiers modifiers) {
		InteractionDragging dragging = getDraggingInteraction();
		if(dragging != null) {
			dragging.doDragFX(clickX, clickY, localX, localY, modifiers, myCursor_);  }
	}
	
	public void doMouseReleasedFX(double clickX, double clickY, double localX, double localY, OModifiers modifiers) {
		// The press interaction is dropped first. The cached dragging state still receives the
		// release, and its null return clears the cache for the next press.
		currentInteraction_ = null;
		InteractionDragging dragging = getDraggingInteraction();
		if(dragging != null) {  currentDraggingInteraction_ =
			dragging.doReleasedFX(clickX, clickY, localX, localY, modifiers, myCursor_);  }
	}
	
	/* Passes new sides and border adjustments through to the backing node. */
	final void setBoundsWithSidesFX (double left, double right, double top, double bottom, double leftBorderAdjust, double topBorderAdjust) {
		type_.setBoundsWithSidesFX(left, right, top, bottom, leftBorderAdjust, topBorderAdjust);
	}
	public void setIsRatioRestrictedCorners(boolean isRestrict) { ratioRestrictedCorners_ = isRestrict; }
	public void confirmSizes() {
		// Reapplies the current sides with zero border adjustment.
		type_.setBoundsWithSidesFX(type_.getLeft(), type_.getRight(), type_.getTop(), type_.getBottom(), 0, 0);
	}
	/**
	 * Returns this, so it can be chained after construction.
	 */
	public final ResizeableFramework setShiftOnly() { shiftOnly_ = true; return this; }
	
	/* Some methods for manipulating the Node or getting information from it. */
	private final double getLeft() { return type_.getLeft(); }
	private final double getTop() { return type_.getTop(); }
	private final double getBottom() { return type_.getBottom(); }
	private final double getRight() { return type_.getRight(); }
	private void setIsSelected() { type_.setIsSelected(); }
	private void setPositionToFX(double newLeft, double newTop) { type_.setPositionToFX(newLeft, newTop); }
	
	/* Gets an interaction appropriate to a FX click on the backing node. This can be a
	 * move, resize, etc.
	 * Takes "absolute" coordinates from FX events, i.e. SceneX, ParentY, etc. If already
	 * using local (translated) coordinates, call the private local type version of this extension. */
	private InteractionBase createClickInteractionFX(double x, double y) { return createClickInteractionLocalFX(x - getLeft(), y - getTop()); }
	
	/* Returns the appropriate interaction for a click at location (x, y). Locations are assumed
	 * to be relative to the Node in question, not, say, the parent Pane. */
	private InteractionBase createClickInteractionLocalFX(double x, double y) {
		double left = getLeft(), top = getTop(), bottom = getBottom(), right = getRight();
		
		// Width and height are taken before any change. A 200 by 100 node gives ratio 2.0 for the
		// whole drag. A zero height makes the double division infinite.
		double initialWidth = right - left, initialHeight = bottom - top;
		double ratio = initialWidth / initialHeight;
		
		/* The cursor does not use the normal position-based system in the case of "shift only". */
		if(shiftOnly_) { type_.setIsSelected(); return new ShiftInteraction(x + left, y + top, left, top, this); }
		Position p = getLocationTypeLocal(x, y); /* get which part of the Node was clicked */
		ObjectType type = type_;
		// Arguments go in the order left, right, bottom, top, unlike setBoundsWithSidesFX, which
		// takes top before bottom.
		return p.createInteraction(left, right, bottom, top, ratio, x, y, type, this);
	}

	/**
	 * Builds the dragging state from the press interaction once, then reuses it for every drag
	 * event until a release returns null.
	 */
	private InteractionDragging getDraggingInteraction() {
		InteractionDragging dragging = currentDraggingInteraction_;
		if(dragging != null) {  return dragging;  }
		InteractionBase interaction = currentInteraction_;
		if(interaction != null) {  currentDraggingInteraction_ = interaction.createDragging(myCursor_);  }
		return currentDraggingInteraction_;
	}
	
	/* Returns true if the given point falls within this object. */
	public final boolean isPointInside(double x, double y) {
		// The comparisons are strict, so a point exactly on an edge counts as outside and hovering
		// there restores the normal cursor.
		if( x > type_.getLeft() && x < type_.getRight() && y > type_.getTop() && y < type_.getBottom() ) {
			return true;
		} else {
			return false;
		}
	}

	/* Returns true if the given point is within the bounds of a local node */
	public final boolean isPointInsideLocal(double x, double y) {
		// Local bounds include 0 but exclude the width and the height.
		if( x >= 0 && x < type_.getWidth() && y >= 0 && y < type_.getHeight() ) {
			return true;
		} else {
			return false;
		}
	}
	
	/* Determines how the mouse hovers depending on the location being hovered over, the current
	 * selected sticker operation, etc. */
	public boolean doHoverAt(double x, double y) {
		boolean inside = isPointInside(x, y);
		
		OCursor cursor = myCursor_;
		
		// Outside the node the cursor is reset, and false tells the caller that this framework did
		// not take the hover.
		if(!inside) {
			cursor.setNormal();
			return false;
		}
		
		Position p = getLocationType(x, y);
		
		if(shiftOnly_) {
			cursor.setOperateCursor();
		} else {
			p.setPositionCursor(cursor);
		}
		
		return true;
	}
	
	/* Does the same thing as its parent method does, but without having to reverse the coordinates.
	 * Just treats the location as a (0, 0)... */
	public void doHoverAtLocal(double x, double y) {
		Position p = getLocationTypeLocal(x, y);
		OCursor cursor = myCursor_;

		if(shiftOnly_) {
			cursor.setOperateCursor();
		} else {
			p.setPositionCursor(cursor);
		}
	}
	
	/* Takes a position in "scene" coordinates and outputs its interaction type (i.e. corner in
	 * which the mouse clicked, side that the mouse clicked, etc.). An important use of this is to
	 * allow onForge to decide what kind of drag interaction the mouse is making inside a sticker.
	 * We are using (x, y) to refer to the location of a point within a node, or sometimes a
	 * a pane. */
	private final Position getLocationType(double x, double y) {
		return getLocationTypeLocal(x - type_.getLeft(), y - type_.getTop());
	}
	
	/* Does the same thing as getLocationType(), but assumes that all coordinates are
	 * on the coordinate plane local to the Node. */
	public final Position getLocationTypeLocal(double x, double y) {
		/* Determine if the user is supposed to be interacting with the border of the item or its
		 * center. */
		double height = type_.getHeight(), width = type_.getWidth();
		
		// A shift-only node has no resize zones, so every point is treated as the interior.
		if(shiftOnly_) return Position.INSIDE;
		
		// Left and right are tested before top and bottom, so corners win where two margins meet.
		// A constrained side is skipped: with the left constrained, a top-left point becomes TOP.
		// With width 100, x 95 gives width - x = 5, inside the 7-pixel margin.
		if(freeLeft_ && x < RESIZE_SELECT_MARGIN) {
			if(freeTop_ && y < RESIZE_SELECT_MARGIN) {
				return Position.TOP_LEFT;
			} else if(freeBottom_&& height - y < RESIZE_SELECT_MARGIN) {
				return Position.BOTTOM_LEFT;
			} else {
				return Position.LEFT;
			}
		} else if(freeRight_ && width - x < RESIZE_SELECT_MARGIN) {
			if(freeTop_ && y < RESIZE_SELECT_MARGIN) {
				return Position.TOP_RIGHT;
			} else if(freeBottom_ && height - y < RESIZE_SELECT_MARGIN) {
				return Position.BOTTOM_RIGHT;
			} else {
				return Position.RIGHT;
			}
		}
		
		if(freeTop_ && y < RESIZE_SELECT_MARGIN) {
			return Position.TOP;
		} else if(freeBottom_ && height - y < RESIZE_SELECT_MARGIN) {
			return Position.BOTTOM;
		}
		
		/* Moving the sticker is the default resort if all else fails. */
		return Position.INSIDE;
	}
	
	/**
	 * Moves the node without resizing it. It acts as both the press interaction and its own
	 * dragging state.
	 */
	public static final class ShiftInteraction implements InteractionBase, InteractionDragging {
		private final double initialClickX_, initialClickY_;
		private final double initialNodeLeft_, initialNodeTop_;
		private final ResizeableFramework parent_;
		public ShiftInteraction(double initialClickX, double initialClickY, double initialNodeLeft, double initialNodeTop,
								ResizeableFramework parent) {
			initialClickX_ = initialClickX; initialClickY_ = initialClickY; initialNodeLeft_ = initialNodeLeft;
			initialNodeTop_ = initialNodeTop; parent_ = parent;
		}
		@Override public void setHoverCursor(OCursor hoverCursor) {
			hoverCursor.setNormal(); }
		@Override public InteractionDragging doDragFX(double x, double y, double localX, double localY,
				OModifiers mouseEventModifiers, OCursor cursor) {
			// The node moves by the offset from the press point, not to the mouse, so it keeps its
			// grab point. A press at 130 with left 100, dragged to 150, gives left 120.
			double deltaX = x - initialClickX_;
			double deltaY = y - initialClickY_;

			parent_.setPositionToFX(initialNodeLeft_ + deltaX, initialNodeTop_ + deltaY);
			return this;
		}
		@Override public InteractionDragging doReleasedFX(double x, double y, double localX, double localY,
				OModifiers mouseEventModifiers, OCursor cursor) {
			cursor.setNormal();
			// Returning null ends the drag. The framework stores that null, so the next press
			// starts fresh.
			return null;
		}
		@Override public InteractionDragging createDragging(OCursor draggingCursor) {
			// Selecting and showing the drag cursor happen when dragging begins, which is at press
			// time.
			parent_.setIsSelected();  draggingCursor.setDragCursor();
			return this;
		}
	}
	
	/**
	 * Holds a ResizeType for one side or corner. Every drag hands it the absolute mouse point.
	 * Release resets the cursor and returns null, which ends the drag.
	 */
	public static final class ResizeInteraction implements InteractionBase, InteractionDragging {
		private final ResizeType type_;
		private final ResizeableFramework parent_;
		public ResizeInteraction(ResizeType type, ResizeableFramework parent) { type_ = type; parent_ = parent; }
		@Override public InteractionDragging createDragging(OCursor draggingCursor) {
			// The cursor shown while dragging matches the side or corner being resized.
			parent_.setIsSelected();  type_.setCursor(draggingCursor);  return this;
		}
		@Override public InteractionDragging doDragFX(double x, double y, double localX, double localY,
				OModifiers mouseEventModifiers, OCursor cursor) {
			type_.doResize(x, y, mouseEventModifiers, parent_);
			return this;
		}
		@Override public InteractionDragging doReleasedFX(double x, double y, double localX, double localY,
				OModifiers mouseEventModifiers, OCursor cursor) { cursor.setNormal();  return null; }
		@Override public void setHoverCursor(OCursor hoverCursor) { type_.setCursor(hoverCursor); }
	}
	
	/* Implements the necessary methods to allow onForge to control (move, resize, etc.) the
	 * backing object. */
	interface ResizeType {
		public void doResize(double x, double y, OModifiers mouseEventModifiers, ResizeableFramework parent);
		public void setCursor(OCursor cursor);
	}
	
	/**
	 * getLeft through getBottom must use the same coordinate space as the points passed to
	 * doMousePressedFX, doMouseDraggedFX and doHoverAt.
	 */
	public interface ObjectType {
		public void setIsSelected();
		public void setPositionToFX(double newLeft, double newTop);
		/* This sets the actual position/size of the node. */
		public void setBoundsWithSidesFX(double left, double right, double top, double bottom, double leftBorderAdjust, double topBorderAdjust);
		/* The following are used to position the node visually and
		 * should simply vanish into accessor methods */
		public double getLeft();
		public double getRight();
		public double getTop();
		public double getBottom();
		public double getWidth();
		public double getHeight();
	}
	
	public interface InteractionBase {
		public InteractionDragging createDragging(OCursor draggingCursor);
		public void setHoverCursor(OCursor hoverCursor);
	}
	
	public interface InteractionDragging {
		public InteractionDragging doDragFX(double x, double y, double localX, double localY, OModifiers mouseEventModifiers,
				OCursor cursor);
		public InteractionDragging doReleasedFX(double x, double y, double localX, double localY,
				OModifiers mouseEventModifiers, OCursor cursor);
	}
	
	public void attachListenersToNodeFX(ElementAccess n) {
		Debug.println("DOING ATTACH");
		// Hover, press, drag and release all use scene coordinates from d. The object coordinates
		// are forwarded as the local point.
		n.setOnMouseMoved((d, e) -> doHoverAt(d.getSceneX(), d.getSceneY()));
		n.setOnMousePressed((d, e) -> {
			Debug.println("Mouse pressed:", d.getSceneX(), "  ", d.getSceneY());
		
			// The press is filtered by the button that changed state, and only that press is
			// consumed.
			if(e.getButton() == MouseButton.PRIMARY) {
				doMousePressedFX(d.getSceneX(), d.getSceneY());
				e.consume();
			}
		});
		n.setOnMouseDragged((d, e) -> {
			double localX = d.getObjectX(), localY = d.getObjectY();
			doMouseDraggedFX(d.getSceneX(), d.getSceneY(), localX, localY, new FXModifierConverter(e));
		});
		n.setOnMouseReleased((d, e) -> {
			double localX = d.getObjectX(), localY = d.getObjectY();
			doMouseReleasedFX(d.getSceneX(), d.getSceneY(), localX, localY, new FXModifierConverter(e));
		});
	}
	
	public void attachListenersToNodeFX(Node n) {
		n.setOnMouseMoved(new EventHandler<MouseEvent>() {
			@Override public void handle(MouseEvent event) {
				// Event coordinates are local to n. Adding the layout offset gives the
				// parent-space points that the node's left and top are compared against.
				doHoverAt(event.getX() + n.getLayoutX(), event.getY() + n.getLayoutY());
			}
		});
		n.setOnMousePressed(new EventHandler<MouseEvent>() {
			@Override public void handle(MouseEvent event) {
				// Only primary-button presses start an interaction and are consumed, so they do
				// not reach other handlers along the event chain. Drags and releases are forwarded
				// whatever the button.
				if(event.isPrimaryButtonDown()) {
					doMousePressedFX(event.getX() + n.getLayoutX(), event.getY() + n.getLayoutY());
					event.consume();
				}
			}
		});
		n.setOnMouseDragged(new EventHandler<MouseEvent>() {
			@Override public void handle(MouseEvent event) {
				double localX = event.getX(), localY = event.getY();
				double x = n.getLayoutX() + localX, y = n.getLayoutY() + localY;
				doMouseDraggedFX(x, y, localX, localY, new FXModifierConverter(event));
			}
		});
		n.setOnMouseReleased(new EventHandler<MouseEvent>() {
			@Override public void handle(MouseEvent event) {
				double localX = event.getX(), localY = event.getY();
				double x = n.getLayoutX() + localX, y = n.getLayoutY() + localY;
				doMouseReleasedFX(x, y, localX, localY, new FXModifierConverter(event));
			}
		});
	}
}
