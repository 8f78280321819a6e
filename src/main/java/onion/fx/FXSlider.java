/*
 * Wraps a Slider and runs changeAction only when the value differs from the one last recorded in
 * currentValue_. setValueNoEventFX records the new value before moving the slider, so the listener
 * sees no difference and skips the action.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Slider;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.SimpleActionForDouble;

public class FXSlider
{
    private final Slider base_;
    private final FXStage parentStage_;
    private final FXSpecs specs_;
    private final SimpleActionForDouble changeAction_;
    private double currentValue_;
    public FXSlider(Slider base, SimpleActionForDouble changeAction, FXStage parentStage, FXSpecs specs)
    {
        base_ = base;
        changeAction_ = changeAction;
        parentStage_ = parentStage;
        specs_ = specs;
        base.valueProperty().addListener(new ChangeListener<Number>()
        {
            @Override
            public void changed(ObservableValue<? extends Number> observable, Number oldValue, Number newValue)
            {
                double value = newValue.doubleValue();
                // The comparison is exact. currentValue_ starts at 0.0, so a first change to 0.0
                // does not run the action.
                if (value != currentValue_)
                {
                    currentValue_ = value;
                    // The action receives the same value that was just recorded.
                    changeAction.doAction(newValue.doubleValue());
                }
            }
        });
    }

    public FXSlider setValueNoEventFX(double newValue)
    {
        currentValue_ = newValue;
        base_.setValue(newValue);
        return this;
    }
}
