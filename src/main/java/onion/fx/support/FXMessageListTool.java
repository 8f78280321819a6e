package onion.fx.support;

import javafx.application.Platform;

import onion.fx.FXTextArea;
import onion.fx.SimpleActionFX;

import org.syrabex.solar.general.SimpleStringBuffer;

/**
 * This stores "log" messages sent to it. After a certain number of lines are written, the current log is wiped.
 * 
 *
 */
public final class FXMessageListTool
{
    private final FXTextArea base_;
    private final SimpleStringBuffer textBuffer_; 
    private int currentLineCount_ = 0;
    private final int maxNumberOfLinesToClear_;
    private boolean awaitingFXTransfer_ = false;
    private final boolean fireEvent_;
    private final SimpleActionFX preUpdate_;
    
    public FXMessageListTool(FXTextArea base, int maxNumberOfLinesToClear, boolean fireEvent, SimpleActionFX preUpdate)
    {
        base_ = base; // it is alright if this is also not in use by FX threads (synch used to control FX thread use)
        maxNumberOfLinesToClear_ = maxNumberOfLinesToClear;
        fireEvent_ = fireEvent;
        preUpdate_ = preUpdate;
        
        textBuffer_ = new SimpleStringBuffer();
    }
    
    public synchronized void appendTextNL(String line)
    {
        currentLineCount_ ++;
        
        // The buffer is wiped before appending when the count reaches the maximum. For example,
        // with a maximum of 3 the buffer holds at most 3 lines, and the 3rd, 6th and so on start a
        // fresh buffer.
        if (currentLineCount_ >= maxNumberOfLinesToClear_)
        {
            textBuffer_.clear();
            currentLineCount_ = 0;
        }

        textBuffer_.append(line).newline();
        
        // At most one runLater is pending at a time. updateFX copies the whole buffer, so lines
        // added meanwhile go out together.
        if (!awaitingFXTransfer_)
        {
            awaitingFXTransfer_ = true;
            Platform.runLater(this::updateFX);
        }
    }
    
    /**
     * This runs on the FX thread while holding this lock, so appenders wait while the text is
     * pushed.
     */
    private final synchronized void updateFX()
    {
        base_.setTextFX(textBuffer_.toString(), fireEvent_);
        
        base_.setCaretAtEndIndexFX();
        
        awaitingFXTransfer_ = false;
    }
    
    public final synchronized String getText()
    {
        return textBuffer_.toString();
    }
}
