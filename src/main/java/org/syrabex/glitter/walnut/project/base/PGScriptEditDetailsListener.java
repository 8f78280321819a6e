package org.syrabex.glitter.walnut.project.base;

import org.syrabex.walnutx.runtime.base.ListenerOption;

/**
 * Interface for listening to events from script data items
 */
public interface PGScriptEditDetailsListener {

	/**
	 * Called when the current cursor line value changes
	 * @param details data whose cursor line changed
	 * @param cursorLine new cursor line
	 * @param source reason for cursor line change
	 */
	public void cursorLineChanged(final PGScriptEditDetailsData details, final int cursorLine, final Object source);

	/**
	 * Called when the current cursor character value changes
	 * @param details data whose cursor character changed
	 * @param cursorCharacter new cursor character
	 * @param source reason for cursor character change
	 */
	public void cursorCharacterChanged(final PGScriptEditDetailsData details, final int cursorCharacter, final Object source);

	/**
	 * Called when the current top line value changes
	 * @param details data whose top line changed
	 * @param topLine new top line location
	 * @param source reason for top line change
	 */
	public void topLineChanged(final PGScriptEditDetailsData details, final int topLine, final Object source);

	/**
	 * Performed after a commit occurs on the script itself.
	 * @param details item which noticed the commit event
	 * @param source source item which caused the commit
	 * @return listening options
	 */
	public ListenerOption pGScriptEditDetailsCommitPerformed(PGScriptEditDetailsData details, Object source);

	/**
	 * Referenced lost event.
	 * @param details item which noticed the single ref lost event
	 * @param ref reference lost
	 * @return listening options
	 */
	public ListenerOption pGScriptEditDetailsSingleRefLost(PGScriptEditDetailsData details, Object ref);

	/**
	 * Called when the script is deleted.
	 * @param details item which was deleted
	 * @param source source which caused the delete
	 */
	public void pGScriptEditDetailsDeleted(PGScriptEditDetailsData details, Object source);

}
