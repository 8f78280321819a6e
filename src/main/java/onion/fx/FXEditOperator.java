/*
 * Contract for edit commands (cut, copy, paste, undo, redo, delete, find, find next and previous,
 * go to line) sent to whatever is currently editing. NULL_OPERATOR reports no active edit and
 * ignores every request, so it can be used where no editor exists.
 */
package onion.fx;

public interface FXEditOperator {
    /**
     * Interface fields are implicitly public static final, so this is one shared instance.
     */
    final FXEditOperator NULL_OPERATOR=new FXEditOperator(){

        @Override
        public boolean isActiveEdit() {
            return false;
        }

        @Override
        public void cutRequestedFX() {
            
        }

        @Override
        public void copyRequestedFX() {
            
        }

        @Override
        public void pasteRequestedFX() {
            
        }

        @Override
        public void undoRequestedFX() {
            
        }

        @Override
        public void redoRequestedFX() {
            
        }

        @Override
        public void deleteRequestedFX() {
            
        }

        @Override
        public void findNextRequestedFX() {
            
        }

        @Override
        public void findRequestedFX() {
            
        }

        @Override
        public void findPreviousRequestedFX() {
            
        }

        @Override
        public void goLineRequestedFX() {
            
        }

    };
    
    /**
     * Lets a caller ask whether requests would have any effect; NULL_OPERATOR answers false.
     */
    boolean isActiveEdit();

    void cutRequestedFX();

    void copyRequestedFX();

    void pasteRequestedFX();

    void undoRequestedFX();

    void redoRequestedFX();

    void deleteRequestedFX();

    void findNextRequestedFX();

    void findRequestedFX();

    void findPreviousRequestedFX();

    void goLineRequestedFX();
}
