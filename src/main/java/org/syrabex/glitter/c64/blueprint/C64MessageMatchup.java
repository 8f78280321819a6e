/*
 * Registers a named message as a message-set record in the project details when it is constructed,
 * then links that record to its handler threads and broadcasts. Every handler thread is added
 * under that one record, and broadcasts point a statement at it.
 */
package org.syrabex.glitter.c64.blueprint;

import org.syrabex.glitter.general.index.MessageIndex;
import org.syrabex.glitter.zenroren.normal.GeneralThreadRecord;
import org.syrabex.glitter.zenroren.normal.MessageSetRecord;
import org.syrabex.glitter.zenroren.normal.ProjectDetailsRecord;
import org.syrabex.glitter.zenroren.normal.StatementGroup;

public class C64MessageMatchup {
	private final MessageSetRecord messageRecord_;
	private final MessageIndex index_;
	private final String messageName_;
	
	/**
	 * Each construction adds a new message-set record, so building two matchups for the same index
	 * yields two records.
	 */
	public C64MessageMatchup(final MessageIndex index, final String messageName, final ProjectDetailsRecord projectRecord) {
		super();
		index_ = index;
		messageName_ = messageName;
		final MessageSetRecord record = projectRecord.addMessageSetsRecord();
		record.setAllAttributes(index.getLookupIndex(), messageName);
		messageRecord_ = record;
	}

	public GeneralThreadRecord addMessageHandlerThread() {
		final GeneralThreadRecord thread = messageRecord_.addThreadsRecord();
		// The thread name is the message name, a colon and the lookup index, for example "jump:3"
		// for a message named jump at index 3.
		thread.setAllAttributes(messageName_+":"+index_.getLookupIndex(), 100,10);
		return thread;
	}

	public void createBroadcast(final StatementGroup statement) {
		final StatementGroup.BroadcastMessageClass broadcast = statement.setAsBroadcastMessageClass();
		broadcast.setSetRecord(messageRecord_);
	}
}
