/*
 * Supplies drag-and-drop clipboard content for one command block by serializing it to bytes under
 * the application's command transfer format.
 */
package org.syrabex.glitter.gui.commandblock;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javafx.scene.input.ClipboardContent;

import onion.fx.FXClipboardContentCreator;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockDBDatabase;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockData;
import org.syrabex.output.base.ShellDirectWriterRoot;
import org.syrabex.shell2.output.library.SimpleBinaryWriter;
import org.syrabex.solar.general.SimpleLogger;

public final class ComplexBlockDragCreator implements FXClipboardContentCreator {
	private final CodeTransferBlockData block_;

	public ComplexBlockDragCreator(CodeTransferBlockData block) {
		block_ = block;
	}

	@Override
	public void addClipboardContentsFX(ClipboardContent content) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			ShellDirectWriterRoot output = SimpleBinaryWriter.INSTANCE.createOutput(bos);
			CodeTransferBlockDBDatabase.directWritDB(block_, output);
			byte[] data = bos.toByteArray();
			content.put(GlitterConstants.COMMAND_TRANSFER_INFO_FORMAT, data);
		} catch (IOException e) {
			SimpleLogger.le("Problems building code transfer data", e);
		}

	}
}
