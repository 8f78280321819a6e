/*
 * Collects dragged-in colors, text and command blocks into three collapsible lists of an
 * accordion, from which each item can be dragged out again or deleted through its menu. Drag-enter
 * and drag-over events go to checkDragFX, which accepts a copy when the dragboard carries a paint,
 * a string or command-transfer bytes. A drop goes to handleDragDropFX, which tests the same three
 * kinds in the same order and hands the first match to addPaintFX, addTextFX or addCommandFX. Each
 * add method appends one item to its list and expands that pane so the new item is visible.
 */
package org.syrabex.glitter.gui.geninspect;

import java.io.IOException;

import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.FXAccordion;
import onion.fx.FXClipboardContentCreator;
import onion.fx.FXDragItemButton;
import onion.fx.FXDragItemList;
import onion.fx.FXElement;
import onion.fx.FXMenu;
import onion.fx.FXMenuBuilderI;
import onion.fx.FXTitledElement;
import onion.fx.support.FXUtil;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.util.BlockBuilder;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockDBDatabase;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockData;
import org.syrabex.shell2.output.library.SimpleBinaryReader;
import org.syrabex.shell2.output.library.SimpleBinaryWriter;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.walnutx.runtime.util.NullTracker;

public class BackpackPanel {
	
	private final FXDragItemList<String> textItemList_;
	private final FXTitledElement textPane_;
	
	private final FXDragItemList<Color> paintsItemList_;
	private final FXTitledElement paintsPane_;
	
	private final FXTitledElement commandsPane_;
	private final FXDragItemList<CodeTransferBlockData> commandsItemList_;
	/**
	 * Shared singleton that renders a command block's visuals into its list button.
	 */
	private final BlockBuilder blockBuilder_ = BlockBuilder.INSTANCE;
	
	public BackpackPanel(FXElement target,ApplicationHub hub) {

		// The target becomes the accordion, and the panes appear in the order they are added:
		// Commands, Paints, Text.
		FXAccordion baseAccordian=target.setAsAccordian();
		
		commandsPane_=baseAccordian.addPane("Commands");
		commandsItemList_=commandsPane_.createElementFX().setAsDragItemList();

		paintsPane_=baseAccordian.addPane("Paints");
		paintsItemList_=paintsPane_.createElementFX().setAsDragItemList();

		textPane_=baseAccordian.addPane("Text");
		textItemList_=textPane_.createElementFX().setAsDragItemList();
		
		// Enter and over share one check, so acceptance is renewed as the pointer moves; JavaFX
		// delivers a drop only if the drag-over event accepted a transfer mode.
		baseAccordian.setOnDragEntered(this::checkDragFX);
		baseAccordian.setOnDragOver(this::checkDragFX);
		baseAccordian.setOnDragExited(de->Debug.println("Drag exit"));
		baseAccordian.setOnDragDropped(this::handleDragDropFX);
		
	}
	
	/**
	 * Only COPY is offered, so the drag source keeps its data; consuming the event keeps parent
	 * nodes from handling it too.
	 */
	private final void setValidDragFX(DragEvent de) {

		de.acceptTransferModes(TransferMode.COPY);
		de.consume();
		Debug.println("Valid drag");
	}
	
	/**
	 * Marking the drop completed reports success back to the drag source; the method is static
	 * because it uses no panel state.
	 */
	private final static void setValidDragDropFX(DragEvent de) {

		de.acceptTransferModes(TransferMode.COPY);
		de.setDropCompleted(true);
		de.consume();
		Debug.println("Valid drag drop");
	}
	
	private final void addPaintFX(final Color paint) {

		// The Color's toString is the visible label and the Color itself is the item's data.
		FXDragItemButton<Color> item=paintsItemList_.addItem(paint.toString(),paint);

		FXElement internalButton=item.createInternalFX();
		
		internalButton.setAsPaintPot(paint);

		// Dragging the item out puts the color on the clipboard as a string built by
		// FXUtil.createWebString.
		item.setUserDragContentCreator(new FXClipboardContentCreator() {
			@Override
			public void addClipboardContentsFX(ClipboardContent cc) {
				cc.putString(FXUtil.createWebString(paint));
			}
		});
		
		item.attachGeneralMenuBuilderFX(new FXMenuBuilderI() {
			@Override
			public void buildMenuFX(FXMenu target) {

				// Delete removes only this one item from its list.
				target.addItem("Delete",()->item.removeFromParentFX());
			}
		});
		
		paintsPane_.setExpandedFX(true);
	}
	
	private final void addCommandFX(CodeTransferBlockDBDatabase database) {
		
		commandsPane_.setExpandedFX(true);
		// The label is empty because BlockBuilder draws the command's visuals into the button
		// instead.
		FXDragItemButton<CodeTransferBlockData> item=commandsItemList_.addItem("",database.getBlock());
		
		CodeTransferBlockData block=database.getBlock();
		blockBuilder_.buildCommand(block, item, BlockBuilder.NO_COMMAND_EXTRAS);
	}
	
	private final void addTextFX(String text) {
		
		FXDragItemButton<String> item=textItemList_.addItem(text,text);
		
		item.setUserDragContentCreator(FXClipboardContentCreator.createString(text));
		
		item.attachGeneralMenuBuilderFX(new FXMenuBuilderI() {
			@Override
			public void buildMenuFX(FXMenu target) {

				target.addItem("Delete",()->item.removeFromParentFX());
			}
		});
		
		textPane_.setExpandedFX(true);
	}

	private final void handleDragDropFX(DragEvent de) {
		
		Dragboard db=de.getDragboard();

		// Paint is tested before string, so a dragboard that yields a Color is stored as a paint
		// even if it also holds a string; a non-Color paint falls through to the string test.
		Paint p=FXUtil.getPaintFromBoardQuiet(db);
		if(p!=null && p instanceof Color color) {
			addPaintFX(color);
			setValidDragDropFX(de);
		}else {
			
			if(db.hasString()) {
				
				addTextFX(db.getString());
				setValidDragDropFX(de);
			}else {
				if(db.hasContent(GlitterConstants.COMMAND_TRANSFER_INFO_FORMAT)) {
					// The command format's content is cast to raw bytes, which are deserialized
					// below.
					byte[] transferBytes=(byte[])db.getContent(GlitterConstants.COMMAND_TRANSFER_INFO_FORMAT);
					
					// A fresh database is built for each drop, and the bytes are read into its
					// root node inside the accessDatabaseDirect callback.
					final CodeTransferBlockDBDatabase database=new CodeTransferBlockDBDatabase(SimpleBinaryWriter.INSTANCE,NullTracker.INSTANCE);
					
					database.accessDatabaseDirect((node)->{
						try {
							// The item is added and the drop completed only after the read
							// succeeds; on an IOException the error is logged and the drop is left
							// uncompleted.
							SimpleBinaryReader.INSTANCE.build(node, transferBytes);

							Debug.println("Successful read of command transfer:",database.getBlock().getBlockCodeValue());
							
							addCommandFX(database);
							setValidDragDropFX(de);
						} catch (IOException e) {
							SimpleLogger.le("Problems reading command transfer code",e);
						}
					});
				}else {
					// Nothing matched, so the drop is neither accepted nor completed.
					Debug.println("Invalid drag");
				}
			}
		}
	}
	
	/**
	 * Mirrors the drop tests but accepts any non-null Paint, while the drop handler takes only a
	 * Color. An unrecognized drag is not consumed.
	 */
	private final void checkDragFX(DragEvent de) {
		
		Dragboard db=de.getDragboard();
		
		Paint p=FXUtil.getPaintFromBoardQuiet(db);
		boolean copyValid=false;
		if(p!=null) {
			setValidDragFX(de);
		}else {
			if(db.hasString()) {
				
				setValidDragFX(de);
			}else {
				if(db.hasContent(GlitterConstants.COMMAND_TRANSFER_INFO_FORMAT)) {
					
					setValidDragFX(de);
				}else {
					Debug.println("Invalid drag");
				}
			}
		}
		
	}
	
	
}
