/*
 * Adapts a JavaFX ContextMenu to the OPopupMenu interface by adding plain items, submenus and
 * separators to the wrapped menu's item list and returning wrapper objects. The static factories
 * offer three ways to attach a menu. A Control gets it through its own contextMenu property. Any
 * Node gets one fixed menu shown wherever the request happens. A MenuBuilder fills a brand-new
 * menu on every request.
 */
package onion.fx;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.control.Control;
import javafx.scene.control.Menu;
import javafx.scene.control.MenuItem;
import javafx.scene.control.SeparatorMenuItem;
import javafx.scene.input.ContextMenuEvent;

import onion.base.OMenu;
import onion.base.OMenuItem;
import onion.base.OPopupMenu;
import onion.base.ORadioButtonGroup;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

public class FXContextMenu implements OPopupMenu {

    private final ContextMenu base_;

    public FXContextMenu(ContextMenu base) {
        base_ = base;
    }

    /**
     * A Control shows its contextMenu property by itself, so no request handler is installed here.
     */
    public static final FXContextMenu createAttachedControl(Control target) {
        ContextMenu base = new ContextMenu();
        target.setContextMenu(base);
        return new FXContextMenu(base);
    }

    /**
     * A plain Node has no contextMenu property, so the handler shows the same menu at the
     * request's screen position each time; consuming the event stops ancestor handlers from also
     * reacting.
     */
    public static final FXContextMenu createAttachedNode(Node target) {
        ContextMenu base = new ContextMenu();
        target.setOnContextMenuRequested(new EventHandler<ContextMenuEvent>() {
            @Override
            public void handle(ContextMenuEvent event) {
                base.show(target,event.getScreenX(),event.getScreenY());
                event.consume();
            } 
        });
        return new FXContextMenu(base);
    }

    /**
     * Each request builds a fresh ContextMenu, and the builder fills it before show, so its
     * contents can depend on the event, such as where the click happened.
     */
    public static final void attachBuilderToNode(Node target,MenuBuilder builder) {
        target.setOnContextMenuRequested(new EventHandler<ContextMenuEvent>() {
            @Override
            public void handle(ContextMenuEvent event) {
                ContextMenu menu = new ContextMenu();
                builder.doCreateMenu(new FXContextMenu(menu),event);
                menu.show(target,event.getScreenX(),event.getScreenY());
            } 
        });
    }   
    
    public ContextMenu getMenuBase() { return base_; }

    /**
     * The MenuItem is added to the menu first; the returned OMenuItemFX wraps that item together
     * with the given action.
     */
    public OMenuItem addItem(String name, SimpleAction action) {
        MenuItem sub = new MenuItem(name);
        base_.getItems().add(sub);
        return new OMenuItemFX(sub,action);
    }

    public OMenu addSubMenu(String name) {
        Menu m = new Menu(name);
        base_.getItems().add(m);
        return new OMenuFX(m); 
    }

    public void addSeparator() {
        base_.getItems().add(new SeparatorMenuItem());
    }

    public ORadioButtonGroup addRadioButtonGroup() {
        throw Debug.finishMeMarker();
    }

    /**
     * Callback that fills the new, empty menu created for one request, with the triggering event
     * available for its position.
     */
    public static interface MenuBuilder {
        public void doCreateMenu(FXContextMenu menu,ContextMenuEvent event);
    }

}
