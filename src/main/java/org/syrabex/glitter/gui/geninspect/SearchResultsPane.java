/*
 * Shows search results as a scrolling vertical list, one ResultPane per result giving the matched
 * text, the file and a one-based line:column position, plus a "Go source" button. updateResultsFX
 * rebuilds the whole list on each call. The button looks for an ItemSelectorI attached to the
 * result's parse object and asks it to select the result's parse mark through the shared selection
 * kiosk.
 */
package org.syrabex.glitter.gui.geninspect;

import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXLineBoxX;

import org.syrabex.glitter.general.ItemSelectorI;
import org.syrabex.glitter.global.SearchResult;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.language.ParseContainerObject;

public class SearchResultsPane
{
	private final FXLineBoxX messageLayout_;
	/**
	 * Replaced by a new array on every update and starts empty.
	 */
	private ResultPane[] resultPanes_=new ResultPane[0];
	private final ItemSelectionKiosk selectionKiosk_;
	
	public SearchResultsPane(ItemSelectionKiosk selectionKiosk, FXElement target)
	{
		selectionKiosk_=selectionKiosk;
		messageLayout_=target.createScrollingFitToWidth().getContents().setLineBoxX().setAlwaysVerticalStandardSpacingFX();
	}
	
	private static final class ResultPane
	{
		private final SearchResult result_;
		private final ItemSelectionKiosk selectionKiosk_;
		
		public ResultPane(SearchResult result, ItemSelectionKiosk selectionKiosk, FXLineBoxX target)
		{
			result_=result;
			selectionKiosk_=selectionKiosk;
			
			
			target.newCenteredElement(0.0).setAsLabel("Found '"+result.getMatchText()+"'");
			FXFlowLayout flowLayout=target.newCenteredElement(0.0).setFlowLayoutLeftToRightStandardInsets();
			flowLayout.newElement().setAsLabel("In '"+result.getFileName()+"' "+result.getLineNumberStartingAtOne()+":"+result.getLineCharacterNumberStartingAtOne());
			flowLayout.newElement().setAsButton( "Go source", this::doGoSourceFX );
		}
		
		private final void doGoSourceFX()
		{
			ParseContainerObject relatedParseObject = result_.getRelatedParseObject();
			if(relatedParseObject==null)
			{
				Thread.dumpStack();
			}
			else
			{
				// When no ItemSelectorI is attached to the parse object, the click does nothing.
				Object objectData = relatedParseObject.getObjectDataOrNull(ItemSelectorI.class);
				if(objectData!=null)
				{
					ItemSelectorI itemSelector = (ItemSelectorI)objectData;
					itemSelector.doSelection(selectionKiosk_, result_.getParseMark());
				}
			}
		}
	}
	
	public void updateResultsFX(SearchResult[] results)
	{
		messageLayout_.removeAllChildrenFX();
		int resultsLength = results.length;
		ResultPane[] panes = resultPanes_=new ResultPane[resultsLength];
		for(int i=0; i<resultsLength; i++)
		{
			// Separator lines go only between entries, so n results add n-1 lines, and an empty
			// array leaves the cleared box empty.
			if(i!=0)
			{
				messageLayout_.addLine(1.0);
			}
			SearchResult result = results[i];
			panes[i]=new ResultPane(result, selectionKiosk_, messageLayout_);
		}
	}
}
