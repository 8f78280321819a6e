/*
 * Wraps a JavaFX ListView with its own observable item list, which is installed in the
 * constructor, so the add, replace and clear calls here update the view directly. Size setters and
 * the selection getters forward to the ListView and its selection model. The listener methods run
 * a SimpleAction when the selected item changes or on a primary-button double click. The stage and
 * specs passed to the constructor are not kept.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.collections.ObservableList;
import javafx.event.EventHandler;
import javafx.scene.control.ListView;
import javafx.scene.input.KeyEvent;
import javafx.scene.input.MouseButton;
import javafx.scene.input.MouseEvent;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.SimpleAction;

public class FXListView<Type> {

  private final ObservableList<Type> itemList_;
  private final ListView<Type> baseNode_;

  public FXListView(ListView<Type> baseNode, FXStage parentStage, FXSpecs specs) {
    baseNode_ = baseNode;
    itemList_ = FXCollections.observableArrayList();
    baseNode.setItems(itemList_);
    // Installs an empty key-typed handler, replacing any onKeyTyped handler set on the node
    // before.
    baseNode.setOnKeyTyped(new EventHandler<KeyEvent>() {
      @Override
      public void handle(KeyEvent k) {
      }
    });
  }

  public FXListView<Type> setPrefHeight(double height) {
    baseNode_.setPrefHeight(height);
    return this;
  }

  public FXListView<Type> setPrefWidth(double width) {
    baseNode_.setPrefWidth(width);
    return this;
  }

  public FXListView<Type> setPrefSize(double width, double height) {
    baseNode_.setPrefSize(width, height);
    return this;
  }

  public FXListView<Type> setMinHeight(double height) {
    baseNode_.setMinHeight(height);
    return this;
  }

  public FXListView<Type> setMinWidth(double width) {
    baseNode_.setMinWidth(width);
    return this;
  }

  public FXListView<Type> setMinSize(double width, double height) {
    baseNode_.setMinSize(width, height);
    return this;
  }

  public FXListView<Type> removeAllFX() {
    itemList_.clear();
    return this;
  }

  public FXListView<Type> addValueFX(Type t) {
    itemList_.add(t);
    return this;
  }

  /**
   * Varargs: calling it with no arguments adds nothing.
   */
  public FXListView<Type> addValuesFX(Type... ts) {
    itemList_.addAll(ts);
    return this;
  }

  /**
   * Returns the live list backing the view, so changes made through it show up immediately.
   */
  public ObservableList<Type> getItemListAccess() {
    return itemList_;
  }

  /**
   * Returns null when nothing is selected.
   */
  public Type getFirstSelected() {
    return baseNode_.getSelectionModel().getSelectedItem();
  }

  public ObservableList<Type> getAllSelected() {
    return baseNode_.getSelectionModel().getSelectedItems();
  }

  public FXListView<Type> selectFX(Type toSelect) {
    baseNode_.getSelectionModel().select(toSelect);
    return this;
  }

  /**
   * List.set throws IndexOutOfBoundsException unless 0 <= index < size.
   */
  public FXListView<Type> replaceFX(int index, Type newValue) {
    itemList_.set(index, newValue);
    return this;
  }

  /**
   * Fires on every change of the selected item, including a change to null when the selection is
   * cleared; the listener cannot be removed through this class.
   */
  public void addSelectionListener(SimpleAction changedAction) {

    baseNode_.getSelectionModel().selectedItemProperty()
        .addListener(new ChangeListener<Type>() {

          @Override
          public void changed(ObservableValue<? extends Type> observable, Type oldValue,
              Type newValue) {
            changedAction.doAction();
          }
        });
  }

  /**
   * Replaces any earlier mouse-clicked handler. Only a primary click whose count is exactly 2 runs
   * the action; a quick third click reports count 3 and is ignored.
   */
  public void setOnDoubleClick(SimpleAction doubleClickAction) {
    baseNode_.setOnMouseClicked(new EventHandler<MouseEvent>() {

      @Override
      public void handle(MouseEvent e) {
        MouseButton button = e.getButton();
        if (button == MouseButton.PRIMARY) {
          if (e.getClickCount() == 2) {
            doubleClickAction.doAction();
            e.consume();
          }
        }
      }
    });
  }
}
