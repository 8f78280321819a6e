/*
 * Collects runtime and tracked messages, shows them in a scrolling list view with a Refresh
 * button, and hands them to the application hub sorted by parse mark. logError folds a repeat of
 * the same message at the same mark into the earlier item's count. Issues arriving through
 * getAsErrorTracker are appended every time. New items reach the view through Platform.runLater,
 * so the view changes on the FX thread, while errorList_ stays the record that refresh and
 * transfer read.
 */
package org.syrabex.glitter.internalrunner.error;

import java.util.Arrays;
import java.util.Comparator;

import javafx.application.Platform;

import onion.fx.FXElement;
import onion.fx.FXLineBoxX;
import onion.fx.FXListView;
import onion.fx.FXScrollPane;

import org.syrabex.glitter.general.RuntimeErrorTracker;
import org.syrabex.glitter.general.SimpleAppError;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.language.CompileObjectMark;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.Message;
import org.syrabex.solar.language.SimpleErrorTracker;
import org.syrabex.solar.language.ToSimpleErrorTracker;

public class RuntimeErrorPanel implements RuntimeErrorTracker {
	private final FXListView<ErrorMessageItem> itemList_;
	/**
	 * Every item in report order; refresh and transferErrors read from this list, not from the
	 * view.
	 */
	private final SimpleVector<ErrorMessageItem> errorList_ = new SimpleVector<>();
	private int messageCount_ = 0;
	/**
	 * Counts each logError call, repeats included, plus tracked issues flagged as errors;
	 * messageCount_ instead counts and numbers the distinct items.
	 */
	private int errorCount_ = 0;
	
	public RuntimeErrorPanel(FXElement target) {
		final FXLineBoxX layout = target.setLineBoxX().setAlwaysVerticalFX();
		final FXScrollPane scroller = layout.newFillBothElement(1).createScrollingFitToWidth();
		itemList_ = scroller.getContents().setAsListView();
		itemList_.setMinSize(100, 10);
		layout.newCenteredElement(0).setAsButton("Refresh", this::doRefreshFX);
	}

	private final void doRefreshFX() {
		// Repeat counts change inside existing items without notifying the view, so the list is
		// rebuilt from errorList_ to show them.
		itemList_.removeAllFX();

		for (ErrorMessageItem current : errorList_)
			itemList_.addValueFX(current);
	}

	private boolean isHadError() {
		if (errorCount_ > 0)
			return true;
		else
			return false;
	}

	private int getErrorMarker() {
		return errorCount_;
	}

	private boolean isHadNewError(int errorMarker) {
		if (errorCount_ < errorMarker)
			return true;
		else
			return false;
	}
	
	@Override
	public void logError(String message, CompileObjectMark parseMark) {
		// Check to see if we got the same message at the same place before.
		ErrorMessageItem current = getPreviousError(message, parseMark);
		errorCount_++;

		if (current == null) {
			// Only a new item takes an index; a repeat raises errorCount_ but not messageCount_.
			final int messageIndex = messageCount_++;
			final ErrorMessageItem newError = new ErrorMessageItem(messageIndex, message, parseMark);
			errorList_.add(newError);
			Platform.runLater( () -> itemList_.addValueFX(newError) );
		} else
			current.updateErrorCount();
	}

	/**
	 * Unlike logError there is no search for an earlier match, so every tracked issue becomes a
	 * new item. Only issues flagged as errors raise errorCount_, so warnings are shown but not
	 * counted.
	 */
	private void etError(boolean isError, Message m, String typeText, CompileObjectMark parseMark) {
		final int messageIndex = messageCount_++;
		final ErrorMessageItem newError = new ErrorMessageItem(messageIndex, m.getVerboseDescription(), parseMark);

		errorList_.add(newError);
		if (isError)
			errorCount_++;
		Platform.runLater( () -> itemList_.addValueFX(newError) );
	}

	private ErrorMessageItem getPreviousError(String message, CompileObjectMark parseMark) {
		// Searches from the newest item backward, so the latest match wins; null means no match.
		for (int i = errorList_.size() - 1; i >= 0; i--) {
			ErrorMessageItem current = errorList_.get(i);
			
			if (current.isMatching(parseMark, message))
				return current;
		}
		
		return null;
	}

	private final ErrorMessageItem getFirstError() {
		return errorList_.firstElement();
	}

	public void transferErrors(ApplicationHub target) {
		if (errorList_ != null) {
			final ErrorMessageItem messages[] = getCurrentItems();
			
			// A copy is sorted, leaving errorList_ and the view in report order.
			Arrays.sort(messages, MESSAGE_COMP);
			final SimpleAppError appErrors[] = new SimpleAppError[messages.length];

			for (int i = appErrors.length - 1; i >= 0; i--)
				appErrors[i] = messages[i].formAppError();

			target.setLastAppCompileErrors(appErrors);
		} else
			target.clearLastAppCompileErrors();
	}

	private static final Comparator<ErrorMessageItem> MESSAGE_COMP = new Comparator<ErrorMessageItem>() {
		@Override
		public int compare(ErrorMessageItem m1, ErrorMessageItem m2) {
			return m1.compareTo(m2);
		}
	};
	
	private final ErrorMessageItem[] getCurrentItems() {
		return errorList_.copyInto(new ErrorMessageItem[errorList_.size()]);
	}

	public ErrorTracker getAsErrorTracker() {
		// Adapts the panel to the compiler's tracker interface: getErrorCount reads the live
		// errorCount_, and each tracked issue goes through etError.
		return new ToSimpleErrorTracker(new SimpleErrorTracker() {
			@Override
			public int getErrorCount() {
				return errorCount_;
			}

			@Override
			public void trackIssue(boolean isError, Message m, String typeText, CompileObjectMark parseMark) {
				etError(isError, m, typeText, parseMark);
			}
		});
	}
}
