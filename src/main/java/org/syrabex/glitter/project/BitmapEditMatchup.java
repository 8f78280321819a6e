package org.syrabex.glitter.project;

import java.util.HashMap;
import java.util.Map;

import org.syrabex.gamecom.gui.imageedit2.JCanvasToFXCanvas;
import org.syrabex.gamecom.operations.GeneralUndoManager;

/**
 * <div class="en">
 * This class exist to keep track of the edit data of an image while it's attached within a particular project.
 * This class is really just here to keep track of Undo/Redo within the ImagePaintEditor (and possibly other tools), within
 * a particular project.
 *
 </div><div class="ja">
 * このクラスは、ある特定のプロジェクト内で画像に関連づいている編集データを追跡したり保持したりする目的で存在します。
 * このクラスは本当に、ある特定のプロジェクト内において、ImagePaintEditorや他のツールでの「元に戻す(Undo)」や「やり直し(Redo)」の操作を
 * 追跡する目的のためだけに存在します。
 *
 </div>
 **/
public class BitmapEditMatchup {

    /**
     * Keys are matched by GlitterBitmap's equals and hashCode. Entries are only ever added here,
     * so a bitmap's edit details last as long as this object.
     */
    private final Map<GlitterBitmap, EditDetails> matchups_ = new HashMap<>();


    /**
     * <div class="en">
     * The details of the edit for a particular image, within a particular project.
     * <p>Internal Note: When making a new private support variable here, make sure it's also handled according to whatever
     * logic we need for Undo.</p>
     *
     </div><div class="ja">
     * ある特定のプロジェクト内で、ある特定の画像についての編集の詳細を保持します。
     * <p>内部的な注意: ここに新しい private の変数を追加する際は、"元に戻す(Undo)"操作に関する内部的なロジックに従って、
     * 正しく扱われることを確認して下さい。</p>
     *
     </div>
     **/
    public static final class EditDetails {


        private final GeneralUndoManager<JCanvasToFXCanvas> undoManager_;


        /**
         * Private so that only getEditDetails creates instances. This keeps one EditDetails per
         * image.
         */
        private EditDetails() {
            undoManager_ = new GeneralUndoManager<>();
        }



        /**
         * <div class="en">
         *  Gets the undo manager for this image.
         *  It should be assumed that the undo manager for the image may or may not already have operations assigned to it,
         *  depending on whether this image edit has previously been used, within this project.
         *
         </div><div class="ja">
         *  この画像のUndoManagerを取得します。このプロジェクト内でこの画像の編集が以前に使用されている場合は、
         *  Undoの対象となる操作がUndoManagerに対して既に存在しているかもしれない、と考えられます。
         *
         </div>
         **/
        public GeneralUndoManager<JCanvasToFXCanvas> getUndoManager() {
            // Always the same manager for this image, so undo history carries over between edits
            // of it within the project.
            return undoManager_;
        }

    }

    /**
     * <div class="en">
     * Gets the EditDetails for a particular image, used within this project.
     * If there are no EditDetails found for this image yet, a new EditDetails instance will be created, and added to the
     * matchups, for quick future retrieval.
     * This method assumes there is one EditDetails instance to be associated with each image used within a project.
     *
     </div><div class="ja">
     * このプロジェクト内で使用されている特定の画像について、EditDetails(編集の詳細)を取得します。
     * この画像について、まだEditDetailsが見当たらない場合は、新しくEditDetailsのインスタンスが作られて、今後の
     * すぐの取得に備えるため、このクラスに追加されます。
     * このメソッドは、1つの画像につき、1つのEditDetailsが関連づけられる、と想定しています。
     *
     </div>
     */
    public EditDetails getEditDetails(GlitterBitmap baseData) {
        // HashMap accepts a null key, so a null baseData gets its own single shared EditDetails
        // rather than failing.
        EditDetails current = matchups_.get(baseData);
        if (current == null) {
            current = new EditDetails();
            // Stored before returning, so later calls for an equal bitmap share this undo manager.
            matchups_.put(baseData, current);
        }
        return current;
    }

}
