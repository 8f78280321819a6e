/*
 * Builds Swing widgets into one slot of a larger UI: each setAs... method creates a Swing
 * component, hands it to the ElementTarget given at construction, and returns a handler that
 * adapts that component to the toolkit-neutral onion.base interfaces. Container results such as
 * splits, scroll panes and bordered wrappers create further OElementSwing instances. Each of their
 * targets places the chosen component inside the new container, so a widget tree is built by
 * deciding, slot by slot, what each element becomes. Handlers register as Swing listeners and
 * forward events to SimpleAction or SelectionAction callbacks, and several also serve as the Swing
 * model. The owning OFrameSwing is passed to every child element so that file choosers can open
 * their dialogs over the frame.
 */
package onion.swing;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Array;

import javax.swing.BoxLayout;
import javax.swing.ComboBoxModel;
import javax.swing.JButton;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSeparator;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.JToggleButton;
import javax.swing.ListModel;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.EmptyBorder;
import javax.swing.border.SoftBevelBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionListener;
import javax.swing.filechooser.FileFilter;

import onion.base.OBoxLayout;
import onion.base.OButton;
import onion.base.OCanvas;
import onion.base.OColour;
import onion.base.OColourChooser;
import onion.base.ODBCanvas;
import onion.base.ODividerWatcher;
import onion.base.OElement;
import onion.base.OFileFilter;
import onion.base.OFileName;
import onion.base.OHorizontalSplit;
import onion.base.OLabel;
import onion.base.OList;
import onion.base.OPanel;
import onion.base.ORenderer;
import onion.base.OScrolling;
import onion.base.OScrollingCanvas;
import onion.base.OSimpleDropdown;
import onion.base.OTextArea;
import onion.base.OTextField;
import onion.base.OToggleButton;
import onion.base.OToggleButtonGroup;
import onion.base.OVerticalSplit;
import onion.base.OViewportRenderer;
import onion.base.SelectionAction;
import onion.util.ListenerChain;

import org.syrabex.solar.general.ArrayCreator;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.ListWatcher;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleVector;

/**
 * Implementation of OElement using javax.swing.
 *
 */
public class OElementSwing implements OElement {

    /**
     * One button in a toggle group, stored as a node of a singly linked chain. Each node points at
     * the node added before it, so the group holds only the newest node and every query walks back
     * towards the oldest. Tags are compared with ==, so a lookup matches only the very tag object
     * that was added, not an equal one.
     */
    private static final class ToggleElement<TagType> implements OToggleButton {

        //
        // Members
        //
        private final TagType tag_;
        private final JToggleButton button_;
        /**
         * Node added just before this one. It is null for the group's first button, which ends
         * every walk.
         */
        private final ToggleElement<TagType> previous_;
        /**
         * Group that owns the chain. setSelected goes through it so that selection is applied
         * across the whole chain.
         */
        private final ToggleButtonGroupHandler<TagType> parent_;

        //
        // Constructor
        //
        public ToggleElement(final TagType tag,
                             final JToggleButton button,
                             final ToggleElement<TagType> previous,
                             final ToggleButtonGroupHandler<TagType> parent) {
            tag_ = tag;
            button_ = button;
            previous_ = previous;
            parent_ = parent;
        }

        public TagType getTag() {
            return tag_;
        }

        //
        // own methods
        //
        public void selectByTag(final TagType tag) {
            // Walks to the oldest node first and sets states on the way back. Every button ends up
            // selected exactly when its tag is the requested object, so a tag that is not in the
            // group deselects all of them.
            if (previous_ != null) {
                previous_.selectByTag(tag);
            }
            button_.setSelected(tag == tag_);
        }

        /**
         * Returns the first node holding this tag object, searching from newest to oldest, or null
         * when no node holds it.
         */
        public ToggleElement<TagType> getByTag(final TagType tag) {
            if (tag_ == tag) {
                return this;
            }
            if (previous_ != null) {
                return previous_.getByTag(tag);
            }
            return null;
        }

        /**
         * Returns the first selected node met while walking from newest to oldest, or null when no
         * button is selected.
         */
        public ToggleElement<TagType> getSelected() {
            if (button_.isSelected()) {
                return this;
            }
            if (previous_ != null) {
                return previous_.getSelected();
            }
            return null;
        }

        /**
         * Finds the node whose JToggleButton is this exact object, as delivered as an ActionEvent
         * source. Returns null if the source belongs to no node.
         */
        private ToggleElement<TagType> getByButton(final Object buttonReference) {
            if (button_ == buttonReference) {
                return this;
            }
            if (previous_ != null) {
                return previous_.getByButton(buttonReference);
            }
            return null;
        }

        /**
         * Makes the clicked button the only selected one and returns its tag. The recursion
         * reaches the oldest node first, then each node sets its own state, and a match here
         * overrides whatever the earlier nodes returned. Example: in the chain C->B->A, clicking B
         * returns B's tag and leaves only B selected.
         */
        private TagType selectByButton(final Object buttonReference) {
            TagType foundTag = null;

            if (previous_ != null) {
                foundTag = previous_.selectByButton(buttonReference);
            }
            if (button_ == buttonReference) {
                foundTag = tag_;
            }
            // The state is forced here rather than left as Swing's toggle set it. A second click
            // on an already selected button would have turned it off, and this line turns it back
            // on.
            button_.setSelected(button_ == buttonReference);
            return foundTag;
        }

        //
        //  ### implements OButton
        //

        @Override
        public OButton setEnabled(final boolean enabled) {
            button_.setEnabled(enabled);
            return this;
        }

        @Override
        public OButton setToolTip(final String tip) {
            button_.setToolTipText(tip);
            return this;
        }

        //
        //  ### implements OToggleButton
        //

        @Override
        public boolean isSelected() {
            return button_.isSelected();
        }

        /**
         * Selecting goes through the owning group with this node's tag, so the other buttons in
         * the chain are deselected in the same step.
         */
        @Override
        public OToggleButton setSelected(final boolean value) {
            parent_.select(tag_);
            return this;
        }

    }

    /**
     * Standalone on/off button. It wraps a JToggleButton placed into the target and runs the given
     * action each time the button fires an action event. Selection state is read from and written
     * to the Swing button itself.
     */
    private static final class ToggleButtonHandler implements ActionListener, OToggleButton, OButton {

        private JToggleButton base_;
        private SimpleAction action_;
        private final String text_;
        private boolean enabled_ = true;

        public ToggleButtonHandler(final String text,
                                   final SimpleAction action,
                                   final ElementTarget target) {
            base_ = new JToggleButton(text);
            base_.addActionListener(this);
            text_ = text;
            action_ = action;
            target.setComponent(base_);
        }

        /* (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(final ActionEvent e) {
            // A null action is allowed; clicks then only toggle the button.
            if (action_ != null) {
                action_.doAction();
            }
            final boolean selected = base_.isSelected();
        }

        @Override
        public boolean isSelected() {
            return base_.isSelected();
        }

        @Override
        public OToggleButton setSelected(final boolean value) {
            // Setting the state from code does not fire an ActionEvent, so the action does not
            // run.
            base_.setSelected(value);
            return this;
        }

        @Override
        public OButton setEnabled(final boolean b) {
            enabled_ = b;
            base_.setEnabled(b);
            return this;
        }

        @Override
        public OButton setToolTip(final String tip) {
            base_.setToolTipText(tip);
            return this;
        }

    }

    /**
     * Single-line text field that keeps its own copy of the text in currentText_ and runs
     * callbacks only when the document really changes. Document events funnel through fireChange,
     * which updates the copy and runs the change action plus either the edit or the replace
     * action. The fireEvent_ flag lets setText(text, false) update the field without running any
     * of them. Pressing Enter raises an ActionEvent, which runs the text-selected action instead.
     */
    private static final class TextFieldHandler implements OTextField, DocumentListener, ActionListener {

        //
        // MEMBERS
        //
        private final JTextField textFieldBase_;
        private SimpleAction changeAction_ = null;
        private SimpleAction editAction_ = null;
        private SimpleAction replaceAction_ = null;
        private SimpleAction textSelectedAction_;
        /**
         * Copy of the text as last seen by fireChange or set without events. getText returns this
         * copy, and it starts as the empty string to match a new, empty field.
         */
        private String currentText_;
        private boolean fireEvent_ = true;  // whether to fire an event when text changes

        public TextFieldHandler(final int suggestedSize, final ElementTarget target) {
            textFieldBase_ = new JTextField(suggestedSize);
            target.setComponent(textFieldBase_);
            textFieldBase_.getDocument().addDocumentListener(this);
            textFieldBase_.addActionListener(this);

            currentText_ = "";
        }

        @Override
        public OTextField setTextSelectedAction(final SimpleAction action) {
            textSelectedAction_ = action;
            return this;
        }

        @Override
        public OTextField setEditable(final boolean editable) {
            textFieldBase_.setEditable(editable);
            return this;
        }

        @Override
        public OTextField setEnabled(final boolean enabled) {
            textFieldBase_.setEnabled(enabled);
            return this;
        }

        @Override
        public OTextField setText(final String text) {
            // Equal text is ignored, so no document events or callbacks occur. Otherwise the copy
            // is not touched here; fireChange updates it when the document reports the new
            // content, so the change and edit actions run just as they do for typing.
            if (!currentText_.equals(text)) {
                fireEvent_ = true;
                textFieldBase_.setText(text);
            }
            return this;
        }

        @Override
        public OTextField setText(final String text, final boolean fireEvent) {
            // For a silent set, the copy is updated and events are switched off before the field
            // changes, so fireChange finds fireEvent_ false and runs nothing. Example: with copy
            // "a", setText("b", false) makes getText() return "b" and runs no action. With
            // fireEvent true, this behaves like setText(text).
            if (!currentText_.equals(text)) {
                if (!fireEvent) {
                    currentText_ = text;
                    fireEvent_ = false;
                }
                textFieldBase_.setText(text);
                // set default to fire event in all cases:
                fireEvent_ = true;
            }
            return this;
        }

        @Override
        public OTextField setText(final int number) {
            // The number and boolean overloads convert with String.valueOf and then follow the
            // string rules; for example, 2.0 becomes "2.0" and true becomes "true".
            return setText(String.valueOf(number));
        }

        @Override
        public OTextField setText(final double number) {
            return setText(String.valueOf(number));
        }

        @Override
        public OTextField setText(final boolean value) {
            return setText(String.valueOf(value));
        }

        @Override
        public OTextField setText(final int number, final boolean fireEvent) {
            return setText(String.valueOf(number), fireEvent);
        }

        @Override
        public OTextField setText(final double number, final boolean fireEvent) {
            return setText(String.valueOf(number), fireEvent);
        }

        @Override
        public OTextField setText(final boolean value, final boolean fireEvent) {
            return setText(String.valueOf(value), fireEvent);
        }

        @Override
        public OTextField setToolTip(final String tip) {
            textFieldBase_.setToolTipText(tip);
            return this;
        }

        @Override
        public String getText() {
            // Returns the tracked copy rather than reading the Swing field. The copy is refreshed
            // by fireChange or by a silent setText.
            return currentText_;
        }

        @Override
        public OTextField setTextChangedAction(final SimpleAction action) {
            changeAction_ = action;
            return this;
        }

        @Override
        public OTextField setTextReplacedAction(final SimpleAction action) {
            replaceAction_ = action;
            return this;
        }

        @Override
        public OTextField setTextEditedAction(final SimpleAction action) {
            editAction_ = action;
            return this;
        }

        /**
         * Shared null check, so any of the callback slots may be left unset.
         */
        private final void doAction(final SimpleAction action) {
            if (action != null) {
                action.doAction();
            }
        }

        /**
         * Runs callbacks only when events are on and the field text differs from the tracked copy.
         * The copy is updated first, so actions that call getText already see the new value. The
         * change action runs on every such event, followed by the edit action for inserts and
         * removals or the replace action for attribute changes. The DocumentEvent itself is not
         * inspected.
         */
        private final void fireChange(final DocumentEvent e, final boolean isEdit, final boolean isReplace) {
            final String fieldText = textFieldBase_.getText();
            if ((fireEvent_) && (!fieldText.equals(currentText_))) {
                currentText_ = fieldText;
                doAction(changeAction_);
                if (isEdit) {
                    doAction(editAction_);
                }
                if (isReplace) {
                    doAction(replaceAction_);
                }
            }
        }

        @Override
        public void changedUpdate(final DocumentEvent e) {
            // Attribute changes count as replacements, not edits.
            fireChange(e, false, true);
        }

        @Override
        public void removeUpdate(final DocumentEvent e) {
            // Removals and insertions are both treated as edits.
            fireChange(e, true, false);
        }

        @Override
        public void insertUpdate(final DocumentEvent e) {
            fireChange(e, true, false);
        }

        /* (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(final ActionEvent e) {
            // JTextField fires an ActionEvent when Enter is pressed in it; that event is mapped to
            // the text-selected action.
            doAction(textSelectedAction_);
        }

    }

    /**
     * Multi-line text area shown inside a JScrollPane, with one change action for every document
     * event. Unlike the text field, it keeps no copy of the text: getText reads the Swing area
     * directly. Silent sets depend only on lastSetText_ being non-null while setText(text, false)
     * runs.
     */
    private static final class TextAreaHandler implements OTextArea, DocumentListener {

        //
        // MEMBERS
        //

        private final JTextArea textAreaBase_;
        private SimpleAction textChangeAction_ = null;
        /**
         * Non-null only during a setText(text, false) call.
         */
        private String lastSetText_ = null;         // when setText(text,false) was called, the last text that was set

        //
        // Constructor...
        //

        public TextAreaHandler(final int suggestedColumns,
                               final int suggestedRows,
                               final ElementTarget target) {
            // JTextArea takes rows before columns, hence the reversed order compared with this
            // constructor's parameters.
            textAreaBase_ = new JTextArea(suggestedRows, suggestedColumns);
            // The target receives the scroll pane, not the area, so the area scrolls once its text
            // outgrows the suggested rows and columns.
            target.setComponent(new JScrollPane(textAreaBase_));

            textAreaBase_.getDocument().addDocumentListener(this);
        }

        //
        //### implements OTextArea
        //

        @Override
        public String getText() {
            return textAreaBase_.getText();
        }

        @Override
        public OTextArea setText(final String text, final boolean fireEvent) {
            // With fireEvent false, the expected text is remembered for the duration of the call so
            // the document events that produce it can be told apart from a user edit.
            lastSetText_ = fireEvent ? null : text;
            textAreaBase_.setText(text);
            lastSetText_ = null;
            return this;
        }

        @Override
        public TextAreaHandler setEnabled(final boolean enabled) {
            textAreaBase_.setEnabled(enabled);
            return this;
        }

        @Override
        public OTextArea setTextChangedAction(final SimpleAction action) {
            textChangeAction_ = action;
            return this;
        }

        @Override
        public TextAreaHandler setText(final String text) {
            // This overload never sets lastSetText_, so the document events it causes do run the
            // change action.
            textAreaBase_.setText(text);
            return this;
        }

        @Override
        public TextAreaHandler setEditable(final boolean enabled) {
            textAreaBase_.setEditable(enabled);
            return this;
        }

        @Override
        public TextAreaHandler setToolTip(final String tip) {
            textAreaBase_.setToolTipText(tip);
            return this;
        }

        @Override
        public TextAreaHandler appendText(final String text) {
            // Appending also raises document events, so the change action runs for it too.
            textAreaBase_.append(text);
            return this;
        }

        //
        // ### implements DocumentListener  & helpers
        //

        private final void textChanged() {
            // Events raised while setText(text, false) replaces the content are skipped.
            // lastSetText_ is cleared when that call returns, so every later event runs the action
            // as usual.
            if (lastSetText_ == null) {
                if (textChangeAction_ != null) {
                    textChangeAction_.doAction();
                }
            }
        }

        /**
         * All three kinds of document event funnel into textChanged, so insertions, removals and
         * attribute changes are not told apart.
         */
        @Override
        public void changedUpdate(final DocumentEvent event) {
            textChanged();
        }

        @Override
        public void insertUpdate(final DocumentEvent event) {
            textChanged();
        }

        @Override
        public void removeUpdate(final DocumentEvent event) {
            textChanged();
        }

    }

    /**
     * Text label whose font can be switched between heading styles and the font captured when the
     * label was built.
     */
    private static final class LabelHandler implements OLabel {

        //
        // MEMBERS
        //
        private final JLabel labelBase_;
        private final Font normalFont_;

        public LabelHandler(final String labelText, final ElementTarget target) {
            labelBase_ = new JLabel(labelText);
            target.setComponent(labelBase_);
            // Captured right after creation, so setAsNormal restores the label's original font
            // even after several heading changes.
            normalFont_ = labelBase_.getFont();
        }

        @Override
        public LabelHandler setEnabled(final boolean enabled) {
            labelBase_.setEnabled(enabled);
            return this;
        }

        @Override
        public LabelHandler setText(final String text) {
            labelBase_.setText(text);
            return this;
        }

        //
        //### implements OLabel
        //

        @Override
        public OLabel setAsHeading(int level) {
            // Levels count from 1: level 1 uses HEADING_FONTS[0], which is bold 25. Any level
            // above the table's six entries is clamped to the last one, so level 9 gives italic
            // 14.
            level--;
            if (level >= HEADING_FONTS.length) {
                level = HEADING_FONTS.length - 1;
            }
            labelBase_.setFont(HEADING_FONTS[level]);
            return this;
        }

        @Override
        public OLabel setAsNormal() {
            labelBase_.setFont(normalFont_);
            return this;
        }

        @Override
        public OLabel setBackgroundColour(final OColour colour) {
            labelBase_.setBackground(colour.toAWTColor());
            // JLabel paints its background only when it is opaque, so the label is made opaque
            // here; a background colour alone would not show.
            labelBase_.setOpaque(true);
            return this;
        }

        @Override
        public OLabel setTextColour(final OColour colour) {
            labelBase_.setForeground(colour.toAWTColor());
            return this;
        }

        @Override
        public LabelHandler setToolTip(final String tip) {
            labelBase_.setToolTipText(tip);
            return this;
        }

    }

    /**
     * Split pane that serves both orientations. Horizontal puts the first child on the left and
     * the second on the right; vertical puts them on top and bottom. Each side is exposed as its
     * own OElementSwing, whose target drops whatever component is chosen for it into that side of
     * the JSplitPane. The left/top and right/bottom getters therefore return the same two elements
     * whatever the orientation.
     */
    static final class GeneralSplitHandler implements OHorizontalSplit, OVerticalSplit {

        final JSplitPane baseSplit_;
        private final OElementSwing firstElement_;
        private final OElementSwing secondElement_;

        public GeneralSplitHandler(final int dividerLocation,
                                   final ElementTarget target,
                                   final OElementSwing parent,
                                   final boolean horizontal) {
            // The second argument turns on continuous layout, so both sides are redrawn while the
            // divider is being dragged.
            baseSplit_ = new JSplitPane((horizontal ? JSplitPane.HORIZONTAL_SPLIT : JSplitPane.VERTICAL_SPLIT), true);
            target.setComponent(baseSplit_);
            firstElement_ = new OElementSwing(new ElementTarget() {
                @Override
                public void setComponent(final JComponent c) {
                    // The orientation is captured from the constructor argument, so one anonymous
                    // target serves both kinds of split.
                    if (horizontal) {
                        baseSplit_.setLeftComponent(c);
                    }
                    else {
                        baseSplit_.setTopComponent(c);
                    }
                }

                @Override
                public void setComponent(final JComponent c, final int width, final int height) {
                    // Sized placement is not supported on a split side; a child element that asks
                    // for it throws.
                    throw new UnsupportedOperationException("setLayout(Layout,W,H) should never be called for splitsliders !");
                }
            }, parent.myFrame_);
            secondElement_ = new OElementSwing(new ElementTarget() {
                @Override
                public void setComponent(final JComponent c) {
                    if (horizontal) {
                        baseSplit_.setRightComponent(c);
                    }
                    else {
                        baseSplit_.setBottomComponent(c);
                    }
                }

                @Override
                public void setComponent(final JComponent c, final int width, final int height) {
                    throw new UnsupportedOperationException("setLayout(Layout,W,H) should never be called for splitsliders !");
                }
            }, parent.myFrame_);

            baseSplit_.setDividerLocation(dividerLocation);
        }

        //
        // ### implements splitting operations
        //

        @Override
        public GeneralSplitHandler addDividerWatcher(final ODividerWatcher watcher) {
            // Each call adds a new listener and nothing here removes one, so a watcher added twice
            // is notified twice for each move. Only divider-location property changes are
            // forwarded, with the new value unboxed from the event.
            baseSplit_.addPropertyChangeListener(new PropertyChangeListener() {
                @Override
                public void propertyChange(final PropertyChangeEvent e) {
                    if ((e.getPropertyName().equals(JSplitPane.DIVIDER_LOCATION_PROPERTY))) {
                        final Integer newLocation = (Integer) e.getNewValue();
                        watcher.dividerChanged(newLocation.intValue());
                    }
                }
            });
            return this;
        }

        @Override
        public int getDividerLocation() {
            return baseSplit_.getDividerLocation();
        }

        @Override
        public void setDividerLocation(final int location) {
            baseSplit_.setDividerLocation(location);
        }

        @Override
        public OElement getLeftElement() {
            return firstElement_;
        }

        @Override
        public OElement getRightElement() {
            return secondElement_;
        }

        @Override
        public OElement getTopElement() {
            return firstElement_;
        }

        @Override
        public OElement getBottomElement() {
            return secondElement_;
        }

    }

    /**
     * Push button that runs its action, when one was given, each time Swing reports a click.
     */
    private static final class ButtonHandler implements ActionListener, OButton {

        private JButton base_;
        private SimpleAction action_;
        private final String text_;
        private boolean enabled_ = true;

        public ButtonHandler(final String text,
                             final SimpleAction action,
                             final ElementTarget target) {
            base_ = new JButton(text);
            base_.addActionListener(this);
            text_ = text;
            action_ = action;
            target.setComponent(base_);
        }

        /* (non-Javadoc)
         * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
         */
        @Override
        public void actionPerformed(final ActionEvent e) {
            if (action_ != null) {
                action_.doAction();
            }
        }

        @Override
        public OButton setEnabled(final boolean b) {
            enabled_ = b;
            base_.setEnabled(b);
            return this;
        }

        @Override
        public OButton setToolTip(final String tip) {
            base_.setToolTipText(tip);
            return this;
        }

    }

    //
    // DATA MEMBERS
    //

    private static final Font[] HEADING_FONTS = {
            new Font("SansSerif", Font.BOLD, 25),
            new Font("SansSerif", Font.BOLD, 20),
            new Font("SansSerif", Font.BOLD, 16),
            new Font("SansSerif", Font.PLAIN, 16),
            new Font("SansSerif", Font.ITALIC, 16),
            new Font("SansSerif", Font.ITALIC, 14)
    };

    /**
     * Receives the component that each setAs... method creates. The target implementation decides
     * where it goes, for example a split side, a scroll pane's viewport or a bordered panel.
     */
    private final ElementTarget target_;

    /**
     * Owning frame, handed on to every child element and to the file name handlers, which use it
     * as the parent of their dialog.
     */
    private final OFrameSwing myFrame_;

    //
    // CONSTRUCTOR
    //

    public OElementSwing(final ElementTarget target, final OFrameSwing myFrame) {
        // Creating an element places nothing; a later setAs... call decides what occupies the
        // target.
        target_ = target;
        myFrame_ = myFrame;
    }

    /**
     * Column count used for the path field of both file name widgets.
     */
    private static final int FILENAME_TEXTFIELD_COLUMNS = 15;

    //
    //### implements OColourChooser
    //

    @Override
    public OColourChooser setAsColourChooser() {
        // The wrapper and the placed component refer to the same JColorChooser.
        final JColorChooser chooserBase = new JColorChooser();
        final SwingColourChooser result = new SwingColourChooser(chooserBase);
        target_.setComponent(chooserBase);
        return result;
    }

    //
    //### implements OPanel
    //

    @Override
    public OPanel setAsPanel() {
        // The panel is placed first and then wrapped, so children can be added to it through
        // OPanelSwing.
        final JPanel containerBase = new JPanel();
        target_.setComponent(containerBase);
        return new OPanelSwing(containerBase, myFrame_);
    }

    //
    //### implements OCanvas
    //

    @Override
    public OCanvas setAsCanvas(final ORenderer renderer, final int width, final int height) {
        // Passes the target on to OCanvasSwing instead of placing a component here.
        return new OCanvasSwing(renderer, width, height, target_);
    }

    @Override
    public ODBCanvas setAsDBCanvas(final ORenderer renderer, final int width, final int height) {
        // Same as the four-argument form with no availability callback.
        return setAsDBCanvas(renderer, width, height, null);
    }

    @Override
    public OScrollingCanvas setAsScrollingCanvas(final OViewportRenderer renderer,
                                                 final int initialWidth,
                                                 final int initialHeight,
                                                 final AvailableCallback callback) {
        return new OScrollingCanvasSwing(renderer, initialWidth, initialHeight, target_, callback);
    }

    @Override
    public OScrollingCanvas setAsScrollingDBCanvas(final ORenderer renderer,
                                                   final int initialWidth,
                                                   final int initialHeight,
                                                   final AvailableCallback callback) {
        return new OScrollingCanvasSwing(renderer, initialWidth, initialHeight, target_, callback);
    }

    @Override
    public ODBCanvas setAsDBCanvas(final ORenderer renderer,
                                   final int width,
                                   final int height,
                                   final AvailableCallback callback) {
        return new ODBCanvasSwing(renderer, width, height, target_, callback);
    }

    /**
     * Scroll pane that always shows both scroll bars and is also the target of its one inner
     * element. Whatever the inner element becomes is set as the viewport view, replacing any
     * earlier view. The width and height of sized placements are ignored.
     */
    private static final class OScrollingSwing implements OScrolling, ElementTarget {

        //
        // Members:
        //
        private final JScrollPane basePane_ = new JScrollPane(JScrollPane.VERTICAL_SCROLLBAR_ALWAYS,
                                                              JScrollPane.HORIZONTAL_SCROLLBAR_ALWAYS);
        private final OElementSwing scrollingElement_;

        //
        // Constructor
        //
        public OScrollingSwing(final OElementSwing parent) {
            // The pane fills the parent's slot; the inner element then uses this object as its
            // target.
            parent.target_.setComponent(basePane_);
            scrollingElement_ = new OElementSwing(this, parent.myFrame_);

        }

        //
        // ### implements OScrolling
        //
        @Override
        public OElement getElement() {
            return scrollingElement_;
        }

        @Override
        public void centerOn(final int x, final int y) {
            basePane_.scrollRectToVisible(new Rectangle(x, y, 10, 10));
        }

        //
        // ### implements ElementTarget
        //

        @Override
        public void setComponent(final JComponent c, final int width, final int height) {
            basePane_.setViewportView(c);
        }

        @Override
        public void setComponent(final JComponent c) {
            basePane_.setViewportView(c);
        }

    }

    //
    //### implements OScrolling
    //

    @Override
    public OScrolling setAsScrollingX() {
        return new OScrollingSwing(this);
    }

    @Override
    public OElement setAsScrolling() {
        // Scroll pane with the default scroll bar policies. Unlike setAsScrollingX, it returns the
        // inner element directly. Its sized placement sets the component's bounds to width by
        // height at the origin before showing it in the viewport.
        final JScrollPane scroller = new JScrollPane();
        target_.setComponent(scroller);
        return new OElementSwing(new ElementTarget() {
            @Override
            public void setComponent(final JComponent c, final int width, final int height) {
                c.setBounds(new Rectangle(0, 0, width, height));
                scroller.setViewportView(c);
            }

            @Override
            public void setComponent(final JComponent c) {
                scroller.setViewportView(c);
            }
        }, myFrame_);
    }

    public OBoxLayout setBoxLayout(final boolean isHorizontal) {
        final JPanel contentPane = new JPanel();
        // Panel laid out along one axis, X_AXIS when horizontal and Y_AXIS otherwise, and returned
        // as an OBoxLayoutSwing for adding children.
        contentPane.setLayout(new BoxLayout(contentPane, isHorizontal ? BoxLayout.X_AXIS : BoxLayout.Y_AXIS));
        target_.setComponent(contentPane);
        return new OBoxLayoutSwing(isHorizontal, contentPane, myFrame_);
    }

    @Override
    public OButton setAsButton(final String text, final SimpleAction action) {
        return new ButtonHandler(text, action, target_);
    }

    @Override
    public OToggleButton setAsToggleButton(final String text, final SimpleAction action) {
        return new ToggleButtonHandler(text, action, target_);
    }

    //
    // ### implements OToggleButtonGroup
    //

    private static final class ToggleButtonGroupHandler<TagType> implements ActionListener, OToggleButtonGroup<TagType> {

        //
        // MEMBERS
        //
        private final JPanel panel_;
        /**
         * Newest node of the button chain. It is null until the first button is added, which is
         * why every method checks it before walking.
         */
        private ToggleElement<TagType> toggleEnd_;
        private final SelectionAction<TagType> action_;

        //
        // CONSTRUCTOR
        //

        public ToggleButtonGroupHandler(final SelectionAction<TagType> action, final ElementTarget target) {
            // Buttons sit side by side, centred, in a FlowLayout panel placed in the target. The
            // selection action runs when a click lands on a button whose tag is not null.
            action_ = action;
            panel_ = new JPanel(new FlowLayout(FlowLayout.CENTER));
            target.setComponent(panel_);
        }

        //
        // ### implements OToggleButtonGroup
        //

        @Override
        public OToggleButton addButton(final String text, final TagType tag, boolean select) {
            // The first button is forced on, so the group never starts with nothing selected.
            // Example: adding A with select false and then B with select false leaves A selected.
            if (toggleEnd_ == null) {
                select = true;  // ensure that the first added button is always selected
            }
            // The button starts in the requested state. select(tag) then runs after the node is
            // linked, so every earlier button is turned off.
            final JToggleButton button = new JToggleButton(text, select);
            panel_.add(button);
            toggleEnd_ = new ToggleElement<TagType>(tag, button, toggleEnd_, this);
            if (select) {
                // Selecting from code does not run the selection action; only clicks reach
                // actionPerformed.
                select(tag);
            }
            button.addActionListener(this);
            return toggleEnd_;
        }

        @Override
        public OToggleButtonGroup<TagType> select(final TagType tag) {
            // A tag that is not in the group deselects every button.
            if (toggleEnd_ != null) {
                toggleEnd_.selectByTag(tag);
            }
            return this;
        }

        @Override
        public TagType getSelectedTag() {
            // Returns null when the group is empty, when no button is selected, or when the
            // selected button was added with a null tag.
            if (toggleEnd_ != null) {
                final ToggleElement<TagType> element = toggleEnd_.getSelected();
                if (element != null) {
                    return element.getTag();
                }
            }
            return null;
        }

        /**
         * Lookup by event source over the chain; returns null for an empty group.
         */
        private ToggleElement<TagType> getByButton(final Object buttonReference) {
            if (toggleEnd_ != null) {
                return toggleEnd_.getByButton(buttonReference);
            }
            return null;
        }

        private TagType selectByButton(final Object buttonRef) {
            if (toggleEnd_ != null) {
                return toggleEnd_.selectByButton(buttonRef);
            }
            return null;
        }

        //
        //### implements ActionListener
        //

        @Override
        public void actionPerformed(final ActionEvent event) {
            // The clicked button is first made the only selected one, so the action sees a
            // consistent group. A button added with a null tag still updates the selection but
            // runs no action.
            final TagType selected = selectByButton(event.getSource());
            if (selected != null) {
                action_.selected(selected);
            }
        }

    }

    @Override
    public <TagType> OToggleButtonGroup<TagType> setAsToggleButtonGroup(final SelectionAction<TagType> action) {
        return new ToggleButtonGroupHandler<TagType>(action, target_);
    }

    //
    //### implements OSplitter
    //

    @Override
    public OHorizontalSplit setAsHorizontalSplit(final int dividerLocation) {
        // true gives the left/right layout; setAsVerticalSplit passes false for top/bottom.
        return new GeneralSplitHandler(dividerLocation, target_, this, true);
    }

    @Override
    public OVerticalSplit setAsVerticalSplit(final int dividerLocation) {
        return new GeneralSplitHandler(dividerLocation, target_, this, false);
    }

    /**
     * Labelled file path editor: a label, a text field holding the path and a Browse button in one
     * GridBag row. Every document change to the field runs the file-changed action. Browse opens a
     * single-selection open dialog over the owning frame, starting in the folder of the current
     * path, and writes the chosen file's canonical path back into the field.
     */
    static final class FileNameHandler implements OFileName, ActionListener {

        //
        // MEMBERS
        //
        private SimpleAction fileChangedActionMaybeNull_ = null;
        private final JLabel label_;
        private final JTextField fileTextField_;
        private final JButton browseButton_;
        private final OFrameSwing myFrame_;
        private final String fileNameLabel_;

        /**
         * Defaults to files and directories. Because a new chooser is built on each Browse click,
         * the setSelect... methods take effect from the next click.
         */
        private int selectionTypeSwing_ = JFileChooser.FILES_AND_DIRECTORIES;
        /**
         * Null until setFileFilter is called; the chooser keeps its default filter until then.
         */
        private FileFilter swingFilter_;

        //
        //### implements OFileName.setEnabled(...)
        //

        @Override
        public void setEnabled(final boolean enabled) {
            // Disabling makes the field read-only rather than greyed out and disables Browse, so
            // no path can be entered either way.
            fileTextField_.setEditable(enabled);
            browseButton_.setEnabled(enabled);
        }

        //
        //  Constructor
        //

        public FileNameHandler(final String fileNameLabel,
                               final ElementTarget target,
                               final OFrameSwing myFrame) {
            fileNameLabel_ = fileNameLabel;
            myFrame_ = myFrame;
            final JPanel jp = new JPanel();
            final GridBagLayout bl = new GridBagLayout();
            jp.setLayout(bl);

            // A colon is appended for display only; fileNameLabel_ keeps the text without it.
            label_ = new JLabel(fileNameLabel + ":");
            browseButton_ = new JButton("Browse");
            fileTextField_ = new JTextField(FILENAME_TEXTFIELD_COLUMNS);
            fileTextField_.getDocument().addDocumentListener(new DocumentListener() {
                @Override
                public void insertUpdate(final DocumentEvent e) {
                    textChanged();
                }

                @Override
                public void removeUpdate(final DocumentEvent e) {
                    textChanged();
                }

                @Override
                public void changedUpdate(final DocumentEvent e) {
                    textChanged();
                }
            });

            final GridBagConstraints gbc = new GridBagConstraints();
            // Only the label has weight 1, so extra width goes to the label's cell while the text
            // field keeps its 15-column preferred size. The 5-pixel insets surround each of the
            // three cells.
            gbc.weightx = 1;

            gbc.insets = new Insets(5, 5, 5, 5);

            jp.add(label_, gbc);
            gbc.weightx = 0;
            jp.add(fileTextField_, gbc);
            gbc.weightx = 0;
            jp.add(browseButton_, gbc);
            browseButton_.addActionListener(this);
            target.setComponent(jp);
        }

        //
        //### implements OFileName
        //
        @Override
        public OFileName setSelectFilesOnly() {
            selectionTypeSwing_ = JFileChooser.FILES_ONLY;
            return this;
        }

        @Override
        public OFileName setSelectDirectoriesOnly() {
            selectionTypeSwing_ = JFileChooser.DIRECTORIES_ONLY;
            return this;
        }

        @Override
        public OFileName setSelectFilesAndDirectories() {
            selectionTypeSwing_ = JFileChooser.FILES_AND_DIRECTORIES;
            return this;
        }

        @Override
        public OFileName setFileChangedAction(final SimpleAction action) {
            fileChangedActionMaybeNull_ = action;
            return this;
        }

        /**
         * Called by the document listener for every insertion, removal or attribute change, so
         * typing a path runs the action once per keystroke.
         */
        final void textChanged() {
            fireFileChanged();
        }

        private void fireFileChanged() {
            if (fileChangedActionMaybeNull_ != null) {
                fileChangedActionMaybeNull_.doAction();
            }
        }

        //
        //### implements ActionListener
        //

        @Override
        public void actionPerformed(final ActionEvent e) {
            final JFileChooser fc = new JFileChooser("Browse:" + fileNameLabel_);
            fc.setFileSelectionMode(selectionTypeSwing_);
            // The dialog starts in the parent of the path now in the field; for example,
            // /data/in.txt opens /data. An empty field or a bare name has no parent and gives
            // null, in which case JFileChooser falls back to the user's default directory.
            fc.setCurrentDirectory(new File(fileTextField_.getText()).getParentFile());
            fc.setMultiSelectionEnabled(false);

            if (swingFilter_ != null) {
                fc.setFileFilter(swingFilter_);
            }

            // Cancelling or closing the dialog leaves both the field and the action untouched.
            if (fc.showOpenDialog(myFrame_.getBaseFrame()) != JFileChooser.APPROVE_OPTION) {
                return;
            }

            final File f = fc.getSelectedFile();
            if (f != null) {
                try {
                    // The canonical path resolves . and .. segments. Setting it raises document
                    // events that already run the action, and fireFileChanged then runs it once
                    // more. If canonicalising fails, the stack trace is printed and the field
                    // keeps its old text.
                    fileTextField_.setText(f.getCanonicalPath());
                    fireFileChanged();
                }
                catch (final IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public OFileName setFileFilter(final OFileFilter filter) {
            // Converted once to a Swing FileFilter by SwingUtil and applied to each later chooser.
            swingFilter_ = SwingUtil.createSwingFilter(filter);
            return this;
        }

        //
        // ### hack-in methods only possible on Swing implementation
        //

        @Override
        public OFileName setCurrent(final File f) {
            // Writes the absolute path, not the canonical one that Browse uses. The action runs
            // through the document listener, as for any other change.
            fileTextField_.setText(f.getAbsolutePath());
            return this;
        }

        @Override
        public File getCurrentFile() {
            // Builds a File from whatever text the field holds, even if it is empty or not an
            // existing path.
            return new File(fileTextField_.getText());
        }

        @Override
        public OFileName setCurrentTextDirect(final String fileName) {
            fileTextField_.setText(fileName);
            return this;
        }

        @Override
        public OFileName clearFile() {
            // Clearing raises a document removal, so the action runs if the field held any text.
            fileTextField_.setText("");
            return this;
        }

        @Override
        public String getFileTextDirect() {
            return fileTextField_.getText();
        }

    }

    @Override
    public OFileName setAsFileName(final String fileNameLabel) {


        return new FileNameHandler(fileNameLabel, target_, myFrame_);
    }

    /**
     * Same behaviour as FileNameHandler but without a label. The path field fills the centre of a
     * BorderLayout panel and Browse sits at its right edge, so the field stretches with the
     * panel's width. browseName_ takes the place of the label text.
     */
    final static class SimpleFileNameHandler implements OFileName, ActionListener {

        //
        // MEMBERS
        //
        private SimpleAction fileChangedActionMaybeNull_ = null;
        private final JTextField fileTextField_;
        private final JButton browseButton_;
        private final OFrameSwing myFrame_;

        private int selectionTypeSwing_ = JFileChooser.FILES_AND_DIRECTORIES;
        private FileFilter swingFilter_;
        private final String browseName_;

        //
        //### implements OFileName.setEnabled(...)
        //

        @Override
        public void setEnabled(final boolean enabled) {
            // Read-only field plus a disabled Browse button, exactly as in FileNameHandler.
            fileTextField_.setEditable(enabled);
            browseButton_.setEnabled(enabled);
        }

        //
        //  Constructor
        //

        public SimpleFileNameHandler(final String browseName,
                                     final ElementTarget target,
                                     final OFrameSwing myFrame) {
            browseName_ = browseName;
            myFrame_ = myFrame;
            final JPanel jp = new JPanel(new BorderLayout());

            browseButton_ = new JButton("Browse");
            fileTextField_ = new JTextField(FILENAME_TEXTFIELD_COLUMNS);
            fileTextField_.getDocument().addDocumentListener(new DocumentListener() {
                @Override
                public void insertUpdate(final DocumentEvent e) {
                    textChanged();
                }

                @Override
                public void removeUpdate(final DocumentEvent e) {
                    textChanged();
                }

                @Override
                public void changedUpdate(final DocumentEvent e) {
                    textChanged();
                }
            });

            jp.add(fileTextField_, BorderLayout.CENTER);
            jp.add(browseButton_, BorderLayout.EAST);
            browseButton_.addActionListener(this);
            target.setComponent(jp);
        }

        //
        //### implements OFileName
        //
        @Override
        public OFileName setSelectFilesOnly() {
            selectionTypeSwing_ = JFileChooser.FILES_ONLY;
            return this;
        }

        @Override
        public OFileName setSelectDirectoriesOnly() {
            selectionTypeSwing_ = JFileChooser.DIRECTORIES_ONLY;
            return this;
        }

        @Override
        public OFileName setSelectFilesAndDirectories() {
            selectionTypeSwing_ = JFileChooser.FILES_AND_DIRECTORIES;
            return this;
        }

        @Override
        public OFileName setFileChangedAction(final SimpleAction action) {
            fileChangedActionMaybeNull_ = action;
            return this;
        }

        /**
         * Runs for each document event, so typing in the field runs the action once per keystroke.
         */
        final void textChanged() {
            fireFileChanged();
        }

        private void fireFileChanged() {
            if (fileChangedActionMaybeNull_ != null) {
                fileChangedActionMaybeNull_.doAction();
            }
        }

        //
        //### implements ActionListener
        //

        @Override
        public void actionPerformed(final ActionEvent e) {
            final JFileChooser fc = new JFileChooser("Browse:" + browseName_);
            fc.setFileSelectionMode(selectionTypeSwing_);
            // The dialog starts in the parent of the current path; when there is none, the null
            // makes JFileChooser use the user's default directory.
            fc.setCurrentDirectory(new File(fileTextField_.getText()).getParentFile());
            fc.setMultiSelectionEnabled(false);

            if (swingFilter_ != null) {
                fc.setFileFilter(swingFilter_);
            }

            // Any result other than approval leaves the field unchanged and runs no action.
            if (fc.showOpenDialog(myFrame_.getBaseFrame()) != JFileChooser.APPROVE_OPTION) {
                return;
            }

            final File f = fc.getSelectedFile();
            if (f != null) {
                try {
                    // The document events of this setText run the action, and the following
                    // fireFileChanged runs it again. On failure the stack trace is printed and the
                    // field is left as it was.
                    fileTextField_.setText(f.getCanonicalPath());
                    fireFileChanged();
                }
                catch (final IOException ex) {
                    ex.printStackTrace();
                }
            }
        }

        @Override
        public OFileName setFileFilter(final OFileFilter filter) {
            swingFilter_ = SwingUtil.createSwingFilter(filter);
            return this;
        }

        //
        // ### hack-in methods only possible on Swing implementation
        //

        @Override
        public OFileName setCurrent(final File f) {
            // Uses the absolute path; the action runs through the document listener.
            fileTextField_.setText(f.getAbsolutePath());
            return this;
        }

        @Override
        public File getCurrentFile() {
            return new File(fileTextField_.getText());
        }

        @Override
        public OFileName setCurrentTextDirect(final String fileName) {
            fileTextField_.setText(fileName);
            return this;
        }

        @Override
        public OFileName clearFile() {
            fileTextField_.setText("");
            return this;
        }

        @Override
        public String getFileTextDirect() {
            return fileTextField_.getText();
        }

    }

    @Override
    public OFileName setAsSimpleFileName(final String browseName) {
        return new SimpleFileNameHandler(browseName, target_, myFrame_);
    }

    public void setAsDivider(final boolean vertical) {
        // One method for both orientations; setAsVerticalDivider and setAsHorizontalDivider place
        // the same separators.
        target_.setComponent(new JSeparator(vertical ? JSeparator.VERTICAL : JSeparator.HORIZONTAL));
    }

    @Override
    public void setAsVerticalDivider() {
        target_.setComponent(new JSeparator(JSeparator.VERTICAL));
    }

    @Override
    public void setAsHorizontalDivider() {
        target_.setComponent(new JSeparator(JSeparator.HORIZONTAL));
    }

    //
    //### implements OLabel
    //

    @Override
    public OLabel setAsLabel(final String text) {
        return new LabelHandler(text, target_);
    }

    //
    //### implements OTextfield
    //

    @Override
    public OTextField setAsTextfield(final int numberOfColumns) {
        return new TextFieldHandler(numberOfColumns, target_);
    }

    //
    //### implements OTextArea
    //

    @Override
    public OTextArea setAsTextArea(final int numberOfColumns, final int numberOfRows) {
        return new TextAreaHandler(numberOfColumns, numberOfRows, target_);
    }

    //
    //### implements OSimpleDropdown
    //

    private static final class SimpleDropdownHandler<Type> implements OSimpleDropdown<Type>, ComboBoxModel {

        //
        // MEMBERS
        //
        private final JComboBox baseElement_;

        /**
         * Listeners that the JComboBox registers on this model; setOptionValues notifies each of
         * them.
         */
        private final SimpleVector<ListDataListener> listeners_ = new SimpleVector<ListDataListener>();
        /**
         * Option array stored as given. It is null until setOptionValues is called, and getSize
         * treats null as no options.
         */
        private Type[] currentValues_ = null;
        /**
         * Selected value held by the model itself; JComboBox reads and writes it through
         * getSelectedItem and setSelectedItem.
         */
        private Type selected_;
        private SimpleAction optionChangedAction_;

        public SimpleDropdownHandler(final ElementTarget target, final OFrameSwing myFrame) {
            // The handler is the combo box's model, so the box draws its options straight from
            // currentValues_.
            baseElement_ = new JComboBox<Type>(this);
            target.setComponent(baseElement_);
        }

        //
        //### implements OSimpleDropdown
        //

        @Override
        public OSimpleDropdown<Type> setSelected(final Type value) {
            // Goes through the combo box, which updates this model through setSelectedItem when it
            // accepts the value.
            baseElement_.setSelectedItem(value);
            return this;
        }

        @Override
        public OSimpleDropdown<Type> setSelectedIndex(final int index) {
            baseElement_.setSelectedIndex(index);
            return this;
        }

        @Override
        public int getSelectedIndex() {
            return baseElement_.getSelectedIndex();
        }

        @Override
        public OSimpleDropdown<Type> clearSelected() {
            // In JComboBox, index -1 means no selection.
            baseElement_.setSelectedIndex(-1);
            return this;
        }

        @Override
        public OSimpleDropdown<Type> setOptionValues(final Type[] values) {
            currentValues_ = values;
            // Sends one event of type 0, which is ListDataEvent.CONTENTS_CHANGED, spanning 0 to
            // values.length, after which the listeners re-read getSize and getElementAt. selected_
            // is kept even if it is no longer among the options.
            final ListDataEvent e = new ListDataEvent(this, 0, 0, values.length);
            for (final ListDataListener l : listeners_) {
                l.contentsChanged(e);
            }
            return this;
        }

        @Override
        public OSimpleDropdown<Type> setOptionChangedAction(final SimpleAction action) {
            optionChangedAction_ = action;
            return this;
        }

        //
        //### implements ComboBoxModel
        //

        @Override
        public void addListDataListener(final ListDataListener l) {
            listeners_.addElement(l);
        }

        @Override
        public Object getElementAt(final int index) {
            // Indices are expected to be below getSize.
            return currentValues_[index];
        }

        @Override
        public int getSize() {
            return (currentValues_ == null) ? 0
                                            : currentValues_.length;
        }

        @Override
        public void removeListDataListener(final ListDataListener l) {
            listeners_.removeElementByReference(l);
        }

        @Override
        public Object getSelectedItem() {
            return selected_;
        }

        @Override
        public void setSelectedItem(final Object item) {
            // The action runs on every call, whether from a user choice or from setSelected,
            // without checking that the value changed.
            selected_ = (Type) item;
            if (optionChangedAction_ != null) {
                optionChangedAction_.doAction();
            }
        }

        @Override
        public Type getSelected() {
            return selected_;
        }

    }

    @Override
    public <Type> OSimpleDropdown<Type> setAsSimpleDropdown() {
        return new SimpleDropdownHandler<Type>(target_, myFrame_);
    }

    //
    //### implements OList
    //

    private static final class ListHandler<DataType> implements OList<DataType>, ListModel, ListWatcher {

        //
        // MEMBERS
        //

        private final ListenerChain listeners_;
        /**
         * JList that uses this handler as its model, so it reads rows from relatedData_.
         */
        private final JList base_;
        /**
         * Backing vector shared with the caller. This handler watches it and turns its change
         * notifications into ListDataEvents.
         */
        private final SimpleVector<DataType> relatedData_;

        //
        // CONSTRUCTOR
        //

        public ListHandler(final ElementTarget target,
                           final SimpleVector<DataType> relatedData,
                           final OFrameSwing myFrame) {
            relatedData_ = relatedData;
            listeners_ = new ListenerChain();
            base_ = new JList<DataType>(this);
            final JScrollPane c = new JScrollPane(base_);
            target.setComponent(c);
            // Registering as a watcher ties updates of the vector to the JList; nothing in this
            // class removes the watcher.
            relatedData.addWatcher(this);
        }

        //
        //### implements OList
        //

        @Override
        public void addListSelectionListener(final ListSelectionListener l) {
            base_.addListSelectionListener(l);
        }

        @Override
        public void removeListSelectionListener(final ListSelectionListener l) {
            base_.removeListSelectionListener(l);
        }

        @Override
        public DataType getSelected() {
            // Unchecked cast of the first selected value, or null when nothing is selected.
            return (DataType) base_.getSelectedValue();
        }

        @Override
        public void getSelected(final SimpleVector<DataType> storage) {
            // Appends the selected values, in index order, to storage without clearing it first.
            final Object[] selected = base_.getSelectedValues();
            if (selected != null) {
                for (final Object s : selected) {
                    storage.addElement((DataType) s);
                }
                return;
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public DataType[] getAllSelected(final Class<DataType> datatypeClass) {
            final Object[] selected = base_.getSelectedValues();
            if (selected == null) {
                return null;
            }
            // Builds an array whose runtime component type is datatypeClass, so the cast to
            // DataType[] holds. Example: String.class with two selected rows gives a String[2]
            // filled by the copy.
            final Object[] result = (Object[]) Array.newInstance(datatypeClass, selected.length);
            System.arraycopy(selected, 0, result, 0, selected.length);
            return (DataType[]) result;
        }

        @Override
        public void clearSelection() {
            base_.clearSelection();
        }

        @SuppressWarnings("unchecked")
        @Override
        public DataType[] getAllSelected(final ArrayCreator<DataType> arrayCreator) {
            final Object[] selected = base_.getSelectedValues();
            if (selected == null) {
                return null;
            }
            // Same approach, with the array made by the caller's creator instead of by reflection.
            final Object[] result = arrayCreator.createArray(selected.length);
            System.arraycopy(selected, 0, result, 0, selected.length);
            return (DataType[]) result;
        }

        @Override
        public SimpleVector<DataType> getAllSelected() {
            final SimpleVector<DataType> result = new SimpleVector<DataType>();
            // Uses a fresh vector, so unlike getSelected(storage) the result holds only the
            // current selection.
            getSelected(result);
            return result;
        }

        //
        //### implements ListModel & ListWatcher
        //
        @Override
        public void addListDataListener(final ListDataListener l) {
            listeners_.addListDataListener(l);
        }

        @Override
        public void removeListDataListener(final ListDataListener l) {
            listeners_.removeListDataListener(l);
        }

        @Override
        public Object getElementAt(final int index) {
            // Indices at or beyond the vector's size return null rather than an element.
            if (index < relatedData_.size()) {
                return relatedData_.get(index);
            }
            return null;
        }

        @Override
        public int getSize() {
            return relatedData_.size();
        }

        @Override
        public void elementAdded(final int startIndex, final int numberInserted) {
            // Turns a count into the inclusive index range that ListDataEvent expects; for
            // example, start 3 with 2 inserted reports 3 to 4.
            listeners_.fireIntervalAdded(new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, startIndex, (startIndex + numberInserted) - 1));
        }

        @Override
        public void elementRemoved(final int startIndex, final int numberRemoved) {
            // Removals are reported as a contents change over the removed range; for example,
            // start 5 with 3 removed reports 5 to 7.
            listeners_.fireContentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, startIndex, startIndex + numberRemoved - 1));
        }

        @Override
        public void elementChanged(final int startIndex, final int numberChanged) {
            listeners_.fireContentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, startIndex, startIndex + numberChanged - 1));
        }

        @Override
        public void allCleared(final int oldSize) {
            // Covers every old row. The end is clamped to at least 0, so an empty old list still
            // reports 0 to 0.
            listeners_.fireContentsChanged(new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, 0, Math.max(oldSize - 1, 0)));
        }

        @Override
        public void allChanged() {
            throw Debug.finishMeMarker();
        }

    }

    @Override
    public <DataType> OList<DataType> setAsList(final SimpleVector<DataType> baseData) {
        return new ListHandler<DataType>(target_, baseData, myFrame_);
    }

    //
    //### bordered sub elements
    //

    @Override
    public OElement createWithLoweredBevelBorder() {
        // The new element's target wraps each chosen component in a panel with a lowered soft
        // bevel before passing it on to this element's target.
        return new OElementSwing(new Bordered(this, new SoftBevelBorder(SoftBevelBorder.LOWERED)), myFrame_);
    }

    @Override
    public OElement createWithLoweredBevelBorderAndTitle(final String title) {
        return new OElementSwing(new Bordered(this, new TitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED), title)),
                                                     myFrame_);
    }

    @Override
    public OElement createWithLoweredBevelBorderAndTitle(final String title, final int insets) {
        // The empty border is the outer one and adds insets pixels of space on every side around
        // the titled bevel; for example, 4 leaves a 4-pixel gap outside the frame.
        return new OElementSwing(new Bordered(this,
                new CompoundBorder(new EmptyBorder(insets, insets, insets, insets),
                                   new TitledBorder(new SoftBevelBorder(SoftBevelBorder.LOWERED), title))), myFrame_);
    }

    // wraps each component set on it in a panel with the given border before handing it to the parent target
    private static final class Bordered implements ElementTarget {

        /**
         * Element whose target receives the bordered panel. If that parent is itself bordered, the
         * borders nest.
         */
        private final OElementSwing parent_;
        private final Border border_;

        public Bordered(final OElementSwing parent, final Border border) {
            parent_ = parent;
            border_ = border;
        }

        private final JPanel createBordedPanel(final JComponent c) {
            // A new panel is made on every call, so each component gets its own wrapper while all
            // wrappers share the one Border instance.
            final JPanel p = new JPanel(new BorderLayout());
            p.add(c, BorderLayout.CENTER);
            p.setBorder(border_);
            return p;
        }

        @Override
        public void setComponent(final JComponent c, final int width, final int height) {
            // The requested size is passed on for the wrapping panel, not applied to the wrapped
            // component.
            parent_.target_.setComponent(createBordedPanel(c), width, height);
        }

        @Override
        public void setComponent(final JComponent c) {
            parent_.target_.setComponent(createBordedPanel(c));
        }

    }

}
