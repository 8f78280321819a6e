package org.syrabex.gamecom.gui.tool;

/**
 * Standard preformat that maps between view and input point sizes.
 * 
 * DPI of the output and the DPI of the input space are never used.
 * 
 * This means this class will act as expected even if the view DPI and the input DPI are different.
 * 
 * STRICTLY SPEAKING THE VIEW DPI AND THE INPUT DPI IS IRRELEVANT FOR THIS MAPPER!
 * 
 */
public final class StandardCoordinateSpaceMapper implements CoordinateSpaceMapper {
    private final int viewLeft_;
    private final int viewTop_;
    private final int viewWidth_;
    private final int viewHeight_;
    private final double inputLeft_;
    private final double inputTop_;
    private final double inputWidth_;
    private final double inputHeight_;
    /**
     * When false, Y is flipped: a larger input Y gives a smaller output Y.
     */
    private final boolean downwardY_;
    private final double viewToInputWidthRatio_;
    private final double viewToInputHeightRatio_;

    /**
     * Creates mapper assuming a fixed center origin and that view size and input size are identical.
     * 
     * 
     * @param viewWidth the width of the view
     * @param viewHeight the height of the view
     * @param downwardY is Y in screen coordinates pointing down?
     */
    public StandardCoordinateSpaceMapper(int viewWidth, int viewHeight, boolean downwardY) {
        // Centres the input on the origin with both ratios at 1. A 200x100 view covers input x
        // -100..100 and y -50..50. Odd sizes round toward zero, so a width of 201 gives inputLeft
        // -100.
        this(0, 0, viewWidth, viewHeight, -viewWidth / 2, -viewHeight / 2, viewWidth, viewHeight, downwardY);
    }

    
    /**
     * Creates mapper that works inside different coordinate systems
     * 
     * @param viewLeft view starts left at that x coordinate
     * @param viewTop view starts up at that y coordinate
     * @param viewWidth number of screen pointers
     * @param viewHeight number of screen pointers
     * @param inputLeft input starts left at that x coordinate
     * @param inputTop input starts up at that y coordinate
     * @param inputWidth number of input points
     * @param inputHeight number of input points
     * @param downwardY is Y in screen coordinates pointing down?
     */
    public StandardCoordinateSpaceMapper(final int viewLeft, final int viewTop,
            final int viewWidth, final int viewHeight,
            final double inputLeft, final double inputTop,
            final double inputWidth, final double inputHeight,
            boolean downwardY) {
        viewLeft_ = viewLeft;
        viewTop_ = viewTop;
        viewWidth_ = viewWidth;
        viewHeight_ = viewHeight;
        inputLeft_ = inputLeft;
        inputTop_ = inputTop;
        inputWidth_ = inputWidth;
        inputHeight_ = inputHeight;
        downwardY_=downwardY;
        // Ratios are view units per input unit; a view 400 wide over an input 100 wide gives 4.
        // These are double divisions, so a zero input size gives Infinity or NaN rather than an
        // exception.
        viewToInputWidthRatio_ = viewWidth_ / inputWidth_;
        viewToInputHeightRatio_ = viewHeight_ / inputHeight_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getOutputTop()
     */
    @Override
    public double getOutputTop() {
        return viewTop_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getOutputLeft()
     */
    @Override
    public double getOutputLeft() {
        return viewLeft_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getOutputWidth()
     */
    @Override
    public double getOutputWidth() {
        return viewWidth_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getOutputHeight()
     */
    @Override
    public double getOutputHeight() {
        return viewHeight_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getWidthInInput(double)
     */
    @Override
    public double getWidthInInput(double outputWidth) {
        // Divides by the ratio: 400 view units at ratio 4 are 100 input units.
        return outputWidth / viewToInputWidthRatio_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getWidthInOutput(double)
     */
    @Override
    public double getWidthInOutput(final double inputWidth) {
        return inputWidth * viewToInputWidthRatio_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getHeightInOutput(double)
     */
    @Override
    public double getHeightInOutput(final double inputHeight) {
        return inputHeight * viewToInputHeightRatio_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getOutputAngleInDegrees(double)
     */
    @Override
    public double getOutputAngleInDegrees(double angleInDegreesWithZeroUpAndClockwise) {
        // Converts to an angle measured from the x axis. An input of 90 becomes 0, 0 becomes -90
        // and 180 becomes 90.
        return -(90.0 - angleInDegreesWithZeroUpAndClockwise);
    }


    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getXInOutput(double)
     */
    @Override
    public double getXInOutput(final double inputX) {
        // Example with inputLeft -100, ratio 2 and viewLeft 10: input 0 maps to 210.
        return (inputX - inputLeft_) * viewToInputWidthRatio_ + viewLeft_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getInputX(double)
     */
    @Override
    public double getInputX(double outputX) {
        // Undoes getXInOutput: with the same values, 210 maps back to 0.
        return (outputX - viewLeft_) / viewToInputWidthRatio_ + inputLeft_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getInputDeltaX(double)
     */
    @Override
    public double getInputDeltaX(double viewDeltaX) {
        // Deltas are only scaled and get no offset, so they hold wherever the view starts.
        return (viewDeltaX) / viewToInputWidthRatio_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getInputDeltaY(double)
     */
    @Override
    public double getInputDeltaY(double viewDeltaY) {
        // With upward Y, a downward screen movement becomes a negative input delta.
        return downwardY_?(viewDeltaY) / viewToInputHeightRatio_ : -(viewDeltaY) / viewToInputHeightRatio_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getInputY(double)
     */
    @Override
    public double getInputY(double outputY) {
        // Upward example with viewTop 0, viewHeight 100, ratio 1 and inputTop -50: output 0 gives
        // input 50.
        return downwardY_ ? (outputY - viewTop_) / viewToInputHeightRatio_ + inputTop_
        : (viewHeight_ - outputY + viewTop_) / viewToInputHeightRatio_ + inputTop_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getYInOutput(double)
     */
    @Override
    public double getYInOutput(final double inputY) {
        // Upward example with the same values: input 50 gives output 0.
        return downwardY_
                ? (inputY - inputTop_) * viewToInputHeightRatio_ + viewTop_
                : viewHeight_ - (inputY - inputTop_) * viewToInputHeightRatio_ + viewTop_;
    }

    /* (non-Javadoc)
     * @see org.syrabex.gamecom.gui.tool.CoordinateSpaceMapper#getOutputAngleInRadians(double)
     */
    @Override
    public double getOutputAngleInRadians(double inputRadians) {
        // The angle is returned unchanged, whatever downwardY or the size ratios are.
        return inputRadians;
    }


    /**
     * Cannot automatically reverse direction here.
     */
    @Override
    public double getInputAngleInRadians(double outputRadians) {
        return outputRadians;
    }
}
