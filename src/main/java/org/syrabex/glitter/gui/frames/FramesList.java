/*
 * Builds the frames panel: a toolbar on top for library, new and from-file frame requests, a
 * scrolling drag-reorderable list of frame buttons in the centre, and a Clone button below.
 * Callers add buttons with addFrameFX and remove them all with clearFramesFX. Every handler is
 * kept in buttonList_, which the selection listener, the drop handler and the global-ID lookup
 * walk. Drags inside the list become shift or rearrangement requests on the FEFramesUser. Drops of
 * frames from another list, or of plain images, become insert requests at the slot under the
 * pointer.
 */
package org.syrabex.glitter.gui.frames;

import java.util.Map;

import javafx.scene.image.Image;
import javafx.scene.input.DataFormat;
import javafx.scene.input.DragEvent;
import javafx.scene.input.TransferMode;

import onion.fx.FXBorderPane;
import onion.fx.FXDragItemList;
import onion.fx.FXElement;
import onion.fx.FXScrollPane;
import onion.fx.SimpleFXDragTargetHandler;
import onion.fx.FXToolBar;
import onion.fx.support.FXReorderWatcher;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.ListAccess;
import org.syrabex.glitter.global.origin.StandardOriginTypes;
import org.syrabex.glitter.project.FrameData;
import org.syrabex.glitter.walnut.event.event.FrameSelectionKiosk;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionEventSource;
import org.syrabex.glitter.walnut.event.listeners.FrameSelectionListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SUtils;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class FramesList<BaseDataType>  {
	
	private final Controls controls_;
	private final FXScrollPane frameListScroller_;
	private final FXDragItemList<FEFrameButtonHandler<BaseDataType>> listVBox_;
	private final FEFramesUser<BaseDataType> user_;
	/**
	 * Holds handlers in the order they were added; this order decides which handler wins as
	 * insertion point on a drop.
	 */
	private final SimpleVector<FEFrameButtonHandler<BaseDataType>> buttonList_=new SimpleVector<>();
	private int numberOfFrames_=0;
	/**
	 * Unique per instance and written into the dragged frame content, so a drop can tell a move
	 * within this list from a frame dragged in from another list.
	 */
	private final String listID_;
	/**
	 * Goes up by one on each addFrameFX and is not reset by clearFramesFX, so indexes keep rising
	 * across clears.
	 */
	private int frameIndexCount_=0;
	private final ListAccess<BaseDataType> baseDataListAccess_;
	private final FrameSelectionKiosk selectionKiosk_;
	private final FrameSelectionListener meAsSelectionListener_;
	private FrameControls frameControls_;
	
	

	public           FramesList(
			FXElement target, FEFramesUser<BaseDataType> user,
			ListAccess<BaseDataType> baseDataListAccess,FrameSelectionKiosk selectionKiosk) {
		super();
		this.selectionKiosk_=selectionKiosk;
		user_=user;
		baseDataListAccess_=baseDataListAccess;
		listID_=SUtils.createUID("XL");
		FXBorderPane bl=target.setBorderLayout();
		controls_=new Controls(bl.createNorthElement(),user);
		frameControls_=new FrameControls(bl.createSouthElement(),user);
		
		// The drag handler sits on the scroller rather than on single buttons, so a drop anywhere
		// in the centre area reaches handleDragDropped.
		frameListScroller_=bl.createCenterElement().createScrollingFitToWidth();
		listVBox_=frameListScroller_.getContents().setAsDragItemList();
		frameListScroller_.setDragHandler(new SimpleFXDragTargetHandler() {
			@Override public void doOver(DragEvent de, double x, double y) { handleDragOver(de); }
			@Override public void doDropped(DragEvent de, double x, double y) { handleDragDropped(de); }
		});
		// Both callbacks return IS_KEEP so the listener stays registered; a cleared selection
		// reaches every button as null data.
		meAsSelectionListener_=new FrameSelectionListener() {
			

			@Override
			public ListenerOption selectionClearedFX(FrameSelectionEventSource source) {
				externalSelectedFX(null);
				return ListenerOption.IS_KEEP;

			}

			@Override
			public ListenerOption selectionChangedFX(FrameData data, FrameSelectionEventSource source) {
				externalSelectedFX(data);
				return ListenerOption.IS_KEEP;
			}
		};
		// The reorder vector from the drag item list goes to the user unchanged; this class does
		// not reorder buttonList_ itself.
		listVBox_.setReorderWatcherFX(new FXReorderWatcher() {
			
			@Override
			public void reorderPerformedFX(int[] reorderVector) {
				user_.rearrangementRequested(reorderVector);
				
			}
		});
		// Registered last, once the listener and all widgets exist, so a selection event during
		// registration finds a complete list.
		selectionKiosk.addListener(meAsSelectionListener_, true);
	} //FramesList
	
	
	/**
	 * Frame content is a string of key/value pairs whose "list" key is this list's ID for a move
	 * (MOVE) or another ID for a copy (COPY). An image with no frame content is offered as COPY.
	 * With neither, no mode is accepted and the target refuses the drop.
	 */
	private final void handleDragOver(DragEvent de)
	{
		String content=(String)de.getDragboard().getContent(GlitterConstants.LOCAL_FRAME_DATA_FORMAT);
		if(content!=null)
		{
			String listID=SUtils.decodeValueQuick(content,"list");
			if(listID.equals(listID_))
			{
				de.acceptTransferModes(TransferMode.MOVE);
			}
			else
			{
				de.acceptTransferModes(TransferMode.COPY);
			}
		}
		else if(de.getDragboard().hasImage())
		{
			de.acceptTransferModes(TransferMode.COPY);
		}
	}
	
	private final void externalSelectedFX(FrameData data)
	{
		for(FEFrameButtonHandler<BaseDataType> buttonHandler: buttonList_)
		{
			buttonHandler.externalSelectedFX(data);
		}
	}
	
	private final FEFrameButtonHandler<BaseDataType> getByGlobalIDQuiet(int globalID)
	{
		for(FEFrameButtonHandler<BaseDataType> buttonHandler: buttonList_)
		{
			if(buttonHandler.getGlobalID()==globalID)
			{
				return buttonHandler;
			}
		}
		return null;
	}
	

	/**
	 * Each handler is asked whether pointer y falls on it. The last non-null answer in list order
	 * becomes the insertion point, and it stays null when no handler answers.
	 */
	private final void handleDragDropped(DragEvent de)
	{
		double y=de.getY();
		Debug.println("DRAG Done:",y);
		BaseDataType insertionPoint=null;
		for(FEFrameButtonHandler<BaseDataType> buttonHandler: buttonList_)
		{
			BaseDataType toInsertAfter=buttonHandler.getConnectedDataForDragAndDropOrNull(y,baseDataListAccess_);
			if(toInsertAfter!=null)
			{
				insertionPoint=toInsertAfter;
			}
		}
		
		String content=(String)de.getDragboard().getContent(GlitterConstants.LOCAL_FRAME_DATA_FORMAT);
		if(content!=null)
		{
			final Map<String, String> values=SUtils.decodeValues(content);
			final String listID=values.get("list");
			final String frameIDText=values.get("gframeid");
			// Same list: the "gframeid" value is parsed and the matching local button's data is
			// shifted next to the insertion point.
			if(listID.equals(listID_))
			{
				//we've moved from the same frames list, process
				try
				{
					int frameID=Integer.parseInt(frameIDText);
					final FEFrameButtonHandler<BaseDataType> localFrame=getByGlobalIDQuiet(frameID);
					user_.frameShiftRequested(localFrame.getBaseData(), insertionPoint);
				}
				catch(NumberFormatException e)
				{
					SimpleLogger.le("Strange, could not decode frame id:"+frameIDText);
				}
				
			}
			else
			{
				// Frame content from another list is not copied as frame data; only an image
				// carried in the same dragboard is inserted. Its centre is the origin: a 64x48
				// image gives (32, 24).
				Image i=(Image)de.getDragboard().getContent(DataFormat.IMAGE);
				if(i!=null)
				{
					Debug.println("FOUND IMAGE!");
					user_.requestInsertFrame(i,new PointInImage((int)(i.getWidth()/2),(int)(i.getHeight()/2)),1,
							StandardOriginTypes.CENTER, insertionPoint);
				}
			}
			
		}
		else
		{
			Image i=(Image)de.getDragboard().getContent(DataFormat.IMAGE);
			if(i!=null)
			{
				Debug.println("FOUND IMAGE!");
				user_.requestInsertFrame(i,new PointInImage((int)(i.getWidth()/2),(int)(i.getHeight()/2)),1,
						StandardOriginTypes.CENTER, insertionPoint);
			}
		}
	}
	
	
	
	/**
	 * Empties the view, then has each button rebuild itself in buttonList_ order.
	 */
	private final void rebuildFXList()
	{
		listVBox_.removeAllFX();
		for(FEFrameButtonHandler<BaseDataType> button: buttonList_)
		{
			button.rebuildMeFX();
		}
	}
	
	
	/**
	 * Buttons are disengaged before they are dropped from buttonList_, so none is left without
	 * being detached; the view is emptied last.
	 */
	public final void clearFramesFX()
	{
		for(FEFrameButtonHandler<BaseDataType> button: buttonList_)
		{
			button.disengageFX();
		}
		buttonList_.removeAllElements();
		numberOfFrames_=0;
		listVBox_.removeAllFX();
	}
	
	
	
	/**
	 * The handler gets the list view, this list, the list ID and the next running index; it is
	 * recorded in buttonList_ and handed back as the representation connection.
	 */
	public FEFrameRepresentationConnection addFrameFX(
			FrameData frameData,FEFrameControl<BaseDataType> control, BaseDataType baseData) {
		FEFrameButtonHandler<BaseDataType> result=new FEFrameButtonHandler<BaseDataType>(
				listVBox_,frameData,control, this,listID_, frameIndexCount_++, baseData,
				selectionKiosk_);
		buttonList_.addElement(result);
		numberOfFrames_++;
		return result;
	}
	
	/**
	 * Holds only the south Clone button, which calls the user's cloneCurrentFX directly.
	 */
	private static final class FrameControls
	{
		public FrameControls(FXElement target, FEFramesUser<?> user)
		{
			target.setAsButton("Clone", user::cloneCurrentFX);
		}
	}
	
	
	/**
	 * Toolbar of three image-marker buttons; each private method forwards the click to the
	 * matching FEFramesUser request.
	 */
	private static final class Controls
	{
		private final FXToolBar controlBar_;
		private final FEFramesUser<?> user_;
		
		public Controls(FXElement target, FEFramesUser<?> user)
		{
			user_=user;
			controlBar_=target.setAsHorizontalToolBar();
			controlBar_.newElement().setAsButton(GameComConstants.LIBRARY_IMAGE_MARKER, this::libraryFrameFX);
			controlBar_.newElement().setAsButton(GameComConstants.NEW_IMAGE_MARKER, this::newFrameFX);
			controlBar_.newElement().setAsButton(GameComConstants.FROM_FILE_IMAGE_MARKER, this::fileFrameFX);
		}
		
		private final void newFrameFX()
		{
			user_.newFrameRequestedFX();
		}
		
		private final void libraryFrameFX()
		{
			user_.libraryFrameRequested();
		}
		
		private final void fileFrameFX()
		{
			user_.fileFrameRequested();
		}

	} //Controls
	
} //FramesList
