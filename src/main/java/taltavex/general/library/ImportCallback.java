/*
 * Receives each import with its namespace, its file and an error sink; an implementation can
 * reject an import by throwing ItemAlreadyExistsException.
 */
package taltavex.general.library;

import org.syrabex.solar.exceptions.ItemAlreadyExistsException;
import org.syrabex.solar.language.SpecificCommonErrorOutput;

/**
 * Takes each import a file makes, into the namespace it names.
 */
public interface ImportCallback {
	void addImport(String namespace, String importFile, SpecificCommonErrorOutput error) throws ItemAlreadyExistsException;
}
