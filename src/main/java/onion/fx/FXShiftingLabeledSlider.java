/*
 * Keeps a Slider and a TextField in step while holding the slider's bounds centred on the current
 * value, so the window shifts as the value moves. range_ is the half-width of that window. A
 * listener on each control pushes changes into the other. Comparing against currentValue_ stops
 * each update from echoing back and forth without end.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Slider;
import javafx.scene.control.TextField;

public class FXShiftingLabeledSlider 
    {
    private static final double EPSILON = 0.000001;
    private final Slider base_;
    private final TextField label_;
    private double range_;
    private double currentValue_;
    
    public FXShiftingLabeledSlider(final double initialValue, final double range, final Slider base, final TextField label) 
        {
        this.base_ = base;
        this.label_ = label;
        this.range_ = range;
        this.currentValue_ = initialValue;
        // Example: initialValue 10 and range 5 give slider bounds 5 to 15.
        this.base_.setMin(initialValue-range_);
        this.base_.setMax(initialValue+range_);
        this.base_.valueProperty().addListener(new ChangeListener<Number>() 
            {
            @Override
            public void changed(final ObservableValue<? extends Number> observable, final Number oldValue, final Number newValue) 
                {
                newValueFX(newValue.doubleValue());
                }
            });
        this.label_.textProperty().addListener(new ChangeListener<String>() 
            {
            @Override
            public void changed(final ObservableValue<? extends String> observable, final String oldValue, final String newValue) 
                {
                textValueChangedFX(newValue);
                }
            });
        }

    
    public FXShiftingLabeledSlider setRangeFX(final double newRange)
        {
        // Recentres the bounds on the current value using the new half-width; the value itself is
        // not changed.
        this.range_= newRange;
        
        this.base_.setMin(currentValue_-range_);
        this.base_.setMax(currentValue_+range_);
        return this;
        }
    
    /**
     * @param width
     * @return
     */
    public FXShiftingLabeledSlider setLabelWidthFX(double width) 
        {
        label_.setPrefWidth(width);
        return this;
        }

    private void textValueChangedFX(final String newValue) 
        {
        try
            {
            // Text that does not parse as a double is ignored, leaving slider and state as they
            // were.
            final double value = Double.parseDouble(newValue);
            if (value!=currentValue_)
                {
                currentValue_ = value;
                // The bounds are first widened to include the new value so that setValue is not
                // clamped by the old ones, then narrowed around it. Example: bounds 5..15, range
                // 5, text "20" widens to 5..25, sets 20, then narrows to 15..25. The listener sees
                // 20 equal to currentValue_ and does nothing.
                this.base_.setMin(Math.min(this.base_.getMin(), value-range_));
                this.base_.setMax(Math.max(this.base_.getMax(), value+range_));
                this.base_.setValue(value);
                this.base_.setMin(value-range_);
                this.base_.setMax(value+range_);
                }
            }
        catch(NumberFormatException ex)
            {
            }
        }
    
    private void newValueFX(final double value) 
        {
        // When the slider moves, the new value is written into the label, whose listener parses it
        // back to the same double and stops, then the bounds are recentred.
        if (value!=currentValue_)
            {
            currentValue_ = value;
            label_.setText(String.valueOf(value));
            this.base_.setMin(value-range_);
            this.base_.setMax(value+range_);
            }
        }
    
    }
