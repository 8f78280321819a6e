/*
 * Declares the operations that scene code uses on one placed use of a sprite. It exposes geometry
 * (position, direction angle and scale), visibility and layer index, each with a getter and a
 * setter. It also covers selection requests, tests against project, sprite and scene-sprite data,
 * and the creation of display instances and thumbnails. Geometry and visibility setters all take a
 * SpriteUseEventSource, so an implementation gets the origin of each change along with the new
 * value.
 */
package org.syrabex.glitter.sceneaccess;

import javafx.scene.Node;

import onion.fx.freepane.SimplePivotPointAccess;

import org.syrabex.glitter.gui.scene.SelectionHub;
import org.syrabex.glitter.project.GlitterSprite;
import org.syrabex.glitter.project.NeoSpriteDisplayInstance;
import org.syrabex.glitter.walnut.event.event.SpriteUseKiosk;
import org.syrabex.glitter.walnut.event.listeners.SpriteUseEventSource;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.PGCostumeInfoData;
import org.syrabex.glitter.walnut.project.base.PGSceneSpriteDetailsData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionEventSource;
import org.syrabex.glitter.walnut.project.listeners.ItemSelectionListener;
import org.syrabex.glitter.walnut.project.listeners.SceneSelectionListener;

/**
 * Implementations come from SpriteUseFactory.createNewAccess.
 */
public interface SpriteUseAccess
{
    public String getSpriteBaseName();


    // fireSelected() should not do anything if you are already selected.
    public void fireSelected(ItemSelectionKiosk kiosk,
        ItemSelectionListener itemListener, 
        ItemSelectionEventSource eventSource);


    // Sets position, direction and scale in one go.
    public void setAllGeometry(double xPosition, double yPosition, 
        double directionAngleClock, double currentScale, 
        SpriteUseEventSource triggerSource);
    
    
    public double getCurrentX();
    public double getCurrentY();
    /**
     * Changes both coordinates in one call, where setCurrentXPosition and setCurrentYPosition each
     * change only one.
     */
    public void setCurrentPosition(double x, double y, 
        SpriteUseEventSource triggerSource);

    public void setCurrentXPosition(double newX,
        SpriteUseEventSource triggerSource);
    public void setCurrentYPosition(double newY,
        SpriteUseEventSource triggerSource);
    
    /**
     * Pairs with setCurrentDirectionClockAngle and is the same angle passed to setAllGeometry as
     * directionAngleClock.
     */
    public double getCurrentDirectionClockAngle();
    public void setCurrentDirectionClockAngle(double newDirectionClockAngle,
        SpriteUseEventSource triggerSource);

    public double getCurrentScale();
    public void setCurrentScale(double newScale,
        SpriteUseEventSource triggerSource);

    // Is visible in the final application.
    // If you are not active, you are not visible.
    public boolean isVisible();

    // When false you are hidden during code development.
    public boolean isActive();
    public void setIsVisible(boolean newIsVisible,
        SpriteUseEventSource triggerSource);


    /**
     * Returns the SpriteUseKiosk for this access; the interface itself does not say when it
     * changes.
     */
    public SpriteUseKiosk getKiosk();

    /**
     * Takes no arguments and returns nothing; it is the only call here that ends the use of an
     * access rather than reading or changing it.
     */
    public void accessNoLongerUsed();

    /**
     * These three predicates test this access against a project, a sprite record and a
     * scene-sprite record respectively.
     */
    public boolean isInRelatedProject(AppProjectData appData);
    public boolean isRelatedToSprite(PGSpriteData spriteData);
    public boolean isRelatedToSceneSprite(
        PGSceneSpriteDetailsData sceneSpriteData);

    /**
     * Two display-instance forms are offered, the nested GlitterSprite type here and
     * NeoSpriteDisplayInstance below.
     */
    public GlitterSprite.SpriteDisplayInstance formDisplayInstance();
    public Node createThumbnailFX(double size);

    public NeoSpriteDisplayInstance formNeoDisplayInstance();


    // Just return current data. Do NOT lock.
    public PGCostumeInfoData getCostumeRefQuiet();



    public void requestSingleSelectionFX(SelectionHub selectionHub,
        SceneSelectionListener selectionListener);
    
    
    /**
     * Unlike the other position setters, this takes its position from a pivot point and has no
     * trigger source.
     */
    public void setPosition(SimplePivotPointAccess pivotPoint);

    /**
     * The layer index setter also takes no trigger source.
     */
    public int getLayerIndex();
    public void setLayerIndex(int newLayerIndex);
}
