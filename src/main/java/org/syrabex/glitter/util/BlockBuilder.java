/*
 * Builds the JavaFX controls for a command block. buildCommand colours a drag button from the
 * block's colour string, then GUICommandUtils.interpretCommand walks the block's command text and
 * calls back into a target. For a plain command the target labels the button with the text; for a
 * complex one it fills an inner horizontal box with text labels and one editor per parameter. Each
 * editor reads and writes one CodeBaseInputData of the block, committing on each accepted edit,
 * and is wrapped in a BlockParameterHandler returned to the caller. A CommandExtraUser decides
 * whether copy buttons appear beside the block.
 */
package org.syrabex.glitter.util;

import javafx.scene.input.ClipboardContent;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;

import onion.fx.FXClipboardContentCreator;
import onion.fx.FXDragItemButton;
import onion.fx.FXDragItemOverlay;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXTextfield;
import onion.fx.support.FXUtil;

import org.syrabex.glitter.global.VariableBasicType;
import org.syrabex.glitter.gui.commandblock.BlockParameterHandler;
import org.syrabex.glitter.gui.commandblock.ComplexBlockDragCreator;
import org.syrabex.glitter.gui.commandblock.SimpleBlockCommandHandler;
import org.syrabex.glitter.walnut.codeinfo.base.CodeBaseInputData;
import org.syrabex.glitter.walnut.codeinfo.base.CodeTransferBlockData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.general.StringUtils;

public class BlockBuilder {

    /**
     * Shared instance; the private constructor means no other instance is made outside this class,
     * and buildCommand hands this builder to each parameter handler.
     */
    public static final BlockBuilder INSTANCE = new BlockBuilder();

    private BlockBuilder() {
        // Hidden constructor.
    }

    /**
     * Integer editor: the stored value is replaced only when the trimmed text parses as a long, so
     * '12 ' stores '12', while '12a' or empty text flags the field as an error and keeps the last
     * accepted value.
     */
    public static final FXTextfield createIntTextfield(FXElement basicTarget, String varName, CodeBaseInputData baseInput) {
        FXTextfield stringText = basicTarget.setTextfield(10).setPromptText(varName).setText(baseInput.getValueValue());
        stringText.setTextChangedAction(() -> {
            String text = stringText.getText().trim();
            try {
                Long.parseLong(text);
                baseInput.setValueValue(text).commit();
                stringText.setIsErrorValueFX(false);

            } catch (NumberFormatException e) {
                stringText.setIsErrorValueFX(true);
            }
        });
        return stringText;
    }

    /**
     * String editor: shows the stored value through StringUtils.interpretString and stores each
     * edit through StringUtils.encodeString, committing on every change with no validation.
     */
    public static final FXTextfield createStringTextfield(FXElement basicTarget, String varName, CodeBaseInputData baseInput) {
        FXTextfield stringText = basicTarget.setTextfield(10)
                .setPromptText(varName)
                .setText(StringUtils.interpretString(baseInput.getValueValue()));
        stringText.setTextChangedAction(() -> {
                    baseInput.setValueValue(StringUtils.encodeString(stringText.getText())).commit();
                }
        );
        return stringText;
    }

    // Really not a double, a float!!! Hawho!
    public static final FXTextfield createNumberFloatTextfield(FXElement basicTarget, String varName
            , CodeBaseInputData baseInput) {
        // Number editor: lower-cases the trimmed text and strips every trailing f or d before
        // checking it with Double.parseDouble, so '2.5F' stores '2.5' and '1.0fd' stores '1.0'; a
        // lone 'f' strips to empty and is flagged. Blank text is ignored and leaves the error
        // state unchanged.
        FXTextfield stringText = basicTarget.setTextfield(10).setPromptText(varName);
        stringText.setText(baseInput.getValueValue());
        stringText.setTextChangedAction(() -> {
            String text = stringText.getText().trim();
            if (text.length() > 0) {
                // Convert L to l, D to d, F to f.
                text = text.toLowerCase();
                // Remove trailing D or F
                int lastIndex = text.length() - 1;
                char c;
                boolean shorten = false;
                while (lastIndex >= 0 && ((c = text.charAt(lastIndex)) == 'f' || c == 'd')) {
                    lastIndex--;
                    shorten = true;
                }
                if (shorten) {
                    text = text.substring(0, lastIndex + 1);
                }

                try {
                    Double.parseDouble(text);
                    baseInput.setValueValue(text).commit();
                    stringText.setIsErrorValueFX(false);
                } catch (NumberFormatException e) {
                    stringText.setIsErrorValueFX(true);
                }
            }
        });
        return stringText;
    }


    /**
     * Puts a drag overlay on target and places the editor for the type in its base element, then
     * returns a handler for this parameter slot. A missing base input is first created with an
     * empty value and committed, so the editor has one to read and write. NUMBER and FLOAT share
     * the number editor; STRING and any other type use the string editor.
     */
    public static final BlockParameterHandler defaultCreateParameterElement(int parameterIndex, CodeTransferBlockData parentBlock
            , String varName, FXElement target, VariableBasicType type, BlockBuilder builder) {
        FXDragItemOverlay<CodeTransferBlockData> overlayPane = target.setAsDragItemOverlay();
        FXElement basicTarget = overlayPane.createBaseElement();
        CodeBaseInputData baseInput = parentBlock.getBaseInputByIndex(parameterIndex);
        if (baseInput == null) {
            // Create a base input if one does not exist.
            baseInput = parentBlock.addBaseInput().setAllValues(parameterIndex, "");
            baseInput.commit();
        }

        // Create basic editable element based on type, and fill with existing value.
        switch (type) {
            case INTEGER:
                createIntTextfield(basicTarget, varName, baseInput);
                break;
            case NUMBER:
            case FLOAT:
                createNumberFloatTextfield(basicTarget, varName, baseInput);
                break;
            case STRING:
            default:
                createStringTextfield(basicTarget, varName, baseInput);
                break;
        }

        return new SimpleBlockCommandHandler(parameterIndex, parentBlock, overlayPane, builder);
    }

    /**
     * Lays the block out in a bottom-aligned horizontal box with a drag button, and that box also
     * receives the copy buttons.
     */
    public final BlockParameterHandler[] buildCommandSimple(CodeTransferBlockData block, SimpleVector<StringStore> componentStore
            , FXElement target) {
        FXLineBox hbox = target.setHBoxStandardInsets();
        hbox.alignBottomCenter();

        FXDragItemButton<CodeTransferBlockData> dragButton = hbox.newElement().setAsDragButton("", block);
        return buildCommand(block, dragButton, new HBoxCommandExtraUser(hbox));
    }

    public final void buildExampleSimple(final String exampleText, final Paint colour, FXElement target) {
        FXDragItemButton<String> dragButton = target.setAsDragButton(exampleText, exampleText);
        dragButton.setBackgroundFX(colour);
    }

    /**
     * Returns the handlers in the order the interpreter reports parameters; if none are reported
     * the array is empty.
     */
    public final BlockParameterHandler[] buildCommand(CodeTransferBlockData block
            , FXDragItemButton<CodeTransferBlockData> dragButton, CommandExtraUser extraUser) {
        final String text = block.getBlockCodeValue();
        String colourText = block.getColourValue();
        // Blue is passed as the fallback paint for the colour string.
        Paint colour = FXUtil.decodePaintString(colourText, Color.BLUE);
        dragButton.setBackgroundFX(colour);
        final SimpleVector<BlockParameterHandler> handlers = new SimpleVector<BlockParameterHandler>();
        GUICommandUtils.interpretCommand(text, new GUICommandUtils.BlockCommandTarget() {
            // Inner box for complex commands; only startComplex sets it, so addParameter and
            // addDirectText depend on that call coming first.
            FXLineBox flow_;

            // Simple command: the whole text becomes the button label and is what the copy button
            // copies.
            @Override
            public void setAsSimpleCommand(String text) {
                dragButton.setLabelFX(text);
                extraUser.addDirectClipboardCopy(text);
            }

            @Override
            public void startComplex() {
                flow_ = dragButton.createInternalFX().setHBoxStandardInsets();
            }

            // Complex command: the copy button rebuilds its text from the block data when pressed,
            // and dragging uses a ComplexBlockDragCreator for the block.
            @Override
            public void endComplex() {
                extraUser.addBuiltClipboardCopy(new CommandDragCreator(block));
                dragButton.setUserDragContentCreator(new ComplexBlockDragCreator(block));
            }

            @Override
            public void addParameter(int parameterIndex, String varName, String typeName, final VariableBasicType type) {
                FXElement target = flow_.newElement();
                handlers.add(defaultCreateParameterElement(parameterIndex, block, varName, target, type, BlockBuilder.this));
            }

            // The segment is still shown as text, and the full command string is logged.
            @Override
            public void addDirectTextFromError(String segment) {
                addDirectText(segment);
                SimpleLogger.le("Error interpreting command string:" + text);
            }

            @Override
            public void addDirectText(String segment) {
                flow_.newElement().setAsLabel(segment);
            }
        });

        return handlers.copyInto(new BlockParameterHandler[handlers.size()]);

    }

    public interface CommandExtraUser {
        void addDirectClipboardCopy(String text);

        void addBuiltClipboardCopy(FXClipboardContentCreator getter);

    }

    /**
     * Adds a 'C' button to the box: a fixed-text copy for simple commands, or a button that runs
     * the content creator when pressed.
     */
    public static final class HBoxCommandExtraUser implements CommandExtraUser {
        private final FXLineBox hbox_;

        public HBoxCommandExtraUser(FXLineBox hbox) {
            hbox_ = hbox;
        }

        public void addDirectClipboardCopy(String text) {
            hbox_.addCopyToClipboardButton("C", text);
        }

        public void addBuiltClipboardCopy(final FXClipboardContentCreator creator) {
            hbox_.addButton("C", (SimpleAction) () -> {
                Debug.println("DOING COMPLEX COPY");
                FXUtil.copyToClipboardFX(creator);
            });
        }
    }

    /**
     * Passed for nested blocks drawn in another block's overlay, so they get no copy buttons.
     */
    public static final CommandExtraUser NO_COMMAND_EXTRAS = new CommandExtraUser() {

        public void addDirectClipboardCopy(String text) {
            // No-op
        }

        public void addBuiltClipboardCopy(final FXClipboardContentCreator getter) {
            // No-op
        }
    };

    /**
     * Builds the copy text on demand with GUICommandUtils.blockToCommandText, so edits made after
     * the button was created are included.
     */
    public static final class CommandDragCreator implements FXClipboardContentCreator {

        private final CodeTransferBlockData blockData_;

        public CommandDragCreator(CodeTransferBlockData blockData) {
            blockData_ = blockData;
        }

        public void addClipboardContentsFX(ClipboardContent content) {
            String result = GUICommandUtils.blockToCommandText(blockData_);
            Debug.println("Command result:", result);
            content.putString(result);
        }
    }
}
