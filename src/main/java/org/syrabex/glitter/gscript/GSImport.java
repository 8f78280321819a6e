/*
 * Holds one import entry and links to the entry added before it, so the newest import is the head
 * of the chain. A namespace lookup walks from the newest entry back, so when two entries share a
 * namespace the later one is found.
 */
package org.syrabex.glitter.gscript;

import org.syrabex.solar.language.ErrorOutput;

/**
 * An include/import in the parsing code, kept as a linked list of imports.
 */
public class GSImport {
  private final String namespace_;
  private final String filename_;
  private final ErrorOutput error_;
  private final GSImport previous_;

  public GSImport(String namespace, String filename, ErrorOutput error, GSImport previous) {
    namespace_ = namespace;
    filename_ = filename;
    error_ = error;
    previous_ = previous;
  }

  /**
   * Lets callers search a possibly empty chain; a null list simply finds nothing.
   */
  public final static GSImport getImportByNamespaceQuiet(String namespace, GSImport importList) {
    if (importList == null) {
      return null;
    }
    return importList.getImportByNamespaceQuiet(namespace);
  }

  /**
   * Recurses to the oldest entry first; no entry does any other work here.
   */
  public void resolutionPass() {
    if (null != previous_) {
      previous_.resolutionPass();
    }
  }

  /**
   * Exact, case-sensitive string match; returns null when no entry in the chain matches.
   */
  public GSImport getImportByNamespaceQuiet(String queryNamespace) {
    if (namespace_.equals(queryNamespace)) {
      return this;
    } else if (null != previous_) {
      return previous_.getImportByNamespaceQuiet(queryNamespace);
    } else {
      return null;
    }
  }
}
