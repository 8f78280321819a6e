/*
 * Wraps a JavaFX integer Spinner: it installs a value factory with the given bounds and step,
 * mirrors the latest value in currentValue_, and calls an optional int watcher only when the value
 * actually changes. setValueFX can pre-set the mirror so that the factory's change listener sees
 * no difference and stays silent.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.scene.control.Spinner;
import javafx.scene.control.SpinnerValueFactory;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.SimpleActionForInt;

public class FXIntSpinner
{
   private final Spinner<Integer> base_;
   private final FXStage parentStage_;
   private final FXSpecs specs_;

   /**
    * Owns the bounds, step and current value; every setter here writes through it.
    */
   private final SpinnerValueFactory.IntegerSpinnerValueFactory valueFactory_;

   /**
    * Last value seen or set; comparing against it is what suppresses duplicate and silent
    * notifications.
    */
   private int currentValue_;

   private SimpleActionForInt currentWatcher_;

   public FXIntSpinner(int min, int max, int value, int amountToMoveBy
         , Spinner<Integer> base
         , FXStage parentStage
         , FXSpecs specs)
   {
      base_ = base;
      currentValue_ = value;
      valueFactory_ = new SpinnerValueFactory.IntegerSpinnerValueFactory
            (min, max, value, amountToMoveBy);

      base.setValueFactory(valueFactory_);
      valueFactory_.valueProperty().addListener
            (new ChangeListener<Integer>()
            {
               @Override
               public void changed(ObservableValue<? extends Integer> observable
                     , Integer oldValue, Integer newValue)
               {
                  // Each factory value change, from the arrows or from setValueFX, arrives here.
                  doValueChangedFX(newValue);
               }
            }
            );

      parentStage_ = parentStage;
      specs_ = specs;
   }

   private final void doValueChangedFX(int newValue)
   {
      // Equal values are ignored, so re-setting the same number never calls the watcher.
      if (newValue != currentValue_)
      {
         currentValue_ = newValue;

         if (currentWatcher_ != null)
            currentWatcher_.doAction(newValue);
      }
   }


   /**
    * This is not inherently thread-safe.
    *
    */
   public FXIntSpinner setValueFX(int newValue, boolean fireEvent)
   {
      // Pre-storing the value makes the factory listener see it as unchanged, so the watcher is
      // skipped; with fireEvent true the listener records it and notifies.
      if (! fireEvent)
         currentValue_ = newValue;

      valueFactory_.setValue(newValue);
      return this;
   }

   public FXIntSpinner setRangeFX(int min, int max)
   {
      valueFactory_.setMin(min);
      valueFactory_.setMax(max);
      return this;
   }


   public FXIntSpinner setMovementAmountFX(int amount)
   {
      valueFactory_.setAmountToStepBy(amount);
      return this;
   }


   /**
    * Returns the last value recorded for the spinner.
    *
    */
   public int getValue()
   {
      return currentValue_;
   }

   /**
    * This will be called when the value of the spinner changes. It will not
    * be called when the value is set through setValueFX without firing an
    * event.
    *
    */
   public FXIntSpinner setOnValueChange(SimpleActionForInt watcher)
   {
      this.currentWatcher_ = watcher;
      return this;
   }
}
