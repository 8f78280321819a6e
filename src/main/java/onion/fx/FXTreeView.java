/*
 * Wraps a TreeView and installs a cell factory, so every cell is an editable text-field cell whose
 * drag gestures are routed back here. Selection and drag events are forwarded to optional
 * callbacks. Programmatic selection through selectFX marks the target item in forceSelected_,
 * which lets the selection listener tell code-driven changes from user clicks when it calls the
 * FXSelectionAction. Drags reach the TreeDragManager with the item's value and, at drag start, a
 * DragObject bound to the cell that saw the gesture. createRoot replaces the tree's root and
 * returns its wrapper, from which the rest of the tree is built.
 */
package onion.fx;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.EventHandler;
import javafx.scene.control.MultipleSelectionModel;
import javafx.scene.control.TreeCell;
import javafx.scene.control.TreeItem;
import javafx.scene.control.TreeView;
import javafx.scene.control.cell.TextFieldTreeCell;
import javafx.scene.input.DragEvent;
import javafx.scene.input.Dragboard;
import javafx.scene.input.MouseEvent;
import javafx.scene.input.TransferMode;
import javafx.util.Callback;

import onion.fx.system.FXSpecs;

import org.syrabex.solar.general.Debug;

public class FXTreeView<Type> {
	private final TreeView<Type> baseNode_;
	private final FXSpecs specs_;
	private final FXStage parentStage_;
	private final CellFactory<Type> cellFactory_;

	//==========================================================================================
	public interface TreeDragManager<Type>{
		/**
		 * @param me The drag start info.
		 * @param type The value of the tree item that is being dragged.
		 */
		public void dragRequestedFX(MouseEvent me,Type type,DragObject dragObject);

		public void dragDroppedFX(DragEvent de,Type type);
	}
	//==========================================================================================
	public interface DragObject{
		public Dragboard startDragAndDropFX(TransferMode[] transfers);
	}

	//==========================================================================================
	static final class CellFactory<Type> implements Callback<TreeView<Type>,TreeCell<Type>>{
		final FXTreeView<Type> parent_;

		public CellFactory(FXTreeView<Type> parent){
			parent_ = parent;
		}

		@Override
		public TreeCell<Type> call(TreeView<Type> param){
			// A new cell is made per call. Its handlers read getTreeItem only when the event
			// fires, because the view reuses cells for different items.
			final TextFieldTreeCell<Type> result = new TextFieldTreeCell<Type>();

			result.setOnDragDropped(new EventHandler<DragEvent>(){

				@Override
				public void handle(DragEvent event){
					TreeItem<Type> item = result.getTreeItem();
					parent_.queryDragDropFX(event,item,result);
				}
			});

			result.setOnDragDetected(new EventHandler<MouseEvent>(){

				@Override
				public void handle(MouseEvent event){
					TreeItem<Type> item = result.getTreeItem();
					parent_.queryDragStartFX(event,item,result);
				}
			});

			result.setEditable(true);

			return result;
		}
	};
	//------------------------------------------------------------------------------------------

	private TreeDragManager<Type> dragManagerMaybeNull_ = null;
	private FXSelectionAction<Type> selectionAction_;
	/**
	 * Item most recently selected through selectFX and not yet reported by the selection listener;
	 * null when the last change came from elsewhere.
	 */
	private TreeItem<Type> forceSelected_ = null;

	public FXTreeView(TreeView<Type> baseNode,FXStage parentStage,FXSpecs specs){
		baseNode_ = baseNode;
		parentStage_ = parentStage;
		specs_ = specs;
		cellFactory_ = new CellFactory<Type>(this);

		baseNode.setCellFactory(cellFactory_);
	}

	public FXTreeView<Type> setShowRootFX(boolean show){
		baseNode_.setShowRoot(show);
		return this;
	}

	public FXTreeView<Type> setEditableFX(boolean isEditable){
		baseNode_.setEditable(isEditable);
		return this;
	}

	public FXTreeItem<Type> createRoot(Type rootItem){
		final TreeItem<Type> base = new TreeItem<Type>(rootItem);
		baseNode_.setRoot(base);
		return new FXTreeItem<Type>(base,this,new FXTreeItem.Parent<Type>(){
			@Override
			public void removeItemFX(TreeItem<Type> item){
				// Identity check, so that a root already replaced by a later createRoot, or
				// cleared by removeAllFX, is not removed.
				if(baseNode_.getRoot() == item){
					baseNode_.setRoot(null);
				}
			}
		},parentStage_,specs_);
	}

	void selectFX(TreeItem<Type> obj){
		final MultipleSelectionModel<TreeItem<Type>> selectionModel = baseNode_.getSelectionModel();
		final TreeItem<Type> current = selectionModel.getSelectedItem();
		// Do not use equals. If two objects compare as equal,
		// and you want to select both, then that can't
		// occur.
		if(obj != current){
			// Set before select so that the listener, which runs during select, sees this change
			// as programmatic.
			forceSelected_ = obj;
			obj.setExpanded(true);
			selectionModel.select(obj);
		}
	}

	public FXTreeView<Type> setSelectionAction(FXSelectionAction<Type> action){
		// The listener is added only while no action is set yet; later calls just swap the action
		// that the listener reads.
		if(selectionAction_ == null){
			baseNode_.getSelectionModel().selectedItemProperty().addListener(
				new ChangeListener<TreeItem<Type>>(){
					@Override
					public void changed(ObservableValue<? extends TreeItem<Type>> observable,
						TreeItem<Type> oldValue,TreeItem<Type> newValue){
						if(newValue != null){
							// The second argument is true for user changes and false for selectFX.
							// Example: with A selected, selectFX(B) sets forceSelected_ to B, and
							// the change to B calls selected with B's value and false, then clears
							// the mark. A change to any other item while the mark is set is not
							// reported.
							if(forceSelected_ == null || forceSelected_ == newValue){
								selectionAction_.selected(
									newValue.getValue(),forceSelected_ != newValue);

								forceSelected_ = null;
							}
						}else{
							selectionAction_.noSelection();
						}
					}
				});
		}
		selectionAction_ = action;
		return this;
	}

	public FXTreeView<Type> setDragManagerFX(TreeDragManager<Type> manager){
		dragManagerMaybeNull_ = manager;
		return this;
	}

	/**
	 * The passed item can not be null,
	 * except in EXTREMELY odd conditions.
	 * For example,  if the TreeCell does
	 * not have a TreeItem as parent.
	 */
	final void queryDragStartFX(
		MouseEvent me,TreeItem<Type> item,final TreeCell<Type> referenceCell){

		if(item == null){
			Debug.alert();
		}

		TreeDragManager<Type> dm = dragManagerMaybeNull_;

		if(dm != null && item != null){
			// The manager must call startDragAndDropFX within this call, since JavaFX only allows
			// startDragAndDrop while the drag-detected event is being handled.
			dm.dragRequestedFX(me,item.getValue(),
				new DragObject(){

					@Override
					public Dragboard startDragAndDropFX(TransferMode[] transferModes){
						return referenceCell.startDragAndDrop(transferModes);
					}
				});
		}
	}

	/**
	 * The passed item can not be null,
	 * except in EXTREMELY odd conditions.
	 * For example,  if the TreeCell does
	 * not have a TreeItem as parent.
	 */
	final void queryDragDropFX(
		DragEvent me,TreeItem<Type> item,final TreeCell<Type> referenceCell){

		if(item == null){
			Debug.alert();
		}

		TreeDragManager<Type> dm = dragManagerMaybeNull_;

		if(dm != null && item != null){
			dm.dragDroppedFX(me,item.getValue());
		}
	}

	public FXTreeView<Type> removeAllFX(){
		baseNode_.setRoot(null);
		return this;
	}
}
