/*
 * A group node that applies its transform text to the presentation and then renders its children
 * through SVGNode.groupRender.
 */
package org.syrabex.gamecom.svg;

public class SVGGroup implements SVGNode {
    private final SVGNode[] children_;
	private final String id_;
	private final String transform_;

    public SVGGroup(String id, String transformText, SVGNode[] children) {
    	id_ = id;
    	transform_ = transformText;
    	children_ = children;
    }

	@Override
	public void renderTo(SingleGraphics g, PresentationManager presentation) {
        presentation.setTransform(transform_);
		SVGNode.groupRender(children_, g, presentation);
	}
}
