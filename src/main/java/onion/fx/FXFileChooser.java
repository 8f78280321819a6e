/*
 * Adapts JavaFX file and directory choosers to the OFileChooser interface. Setters store the start
 * folder, the suggested name and a directories-only flag next to the fixed title. Each show call
 * builds a fresh chooser from these values and blocks on it with the base stage as owner, so
 * settings made between calls apply to the next dialog.
 */
package onion.fx;

import java.io.File;
import java.util.List;

import javafx.stage.DirectoryChooser;
import javafx.stage.FileChooser;
import javafx.stage.Stage;

import onion.base.OFileChooser;
import onion.base.OFileFilter;

public class FXFileChooser implements OFileChooser {

    private final Stage baseStage_;
    private final String title_;

    private File currentDirectory_;

    /**
     * Set by the setSelect methods and read only by showOpenDialogSingle, so the multi-open and
     * save dialogs use a file chooser whatever this flag holds.
     */
    private boolean isDirectoriresOnly_ = false;

    private String suggestedFileName_;

    public FXFileChooser(final Stage baseStage, final String title) {
        baseStage_ = baseStage;
        title_ = title;
    }

    @Override
    public FXFileChooser setSuggestedFileName(final String suggestedFileName) {
        suggestedFileName_ = suggestedFileName;
        return this;
    }

    @Override
    public void setFileFilter(final OFileFilter filter) {
    }

    @Override
    public void setCurrentDirectory(final File f) {
        currentDirectory_ = f;
    }

    @Override
    public void setCurrentDirectory(final String path) {
        // The path is not checked here; createFile and createDirectory skip it later if it does
        // not exist.
        currentDirectory_ = new File(path);
    }

    private FileChooser createFile() {
        final FileChooser fileChooser = new FileChooser();
        fileChooser.setTitle(title_);
        if (suggestedFileName_ != null) {
            fileChooser.setInitialFileName(suggestedFileName_);
        }
        // A start folder that no longer exists is skipped, leaving the chooser at its platform
        // default instead of passing it a missing directory.
        if (currentDirectory_ != null) {
            if (currentDirectory_.exists()) {
                fileChooser.setInitialDirectory(currentDirectory_);
            }

        }

        return fileChooser;
    }

    private DirectoryChooser createDirectory() {
        final DirectoryChooser chooser = new DirectoryChooser();
        chooser.setTitle(title_);
        if (currentDirectory_ != null && currentDirectory_.exists()) {
            chooser.setInitialDirectory(currentDirectory_);
        }
        return chooser;
    }

    @Override
    public File[] showOpenDialogMulti() {
        final FileChooser fileChooser = createFile();
        final List<File> selectedFile = fileChooser.showOpenMultipleDialog(baseStage_);
        // The JavaFX chooser returns null when the user cancels; callers get an empty array
        // instead.
        if (selectedFile == null) {
            return new File[0];
        }
        return selectedFile.toArray(new File[selectedFile.size()]);
    }

    @Override
    public File showOpenDialogSingle() {
        // Returns null on cancel, as both JavaFX choosers do.
        if (isDirectoriresOnly_) {
            final DirectoryChooser fileChooser = createDirectory();
            return fileChooser.showDialog(baseStage_);
        } else {
            final FileChooser fileChooser = createFile();
            return fileChooser.showOpenDialog(baseStage_);
        }
    }

    @Override
    public File showSaveDialog() {
        final FileChooser fileChooser = createFile();
        return fileChooser.showSaveDialog(baseStage_);
    }

    @Override
    public void setSelectFilesOnly() {
        isDirectoriresOnly_ = false;
    }

    @Override
    public void setSelectDirectoriesOnly() {
        isDirectoriresOnly_ = true;
    }

}
