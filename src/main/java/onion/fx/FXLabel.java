package onion.fx;

import javafx.application.Platform;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;

import onion.fx.system.FXSpecs;
import onion.fx.system.SimpleActionToMouseFX;

import org.syrabex.solar.general.SimpleAction;

public class FXLabel
{
   public final static int MAIN_HEADING_LEVEL = 1;
   public final static int PROMINENT_HEADING_LEVEL = 2;
   public final static int GENERAL_SUB_HEADING_LEVEL = 3;

   private final Label base_;
   private final FXSpecs style_;
   private final FXStage parent_;


   public FXLabel(Label base, FXStage parent, FXSpecs style)
   {
      base_ = base;
      parent_ = parent;
      style_ = style;
      // Every label starts with the normal font, and the setAs methods replace it.
      base.setFont(style.getNormalLabelFont());
   }

   public FXLabel setWordWrapFX(boolean isWrap)
   {
      base_.setWrapText(isWrap);
      return this;
   }


   public FXLabel addStyleClass(String cssClass)
   {
      base_.getStyleClass().add(cssClass);
      return this;
   }

   public FXLabel removeStyleClass(String cssClass)
   {
      // If the class was added more than once, only the first occurrence is removed.
      base_.getStyleClass().remove(cssClass);
      return this;
   }

   /**
    * Quickly attach a click action to the Label.
    *
    */
   public FXLabel setOnClickQuick(SimpleAction action)
   {
      // Replaces any click handler set earlier.
      base_.setOnMouseClicked(new SimpleActionToMouseFX(action));
      return this;
   }

   public Label getFXBase()
   {
      return base_;
   }


   /**
    * This uses Platform.runLater to account for possible threads other
    * than the JavaFX application one. It is the default setter, and
    * in most cases it can be used. In rare cases, FXLabel.setTextFX
    * is to be preferred to force it to be executed immediately in the
    * current thread.
    *
    */
   public FXLabel setText(String newText)
   {
      // Off the FX thread the change is queued with runLater, so the label may still show the old
      // text when this returns.
      if (Platform.isFxApplicationThread())
         base_.setText(newText);
      else
         Platform.runLater(() -> base_.setText(newText));
      return this;
   }

   /**
    * Must be called on the JavaFX application thread.
    */
   public FXLabel setTextFX(String newText)
   {
      base_.setText(newText);
      return this;
   }


   public FXLabel setGraphic(Node n)
   {
      base_.setGraphic(n);
      return this;
   }

   public FXLabel setGraphicFX(IconMarker imageMarker)
   {
      final Node image = style_.createIconImage(imageMarker);
      base_.setGraphic(image);
      return this;
   }

   public FXLabel setGraphicFX(IconMarker imageMarker, double iconWidth)
   {
      final Node image = style_.createIconImage(imageMarker, iconWidth);
      base_.setGraphic(image);
      return this;
   }


   public FXElement createGraphic()
   {
      return new FXElementImpl
            (new FXElementTarget()
            {
               @Override
               public void setComponentFX(Node component)
               {
                  base_.setGraphic(component);
               }

               @Override
               public void removeComponentFX(Node component)
               {
                  // Clears the graphic only if the given node is still the graphic, so removing a
                  // replaced node leaves the newer one in place.
                  if (base_.getGraphic() == component)
                     base_.setGraphic(null);
               }
            }
            , parent_
            , style_
            );
   }


   public FXLabel setAsMainHeading()
   {
      return setAsHeading(MAIN_HEADING_LEVEL);
   }

   public FXLabel setAsProminentHeading()
   {
      return setAsHeading(PROMINENT_HEADING_LEVEL);
   }


   public FXLabel setAsGeneralSubHeading()
   {
      return setAsHeading(GENERAL_SUB_HEADING_LEVEL);
   }


   public FXLabel setAsSmallLabel()
   {
      base_.setFont(style_.getSmallLabelFont());
      return this;
   }

   public FXLabel setAsHighlightedNormalText()
   {
      base_.setFont(style_.getHighlightFont());
      return this;
   }


   /**
    * Set as header in the style used for typical headers. Different
    * sub-levels will look different. A sub-level 1 should be most prominent,
    * while a higher sub-level will make the header less prominent.
    *
    */
   public FXLabel setAsHeading(int subIndex)
   {
      // Levels are 1-based and font indices are 0-based, so MAIN_HEADING_LEVEL 1 uses index 0.
      base_.setFont(style_.getHeadingFont(subIndex - 1));
      return this;
   }

   public FXLabel setCentered()
   {
      base_.setAlignment(Pos.CENTER);
      return this;
   }

}
