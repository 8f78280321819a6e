/*
 * Declares a peer for a whole run of path elements. Each addOption method takes an int position
 * and returns the ElementPeer peer for one command kind, into which the caller then pushes that
 * command's coordinate sets. The eighteen typed methods match ElementPeer.Indirect's create
 * methods one for one, and addOptionEndOfElementForElements matches createEnd.
 */
package org.syrabex.gamecom.svgpath.taltavex.peg.base;

public interface ElementsPatternPeer {
	/**
	 * This end() belongs to the run of elements as a whole, while each peer returned below has its
	 * own end().
	 */
	void end();
	
	//Option Element
	ElementPeer.MoveAbsolutePatternPeer addOptionMoveAbsoluteOfElementForElements(int Pos);
	ElementPeer.MoveRelativePatternPeer addOptionMoveRelativeOfElementForElements(int Pos);
	ElementPeer.LineToAbsolutePatternPeer addOptionLineToAbsoluteOfElementForElements(int Pos);
	ElementPeer.LineToRelativePatternPeer addOptionLineToRelativeOfElementForElements(int Pos);
	ElementPeer.VerticalAbsolutePatternPeer addOptionVerticalAbsoluteOfElementForElements(int Pos);
	ElementPeer.VerticalRelativePatternPeer addOptionVerticalRelativeOfElementForElements(int Pos);
	ElementPeer.HorizontalAbsolutePatternPeer addOptionHorizontalAbsoluteOfElementForElements(int Pos);
	ElementPeer.HorizontalRelativePatternPeer addOptionHorizontalRelativeOfElementForElements(int Pos);
	ElementPeer.CurveToAbsolutePatternPeer addOptionCurveToAbsoluteOfElementForElements(int Pos);
	ElementPeer.CurveToRelativePatternPeer addOptionCurveToRelativeOfElementForElements(int Pos);
	ElementPeer.SmoothCurveToAbsolutePatternPeer addOptionSmoothCurveToAbsoluteOfElementForElements(int Pos);
	ElementPeer.SmoothCurveToRelativePatternPeer addOptionSmoothCurveToRelativeOfElementForElements(int Pos);
	ElementPeer.QuadraticAbsolutePatternPeer addOptionQuadraticAbsoluteOfElementForElements(int Pos);
	ElementPeer.QuadraticRelativePatternPeer addOptionQuadraticRelativeOfElementForElements(int Pos);
	ElementPeer.SmoothQuadraticAbsolutePatternPeer addOptionSmoothQuadraticAbsoluteOfElementForElements(int Pos);
	ElementPeer.SmoothQuadraticRelativePatternPeer addOptionSmoothQuadraticRelativeOfElementForElements(int Pos);
	ElementPeer.EllipticalArcAbsolutePatternPeer addOptionEllipticalArcAbsoluteOfElementForElements(int Pos);
	ElementPeer.EllipticalArcelativePatternPeer addOptionEllipticalArcelativeOfElementForElements(int Pos);
	/**
	 * Returns void, so this option leaves no peer to feed coordinate sets into afterward.
	 */
	void addOptionEndOfElementForElements();
}
