/*
 * Central list of style class names and pseudo-classes for the onion controls, so code and
 * stylesheets use the same strings.
 */
package onion.fx;

import javafx.css.PseudoClass;

public class FXCSS {

	public static final String UP_BUTTON_CSS_CLASS = "onion-up-button";
	public static final String DOWN_BUTTON_CSS_CLASS = "onion-down-button";
	public static final String LEFT_BUTTON_CSS_CLASS = "onion-left-button";
	public static final String RIGHT_BUTTON_CSS_CLASS = "onion-right-button";
	public static final String ROOT_CSS_CLASS = "onion-root";
	public static final String PANE_CSS_CLASS = "onion-pane";
	public static final String MENU_BUTTON_CLASS = "onion-menu-button";
	public static final String MOVABLE_ELEMENT_CLASS = "onion-movable";
	public static final String FLIP_BUTTON_SELECTED = "flip-selected";
	/**
	 * FXButton toggles this pseudo-class for selection, so stylesheets match it as :oselected;
	 * getPseudoClass returns the same instance for the same name.
	 */
	public static final PseudoClass FLIP_BUTTON_SELECTED_PSEUDO_CLASS = PseudoClass.getPseudoClass("oselected");
	public static final PseudoClass FOCUS_PSEUDO_CLASS = PseudoClass.getPseudoClass("ofocused");
	
	public static final String FREE_PANE_X_STYLE_CLASS = "free-pane-x";
	public static final String CORNER_MOVER_STYLE_CLASS = "corner-mover";
	
}
