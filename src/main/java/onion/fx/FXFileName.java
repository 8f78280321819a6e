/*
 * Binds a text field and a browse button into one file-name picker. Typing and browsing both
 * update currentFile_ and then run the change action; typing runs it only when the parsed path
 * differs from the stored one. The browse button delegates to a swappable handler that opens
 * either a file or a directory dialog through the parent stage, in open or save mode, starting
 * from the current file.
 */
package onion.fx;

import java.io.File;
import java.io.IOException;

import javafx.beans.value.ChangeListener;
import javafx.beans.value.ObservableValue;
import javafx.event.ActionEvent;
import javafx.event.EventHandler;
import javafx.scene.control.Button;
import javafx.scene.control.TextField;
import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleAction;

public class FXFileName {
	private final TextField fileNameField_;
	private final Button browseButton_;
	private final FXStage parentStage_;
	private SimpleAction fileNameChangedAction_;
	private String title_ = "Please select";
	 
	/**
	 * Compared by File.equals in directTextChanged, so it must keep tracking the field text for
	 * changes to be detected.
	 */
	private File currentFile_ = new File("");
	
	/**
	 * Strategy behind the browse button: given the current file, title, owner stage and open or
	 * save mode, it shows a dialog; browseClicked ignores a null result.
	 */
	private interface TypeHandler {
		public File selectTarget(File currentFile, String title, FXStage parentStage, boolean isOpen);
	}
	
	private static final TypeHandler GENERAL_FILES = new TypeHandler() {

		@Override
		public File selectTarget(final File currentFile, final String title, final FXStage parentStage, final boolean isOpen) {
			final FileChooser fileChooser = new FileChooser();
            fileChooser.setTitle(title);   
            Debug.println("TITLE:", title);
            Debug.println("Current file:", currentFile);
            if(currentFile != null){
            	// The chooser opens in the file's folder, when that folder exists, with its name prefilled.
            	final File parentDir = currentFile.getParentFile();
            	if(parentDir != null && parentDir.isDirectory()){
            		fileChooser.setInitialDirectory(parentDir);
            	}
            	fileChooser.setInitialFileName(currentFile.getName());
            }
            return parentStage.showOpenDialog(fileChooser, isOpen); 
		}
	};
	
	private static final TypeHandler GENERAL_DIRECTORIES = new TypeHandler() {

		@Override
		public File selectTarget(File currentFile, final String title, final FXStage parentStage, final boolean isOpen) {
			final DirectoryChooser chooser = new DirectoryChooser();
			chooser.setTitle(title);
			// A path that is not an existing directory falls back to its parent, used only when
			// that folder exists. A bare name with no parent falls back to the working directory.
			if(!currentFile.isDirectory()){
				currentFile = currentFile.getParentFile();
				if(currentFile == null){
					currentFile = new File("./");
				}
			}
			if(currentFile.isDirectory()){
				chooser.setInitialDirectory(currentFile);
			}
			return parentStage.showDialog(chooser, isOpen);
		}
	};
	
	/**
	 * Files by default; setSelectDirectoriesOnly swaps in the directory handler, and nothing
	 * switches it back.
	 */
	private TypeHandler typeHandler_ = GENERAL_FILES;
	
	private boolean isOpen_ = true;
	public FXFileName(final TextField fileNameField, final Button browseButton, final FXStage parentStage) {
		this.fileNameField_ = fileNameField;
		this.browseButton_ = browseButton;
		this.parentStage_ = parentStage;
		fileNameField_.textProperty().addListener(new ChangeListener<String>() {
			
			@Override
			public void changed(final ObservableValue<? extends String> observable, final String oldValue,
					final String newValue) {
				directTextChanged();
				
			}
		});
		browseButton_.setOnAction(new EventHandler<ActionEvent>() {

			@Override
			public void handle(final ActionEvent event) {
				browseClicked();
			}
		});
	}

	public FXFileName setIsSave(){
		isOpen_ = false;
		return this;
	}

	public FXFileName setIsOpen(){
		isOpen_ = true;
		return this;
	}

	/**
	 * Runs on every text change, including a programmatic setText. An equal path, for example the
	 * same text typed again, leaves currentFile_ and the action untouched.
	 */
	private final void directTextChanged(){
		final File file = new File(fileNameField_.getText());
		if(!file.equals(currentFile_)){
			currentFile_ = file;
			final SimpleAction changeAction = fileNameChangedAction_;
			if(changeAction != null){
				changeAction.doAction();
			}
		}
	}
	
	private final void browseClicked(){
		final File newFile = typeHandler_.selectTarget(currentFile_, title_, parentStage_, isOpen_);
		if(newFile != null){
			// Because the chosen file is stored before setText, the listener finds an equal path
			// and does not fire again when the chosen path is already canonical.
			currentFile_ = newFile;
			try {
				// getCanonicalPath can throw; the field then keeps its old text while currentFile_
				// already holds the new file and the action still runs.
				fileNameField_.setText(currentFile_.getCanonicalPath());
			} catch (IOException e) {
				Debug.println("Unexpected io problems on clicking browse:"+e);
			}
			final SimpleAction changeAction = fileNameChangedAction_;
			if(changeAction != null){
				changeAction.doAction();
			}
		}
	}
	
	public FXFileName setSelectDirectoriesOnly(){
		typeHandler_ = GENERAL_DIRECTORIES;
		return this;
	}
	
	public FXFileName setFileChangedAction(final SimpleAction action){
		fileNameChangedAction_ = action;
		return this;
	}
	
	public FXFileName setTitle(final String newTitle){
		title_ = newTitle;
		return this;
	}
	
	public File getCurrentFile(){
		return currentFile_;
	}
	
	public String getFileTextDirect(){
		return fileNameField_.getText();
	}
	
	public FXFileName setCurrentTextDirect(final String newText){
		fileNameField_.setText(newText);
		return this;
	}
	
	/**
	 * Setting currentFile_ first makes the listener's comparison see no change, so the change
	 * action is not run; setCurrentTextDirect fires it whenever the path differs.
	 */
	public FXFileName setCurrentTextDirectNoEvent(final String newText){
		currentFile_ = new File(newText);
		fileNameField_.setText(newText);
		return this;
	}
	
	/**
	 * Disables both controls together, so neither typing nor browsing can change the file.
	 */
	public void setDisableFX(final boolean disable){
    	fileNameField_.setDisable(disable);
    	browseButton_.setDisable(disable);
    }
}
