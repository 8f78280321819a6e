/*
 * A JavaFX pan-and-zoom canvas. It maps world coordinates to view pixels by passing them through
 * baseToRasterConverter_ and then multiplying by a zoom that frameLocationRecord_ holds as a
 * percentage. FreeSupport is the on-screen pane: on each layout it sizes its clip, scroll bars and
 * optional button bar, and translates the content pane and overlay so that the view point of
 * viewportCenter_ lands in the middle. Wheel turns, middle-button drags and scroll-bar moves
 * change viewportCenter_ or the zoom and then request a layout; zoom changes also walk the element
 * list from elementsStart_, rebuild bounds and fire a view-mapping change. Mouse events become
 * world points, raw and snapped by the current SnapHandler, and go to the polygon and pivot
 * adjusters and to user handlers; adjusters are created lazily on the content pane's children with
 * a LowLevelAccess that forwards back here.
 */
package onion.fx.freepane;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.geometry.Bounds;
import javafx.geometry.Point2D;
import javafx.scene.Cursor;
import javafx.scene.Group;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.ScrollEvent;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Pane;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.shape.Line;
import javafx.scene.shape.Rectangle;

import onion.fx.FXCSS;
import onion.fx.FXDragEventHandler;
import onion.fx.FXEditOperator;
import onion.fx.FXEditOperatorSource;
import onion.fx.FXElementTarget;
import onion.fx.FXInlineScrollBar2;
import onion.fx.FXLineBox;
import onion.fx.FXStage;
import onion.fx.event.FXScrollBarValueWatcher2;
import onion.fx.freepane.support.FreePaneAccess;
import onion.fx.freepane.support.ZFP_GeneralPolyScaleRotateObjectAdjuster;
import onion.fx.freepane.support.ZFP_GeneralResizeObjectAdjuster;
import onion.fx.freepane.support.ZFP_GeneralScaleRotateObjectAdjuster;
import onion.fx.freepane.support.ZFP_PivotAdjuster;
import onion.fx.freepane.support.ZFP_PivotCornerAdjuster;
import onion.fx.freepane.support.ZFP_PolygonPointAdjuster;
import onion.fx.support.FXUtil;
import onion.fx.support.ToViewportConverterI;
import onion.fx.system.FXSpecs;
import onion.fx.system.RemoveCommander;
import onion.general.OBounded;
import onion.general.OPoint;
import onion.general.ORaster;
import onion.general.OSpan;
import onion.general.OVector;
import onion.general.OView;
import onion.general.OWorld;
import onion.shape.PolygonPeer;
import onion.shape.WorldConverter;
import onion.shape.WorldSnapManager;
import onion.shape.WorldViewConverter;

import org.syrabex.onion.event.fx.event.FXFreePaneLayoutKiosk;
import org.syrabex.onion.event.fx.event.FreePaneKiosk;
import org.syrabex.onion.event.fx.event.UserKiosk;
import org.syrabex.onion.event.fx.listeners.FXFreePaneLayoutEventSource;
import org.syrabex.onion.event.fx.listeners.FreePaneEventSource;
import org.syrabex.onion.event.fx.listeners.UserEventSource;
import org.syrabex.onion.event.fx.listeners.UserListener;
import org.syrabex.onion.event.fx.records.FreePaneLocationListener;
import org.syrabex.onion.event.fx.records.FreePaneLocationRecord;
import org.syrabex.onion.event.fx.records.FreePaneLocationReference;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.IntSource;
import org.syrabex.solar.general.SimpleActionForDouble;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Holds the view state that every conversion below reads: viewportCenter_ in world units and the
 * zoom from frameLocationRecord_. After either one changes, a layout must run before the screen
 * matches it, which is why each setter here ends by requesting one.
 */
public class FXFreePaneX implements FreePaneEventSource, FXFreePaneLayoutEventSource {
	// ==========================================================================
	private static enum ButtonPosition {
		/**
		 * Each constant names the corner of the viewport where the button bar is placed;
		 * setupMousePointFX moves the bar into the quadrant the pointer is currently in.
		 */
		TOP_LEFT {
			@Override
			public boolean isMatchingQuadrant(double deltaXFromCenter, double deltaYFromCenter) {
				if ((deltaXFromCenter <= 0) && (deltaYFromCenter < 0)) {
					return true;
				} else {
				  return false;
				}
			}
		}, TOP_RIGHT {
			@Override
			public boolean isMatchingQuadrant(double deltaXFromCenter, double deltaYFromCenter) {
				if ((deltaXFromCenter >= 0) && (deltaYFromCenter <= 0)) {
					return true;
				} else {
				  return false;
				}
			}
		}, BOTTOM_LEFT {
			@Override
			public boolean isMatchingQuadrant(double deltaXFromCenter, double deltaYFromCenter) {
				if ((deltaXFromCenter <= 0) && (deltaYFromCenter >= 0)) {
					return true;
				} else {
				  return false;
				}
			}
		}, BOTTOM_RIGHT {
			@Override
			public boolean isMatchingQuadrant(double deltaXFromCenter, double deltaYFromCenter) {
				if ((deltaXFromCenter >= 0) && (deltaYFromCenter >= 0)) {
					return true;
				} else {
				  return false;
				}
			}
		};
		
		/**
		 * The four tests treat the axes differently, so an offset that lies exactly on an axis can
		 * match more than one constant: (0,0) matches TOP_RIGHT, BOTTOM_LEFT and BOTTOM_RIGHT but
		 * not TOP_LEFT, because TOP_LEFT needs a strictly negative y.
		 */
		public abstract boolean isMatchingQuadrant(double deltaXFromCenter, double deltaYFromCenter);
		
		/** Picks the quadrant of the given offset from the center of the viewport. */
		public static ButtonPosition getPosition(double deltaXFromCenter, double deltaYFromCenter) {
			// Zero counts as the right or bottom side on each axis, so every offset maps to
			// exactly one constant: (0,0) gives BOTTOM_RIGHT and (-3,0) gives BOTTOM_LEFT.
			if (deltaXFromCenter < 0) {
				if (deltaYFromCenter < 0) {
					return TOP_LEFT;
				} else {
				  return BOTTOM_LEFT;
				}
			} else {
				if (deltaYFromCenter < 0) {
					return TOP_RIGHT;
				} else {
				  return BOTTOM_RIGHT;
				}
			}
		}
	}
	
	// ==========================================================================
	
 	static final class FreeSupport extends Pane implements FXEditOperatorSource {

		/**
		 * The content pane, holding the layers and debug group. layoutChildren sizes it to this
		 * pane and shifts it by a translate so that view coordinates computed by FXFreePaneX land
		 * in the right place on screen.
		 */
		private final Parent baseGroup_;
		private final Pane overlayPane_;
		private final Node horizontalSlider_;
		private final Node verticalSlider_;
		/**
		 * Resized to this pane on every layout, so content panned or zoomed past the edges is cut
		 * off instead of drawing over neighbouring nodes.
		 */
		private final Rectangle clip_;
		/**
		 * Thickness in pixels of both scroll bars. It is taken off the bars' lengths and off the
		 * button bar's right and bottom placements so that nothing overlaps the bars.
		 */
		private final int barSize_;
		private final FXFreePaneX parent_;
		/**
		 * Set only by requestLayoutWithUpdateSlidersFX and cleared by the next layoutChildren. A
		 * plain requestLayout, such as the one that follows a scroll-bar move, leaves it false so
		 * the bar the user is dragging is not pushed back.
		 */
		private boolean isUpdateSliders_ = false;
		/**
		 * Reused for every mouse event: setupMousePointFX overwrites it in place, and handlers
		 * receive this same object. A handler that keeps a point after the call must copy it.
		 */
		private final OPoint<OWorld> clickPointStoreFX_ = new OPoint<OWorld>();
		/**
		 * Starts as a copy of the raw click point and is then moved by the current snap handler,
		 * so handlers get both the raw and the snapped position.
		 */
		private final OPoint<OWorld> snappedClickPointStoreFX_ = new OPoint<OWorld>();
		private FXEditOperator userEditOperator_ = null;
		private final FXFreePaneLayoutKiosk layoutListenerKiosk_;
		
		/**
		 * Null until createButtonPaneFX runs; layoutButtonBarFX skips all work while it is null.
		 */
		private HBox buttonPaneOrNull_;
		/**
		 * Starts at the top left until the first mouse event reports another quadrant.
		 */
		private FXFreePaneX.ButtonPosition currentButtonPanePosition_ = FXFreePaneX.ButtonPosition.TOP_LEFT;
		/**
		 * Stays false until the first layoutChildren, so a quadrant change before that point does
		 * not lay the bar out against a zero-sized pane.
		 */
		private boolean doneMainLayout_ = false;
		
		// ==========================================================================

		public FreeSupport(Parent baseGroup, Pane overlayPane, Node horizontalSlider, Node verticalSlider, int barSize, FXFreePaneX parent, FXFreePaneLayoutKiosk layoutListenerKiosk) {
			// Only stores the parts here; their positions are set in layoutChildren, which
			// FXFreePaneX triggers at the end of its own constructor.
			baseGroup_ = baseGroup;
			overlayPane_ = overlayPane;
			horizontalSlider_ = horizontalSlider;
			verticalSlider_ = verticalSlider;
			barSize_ = barSize;
			parent_ = parent;
			layoutListenerKiosk_ = layoutListenerKiosk;
			
			clip_ = new Rectangle();
			setClip(clip_);
			// Children paint in list order: content first, then the overlay above it, then the two
			// scroll bars on top so they stay visible over any content.
			getChildren().addAll(baseGroup_, overlayPane_, verticalSlider, horizontalSlider);
			// Focus is needed for the key handlers set through setOnKeyTyped and the other key
			// setters; a mouse click requests it.
			setFocusTraversable(true);
			getStyleClass().add("free-pane-x");
			// With Shift the wheel zooms, using the negated horizontal delta: a deltaX of -40
			// times 0.05 gives +2, which handleZoomFX turns into a factor of 1 + 2/400 = 1.005.
			// Ctrl divides the step by ten more. Without Shift the wheel pans, and Alt gives the
			// finer step.
			setOnScroll(new EventHandler<ScrollEvent>() {
					@Override
					public void handle(ScrollEvent se) {
							double slow = 0.05;
							if (se.isShiftDown()) {
								if (se.isControlDown()) slow/=10.0;
								parent.handleZoomFX(se.getX(), se.getY(), -se.getDeltaX()*slow);
							} else {
								if (se.isAltDown()) slow/=10.0;
								// Panning subtracts the world delta of the scaled wheel delta from
								// the current centre. For example, a deltaY of 40 becomes 2 view
								// pixels, which getWorldDeltaY divides by the zoom before the
								// converter turns it into a world delta.
								parent.setCenterPositionFX(parent.getCenterWorldX() - parent.getWorldDeltaX(se.getDeltaX()*slow, 0), parent.getCenterWorldY() - parent.getWorldDeltaY(0, se.getDeltaY()*slow));
							}
							// Consumed so that an enclosing scroll container does not also react
							// to the same wheel turn.
							se.consume();
					}
					
				});
		}

		// --------------------------------------------------------------------------

		private final void removeButtonPaneFX(HBox bar) {
			// Only the bar currently held is removed. A box from an earlier bar that has since
			// been removed only logs a debug line, so removing it twice does not take away a newer
			// bar.
			if (buttonPaneOrNull_ == bar) {
				getChildren().remove(buttonPaneOrNull_);
				this.buttonPaneOrNull_ = null;
			} else {
				Debug.println("Trying to remove odd bar");
			}
		}
		
		// --------------------------------------------------------------------------
		
		public HBox createButtonPaneFX() {
			// Returns the existing bar when there is one, so repeated createButtonBar calls share
			// a single HBox in this pane.
			if (buttonPaneOrNull_ == null) {
				HBox f = new HBox();
				buttonPaneOrNull_ = f;
				f.setSpacing(5.0);
				getChildren().add(buttonPaneOrNull_);
				buttonPaneOrNull_ = f;
			}
			return buttonPaneOrNull_;
		}

		// --------------------------------------------------------------------------
		
		private final void doHandleExitFX(MouseEvent me) {
		}

		// --------------------------------------------------------------------------
		
		public void setUserEditOperator(FXEditOperator operator) {
			userEditOperator_ = operator;
		}
		
		// --------------------------------------------------------------------------

		@Override
		public FXEditOperator getEditOperatorOrNull() {
			return userEditOperator_;
		}
		
		// --------------------------------------------------------------------------
		
		private final void setupMousePointFX(MouseEvent me) {
			// Converts the pane-local click into world units by measuring its offset from the pane
			// centre, because layout places viewportCenter_ exactly there. For example, on an
			// 800x600 pane a click at (500,200) is offset (100,-100); at zoom 2 with a converter
			// whose deltas pass through unchanged, the world point is the centre plus (50,-50).
			double viewWidth = getWidth();
			double viewHeight = getHeight();
			double clickViewY = me.getY();
			double clickViewX = me.getX();
			double viewDeltaXToMiddle = clickViewX-(viewWidth/2.0);
			double viewDeltaYToMiddle = clickViewY-(viewHeight/2.0);
			double worldX = parent_.viewportCenter_.getX()+parent_.getWorldDeltaX(viewDeltaXToMiddle, viewDeltaYToMiddle);
			double worldY = parent_.viewportCenter_.getY()+parent_.getWorldDeltaY(viewDeltaXToMiddle, viewDeltaYToMiddle);
			clickPointStoreFX_.set(worldX, worldY);
			// The snapped copy starts equal to the raw point and is then adjusted in place, so the
			// raw point keeps its value.
			snappedClickPointStoreFX_.set(worldX, worldY);
			parent_.snapHandler_.adjustForSnap(snappedClickPointStoreFX_);
			
			// The quadrant is worked out again on every mouse event, but the bar is laid out again
			// only when the quadrant actually changes.
			FXFreePaneX.ButtonPosition newBP = FXFreePaneX.ButtonPosition.getPosition(viewDeltaXToMiddle, viewDeltaYToMiddle);
			if (currentButtonPanePosition_ != newBP) {
				this.currentButtonPanePosition_ = newBP;
				doLayoutButtonBarFX();
			}
		}
		
		// --------------------------------------------------------------------------

		private final boolean handleOverFX(MouseEvent me, ZFP_PolygonPointAdjuster currentPolygonAdjusterMaybeNull) {
			// Returns true after consuming the event when the polygon adjuster took the hover. The
			// caller reads the consumed state to decide whether the pivot adjuster and the user
			// handler still get the event.
			setupMousePointFX(me);
			OPoint<OWorld> worldPoint = clickPointStoreFX_;
			OPoint<OWorld> snappedWorldPoint = snappedClickPointStoreFX_;
			if (currentPolygonAdjusterMaybeNull != null) {
					if (currentPolygonAdjusterMaybeNull.handleOverFX(worldPoint.getX(), worldPoint.getY(), snappedWorldPoint.getX(), snappedWorldPoint.getY())) {
						me.consume();
						return true;
					}
			}
			return false;
		}
		
		// --------------------------------------------------------------------------

		private final void handleOverFX(MouseEvent me, FXFreePaneMouseEventHandler handler) {
			// Unlike handleMouseEventFX, this updates the stored points and the bar quadrant even
			// when the handler is null, so hovering always moves the button bar.
			setupMousePointFX(me);
			OPoint<OWorld> worldPoint = clickPointStoreFX_;
			OPoint<OWorld> snappedWorldPoint = snappedClickPointStoreFX_;
			if (handler != null) {
				handler.mouseEvent(worldPoint, snappedWorldPoint, me);
			}
		}

		// --------------------------------------------------------------------------

		public void handleMouseEventFX(FXFreePaneMouseEventHandler handlerMaybeNull, MouseEvent me) {
			// With no handler installed, the event is left alone and the stored points and bar
			// position are not updated.
			if (handlerMaybeNull != null) {
				setupMousePointFX(me);
				OPoint<OWorld> worldPoint = clickPointStoreFX_;
				OPoint<OWorld> snappedWorldPoint = snappedClickPointStoreFX_;
				handlerMaybeNull.mouseEvent(worldPoint, snappedWorldPoint, me);
			}
		}
		
		// --------------------------------------------------------------------------

		private final boolean handleDoubleClickFX(MouseEvent me, ZFP_PolygonPointAdjuster currentPolygonAdjusterMaybeNull) {
			// The polygon adjuster gets only the raw world point here, not the snapped one,
			// together with the event itself.
			setupMousePointFX(me);
			OPoint<OWorld> worldPoint = clickPointStoreFX_;
			if (currentPolygonAdjusterMaybeNull != null) {
					if (currentPolygonAdjusterMaybeNull.handleDoubleClickFX(worldPoint.getX(), worldPoint.getY(), me)) {
						me.consume();
						return true;
					}
			}
			return false;
		}

		// --------------------------------------------------------------------------
		
		private final void requestLayoutWithUpdateSlidersFX() {
			// The flag is set before asking for layout. JavaFX runs layout on a later pulse, so
			// several calls in one pulse lead to one layout that updates the bars once.
			isUpdateSliders_ = true;
			requestLayout();
		}
		
		// --------------------------------------------------------------------------

		protected void layoutChildren() {
			// Listeners are told before any size or translate changes, so anything they change is
			// taken into account by the positions computed below.
			layoutListenerKiosk_.fireAboutToLayoutFX(parent_, parent_);
			double width = getWidth();
			double height = getHeight();
			clip_.setWidth(width);
			clip_.setHeight(height);
			
			// baseGroup_ is unmanaged, so this call is the only place that sets its size and
			// position.
			baseGroup_.resizeRelocate(0, 0, width, height);

			// The horizontal bar runs along the bottom and the vertical bar along the right, each
			// shortened by barSize_ so they do not share the corner: on 800x600 with barSize_ 15
			// they are at (0,585) 785x15 and (785,0) 15x585.
			horizontalSlider_.resizeRelocate(0, height-barSize_, width-barSize_, barSize_);
			verticalSlider_.resizeRelocate(width-barSize_, 0, barSize_, height-barSize_);
			parent_.refreshVerticalSliderFX();
			parent_.refreshHorizontalSliderFX();
			
			// The shift places the view point of viewportCenter_ at the pane centre: with width
			// 800 and the centre's view x at 300, the content is translated by +100.
			double viewPaneCenterX = width/2.0;
			double worldCenterViewX = parent_.getViewXXX(parent_.viewportCenter_);
			double shiftX = viewPaneCenterX - worldCenterViewX;
			
			baseGroup_.setTranslateX(shiftX);
			// The overlay gets the same translate as the content, so overlay nodes placed with
			// view coordinates line up with the content under them.
			overlayPane_.setTranslateX(shiftX);

			double centerViewY = height/2.0;
			double worldCenterViewY = parent_.getViewYYY(parent_.viewportCenter_);
			double shiftY = centerViewY - worldCenterViewY;
			baseGroup_.setTranslateY(shiftY);
			overlayPane_.setTranslateY(shiftY);
			
			// Keeps the viewport debug rectangle, if shown, matched to worldBounds_ in the current
			// view coordinates.
			parent_.setBoundsToWorldBoundsWithNullCheck(parent_.viewPortDebugRectangleMaybeNull_);
			
			if (isUpdateSliders_) {
				isUpdateSliders_ = false;
				// The scroll ranges run from the view coordinates of the world bounds' edges, with
				// the pane size as the visible extent; the thumbs are then centred on the view
				// point of viewportCenter_.
				parent_.horizontalBarViewValues_.adjustHorizontalRange(
						parent_.getViewXXX(parent_.worldBounds_.getMinX()) , 
						parent_.getViewXXX(parent_.worldBounds_.getMaxX()),
						width);
				parent_.verticalBarViewValues_.adjustVerticalRange(
						parent_.getViewYYY(parent_.worldBounds_.getMinY()), 
						parent_.getViewYYY(parent_.worldBounds_.getMaxY()),
						height);
				parent_.horizontalBarViewValues_.setSliderXCenterFX(worldCenterViewX);
				parent_.verticalBarViewValues_.setSliderYCenterFX(worldCenterViewY);
			}
			// Set after the main layout so that later quadrant changes may reposition the button
			// bar right away.
			doneMainLayout_ = true;
			layoutButtonBarFX(width, height);
		}

		/**
		 * Reads the pane's current size, so it is only meaningful once a main layout has run,
		 * which doneMainLayout_ checks.
		 */
		private final void doLayoutButtonBarFX() {
			if (doneMainLayout_) {
				layoutButtonBarFX(getWidth(), getHeight());
			}
		}
		
		/**
		 * The bar gets its preferred height for the pane width and its preferred width for that
		 * height, with a 5 pixel margin. Right and bottom placements also avoid the scroll bars:
		 * on 800x600 with a 120x30 bar, BOTTOM_RIGHT puts it at (660,550).
		 */
		private final void layoutButtonBarFX(double width, double height) {
			if (buttonPaneOrNull_ != null) {
				final HBox bp = buttonPaneOrNull_;
				int buttonMargin = 5;
				double buttonHeight = bp.prefHeight(width);
				double buttonWidth = bp.prefWidth(buttonHeight);
				switch (currentButtonPanePosition_) {
				case BOTTOM_LEFT :
					bp.resizeRelocate(buttonMargin, height -buttonHeight -buttonMargin-barSize_ , buttonWidth, buttonHeight);
					break;
				case BOTTOM_RIGHT :
					bp.resizeRelocate(width -buttonMargin -buttonWidth-barSize_ , height-buttonMargin-buttonHeight-barSize_ , buttonWidth, buttonHeight);
					break;
				case TOP_LEFT :
					bp.resizeRelocate(buttonMargin,buttonMargin , buttonWidth, buttonHeight);
					break;
				case TOP_RIGHT :
					bp.resizeRelocate(width -buttonMargin -buttonWidth-barSize_ , buttonMargin, buttonWidth, buttonHeight);
					break;
				default :
					break;
				}
			}
		}
	} // FreeSupport

	// ==========================================================================
	
	interface DebugItemI {
		/**
		 * Two ways to remove an item. removeItemFX takes the node out of debugGroup_ and takes the
		 * item out of userDebugs_. removeSpotForParentClearFX removes only the node from the given
		 * list, for bulk clearing while the caller iterates userDebugs_.
		 */
		void removeItemFX();
		void removeSpotForParentClearFX(ObservableList<Node> children);
	}
	
	/**
	 * A debug rectangle tied to one user. When that user is lost, the rectangle removes itself and
	 * returns IS_REMOVE so the kiosk drops it as a listener.
	 */
	static final class DebugRect implements DebugItemI, UserListener {
		private final FXFreePaneX parent_;
		private Rectangle base_;

		// --------------------------------------------------------------------------
		
		private DebugRect(Rectangle base, UserKiosk user, FXFreePaneX parent) {
			base_ = base;
			parent_ = parent;
			// Registers with the user kiosk at construction, so the rectangle is removed when its
			// user goes away, not only on an explicit call.
			user.addListener(this, false);
		}
		
		// --------------------------------------------------------------------------

		@Override
		public final void removeItemFX() {
			// base_ is cleared after removal, so with assertions enabled any later show, hide or
			// remove call fails its assert.
			assert (base_ != null) : "Already removed";
			parent_.debugGroup_.getChildren().remove(base_);
			parent_.userDebugs_.removeElementByReference(this);
			base_ = null;
		}
		
		// --------------------------------------------------------------------------
		
		final DebugRect showDebugSpotAtWorldFX(OPoint<OWorld> centerPoint, OVector<OWorld> size) {
			assert (base_ != null) : "Removed";
			// The rectangle is given its world centre and size in view coordinates of the content
			// pane, so the layout translate carries it to the right screen position.
			parent_.setupViewRectangle(base_, centerPoint, size);
			base_.setVisible(true);
			return this;
		}

		final DebugRect setVisibleFX(boolean v) {
			assert (base_ != null) : "Removed";
			base_.setVisible(v);
			return this;
		}

		@Override
		public ListenerOption userLostFX(UserEventSource source) {
			// Removes the node and the list entry before telling the kiosk to drop this listener.
			removeItemFX();
			return ListenerOption.IS_REMOVE;
		}

		@Override
		public void removeSpotForParentClearFX(ObservableList<Node> children) {
			// Leaves userDebugs_ alone, since clearUserDebugsFX calls this while iterating that
			// list and clears it afterwards.
			assert (base_ != null) : "Already removed";
			children.remove(base_);
			base_ = null;
		}
	}
	
	// ==========================================================================


	static final class DebugSpot implements DebugItemI, UserListener {
		private final FXFreePaneX parent_;
		private Circle baseSpot_;
		
		/**
		 * Same lifetime rules as DebugRect: registered with the user kiosk here and removed when
		 * that user is lost.
		 */
		private DebugSpot(Circle baseSpot, UserKiosk user, FXFreePaneX parent) {
			baseSpot_ = baseSpot;
			parent_ = parent;
			user.addListener(this, false);
		}

		// --------------------------------------------------------------------------
		
		@Override
		public final void removeItemFX() {
			assert (baseSpot_ != null) : "Already removed";
			parent_.debugGroup_.getChildren().remove(baseSpot_);
			parent_.userDebugs_.removeElementByReference(this);
			baseSpot_ = null;
		}
		
		// --------------------------------------------------------------------------
		
		final DebugSpot showDebugSpotAtWorldFX(OPoint<OWorld> point) {
			assert (baseSpot_ != null) : "Removed";
			showDebugSpotAtWorldFX(point.getX(), point.getY());
			return this;
		}
		
		// --------------------------------------------------------------------------
		
		final DebugSpot showDebugSpotAtWorldFX(double worldX, double worldY) {
			assert (baseSpot_ != null) : "Removed";
			// The centre is set in content-pane view coordinates, which hold until the zoom or
			// converter changes; the spot is not moved again by itself after that.
			double viewX = parent_.getViewXXX(worldX);
			baseSpot_.setCenterX(viewX);
			double viewY = parent_.getViewYYY(worldY);
			baseSpot_.setCenterY(viewY);
			baseSpot_.setVisible(true);
			return this;
		}

		final DebugSpot setVisibleFX(boolean v) {
			assert (baseSpot_ != null) : "Removed";
			baseSpot_.setVisible(v);
			return this;
		}

		@Override
		public ListenerOption userLostFX(UserEventSource source) {
			removeItemFX();
			return ListenerOption.IS_REMOVE;
		}

		@Override
		public void removeSpotForParentClearFX(ObservableList<Node> children) {
			assert (baseSpot_ != null) : "Already removed";
			children.remove(baseSpot_);
			baseSpot_ = null;
		}
	}
	
	// ==========================================================================
	
	private final Pane baseGroup_;
	/**
	 * Sits above the content inside FreeSupport and gets the same translate, but it is not part of
	 * baseGroup_, so setDisableFX and the adjusters' children lists do not reach it.
	 */
	private final Pane overlayPane_;
	/**
	 * The on-screen pane: it receives every mouse, key and scroll event and does the layout that
	 * maps view coordinates to pane pixels.
	 */
	private final FreeSupport containerPanel_;
	private final FXStage parentStage_;
	private final FXSpecs specs_;
	/**
	 * Holds one Group per added layer, in the order they were added, so later layers paint above
	 * earlier ones.
	 */
	private final Group layersGroup_;
	/**
	 * Created on the first showViewPortDebugFX call; layoutChildren then resizes it to
	 * worldBounds_ on every pass.
	 */
	private Rectangle viewPortDebugRectangleMaybeNull_;
	private final ObservableList<Node> layersChildren_;
	/**
	 * The two ends of the element list: new elements are appended after elementsEnd_, and walks
	 * start at elementsStart_ and follow getNext().
	 */
	private ElementAccessX elementsEnd_;
	private ElementAccessX elementsStart_;
	/**
	 * The world point shown at the centre of the pane. It starts at (100,100) and moves through
	 * the centre setters, middle-button drags, wheel panning and scroll bars.
	 */
	private final OPoint<OWorld> viewportCenter_ = new OPoint<OWorld>(100.0, 100.0);

	/**
	 * The debug items handed out by the allocate methods; removeItemFX and clearUserDebugsFX take
	 * items out.
	 */
	private final SimpleVector<DebugItemI> userDebugs_ = new SimpleVector<DebugItemI>();
	/**
	 * A selection that does nothing, so currentSelection_ is never null and can always be cleared
	 * without a check.
	 */
	private static final ZFP_Selection NO_SELECTION = new ZFP_Selection() { @Override public void clearAllSelectionFX() { } };
	private ZFP_Selection currentSelection_ = NO_SELECTION;
	/**
	 * Its value is a view y: moves made by the user come back through forceYViewValueFX, and
	 * layout sets its range and thumb.
	 */
	private final FXInlineScrollBar2 verticalBarViewValues_;
	private final FXInlineScrollBar2 horizontalBarViewValues_;
	/**
	 * Replaced on every requestMyPivotAdjuster call; its mouse-over handler is second in line in
	 * handleOverFX.
	 */
	private ZFP_PivotAdjuster standardPivotAdjusterMaybeNull_;
	private ZFP_PivotAdjuster simpleScalePivotAdjusterMaybeNull_;
	private ZFP_TwoPointObjectAdjuster twoPointAdjusterMaybeNull_;
	private ZFP_ObjectStamperX objectStamperMaybeNull_;
	/**
	 * One shared spot for the showDebugSpot methods; each call moves it. It is separate from the
	 * spots made by allocateDebugSpotFX.
	 */
	private final Circle debugSpot_;
	private final Group debugGroup_;
	/**
	 * World extent of the content, grown by the worldBoundsUpdateFX and ensure calls. Layout turns
	 * it into the scroll-bar ranges.
	 */
	private final OSpan<OWorld> worldBounds_ = new OSpan<OWorld>();
	private boolean empty_ = true;
	private OBounded viewAsBounded_;
	private DebugSpot debugSpotList_;
	/**
	 * Starts as a no-op action so handleZoomFX can call it without checking for null.
	 */
	private SimpleActionForDouble userScaleWatcher_ = SimpleActionForDouble.NO_ACTION;
	private final WorldViewConverter meAsWorldViewConverter_;
	/**
	 * First stage of every world-to-view mapping, done before the zoom multiplies; it starts as
	 * the raster pass-through.
	 */
	private WorldConverter<ORaster> baseToRasterConverter_ = WorldConverter.RASTER_PASSTHROUGH;
	private final WorldSnapManager meAsSnapManager_;
	
	/**
	 * Always false here; adjusters read it through isCornersFixedRatioByDefault.
	 */
	private final boolean cornersFixedRatioByDefault_ = false;

	private final FreePaneKiosk listenersKiosk_ = new FreePaneKiosk();
	
	/**
	 * Starts as NO_SNAP, which returns its inputs unchanged; the setSnap methods and clearSnap
	 * swap it at any time.
	 */
	private SnapHandler snapHandler_ = NO_SNAP;
	private ZFP_PolygonPointAdjuster standardPolygonAdjusterMaybeNull_;
	@Deprecated private ZFP_GeneralPolyScaleRotateObjectAdjuster standardPolygonRotateScaleAdjusterMaybeNull_;
	private ZFP_GeneralScaleRotateObjectAdjuster standardRotateScaleAdjusterMaybeNull_;
	/**
	 * May be null; handleMouseEventFX then leaves the event to other handlers.
	 */
	private FXFreePaneMouseEventHandler mouseDraggedHandler_;
	private FXFreePaneMouseEventHandler mousePressedHandler_;
	private FXFreePaneMouseEventHandler mouseReleasedHandler_;
	private final ToViewportConverterI meAsViewportConverter_;
	private final FXFreePaneLayoutKiosk layoutListenerKiosk_;
	/**
	 * The source of the zoom, held as a percentage; getScale divides it by 100.
	 */
	private final FreePaneLocationRecord frameLocationRecord_;
	private final FreePaneLocationReference frameLocationReference_;
	private final FreePaneLocationListener meAsLocationListener_;

	/**
	 * Screen coordinates of the middle-button press and the world centre at that moment. Dragging
	 * works from these fixed start values, so rounding errors do not pile up from step to step.
	 */
	private double dragStartX_, dragStartY_, startWorldXForDrag_, startWorldYForDrag_;

	/**
	 * True between a middle-button press and its release; only then does a middle release end the
	 * pan.
	 */
	private boolean inMoveDrag_ = false;
	private ZFP_GeneralCircleScaleObjectAdjuster standardCircleAdjusterMaybeNull_;
	private FXFreePaneMouseEventHandler mouseOverHandler_;
	
	private ZFP_PivotCornerAdjuster standardCornerAdjusterMaybeNull_ = null;
	private ZFP_GeneralResizeObjectAdjuster standardResizeAdjusterMaybeNull_;

	// ==========================================================================

	public FXFreePaneX(FXElementTarget target, FreePaneLocationRecord frameLocationRecord, FXStage parentStage, FXSpecs specs) {
		// Builds the panes and converters first, then FreeSupport, then wires events. The last
		// step asks for a layout with a slider update so the first layout positions everything.
		frameLocationRecord_ = frameLocationRecord;
		specs_ = specs;
		layoutListenerKiosk_ = new FXFreePaneLayoutKiosk();
		// Gives callers only the point-to-view conversions, without access to this pane.
		meAsWorldViewConverter_ = new WorldViewConverter() {
			@Override
			public double getViewX(OPoint<OWorld> worldPoint) {
				return FXFreePaneX.this.getViewXXX(worldPoint);
			}

			@Override
			public double getViewY(OPoint<OWorld> worldPoint) {
				return FXFreePaneX.this.getViewYYY(worldPoint);
			}
		};
		// getSnapped copies the input into the output and snaps only the copy, so the input point
		// keeps its value; the single-axis variants ignore the other coordinate because each axis
		// snaps on its own.
		meAsSnapManager_ = new WorldSnapManager() {
			@Override
			public void getSnapped(OPoint<OWorld> inputPoint, OPoint<OWorld> outputPoint) {
				inputPoint.copyTo(outputPoint);
				FXFreePaneX.this.snapHandler_.adjustForSnap(outputPoint);
			}

			@Override
			public double getSnapY(double worldX, double worldY) {
				return FXFreePaneX.this.snapHandler_.getSnappedY(worldY);
			}

			@Override
			public double getSnapY(OPoint<OWorld> worldPoint) {
				return FXFreePaneX.this.snapHandler_.getSnappedY(worldPoint.getY());
			}

			@Override
			public double getSnapX(double worldX, double worldY) {
				return FXFreePaneX.this.snapHandler_.getSnappedX(worldX);
			}

			@Override
			public double getSnapX(OPoint<OWorld> worldPoint) {
				return FXFreePaneX.this.snapHandler_.getSnappedX(worldPoint.getX());
			}
		};
		// A zoom change or a full change made elsewhere re-runs updateScaleFX, so zooming through
		// the record redraws just as zooming with the wheel does.
		meAsLocationListener_ = new FreePaneLocationListener() {
			@Override
			public void zoomGroupChanged() {
				FXFreePaneX.this.updateScaleFX();
			}

			@Override
			public void positionGroupChanged() {
				Thread.dumpStack();
			}

			@Override
			public void allChanged() {
				FXFreePaneX.this.updateScaleFX();
			}
		};
		// The reference ties meAsLocationListener_ to the record; zoom set through it later by
		// handleZoomFX and setScaleFX belongs to this pane.
		frameLocationReference_ = frameLocationRecord_.createReference(meAsLocationListener_, true);
		baseGroup_ = new Pane();
		baseGroup_.setFocusTraversable(true);
		// Unmanaged so the Pane's own sizing ignores it; only FreeSupport.layoutChildren positions
		// it and its content does not change the container's preferred size.
		baseGroup_.setManaged(false);
		debugGroup_ = new Group();
		debugGroup_.setManaged(false);
		parentStage_ = parentStage;
		layersGroup_ = new Group();
		layersGroup_.setFocusTraversable(true);
		layersChildren_ = layersGroup_.getChildren();
		baseGroup_.setFocusTraversable(true);
		overlayPane_ = new Pane();
		// Unmanaged for the same reason as baseGroup_: layoutChildren sets its translate directly.
		overlayPane_.setManaged(false);
		debugSpot_ = new Circle();
		debugSpot_.setRadius(10.0);
		debugSpot_.setStroke(Color.BLACK);
		debugSpot_.setFill(Color.PINK);
		// Forwards to this pane's methods. The rectangle intersection and left and top tests go
		// straight to the converter, since they compare world values and need no zoom.
		meAsViewportConverter_ = new ToViewportConverterI() {
			@Override
			public double getViewportTopWorldY() {
				return FXFreePaneX.this.getViewportTopWorldY();
			}

			@Override
			public double getViewportRightWorldX() {
				return FXFreePaneX.this.getViewportRightWorldX();
			}

			@Override
			public double getViewportLeftWorldX() {
				return FXFreePaneX.this.getViewportLeftWorldX();
			}

			@Override
			public double getViewportBottomWorldY() {
				return FXFreePaneX.this.getViewportBottomWorldY();
			}

			@Override
			public double getViewYYY(OPoint<OWorld> point) {
				return FXFreePaneX.this.getViewYYY(point);
			}

			@Override
			public double getViewXXX(OPoint<OWorld> point) {
				return FXFreePaneX.this.getViewXXX(point);
			}

			@Override
			public double getViewWidth(double worldWidth) {
				return FXFreePaneX.this.getViewWidth(worldWidth);
			}

			@Override
			public double getViewWidth(OVector<OWorld> size) {
				return FXFreePaneX.this.getViewWidth(size);
			}

			@Override
			public double getViewHeight(double worldHeight) {
				return FXFreePaneX.this.getViewHeight(worldHeight);
			}

			@Override
			public double getViewHeight(OVector<OWorld> size) {
				return FXFreePaneX.this.getViewHeight(size);
			}

			@Override
			public void setRectangleBoundsCentered(Rectangle target, OPoint<OWorld> center, OVector<OWorld> size) {
				FXFreePaneX.this.setRectangleBoundsCentered(target, center, size);
			}

			@Override
			public double getCenteredRectBottomWorldY(OPoint<OWorld> center, OVector<OWorld> size) {
				return FXFreePaneX.this.getWorldBottomYYY(center, size);
			}

			@Override
			public double getCenteredRectTopWorldY(OPoint<OWorld> center, OVector<OWorld> size) {
				return FXFreePaneX.this.getWorldTopYYY(center, size);
			}

			@Override
			public void getCenteredRectTopLeft(OPoint<OWorld> rectCenter, OVector<OWorld> rectSize, OPoint<OWorld> store) {
				FXFreePaneX.this.getCenteredRectTopLeft(rectCenter, rectSize, store);
			}

			@Override
			public double getCenteredRectLeftWorldX(OPoint<OWorld> center, OVector<OWorld> size) {
				return FXFreePaneX.this.getWorldLeftXXX(center, size);
			}

			@Override
			public double getCenteredRectRightWorldX(OPoint<OWorld> center, OVector<OWorld> size) {
				return FXFreePaneX.this.getWorldRightXXX(center, size);
			}

			@Override
			public void getViewportRectInto(OPoint<OWorld> viewportCenterStore, OVector<OWorld> viewportSizeStore) {
				FXFreePaneX.this.getViewportRectInto(viewportCenterStore, viewportSizeStore);
			}

			@Override
			public boolean getWorldRectIntersection(OPoint<OWorld> firstRectCenter, OVector<OWorld> firstRectSize,
					OPoint<OWorld> secondRectCenter, OVector<OWorld> secondtRectSize, OPoint<OWorld> resultCenter,
					OVector<OWorld> resultSize) {
				// Reads the converter at call time, so a later setWorldSpaceFX is picked up
				// without building this object again.
				return FXFreePaneX.this.baseToRasterConverter_.getWorldRectIntersection(firstRectCenter, firstRectSize,
						secondRectCenter, secondtRectSize, resultCenter, resultSize);
			}

			@Override
			public boolean isToTheLeftWorld(OPoint<OWorld> base, OPoint<OWorld> query) {
				return FXFreePaneX.this.baseToRasterConverter_.isSourceToTheLeft(base, query);
			}

			@Override
			public boolean isToTheTopWorld(OPoint<OWorld> base, OPoint<OWorld> query) {
				return FXFreePaneX.this.baseToRasterConverter_.isSourceToTheTop(base, query);
			}
		};
		// These first ranges and thumb sizes are replaced from worldBounds_ by the layout
		// requested at the end of the constructor.
		verticalBarViewValues_ = new FXInlineScrollBar2();
		verticalBarViewValues_.setRangeAsVerticalFX(0.0, 100.0, 20.0, 50.0).setAllowVerticalCenterToTheEdges();
		horizontalBarViewValues_ = new FXInlineScrollBar2();
		horizontalBarViewValues_.setRangeAsHorizontalFX(0.0, 100.0, 20.0, 50.0).setAllowHorizontalCenterToTheEdges();
		Node vertical = verticalBarViewValues_.getFXNode();
		Node horizontal = horizontalBarViewValues_.getFXNode();
		debugSpot_.setVisible(false);
		debugGroup_.getChildren().add(debugSpot_);
		baseGroup_.getChildren().addAll(layersGroup_, debugGroup_);
		// Both bars use this thickness; FreeSupport leaves room for it when it places the button
		// bar.
		int barSize = 15;
		containerPanel_ = new FreeSupport(baseGroup_, overlayPane_, horizontal, vertical, barSize, this, layoutListenerKiosk_);
		specs.doGeneralSetComponentFX(target, containerPanel_);
		containerPanel_.setFocusTraversable(true);
		// Changes reported with this pane as their source are ignored, so they do not loop back.
		// Other changes move the centre through forceYViewValueFX, which requests a plain layout
		// so the bar is not repositioned while it is being dragged.
		verticalBarViewValues_.setValueWatcher(new FXScrollBarValueWatcher2() {
			@Override
			public void newValueCFX(double valueX, double valueY, FXScrollBarValueWatcher2.ScrollBarEventSource source) {
				if (source != FXFreePaneX.this) {
					FXFreePaneX.this.forceYViewValueFX(valueY);
				}
			}
		});
		horizontalBarViewValues_.setValueWatcher(new FXScrollBarValueWatcher2() {
			@Override
			public void newValueCFX(double valueX, double valueY, FXScrollBarValueWatcher2.ScrollBarEventSource source) {
				if (source != FXFreePaneX.this) {
					FXFreePaneX.this.forceXViewValueFX(valueX);
				}
			}
		});
		// Mirrors the focus state as a CSS pseudo-class, so stylesheets can mark the focused pane.
		containerPanel_.focusedProperty().addListener(new ChangeListener<Boolean>() {
			@Override
			public void changed(ObservableValue<? extends Boolean> observable, Boolean oldValue, Boolean newValue) {
				FXFreePaneX.this.containerPanel_.pseudoClassStateChanged(FXCSS.FOCUS_PSEUDO_CLASS, newValue);
			}
		});
		// A primary double click goes to the polygon adjuster. Every click then requests focus, so
		// key handlers work after the user clicks into the pane.
		containerPanel_.setOnMouseClicked(me -> {
			if ((me.getButton() == MouseButton.PRIMARY) && (me.getClickCount() == 2)) {
				handleDoubleClickFX(me);
			}
			containerPanel_.requestFocus();
		});
		// Hover goes through a chain of adjusters and the user handler; press, drag and release
		// first check for the middle button, which pans the view.
		containerPanel_.setOnMouseMoved(this::handleOverFX);
		containerPanel_.setOnMouseExited(this::handleExitFX);
		containerPanel_.setOnMousePressed(this::handleMousePressedFX);
		containerPanel_.setOnMouseDragged(this::handleMouseDraggedFX);
		containerPanel_.setOnMouseReleased(this::handleMouseReleasedFX);
		// Forces a first layout that also sets the scroll-bar ranges from the current world
		// bounds.
		containerPanel_.requestLayoutWithUpdateSlidersFX();
	}

	// ==========================================================================
    
    public FXFreePaneLayoutKiosk getLayoutListenerKiosk() { return layoutListenerKiosk_; }
    
    public void setUserEditOperator(FXEditOperator operator) {
    	containerPanel_.setUserEditOperator(operator);
    }
    
    FreePaneKiosk getListeners() {
    	return listenersKiosk_;
    }
	
	boolean isCornersFixedRatioByDefault() { return cornersFixedRatioByDefault_; }
	
	/**
	 * Converts the world bounds' minimum corner and size into view units; a null rectangle, before
	 * showViewPortDebugFX has run, is skipped.
	 */
	private final void setBoundsToWorldBoundsWithNullCheck(Rectangle r) {
		if (r != null) {
			FXUtil.setBounds(r, getViewXXX(worldBounds_.getMinX()), getViewYYY(worldBounds_.getMinY()), getViewWidth(worldBounds_.getWidth()), getViewHeight(worldBounds_.getHeight()));
		}
	}
	
	ToViewportConverterI getAsViewportConverter() {
		return meAsViewportConverter_;
	}
	
    double getViewPortViewWidthFX() {
    	return containerPanel_.getWidth();
    }

    double getViewPortViewHeightFX() {
    	return containerPanel_.getHeight();
    }

    double getViewportLeftWorldX() {
    	// The pane width divided by the zoom gives the viewport's width in raster units; half of
    	// it goes either side of the centre's raster x before converting back. For example, width
    	// 800 at zoom 2 gives 400, so with the centre at raster x 100 the left edge is raster
    	// -100.
    	double viewportWidth = containerPanel_.getWidth()/getScale();
    	double viewCenter = baseToRasterConverter_.getTargetX(viewportCenter_);
    	return baseToRasterConverter_.getSourceX(viewCenter - viewportWidth/2.0);
    }
    
    double getViewportRightWorldX() {
    	double viewportWidth = containerPanel_.getWidth()/getScale();
    	double viewCenter = baseToRasterConverter_.getTargetX(viewportCenter_);
    	return baseToRasterConverter_.getSourceX(viewCenter + viewportWidth/2.0);
    }
    
    double getViewportTopWorldY() {
    	double viewportHeight = containerPanel_.getHeight()/getScale();
    	double viewCenter = baseToRasterConverter_.getTargetY(viewportCenter_);
    	return baseToRasterConverter_.getSourceY(viewCenter - viewportHeight/2.0);
    }
    
    double getViewportBottomWorldY() {
    	double viewportHeight = containerPanel_.getHeight()/getScale();
    	double viewCenter = baseToRasterConverter_.getTargetY(viewportCenter_);
    	return baseToRasterConverter_.getSourceY(viewCenter + viewportHeight/2.0);
    }

	/**
	 * Centre and size in world units. The converter's deltas are made absolute because they can
	 * come out negative when an axis is flipped, and a size must not be negative.
	 */
	void getViewportRectInto(OPoint<OWorld> viewportCenterStore, OVector<OWorld> viewportSizeStore) {
		double scale = getScale();
        double viewportViewHeight = containerPanel_.getHeight()/scale;
        double viewportViewWidth = containerPanel_.getWidth()/scale;
        double viewportWorldWidth = Math.abs(baseToRasterConverter_.getSourceDeltaX(viewportViewWidth));
        double viewportWorldHeight = Math.abs(baseToRasterConverter_.getSourceDeltaY(viewportViewHeight));
		viewportCenter_.copyTo(viewportCenterStore);
		viewportSizeStore.set(viewportWorldWidth, viewportWorldHeight);
	}
	
	// --------------------------------------------------------------------------
	
	public FXFreePaneX setOnMouseDraggedFX(FXFreePaneMouseEventHandler handler) {
		// Each setter replaces the earlier handler and returns this pane so calls can be chained;
		// passing null stops delivery of that event kind.
		mouseDraggedHandler_ = handler;
		return this;
	}

	// --------------------------------------------------------------------------

	public FXFreePaneX setOnMousePressedFX(FXFreePaneMouseEventHandler handler) {
		mousePressedHandler_ = handler;
		return this;
	}

	// --------------------------------------------------------------------------

	public FXFreePaneX setOnMouseOverFX(FXFreePaneMouseEventHandler handler) {
		mouseOverHandler_ = handler;
		return this;
	}

	// --------------------------------------------------------------------------

	public FXFreePaneX setOnMouseReleasedFX(FXFreePaneMouseEventHandler handler) {
		mouseReleasedHandler_ = handler;
		return this;
	}
	
	// --------------------------------------------------------------------------

	public void setWorldSpaceFX(WorldConverter<ORaster> userToRasterConverter) {
		// Only swaps the converter. Nothing here lays out again or updates elements, so view
		// positions computed with the old converter stay until the next update.
		baseToRasterConverter_ = userToRasterConverter;
	}
	
	// --------------------------------------------------------------------------

	public void setMathStyleWorldSpaceFX(double originRasterX, double originRasterY, double inputToRasterScale) {
		// Builds the converter from a raster origin and an input-to-raster scale; as with
		// setWorldSpaceFX, nothing is redrawn here.
		baseToRasterConverter_ = WorldConverter.createMathToRasterStyle(originRasterX, originRasterY, inputToRasterScale);
	}

    // ==========================================================================

	public FXLineBox createButtonBar() {
		// The FXLineBox wraps the shared HBox. Its remove command removes exactly that box, so a
		// later bar created after removal is not affected by the old command.
		final HBox box = containerPanel_.createButtonPaneFX();
		return new FXLineBox(box, new RemoveCommander() {

			@Override
			public void requestRemovalFX(Node relatedNode) {
				containerPanel_.removeButtonPaneFX(box);
			}
			
		}, parentStage_, specs_);
	}
	
	// --------------------------------------------------------------------------
	
	private final void handleDoubleClickFX(MouseEvent me) {
		Debug.println("DOUBLE CLICK:", me);
		// The event is logged and then passed on, with the polygon adjuster, which may be null.
		containerPanel_.handleDoubleClickFX(me, standardPolygonAdjusterMaybeNull_);
	}
	
	// --------------------------------------------------------------------------

	private final void handleMouseReleasedFX(MouseEvent me) {
		// A middle release ends the pan only if a pan is running, and restores the cursor. Any
		// other release, including a middle release without a pan, goes to the user's release
		// handler.
		if ((me.getButton() == MouseButton.MIDDLE) && (inMoveDrag_)) {
			inMoveDrag_ = false;
			containerPanel_.setCursor(Cursor.DEFAULT);
			me.consume();
		} else {
			containerPanel_.handleMouseEventFX(mouseReleasedHandler_, me);
		}
	}

	// --------------------------------------------------------------------------

	private final void handleMouseDraggedFX(MouseEvent me) {
		if (me.getButton() == MouseButton.MIDDLE) {
			// The offset is start minus current in screen pixels, so the content follows the
			// pointer: dragging 20 pixels right gives a view delta of -20, which moves the centre
			// left by the world equivalent.
			double viewDeltaX = dragStartX_ - me.getScreenX();
			double viewDeltaY = dragStartY_ - me.getScreenY();
			setCenterPositionFX(startWorldXForDrag_ + getWorldDeltaX(viewDeltaX, viewDeltaY), startWorldYForDrag_ + getWorldDeltaY(viewDeltaX, viewDeltaY));
			me.consume();
		} else {
			containerPanel_.handleMouseEventFX(mouseDraggedHandler_, me);
		}
	}
	
	// --------------------------------------------------------------------------

	private final void handleMousePressedFX(MouseEvent me) {
		if (me.getButton() == MouseButton.MIDDLE) {
			// Records the world centre and the screen position at the press; handleMouseDraggedFX
			// measures from these.
			startWorldXForDrag_ = viewportCenter_.getX();
			startWorldYForDrag_ = viewportCenter_.getY();
			inMoveDrag_ = true;
			dragStartX_ = me.getScreenX();
			dragStartY_ = me.getScreenY();
			containerPanel_.setCursor(Cursor.MOVE);
			me.consume();
		} else {
			containerPanel_.handleMouseEventFX(mousePressedHandler_, me);
		}
	}
	
	private final void handleOverFX(MouseEvent me) {
		// Order matters: the polygon adjuster gets the hover first, then the pivot adjuster's
		// hover handler, then the user's handler. Each later one runs only if no earlier one
		// consumed the event.
		if (standardPolygonAdjusterMaybeNull_ != null) {
			boolean handled = containerPanel_.handleOverFX(me, standardPolygonAdjusterMaybeNull_);
			if (handled) { me.consume(); }
		}
		// The pivot handler path does not consume by itself; only the handler it calls can stop
		// the user handler from running.
		if ((!me.isConsumed()) && (standardPivotAdjusterMaybeNull_ != null)) {
			containerPanel_.handleOverFX(me, standardPivotAdjusterMaybeNull_.getMouseOverHandler());
		}
		if ((!me.isConsumed()) && (mouseOverHandler_ != null)) {
			containerPanel_.handleOverFX(me, mouseOverHandler_);
		}
	}
	
	// --------------------------------------------------------------------------

	private final void handleExitFX(MouseEvent me) {
	}

	// --------------------------------------------------------------------------
	
	public void setOnScaleChangedByUserWatcher(SimpleActionForDouble scaleWatcher) {
		// Called with the new scale, not the percentage, after each wheel zoom in handleZoomFX.
		userScaleWatcher_ = scaleWatcher;
	}

	// ==========================================================================
	
	public void setSnap(double snapOriginX, double snapOriginY, double snapWidth, double snapHeight, double angleOrigin, double angleStep) {
		// The grid takes effect on the next snapped query; nothing already drawn is snapped again.
		this.snapHandler_ = new GridSnap(snapOriginX, snapOriginY, snapWidth, snapHeight, angleOrigin, angleStep);
	}

	// ==========================================================================
	
	public void setPixelAlignSnap() {
		this.snapHandler_ = PIXEL_ALIGN_SNAP;
	}

	// --------------------------------------------------------------------------
	
	public void setSubPixelAlignSnap(IntSource pixelResolution) {
		// The resolution is read on every snap call, so changes to the IntSource apply without
		// calling this again.
		this.snapHandler_ = new SubPixelAlignSnap(pixelResolution);
	}

	// ==========================================================================
	
	public void clearSnap() {
		this.snapHandler_ = NO_SNAP;
	}
	
	// ==========================================================================

	public FXFreePaneX setOnDragDropped(FXDragEventHandler handler) {
    	// Handlers go on baseGroup_, so the drag event's x and y are in its local space, with the
    	// layout translate already taken off; translateObjectDragFX can pass them straight to
    	// getWorldX and getWorldY. Each call replaces the earlier handler for that drag event
    	// type.
    	baseGroup_.setOnDragDropped(event -> translateObjectDragFX(event, handler));
    	return this;
    }

    public FXFreePaneX setOnDragOver(FXDragEventHandler handler) {
    	baseGroup_.setOnDragOver(event -> translateObjectDragFX(event, handler));
    	return this;
    }

    public FXFreePaneX setOnDragEntered(FXDragEventHandler handler) {
    	baseGroup_.setOnDragEntered(event -> translateObjectDragFX(event, handler));
    	return this;
    }

    public FXFreePaneX setOnDragExited(FXDragEventHandler handler) {
    	baseGroup_.setOnDragExited(event -> translateObjectDragFX(event, handler));
    	return this;
    }
    
    private final void translateObjectDragFX(DragEvent me, FXDragEventHandler handler) {
    	// With a null handler the drag event is ignored.
    	if (handler != null) {
	    	double baseX = me.getX();
	    	double baseY = me.getY();
	    	handler.eventHappened(
	    		getWorldX(baseX, baseY)
	    		, getWorldY(baseX, baseY)
	    		, me);
    	}
    }
    
    public void requestFocusFX() {
    	containerPanel_.requestFocus();
    }
    
    void worldBoundsUpdateFX(OPoint<OWorld> min, OPoint<OWorld> max) {
        // Only grows the bounds; no layout is requested, so the scroll ranges pick up the change
        // at the next layout with a slider update.
        worldBounds_.ensureSpanInBounds(min, max);
    }
    
    public void ensurePointInViewPortBounds(OPoint<OWorld> point) {
    	worldBounds_.ensurePointInBounds(point);
	}
    
	void worldBoundsUpdateFX(double minX, double minY, double width, double height) {
        worldBounds_.ensureRectInBounds(minX, minY, width, height);
    }

	
	void recalculateBoundsFX() {
		// Each element adds its own extent to worldBounds_; the bounds are not reset first.
		ElementAccessX current = elementsStart_;
		while(current != null) {
			current.addBoundsToFX(worldBounds_);
			current = current.getNext();
		}
	}
	
    // ==========================================================================

    public final FXFreePaneX setOnKeyTyped(EventHandler<? super KeyEvent> value) {
    	// Key handlers go on the container pane, which must have focus to receive them; a mouse
    	// click gives it focus.
    	containerPanel_.setOnKeyTyped(value);
    	return this;
    }

    public final FXFreePaneX setOnKeyReleased(EventHandler<? super KeyEvent> value) {
    	containerPanel_.setOnKeyReleased(value);
    	return this;
    }

    public final FXFreePaneX setOnKeyPressed(EventHandler<? super KeyEvent> value) {
    	containerPanel_.setOnKeyPressed(value);
    	return this;
    }
    
    // ==========================================================================

    public boolean getNodePosition(Node n, OPoint<OWorld> store) {
    	// The centre of the node's bounds in its parent is treated as view coordinates, which fits
    	// nodes inside a layer group under baseGroup_. It is converted to world units, and true is
    	// returned in every case.
    	Bounds b = n.getBoundsInParent();
    	double positionX = b.getCenterX();
    	double positionY = b.getCenterY();
    	store.set(getWorldX(positionX, positionY), getWorldY(positionX, positionY));
    	return true;
    }

    // ==========================================================================

    final FreePaneAccess system_createLowLevelAccess() {
    	// Builds a new forwarding object on each call, so every adjuster gets its own instance,
    	// but all of them act on this pane.
    	return new LowLevelAccess(this);
    }
    
    /**
     * Exposes only the conversion, snapping and listener methods that adjusters need, each one
     * forwarding to the base pane.
     */
    private static final class LowLevelAccess implements FreePaneAccess {
    	private final FXFreePaneX base_;

    	public LowLevelAccess(FXFreePaneX base) {
    		base_ = base;
    	}
    	
		@Override
		public void setViewPosition(OPoint<OWorld> worldPos, Rectangle target) {
			base_.setViewPosition(worldPos, target);
		}

		@Override
		public boolean getNodePosition(Node n, OPoint<OWorld> store) {
			return base_.getNodePosition(n, store);
		}

		@Override
		public void getWorldPositionFromMouse(MouseEvent me, OPoint<OWorld> resultStore) {
			base_.getWorldPositionFromMouse(me, resultStore);
		}

		@Override
		public void getViewDragged(OPoint<OWorld> startPosition, double viewDeltaX, double viewDeltaY, OPoint<OWorld> resultStore) {
			base_.getViewDragged(startPosition, viewDeltaX, viewDeltaY, resultStore);
		}

		@Override
		public double getViewYYY(double worldY) {
			return base_.getViewYYY(worldY);
		}

		@Override
		public double getViewXXX(double worldX) {
			return base_.getViewXXX(worldX);
		}

		@Override
		public double getWorldDeltaX(double viewDeltaX, double viewDeltaY) {
			return base_.getWorldDeltaX(viewDeltaX, viewDeltaY);
		}

		@Override
		public double getWorldDeltaY(double viewDeltaX, double viewDeltaY) {
			return base_.getWorldDeltaY(viewDeltaX, viewDeltaY);
		}

		@Override
		public double getUpDelta(double delta) {
			return base_.getUpDelta(delta);
		}

		@Override
		public double getDownDelta(double delta) {
			return base_.getDownDelta(delta);
		}

		@Override
		public boolean isCornersFixedRatioByDefault() {
			return base_.isCornersFixedRatioByDefault();
		}

		@Override
		public void getViewDistanceTo(OPoint<OWorld> from, OPoint<OWorld> to, OVector<OView> target) {
			base_.getViewDistanceTo(from, to, target);
		}

		@Override
		public void setRectangleBoundsFromWorld(Rectangle r, double worldX, double worldY, double worldWidth, double worldHeight, double viewPadding) {
			base_.setRectangleBoundsFromWorld(r, worldX, worldY, worldWidth, worldHeight, viewPadding);
		}

		@Override
		public double getWorldX(double viewX, double viewY) {
			return base_.getWorldX(viewX, viewY);
		}

		@Override
		public double getWorldY(double viewX, double viewY) {
			return base_.getWorldY(viewX, viewY);
		}

		@Override
		public OPoint<OWorld> getWorld(OPoint<OView> view, double viewOffsetX, double viewOffsetY) {
			return base_.getWorld(view, viewOffsetX, viewOffsetY);
		}

		@Override
		public WorldSnapManager getAsSnapManager() {
			return base_.getAsSnapManager();
		}

		@Override
		public void setRectangleBoundsFromWorldAndView(Rectangle r, double worldX, double worldY, double worldWidth, double worldHeight, double viewXOffset, double viewYOffset,
			double viewExtraWidth, double viewExtraHeight) {
			base_.setRectangleBoundsFromWorldAndView(r, worldX, worldY, worldWidth, worldHeight, viewXOffset, viewYOffset, viewExtraWidth, viewExtraHeight);
		}

		@Override
		public void setCircleRadiusFromWorld(Circle c, double worldRadius, double viewExtra) {
			base_.setCircleRadiusFromWorld(c, worldRadius, viewExtra);
		}

		@Override
		public void setViewTranslatePosition(OPoint<OWorld> worldPos, Node target) {
			base_.setViewTranslatePosition(worldPos, target);
		}

		@Override
		public void getViewPointPlusPolarWithBaseAngle(OPoint<OWorld> worldPoint, OPoint<OView> viewStore, double basePolarAngle, double viewPolarRadius) {
			base_.getViewPointPlusPolarWithBaseAngle(worldPoint, viewStore, basePolarAngle, viewPolarRadius);
		}

		@Override
		public boolean isHigherThanY(double queryY, double baseY) {
			return base_.isHigherThanY(queryY, baseY);
		}

		@Override
		public FreePaneKiosk getListeners() {
			// Reads the field directly, not through getListeners, so this works from the nested
			// class.
			return base_.listenersKiosk_;
		}

		@Override
		public double getSnappedWorldX(double worldX) {
			return base_.getSnappedWorldX(worldX);
		}

		@Override
		public double getSnappedWorldAngle(double worldAngle) {
			return base_.getSnappedWorldAngle(worldAngle);
		}

		@Override
		public void adjustForSnap(OPoint<OWorld> point) {
			base_.adjustForSnap(point);
		}

		@Override
		public double getSnappedWorldY(double worldY) {
			return base_.getSnappedWorldY(worldY);
		}

		@Override
		public double getWorldXWithSnap(double viewX, double viewY) {
			return base_.getWorldXWithSnap(viewX, viewY);
		}

		@Override
		public double getWorldYWithSnap(double viewX, double viewY) {
			return base_.getWorldYWithSnap(viewX, viewY);
		}

		@Override
		public void getViewPointTo(OPoint<OWorld> worldPoint, OPoint<OView> viewStore) {
			base_.getViewPointTo(worldPoint, viewStore);
		}

		@Override
		public double getViewAngleInRadians(double worldAngleInRadians) {
			return base_.getViewAngleInRadians(worldAngleInRadians);
		}
		
    }
    
    // ==========================================================================

    final ObservableList<Node> getOverlayPaneChildren() {
    	return overlayPane_.getChildren();
    }
    
    // --------------------------------------------------------------------------
    
    final ZFP_PivotAdjuster requestMyPivotAdjuster() {
		// Unlike the other request methods, this one replaces the adjuster on every call. It first
		// removes the old adjuster's nodes from baseGroup_'s children, so handles from an earlier
		// adjuster do not stay on screen.
		ObservableList<Node> layerChildren = baseGroup_.getChildren();
		if (standardPivotAdjusterMaybeNull_ != null) {
			standardPivotAdjusterMaybeNull_.removeFX(layerChildren);
		}
		standardPivotAdjusterMaybeNull_ = ZFP_PivotAdjuster.createWithFreeCorners(layerChildren, system_createLowLevelAccess(), parentStage_, specs_);
		return standardPivotAdjusterMaybeNull_;
    }
    
    // --------------------------------------------------------------------------
    
    final ZFP_PivotAdjuster requestMyPivotAdjuster(boolean allowShear) {
		ObservableList<Node> layerChildren = baseGroup_.getChildren();
		if (standardPivotAdjusterMaybeNull_ != null) {
			standardPivotAdjusterMaybeNull_.removeFX(layerChildren);
		}
		// Shear is allowed only through the free-corner factory; the other factory builds the same
		// kind of adjuster without shear.
		standardPivotAdjusterMaybeNull_ = 
			allowShear ? ZFP_PivotAdjuster.createWithFreeCorners(layerChildren, system_createLowLevelAccess(), parentStage_, specs_)
			: ZFP_PivotAdjuster.createWithFreeCornersNoShear(layerChildren, system_createLowLevelAccess(), parentStage_, specs_);
		return standardPivotAdjusterMaybeNull_;
    }
    
    // --------------------------------------------------------------------------
    
    final ZFP_PivotAdjuster requestMyPivotAdjusterOld() {
    	// Creates the adjuster once and then returns the same instance, with no removal step.
    	if (standardPivotAdjusterMaybeNull_ == null) {
    		standardPivotAdjusterMaybeNull_ = ZFP_PivotAdjuster.createWithFreeCorners(baseGroup_.getChildren(), system_createLowLevelAccess(), parentStage_, specs_);
    	}
    	return standardPivotAdjusterMaybeNull_;
    }

    // --------------------------------------------------------------------------
    
    final ZFP_GeneralResizeObjectAdjuster requestMyResizeAdjuster() {
    	// Created on the first request on baseGroup_'s children and reused on later calls; the
    	// corner, polygon-point, circle, rotate-scale, two-point and stamper requests below follow
    	// the same pattern.
    	if (standardResizeAdjusterMaybeNull_ == null) {
    		standardResizeAdjusterMaybeNull_ = new ZFP_GeneralResizeObjectAdjuster(baseGroup_.getChildren(), system_createLowLevelAccess(), parentStage_, specs_);
    	}
    	return standardResizeAdjusterMaybeNull_;
    }
    
    // --------------------------------------------------------------------------
    
    final ZFP_PivotCornerAdjuster requestMyCornerAdjuster() {
    	if (standardCornerAdjusterMaybeNull_ == null) {
    		standardCornerAdjusterMaybeNull_ = ZFP_PivotCornerAdjuster.createWithFreeCorners(baseGroup_.getChildren(), system_createLowLevelAccess(), parentStage_, specs_);
    	}
    	return standardCornerAdjusterMaybeNull_;
    }
    
    // --------------------------------------------------------------------------
    
    final ZFP_PolygonPointAdjuster requestMyPolygonPointsAdjuster() {
    	if (standardPolygonAdjusterMaybeNull_ == null) {
    		standardPolygonAdjusterMaybeNull_ = new ZFP_PolygonPointAdjuster(baseGroup_.getChildren(), system_createLowLevelAccess(), parentStage_, specs_);
    	}
		return standardPolygonAdjusterMaybeNull_;
    }

    // --------------------------------------------------------------------------
    
    final ZFP_GeneralCircleScaleObjectAdjuster requestMyGeneralCircleAdjuster() {
    	if (standardCircleAdjusterMaybeNull_ == null) {
    		// This adjuster gets the pane itself, not a LowLevelAccess.
    		standardCircleAdjusterMaybeNull_ = new ZFP_GeneralCircleScaleObjectAdjuster(baseGroup_.getChildren(), this, parentStage_, specs_);
    	}
		return standardCircleAdjusterMaybeNull_;
    }
    
    // --------------------------------------------------------------------------
    
	@Deprecated
    final ZFP_GeneralPolyScaleRotateObjectAdjuster requestMyPolygonRotateScaleAdjusterOld() {
    	if (standardPolygonRotateScaleAdjusterMaybeNull_ == null) {
    		standardPolygonRotateScaleAdjusterMaybeNull_ = new ZFP_GeneralPolyScaleRotateObjectAdjuster(baseGroup_.getChildren(), system_createLowLevelAccess(), parentStage_, specs_);
    	}
    	return standardPolygonRotateScaleAdjusterMaybeNull_;
    }
    
    // --------------------------------------------------------------------------
    
    final ZFP_GeneralScaleRotateObjectAdjuster requestMyPolygonRotateScaleAdjuster() {
    	if (standardRotateScaleAdjusterMaybeNull_ == null) {
    		standardRotateScaleAdjusterMaybeNull_ = new ZFP_GeneralScaleRotateObjectAdjuster(baseGroup_.getChildren(), system_createLowLevelAccess(), parentStage_, specs_);
    	}
    	return standardRotateScaleAdjusterMaybeNull_;
    }
    
    // --------------------------------------------------------------------------
    
    final ZFP_PivotAdjuster requestSimpleScalePivotAdjuster() {
    	// The first call creates the proportional-scale adjuster. Later calls unlink whatever it
    	// is attached to, so the caller always gets an adjuster with no current target.
    	if (simpleScalePivotAdjusterMaybeNull_ == null) {
			simpleScalePivotAdjusterMaybeNull_ = ZFP_PivotAdjuster.createWithProportionalScale(baseGroup_.getChildren(), system_createLowLevelAccess(), parentStage_, specs_);
		} else {
            simpleScalePivotAdjusterMaybeNull_.unlinkCurrentFX();
		}
	    return simpleScalePivotAdjusterMaybeNull_;
    }

    // --------------------------------------------------------------------------
    
    public void clearAllAdjustersFX() {
    	// Pivot adjusters are detached from their current targets but kept for reuse.
    	if (simpleScalePivotAdjusterMaybeNull_ != null) {
    		simpleScalePivotAdjusterMaybeNull_.unlinkCurrentFX();
    	}
    	if (standardPivotAdjusterMaybeNull_ != null) {
    		standardPivotAdjusterMaybeNull_.unlinkCurrentFX();
    	}
    	if (twoPointAdjusterMaybeNull_ != null) {
    		throw Debug.finishMeMarker();
    	}
    	if (objectStamperMaybeNull_ != null) {
    		throw Debug.finishMeMarker();
    	}
    }
    
    // --------------------------------------------------------------------------
    
	final ZFP_TwoPointObjectAdjuster requestMyTwoPointAdjuster() {
		if (twoPointAdjusterMaybeNull_ == null) {
			twoPointAdjusterMaybeNull_ = new ZFP_TwoPointObjectAdjuster(baseGroup_.getChildren(), system_createLowLevelAccess(), parentStage_, specs_);
		}
		return twoPointAdjusterMaybeNull_;
	}
	
	// --------------------------------------------------------------------------
	
	final ZFP_ObjectStamperX requestMyObjectStamper() {
		if (objectStamperMaybeNull_ == null) {
			objectStamperMaybeNull_ = new ZFP_ObjectStamperX(baseGroup_.getChildren(), parentStage_, specs_);
		}
		return objectStamperMaybeNull_;
	}

    // ==========================================================================

    void setViewPosition(OPoint<OWorld> worldPos, double viewOffsetX, double viewOffsetY, Rectangle target) {
    	// The view point of the world position plus the offsets becomes the rectangle's top-left
    	// corner.
    	double viewRight = getViewXXX(worldPos.getX());
    	double viewBottom = getViewYYY(worldPos.getY());
    	target.setX(viewRight + viewOffsetX);
    	target.setY(viewBottom + viewOffsetY);
    }

    /**
     * Centres the rectangle on the view point using its current width and height, so the size must
     * be set first: a 20x10 rectangle at view (100,50) gets x 90 and y 45.
     */
    void setViewPosition(OPoint<OWorld> worldPos, Rectangle target) {
    	double viewRight = getViewXXX(worldPos.getX());
    	double viewBottom = getViewYYY(worldPos.getY());
    	target.setX(viewRight - (target.getWidth()/2.0));
    	target.setY(viewBottom - (target.getHeight()/2.0));
    }

    /**
     * Moves the node's origin to the view point through its translate, so any x and y it already
     * has add on top of that.
     */
    void setViewTranslatePosition(OPoint<OWorld> worldPos, Node target) {
    	double viewRight = getViewXXX(worldPos.getX());
    	double viewBottom = getViewYYY(worldPos.getY());
    	target.setTranslateX(viewRight);
    	target.setTranslateY(viewBottom);
    }
    
    // --------------------------------------------------------------------------
    
    void setViewTranslatePosition(double worldX, double worldY, Node target) {
    	double viewRight = getViewXXX(worldX);
    	double viewBottom = getViewYYY(worldY);
    	target.setTranslateX(viewRight);
    	target.setTranslateY(viewBottom);
    }
    
    // --------------------------------------------------------------------------
    
    void setCircleViewCenterPosition(OPoint<OWorld> worldPos, Circle target) {
    	// Sets only the centre; the radius stays as it is.
    	double viewRight = getViewXXX(worldPos.getX());
    	double viewBottom = getViewYYY(worldPos.getY());
    	target.setCenterX(viewRight);
    	target.setCenterY(viewBottom);
    }
    
    // --------------------------------------------------------------------------
    
    public void setDisableFX(boolean disable) {
    	// Disables baseGroup_, which holds the layers and debug group; the scroll bars and overlay
    	// keep working.
    	baseGroup_.setDisable(disable);
    	Debug.finishMeMarker();
    }

    // --------------------------------------------------------------------------

    public final void showDebugSpotAtWorldFX(OPoint<OWorld> point) {
    	showDebugSpotAtWorldFX(point.getX(), point.getY());
    }
    
    // --------------------------------------------------------------------------

    public final void showDebugSpotAtWorldFX(double worldX, double worldY) {
		// Moves the one shared spot; an earlier position is lost.
		debugSpot_.setCenterX(getViewXXX(worldX));
		debugSpot_.setCenterY(getViewYYY(worldY));
		debugSpot_.setVisible(true);
	}

    // --------------------------------------------------------------------------

    public final void showDebugSpotAtViewFX(double viewX, double viewY) {
		// These coordinates are in baseGroup_'s view space, the same space getViewXXX returns, not
		// pane pixels; the layout translate still shifts the spot on screen.
		debugSpot_.setCenterX(viewX);
		debugSpot_.setCenterY(viewY);
		debugSpot_.setVisible(true);
	}
	
	// --------------------------------------------------------------------------

	final DebugSpot allocateDebugSpotFX(Paint colour, UserKiosk user) {
		// Uses a radius of 10.
		return allocateDebugSpotFX(colour, 10, user);
	}

	// --------------------------------------------------------------------------

	final DebugSpot allocateDebugSpotFX(Paint colour, int radius, UserKiosk user) {
		// The circle starts hidden, unmanaged and mouse-transparent, so it does not take clicks
		// meant for the content. It is tracked both in userDebugs_ and by the user kiosk, so
		// either clearing path can remove it.
		final Circle debugSpot = new Circle();
		debugSpot.setRadius(radius);
		debugSpot.setStroke(Color.BLACK);
	    debugSpot.setFill(colour);
	    debugSpot.setVisible(false);
	    debugSpot.setMouseTransparent(true);
	    debugSpot.setManaged(false);
	    debugGroup_.getChildren().add(debugSpot);
	    // --
	    final DebugSpot result = new DebugSpot(debugSpot, user, this);
	    userDebugs_.add(result);
	    return result;
	}
	
	// --------------------------------------------------------------------------

	final DebugRect allocateDebugRectFX(Paint colour, double strokeWidth, UserKiosk user) {
		// Stroke only with no fill, so content under the rectangle stays visible.
		final Rectangle debugSpot = new Rectangle();
		debugSpot.setStrokeWidth(strokeWidth);
		debugSpot.setStroke(colour);
	    debugSpot.setFill(null);
	    debugSpot.setVisible(false);
	    debugSpot.setMouseTransparent(true);
	    debugSpot.setManaged(false);
	    debugGroup_.getChildren().add(debugSpot);
	    // --
	    final DebugRect result = new DebugRect(debugSpot, user, this);
	    userDebugs_.add(result);
	    return result;
	}
	
	// --------------------------------------------------------------------------

	public FXFreePaneX showViewPortDebugFX() {
		// Built only once. The red rectangle follows worldBounds_ on every layout; the circle and
		// blue cross mark view point (0,0), which is the raster origin after scaling.
		if (viewPortDebugRectangleMaybeNull_ == null) {
			viewPortDebugRectangleMaybeNull_ = new Rectangle();
			viewPortDebugRectangleMaybeNull_.setStroke(Color.RED);
			viewPortDebugRectangleMaybeNull_.setFill(null);
			Circle origin = new Circle();
			origin.setRadius(5);
			origin.setCenterX(0);
			origin.setCenterY(0);
			origin.setFill(Color.RED);
			origin.setStroke(Color.BLACK);
			origin.setManaged(false);
			
			Line horizontalLine = new Line(-50,0,50,0);
			Line verticalLine = new Line(0,-50,0,50);
			horizontalLine.setStroke(Color.BLUE);
			verticalLine.setStroke(Color.BLUE);
			horizontalLine.setManaged(false);
			verticalLine.setManaged(false);
			
			debugGroup_.getChildren().add(origin);
			debugGroup_.getChildren().add(viewPortDebugRectangleMaybeNull_);
			debugGroup_.getChildren().addAll(horizontalLine, verticalLine);
			// Lays out again now so the new rectangle gets its size right away.
			containerPanel_.requestLayout();
		}
		return this;
	}

	// --------------------------------------------------------------------------

    public void clearUserDebugsFX() {
        // Each item removes only its node here. The list is cleared after the loop, because
        // removeItemFX would change userDebugs_ while it is being iterated.
        for (DebugItemI ds : userDebugs_) {
            ds.removeSpotForParentClearFX(debugGroup_.getChildren());
        }
        userDebugs_.clear();
    }
	
	// --------------------------------------------------------------------------

    @Deprecated
    protected void ensureRectInViewPortBounds(double x, double y, double width, double height) {
    	ensureSpanInViewPortBounds(x, x+width, y, y+height);
    }

    // --------------------------------------------------------------------------

    /** @deprecated (use worldBounds_) */
    @Deprecated
    void ensureSpanInViewPortBounds(double minX, double maxX, double minY, double maxY) {
    }
    
    // --------------------------------------------------------------------------
    
    public final FXFreePaneX setCenterPositionFX(double worldX, double worldY) {
    	// Sets the world centre and asks for a layout with a slider update, so the bars' thumbs
    	// move to the new centre.
    	viewportCenter_.set(worldX, worldY);
    	containerPanel_.requestLayoutWithUpdateSlidersFX();
        return this;
    }
    
    // --------------------------------------------------------------------------
    
    public final FXFreePaneX setCenterXFX(double worldX) {
    	viewportCenter_.setX(worldX);
    	containerPanel_.requestLayoutWithUpdateSlidersFX();
        return this;
    }
    
    // --------------------------------------------------------------------------
    
    public final double getCenterWorldX() { return viewportCenter_.getX(); }
    
    // --------------------------------------------------------------------------
    
    public final double getCenterWorldY() { return viewportCenter_.getY(); }
    
    // --------------------------------------------------------------------------
    
    public final FXFreePaneX setCenterYFX(double worldY) {
    	viewportCenter_.setY(worldY);
    	containerPanel_.requestLayoutWithUpdateSlidersFX();
        return this;
    }

    // --------------------------------------------------------------------------

    private final void forceYViewValueFX(double value) {
		// The bar reports a view y, which is converted back to world units. A plain requestLayout
		// follows so layout does not reset the bar being dragged.
		viewportCenter_.setY(getWorldY(0, value));
		containerPanel_.requestLayout();
	}

    // --------------------------------------------------------------------------

	private final void forceXViewValueFX(double value) {
    	// Same as forceYViewValueFX for the horizontal axis.
    	viewportCenter_.setX(getWorldX(value, 0));
    	containerPanel_.requestLayout();
	}

	// --------------------------------------------------------------------------
	
	private final void resetBounds() {
		// Only marks the bounds empty; worldBounds_ itself is not touched here.
		empty_ = true;
	}
	
	// --------------------------------------------------------------------------

	public void refreshBoundsFX() {
		// Each element refreshes its bounds against this pane, in list order from elementsStart_.
		resetBounds();
		ElementAccessX current = this.elementsStart_;
		while (current != null) {
			current.refreshBoundsFX(this);
			current = current.getNext();
		}
	}

    // --------------------------------------------------------------------------

    private final void refreshHorizontalSliderFX() {
    }

    // --------------------------------------------------------------------------

    private final void refreshVerticalSliderFX() {
    }
	
    // --------------------------------------------------------------------------

    final void refreshSlidersFX() {
    	refreshHorizontalSliderFX();
    	refreshVerticalSliderFX();
    }
    
    // --------------------------------------------------------------------------

    @Deprecated
	public void setBoundsWatcher(OBounded watcher) {
	}

    // --------------------------------------------------------------------------
    
    private final void updateElementsFX(boolean refreshBounds) {
    	// Order matters: each element redraws with the current mapping, the bounds are rebuilt if
    	// asked, listeners are then told the mapping changed, and a layout with a slider update
    	// follows. Listeners therefore see the elements already moved.
    	ElementAccessX e = this.elementsStart_;
    	if (refreshBounds) resetBounds();
    	while(e != null) {
    		e.updateViewFX();
    		e = e.getNext();
    	}
    	if (refreshBounds) {
    		refreshBoundsFX();
    	}
    	listenersKiosk_.fireViewMappingChangedFX(this);
    	containerPanel_.requestLayoutWithUpdateSlidersFX();
	}

    // --------------------------------------------------------------------------
    
    void childElementIsRemoved(ElementAccessX element, ElementAccessX previousOfElement, ElementAccessX nextOfElement) {
    	// Only the list ends are fixed here; links between neighbours are the removed element's
    	// concern. Removing the only element sets both ends to null.
    	if (elementsStart_ == element) {
    		elementsStart_ = nextOfElement;
    	}
    	if (elementsEnd_ == element) {
    		elementsEnd_ = previousOfElement;
    	}
	}

    // --------------------------------------------------------------------------

	void notifySelectionCleared(ZFP_Selection caller) {
		// Resets only when the caller is the current selection, so an older selection clearing
		// itself does not drop a newer one.
		if (caller == currentSelection_) {
			currentSelection_ = NO_SELECTION;
		}
	}

	// --------------------------------------------------------------------------
	
	public FPLayerX addLayerFX() {
        // The new Group goes after existing layers, so its nodes paint above them.
        Group layerPane = new Group();
        layerPane.setFocusTraversable(true);
        layersChildren_.add(layerPane);
		return new FPLayerX(layerPane, this);
    }

    // --------------------------------------------------------------------------

    // a "layer" to which we can add objects to the FXFreePaneX
    // not included in the scene.
    public FPLayerX addPretendLayerFX() {
        // The Group is not added to layersChildren_, so nothing placed in it is drawn.
        Group layerPane = new Group();
		return new FPLayerX(layerPane, this);
	}

    // --------------------------------------------------------------------------
    
    final void handleZoomFX(double viewX, double viewY, double delta) {
        // The zoom changes by a factor: at scale 1 a delta of 40 gives 1.1 and a delta of -40
        // gives 0.9. The record stores a percentage, hence the times 100 before updateScaleFX
        // redraws and the watcher is told.
        double newScale = getScale()*((delta/400)+1);
        frameLocationReference_.setZoom(newScale*100);
        updateScaleFX();
        userScaleWatcher_.doAction(newScale);
    }
    
    // --------------------------------------------------------------------------

	private final void updateScaleFX() {
		// A new zoom changes the view coordinates of the same world centre, so the bar thumbs move
		// first; the elements then redraw with their bounds rebuilt.
		horizontalBarViewValues_.setSliderXCenterFX(getViewXXX(viewportCenter_));
		verticalBarViewValues_.setSliderYCenterFX(getViewYYY(viewportCenter_));
		updateElementsFX(true);
	}

	public FreePaneLocationRecord getLocationRecord() {
		return frameLocationRecord_;
	}

	@Deprecated
	public FXFreePaneX setScaleFX(double scale) {
    	// Takes a plain scale and stores it as a percentage, as handleZoomFX does.
    	frameLocationReference_.setZoom(scale*100);
        updateScaleFX();
        return this;
    }
	
	public void setZoomedAroundFX(OPoint<OWorld> center, OVector<OWorld> size, int margins) {
		setCenterPositionFX(center.getX(), center.getY());
		// The usable extent is the pane size minus margins, but never less than the margins
		// themselves, so a pane not yet laid out still gives a positive value.
		double viewPortWidth = Math.max(getViewPortViewWidthFX()- margins, margins);
		double viewPortHeight = Math.max(getViewPortViewHeightFX()-margins, margins);
		double horizontalZoom = viewPortWidth/size.getDX();
		double verticalZoom = viewPortHeight/size.getDY();
		// The smaller of the two fits wins, so the whole size fits: an 800x600 pane with margins
		// 40 and a size of 100x50 gives 7.6 and 11.2, so the zoom is 760 percent.
		double currentZoom = (horizontalZoom < verticalZoom ? horizontalZoom : verticalZoom)*100.0;
		frameLocationRecord_.zoomSet(currentZoom, true);
	}
	
	/**
	 * Every view conversion multiplies by this after the converter, and every world conversion
	 * divides by it.
	 */
	public double getScale() { return frameLocationRecord_.getZoom()/100.0; }

	// --------------------------------------------------------------------------

	public FXFreePaneX setRotateFX(double angle) {
		updateElementsFX(true);
        return this;
    }

	// --------------------------------------------------------------------------

	public FXFreePaneX setRotateCenterFX(double x, double y) {
		updateElementsFX(true);
		return this;
    }
	
	// --------------------------------------------------------------------------
	
    ElementAccessX doAddElement(FPLayerX layerChildren, DragSetX dragSet) {
    	// The new element is linked after the old end and becomes the end; on an empty list it is
    	// also the start.
    	ElementAccessX result = elementsEnd_ = new ElementAccessX(this, layerChildren, dragSet, elementsEnd_);
    	if (elementsStart_ == null) {
    		elementsStart_ = result;
    	}
        return result;
    }
	
    // ==========================================================================
    
    private void doClearAllSelectionFX() {
    	currentSelection_.clearAllSelectionFX();
    	currentSelection_ = NO_SELECTION;
    }
    
    // --------------------------------------------------------------------------
    
    public void setSelectedObjectFX(ZFP_Selection selection) {
        // The old selection is cleared before the new one is stored, so only one selection shows
        // at a time.
        currentSelection_.clearAllSelectionFX();
      currentSelection_ = selection;
    }
    
    // --------------------------------------------------------------------------
    
    // Unlinks every element of the layer and rebuilds the start and end of the element list
    final void removeAllFromLayerFX(FPLayerX layer) {
    	ElementAccessX el = elementsStart_;
    	ElementAccessX first = null, last = null, next;
    	while (el != null) {
    		// The next element is read before removeLinkFX, since unlinking can change this
    		// element's links.
    		next = el.getNext();
    		if (el.layer_ == layer) {
    			el.removeLinkFX();
    		} else {
    			last = el;
    			if (first == null) first = el;
    		}
			el = next;
    	}
		// The ends are rebuilt from the first and last elements that stay; when none stay, the
		// list ends up empty with both ends null.
		elementsStart_ = first;
		elementsEnd_ = last;
    }
    
    // ==========================================================================

    final double getViewXXX(double worldX) {
        // The converter runs first and the zoom second: at zoom 2 a raster x of 30 gives view x
        // 60. The result is in baseGroup_ space; layout then shifts it to pane pixels.
        double baseX = baseToRasterConverter_.getTargetX(worldX);
        return baseX*getScale();
    }
    
    final double getViewLeftXXX(OPoint<OWorld> center, OVector<OWorld> size) { return baseToRasterConverter_.getLeftX(center, size)*getScale(); }
    
    final double getViewRightXXX(OPoint<OWorld> center, OVector<OWorld> size) { return baseToRasterConverter_.getRightX(center, size)*getScale(); }
    
    final double getViewTopYYY(OPoint<OWorld> center, OVector<OWorld> size) { return baseToRasterConverter_.getTopY(center, size)*getScale(); }

    final double getViewBottomYYY(OPoint<OWorld> center, OVector<OWorld> size) { return baseToRasterConverter_.getBottomY(center, size)*getScale(); }

    /**
     * These world-edge helpers stay in world units, with no zoom applied.
     */
    final double getWorldLeftXXX(OPoint<OWorld> center, OVector<OWorld> size) { return baseToRasterConverter_.getSourceLeftX(center, size); }
    
    final double getWorldRightXXX(OPoint<OWorld> center, OVector<OWorld> size) { return baseToRasterConverter_.getSourceRightX(center, size); }
    
    final double getWorldTopYYY(OPoint<OWorld> center, OVector<OWorld> size) { return baseToRasterConverter_.getSourceTopY(center, size); }

    final double getWorldBottomYYY(OPoint<OWorld> center, OVector<OWorld> size) { return baseToRasterConverter_.getSourceBottomY(center, size); }

    final void getCenteredRectTopLeft(OPoint<OWorld> rectCenter, OVector<OWorld> rectSize, OPoint<OWorld> store) {
    	store.set(baseToRasterConverter_.getSourceLeftX(rectCenter, rectSize), baseToRasterConverter_.getSourceTopY(rectCenter, rectSize));
    }
    
    /**
     * The left, right, top and bottom edges come from the converter and are scaled; width and
     * height are the differences between those edges.
     */
    final void setupViewRectangle(Rectangle target, OPoint<OWorld> center, OVector<OWorld> size) {
		double scale = getScale();
	    double left = baseToRasterConverter_.getLeftX(center, size)*scale;
	    double right = baseToRasterConverter_.getRightX(center, size)*scale;
	    double top = baseToRasterConverter_.getTopY(center, size)*scale;
	    double bottom = baseToRasterConverter_.getBottomY(center, size)*scale;
	    FXUtil.setBounds(target, left, top, right-left, bottom-top);
    }

    // --------------------------------------------------------------------------
    
    OVector<OView> getViewDistance(OPoint<OWorld> from, OPoint<OWorld> to) {
    	// Each component is the difference of two scaled view positions, so the converter's origin
    	// cancels out; this version allocates a new vector, while getViewDistanceTo fills a store.
    	return new OVector<OView>(
    		getViewXXX(to)-getViewXXX(from)
    		, getViewYYY(to)-getViewYYY(from)
    		);
    }
    
    void getViewDistanceTo(OPoint<OWorld> from, OPoint<OWorld> to, OVector<OView> target) {
    	target.set(
        		getViewXXX(to)-getViewXXX(from)
        		, getViewYYY(to)-getViewYYY(from)
        		);
    }
    
    // --------------------------------------------------------------------------
    
    void setRectangleBoundsCentered(Rectangle target, OPoint<OWorld> center, OVector<OWorld> size) {
	    // The bounds stay in raster units: unlike setupViewRectangle, this does not multiply by
	    // getScale().
	    double topY = baseToRasterConverter_.getTopY(center, size);
	    double leftX = baseToRasterConverter_.getLeftX(center, size);
	    double bottomY = baseToRasterConverter_.getBottomY(center, size);
	    double rightX = baseToRasterConverter_.getRightX(center, size);
	    double width = rightX-leftX;
	    double height = bottomY-topY;
	    FXUtil.setBounds(target, leftX, topY, width, height);
 	}
    
    // --------------------------------------------------------------------------
    
    final double getViewXXX(OPoint<OWorld> worldPoint){
    	double baseX = baseToRasterConverter_.getTargetX(worldPoint);
        return baseX*getScale();
    }

    // --------------------------------------------------------------------------
    
    final void getViewPointTo(OPoint<OWorld> worldPoint, OPoint<OView> viewStore){
        viewStore.set(getViewXXX(worldPoint), getViewYYY(worldPoint));
    }

    // --------------------------------------------------------------------------
    
    final void getViewPointPlusPolar(OPoint<OWorld> worldPoint, OPoint<OView> viewStore, double viewPolarAngle, double viewPolarRadius){
    	viewStore.set(getViewXXX(worldPoint), getViewYYY(worldPoint));
    	// The polar offset is added in view space, so the radius is in pixels and is not affected
    	// by zoom.
    	viewStore.addPolar(viewPolarAngle, viewPolarRadius);
    }
    
    // --------------------------------------------------------------------------
    
    final void getViewPointPlusPolarWithBaseAngle(OPoint<OWorld> worldPoint, OPoint<OView> viewStore, double basePolarAngle, double viewPolarRadius){
    	viewStore.set(getViewXXX(worldPoint), getViewYYY(worldPoint));
    	// The base angle is first mapped by the converter, so a world angle points the right way
    	// on screen even when an axis is flipped; the radius stays in view pixels.
    	viewStore.addPolar(baseToRasterConverter_.getTargetAngle(basePolarAngle), viewPolarRadius);
    }
    
    // --------------------------------------------------------------------------
    
    final double getViewYYY(double worldY) {
        double baseY = baseToRasterConverter_.getTargetY(worldY);
        return baseY*getScale();
    }

    final double getViewTopYYY(OSpan<OWorld> span) {
    	// Picks the span edge that ends up at the top of the screen: the maximum when Y increases
    	// upward, the minimum otherwise.
    	if (isIncreasingYUp()) {
    		return getViewYYY(span.getMaxY());
    	} else {
    		return getViewYYY(span.getMinY());
    	}
    }

    final double getViewAngleInRadians(double worldAngleInRadians) {
    	return baseToRasterConverter_.getTargetAngle(worldAngleInRadians);
    }
    
    final double getHorizontalViewShear(double worldShear) {
    	double baseShear = baseToRasterConverter_.getTargetDeltaX(worldShear);
    	// Shear follows the same sign flip as view heights when Y increases upward.
    	return isIncreasingYUp() ? -baseShear : baseShear;
    }
    
    final double getVerticalViewShear(double worldShear) {
    	double baseShear = baseToRasterConverter_.getTargetDeltaY(worldShear);
    	return isIncreasingYUp() ? -baseShear : baseShear;
    }
    
    // --------------------------------------------------------------------------
    
    final double getViewYYY(OPoint<OWorld> worldPoint){
    	double baseY = baseToRasterConverter_.getTargetY(worldPoint);
        return baseY*getScale();
    }
    
    // --------------------------------------------------------------------------
    
    final double getViewYYY(OPoint<OWorld> worldPoint, OVector<OWorld> addedVector){
    	double baseY = baseToRasterConverter_.getTargetY(worldPoint, addedVector);
        return baseY*getScale();
    }

    // --------------------------------------------------------------------------
    
    final double getViewXXX(OPoint<OWorld> worldPoint, OVector<OWorld> addedVector){
    	double baseX = baseToRasterConverter_.getTargetX(worldPoint, addedVector);
        return baseX*getScale();
    }

    // ==========================================================================
    
    final double getWorldX(double viewX, double viewY){
        // The exact reverse of getViewXXX: divide by the zoom, then map raster x back to world x.
        double baseX = viewX/getScale();
        return baseToRasterConverter_.getSourceX(baseX);
    }
    
    // --------------------------------------------------------------------------
    
    final double getSnappedWorldX(double worldX) {
    	// These helpers delegate to the current snap handler, so the result depends on which snap
    	// was last set.
    	return snapHandler_.getSnappedX(worldX);
    }
    
    // --------------------------------------------------------------------------
    
    final double getSnappedWorldAngle(double worldAngle) {
    	return snapHandler_.getSnappedAngle(worldAngle);
    }

    // --------------------------------------------------------------------------
    
    final void adjustForSnap(OPoint<OWorld> point) {
    	snapHandler_.adjustForSnap(point);
    }
    
    // --------------------------------------------------------------------------

    final double getSnappedWorldY(double worldY) {
    	return snapHandler_.getSnappedY(worldY);
    }
    
    // --------------------------------------------------------------------------

    final double getWorldXWithSnap(double viewX, double viewY){
    	double base = getWorldX(viewX, viewY);
    	return snapHandler_.getSnappedX(base);
    }

    // --------------------------------------------------------------------------
    
    final double getWorldYWithSnap(double viewX, double viewY){
        double base = getWorldY(viewX, viewY);
    	return snapHandler_.getSnappedY(base);
    }

    // --------------------------------------------------------------------------
    
    final double getWorldX(double viewX, double viewY, boolean isSnapped){
    	// Converts first and snaps after, so snapping happens on the world grid, not in view
    	// pixels.
    	double base = getWorldX(viewX, viewY);
        return isSnapped 
        		? snapHandler_.getSnappedX(base)
        		: base;
    }
    
    // --------------------------------------------------------------------------
    
    final double getWorldY(double viewX, double viewY, boolean isSnapped){
        double base = getWorldY(viewX, viewY);
        return isSnapped 
    		? snapHandler_.getSnappedY(base)
    		: base;
    }
    
    // --------------------------------------------------------------------------

	public void getViewDragged(OPoint<OWorld> startPosition, double viewDeltaX,
			double viewDeltaY, OPoint<OWorld> resultStore) {
		// The start is mapped to view units, the drag offset added, and the result mapped back, so
		// a drag of a fixed pixel length covers less world distance at higher zoom.
		double newViewX = getViewXXX(startPosition)+viewDeltaX;
		double newViewY = getViewYYY(startPosition)+viewDeltaY;
    	getWorld(newViewX, newViewY, resultStore);
	}
	
    final void getWorldPositionFromMouse(MouseEvent me, OPoint<OWorld> resultStore) {
    	getWorldPositionFromMouse(me.getSceneX(), me.getSceneY(), resultStore);
    }
    
    final void getWorldPositionFromMouse(double sceneX, double sceneY, OPoint<OWorld> resultStore) {
    	// Into baseGroup_'s own coordinates, so the pane's place in the scene and the layout's
    	// translate to the view centre are both taken off.
    	Point2D view = baseGroup_.sceneToLocal(sceneX, sceneY);
    	resultStore.set(getWorldX(view.getX(), view.getY()), getWorldY(view.getX(), view.getY()));
    }

    final double getWorldY(double viewX, double viewY) {
        double baseY = viewY/getScale();
        return baseToRasterConverter_.getSourceY(baseY);
    }
    
    final void getWorld(double viewX, double viewY, OPoint<OWorld> resultStore) {
        // Both axes are divided by the zoom and then given to the converter together, which writes
        // the world point into the store.
        double baseY = viewY/getScale();
        double baseX = viewX/getScale();
    	baseToRasterConverter_.getSourceInto(baseX, baseY, resultStore);
    }
    
    public OPoint<OWorld> getWorld(OPoint<OView> view, double viewOffsetX, double viewOffsetY) {
    	double vx = view.getX() + viewOffsetX;
    	double vy = view.getY() + viewOffsetY;
        double baseY = vy/getScale();
        double worldY = baseToRasterConverter_.getSourceY(baseY);
        double baseX = vx/getScale();
        double worldX = baseToRasterConverter_.getSourceX(baseX);
    	// Returns a newly allocated point, adding the view offsets before the zoom is divided out.
    	return new OPoint<OWorld>(worldX, worldY);
    }
    
    final double getWorldDraggedX(double worldStartX, double worldStartY, double viewDeltaX, double viewDeltaY) {
    	// Only the delta goes through the converter's delta mapping, so the converter's origin has
    	// no effect; the world start is added afterwards.
    	return baseToRasterConverter_.getSourceDeltaX(viewDeltaX/getScale()) + worldStartX;
	}
    
    final double getWorldDraggedY(double worldStartX, double worldStartY, double viewDeltaX, double viewDeltaY) {
    	return baseToRasterConverter_.getSourceDeltaY(viewDeltaY/getScale()) + worldStartY;
	}
    
    final double getWorldDeltaX(double viewDeltaX, double viewDeltaY) {
    	// A view delta of 10 at zoom 2 is 5 raster units before the converter maps it as a delta.
    	// The scroll and drag code rely on this to pan without an origin shift.
    	return baseToRasterConverter_.getSourceDeltaX(viewDeltaX/getScale());
    }

    // --------------------------------------------------------------------------
    
    final double getWorldDeltaY(double viewDeltaX, double viewDeltaY) {
       return baseToRasterConverter_.getSourceDeltaY(viewDeltaY/getScale());
    }
    
    // --------------------------------------------------------------------------

    public final double getViewWidth(OVector<OWorld> worldSize) { return getViewWidth(worldSize.getDX()); }
    
    
    // --------------------------------------------------------------------------

    public final double getViewHeight(OVector<OWorld> worldSize) { return getViewHeight(worldSize.getDY()); }
    
    // --------------------------------------------------------------------------
    
    public final double getViewWidth(double worldWidth) { return baseToRasterConverter_.getTargetDeltaX(worldWidth)*getScale(); }

    
    // --------------------------------------------------------------------------

    public final double getViewHeight(double worldHeight) {
    	// Unlike getViewWidth, the scaled converter delta is negated when isIncreasingYUp() is
    	// true; this is why the rectangle helpers below take the world's upper edge as the view
    	// top in that case.
    	double viewDelta = baseToRasterConverter_.getTargetDeltaY(worldHeight)*getScale();
    	return isIncreasingYUp() ? -viewDelta : viewDelta;
    }
    
    // --------------------------------------------------------------------------
    
    void setCircleRadiusFromWorld(Circle c, double worldRadius, double viewExtra) {
        // The converter maps the world radius, the zoom scales it, and viewExtra adds fixed
        // pixels, for example for a handle that keeps its size on screen.
        c.setRadius(baseToRasterConverter_.getTargetRadius(worldRadius)*getScale()+viewExtra);
    }

    // --------------------------------------------------------------------------

	void setRectangleBoundsFromWorld(Rectangle r, double worldX, double worldY, double worldWidth, double worldHeight, double viewPadding) {
		// Padding is in view pixels on every side: with no Y flip, zoom 2, a pass-through
		// converter, worldX 10, width 20 and padding 3, the left edge is 17 and the width 46.
		double viewLeft = getViewXXX(worldX)-viewPadding;
		// When Y increases upward, the top of the rectangle on screen comes from the world's
		// higher edge, worldY plus the height.
		double viewTop = (isIncreasingYUp() ? getViewYYY(worldY+worldHeight) : getViewYYY(worldY)) - viewPadding;
		double viewWidth = getViewWidth(worldWidth)+2*viewPadding;
		double viewHeight = getViewHeight(worldHeight)+2*viewPadding;
		FXUtil.setBounds(r, viewLeft, viewTop, viewWidth, viewHeight);
	}
    
    // --------------------------------------------------------------------------

	void setRectangleBoundsFromWorldCentered(Rectangle r, double worldCenterX, double worldCenterY, double worldWidth, double worldHeight, double viewPadding) {
		// The centre stays fixed and the padded size spreads evenly around it.
		double viewCenterX = getViewXXX(worldCenterX);
		double viewCenterY = getViewYYY(worldCenterY);
		double viewWidth = getViewWidth(worldWidth)+2*viewPadding;
		double viewHeight = getViewHeight(worldHeight)+2*viewPadding;
		double viewLeft = viewCenterX - viewWidth/2.0;
		double viewTop = viewCenterY - viewHeight/2.0;
		FXUtil.setBounds(r, viewLeft, viewTop, viewWidth, viewHeight);
	}

    
    // --------------------------------------------------------------------------

	void setRectangleBoundsFromWorldAndView(Rectangle r, double worldX, double worldY, double worldWidth, double worldHeight, double viewXOffset, double viewYOffset, double viewExtraWidth, double viewExtraHeight) {
		// The offsets move the corner and the extras change the size, all in view pixels, with the
		// same top-edge choice as setRectangleBoundsFromWorld.
		double viewLeft = getViewXXX(worldX)+viewXOffset;
		double viewTop = (isIncreasingYUp() ? getViewYYY(worldY+worldHeight) : getViewYYY(worldY))+viewYOffset;
		double viewWidth = getViewWidth(worldWidth)+viewExtraWidth;
		double viewHeight = getViewHeight(worldHeight)+viewExtraHeight;
		FXUtil.setBounds(r, viewLeft, viewTop, viewWidth, viewHeight);
	}
    
    // --------------------------------------------------------------------------

	void setRectangleBoundsFromWorldWithCornerControls(
			Rectangle r,
			double worldLeft, double worldTop, double worldWidth, double worldHeight,
			double viewPadding,
			Rectangle topLeftControl,
			Rectangle topRightControl,
			Rectangle bottomLeftControl,
			Rectangle bottomRightControl,
			Rectangle northControl,
			Rectangle eastControl,
			Rectangle southControl,
			Rectangle westControl,
			double controlWidth) {
		// worldTop is used directly as the top edge, so the caller must pass the edge that is
		// uppermost on screen.
		double viewLeft = getViewXXX(worldLeft)-viewPadding;
		double viewTop = getViewYYY(worldTop)-viewPadding;
		double viewWidth = getViewWidth(worldWidth)+2*viewPadding;
		double viewHeight = getViewHeight(worldHeight)+2*viewPadding;
		FXUtil.setBounds(r, viewLeft, viewTop, viewWidth, viewHeight);
		// Each control is a square of controlWidth centred on a corner or edge midpoint: for a
		// view rectangle at (100,50) of size 200x100 with a width of 8, the top-left control goes
		// to (96,46) and the east control to (296,96).
		double halfControlWidth = controlWidth/2.0;
		double viewMidX = viewLeft + viewWidth/2.0;
		double viewMidY = viewTop + viewHeight/2.0;
		
		topLeftControl.setX(viewLeft - halfControlWidth);
		topLeftControl.setY(viewTop - halfControlWidth);

		bottomLeftControl.setX(viewLeft - halfControlWidth);
		bottomLeftControl.setY(viewTop + viewHeight - halfControlWidth);

		topRightControl.setX(viewLeft + viewWidth - halfControlWidth);
		topRightControl.setY(viewTop - halfControlWidth);

		bottomRightControl.setX(viewLeft + viewWidth - halfControlWidth);
		bottomRightControl.setY(viewTop + viewHeight - halfControlWidth);
		
		northControl.setX(viewMidX - halfControlWidth);
		northControl.setY(viewTop - halfControlWidth);

		eastControl.setX(viewLeft + viewWidth - halfControlWidth);
		eastControl.setY(viewMidY - halfControlWidth);

		southControl.setX(viewMidX - halfControlWidth);
		southControl.setY(viewTop + viewHeight - halfControlWidth);

		westControl.setX(viewLeft - halfControlWidth);
		westControl.setY(viewMidY - halfControlWidth);
	}
    
    // --------------------------------------------------------------------------

	void setRectangleSpanFromWorldWithCornerControls(
			Rectangle r,
			double worldLeft, double worldRight, double worldTop, double worldBottom,
			double viewPadding,
			Rectangle topLeftControl,
			Rectangle topRightControl,
			Rectangle bottomLeftControl,
			Rectangle bottomRightControl,
			Rectangle northControl,
			Rectangle eastControl,
			Rectangle southControl,
			Rectangle westControl,
			double controlWidth) {
		// Works from the four edges instead of a size, so the corners come directly from converted
		// edges and no height sign needs handling.
		double viewLeft = getViewXXX(worldLeft)-viewPadding;
		double viewTop = getViewYYY(worldTop)-viewPadding;
		double viewRight = getViewXXX(worldRight)+viewPadding;
		double viewBottom = getViewYYY(worldBottom)+viewPadding;
		// The span is set from the four padded edges, and the midpoints below are their averages.
		FXUtil.setSpan(r, viewLeft, viewRight, viewTop, viewBottom);
		double halfControlWidth = controlWidth/2.0;
		
		double viewMidX = (viewLeft + viewRight)/2.0;
		double viewMidY = (viewTop +viewBottom)/2.0;
		
		topLeftControl.setX(viewLeft - halfControlWidth);
		topLeftControl.setY(viewTop - halfControlWidth);

		bottomLeftControl.setX(viewLeft - halfControlWidth);
		bottomLeftControl.setY(viewBottom - halfControlWidth);

		topRightControl.setX(viewRight - halfControlWidth);
		topRightControl.setY(viewTop - halfControlWidth);

		bottomRightControl.setX(viewRight - halfControlWidth);
		bottomRightControl.setY(viewBottom - halfControlWidth);
		
		northControl.setX(viewMidX - halfControlWidth);
		northControl.setY(viewTop - halfControlWidth);

		eastControl.setX(viewRight - halfControlWidth);
		eastControl.setY(viewMidY - halfControlWidth);

		southControl.setX(viewMidX - halfControlWidth);
		southControl.setY(viewBottom - halfControlWidth);

		westControl.setX(viewLeft - halfControlWidth);
		westControl.setY(viewMidY - halfControlWidth);
	}
    
    // --------------------------------------------------------------------------

	void clearAdjustersForThisElementFX(ElementAccessX concernedElement) {
		// Only the pivot, simple-scale and two-point adjusters are detached from the element here,
		// and only if they are attached to it.
		if (standardPivotAdjusterMaybeNull_ != null) { standardPivotAdjusterMaybeNull_.unlinkIfConnectedFX(concernedElement); }
		if (simpleScalePivotAdjusterMaybeNull_ != null) { simpleScalePivotAdjusterMaybeNull_.unlinkIfConnectedFX(concernedElement); }
		if (twoPointAdjusterMaybeNull_ != null) { twoPointAdjusterMaybeNull_.unlinkIfConnectedFX(concernedElement); }
	}
    
	public WorldViewConverter getAsViewConverter() {
		return meAsWorldViewConverter_;
	}
	
    // --------------------------------------------------------------------------

	public WorldConverter<ORaster> getBaseToRasterConverter() {
		return baseToRasterConverter_;
	}
	
	// --------------------------------------------------------------------------
	
	public double getInputXFromRasterX(double rasterX) {
		// Raster units map straight back to input units, with no zoom applied.
		return baseToRasterConverter_.getSourceX(rasterX);
	}
	
	public double getInputYFromRasterY(double rasterY) {
		return baseToRasterConverter_.getSourceY(rasterY);
	}
	
	public WorldSnapManager getAsSnapManager() {
		return meAsSnapManager_;
	}
	
	// --------------------------------------------------------------------------

	public double getTopY(PolygonPeer source) {
		// The converter picks which of the polygon's minimum and maximum Y counts as top.
		return baseToRasterConverter_.getTopY(source.getMinimumY(), source.getMaximumY());
	}

	// --------------------------------------------------------------------------

	public double getBottomY(PolygonPeer source) {
		return baseToRasterConverter_.getBottomY(source.getMinimumY(), source.getMaximumY());
	}
	
	// --------------------------------------------------------------------------

	/** Is the y of the first parameter of the method higher than the second parameter here taking into account the the conversion from world to raster*/
	public boolean isHigherThanY(double queryY, double baseY) {
		// The converter gets the base first and the query second.
		return baseToRasterConverter_.isHigherY(baseY, queryY);
	}
	
	// --------------------------------------------------------------------------

	/** Should only be used to transform deltas */
	public double getUpDelta(double delta) {
		// Meant for deltas: the converter maps direction only, so an origin would be wrong to
		// apply here.
		return baseToRasterConverter_.getTargetUpDelta(delta);
	}
    
	// --------------------------------------------------------------------------
	
    /** Should only be used to transform deltas */
    public double getDownDelta(double delta) {
    	return baseToRasterConverter_.getTargetDownDelta(delta);
    }

	/**
	 * True when the converter's world Y grows upward on screen; the height, shear and top-edge
	 * helpers above change sign or choice based on this.
	 */
	public boolean isIncreasingYUp() {
		return baseToRasterConverter_.isIncreasingSourceUp();
	}
	
	// ==========================================================================
	
	interface TrackingPositionContainer {
		void worldPositionExternalChangeFX(double worldX, double worldY);
		void viewPositionExternalChangeFX(double viewX, double viewY);
	}
	
	// ==========================================================================
	
	private static final SnapHandler NO_SNAP = new SnapHandler() {
		// Returns every input unchanged and leaves points as they are.
		@Override public double getSnappedX(double base) {	return base; }
		@Override public double getSnappedY(double base) {	return base; }
		@Override public double getSnappedAngle(double angle) { return angle; }
		@Override public void adjustForSnap(OPoint<OWorld> point) { }
		@Override
		public String toString() {
			return "[No Snap]";
		}
	};
	
	// ==========================================================================
	
	private static final SnapHandler PIXEL_ALIGN_SNAP = new SnapHandler() {

		@Override
		public double getSnappedX(double base) {
			// Rounds to the nearest whole number and adds 0.5, giving a pixel centre: 3.4 gives
			// 3.5 and 3.6 gives 4.5. The int cast truncates toward zero, so -1.2 becomes 0.5.
			return (int)(base+0.5)+0.5;
		}

		@Override
		public double getSnappedY(double base) {
			return (int)(base+0.5)+0.5;
		}

		@Override
		public double getSnappedAngle(double angle) { return angle; }
		
		@Override
		public String toString() {
			return "[Pixel align Snap]";
		}

		@Override
		public void adjustForSnap(OPoint<OWorld> point) {
			// The same rounding as the single-axis methods, applied to both coordinates in place.
			point.set(
					((int)(point.getX()+0.5))+0.5,
					((int)(point.getY()+0.5))+0.5);
		}
	};
	
	// ==========================================================================
	
	private static final class SubPixelAlignSnap implements SnapHandler {
		/**
		 * Read on every call, so the resolution can change between snaps.
		 */
		private final IntSource pixelResolution_;
		/**
		 * Added before truncation; at 0.0 the cast just truncates toward zero.
		 */
		private final double roundingFactor_ = 0.0;

		public SubPixelAlignSnap(IntSource pixelResolution) {
			this.pixelResolution_ = pixelResolution;
		}

		@Override
		public String toString() {
			return "[Sub Pixel align Snap (" + pixelResolution_.getCurrentIntValue() + ")]";
		}

		private final double getSnappedBase(double base) {
			double pixelResolution = pixelResolution_.getCurrentIntValue();
			// The half-step offset takes the sign of the input, and zero counts as negative: at
			// resolution 4 a base of 0 gives -0.125.
			double midPoint = (base > 0 ? 0.5/pixelResolution : -0.5/pixelResolution);
			// The truncated integer is divided by a double, so this is not integer division: at
			// resolution 4, 1.3 becomes 5.2, then 5, then 1.25 + 0.125 = 1.375, and -1.3 becomes
			// -1.375.
			return ((int)(base*pixelResolution + roundingFactor_)) /pixelResolution + midPoint;
		}

		@Override
		public double getSnappedX(double base) {
			return getSnappedBase(base);
		}

		@Override
		public double getSnappedY(double base) {
			return getSnappedBase(base);
		}

		@Override
		public double getSnappedAngle(double angle) { return angle; }
		
		@Override
		public void adjustForSnap(OPoint<OWorld> point) {
			// Same steps as getSnappedBase with the resolution read once for both axes; here too,
			// zero goes to the negative half-step.
			double pixelResolution = pixelResolution_.getCurrentIntValue();
			double midPoint = 0.5/pixelResolution;
			double x = point.getX();
			double y = point.getY();
			point.set(
				((int)(x*pixelResolution + roundingFactor_))/pixelResolution + (x > 0 ?  midPoint : -midPoint)
			,	((int)(y*pixelResolution + roundingFactor_))/pixelResolution + (y > 0 ? midPoint : -midPoint));
		}
	}
	
	// ==========================================================================
	
	private static final class GridSnap implements SnapHandler {
		/**
		 * Grid origin and cell size for each axis, plus an angle origin and step for rotation
		 * snapping.
		 */
		private final double originX_;
		private final double originY_;
		private final double gridWidth_;
		private final double gridHeight_;
		private final double angleStep_;
		private final double angleOrigin_;

		public GridSnap(double originX, double originY, double gridWidth, double gridHeight, double angleOrigin, double angleStep) {
			originX_ = originX;
			originY_ = originY;
			gridWidth_ = gridWidth;
			gridHeight_ = gridHeight;
			angleOrigin_ = angleOrigin;
			angleStep_ = angleStep;
		}

		@Override
		public String toString() {
			return "[Grid Snap]";
		}

		@Override
		public double getSnappedX(double base) {
			// Adding 0.5 before the int cast rounds to the nearest line: with origin 0 and width
			// 10, 14 goes to 10 and 16 goes to 20. The cast truncates toward zero, so -14 gives
			// -0.9, then 0, then 0.
			return ((int)(((base - originX_)/gridWidth_)+0.5))*gridWidth_ + originX_;
		}

		@Override
		public double getSnappedY(double base) {
			return ((int)(((base - originY_)/gridHeight_)+0.5))*gridHeight_ + originY_;
		}
		
		@Override
		public void adjustForSnap(OPoint<OWorld> point) {
			point.set(getSnappedX(point.getX()), getSnappedY(point.getY()));
		}
		
		@Override
		public double getSnappedAngle(double angle) {
			double base = (angle - angleOrigin_)/(angleStep_)
			, step;
			// Rounds the magnitude, so negative angles round the same way as positive ones: with
			// origin 0 and step 15, 22 gives 15 and -22 gives -15.
			step = base < 0 ? -(int)(-base+0.5d) : (int)(base+0.5d);
			return step*angleStep_ + angleOrigin_;
		}
		
	}

	// --------------------------------------------------------------------------
	
	private static interface SnapHandler {
		/**
		 * The single-axis methods return a value; adjustForSnap changes the given point in place.
		 */
		double getSnappedX(double base);
		double getSnappedAngle(double angle);
		double getSnappedY(double base);
		void adjustForSnap(OPoint<OWorld> point);
	}

	// --------------------------------------------------------------------------


}
