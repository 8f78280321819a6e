/*
 * Parse peer for an adjust block, which adds external data to records of an existing design. Its
 * element adder accepts only records: for each record name it looks up that record's access in the
 * related design and returns a RecordAdjustment. That peer's parameter adder passes each simple or
 * array attribute to addExternalData on the access, with error outputs placed at the type and name
 * positions. Group definitions, root declarations and record names the design lacks all report
 * errors and return null. The resolution and build passes are empty, so all the work happens
 * during parsing.
 */
package org.syrabex.zenroren.compiling;

import org.syrabex.zenroren.taltavex.peg.base.AdjustDesignPatternPeer;
import org.syrabex.zenroren.taltavex.peg.base.DesignElementPeer;
import org.syrabex.zenroren.taltavex.peg.base.DesignParameterPeer;
import org.syrabex.zenroren.taltavex.peg.base.RecordElementPeer;
import org.syrabex.zenroren.general.JumbledErrors;
import org.syrabex.solar.exceptions.ParsingException;
import org.syrabex.solar.language.ErrorOutput;

public final class AdjustBlockChunk implements CodeChunkI, AdjustDesignPatternPeer
{
	private final ResolutionEnvironmentI creationEnvironment_;
	private final ErrorOutput error_;
	private final String designName_;
	private final DesignBlockCompiling relatedDesign_;
	/**
	 * Built once in the constructor and returned by getDesignElementForElement.
	 */
	private DesignElementPeer.Indirect elementAdder_;
	
	public AdjustBlockChunk(String designName, DesignBlockCompiling relatedDesign, ResolutionEnvironmentI creationEnvironment, ErrorOutput error)
	{
		designName_ = designName;
		relatedDesign_ = relatedDesign;
		creationEnvironment_ = creationEnvironment;
		error_ = error;
		
		elementAdder_ = new DesignElementPeer.Indirect() {
			@Override
			public DesignElementPeer.RecordPatternPeer createRecord()
			{
				return new DesignElementPeer.RecordPatternPeer() {
					@Override
					public void end()
					{
					}
					
					@Override
					public RecordElementPeer.NormalPatternPeer addOptionNormalOfRecordElementForRecord(
							String blockName, int blockNameLine, int blockNameCharacter)
					{
						// Errors about this record are reported at the position of its name.
						ErrorOutput subError = error_.createAdjusted(blockNameLine, blockNameCharacter);
						
						try {
							// Uses the constructor argument, which is the same object as
							// relatedDesign_.
							DesignBlockCompiling.BlockAccess subAccess = relatedDesign.getRecordAccessOrNull(blockName);
							
							if(subAccess != null)
								return new RecordAdjustment(blockName, subAccess, subError);
							
							JumbledErrors.setAsCannotFindRelatedDesignBlock(blockName, subError);
							
							// Null means no adjustment peer exists for this record; the error has
							// already been set.
							return null;
						} catch(ParsingException e) {
							// A parsing failure during the lookup is written to the record's error
							// output and is not propagated.
							e.updateError(subError);
							
							return null;
						}
					}
				};
			}
			
			@Override
			public DesignElementPeer.GroupDefPatternPeer createGroupDef(int keywordLine,
					int keywordCharacter, String groupName, int groupNameLine,
					int groupNameCharacter)
			{
				// Group definitions are not handled within adjust blocks
				Thread.dumpStack();
				// The error is placed at the group keyword.
				error_.createAdjusted(keywordLine, keywordCharacter).generalSemanticError("Group definition not valid in adjust block");
				return null;
			}
			
			@Override
			public DesignElementPeer.RootPatternPeer createRoot(int keywordLine, int keywordCharacter)
			{
				error_.createAdjusted(keywordLine, keywordCharacter); // creates an error
				JumbledErrors.createRootDeclarationNotValidInAdjustBlock(error_);
				return null;
			}
		};
	}
	
	@Override
	public void resolutionPass(ResolutionEnvironmentI environment)
	{
	}
	
	@Override
	public void buildPass(BuildEnvironmentI environment)
	{
	}
	
	@Override
	public void end()
	{
	}

	/**
	 * Peer for one record named in an adjust block. It keeps that record's access and error output
	 * for use by the attributes that follow.
	 */
	static final class RecordAdjustment implements RecordElementPeer.NormalPatternPeer
	{
		private final String recordname_;
		final DesignBlockCompiling.BlockAccess access_;
		final ErrorOutput subError_;
		private final DesignParameterPeer.Indirect parameterAdder_;
	
		public RecordAdjustment(String recordname, DesignBlockCompiling.BlockAccess access, ErrorOutput subError)
		{
			recordname_ = recordname;
			access_ = access;
			subError_ = subError;
			
			parameterAdder_ = new DesignParameterPeer.Indirect() {
				@Override
				public void createArrayAttribute(String type, int typeLine,
						int typeCharacter, String name, int nameLine,
						int nameCharacter)
				{
					// Separate outputs let problems with the type and with the name be reported at
					// their own positions.
					ErrorOutput typeError = subError_.createAdjusted(typeLine, typeCharacter);
					ErrorOutput nameError = subError_.createAdjusted(nameLine, nameCharacter);
					
					// true marks an array attribute; the simple form below passes false.
					access_.addExternalData(type, typeError, true, name, nameError);
				}
				
				@Override
				public void createSimpleAttribute(String type, int typeLine,
						int typeCharacter, String name, int nameLine,
						int nameCharacter)
				{
					ErrorOutput typeError = subError_.createAdjusted(typeLine, typeCharacter);
					ErrorOutput nameError = subError_.createAdjusted(nameLine, nameCharacter);
					
					access_.addExternalData(type, typeError, false, name, nameError);
				}
			};
		}
		
		@Override
		public void end()
		{
		}
		
		@Override
		public DesignParameterPeer.Indirect getDesignParameterForParameter()
		{
			return parameterAdder_;
		}
	}
	
	@Override
	public DesignElementPeer.Indirect getDesignElementForElement()
	{
		return elementAdder_;
	}
}
