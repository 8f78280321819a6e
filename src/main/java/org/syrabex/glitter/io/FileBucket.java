/*
 * Holds a set of items, each with a chain of text and binary components, and moves them to and
 * from a zip archive whose info.json entry describes every item and file. Importing parses
 * info.json into the root JSON block, then has each ItemHandler load its files under the bundle
 * names recorded there. Exporting writes every item's files, then any additional entries, and
 * info.json last. Generated file names come from a counter on the bucket shared by all its items,
 * which import raises past any numeric name already present, and DataProcessor lets callers walk
 * every file without a zip.
 */
package org.syrabex.glitter.io;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.util.function.Consumer;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.syrabex.glitter.walnut.json.file.base.ComponentJSONBlock;
import org.syrabex.glitter.walnut.json.file.base.FileRootJSONBlock;
import org.syrabex.glitter.walnut.json.file.base.ItemJSONBlock;
import org.syrabex.glitter.walnut.json.file.support.FileBundleBuilderBase;
import org.syrabex.glitter.walnut.json.project.base.GFProjectBlockJSONBlock;
import org.syrabex.glitter.walnut.json.project.base.GFSynthListJSONBlock;
import org.syrabex.solar.general.SimpleLogger;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.IOTools;
import org.syrabex.solar.pretty.PrettyPrinter;
import org.syrabex.solar.pretty.WriterBasedPrettyPrinter;

import shell.simple.reader.JSONReader;

public final class FileBucket 
{	
	/**
	 * Source of extra zip entries, written after all item files and before info.json.
	 */
	public interface AdditionalFileSource
	{
		public void addToZipStream(ZipOutputStream zos) throws IOException;
	}

	/**
	 * Extra files that are each one JSON block, written as zip entries under their own names.
	 */
	public interface ProjectInfoBuilderI extends AdditionalFileSource
	{
		public JSONBlockEntry[] getProjectBlocksToZip();

		@Override
		public default void addToZipStream(ZipOutputStream zos) throws IOException
		{
			// Each block becomes its own entry, in array order.
			for(JSONBlockEntry entry : getProjectBlocksToZip())
			{
				zos.putNextEntry(new ZipEntry(entry.fileName_));
				// Flushed rather than closed, since closing would close the zip stream.
				OutputStreamWriter os = new OutputStreamWriter(zos);
				entry.output_.accept(new WriterBasedPrettyPrinter(os));
				os.flush();
				zos.closeEntry();
			}
		}
	}

	/**
	 * A file name and the JSON block written under it.
	 */
	public static final class JSONBlockEntry
	{
		private final String fileName_;
		private final Consumer<PrettyPrinter> output_;

		/**
		 * The block's output method is stored so that both block types are written the same way
		 * later.
		 */
		public JSONBlockEntry(String fileName, GFProjectBlockJSONBlock block)
		{
			fileName_ = fileName;
			output_ = block::outputJSON;
		}

		public JSONBlockEntry(String fileName, GFSynthListJSONBlock block)
		{
			fileName_ = fileName;
			output_ = block::outputJSON;
		}
	}

	/**
	 * Node of a singly linked list of one item's files; each new file points at the one added
	 * before it, so walking getPrevious visits the files newest first.
	 */
	private interface FileI
	{
		public void addToZipStreamFileSingle(ZipOutputStream zos) throws IOException;
		public void processItemFileDataSingle(ItemProcessor ip);
		public FileI getPrevious();
	}
	
	private static final class TextFile implements FileI
	{
		private final String text_;
		private final FileI previous_;
		private final String outputFileName_;
		private final String componentName_;
		private final int componentIndex_;

		public TextFile(String text, String componentName, int componentIndex, String outputFileName, FileI previous)
		{
			text_ = text;
			outputFileName_ = outputFileName;
			componentName_ = componentName;
			componentIndex_ = componentIndex;
			previous_ = previous;
		}

		@Override
		public FileI getPrevious()
		{
			return previous_;
		}
		
		@Override
		public void addToZipStreamFileSingle(ZipOutputStream zos) throws IOException 
		{
			ZipEntry zipEntry = new ZipEntry(outputFileName_);
			zos.putNextEntry(zipEntry);
			OutputStreamWriter os = new OutputStreamWriter(zos);
			if(text_ == null) {
				Thread.dumpStack();
			}
			os.write(text_);
			os.flush();
			zos.closeEntry();
		}
		@Override
		public void processItemFileDataSingle(ItemProcessor ip) 
		{
			ip.addTextFile(componentName_, componentIndex_, text_, outputFileName_);
		}
	}
	
	private static final class BinaryFile implements FileI 
	{
		private final FileI previous_;
		private final String outputFileName_;
		private final byte[] data_;
		private final String componentName_;
		private final int componentIndex_;

		public BinaryFile(byte[] data, String componentName, int componentIndex, String outputFileName, FileI previous)
		{
			data_ = data;
			componentName_ = componentName;
			componentIndex_ = componentIndex;
			outputFileName_ = outputFileName;
			previous_ = previous;
		}
		
		@Override
		public FileI getPrevious()
		{
			return previous_;
		}
		
		@Override
		public void addToZipStreamFileSingle(ZipOutputStream zos) throws IOException 
		{
			ZipEntry zipEntry = new ZipEntry(outputFileName_);
			zos.putNextEntry(zipEntry);
			IOTools.writeFile(zos, data_, false);
			zos.closeEntry();
		}
		@Override
		public void processItemFileDataSingle(ItemProcessor ip) 
		{
			ip.addBinaryFile(componentName_, componentIndex_, data_, outputFileName_);
		}
	}

	/**
	 * Receives one item's files with one call per file, then dataEnd once after the last.
	 */
	public interface ItemProcessor 
	{
		void dataEnd();
		void addTextFile(String componentName, int componentIndex, String text, String outputFileName);
		void addBinaryFile(String componentName, int componentIndex, byte[] data, String outputFileName);
	}

	
	public interface DataProcessor
	{
		/**
		 * Returning null skips that item entirely, including its dataEnd call.
		 */
		ItemProcessor newItemMayReturnNull(String className, String itemName);
	}
	
	/**
	 * Next numeric file name prefix, shared by every item of this bucket so that generated names
	 * stay unique across items; import only ever raises it.
	 */
	private int textFileCount_ = 0;
	private final FileRootJSONBlock infoBlock_;
	private final SimpleVector<ItemHandler> items_;
	public FileBucket()
	{
		items_ = new SimpleVector<>();
		infoBlock_ = new FileRootJSONBlock(new FileBundleBuilderBase(){
			// Do nothing but make instances for our use.
		});
	}
	
	public void importFromZipFile(ZipFile zf ) throws IOException
	{
		// A missing info.json aborts the import before any item is touched.
		final ZipEntry infoBlockEntry = zf.getEntry("info.json");
		if(infoBlockEntry == null)
		{
			throw new IOException("Missing info block");
		}
		
		JSONReader parser = new JSONReader("info.json");
		final String jsonText = IOTools.readText(new InputStreamReader(zf.getInputStream(infoBlockEntry)), true);
		parser.buildObject(infoBlock_, jsonText);
		// Old items are dropped only after info.json has parsed, so a parse failure leaves the
		// item list as it was.
		items_.removeAllElements();
		
		
		for(ItemJSONBlock itemBlock  : infoBlock_.getItemMatchupValueNotNull())
		{
			ItemHandler ih = new ItemHandler(itemBlock, this);
			items_.add(ih);
			ih.importFromZipFile(zf);
		}
	}
	
	public void addToZipStream(ZipOutputStream zos, AdditionalFileSource additionalFiles) throws IOException
	{
		for(ItemHandler currentItem : items_)
		{
			currentItem.addToZipStreamItemSingle(zos);
		}
		// additionalFiles is called without a null check, so callers must pass a source, even one
		// that adds nothing.
		additionalFiles.addToZipStream(zos);
		
		// info.json goes last, after every file entry; finish completes the archive without
		// closing the underlying stream, which stays the caller's to close.
		ZipEntry zipEntry = new ZipEntry("info.json");
		zos.putNextEntry(zipEntry);
		OutputStreamWriter os = new OutputStreamWriter(zos);
		infoBlock_.outputJSON(new WriterBasedPrettyPrinter(os));
		os.flush();
		zos.closeEntry();
		zos.finish();
		zos.flush();
	}
	public byte[] buildZipFile(AdditionalFileSource additionalFiles) throws IOException 
	{
		ByteArrayOutputStream bos= new ByteArrayOutputStream();
		
		ZipOutputStream zos = new ZipOutputStream(bos);
		addToZipStream(zos, additionalFiles);
		// finish has already written the zip's central directory, so the buffer holds a complete
		// archive although the stream is never closed.
		return bos.toByteArray();
	}

	public ItemHandler addItem(String className, String itemName) {
		// The item's entry is added to the info block at once, so it appears in info.json even if
		// no files are ever added.
		ItemJSONBlock itemBlock = infoBlock_.createItemMatchupValueX(className, itemName);
		ItemHandler ih = new ItemHandler(itemBlock, this);
		items_.addElement(ih);
		return ih;
	}
	
	
	public void processData(DataProcessor p)
	{
		
		for(ItemHandler ih : items_)
		{
			ih.processItemData(p);
		}

	}

	/**
	 * Ties one item's entry in the info block to its chain of files; the constructor is private,
	 * so instances come only from addItem or an import.
	 */
	public static final class ItemHandler {
		
		private final ItemJSONBlock itemBlock_;
		private FileI files_;
		private final FileBucket parent_;

		private ItemHandler(ItemJSONBlock itemBlock, FileBucket parent)
		{
			itemBlock_ = itemBlock;
			parent_ = parent;
		}

		public void processItemData(DataProcessor p) 
		{
			ItemProcessor ip = p.newItemMayReturnNull(itemBlock_.getClassNameValue(), itemBlock_.getItemNameValue());
			if(ip == null)
			{
				return;
			}
			// Files are handed over newest first, the reverse of the order in which they were
			// added or imported.
			for(FileI current = files_; current != null; current = current.getPrevious())
			{
				current.processItemFileDataSingle(ip);
			}
			ip.dataEnd();
		}

		private void reserveFileName(String fileName)
		{
			// Only the text before the first dot counts: "12.txt" gives 12, so the counter becomes
			// at least 13, and "3.tar.gz" gives 3; a name with no dot uses the whole name, and
			// "a.bin" fails to parse and is ignored.
			final int dot = fileName.indexOf('.');
			final String prefix = dot < 0 ? fileName : fileName.substring(0, dot);
			try
			{
				parent_.textFileCount_ = Math.max(parent_.textFileCount_, Integer.parseInt(prefix) + 1);
			}
			catch(NumberFormatException e)
			{
				// Names without a numeric prefix cannot match a generated name.
			}
		}

		public void importFromZipFile(ZipFile zf) throws IOException
		{
			// Any earlier chain is dropped, and each component is prepended, so the chain ends up
			// in the reverse of info.json's order.
			files_ = null;
			for(ComponentJSONBlock f : itemBlock_.getFileMatchupValueNotNull())
			{
				final String fileName = f.getBundleFileNameValue();
				reserveFileName(fileName);
				final ZipEntry zipEntry = zf.getEntry(fileName);
				final String type = f.getDataTypeValue();
				// Only the "text" and "bin" data types are loaded; any other type is logged and
				// gets no file, though its component stays in the info block.
				if(type.equals("text"))
				{	
					final String text = IOTools.readText(new InputStreamReader(zf.getInputStream(zipEntry)), true);
					files_ = new TextFile(text, f.getComponentNameValue(), f.getComponentIndexValue(), fileName, files_);
				}
				else if (type.equals("bin"))
				{					
					final byte[] data = IOTools.readBytes(zf.getInputStream(zipEntry), true);
					files_ = new BinaryFile(data, f.getComponentNameValue(), f.getComponentIndexValue(), fileName, files_);
				}
				else
				{
					SimpleLogger.le("Unknown data type import item:" + type);
				}
			}
		}

		public void addToZipStreamItemSingle(ZipOutputStream zos) throws IOException 
		{
			
			// Entries are written in chain order, newest first.
			for(FileI  current = files_; current != null; current = current.getPrevious())
			{
				current.addToZipStreamFileSingle(zos);
			}
		}

		public void addText(String componentName, int componentIndex, String text)
		{
			addText(componentName, componentIndex, text, "txt");
		}
		
		public void addText(String componentName, int componentIndex, String text, String extension)
		{
			// The counter is read and bumped before the name is built: a bucket that imported
			// "4.txt" has the counter at 5, so this call names the file "5" plus the given
			// extension, and the next call uses 6.
			int fileIndex = parent_.textFileCount_++;
			final String outputFileName = fileIndex + "." + extension;
			itemBlock_.createFileMatchupValueX(componentName, componentIndex, outputFileName, "text");
			files_ = new TextFile(text,componentName, componentIndex, outputFileName, files_);
		}
		
		public void addBinary(String componentName, int componentIndex, byte[] data, String extension)
		{
			int fileIndex = parent_.textFileCount_++;
			final String outputFileName = fileIndex + "." + extension;
			itemBlock_.createFileMatchupValueX(componentName, componentIndex, outputFileName, "bin");
			files_ = new BinaryFile(data, componentName, componentIndex, outputFileName, files_);
		}
		
		public void addBitmap(String componentName, int componentIndex, byte[] data, 
				int pixelResolution, String extension) 
		{
			// Recorded exactly as addBinary records a file: a "bin" component whose name comes
			// from the shared counter.
			int fileIndex = parent_.textFileCount_++;
			final String outputFileName = fileIndex + "." + extension;
			itemBlock_.createFileMatchupValueX(componentName, componentIndex, outputFileName, "bin");
			files_ = new BinaryFile(data, componentName, componentIndex, outputFileName, files_);
		}
		
	}
}
