/*
 * Builds and maintains the editing panel for one scene event: a header with an event-type button
 * and a delete/restore button, the list of its action uses, and an add-action button. The panel
 * registers on the event as both an actions listener and an event listener, and each notification
 * it handles queues a widget refresh with Platform.runLater. User clicks change the event data or
 * ask the parent, and the widgets then follow through those notifications rather than being
 * changed directly. disengageFX releases the child action GUIs and both listener registrations
 * when the panel is dropped.
 */
package org.syrabex.glitter.gui.actions;

import java.util.Iterator;

import javafx.application.Platform;
import javafx.stage.PopupWindow;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXButtonBar;
import onion.fx.FXCheckBox;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXPopup;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.actions.GlitterActionSetBuild;
import org.syrabex.glitter.project.GlitterProjectBundle;
import org.syrabex.glitter.project.GlitterSceneEvent;
import org.syrabex.glitter.trigger.CompiledActionBlock;
import org.syrabex.glitter.walnut.project.base.ActionsInPGSceneEventListener;
import org.syrabex.glitter.walnut.project.base.PGActionUseData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventData;
import org.syrabex.glitter.walnut.project.base.PGSceneEventListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public final class EventGUI implements ActionsInPGSceneEventListener, PGSceneEventListener
{
	private final FXLineBox mainLayout_;
	private final ActionsListControls parent_;
	private final PGSceneEventData event_;
	private final GlitterSceneEvent eventPeer_;
	private final FXLineBox actionsListLayout_;
	/**
	 * Holds one entry per action use that had a compiled block at the last rebuild;
	 * buildActionsListFX empties and refills it.
	 */
	private final SimpleVector<ActionsListControls.ActionUseGUI> actionGUIsFX_ = new SimpleVector<>();
	private final FXButton eventTypeButton_;
	private final GlitterProjectBundle currentProject_;
	private final FXButton deleteRestoreButton_;
	
	/**
	 * The event-type popup while it is showing, otherwise null; this keeps a second popup from
	 * opening.
	 */
	private FXPopup currentPopup_ = null; 

	public EventGUI( FXElement targetX, PGSceneEventData event, GlitterProjectBundle currentProject, ActionsListControls parent )
	{
		event_ = event;
		currentProject_ = currentProject;
		parent_ = parent;
		GlitterSceneEvent peer = eventPeer_ = event.getRelatedSceneEventPeer();
		
		FXLineBox layout = mainLayout_ = targetX.setVBoxStandardInsets();
		layout.addCSSStyleClassFX( "aleventblock" );
		layout.fillHorizontal();
		
		boolean isActive = event.isActive();
		
		FXBorderPane top = layout.neverGrow().newElement().setBorderLayout();
		eventTypeButton_ = top.createWestElement().setAsButton( peer.getEventDescriptor(), this::doEditEventTypeFX ).setNoShrinkFX();
		// The starting icon follows the event's state, delete when active and undo when inactive;
		// updateDeleteOrRestoreStateFX keeps it in step afterwards.
		deleteRestoreButton_ = top.createEastElement().setAsButton( isActive ? GameComConstants.CORNER_DELETE_IMAGE_MARKER : GameComConstants.UNDO_IMAGE_MARKER, this::doDeleteOrRestoreFX );

		actionsListLayout_ = layout.alwaysGrow().newElement().setVBoxStandardInsets();
		layout.neverGrow().newElement().setAsButton( "Add action", GameComConstants.SMALL_PLUS_IMAGE_MARKER, this::doAddActionFX );
		// An inactive event starts with the whole panel disabled.
		mainLayout_.setDisableFX( ! isActive );
		
		// Listening starts only after every widget exists; disengageFX removes both registrations.
		event.addActionsListener( this );
		event.addListener( this, true );
		
		buildActionsListFX();
		
	}
	
	private final void doDeleteOrRestoreFX()
	{
		// Only flips the data's active flag; the icon and disabled state change when
		// pGSceneEventActiveStateChanged reports the new value.
		boolean newActive = ! event_.isActive();
		
		event_.setActive( newActive, null );

	}
	
	private final void updateDeleteOrRestoreStateFX( boolean isActive )
	{
		if ( isActive )
		{
			deleteRestoreButton_.setGraphicFX( GameComConstants.CORNER_DELETE_IMAGE_MARKER );
			mainLayout_.setDisableFX( false );
		}
		else
		{
			mainLayout_.setDisableFX( true );
			deleteRestoreButton_.setGraphicFX( GameComConstants.UNDO_IMAGE_MARKER );
		}
	}
	
	private final void disengageCurrentActionsFX()
	{
		// Each child GUI is disengaged before the vector is emptied, so no old row stays attached
		// after a rebuild.
		for ( ActionsListControls.ActionUseGUI actionGUI : actionGUIsFX_ )
		{
			actionGUI.disengageFX();
		}		
		actionGUIsFX_.removeAllElements();
	}
	
	private final void buildActionsListFX()
	{
		
		// The list is always rebuilt in full: old child GUIs are released and their nodes removed
		// before the event's current actions are laid out again.
		disengageCurrentActionsFX();
		FXLineBox layout = actionsListLayout_;
		layout.removeAllChildrenFX();
		PGActionUseData [] actions = event_.getActions( true );
		GlitterActionSetBuild actionSet = currentProject_.getCurrentActionSetBuild();
		
		for ( int i = 0; i < actions.length; i++ )
		{
			PGActionUseData action = actions[i];
			
			// Each action is looked up by ID in the project's current action set build; one with
			// no compiled block gets no row, only a debug message, so the panel can show fewer
			// rows than the event has actions.
			CompiledActionBlock compiled = actionSet.getActionBlockQuiet( action.getActionIDValue() );
			if ( compiled != null )
			{
				ActionsListControls.ActionUseGUI gui = new ActionsListControls.ActionUseGUI( currentProject_, layout.newElement(), action, compiled );
				actionGUIsFX_.addElement( gui );
			}
			else
			{
				Debug.println( "FAILED TO COMPILE!" );
			}
		}
	}
	
	public void disengageFX()
	{
		disengageCurrentActionsFX();
		event_.removeActionsListener( this );
		event_.removeListener( this );
	}
	
	private final void doAddActionFX()
	{
		// Adding is left to the parent controls; the new row appears once the event reports the
		// added action and the list is rebuilt.
		parent_.doRequestNewActionFX( event_ );
	}
	
	private final void doEditEventTypeFX()
	{
		// A click while the popup is open does nothing; the remove handler resets currentPopup_ so
		// the next click opens a fresh one.
		if ( currentPopup_ == null )
		{
			FXPopup pop = currentPopup_ = eventTypeButton_.createPopupFX();
			pop.setOnRemoveHandlerFX( ()->currentPopup_ = null );
		
			FXElement fxTarget = pop.createElementFX(); 
		
			FXBorderPane baseLayout = fxTarget.setBorderLayout().setChildMargins( 10 );
			baseLayout.createNorthElement().setAsLabel( "Select all activating events" ).setAsHeading( 1 );
		
			FXLineBox list = baseLayout.createCenterElement().setVBoxStandardInsets();
		
			// Both checkboxes start from the event's current values.
			FXCheckBox onSceneStartCheck = list.newElement().setAsCheckBox( "On scene start?" ).setIsSelectedFX( event_.getIsSceneStartValue(), false );
			FXCheckBox onClickedCheck = list.newElement().setAsCheckBox( "On clicked?" ).setIsSelectedFX( event_.getIsClickedValue(), false );
		
			FXButtonBar buttonBar = baseLayout.createSouthElement().setButtonBarStandardInsets();
		
			pop.showLeftFX( 0, 0, PopupWindow.AnchorLocation.WINDOW_TOP_LEFT );
		
			// Update clears the parent frame's general dialog, writes both checkbox values,
			// commits once and closes the popup; the button text refreshes through the isClicked
			// and isSceneStart callbacks.
			buttonBar.addOkayButton( "Update", ()->{
				parent_.mainFrame_.clearGeneralDialogFX();
				
				event_.setIsClickedValue( onClickedCheck.isSelected() );
				event_.setIsSceneStartValue( onSceneStartCheck.isSelected() );
				
				event_.commit();
				
				pop.removePopupFX();
			} );
			// Cancel only closes the popup; the event is left untouched.
			buttonBar.addCancelButton( ()->{
				pop.removePopupFX();
			} );
		}
		
		
	}
	
	private final void updateEventTypeFX()
	{
		// Uses the peer's descriptor, the same text the button got at construction.
		eventTypeButton_.setTextFX( eventPeer_.getEventDescriptor() );
	}

	@Override
	public ListenerOption pGSceneEventCommitPerformed( PGSceneEventData baseData, Object sourceMaybeNull )
	{
		// A commit triggers no widget work here; the panel reacts to the specific change callbacks
		// instead.
		return ListenerOption.IS_KEEP;

	}

	@Override
	public ListenerOption pGSceneEventSingleRefLost( PGSceneEventData baseData, Object ref )
	{
		return ListenerOption.IS_KEEP;
	}

	@Override
	public void pGSceneEventDeleted( PGSceneEventData baseData, Object source )
	{
		throw Debug.finishMeMarker();
	}

	@Override
	public void isClickedChanged( PGSceneEventData baseData, boolean newValue, Object sourceMaybeNull )
	{
		// Widget updates are queued with Platform.runLater so they run on the JavaFX application
		// thread whatever thread delivered the notification.
		Platform.runLater( this::updateEventTypeFX );
	}

	@Override
	public void isSceneStartChanged( PGSceneEventData baseData, boolean newValue, Object sourceMaybeNull )
	{
		Platform.runLater( this::updateEventTypeFX );
	}


	@Override
	public void actionsAdded( PGActionUseData child )
	{
		// Any change to the actions list causes a full rebuild rather than inserting or removing
		// one row.
		Platform.runLater( this::buildActionsListFX );
	}

	@Override
	public void actionsRemoved( PGActionUseData child )
	{
		Platform.runLater( this::buildActionsListFX );
	}

	@Override
	public void actionsAddedBefore( PGActionUseData baseNode, PGActionUseData addedNode )
	{
	}

	@Override
	public void actionsAddedAfter( PGActionUseData baseNode, PGActionUseData addedNode )
	{
		Platform.runLater( this::buildActionsListFX );
	}

	@Override
	public void allActionsRemoved()
	{
		Platform.runLater( this::buildActionsListFX );
	}

	@Override
	public void pGSceneEventActiveStateChanged( PGSceneEventData baseData, boolean newValue, Object source )
	{
		// newValue is captured in the lambda, so the queued update applies the state this
		// notification reported.
		Platform.runLater( ()->updateDeleteOrRestoreStateFX( newValue )  );
		
	}

	public boolean isMatchingEvent( PGSceneEventData query )
	{
		// Identity comparison: only the very same event object matches, not an equal copy.
		if ( event_ == query ) return true;
		return false;
	}

	public ActionsListControls.ActionUseGUI getRelatedActionGUIFX( PGActionUseData action )
	{
		// Linear search over the rows built last time; null when the action has no row, including
		// actions skipped for lacking a compiled block.
		Iterator<ActionsListControls.ActionUseGUI> iterator = actionGUIsFX_.iterator();
		while ( iterator.hasNext() )
		{
			ActionsListControls.ActionUseGUI actionGUI = iterator.next();
			if ( actionGUI.isMatchingActionUse( action ) )
			{
				return actionGUI;
			}
		}
		return null;
	}

}
