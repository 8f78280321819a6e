/*
 * Writes preferences and recent-file entries through one PreferencesAccessDatabase, forces them
 * into a file, then reads that file with a second, fresh database and checks that every value came
 * back. Each change is committed before the write. The read goes through a SimpleReader whose
 * collected errors must stay empty.
 */
package org.syrabex.glitter.walnut.prefs.base;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.File;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.syrabex.shell2.output.library.SimpleASNLikeWriter;
import org.syrabex.solar.language.BasicErrorTracker;
import org.syrabex.walnutx.runtime.base.UpdateTracker;

import shell.simple.reader.SimpleReader;

class PreferencesAccessDatabaseTest {

	/**
	 * The tracker ignores change notices, so only the database's own contents matter.
	 */
	private static PreferencesAccessDatabase newDatabase() {
		return new PreferencesAccessDatabase(SimpleASNLikeWriter.INSTANCE, new UpdateTracker() {
			@Override
			public void notifyOfChange() {
			}

			@Override
			public void disengage() {
			}
		});
	}

	@Test
	void prefsAndRecentFilesPersistInTheirFile(@TempDir File folder) throws Exception {
		File file = new File(folder, "glitter.prefs");
		PreferencesAccessDatabase written = newDatabase();
		PrefsData prefs = written.getPrefs();
		prefs.setDarkModeValue(true);
		prefs.setMaxLinesConsoleOutputValue(1234);
		prefs.commit();
		// As ApplicationHub.addFileToRecentInPrefs records an opened file.
		for (String name : new String[] {"/a.gtr", "/b.gtr"}) {
			// Each loop step adds a recent entry and moves lastFile to it, so after the two steps
			// lastFile names /b.gtr.
			RecentData recent = prefs.addRecent();
			recent.setFileNameValue(name);
			recent.commit();
			prefs.getLastFile().setFileNameValue(name);
			prefs.getLastFile().commit();
		}
		written.forceWriteDatabaseToFile(file);

		PreferencesAccessDatabase read = newDatabase();
		BasicErrorTracker errors = new BasicErrorTracker();
		read.readDatabaseFromFile(new SimpleReader("glitter.prefs", errors), file);

		assertFalse(errors.isHadError(), errors.outputAllToString());
		PrefsData readPrefs = read.getPrefs();
		assertEquals(true, readPrefs.getDarkModeValue());
		assertEquals(1234, readPrefs.getMaxLinesConsoleOutputValue());
		assertEquals("/b.gtr", readPrefs.getLastFile().getFileNameValue());
		// Recent entries come back in the order they were added, and lookup by file name returns
		// the same entry.
		RecentData[] recent = readPrefs.getRecent(false);
		assertEquals(2, recent.length);
		assertEquals("/a.gtr", recent[0].getFileNameValue());
		assertEquals("/b.gtr", recent[1].getFileNameValue());
		assertEquals(recent[1], readPrefs.getRecentByFileName("/b.gtr"));
	}
}
