/*
 * Visitor-style callback for the pixel editor's current draw mode. queryMode turns a mode string
 * into exactly one setIs… call on the given object. Some recognised strings ("qrect", "qoval",
 * "flood", "srect", "soval", "rectselect") exist only as literals inside the switch.
 */
package org.syrabex.glitter.gui.frames;

import org.syrabex.gamecom.walnut.base.PixelEditOptionsData;
import org.syrabex.solar.general.Debug;

public interface FE_PixelEditMainModeUser {

	/**
	 * queryMode dispatches ITEM_BRUSH_MODE_NAME and COLLIDER_EDIT_MODE_NAME, but QUICK_DRAW,
	 * STRUCTURED_DRAW and GENERAL_OPS mode names match no case and go to setIsUnknownMode.
	 */
	public static final String ITEM_BRUSH_MODE_NAME = "itembrush";
	public static final String COLLIDER_EDIT_MODE_NAME = "collideredit";

	public static final String QUICK_DRAW_MODE_NAME = "quickdraw";
	public static final String STRUCTURED_DRAW_MODE_NAME = "structureddraw";
	public static final String GENERAL_OPS_MODE_NAME = "generalops";
	
	public static final String QUICK_SCRIBBLE_DRAW_MODE_TYPE_NAME = "scribble";
	public static final String QUICK_LINE_DRAW_MODE_TYPE_NAME = "qline";
	public static final String STRUCTURED_LINE_DRAW_MODE_TYPE_NAME = "sline";
	public static final String STRUCTURED_POLY_DRAW_MODE_TYPE_NAME = "spoly";

	public static final String TEXT_EDIT_MODE_TYPE_NAME = "textedit";
	
	void setIsSelectedRect();
	
	void setIsScribbleDraw();

	void setIsImageBrush();

	void setIsColliderEdit();
	
	void setIsQuickLine();
	void setIsQuickOval();
	void setIsQuickRect();
	
	void setIsFloodFill();

	void setIsStructuredRect();
	void setIsStructuredLine();
	void setIsStructuredOval();
	void setIsStructuredPoly();
	void setIsStructuredText();

	/**
	 * Receives the raw string for any value that matches no case.
	 */
	void setIsUnknownMode(String mode); 
	
	/**
	 * Reads the mode from the options' current draw options and then dispatches as below.
	 */
	public static void queryMode(PixelEditOptionsData options , FE_PixelEditMainModeUser queriedObject) {
		queryMode( options.getCurrentDrawOptions().getCurrentModeValue() ,    queriedObject);
	}

	/**
	 * Match is exact and case-sensitive: "qline" calls setIsQuickLine, while "QLINE" falls to
	 * default; a null mode throws NullPointerException from the String switch.
	 */
	public static void queryMode(String mode, FE_PixelEditMainModeUser queriedObject) {
		
		switch (mode) {
		
		case QUICK_SCRIBBLE_DRAW_MODE_TYPE_NAME:
			queriedObject.setIsScribbleDraw();
			break;
			
		case FE_PixelEditMainModeUser.COLLIDER_EDIT_MODE_NAME:
			queriedObject.setIsColliderEdit();
			break;
		
		case ITEM_BRUSH_MODE_NAME:
			queriedObject.setIsImageBrush();
			break;
			
		case QUICK_LINE_DRAW_MODE_TYPE_NAME:
			queriedObject.setIsQuickLine();
			break;			
			
		case "qrect":
			queriedObject.setIsQuickRect();
			break;
			
		case "qoval":
			queriedObject.setIsQuickOval();
			break;
			
		case "flood":
			queriedObject.setIsFloodFill();
			break;			
	
		case STRUCTURED_LINE_DRAW_MODE_TYPE_NAME:
			queriedObject.setIsStructuredLine();
			break;

		case "srect":
			queriedObject.setIsStructuredRect();
			break;
			
		case "soval":
			queriedObject.setIsStructuredOval();
			break;			
			
		// The text-edit mode type is reported as structured text.
		case TEXT_EDIT_MODE_TYPE_NAME:
			queriedObject.setIsStructuredText();
			break;
	
		case "rectselect":
			queriedObject.setIsSelectedRect();
			break;
			
		case STRUCTURED_POLY_DRAW_MODE_TYPE_NAME:
			queriedObject.setIsStructuredPoly();
			break;
			
		// The unknown value is logged first and then passed on, so every non-null input yields
		// exactly one callback.
		default:
			Debug.println(new Object[]{"UNKNOWN MODE:" , mode});

			queriedObject.setIsUnknownMode(mode);
		}
		

	}

}
