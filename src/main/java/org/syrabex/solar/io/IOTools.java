package org.syrabex.solar.io;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.StringReader;
import java.io.Writer;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.URL;
import java.net.URLConnection;
import java.util.Enumeration;

import org.syrabex.solar.general.Debug;
import org.syrabex.solar.general.SimpleStringBuffer;
import org.syrabex.solar.general.StringUtils;

/**
 * Helpful tools for examining and manipulating resources and files.
 * 
 * The recurring method idea here is that the last parameter is this: autoClose:
 * whether or not to close any streams (readers, writers) consumed (at the end).
 */
public class IOTools {

	/**
	 * Marks an access name whose remainder is the content itself rather than a location. Example:
	 * "::text::abc" reads as "abc". Only obtainReader, isAbsolute, getPath and
	 * obtainAbsoluteFileName recognise it; the stream and writer methods treat such a name as a
	 * path.
	 */
	public static final String STRING_LOCATION_PREFIX = "::text::";

	/**
	 * Convenience equivalent of reading a string from a resource.
	 * 
	 * @param fileNameRelativeToCaller
	 *            the file name of some resource associated with the
	 *            given caller class
	 * @return resource contents, or null if the resource is not found.
	 */
	public static final String readResourceString(
			String fileNameRelativeToCaller, Class<?> callerClass)
			throws IOException {
		// Resolved relative to callerClass's package unless the name starts with '/'.
		InputStream s = callerClass.getResourceAsStream(fileNameRelativeToCaller);
		if (s == null) {
			return null;
		}
		// readText rebuilds the content line by line and closes the stream.
		return IOTools.readText(s);
	}

	/**
	 * any number of possible file/path accesses start here, so centralize them.
	 */
	public static final File getUserHome() {
		String userHome = System.getProperty("user.home");
		return new File(userHome);
	}

    /**
     * Will get a file reader, a URL reader OR a string reader.
     * @param accessName
     */
	public static final Reader obtainReader(String accessName)
			throws IOException {
		// The prefix is checked first, so text that contains "://" is still returned as text.
		if (accessName.startsWith(STRING_LOCATION_PREFIX)) {
			return new StringReader(accessName
					.substring(STRING_LOCATION_PREFIX.length()));
		}
        // Any name containing "://" is taken as a URL and anything else as a local path. The
        // reader uses the platform default charset.
        if (accessName.indexOf("://") >= 0) {
			URL url = new URL(accessName);
			return new InputStreamReader(url.openStream());
        } else {
			return new FileReader(accessName);
		}
	}
	
	/**
	 * Will get a URL connection writer or a file writer.
	 */
	public static final Writer obtainWriter(String accessName)
			throws IOException {
		// Unlike obtainReader there is no "::text::" branch here, so such a name is opened as a
		// file path.
		if (accessName.indexOf("://") >= 0) {
			URL url = new URL(accessName);
			URLConnection uc = url.openConnection();
			uc.setDoOutput(true);
			return new OutputStreamWriter(uc.getOutputStream());
		} else {
			return new FileWriter(accessName);
		}
	}
	
	/**
	 * Writes the text to the given location, closing it afterwards.
	 * @param fileName
	 * @param fileText
	 * @throws IOException
	 */
	public static final void writeFile(String fileName, String fileText)
			throws IOException {
		writeFile(obtainWriter(fileName), fileText, true);
	}

    /**
     * Writes the text to the given file, closing it afterwards.
     * @param file
     * @param fileText
     * @throws IOException
     */
	public static final void writeFile(java.io.File file, String fileText)
			throws IOException {
		// Goes through writeFile(Writer, ...), so each line is ended by PrintWriter.println with
		// the platform line separator.
		writeFile(new FileWriter(file), fileText, true);
	}

    /**
     * Writes the text to the given file as is, without line processing.
     * @param file
     * @param fileText
     * @throws IOException
     */
	public static final void writeFileQuick(java.io.File file, String fileText)
			throws IOException {
		// Unlike writeFile, the text is written unchanged. No lines are split and no trailing
		// separator is added.
		FileWriter fw = new FileWriter(file);
	    try
	    {
		    fw.write(fileText);
		    fw.flush();
	    }
	    finally
	    {
		    fw.close();
	    }
	}

    /**
     * Equivalent to a write of all bytes in the array
     * @param fileName
     * @param fileBytes
     * @throws IOException
     */
	public static final void writeFile(String fileName, byte[] fileBytes)
			throws IOException {
		writeFile(obtainOutputStream(fileName), fileBytes, fileBytes.length, true);
	}
	
	/**
	 * @param fileName
	 * @param fileBytes
	 * @param fileSize
	 * @throws IOException 
	 */
	public static final void writeFile(String fileName, byte[] fileBytes, int fileSize)
			throws IOException {
		// Writes fileSize bytes from offset 0. OutputStream.write throws IndexOutOfBoundsException
		// if that is more than fileBytes.length.
		writeFile(obtainOutputStream(fileName), fileBytes, fileSize, true);
	}
	
	/**
	 *  Equivalent to a write of all bytes in the array
	 * @param file
	 * @param fileBytes
	 * @throws IOException
	 */
	public static final void writeFile(java.io.File file, byte[] fileBytes)
			throws IOException {
		writeFile(new FileOutputStream(file), fileBytes, fileBytes.length, true);
	}

	/**
	 *  Writes the first size bytes of the array
	 * @param file
	 * @param fileBytes
	 * @param size
	 * @throws IOException
	 */
	public static final void writeFile(java.io.File file, byte[] fileBytes, int size)
			throws IOException {
		writeFile(new FileOutputStream(file), fileBytes, size, true);
	}

	/**
	 * Writes the text to the stream through a writer.
	 * @param w
	 * @param fileText
	 * @param autoClose
	 * @throws IOException
	 */
    public static final void writeFile(OutputStream w, String fileText, boolean autoClose)
    		throws IOException {
        // Uses the platform default charset. Closing this writer through autoClose also closes w.
        writeFile(new OutputStreamWriter(w), fileText, autoClose);
    }

    /** 
     * eol's are set up based on the newlines in the String only, unlike readText
     * @param w
     * @param fileText
     * @param autoClose
     * @throws IOException
     */
    public static final void writeFile(Writer w, String fileText, boolean autoClose) throws IOException {
    	// Every line, including the last, gets the platform line separator, so the output can end
    	// with a newline the input lacked.
    	try {
    		PrintWriter pw = new PrintWriter(w);
    		String[] lines = StringUtils.toLines(fileText);
    		for (int i = 0; i < lines.length; i++) {
    			pw.println(lines[i]);
    		}
    		// Flushes so that buffered text reaches w even when autoClose is false and w stays
    		// open.
    		pw.flush();
    		if (pw.checkError()) {
    			throw new IOException("Error writing text");
    		}
    	} finally {
    		if (autoClose) {
    			w.close();
    		}
		}
    }

    /**
     * 
     * @param w
     * @param fileBytes
     * @param autoClose
     * @throws IOException
     */
    public static final void writeFile(OutputStream w, byte[] fileBytes, boolean autoClose) throws IOException {
    	writeFile(w, fileBytes, fileBytes.length, autoClose);
    }

    /**
     * 
     * @param w
     * @param fileBytes
     * @param fileSize
     * @param autoClose
     * @throws IOException
     */
    public static final void writeFile(OutputStream w, byte[] fileBytes, int fileSize, boolean autoClose) throws IOException {
    	try {
    		// Closing in finally means a failed write still releases the stream when autoClose is
    		// set.
    		w.write(fileBytes, 0, fileSize);
    		w.flush();
    	} finally {
    		if (autoClose) {
    			w.close();
    		}
		}
    }

	/**
	 * 
	 * @param accessName
	 * @return whether it is a text location or a URL
	 */
	public static final boolean isAbsolute(String accessName){
		// Plain paths, absolute or not, give false. Only text locations and URLs count.
		if (accessName.startsWith(STRING_LOCATION_PREFIX)) {
			return true;
		} else if (accessName.indexOf("://") >= 0) {
			return true;
		} else {
			return false;
		}
	}

    /**
     * Convenience method to copy contents of one loc to another
     * @param source
     * @param target
     * @param fileName
     * @return size of bytes transferred
     * @throws IOException 
     */
    public static final int copy(FileLocator source, FileLocator target, String fileName) throws IOException {
        // Both sides use the same fileName. The output is opened inside the input's try, so the
        // input is closed even if opening the output fails.
        InputStream input = source.getInputStream(fileName);
        try{
            OutputStream output = target.getOutputStream(fileName, false);
            try{
                return IOTools.copy(input, output);
            }finally{
                output.close();
            }
        }finally{
            input.close();
        }
    }

    public static final int copy(FileAccess source, FileAccess target) throws IOException {
        InputStream sourceIS = source.getInputStream();
        OutputStream targetOS = target.getOutputStream(false);
        try{
            return IOTools.copy(sourceIS,targetOS);
        }finally{
            try{
                targetOS.close();
            }finally{
                sourceIS.close();
            }
        }
    }

    /**
     * Copies all bytes from source into target
     * @param source
     * @param target
     * @return size of bytes transferred
     * @throws IOException 
     */
	public static final int copy(java.io.File source, java.io.File target) throws IOException {
		FileInputStream sourceIS = new FileInputStream(source);
		FileOutputStream targetOS = new FileOutputStream(target);
		try{
			return IOTools.copy(sourceIS,targetOS);
		}finally{
			try{
				// The target closes first. The inner finally still closes the source if that close
				// throws.
				targetOS.close();
			}finally{
				sourceIS.close();
			}
		}
	}

	/**
	 * copies till end of stream
	 * @param source
	 * @param target
	 * @return size of bytes transferred
	 * @throws IOException 
	 */
	public static final int copy(InputStream source, OutputStream target) throws IOException {
		int size = 0 ;
		// Copies in 4000-byte chunks. Neither stream is closed here.
		byte[] buffer = new byte[4000];
		int read;
		// Stops when read returns -1 at end of stream, or 0. The total is an int, so counts above
		// Integer.MAX_VALUE bytes wrap.
		while ((read = source.read(buffer)) > 0 ) {
			target.write(buffer,0,read);
			size += read;
		}	
		return size;
	}
	
	public static final InputStream obtainInputStream(String accessName) throws IOException {
        if (accessName.indexOf("://") >= 0) {
			URL url = new URL(accessName);
			return url.openStream();
        } else {
			return new FileInputStream(accessName);
		}
	}
	
	public static final OutputStream obtainOutputStream(String accessName)
			throws IOException {
		if (accessName.indexOf("://") >= 0){
			URL url = new URL(accessName);
			URLConnection uc = url.openConnection();
			uc.setDoOutput(true);
			return uc.getOutputStream();
		} else {
			return new FileOutputStream(accessName);
		}
	}

	/**
	 * URLs are always assumed to exist.
	 */
	public static final boolean isExists(String accessName){
		// Nothing is fetched for URLs, so this returns true even for an unreachable one.
		if (accessName.indexOf("://") >= 0){
			return true;
		} else {
			java.io.File f = new java.io.File(accessName);
			return f.exists();
		}
	}

    /**
     * @param accessName
     * @return the contents as a byte[].
     * @throws IOException
     */
	public static final byte[] readBytes(String accessName) throws IOException {
		return readBytes(obtainInputStream(accessName), true);
	}

	/**
	 * 
	 * @param file
	 * @return the file as a byte[].
	 * @throws IOException
	 */
	public static final byte[] readBytes(java.io.File file) throws IOException {
		return readBytes(new FileInputStream(file), true);
	}

	/**
	 * reads as much data as possible. only returns an error if problems.
	 * @param is
	 * @param buffer
	 * @return number of bytes read
	 * @throws IOException 
	 */
	public static final int readFully(InputStream is, byte[] buffer) throws IOException{
		return readFully(is,buffer,0,buffer.length);
	}

	/**
	 * reads up to bytesToRead bytes into a new buffer
	 * @param is
	 * @param bytesToRead
     * @return the buffer
	 * @throws IOException 
	 */
	public static final byte[] readFully(InputStream is, int bytesToRead) throws IOException{
		// The buffer is always bytesToRead long. If the stream ends early, the tail stays zero and
		// the short count is not reported.
		byte[] buffer = new byte[bytesToRead];
		readFully(is,buffer, 0, bytesToRead);
		return buffer;
	}

    /**
     * returns only when reading all
     * @param is
     * @param bytesToRead
     * @return the buffer
     * @throws IOException
     */
    public static final byte[] readFully(DataInput is, int bytesToRead) throws IOException {
        byte[] buffer = new byte[bytesToRead];
        // DataInput.readFully fills the whole buffer or throws EOFException.
        is.readFully(buffer);
        return buffer;
    }

	/**
	 * reads as much data as possible. only returns an error if problems.
	 * @param is
	 * @param buffer
	 * @param start
	 * @param length
     * @return number of bytes read
	 * @throws IOException 
	 */
	public static final int readFully(InputStream is, byte[] buffer, int start, int length) throws IOException{
		int totalRead = 0;
		int read;
		// Loops because one read may return fewer bytes than asked. It ends when length reaches 0
		// or read returns -1. Example: asking for 10 with reads of 6 then 4 returns 10.
		while (length != 0 && (read = is.read(buffer, start, length)) > 0){
			start += read;
			length -= read;
			totalRead +=read;
		}
		return totalRead;
	}

	/**
	 * reads as much data as possible. only returns an error if problems.
	 * @param is
	 * @param buffer
	 * @return number of values read
	 * @throws IOException 
	 */
	public static final int readFully(InputStream is, int[] buffer) throws IOException{
		return readFully(is,buffer,0,buffer.length);
	}

	/**
	 * reads as much data as possible. only returns an error if problems.
	 * @param is
	 * @param buffer
	 * @param start
	 * @param length
	 * @return number of values read
	 * @throws IOException 
	 */
	public static final int readFully(InputStream is, int[] buffer, int start, int length) throws IOException{
		int i = 0;
		int b;
		// Reads one byte per call. InputStream.read() yields 0..255, or -1 at end.
		while (i < length && (b = is.read()) >= 0){
			if (b < 0)
			{
				b = 0x100 + b;
			}
			buffer[start+i] = b;
			i++;
		}
		return i;
	}

	/**
	 * @param source
	 * @param sourceStart
	 * @param size number to read. 
	 * @return the unsigned values
	 */
	public static final int[] convertBytesUnsigned(byte[] source, int sourceStart, int size) {
		int[] result = new int[size];
		convertBytesUnsigned(source, sourceStart, result, 0, size);
		return result;
	}

    /**
     * Convenience
     *
     * @param source
     * @return the unsigned values
     */
    public static final int[] convertBytesUnsigned(byte[] source) {
        int[] result = new int[source.length];
        convertBytesUnsigned(source, 0, result, 0, source.length);
        return result;
    }

    /**
     * @param source
     * @param sourceStart
     * @param target      give a target that is big enough.
     * @param targetStart
     * @param size        number to read. (writing is assumed the same).
     */
    public static final void convertBytesUnsigned(byte[] source, int sourceStart, int[] target, int targetStart, int size) {
        // Each byte maps to 0..255. Examples: (byte)-1 becomes 255 and (byte)-128 becomes 128.
        for (int i = size - 1; i >= 0; i--) {
            int b = source[sourceStart + i];
            if (b < 0) {
                b = 0x100 + b;
            }
            target[targetStart + i] = b;
        }
    }

	/**
	 * Copies the whole stream to memory
	 */
	public static final byte[] readBytes(InputStream is, boolean autoClose) throws IOException {
		try {
			ByteArrayOutputStream baw = new ByteArrayOutputStream();
			byte[] buffer = new byte[4000];
			int read;
            // readFully fills all 4000 bytes unless the stream ends, and a result of 0 ends the
            // loop.
            while ((read = readFully(is, buffer, 0, buffer.length)) > 0) {
				baw.write(buffer, 0, read);
			}
			return baw.toByteArray();
		} finally {
			if (autoClose) {
				is.close();
			}
		}
	}

	/**
	 * @param path if ::text::, then read the remainder of the path as the text
	 * @return content
	 * @throws IOException
	 */
	public static final String readText(String path) throws IOException {
		// obtainReader accepts "::text::", URLs and file paths. The reader is closed afterwards.
		return readText(obtainReader(path), true);
	}

	/**
	 * 
	 * @param r
	 * @return content
	 * @throws IOException
	 */
	public static final String readText(FileReadAccess r) throws IOException{
		return readText(r.getReader(),true);
	}

	/**
	 * @param f
	 * @return content
	 * @throws IOException
	 */
	public static final String readText(java.io.File f) throws IOException {
		return readText(new FileReader(f),true);
	}
	
	/**
	 * Reads the stream as text, closing it afterwards
	 */
	public static final String readText(InputStream is) throws IOException {
		return readText(new InputStreamReader(is),true);
	}
	
	/**
	 * @return content
	 * @param r
	 * @param autoClose
	 *            close any inputs
	 * @throws IOException
	 */
	public static final String readText(Reader r, boolean autoClose) throws IOException {
		try {
			SimpleStringBuffer sw = new SimpleStringBuffer();
			BufferedReader br = new BufferedReader(r);
			String line;
			// readLine strips \n, \r\n or \r. Each line is then ended by what newline appends,
			// including a last line that had no terminator.
			while ((line = br.readLine()) != null) {
				sw.append(line).newline();
			}
            return sw.toString();
		} finally {
			if (autoClose) {
				r.close();
			}
		}
	}

	/**
	 * Appends the text to the given buffer, with "\n" after each line.
	 */
	public static final void readText(Reader r, SimpleStringBuffer buffer, boolean autoClose) throws IOException {
		readText(r, buffer, "\n", autoClose);
	}

	/**
	 * Appends the text to the given buffer, with the provided line divider after each line.
	 */
	public static final void readText(Reader r, SimpleStringBuffer buffer, String lineDivider, boolean autoClose) throws IOException {
		try {
			BufferedReader br = new BufferedReader(r);
			String line;
			while ((line = br.readLine()) != null) {
				buffer.append(line);
				buffer.append(lineDivider);
			}
		} finally {
			if (autoClose) {
				r.close();
			}
		}
	}

	/**
	 * Opens and closes a reader and throws error if exception on close.
	 * 
	 * @param fileName
	 * @return the string
	 * @throws IOException
	 */
	public static final String readFileToStringLeavingNewLines(String fileName)
			throws IOException {
		// The reader is closed only after reading succeeds. An exception from close reaches the
		// caller.
		Reader fr = IOTools.obtainReader(fileName);
		String s = readToStringLeavingNewLines(fr);
		fr.close();
		return s;

	}

	/**
	 * Opens and closes a reader and throws error if exception on close.
	 * 
	 * @param file
	 * @return the string
	 * @throws IOException
	 */
	public static final String readFileToStringLeavingNewLines(java.io.File file)
			throws IOException {
		Reader fr = new FileReader(file);
		String s = readToStringLeavingNewLines(fr);
		fr.close();
		return s;

	}

	/**
	 * 
	 * @param full
	 * @return the part after the last '/'
	 */
	public static final String getFileName(String full) {
		// Only '/' separates here, unlike getPath, which also accepts '\\'. Example: "a/b/c.txt"
		// gives "c.txt".
		int lastIndex = full.lastIndexOf('/');
		if (lastIndex < 0) {
			return full;
		}
		return full.substring(lastIndex + 1);
	}

	/**
	 * @param full
	 * @return the part before the last '/' (or '\'), "./" for text locations
	 */
	public static final String getPath(String full) {
		if (full.startsWith(STRING_LOCATION_PREFIX)) {
			return "./";
		} else {
			// '\\' is looked for only when there is no '/'. The separator is excluded: "a/b/c.txt"
			// gives "a/b".
			int lastIndex = full.lastIndexOf('/');
			if (lastIndex < 0) {
				lastIndex = full.lastIndexOf('\\');
				if (lastIndex < 0) {
					return "";
				}
			}
			return full.substring(0, lastIndex);
		}
	}

	/**
	 * Builds a full filename from a file in the same directory as the base.
	 * @param baseFileName may be '::text::...'
	 * @param relativeFileName ditto
	 * @return the combined file name
	 */
	public static final String obtainAbsoluteFileName(String baseFileName, String relativeFileName) {
		// A text location has no directory, so the relative name is returned as it is, untrimmed.
		if (baseFileName.startsWith(IOTools.STRING_LOCATION_PREFIX)){
			return relativeFileName;
		}
		else if (relativeFileName.trim().startsWith("/") || relativeFileName.indexOf("://") >= 0 || relativeFileName.indexOf(":\\") >= 0){
			return relativeFileName.trim();
		}
		relativeFileName = relativeFileName.trim();
		baseFileName = baseFileName.trim();
		int endIndex = baseFileName.lastIndexOf('/');
		if (endIndex < 0) {
			endIndex = baseFileName.lastIndexOf('\\');
		}
		if (endIndex < 0) {
			return relativeFileName;
		}
		// path keeps its trailing separator. Example: base "a/b/c.txt" with relative "../d.txt"
		// gives path "a/b/", then "a/" after one "../", and the result is "a/d.txt".
		String path = baseFileName.substring(0,endIndex+1).trim();
		while (relativeFileName.startsWith("../")){
			relativeFileName = relativeFileName.substring(3);
			path = getParentDirectory(path);
		}
		// A leading '.' is dropped and the slashes after it are removed, so "./d.txt" becomes
		// "d.txt".
		if (relativeFileName.startsWith(".")){
			relativeFileName = relativeFileName.substring(1).trim();
		}
		while (relativeFileName.startsWith("/") || relativeFileName.startsWith("\\")){
			relativeFileName = relativeFileName.substring(1);
		}

		return path + relativeFileName;
	}

	/**
	 * 
	 * @param baseDirectory
	 * @return the parent directory, ending in '/'
	 */
	public static final String getParentDirectory(String baseDirectory) {
		// Examples: "/" stays "/", "a/b/" gives "a/", and "a/b" gives "a/".
		if (baseDirectory.trim().equals(
				"/")) {
			return "/";
		} else if (baseDirectory.endsWith("../")) {
			return baseDirectory.substring(0, baseDirectory.length() - 3);
		} else {
			int lastSlashIndex = baseDirectory.lastIndexOf('/');
			if (lastSlashIndex < 0) {
				return "../" + baseDirectory;
			} else {
				if (lastSlashIndex == baseDirectory.length() - 1) {
					lastSlashIndex = baseDirectory.lastIndexOf('/', baseDirectory.length() - 2);
					if (lastSlashIndex < 0) {
						return "./".equals(baseDirectory) ? "../" + baseDirectory : "";
					}
				}
				return baseDirectory.substring(0, lastSlashIndex + 1);
			}
		}
	}

	/**
	 * @param fr
	 * @return the text, each line ended by "\n"
	 * @throws IOException
	 */
	public static final String readToStringLeavingNewLines(Reader fr)
			throws IOException {
		BufferedReader br = new BufferedReader(fr);
		// 2000 is only a starting capacity.
		SimpleStringBuffer sb = new SimpleStringBuffer(2000);
		String currentLine_;
		while ((currentLine_ = br.readLine()) != null) {
			sb.append(currentLine_);
			sb.append("\n");
		}
		return sb.toString();
	}

	/**
	 * Reads a resource through the caller's class loader
	 * @param resourceName
	 * @param caller
	 * @return the text, each line ended by "\n"
	 * @throws IOException
	 */
	public static final String readToStringLeavingNewLinesFromResource(String resourceName, Object caller)
			throws IOException {
		// The name is resolved from the class loader's root, not relative to a package as in
		// readResourceString.
		return readResourceLeavingNewLines(caller.getClass().getClassLoader(), resourceName);
	}

	private static String readResourceLeavingNewLines(ClassLoader loader, String resourceName)
			throws IOException {
		InputStream is = loader.getResourceAsStream(resourceName);
		if (is == null) {
			throw new FileNotFoundException(resourceName);
		}
		Reader r = new InputStreamReader(is);
		try {
			return readToStringLeavingNewLines(r);
		} finally {
			r.close();
		}
	}
	
	/**
	 * Reads a resource through the caller class's class loader
	 * @param callerClass
	 * @param resourceName
	 * @return the text, each line ended by "\n"
	 * @throws IOException
	 */
	public static final String readToStringLeavingNewLinesFromResource(Class<?> callerClass, String resourceName)
			throws IOException {
		return readResourceLeavingNewLines(callerClass.getClassLoader(), resourceName);
	}

	/**
	 * @param fr
	 * @return the text, each line ended by a space
	 * @throws IOException
	 */
	public static final String readToStringRemovingNewLines(Reader fr)
			throws IOException {
		BufferedReader br = new BufferedReader(fr);
		SimpleStringBuffer sb = new SimpleStringBuffer(2000);
		String currentLine_;
		while ((currentLine_ = br.readLine()) != null) {
			sb.append(currentLine_);
			// Each line ending becomes one space, including after the last line.
			sb.append(' ');
		}
		return sb.toString();
	}

	/**
	 * 
	 * @param fileName
	 * @return the name without its last suffix
	 */
	public static final String getFileNameWithoutFileSuffix(String fileName) {
		// take off everything from the last '.'
		int lastPeriodIndex = fileName.lastIndexOf('.');
		if (lastPeriodIndex < 0) {
			return fileName;
		} else {
			// Only the last suffix is removed: "a.tar.gz" gives "a.tar".
			return fileName.substring(0, lastPeriodIndex);
		}
	}
	
	/**
	 * @param ip4Only
	 * @param fallbackAddress
	 * @return the first address of the first non-loopback interface (IPv4 only if asked), or fallbackAddress
	 */
	public static final InetAddress getThisComputerIPAddress(boolean ip4Only, InetAddress fallbackAddress){
		try {
			// The enumeration order decides which address counts as first. isLoopback can throw
			// SocketException, an IOException, which is caught below.
			Enumeration<NetworkInterface> interfaces = NetworkInterface.getNetworkInterfaces();
			while (interfaces.hasMoreElements()) {
				NetworkInterface n = interfaces.nextElement();
				if (!n.isLoopback()) {
					Enumeration<InetAddress> addresses = n.getInetAddresses();
					while (addresses.hasMoreElements()) {
						InetAddress i = addresses.nextElement();
						// With ip4Only false, the first address of any family is returned, which
						// may be IPv6.
						if (!ip4Only || i instanceof Inet4Address) {
							return i;
						}
					}
				}
			}
		} catch (IOException e) {
			Debug.println("IO problems looking for my ip:", e);
		}
		return fallbackAddress;
	}

	/**
	 * @param f
	 * @return the file extension, or "" if none.
	 */
	public static final String getExtension(java.io.File f) {
		String absoluteFilePath = f.getAbsolutePath();
		return getExtension(absoluteFilePath);
	}

	/**
	 * 
	 * @param fileName
	 * @return the file extension, or "" if none.
	 */
	public static final String getExtension(String fileName) {
		// Everything after the last '.': "a.tar.gz" gives "gz", and a trailing '.' gives "".
		int pointIndex = fileName.lastIndexOf('.');
		if (pointIndex < 0) {
			return "";
		} else {
			return fileName.substring(pointIndex + 1);
		}
	}
	
}
