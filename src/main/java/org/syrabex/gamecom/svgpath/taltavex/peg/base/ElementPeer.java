/*
 * Groups, under one final holder class, the callback interfaces that a parser can feed with SVG
 * path commands. There is one peer type per command kind (move, line, horizontal, vertical, cubic
 * and quadratic curves with their smooth forms, and elliptical arc), each in an absolute and a
 * relative form. Every peer has one add method that takes the numbers of one coordinate set, plus
 * an end() with no arguments. Indirect is the factory side: it has one create method per peer
 * type, each taking an int offset and returning that peer, plus a createEnd with no result.
 */
package org.syrabex.gamecom.svgpath.taltavex.peg.base;

public final class ElementPeer {
    /**
     * Relative vertical line-to (SVG v): each value is an offset along y from the current point,
     * not a position.
     */
    public interface VerticalRelativePatternPeer {
        void end();
        
        void addYDelta(double pos);
    }
    
    /**
     * Absolute vertical line-to (SVG V): the value is a y coordinate, and x stays that of the
     * current point.
     */
    public interface VerticalAbsolutePatternPeer {
        void end();
        
        void addYPos(double pos);
    }
    
    /**
     * Smooth quadratic (SVG t) takes only an end point. In SVG the control point is the reflection
     * of the previous quadratic's control point, so it is not among the arguments.
     */
    public interface SmoothQuadraticRelativePatternPeer {
        void end();
        
        void addSmoothQuadtraticSetForRelativeValues(double x, double y);
    }
    
    public interface SmoothQuadraticAbsolutePatternPeer {
        void end();
        
        void addSmoothQuadtraticSetForAbsoluteValues(double x, double y);
    }
    
    /**
     * Smooth cubic (SVG s): x2,y2 is the second control point and x,y is the end point. The first
     * control point is not passed because SVG derives it by reflecting the previous cubic's second
     * control point.
     */
    public interface SmoothCurveToRelativePatternPeer {
        void end();
        
        void addSmoothCubicSetForRelativeValues(double x2, double y2, double x, double y);
    }
    
    public interface SmoothCurveToAbsolutePatternPeer {
        void end();
        
        void addSmoothCubicSetForAbsoluteValues(double x2, double y2, double x, double y);
    }
    
    /**
     * Quadratic (SVG q/Q): x1,y1 is the single control point and x,y is the end point. The
     * relative form gives both as offsets from the current point.
     */
    public interface QuadraticRelativePatternPeer {
        void end();
        
        void addQuadtraticSetForRelativeValues(double x1, double y1, double x, double y);
    }
    
    public interface QuadraticAbsolutePatternPeer {
        void end();
        
        void addQuadtraticSetForAbsoluteValues(double x1, double y1, double x, double y);
    }
    
    /**
     * Move-to uses the same add method signature as the line-to peer of the same form. A class
     * implementing both therefore has one method serving both, and must tell the two commands
     * apart some other way.
     */
    public interface MoveRelativePatternPeer {
        void end();
        
        void addRelativePairForValues(double x, double y);
    }
    
    public interface MoveAbsolutePatternPeer {
        void end();
        
        void addAbsolutePairForValues(double x, double y);
    }
    
    public interface LineToRelativePatternPeer {
        void end();
        
        void addRelativePairForValues(double x, double y);
    }
    
    public interface LineToAbsolutePatternPeer {
        void end();
        
        void addAbsolutePairForValues(double x, double y);
    }
    
    /**
     * Each create method names its peer type in its return type, so a caller picks the command
     * kind by method rather than by a tag value. The offset is only handed to the implementation.
     */
    public interface Indirect {
        MoveAbsolutePatternPeer createMoveAbsolute(int offset);
        MoveRelativePatternPeer createMoveRelative(int offset);
        LineToAbsolutePatternPeer createLineToAbsolute(int offset);
        LineToRelativePatternPeer createLineToRelative(int offset);
        VerticalAbsolutePatternPeer createVerticalAbsolute(int offset);
        VerticalRelativePatternPeer createVerticalRelative(int offset);
        HorizontalAbsolutePatternPeer createHorizontalAbsolute(int offset);
        HorizontalRelativePatternPeer createHorizontalRelative(int offset);
        CurveToAbsolutePatternPeer createCurveToAbsolute(int offset);
        CurveToRelativePatternPeer createCurveToRelative(int offset);
        SmoothCurveToAbsolutePatternPeer createSmoothCurveToAbsolute(int offset);
        SmoothCurveToRelativePatternPeer createSmoothCurveToRelative(int offset);
        QuadraticAbsolutePatternPeer createQuadraticAbsolute(int offset);
        QuadraticRelativePatternPeer createQuadraticRelative(int offset);
        SmoothQuadraticAbsolutePatternPeer createSmoothQuadraticAbsolute(int offset);
        SmoothQuadraticRelativePatternPeer createSmoothQuadraticRelative(int offset);
        EllipticalArcAbsolutePatternPeer createEllipticalArcAbsolute(int offset);
        EllipticalArcelativePatternPeer createEllipticalArcelative(int offset);
        void createEnd();
    }
    
    public interface HorizontalRelativePatternPeer {
        void end();
        
        void addXDelta(double pos);
    }
    
    public interface HorizontalAbsolutePatternPeer {
        void end();
        
        void addXPos(double pos);
    }
    
    /**
     * Arc (SVG a/A): rx and ry are the radii and rotation is the tilt of the ellipse's x axis in
     * degrees. Large and sweep are the two arc flags, which are 0 or 1 in SVG path data but
     * carried here as doubles. x,y is the end point.
     */
    public interface EllipticalArcelativePatternPeer {
        void end();
        
        void addArcSetForRelativeValues(double rx, double ry, double rotation, double large, double sweep, double x, double y);
    }
    
    public interface EllipticalArcAbsolutePatternPeer {
        void end();
        
        void addArcSetForAbsoluteValues(double rx, double ry, double rotation, double large, double sweep, double x, double y);
    }
    
    /**
     * Full cubic (SVG c/C): two control points x1,y1 and x2,y2, then the end point x,y, for six
     * numbers per set.
     */
    public interface CurveToRelativePatternPeer {
        void end();
        
        void addCubicSetForRelativeValues(double x1, double y1, double x2, double y2, double x, double y);
    }
    
    public interface CurveToAbsolutePatternPeer {
        void end();
        
        void addCubicSetForAbsoluteValues(double x1, double y1, double x2, double y2, double x, double y);
    }
}
