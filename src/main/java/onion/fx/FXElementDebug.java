/*
 * Wraps another FXElement and reports each call made on it. Every method first passes
 * Debug.println a label, the id_ given at construction and sometimes some of its arguments. It
 * then calls the method with the same name and parameter list on base_, passing the same
 * arguments, and returns that result unchanged. The two final fields set by the constructor are
 * the only state, and nothing is cached between calls, so any rules about call order belong to the
 * wrapped element. Results are never wrapped, so later calls on objects returned here, including
 * the FXElement values from the create methods, produce no trace.
 */
package onion.fx;

import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.geometry.HPos;
import javafx.geometry.Insets;
import javafx.scene.Node;
import javafx.scene.canvas.Canvas;
import javafx.scene.control.Button;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.scene.image.ImageView;
import javafx.scene.paint.Paint;

import onion.base.FXViewportRenderer;
import onion.fx.freepane.FXFreePane;
import onion.fx.freepane.FXFreePaneX;
import onion.fx.system.FXSpecs;

import org.syrabex.onion.event.fx.listeners.GUIInteractionEventSource;
import org.syrabex.onion.event.fx.records.ColourStoreRecord;
import org.syrabex.onion.event.fx.records.FreePaneLocationRecord;
import org.syrabex.onion.walnut.base.SplitDetailsData;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;
import org.syrabex.solar.general.SimpleActionForDouble;

/**
 * Implements FXElement, so an instance can stand wherever an FXElement is expected. Each override
 * has the same return type as the interface method and hands back base_'s object, so callers see
 * the same result types as with the wrapped element.
 */
public class FXElementDebug implements FXElement
{
    /**
     * Every call is forwarded to this element. It is final and set once, so all calls on one
     * instance reach the same target. The constructor does not check it, so if it is null, each
     * method reaches Debug.println first and then throws NullPointerException on its forwarding
     * line.
     */
    private final FXElement base_;
    /**
     * Put into every trace line so output from several wrapped elements can be told apart. It is
     * passed to Debug.println as given, with no check for null or for duplicate ids across
     * instances.
     */
    private final String id_;
    /**
     * Only stores the two values: construction produces no trace, and base_ is not used until the
     * first method call.
     */
    public FXElementDebug(FXElement base, String id)
    {
        base_ = base;
        id_ = id;
    }

    /**
     * Every method below follows this order: trace first, then forward. Because the trace comes
     * first, a trace is produced even when base_ throws, and it comes before anything base_ itself
     * does. Reversing the two lines would lose the trace for failing calls.
     */
    @Override
    public FXBackground2 setAsWithBackground2()
    {
        Debug.println("setAsWithBackground2(", id_, ")");
        return base_.setAsWithBackground2();
    }

    /**
     * The type argument is inferred at the call site and carries through to base_.setAsTreeView(),
     * so the wrapper adds no cast of its own.
     */
    @Override
    public <Type> FXTreeView<Type> setAsTreeView()
    {
        Debug.println("setAsTreeView(", id_, ")");
        return base_.setAsTreeView();
    }

    /**
     * The trace lists range before value, while the forwarding call keeps value then range. With
     * value 4 and range 10, Debug.println receives " range=" then 10.0, then "  value=" then 4.0,
     * and base_ still gets (4.0, 10.0). Read traced numbers by their labels, not by their
     * position.
     */
    @Override
    public FXShiftingLabeledSlider setAsShiftingLabeledSlider(double value,
                                                              double range)
    {
        Debug.println("setAsHorizontalToolBar (", id_, " range=", range, "  value=", value, ")");
        return base_.setAsShiftingLabeledSlider(value, range);
    }

    /**
     * For setAsHorizontalSplitX(0.25) on an element with id "left", Debug.println receives
     * "setAsHorizontalSplitX (", "left", " position=", 0.25 and ")". The call then returns
     * base_.setAsHorizontalSplitX(0.25) as is. The position is not range-checked here.
     */
    @Override
    public FXSplitPane2 setAsHorizontalSplitX(double position)
    {
        Debug.println("setAsHorizontalSplitX (", id_, " position=", position, ")");
        return base_.setAsHorizontalSplitX(position);
    }

    /**
     * Each overload goes to the matching overload on base_. This SplitDetailsData form is not
     * routed through the position-based form below, so any defaults linking the two are applied
     * only inside base_. The details object itself is not traced.
     */
    @Override
    public FXSplitPane2 setAsSplitX(SplitDetailsData details)
    {
        Debug.println("setAsSplitX (", id_, ")");
        return base_.setAsSplitX(details);
    }

    /**
     * Only position is traced. isHorizontal and isFlipped are forwarded but not printed, so two
     * calls that differ only in those flags leave identical trace lines.
     */
    @Override
    public FXSplitPane2 setAsSplitX(double position,
                                    boolean isHorizontal,
                                    boolean isFlipped)
    {
        Debug.println("setAsSplitX (", id_, " position=", position, ")");
        return base_.setAsSplitX(position, isHorizontal, isFlipped);
    }

    @Override
    public FXSplitPane2 setAsVerticalSplitX(double position)
    {
        Debug.println("setAsVerticalSplitX (", id_, " position=", position, ")");
        return base_.setAsVerticalSplitX(position);
    }

    @Override
    public FXToolBar setAsHorizontalToolBar()
    {
        Debug.println("setAsHorizontalToolBar (", id_, ")");
        return base_.setAsHorizontalToolBar();
    }

    /**
     * A void operation still gets its trace first. With no result to return, the forwarded call is
     * the only other effect.
     */
    @Override
    public void setAsVerticalSeperator()
    {
        Debug.println("setAsVerticalSeperator (", id_, ")");
        base_.setAsVerticalSeperator();
    }

    @Override
    public void setAsHorizontalSeperator()
    {
        Debug.println("setAsHorizontalSeperator (", id_, ")");
        base_.setAsHorizontalSeperator();
    }

    @Override
    public FXFreePane setAsFreePane()
    {
        Debug.println("setAsFreePane (", id_, ")");
        return base_.setAsFreePane();
    }

    /**
     * None of the four numbers is traced or checked. They reach base_ in the same order, so cases
     * such as min greater than max, or an initial value outside the range, are handled only by
     * base_.
     */
    @Override
    public FXIntSpinner setIntSpinner(int min, int max, int initialValue, int movementAmount)
    {
        Debug.println("setIntSpinner (", id_, ")");
        return base_.setIntSpinner(min, max, initialValue, movementAmount);
    }

    @Override
    public FXFreePaneX setAsFreePaneX()
    {
        Debug.println("setAsFreePaneX (", id_, ")");
        return base_.setAsFreePaneX();
    }

    /**
     * The location record is not traced, only the fixed text ", location ". Calls to this overload
     * therefore cannot be told apart in the trace by where they were placed.
     */
    @Override
    public FXFreePaneX setAsFreePaneX(FreePaneLocationRecord locationInfo)
    {
        Debug.println("setAsFreePaneX (", id_, ", location )");
        return base_.setAsFreePaneX(locationInfo);
    }

    @Override
    public FXColorPickerButton setAsColorPicker()
    {
        Debug.println("setAsColorPicker (", id_, ")");
        return base_.setAsColorPicker();
    }

    @Override
    public ImageView setImageView(IconMarker marker)
    {
        Debug.println("setImageView (", id_, ")");
        return base_.setImageView(marker);
    }

    /**
     * Here itemWidth is traced before the id, while most traces in this class put the id first.
     */
    @Override
    public FXSimpleGridPane setAsWidthSetGridPane(int itemWidth)
    {
        Debug.println("setAsGridPane ( itemWidth=", itemWidth, " ID=", id_, ")");
       return base_.setAsWidthSetGridPane(itemWidth);
    }

    @Override
    public FXToolBar setAsVerticalToolBar()
    {
        Debug.println("setAsVerticalToolBar (", id_, ")");
        return base_.setAsVerticalToolBar();
    }

    @Override
    public FXNodeCreator spawnGeneralCreator()
    {
        Debug.println("spawnGeneralCreator (", id_, ")");
        return base_.spawnGeneralCreator();
    }

    /**
     * The varargs array is passed to Debug.println as a single argument after the label. A call
     * with no classes still passes an empty array, and base_ receives that same array. The
     * returned FXElement comes straight from base_, so later calls on it are not traced.
     */
    @Override
    public FXElement createWithCSSClasses(String... cssClasses)
    {
        Debug.println("addCSSClasses (", id_, ") classes =", cssClasses);
        return base_.createWithCSSClasses(cssClasses);
    }

    /**
     * Returns base_'s bordered element without wrapping it, so only this creation step is traced,
     * not the calls made later on the result.
     */
    @Override
    public FXElement createBordered()
    {
        Debug.println("createBordered (", id_, ") ");
        return base_.createBordered();
    }

    /**
     * The title is traced along with the id. The FXTitledElement returned is base_'s own, so later
     * calls on it are not traced.
     */
    @Override
    public FXTitledElement createTitled(String title)
    {
        Debug.println("createBordered (", id_, ", title = ", title, ") ");
        return base_.createTitled(title);
    }

    @Override
    public FXElement createBordered(String title)
    {
        Debug.println("createBordered (", id_, ", title = ", title,  ") ");
        return base_.createBordered(title);
    }

    /**
     * The tabs array is passed as one argument to Debug.println, and the same reference goes on to
     * base_. A call with no tabs forwards an empty array.
     */
    @Override
    public TabPane setAsTabPane(Tab... tabs)
    {
        Debug.println("setAsTabPane (", id_, " tabs = ", tabs, ")");
        return base_.setAsTabPane(tabs);
    }

    @Override
    public FXTabPane setAsFXTabPane()
    {
        Debug.println("setAsFXTabPane (", id_, ")");
        return base_.setAsFXTabPane();
    }

    /**
     * The user object is forwarded but not traced. The type parameter ties user to the returned
     * pane, and the wrapper keeps that binding unchanged.
     */
    @Override
    public <Type> FXSingleItemTabPane<Type> setAsSingleItemTabPane(FXSingleTabPaneUserI<Type> user)
    {
        Debug.println("setAsSingleItemTabPane (", id_, ")");
        return base_.setAsSingleItemTabPane(user);
    }

    @Override
    public FXPane setAsPane()
    {
        Debug.println("setAsPane (", id_, ")");
        return base_.setAsPane();
    }

    /**
     * In this trace, dw and dh are defaultWidth and defaultHeight, in that order. Neither is
     * checked for zero or negative values before forwarding.
     */
    @Override
    public FXPane setAsPane(int defaultWidth,
                            int defaultHeight)
    {
        Debug.println("setAsPane (", id_, " dw = ", defaultWidth, " dh=", defaultHeight, ")");
        return base_.setAsPane(defaultWidth, defaultHeight);
    }

    @Override
    public FXPane setAsGroup()
    {
        Debug.println("setAsGroup (", id_, ")");
        return base_.setAsGroup();
    }

    @Override
    public FXPane setAsSimpleStackPane()
    {
        Debug.println("setAsStackPane (", id_, ")");
        return base_.setAsSimpleStackPane();
    }

    /**
     * This group of box, accordion and list setters uses short labels such as "SET VBOX" and "SET
     * VBOX SI" instead of the method name. Search trace output by these labels, not by method
     * name.
     */
    @Override
    public FXLineBox setVBox()
    {
        Debug.println("SET VBOX (", id_, ")");
        return base_.setVBox();
    }

    @Override
    public FXLineBoxX setLineBoxX()
    {
        Debug.println("SET LineBoxX (", id_, ")");
        return base_.setLineBoxX();
    }

    @Override
    public FXAccordion setAsAccordian()
    {
        Debug.println("SET Accordian (", id_, ")");
        return base_.setAsAccordian();
    }

    @Override
    public FXSelectorList setAsSelectorList()
    {
        Debug.println("SET Selector List (", id_, ")");
        return base_.setAsSelectorList();
    }

    @Override
    public FXLineBox setVBoxStandardInsets()
    {
        Debug.println("SET VBOX SI (", id_, ")");
        return base_.setVBoxStandardInsets();
    }

    @Override
    public FXLineBox setHBoxStandardInsets()
    {
        Debug.println("SET HBOX SI (", id_, ")");
        return base_.setHBoxStandardInsets();
    }

    @Override
    public FXLineBox setHBox()
    {
        Debug.println("SET HBox (", id_, ")");
        return base_.setHBox();
    }

    /**
     * The text is passed whole to Debug.println and then to base_ unchanged. A long or multi-line
     * text goes into the trace as a single argument.
     */
    @Override
    public FXTextArea setTextArea(String text)
    {
        Debug.println("setTextArea (", id_, ") text=", text);
        return base_.setTextArea(text);
    }

    @Override
    public FXTextArea setTextArea(String text,
                                  String promptText)
    {
        Debug.println("setTextArea(", id_, ") text=", text, " prompt=", promptText);
        return base_.setTextArea(text, promptText);
    }

    /**
     * columns and rows are traced after "C:" and "R:". For setTextArea(40, 5), the pieces are
     * "C:", 40, " R:", 5.
     */
    @Override
    public FXTextArea setTextArea(int columns,
                                  int rows)
    {
        Debug.println("setTextArea (", id_, ") = C:", columns, " R:", rows);
        return base_.setTextArea(columns, rows);
    }

    @Override
    public FXToggleButton setAsToggleButton(String label)
    {
        Debug.println("setAsToggleButton (", id_, ") = ", label);
        return base_.setAsToggleButton(label);
    }

    /**
     * The selection action object itself is passed to Debug.println. The generic Type flows
     * through from the action to the returned group.
     */
    @Override
    public <Type> FXToggleGroup<Type> setToggleGroup(FXSelectionAction<Type> selectAction)
    {
        Debug.println("setToggleGroup (", id_, ") = ", selectAction);
        return base_.setToggleGroup(selectAction);
    }

    @Override
    public Button setButton(String text)
    {
        Debug.println("SET Button (", id_, ") = ", text);
        return base_.setButton(text);
    }

    /**
     * The SimpleAction is forwarded but not traced, only the text. The EventHandler overload
     * further down is a separate method, and the compiler chooses between them by the argument's
     * static type.
     */
    @Override
    public Button setButton(String text,
                            SimpleAction action)
    {
        Debug.println("SET ButtonA (", id_, ") = ", text);
        return base_.setButton(text, action);
    }

    /**
     * The label "SET As ButtonA" is also used by the EventHandler setButton and by the
     * three-argument setAsButton. A trace with that label can come from any of the three.
     */
    @Override
    public FXButton setAsButton(String text, SimpleAction action)
    {
        Debug.println("SET As ButtonA (", id_, ") = ", text);
        return base_.setAsButton(text, action);
    }

    /**
     * All three arguments are passed to Debug.println, separated by two-space strings, and then
     * forwarded to base_ in the same order.
     */
    @Override
    public FXLabelWithButton setAsLabelWithButton(String labelText,
                                                  IconMarker imageMarker,
                                                  SimpleAction buttonAction)
    {
        Debug.println("setAsLabelWithButton (", id_, ") = ", labelText, "  ", imageMarker, "  ", buttonAction);
        return base_.setAsLabelWithButton(labelText, imageMarker, buttonAction);
    }

    @Override
    public FXMenuButton setAsMenuButton(String text)
    {
        Debug.println("SET As setAsMenuButton (", id_, ") = ", text);
        return base_.setAsMenuButton(text);
    }

    @Override
    public FXMenuButton setAsMenuButton(String text,
                                        IconMarker iconMarker)
    {
        Debug.println("SET As setAsMenuButton (", id_, ",", iconMarker, ") = ", text);
        return base_.setAsMenuButton(text, iconMarker);
    }

    @Override
    public FXMenuButton setAsMenuButton(IconMarker iconMarker)
    {
        Debug.println("SET As setAsMenuButton (", id_, ",", iconMarker, ") ");
        return base_.setAsMenuButton( iconMarker);
    }

    /**
     * The parameter named text is a Node, and that Node object is what reaches Debug.println. The
     * "G" in the label marks this overload apart from the String form.
     */
    @Override
    public FXMenuButton setAsMenuButton(Node text)
    {
        Debug.println("SET As setAsMenuButtonG (", id_, ") = ", text);
        return base_.setAsMenuButton(text);
    }

    /**
     * The labelled FXElement comes back from base_ without wrapping, so calls made on it later
     * bypass the trace.
     */
    @Override
    public FXElement createLabeled(String label)
    {
        Debug.println("createLabeled (", id_, ") = ", label);
       return base_.createLabeled(label);
    }

    @Override
    public FXLabel setAsLabel(String text)
    {
        Debug.println("setAsLabel (", id_, ") = ", text);
       return base_.setAsLabel(text);
    }

    @Override
    public FXTextfield setTextField(String text)
    {
        Debug.println("setTextField (", id_, ") = ", text);
        return base_.setTextField(text);
    }

    @Override
    public FXTextfield setTextfield(int prefColumnCount)
    {
        Debug.println("setTextField (", id_, ") = ", prefColumnCount);
        return base_.setTextfield(prefColumnCount);
    }

    @Override
    public FXFileName setAsFileName(String fileName)
    {
        Debug.println("setAsFileName (", id_, ") = ", fileName);
       return base_.setAsFileName(fileName);
    }

    /**
     * The node is traced as n and forwarded unchanged. The FXElement returned is base_'s, not a
     * new traced wrapper.
     */
    @Override
    public FXElement setAsGeneralNode(Node n)
    {
        Debug.println("setAsGeneralNode(", id_, ") = ", n);
       return base_.setAsGeneralNode(n);
    }

    /**
     * style is forwarded but not traced. min, max and value are printed in parameter order and are
     * not checked against each other here.
     */
    @Override
    public FXLabeledSlider setAsLabeledSlider(double min,
                                              double max,
                                              double value,
                                              FXFourWay.FourWayStyle style)
    {
        Debug.println("setAsSlider(", id_, ") min = ", min, ", max = ", max, ", value = ", value);
        return base_.setAsLabeledSlider(min, max, value, style);
    }

    /**
     * labelMaybeNull is both traced and forwarded as given, including null. Whether a null label
     * is accepted depends only on base_.
     */
    @Override
    public FXLabeledSlider setAsLabeledSlider(String labelMaybeNull,
                                              double min,
                                              double max,
                                              double value,
                                              FXFourWay.FourWayStyle style)
    {
        Debug.println("setAsSlider(", id_, ") label=", labelMaybeNull,  " min = ", min, ", max = ", max, ", value = ", value);
        return base_.setAsLabeledSlider(labelMaybeNull, min, max, value, style);
    }

    /**
     * This overload takes a JavaFX EventHandler<ActionEvent> rather than a SimpleAction and
     * forwards it to the matching base_ method. The handler itself is not traced.
     */
    @Override
    public Button setButton(String text,
                            EventHandler<ActionEvent> action)
    {
        Debug.println("SET As ButtonA (", id_, ") = ", text);
        return base_.setButton(text, action);
    }

    @Override
    public FXBorderPane setBorderLayout()
    {
        Debug.println("setBorderLayout (", id_, ") ");
        return base_.setBorderLayout();
    }

    /**
     * For setAsHorizontalSplit(0.5), the trace pieces are "setAsHorizontalSplit (", the id, ") = "
     * and 0.5, and base_ receives 0.5 unchanged.
     */
    @Override
    public FXSplit setAsHorizontalSplit(double position)
    {
        Debug.println("setAsHorizontalSplit (", id_, ") = ", position);
        return base_.setAsHorizontalSplit(position);
    }

    /**
     * The wrapper does not copy the positions array. The same reference is traced and then given
     * to base_, so base_ sees any later change the caller makes to it.
     */
    @Override
    public FXGeneralSplit setAsGeneralHorizontalSplit(double[] positions)
    {
        Debug.println("setAsGeneralHorizontalSplit", id_, " positions=", positions, ") ");
        return base_.setAsGeneralHorizontalSplit(positions);
    }

    @Override
    public FXGeneralSplit setAsGeneralVerticalSplit(double[] positions)
    {
        Debug.println("setAsGeneralVerticalSplit", id_, " positions=", positions, ") ");
        return base_.setAsGeneralVerticalSplit(positions);
    }

    /**
     * The position is forwarded but not traced, unlike in the horizontal form above.
     */
    @Override
    public FXSplit setAsVerticalSplit(double position)
    {
        Debug.println("setAsVerticalSplit", id_, ") ");
        return base_.setAsVerticalSplit(position);
    }

    @Override
    public FXFlowLayout setFlowLayoutLeftToRightStandardInsets()
    {
        Debug.println("setFlowLayoutLeftToRightStandardInsets(", id_, ") ");
       return base_.setFlowLayoutLeftToRightStandardInsets();
    }

    @Override
    public FXFlowLayout setFlowLayoutRightToLeftStandardInsets()
    {
        Debug.println("setFlowLayoutRightToLeftStandardInsets(", id_, ") ");
        return base_.setFlowLayoutRightToLeftStandardInsets();
    }

    @Override
    public FXFlowLayout setFlowLayoutCenterStandardInsets()
    {
        Debug.println("setFlowLayoutCenterStandardInsets(", id_, ") ");
        return base_.setFlowLayoutCenterStandardInsets();
    }

    /**
     * xInset and yInset are forwarded but not traced. Only the id identifies the call in the
     * output.
     */
    @Override
    public FXFlowLayout setFlowLayoutLeftToRight(double xInset,
                                                 double yInset)
    {
        Debug.println("setFlowLayoutLeftToRight(", id_, ") ");
        return base_.setFlowLayoutLeftToRight(xInset, yInset);
    }

    @Override
    public FXFlowLayout setFlowLayoutRightToLeft(double xInset,
                                                 double yInset)
    {
        Debug.println("setFlowLayoutRightToLeft(", id_, ") = ");
        return base_.setFlowLayoutRightToLeft(xInset, yInset);
    }

    /**
     * Takes no arguments. The trace gives only the id before base_ builds the bar with its
     * standard insets.
     */
    @Override
    public FXButtonBar setButtonBarStandardInsets()
    {
        Debug.println("setButtonBarStandardInsets(", id_, ") = ");
        return base_.setButtonBarStandardInsets();
    }

    @Override
    public FXFlowLayout setFlowLayoutCenter(double xInset, double yInset)
    {
        Debug.println("setFlowLayoutCenter (", id_, ") ");
        return base_.setFlowLayoutCenter(xInset, yInset);
    }

    /**
     * The renderer and both initial sizes go to base_ in the same order, and none of them is
     * traced.
     */
    @Override
    public FXScrollingCanvas setAsScrollingCanvas(FXViewportRenderer renderer,
                                                  double initialWidth,
                                                  double initialHeight)
    {
        Debug.println("setAsScrollingCanvas(", id_, ")");
        return base_.setAsScrollingCanvas(renderer, initialWidth, initialHeight);
    }

    @Override
    public Canvas setAsDirectCanvas()
    {
        Debug.println("setAsDirectCanvas (", id_, ")");
        return base_.setAsDirectCanvas();
    }

    /**
     * width and height are not traced. Calls to this overload and to the resizable form below
     * differ in the trace only by their label.
     */
    @Override
    public Canvas setAsDirectCanvas(double width,
                                    double height)
    {
        Debug.println("setAsDirectCanvas(", id_, ") = ");
       return base_.setAsDirectCanvas(width, height);
    }

    @Override
    public ResizableCanvas setAsDirectResizableCanvas(double width,
                                                      double height)
    {
        Debug.println("setAsDirectResizableCanvas(", id_, ") = ");
        return base_.setAsDirectResizableCanvas(width, height);
    }

    /**
     * width and height are traced, but the renderer is not. Whether the renderer may be null is
     * decided by base_.
     */
    @Override
    public FXCanvas setAsIndirectCanvas(FXViewportRenderer renderer,
                                        double width,
                                        double height)
    {
        Debug.println("setAsIndirectCanvas (", id_, "width = ", width, " height=", height, ") = ");
        return base_.setAsIndirectCanvas(renderer, width, height);
    }

    @Override
    public ImageView setImageView()
    {
        Debug.println("setImageView (", id_, ") = ");
        return base_.setImageView();
    }

    @Override
    public FXGridPaneLayout setAsGridPaneLayout()
    {
        Debug.println("setAsGridLayout (", id_, ") = ");
        return base_.setAsGridPaneLayout();
    }

    @Override
    public FXCardLayout setAsCardLayout()
    {
        Debug.println("setAsCardLayout (", id_, ") = ");
        return base_.setAsCardLayout();
    }

    /**
     * The three scrolling wrappers each return base_'s FXScrollPane without wrapping it, so calls
     * made later on the scroll pane are not traced.
     */
    @Override
    public FXScrollPane createScrolling()
    {
        Debug.println("createScrolling (", id_, ") = ");
        return base_.createScrolling();
    }

    @Override
    public FXScrollPane createScrollingFitToWidth()
    {
        Debug.println("createScrollingFitToWidth (", id_, ") = ");
        return base_.createScrollingFitToWidth();
    }

    @Override
    public FXScrollPane createScrollingFitToHeight()
    {
        Debug.println("createScrollingFitToHeight (", id_, ") = ");
        return base_.createScrollingFitToHeight();
    }

    @Override
    public FXSimpleFormPanel setAsSimpleForm()
    {
        Debug.println("setAsSimpleForm (", id_, ")");
        return base_.setAsSimpleForm();
    }

    /**
     * insets here is an int, while the next overload takes an Insets object. Each one goes to the
     * same overload on base_, so no conversion between them happens in this class.
     */
    @Override
    public FXSimpleFormPanel setAsSimpleForm(int insets,
                                             boolean leftJustifyLabels)
    {
        Debug.println("setAsSimpleForm (", id_, ") = ", insets, ", ", leftJustifyLabels);
        return base_.setAsSimpleForm(insets, leftJustifyLabels);
    }

    /**
     * The Insets object and HPos are traced as objects and forwarded as given.
     */
    @Override
    public FXSimpleFormPanel setAsSimpleForm(Insets insets, HPos labelJustification)
    {
        Debug.println("setAsSimpleForm (", id_, ") = ", insets, ", ", labelJustification);
        return base_.setAsSimpleForm(insets, labelJustification);
    }

    @Override
    public FXChangableElement setAsChangable()
    {
        Debug.println("setAsChangable (", id_, ") ");
        return base_.setAsChangable();
    }

    /**
     * The node and both initial world sizes are forwarded, but only the id is traced. The same
     * holds for the X variant below.
     */
    @Override
    public FXScrollingNode setAsScrollingNode(Node n,
                                              double initialWorldWidth,
                                              double initialWorldHeight)
    {
        Debug.println("setAsScrollingNode (", id_, ")");
        return base_.setAsScrollingNode(n, initialWorldWidth, initialWorldHeight);
    }

    @Override
    public FXScrollingNodeX setAsScrollingNodeX(Node n,
                                                double initialWorldWidth,
                                                double initialWorldHeight)
    {
        Debug.println("setAsScrollingNodeX (", id_, ")");
        return base_.setAsScrollingNodeX(n, initialWorldWidth, initialWorldHeight);
    }

    /**
     * The element type is fixed by the caller's target type, and the wrapper passes that through
     * unchanged.
     */
    @Override
    public <Type> FXSimpleDropdown<Type> setAsSimpleDropdown()
    {
        Debug.println("setAsSimpleDropdown (", id_, ")");
        return base_.setAsSimpleDropdown();
    }

    @Override
    public <Type> FXComboBox<Type> setAsComboBox()
    {
        Debug.println("setAsComboBox (", id_, ")");
        return base_.setAsComboBox();
    }

    /**
     * This overload takes a Node image and forwards text, image and action in order. Only the text
     * is traced.
     */
    @Override
    public FXButton setAsButton(String text,
                                Node image,
                                SimpleAction action)
    {
        Debug.println("SET As ButtonA (", id_, ") = ", text);
        return base_.setAsButton(text, image, action);
    }

    @Override
    public FXButton setAsDeleteButton(SimpleAction action)
    {
        Debug.println("setAsDeleteButton (", id_, ")  ");
        return base_.setAsDeleteButton(action);
    }

    @Override
    public FXButton setAsStopButton(SimpleAction action)
    {
        Debug.println("setAsDeleteButton (", id_, ")  ");
        return base_.setAsStopButton(action);
    }

    /**
     * The icon marker and action are forwarded but not traced, only the text.
     */
    @Override
    public FXButton setAsButton(String text,
                                IconMarker iconMarker,
                                SimpleAction action)
    {
        Debug.println("SET As ButtonMarker (", id_, ") = ", text);
        return base_.setAsButton(text, iconMarker, action);
    }

    @Override
    public FXButton setAsButton(Node image,
                                SimpleAction action)
    {
        Debug.println("SET As ButtonImage (", id_, ") ");
        return base_.setAsButton(image, action);
    }

    @Override
    public FXButton setAsButton(IconMarker iconMarker,
                                SimpleAction action)
    {
        Debug.println("SET As ButtonIcon (", id_, ") ");
        return base_.setAsButton(iconMarker, action);
    }

    /**
     * iconWidth is the only number traced among the button overloads. It is forwarded with no
     * range check.
     */
    @Override
    public FXButton setAsButton(IconMarker iconMarker,
                                int iconWidth,
                                SimpleAction action)
    {
        Debug.println("SET As ButtonIcon (", id_, ", iconWidth=", iconWidth, " ) ");
        return base_.setAsButton(iconMarker, iconWidth, action);
    }

    @Override
    public FXFlowLayout setButtonBarFlowLayout()
    {
        Debug.println("setButtonBarFlowLayout (", id_, ")");
        return base_.setButtonBarFlowLayout();
    }

    @Override
    public FXConfirmationBox setAsConfirmationBox()
    {
        Debug.println("setAsConfirmationBox (", id_, ")");
        return base_.setAsConfirmationBox();
    }

    /**
     * Traced before base_ adds the divider. The void return means nothing comes back to the
     * caller.
     */
    @Override
    public void setHorizontalDivider()
    {
        Debug.println("setHorizontalDivider (", id_, ")");
       base_.setHorizontalDivider();
    }

    @Override
    public void setVerticalDivider()
    {
        Debug.println("setVerticalDivider (", id_, ")");
        base_.setVerticalDivider();
    }

    @Override
    public FXLinkedItemsPanel setAsHorizontalLinkedItems()
    {
        Debug.println("setAsHorizontalLinkedItems (", id_, ")");
        return base_.setAsHorizontalLinkedItems();
    }

    /**
     * This form takes an Insets object, and the next takes an int. Both pass the insets and
     * labelJustification to Debug.println before forwarding.
     */
    @Override
    public FXLinkedItemsPanel setAsHorizontalLinkedItems(Insets insets, HPos labelJustification)
    {
        Debug.println("setAsHorizontalLinkedItems (", id_, " insets=", insets, " labelJustification=", labelJustification, ")");
        return base_.setAsHorizontalLinkedItems(insets, labelJustification);
    }

    @Override
    public FXLinkedItemsPanel setAsHorizontalLinkedItems(int insets, HPos labelJustification)
    {
        Debug.println("setAsLinkedItems (", id_, " insets=", insets, " labelJustification=", labelJustification, ")");
        return base_.setAsHorizontalLinkedItems(insets, labelJustification);
    }

    @Override
    public FXLinkedItemsPanel setAsVerticalLinkedItems()
    {
        Debug.println("setAsVerticalLinkedItems (", id_, ")");
        return base_.setAsVerticalLinkedItems();
    }

    /**
     * The same as the horizontal Insets form, but forwarded to base_'s vertical method.
     */
    @Override
    public FXLinkedItemsPanel setAsVerticalLinkedItems(Insets insets,
                                                      HPos labelJustification)
    {
        Debug.println("setAsVerticalLinkedItems (", id_, " insets=", insets, " labelJustification=", labelJustification, ")");
        return base_.setAsVerticalLinkedItems(insets, labelJustification);
    }

    @Override
    public FXLinkedItemsPanel setAsVerticalLinkedItems(int insets,
                                                       HPos labelJustification)
    {
        Debug.println("setAsVerticalLinkedItems (", id_, " insets=", insets, " labelJustification=", labelJustification, ")");
        return base_.setAsVerticalLinkedItems(insets, labelJustification);
    }

    /**
     * Returns the centring element from base_ without wrapping, so calls made on it later are not
     * traced.
     */
    @Override
    public FXElement createCenteredIn()
    {
        Debug.println("createCenteredIn (", id_, " )");
        return base_.createCenteredIn();
    }

    @Override
    public FXLabel setAsUserInfoLabel(String text)
    {
        Debug.println("setAsUserInfoLabel (", id_, " text=", text, " )");
        return base_.setAsUserInfoLabel(text);
    }

    @Override
    public FXLabel setAsUserAlertLabel(String text)
    {
        Debug.println("setAsUserAlertLabel (", id_, " text=", text, " )");
        return base_.setAsUserAlertLabel(text);
    }

    /**
     * The new source is traced and then handed to base_. The FXElement returned is base_'s, so
     * calls chained on it skip this wrapper.
     */
    @Override
    public FXElement setInteractionEventSource(GUIInteractionEventSource newSource)
    {
        Debug.println("setInteractionEventSource (", id_, " newSource=", newSource, " )");
        return base_.setInteractionEventSource(newSource);
    }

    /**
     * This query is traced on every call, so repeated lookups produce one trace each. The stage
     * comes from base_ unchanged.
     */
    @Override
    public FXStage getParentStage()
    {
        Debug.println("getParentStage (", id_, " )");
        return base_.getParentStage();
    }

    @Override
    public FXFlowLayout setVerticalFlowLayoutCenterStandardInsets()
    {
        Debug.println("setVerticalFlowLayoutCenterStandardInsets (", id_, " )");
        return base_.setVerticalFlowLayoutCenterStandardInsets();
    }

    @Override
    public FXFlowLayout setVerticalFlowLayoutLeftJustifyStandardInsets()
    {
        Debug.println("setVerticalFlowLayoutLeftJustifyInsets(", id_, " )");
        return base_.setVerticalFlowLayoutLeftJustifyStandardInsets();
    }

    @Override
    public FXFlowLayout setVerticalFlowLayoutRightJustifyInsets()
    {
        Debug.println("setVerticalFlowLayoutRightJustifyInsets(", id_, " )");
        return base_.setVerticalFlowLayoutRightJustifyInsets();
    }

    /**
     * The no-argument form traces only the id. The labelled form below also traces the label.
     */
    @Override
    public FXCheckBox setAsCheckBox()
    {
        Debug.println("setAsCheckbox (", id_, " )");
        return base_.setAsCheckBox();
    }

    @Override
    public FXCheckBox setAsCheckBox(String label)
    {
        Debug.println("setAsCheckbox (", id_, " label=", label, " )");
        return base_.setAsCheckBox(label);
    }

    @Override
    public FXRadioButton setAsRadioButton(String label)
    {
        Debug.println("setAsRadioButton (", id_, " label=", label, " )");
        return base_.setAsRadioButton(label);
    }

    /**
     * Only prefColumns is traced. itemSize and the initialPaints array are forwarded without being
     * printed, and the array reference is passed on without a copy.
     */
    @Override
    public FXPaletteGrid setAsPaletteGrid(int prefColumns,
                                          int itemSize,
                                          Paint[] initialPaints)
    {
        Debug.println("setAsPaletteGrid(", id_, " prefColumns=", prefColumns, " )");
        return base_.setAsPaletteGrid(prefColumns, itemSize, initialPaints);
    }

    /**
     * Only width is traced. height and initialPaint reach base_ without being printed.
     */
    @Override
    public FXPaintPot setAsPaintPot(int width,
                                    int height,
                                    Paint initialPaint)
    {
        Debug.println("setAsPaintPot(", id_, " width=", width, " )");
        return base_.setAsPaintPot(width, height, initialPaint);
    }

    @Override
    public FXPaintPot setAsPaintPot(Paint initialPaint)
    {
        Debug.println("setAsPaintPot(", id_," )");
        return base_.setAsPaintPot(initialPaint);
    }

    @Override
    public FXStackPane setAsStackPane()
    {
        Debug.println("setAsStackPane (", id_, " )");
        return base_.setAsStackPane();
    }

    /**
     * The user is traced, but style is not. Both go to base_ in parameter order.
     */
    @Override
    public FXFourWay setAsFourWay(FXFourWayUser user,
                                  FXFourWay.FourWayStyle style)
    {
        Debug.println("setAsFourWay (", id_, " user=", user, " )");
        return base_.setAsFourWay(user, style);
    }

    @Override
    public FXMovableElement setAsMovableElement()
    {
        Debug.println("setAsMovableElement (", id_, " )");
        return base_.setAsMovableElement();
    }

    @Override
    public FXMovableElement2 setAsMovableElement2()
    {
        Debug.println("setAsMovableElement2 (", id_, " )");
        return base_.setAsMovableElement2();
    }

    /**
     * Only the id is traced. width, height and isHorizontal are forwarded as given.
     */
    @Override
    public FXColourRangePicker setColourRangePicker(int width,
                                                    int height,
                                                    boolean isHorizontal)
    {
        Debug.println("setColourRangePicker (", id_, " )");
        return base_.setColourRangePicker(width, height, isHorizontal);
    }

    /**
     * The colour store is forwarded but not traced. The overload below adds size and the
     * brightness flag, which are also not traced.
     */
    @Override
    public FXHueSatPicker setAsHueSatPicker(ColourStoreRecord colourStore)
    {
        Debug.println("setAsHueSatPicker (", id_, " )");
        return base_.setAsHueSatPicker(colourStore);
    }

    @Override
    public FXHueSatPicker setAsHueSatPicker(int size,
                                            boolean optimiseForBrightnessChanges,
                                            ColourStoreRecord colourStore)
    {
        Debug.println("setAsHueSatPicker (", id_, " )");
        return base_.setAsHueSatPicker(size, optimiseForBrightnessChanges, colourStore);
    }

    @Override
    public FXColourPicker setAsColourPickerPane(ColourStoreRecord colourStore)
    {
        Debug.println("setAsColourPicker(", id_, " )");
        return base_.setAsColourPickerPane(colourStore);
    }

    /**
     * None of min, max, value or changeAction is traced. All four are forwarded in parameter
     * order.
     */
    @Override
    public FXSlider setAsHorizontalSlider(double min,
                                          double max,
                                          double value,
                                          SimpleActionForDouble changeAction)
    {
        Debug.println("(", id_, " )");
        return base_.setAsHorizontalSlider(min, max, value, changeAction);
    }

    /**
     * The three icon markers are forwarded in the order add, edit, remove, and none of them is
     * traced.
     */
    @Override
    public FXDecorationPicker setAsDecorationPickerPane(IconMarker addIcon,
                                                        IconMarker editMarker,
                                                        IconMarker removeMarker)
    {
        Debug.println("setAsDecorationPickerPane(", id_, " )");
        return base_.setAsDecorationPickerPane(addIcon, editMarker, removeMarker);
    }

    @Override
    public FXBackground setAsWithBackground()
    {
        Debug.println("setAsWithBackground(", id_, " )");
        return base_.setAsWithBackground();
    }

    /**
     * size is traced, while the colour store is only forwarded. The one-argument form above traces
     * only the id.
     */
    @Override
    public FXColourPicker setAsColourPickerPane(int size,
                                                ColourStoreRecord colourStore)
    {
        Debug.println("setAsColourPicker(", id_, ", size=", size, " )");
        return base_.setAsColourPickerPane(size, colourStore);
    }

    @Override
    public FXStrictScaleImage setAsStrictScaleImage()
    {
        Debug.println("setAsStrictScaleImage (", id_, " )");
        return base_.setAsStrictScaleImage();
    }

    /**
     * preferredNumberOfColumns is traced and forwarded with no check for zero or negative values.
     */
    @Override
    public FXTilePane setAsVerticalGrowingTilePane(int preferredNumberOfColumns)
    {
        Debug.println("setAsVerticalGrowingTilePane (", id_, " preferredNumberOfColumns=", preferredNumberOfColumns, " )");
        return base_.setAsVerticalGrowingTilePane(preferredNumberOfColumns);
    }

    @Override
    public FXTilePane setAsHorizontalGrowingTilePane(int preferredNumberOfColumns)
    {
        Debug.println("setAsHorizontalGrowingTilePane (", id_, " preferredNumberOfColumns=", preferredNumberOfColumns, " )");
        return base_.setAsHorizontalGrowingTilePane(preferredNumberOfColumns);
    }

    @Override
    public FXAnchorPane setAsAnchorPane()
    {
        Debug.println("setAsAnchorPane (", id_, " )");
        return base_.setAsAnchorPane();
    }

    /**
     * Traced before base_ clears itself, so the trace line for the clear is printed before base_
     * runs the clear.
     */
    @Override
    public void clearElementFX()
    {
        Debug.println("clearElementFX(", id_, " )");
        base_.clearElementFX();
    }

    /**
     * A query that is still traced on each call. The specs object comes straight from base_.
     */
    @Override
    public FXSpecs getSpecs()
    {
        Debug.println("getSpecs (", id_, " )");
        return base_.getSpecs();
    }

    /**
     * `initialWorldHeight + ")"` is evaluated before the call and joins a double with a String.
     * For 480.0, the last argument is the single string "480.0)", not two separate arguments. The
     * Builder returned is base_'s own.
     */
    @Override
    public FXScrollingNodeX.Builder setAsScrollingNodeX(double initialWorldWidth,
                                                        double initialWorldHeight)
    {
        Debug.println("setAsScrollingNodeX (", id_, " initialWorldWidth = ", initialWorldWidth, "  initialWorldHeight = ", initialWorldHeight + ")");
        return base_.setAsScrollingNodeX(initialWorldWidth, initialWorldHeight);
    }

    @Override
    public FXProgressBar setAsProgressBar()
    {
        Debug.println("FXProgressBar (", id_, ")");
        return base_.setAsProgressBar();
    }

    @Override
    public FXStyledText setAsStyledText()
    {
        Debug.println("setAsStyledText(", id_, ")");
        return base_.setAsStyledText();
    }

    /**
     * maxWidth is traced and forwarded as given. The no-argument form above traces only the id.
     */
    @Override
    public FXStyledText setAsStyledText(double maxWidth)
    {
        Debug.println("setAsStyledText(", id_, ", maxWidth = ", maxWidth, ")");
        return base_.setAsStyledText(maxWidth);
    }

    @Override
    public <Type> FXListView<Type> setAsListView()
    {
        Debug.println("setAsListView(", id_, ")");
        return base_.setAsListView();
    }

    /**
     * The delayed element comes from base_ without wrapping, so calls on it later are not traced.
     */
    @Override
    public FXDelayedElement createDelayed()
    {
        Debug.println("createDelayed (", id_, ")");
        return base_.createDelayed();
    }

    @Override
    public <Type> FXDragItemList<Type> setAsDragItemList()
    {
        Debug.println("setAsDragItemList (", id_, ")");
        return base_.setAsDragItemList();
    }

    /**
     * Only the label is traced. The data object is forwarded untraced, and its type fixes the Type
     * of the returned button.
     */
    @Override
    public <Type> FXDragItemButton<Type> setAsDragButton(String label,
                                                         Type data)
    {
        Debug.println("setAsDragButton (", id_, ") label = ", label);
        return base_.setAsDragButton(label, data);
    }

    /**
     * The overlay's type argument comes from the caller's target type and is passed through to
     * base_ unchanged.
     */
    @Override
    public <Type> FXDragItemOverlay<Type> setAsDragItemOverlay()
    {
        Debug.println("setAsItemDragOverlay (", id_, ") ");
        return base_.setAsDragItemOverlay();
    }


}
