/*
 * Builds a tree of blocks in memory that describes designs, records and groups, then plays that
 * tree into a DesignBuilderTargetBase. A DesignBuilderDataBlock container owns design, record and
 * group blocks. Design, record and group-class blocks each own attribute lists and four kinds of
 * reference to record or group blocks, and each attribute owns string, double, boolean and int
 * type leaves. Each block takes an integer index from a DesignBuilderIDTracker in its constructor,
 * starts with the output flag of the block that created it, and links to its parent and to the
 * container at the root. Output runs in two passes from the container: initiateTargetPeer has the
 * target create a peer for each block by index, then finaliseTargetPeer fetches each peer by that
 * same index and fills in its child counts and child indices, so the first pass must reach a block
 * before the second does. setIsToOutput pushes the output flag down through owned children but
 * never across a reference.
 */
package org.syrabex.zenroren.skeletonx.designz;

import org.syrabex.solar.general.SimpleVector;

/**
 * Root container of the tree. It owns the namespace elements and the three lists of design, record
 * and group blocks, and its two pass methods walk everything below it.
 */
public final class DesignBuilderDataBlock {

	/**
	 * Source of block indices. The add methods hand this same tracker to each block they create,
	 * and those blocks pass it on, so every block built that way draws its index from this one
	 * object.
	 */
	public DesignBuilderIDTracker
		idTracker_;
	
	/**
	 * Sent to the target with this block's peer and copied into each child at the moment the child
	 * is created. setIsToOutput only ever sets it to true.
	 */
	public boolean
		isToBeOutputed_ = false;

	/**
	 * Taken from designBuilder0NewBlockID in the constructor and not changed afterwards. The first
	 * pass creates this block's peer under this value, and the second pass fetches the peer with
	 * it.
	 */
	public int
		index_;
	
	/**
	 * Holds the caller's array itself, not a copy, and passes it unchanged to
	 * createDesignBuilderBlock0. Any edit the caller makes to that array before the first pass
	 * shows up in what the target receives.
	 */
	public String[]
		namespaceElements_;

	public DesignBuilderDesignRoot
		designRoot_;

	/**
	 * Kept in the order the children were added. During finaliseTargetPeer a child's position here
	 * becomes its child slot number on the target peer.
	 */
	public SimpleVector<DesignDataBlock>
		designSubBlocks_;

	/**
	 * Record children in order of addition. Their positions become record child slots on the
	 * target, and ref blocks elsewhere in the tree may point at them.
	 */
	public SimpleVector<RecordDataBlock>
		recordSubBlocks_;

	/**
	 * Group children in order of addition. Their positions become group child slots on the target.
	 */
	public SimpleVector<GroupDataBlock>
		groupSubBlocks_;

	/**
	 * Stores the arguments and draws this container's index at once. An index is therefore used up
	 * when the container is constructed, whether or not it is ever output.
	 */
	public DesignBuilderDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final String[] namespaceElements, final DesignBuilderDesignRoot designRoot) {
		idTracker_ = idTrackerCheck;

		isToBeOutputed_ = initialIsToBeOutputed;
		namespaceElements_ = namespaceElements;
		designRoot_ = designRoot;

		// Goes through the field assigned just above. If this call were moved before that
		// assignment, the constructor would throw a NullPointerException.
		index_ = idTracker_.designBuilder0NewBlockID();
		
		designSubBlocks_ = new SimpleVector<DesignDataBlock>();

		recordSubBlocks_ = new SimpleVector<RecordDataBlock>();

		groupSubBlocks_ = new SimpleVector<GroupDataBlock>();
	}

	// marks this block and, recursively, all of its sub blocks for output
	public final void setIsToOutput() {
		// Returns straight away when the flag is already set, so the subtree is not walked again.
		// That is enough because the add methods give each new child the parent's current flag,
		// which means children created after the flag was set already carry it.
		if (!isToBeOutputed_) {
			isToBeOutputed_ = true;

			{
				DesignDataBlock designSub;
				// Walks from the last-added child back to the first. Each child applies the same
				// guard, so a child whose flag is already set ends the walk down its own branch.
				for (int i = designSubBlocks_.size() - 1; i >= 0; i--) {
					designSub = designSubBlocks_.get(i);
					designSub.setIsToOutput();
				}
			}

			{
				// Record children are flagged as owned children of the container. Whether a record
				// is referenced from elsewhere plays no part in this.
				RecordDataBlock recordSub;
				for (int i = recordSubBlocks_.size() - 1; i >= 0; i--) {
					recordSub = recordSubBlocks_.get(i);
					recordSub.setIsToOutput();
				}
			}

			{
				GroupDataBlock groupSub;
				for (int i = groupSubBlocks_.size() - 1; i >= 0; i--) {
					groupSub = groupSubBlocks_.get(i);
					groupSub.setIsToOutput();
				}
			}
		}
	}

	/**
	 * Returns index_, the same value as getIndex.
	 */
	public final int getRecordIndex() {
		return index_;
	}

	/**
	 * First pass. It creates this container's peer from its index, flag and namespace elements,
	 * then recurses into the design, record and group children in that order of kinds, each list
	 * from last-added to first. The target therefore sees a parent's create call before the create
	 * calls of any of its descendants.
	 */
	public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
		target.createDesignBuilderBlock0(index_, isToBeOutputed_, namespaceElements_);

		{
			DesignDataBlock initialiseSub;
			int designCount = designSubBlocks_.size();
			for (int i = designCount - 1; i >= 0; i--) {
				initialiseSub = designSubBlocks_.get(i);
				// Each design child creates its own peer and then those of its whole subtree
				// before the next design child starts. The create calls come out depth-first.
				initialiseSub.initiateTargetPeer(target);
			}
		}

		{
			RecordDataBlock initialiseSub;
			int recordCount = recordSubBlocks_.size();
			for (int i = recordCount - 1; i >= 0; i--) {
				initialiseSub = recordSubBlocks_.get(i);
				initialiseSub.initiateTargetPeer(target);
			}
		}

		{
			GroupDataBlock initialiseSub;
			int groupCount = groupSubBlocks_.size();
			for (int i = groupCount - 1; i >= 0; i--) {
				initialiseSub = groupSubBlocks_.get(i);
				initialiseSub.initiateTargetPeer(target);
			}
		}
	}

	/**
	 * Second pass. It fetches the peer that initiateTargetPeer created under index_, so the first
	 * pass must already have covered this container. For each kind of child it sends the count
	 * first, then fills the slots from count-1 down to 0 with the children's indices, and
	 * finalises each child right after setting its slot.
	 */
	public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
		final DesignBuilderTargetBase.DesignBuilderTargetInterface0 peer = target.getCreatedDesignBuilderBlock0(index_);

		{
			DesignBuilderTargetBase.DesignBuilderTargetInterface0 designPeer = peer;
			final int designCount = designSubBlocks_.size();
			// Example: design children added as A, B, C give count 3, then slot 2 holds C's index,
			// slot 1 B's and slot 0 A's. An empty list still sends count 0 and the loop does not
			// run.
			designPeer.setDesignChildCount(designCount);
			DesignDataBlock finaliseSub;
			for (int i = designCount - 1; i >= 0; i--) {
				finaliseSub = designSubBlocks_.get(i);
				// Only the child's integer index goes into the slot. The child's own peer is
				// fetched later, inside its finaliseTargetPeer call on the next line.
				designPeer.setDesignChild(i, finaliseSub.getIndex());
				finaliseSub.finaliseTargetPeer(target);
			}
		}

		{
			DesignBuilderTargetBase.DesignBuilderTargetInterface0 recordPeer = peer;
			final int recordCount = recordSubBlocks_.size();
			// Records use the same slot scheme as designs but with their own count and slot calls
			// on the peer. Example: a single record gets count 1 and slot 0.
			recordPeer.setRecordChildCount(recordCount);
			RecordDataBlock finaliseSub;
			for (int i = recordCount - 1; i >= 0; i--) {
				finaliseSub = recordSubBlocks_.get(i);
				recordPeer.setRecordChild(i, finaliseSub.getIndex());
				finaliseSub.finaliseTargetPeer(target);
			}
		}

		{
			DesignBuilderTargetBase.DesignBuilderTargetInterface0 groupPeer = peer;
			final int groupCount = groupSubBlocks_.size();
			// Groups come last. Each group then sets the slots for its own group-class children
			// when finaliseTargetPeer recurses into it.
			groupPeer.setGroupChildCount(groupCount);
			GroupDataBlock finaliseSub;
			for (int i = groupCount - 1; i >= 0; i--) {
				finaliseSub = groupSubBlocks_.get(i);
				groupPeer.setGroupChild(i, finaliseSub.getIndex());
				finaliseSub.finaliseTargetPeer(target);
			}
		}
	}

	// structure navigation methods:
	public final int getIndex() {
		return index_;
	}

	public final DesignBuilderDesignRoot getDesignRoot() {
		return designRoot_;
	}

	/**
	 * Creates a design child with this container's current flag and tracker. The child draws its
	 * own index at once and is appended, so it takes the next child slot. A flag set on the
	 * container later still reaches it through setIsToOutput.
	 */
	public final DesignDataBlock addDesignBlock(final String designNameValue, final int rootMemberCountValue) {
		// rootMemberCountValue is stored and sent to the target as given. Nothing here checks it
		// against the number of children the design later gets.
		final DesignDataBlock newBlock = new DesignDataBlock(isToBeOutputed_, idTracker_, designNameValue, rootMemberCountValue, this);
		designSubBlocks_.addElement(newBlock);
		return newBlock;
	}

	/**
	 * Works like addDesignBlock but for records. The returned block is the type that the
	 * add...RefBlock methods of design, record and group-class blocks accept as a reference
	 * target.
	 */
	public final RecordDataBlock addRecordBlock(final String recordNameValue, final int memberCountValue) {
		final RecordDataBlock newBlock = new RecordDataBlock(isToBeOutputed_, idTracker_, recordNameValue, memberCountValue, this);
		recordSubBlocks_.addElement(newBlock);
		return newBlock;
	}

	/**
	 * Appends a group child. groupClassCountValue is stored as given and is not compared with the
	 * number of group classes later added through addGroupClassBlock.
	 */
	public final GroupDataBlock addGroupBlock(final String groupNameValue, final int groupClassCountValue) {
		final GroupDataBlock newBlock = new GroupDataBlock(isToBeOutputed_, idTracker_, groupNameValue, groupClassCountValue, this);
		groupSubBlocks_.addElement(newBlock);
		return newBlock;
	}

	// structural types:

	public static final class DesignDataBlock implements CompositeObjectTemplate {

		/**
		 * Design block held by the container. It owns attribute lists and the four reference
		 * kinds, and hands its current output flag and tracker to each of them when they are
		 * created.
		 */
		public DesignBuilderIDTracker
			idTracker_;
		
		public boolean
			isToBeOutputed_ = false;

		/**
		 * Drawn from design1NewBlockID. The first pass creates the peer with createDesignBlock1
		 * under this value, and the second pass fetches it back with getCreatedDesignBlock1.
		 */
		public int
			index_;
		
		public DesignBuilderDataBlock
			parent_;
		/**
		 * Blocks nested below copy this value through getRoot. Because of that, blocks created by
		 * the add methods under a design reach the container in one step, however deep they sit.
		 */
		public DesignBuilderDataBlock
			root_;

		public String
			designNameValue_;
		
		/**
		 * Sent to createDesignBlock1 as given. It is not tied to the sizes of the child lists
		 * below.
		 */
		public int
			rootMemberCountValue_;
		
		/**
		 * The five child lists keep insertion order. Both pass methods walk them in reverse, and
		 * the slot number a child gets on the target equals its position in its list.
		 */
		public SimpleVector<AttributesDataBlock>
			attributesSubBlocks_;

		public SimpleVector<RecordRefDataBlock>
			recordRefSubBlocks_;

		public SimpleVector<RecordArrayRefDataBlock>
			recordArrayRefSubBlocks_;

		public SimpleVector<GroupRefDataBlock>
			groupRefSubBlocks_;

		public SimpleVector<GroupArrayRefDataBlock>
			groupArrayRefSubBlocks_;
		
		/**
		 * Draws a design index during construction. The five child lists start empty, so a design
		 * finalised before anything is added sends five counts of 0.
		 */
		public DesignDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final String designNameValue, final int rootMemberCountValue, final DesignBuilderDataBlock parent) {
			idTracker_ = idTrackerCheck;
			
			isToBeOutputed_ = initialIsToBeOutputed;

			// the parent is the root container itself
			parent_ = parent;
			root_ = parent;

			index_ = idTracker_.design1NewBlockID();

			attributesSubBlocks_ = new SimpleVector<AttributesDataBlock>();

			recordRefSubBlocks_ = new SimpleVector<RecordRefDataBlock>();

			recordArrayRefSubBlocks_ = new SimpleVector<RecordArrayRefDataBlock>();

			groupRefSubBlocks_ = new SimpleVector<GroupRefDataBlock>();

			groupArrayRefSubBlocks_ = new SimpleVector<GroupArrayRefDataBlock>();

			designNameValue_ = designNameValue;
			rootMemberCountValue_ = rootMemberCountValue;
		}

		public final void setIsToOutput() {
			// An already-flagged design is left alone, and the walk does not go down into its
			// children.
			if (!isToBeOutputed_) {
				isToBeOutputed_ = true;

				{
					AttributesDataBlock attributesSub;
					for (int i = attributesSubBlocks_.size() - 1; i >= 0; i--) {
						attributesSub = attributesSubBlocks_.get(i);
						attributesSub.setIsToOutput();
					}
				}

				{
					RecordRefDataBlock recordRefSub;
					// Flags the reference blocks themselves but not the records they point at.
					// Flagging a referenced record takes a separate call on that record or on the
					// container.
					for (int i = recordRefSubBlocks_.size() - 1; i >= 0; i--) {
						recordRefSub = recordRefSubBlocks_.get(i);
						recordRefSub.setIsToOutput();
					}
				}

				{
					RecordArrayRefDataBlock recordArrayRefSub;
					for (int i = recordArrayRefSubBlocks_.size() - 1; i >= 0; i--) {
						recordArrayRefSub = recordArrayRefSubBlocks_.get(i);
						recordArrayRefSub.setIsToOutput();
					}
				}

				{
					GroupRefDataBlock groupRefSub;
					for (int i = groupRefSubBlocks_.size() - 1; i >= 0; i--) {
						groupRefSub = groupRefSubBlocks_.get(i);
						groupRefSub.setIsToOutput();
					}
				}

				{
					GroupArrayRefDataBlock groupArrayRefSub;
					// Group array references are flagged the same way. The group each one names
					// keeps whatever flag it already had.
					for (int i = groupArrayRefSubBlocks_.size() - 1; i >= 0; i--) {
						groupArrayRefSub = groupArrayRefSubBlocks_.get(i);
						groupArrayRefSub.setIsToOutput();
					}
				}
			}
		}

		/**
		 * Returns index_, the same as getIndex.
		 */
		public final int getRecordIndex() {
			return index_;
		}

		/**
		 * Creates this design's peer with its index, flag, name and member count. It then creates
		 * peers for attribute lists, record refs, record array refs, group refs and group array
		 * refs in that order, each list from last-added to first, and each attribute list's whole
		 * subtree is created before the next list starts.
		 */
		public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
			target.createDesignBlock1(index_, isToBeOutputed_, designNameValue_, rootMemberCountValue_);

			{
				AttributesDataBlock initialiseSub;
				int attributesCount = attributesSubBlocks_.size();
				for (int i = attributesCount - 1; i >= 0; i--) {
					initialiseSub = attributesSubBlocks_.get(i);
					// Each attribute list creates its own peer and then the peers of its
					// attributes and their type leaves.
					initialiseSub.initiateTargetPeer(target);
				}
			}

			{
				RecordRefDataBlock initialiseSub;
				int recordRefCount = recordRefSubBlocks_.size();
				for (int i = recordRefCount - 1; i >= 0; i--) {
					initialiseSub = recordRefSubBlocks_.get(i);
					// A record ref's create call reads the referenced record's index at this
					// moment. Any change made with adjustRecordRecordParameter after this point
					// does not reach the target.
					initialiseSub.initiateTargetPeer(target);
				}
			}

			{
				RecordArrayRefDataBlock initialiseSub;
				int recordArrayRefCount = recordArrayRefSubBlocks_.size();
				for (int i = recordArrayRefCount - 1; i >= 0; i--) {
					initialiseSub = recordArrayRefSubBlocks_.get(i);
					initialiseSub.initiateTargetPeer(target);
				}
			}

			{
				GroupRefDataBlock initialiseSub;
				int groupRefCount = groupRefSubBlocks_.size();
				for (int i = groupRefCount - 1; i >= 0; i--) {
					initialiseSub = groupRefSubBlocks_.get(i);
					initialiseSub.initiateTargetPeer(target);
				}
			}

			{
				GroupArrayRefDataBlock initialiseSub;
				int groupArrayRefCount = groupArrayRefSubBlocks_.size();
				for (int i = groupArrayRefCount - 1; i >= 0; i--) {
					initialiseSub = groupArrayRefSubBlocks_.get(i);
					initialiseSub.initiateTargetPeer(target);
				}
			}
		}

		/**
		 * Fetches the peer created in the first pass. For each of the five kinds, in the same
		 * order as initiateTargetPeer, it sets the count, then sets the slots from the top down
		 * and finalises each child right after its slot. Reference children only look up their own
		 * peer when finalised, because they own nothing.
		 */
		public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
			final DesignBuilderTargetBase.DesignTargetInterface1 peer = target.getCreatedDesignBlock1(index_);

			{
				DesignBuilderTargetBase.DesignTargetInterface1 attributesPeer = peer;
				final int attributesCount = attributesSubBlocks_.size();
				attributesPeer.setAttributesChildCount(attributesCount);
				AttributesDataBlock finaliseSub;
				for (int i = attributesCount - 1; i >= 0; i--) {
					finaliseSub = attributesSubBlocks_.get(i);
					attributesPeer.setAttributesChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}

			{
				DesignBuilderTargetBase.DesignTargetInterface1 recordRefPeer = peer;
				final int recordRefCount = recordRefSubBlocks_.size();
				// Example: record refs R0 and R1 added in that order give count 2, then slot 1
				// holds R1's index and R1 is finalised, then slot 0 holds R0's index and R0 is
				// finalised.
				recordRefPeer.setRecordRefChildCount(recordRefCount);
				RecordRefDataBlock finaliseSub;
				for (int i = recordRefCount - 1; i >= 0; i--) {
					finaliseSub = recordRefSubBlocks_.get(i);
					recordRefPeer.setRecordRefChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}

			{
				DesignBuilderTargetBase.DesignTargetInterface1 recordArrayRefPeer = peer;
				final int recordArrayRefCount = recordArrayRefSubBlocks_.size();
				recordArrayRefPeer.setRecordArrayRefChildCount(recordArrayRefCount);
				RecordArrayRefDataBlock finaliseSub;
				for (int i = recordArrayRefCount - 1; i >= 0; i--) {
					finaliseSub = recordArrayRefSubBlocks_.get(i);
					recordArrayRefPeer.setRecordArrayRefChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}

			{
				DesignBuilderTargetBase.DesignTargetInterface1 groupRefPeer = peer;
				final int groupRefCount = groupRefSubBlocks_.size();
				groupRefPeer.setGroupRefChildCount(groupRefCount);
				GroupRefDataBlock finaliseSub;
				for (int i = groupRefCount - 1; i >= 0; i--) {
					finaliseSub = groupRefSubBlocks_.get(i);
					groupRefPeer.setGroupRefChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}

			{
				DesignBuilderTargetBase.DesignTargetInterface1 groupArrayRefPeer = peer;
				final int groupArrayRefCount = groupArrayRefSubBlocks_.size();
				// Group array refs get a separate count and separate slots from group refs, even
				// when both point at the same group.
				groupArrayRefPeer.setGroupArrayRefChildCount(groupArrayRefCount);
				GroupArrayRefDataBlock finaliseSub;
				for (int i = groupArrayRefCount - 1; i >= 0; i--) {
					finaliseSub = groupArrayRefSubBlocks_.get(i);
					groupArrayRefPeer.setGroupArrayRefChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}
		}

		// structure navigation methods:
		public final int getIndex() {
			return index_;
		}

		/**
		 * For a design, this returns the same container as getRoot.
		 */
		public final DesignBuilderDataBlock getParent() {
			return parent_;
		}

		public final DesignBuilderDataBlock getRoot() {
			return root_;
		}

		/**
		 * Creates an attribute list with this design's flag and tracker. Its root comes through
		 * getRoot, so it points at the container rather than at this design.
		 */
		@Override
		public final AttributesDataBlock addAttributesBlock() {
			final AttributesDataBlock newBlock = new AttributesDataBlock(isToBeOutputed_, idTracker_, this);
			attributesSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		/**
		 * Stores recordValue without any check. The referenced record's index is read only when
		 * initiateTargetPeer runs, so a null recordValue makes that call throw, not this one.
		 * memberIndexValue is passed through unchanged.
		 */
		@Override
		public final RecordRefDataBlock addRecordRefBlock(final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue) {
			final RecordRefDataBlock newBlock = new RecordRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, recordValue, this);
			recordRefSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		/**
		 * Same as addRecordRefBlock but builds the array-reference kind, which goes into its own
		 * list and its own target create call.
		 */
		@Override
		public final RecordArrayRefDataBlock addRecordArrayRefBlock(final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue) {
			final RecordArrayRefDataBlock newBlock = new RecordArrayRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, recordValue, this);
			recordArrayRefSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		/**
		 * References a group instead of a record. The group's index is read when the first pass
		 * reaches the new block.
		 */
		@Override
		public final GroupRefDataBlock addGroupRefBlock(final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue) {
			final GroupRefDataBlock newBlock = new GroupRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, groupValue, this);
			groupRefSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		/**
		 * Group version of addRecordArrayRefBlock. The group link is stored as given and read at
		 * first-pass time.
		 */
		@Override
		public final GroupArrayRefDataBlock addGroupArrayRefBlock(final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue) {
			final GroupArrayRefDataBlock newBlock = new GroupArrayRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, groupValue, this);
			groupArrayRefSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		// structural types:

		public static final class AttributesDataBlock implements AttributesTemplate {
			/**
			 * Attribute list under a design. It holds only attribute children, and its tracker,
			 * flag and root come from the design that created it.
			 */
			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from attributes5NewBlockID. The attribute-list types nested under records and
			 * group classes are separate classes that use other tracker and target methods.
			 */
			public int
				index_;

			public DesignDataBlock
				parent_;
			
			/**
			 * Filled from the design's getRoot, so it holds the container and not the design.
			 */
			public DesignBuilderDataBlock
				root_;
			
			public SimpleVector<AttributeDataBlock>
				attributeSubBlocks_;

			/**
			 * Needs a non-null parent because it calls parent.getRoot(). A null parent throws a
			 * NullPointerException before any index is drawn, since the root lookup comes first.
			 */
			public AttributesDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final DesignDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;

				parent_ = parent;
				root_ = parent.getRoot();
				index_ = idTracker_.attributes5NewBlockID();

				attributeSubBlocks_ = new SimpleVector<AttributeDataBlock>();
			}

			public final void setIsToOutput() {
				// Once set, the flag stays, and attributes already under a flagged list are not
				// visited again.
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;
					AttributeDataBlock attributeSub;
					{
						for (int i = attributeSubBlocks_.size() - 1; i >= 0; i--) {
							attributeSub = attributeSubBlocks_.get(i);
							attributeSub.setIsToOutput();
						}
					}
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			/**
			 * Creates this list's peer from index and flag only, then each attribute's peer from
			 * last-added to first, together with that attribute's leaves.
			 */
			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				target.createAttributesBlock5(index_, isToBeOutputed_);

				{
					AttributeDataBlock initialiseSub;
					int attributeCount = attributeSubBlocks_.size();
					for (int i = attributeCount - 1; i >= 0; i--) {
						initialiseSub = attributeSubBlocks_.get(i);
						initialiseSub.initiateTargetPeer(target);
					}
				}
			}

			/**
			 * Sets the attribute count and then each slot from the top down, finalising each
			 * attribute right after its slot is set. Example: two attributes give count 2, slot 1,
			 * then slot 0.
			 */
			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				final DesignBuilderTargetBase.AttributesTargetInterface5 peer = target.getCreatedAttributesBlock5(index_);

				{
					DesignBuilderTargetBase.AttributesTargetInterface5 childPeer = peer;
					final int attributeCount = attributeSubBlocks_.size();
					childPeer.setAttributeChildCount(attributeCount);
					AttributeDataBlock finaliseSub;
					for (int i = attributeCount - 1; i >= 0; i--) {
						finaliseSub = attributeSubBlocks_.get(i);
						childPeer.setAttributeChild(i, finaliseSub.getIndex());
						finaliseSub.finaliseTargetPeer(target);
					}
				}
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final DesignDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}

			/**
			 * Stores memberIndexValue and the name exactly as given; both are sent to
			 * createAttributeBlock6 in the first pass. Nothing here stops two attributes in one
			 * list from sharing a member index.
			 */
			@Override
			public final AttributeDataBlock addAttributeBlock(final int memberIndexValue, final String attributeNameValue) {
				final AttributeDataBlock newBlock = new AttributeDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, attributeNameValue, this);
				attributeSubBlocks_.addElement(newBlock);
				return newBlock;
			}

			// structural types:

			public static final class AttributeDataBlock implements AttributeTemplate {

				/**
				 * One attribute. It holds four lists of type leaves, one per value kind, along
				 * with the member index and name given when it was added.
				 */
				public DesignBuilderIDTracker
					idTracker_;

				public boolean
					isToBeOutputed_ = false;

				/**
				 * Drawn from attribute6NewBlockID in the constructor.
				 */
				public int
					index_;
				
				public AttributesDataBlock
					parent_;
				
				public DesignBuilderDataBlock
					root_;
				
				// simple type definitions:
				public int
					memberIndexValue_;
				
				/**
				 * Passed to createAttributeBlock6 unchanged, after the member index.
				 */
				public String
					attributeNameValue_;

				/**
				 * An attribute can hold any number of leaves of each kind, including none, because
				 * the add methods only append.
				 */
				public SimpleVector<StringTypeDataBlock>
					stringTypeSubBlocks_;

				public SimpleVector<DoubleTypeDataBlock>
					doubleTypeSubBlocks_;

				public SimpleVector<BooleanTypeDataBlock>
					booleanTypeSubBlocks_;

				public SimpleVector<IntTypeDataBlock>
					intTypeSubBlocks_;

				/**
				 * Gets its root through the attribute list, which got it from the design. The
				 * chain ends at the container.
				 */
				public AttributeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String attributeNameValue, final AttributesDataBlock parent) {
					idTracker_ = idTrackerCheck;
					
					isToBeOutputed_ = initialIsToBeOutputed;

					parent_ = parent;
					
					root_ = parent.getRoot();

					index_ = idTracker_.attribute6NewBlockID();
					
					stringTypeSubBlocks_ = new SimpleVector<StringTypeDataBlock>();

					doubleTypeSubBlocks_ = new SimpleVector<DoubleTypeDataBlock>();

					booleanTypeSubBlocks_ = new SimpleVector<BooleanTypeDataBlock>();

					intTypeSubBlocks_ = new SimpleVector<IntTypeDataBlock>();

					memberIndexValue_ = memberIndexValue;
					
					attributeNameValue_ = attributeNameValue;
				}

				public final void setIsToOutput() {
					// Flags the attribute and then its string, double, boolean and int leaves.
					// Leaves have no children, so the recursion stops one level down.
					if (!isToBeOutputed_) {
						isToBeOutputed_ = true;

						{
							StringTypeDataBlock stringSub;
							for (int i = stringTypeSubBlocks_.size() - 1; i >= 0; i--) {
								stringSub = stringTypeSubBlocks_.get(i);
								stringSub.setIsToOutput();
							}
						}

						{
							DoubleTypeDataBlock doubleSub;
							for (int i = doubleTypeSubBlocks_.size() - 1; i >= 0; i--) {
								doubleSub = doubleTypeSubBlocks_.get(i);
								doubleSub.setIsToOutput();
							}
						}

						{
							BooleanTypeDataBlock booleanSub;
							for (int i = booleanTypeSubBlocks_.size() - 1; i >= 0; i--) {
								booleanSub = booleanTypeSubBlocks_.get(i);
								booleanSub.setIsToOutput();
							}
						}

						{
							IntTypeDataBlock intSub;
							for (int i = intTypeSubBlocks_.size() - 1; i >= 0; i--) {
								intSub = intTypeSubBlocks_.get(i);
								intSub.setIsToOutput();
							}
						}
					}
				}

				public final int getRecordIndex() {
					return index_;
				}

				/**
				 * Creates the attribute's peer with its member index and name, then the peers of
				 * its string, double, boolean and int leaves in that order, each list last-added
				 * first.
				 */
				public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
					target.createAttributeBlock6(index_, isToBeOutputed_, memberIndexValue_, attributeNameValue_);

					{
						StringTypeDataBlock initialiseSub;
						int stringCount = stringTypeSubBlocks_.size();
						for (int i = stringCount - 1; i >= 0; i--) {
							initialiseSub = stringTypeSubBlocks_.get(i);
							initialiseSub.initiateTargetPeer(target);
						}
					}

					{
						DoubleTypeDataBlock initialiseSub;
						int doubleCount = doubleTypeSubBlocks_.size();
						for (int i = doubleCount - 1; i >= 0; i--) {
							initialiseSub = doubleTypeSubBlocks_.get(i);
							initialiseSub.initiateTargetPeer(target);
						}
					}

					{
						BooleanTypeDataBlock initialiseSub;
						int booleanCount = booleanTypeSubBlocks_.size();
						for (int i = booleanCount - 1; i >= 0; i--) {
							initialiseSub = booleanTypeSubBlocks_.get(i);
							initialiseSub.initiateTargetPeer(target);
						}
					}

					{
						IntTypeDataBlock initialiseSub;
						int intCount = intTypeSubBlocks_.size();
						for (int i = intCount - 1; i >= 0; i--) {
							initialiseSub = intTypeSubBlocks_.get(i);
							initialiseSub.initiateTargetPeer(target);
						}
					}
				}

				/**
				 * Sends each leaf list's count and slot indices in string, double, boolean, int
				 * order. Each leaf's finalise only fetches its own peer.
				 */
				public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
					final DesignBuilderTargetBase.AttributeTargetInterface6 peer = target.getCreatedAttributeBlock6(index_);

					{
						DesignBuilderTargetBase.AttributeTargetInterface6 stringPeer = peer;
						// Example: one string leaf and nothing else gives string count 1 and slot
						// 0, then counts of 0 for double, boolean and int with no slots.
						stringPeer.setStringTypeChildCount(stringTypeSubBlocks_.size());
						StringTypeDataBlock finaliseSub;
						for (int i = stringTypeSubBlocks_.size() - 1; i >= 0; i--) {
							finaliseSub = stringTypeSubBlocks_.get(i);
							stringPeer.setStringTypeChild(i, finaliseSub.getIndex());
							finaliseSub.finaliseTargetPeer(target);
						}
					}

					{
						DesignBuilderTargetBase.AttributeTargetInterface6 doublePeer = peer;
						doublePeer.setDoubleTypeChildCount(doubleTypeSubBlocks_.size());
						DoubleTypeDataBlock finaliseSub;
						for (int i = doubleTypeSubBlocks_.size() - 1; i >= 0; i--) {
							finaliseSub = doubleTypeSubBlocks_.get(i);
							doublePeer.setDoubleTypeChild(i, finaliseSub.getIndex());
							finaliseSub.finaliseTargetPeer(target);
						}
					}

					{
						DesignBuilderTargetBase.AttributeTargetInterface6 booleanPeer = peer;
						booleanPeer.setBooleanTypeChildCount(booleanTypeSubBlocks_.size());
						BooleanTypeDataBlock finaliseSub;
						for (int i = booleanTypeSubBlocks_.size() - 1; i >= 0; i--) {
							finaliseSub = booleanTypeSubBlocks_.get(i);
							booleanPeer.setBooleanTypeChild(i, finaliseSub.getIndex());
							finaliseSub.finaliseTargetPeer(target);
						}
					}

					{
						DesignBuilderTargetBase.AttributeTargetInterface6 intPeer = peer;
						intPeer.setIntTypeChildCount(intTypeSubBlocks_.size());
						IntTypeDataBlock finaliseSub;
						for (int i = intTypeSubBlocks_.size() - 1; i >= 0; i--) {
							finaliseSub = intTypeSubBlocks_.get(i);
							intPeer.setIntTypeChild(i, finaliseSub.getIndex());
							finaliseSub.finaliseTargetPeer(target);
						}
					}
				}

				// structure navigation methods:
				public final int getIndex() {
					return index_;
				}

				public final AttributesDataBlock getParent() {
					return parent_;
				}

				public final DesignBuilderDataBlock getRoot() {
					return root_;
				}

				/**
				 * Takes no value. A string leaf carries only its index and output flag to the
				 * target.
				 */
				@Override
				public final StringTypeDataBlock addStringTypeBlock() {
					final StringTypeDataBlock newBlock = new StringTypeDataBlock(isToBeOutputed_, idTracker_, this);
					stringTypeSubBlocks_.addElement(newBlock);
					return newBlock;
				}

				/**
				 * Double leaf. Like the string leaf, it takes no value here.
				 */
				@Override
				public final DoubleTypeDataBlock addDoubleTypeBlock() {
					final DoubleTypeDataBlock newBlock = new DoubleTypeDataBlock(isToBeOutputed_, idTracker_, this);
					doubleTypeSubBlocks_.addElement(newBlock);
					return newBlock;
				}

				/**
				 * Boolean leaf, appended after any boolean leaves already present, so it gets the
				 * next boolean slot.
				 */
				@Override
				public final BooleanTypeDataBlock addBooleanTypeBlock() {
					final BooleanTypeDataBlock newBlock = new BooleanTypeDataBlock(isToBeOutputed_, idTracker_, this);
					booleanTypeSubBlocks_.addElement(newBlock);
					return newBlock;
				}

				/**
				 * Int leaf, appended to its own list. Its slot on the target is its position among
				 * int leaves only.
				 */
				@Override
				public final IntTypeDataBlock addIntTypeBlock() {
					final IntTypeDataBlock newBlock = new IntTypeDataBlock(isToBeOutputed_, idTracker_, this);
					intTypeSubBlocks_.addElement(newBlock);
					return newBlock;
				}

				// structural types:

				public static final class StringTypeDataBlock implements StringTypeTemplate {

					/**
					 * Leaf with no children. Apart from its tracker it carries only its index,
					 * flag and links to the attribute and container.
					 */
					public DesignBuilderIDTracker
						idTracker_;
					
					public boolean
						isToBeOutputed_ = false;

					/**
					 * Drawn from stringType7NewBlockID.
					 */
					public int
						index_;
					
					public AttributeDataBlock
						parent_;
					
					public DesignBuilderDataBlock
						root_;
					
					/**
					 * Reads the root through the attribute, so the chain of getRoot calls reaches
					 * the container from this depth.
					 */
					public StringTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
						idTracker_ = idTrackerCheck;
						
						isToBeOutputed_ = initialIsToBeOutputed;

						parent_ = parent;
						
						root_ = parent.getRoot();

						index_ = idTracker_.stringType7NewBlockID();
					}

					/**
					 * A leaf has no children to pass the flag to, so this only sets its own flag.
					 */
					public final void setIsToOutput() {
						if (!isToBeOutputed_) {
							isToBeOutputed_ = true;
						}
					}

					public final int getRecordIndex() {
						return index_;
					}

					/**
					 * Creates the leaf's peer from its index and flag only.
					 */
					public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
						target.createStringTypeBlock7(index_, isToBeOutputed_);
					}

					/**
					 * Fetches this leaf's peer from the target. A leaf has no children, so there
					 * are no counts or slots to set.
					 */
					public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
						target.getCreatedStringTypeBlock7(index_);
					}

					// structure navigation methods:
					public final int getIndex() {
						return index_;
					}

					public final AttributeDataBlock getParent() {
						return parent_;
					}

					public final DesignBuilderDataBlock getRoot() {
						return root_;
					}
				}
				/**
				 * Double-valued leaf under a design attribute. It works like the string leaf but
				 * uses the double tracker and target methods.
				 */
				public static final class DoubleTypeDataBlock implements DoubleTypeTemplate {

					public DesignBuilderIDTracker
						idTracker_;
					
					public boolean
						isToBeOutputed_ = false;

					/**
					 * Drawn from doubleType8NewBlockID.
					 */
					public int
						index_;
					
					public AttributeDataBlock
						parent_;
					
					public DesignBuilderDataBlock
						root_;
					
					public DoubleTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
						idTracker_ = idTrackerCheck;
						
						isToBeOutputed_ = initialIsToBeOutputed;

						parent_ = parent;
						
						root_ = parent.getRoot();

						index_ = idTracker_.doubleType8NewBlockID();
					}

					public final void setIsToOutput() {
						if (!isToBeOutputed_) {
							isToBeOutputed_ = true;
						}
					}

					public final int getRecordIndex() {
						return index_;
					}

					/**
					 * Creates the peer with createDoubleTypeBlock8 under this leaf's index.
					 */
					public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
						target.createDoubleTypeBlock8(index_, isToBeOutputed_);
					}

					public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
						target.getCreatedDoubleTypeBlock8(index_);
					}

					// structure navigation methods:
					public final int getIndex() {
						return index_;
					}

					public final AttributeDataBlock getParent() {
						return parent_;
					}

					public final DesignBuilderDataBlock getRoot() {
						return root_;
					}
				}

				/**
				 * Boolean-valued leaf under a design attribute, built like the other leaves.
				 */
				public static final class BooleanTypeDataBlock implements BooleanTypeTemplate {

					public DesignBuilderIDTracker
						idTracker_;
					
					public boolean
						isToBeOutputed_ = false;

					/**
					 * Drawn from booleanType9NewBlockID.
					 */
					public int
						index_;
					
					public AttributeDataBlock
						parent_;
					
					public DesignBuilderDataBlock
						root_;
					
					public BooleanTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
						idTracker_ = idTrackerCheck;
						
						isToBeOutputed_ = initialIsToBeOutputed;

						parent_ = parent;
						
						root_ = parent.getRoot();

						index_ = idTracker_.booleanType9NewBlockID();
					}

					public final void setIsToOutput() {
						if (!isToBeOutputed_) {
							isToBeOutputed_ = true;
						}
					}

					public final int getRecordIndex() {
						return index_;
					}

					public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
						target.createBooleanTypeBlock9(index_, isToBeOutputed_);
					}

					public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
						target.getCreatedBooleanTypeBlock9(index_);
					}

					// structure navigation methods:
					public final int getIndex() {
						return index_;
					}

					public final AttributeDataBlock getParent() {
						return parent_;
					}

					public final DesignBuilderDataBlock getRoot() {
						return root_;
					}
				}

				/**
				 * Int-valued leaf under a design attribute, built like the other leaves.
				 */
				public static final class IntTypeDataBlock implements IntTypeTemplate {

					public DesignBuilderIDTracker
						idTracker_;
					
					public boolean
						isToBeOutputed_ = false;

					/**
					 * Drawn from intType10NewBlockID.
					 */
					public int
						index_;
					
					public AttributeDataBlock
						parent_;
					
					public DesignBuilderDataBlock
						root_;
					
					public IntTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
						idTracker_ = idTrackerCheck;
						
						isToBeOutputed_ = initialIsToBeOutputed;

						parent_ = parent;
						
						root_ = parent.getRoot();

						index_ = idTracker_.intType10NewBlockID();
					}

					public final void setIsToOutput() {
						if (!isToBeOutputed_) {
							isToBeOutputed_ = true;
						}
					}

					public final int getRecordIndex() {
						return index_;
					}

					/**
					 * Creates the peer with createIntTypeBlock10. The int slot it fills later
					 * comes from its position in the attribute's int list.
					 */
					public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
						target.createIntTypeBlock10(index_, isToBeOutputed_);
					}

					public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
						target.getCreatedIntTypeBlock10(index_);
					}

					// structure navigation methods:
					public final int getIndex() {
						return index_;
					}

					public final AttributeDataBlock getParent() {
						return parent_;
					}

					public final DesignBuilderDataBlock getRoot() {
						return root_;
					}
				}
			}
		}

		/**
		 * Reference from a design to a record block. It owns no children and only links to the
		 * record; the record is not added to any list here, and it does not learn that it is
		 * referenced.
		 */
		public static final class RecordRefDataBlock implements RecordRefTemplate {

			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from recordRef11NewBlockID.
			 */
			public int
				index_;
			
			public DesignDataBlock
				parent_;

			public DesignBuilderDataBlock
				root_;
			
			// simple type definitions:
			public int
				memberIndexValue_;
			
			public String
				refNameValue_;
			

			// class type definitions:
			public RecordDataBlock
				recordValue_;
			
			/**
			 * Stores the member index, name and record link as given. Example: member index 2 with
			 * record R sends 2 and R's index to createRecordRefBlock11 in the first pass.
			 */
			public RecordRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue, final DesignDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;

				parent_ = parent;
				
				root_ = parent.getRoot();

				index_ = idTracker_.recordRef11NewBlockID();
				
				memberIndexValue_ = memberIndexValue;
				
				refNameValue_ = refNameValue;
				
				recordValue_ = recordValue;
			}

			/**
			 * Flags only this reference. The referenced record keeps its own flag, so a reference
			 * can be flagged while its record is not.
			 */
			public final void setIsToOutput() {
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			/**
			 * Sends the referenced record's index, read at this moment, not the record itself.
			 * Throws a NullPointerException if recordValue_ is null.
			 */
			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				target.createRecordRefBlock11(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, recordValue_.getIndex());
			}

			/**
			 * Only fetches this reference's peer; a reference has no children to set.
			 */
			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				target.getCreatedRecordRefBlock11(index_);
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final DesignDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}

			/**
			 * Returns the current record link, which adjustRecordRecordParameter may have replaced
			 * since construction.
			 */
			public final RecordDataBlock getRecordRecordParameter() {
				return  recordValue_;
			}

			/**
			 * Repoints the reference. The change reaches the target only if it is made before
			 * initiateTargetPeer, because that is where the record index is read.
			 */
			public final void adjustRecordRecordParameter(final RecordDataBlock newValue) {
				recordValue_ = newValue;
			}
		}

		/**
		 * Array-form reference from a design to a record. It has the same fields as the plain
		 * reference but uses its own list, tracker method and target calls.
		 */
		public static final class RecordArrayRefDataBlock implements RecordArrayRefTemplate {

			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from recordArrayRef12NewBlockID.
			 */
			public int
				index_;
			
			public DesignDataBlock
				parent_;
			
			public DesignBuilderDataBlock
				root_;
			
			// simple type definitions:
			public int
				memberIndexValue_;
			
			public String
				refNameValue_;
			
			public RecordDataBlock
				recordValue_;
			
			public RecordArrayRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue, final DesignDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;

				parent_ = parent;

				root_ = parent.getRoot();
				
				index_ = idTracker_.recordArrayRef12NewBlockID();
				
				memberIndexValue_ = memberIndexValue;
				
				refNameValue_ = refNameValue;
				
				recordValue_ = recordValue;
			}

			public final void setIsToOutput() {
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			/**
			 * The index passed for the record is read here, so the record link must be non-null
			 * when the first pass runs.
			 */
			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				target.createRecordArrayRefBlock12(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, recordValue_.getIndex());
			}

			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				target.getCreatedRecordArrayRefBlock12(index_);
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final DesignDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}

			public final RecordDataBlock getRecordRecordParameter() {
				return  recordValue_;
			}

			/**
			 * Takes effect in output only if called before the first pass reads the record index.
			 */
			public final void adjustRecordRecordParameter(final RecordDataBlock newValue) {
				recordValue_ = newValue;
			}

		}

		/**
		 * Reference from a design to a group block. It owns nothing and links to the group without
		 * changing it.
		 */
		public static final class GroupRefDataBlock implements GroupRefTemplate {

			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from groupRef13NewBlockID.
			 */
			public int
				index_;
			
			public DesignDataBlock
				parent_;
			
			public DesignBuilderDataBlock
				root_;
			
			// simple type definitions:
			public int
				memberIndexValue_;
			
			public String
				refNameValue_;
			
			public GroupDataBlock
				groupValue_;
			
			public GroupRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue, final DesignDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;

				parent_ = parent;

				root_ = parent.getRoot();
				
				index_ = idTracker_.groupRef13NewBlockID();
				
				memberIndexValue_ = memberIndexValue;
				
				refNameValue_ = refNameValue;
				
				groupValue_ = groupValue;
			}

			public final void setIsToOutput() {
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			/**
			 * Sends the group's index, read now. Throws a NullPointerException if groupValue_ is
			 * null.
			 */
			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				target.createGroupRefBlock13(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, groupValue_.getIndex());
			}

			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				target.getCreatedGroupRefBlock13(index_);
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final DesignDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}

			public final GroupDataBlock getGroupRecordParameter() {
				return  groupValue_;
			}

			/**
			 * Repoints the reference. It has no effect on a peer that has already been created.
			 */
			public final void adjustGroupRecordParameter(final GroupDataBlock newValue) {
				groupValue_ = newValue;
			}
		}

		/**
		 * Array-form reference from a design to a group block, handled through its own list and
		 * target calls.
		 */
		public static final class GroupArrayRefDataBlock implements GroupArrayRefTemplate {

			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from groupArrayRef14NewBlockID.
			 */
			public int
				index_;
			
			public DesignDataBlock
				parent_;
			
			public DesignBuilderDataBlock
				root_;
			
			// simple type definitions:
			public int
				memberIndexValue_;
			
			public String
				refNameValue_;
			
			public GroupDataBlock
				groupValue_;
			
			public GroupArrayRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue, final DesignDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;

				parent_ = parent;

				root_ = parent.getRoot();

				index_ = idTracker_.groupArrayRef14NewBlockID();
				
				memberIndexValue_ = memberIndexValue;
				
				refNameValue_ = refNameValue;
				
				groupValue_ = groupValue;
			}

			public final void setIsToOutput() {
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			/**
			 * Reads the group's index now; a later call to adjustGroupRecordParameter is not
			 * reflected in the target.
			 */
			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				target.createGroupArrayRefBlock14(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, groupValue_.getIndex());
			}

			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				target.getCreatedGroupArrayRefBlock14(index_);
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final DesignDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}

			public final GroupDataBlock getGroupRecordParameter() {
				return  groupValue_;
			}

			public final void adjustGroupRecordParameter(final GroupDataBlock newValue) {
				groupValue_ = newValue;
			}

		}
	}

	/**
	 * Record block held by the container. It has the same five child kinds as a design, plus a
	 * name and a member count. Its nested classes are separate types whose tracker and target
	 * methods carry the numbers 25 to 34 in their names.
	 */
	public final static class RecordDataBlock implements CompositeObjectTemplate {

		public DesignBuilderIDTracker
			idTracker_;
		
		public boolean
			isToBeOutputed_ = false;

		/**
		 * Drawn from record2NewBlockID. It is sent to createRecordBlock2 and also to any ref block
		 * that points at this record.
		 */
		public int
			index_;
		
		public DesignBuilderDataBlock
			parent_;
		public DesignBuilderDataBlock
			root_;

		// simple type definitions:
		public String
			recordNameValue_;
		
		/**
		 * Sent to createRecordBlock2 as given and not compared with the number of children added.
		 */
		public int
			memberCountValue_;

		public SimpleVector<AttributesDataBlock>
			attributesSubBlocks_;

		public SimpleVector<RecordRefDataBlock>
			recordRefSubBlocks_;

		public SimpleVector<RecordArrayRefDataBlock>
			recordArrayRefSubBlocks_;

		public SimpleVector<GroupRefDataBlock>
			groupRefSubBlocks_;

		public SimpleVector<GroupArrayRefDataBlock>
			groupArrayRefSubBlocks_;
		
		/**
		 * Draws a record index during construction, so indices follow the order in which records
		 * are created. Example: records added as X then Y take their indices from
		 * record2NewBlockID in that order.
		 */
		public RecordDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final String recordNameValue, final int memberCountValue, final DesignBuilderDataBlock parent) {
			idTracker_ = idTrackerCheck;

			isToBeOutputed_ = initialIsToBeOutputed;

			// the parent is the root container itself
			parent_ = parent;
			root_ = parent;

			// Calls the tracker through the parameter rather than the field. Both hold the same
			// object at this point.
			index_ = idTrackerCheck.record2NewBlockID();

			attributesSubBlocks_ = new SimpleVector<AttributesDataBlock>();

			recordRefSubBlocks_ = new SimpleVector<RecordRefDataBlock>();

			recordArrayRefSubBlocks_ = new SimpleVector<RecordArrayRefDataBlock>();

			groupRefSubBlocks_ = new SimpleVector<GroupRefDataBlock>();

			groupArrayRefSubBlocks_ = new SimpleVector<GroupArrayRefDataBlock>();

			recordNameValue_ = recordNameValue;
			memberCountValue_ = memberCountValue;
		}

		public final void setIsToOutput() {
			// Once a record is flagged, later calls return at once without walking its children
			// again.
			if (!isToBeOutputed_) {
				isToBeOutputed_ = true;

				{
					AttributesDataBlock attributesSub;
					for (int i = attributesSubBlocks_.size() - 1; i >= 0; i--) {
						attributesSub = attributesSubBlocks_.get(i);
						attributesSub.setIsToOutput();
					}
				}

				{
					RecordRefDataBlock recordRefSub;
					// A record can hold a reference to itself, since the add methods accept any
					// RecordDataBlock. setIsToOutput does not follow references, so such a
					// self-reference does not cause endless recursion.
					for (int i = recordRefSubBlocks_.size() - 1; i >= 0; i--) {
						recordRefSub = recordRefSubBlocks_.get(i);
						recordRefSub.setIsToOutput();
					}
				}

				{
					RecordArrayRefDataBlock recordArrayRefSub;
					for (int i = recordArrayRefSubBlocks_.size() - 1; i >= 0; i--) {
						recordArrayRefSub = recordArrayRefSubBlocks_.get(i);
						recordArrayRefSub.setIsToOutput();
					}
				}

				{
					GroupRefDataBlock groupRefSub;
					for (int i = groupRefSubBlocks_.size() - 1; i >= 0; i--) {
						groupRefSub = groupRefSubBlocks_.get(i);
						groupRefSub.setIsToOutput();
					}
				}

				{
					GroupArrayRefDataBlock groupArrayRefSub;
					for (int i = groupArrayRefSubBlocks_.size() - 1; i >= 0; i--) {
						groupArrayRefSub = groupArrayRefSubBlocks_.get(i);
						groupArrayRefSub.setIsToOutput();
					}
				}
			}
		}

		public final int getRecordIndex() {
			return index_;
		}

		/**
		 * Creates the record's peer with its name and member count, then the five child kinds in
		 * the same order a design uses, each last-added first.
		 */
		public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
			target.createRecordBlock2(index_, isToBeOutputed_, recordNameValue_, memberCountValue_);

			{
				AttributesDataBlock initialiseSub;
				int attributesCount = attributesSubBlocks_.size();
				for (int i = attributesCount - 1; i >= 0; i--) {
					initialiseSub = attributesSubBlocks_.get(i);
					initialiseSub.initiateTargetPeer(target);
				}
			}

			{
				RecordRefDataBlock initialiseSub;
				int recordRefCount = recordRefSubBlocks_.size();
				for (int i = recordRefCount - 1; i >= 0; i--) {
					initialiseSub = recordRefSubBlocks_.get(i);
					initialiseSub.initiateTargetPeer(target);
				}
			}

			{
				RecordArrayRefDataBlock initialiseSub;
				int recordArrayRefCount = recordArrayRefSubBlocks_.size();
				for (int i = recordArrayRefCount - 1; i >= 0; i--) {
					initialiseSub = recordArrayRefSubBlocks_.get(i);
					initialiseSub.initiateTargetPeer(target);
				}
			}

			{
				GroupRefDataBlock initialiseSub;
				int groupRefCount = groupRefSubBlocks_.size();
				for (int i = groupRefCount - 1; i >= 0; i--) {
					initialiseSub = groupRefSubBlocks_.get(i);
					initialiseSub.initiateTargetPeer(target);
				}
			}

			{
				GroupArrayRefDataBlock initialiseSub;
				int groupArrayRefCount = groupArrayRefSubBlocks_.size();
				for (int i = groupArrayRefCount - 1; i >= 0; i--) {
					initialiseSub = groupArrayRefSubBlocks_.get(i);
					initialiseSub.initiateTargetPeer(target);
				}
			}
		}

		/**
		 * Fetches the record's peer and fills counts and slots for the five kinds, top slot first,
		 * finalising each child right after its slot.
		 */
		public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
			final DesignBuilderTargetBase.RecordTargetInterface2 peer = target.getCreatedRecordBlock2(index_);

			{
				DesignBuilderTargetBase.RecordTargetInterface2 attributesPeer = peer;
				final int attributesCount = attributesSubBlocks_.size();
				// Example: with no attribute lists the count sent is 0 and no slot call follows,
				// before the pass moves on to record refs.
				attributesPeer.setAttributesChildCount(attributesCount);
				AttributesDataBlock finaliseSub;
				for (int i = attributesCount - 1; i >= 0; i--) {
					finaliseSub = attributesSubBlocks_.get(i);
					attributesPeer.setAttributesChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}

			{
				DesignBuilderTargetBase.RecordTargetInterface2 recordRefPeer = peer;
				final int recordRefCount = recordRefSubBlocks_.size();
				recordRefPeer.setRecordRefChildCount(recordRefCount);
				RecordRefDataBlock finaliseSub;
				for (int i = recordRefCount - 1; i >= 0; i--) {
					finaliseSub = recordRefSubBlocks_.get(i);
					recordRefPeer.setRecordRefChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}

			{
				DesignBuilderTargetBase.RecordTargetInterface2 recordArrayRefPeer = peer;
				final int recordArrayRefCount = recordArrayRefSubBlocks_.size();
				recordArrayRefPeer.setRecordArrayRefChildCount(recordArrayRefCount);
				RecordArrayRefDataBlock finaliseSub;
				for (int i = recordArrayRefCount - 1; i >= 0; i--) {
					finaliseSub = recordArrayRefSubBlocks_.get(i);
					recordArrayRefPeer.setRecordArrayRefChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}

			{
				DesignBuilderTargetBase.RecordTargetInterface2 groupRefPeer = peer;
				final int groupRefCount = groupRefSubBlocks_.size();
				groupRefPeer.setGroupRefChildCount(groupRefCount);
				GroupRefDataBlock finaliseSub;
				for (int i = groupRefCount - 1; i >= 0; i--) {
					finaliseSub = groupRefSubBlocks_.get(i);
					groupRefPeer.setGroupRefChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}

			{
				DesignBuilderTargetBase.RecordTargetInterface2 groupArrayRefPeer = peer;
				final int groupArrayRefCount = groupArrayRefSubBlocks_.size();
				groupArrayRefPeer.setGroupArrayRefChildCount(groupArrayRefCount);
				GroupArrayRefDataBlock finaliseSub;
				for (int i = groupArrayRefCount - 1; i >= 0; i--) {
					finaliseSub = groupArrayRefSubBlocks_.get(i);
					groupArrayRefPeer.setGroupArrayRefChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}
		}

		// structure navigation methods:
		public final int getIndex() {
			return index_;
		}

		public final DesignBuilderDataBlock getParent() {
			return parent_;
		}

		public final DesignBuilderDataBlock getRoot() {
			return root_;
		}

		/**
		 * The new list takes this record's flag and the container as its root.
		 */
		@Override
		public final AttributesDataBlock addAttributesBlock() {
			final AttributesDataBlock newBlock = new AttributesDataBlock(isToBeOutputed_, idTracker_, this);
			attributesSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		/**
		 * recordValue may be this record itself. The reference stores only a link, so the owned
		 * tree gains no cycle.
		 */
		@Override
		public final RecordRefDataBlock addRecordRefBlock(final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue) {
			final RecordRefDataBlock newBlock = new RecordRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, recordValue, this);
			recordRefSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		/**
		 * Array-form record reference under a record, added to its own list and slot range.
		 */
		@Override
		public final RecordArrayRefDataBlock addRecordArrayRefBlock(final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue) {
			final RecordArrayRefDataBlock newBlock = new RecordArrayRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, recordValue, this);
			recordArrayRefSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		/**
		 * Group reference under a record. The group's index is read in the first pass.
		 */
		@Override
		public final GroupRefDataBlock addGroupRefBlock(final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue) {
			final GroupRefDataBlock newBlock = new GroupRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, groupValue, this);
			groupRefSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		/**
		 * Array-form group reference under a record, kept apart from plain group references.
		 */
		@Override
		public final GroupArrayRefDataBlock addGroupArrayRefBlock(final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue) {
			final GroupArrayRefDataBlock newBlock = new GroupArrayRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, groupValue, this);
			groupArrayRefSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		// structural types:

		public static final class AttributesDataBlock implements AttributesTemplate {

			/**
			 * Attribute list under a record. It mirrors the design's attribute list but is a
			 * separate type that uses tracker and target methods numbered 25.
			 */
			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from attributes25NewBlockID.
			 */
			public int
				index_;
			
			public RecordDataBlock
				parent_;
			
			public DesignBuilderDataBlock
				root_;
			
			public SimpleVector<AttributeDataBlock>
				attributeSubBlocks_;
			
			/**
			 * Needs a non-null record because the root comes from parent.getRoot(), and that
			 * lookup happens before the index is drawn.
			 */
			public AttributesDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final RecordDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;

				parent_ = parent;
				
				root_ = parent.getRoot();

				index_ = idTracker_.attributes25NewBlockID();

				attributeSubBlocks_ = new SimpleVector<AttributeDataBlock>();
			}

			public final void setIsToOutput() {
				// Flags the list and its attributes unless the list is already flagged.
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;
					AttributeDataBlock attributeSub;
					{
						for (int i = attributeSubBlocks_.size() - 1; i >= 0; i--) {
							attributeSub = attributeSubBlocks_.get(i);
							attributeSub.setIsToOutput();
						}
					}
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			/**
			 * Creates the list's peer with createAttributesBlock25, then each attribute's subtree,
			 * last-added first.
			 */
			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				target.createAttributesBlock25(index_, isToBeOutputed_);

				{
					AttributeDataBlock initialiseSub;
					int attributeCount = attributeSubBlocks_.size();
					for (int i = attributeCount - 1; i >= 0; i--) {
						initialiseSub = attributeSubBlocks_.get(i);
						initialiseSub.initiateTargetPeer(target);
					}
				}
			}

			/**
			 * Fetches the peer and sets the attribute count and slots, top slot first.
			 */
			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				final DesignBuilderTargetBase.AttributesTargetInterface25 peer = target.getCreatedAttributesBlock25(index_);

				{
					DesignBuilderTargetBase.AttributesTargetInterface25 childPeer = peer;
					final int attributeCount = attributeSubBlocks_.size();
					childPeer.setAttributeChildCount(attributeCount);
					AttributeDataBlock finaliseSub;
					for (int i = attributeCount - 1; i >= 0; i--) {
						finaliseSub = attributeSubBlocks_.get(i);
						childPeer.setAttributeChild(i, finaliseSub.getIndex());
						finaliseSub.finaliseTargetPeer(target);
					}
				}
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final RecordDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}

			/**
			 * Stores the member index and name as given for createAttributeBlock26.
			 */
			@Override
			public final AttributeDataBlock addAttributeBlock(final int memberIndexValue, final String attributeNameValue) {
				final AttributeDataBlock newBlock = new AttributeDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, attributeNameValue, this);
				attributeSubBlocks_.addElement(newBlock);
				return newBlock;
			}

			// structural types:

			public static final class AttributeDataBlock implements AttributeTemplate {

				/**
				 * Attribute under a record's attribute list, with four leaf lists. Its index comes
				 * from attribute26NewBlockID.
				 */
				public DesignBuilderIDTracker
					idTracker_;
				
				public boolean
					isToBeOutputed_ = false;

				public int
					index_;
				
				public AttributesDataBlock
					parent_;
				
				public DesignBuilderDataBlock
					root_;
				
				
				// simple type definitions:
				public int
					memberIndexValue_;
				
				/**
				 * Passed to createAttributeBlock26 together with the member index.
				 */
				public String
					attributeNameValue_;

				public SimpleVector<StringTypeDataBlock>
					stringTypeSubBlocks_;

				public SimpleVector<DoubleTypeDataBlock>
					doubleTypeSubBlocks_;

				public SimpleVector<BooleanTypeDataBlock>
					booleanTypeSubBlocks_;

				public SimpleVector<IntTypeDataBlock>
					intTypeSubBlocks_;

				/**
				 * The root resolves through the list and the record to the container.
				 */
				public AttributeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String attributeNameValue, final AttributesDataBlock parent) {
					idTracker_ = idTrackerCheck;
					
					isToBeOutputed_ = initialIsToBeOutputed;

					parent_ = parent;
					
					root_ = parent.getRoot();

					index_ = idTracker_.attribute26NewBlockID();
					
					stringTypeSubBlocks_ = new SimpleVector<StringTypeDataBlock>();

					doubleTypeSubBlocks_ = new SimpleVector<DoubleTypeDataBlock>();

					booleanTypeSubBlocks_ = new SimpleVector<BooleanTypeDataBlock>();

					intTypeSubBlocks_ = new SimpleVector<IntTypeDataBlock>();

					memberIndexValue_ = memberIndexValue;
					
					attributeNameValue_ = attributeNameValue;
				}

				public final void setIsToOutput() {
					// Flags the attribute and then its leaves of all four kinds.
					if (!isToBeOutputed_) {
						isToBeOutputed_ = true;

						{
							StringTypeDataBlock stringSub;
							for (int i = stringTypeSubBlocks_.size() - 1; i >= 0; i --) {
								stringSub = stringTypeSubBlocks_.get(i);
								stringSub.setIsToOutput();
							}
						}

						{
							DoubleTypeDataBlock doubleSub;
							for (int i = doubleTypeSubBlocks_.size() - 1; i >= 0; i --) {
								doubleSub = doubleTypeSubBlocks_.get(i);
								doubleSub.setIsToOutput();
							}
						}

						{
							BooleanTypeDataBlock booleanSub;
							for (int i = booleanTypeSubBlocks_.size() - 1; i >= 0; i --) {
								booleanSub = booleanTypeSubBlocks_.get(i);
								booleanSub.setIsToOutput();
							}
						}

						{
							IntTypeDataBlock intSub;
							for (int i = intTypeSubBlocks_.size() - 1; i >= 0; i --) {
								intSub = intTypeSubBlocks_.get(i);
								intSub.setIsToOutput();
							}
						}
					}
				}

				public final int getRecordIndex() {
					return index_;
				}

				/**
				 * Creates the attribute's peer, then its string, double, boolean and int leaves,
				 * each list last-added first.
				 */
				public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
					target.createAttributeBlock26(index_, isToBeOutputed_, memberIndexValue_, attributeNameValue_);

					{
						StringTypeDataBlock initialiseSub;
						int stringCount = stringTypeSubBlocks_.size();
						for (int i = stringCount - 1; i >= 0; i--) {
							initialiseSub = stringTypeSubBlocks_.get(i);
							initialiseSub.initiateTargetPeer(target);
						}
					}

					{
						DoubleTypeDataBlock initialiseSub;
						int doubleCount = doubleTypeSubBlocks_.size();
						for (int i = doubleCount - 1; i >= 0; i--) {
							initialiseSub = doubleTypeSubBlocks_.get(i);
							initialiseSub.initiateTargetPeer(target);
						}
					}

					{
						BooleanTypeDataBlock initialiseSub;
						int booleanCount = booleanTypeSubBlocks_.size();
						for (int i = booleanCount - 1; i >= 0; i--) {
							initialiseSub = booleanTypeSubBlocks_.get(i);
							initialiseSub.initiateTargetPeer(target);
						}
					}

					{
						IntTypeDataBlock initialiseSub;
						int intCount = intTypeSubBlocks_.size();
						for (int i = intCount - 1; i >= 0; i--) {
							initialiseSub = intTypeSubBlocks_.get(i);
							initialiseSub.initiateTargetPeer(target);
						}
					}
				}

				/**
				 * Sets four counts and their slots in the same kind order as the first pass,
				 * finalising each leaf after its slot.
				 */
				public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
					final DesignBuilderTargetBase.AttributeTargetInterface26 peer = target.getCreatedAttributeBlock26(index_);

					{
						DesignBuilderTargetBase.AttributeTargetInterface26 stringPeer = peer;
						stringPeer.setStringTypeChildCount(stringTypeSubBlocks_.size());
						StringTypeDataBlock finaliseSub;
						for (int i = stringTypeSubBlocks_.size() - 1; i >= 0; i --) {
							finaliseSub = stringTypeSubBlocks_.get(i);
							stringPeer.setStringTypeChild(i, finaliseSub.getIndex());
							finaliseSub.finaliseTargetPeer(target);
						}
					}

					{
						DesignBuilderTargetBase.AttributeTargetInterface26 doublePeer = peer;
						doublePeer.setDoubleTypeChildCount(doubleTypeSubBlocks_.size());
						DoubleTypeDataBlock finaliseSub;
						for (int i = doubleTypeSubBlocks_.size() - 1; i >= 0; i --) {
							finaliseSub = doubleTypeSubBlocks_.get(i);
							doublePeer.setDoubleTypeChild(i, finaliseSub.getIndex());
							finaliseSub.finaliseTargetPeer(target);
						}
					}

					{
						DesignBuilderTargetBase.AttributeTargetInterface26 booleanPeer = peer;
						booleanPeer.setBooleanTypeChildCount(booleanTypeSubBlocks_.size());
						BooleanTypeDataBlock finaliseSub;
						for (int i = booleanTypeSubBlocks_.size() - 1; i >= 0; i --) {
							finaliseSub = booleanTypeSubBlocks_.get(i);
							booleanPeer.setBooleanTypeChild(i, finaliseSub.getIndex());
							finaliseSub.finaliseTargetPeer(target);
						}
					}

					{
						DesignBuilderTargetBase.AttributeTargetInterface26 intPeer = peer;
						intPeer.setIntTypeChildCount(intTypeSubBlocks_.size());
						IntTypeDataBlock finaliseSub;
						for (int i = intTypeSubBlocks_.size() - 1; i >= 0; i --) {
							finaliseSub = intTypeSubBlocks_.get(i);
							intPeer.setIntTypeChild(i, finaliseSub.getIndex());
							finaliseSub.finaliseTargetPeer(target);
						}
					}
				}

				// structure navigation methods:
				public final int getIndex() {
					return index_;
				}

				public final AttributesDataBlock getParent() {
					return parent_;
				}

				public final DesignBuilderDataBlock getRoot() {
					return root_;
				}

				/**
				 * String leaf under a record attribute. It takes no value, and its index comes
				 * from stringType27NewBlockID.
				 */
				@Override
				public final StringTypeDataBlock addStringTypeBlock() {
					final StringTypeDataBlock newBlock = new StringTypeDataBlock(isToBeOutputed_, idTracker_, this);
					stringTypeSubBlocks_.addElement(newBlock);
					return newBlock;
				}

				@Override
				public final DoubleTypeDataBlock addDoubleTypeBlock() {
					final DoubleTypeDataBlock newBlock = new DoubleTypeDataBlock(isToBeOutputed_, idTracker_, this);
					doubleTypeSubBlocks_.addElement(newBlock);
					return newBlock;
				}

				@Override
				public final BooleanTypeDataBlock addBooleanTypeBlock() {
					final BooleanTypeDataBlock newBlock = new BooleanTypeDataBlock(isToBeOutputed_, idTracker_, this);
					booleanTypeSubBlocks_.addElement(newBlock);
					return newBlock;
				}

				@Override
				public final IntTypeDataBlock addIntTypeBlock() {
					final IntTypeDataBlock newBlock = new IntTypeDataBlock(isToBeOutputed_, idTracker_, this);
					intTypeSubBlocks_.addElement(newBlock);
					return newBlock;
				}

				// structural types:

				public static final class StringTypeDataBlock implements StringTypeTemplate {

					/**
					 * Record-side string leaf. It differs from the design-side one only in the
					 * tracker and target methods it calls.
					 */
					public DesignBuilderIDTracker
						idTracker_;
					
					public boolean
						isToBeOutputed_ = false;

					/**
					 * Drawn from stringType27NewBlockID.
					 */
					public int
						index_;
					
					public AttributeDataBlock
						parent_;
					
					public DesignBuilderDataBlock
						root_;
					
					public StringTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
						idTracker_ = idTrackerCheck;
						
						isToBeOutputed_ = initialIsToBeOutputed;

						parent_ = parent;
						
						root_ = parent.getRoot();

						index_ = idTracker_.stringType27NewBlockID();
					}

					public final void setIsToOutput() {
						if (!isToBeOutputed_) {
							isToBeOutputed_ = true;
						}
					}

					public final int getRecordIndex() {
						return index_;
					}

					public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
						target.createStringTypeBlock27(index_, isToBeOutputed_);
					}

					/**
					 * Fetches this leaf's peer; there is nothing below it to set.
					 */
					public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
						target.getCreatedStringTypeBlock27(index_);
					}

					// structure navigation methods:
					public final int getIndex() {
						return index_;
					}

					public final AttributeDataBlock getParent() {
						return parent_;
					}

					public final DesignBuilderDataBlock getRoot() {
						return root_;
					}
				}
				/**
				 * Record-side double leaf, using the methods numbered 28.
				 */
				public static final class DoubleTypeDataBlock implements DoubleTypeTemplate {

					public DesignBuilderIDTracker
						idTracker_;
					
					public boolean
						isToBeOutputed_ = false;

					/**
					 * Drawn from doubleType28NewBlockID.
					 */
					public int
						index_;
					
					public AttributeDataBlock
						parent_;
					
					public DesignBuilderDataBlock
						root_;
					
					public DoubleTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
						idTracker_ = idTrackerCheck;
						
						isToBeOutputed_ = initialIsToBeOutputed;

						parent_ = parent;
						
						root_ = parent.getRoot();

						index_ = idTracker_.doubleType28NewBlockID();
					}

					public final void setIsToOutput() {
						if (!isToBeOutputed_) {
							isToBeOutputed_ = true;
						}
					}

					public final int getRecordIndex() {
						return index_;
					}

					public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
						target.createDoubleTypeBlock28(index_, isToBeOutputed_);
					}

					public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
						target.getCreatedDoubleTypeBlock28(index_);
					}

					// structure navigation methods:
					public final int getIndex() {
						return index_;
					}

					public final AttributeDataBlock getParent() {
						return parent_;
					}

					public final DesignBuilderDataBlock getRoot() {
						return root_;
					}
				}

				/**
				 * Record-side boolean leaf, using the methods numbered 29.
				 */
				public static final class BooleanTypeDataBlock implements BooleanTypeTemplate {

					public DesignBuilderIDTracker
						idTracker_;
					
					public boolean
						isToBeOutputed_ = false;

					/**
					 * Drawn from booleanType29NewBlockID.
					 */
					public int
						index_;
					
					public AttributeDataBlock
						parent_;
					
					public DesignBuilderDataBlock
						root_;
					
					public BooleanTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
						idTracker_ = idTrackerCheck;
						
						isToBeOutputed_ = initialIsToBeOutputed;

						parent_ = parent;
						
						root_ = parent.getRoot();

						index_ = idTracker_.booleanType29NewBlockID();
					}

					public final void setIsToOutput() {
						if (!isToBeOutputed_) {
							isToBeOutputed_ = true;
						}
					}

					public final int getRecordIndex() {
						return index_;
					}

					public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
						target.createBooleanTypeBlock29(index_, isToBeOutputed_);
					}

					public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
						target.getCreatedBooleanTypeBlock29(index_);
					}

					// structure navigation methods:
					public final int getIndex() {
						return index_;
					}

					public final AttributeDataBlock getParent() {
						return parent_;
					}

					public final DesignBuilderDataBlock getRoot() {
						return root_;
					}
				}

				/**
				 * Record-side int leaf, using the methods numbered 30.
				 */
				public static final class IntTypeDataBlock implements IntTypeTemplate {

					public DesignBuilderIDTracker
						idTracker_;
					
					public boolean
						isToBeOutputed_ = false;

					/**
					 * Drawn from intType30NewBlockID.
					 */
					public int
						index_;
					
					public AttributeDataBlock
						parent_;
					
					public DesignBuilderDataBlock
						root_;
					
					public IntTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
						idTracker_ = idTrackerCheck;
						
						isToBeOutputed_ = initialIsToBeOutputed;

						parent_ = parent;
						
						root_ = parent.getRoot();

						index_ = idTracker_.intType30NewBlockID();
					}

					public final void setIsToOutput() {
						if (!isToBeOutputed_) {
							isToBeOutputed_ = true;
						}
					}

					public final int getRecordIndex() {
						return index_;
					}

					public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
						target.createIntTypeBlock30(index_, isToBeOutputed_);
					}

					public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
						target.getCreatedIntTypeBlock30(index_);
					}

					// structure navigation methods:
					public final int getIndex() {
						return index_;
					}

					public final AttributeDataBlock getParent() {
						return parent_;
					}

					public final DesignBuilderDataBlock getRoot() {
						return root_;
					}
				}
			}
		}

		/**
		 * Reference from a record to a record, possibly the same one. It owns nothing.
		 */
		public static final class RecordRefDataBlock implements RecordRefTemplate {

			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from recordRef31NewBlockID.
			 */
			public int
				index_;
			
			public RecordDataBlock
				parent_;
			
			public DesignBuilderDataBlock
				root_;
			
			// simple type definitions:
			public int
				memberIndexValue_;

			public String
				refNameValue_;
			
			public RecordDataBlock
				recordValue_;
			
			public RecordRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue, final RecordDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;

				parent_ = parent;
				
				root_ = parent.getRoot();

				index_ = idTracker_.recordRef31NewBlockID();
				
				memberIndexValue_ = memberIndexValue;
				
				refNameValue_ = refNameValue;
				
				recordValue_ = recordValue;
			}

			public final void setIsToOutput() {
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			/**
			 * Reads the referenced record's index now. With a self-reference this is the same
			 * value as the parent's index.
			 */
			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				target.createRecordRefBlock31(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, recordValue_.getIndex());
			}

			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				target.getCreatedRecordRefBlock31(index_);
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final RecordDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}

			public final RecordDataBlock getRecordRecordParameter() {
				return  recordValue_;
			}

			/**
			 * Repoints the reference. It takes effect only before the first pass.
			 */
			public final void adjustRecordRecordParameter(final RecordDataBlock newValue) {
				recordValue_ = newValue;
			}
		}

		/**
		 * Array-form reference from a record to a record. Its fields are declared in a different
		 * order from the other ref types, but the constructor sets the same values.
		 */
		public static final class RecordArrayRefDataBlock implements RecordArrayRefTemplate {

			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from recordArrayRef32NewBlockID.
			 */
			public int
				index_;
			
			public RecordDataBlock
				parent_;

			public DesignBuilderDataBlock
				root_;
			
			public RecordDataBlock
				recordValue_;

			public int
				memberIndexValue_;
			
			public String
				refNameValue_;
			
			public RecordArrayRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue, final RecordDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;

				parent_ = parent;
				
				root_ = parent.getRoot();

				index_ = idTracker_.recordArrayRef32NewBlockID();
				
				memberIndexValue_ = memberIndexValue;
				
				refNameValue_ = refNameValue;
				
				recordValue_ = recordValue;
			}

			public final void setIsToOutput() {
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			/**
			 * Needs a non-null record link when the first pass runs.
			 */
			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				target.createRecordArrayRefBlock32(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, recordValue_.getIndex());
			}

			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				target.getCreatedRecordArrayRefBlock32(index_);
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final RecordDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}


			public final RecordDataBlock getRecordRecordParameter() {
				return  recordValue_;
			}

			public final void adjustRecordRecordParameter(final RecordDataBlock newValue) {
				recordValue_ = newValue;
			}

		}

		/**
		 * Reference from a record to a group block.
		 */
		public static final class GroupRefDataBlock implements GroupRefTemplate {

			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from groupRef33NewBlockID.
			 */
			public int
				index_;
			
			public RecordDataBlock
				parent_;
			
			public DesignBuilderDataBlock
				root_;
			
			// simple type definitions:
			public int
				memberIndexValue_;
			
			public String
				refNameValue_;
			
			public GroupDataBlock
				groupValue_;
			
			public GroupRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue, final RecordDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;

				parent_ = parent;
				
				root_ = parent.getRoot();

				index_ = idTracker_.groupRef33NewBlockID();
				
				memberIndexValue_ = memberIndexValue;
				
				refNameValue_ = refNameValue;
				
				groupValue_ = groupValue;
			}

			public final void setIsToOutput() {
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			/**
			 * Sends the group's index as read at this call.
			 */
			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				target.createGroupRefBlock33(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, groupValue_.getIndex());
			}

			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				target.getCreatedGroupRefBlock33(index_);
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final RecordDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}

			public final GroupDataBlock getGroupRecordParameter() {
				return  groupValue_;
			}

			public final void adjustGroupRecordParameter(final GroupDataBlock newValue) {
				groupValue_ = newValue;
			}
		}

		/**
		 * Array-form reference from a record to a group block.
		 */
		public static final class GroupArrayRefDataBlock implements GroupArrayRefTemplate {

			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from groupArrayRef34NewBlockID.
			 */
			public int
				index_;
			
			public RecordDataBlock
				parent_;
			
			public DesignBuilderDataBlock
				root_;
			
			public GroupDataBlock
				groupValue_;

			public int
				memberIndexValue_;
			
			public String
				refNameValue_;
			
			public GroupArrayRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue, final RecordDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;

				parent_ = parent;
				
				root_ = parent.getRoot();

				index_ = idTracker_.groupArrayRef34NewBlockID();
				
				memberIndexValue_ = memberIndexValue;
				
				refNameValue_ = refNameValue;
				
				groupValue_ = groupValue;
			}

			public final void setIsToOutput() {
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				// Reads the group's index now, so the group link must be set by this point.
				target.createGroupArrayRefBlock34(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, groupValue_.getIndex());
			}

			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				target.getCreatedGroupArrayRefBlock34(index_);
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final RecordDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}

			public final GroupDataBlock getGroupRecordParameter() {
				return  groupValue_;
			}

			public final void adjustGroupRecordParameter(final GroupDataBlock newValue) {
				groupValue_ = newValue;
			}

		}
	}

	/**
	 * Group block held by the container. It does not implement CompositeObjectTemplate and owns
	 * only group-class children, each built with a class name, group index and member count.
	 */
	public final static class GroupDataBlock {

		public DesignBuilderIDTracker
			idTracker_;
		
		public boolean
			isToBeOutputed_ = false;

		/**
		 * Drawn from group3NewBlockID. It is also what group refs and group array refs send when
		 * they point at this group.
		 */
		public int
			index_;
		
		public DesignBuilderDataBlock
			parent_;
		public DesignBuilderDataBlock
			root_;

		// simple type definitions:
		public String
			groupNameValue_;
		
		/**
		 * Sent to createGroupBlock3 as given and not compared with groupClassSubBlocks_.size().
		 */
		public int
			groupClassCountValue_;

		/**
		 * Group classes in order of addition. A class's position here becomes its child slot on
		 * the group's peer.
		 */
		public SimpleVector<GroupClassDataBlock>
			groupClassSubBlocks_;
		
		/**
		 * Draws a group index at construction. Group classes added later draw their own indices
		 * from the same tracker.
		 */
		public GroupDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final String groupNameValue, final int groupClassCountValue, final DesignBuilderDataBlock parent) {
			idTracker_ = idTrackerCheck;
			
			isToBeOutputed_ = initialIsToBeOutputed;
			// the parent is the root container itself
			parent_ = parent;
			root_ = parent;

			// Calls the tracker through the parameter, which is the same object just stored in the
			// field.
			index_ = idTrackerCheck.group3NewBlockID();

			groupClassSubBlocks_ = new SimpleVector<GroupClassDataBlock>();

			groupNameValue_ = groupNameValue;
			groupClassCountValue_ = groupClassCountValue;
		}

		public final void setIsToOutput() {
			// Flags the group and its classes. References pointing at this group are not flagged
			// by this call.
			if (!isToBeOutputed_) {
				isToBeOutputed_ = true;

				{
					GroupClassDataBlock groupClassSub;
					for (int i = groupClassSubBlocks_.size() - 1; i >= 0; i--) {
						groupClassSub = groupClassSubBlocks_.get(i);
						groupClassSub.setIsToOutput();
					}
				}
			}
		}

		public final int getRecordIndex() {
			return index_;
		}

		/**
		 * Creates the group's peer with its name and class count, then each class's whole subtree,
		 * last-added first.
		 */
		public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
			target.createGroupBlock3(index_, isToBeOutputed_, groupNameValue_, groupClassCountValue_);

			{
				GroupClassDataBlock initialiseSub;
				int groupClassCount = groupClassSubBlocks_.size();
				for (int i = groupClassCount - 1; i >= 0; i--) {
					initialiseSub = groupClassSubBlocks_.get(i);
					initialiseSub.initiateTargetPeer(target);
				}
			}
		}

		/**
		 * Fetches the group's peer, sets the class count, and fills slots from the top down,
		 * finalising each class after its slot. Example: classes K0 and K1 give count 2, slot 1
		 * holds K1's index, slot 0 holds K0's.
		 */
		public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
			final DesignBuilderTargetBase.GroupTargetInterface3 peer = target.getCreatedGroupBlock3(index_);

			{
				DesignBuilderTargetBase.GroupTargetInterface3 childPeer = peer;
				final int groupClassCount = groupClassSubBlocks_.size();
				childPeer.setGroupClassChildCount(groupClassCount);
				GroupClassDataBlock finaliseSub;
				for (int i = groupClassCount - 1; i >= 0; i--) {
					finaliseSub = groupClassSubBlocks_.get(i);
					childPeer.setGroupClassChild(i, finaliseSub.getIndex());
					finaliseSub.finaliseTargetPeer(target);
				}
			}
		}

		// structure navigation methods:
		public final int getIndex() {
			return index_;
		}

		public final DesignBuilderDataBlock getParent() {
			return parent_;
		}

		public final DesignBuilderDataBlock getRoot() {
			return root_;
		}

		/**
		 * groupIndexValue is stored as given. It is not derived from the new class's position in
		 * groupClassSubBlocks_, and that position is what decides the class's child slot on the
		 * target.
		 */
		public final GroupClassDataBlock addGroupClassBlock(final String classNameValue, final int groupIndexValue, final int memberCountValue) {
			final GroupClassDataBlock newBlock = new GroupClassDataBlock(isToBeOutputed_, idTracker_, classNameValue, groupIndexValue, memberCountValue, this);
			groupClassSubBlocks_.addElement(newBlock);
			return newBlock;
		}

		// structural types:

		public static final class GroupClassDataBlock implements CompositeObjectTemplate {

			/**
			 * Class inside a group. It has the same five child kinds as designs and records, plus
			 * a class name, group index and member count. Its nested classes use tracker and
			 * target methods numbered 15 to 24.
			 */
			public DesignBuilderIDTracker
				idTracker_;
			
			public boolean
				isToBeOutputed_ = false;

			/**
			 * Drawn from groupClass4NewBlockID.
			 */
			public int
				index_;
			
			public GroupDataBlock
				parent_;
			
			/**
			 * Taken from the group's getRoot, so it is the container, one level further up than
			 * the parent.
			 */
			public DesignBuilderDataBlock
				root_;
			
			// simple type definitions:
			public String
				classNameValue_;
			
			public int
				groupIndexValue_;
			
			public int
				memberCountValue_;

			public SimpleVector<AttributesDataBlock>
				attributesSubBlocks_;
			
			public SimpleVector<RecordRefDataBlock>
				recordRefSubBlocks_;
			
			public SimpleVector<RecordArrayRefDataBlock>
				recordArrayRefSubBlocks_;
			
			public SimpleVector<GroupRefDataBlock>
				groupRefSubBlocks_;
			
			public SimpleVector<GroupArrayRefDataBlock>
				groupArrayRefSubBlocks_;
			
			/**
			 * Needs a non-null group because it calls parent.getRoot() before drawing its index.
			 */
			public GroupClassDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final String classNameValue, final int groupIndexValue, final int memberCountValue, final GroupDataBlock parent) {
				idTracker_ = idTrackerCheck;
				
				isToBeOutputed_ = initialIsToBeOutputed;
				parent_ = parent;
				root_ = parent.getRoot();

				index_ = idTracker_.groupClass4NewBlockID();

				attributesSubBlocks_ = new SimpleVector<AttributesDataBlock>();

				recordRefSubBlocks_ = new SimpleVector<RecordRefDataBlock>();

				recordArrayRefSubBlocks_ = new SimpleVector<RecordArrayRefDataBlock>();

				groupRefSubBlocks_ = new SimpleVector<GroupRefDataBlock>();

				groupArrayRefSubBlocks_ = new SimpleVector<GroupArrayRefDataBlock>();

				classNameValue_ = classNameValue;
				groupIndexValue_ = groupIndexValue;
				memberCountValue_ = memberCountValue;
			}

			public final void setIsToOutput() {
				// Flags the class and its five child kinds, leaving referenced records and groups
				// as they are.
				if (!isToBeOutputed_) {
					isToBeOutputed_ = true;

					{
						AttributesDataBlock attributesSub;
						for (int i = attributesSubBlocks_.size() - 1; i >= 0; i--) {
							attributesSub = attributesSubBlocks_.get(i);
							attributesSub.setIsToOutput();
						}
					}

					{
						RecordRefDataBlock recordRefSub;
						for (int i = recordRefSubBlocks_.size() - 1; i >= 0; i--) {
							recordRefSub = recordRefSubBlocks_.get(i);
							recordRefSub.setIsToOutput();
						}
					}

					{
						RecordArrayRefDataBlock recordArrayRefSub;
						for (int i = recordArrayRefSubBlocks_.size() - 1; i >= 0; i--) {
							recordArrayRefSub = recordArrayRefSubBlocks_.get(i);
							recordArrayRefSub.setIsToOutput();
						}
					}

					{
						GroupRefDataBlock groupRefSub;
						for (int i = groupRefSubBlocks_.size() - 1; i >= 0; i--) {
							groupRefSub = groupRefSubBlocks_.get(i);
							groupRefSub.setIsToOutput();
						}
					}

					{
						GroupArrayRefDataBlock groupArrayRefSub;
						for (int i = groupArrayRefSubBlocks_.size() - 1; i >= 0; i--) {
							groupArrayRefSub = groupArrayRefSubBlocks_.get(i);
							groupArrayRefSub.setIsToOutput();
						}
					}
				}
			}

			public final int getRecordIndex() {
				return index_;
			}

			public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
				// Sends three values with the index and flag: class name, group index and member
				// count. Then it creates the peers of the five child kinds in design order.
				target.createGroupClassBlock4(index_, isToBeOutputed_, classNameValue_, groupIndexValue_, memberCountValue_);

				{
					AttributesDataBlock initialiseSub;
					int attributesCount = attributesSubBlocks_.size();
					for (int i = attributesCount - 1; i >= 0; i--) {
						initialiseSub = attributesSubBlocks_.get(i);
						initialiseSub.initiateTargetPeer(target);
					}
				}

				{
					RecordRefDataBlock initialiseSub;
					int recordRefCount = recordRefSubBlocks_.size();
					for (int i = recordRefCount - 1; i >= 0; i--) {
						initialiseSub = recordRefSubBlocks_.get(i);
						initialiseSub.initiateTargetPeer(target);
					}
				}

				{
					RecordArrayRefDataBlock initialiseSub;
					int recordArrayRefCount = recordArrayRefSubBlocks_.size();
					for (int i = recordArrayRefCount - 1; i >= 0; i--) {
						initialiseSub = recordArrayRefSubBlocks_.get(i);
						initialiseSub.initiateTargetPeer(target);
					}
				}

				{
					GroupRefDataBlock initialiseSub;
					int groupRefCount = groupRefSubBlocks_.size();
					for (int i = groupRefCount - 1; i >= 0; i--) {
						initialiseSub = groupRefSubBlocks_.get(i);
						initialiseSub.initiateTargetPeer(target);
					}
				}

				{
					GroupArrayRefDataBlock initialiseSub;
					int groupArrayRefCount = groupArrayRefSubBlocks_.size();
					for (int i = groupArrayRefCount - 1; i >= 0; i--) {
						initialiseSub = groupArrayRefSubBlocks_.get(i);
						initialiseSub.initiateTargetPeer(target);
					}
				}
			}

			public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
				// Fetches the class's peer and sets counts and slots for all five kinds, top slot
				// first, finalising each child after its slot.
				final DesignBuilderTargetBase.GroupClassTargetInterface4 peer = target.getCreatedGroupClassBlock4(index_);

				{
					DesignBuilderTargetBase.GroupClassTargetInterface4 attributesPeer = peer;
					final int attributesCount = attributesSubBlocks_.size();
					attributesPeer.setAttributesChildCount(attributesCount);
					AttributesDataBlock finaliseSub;
					for (int i = attributesCount - 1; i >= 0; i--) {
						finaliseSub = attributesSubBlocks_.get(i);
						attributesPeer.setAttributesChild(i, finaliseSub.getIndex());
						finaliseSub.finaliseTargetPeer(target);
					}
				}

				{
					DesignBuilderTargetBase.GroupClassTargetInterface4 recordRefPeer = peer;
					final int recordRefCount = recordRefSubBlocks_.size();
					recordRefPeer.setRecordRefChildCount(recordRefCount);
					RecordRefDataBlock finaliseSub;
					for (int i = recordRefCount - 1; i >= 0; i--) {
						finaliseSub = recordRefSubBlocks_.get(i);
						recordRefPeer.setRecordRefChild(i, finaliseSub.getIndex());
						finaliseSub.finaliseTargetPeer(target);
					}
				}

				{
					DesignBuilderTargetBase.GroupClassTargetInterface4 recordArrayRefPeer = peer;
					final int recordArrayRefCount = recordArrayRefSubBlocks_.size();
					recordArrayRefPeer.setRecordArrayRefChildCount(recordArrayRefCount);
					RecordArrayRefDataBlock finaliseSub;
					for (int i = recordArrayRefCount - 1; i >= 0; i--) {
						finaliseSub = recordArrayRefSubBlocks_.get(i);
						recordArrayRefPeer.setRecordArrayRefChild(i, finaliseSub.getIndex());
						finaliseSub.finaliseTargetPeer(target);
					}
				}

				{
					DesignBuilderTargetBase.GroupClassTargetInterface4 groupRefPeer = peer;
					final int groupRefCount = groupRefSubBlocks_.size();
					groupRefPeer.setGroupRefChildCount(groupRefCount);
					GroupRefDataBlock finaliseSub;
					for (int i = groupRefCount - 1; i >= 0; i--) {
						finaliseSub = groupRefSubBlocks_.get(i);
						groupRefPeer.setGroupRefChild(i, finaliseSub.getIndex());
						finaliseSub.finaliseTargetPeer(target);
					}
				}

				{
					DesignBuilderTargetBase.GroupClassTargetInterface4 groupArrayRefPeer = peer;
					final int groupArrayRefCount = groupArrayRefSubBlocks_.size();
					groupArrayRefPeer.setGroupArrayRefChildCount(groupArrayRefCount);
					GroupArrayRefDataBlock finaliseSub;
					for (int i = groupArrayRefCount - 1; i >= 0; i--) {
						finaliseSub = groupArrayRefSubBlocks_.get(i);
						groupArrayRefPeer.setGroupArrayRefChild(i, finaliseSub.getIndex());
						finaliseSub.finaliseTargetPeer(target);
					}
				}
			}

			// structure navigation methods:
			public final int getIndex() {
				return index_;
			}

			public final GroupDataBlock getParent() {
				return parent_;
			}

			public final DesignBuilderDataBlock getRoot() {
				return root_;
			}

			/**
			 * New list inherits this class's flag, and its root resolves to the container.
			 */
			@Override
			public final AttributesDataBlock addAttributesBlock() {
				final AttributesDataBlock newBlock = new AttributesDataBlock(isToBeOutputed_, idTracker_, this);
				attributesSubBlocks_.addElement(newBlock);
				return newBlock;
			}

			/**
			 * Record reference from a group class. The record index is read in the first pass.
			 */
			@Override
			public final RecordRefDataBlock addRecordRefBlock(final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue) {
				final RecordRefDataBlock newBlock = new RecordRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, recordValue, this);
				recordRefSubBlocks_.addElement(newBlock);
				return newBlock;
			}

			/**
			 * Array-form record reference from a group class.
			 */
			@Override
			public final RecordArrayRefDataBlock addRecordArrayRefBlock(final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue) {
				final RecordArrayRefDataBlock newBlock = new RecordArrayRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, recordValue, this);
				recordArrayRefSubBlocks_.addElement(newBlock);
				return newBlock;
			}

			/**
			 * Group reference from a group class. It may name the class's own group, because only
			 * a link is stored.
			 */
			@Override
			public final GroupRefDataBlock addGroupRefBlock(final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue) {
				final GroupRefDataBlock newBlock = new GroupRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, groupValue, this);
				groupRefSubBlocks_.addElement(newBlock);
				return newBlock;
			}

			/**
			 * Array-form group reference from a group class, kept in its own list.
			 */
			@Override
			public final GroupArrayRefDataBlock addGroupArrayRefBlock(final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue) {
				final GroupArrayRefDataBlock newBlock = new GroupArrayRefDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, refNameValue, groupValue, this);
				groupArrayRefSubBlocks_.addElement(newBlock);
				return newBlock;
			}

			// structural types:

			public static final class AttributesDataBlock implements AttributesTemplate {

				/**
				 * Attribute list under a group class. It uses tracker and target methods numbered
				 * 15.
				 */
				public DesignBuilderIDTracker
					idTracker_;
				
				public boolean
					isToBeOutputed_ = false;

				/**
				 * Drawn from attributes15NewBlockID.
				 */
				public int
					index_;
				
				public GroupClassDataBlock
					parent_;
				
				public DesignBuilderDataBlock
					root_;
				
				public SimpleVector<AttributeDataBlock>
					attributeSubBlocks_;
				
				/**
				 * The root comes from the group class, and through the group from the container.
				 */
				public AttributesDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final GroupClassDataBlock parent) {
					idTracker_ = idTrackerCheck;
					
					isToBeOutputed_ = initialIsToBeOutputed;

					parent_ = parent;
					
					root_ = parent.getRoot();

					index_ = idTracker_.attributes15NewBlockID();

					attributeSubBlocks_ = new SimpleVector<AttributeDataBlock>();
				}

				public final void setIsToOutput() {
					// Flags the list and its attributes, unless the list is already flagged.
					if (!isToBeOutputed_) {
						isToBeOutputed_ = true;
						AttributeDataBlock attributeSub;
						{
							for (int i = attributeSubBlocks_.size() - 1; i >= 0; i--) {
								attributeSub = attributeSubBlocks_.get(i);
								attributeSub.setIsToOutput();
							}
						}
					}
				}

				public final int getRecordIndex() {
					return index_;
				}

				/**
				 * Creates the list's peer with createAttributesBlock15, then each attribute's
				 * subtree.
				 */
				public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
					target.createAttributesBlock15(index_, isToBeOutputed_);

					{
						AttributeDataBlock initialiseSub;
						int attributeCount = attributeSubBlocks_.size();
						for (int i = attributeCount - 1; i >= 0; i--) {
							initialiseSub = attributeSubBlocks_.get(i);
							initialiseSub.initiateTargetPeer(target);
						}
					}
				}

				/**
				 * Sets the attribute count and slots, top slot first, finalising each attribute
				 * after its slot.
				 */
				public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
					final DesignBuilderTargetBase.AttributesTargetInterface15 peer = target.getCreatedAttributesBlock15(index_);

					{
						DesignBuilderTargetBase.AttributesTargetInterface15 childPeer = peer;
						final int attributeCount = attributeSubBlocks_.size();
						childPeer.setAttributeChildCount(attributeCount);
						AttributeDataBlock finaliseSub;
						for (int i = attributeCount - 1; i >= 0; i--) {
							finaliseSub = attributeSubBlocks_.get(i);
							childPeer.setAttributeChild(i, finaliseSub.getIndex());
							finaliseSub.finaliseTargetPeer(target);
						}
					}
				}

				// structure navigation methods:
				public final int getIndex() {
					return index_;
				}

				public final GroupClassDataBlock getParent() {
					return parent_;
				}

				public final DesignBuilderDataBlock getRoot() {
					return root_;
				}

				/**
				 * Stores the member index and name for createAttributeBlock16 without checking
				 * them.
				 */
				@Override
				public final AttributeDataBlock addAttributeBlock(final int memberIndexValue, final String attributeNameValue) {
					final AttributeDataBlock newBlock = new AttributeDataBlock(isToBeOutputed_, idTracker_, memberIndexValue, attributeNameValue, this);
					attributeSubBlocks_.addElement(newBlock);
					return newBlock;
				}

				// structural types:

				public static final class AttributeDataBlock implements AttributeTemplate {

					/**
					 * Attribute under a group class's list, with four leaf lists. Its index comes
					 * from attribute16NewBlockID.
					 */
					public DesignBuilderIDTracker
						idTracker_;
					
					public boolean
						isToBeOutputed_ = false;

					public int
						index_;
					
					public AttributesDataBlock
						parent_;
					
					public DesignBuilderDataBlock
						root_;
					
					// simple type definitions:
					public int
						memberIndexValue_;
					
					/**
					 * Passed to createAttributeBlock16 as given.
					 */
					public String
						attributeNameValue_;

					public SimpleVector<StringTypeDataBlock>
						stringTypeSubBlocks_;

					public SimpleVector<DoubleTypeDataBlock>
						doubleTypeSubBlocks_;

					public SimpleVector<BooleanTypeDataBlock>
						booleanTypeSubBlocks_;

					public SimpleVector<IntTypeDataBlock>
						intTypeSubBlocks_;

					/**
					 * The root resolves through the list, the class and the group to the
					 * container.
					 */
					public AttributeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String attributeNameValue, final AttributesDataBlock parent) {
						idTracker_ = idTrackerCheck;
						
						isToBeOutputed_ = initialIsToBeOutputed;

						parent_ = parent;
						
						root_ = parent.getRoot();

						index_ = idTracker_.attribute16NewBlockID();
						
						stringTypeSubBlocks_ = new SimpleVector<StringTypeDataBlock>();

						doubleTypeSubBlocks_ = new SimpleVector<DoubleTypeDataBlock>();

						booleanTypeSubBlocks_ = new SimpleVector<BooleanTypeDataBlock>();

						intTypeSubBlocks_ = new SimpleVector<IntTypeDataBlock>();

						memberIndexValue_ = memberIndexValue;
						
						attributeNameValue_ = attributeNameValue;
					}

					public final void setIsToOutput() {
						// Flags the attribute and its leaves of all four kinds.
						if (!isToBeOutputed_) {
							isToBeOutputed_ = true;

							{
								StringTypeDataBlock stringSub;
								for (int i = stringTypeSubBlocks_.size() - 1; i >= 0; i--) {
									stringSub = stringTypeSubBlocks_.get(i);
									stringSub.setIsToOutput();
								}
							}

							{
								DoubleTypeDataBlock doubleSub;
								for (int i = doubleTypeSubBlocks_.size() - 1; i >= 0; i--) {
									doubleSub = doubleTypeSubBlocks_.get(i);
									doubleSub.setIsToOutput();
								}
							}

							{
								BooleanTypeDataBlock booleanSub;
								for (int i = booleanTypeSubBlocks_.size() - 1; i >= 0; i--) {
									booleanSub = booleanTypeSubBlocks_.get(i);
									booleanSub.setIsToOutput();
								}
							}

							{
								IntTypeDataBlock intSub;
								for (int i = intTypeSubBlocks_.size() - 1; i >= 0; i--) {
									intSub = intTypeSubBlocks_.get(i);
									intSub.setIsToOutput();
								}
							}
						}
					}

					public final int getRecordIndex() {
						return index_;
					}

					/**
					 * Creates the attribute's peer, then its leaves in string, double, boolean,
					 * int order.
					 */
					public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
						target.createAttributeBlock16(index_, isToBeOutputed_, memberIndexValue_, attributeNameValue_);

						{
							StringTypeDataBlock initialiseSub;
							int stringCount = stringTypeSubBlocks_.size();
							for (int i = stringCount - 1; i >= 0; i--) {
								initialiseSub = stringTypeSubBlocks_.get(i);
								initialiseSub.initiateTargetPeer(target);
							}
						}

						{
							DoubleTypeDataBlock initialiseSub;
							int doubleCount = doubleTypeSubBlocks_.size();
							for (int i = doubleCount - 1; i >= 0; i--) {
								initialiseSub = doubleTypeSubBlocks_.get(i);
								initialiseSub.initiateTargetPeer(target);
							}
						}

						{
							BooleanTypeDataBlock initialiseSub;
							int booleanCount = booleanTypeSubBlocks_.size();
							for (int i = booleanCount - 1; i >= 0; i--) {
								initialiseSub = booleanTypeSubBlocks_.get(i);
								initialiseSub.initiateTargetPeer(target);
							}
						}

						{
							IntTypeDataBlock initialiseSub;
							int intCount = intTypeSubBlocks_.size();
							for (int i = intCount - 1; i >= 0; i--) {
								initialiseSub = intTypeSubBlocks_.get(i);
								initialiseSub.initiateTargetPeer(target);
							}
						}
					}

					/**
					 * Sets four leaf counts and their slots in the same order, finalising each
					 * leaf after its slot.
					 */
					public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
						final DesignBuilderTargetBase.AttributeTargetInterface16 peer = target.getCreatedAttributeBlock16(index_);

						{
							DesignBuilderTargetBase.AttributeTargetInterface16 stringPeer = peer;
							stringPeer.setStringTypeChildCount(stringTypeSubBlocks_.size());
							StringTypeDataBlock finaliseSub;
							for (int i = stringTypeSubBlocks_.size() - 1; i >= 0; i--) {
								finaliseSub = stringTypeSubBlocks_.get(i);
								stringPeer.setStringTypeChild(i, finaliseSub.getIndex());
								finaliseSub.finaliseTargetPeer(target);
							}
						}

						{
							DesignBuilderTargetBase.AttributeTargetInterface16 doublePeer = peer;
							doublePeer.setDoubleTypeChildCount(doubleTypeSubBlocks_.size());
							DoubleTypeDataBlock finaliseSub;
							for (int i = doubleTypeSubBlocks_.size() - 1; i >= 0; i--) {
								finaliseSub = doubleTypeSubBlocks_.get(i);
								doublePeer.setDoubleTypeChild(i, finaliseSub.getIndex());
								finaliseSub.finaliseTargetPeer(target);
							}
						}

						{
							DesignBuilderTargetBase.AttributeTargetInterface16 booleanPeer = peer;
							booleanPeer.setBooleanTypeChildCount(booleanTypeSubBlocks_.size());
							BooleanTypeDataBlock finaliseSub;
							for (int i = booleanTypeSubBlocks_.size() - 1; i >= 0; i--) {
								finaliseSub = booleanTypeSubBlocks_.get(i);
								booleanPeer.setBooleanTypeChild(i, finaliseSub.getIndex());
								finaliseSub.finaliseTargetPeer(target);
							}
						}

						{
							DesignBuilderTargetBase.AttributeTargetInterface16 intPeer = peer;
							intPeer.setIntTypeChildCount(intTypeSubBlocks_.size());
							IntTypeDataBlock finaliseSub;
							for (int i = intTypeSubBlocks_.size() - 1; i >= 0; i--) {
								finaliseSub = intTypeSubBlocks_.get(i);
								intPeer.setIntTypeChild(i, finaliseSub.getIndex());
								finaliseSub.finaliseTargetPeer(target);
							}
						}
					}

					// structure navigation methods:
					public final int getIndex() {
						return index_;
					}

					public final AttributesDataBlock getParent() {
						return parent_;
					}

					public final DesignBuilderDataBlock getRoot() {
						return root_;
					}

					/**
					 * String leaf under a group-class attribute; it takes no value.
					 */
					@Override
					public final StringTypeDataBlock addStringTypeBlock() {
						final StringTypeDataBlock newBlock = new StringTypeDataBlock(isToBeOutputed_, idTracker_, this);
						stringTypeSubBlocks_.addElement(newBlock);
						return newBlock;
					}

					@Override
					public final DoubleTypeDataBlock addDoubleTypeBlock() {
						final DoubleTypeDataBlock newBlock = new DoubleTypeDataBlock(isToBeOutputed_, idTracker_, this);
						doubleTypeSubBlocks_.addElement(newBlock);
						return newBlock;
					}

					@Override
					public final BooleanTypeDataBlock addBooleanTypeBlock() {
						final BooleanTypeDataBlock newBlock = new BooleanTypeDataBlock(isToBeOutputed_, idTracker_, this);
						booleanTypeSubBlocks_.addElement(newBlock);
						return newBlock;
					}

					@Override
					public final IntTypeDataBlock addIntTypeBlock() {
						final IntTypeDataBlock newBlock = new IntTypeDataBlock(isToBeOutputed_, idTracker_, this);
						intTypeSubBlocks_.addElement(newBlock);
						return newBlock;
					}

					// structural types:

					public static final class StringTypeDataBlock implements StringTypeTemplate {

						/**
						 * Group-class string leaf, using the methods numbered 17.
						 */
						public DesignBuilderIDTracker
							idTracker_;
						
						public boolean
							isToBeOutputed_ = false;

						/**
						 * Drawn from stringType17NewBlockID.
						 */
						public int
							index_;
						
						public AttributeDataBlock
							parent_;
						
						public DesignBuilderDataBlock
							root_;
						
						public StringTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
							idTracker_ = idTrackerCheck;
							
							isToBeOutputed_ = initialIsToBeOutputed;

							parent_ = parent;
							
							root_ = parent.getRoot();

							index_ = idTracker_.stringType17NewBlockID();
						}

						public final void setIsToOutput() {
							if (!isToBeOutputed_) {
								isToBeOutputed_ = true;
							}
						}

						public final int getRecordIndex() {
							return index_;
						}

						public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
							target.createStringTypeBlock17(index_, isToBeOutputed_);
						}

						public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
							target.getCreatedStringTypeBlock17(index_);
						}

						// structure navigation methods:
						public final int getIndex() {
							return index_;
						}

						public final AttributeDataBlock getParent() {
							return parent_;
						}

						public final DesignBuilderDataBlock getRoot() {
							return root_;
						}
					}

					/**
					 * Group-class double leaf, using the methods numbered 18.
					 */
					public static final class DoubleTypeDataBlock implements DoubleTypeTemplate {

						public DesignBuilderIDTracker
							idTracker_;
						
						public boolean
							isToBeOutputed_ = false;

						/**
						 * Drawn from doubleType18NewBlockID.
						 */
						public int
							index_;
						
						public AttributeDataBlock
							parent_;
						
						public DesignBuilderDataBlock
							root_;
						
						public DoubleTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
							idTracker_ = idTrackerCheck;
							
							isToBeOutputed_ = initialIsToBeOutputed;

							parent_ = parent;
							
							root_ = parent.getRoot();

							index_ = idTracker_.doubleType18NewBlockID();
						}

						public final void setIsToOutput() {
							if (!isToBeOutputed_) {
								isToBeOutputed_ = true;
							}
						}

						public final int getRecordIndex() {
							return index_;
						}

						public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
							target.createDoubleTypeBlock18(index_, isToBeOutputed_);
						}

						public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
							target.getCreatedDoubleTypeBlock18(index_);
						}

						// structure navigation methods:
						public final int getIndex() {
							return index_;
						}

						public final AttributeDataBlock getParent() {
							return parent_;
						}

						public final DesignBuilderDataBlock getRoot() {
							return root_;
						}
					}

					/**
					 * Group-class boolean leaf, using the methods numbered 19.
					 */
					public static final class BooleanTypeDataBlock implements BooleanTypeTemplate {

						public DesignBuilderIDTracker
							idTracker_;
						
						public boolean
							isToBeOutputed_ = false;

						/**
						 * Drawn from booleanType19NewBlockID.
						 */
						public int
							index_;
						
						public AttributeDataBlock
							parent_;
						
						public DesignBuilderDataBlock
							root_;
						
						public BooleanTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
							idTracker_ = idTrackerCheck;
							
							isToBeOutputed_ = initialIsToBeOutputed;

							parent_ = parent;
							
							root_ = parent.getRoot();

							index_ = idTracker_.booleanType19NewBlockID();
						}

						public final void setIsToOutput() {
							if (!isToBeOutputed_) {
								isToBeOutputed_ = true;
							}
						}

						public final int getRecordIndex() {
							return index_;
						}

						public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
							target.createBooleanTypeBlock19(index_, isToBeOutputed_);
						}

						public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
							target.getCreatedBooleanTypeBlock19(index_);
						}

						// structure navigation methods:
						public final int getIndex() {
							return index_;
						}

						public final AttributeDataBlock getParent() {
							return parent_;
						}

						public final DesignBuilderDataBlock getRoot() {
							return root_;
						}
					}

					/**
					 * Group-class int leaf, using the methods numbered 20.
					 */
					public static final class IntTypeDataBlock implements IntTypeTemplate {

						public DesignBuilderIDTracker
							idTracker_;
						
						public boolean
							isToBeOutputed_ = false;

						/**
						 * Drawn from intType20NewBlockID.
						 */
						public int
							index_;
						
						public AttributeDataBlock
							parent_;
						
						public DesignBuilderDataBlock
							root_;
						
						public IntTypeDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final AttributeDataBlock parent) {
							idTracker_ = idTrackerCheck;
							
							isToBeOutputed_ = initialIsToBeOutputed;

							parent_ = parent;
							
							root_ = parent.getRoot();

							index_ = idTracker_.intType20NewBlockID();
						}

						public final void setIsToOutput() {
							if (!isToBeOutputed_) {
								isToBeOutputed_ = true;
							}
						}

						public final int getRecordIndex() {
							return index_;
						}

						public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
							target.createIntTypeBlock20(index_, isToBeOutputed_);
						}

						public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
							target.getCreatedIntTypeBlock20(index_);
						}

						// structure navigation methods:
						public final int getIndex() {
							return index_;
						}

						public final AttributeDataBlock getParent() {
							return parent_;
						}

						public final DesignBuilderDataBlock getRoot() {
							return root_;
						}
					}
				}
			}

			/**
			 * Reference from a group class to a record block. It owns nothing.
			 */
			public static final class RecordRefDataBlock implements RecordRefTemplate {

				public DesignBuilderIDTracker
					idTracker_;
				
				public boolean
					isToBeOutputed_ = false;

				/**
				 * Drawn from recordRef21NewBlockID.
				 */
				public int
					index_;
				
				public GroupClassDataBlock
					parent_;
				
				public DesignBuilderDataBlock
					root_;
				
				// simple type definitions:
				public int
					memberIndexValue_;
				
				public String
					refNameValue_;

				// class type definitions:
				public RecordDataBlock
					recordValue_;
				
				public RecordRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue, final GroupClassDataBlock parent) {
					idTracker_ = idTrackerCheck;
					
					isToBeOutputed_ = initialIsToBeOutputed;

					parent_ = parent;
					
					root_ = parent.getRoot();

					index_ = idTracker_.recordRef21NewBlockID();
					
					memberIndexValue_ = memberIndexValue;
					
					refNameValue_ = refNameValue;
					
					recordValue_ = recordValue;
				}

				public final void setIsToOutput() {
					if (!isToBeOutputed_) {
						isToBeOutputed_ = true;
					}
				}

				public final int getRecordIndex() {
					return index_;
				}

				/**
				 * Reads the record's index now. Throws a NullPointerException if the record link
				 * is null.
				 */
				public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
					target.createRecordRefBlock21(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, recordValue_.getIndex());
				}

				public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
					target.getCreatedRecordRefBlock21(index_);
				}

				// structure navigation methods:
				public final int getIndex() {
					return index_;
				}

				public final GroupClassDataBlock getParent() {
					return parent_;
				}

				public final DesignBuilderDataBlock getRoot() {
					return root_;
				}

				public final RecordDataBlock getRecordRecordParameter() {
					return  recordValue_;
				}

				/**
				 * Repoints the reference. It takes effect only before the first pass.
				 */
				public final void adjustRecordRecordParameter(final RecordDataBlock newValue) {
					recordValue_ = newValue;
				}
			}

			/**
			 * Array-form reference from a group class to a record block.
			 */
			public static final class RecordArrayRefDataBlock implements  RecordArrayRefTemplate {

				public DesignBuilderIDTracker
					idTracker_;
				
				public boolean
					isToBeOutputed_ = false;

				/**
				 * Drawn from recordArrayRef22NewBlockID.
				 */
				public int
					index_;
				
				public GroupClassDataBlock
					parent_;
				
				public DesignBuilderDataBlock
					root_;
				
				// simple type definitions:
				public int
					memberIndexValue_;
				
				public String
					refNameValue_;
				
				public RecordDataBlock
					recordValue_;
				
				public RecordArrayRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final RecordDataBlock recordValue, final GroupClassDataBlock parent) {
					idTracker_ = idTrackerCheck;
					
					isToBeOutputed_ = initialIsToBeOutputed;

					parent_ = parent;

					root_ = parent.getRoot();

					index_ = idTracker_.recordArrayRef22NewBlockID();
					
					memberIndexValue_ = memberIndexValue;
					
					refNameValue_ = refNameValue;
					
					recordValue_ = recordValue;
				}

				public final void setIsToOutput() {
					if (!isToBeOutputed_) {
						isToBeOutputed_ = true;
					}
				}

				public final int getRecordIndex() {
					return index_;
				}

				/**
				 * The record index sent here is the one the link points at when this runs.
				 */
				public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
					target.createRecordArrayRefBlock22(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, recordValue_.getIndex());
				}

				public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
					target.getCreatedRecordArrayRefBlock22(index_);
				}

				// structure navigation methods:
				public final int getIndex() {
					return index_;
				}

				public final GroupClassDataBlock getParent() {
					return parent_;
				}

				public final DesignBuilderDataBlock getRoot() {
					return root_;
				}

				public final RecordDataBlock getRecordRecordParameter() {
					return  recordValue_;
				}

				public final void adjustRecordRecordParameter(final RecordDataBlock newValue) {
					recordValue_ = newValue;
				}
			}

			/**
			 * Reference from a group class to a group block.
			 */
			public static final class GroupRefDataBlock implements GroupRefTemplate {

				public DesignBuilderIDTracker
					idTracker_;
				
				public boolean
					isToBeOutputed_ = false;

				/**
				 * Drawn from groupRef23NewBlockID.
				 */
				public int
					index_;
				
				public GroupClassDataBlock
					parent_;
				
				public DesignBuilderDataBlock
					root_;
				
				// simple type definitions:
				public int
					memberIndexValue_;
				
				public String
					refNameValue_;
				
				public GroupDataBlock
					groupValue_;
				
				public GroupRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue, final GroupClassDataBlock parent) {
					idTracker_ = idTrackerCheck;
					
					isToBeOutputed_ = initialIsToBeOutputed;

					parent_ = parent;
					
					root_ = parent.getRoot();

					index_ = idTracker_.groupRef23NewBlockID();
					
					memberIndexValue_ = memberIndexValue;
					
					refNameValue_ = refNameValue;
					
					groupValue_ = groupValue;
				}

				public final void setIsToOutput() {
					if (!isToBeOutputed_) {
						isToBeOutputed_ = true;
					}
				}

				public final int getRecordIndex() {
					return index_;
				}

				/**
				 * Sends the referenced group's index, read now.
				 */
				public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
					target.createGroupRefBlock23(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, groupValue_.getIndex());
				}

				public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
					target.getCreatedGroupRefBlock23(index_);
				}

				// structure navigation methods:
				public final int getIndex() {
					return index_;
				}

				public final GroupClassDataBlock getParent() {
					return parent_;
				}

				public final DesignBuilderDataBlock getRoot() {
					return root_;
				}

				public final GroupDataBlock getGroupRecordParameter() {
					return  groupValue_;
				}

				public final void adjustGroupRecordParameter(final GroupDataBlock newValue) {
					groupValue_ = newValue;
				}
			}

			/**
			 * Array-form reference from a group class to a group block.
			 */
			public static final class GroupArrayRefDataBlock implements  GroupArrayRefTemplate {

				public DesignBuilderIDTracker
					idTracker_;
				
				public boolean
					isToBeOutputed_ = false;

				/**
				 * Drawn from groupArrayRef24NewBlockID.
				 */
				public int
					index_;
				
				public GroupClassDataBlock
					parent_;
				
				public DesignBuilderDataBlock
					root_;
				
				// simple type definitions:
				public int
					memberIndexValue_;
				
				public String
					refNameValue_;

				public GroupDataBlock
					groupValue_;
				
				public GroupArrayRefDataBlock(final boolean initialIsToBeOutputed, final DesignBuilderIDTracker idTrackerCheck, final int memberIndexValue, final String refNameValue, final GroupDataBlock groupValue, final GroupClassDataBlock parent) {
					idTracker_ = idTrackerCheck;
					
					isToBeOutputed_ = initialIsToBeOutputed;

					parent_ = parent;
					
					root_ = parent.getRoot();

					index_ = idTracker_.groupArrayRef24NewBlockID();
					
					memberIndexValue_ = memberIndexValue;
					
					refNameValue_ = refNameValue;
					
					groupValue_ = groupValue;
				}

				public final void setIsToOutput() {
					if (!isToBeOutputed_) {
						isToBeOutputed_ = true;
					}
				}

				public final int getRecordIndex() {
					return index_;
				}

				/**
				 * Reads the group's index now, so the group link must be set before the first
				 * pass.
				 */
				public final void initiateTargetPeer(final DesignBuilderTargetBase target) {
					target.createGroupArrayRefBlock24(index_, isToBeOutputed_, memberIndexValue_, refNameValue_, groupValue_.getIndex());
				}

				public final void finaliseTargetPeer(final DesignBuilderTargetBase target) {
					target.getCreatedGroupArrayRefBlock24(index_);
				}

				// structure navigation methods:
				public final int getIndex() {
					return index_;
				}

				public final GroupClassDataBlock getParent() {
					return parent_;
				}

				public final DesignBuilderDataBlock getRoot() {
					return root_;
				}

				public final GroupDataBlock getGroupRecordParameter() {
					return  groupValue_;
				}

				/**
				 * Changes which group is referenced. It has no effect on a peer that has already
				 * been created.
				 */
				public final void adjustGroupRecordParameter(final GroupDataBlock newValue) {
					groupValue_ = newValue;
				}

			}
		}
	}
}
