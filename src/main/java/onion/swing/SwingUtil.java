/*
 * Turns a toolkit-neutral file filter into a Swing FileFilter that hands every accept and
 * description call on to it.
 */
package onion.swing;

import java.io.File;

import javax.swing.filechooser.FileFilter;

import onion.base.OFileFilter;

final class SwingUtil {

	/**
	 * Holds only static helpers, so no instance is ever made.
	 */
	private SwingUtil() {
	}

	/**
	 * A null filter gives null, so no filter is set.
	 */
	static FileFilter createSwingFilter(final OFileFilter filter) {
		if (filter == null) {
			return null;
		}
		return new FileFilter() {
			// Each call is passed on when it happens, so a change in the filter's answers shows up
			// at once.
			@Override public boolean accept(final File file) {return filter.isShouldAccept(file);}
			@Override public String getDescription() {return filter.getDescription();}
		};
	}
}
