/*
 * Starts a binary document on a file or stream and hands out root nodes that all write to one
 * shared DataOutputStream. Each createOutput writes ROOT_START_CODE before returning.
 * SimpleBinaryWriterNode objects from createRootNode then append their blocks in call order.
 * endDocument writes ROOT_END_CODE, flushes and closes the stream, giving the layout
 * SimpleBinaryReader parses.
 */
package org.syrabex.shell2.output.library;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.syrabex.output.base.ShellDirectWriter;
import org.syrabex.output.base.ShellDirectWriterNode;
import org.syrabex.output.base.ShellDirectWriterRoot;
import org.syrabex.solar.io.FileWriteAccess;

public class SimpleBinaryWriter implements ShellDirectWriter, SimpleBinary {

	public final static SimpleBinaryWriter INSTANCE=new SimpleBinaryWriter();
	
	private SimpleBinaryWriter() {
		// Hide constructor
	}
	
	@Override
	public ShellDirectWriterRoot createOutput(final FileWriteAccess file) throws IOException {
		final OutputStream out=file.getOutputStream(false);
		final DataOutputStream pw=new DataOutputStream(out);
		// start of document marker
		pw.writeInt(ROOT_START_CODE);
		return new RootImpl(pw);
	}

	@Override
	public ShellDirectWriterRoot createOutput(final OutputStream out) throws IOException {
		final DataOutputStream pw=new DataOutputStream(out);
		pw.writeInt(ROOT_START_CODE);
		return new RootImpl(pw);
	}


	@Override
	public ShellDirectWriterRoot createOutput(final File file) throws IOException {
		final FileOutputStream out=new FileOutputStream(file);
		final DataOutputStream pw=new DataOutputStream(out);
		pw.writeInt(ROOT_START_CODE);
		return new RootImpl(pw);
	}

	/**
	 * A root node must be ended before the next createRootNode call, because a new node writes its
	 * start block into the same stream at once. endDocument also closes a stream handed to
	 * createOutput(OutputStream).
	 */
	private static final class RootImpl implements ShellDirectWriterRoot {
		
		private final DataOutputStream pw_;
		
		public RootImpl(final DataOutputStream pw) {
			pw_ = pw;
		}

		@Override
		public ShellDirectWriterNode createRootNode(final String nodeName) {
			return new SimpleBinaryWriterNode(pw_, nodeName); 
		}

		@Override
		public void endDocument() throws IOException {
			// end of document marker
			pw_.writeInt(ROOT_END_CODE);
			pw_.flush();
			pw_.close();
		}
		
	}

	
}
