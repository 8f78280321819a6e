/*
 * Builds rich text by appending Text nodes to a TextFlow in call order, so chained calls such as
 * heading, normal, bold and nl display in the order they are made. A normal font set beforehand is
 * applied to each body Text as it is created, but headings use their own fixed font.
 */
package onion.fx;

import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.paint.Paint;
import javafx.scene.text.Font;
import javafx.scene.text.FontPosture;
import javafx.scene.text.Text;
import javafx.scene.text.TextAlignment;
import javafx.scene.text.TextFlow;

import onion.fx.system.FXSpecs;

/**
 * A wrapper around javafx.scene.text.TextFlow that makes it easier to manipulate.
 */
public class FXStyledText {

    private final TextFlow base_;

    private final FXStage parentStage_;

    private final FXSpecs specs_;

    private Font normalFont_;

    public FXStyledText(TextFlow base, FXStage parentStage, FXSpecs specs) {
        base_ = base;
        parentStage_ = parentStage;
        specs_ = specs;
    }

    public FXStyledText(double maxWidth, TextFlow base, FXStage parentStage, FXSpecs specs) {
        this(base, parentStage, specs);
        setWrapLengthFX(maxWidth);
    }

    private final void add(Node n){
        base_.getChildren().add(n);
    }

    public FXStyledText addStyleClass(String name) {
        base_.getStyleClass().add(name);
        return this;
    }

    public FXStyledText setMargins(double margins) {
        base_.setPadding(new Insets(margins));
        return this;
    }

    /**
     * The two trailing newlines end the heading line and leave a blank line before the next
     * appended text.
     */
    public FXStyledText heading(String text) {
        Text t = new Text(text + "\n\n");
        t.setTextAlignment(TextAlignment.CENTER);
        t.setFont(Font.font("Helvetica", FontPosture.ITALIC, 30d));
        add(t);
        return this;
    }

    public FXStyledText nl() {
        add(new Text("\n"));
        return this;
    }

    /**
     * The font is applied only when a Text is created, so a later setNormalFont or
     * setNormalFontSize affects only text appended afterwards; with no font set, the Text keeps
     * its default font.
     */
    private final Text checkFont(Text t) {
        if(normalFont_ != null) {
            t.setFont(normalFont_);
        }
        return t;
    }

    private final Text makeNormal(String text) {
        Text result = new Text(text);
        return checkFont(result);
    }

    public FXStyledText normal(String text) {
        add(makeNormal(text));
        return this;
    }

    /**
     * Boldness comes from an inline CSS style set on the normal Text rather than from a Font, and
     * colouredBold and ulBold use the same style string.
     */
    public FXStyledText bold(String text) {
        Text t = makeNormal(text);
        t.setStyle("-fx-font-weight: bold"); 
        add(t);
        return this;
    }

    public FXStyledText colouredBold(String text, Paint colour) {
        Text t = makeNormal(text);
        t.setFill(colour);
        t.setStyle("-fx-font-weight: bold"); 
        add(t);
        return this;
    }

    public FXStyledText ulBold(String text) {
        Text t = makeNormal(text);
        t.setUnderline(true);
        t.setStyle("-fx-font-weight: bold"); 
        add(t);
        return this;
    }

    public FXStyledText ul(String text) {
        Text t = makeNormal(text);
        t.setUnderline(true);
        add(t);
        return this;
    }

    public FXStyledText setNormalFont(Font f) {
        normalFont_ = f;
        return this;
    }

    /**
     * Keeps the current family but builds the new font from family and size only, so any weight or
     * posture of a font given to setNormalFont is dropped; with no font yet, the default family is
     * used.
     */
    public FXStyledText setNormalFontSize(double size) {
        if(normalFont_ != null) {
            normalFont_ = Font.font(normalFont_.getFamily(), size);
        }
        else {
            normalFont_ = Font.font(size);
        }
        return this;
    }

    /**
     * Limiting the TextFlow's maximum width is what makes its text wrap at that length.
     */
    public FXStyledText setWrapLengthFX(double length) {
        base_.setMaxWidth(length);
        return this;

    }


}
