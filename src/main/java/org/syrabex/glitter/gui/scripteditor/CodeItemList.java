/*
 * Builds a split view: a scrolling selector list of command blocks on one side and a
 * CommandBlockOptionHandler on the other. The command-info database arrives through a hub query,
 * and the list is built afterwards on the JavaFX thread. Each block becomes a titled pane coloured
 * from its colour code; its commands are turned into a drag list inside an FXJITElementCreator
 * callback, each command being handed to the option handler with its options, examples, colour and
 * type.
 */
package org.syrabex.glitter.gui.scripteditor;

import javafx.application.Platform;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.FXDragItemList;
import onion.fx.FXElement;
import onion.fx.FXJITElementCreator;
import onion.fx.FXSelectorList;
import onion.fx.FXSplitPane2;
import onion.fx.FXTitledItemI;
import onion.fx.FXTitledListI;

import org.syrabex.glitter.gui.commandblock.BlockType;
import org.syrabex.glitter.gui.commandblock.CommandBlockOptionHandler;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.codeinfo.base.CIBlockData;
import org.syrabex.glitter.walnut.codeinfo.base.CICommandData;
import org.syrabex.glitter.walnut.codeinfo.base.CIListData;
import org.syrabex.glitter.walnut.codeinfo.base.CISpecificData;
import org.syrabex.glitter.walnut.codeinfo.base.CommandInfoReaderDatabase;

public class CodeItemList
	{
	/**
	 * Selector list holding one titled pane per command block.
	 */
	private final FXSelectorList aLayout_;
	
	/**
	 * Handler in the second split area; it is also passed each command while a block's drag list
	 * is built.
	 */
	private CommandBlockOptionHandler optionHandler_;
	
	//-------------------------------------------------------------------------------------------
	
	private static final String[] formVersions(CICommandData com)
		{
		CISpecificData[] options=com.getOptions(true);
		
		return
				toStrings(options);
		}
	//-------------------------------------------------------------------------------------------
	
	private static final String[] formExamples(CICommandData com)
		{
		CISpecificData[] examples=com.getExamples(true);
		
		return
				toStrings(examples);
		}
	//-------------------------------------------------------------------------------------------
	
	private static final String[] toStrings(CISpecificData[] options)
		{
		// Keeps length and order: for two options, slot 1 is filled first, then slot 0, and each
		// gets that option's value string.
		String[] result=new String[options.length];
		
		for(int i=options.length-1;i>=0;i--)
			{
			result[i]= options[i].getValueValue();
			}
		
		return result;
		}
	//-------------------------------------------------------------------------------------------

	private final void buildFX(
			FXTitledListI layout, 
			CommandBlockOptionHandler op, CommandInfoReaderDatabase database)
		{
		CIListData list=database.getList();
		
		for(CIBlockData block : list.getBlocks(true))
			{			
			// Both the raw code and the parsed Paint are kept and passed on; Color.web throws
			// IllegalArgumentException on a code it cannot parse, which stops the remaining
			// blocks.
			String colourCode=block.getColourValue();
			Paint colour=Color.web(colourCode);
				
			FXTitledItemI  blockPane=
			layout.addPane(block.getBlockNameValue(),
					new FXJITElementCreator()
				{

				@Override
				public void buildElement(FXElement target)
					{
					// Commands are read when the pane's element is built, not when the pane is
					// added.
					CICommandData[] commands=block.getCommands(true);
					
					FXDragItemList<String> items=target.setAsDragItemList();
					
					for(CICommandData com : commands)
						{
						// The option handler places each command into the drag list; BlockType is
						// looked up from the command's type value.
						op.command(
								items,  
								com.getTitleValue(), 
								com.getDescriptionValue(),
								com.getQuickValue(), 
								formVersions(com),
								formExamples(com),
								colour,colourCode,
								BlockType.getType(com.getTypeValue()));					
						}
					
					
					}});
			
			// The heading uses the same colour as the block's command entries.
			blockPane.setHeadingColourFX(colour);
			}
		
		
		
		}
	//-------------------------------------------------------------------------------------------
	
	public CodeItemList(FXElement target, ApplicationHub hub)
		{
		// The split position comes from the saved preferences.
		FXSplitPane2 mainLayout=target.setAsSplitX(hub.getPrefs().getCommandInfoSplit());
		
		FXSelectorList layout=aLayout_=
				mainLayout
					.createFirst().createScrollingFitToWidth().getContents().setAsSelectorList();
		
		CommandBlockOptionHandler op=
				optionHandler_=new CommandBlockOptionHandler(mainLayout.createSecond());
		
		hub.getCommandInfo().queryValue(
						(database)->
				{				
						
						// Posted with Platform.runLater so the panes are built on the JavaFX
						// application thread, whatever thread delivers the database.
						Platform.runLater(
								()->buildFX(layout, op, database)
								);
						}
				);
		}
	
	//-------------------------------------------------------------------------------------------
	}
