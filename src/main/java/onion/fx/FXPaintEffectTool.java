/*
 * Shows a stroke, fill, stroke width and effect chain as a circle inside a background box, and
 * lets users drag styles onto it and off it. While a drag passes over, the tool decodes the
 * dragged style and draws it only on the circle. Leaving redraws the committed values, and
 * dropping commits them through directUpdateFX and the ResultStore. Starting a drag encodes the
 * committed values into a string for the drag. OnionDataResultStore links the tool to a
 * StyleDetailsData: it writes committed values into that data and redraws the tool when another
 * source commits.
 */
package onion.fx;

import javafx.scene.SnapshotParameters;
import javafx.scene.effect.Effect;
import javafx.scene.image.Image;
import javafx.scene.input.ClipboardContent;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.paint.Color;
import javafx.scene.paint.Paint;
import javafx.scene.shape.Circle;
import javafx.scene.transform.Transform;

import onion.fx.support.FXStyle;
import onion.fx.support.FXUtil;

import org.syrabex.onion.walnut.base.StyleDetailsData;
import org.syrabex.onion.walnut.base.StyleDetailsListener;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class FXPaintEffectTool {
	private final Circle				resultCircle_;
	private ResultStore					resultStore_;

	private Paint						currentPrimary_	= Color.BLACK;
	private Paint						currentSecondary_= Color.BLACK;
	/**
	 * Starts as an empty array so encodeDecorataionFX can iterate it before any update.
	 */
	private FXEffect[]					currentEffects_	= new FXEffect[0];
	private double						currentStrokeWidth_= 1.0d;

	public FXPaintEffectTool(FXElement target,  ResultStore resultStore)
	{
		// Defaults: radius 50, black stroke, wheat fill and stroke width 1.
		this(target, 50, Color.BLACK, Color.WHEAT, 1.0d, resultStore);
	}

	public FXPaintEffectTool(FXElement target, int circleRadius, Paint initialPrimary, Paint initialSecondary, double initialStrokeWidth, ResultStore resultStore)
	{
		resultStore_= resultStore;
		currentPrimary_= initialPrimary;
		currentSecondary_= initialSecondary;
		currentStrokeWidth_= initialStrokeWidth;

		FXBackground resultBox= target.setAsWithBackground();
		resultCircle_= new Circle(circleRadius);

		resultBox.createElement().setAsGeneralNode(resultCircle_);
		resultBox.setBackgroundMargins(20.0d).setGraphicsBackgroundFill();

		// The handlers are registered on the box rather than on the circle, so the whole box,
		// including its 20-unit margins, takes part in dragging.
		resultBox.setOnDragDetected(this::startDragResultFX);
		resultBox.setOnDragEntered(this::dragEnteredFX);
		resultBox.setOnDragExited(this::dragExitedFX);
		resultBox.setOnDragDropped(this::dragDroppedFX);
		resultBox.setOnDragOver(this::dragOverFX);
	}

	/**
	 * The store is built first because its decoded values seed the constructor. Linking it
	 * afterwards triggers updateParentFX, which needs relatedPaintTool_ to be set.
	 */
	static final public FXPaintEffectTool createFromData(FXElement target, int circleRadius, StyleDetailsData data, ResultStore externalStoreOrNull)
	{
		OnionDataResultStore resultStore = new OnionDataResultStore(data, externalStoreOrNull);
		FXPaintEffectTool result= new FXPaintEffectTool(target, circleRadius, resultStore.getCurrentPrimary(), resultStore.getCurrentSecondary(), resultStore.getCurrentStrokeWidth(), resultStore);
		resultStore.setRelatedPaintEffect(result);
		return result;
	}

	/**
	 * Receives a commit when something is dropped, a preview when a drag enters, and a restore
	 * when a drag exits.
	 */
	public static interface ResultStore {
		public void setNewValuesFX(Paint primary, Paint secondary, double strokeWidth, FXEffect[] effects);
		/** preview of values while dragging over the tool,<br>
		 * the values are only committed via setNewValuesFX */
		public void previewNewValuesFX(Paint primary, Paint secondary, double strokeWidth, Effect builtEffect);
		public void restoreValues(Paint primary, Paint secondary, double strokeWidth, FXEffect[] effects);
	}

	/**
	 * Caches the values decoded from the data and forwards each call to an optional outer store.
	 */
	static final class OnionDataResultStore implements ResultStore {
		private final StyleDetailsData	data_;
		private final ResultStore		baseStoreOrNull_;

		double currentStrokeWidth_ = 1.0d;
		Paint currentSecondary_ = Color.WHITE;
		Paint currentPrimary_ = Color.BLACK;
		private FXEffect[] currentEffects_;
		private final StyleDetailsListener meAsDetailsListsner_;
		private FXPaintEffectTool relatedPaintTool_;
		private final FXEffectEncoder.DecodeExtraTarget meAsDecodeExtraTarget_;

		public OnionDataResultStore(StyleDetailsData data, ResultStore baseStoreOrNull)
		{
			data_= data;
			baseStoreOrNull_= baseStoreOrNull;

			// Decoding reports the stroke width, primary and secondary through this target, and it
			// writes them straight into the cached fields.
			meAsDecodeExtraTarget_= new FXEffectEncoder.DecodeExtraTarget() {
				@Override
				public void setStrokeWidth(double width) {
					currentStrokeWidth_= width;
				}

				@Override
				public void setPrimary(Paint p) {
					currentPrimary_= p;
				}

				@Override
				public void setSecondary(Paint p) {
					currentSecondary_= p;
				}
			};

			// First decode reads from the data object itself. updateLocalData then reloads every
			// field from the individual stored values.
			currentEffects_= FXEffectEncoder.decodeFXEffect(data, meAsDecodeExtraTarget_);

			meAsDetailsListsner_= new StyleDetailsListener() {

				@Override
				public void styleDetailsDeleted(StyleDetailsData baseData, Object source) {
				}

				@Override
				public ListenerOption styleDetailsSingleRefLost(StyleDetailsData baseData, Object ref) {
					return ListenerOption.IS_KEEP;
				}

				@Override
				public ListenerOption styleDetailsCommitPerformed(StyleDetailsData baseData, Object sourceMaybeNull) {
					// Commits caused by this store are ignored, since setNewValuesFX has already
					// cached those values.
					if(sourceMaybeNull == OnionDataResultStore.this)
						return ListenerOption.IS_KEEP;

					updateLocalData();
					updateParentFX();
					return ListenerOption.IS_KEEP;
				}

				@Override
				public void strokeWidthChanged(StyleDetailsData baseData, double newValue, Object sourceMaybeNull) { }

				@Override
				public void secondaryChanged(StyleDetailsData baseData, String newValue, Object sourceMaybeNull) {
					// Redraws from the cached fields without rereading them, so a new colour value
					// only shows after a commit has reloaded the cache.
					if(sourceMaybeNull != OnionDataResultStore.this)
						updateParentFX();
				}

				@Override
				public void primaryChanged(StyleDetailsData baseData, String newValue, Object sourceMaybeNull) {
					if(sourceMaybeNull != OnionDataResultStore.this)
						updateParentFX();
				}

				@Override
				public void encodedEffectsChanged(StyleDetailsData baseData, String newValue, Object sourceMaybeNull) {
					if(sourceMaybeNull == OnionDataResultStore.this) {
						return;
					}
					// Effect changes from other sources only print a stack trace; the cached
					// effects stay as they are.
					Thread.dumpStack();
				}
			};

			// The fields are loaded before the listener is registered.
			updateLocalData();
			data.addListener(meAsDetailsListsner_, true);
		}

		final void updateLocalData() {
			final StyleDetailsData baseData= data_;
			currentStrokeWidth_= baseData.getStrokeWidthValue();
			// An undecodable string keeps the previous paint as the fallback.
			currentPrimary_= FXUtil.decodePaintString(baseData.getPrimaryValue(), currentPrimary_);
			currentSecondary_= FXUtil.decodePaintString(baseData.getSecondaryValue(), currentSecondary_);
			Debug.println("$$$$$$$$$$$$$$$$$$$ secondary:",currentSecondary_,"  ",baseData.getSecondaryValue());
			currentEffects_= FXEffectEncoder.decodeFXEffect(baseData.getEncodedEffectsValue(), meAsDecodeExtraTarget_);
		}

		final void updateParentFX() {
			// Passes false so the tool does not call setNewValuesFX, which would write the same
			// values back into data_.
			relatedPaintTool_.directUpdateFX(currentPrimary_, currentSecondary_, currentStrokeWidth_, currentEffects_, false);
		}

		private void setRelatedPaintEffect(FXPaintEffectTool result) {
			relatedPaintTool_= result;
			updateParentFX();
		}

		public Paint getCurrentSecondary() { return currentSecondary_; }
		public Paint getCurrentPrimary() { return currentPrimary_; }
		public double getCurrentStrokeWidth() { return currentStrokeWidth_; }

		private String getCurrentEffectsEncoded() {
			// No effects encode to an empty string.
			if(currentEffects_ == null || currentEffects_.length == 0)
				return "";

			final SimpleStringBuffer sb = new SimpleStringBuffer();
			final FXEffectEncoder encoder = new FXEffectEncoder(sb);
			for (FXEffect eh : currentEffects_) {
				eh.appendEffectInfo(encoder);
			}
			return sb.toString();
		}

		@Override
		public void setNewValuesFX(Paint primary, Paint secondary, double strokeWidth, FXEffect[] effects) {
			// The outer store is told first. Then the cache is updated, and then the data receives
			// the paints as web strings plus the encoded effects.
			if(baseStoreOrNull_ != null)
				baseStoreOrNull_.setNewValuesFX(primary, secondary, strokeWidth, effects);
			currentEffects_= effects;
			currentSecondary_= secondary;
			currentPrimary_= primary;
			currentStrokeWidth_= strokeWidth;
			data_.setAllValues(FXUtil.createWebStringFromPaint(primary), FXUtil.createWebStringFromPaint(secondary), strokeWidth, getCurrentEffectsEncoded());
		}

		@Override
		public void previewNewValuesFX(Paint primary, Paint secondary, double strokeWidth, Effect builtEffect) {
			if(baseStoreOrNull_ != null) {
				baseStoreOrNull_.previewNewValuesFX(primary, secondary, strokeWidth, builtEffect);
			}
		}

		@Override
		public void restoreValues(Paint primary, Paint secondary, double strokeWidth, FXEffect[] effects) {
			if(baseStoreOrNull_ != null)
				baseStoreOrNull_.restoreValues(primary, secondary, strokeWidth, effects);
		}
	}

	/** get the current display style */
	public FXStyle getCurrentStyle()
	{
		// Snapshot of the committed values; previews drawn during a drag are not included.
		return new FXStyle(currentPrimary_, currentSecondary_, currentStrokeWidth_, currentEffects_);
	}

	/** get the current effects as they exist in the decoration */
	public FXEffect[] getFXEffects() {
		return currentEffects_;
	}

	public Effect getEffects() {
		// Builds a fresh effect chain from the committed effects on each call.
		return FXEffect.buildEffect(currentEffects_);
	}

	public Paint getCurrentSecondaryValueFX() {
		return currentSecondary_;
	}

	public Paint getCurrentPrimaryValueFX() {
		return currentPrimary_;
	}

	public double getCurrentStrokeWidthFX() {
		return currentStrokeWidth_;
	}

	private final void dragEnteredFX(double x, double y, DragEvent de) {
		testDragFX(x, y, de, true);
	}

	private final void dragOverFX(double x, double y, DragEvent de) {
		testDragFX(x, y, de, false);
	}

	private final void dragExitedFX(double x, double y, DragEvent de) {
		// Drops any preview by redrawing the committed values.
		resetToLastUpdateFX();
	}

	/**
	 * informOfPrevies is true only on drag-enter, so the store gets one preview per entry and not
	 * one per move. Decoration data is accepted only if it decodes a stroke or fill. If it does
	 * not, the method returns without trying the plain-string path.
	 */
	private final void testDragFX(double x, double y, DragEvent de, boolean informOfPrevies) {
		Dragboard db= de.getDragboard();
		if(db.hasContent(OnionFXConstants.DECORATION_MIME_TYPE)) {
			String text= db.getString();
			FXEffectEncoder.SimpleDecodeExtraTarget extras= new FXEffectEncoder.SimpleDecodeExtraTarget();
			FXEffect[] effect= FXEffectEncoder.decodeFXEffect(text, extras);
			if(extras.isHasEitherStokeOrFill())
			{
				tempUpdateFX(extras.getPrimary(), extras.getSecondary(), extras.getStrokeWidth(), effect, informOfPrevies);
				de.acceptTransferModes(TransferMode.COPY_OR_MOVE);
				de.consume();
			}
			return;
		}
		if(db.hasString())
		{
			// A plain string that reads as a paint previews it as the stroke, with no fill, width
			// 1 and no effects.
			Paint p= FXUtil.getPaintFromBoardQuiet(db);
			if(p != null)
			{
				tempUpdateFX(p, null, 1d, null, informOfPrevies);
				de.acceptTransferModes(TransferMode.COPY);
				de.consume();
			}
			return;
		}
	}

	/**
	 * Same decisions as testDragFX, but it commits the values and notifies the store. Only COPY is
	 * accepted here, even though the decoration drag-over allows COPY_OR_MOVE.
	 */
	private final void dragDroppedFX(double x, double y, DragEvent de) {
		Dragboard db = de.getDragboard();
		Debug.println("DROPPPED!");
		if(db.hasContent(OnionFXConstants.DECORATION_MIME_TYPE))
		{
			String text= db.getString();
			FXEffectEncoder.SimpleDecodeExtraTarget extras= new FXEffectEncoder.SimpleDecodeExtraTarget();
			FXEffect[] effect= FXEffectEncoder.decodeFXEffect(text, extras);
			if(extras.isHasEitherStokeOrFill())
			{
				Debug.println("DOING DROPPED GENEWRAL");
				directUpdateFX(extras.getPrimary(), extras.getSecondary(), extras.getStrokeWidth(), effect, true);
				de.acceptTransferModes(TransferMode.COPY);
				de.setDropCompleted(true);
				de.consume();
			}
			return;
		}
		if(db.hasString())
		{
			Paint p= FXUtil.getPaintFromBoardQuiet(db);
			if(p != null)
			{
				// An empty array rather than null keeps the effect loop in encodeDecorataionFX
				// valid after a plain-paint drop.
				directUpdateFX(p, null, 1d, new FXEffect[0], true);
				de.acceptTransferModes(TransferMode.COPY);
				de.setDropCompleted(true);
				de.consume();
			}
			return;
		}
	}

	private final void startDragResultFX(MouseEvent me) {
		// The text goes in under both the decoration type and as a plain string, so targets that
		// only read strings still get it.
		Dragboard dragboard = resultCircle_.startDragAndDrop(TransferMode.COPY);
		ClipboardContent content = new ClipboardContent();
		String encoded = encodeDecorataionFX();
		content.put(OnionFXConstants.DECORATION_MIME_TYPE, encoded);
		content.putString(encoded);
		dragboard.setContent(content);

		SnapshotParameters params = new SnapshotParameters();
		params.setFill(Color.TRANSPARENT);
		// Snapshot at half scale on a transparent background. The offset of half the width and
		// height centres the image on the cursor.
		params.setTransform(Transform.scale(0.5,0.5));
		Image i = resultCircle_.snapshot(params, null);
		dragboard.setDragView(i, i.getWidth()/2, i.getHeight()/2);

		me.consume();
	}

	private final String encodeDecorataionFX() {

		SimpleStringBuffer sb = new SimpleStringBuffer();
		FXEffectEncoder encoder = new FXEffectEncoder(sb);

		// Order written: primary, secondary, stroke width, then each effect in sequence.
		Paint primary= currentPrimary_;
		encoder.addPrimaryValue(primary);
		encoder.addSecondaryValue(currentSecondary_);
		encoder.addStrokeWidth(currentStrokeWidth_);

		for (FXEffect eh : currentEffects_) {
			eh.appendEffectInfo(encoder);
		}

		return sb.toString();
	}

	static final private Effect buildEffect(FXEffect[] effects) {
		Effect current= null;
		// Each effect takes the previous one as input, so the last effect is the outermost. An
		// empty array yields null.
		for (FXEffect eh : effects) {
			current= eh.createEffect(current);
		}
		return current;
	}

	/** manually modify the values being presented,<br>
	 * without notifying the result store */
	public void requestUpdateFX(Paint primary, Paint secondary, double strokeWidth, FXEffect[] effects) {
		// The displayed values change but are not passed to the store.
		directUpdateFX(primary, secondary, strokeWidth, effects, false);
	}

	/**
	 * Changes the circle only, with secondary as the fill and primary as the stroke. The committed
	 * fields stay untouched, which lets a drag exit restore them.
	 */
	private final void tempUpdateFX(Paint primary, Paint secondary, double strokeWidth, FXEffect[] effect, boolean isSendPreviewRequest) {
		resultCircle_.setFill(secondary);
		resultCircle_.setStroke(primary);
		resultCircle_.setStrokeWidth(strokeWidth);
		Effect builtEffect= FXEffect.buildEffect(effect);
		resultCircle_.setEffect(builtEffect);
		if(isSendPreviewRequest) resultStore_.previewNewValuesFX(primary, secondary, strokeWidth, builtEffect);
	}

	private final void directUpdateFX(Paint primary, Paint secondary, double strokeWidth, FXEffect[] effect, boolean notifyStore) {
		// Draws first, then records the values as committed. The store is called only when
		// notifyStore is true.
		tempUpdateFX(primary, secondary, strokeWidth, effect, false);
		currentPrimary_= primary;
		currentSecondary_= secondary;
		currentStrokeWidth_= strokeWidth;
		currentEffects_= effect;

		if(notifyStore)
			resultStore_.setNewValuesFX(primary, secondary, strokeWidth, effect);
	}

	private final void resetToLastUpdateFX() {
		tempUpdateFX(currentPrimary_, currentSecondary_, currentStrokeWidth_, currentEffects_, false);
		// The store is also told, so it can undo whatever the preview changed.
		resultStore_.restoreValues(currentPrimary_, currentSecondary_, currentStrokeWidth_, currentEffects_);
	}
}
