/*
 * Keeps one sprite sheet settings record current and mirrors it in six spinners and a preview
 * canvas. Opening a file reuses the record stored for its absolute path, or creates one that
 * covers the whole image with one column and one row. openFX then loads the spinners with loading_
 * set, so their change events are ignored. After that, any spinner change rewrites the whole
 * record, commits the preferences and redraws. The constructor reopens the last recent sheet.
 */
package org.syrabex.glitter.gui.editors;

import java.io.File;

import javafx.scene.canvas.Canvas;
import javafx.scene.canvas.GraphicsContext;
import javafx.scene.image.Image;
import javafx.scene.paint.Color;

import onion.base.OFileChooser;
import onion.fx.FXElement;
import onion.fx.FXIntSpinner;
import onion.fx.FXLabel;
import onion.fx.FXLineBox;
import onion.fx.FXSplitPane2;

import org.syrabex.glitter.gui.general.EditorEnvironmentI;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.spritesheet.SpriteSheetData;
import org.syrabex.glitter.walnut.prefs.base.PrefsData;
import org.syrabex.glitter.walnut.prefs.base.RecentSpriteSheetData;

/**
 * The sprite sheet tool: a sheet image is opened, the area (x1,y1)-(x2,y2) holding its frames is
 * marked and split into columns and rows, and the grid is drawn over the preview. The settings of
 * each sheet stay in the preferences' recent sprite sheets, found again by file name.
 */
public final class SpriteSheetToolEditor {
	private final ApplicationHub hub_;
	private final EditorEnvironmentI environment_;
	private final FXLabel fileLabel_;
	private final FXIntSpinner x1_, y1_, x2_, y2_, columns_, rows_;
	private final Canvas preview_;
	/**
	 * The record the spinners write to; it is null until a sheet is opened, and while it is null
	 * settingsChangedFX does nothing.
	 */
	private RecentSpriteSheetData current_;
	private Image image_;
	/**
	 * True while openFX sets the spinners, so their change events do not write a half-loaded set
	 * of values back into the record.
	 */
	private boolean loading_;

	public SpriteSheetToolEditor(SpriteSheetData sheet, FXElement target, ApplicationHub hub,
			EditorEnvironmentI environment) {
		hub_ = hub;
		environment_ = environment;
		FXSplitPane2 split = target.setAsSplitX(hub.getPrefs().getSpriteSheetToolPaneSplit());
		FXLineBox controls = split.createFirst().createScrollingFitToWidth().getContents().setVBoxStandardInsets();
		controls.newElement().setAsButton("Open sheet image", this::doOpenFX);
		fileLabel_ = controls.newElement().setAsLabel("No sheet image");
		x1_ = createSpinner(controls, "Left:");
		y1_ = createSpinner(controls, "Top:");
		x2_ = createSpinner(controls, "Right:");
		y2_ = createSpinner(controls, "Bottom:");
		columns_ = createSpinner(controls, "Columns:");
		rows_ = createSpinner(controls, "Rows:");
		preview_ = split.createSecond().createScrolling().getContents().setAsDirectCanvas(1, 1);
		RecentSpriteSheetData last = hub.getPrefs().getRecentSpriteSheetsLast();
		if (last != null) {
			openFX(last);
		}
	}

	private FXIntSpinner createSpinner(FXLineBox controls, String label) {
		return controls.newElement().createLabeled(label).setIntSpinner(0, 4096, 1, 6)
				.setOnValueChange(value -> settingsChangedFX());
	}

	public void restartFX(SpriteSheetData sheet) {
		drawFX();
	}

	/**
	 * The settings are already in the preferences, so nothing is left to hand back.
	 */
	public void disengageFX() {
	}

	private void doOpenFX() {
		OFileChooser fc = environment_.getMainFrame().requestFileChooser("Sprite sheet image");
		File file = fc.showOpenDialogSingle();
		if (file == null) {
			return;
		}
		PrefsData prefs = hub_.getPrefs();
		RecentSpriteSheetData recent = prefs.getRecentSpriteSheetsByFileName(file.getAbsolutePath());
		if (recent == null) {
			// The image is loaded only to size the new record, whose area starts as the whole
			// image: a 256 by 128 file gets 0, 0, 256, 128 with one column and one row.
			Image image = new Image(file.toURI().toString());
			int width = (int) image.getWidth();
			int height = (int) image.getHeight();
			recent = prefs.addRecentSpriteSheets().setAllValues(file.getAbsolutePath(), 0, 0, width, height, 1, 1);
			prefs.commit();
		}
		openFX(recent);
	}

	private void openFX(RecentSpriteSheetData recent) {
		current_ = recent;
		File file = new File(recent.getFileNameValue());
		// When the stored file no longer exists, image_ stays null and the label shows Missing.
		// The spinners still load, and drawFX shrinks the canvas to 1 by 1.
		image_ = file.isFile() ? new Image(file.toURI().toString()) : null;
		fileLabel_.setTextFX(image_ == null ? "Missing: " + file.getName() : file.getName());
		loading_ = true;
		x1_.setValueFX(recent.getX1Value(), false);
		y1_.setValueFX(recent.getY1Value(), false);
		x2_.setValueFX(recent.getX2Value(), false);
		y2_.setValueFX(recent.getY2Value(), false);
		// Counts below 1 are raised to 1 here, in settingsChangedFX and in drawFX, so the grid
		// never divides by zero.
		columns_.setValueFX(Math.max(1, recent.getColCountValue()), false);
		rows_.setValueFX(Math.max(1, recent.getRowCountValue()), false);
		loading_ = false;
		drawFX();
	}

	private void settingsChangedFX() {
		if (loading_ || current_ == null) {
			return;
		}
		// The file name is kept, and every other value is taken from the spinners.
		current_.setAllValues(current_.getFileNameValue(), x1_.getValue(), y1_.getValue(), x2_.getValue(),
				y2_.getValue(), Math.max(1, columns_.getValue()), Math.max(1, rows_.getValue()));
		hub_.getPrefs().commit();
		drawFX();
	}

	/**
	 * The sheet is drawn at its own size, the marked area outlined and split into its cells.
	 */
	private void drawFX() {
		GraphicsContext g = preview_.getGraphicsContext2D();
		if (image_ == null) {
			preview_.setWidth(1);
			preview_.setHeight(1);
			return;
		}
		preview_.setWidth(image_.getWidth());
		preview_.setHeight(image_.getHeight());
		g.clearRect(0, 0, image_.getWidth(), image_.getHeight());
		g.drawImage(image_, 0, 0);
		double left = x1_.getValue(), top = y1_.getValue();
		// The area size is the right edge minus the left and the bottom minus the top: for left 10
		// and right 100 the width is 90.
		double width = x2_.getValue() - left, height = y2_.getValue() - top;
		int columns = Math.max(1, columns_.getValue()), rows = Math.max(1, rows_.getValue());
		g.setStroke(Color.RED);
		g.setLineWidth(1);
		// The loops run from 0 up to and including the count, so both outer edges are drawn. With
		// left 10, width 90 and 3 columns, the vertical lines fall at 10, 40, 70 and 100.
		for (int c = 0; c <= columns; c++) {
			double x = left + width * c / columns;
			g.strokeLine(x, top, x, top + height);
		}
		for (int r = 0; r <= rows; r++) {
			double y = top + height * r / rows;
			g.strokeLine(left, y, left + width, y);
		}
	}
}
