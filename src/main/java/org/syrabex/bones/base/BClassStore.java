/*
 * Collects classes and nested stores into one ordered list and drives every entry through the same
 * phases: setting up type scopes, completing imports and references, then output, either as
 * separate .java files or inline as sub-classes. Each entry is a FileReference: a ClassFile wraps
 * one BClass, while a ClassStoreReference forwards every phase to a nested BClassStore, so each
 * phase recurses through nested stores. File output needs completeConstruction to have run first,
 * because a ClassFile only gets its import tracker there.
 */
package org.syrabex.bones.base;

import java.io.IOException;
import java.io.Writer;

import org.syrabex.bones.alt.ImportTracker;
import org.syrabex.bones.alt.PackageReference;
import org.syrabex.bones.impl.ImportTrackerImpl;
import org.syrabex.bones.impl.TypeContainer;
import org.syrabex.bones.util.GeneralNameScope;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;
import org.syrabex.solar.pretty.GeneralOutput;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.PrettyUtils;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

/**
 * Holds a group of classes.
 */
public class BClassStore implements BClassContainer {
	/**
	 * Common set of phase operations shared by a single class and a nested store, so the store's
	 * loops can treat both alike.
	 */
	private interface FileReference {
		public void completeConstruction(PackageReference packageRef);

		public void completeConstructionAsSubClasses(ImportTracker imports);

		public void setupConstruction(GeneralNameScope fileScope, PackageReference packageWriter);

		public void setupConstructionAsSubClasses(TypeContainer localTypeDictionary);

		public boolean isMatchingTypeName(String s);

		public void outputFile(FileLocator fw) throws IOException;

		/** Output this fil to the standard pretty printer as a sub-class. */
		public void outputAsSubClasses(PrettyPrinter sub);
	}

	/**
	 * Wraps one top-level class and keeps the imports gathered for it during completion, which
	 * file output reuses.
	 */
	static final class ClassFile implements FileReference {
		public ClassFile(BClass theClass) {
			baseClass_ = theClass;
		}

		public String toString() {
			return "Class:" + baseClass_.getResolvedName();
		}

		/**
		 * Store this class file by generating a .java file.
		 */
		public void outputFile(FileLocator fl) throws IOException {
			// The file is named from the resolved class name, so a class resolving to Foo is
			// written to Foo.java; the same name is what isMatchingTypeName compares against.
			Writer w = fl.getWriter(baseClass_.getResolvedName() + ".java", false);
			WriterBasedPrettyPrinter output = new WriterBasedPrettyPrinter(w);
			// Imports are printed before the class body. If completeConstruction has not run yet,
			// lastUsedImports_ is still null and this call throws a NullPointerException.
			lastUsedImports_.outputTo(output);
			baseClass_.outputTo(output, false);
			output.flush();
			w.close();
		}

		/** Output this fil to the standard pretty printer as a sub-class. */
		public void outputAsSubClasses(PrettyPrinter sub) {
			baseClass_.outputTo(sub, true);
		}

		public boolean isMatchingTypeName(String s) {
			return baseClass_.getResolvedName().equals(s);
		}

		public void setupConstruction(GeneralNameScope fileScope, PackageReference packageWriter) {
			// Scope for a class that gets its own file: its type names are looked up in the shared
			// file scope, and any inner class it adds is reported to the package writer under this
			// class's resolved name.
			TypeContainer tr = new TypeContainer() {
				// A top-level class is named in the file scope and needs no prefix.
				public GeneralOutput createPrefixOutput(ImportTracker imports) {
					return PrettyUtils.createSimpleOutput("");
				}
				public NameScope getTypeNameScope() {
					return fileScope;
				}
				public boolean containsType(String type) {
					return fileScope.containsName(type);
				}

				public void addClassStore(BClassStore fullClassName) {
					throw new UnsupportedOperationException("NYI!");
				}

				public void addType(BClass innerClass) {
					packageWriter.addRequiredScopeToTarget(innerClass, baseClass_.getResolvedName());
				}
			};
			baseClass_.setupConstruction(tr);
		}

		public void setupConstructionAsSubClasses(TypeContainer localTypeDictionary) {
			baseClass_.setupConstruction(localTypeDictionary);
		}

		public void completeConstructionAsSubClasses(ImportTracker imports) {
			baseClass_.completeConstruction(imports);
		}

		public void completeConstruction(PackageReference packageRef) {
			// Every call builds a new tracker and replaces the one kept from an earlier call, so
			// file output always uses the imports from the latest completion.
			ImportTrackerImpl importTracker = lastUsedImports_ = new ImportTrackerImpl(packageRef);
			importTracker.clearAll();

			// The class must record its references before the tracker's own completion runs, so
			// that the tracker's final step sees every import.
			baseClass_.completeConstruction(importTracker);
			importTracker.completeConstruction();
		}

		final BClass baseClass_;
		private ImportTrackerImpl lastUsedImports_;
	};

	/**
	 * Forwards each phase to a nested store, so the nested store's classes are handled as part of
	 * this one.
	 */
	private static final class ClassStoreReference implements FileReference {
		public ClassStoreReference(BClassStore subStore) {
			subStore_ = subStore;
		}

		public void completeConstructionAsSubClasses(ImportTracker imports) {
			subStore_.completeConstructionAsSubClasses(imports);
		}

		public boolean isMatchingTypeName(String s) {
			// A match anywhere inside the nested store counts, so lookups search nested stores
			// recursively.
			return subStore_.containsType(s);
		}

		public void completeConstruction(PackageReference packageRef) {
			subStore_.completeConstruction(packageRef);
		}

		public void setupConstruction(GeneralNameScope fileScope, PackageReference packageWriter) {
			subStore_.setupConstructionBase(fileScope, packageWriter);
		}

		public void outputFile(FileLocator fw) throws IOException {
			subStore_.outputFiles(fw);
		}

		/** Output this fil to the standard pretty printer as a sub-class. */
		public void outputAsSubClasses(PrettyPrinter sub) {
			subStore_.outputAsSubClasses(sub);
		}

		public void setupConstructionAsSubClasses(TypeContainer localTypeDictionary) {
			subStore_.setupConstructionAsSubClasses(localTypeDictionary);
		}

		private final BClassStore subStore_;
	}

	/**
	 * Entries are kept in insertion order, which is also the order of setup, completion and
	 * output.
	 */
	private final SimpleVector<FileReference> files_ = new SimpleVector<FileReference>();

	public void addClassStore(BClassStore sub) {
		ClassStoreReference classFile = new ClassStoreReference(sub);
		files_.addElement(classFile);
	}

	public void addType(BClass theClass) {
		ClassFile classFile = new ClassFile(theClass);
		files_.addElement(classFile);
	}

	public boolean containsType(String type) {
		Debug.futureFeatureMarker("optimisation");
		// Scans from the newest entry backwards and stops at the first match; an empty store
		// returns false.
		for (int i = files_.size() - 1; i >= 0; --i) {
			if (files_.get(i).isMatchingTypeName(type)) {
				return true;
			}
		}
		return false;
	}

	public void completeConstruction(PackageReference packageRef) {
		for (FileReference file : files_) {
			file.completeConstruction(packageRef);
		}
	}

	public void completeConstructionAsSubClasses(ImportTracker imports) {
		for (FileReference file : files_) {
			file.completeConstructionAsSubClasses(imports);
		}
	}

	/**
	 * Gives each entry its own file-level scope, in contrast to setupConstructionAsSubClasses,
	 * which puts every entry in the caller's container.
	 */
	public void setupConstructionBase(GeneralNameScope fileScope, PackageReference packageWriter) {
		for (FileReference file : files_) {
			file.setupConstruction(fileScope, packageWriter);
		}
	}

	public void setupConstructionAsSubClasses(TypeContainer subContainer) {
		for (FileReference file : files_) {
			file.setupConstructionAsSubClasses(subContainer);
		}
	}

	public final void outputAsSubClasses(PrettyPrinter pp) {
		for (FileReference file : files_) {
			file.outputAsSubClasses(pp);
		}
	}

	public void outputFiles(FileLocator fl) throws IOException {
		for (FileReference file : files_) {
			file.outputFile(fl);
		}
	}

}
