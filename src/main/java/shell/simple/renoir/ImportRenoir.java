/*
 * Holds one import entry, a namespace and a file name, and writes it as a single line of the form
 * import namespace:fileName; followed by a line break. Like the other nodes, it prints nothing
 * once marked for deletion and returns true so its holder can drop it. The typed getters give each
 * string as is, as a non-null test, or as zero for the numeric forms.
 */
package shell.simple.renoir;

public final class ImportRenoir {
    private boolean isToDelete_ = false;
    
    
    
    private java.lang.String namespaceParameter_;
    private java.lang.String fileNameParameter_;
    
    public ImportRenoir(final java.lang.String namespace, final java.lang.String fileName) {
        super();
        namespaceParameter_ = namespace;
        fileNameParameter_ = fileName;
    }
    
    /**
     * Both parts are printed as they stand with only the colon between them, so namespace a and
     * file b.txt give import a:b.txt;.
     */
    public final boolean outputTo(final org.syrabex.solar.pretty.PrettyPrinter target) {
        if( isToDelete_ ) {
            return true;
        }
        target.print("import ");
        target.print(getNamespace());
        target.print(":");
        target.print(getFileName());
        target.print(";");
        target.newLine();
        return false;
    }
    
    /**
     * Nothing to clear: the entry has no children, and reset leaves both strings in place.
     */
    public final void reset() {
    }
    
    public final void markForDeletion() {
        isToDelete_ = true;
    }
    
    public final int getNamespaceAsInt() {
        return 0;
    }
    
    public final long getNamespaceAsLong() {
        return 0;
    }
    
    public final double getNamespaceAsDouble() {
        return 0;
    }
    
    public final boolean getNamespaceAsBoolean() {
        if( namespaceParameter_ != null ) {
            return true;
        } else {
            return false;
        }
    }
    
    public final java.lang.String getNamespaceAsString() {
        return namespaceParameter_;
    }
    
    public final java.lang.String getNamespace() {
        return namespaceParameter_;
    }
    
    public final void setNamespace(final java.lang.String value) {
        namespaceParameter_ = value;
    }
    
    public final int getFileNameAsInt() {
        return 0;
    }
    
    public final long getFileNameAsLong() {
        return 0;
    }
    
    public final double getFileNameAsDouble() {
        return 0;
    }
    
    public final boolean getFileNameAsBoolean() {
        if( fileNameParameter_ != null ) {
            return true;
        } else {
            return false;
        }
    }
    
    public final java.lang.String getFileNameAsString() {
        return fileNameParameter_;
    }
    
    public final java.lang.String getFileName() {
        return fileNameParameter_;
    }
    
    public final void setFileName(final java.lang.String value) {
        fileNameParameter_ = value;
    }
    
}
