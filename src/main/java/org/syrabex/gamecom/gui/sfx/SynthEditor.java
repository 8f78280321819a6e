/*
 * Builds the synth editing panel: one tab per track of a sound on the left, a shared scrolling
 * TrackEditor for the selected track, and an Add Track button. Selecting a tab hands that tab's
 * track to the TrackEditor, and the TrackEditor reports label and colour changes back through
 * trackLabelChangedFX. setBaseDataFX must be called before Add Track has any effect.
 */
package org.syrabex.gamecom.gui.sfx;

import javafx.scene.paint.Color;

import onion.fx.FXBorderPane;
import onion.fx.FXElement;
import onion.fx.FXSingleItemTabPane;
import onion.fx.FXSingleItemTabPane.FXSinlgeTab;
import onion.fx.FXSingleTabPaneUserI;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.audio.AudioUtil;
import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.gamecom.walnut.base.GCSynthSoundData;
import org.syrabex.gamecom.walnut.base.GCSynthTrackData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;

public class SynthEditor
{
	private GCSynthSoundData currentData_;
	private final TrackEditor trackEditor_;
	/**
	 * Tabs in creation order, each carrying its track, so a track can be matched back to its tab
	 * by identity.
	 */
	private final SimpleVector<FXSinlgeTab<GCSynthTrackData>> trackButtons_ =
			new SimpleVector<FXSinlgeTab<GCSynthTrackData>>();
	private final FXSingleItemTabPane<GCSynthTrackData> trackTabs_;
	
	public SynthEditor( FXElement target )
	{
		FXBorderPane mainLayout = target.setBorderLayout();
		
		trackTabs_ = mainLayout.createCenterElement().setAsSingleItemTabPane(
				new FXSingleTabPaneUserI<GCSynthTrackData>()
				{
					@Override
					public void tabChanged( FXSinlgeTab<GCSynthTrackData> tab, GCSynthTrackData data )
					{
						// trackEditor_ is assigned only after this listener is created, so this
						// relies on no tab change firing before the constructor finishes.
						trackEditor_.setCurrentTrackFX( data );
					}
				} );
		trackTabs_.setTabsOnLeft();
		
		trackEditor_ = new TrackEditor(
				trackTabs_.createContentsFX().createScrollingFitToWidth().getContents(), this );
		
		mainLayout.createSouthElement().setHBoxStandardInsets()
				.alignBaselineLeft().newElement().setAsButton( "Add Track",
						GameComConstants.SMALL_PLUS_IMAGE_MARKER, this::addTrackFX );
	}
	
	/**
	 * Finds the tab holding this exact track object, updates the requested parts, and stops at the
	 * first match. An unknown track is only logged.
	 */
	final void trackLabelChangedFX( GCSynthTrackData track, boolean updateColour, boolean updateLabel )
	{
		boolean found = false;
		for ( FXSinlgeTab<GCSynthTrackData> button : trackButtons_ )
		{
			if ( button.getData() != track )
			{
				continue;
			}
			if ( updateColour )
			{
				updateTrackLabelColourFX( button, track );
			}
			if ( updateLabel )
			{
				button.setLabelFX( track.getLabelValue() );
			}
			found = true;
			break;
		}
		if ( !found )
		{
			Debug.println( "Notifiied of a track that is not known:", track.getLabelValue() );
		}
	}
	
	/**
	 * An empty label is shown as "Track" without changing the stored data. Each new tab is
	 * selected immediately.
	 */
	private final FXSinlgeTab<GCSynthTrackData> addTrackButton( GCSynthTrackData track )
	{
		String trackLabel = track.getLabelValue();
		if ( trackLabel.length() == 0 )
		{
			trackLabel = "Track";
		}
		
		FXSinlgeTab<GCSynthTrackData> button = trackTabs_.newTab( trackLabel, track );
		trackButtons_.add( button );
		
		updateTrackLabelColourFX( button, track );
		
		button.selectFX();
		
		return button;
	}
	
	private final void updateTrackLabelColourFX( FXSinlgeTab<GCSynthTrackData> button, GCSynthTrackData track )
	{
		// A colour string that cannot be decoded falls back to red.
		Color c = FXUtil.decodeColorString( track.getColourValue(), Color.RED );
		button.setSquareColourMarkerFX(  c );
	}
	
	private final void addTrackFX()
	{
		if ( currentData_!= null )
		{
			GCSynthSoundData.TracksNodeAdder newTrackAdder = currentData_.delayedAddTracks();
			
			GCSynthTrackData newTrack = newTrackAdder.getNewChild();
			// The number is taken before the child is actually added, so with three tracks the new
			// one is labelled "Track 4".
			AudioUtil.setupDefaultTrack( newTrack, "Track " + ( currentData_.getTracksCount( true ) + 1 ) );
			newTrackAdder.doAddChild();
			
			addTrackButton( newTrack );
			
			trackEditor_.setCurrentTrackFX( newTrack );
		}
	}
	
	public void clearBaseDataFX()
	{
		currentData_ = null;
		trackTabs_.clearAllTabs();
		trackButtons_.removeAllElements();
		trackEditor_.clearDataFX();
	}
	
	/**
	 * Makes sure the sound has at least one track, gives unlabelled tracks a committed "Track n"
	 * label based on position, and rebuilds every tab.
	 */
	public void setBaseDataFX( GCSynthSoundData data )
	{
		currentData_ = data;
		
		GCSynthTrackData track = data.getTracksFirst();
		if ( track == null )
		{
			track = data.addTracks();
			track.setLabelValue( "Track " + currentData_.getTracksCount( true ) ).commit();
		}
		
		GCSynthTrackData[] allTracks = data.getTracks( true );
		
		trackTabs_.clearAllTabs();
		trackButtons_.removeAllElements();
		FXSinlgeTab<GCSynthTrackData> first = null;
		for ( int i = 0; i < allTracks.length; i++ )
		{
			final GCSynthTrackData existing = allTracks[ i ];
			
			String currentLabel =  existing.getLabelValue();
			if ( currentLabel.length() == 0 )
			{
				existing.setLabelValue( "Track " + ( i+1 ) ).commit();
			}
			
			FXSinlgeTab<GCSynthTrackData> button = addTrackButton( existing );
			if ( first == null )
			{
				first = button;
			}
		}
		// Each addTrackButton call selected its own tab, so this puts the selection back on the
		// first track; at least one track exists at this point.
		first.selectFX();
	}
}
