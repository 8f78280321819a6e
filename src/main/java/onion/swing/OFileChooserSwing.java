/*
 * Wraps one JFileChooser behind the OFileChooser interface, adapting OFileFilter to Swing's
 * FileFilter and turning each dialog result into files or an empty or null result. Because the
 * same chooser is reused, the selection mode and current directory set through the setters persist
 * across later dialogs. Each show method sets multi-selection itself.
 */
package onion.swing;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.filechooser.FileFilter;

import onion.base.OFileChooser;
import onion.base.OFileFilter;

public class OFileChooserSwing implements OFileChooser {
	private final Component parentComponent_;
	private final JFileChooser baseChooser_;
	
	public OFileChooserSwing(final Component parentComponent, final String chooserHeading) {
		parentComponent_ = parentComponent;
		// JFileChooser's String constructor treats its argument as the starting directory path.
		baseChooser_ = new JFileChooser(chooserHeading);
	}
	
	@Override public void setFileFilter(final OFileFilter filter) {
		// Each call installs a new adapter, which becomes the chooser's current filter in place of
		// the previous one.
		baseChooser_.setFileFilter(new FileFilter() {
			@Override public boolean accept(final File file) {return filter.isShouldAccept(file);}
			@Override public String getDescription() {return filter.getDescription();}
		});
	}
	
	@Override public void setSelectFilesOnly() {
		baseChooser_.setFileSelectionMode(JFileChooser.FILES_ONLY);
	}
	
	@Override public void setSelectDirectoriesOnly() {
		baseChooser_.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
	}
	
	public void setSelectFilesAndDirectories() {
		baseChooser_.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
	}
	
	@Override public void setCurrentDirectory(final File f) {
		baseChooser_.setCurrentDirectory(f);
	}
	
	@Override public void setCurrentDirectory(final String path) {
		// The path is turned into a File, so a relative path depends on the working directory.
		baseChooser_.setCurrentDirectory(new File(path));
	}
	
	/**
	 * Returns an empty array when the dialog is not approved; otherwise the caller gets whatever
	 * getSelectedFiles holds, which can be an empty array.
	 */
	@Override public File[] showOpenDialogMulti() {
		baseChooser_.setMultiSelectionEnabled(true);
		if (baseChooser_.showOpenDialog(parentComponent_) != JFileChooser.APPROVE_OPTION) return new File[0];
		return baseChooser_.getSelectedFiles();
	}
	
	/**
	 * Returns null when the dialog is not approved; getSelectedFile may return null when nothing is
	 * selected.
	 */
	@Override public File showOpenDialogSingle() {
		baseChooser_.setMultiSelectionEnabled(false);
		if (baseChooser_.showOpenDialog(parentComponent_) != JFileChooser.APPROVE_OPTION) return null;
		return baseChooser_.getSelectedFile();
	}
	
	/**
	 * The dialog is modal and blocks until closed; cancel, close or an error give a null file.
	 */
	@Override public File showSaveDialog() {
		baseChooser_.setMultiSelectionEnabled(false);
		if (baseChooser_.showSaveDialog(parentComponent_) != JFileChooser.APPROVE_OPTION) return null;
		return baseChooser_.getSelectedFile();
	}

	@Override public OFileChooser setSuggestedFileName(final String suggestedFileName) {
		return this;
	}
	
}
