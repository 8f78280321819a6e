/*
 * Joins both parent access interfaces and adds checks for existence and deletion.
 */
package org.syrabex.solar.io;

public interface FileAccess extends FileReadAccess, FileWriteAccess {
    boolean isExists();

    boolean deleteFile();
}
