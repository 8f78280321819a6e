/*
 * Declares conversions between an input coordinate space and an output view space, covering
 * positions, sizes, deltas and angles in one or both directions, plus the output rectangle's
 * bounds.
 */
package org.syrabex.gamecom.gui.tool;

public interface CoordinateSpaceMapper {
    double getOutputTop();
    double getOutputLeft();
    double getOutputWidth();
    double getOutputHeight();
    
    /**
     * Implementations define the scale, origin and Y direction.
     */
    double getWidthInInput(double outputWidth);
    double getWidthInOutput(double inputWidth);
    double getHeightInOutput(double inputHeight);
    
    /**
     * Rotation between coordinate systems
     */
    double getOutputAngleInDegrees(double angleInDegreesWithZeroUpAndClockwise);
    double getXInOutput(double inputX);
    double getInputX(double outputX);
    
    double getInputDeltaX(double viewDeltaX);
    double getInputDeltaY(double viewDeltaY);
    double getInputY(double outputY);
    double getYInOutput(double inputY);

    double getOutputAngleInRadians(double inputRadians);
    double getInputAngleInRadians(double outputRadians);
}
