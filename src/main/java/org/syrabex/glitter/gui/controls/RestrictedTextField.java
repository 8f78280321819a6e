package org.syrabex.glitter.gui.controls;

import onion.fx.FXButton;
import onion.fx.FXButtonBar;
import onion.fx.FXDialogUser;
import onion.fx.FXElement;
import onion.fx.FXLabel;
import onion.fx.FXLineBox;
import onion.fx.FXStage;
import onion.fx.FXTextfield;

import org.syrabex.gamecom.general.GameComConstants;
import org.syrabex.solar.general.Debug;

/**
 * Shows a target's value as a label with an edit button. The button opens a dialog where a new
 * value is typed, checked by the target, and stored through the target.
 */
public class RestrictedTextField {

  // =========================================================================
  /** The current target that this is wired to. */
  private final RestrictedTarget user_;

  /** The text giving the current value. 
   * This is updated as the user specifies new values.
   */
  private final FXLabel itemValueLabel_;

  /** The heading text that's at the top of the dialog. */
  private final String headingText_;
  
  /** Text displayed in the dialogue giving the requirements for the field. */
  private final String requirements_;

  /** The stage used to create the dialogs. */
  private final FXStage parentStage_;
  
  /** If the value is something the system wouldn't normally support, 
   * detail what warning should be display. Null if no warning.
   */
  private String warningMessageMaybeNull_;
  
  // =========================================================================
  /** The current dialog which is displayed to update the value. */
  private ChangeDialog currentDialog_;
  
  // =========================================================================
  public interface RestrictedTarget {
    
    /**
     * Read once for the label at construction, and again each time a dialog opens to seed its text
     * field.
     */
    public String getCurrentValue();
    
    /**
     * Called on every text change in the dialog, and its result alone enables or disables the Use
     * button.
     */
    public boolean isValueValid(String value);
    
    /**
     * Called with the field's valid text when Use is chosen or the field's selected action fires.
     */
    public void updateCurrentValue(String newValue);
    
  }
  
  // =========================================================================
  /**
   * Create the restricted field.
   * @param objectName  the name of the object for which the field is used.
   * @param headingText the term that is described, e.g. GroupName
   * @param requirements the text describing the requirements for the value
   * @param target the element the field is placed in
   * @param user the target whose value is shown and edited
   */
  public RestrictedTextField(String objectName, String headingText, 
      String requirements, FXElement target, RestrictedTarget user) {
    headingText_ = headingText;
    requirements_ = requirements;
    user_ = user;
    parentStage_ = target.getParentStage();

    FXLineBox objectLabel = target.setHBoxStandardInsets();
    objectLabel.alignCenterLeft();
    
    // The label shows the target's value only at construction. Later changes reach it through
    // setCurrentValueFX, updateValueFX or a finished edit.
    itemValueLabel_ = objectLabel.newElement().setAsLabel(user.getCurrentValue());

    objectLabel.newElement().setAsButton(GameComConstants.EDIT_PROPERTY_IMAGE_MARKER, this::editValueFX);
  }

  // =========================================================================
  /** Set the current value displayed as fixed. */
  public RestrictedTextField setCurrentValueFX(String value) {
    itemValueLabel_.setTextFX(value);
    return this;
  }
  
  public RestrictedTextField setWarningMessage(String message) {
    warningMessageMaybeNull_ = message;
    return this;
  }

  // =========================================================================
  private final void editValueFX() {
    // Only one dialog may be open per field. Every way out of the dialog calls editFinished, which
    // clears this reference so the next edit can open.
    assert currentDialog_ == null;
    currentDialog_ = new ChangeDialog(this);
  }

  public void updateValueFX(String text) {
    itemValueLabel_.setTextFX(text);
    if (currentDialog_ != null) {
      // Keeps the text in an open dialog in step with a value set from outside.
      currentDialog_.updateValueFX(text);
    }
  }

  // =========================================================================
  final void editFinished(ChangeDialog closingDialog) {
    // Must be called with the dialog that is closing. If any exit path skips it, the next edit
    // trips the assert in editValueFX.
    assert currentDialog_ == closingDialog;
    currentDialog_ = null;    
  }

  // =========================================================================
  static final class ChangeDialog {
    
    private RestrictedTextField parent_;

    /** Okay button for dialogue. */
    private FXButton okayButton_;

    /** Field used for when entering a new name. */
    FXTextfield valueTextField_;
    
    // =======================================================================
    public ChangeDialog(RestrictedTextField parent) {
      parent_ = parent;
      
      FXElement dialogElement = parent.parentStage_.requestGeneralDialogFX(50, false, new FXDialogUser() {

        @Override
        public boolean dialogCloseRequest() {
          // Closing through the stage also ends the edit, and returning true lets the close go
          // ahead.
          parent.editFinished(ChangeDialog.this);
          return true;
        }

        @Override
        public void dialogCreatedFX() {
          Debug.println("REQUESTING FOCUS ON VALUE FIELD");
          // valueTextField_ is assigned further down the constructor, so this callback must not
          // run before that assignment.
          valueTextField_.requestFocusFX();
        }
        
      });

      FXLineBox layout = dialogElement.setVBoxStandardInsets();

      layout.newElement().setAsLabel(parent.headingText_);
      layout.newElement().setAsLabel(parent.requirements_);

      valueTextField_ = layout.newElement().setTextfield(30);
      // The field starts from the target's value, which can differ from the label if
      // setCurrentValueFX was used.
      valueTextField_.setText(parent.user_.getCurrentValue());
      valueTextField_.setTextChangedAction(this::checkTextFX);
      valueTextField_.setTextSelectedAction(this::okaySelectedFX);
      
      /* Check if there is a warning message to detail. */
      String warning = parent_.warningMessageMaybeNull_;
      // The warning is read when the dialog opens, so a later setWarningMessage only affects the
      // next dialog.
      if (warning != null) {
        FXLineBox objectLabel = layout.newElement().setVBoxStandardInsets();

        objectLabel.newElement().setImageView(GameComConstants.WARNING_SIGN_IMAGE_MARKER);
        objectLabel.newElement().setAsLabel(warning);
      }
      
      FXButtonBar buttonBar = layout.newElement().setButtonBarStandardInsets();

      okayButton_ = buttonBar.addOkayButton("Use", this::okaySelectedFX);
      buttonBar.addCancelButton(this::cancelSelectedFX);

      valueTextField_.requestFocusFX();
    }
    
    // =======================================================================
    public void updateValueFX(String text) {
      valueTextField_.setText(text, false);
    }
    
    // =======================================================================
    /** Handle the cancel action. */
    private final void cancelSelectedFX() {
      parent_.parentStage_.clearGeneralDialogFX();
      parent_.editFinished(this);
    }

    // =======================================================================
    /** Handle the text being changed. */
    private final void checkTextFX() {
      String text = valueTextField_.getText();

      okayButton_.setEnabled(parent_.user_.isValueValid(text));
    }

    // =======================================================================
    /** Handle the selection action. */
    private final void okaySelectedFX() {
      String text = valueTextField_.getText();
      // Enter in the field comes here even while Use is disabled.
      if (!parent_.user_.isValueValid(text)) {
        return;
      }
      
      // The target is updated first. Then the label is updated, the dialog is cleared, and the
      // edit is released.
      parent_.user_.updateCurrentValue(text);
      
      parent_.itemValueLabel_.setText(text);
      parent_.parentStage_.clearGeneralDialogFX();
      parent_.editFinished(this);
    }
    
    // =======================================================================
  } // END OF INNER CHANGE DIALOG CLASS

  // =========================================================================
  
}
