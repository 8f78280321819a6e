/*
 * Checks FXTextArea's search and comment toggle by working on a plain TextArea and reading back
 * its selection.
 */
package onion.fx;

import static org.junit.jupiter.api.Assertions.assertEquals;

import javafx.scene.control.TextArea;

import org.junit.jupiter.api.Test;

/**
 * Find next and find previous, as the script editor's Edit menu uses them.
 */
class FXTextAreaTest {

	@Test
	void findNextAndPreviousStepThroughTheMatches() throws Exception {
		FXTestSupport.onFX(() -> {
			TextArea base = new TextArea("ab ab ab");
			FXTextArea area = new FXTextArea(base);
			base.positionCaret(0);
			// "ab ab ab" has matches at 0, 3 and 6, and from caret 0 the first find selects 0.
			area.findNext("ab", false);
			assertEquals(0, base.getSelection().getStart());
			area.findNext("ab", false);
			area.findNext("ab", false);
			// Two more finds step to 3 and then to 6.
			assertEquals(6, base.getSelection().getStart());
			area.findPrevious("ab", false);
			assertEquals(3, base.getSelection().getStart());
			area.findPrevious("ab", false);
			assertEquals(0, base.getSelection().getStart());
			return null;
		});
	}

	@Test
	void toggleCommentOnASelectionOfLineBreaksOnly() throws Exception {
		FXTestSupport.onFX(() -> {
			TextArea base = new TextArea("a\n\nb");
			base.selectRange(1, 3);
			// The selection from 1 to 3 holds only the two line breaks; the test passes if
			// toggling does not throw.
			new FXTextArea(base).toggleCommentOnSelectedFX("//", false);
			return null;
		});
	}
}
