/*
 * Holds the shared state used while building SVG nodes: the path token parser, an error tracker, a
 * gradient table keyed by id, and the default fill and stroke paints inherited from enclosing
 * groups. A child environment shares the parser, tracker and gradient map with its parent by
 * reference, so a gradient registered through any environment is visible to all of them. Only the
 * default paints differ between parent and child. Element fills and strokes are built against
 * these defaults, which is how a group's fill and stroke cascade to its descendants.
 */
package org.syrabex.gamecom.svg;

import java.util.HashMap;

import org.syrabex.taltavex.runtime.GeneralErrorCatcher;
import org.syrabex.gamecom.svgpath.taltavex.lexi.tokens.SVGPathParser;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.ElementsRootBuilderForSVGPath;
import org.syrabex.gamecom.svgpath.taltavex.packrat.library.SVGPathPackrat;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.ErrorTracker;
import org.syrabex.solar.language.GeneralCommonErrorOutput;
import org.syrabex.solar.language.StringBasedCharacterSource;
import org.w3c.dom.Element;

public class SVGBuildEnvironment {
	private final SVGPathParser tokenParser_;
	private final ErrorTracker errorTracker_;
	private final HashMap<String, SVGGradient> gradientLookup_;
	private final SVGPaint defaultStroke_;
	private final SVGPaint defaultFill_;

	public SVGBuildEnvironment(SVGPathParser tokenParser, ErrorTracker errorTracker) {
		tokenParser_ = tokenParser;
		errorTracker_ = errorTracker;
        gradientLookup_ = new HashMap<>();
        defaultStroke_ = SVGPaint.NONE;
        defaultFill_ = SVGPaint.NONE;
	}

	//Returns the font name unchanged by default
	public String convertFontName(String base) {
		return base;
	}

	//Child environment sharing the parent's parser, error tracker and gradients
	public SVGBuildEnvironment(SVGBuildEnvironment parent, SVGPaint defaultStroke, SVGPaint defaultFill) {
        defaultStroke_ = defaultStroke;
        defaultFill_ = defaultFill;

        tokenParser_ = parent.tokenParser_;
        errorTracker_ = parent.errorTracker_;
        gradientLookup_ = parent.gradientLookup_;
    }

	/**
	 * The comparison is by reference: this environment is reused only when buildPaint returns the
	 * very default objects for both attributes. Otherwise a child is made with the new defaults.
	 */
	public SVGBuildEnvironment createGroupEnvironment(Element groupElement) {
    	//Handle defaults
        SVGPaint newFill = SVGPaint.buildPaint(groupElement.getAttribute(SVGConstants.FILL_ATTRIBUTE_NAME), this, defaultFill_);
        SVGPaint newStroke = SVGPaint.buildPaint(groupElement.getAttribute(SVGConstants.STROKE_ATTRIBUTE_NAME), this, defaultStroke_);
        if((newFill == defaultFill_) && (newStroke == defaultStroke_)) {
        	return this;
        } else {
            return new SVGBuildEnvironment(this, newStroke, newFill);
        }
	}

	/**
	 * Each call makes a fresh error catcher labelled with the id that reports into the shared
	 * tracker. On error the raw path text is printed for debugging, and the catcher is returned so
	 * the caller can check isInError.
	 */
	public GeneralErrorCatcher doBuildPath(String id, String pathText, ElementsRootBuilderForSVGPath elementsRoot) {
    	//Build path elements out of the string
        GeneralCommonErrorOutput generalErrorBase = new GeneralCommonErrorOutput(id, errorTracker_);
        GeneralErrorCatcher errorCatcher = new GeneralErrorCatcher(generalErrorBase);
        SVGPathPackrat.quickAndSimpleBuildElements(new StringBasedCharacterSource(pathText),
    			tokenParser_, elementsRoot, errorCatcher);
        if(errorCatcher.isInError()) {
        	Debug.println("ERROR Input path:", pathText);
        }
        return errorCatcher;
	}

    public void registerGradient(String id, SVGGradient lg) {
        // Registering the same id again replaces the earlier gradient in every environment that
        // shares this map.
        gradientLookup_.put(id, lg);
    }

    public SVGGradient getGradientOrNull(String id) {
        // Returns null when no gradient was registered under the id.
        return gradientLookup_.get(id);
    }

    //Combines the defaults and passed in string
    public SVGPaint buildFillPaint(String svgString) {
    	return SVGPaint.buildPaint(svgString, this, defaultFill_);
    }

    //Combines the defaults, passed in string, and stroke width
    public SVGPaint buildStrokePaint(String svgString, double strokeWidth) {
        // Widths below 0.0001 give NONE without reading the string. This matches the threshold in
        // PresentationManager.setAndCheckStroke.
        if(strokeWidth < 0.0001d) {
            return SVGPaint.NONE;
        }

    	return SVGPaint.buildPaint(svgString, this, defaultStroke_);
    }
}
