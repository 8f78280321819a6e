/*
 * Builds palette entries for command blocks and an options panel that explains whichever entry was
 * last clicked. Each command call adds a drag button to a list; its first version string, with a
 * colour code, is packed into a fresh transfer block that serves as drag payload. Clicking the
 * button clears the shared options area and redraws title, description, quick form, every version
 * and any examples through the shared BlockBuilder.
 */
package org.syrabex.glitter.gui.commandblock;

import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.FXDragItemButton;
import onion.fx.FXDragItemList;
import onion.fx.FXElement;
import onion.fx.FXLineBox;

import org.syrabex.glitter.util.BlockBuilder;
import org.syrabex.glitter.util.GUICommandUtils;
import org.syrabex.glitter.util.StringStore;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockDBDatabase;
import org.syrabex.shell2.output.library.SimpleBinaryWriter;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.walnutx.runtime.util.NullTracker;

public final class CommandBlockOptionHandler {
	private final FXLineBox optionsArea_;
	private String[] versions_;
	private BlockType blockType_;
	private final BlockBuilder builder_;

	/**
	 * The options area lives in a scrolling, width-fitting container inside target and starts with
	 * a hint label. A missing BlockBuilder.INSTANCE only prints a stack trace; construction still
	 * completes.
	 */
	public CommandBlockOptionHandler(FXElement target) {
		optionsArea_ = target.createScrollingFitToWidth().getContents().setVBoxStandardInsets();
		optionsArea_.newElement().setAsLabel("click item for options").setCentered().setAsHighlightedNormalText();
		builder_ = BlockBuilder.INSTANCE;
		if (builder_ == null) {
			Thread.dumpStack();
		}
	}

	public FXDragItemButton<String> command(FXDragItemList<String> items, String title, String description, String quickVersion,
			String[] versions, String[] examples, Paint colour, String colourCode, BlockType blockType) {
		versions_ = versions;
		blockType_ = blockType;
		FXDragItemButton<String> result = items.addItem(title, description).setBackgroundFX(colour);
		// An empty versions array adds the button without drag content or default parameters.
		if (versions.length > 0) {
			String primaryVersion = versions[0];
		
			CodeTransferBlockDBDatabase database = new CodeTransferBlockDBDatabase(SimpleBinaryWriter.INSTANCE, NullTracker.INSTANCE);
			database.getBlock().setAllValues(primaryVersion, colourCode).commit();
			
			result.setUserDragContentCreator(new ComplexBlockDragCreator(database.getBlock()));
			GUICommandUtils.createDefaultParameters(primaryVersion, database.getBlock());
		}
		
		// Every click rebuilds the panel from the captured arguments, so content from a previously
		// clicked command is removed first.
		result.attachSingleClick(() -> {
			optionsArea_.removeAllChildrenFX();
			optionsArea_.newElement().createCenteredIn().setAsLabel(title).setAsHeading(2);
			optionsArea_.newElement().createCenteredIn().setAsLabel(description).setWordWrapFX(true);
			
			FXLineBox hbox = optionsArea_.newElement().createCenteredIn().setHBoxStandardInsets().alignBottomCenter();
			hbox.addLabel("Quick: " + quickVersion);
			hbox.addCopyToClipboardButton("C", quickVersion);
			
			SimpleVector<StringStore> componentStore = new SimpleVector<>();
			for (String version : versions) {
				FXElement newElement = optionsArea_.newElement();
				// The store is reused across versions, so it is emptied to give each version's
				// build a clean start.
				componentStore.removeAllElements();
				
				CodeTransferBlockDBDatabase database = new CodeTransferBlockDBDatabase(SimpleBinaryWriter.INSTANCE, NullTracker.INSTANCE);
				database.getBlock().setAllValues(version, colourCode).commit();
				
				builder_.buildCommandSimple(database.getBlock(), componentStore, newElement.createCenteredIn());
			}
			
			if (examples.length > 0) {
				optionsArea_.newElement().createCenteredIn().setAsLabel("Examples");
				Paint exampleColour = Color.LIGHTGRAY;
				for (String example : examples) {
					FXElement newElement = optionsArea_.newElement();
					builder_.buildExampleSimple(example, exampleColour, newElement);
				}
			}
		});
		return result;
	}
}
