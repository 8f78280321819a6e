/*
 * Lets tests run code on the JavaFX application thread and wait for its result, search a node tree
 * depth first for nodes of a type, and wrap a Stage in an FXStage with a test environment. onFX
 * starts the toolkit on its first call, and every later call reuses it.
 */
package onion.fx;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.Parent;
import javafx.stage.Stage;

import onion.fx.system.FXSpecs;

import org.syrabex.onion.walnut.base.DimensionsData;
import org.syrabex.solar.thread.ThreadPool;
import org.syrabex.walnutx.runtime.base.WalnutEnvironment;

/**
 * Starts the JavaFX toolkit once and runs test code on its thread; builds a stage as the test
 * windows do.
 */
public final class FXTestSupport {

	/**
	 * It is read and set only inside the synchronized onFX, so the toolkit starts once;
	 * Platform.startup throws if it is called a second time.
	 */
	private static boolean started_ = false;

	private FXTestSupport() {
	}

	public static synchronized <T> T onFX(Callable<T> task) throws Exception {
		if (!started_) {
			started_ = true;
			// Without this the toolkit would exit when the first test window closes, and later
			// runLater tasks would never run.
			Platform.setImplicitExit(false);
			Platform.startup(() -> { });
		}
		CompletableFuture<T> result = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				result.complete(task.call());
			} catch (Throwable t) {
				result.completeExceptionally(t);
			}
		});
		// A task that throws fails the future, so get rethrows the error wrapped in an
		// ExecutionException, and a task still pending after 20 seconds gives a TimeoutException.
		// A call from the FX thread itself would block that thread until the timeout, because the
		// queued task could never run.
		return result.get(20, TimeUnit.SECONDS);
	}

	/** Adds the nodes of the given type in the tree under node to found, depth first. */
	public static <T> void collect(Node node, Class<T> type, List<T> found) {
		if (type.isInstance(node)) {
			found.add(type.cast(node));
		}
		if (node instanceof Parent) {
			for (Node child : ((Parent) node).getChildrenUnmodifiable()) {
				collect(child, type, found);
			}
		}
	}

	public static FXStage createStage(Stage stage) {
		return new FXStage(stage, new DimensionsData(WalnutEnvironment.createTestEnvironment(), true, new DimensionsData.DimensionsParent() {
			@Override public void nodeAddedAfter(DimensionsData source, DimensionsData newNode) { }
			@Override public void nodeDeleted(DimensionsData node, DimensionsData previous, DimensionsData next) { }
			@Override public void nodeAddedBefore(DimensionsData source, DimensionsData newNode) { }
		}, 100.0, 100.0, 600.0, 600.0), new ThreadPool(), new FXSpecs());
	}
}
