/*
 * Acts as the parser peer for one import statement. The parser reports either a package path or a
 * file name, and each replaces the stored handler, so the later call wins. end() then lets that
 * handler pass the resulting file name to the callback under this node's namespace. A duplicate
 * import is reported through the error output as a repeated namespace instead of being thrown.
 */
package taltavex.general.library;

import taltavex.general.importlib.peg.base.ImportPatternPeer;
import taltavex.general.importlib.peg.base.PackagePathElementPeer;

import org.syrabex.solar.exceptions.ItemAlreadyExistsException;
import org.syrabex.solar.language.SpecificCommonErrorOutput;

public class ImportNode implements ImportPatternPeer {
	private final String namespace_;
	private final SpecificCommonErrorOutput error_;
	private Handler handler_;
	private boolean doOutput_ = false;
	private final ImportCallback callback_;	

	public ImportNode(String namespace, ImportCallback callback, SpecificCommonErrorOutput error) {
		namespace_ = namespace;
		callback_ = callback;
		error_ = error;
	}
	@Override
	public void addDoOutput() {
		doOutput_ = true;
	}
	@Override
	public PackagePathElementPeer.NormalPatternPeer addOptionNormalOfPackagePathElementForPathElement() {
		final PathHandler handler = new PathHandler();
		handler_ = handler;
		return handler.getPath();
	}
	@Override
	public void addFileName(final String fileName) {
		handler_ = new Handler() {
			@Override
			public void doEnd(ImportNode parent) {
				parent.doImport(fileName);
			}
		};
	}
	private final void doImport(String importFile) {
		try {
			callback_.addImport(namespace_, importFile, error_);
		} catch (ItemAlreadyExistsException ignore) {
			error_.repeatedObjectError("Namespace", namespace_);
		}
	}
	/**
	 * One of the two add methods must have been called first; otherwise handler_ is null here.
	 */
	@Override
	public void end() {
		handler_.doEnd(this);
	}
	
	private static final class PathHandler implements Handler {
		private final PathNode path_ = new PathNode();
		
		public PathHandler() {
			
		}
		public PathNode getPath() {
			return path_;
		}
		@Override
		public void doEnd(ImportNode parent) {
			// The file name is read when end() runs, not when the handler is made, so path
			// elements added in between are included.
			parent.doImport(path_.getFileName());
		}
	}
	
	private static interface Handler {
		void doEnd(ImportNode parent);
	}
}
