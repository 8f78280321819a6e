/*
 * Emits the statement requestGoScene(n); and ends the line, where n is the stored integer scene
 * index written through the printer's pint method. As a SimpleCodeGroup it produces a whole
 * statement with semicolon and newline rather than an inline expression. Marking for deletion
 * suppresses all of it.
 */
package org.syrabex.glitter.renoir.simhtml;

import org.syrabex.solar.pretty.PrettyPrinter;

public final class GoSceneRenoir implements SimpleCodeGroup
{
	private       boolean     isToDelete_      = false;

	private                   int     sceneIndexParameter_;

	public GoSceneRenoir(final int sceneIndex)
	{
		sceneIndexParameter_ = sceneIndex;
	}

	public final boolean outputTo(final PrettyPrinter target)
	{
		if(isToDelete_) return true;

		target.print("requestGoScene");

		target.print("(");

		target.pint(getSceneIndex());

		target.print(");");

		target.newLine();

		return false;
	}

	public final void reset()
	{
		// Nothing to reset currently
	}

	public final void markForDeletion() {isToDelete_ = true;}

	public final int getSceneIndexAsInt() {return sceneIndexParameter_;}
	public final long getSceneIndexAsLong() {return sceneIndexParameter_;}
	public final double getSceneIndexAsDouble() {return sceneIndexParameter_;}
	/**
	 * The boolean form is true only for an index above 0, so 0 and negatives give false; the other
	 * forms give the index itself, e.g. 3 yields 3, 3L, 3.0 and "3".
	 */
	public final boolean getSceneIndexAsBoolean() {if(sceneIndexParameter_ > 0) return true;return false;}
	public final String getSceneIndexAsString() {return String.valueOf(sceneIndexParameter_);}
	public final int getSceneIndex() {return sceneIndexParameter_;}
	public final void setSceneIndex(final int value) {sceneIndexParameter_ = value;}
}
