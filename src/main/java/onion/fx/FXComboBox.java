/*
 * Wraps a JavaFX ComboBox placed into an FXElementTarget, adding array-backed option lists,
 * thread-aware updates and a change action that skips selections made through this class. values_
 * keeps the last array passed in, so index-based selection and refresh work from it rather than
 * from the live item list. Every action event from the box goes to doSelectionChanged, which
 * compares the new value with directSetType_. That field is a one-shot marker that
 * setSelectedIndex sets just before selecting, so a programmatic selection of that value does not
 * run optionChangedAction_. Optional cell factories render label and graphic per item through
 * FXListElementFactory, and monitor keeps the options in step with a SimpleVector.
 */
package onion.fx;

import javafx.application.Platform;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.ComboBox;
import javafx.scene.control.ListCell;
import javafx.scene.control.ListView;
import javafx.util.Callback;
import javafx.util.StringConverter;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.ListWatcher;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.general.StringToTypeParserI;

public class FXComboBox<Type> {
    private final ComboBox<Type> choiceBox_;
    /**
     * Cell factory handed to the ComboBox's list: the list calls call once per cell it needs, and
     * every cell shares the same factory, stage and specs.
     */
    private static final class CellFactoryInterface<Type> implements Callback<ListView<Type>, ListCell<Type>> {
        private final FXListElementFactory<Type> factory_;
        private final FXSpecs specs_;
        private final FXStage parentStage_;
        public CellFactoryInterface(FXListElementFactory<Type> factory, FXStage parentStage, FXSpecs specs) {
            factory_ = factory;
            parentStage_ = parentStage;
            specs_ = specs;
        }
        @Override
        public ListCell<Type> call(ListView<Type> param) {
            return new ComplexComboCell<>(factory_, parentStage_, specs_);
        }
    }
    private SimpleAction optionChangedAction_ = null;
    /**
     * Value that the next action event should not report; set by setSelectedIndex, cleared on each
     * event that reaches doSelectionChanged while an action is registered, and cleared by
     * setSelectedFX, clearSelected and removeAll.
     */
    private Type directSetType_ = null;
    /**
     * Last array given to setOptionValues or setOptionValuesFX, or null after removeAll; the index
     * in setSelectedIndex and the search in setSelectedFX refer to it.
     */
    private Type[] values_ = null;
    private FXListElementFactory<Type> elementSourceOrNull_;
    private StringToTypeParserI<Type> editParserOrNull_;
    private final FXSpecs specs_;
    private final FXStage parentStage_;
    public FXComboBox(FXElementTarget target, FXStage parentStage, FXSpecs specs) {
        parentStage_ = parentStage;
        specs_ = specs;
        choiceBox_ = new ComboBox<>();
        target.setComponentFX(choiceBox_);
        // The box fires an action event when its value changes, including changes made in code,
        // which is why doSelectionChanged filters them.
        choiceBox_.setOnAction(new EventHandler<ActionEvent>() {
            @Override
            public void handle(ActionEvent e) {
                doSelectionChanged();
            }
        });
    }
    public FXComboBox<Type> setListElementFactoryFX(FXListElementFactory<Type> factory) {
        elementSourceOrNull_ = factory;
        // The stored factory is the same one the list cells use; the button cell is set separately
        // through setButtonFactoryFX.
        choiceBox_.setCellFactory(new CellFactoryInterface<Type>(factory, parentStage_, specs_));
        return this;
    }
    public FXComboBox<Type> setButtonFactoryFX(FXListElementFactory<Type> factory) {
        choiceBox_.setButtonCell(new ComplexComboCell<Type>(factory, parentStage_, specs_));
        return this;
    }
    /**
     * ListCell whose text and graphic both come from the factory; used for the popup list cells
     * and for the button cell.
     */
    static final class ComplexComboCell<Type> extends ListCell<Type> {
        private final FXListElementFactory<Type> factory_;
        private final FXStage parentStage_;
        private final FXSpecs specs_;
        public ComplexComboCell(FXListElementFactory<Type> factory, FXStage parentStage, FXSpecs specs) {
            factory_ = factory;
            parentStage_ = parentStage;
            specs_ = specs;
        }
        @Override
        protected void updateItem(Type item, boolean empty) {
            super.updateItem(item, empty);
            setText(factory_.getLabel(item));
            // One-element array so the anonymous target below can record whether the factory
            // installed a graphic during this call.
            final boolean[] isSetGraphic = new boolean[1];
            isSetGraphic[0] = false;
            // The factory receives the item even when empty is true; it shows a graphic by calling
            // setComponentFX on this throwaway element.
            factory_.getGraphic(item, new FXElementImpl(new FXElementTarget() {
                @Override
                public void setComponentFX(Node component) {
                    setGraphic(component);
                    isSetGraphic[0] = true;
                }
                @Override
                public void removeComponentFX(Node component) {
                    setGraphic(null);
                    isSetGraphic[0] = false;
                }
            }, parentStage_, specs_));
            // Cells are reused for other items, so without this a cell whose factory shows no
            // graphic would keep the previous item's graphic.
            if (!isSetGraphic[0]) {
                setGraphic(null);
            }
        }
    }
    public FXComboBox<Type> setOptionValues(final Type[] values) {
        // values_ changes at once even when the items are replaced later on the FX thread, so a
        // setSelectedIndex right after this call sees the new array before the list does.
        values_ = values;
        if (Platform.isFxApplicationThread()) {
            choiceBox_.getItems().setAll(values);
        }
        else {
            Platform.runLater(() -> choiceBox_.getItems().setAll(values));
        }
        return this;
    }
    /**
     * Same as setOptionValues but must already run on the FX application thread.
     */
    public FXComboBox<Type> setOptionValuesFX(final Type[] values) {
        values_ = values;
        choiceBox_.getItems().setAll(values);
        return this;
    }
    public FXComboBox<Type> refreshOptionValuesFX() {
        // setAll can drop the selection, so the current value is saved and put back; the cells are
        // rebuilt for the same array, which lets renderers pick up changes inside the items.
        final Type current = choiceBox_.getValue();
        choiceBox_.itemsProperty().get().setAll(values_);
        choiceBox_.setValue(current);
        return this;
    }
    /**
     * Thread-aware form of refreshOptionValuesFX; off the FX thread the refresh is queued and this
     * returns before it happens.
     */
    public FXComboBox<Type> refreshOptionValues() {
        if (Platform.isFxApplicationThread()) {
            refreshOptionValuesFX();
        }
        else {
            Platform.runLater(() -> refreshOptionValuesFX());
        }
        return this;
    }
    private final void doSelectionChanged() {
        if (optionChangedAction_!=null) {
            // Comparison is by reference, and the marker is consumed by the first event, so a
            // later user choice of the same value is reported again.
            final Type current = choiceBox_.getValue();
            final Type directSet = directSetType_;
            directSetType_ = null;
            if (current!=directSet) {
                optionChangedAction_.doAction();
            }
        }
    }
    public FXComboBox<Type> setOptionChangedAction(SimpleAction action) {
        optionChangedAction_ = action;
        return this;
    }
    public FXComboBox<Type> setDisable(boolean disable) {
        choiceBox_.setDisable(disable);
        return this;
    }
    /**
     * The marker is cleared too, so a stale value cannot hide the next change.
     */
    public FXComboBox<Type> removeAll() {
        choiceBox_.getItems().clear();
        values_ = null;
        directSetType_ = null;
        return this;
    }
    public Type getSelected() {
        return choiceBox_.getValue();
    }
    public FXComboBox<Type> setSelectedIndex(int i) {
        // Marks the chosen value so the action event this selection causes is not passed on; i
        // must be a valid index into values_.
        directSetType_ = values_!=null ? values_[i] : null;
        choiceBox_.getSelectionModel().select(i);
        return this;
    }
    /**
     * Returns -1 when nothing is selected.
     */
    public int getSelectedIndex() {
        return choiceBox_.selectionModelProperty().get().getSelectedIndex();
    }
    public FXComboBox<Type> selectPrevious() {
        // These bypass the marker, so the resulting action event does reach optionChangedAction_.
        choiceBox_.selectionModelProperty().get().selectPrevious();
        return this;
    }
    public FXComboBox<Type> selectNext() {
        choiceBox_.selectionModelProperty().get().selectNext();
        return this;
    }
    /** Warning: doesn't do trigger a value change event.
     */
    public FXComboBox<Type> setSelectedFX(Type value, boolean referenceOnly) {
        directSetType_ = null;
        // When the value is already selected by reference, nothing changes and no message is
        // printed.
        if (choiceBox_.getSelectionModel().getSelectedItem()!=value) {
            if (values_ != null) {
                boolean found = false;
                // Searched from the end, so the last match wins: with values [a, b, c] where
                // c.equals(a), asking for a with referenceOnly false selects index 2, while
                // referenceOnly true selects index 0.
                for (int i = values_.length - 1; i >= 0; --i) {
                    final Type itemValue = values_[i];
                    if (itemValue == value || (!referenceOnly && itemValue.equals(value))) {
                        // Selection goes through setSelectedIndex, which sets the marker so no
                        // change action runs.
                        setSelectedIndex(i);
                        found = true;
                        break;
                    }
                }
                if (!found) {
                    Debug.println("Requested value not found:" + value);
                }
            } else {
                Debug.println("No values set!");
            }
        }
        return this;
    }
    public FXComboBox<Type> clearSelected() {
        // With the marker null, the action event from clearing carries a null value that matches
        // it, so clearing is not reported to optionChangedAction_.
        directSetType_ = null;
        choiceBox_.selectionModelProperty().get().clearSelection();
        return this;
    }
    public FXComboBox<Type> setStringConverter(StringConverter<Type> converter) {
        choiceBox_.setConverter(converter);
        return this;
    }
    /**
     * Every add, remove or change rebuilds the whole option list from the vector through
     * setOptionValues and leaves the selection to the ComboBox; only allChanged also selects the
     * first entry, and only when the vector is not empty.
     */
    public FXComboBox<Type> monitor(final SimpleVector<Type> values) {
        values.addWatcher(new ListWatcher() {
            @Override
            public void elementAdded(int index, int howMany) {
                setOptionValues((Type[]) values.getAsObjectArray());
            }

            @Override
            public void elementRemoved(int index, int howMany) {
                setOptionValues((Type[]) values.getAsObjectArray());
            }

            @Override
            public void elementChanged(int index, int howMany) {
                setOptionValues((Type[]) values.getAsObjectArray());
            }

            @Override
            public void allCleared(int prevSize) {
                setOptionValues((Type[]) values.getAsObjectArray());
            }

            @Override
            public void allChanged() {
                // On the FX thread the list is set and selected directly; otherwise both steps are
                // queued together, so the selection always follows the new items.
                if (Platform.isFxApplicationThread()) {
                    setOptionValuesFX((Type[]) values.getAsObjectArray());
                    if (!values.isEmpty()) {
                        setSelectedIndex(0);
                    }
                }
                else {
                    Platform.runLater(()->{
                        setOptionValuesFX((Type[]) values.getAsObjectArray());
                        if (!values.isEmpty()) {
                            setSelectedIndex(0);
                        }
                    });
                }
            }
        });
        return this;
    }
    public FXComboBox<Type> setEditableFX(final StringConverter<Type> valueConverter) {
        // An editable box turns typed text into a value through this converter.
        choiceBox_.setConverter(valueConverter);
        choiceBox_.setEditable(true);
        return this;
    }
}
