/*
 * Builds a panel that lists debug marks, records each mark's runtime values, and shows the latest
 * value for each mark, with an optional history view. Callers reach it through the
 * DebugInfoTracker returned by getTrackerAccess. setupFX rebuilds one MarkHandler per mark.
 * markValueUpdate stores a value in that mark's TypeHandler ring buffer and marks its label stale.
 * requestFXHousekeepingFX writes stale values into the labels, but only while the panel is
 * switched on. Opening a mark's details asks its TypeHandler for a ChartHandler, which shows
 * integer marks as a line chart and all other marks as plain text.
 */
package org.syrabex.glitter.internalrunner;

import javafx.collections.ObservableList;
import javafx.geometry.Side;
import javafx.scene.chart.LineChart;
import javafx.scene.chart.NumberAxis;
import javafx.scene.chart.XYChart;

import onion.fx.FXButton;
import onion.fx.FXElement;
import onion.fx.FXFlowLayout;
import onion.fx.FXLabel;
import onion.fx.FXLineBoxX;
import onion.fx.FXSimpleDropdown;
import onion.fx.FXTextArea;

import org.syrabex.glitter.blueprint.BPTypeI;
import org.syrabex.glitter.blueprint.StandardBPTypes;
import org.syrabex.glitter.general.DebugInfoTracker;
import org.syrabex.glitter.general.blueprint.BPTrack;
import org.syrabex.glitter.general.index.MarkIndex;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.language.GRuntimeValue;

public class DebugPanel {

	/**
	 * Scrolling vertical list holding each mark's widgets, separated by lines; it is disabled
	 * while the panel is off.
	 */
	private final FXLineBoxX markList_;
	private final DebugInfoTracker meAsDebugTracker_;

	/**
	 * Indexed by MarkIndex.getIndex() and replaced wholesale by each setupFX call; it starts
	 * empty, so housekeeping before setup does nothing.
	 */
	private MarkHandler[] markHandlers_ = new MarkHandler[0];
	private final FXButton activateButton_;
	/**
	 * Gates only the label refreshes; values keep being recorded into the history buffers while
	 * the panel is off.
	 */
	private boolean isActive_ = false;

	public DebugPanel(FXElement target) {
		FXLineBoxX layout = target.setLineBoxX();
		layout.setAlwaysVerticalFX();

		FXFlowLayout headingLayout = layout.newCenteredElement(0.0).setFlowLayoutLeftToRightStandardInsets();
		headingLayout.newElement().setAsLabel("Debug marks").setAsHeading(2);
		activateButton_ = headingLayout.newElement().setAsButton("Turn on", this::changeActivateFX);

		FXLineBoxX markList = markList_ = layout.newFillBothElement(1.0).createScrollingFitToWidth().getContents().setLineBoxX();
		markList.setAlwaysVerticalFX(4.0);

		// Adapter handed out through getTrackerAccess; each callback forwards into this panel.
		meAsDebugTracker_ = new DebugInfoTracker() {
			@Override
			public void setupFX(BPTrack[] allDebugMarks) {
				doSetupFX(allDebugMarks);
			}

			@Override
			public void markValueUpdate(MarkIndex markIndex, GRuntimeValue value) {
				doUpdateMark(markIndex, value);
			}

			@Override
			public void requestFXHousekeepingFX() {
				if (isActive_) {
					doHousekeepingFX();
				}
			}
		};

		// Syncs the button text and the list's disabled state with the initial off state.
		checkActivateFX();
	}

	private final void checkActivateFX() {
		activateButton_.setTextFX(isActive_ ? "Turn off" : "Turn on");
		markList_.setDisableFX(!isActive_);
	}

	private final void changeActivateFX() {
		isActive_ = !isActive_;
		checkActivateFX();
	}

	/**
	 * Unlike the button toggle, this only switches on, and does nothing if the panel is already
	 * on.
	 */
	public void activateFX() {
		if (!isActive_) {
			isActive_ = true;
			checkActivateFX();
		}
	}

	private final void doUpdateMark(MarkIndex markIndex, GRuntimeValue value) {
		// The mark index must fall inside the array built by the latest setupFX, or the array
		// access throws.
		MarkHandler mh = markHandlers_[markIndex.getIndex()];
		mh.updateValue(value);
	}

	private final void doHousekeepingFX() {
		MarkHandler[] allHandlers = markHandlers_;
		int markCount = allHandlers.length;
		for (int i = 0; i < markCount; i++) {
			allHandlers[i].doUpdateFX();
		}
	}

	private final void doSetupFX(BPTrack[] allDebugMarks) {
		// The old widgets are cleared and the old handlers disengaged before markHandlers_ is
		// overwritten below; afterwards they could no longer be reached.
		markList_.removeAllChildrenFX();

		for (MarkHandler mh : markHandlers_) {
			mh.disengageFX();
		}

		int markCount = allDebugMarks.length;
		final MarkHandler[] allHandlers = markHandlers_ = new MarkHandler[markCount];
		for (int i = 0; i < markCount; i++) {
			// Separators go only between entries, so n marks get n-1 lines.
			if (i != 0) {
				markList_.addLine();
			}
			MarkHandler mh = new MarkHandler(allDebugMarks[i], markList_.newFillBothElement(0.0));
			allHandlers[i] = mh;
		}
	}

	private static final class MarkHandler {
		private final FXLabel currentValueLabel_;
		private String currentValueRep_ = "";
		/**
		 * Set by updateValue and cleared by doUpdateFX. Several updates between housekeeping
		 * passes therefore cause a single label write, with the newest text.
		 */
		private boolean valueUpdated_ = false;
		private FXButton showDetailsButton_;

		private final SimpleStringBuffer valueOutputBuilder_;

		private DetailsPanel currentDetailsPanelOrNull_ = null;
		private final FXLineBoxX layout_;
		private final TypeHandler typeHandler_;

		public MarkHandler(BPTrack mark, FXElement target) {
			valueOutputBuilder_ = new SimpleStringBuffer();

			// Only the exact standard int type gets the chart view; every other type keeps a text
			// history. Both buffers have 100 slots and retain up to 99 values.
			BPTypeI type = mark.getValueType();
			if (type == StandardBPTypes.INT_TYPE) {
				typeHandler_ = new IntTypeHandler(100);
			} else {
				typeHandler_ = new GeneralTypeHandler(100);
			}

			FXLineBoxX layout = layout_ = target.setLineBoxX().setAlwaysVerticalFX();

			if (mark.isHasLabel()) {
				layout.newCenteredElement(0.0).setAsLabel(mark.getLabelOrNull()).setAsHighlightedNormalText();
			}

			layout.newCenteredElement(0.0).setAsLabel(mark.getParseMark().toSimpleString());
			currentValueLabel_ = layout.newCenteredElement(0.0).setAsLabel("N/A");

			showDetailsButton_ = layout.newCenteredElement(0.0).setAsButton("Show details", this::showDetailsFX);
		}

		public void updateValue(GRuntimeValue newValue) {
			typeHandler_.newData(newValue);
			currentValueRep_ = newValue.getStringValue();
			valueUpdated_ = true;
		}

		public void doUpdateFX() {
			if (valueUpdated_) {
				valueOutputBuilder_.clear();
				valueOutputBuilder_.append("Value:");
				valueOutputBuilder_.append(currentValueRep_);
				currentValueLabel_.setText(valueOutputBuilder_.toString());
				valueUpdated_ = false;
			}
		}

		public void disengageFX() {
			// Nothing atm
		}

		private final void showDetailsFX() {
			// Acts as a toggle: a second press removes the panel and resets the button. The next
			// open builds a fresh panel from the same TypeHandler, so the recorded history
			// survives.
			if (currentDetailsPanelOrNull_ != null) {
				currentDetailsPanelOrNull_.disengageFX();
				currentDetailsPanelOrNull_ = null;
				showDetailsButton_.setTextFX("Show details");
			} else {
				// The details panel fills the remaining space below this mark's own widgets.
				currentDetailsPanelOrNull_ = new DetailsPanel(layout_.newFillBothElement(1.0), typeHandler_);
				showDetailsButton_.setTextFX("Hide details");
			}
		}
	}

	private static final class DetailsPanel {

		private final FXLineBoxX layout_;
		private final ChartHandler details_;

		public DetailsPanel(FXElement target, TypeHandler typeHandler) {
			FXLineBoxX layout = layout_ = target.setLineBoxX().setAlwaysVerticalFX(5.0);

			details_ = typeHandler.createDetailsFX(layout.newFillBothElement(1.0));
			// The chart or text is a snapshot; it refreshes now and afterwards only when Update is
			// pressed, not on each new value.
			details_.requestUpdateFX();

			layout.newCenteredElement(0.0).setAsButton("Update", details_::requestUpdateFX);
		}

		public void disengageFX() {
			layout_.removeFX();
		}

	}

	private interface TypeHandler {
		public void newData(GRuntimeValue value);

		public ChartHandler createDetailsFX(FXElement target);
	}

	private interface ChartHandler {

		void requestUpdateFX();
	}

	/**
	 * Ring buffer of string forms. startIndex_ is the oldest entry and nextIndex_ the slot for the
	 * next write.
	 */
	private static final class GeneralTypeHandler implements TypeHandler {
		private final String[] dataStore_;
		private int startIndex_;
		private int nextIndex_;

		public GeneralTypeHandler(int maximumDataStore) {
			dataStore_ = new String[maximumDataStore];
			nextIndex_ = 0;
			startIndex_ = 0;
		}


		@Override
		public void newData(GRuntimeValue value) {
			String data = value.getStringValue();
			dataStore_[nextIndex_] = data;
			nextIndex_++;
			if (nextIndex_ == dataStore_.length) {
				nextIndex_ = 0;
			}
			// When the write position reaches the oldest entry the buffer is full, so the oldest
			// entry is dropped. For example, with 100 slots, the 100th value moves start from 0 to
			// 1, leaving 99 readable.
			if (nextIndex_ == startIndex_) {
				startIndex_ = (startIndex_ + 1) % dataStore_.length;
			}
		}

		@Override
		public ChartHandler createDetailsFX(FXElement target) {
			FXTextArea textArea = target.setTextArea(30, 8);
			textArea.setEditable(false);
			return new GeneralChartHandler(textArea, this);
		}

		public String buildTextDetails() {
			SimpleStringBuffer sb = new SimpleStringBuffer();
			// Walks from oldest to newest, wrapping past the end; equal indices give an empty
			// string.
			for (int index = startIndex_; index != nextIndex_; index = (index + 1) % dataStore_.length) {
				String data = dataStore_[index];
				sb.append(data);
				sb.newline();
			}
			return sb.toString();
		}
	}

	private static final class IntTypeHandler implements TypeHandler {
		private final long[] dataStore_;
		private int startIndex_;
		private int nextIndex_;

		/**
		 * Counts every value ever received, not just the retained ones, so chart x positions are
		 * absolute update numbers.
		 */
		private int updateCount_ = 0;

		public IntTypeHandler(int maximumDataStore) {
			dataStore_ = new long[maximumDataStore];
			nextIndex_ = 0;
			startIndex_ = 0;
		}

		@Override
		public void newData(GRuntimeValue value) {
			long data = value.getIntValue();
			dataStore_[nextIndex_] = data;
			nextIndex_++;
			if (nextIndex_ == dataStore_.length) {
				nextIndex_ = 0;
			}
			if (nextIndex_ == startIndex_) {
				startIndex_ = (startIndex_ + 1) % dataStore_.length;
			}
			updateCount_++;
		}

		@Override
		public ChartHandler createDetailsFX(FXElement target) {
			return new IntChartHandler(target, this);
		}

		public String buildTextDetails() {
			SimpleStringBuffer sb = new SimpleStringBuffer();
			for (int index = startIndex_; index != nextIndex_; index = (index + 1) % dataStore_.length) {
				long data = dataStore_[index];
				sb.append(data);
				sb.newline();
			}
			return sb.toString();
		}

		private int getInStoreCount() {
			// Equal indices mean the store is empty; one slot always stays unused
			if (startIndex_ <= nextIndex_) {
				return nextIndex_ - startIndex_;
			} else {
				return (dataStore_.length - startIndex_) + nextIndex_;
			}
		}

		private void addToChart(ObservableList<XYChart.Data<Number, Number>> dataStore, int maxNumber) {
			// The dropdown can ask for up to 1000 points, but only stored values can be shown.
			maxNumber = Math.min(getInStoreCount(), maxNumber);
			// Starts maxNumber slots back from the write position, wrapping if needed. With 100
			// slots, nextIndex_ 3 and maxNumber 10, index is 100-7=93, giving slots 93..99 then
			// 0..2.
			int index = (nextIndex_ >= maxNumber) ? (nextIndex_ - maxNumber)
												: (dataStore_.length - (maxNumber - nextIndex_));
			// Numbers the points so the newest gets updateCount_-1; after 250 updates showing 10,
			// x runs from 240 to 249.
			int updateIndex = updateCount_ - maxNumber;
			for (; index != nextIndex_; index = (index + 1) % dataStore_.length) {
				long data = dataStore_[index];
				dataStore.add(new XYChart.Data<>(updateIndex++, data));
			}
		}
	}

	private static final class GeneralChartHandler implements ChartHandler {
		private FXTextArea detailsTextArea_;
		private GeneralTypeHandler typeHandler_;

		public GeneralChartHandler(FXTextArea detailsTextArea, GeneralTypeHandler typeHandler) {
			detailsTextArea_ = detailsTextArea;
			typeHandler_ = typeHandler;
		}

		@Override
		public void requestUpdateFX() {
			detailsTextArea_.setTextFX(typeHandler_.buildTextDetails(), false);
		}
	}

	private static final class IntChartHandler implements ChartHandler {
		private final IntTypeHandler typeHandler_;
		private final XYChart<Number, Number> chart_;
		private final XYChart.Series<Number, Number> mySeries_;

		private final FXSimpleDropdown<Integer> countDropdown_;

		public IntChartHandler(FXElement target, IntTypeHandler typeHandler) {
			NumberAxis yAxis = new NumberAxis();
			NumberAxis xAxis = new NumberAxis();
			xAxis.setLabel("Update #");
			yAxis.setLabel("Value");
			// Auto ranging without a forced zero lets both axes fit the shown window, such as
			// updates 240 to 249.
			xAxis.setAutoRanging(true);
			yAxis.setAutoRanging(true);
			xAxis.setForceZeroInRange(false);
			yAxis.setForceZeroInRange(false);

			LineChart<Number,Number> chart = new LineChart<Number,Number>(xAxis,yAxis);
			chart.setTitleSide(Side.TOP);
			chart.setTitle("Value over time");
			chart.setLegendVisible(false);

			FXLineBoxX mainLayout = target.setLineBoxX().setAlwaysVerticalFX();

			FXLineBoxX optionsLayout = mainLayout.newCenteredElement(0.0).setLineBoxX().setAlwaysHorizontalFX(10.0);
			optionsLayout.newCenteredElement(0.0).setAsButton("Copy", () -> {});

			optionsLayout.addLine(3.0);
			optionsLayout.newCenteredElement(0.0).setAsLabel("Number:");

			FXSimpleDropdown<Integer> countDropdown = countDropdown_ = optionsLayout.newCenteredElement(1.0).setAsSimpleDropdown();
			countDropdown.setOptionValues(new Integer[] {10, 50, 100, 200, 500, 1000}).setSelectedIndex(0);

			mainLayout.newFillBothElement(1.0).setAsGeneralNode(chart);

			chart_ = chart;
			// With animation off, the clear-and-refill in requestUpdateFX appears at once.
			chart_.setAnimated(false);
			typeHandler_ = typeHandler;

			mySeries_ = new XYChart.Series<>();
			chart_.getData().add(mySeries_);
		}

		@Override
		public void requestUpdateFX() {
			// The chosen count is read on every update, so a dropdown change takes effect on the
			// next Update press.
			int maxToShow = countDropdown_.getSelected();

			ObservableList<XYChart.Data<Number, Number>> dataList = mySeries_.dataProperty().get();
			// Clearing first makes each update replace the series instead of appending duplicates
			// of points already plotted.
			dataList.clear();
			typeHandler_.addToChart(dataList, maxToShow);
		}
	}

	public DebugInfoTracker getTrackerAccess() {
		return meAsDebugTracker_;
	}

}
