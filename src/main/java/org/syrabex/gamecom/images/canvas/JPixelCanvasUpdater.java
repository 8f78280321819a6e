package org.syrabex.gamecom.images.canvas;

import org.syrabex.gamecom.listeners.PixelCanvasEventSource;
import org.syrabex.gamecom.operations.ExternalGOperation;
import org.syrabex.gamecom.operations.GOperation;
import org.syrabex.solar.general.SimpleAction;

/**
 * Code that needs to run (eg, overall changes like flip or rotation).
 * 
 */
public interface JPixelCanvasUpdater
{
    /**
     * Applies a whole-canvas change such as a flip or rotation to jpc.
     */
    public <Environment> void doOperation(JPixelCanvas jpc, PixelCanvasEventSource eventSource);  
    
    /**
     * Builds the operation the undo manager uses to repeat this change.
     */
    public <Environment> GOperation<Environment> formRedoOperation(GCCanvasAccess<Environment> canvasAccess);
    
    /**
     * Null object: it changes nothing, and its redo is an empty operation.
     */
    public static final JPixelCanvasUpdater EMPTY = new JPixelCanvasUpdater() {
        /**
         * Does nothing.
         * 
         * @param canvas
         * @param eventSource 
         */
        @Override
        public <Environment> void doOperation(JPixelCanvas canvas, PixelCanvasEventSource eventSource)
        {
        }
        
            /**
             * Create an operation that will redo this action.
             * 
             * @return GOperation for UndoManager.
             */
            @Override
            public <Environment> GOperation<Environment> formRedoOperation(GCCanvasAccess<Environment> canvasAccess)
            {
                return new GOperation.Empty<>();
            }        
    };
    
    /**
     * Wraps an action that alters the canvas by itself. The canvas and event source passed in are
     * ignored.
     */
    public final class ExterrnalUpdater implements JPixelCanvasUpdater
    {
        private final SimpleAction operation_;
        
        public ExterrnalUpdater(SimpleAction operation)
        {
            operation_ = operation;
        }
        
        /**
         * Call the operation which will alter the canvas.
         * 
         * @param canvas
         * @param eventSource 
         */
        @Override
        public <Environment> void doOperation(JPixelCanvas canvas, PixelCanvasEventSource eventSource)
        {
            operation_.doAction();
        }
        
            /**
             * Create an operation that will redo this action.
             * 
             * @return GOperation for UndoManager.
             */
            @Override
            public <Environment> GOperation<Environment> formRedoOperation(GCCanvasAccess<Environment> canvasAccess)
            {
                // Redo reruns the same SimpleAction, so repeating it must reproduce the same
                // change.
                return new ExternalGOperation<>(operation_);
            }        
    };
}
