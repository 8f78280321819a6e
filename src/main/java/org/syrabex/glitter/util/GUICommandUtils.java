/*
 * Parses command text in which each parameter is written as &name|type| and replays it as
 * callbacks on a BlockCommandTarget. The other methods supply targets for that parser. One fills a
 * block's base inputs with each parameter type's default value. Another rebuilds plain text by
 * putting a nested block's text or a base input's value in place of each parameter, recursing into
 * nested blocks. A separate method serializes block data into clipboard content.
 */
package org.syrabex.glitter.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javafx.scene.input.ClipboardContent;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.global.VariableBasicType;
import org.syrabex.glitter.walnut.codeinfo.base.CodeBaseInputData;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockDBDatabase;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockData;
import org.syrabex.glitter.walnut.codeinfo.base.SubCodeBlockInputData;
import org.syrabex.output.base.ShellDirectWriterRoot;
import org.syrabex.shell2.output.library.SimpleBinaryWriter;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleStringBuffer;

// static functions for interpreting commands / transforming them into other things
// for use by the GUI
public final class GUICommandUtils {

	/**
	 * Writes the block in binary into an in-memory buffer and stores the bytes under the
	 * command-transfer format. On IOException the error is logged and the content gets no entry
	 * for that format.
	 */
	public static final void buildComplexCommandClip(final CodeTransferBlockData blockData, final ClipboardContent content) {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		try {
			ShellDirectWriterRoot output = SimpleBinaryWriter.INSTANCE.createOutput(bos);
			CodeTransferBlockDBDatabase.directWritDB(blockData, output);
			final byte[] data = bos.toByteArray();
			content.put(GlitterConstants.COMMAND_TRANSFER_INFO_FORMAT, data);
		} catch (IOException e) {
			SimpleLogger.le("Problems building code transfer data", e);
		}
	}

	public static final void createDefaultParameters(String commandText, final CodeTransferBlockData blockData) {
		interpretCommand(commandText, new BlockCommandTarget() {

			@Override
			public void setAsSimpleCommand(String text) {
				// no-op
			}

			@Override
			public void addDirectText(String segment) {
				// no-op
			}

			@Override
			public void addDirectTextFromError(String segment) {
				// no-op
			}

			@Override
			public void addParameter(int parameterIndex, String varName, String typeName, VariableBasicType type) {
				// An existing base input is overwritten with the default; a missing one is created
				// with the parameter index and default, and either way the change is committed.
				CodeBaseInputData baseInput = blockData.getBaseInputByIndex(parameterIndex);
				String defaultValue = type.getDefaultValueString();
				if (baseInput != null) {
					baseInput.setValueValue(defaultValue).commit();
				}
				else {
					blockData.addBaseInput().setAllValues(parameterIndex, defaultValue).commit();
				}
			}

			@Override
			public void endComplex() {
				// no-op

			}

			@Override
			public void startComplex() {
				// no-op
			}
		});
	}

	public static final String blockToCommandText(CodeTransferBlockData blockData) {
		SimpleStringBuffer result = new SimpleStringBuffer();
		blockToCommandText(blockData, result);
		return result.toString();
	}

	/**
	 * Appends into the shared buffer, so nested blocks expand in place through recursion.
	 */
	public static final void blockToCommandText(final CodeTransferBlockData blockData, final SimpleStringBuffer target) {
		final String commandText = blockData.getBlockCodeValue();
		interpretCommand(commandText, new BlockCommandTarget() {

			@Override
			public void startComplex() {
			}

			@Override
			public void endComplex() {
			}

			@Override
			public void setAsSimpleCommand(String text) {
				target.append(text);			}

			@Override
			public void addParameter(int parameterIndex, String varName, String typeName, VariableBasicType type) {
				Debug.println("DOING PARAMTER:", varName, "  ", parameterIndex, "   ", typeName, "   type:", type);
				// A sub-block plugged into this index takes precedence over the base input value
				// at the same index.
				SubCodeBlockInputData parameterBlockData = blockData.getBlockInputByIndex(parameterIndex);
				if (parameterBlockData != null) {
					blockToCommandText(parameterBlockData.getBlock(), target);
				}
				else {
					CodeBaseInputData baseData = blockData.getBaseInputByIndex(parameterIndex);
					target.append(baseData.getValueValue());
				}
			}

			@Override
			public void addDirectTextFromError(String segment) {
				target.append(segment);
			}

			@Override
			public void addDirectText(String segment) {
				target.append(segment);
			}
		});
	}

	/**
	 * text must not be null. Without any '&' the whole text goes to setAsSimpleCommand, and
	 * startComplex/endComplex are not called.
	 */
	public static final void interpretCommand(String text, BlockCommandTarget target) {
		// Test to see if no escapes are needed.  If not , handle quickly
		if (text.indexOf('&') >= 0) {
			target.startComplex();
			int startIndex = 0;
			int length = text.length();
			int parameterCount = 0;
			while (startIndex >= 0) {
				// Example: "move &steps|num| now" gives addDirectText("move "), then
				// addParameter(0, "steps", "num", type), then addDirectText(" now"). A parameter
				// that ends the text yields a final empty addDirectText("").
				int parameterIndex = text.indexOf('&', startIndex);
				if (parameterIndex < 0) {
					String segment = text.substring(startIndex);
					target.addDirectText(segment);
					break;
				}
				if (startIndex != parameterIndex) {
					String segment = text.substring(startIndex, parameterIndex);
					target.addDirectText(segment);
				}
				parameterIndex += 1;
				// A trailing lone '&' ends parsing with nothing emitted for it.
				if (parameterIndex == length) {
					break;
				}
				int typeIndex = text.indexOf('|', parameterIndex);
				// With no first '|', everything after the '&' is reported as error text.
				if (typeIndex < 0) {
					String segment = text.substring(parameterIndex);
					target.addDirectTextFromError(segment);
					break;
				}
				String varName = text.substring(parameterIndex, typeIndex);
				typeIndex += 1;
				int typeIndexEnd = text.indexOf('|', typeIndex);
				if (typeIndexEnd < 0) {
					// With no closing '|', the error text starts again at the name, so "&n|num"
					// reports "n|num".
					String segment = text.substring(parameterIndex);
					target.addDirectTextFromError(segment);
					break;
				}
				String typeName = text.substring(typeIndex, typeIndexEnd);
				VariableBasicType type = VariableBasicType.getCommandInfoFromID(typeName);
				target.addParameter(parameterCount, varName, typeName, type);
				startIndex = typeIndexEnd + 1;
				// Only complete parameters advance the count, so indexes are 0-based in order of
				// appearance.
				parameterCount += 1;
			}
			target.endComplex();
		}
		else {
			target.setAsSimpleCommand(text);
		}
	}

	/**
	 * Receives either one setAsSimpleCommand, or startComplex, then text and parameter callbacks
	 * in text order, then endComplex. endComplex also follows the early breaks on malformed text.
	 */
	public interface BlockCommandTarget {
		public void setAsSimpleCommand(String text);
		public void addDirectText(String segment);
		public void addDirectTextFromError(String segment);

		public void addParameter(int parameterIndex, String varName, String typeName, VariableBasicType type);

		public void endComplex();
		public void startComplex();
	}
}
