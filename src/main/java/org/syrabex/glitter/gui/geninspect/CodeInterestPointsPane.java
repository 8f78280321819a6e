/*
 * Shows a GInterestsBuild as a navigable tree, with top-level groups for flag blocks, clicked
 * blocks, messages, the stage and each sprite, leading down to leaves labelled with reference
 * strings. Every node wraps a CodeData holding a label and an optional CompileObjectMark. When the
 * user selects a node, its mark and the shared kiosk go to GlitterUtils.doSelection to jump to
 * that code. doUpdateInterestsFX clears and rebuilds the whole tree on each call. The helpers
 * buildParseMarkNodes and buildUsablesInfo add a heading only when their array is non-empty, so
 * empty categories get no heading.
 */
package org.syrabex.glitter.gui.geninspect;

import onion.fx.FXElement;
import onion.fx.FXSelectionAction;
import onion.fx.FXTreeItem;
import onion.fx.FXTreeView;

import org.syrabex.glitter.global.GlitterUtils;
import org.syrabex.glitter.gui.compile.GInterestsBuild;
import org.syrabex.glitter.hub.ApplicationHub;
import org.syrabex.glitter.walnut.project.event.ItemSelectionKiosk;
import org.syrabex.solar.language.CompileObjectMark;

public class CodeInterestPointsPane {

	private final ApplicationHub hub_;
	private final ItemSelectionKiosk selectionKiosk_;
	
	private final FXTreeView<CodeData> mainTreeView_;
	
	// ##################################################
	// ##################################################
	// Constructor etc
	
	public CodeInterestPointsPane(ApplicationHub hub, ItemSelectionKiosk selectionKiosk, FXElement target) {
		hub_=hub;
		selectionKiosk_=selectionKiosk;

		FXTreeView<CodeData> tv = target.createScrollingFitToWidth().getContents().setAsTreeView();
		mainTreeView_=tv;
		
		// The "All" root is hidden, so the top-level groups appear as the first rows.
		tv.setShowRootFX(false);
		tv.setSelectionAction(new FXSelectionAction<CodeInterestPointsPane.CodeData>() {
			@Override
			public void selected(CodeInterestPointsPane.CodeData value,boolean selectedByUser) {

				// Selections made by code rather than by the user do not navigate.
				if(selectedByUser) {
					value.doSelect(selectionKiosk_);
				}
			}

			@Override
			public void noSelection() {
			}
		});
	}
	
	// ##################################################
	// ##################################################
	// Methods
	
	private final static String createRefString(CompileObjectMark mark) {
		
		return mark.createRefString();
	}
	
	/**
	 * Heading nodes carry a null mark, and leaves carry the mark they point to.
	 */
	private final static class CodeData {
		
		private final String label_;
		private final CompileObjectMark parseInfoOrNull_;
		
		public CodeData(String label,CompileObjectMark parseInfoOrNull) {
			label_=label;
			parseInfoOrNull_=parseInfoOrNull;
		}
		
		/**
		 * The label is what the tree shows for this item.
		 */
		public String toString() {
			return label_;
		}

		public void doSelect(ItemSelectionKiosk kiosk) {
			
			GlitterUtils.doSelection(parseInfoOrNull_, kiosk);
		}
	}
	
	/**
	 * Builds typeName, then one node per reference linked to its declaration, holding a
	 * "Declaration" leaf and, if any exist, a "Usage" heading. For example, one variable "score"
	 * used twice gives Variables > score > Declaration plus Usage > two reference leaves.
	 */
	private final static void buildUsablesInfo(FXTreeItem<CodeData> node,String typeName,GInterestsBuild.UsableReference[] usables) {

		if(usables.length>0) {
			
			FXTreeItem<CodeData> allBase=node.addLeafFX(new CodeData(typeName,null));
			
			for(GInterestsBuild.UsableReference ref:usables) {

				FXTreeItem<CodeData> varBase=allBase.addLeafFX(new CodeData(ref.getItemName(),ref.getDeclarationParseMark()));

				varBase.addLeafFX(new CodeData("Declaration",ref.getDeclarationParseMark()));

				CompileObjectMark[] usages=ref.getUsages();
				if(usages.length>0) {
					FXTreeItem<CodeData> usesBase=varBase.addLeafFX(new CodeData("Usage",null));
					for(CompileObjectMark mark:usages) {
						usesBase.addLeafFX(new CodeData(createRefString(mark),mark));
					}
				}
			}
		}
	}
	
	/**
	 * Adds a label heading with one leaf per mark; an empty array adds nothing.
	 */
	private final static void buildParseMarkNodes(FXTreeItem<CodeData> parent,CompileObjectMark[] marks,String label) {
		
		if(marks.length>0) {
			FXTreeItem<CodeData> base=parent.addLeafFX(new CodeData(label,null));
			for(CompileObjectMark mark:marks) {

				base.addLeafFX(new CodeData(createRefString(mark),mark));
			}
		}
	}
	
	
	
	public boolean doUpdateInterestsFX(GInterestsBuild interests) {
		
		// The tree is emptied and given a new root on every call, so nodes from earlier builds
		// never remain.
		mainTreeView_.removeAllFX();
		FXTreeItem<CodeData> root=mainTreeView_.createRoot(new CodeData("All",null));
		
		GInterestsBuild.MessageHandler[] messages=interests.getMessages();
		CompileObjectMark[] allFlagBlockPoints=interests.getAllFlagBlocks();
		CompileObjectMark[] allClickedBlockPoints=interests.getAllClickedBlocks();
		GInterestsBuild.SpriteHandler[] sprites=interests.getSprites();
		GInterestsBuild.StageHandler stage=interests.getStage();

		// Flags, clicks etc
		
		buildParseMarkNodes(root,allFlagBlockPoints,"Flag blocks");
		buildParseMarkNodes(root,allClickedBlockPoints,"Clicked blocks");
		
		// Messages

		if(messages.length>0) {

			FXTreeItem<CodeData> messagesRoot=root.addLeafFX(new CodeData("Messages",null));
			for(GInterestsBuild.MessageHandler message:messages) {
				
				FXTreeItem<CodeData> messageNode=messagesRoot.addLeafFX(new CodeData(message.getMessageName(),message.getDefinitionLocation()));
				
				messageNode.addLeafFX(new CodeData("Ref "+createRefString(message.getDefinitionLocation()),message.getDefinitionLocation()));

				FXTreeItem<CodeData> broadcastsBase=messageNode.addLeafFX(new CodeData("Broadcasts",null));
				for(CompileObjectMark mark:message.getBroadcastPoints()) {
					broadcastsBase.addLeafFX(new CodeData(createRefString(mark),mark));
				}

				FXTreeItem<CodeData> eventDefsBase=messageNode.addLeafFX(new CodeData("Event blocks",null));
				for(CompileObjectMark mark:message.getEventBlockPoints()) {
					eventDefsBase.addLeafFX(new CodeData(createRefString(mark),mark));
				}
				
			}
		}

		// Stage
		
		GInterestsBuild.UsableReference[] variableReferences=stage.getVariableReferences();
		GInterestsBuild.UsableReference[] functionReferences=stage.getFunctionReferences();
		CompileObjectMark[] flagBlockPoints=stage.getFlagBlocks();
		CompileObjectMark[] clickedBlockPoints=stage.getClickedBlocks();
		
		// The Stage node appears only if at least one of its four arrays is non-empty.
		if(variableReferences.length>0 ||functionReferences.length>0||flagBlockPoints.length>0||clickedBlockPoints.length >0) {
			FXTreeItem<CodeData> spriteNode=root.addLeafFX(new CodeData("Stage",null));

			buildParseMarkNodes(spriteNode,flagBlockPoints,"Flag blocks");
			buildParseMarkNodes(spriteNode,clickedBlockPoints,"Clicked blocks");
			
			buildUsablesInfo(spriteNode, "Variables", variableReferences);
			buildUsablesInfo(spriteNode, "Functions", functionReferences);
		}

		// Sprites
		
		FXTreeItem<CodeData> spritesRoot=root.addLeafFX(new CodeData("Sprites",null));
		for(GInterestsBuild.SpriteHandler sprite:sprites) {
		
			CompileObjectMark[] cloneCallPoints=sprite.getCloneCallPoints();
			CompileObjectMark[] cloneBlockDefPoints=sprite.getCloneEventBlockPoints();
			GInterestsBuild.UsableReference[] spriteVariableReferences=sprite.getVariableReferences();
			GInterestsBuild.UsableReference[] spriteFunctionReferences=sprite.getFunctionReferences();
			CompileObjectMark[] spriteFlagBlockPoints=sprite.getFlagBlocks();
			CompileObjectMark[] constructorBlockPoints=sprite.getConstructorBlocks();
			CompileObjectMark[] spriteClickedBlockPoints=sprite.getClickedBlocks();
			
			// The test covers six arrays; constructor blocks are listed under a sprite only when
			// one of those six is non-empty.
			if(cloneBlockDefPoints.length>0||cloneCallPoints.length>0||spriteVariableReferences.length>0
					||spriteFunctionReferences.length>0||spriteFlagBlockPoints.length>0||spriteClickedBlockPoints.length >0) {
				FXTreeItem<CodeData> spriteNode=spritesRoot.addLeafFX(new CodeData(sprite.getSpriteName(),null));
	
				buildParseMarkNodes(spriteNode,constructorBlockPoints,"Constructors");
				buildParseMarkNodes(spriteNode,spriteFlagBlockPoints,"Flag blocks");
				buildParseMarkNodes(spriteNode,spriteClickedBlockPoints,"Clicked blocks");
				
				buildUsablesInfo(spriteNode, "Variables", spriteVariableReferences);
				buildUsablesInfo(spriteNode, "Functions", spriteFunctionReferences);
	
				buildParseMarkNodes(spriteNode,cloneBlockDefPoints,"Clone blocks");
				buildParseMarkNodes(spriteNode,cloneCallPoints,"Clone calls");
			}
		}

		// Always returns true.
		return true;
	}
}
