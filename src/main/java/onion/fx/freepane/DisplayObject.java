/*
 * Declares the view operations an element hands to its current display object: removal from a
 * layer, view and bounds refresh, adding its world bounds to a span, and z-order moves within a
 * layer. NULL_OBJECT is a do-nothing implementation. ElementAccessX holds it before any setAs call
 * and again after clearing, so it can always delegate without a null check.
 */
package onion.fx.freepane;

import javafx.scene.Node;

import onion.general.OSpan;
import onion.general.OWorld;

/**
 * Interface for objects which implement the 'view' part of a node.
 */
interface DisplayObject {
	void objectRemovedFX(FPLayerX layer);
	
	void updateViewFX(ElementAccessX access, FXFreePaneX parent);
	
	void refreshBoundsFX(FXFreePaneX parent);
	
	void addBoundsToFX(OSpan<OWorld> toExpand);
	
	void doMoveToFrontFX(FPLayerX layer);
	void doMoveToBackFX(FPLayerX layer);
	void doMoveBackFX(FPLayerX layer, int numberOfSteps);
	void doMoveForwardFX(FPLayerX layer, int numberOfSteps);
	void doMarkInLayerReorder(FPLayerX layer);
	
	/**
	 * ElementAccessX.moveBehind passes the other element's current display object here, which may
	 * itself be NULL_OBJECT.
	 */
	void doMoveBehind(DisplayObject currentObject, FPLayerX layer);
	void doMoveTargetBehindOf(Node currentNode, FPLayerX layer);
	
	
	/**
	 * Every method is empty, so addBoundsToFX leaves the span unchanged and an empty element adds
	 * nothing to the bounds.
	 */
	static DisplayObject NULL_OBJECT = new DisplayObject() {
		
		@Override
		public void objectRemovedFX(FPLayerX layer) {
		}
		
		@Override
		public void updateViewFX(ElementAccessX access, FXFreePaneX parent) {
		}
		
		@Override
		public void refreshBoundsFX(FXFreePaneX parent) {
		}
		
		@Override
		public void addBoundsToFX(OSpan<OWorld> toExpand) {
		}
		
		@Override
		public void doMoveToFrontFX(FPLayerX layer) {
		}
		@Override
		public void doMoveToBackFX(FPLayerX layer) {
		}
		@Override
		public void doMoveBackFX(FPLayerX layer, int numberOfSteps) {
		}
		@Override
		public void doMoveForwardFX(FPLayerX layer, int numberOfSteps) {
		}
		
		@Override
		public void doMarkInLayerReorder(FPLayerX layer) {
		}

		@Override
		public void doMoveBehind(DisplayObject currentObject, FPLayerX layer) {
		}

		@Override
		public void doMoveTargetBehindOf(Node currentNode, FPLayerX layer) {
		}
	};
}
