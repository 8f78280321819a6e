/*
 * Holds a tree of packages of generated classes. getChild finds or creates a subpackage whose path
 * is this path plus the given elements, and addType records a top-level class both in the store
 * and in the list used to find nesting targets. constructAndOutput finalises names, completes
 * construction and writes this package's files, then does the same for each child. Every class
 * must be added before constructAndOutput runs, because naming and completion run over whatever
 * the store holds at that moment. cleanAll is passed down to children, while doOutput is chosen
 * separately for each child.
 */
package org.syrabex.bones.base;

import java.io.IOException;

import org.syrabex.bones.alt.PackageReference;
import org.syrabex.bones.impl.NameFinaliserLibrary;
import org.syrabex.bones.util.GeneralNameScope;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;

/**
 * A package tree of generated classes, written out as one .java file per top-level class in the
 * folder its path names.
 */
public final class GeneratedPackage implements BPackage {
	/**
	 * When false, the package's classes are still named and completed but no folder or file is
	 * touched.
	 */
	private final boolean doOutput_;
	private final boolean cleanAll_;
	private final String[] path_;
	private final BClassStore classes_ = new BClassStore();
	/**
	 * Only classes given to addType, in order; this is the list searched for a class to nest an
	 * inner class in.
	 */
	private final SimpleVector<BClass> topLevel_ = new SimpleVector<BClass>();
	/**
	 * Each child holds its full path from the root, not just the extra elements.
	 */
	private final SimpleVector<GeneratedPackage> children_ = new SimpleVector<GeneratedPackage>();

	/**
	 * cleanAll removes the .java files already in a package's folder before it is written.
	 */
	public GeneratedPackage(boolean doOutput, boolean cleanAll, String[] pathElements) {
		doOutput_ = doOutput;
		cleanAll_ = cleanAll;
		path_ = pathElements;
	}

	@Override
	public BPackage getChild(String[] pathElements, boolean doOutput) {
		// Child paths are absolute: path ["org","a"] plus ["b"] gives ["org","a","b"], which is
		// what the search below compares.
		final String[] childPath = new String[path_.length + pathElements.length];
		System.arraycopy(path_, 0, childPath, 0, path_.length);
		System.arraycopy(pathElements, 0, childPath, path_.length, pathElements.length);
		// Asking twice for the same path returns the first child, so its first doOutput value
		// stays in force.
		for (GeneratedPackage child : children_) {
			if (java.util.Arrays.equals(child.path_, childPath)) {
				return child;
			}
		}
		// The child inherits cleanAll but takes doOutput from this call.
		final GeneratedPackage child = new GeneratedPackage(doOutput, cleanAll_, childPath);
		children_.addElement(child);
		return child;
	}

	@Override
	public void addType(BClass type) {
		topLevel_.addElement(type);
		// Classes merged through addClassStore reach only the store, so they are never nesting
		// targets.
		classes_.addType(type);
	}

	@Override
	public void addClassStore(BClassStore classStore) {
		classes_.addClassStore(classStore);
	}

	/**
	 * Names and completes every class, then writes each package that is output under root.
	 */
	public void constructAndOutput(FileLocator root) throws IOException {
		// A class asking for an inner class gets it as a nested class of the named class.
		final PackageReference packageRef = new PackageReference() {
			@Override
			public void addRequiredScopeToTarget(BClass innerClass, String targetClassName) {
				// The first top-level class whose resolved name equals targetClassName takes the
				// inner class as a nested type.
				for (BClass c : topLevel_) {
					if (targetClassName.equals(c.getResolvedName())) {
						c.addType(innerClass);
						return;
					}
				}
				// No top-level class has that name, so the inner class becomes a top-level class
				// of this package.
				addType(innerClass);
			}
		};
		// A fresh type name scope is made on every call, so class names are made unique within
		// this package only.
		classes_.setupConstructionBase(new GeneralNameScope(NameFinaliserLibrary.TYPES), packageRef);
		classes_.completeConstruction(packageRef);
		if (doOutput_) {
			final FileLocator folder = root.getChangeDirectory(path_);
			folder.ensureDirectoryExists();
			// Only files ending in .java are deleted, and only when the package is written, so
			// other files in the folder stay.
			if (cleanAll_) {
				for (String file : folder.getFilesInView()) {
					if (file.endsWith(".java")) {
						folder.deleteFile(file);
					}
				}
			}
			classes_.outputFiles(folder);
		}
		// Children are built after this package, and each resolves its own folder from the same
		// root through its full path.
		for (GeneratedPackage child : children_) {
			child.constructAndOutput(root);
		}
	}
}
