/*
 * A callback that takes each part of a resolved packrat element together with the part's position
 * among the parts. The method called tells the part's kind, from extra values to sub-tokens and
 * nested elements.
 */
package org.syrabex.taltavex.runtime;

/** Receives the parts of a resolved element, in order, to build the reader's node from them. */
public interface NodeConstruction {
	public void addExtraInt(int position, int extraValue);
	public void addExtraError(int position, ErrorInfo errorInfo);
	public void addExtraMark(int position, BaseToken markToken);
	public void addExtraBoolean(int position, boolean extraValue);
	public void addExtraString(int position, String extraValue);
	public void addSubToken(int position, BaseToken subToken);
	public void addSubNode(int position, ResolvedPackratElement subElement);
}
