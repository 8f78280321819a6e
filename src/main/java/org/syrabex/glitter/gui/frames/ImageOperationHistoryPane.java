/*
 * Shows the operations of one ImageOperationStack as a list and lets the user pick one to redo up
 * to. setCurrentOperationsFX attaches the pane to a stack and moves its listener there. Additions
 * and current-index changes then rebuild the list through FXUtil.fxRun. Each rebuild marks the
 * last performed operation with "(*)" and selects it. "Redo To", or a double-click, makes the
 * selected operation the last current one and, if the stack accepts that, asks HistoryUserI to
 * redo all.
 */
package org.syrabex.glitter.gui.frames;

import onion.fx.FXBorderPane;
import onion.fx.FXButton;
import onion.fx.FXButtonBar;
import onion.fx.FXElement;
import onion.fx.FXListView;
import onion.fx.support.FXUtil;

import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationI;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationStack;
import org.syrabex.gamecom.listeners.ImageOpStackEventSource;
import org.syrabex.gamecom.listeners.ImageOpStackListener;
import org.syrabex.glitter.walnut.prefs.base.PixelEditPrefsData;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class ImageOperationHistoryPane
	{
	
	/**
	 * Called only after the stack has accepted a new last operation.
	 */
	public interface HistoryUserI
	{
		void requestRedoAll(ImageOperationStack stack);
	}

	private final FXListView<OpHandler> mainList_;
	/**
	 * Null until setCurrentOperationsFX runs; rebuildFX and doRedoToFX read it, so a stack must be
	 * set before they are reached.
	 */
	private ImageOperationStack currentStack_;
	private final ImageOpStackListener meAsStackListener_;
	private FXButton moveUpButton_,moveDownButton_,redoToButton_;
	private final HistoryUserI user_;
	
	

	public             ImageOperationHistoryPane(
			FXElement target,
			PixelEditPrefsData editorPrefs,
			HistoryUserI user) {
		super();
		user_=user;
		final FXBorderPane mainLayout=target.setBorderLayout();
		mainList_=mainLayout.createCenterElement().setAsListView();
		final FXButtonBar optionBar=mainLayout.createSouthElement().setButtonBarStandardInsets();
		moveUpButton_=optionBar.addGeneralButton("Up", this::doSelectUpFX);
		moveDownButton_=optionBar.addGeneralButton("Down", this::doSelectDownFX);
		redoToButton_=optionBar.addGeneralButton("Redo To", this::doRedoToFX);
		mainList_.addSelectionListener(this::selectionChangedFX);
		mainList_.setOnDoubleClick(this::doRedoToFX);
		// Built here but attached only in setCurrentOperationsFX. Both events hand the rebuild to
		// FXUtil.fxRun instead of touching the list view in the callback.
		meAsStackListener_=new ImageOpStackListener() {

			@Override
			public ListenerOption operationAdded(
					ImageOperationStack stack,int index, ImageOpStackEventSource source) {
				FXUtil.fxRun(()->rebuildFX());
				return ListenerOption.IS_KEEP;
			}

			@Override
			public ListenerOption currentChanged(
					ImageOperationStack stack, int newCurrentIndex,
					ImageOpStackEventSource source) {
				FXUtil.fxRun(()->rebuildFX());
				return ListenerOption.IS_KEEP;
			}
		};
	} //ImageOperationHistoryPane
	
	
	/**
	 * The three buttons are enabled only while a list entry is selected.
	 */
	private final void selectionChangedFX()
	{
		final OpHandler selected=mainList_.getFirstSelected();
		if(selected!=null)
		{
			moveDownButton_.setEnabled(true);
			moveUpButton_.setEnabled(true);
			redoToButton_.setEnabled(true);
		}
		else
		{
			moveDownButton_.setEnabled(false);
			moveUpButton_.setEnabled(false);
			redoToButton_.setEnabled(false);
		}
	}
	
	
	private final void doSelectUpFX()
	{
	}
	
	private final void doSelectDownFX()
	{
	}
	
	
	/**
	 * Shared by the "Redo To" button and double-click. The selected handler's index and operation
	 * go to setCurrentLast, and only a true result triggers requestRedoAll.
	 */
	private final void doRedoToFX()
	{
		final OpHandler selected=mainList_.getFirstSelected();
		if((selected!=null)&&
				(currentStack_.setCurrentLast(selected.getMyIndex(), selected.getBaseOperation())))
		{
			user_.requestRedoAll(currentStack_);
		}
	}
	
	
	/**
	 * The loop runs from last to first but stores each handler at its own index, so the list shows
	 * stack order. With three operations and last-performed index 1, handler 1 reads "(*) ..." and
	 * is selected. An index matching no entry leaves nothing selected.
	 */
	private final void rebuildFX()
	{
		final ImageOperationI[] operations=currentStack_.getCurrentOperations();
		final int currentStackIndex=currentStack_.getIndexOfLastPerformed();
		mainList_.removeAllFX();
		final OpHandler handlers[]=new OpHandler[operations.length];
		OpHandler selected=null;
		for(int i=operations.length-1;i>=0;i--)
		{
			OpHandler h=handlers[i]=new OpHandler(operations[i], i);
			if(i==currentStackIndex)
			{
				h.setIsCurrent(true);
				selected=h;
			}
		}
		mainList_.addValuesFX(handlers);
		if(selected!=null)
		{
			mainList_.selectFX(selected);
		}
	}
	
	/**
	 * List entry wrapping one operation with its stack index; toString supplies the text the list
	 * view shows.
	 */
	private static final class OpHandler
	{
		private final ImageOperationI baseOp_;
		private boolean isCurrent_=false;
		private final int myIndex_;

		
		public             OpHandler(ImageOperationI baseOp,int myIndex) {
			super();
			this.baseOp_ = baseOp;
			this.myIndex_ = myIndex;
		}
		
		public ImageOperationI getBaseOperation()
		{
			return baseOp_;
		}
		
		public void setIsCurrent(boolean isCurrent) {
			this.isCurrent_ = isCurrent;
		}
		
		public int getMyIndex() {
			return myIndex_;
		}


		@Override
		public String toString()
		{
			if(isCurrent_)
			{
				return "(*) "+baseOp_.getTextDescription();
			}
			else
			{
				return baseOp_.getTextDescription();
			}
		}

		
		
	} //OpHandler

	/**
	 * Removes the listener from the previous stack before adding it to the new one, so the pane
	 * follows one stack at a time, then rebuilds at once.
	 */
	public synchronized void setCurrentOperationsFX(ImageOperationStack operationStack)
	{
		if(currentStack_!=null)
		{
			currentStack_.getListenerKiosk().removeListener(meAsStackListener_);
		}
		currentStack_=operationStack;
		operationStack.getListenerKiosk().addListener(meAsStackListener_, true);
		rebuildFX();
	}

	
}
