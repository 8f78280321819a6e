package shell.linedb.management;

import java.io.IOException;
import java.io.OutputStream;

import org.syrabex.solar.general.SimpleItemPool;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;

import shell.linedb.format.LineFile;
import shell.linedb.format.LineFileFactory;

/**
 * <p>A manager for files in a file database system.  This system uses a series
 * of files named by generated IDs with the suffix .data to store information;
 * these are kept in subfolders named by generated IDs with the suffix .set.
 * 
 * <p>This does not have to run on the same instance of the class; the
 * code will discover all currently saved contents.
 */
public class DBFileManager {
	private static final char DIVIDER_CHAR = ':';
	private static final int SET_CREATION_ATTEMPTS = 10;
	private static final int FILE_CREATION_ATTEMPTS = 10;
	
	/**
	 * 32 characters, so each ID character encodes 5 bits of the index (see toID).
	 */
	private static final String ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ012345";
	
	public static final String DB_FILE_SUFFIX = ".data";
	public static final String DB_SET_SUFFIX = ".set";
	public static final String ERROR_FILE_ID = "-ERROR-";
	
	private final FileLocator baseFolder_;
	private final SimpleVector<SetFolder> notFullSets_ = new SimpleVector<SetFolder>();
	private final int maximumTargetPerSet_;
	private int totalSetCount_;
	private final LineFileFactory lineFileFactory_;
	
	private final SimpleItemPool<String, FileAccess> recentAccesses_;

	private final SimpleLogger logger_;
	
	public DBFileManager(
			FileLocator baseFolder,
			int maximumTargetPerSet,
			long maximumTimeToKeepLocalAccess,
			LineFileFactory lineFileFactory,
			SimpleLogger loggerMayBeNull) {
		baseFolder_ = baseFolder;
		maximumTargetPerSet_ = maximumTargetPerSet;
		lineFileFactory_ = lineFileFactory;
		logger_ = loggerMayBeNull != null ? loggerMayBeNull : SimpleLogger.DEBUG_LOGGER;
		
		// The third argument is a quarter of the keep time, capped at 10000. For example, a keep
		// time of 20000 gives 5000, and 100000 gives 10000.
		recentAccesses_ = new SimpleItemPool<String, FileAccess>(
				0,
				maximumTimeToKeepLocalAccess,
				Math.min(maximumTimeToKeepLocalAccess/4, 10000));
		
		// Existing sets are rescanned here so that a new instance continues from earlier runs.
		// Full sets are counted but not reused.
		String[] subFolders = baseFolder_.getDirectoriesInView();
		int count = 0;
		for (String folderName : subFolders) {
			if (folderName.endsWith(DB_SET_SUFFIX)) {
				try {
					SetFolder setFolder = new SetFolder(
							folderName,
							baseFolder.getChangeDirectory(folderName));
					if (setFolder.getCount() < maximumTargetPerSet) {
						notFullSets_.add(setFolder);
					}
					count++;
				} catch (IOException e) {
					// A set that fails to open is neither counted nor reused.
					logger_.logError("IO problems:"+e);
				}
			}
		}
		totalSetCount_ = count;
	}
	
	private final static class SetFolder {
		private FileLocator folder_;
		private int nextIndex_ = 0;
		private String name_;
		private int count_ = 0;
		
		public SetFolder(String name, FileLocator folder) {
			name_ = name;
			folder_ = folder;
			
			String[] currentFiles = folder.getFilesInView();
			int count = 0;
			for (String fileName : currentFiles) {
				if (fileName.endsWith(DB_FILE_SUFFIX)) count++;
			}
			count_ = count;
			// Allocation starts after the number of existing .data files. Names already taken at
			// or past that index are skipped by getFileOfFolderName.
			nextIndex_ = count;
		}
		
		/**
		 * 
		 * @return
		 *   The next free file, or ERROR_FILE_ID if it couldn't be made.
		 */
		public String allocateFile(SimpleLogger logger) {
			int index = nextIndex_;
			
			int attemptsLeft = FILE_CREATION_ATTEMPTS;
			FindFile:
			while (attemptsLeft > 0) {
				// Gives the first index at or after index whose name is not yet taken.
				index = getFileOfFolderName(
						index,
						DB_FILE_SUFFIX,
						folder_,
						true);
				String newName = createName(
						index,
						DB_FILE_SUFFIX);
				try {
					// Writing an empty file claims the name on disk before the ID is handed out.
					folder_.writeFile(newName, "");
					nextIndex_ = index+1;
					count_++;
					return name_+DIVIDER_CHAR+newName;
				} catch (IOException e) {
					/**
					 * Skip ahead by a random offset before retrying.
					 */
					index += (int)(Math.random()*100);
					
					e.printStackTrace();
					logger.logError(e.getMessage());
					attemptsLeft--;
					continue FindFile;
				}
			}
			// After FILE_CREATION_ATTEMPTS failures the error ID is returned, which getLineFile
			// refuses.
			logger.logError("Failed to build file");
			return ERROR_FILE_ID;
		}

		public int getCount() {return count_;}
	}

	
	private static final class FileAccess implements SimpleItemPool.ValueNotifyable {
		private OutputStream stream_;
		private DBFileManager parent_;
		
		public FileAccess(
				OutputStream stream,
				DBFileManager parent) {
			stream_ = stream;
			parent_ = parent;
		}
		
		/**
		 * Called when the pool drops this entry. Errors while closing are ignored.
		 */
		public void valueIsBeingDropped() {
			try {
				stream_.close();
			} catch (IOException e) {}
		}
	}
	
	/**
	 * Simple function which finds the index of the next unused file
	 * or folder name, starting from the given index.
	 */
	private final static int getFileOfFolderName(
			int index,
			String suffix,
			FileLocator files,
			boolean wantFile) {
		// Loops until a free name is found; there is no upper bound on the index.
		while (true) {
			String name = createName(
					index,
					suffix);
			if (wantFile) {
				if (!files.isFileExists(name)) {
					return index;
				}
			} else {
				if (!files.isFolderExists(name)) {
					return index;
				}
			}
			index++;
		}
	}
	
	private final static String createName(int index, String suffix) {
		return toID(index)+suffix;
	}
	
	/**
	 * 
	 * @return
	 *   The file ID of the return object.  this will have the format
	 *   XXX:YYY where XXX is the collection the file is in, and YYY is
	 *   the actual name of the file.
	 */
	public synchronized String allocateNewFile() {
		SetFolder toUse = null;
		if (notFullSets_.isEmpty()) {
			// The search starts at the current set count, and existing folders are skipped.
			int index = totalSetCount_;
			int attemptsLeft = SET_CREATION_ATTEMPTS;
			FindSet:
			while (attemptsLeft > 0) {
				index = getFileOfFolderName(
						index,
						DB_SET_SUFFIX,
						baseFolder_,
						false);
				String newName = createName(
						index,
						DB_SET_SUFFIX);
				try {
					FileLocator subFolder =
						baseFolder_.getChangeDirectory(newName);
					subFolder.ensureDirectoryExists();
					toUse = new SetFolder(newName, subFolder);
					// The new set is registered so that later calls fill it before creating
					// another one.
					notFullSets_.addElement(toUse);
					totalSetCount_++;
					
					break FindSet;
				} catch (IOException e) {
					/**
					 * Skip ahead by a random offset before retrying.
					 */
					index += (int)(Math.random()*100);
					
					e.printStackTrace();
					logger_.logError(e.getMessage());
					attemptsLeft--;
					continue FindSet;
				}
			}
			if (toUse == null) {
				logger_.logError("Failed to build set folder");
				return ERROR_FILE_ID;
			}
		} else {
			// Uses the most recently added set that still has room.
			toUse = notFullSets_.lastElement();
			if (toUse.getCount() == maximumTargetPerSet_) {
				notFullSets_.removeLastElement();
			}
		}
		
		return toUse.allocateFile(logger_);
	}
	
	/**
	 * Retrieves the line file corrisponding to the given file ID.
	 * 
	 * @throws IOException
	 *   If anything goes wrong at any point.  
	 */
	public synchronized LineFile getLineFile(String fileID) throws IOException {
		// The error ID names no file, so it is rejected before parsing.
		if (fileID.equals(ERROR_FILE_ID))
			throw new IOException("Error file");
		// The ID splits at the first ':'. For example, "B.set:C.data" gives folder "B.set" and
		// file "C.data".
		int divider = fileID.indexOf(DIVIDER_CHAR);
		if (divider < 0) throw new IOException("File ID invalid:"+fileID);
		String folderName = fileID.substring(0, divider);

		FileLocator subFolder = baseFolder_.getChangeDirectory(
				folderName);
			
		String fileName = fileID.substring(divider+1);
		OutputStream os = subFolder.getOutputStream(fileName, true);
		return lineFileFactory_.createFromFile(os);
	}
	
	
	
	/**
	 * Converts an integer to an ID: a unique number representing that
	 * item, made up of only letters and numbers.
	 * 
	 * @param index - a unique code number for the item
	 * @return a code of at most 15 characters
	 */
	private final static String toID(int index) {
		// A non-negative int needs at most 7 five-bit digits, so 15 characters is enough.
		char[] resultArray = new char[15];

		int charIndex = 0;
		// Least significant digit first, and always at least one character: 0 gives "A", and 37
		// gives 'F' (37&31=5) then 'B' (37>>5=1), so "FB". A negative index yields a single
		// character.
		do {
			char c = ID_CHARS.charAt(index & 31);
			resultArray[charIndex++] = c;
			
			index >>= 5;
		} while (index > 0);
		return new String(resultArray,0,charIndex);
	}
	
	/**
	 * Test harness printing the first 5,000 codes.
	 */
	public final static void main(String[] args) {
		for (int i = 0; i < 5000; i++) {
			System.out.println(i+" : "+toID(i));
		}
	}

}
