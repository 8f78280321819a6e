/*
 * Wraps a JavaFX TextArea with chainable setters and editor operations. These cover plain-text
 * drag and drop inserted at the caret, a change action that runs only when the text differs from
 * the last value it recorded, find next and previous with optional wrap, line-based block edits
 * over the selection, and new lines that copy the current line's indentation. Block edits first
 * trim newline characters off the ends of the selection and expand it to whole lines. They then
 * rebuild those lines through StringUtils.AllLineDetails and replace and select the result.
 * Methods ending in FX touch the control directly with no thread check, while appendText and
 * appendTextNL move onto the FX thread when called from elsewhere.
 */
package onion.fx;

import javafx.application.Platform;
import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.control.IndexRange;
import javafx.scene.control.TextArea;
import javafx.scene.input.DataFormat;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.TransferMode;
import javafx.scene.text.Font;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.StringUtils;

public class FXTextArea
{
	private final TextArea base_;

	/**
	 * Last text value the change listener acted on, or the value set by setTextFX with the flag;
	 * each new value is compared against it so the action runs only on a real difference.
	 */
	private String currentText_ = "";
	/**
	 * Created on the first setTextChangedAction call and kept; later calls only swap the action it
	 * reads.
	 */
	private ChangeListener<String> baseTextChangeListenerOrNull_;	
	private SimpleAction currentTextChangedActionOrNull_ = null;
	
	public FXTextArea(TextArea base)
	{
		base_ = base;
		
		// Used for both drag entered and drag over: the drag is accepted in any transfer mode only
		// when the dragboard holds plain text, so drags without text are not accepted here.
		EventHandler<? super DragEvent> dragOverHandler = new EventHandler<DragEvent>()
		{
			public void handle(DragEvent de)
			{
				Dragboard dragboard = de.getDragboard();
				String text = (String) dragboard.getContent(DataFormat.PLAIN_TEXT);
				Debug.println("Got text:",text);
				if(text != null)
				{
					de.consume();
					de.acceptTransferModes(TransferMode.ANY);
				}
			}
		};
		
		// On a drop of plain text, marks the drop completed and inserts the text at the current
		// caret; drops with no plain text are left unconsumed.
		EventHandler<? super DragEvent> dragDroppedHandler = new EventHandler<DragEvent>()
		{
			public void handle(DragEvent de)
			{
				Dragboard dragboard = de.getDragboard();
				String text = (String) dragboard.getContent(DataFormat.PLAIN_TEXT);
				if(text != null)
				{
					de.consume();
					de.acceptTransferModes(TransferMode.ANY);
					de.setDropCompleted(true);
					insertTextAtCursorFX(text);
				}
			}
		};
		base.setOnDragEntered(dragOverHandler);
		base.setOnDragOver(dragOverHandler);
		base.setOnDragDropped(dragDroppedHandler);
	}
	
	/**
	 * Passing null keeps the listener attached but disables the action; currentText_ is then not
	 * updated until an action is set again.
	 */
	public FXTextArea setTextChangedAction(SimpleAction action)
	{
		if(baseTextChangeListenerOrNull_ == null)
		{
			baseTextChangeListenerOrNull_ = new ChangeListener<String>()
			{
				public void changed(ObservableValue<? extends String> observable, String oldValue, String newValue)
				{
					SimpleAction action = currentTextChangedActionOrNull_;
					if(action != null)
					{
						// Example: with currentText_ "ab", a change to "ab" does nothing, while a
						// change to "abc" runs the action and records "abc".
						if(!newValue.equals(currentText_))
						{
							action.doAction();
							currentText_ = newValue;
						}
					}
				}
			};
			base_.textProperty().addListener(baseTextChangeListenerOrNull_);
		}
		currentTextChangedActionOrNull_ = action;
		return this;
	}
	
	public FXTextArea insertTextAtCursorFX(String text)
	{
		int caret = base_.getCaretPosition();
		base_.insertText(caret, text);
		return this;
	}
	
	public FXTextArea setDialogFont()
	{
		base_.setFont(Font.font("Dialog",14));
		return this;
	}
	
	public FXTextArea setDialogFont(double fontSize)
	{
		base_.setFont(Font.font("Dialog",fontSize));
		return this;
	}
	
	public FXTextArea setFont(String fontFamily, double fontSize)
	{
		base_.setFont(Font.font(fontFamily,fontSize));
		return this;
	}
	
	/**
	 * Selects the whole of the given line, from its start to its end index as StringUtils reports
	 * them, after giving the control focus.
	 */
	public FXTextArea jumpTo(int line, int character)
	{
		String text = base_.getText();
		
		StringUtils.LineDetails positionInfo = StringUtils.getIndex(text,line,character);
		base_.requestFocus();
		base_.selectRange(positionInfo.getLineStartIndex(),positionInfo.getLineEndIndex());
		return this;
	}
	
	public FXTextArea findNext(String findText, boolean allowWrap)
	{
		String text = base_.getText();
		int caretPosition = base_.getCaretPosition();
		
		// The search starts at the end of the current selection (or the caret), so a match
		// beginning there is found.
		int nextIndex = text.indexOf(findText,base_.getSelection().getEnd());
		int searchTextLength = findText.length();
		
		// Wraps to the first match in the text only when no match lies ahead and the caret is past
		// the search text length. Example: with text "abcabc", find "abc" and a selection ending
		// at 6, there is no forward match; with wrap on and caret 6 > 3, the search restarts at 0
		// and selects 0 to 3.
		if(nextIndex < 0 && allowWrap && caretPosition > searchTextLength)
		{
			nextIndex = text.indexOf(findText);
		}
		
		if(nextIndex >= 0)
		{
			base_.requestFocus();
			base_.selectRange(nextIndex,nextIndex + searchTextLength);
		}
		return this;
	}
	
	public FXTextArea findPrevious(String findText, boolean allowWrap)
	{
		String text = base_.getText();
		int caretPosition = base_.getCaretPosition();
		// Finds the last match starting before the current selection (or the caret).
		int nextIndex = text.lastIndexOf(findText,base_.getSelection().getStart()-1);
		int searchTextLength = findText.length();
		
		// When the selection starts at 0 the search index is -1, so nothing is found before it,
		// and with wrap the last match in the whole text is taken instead, provided the caret is
		// past the search length.
		if(nextIndex < 0 && allowWrap && caretPosition > searchTextLength)
		{
			nextIndex = text.lastIndexOf(findText);
		}
		
		if(nextIndex >= 0)
		{
			base_.requestFocus();
			base_.selectRange(nextIndex,nextIndex + searchTextLength);
		}
		return this;
	}
	
	public FXTextArea setPromptText(String text)
	{
		base_.setPromptText(text);
		return this;
	}
	
	public FXTextArea setEnabled(boolean enabled)
	{
		base_.setDisable(!enabled);
		return this;
	}

	public FXTextArea setEditable(boolean editable)
	{
		base_.setEditable(editable);
		return this;
	}
	
	public FXTextArea setTextFX(String newText)
	{
		base_.setText(newText);
		return this;
	}

	/**
	 * Off the FX thread the append is queued with Platform.runLater, so the text is not yet
	 * changed when this returns.
	 */
	public FXTextArea appendText(String newText)
	{
		if(Platform.isFxApplicationThread())
		{
			base_.appendText(newText);
		}
		else
		{
			Platform.runLater(() ->
			{
				base_.appendText(newText);
			});
		}
		return this;
	}
	
	public FXTextArea appendTextNL(String newText)
	{
		if(Platform.isFxApplicationThread())
		{
			appendTextNLFX(newText);
		}
		else
		{
			Platform.runLater(() ->
			{
				appendTextNLFX(newText);
			});
		}
		return this;
	}
	
	/**
	 * Appends at once with no thread check, unlike appendText.
	 */
	public FXTextArea appendTextFX(String newText)
	{
		base_.appendText(newText);
		return this;
	}
	
	public FXTextArea appendTextNLFX(String newText)
	{
		base_.appendText(newText);
		base_.appendText("\n");
		return this;
	}
	
	public FXTextArea newLineFX(String newText)
	{
		base_.appendText("\n");
		return this;
	}
	
	/**
	 * Records the new text before setting it, so the change listener sees no difference and the
	 * change action does not run for this update.
	 */
	public FXTextArea setTextFX(String newText, boolean fireEvent)
	{
		currentText_ = newText;
		base_.setText(newText);
		return this;
	}
	
	public String getText()
	{
		return base_.getText();
	}
	
	public FXTextArea setPreRowCount(int count)
	{
		base_.setPrefRowCount(count);
		return this;
	}

	public FXTextArea requestFocusFX()
	{
		base_.requestFocus();
		return this;
	}
	
	public FXTextArea setOnKeyTyped(EventHandler<? super KeyEvent> handler)
	{
		base_.setOnKeyTyped(handler);
		return this;
	}
	
	public FXTextArea addOnKeyTypedFilter(EventHandler<? super KeyEvent> handler)
	{
		base_.addEventFilter(KeyEvent.KEY_TYPED, handler);
		return this;
	}
	
	public FXTextArea addOnKeyPressedFilter(EventHandler<? super KeyEvent> handler)
	{
		base_.addEventFilter(KeyEvent.KEY_PRESSED, handler);
		return this;
	}
	
	public FXTextArea setOnKeyPressed(EventHandler<? super KeyEvent> handler)
	{
		base_.setOnKeyPressed(handler);
		return this;
	}
	
	public FXTextArea setOnKeyReleased(EventHandler<? super KeyEvent> handler)
	{
		base_.setOnKeyReleased(handler);
		return this;
	}
	
	/**
	 * Replaces the given range with newText and selects exactly the inserted text, from the range
	 * start to that start plus the new text length.
	 */
	private final FXTextArea finaliseSelectionOperation(String newText, IndexRange baseSelection, boolean fireEvent)
	{
		base_.replaceText(baseSelection,newText);
		base_.selectRange(baseSelection.getStart(),baseSelection.getStart() + newText.length());
		return this;
	}
	
	/**
	 * Both carriage return and line feed count as line breaks, so a CRLF pair is trimmed as two
	 * characters.
	 */
	private final static boolean isNLCharacter(char c)
	{
		if((c == '\n') || (c == '\r'))
		{
			return true;
		}
		return false;
	}
	
	/**
	 * Trims newline characters from both ends of the current selection; an empty selection comes
	 * back as a range at the caret. Example: in "a\nb\n" the selection 1 to 4 becomes 2 to 3, just
	 * "b". A selection made only of newlines collapses to an empty range at its end.
	 */
	private final IndexRange getSelectionRangeFX(String text)
	{
		IndexRange selection = base_.getSelection();
		int baseStart = selection.getStart();
		int baseEnd = selection.getEnd();
		int newStart = baseStart;
		
		if(baseStart == baseEnd)
		{
			return new IndexRange(baseStart,baseStart);
		}
		
		int length = text.length();
		while(newStart < baseEnd)
		{
			char c = text.charAt(newStart);
			if(isNLCharacter(c))
			{
				newStart++;
				continue;
			}
			break;
		}
		int newEnd = (baseEnd - 1);//Want index whose character is not a NL character
		// Stops at newStart, so the end never passes the trimmed start.
		while(newEnd > newStart)
		{
			char c = text.charAt(newEnd);
			if(isNLCharacter(c))
			{
				newEnd--;
				continue;
			}
			break;
		}
		newEnd++;//Restore range
				
		if((baseStart != newStart) || (baseEnd != newEnd))
		{
			return new IndexRange(newStart,newEnd);
		}
		else
		{
			return selection;
		}
	}
	
	/**
	 * Expands the trimmed selection to whole lines, from the first to the last line it touches.
	 * AllLineDetails then toggles the comment token on that block, with one past the last line
	 * passed as the end.
	 */
	public FXTextArea toggleCommentOnSelectedFX(String lineStartCommentToken, boolean fireEvent)
	{
		double currentTop = base_.getScrollTop();
		String text = base_.getText();
		IndexRange selection = getSelectionRangeFX(text);
		StringUtils.AllLineDetails details = StringUtils.getAllLineDetails(text);
		
		int startLine = details.getLine(selection.getStart());
		int endLine = details.getLine(selection.getEnd());
		
		String newText = details.blockGetToggleComment(lineStartCommentToken,startLine,endLine + 1);
		IndexRange newSelection = new IndexRange(details.getLineStart(startLine),details.getLineEnd(endLine));
		finaliseSelectionOperation(newText,newSelection,fireEvent);
		return this;
	}
	
	public FXTextArea appendFrontSelectionFX(String toAppend, boolean fireEvent)
	{
		double currentTop = base_.getScrollTop();
		String text = base_.getText();
		IndexRange selection = getSelectionRangeFX(text);
		StringUtils.AllLineDetails details = StringUtils.getAllLineDetails(text);
		
		int startLine = details.getLine(selection.getStart());
		int endLine = details.getLine(selection.getEnd());
		IndexRange newSelection = new IndexRange(details.getLineStart(startLine),details.getLineEnd(endLine));
		
		String subText = details.blockCreateAppendLineStart(toAppend,startLine,endLine + 1);
		
		finaliseSelectionOperation(subText,newSelection,fireEvent);
		return this;
	}
	
	/**
	 * Edits only when the trimmed selection spans more than one line, and returns whether it did;
	 * for a single line or no selection it changes nothing and returns false.
	 */
	public boolean appendFrontSelectionIfMultiLineFX(String toAppend, boolean fireEvent)
	{
		double currentTop = base_.getScrollTop();
		String text = base_.getText();
		IndexRange selection = getSelectionRangeFX(text);
		StringUtils.AllLineDetails details = StringUtils.getAllLineDetails(text);
		
		int startLine = details.getLine(selection.getStart());
		int endLine = details.getLine(selection.getEnd());
		if(startLine != endLine)
		{
			IndexRange newSelection = new IndexRange(details.getLineStart(startLine),details.getLineEnd(endLine));
			String newText = details.blockCreateAppendLineStart(toAppend,startLine,endLine + 1);
			finaliseSelectionOperation(newText,newSelection,fireEvent);
			return true;
		}
		return false;
	}
	
	/**
	 * Scans back from the caret to the start of its line, copies that line's leading spaces and
	 * tabs after a newline, inserts the result at the caret and moves the caret past it. Example:
	 * for the line "  foo" starting at 0 with the caret at 5, it inserts a newline and two spaces
	 * and puts the caret at 5 + 2 + 1 = 8.
	 */
	public void doSameIndentNewLineFX(SimpleStringBuffer workspace, boolean fireEvent)
	{
		int caret = base_.getCaretPosition();
		String text = base_.getText();
		
		int testIndex = caret - 1;
		int spaceCount = 0;
		int tabCount = 0;
		
		while(testIndex >= 0)
		{
			char c = text.charAt(testIndex);
			if((c == '\n') || (c == '\r'))
			{
				break;
			}
			testIndex--;
		}
		testIndex++;
		int textLength = text.length();
		
		// The workspace is cleared first, so the caller may reuse one buffer across calls.
		workspace.clear();
		//Carat must be at end of text or end of newLine section (if the cursor was positioned in the middle of the indentation section)
		if(testIndex > caret)
		{
			caret = testIndex;
		}
		
		workspace.append('\n');
		
		while(testIndex < textLength)
		{
			char c = text.charAt(testIndex);
			if(c == ' ')
			{
				workspace.append(' ');
				spaceCount++;
				testIndex++;
				continue;
			}
			else if(c == '\t')
			{
				workspace.append('\t');
				tabCount++;
				testIndex++;
				continue;
			}
			break;
		}
		
		base_.insertText(caret, workspace.toString());
		base_.positionCaret(caret + tabCount + spaceCount + 1);		
	}

	/**
	 * Uses the same indentation logic as doSameIndentNewLineFX, but builds the full text in the
	 * workspace (text before the caret, the new line with indentation, then the text after) and
	 * replaces the whole control text with it instead of inserting.
	 */
	public void XdoSameIndentNewLineFX(SimpleStringBuffer workspace, boolean fireEvent)
	{
		int caret = base_.getCaretPosition();
		String text = base_.getText();
		
		int testIndex = caret - 1;
		int spaceCount = 0;
		int tabCount = 0;
		
		while(testIndex >= 0)
		{
			char c = text.charAt(testIndex);
			if((c == '\n') || (c == '\r'))
			{
				break;
			}
			testIndex--;
		}
		testIndex++;
		int textLength = text.length();
		
		workspace.clear();
		//Carat must be at end of text or end of newLine section (if the cursor was positioned in the middle of the indentation section)
		if(testIndex > caret)
		{
			caret = testIndex;
		}
		
		workspace.append(text,0,caret);
		workspace.append('\n');
		
		while(testIndex < textLength)
		{
			char c = text.charAt(testIndex);
			if(c == ' ')
			{
				workspace.append(' ');
				spaceCount++;
				testIndex++;
				continue;
			}
			else if(c == '\t')
			{
				workspace.append('\t');
				tabCount++;
				testIndex++;
				continue;
			}
			break;
		}
		
		workspace.append(text,caret,text.length());
		base_.setText(workspace.toString());
		base_.positionCaret(caret + tabCount + spaceCount + 1);		
	}
	
	public FXTextArea removeFrontSelectionFX(String toRemove, boolean fireEvent)
	{
		double currentTop = base_.getScrollTop();
		String text = base_.getText();
		IndexRange selection = getSelectionRangeFX(text);
		StringUtils.AllLineDetails details = StringUtils.getAllLineDetails(text);
		
		int startLine = details.getLine(selection.getStart());
		int endLine = details.getLine(selection.getEnd());
		IndexRange newSelection = new IndexRange(details.getLineStart(startLine),details.getLineEnd(endLine));
		
		String subText = details.blockCreateRemoveIfPresentLineStart(toRemove,startLine,endLine + 1);
		
		finaliseSelectionOperation(subText,newSelection,fireEvent);
		// Puts the vertical scroll back to the value read before the replacement.
		base_.setScrollTop(currentTop);
		return this;
	}
	
	public boolean isHasSelectedTextFX()
	{
		if(base_.getSelection().getLength() != 0)
		{
			return true;
		}
		return false;
	}
	
	public String getSelectedTextFX()
	{
		return base_.getSelectedText();
	}
	
	public FXTextArea setCaretIndexFX(int caretIndex)
	{
		base_.positionCaret(caretIndex);
		return this;
	}
	
	public FXTextArea setCaretIndexFX(int line, int character)
	{
		// The position is resolved against the live control text.
		StringUtils.LineDetails index = StringUtils.getIndex(base_.getText(),line,character);
		// Moves only the caret, unlike jumpTo, which selects the whole line.
		base_.positionCaret(index.getCharacterIndex());
		return this;
	}
	
	public FXTextArea setCaretAtEndIndexFX()
	{
		// Places the caret after the last character.
		base_.positionCaret(base_.getLength());
		return this;
	}
}
