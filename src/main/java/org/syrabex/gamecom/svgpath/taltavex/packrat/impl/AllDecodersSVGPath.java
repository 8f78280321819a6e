/*
 * Turns the nodes of a packrat parse of an SVG path into calls on pattern peers, with one decoder
 * per node. ElementsDecoder gets each element sub-node and reads its integer type. It asks its
 * ElementsPatternPeer for the matching option peer, installs the matching command decoder on that
 * element through updateConstruction, and then calls end() on the child peer. Each command decoder
 * reacts to a single input at index 0, which is either an argument sub-node or, for the horizontal
 * and vertical commands, a lone token, and forwards the token values as doubles to its peer in
 * argument order. The decoders keep no state beyond one final peer reference, and all five
 * addExtra callbacks in every decoder are empty, so those inputs are dropped.
 */
package org.syrabex.gamecom.svgpath.taltavex.packrat.impl;

import org.syrabex.taltavex.runtime.BaseToken;
import org.syrabex.taltavex.runtime.ErrorInfo;
import org.syrabex.taltavex.runtime.NodeConstruction;
import org.syrabex.taltavex.runtime.ResolvedPackratElement;
import org.syrabex.gamecom.svgpath.taltavex.peg.base.ElementPeer;
import org.syrabex.gamecom.svgpath.taltavex.peg.base.ElementsPatternPeer;

/**
 * Decoders that pass parsed SVG path elements on to their pattern peers.
 */
public final class AllDecodersSVGPath {
    /**
     * Handles the list of path elements without parsing anything itself. It routes each element
     * node at index 0 either to one of eighteen option methods on the peer, for types 0 to 17, or
     * to addOptionEndOfElementForElements for type 18.
     */
    public static final class ElementsDecoder implements NodeConstruction {
        /**
         * Every option call goes to this peer. The child peers it returns are the ones handed to
         * the command decoders, so all of those decoders write into children obtained from here.
         */
        private final ElementsPatternPeer peer_;

        /**
         * The peer is stored as given and nothing checks it for null. A null peer surfaces as a
         * NullPointerException only once addSubNode sees an element whose type is between 0 and
         * 18.
         */
        public ElementsDecoder(final ElementsPatternPeer peer) {
            peer_ = peer;
        }

        /**
         * Integer extras carry nothing this decoder uses. Like the error, mark, boolean and string
         * callbacks after it, the body is empty and the value is dropped.
         */
        public final void addExtraInt(final int index, final int value) {
        }

        /**
         * Error info is discarded here, so a failed sub-parse leaves no trace on the peer through
         * this decoder.
         */
        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        /**
         * Bare tokens are dropped here. Only element sub-nodes reach the peer, so a command that
         * arrived as a token instead of a node would add nothing.
         */
        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Acts only on index 0. The element's type picks the option, and its general int from slot
         * 0, read with -1 as the second argument, is passed to that option. The returned child
         * peer then gets its own decoder.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            // Any other index returns at once, so elements must arrive at slot 0 to be recorded.
            if (index == 0) {
                // The element type selects which path command option is added
                final int type = element.getType();
                // These are separate if statements rather than an else-if chain, but type is read
                // once, so at most one branch can match. A type outside 0 to 18 falls through all
                // of them and nothing is added. For example, type 9 skips 0 to 8, takes the
                // relative cubic branch, and skips 10 to 18.
                if (type == 0) {
                    // The child peer is created first, with the general int from slot 0. The
                    // decoder that wraps it is made only after that call returns.
                    final ElementPeer.MoveAbsolutePatternPeer child = peer_.addOptionMoveAbsoluteOfElementForElements(element.getGeneralInt(0, -1));
                    // When the peer returns null, no decoder is installed on the element and end()
                    // is not called on anything for this branch.
                    if (child != null) {
                        // Replaces the element's construction with a MoveAbsoluteDecoder bound to
                        // the new child. This is the only place in the file where that decoder is
                        // created.
                        element.updateConstruction(new MoveAbsoluteDecoder(child));
                        // In every branch end() comes after updateConstruction, never before. New
                        // branches should follow the same sequence: add option, null check,
                        // install decoder, end.
                        child.end();
                    }
                }
                // The compiler checks that each decoder gets the child peer type it expects, but
                // it does not check that the type number matches the add method. Types 1 and 3,
                // for instance, both lead to decoders that read the same two-token layout.
                if (type == 1) {
                    final ElementPeer.MoveRelativePatternPeer child = peer_.addOptionMoveRelativeOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new MoveRelativeDecoder(child));
                        child.end();
                    }
                }
                if (type == 2) {
                    final ElementPeer.LineToAbsolutePatternPeer child = peer_.addOptionLineToAbsoluteOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new LineToAbsoluteDecoder(child));
                        child.end();
                    }
                }
                if (type == 3) {
                    final ElementPeer.LineToRelativePatternPeer child = peer_.addOptionLineToRelativeOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new LineToRelativeDecoder(child));
                        child.end();
                    }
                }
                // Types 4 to 7 install decoders that read a single token through addSubToken
                // rather than an argument sub-node.
                if (type == 4) {
                    final ElementPeer.VerticalAbsolutePatternPeer child = peer_.addOptionVerticalAbsoluteOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new VerticalAbsoluteDecoder(child));
                        child.end();
                    }
                }
                if (type == 5) {
                    final ElementPeer.VerticalRelativePatternPeer child = peer_.addOptionVerticalRelativeOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new VerticalRelativeDecoder(child));
                        child.end();
                    }
                }
                if (type == 6) {
                    final ElementPeer.HorizontalAbsolutePatternPeer child = peer_.addOptionHorizontalAbsoluteOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new HorizontalAbsoluteDecoder(child));
                        child.end();
                    }
                }
                if (type == 7) {
                    final ElementPeer.HorizontalRelativePatternPeer child = peer_.addOptionHorizontalRelativeOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new HorizontalRelativeDecoder(child));
                        child.end();
                    }
                }
                // The number of argument tokens each decoder reads depends on the type: 8 and 9
                // read six, 10 to 13 read four, 14 and 15 read two, and 16 and 17 read seven.
                if (type == 8) {
                    final ElementPeer.CurveToAbsolutePatternPeer child = peer_.addOptionCurveToAbsoluteOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new CurveToAbsoluteDecoder(child));
                        child.end();
                    }
                }
                if (type == 9) {
                    final ElementPeer.CurveToRelativePatternPeer child = peer_.addOptionCurveToRelativeOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new CurveToRelativeDecoder(child));
                        child.end();
                    }
                }
                if (type == 10) {
                    final ElementPeer.SmoothCurveToAbsolutePatternPeer child = peer_.addOptionSmoothCurveToAbsoluteOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new SmoothCurveToAbsoluteDecoder(child));
                        child.end();
                    }
                }
                if (type == 11) {
                    final ElementPeer.SmoothCurveToRelativePatternPeer child = peer_.addOptionSmoothCurveToRelativeOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new SmoothCurveToRelativeDecoder(child));
                        child.end();
                    }
                }
                if (type == 12) {
                    final ElementPeer.QuadraticAbsolutePatternPeer child = peer_.addOptionQuadraticAbsoluteOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new QuadraticAbsoluteDecoder(child));
                        child.end();
                    }
                }
                if (type == 13) {
                    final ElementPeer.QuadraticRelativePatternPeer child = peer_.addOptionQuadraticRelativeOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new QuadraticRelativeDecoder(child));
                        child.end();
                    }
                }
                if (type == 14) {
                    final ElementPeer.SmoothQuadraticAbsolutePatternPeer child = peer_.addOptionSmoothQuadraticAbsoluteOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new SmoothQuadraticAbsoluteDecoder(child));
                        child.end();
                    }
                }
                if (type == 15) {
                    final ElementPeer.SmoothQuadraticRelativePatternPeer child = peer_.addOptionSmoothQuadraticRelativeOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new SmoothQuadraticRelativeDecoder(child));
                        child.end();
                    }
                }
                if (type == 16) {
                    final ElementPeer.EllipticalArcAbsolutePatternPeer child = peer_.addOptionEllipticalArcAbsoluteOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new EllipticalArcAbsoluteDecoder(child));
                        child.end();
                    }
                }
                // Type 17 uses the EllipticalArcelative peer type, add method and decoder class
                // exactly as they are declared.
                if (type == 17) {
                    final ElementPeer.EllipticalArcelativePatternPeer child = peer_.addOptionEllipticalArcelativeOfElementForElements(element.getGeneralInt(0, -1));
                    if (child != null) {
                        element.updateConstruction(new EllipticalArcelativeDecoder(child));
                        child.end();
                    }
                }
                // Type 18 takes no general int and gets no child peer. It installs no decoder and
                // calls no end(); the only effect is the end option added on this peer.
                if (type == 18) {
                    peer_.addOptionEndOfElementForElements();
                }
            }
        }
    }

    /**
     * Installed by ElementsDecoder for type 0 elements. It turns one argument sub-node holding two
     * tokens into a single absolute pair on its peer.
     */
    public static final class MoveAbsoluteDecoder implements NodeConstruction {
        /**
         * The child peer comes from ElementsDecoder. This decoder never calls end() itself;
         * ElementsDecoder does that right after installing it.
         */
        private final ElementPeer.MoveAbsolutePatternPeer peer_;

        public MoveAbsoluteDecoder(final ElementPeer.MoveAbsolutePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        /**
         * Errors reported for this element are dropped. Nothing here marks the peer or stops the
         * pair from being added.
         */
        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        /**
         * Tokens are ignored, so the two coordinates have to arrive wrapped in a sub-node at index
         * 0.
         */
        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Reads argument tokens 0 and 1 as x and y. Tokens holding 10 and 20 give
         * addAbsolutePairForValues(10.0, 20.0). An index other than 0 is ignored. If
         * getBaseArgumentToken returns null, the following getDoubleValue call throws a
         * NullPointerException before the peer is touched.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken xPosToken = element.getBaseArgumentToken(0);
                final BaseToken yPosToken = element.getBaseArgumentToken(1);
                peer_.addAbsolutePairForValues(xPosToken.getDoubleValue(), yPosToken.getDoubleValue());
            }
        }
    }

    /**
     * Type 1 counterpart of MoveAbsoluteDecoder. It uses the same token layout, but the pair is
     * sent as deltas through addRelativePairForValues.
     */
    public static final class MoveRelativeDecoder implements NodeConstruction {
        private final ElementPeer.MoveRelativePatternPeer peer_;

        public MoveRelativeDecoder(final ElementPeer.MoveRelativePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Token 0 is the x delta and token 1 the y delta. Tokens holding -5 and 3 become
         * addRelativePairForValues(-5.0, 3.0).
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken xDeltaToken = element.getBaseArgumentToken(0);
                final BaseToken yDeltaToken = element.getBaseArgumentToken(1);
                peer_.addRelativePairForValues(xDeltaToken.getDoubleValue(), yDeltaToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 2. Its shape matches MoveAbsoluteDecoder and only the peer type differs,
     * so both commands yield the same addAbsolutePairForValues call on different peers.
     */
    public static final class LineToAbsoluteDecoder implements NodeConstruction {
        private final ElementPeer.LineToAbsolutePatternPeer peer_;

        public LineToAbsoluteDecoder(final ElementPeer.LineToAbsolutePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * The two tokens, x then y, are forwarded unchanged as doubles. No rounding, clamping or
         * checking happens here.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken xPosToken = element.getBaseArgumentToken(0);
                final BaseToken yPosToken = element.getBaseArgumentToken(1);
                peer_.addAbsolutePairForValues(xPosToken.getDoubleValue(), yPosToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 3. It reads two deltas from a single argument node.
     */
    public static final class LineToRelativeDecoder implements NodeConstruction {
        private final ElementPeer.LineToRelativePatternPeer peer_;

        public LineToRelativeDecoder(final ElementPeer.LineToRelativePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Swapping the two getBaseArgumentToken indexes would swap x and y without any error,
         * since both are plain doubles.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken xDeltaToken = element.getBaseArgumentToken(0);
                final BaseToken yDeltaToken = element.getBaseArgumentToken(1);
                peer_.addRelativePairForValues(xDeltaToken.getDoubleValue(), yDeltaToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 4. Unlike the pair commands, it reads one token directly instead of a
     * sub-node.
     */
    public static final class VerticalAbsoluteDecoder implements NodeConstruction {
        private final ElementPeer.VerticalAbsolutePatternPeer peer_;

        public VerticalAbsoluteDecoder(final ElementPeer.VerticalAbsolutePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        /**
         * Only the token at index 0 is used, passed to addYPos as a double. A token holding 2.5
         * yields addYPos(2.5).
         */
        public final void addSubToken(final int index, final BaseToken token) {
            if (index == 0) {
                peer_.addYPos(token.getDoubleValue());
            }
        }

        /**
         * Sub-nodes are dropped, so a vertical value wrapped in a node would add nothing.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
        }
    }

    /**
     * Installed for type 5. It forwards one relative y value from a single token.
     */
    public static final class VerticalRelativeDecoder implements NodeConstruction {
        private final ElementPeer.VerticalRelativePatternPeer peer_;

        public VerticalRelativeDecoder(final ElementPeer.VerticalRelativePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        /**
         * Token 0 becomes addYDelta. Other indexes are ignored, so each call passes on at most one
         * value.
         */
        public final void addSubToken(final int index, final BaseToken token) {
            if (index == 0) {
                peer_.addYDelta(token.getDoubleValue());
            }
        }

        public final void addSubNode(final int index, final ResolvedPackratElement element) {
        }
    }

    /**
     * Installed for type 6, as the x counterpart of VerticalAbsoluteDecoder.
     */
    public static final class HorizontalAbsoluteDecoder implements NodeConstruction {
        private final ElementPeer.HorizontalAbsolutePatternPeer peer_;

        public HorizontalAbsoluteDecoder(final ElementPeer.HorizontalAbsolutePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        /**
         * The token at index 0 goes to addXPos, and tokens at any other index are dropped.
         */
        public final void addSubToken(final int index, final BaseToken token) {
            if (index == 0) {
                peer_.addXPos(token.getDoubleValue());
            }
        }

        public final void addSubNode(final int index, final ResolvedPackratElement element) {
        }
    }

    /**
     * Installed for type 7. It forwards one relative x value from a single token.
     */
    public static final class HorizontalRelativeDecoder implements NodeConstruction {
        private final ElementPeer.HorizontalRelativePatternPeer peer_;

        public HorizontalRelativeDecoder(final ElementPeer.HorizontalRelativePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        /**
         * addXDelta gets the value of token 0 as a double. For example, a token holding -12 yields
         * addXDelta(-12.0).
         */
        public final void addSubToken(final int index, final BaseToken token) {
            if (index == 0) {
                peer_.addXDelta(token.getDoubleValue());
            }
        }

        public final void addSubNode(final int index, final ResolvedPackratElement element) {
        }
    }

    /**
     * Installed for type 8. It collects six tokens from the argument node into one absolute cubic
     * set.
     */
    public static final class CurveToAbsoluteDecoder implements NodeConstruction {
        private final ElementPeer.CurveToAbsolutePatternPeer peer_;

        public CurveToAbsoluteDecoder(final ElementPeer.CurveToAbsolutePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Tokens 0 and 1 are the first control point, 2 and 3 the second control point, and 4 and
         * 5 the end point. All six are read before the single peer call. Tokens 1 2 3 4 5 6 give
         * addCubicSetForAbsoluteValues(1.0, 2.0, 3.0, 4.0, 5.0, 6.0).
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken controlX1Token = element.getBaseArgumentToken(0);
                final BaseToken controlY1Token = element.getBaseArgumentToken(1);
                final BaseToken controlX2Token = element.getBaseArgumentToken(2);
                final BaseToken controlY2Token = element.getBaseArgumentToken(3);
                final BaseToken endXToken = element.getBaseArgumentToken(4);
                final BaseToken endYToken = element.getBaseArgumentToken(5);
                peer_.addCubicSetForAbsoluteValues(controlX1Token.getDoubleValue(), controlY1Token.getDoubleValue(), controlX2Token.getDoubleValue(), controlY2Token.getDoubleValue(), endXToken.getDoubleValue(), endYToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 9. It uses the same six-token layout as CurveToAbsoluteDecoder but sends
     * the values to the relative peer.
     */
    public static final class CurveToRelativeDecoder implements NodeConstruction {
        private final ElementPeer.CurveToRelativePatternPeer peer_;

        public CurveToRelativeDecoder(final ElementPeer.CurveToRelativePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * The peer receives the six values in token-index order. Tokens 10 20 30 40 50 60 give
         * addCubicSetForRelativeValues(10.0, 20.0, 30.0, 40.0, 50.0, 60.0).
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken controlX1Token = element.getBaseArgumentToken(0);
                final BaseToken controlY1Token = element.getBaseArgumentToken(1);
                final BaseToken controlX2Token = element.getBaseArgumentToken(2);
                final BaseToken controlY2Token = element.getBaseArgumentToken(3);
                final BaseToken endXToken = element.getBaseArgumentToken(4);
                final BaseToken endYToken = element.getBaseArgumentToken(5);
                peer_.addCubicSetForRelativeValues(controlX1Token.getDoubleValue(), controlY1Token.getDoubleValue(), controlX2Token.getDoubleValue(), controlY2Token.getDoubleValue(), endXToken.getDoubleValue(), endYToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 10. It reads four tokens and has no first control point.
     */
    public static final class SmoothCurveToAbsoluteDecoder implements NodeConstruction {
        private final ElementPeer.SmoothCurveToAbsolutePatternPeer peer_;

        public SmoothCurveToAbsoluteDecoder(final ElementPeer.SmoothCurveToAbsolutePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Tokens 0 and 1 are the second control point and 2 and 3 the end point. The indexes start
         * at 0 here, so they do not line up with indexes 2 to 5 in the full cubic decoders.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken controlX2Token = element.getBaseArgumentToken(0);
                final BaseToken controlY2Token = element.getBaseArgumentToken(1);
                final BaseToken endXToken = element.getBaseArgumentToken(2);
                final BaseToken endYToken = element.getBaseArgumentToken(3);
                peer_.addSmoothCubicSetForAbsoluteValues(controlX2Token.getDoubleValue(), controlY2Token.getDoubleValue(), endXToken.getDoubleValue(), endYToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 11, as the relative form of the smooth cubic.
     */
    public static final class SmoothCurveToRelativeDecoder implements NodeConstruction {
        private final ElementPeer.SmoothCurveToRelativePatternPeer peer_;

        public SmoothCurveToRelativeDecoder(final ElementPeer.SmoothCurveToRelativePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Uses the same four-token mapping as the absolute smooth cubic and sends the values to
         * addSmoothCubicSetForRelativeValues.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken controlX2Token = element.getBaseArgumentToken(0);
                final BaseToken controlY2Token = element.getBaseArgumentToken(1);
                final BaseToken endXToken = element.getBaseArgumentToken(2);
                final BaseToken endYToken = element.getBaseArgumentToken(3);
                peer_.addSmoothCubicSetForRelativeValues(controlX2Token.getDoubleValue(), controlY2Token.getDoubleValue(), endXToken.getDoubleValue(), endYToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 12. It reads four tokens: one control point followed by the end point.
     */
    public static final class QuadraticAbsoluteDecoder implements NodeConstruction {
        private final ElementPeer.QuadraticAbsolutePatternPeer peer_;

        public QuadraticAbsoluteDecoder(final ElementPeer.QuadraticAbsolutePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Tokens 0 and 1 form the only control point and 2 and 3 the end point. Tokens 4 8 12 16
         * give addQuadtraticSetForAbsoluteValues(4.0, 8.0, 12.0, 16.0).
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken controlX1Token = element.getBaseArgumentToken(0);
                final BaseToken controlY1Token = element.getBaseArgumentToken(1);
                final BaseToken endXToken = element.getBaseArgumentToken(2);
                final BaseToken endYToken = element.getBaseArgumentToken(3);
                peer_.addQuadtraticSetForAbsoluteValues(controlX1Token.getDoubleValue(), controlY1Token.getDoubleValue(), endXToken.getDoubleValue(), endYToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 13, as the relative form of the quadratic.
     */
    public static final class QuadraticRelativeDecoder implements NodeConstruction {
        private final ElementPeer.QuadraticRelativePatternPeer peer_;

        public QuadraticRelativeDecoder(final ElementPeer.QuadraticRelativePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * The values go to addQuadtraticSetForRelativeValues in token order: control x, control y,
         * end x, end y.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken controlX1Token = element.getBaseArgumentToken(0);
                final BaseToken controlY1Token = element.getBaseArgumentToken(1);
                final BaseToken endXToken = element.getBaseArgumentToken(2);
                final BaseToken endYToken = element.getBaseArgumentToken(3);
                peer_.addQuadtraticSetForRelativeValues(controlX1Token.getDoubleValue(), controlY1Token.getDoubleValue(), endXToken.getDoubleValue(), endYToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 14. It reads only an end point, given as two tokens.
     */
    public static final class SmoothQuadraticAbsoluteDecoder implements NodeConstruction {
        private final ElementPeer.SmoothQuadraticAbsolutePatternPeer peer_;

        public SmoothQuadraticAbsoluteDecoder(final ElementPeer.SmoothQuadraticAbsolutePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Tokens 0 and 1 are the end point, and nothing else is read from the node. Tokens 7 and 9
         * give addSmoothQuadtraticSetForAbsoluteValues(7.0, 9.0).
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken endXToken = element.getBaseArgumentToken(0);
                final BaseToken endYToken = element.getBaseArgumentToken(1);
                peer_.addSmoothQuadtraticSetForAbsoluteValues(endXToken.getDoubleValue(), endYToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 15, as the relative form of the smooth quadratic.
     */
    public static final class SmoothQuadraticRelativeDecoder implements NodeConstruction {
        private final ElementPeer.SmoothQuadraticRelativePatternPeer peer_;

        public SmoothQuadraticRelativeDecoder(final ElementPeer.SmoothQuadraticRelativePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * The two tokens are passed on as the relative end point, x first, then y.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken endXToken = element.getBaseArgumentToken(0);
                final BaseToken endYToken = element.getBaseArgumentToken(1);
                peer_.addSmoothQuadtraticSetForRelativeValues(endXToken.getDoubleValue(), endYToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 16. It reads seven tokens into one absolute arc set.
     */
    public static final class EllipticalArcAbsoluteDecoder implements NodeConstruction {
        private final ElementPeer.EllipticalArcAbsolutePatternPeer peer_;

        public EllipticalArcAbsoluteDecoder(final ElementPeer.EllipticalArcAbsolutePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Tokens 0 to 6 are read in order as x radius, y radius, x axis rotation, large arc flag,
         * sweep flag, end x and end y. Both flags go through getDoubleValue like the rest, so a
         * flag token holding 1 reaches the peer as 1.0.
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken xRadiusToken = element.getBaseArgumentToken(0);
                final BaseToken yRadiusToken = element.getBaseArgumentToken(1);
                final BaseToken xAxisRotationToken = element.getBaseArgumentToken(2);
                final BaseToken largeArcFlagToken = element.getBaseArgumentToken(3);
                final BaseToken sweepFlagToken = element.getBaseArgumentToken(4);
                final BaseToken endXToken = element.getBaseArgumentToken(5);
                final BaseToken endYToken = element.getBaseArgumentToken(6);
                peer_.addArcSetForAbsoluteValues(xRadiusToken.getDoubleValue(), yRadiusToken.getDoubleValue(), xAxisRotationToken.getDoubleValue(), largeArcFlagToken.getDoubleValue(), sweepFlagToken.getDoubleValue(), endXToken.getDoubleValue(), endYToken.getDoubleValue());
            }
        }
    }

    /**
     * Installed for type 17, as the relative arc counterpart of EllipticalArcAbsoluteDecoder.
     */
    public static final class EllipticalArcelativeDecoder implements NodeConstruction {
        private final ElementPeer.EllipticalArcelativePatternPeer peer_;

        public EllipticalArcelativeDecoder(final ElementPeer.EllipticalArcelativePatternPeer peer) {
            peer_ = peer;
        }

        public final void addExtraInt(final int index, final int value) {
        }

        public final void addExtraError(final int index, final ErrorInfo error) {
        }

        public final void addExtraMark(final int index, final BaseToken markToken) {
        }

        public final void addExtraBoolean(final int index, final boolean value) {
        }

        public final void addExtraString(final int index, final String value) {
        }

        public final void addSubToken(final int index, final BaseToken token) {
        }

        /**
         * Uses the same seven-token layout as the absolute arc and passes the values to
         * addArcSetForRelativeValues. For example, tokens 5 5 0 0 1 10 0 give (5.0, 5.0, 0.0, 0.0,
         * 1.0, 10.0, 0.0).
         */
        public final void addSubNode(final int index, final ResolvedPackratElement element) {
            if (index == 0) {
                final BaseToken xRadiusToken = element.getBaseArgumentToken(0);
                final BaseToken yRadiusToken = element.getBaseArgumentToken(1);
                final BaseToken xAxisRotationToken = element.getBaseArgumentToken(2);
                final BaseToken largeArcFlagToken = element.getBaseArgumentToken(3);
                final BaseToken sweepFlagToken = element.getBaseArgumentToken(4);
                final BaseToken endXToken = element.getBaseArgumentToken(5);
                final BaseToken endYToken = element.getBaseArgumentToken(6);
                peer_.addArcSetForRelativeValues(xRadiusToken.getDoubleValue(), yRadiusToken.getDoubleValue(), xAxisRotationToken.getDoubleValue(), largeArcFlagToken.getDoubleValue(), sweepFlagToken.getDoubleValue(), endXToken.getDoubleValue(), endYToken.getDoubleValue());
            }
        }
    }
}
