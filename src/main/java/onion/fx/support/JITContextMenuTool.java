/*
 * Builds a context menu from the current FXMenuBuilderI each time one is requested while none is
 * open, and shows it at the mouse's screen position. The onHidden handler clears the stored menu,
 * so the next request builds a new one.
 */
package onion.fx.support;

import javafx.event.EventHandler;
import javafx.scene.Node;
import javafx.scene.control.ContextMenu;
import javafx.scene.input.MouseEvent;
import javafx.stage.WindowEvent;

import onion.fx.FXMenu;
import onion.fx.FXMenuBuilderI;
import onion.fx.system.ContextMenuToFXMenu;

import org.syrabex.solar.general.Debug;

/**
 * Builds the context menu only when it is about to be shown
 */
public class JITContextMenuTool {
	private final Node targetNode_;
	
	private FXMenuBuilderI menuBuilder_;
	
	private ContextMenu currentMenuOrNull_=null;
	public JITContextMenuTool(Node targetNode,FXMenuBuilderI menuBuilder) {
		targetNode_ = targetNode;
		menuBuilder_=menuBuilder;

	}
	/**
	 * A replaced builder is used from the next menu build on.
	 */
	public void changeMenuBuilderFX(FXMenuBuilderI builder) {
		menuBuilder_=builder;
	}

	public void showFX(MouseEvent me) {
		// While a menu is open, further requests do nothing and the mouse event is not consumed.
		if(currentMenuOrNull_==null){
			ContextMenu menuBase = new ContextMenu();
			currentMenuOrNull_=menuBase; 
			menuBase.setOnHidden(new EventHandler<WindowEvent>() {				
				@Override
				public void handle(WindowEvent we) {
					currentMenuOrNull_ = null;
					Debug.println("Hidden!");
				}
			});
			FXMenu fxMenu = new ContextMenuToFXMenu(menuBase);
			menuBuilder_.buildMenuFX(fxMenu);
			Debug.println("SHOWING MENU");
			menuBase.show(targetNode_,me.getScreenX(),me.getScreenY());
			me.consume();
		}
	}
}
