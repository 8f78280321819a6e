/*
 * Drives a ZPixelEditor2 on the JavaFX application thread. Each editor is built with a stage,
 * options and an operation stack that holds a reset to the start image, and that reset is applied
 * at once to paint the image. Edits, undo and redo run as FX tasks. After each one the image is
 * read back through requestCreateImage, whose callback completes a future the test thread waits
 * on. The pixel asserts trace where the single red pixel of a white image must land.
 */
package org.syrabex.gamecom.gui.imageedit2;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.image.BufferedImage;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.stage.Stage;

import onion.fx.FXStage;
import onion.fx.system.FXSpecs;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.syrabex.gamecom.gui.imageedit2.connection.ItemBrushConnection;
import org.syrabex.gamecom.gui.imageedit2.operation.ImageOperationStack;
import org.syrabex.gamecom.gui.imageedit2.support.ResetImageOperationAWT;
import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.gamecom.walnut.base.ZPixelEditorData;
import org.syrabex.onion.event.fx.records.FreePaneLocationRecord;
import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;

class PixelEditorTest {
	/**
	 * Opaque ARGB values, compared with what BufferedImage.getRGB returns.
	 */
	private static final int WHITE = 0xFFFFFFFF;
	private static final int RED = 0xFFFF0000;

	@BeforeAll
	static void startToolkit() {
		try {
			// The FX toolkit can be started only once per JVM; a second startup throws
			// IllegalStateException, which is ignored so that any test class may start it.
			Platform.startup(() -> { });
		} catch (IllegalStateException alreadyStarted) {
			// started by another test
		}
	}

	/**
	 * Queues the task on the FX thread and blocks the caller for at most 10 seconds; a failure
	 * inside the task comes back from get wrapped in an ExecutionException.
	 */
	private static <T> T onFX(java.util.concurrent.Callable<T> task) throws Exception {
		CompletableFuture<T> result = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				result.complete(task.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		return result.get(10, TimeUnit.SECONDS);
	}

	/**
	 * An undo or redo replays into a buffer whose drawing joins the canvas queue while the replay
	 * runs, so after one the first save still sees the old image: save twice.
	 */
	private static BufferedImage saveAfterReplay(ZPixelEditor2 editor) throws Exception {
		saveImage(editor);
		return saveImage(editor);
	}

	private static BufferedImage saveImage(ZPixelEditor2 editor) throws Exception {
		CompletableFuture<BufferedImage> saved = new CompletableFuture<>();
		onFX(() -> {
			// The image arrives through the callback, possibly after the FX task has returned, so
			// it is awaited apart from onFX.
			editor.requestCreateImage((image, x, y, w, h, callback) -> saved.complete(image));
			return null;
		});
		return saved.get(10, TimeUnit.SECONDS);
	}

	private static ZPixelEditor2 createEditor(BufferedImage start) throws Exception {
		int w = start.getWidth();
		int h = start.getHeight();
		return onFX(() -> {
			WalnutEnvironment environment = WalnutEnvironment.createTestEnvironment();
			ThreadPool threads = new ThreadPool();
			FXStage stage = new FXStage(new Stage(), new DimensionsData(environment, true, null, 0, 0, 300, 200), threads, new FXSpecs());
			ZPixelEditor2 result = new ZPixelEditor2(w, h, 1, stage.setAsBorderPane().createCenterElement(), 32, 32, false, false,
					new ZPixelEditorUser() {
						public ThreadPool getThreads() { return threads; }
						public BitmapManager getBitmapManager() { return null; }
						public void baseImageUpdated(BitmapCanvasManagerI baseImage) { }
						public void switchToBrushFX(ItemBrushConnection brush) { }
						public void addPopupMessage(String message) { }
						public void addPopupError(String message) { }
					}, new ZPixelEditorData(environment, true, null), new FreePaneLocationRecord(100, 0, 0), threads);
			PixelEditOptionsData options = new PixelEditOptionsData(environment, true, null, "test", false, 100, 1, 0, 0);
			// The reset holds the start image and the centre of the w by h area, w / 2.0 and h /
			// 2.0; it goes into the operation stack the editor edits against.
			ResetImageOperationAWT reset = new ResetImageOperationAWT(w, h, w / 2.0, h / 2.0, 1, start);
			result.setEditSizeFX(w, h, 1, options, null, new ImageOperationStack(reset, options));
			// Applying the reset to the canvas puts the start pixels on it before the editor is
			// returned.
			reset.doImageOperation(result.getCanvasInterface());
			return result;
		});
	}

	/** The pixel editor's job: an image given to it is edited (mirror, rotate), undone and saved. */
	@Test
	void editsUndoesAndSavesAnImage() throws Exception {
		BufferedImage start = new BufferedImage(4, 2, BufferedImage.TYPE_INT_ARGB);
		for (int y = 0; y < 2; y++) {
			for (int x = 0; x < 4; x++) {
				start.setRGB(x, y, WHITE);
			}
		}
		start.setRGB(0, 0, RED);
		ZPixelEditor2 editor = createEditor(start);

		BufferedImage loaded = saveImage(editor);
		assertEquals(4, loaded.getWidth());
		assertEquals(2, loaded.getHeight());
		assertEquals(RED, loaded.getRGB(0, 0));

		onFX(() -> { editor.mirrorXFX(); return null; });
		BufferedImage mirrored = saveImage(editor);
		// Mirroring in x sends column x to 3 - x, so the red pixel moves from (0, 0) to (3, 0).
		assertEquals(RED, mirrored.getRGB(3, 0));
		assertEquals(WHITE, mirrored.getRGB(0, 0));

		onFX(() -> { editor.rotate180FX(); return null; });
		// Turning by 180 degrees sends (x, y) to (3 - x, 1 - y), so (3, 0) goes to (0, 1).
		assertEquals(RED, saveImage(editor).getRGB(0, 1));

		onFX(() -> { editor.doUndoFX(true); return null; });
		// The first undo takes back the turn and puts red back at (3, 0); the second undo takes
		// back the mirror.
		assertEquals(RED, saveAfterReplay(editor).getRGB(3, 0));
		onFX(() -> { editor.doUndoFX(true); return null; });
		BufferedImage undone = saveAfterReplay(editor);
		assertEquals(RED, undone.getRGB(0, 0));
		assertEquals(WHITE, undone.getRGB(3, 0));

		onFX(() -> { editor.doRedoFX(true); return null; });
		// Redo applies the mirror again.
		assertEquals(RED, saveAfterReplay(editor).getRGB(3, 0));
	}

	/** Saving (or exporting) a blank one-row image gives a blank image. */
	@Test
	void savesBlankImage() throws Exception {
		// A new TYPE_INT_ARGB image is all zero, so the saved pixel must read 0.
		assertEquals(0, saveImage(createEditor(new BufferedImage(4, 1, BufferedImage.TYPE_INT_ARGB))).getRGB(0, 0));
	}
}
