/*
 * Turns an overlay pane into a drop slot for one parameter of a parent block. Dropped bytes in the
 * command transfer format are read into a block input on the parent, then shown as a command
 * button over the pane; its context menu can delete it again. The handler keeps that block input
 * in a field, null while the slot is empty, and every drop, redraw and delete goes through it.
 */
package org.syrabex.glitter.gui.commandblock;

import java.io.ByteArrayInputStream;
import java.io.IOException;

import javafx.event.EventHandler;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.TransferMode;

import onion.fx.FXDragItemButton;
import onion.fx.FXDragItemOverlay;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.util.BlockBuilder;
import org.syrabex.glitter.walnut.codeinfo.base.CodeBaseInputData;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockDBDatabase;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockData;
import org.syrabex.glitter.walnut.codeinfo.base.SubCodeBlockInputData;
import org.syrabex.shell2.output.library.DebugShellReaderNode;
import org.syrabex.shell2.output.library.SimpleBinaryReader;
import org.syrabex.solar.general.Debug;

public final class SimpleBlockCommandHandler implements BlockParameterHandler {
	
	private final FXDragItemOverlay<CodeTransferBlockData> overlayPane_;
	private final int parameterIndex_;
	private final BlockBuilder builder_;
	
	private CodeTransferBlockData parentBlock_;
	private SubCodeBlockInputData blockValueIfAvailable_;

	public SimpleBlockCommandHandler(int parameterIndex, CodeTransferBlockData parentBlock, FXDragItemOverlay<CodeTransferBlockData> overlayPane, BlockBuilder builder) {
		parameterIndex_ = parameterIndex;
		parentBlock_ = parentBlock;
		builder_ = builder;
		// Guarantees the parent has a base input at this index, adding an empty committed one if
		// absent; the block input may still be null, meaning the slot starts empty.
		CodeBaseInputData baseValue = parentBlock.getBaseInputByIndex(parameterIndex);
		if (baseValue == null) {
			baseValue = parentBlock.addBaseInput().setAllValues(parameterIndex, "");
			baseValue.commit();
		}
		SubCodeBlockInputData blockValue = parentBlock.getBlockInputByIndex(parameterIndex);
		blockValueIfAvailable_ = blockValue;
		overlayPane_ = overlayPane;
				
		
		// One handler serves entered, over and exited events and accepts a COPY only when the
		// dragboard carries command transfer data; other drags are left unconsumed.
		EventHandler<? super DragEvent> overHandler = de -> {
			Dragboard db = de.getDragboard();
			if (db.hasContent(GlitterConstants.COMMAND_TRANSFER_INFO_FORMAT)) {
				setValidDragFX(de);
			}
		};
		overlayPane.setOnDragEnteredFX(overHandler);
		overlayPane.setOnDragOverFX(overHandler);
		overlayPane.setOnDragExitedFX(overHandler);

		overlayPane.setOnDragDroppedFX(de -> this.handleDragDropFX(de, overlayPane, builder));

		// A block input that already exists is drawn at once, without waiting for a drop.
		if (blockValue != null) {
			setupCommandFX();
		}
	}

	
	private final void setupCommandOverlayFX() {

	}

	private final void handleDragDropFX(DragEvent de, FXDragItemOverlay<CodeTransferBlockData> target, BlockBuilder builder) {
		Dragboard db = de.getDragboard();
		Debug.println("Doing parameter drop)");
		if (db.hasContent(GlitterConstants.COMMAND_TRANSFER_INFO_FORMAT)) {
			byte[] transferData = (byte[]) db.getContent(GlitterConstants.COMMAND_TRANSFER_INFO_FORMAT);
			Debug.println("Found command transfer:", transferData);
			Debug.println("--Found command transfer:", transferData.getClass());
			try {
				// This first parse only feeds a debug reader node; the real read below uses a
				// fresh stream over the same bytes.
				SimpleBinaryReader.INSTANCE.build(new DebugShellReaderNode("root"), transferData);
				
				// Only the first drop into an empty slot adds a block input; later drops read into
				// the existing one instead of adding another.
				if (blockValueIfAvailable_ == null) {
					blockValueIfAvailable_ = parentBlock_.addBlockInput();
					Debug.println("Adding block value");
				}
				
				CodeTransferBlockDBDatabase.readDatabaseDirectFromInputStream(blockValueIfAvailable_.getBlock(), SimpleBinaryReader.INSTANCE, new ByteArrayInputStream(transferData));

				
				Debug.println("Read block value:", blockValueIfAvailable_.getBlock().getBlockCodeValue());
				setupCommandFX();
				setValidDragDropFX(de);
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private final void setupCommandFX() {
		Debug.println("======== doing setup =============");
		if (blockValueIfAvailable_ != null) {
			CodeTransferBlockData database = blockValueIfAvailable_.getBlock();
			// The command button is overlaid with an empty label and built with no extras; its
			// menu offers deletion.
			FXDragItemButton<CodeTransferBlockData> item = overlayPane_.overlayDragFX(database, "");
			builder_.buildCommand(database, item, BlockBuilder.NO_COMMAND_EXTRAS);
			Debug.println("Created new overlay:", item);
			item.attachGeneralMenuBuilderFX(t -> t.addItem("Delete command", this::doDeleteCommandOptionFX));
		}
	}

	private final void doDeleteCommandOptionFX() {
		// Called only from the menu that setupCommandFX attaches, which exists only while a block
		// input is set. Clearing the field afterwards makes the next drop add a fresh block input.
		assert blockValueIfAvailable_ != null;
		parentBlock_.removeBlockInput(blockValueIfAvailable_, true);
		blockValueIfAvailable_ = null;
		overlayPane_.clearOverlayFX();
	}

	private static final class DirectValue implements TypeHandler {
		private final CodeBaseInputData baseValue_;

		public DirectValue(CodeBaseInputData baseValue) {
			baseValue_ = baseValue;
		}
	}

	private static final class WithCommandType implements TypeHandler {
		private final TypeHandler baseHandler_;
		private final CodeTransferBlockData sourceBlock_;

		public WithCommandType(CodeTransferBlockData sourceBlock, TypeHandler baseHandler) {
			sourceBlock_ = sourceBlock;
			baseHandler_ = baseHandler;
		}

	}

	/**
	 * Unlike setValidDragFX, also reports the drop as completed.
	 */
	private static final void setValidDragDropFX(DragEvent de) {
		de.acceptTransferModes(TransferMode.COPY);
		de.setDropCompleted(true);
		de.consume();
		Debug.println("Valid drag drop");
	}

	private static final void setValidDragFX(DragEvent de) {
		de.acceptTransferModes(TransferMode.COPY);
		de.consume();
		Debug.println("Valid drag");
	}

	private static interface TypeHandler {
	}
	
	
}
