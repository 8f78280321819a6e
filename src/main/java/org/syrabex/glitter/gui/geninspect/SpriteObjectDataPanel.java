/*
 * Lets the user pick a sprite of the open project and view, edit, add and remove its GUI
 * variables. The panel follows one project and one sprite at a time. A hub listener drops the
 * project when it closes, a project listener rebuilds the sprite dropdown on any sprite addition
 * or removal, and a variable listener on the selected sprite refreshes the variable list. Each
 * sprite is wrapped in a SpriteHandler, which is what the dropdown lists and which builds the
 * draggable variable items and their inline editors. Selecting a sprite from outside first
 * switches to that sprite's project, which builds the handlers, and then finds the sprite's
 * handler by identity.
 */
package org.syrabex.glitter.gui.geninspect;

import javafx.scene.paint.Color;
import javafx.stage.PopupWindow;

import onion.fx.FXButton;
import onion.fx.FXButtonBar;
import onion.fx.FXDragItemButton;
import onion.fx.FXDragItemList;
import onion.fx.FXElement;
import onion.fx.FXLineBox;
import onion.fx.FXLinkedItemsPanel;
import onion.fx.FXPopup;
import onion.fx.FXRemoveUndoUser;
import onion.fx.FXSimpleDropdown;
import onion.fx.FXTextfield;
import onion.fx.support.FXUtil;

import org.syrabex.glitter.global.VariableBasicType;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemAdapter;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemEventSource;
import org.syrabex.glitter.walnut.event.listeners.GlitterSystemListener;
import org.syrabex.glitter.walnut.project.base.AppProjectData;
import org.syrabex.glitter.walnut.project.base.GuiVariablesInPGSpriteListener;
import org.syrabex.glitter.walnut.project.base.PGGUIVariableData;
import org.syrabex.glitter.walnut.project.base.PGSpriteData;
import org.syrabex.glitter.walnut.project.base.SpritesInAppProjectListener;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.walnutx.runtime.base.ListenerOption;

public class SpriteObjectDataPanel implements InspectorPanelI
{
	private final FXLineBox mainLayout_;
	private final FXSimpleDropdown<SpriteHandler> spriteDropdown_;
	private final FXButton addVariable_;
	private final GlitterSystemListener meAsSystemListener_;
	private AppProjectData currentProject_;
	/**
	 * Handlers for the sprites now in the dropdown. setSpriteList replaces the whole array,
	 * doClearDataFX sets it to null, and getCurrentSpriteHandlerOrNull searches it.
	 */
	private SpriteHandler[] allCurrentSpriteHandlers_;
	private FXDragItemList<PGGUIVariableData> variableList_;
	private final GuiVariablesInPGSpriteListener meAsVariableListener_;
	/**
	 * Pairs one sprite with the panel. Its toString supplies the dropdown text, and
	 * selectedVariable_ tracks which variable item last had its editor opened.
	 */
	private static final class SpriteHandler
	{
		private final PGSpriteData related_;
		private final SpriteObjectDataPanel parent_;
		private FXDragItemButton<PGGUIVariableData> selectedVariable_;
		public SpriteHandler(PGSpriteData related,SpriteObjectDataPanel parent)
		{
			related_=related;
			parent_=parent;
		}
		@Override
		public String toString()
		{
			return related_.getSpriteBaseNameValue();
		}

		/**
		 * Rebuilds the list from scratch: all existing items are removed, then one item is added
		 * per variable in the order getGuiVariables returns them.
		 */
		public final void updateVariablesFX(FXDragItemList<PGGUIVariableData> variableList)
		{
			variableList.removeAllFX();
			PGGUIVariableData[] guiVariables = related_.getGuiVariables(true);
			for (int i=0,length=guiVariables.length; i<length; i++)
			{
				PGGUIVariableData v = guiVariables[i];
				addVariableFX(variableList,v);
			}
		}
		/**
		 * Exposes a variable's active flag through FXRemoveUndoUser, the interface that
		 * addVariableFX hands to the item's remove/undo control.
		 */
		private final static class VariableHandler implements FXRemoveUndoUser
		{
			private final PGGUIVariableData related_;
			public VariableHandler(PGGUIVariableData related)
			{
				related_=related;
			}

			@Override
			public boolean toggleActiveState()
			{
				boolean newActive = !(related_.isActive());
				related_.setActive(newActive);
				return newActive;
			}

			@Override
			public void setActiveState(boolean isActive)
			{
				related_.setActive(isActive);				
			}

			@Override
			public boolean isActive()
			{
				return related_.isActive();
			}
		}
		/**
		 * Opens the editor for the variable
		 */
		private final void updateSelectedVariableFX(FXDragItemButton<PGGUIVariableData> varItem)
		{
			// A second double-click on the open item restores its plain name label and clears the
			// selection instead of building another editor.
			if (varItem==selectedVariable_)
			{
				varItem.setLabelFX(varItem.getUserData().getNameValue());
				selectedVariable_=null;
				return;
			}
			// Choosing a different item first resets the previous one to its name label, then
			// builds the editor inside the new item.
			if (selectedVariable_!=null)
			{
				FXDragItemButton<PGGUIVariableData> old = selectedVariable_;
				old.setLabelFX(old.getUserData().getNameValue());
			}
			selectedVariable_ = varItem;
			FXElement e = varItem.createInternalFX();
			PGGUIVariableData var = varItem.getUserData();
			FXLinkedItemsPanel linked = e.setAsHorizontalLinkedItems();
			FXTextfield nameText = linked.createElement("Name:").setTextfield(10).setText(var.getNameValue());
			nameText.setTextChangedAction(
					()->{
						String value = nameText.getText();
						// Each field commits to the variable on every text change; empty text is
						// skipped, so the variable keeps its previous value while the field is
						// blank.
						if (value.length()>0)
						{
							var.setNameValue(value).commit();
						}
					});
			FXSimpleDropdown<VariableBasicType> typeDropdown = linked.createElement("Type:").setAsSimpleDropdown();
			typeDropdown.setOptionValues(VariableBasicType.values());
			// Preselects the variable's stored type by looking it up from its ID string.
			typeDropdown.setSelectedFX(VariableBasicType.getFromID(var.getTypeValue()),true);
			typeDropdown.setOptionChangedAction(
					()->{
						VariableBasicType type = typeDropdown.getSelected();
						if (type!=null)
						{
							var.setTypeValue(type.getIDString()).commit();
							// Recolours the item at once so its background follows the new type.
							updateVarColourFX(varItem, type);
						}
					});
			FXTextfield valueText = linked.createElement("Value:").setTextfield(10).setText(var.getValueValue());
			valueText.setTextChangedAction(
					()->{
						String value = valueText.getText();
						if (value.length()>0)
						{
							var.setValueValue(value).commit();
						}
					});
		}
		private final void updateVarColourFX(FXDragItemButton<PGGUIVariableData> varItem, VariableBasicType type)
		{
			// Colour-codes each item by type; any other value, null included, falls through to
			// aqua.
			if (type==VariableBasicType.INTEGER)
				varItem.setBackgroundFX(Color.GREENYELLOW);
			else if (type==VariableBasicType.FLOAT)
				varItem.setBackgroundFX(Color.GREEN);
			else if (type==VariableBasicType.STRING)
				varItem.setBackgroundFX(Color.ORANGERED);
			else if (type==VariableBasicType.BOOLEAN)
				varItem.setBackgroundFX(Color.SADDLEBROWN);
			else
				varItem.setBackgroundFX(Color.AQUA);
		}
		public final void addVariableFX(FXDragItemList<PGGUIVariableData> variableList, PGGUIVariableData newVariable)
		{
			// The variable is stored as the item's user data, which the editor later reads back
			// through getUserData.
			FXDragItemButton<PGGUIVariableData> varItem = variableList.addItem(newVariable.getNameValue(), newVariable);
			varItem.attachDoubleClickFX(()->{updateSelectedVariableFX(varItem);});
			VariableBasicType type = VariableBasicType.getFromID(newVariable.getTypeValue());
			updateVarColourFX(varItem,type);
			VariableHandler vh = new VariableHandler(newVariable);
			varItem.attachRemoveUndoableFX(vh,true);
		}
		/**
		 * Detach and attach the panel's one shared variable listener on this sprite; the panel
		 * calls removeListeners on the old handler before addListeners on the new one.
		 */
		public void removeListeners()
		{
			related_.removeGuiVariablesListener(parent_.meAsVariableListener_);
		}
		public void addListeners()
		{
			related_.addGuiVariablesListener(parent_.meAsVariableListener_);
		}
	}
	private final SpritesInAppProjectListener meAsProjectSpritesListener_;
	/**
	 * Handler of the sprite whose variables are listed; the variable listener stays attached to
	 * its sprite while it is set.
	 */
	private SpriteHandler currentSpriteHandler_;
	public SpriteObjectDataPanel(FXElement target,ApplicationHub hub)
	{
		FXLineBox mainLayout;
		mainLayout = mainLayout_ = target.createScrolling().getContents().setVBoxStandardInsets();
		mainLayout.newElement().setAsLabel("Sprite Data").setAsGeneralSubHeading();
		spriteDropdown_ = mainLayout.newElement().createLabeled("Sprite:").setAsSimpleDropdown();
		spriteDropdown_.setOptionChangedAction(this::spriteChangedFX);
		mainLayout.newElement().setAsLabel("Variables");
		variableList_ = mainLayout.newElement().setAsDragItemList();
		addVariable_ = mainLayout.neverGrow().newElement().setAsButton("+ Add variable",this::addNewVariableFX);
		meAsSystemListener_=new GlitterSystemAdapter()
		{
			@Override
			public void eventDefaultHandled()
			{
			}
			@Override
			public ListenerOption appProjectClosedFX(AppProjectData closingProject,GlitterSystemEventSource source)
			{
				// Only the project this panel shows is released; closing any other project is
				// ignored.
				if (closingProject==currentProject_)
				{
					closeProject();
				}
				return ListenerOption.IS_KEEP;
			}
		};
		meAsProjectSpritesListener_ = new SpritesInAppProjectListener()
		{
			// Every sprite change, whatever its position, is handled by rebuilding the whole
			// dropdown from the project's current sprites.
			@Override
			public void spritesRemoved(PGSpriteData child)
			{
				rebuildSpriteList();
			}
			@Override
			public void spritesAddedAfter(PGSpriteData baseNode,PGSpriteData addedNode)
			{
				rebuildSpriteList();
			}
			@Override
			public void spritesAddedBefore(PGSpriteData baseNode,PGSpriteData addedNode)
			{
				rebuildSpriteList();
			}
			@Override
			public void spritesAdded(PGSpriteData child)
			{
				rebuildSpriteList();
			}
			@Override
			public void allSpritesRemoved()
			{
				rebuildSpriteList();
			}
		};
		meAsVariableListener_ = new GuiVariablesInPGSpriteListener()
		{
			@Override
			public void guiVariablesAdded(PGGUIVariableData variable,PGSpriteData parent)
			{
				// A single added variable is appended through FXUtil.fxRun; every other change
				// goes to doFullUpdateVariables, which rebuilds the whole list.
				FXUtil.fxRun(()->doVariableAddedToCurrentFX(variable,parent));
			}
			@Override
			public void guiVariablesRemoved(PGGUIVariableData child,PGSpriteData parent)
			{
				doFullUpdateVariables(parent);
			}
			@Override
			public void guiVariablesAddedAfter(PGGUIVariableData baseNode,PGGUIVariableData addedNode,PGSpriteData parent)
			{
				doFullUpdateVariables(parent);				
			}
			@Override
			public void guiVariablesAddedBefore(PGGUIVariableData baseNode,PGGUIVariableData addedNode,PGSpriteData parent)
			{
				doFullUpdateVariables(parent);				
			}
			@Override
			public void allGuiVariablesRemoved(PGSpriteData parent)
			{
				doFullUpdateVariables(parent);				
			}
		};
		// Registered last, after every listener field is assigned, so a close event cannot reach
		// closeProject before meAsProjectSpritesListener_ exists.
		hub.addListener(meAsSystemListener_,true);
	}

	@Override
	public void doClearFX()
	{
		closeProject();
		doClearDataFX();
	}
	private final void closeProject()
	{
		// Stops listening to the project's sprites and empties the dropdown by passing
		// setSpriteList a zero-length array.
		if (currentProject_ != null)
		{
			currentProject_.removeSpritesListener(meAsProjectSpritesListener_);
			currentProject_ = null;
			setSpriteList(new PGSpriteData[] {});
		}
	}
	private final void doClearDataFX()
	{
		variableList_.removeAllFX();
		// The variable listener is detached before the handler is dropped, so the old sprite's
		// events no longer reach this panel.
		if (currentSpriteHandler_!=null)
		{
			currentSpriteHandler_.removeListeners();
		}
		currentSpriteHandler_ = null;
		allCurrentSpriteHandlers_ = null;
	}
	private final void setCurrentProject(AppProjectData newProject)
	{
		// Switching to a different project releases the old one first; the sprites listener is
		// attached before the sprite list is read.
		if (currentProject_!=newProject)
		{
			closeProject();
			currentProject_ = newProject;
			newProject.addSpritesListener(meAsProjectSpritesListener_);
			PGSpriteData[] currentSprites = newProject.getSprites(true);
			setSpriteList(currentSprites);
		}
	}
	private final void spriteChangedFX()
	{
		// A null selection is ignored.
		SpriteHandler sh = spriteDropdown_.getSelected();
		if (sh != null)
		{
			setSelectedSpriteFX(sh);
		}
	}
	private final void setSpriteList(PGSpriteData[] currentSprites)
	{
		// Handlers are built on the calling thread; only the control updates go through
		// FXUtil.fxRun.
		SpriteHandler[] handlers = new SpriteHandler[currentSprites.length];
		for (int i=handlers.length-1; i>=0; i--)
		{
			handlers[i] = new SpriteHandler(currentSprites[i],this);
		}
		FXUtil.fxRun(()->{
			// Clearing nulls currentSpriteHandler_, and the new handlers are stored before the
			// selection is resolved, so the lookup behind setSelectedSpriteFX finds the handler
			// for the dropdown's selected sprite. If getSelected returns null, no sprite is
			// selected.
			doClearDataFX();
			allCurrentSpriteHandlers_=handlers;
			spriteDropdown_.removeAll();
			spriteDropdown_.setOptionValuesFX(handlers);
			SpriteHandler selected = spriteDropdown_.getSelected();
			if (selected!=null)
			{
				setSelectedSpriteFX(selected.related_);
			}
		});
	}
	private final void rebuildSpriteList()
	{
		// The field is read once into a local, so the null check and the call use the same
		// project.
		AppProjectData pd = currentProject_;
		if (pd!=null)
		{
			PGSpriteData[] currentSprites = pd.getSprites(true);
			setSpriteList(currentSprites);
		}		        	
	}
	private final void addNewVariableFX()
	{
		if (currentSpriteHandler_!=null)
		{
			doAddNewVariableFX(currentSpriteHandler_);
		}
	}
	private FXPopup currentPopup_;
	private final void doAddNewVariableFX(SpriteHandler sh)
	{
		// Only one add popup exists at a time; currentPopup_ is reset when the popup is removed,
		// confirmed or cancelled, which lets the next button press open a new one.
		if (currentPopup_==null)
		{
			FXPopup pop = currentPopup_ = addVariable_.createPopupFX();
			pop.setOnRemoveHandlerFX(()->{currentPopup_=null;});
			FXElement chooserTarget = pop.createElementFX().setAsStackPane().setMargins(10).newElement();
			FXLineBox layout = chooserTarget.setVBoxStandardInsets();
			FXLinkedItemsPanel variableInfo = layout.alwaysGrow().newElement().setAsVerticalLinkedItems();
			FXTextfield nameTextfield = variableInfo.createElement("Variable name:").setTextfield(20);
			FXSimpleDropdown<VariableBasicType> typeDropdown = variableInfo.createElement("Type:").setAsSimpleDropdown();
			typeDropdown.setOptionValues(VariableBasicType.values());
			// Index 0 is preselected, so a type is chosen before Add is pressed.
			typeDropdown.setSelectedIndex(0);
			FXTextfield initialValueTextfield = variableInfo.createElement("Initial value:").setTextfield(20);
			FXButtonBar buttons = layout.neverGrow().newElement().setButtonBarStandardInsets();
			buttons.addOkayButton("Add",()->{
				String name = nameTextfield.getText();
				String value = initialValueTextfield.getText();
				VariableBasicType type = typeDropdown.getSelected();
				// The new child gets the name, type ID, initial value and a fresh UID from the
				// project before doAddChild inserts it. No list item is added here; the list
				// changes only through the variable listener's callbacks.
				PGSpriteData.GuiVariablesNodeAdder newVar = sh.related_.delayedAddGuiVariables();
				newVar.getNewChild().setAllValues(name, type.getIDString(), value, currentProject_.getGlitterHandlerPeer().createUID());
				newVar.doAddChild();
				pop.removePopupFX();
				currentPopup_=null;
			});
			buttons.addCancelButton(()->{
				pop.removePopupFX();
				currentPopup_=null;
			});
			pop.showFX(0.0, 0.0, PopupWindow.AnchorLocation.WINDOW_TOP_LEFT);
		}
	}
	private final SpriteHandler getCurrentSpriteHandlerOrNull(PGSpriteData sprite)
	{
		// Matches by identity, not equality; returns null when no handler array is loaded or the
		// sprite is not in it.
		SpriteHandler[] handlers = allCurrentSpriteHandlers_;
		if (handlers==null)
		{
			return null;
		}
		for (int i=handlers.length-1; i>=0; i--)
		{
			if (handlers[i].related_ == sprite)
			{
				return handlers[i];
			}
		}
		return null;
	}
	private void setSelectedSpriteFX(SpriteHandler sh)
	{
		// Returns at once for the current handler. This also ends the round trip if setSelectedFX
		// below fires the dropdown's change action back into spriteChangedFX.
		if (currentSpriteHandler_==sh)
			return;
		if (currentSpriteHandler_!=null)
		{
			currentSpriteHandler_.removeListeners();
		}
		currentSpriteHandler_=sh;
		if (sh==null)
		{
			// A null handler is logged and leaves nothing selected; the variable list and enabled
			// state are left as they were.
			SimpleLogger.le("Selected sprite does not have a handler for SpriteObjectDataPanel");
		}
		else
		{
			sh.addListeners();
			sh.updateVariablesFX(variableList_);
			// An inactive sprite is still shown, but it disables the whole layout.
			mainLayout_.setDisableFX(!sh.related_.isActive());
			spriteDropdown_.setSelectedFX(sh, true);
		}
	}
	public void setSelectedSpriteFX(PGSpriteData sprite)
	{
		if (currentSpriteHandler_!=null)
		{
			// Reselecting the shown sprite does nothing; otherwise its listener is removed before
			// the project is switched.
			if (currentSpriteHandler_.related_ == sprite)
				return;
			currentSpriteHandler_.removeListeners();			
		}
		// The project is set first because setCurrentProject, through setSpriteList, is what fills
		// allCurrentSpriteHandlers_, the array the lookup below searches.
		setCurrentProject(sprite.getGlitterHandlerPeer().getRelatedProject());
		SpriteHandler sh = getCurrentSpriteHandlerOrNull(sprite);
		setSelectedSpriteFX(sh);
	}
	private final void doFullUpdateVariables(PGSpriteData parent)
	{
		FXUtil.fxRun(()->doFullUpdateVariablesFX(parent));
	}
	private final void doFullUpdateVariablesFX(PGSpriteData parent)
	{
		// The check runs inside fxRun against whichever handler is current then, so events for a
		// sprite that is no longer selected are dropped.
		SpriteHandler sh = currentSpriteHandler_;
		if (sh!=null && sh.related_==parent)
		{
			sh.updateVariablesFX(variableList_);
		}
	}
	private final void doVariableAddedToCurrentFX(PGGUIVariableData variable,PGSpriteData parent)
	{
		SpriteHandler sh = currentSpriteHandler_;
		if (sh!=null && sh.related_==parent)
		{
			sh.addVariableFX(variableList_, variable);
		}
	}
	@SuppressWarnings("unused")
	private void checkAppCloseFX(AppProjectData project)
	{
		if (currentProject_==project)
		{
			closeProject();
		}    		
	}
}
