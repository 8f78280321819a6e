/*
 * Holds the Java-implementation objects for each kind of design element, fills them in through
 * indexed create callbacks, then drives them in fixed phases to fill a generated package and write
 * it out. Each create*Block method builds one object, passing this builder, a primary flag, its
 * index and any extra values, and stores it in the list for that kind. Objects made by the
 * create*Block35 to create*Block40 methods are not stored. doOutputAll makes a fresh
 * GeneratedPackage and hands it to constructPackage, which runs doSetup, build and finish in that
 * order before the package is written under the root directory. The public lists are the only
 * state shared between the create calls and the later phases, so they must be filled before
 * doOutputAll or constructPackage runs.
 */
package org.syrabex.zenroren.skeletonx.javaimpl;

import java.io.IOException;

import org.syrabex.bones.base.BPackage;
import org.syrabex.bones.base.GeneratedPackage;
import org.syrabex.bones.library.GeneralBuilder;
import org.syrabex.zenroren.skeletonx.designz.DesignBuilderTargetBase;
import org.syrabex.solar.general.SimpleVector;
import org.syrabex.solar.io.FileLocator;

public final class ZenrorenDesignMainJavaBuilder implements DesignBuilderTargetBase, GeneralBuilder {
	/**
	 * Design builder objects, stored by the index given to createDesignBuilderBlock0. This is the
	 * only list that build and finish walk; every other list is visited only by doSetup. Whatever
	 * the other objects add to the package must therefore come through buildPrimary and
	 * finishPrimary on these entries.
	 */
	public SimpleVector<DesignBuilderJavaImplementation> designBuilderImplementation0_ = new SimpleVector<DesignBuilderJavaImplementation>();
	/**
	 * Design objects from createDesignBlock1, each made with a name and a members count. The
	 * numeric suffix of each field equals the block number of the create and get methods that use
	 * it, and that rule holds for every list below.
	 */
	public SimpleVector<DesignJavaImplementation> designImplementation1_ = new SimpleVector<DesignJavaImplementation>();
	/**
	 * Start of the first family of element lists, suffixes 5 to 14: an attributes list, an
	 * attribute list, four value-type lists (string, double, boolean, int) and four reference
	 * lists (record, record array, group, group array). Each list has its own index space, set by
	 * the create call for its block.
	 */
	public SimpleVector<AttributesJavaImplementation> attributesImplementation5_ = new SimpleVector<AttributesJavaImplementation>();
	public SimpleVector<AttributeJavaImplementation> attributeImplementation6_ = new SimpleVector<AttributeJavaImplementation>();
	public SimpleVector<StringTypeJavaImplementation> stringTypeImplementation7_ = new SimpleVector<StringTypeJavaImplementation>();
	public SimpleVector<DoubleTypeJavaImplementation> doubleTypeImplementation8_ = new SimpleVector<DoubleTypeJavaImplementation>();
	public SimpleVector<BooleanTypeJavaImplementation> booleanTypeImplementation9_ = new SimpleVector<BooleanTypeJavaImplementation>();
	public SimpleVector<IntTypeJavaImplementation> intTypeImplementation10_ = new SimpleVector<IntTypeJavaImplementation>();
	public SimpleVector<RecordRefJavaImplementation> recordRefImplementation11_ = new SimpleVector<RecordRefJavaImplementation>();
	public SimpleVector<RecordArrayRefJavaImplementation> recordArrayRefImplementation12_ = new SimpleVector<RecordArrayRefJavaImplementation>();
	public SimpleVector<GroupRefJavaImplementation> groupRefImplementation13_ = new SimpleVector<GroupRefJavaImplementation>();
	public SimpleVector<GroupArrayRefJavaImplementation> groupArrayRefImplementation14_ = new SimpleVector<GroupArrayRefJavaImplementation>();
	/**
	 * Group objects from createGroupBlock3, made with a name and a groupClasses count. The field
	 * is declared after the first family even though its suffix is 3, and doSetup follows
	 * declaration order, not suffix order.
	 */
	public SimpleVector<GroupJavaImplementation> groupImplementation3_ = new SimpleVector<GroupJavaImplementation>();
	/**
	 * Group class objects from createGroupClassBlock4, each made with a class name, a group index
	 * and a members count.
	 */
	public SimpleVector<GroupClassJavaImplementation> groupClassImplementation4_ = new SimpleVector<GroupClassJavaImplementation>();
	/**
	 * Second family, suffixes 15 to 24, with the same ten kinds as the first family but built from
	 * the *_1 classes and filled through the block 15 to 24 callbacks. Entries here never share a
	 * list with the first family, even when their indices are equal.
	 */
	public SimpleVector<AttributesJavaImplementation_1> attributesImplementation15_ = new SimpleVector<AttributesJavaImplementation_1>();
	public SimpleVector<AttributeJavaImplementation_1> attributeImplementation16_ = new SimpleVector<AttributeJavaImplementation_1>();
	public SimpleVector<StringTypeJavaImplementation_1> stringTypeImplementation17_ = new SimpleVector<StringTypeJavaImplementation_1>();
	public SimpleVector<DoubleTypeJavaImplementation_1> doubleTypeImplementation18_ = new SimpleVector<DoubleTypeJavaImplementation_1>();
	public SimpleVector<BooleanTypeJavaImplementation_1> booleanTypeImplementation19_ = new SimpleVector<BooleanTypeJavaImplementation_1>();
	public SimpleVector<IntTypeJavaImplementation_1> intTypeImplementation20_ = new SimpleVector<IntTypeJavaImplementation_1>();
	public SimpleVector<RecordRefJavaImplementation_1> recordRefImplementation21_ = new SimpleVector<RecordRefJavaImplementation_1>();
	public SimpleVector<RecordArrayRefJavaImplementation_1> recordArrayRefImplementation22_ = new SimpleVector<RecordArrayRefJavaImplementation_1>();
	public SimpleVector<GroupRefJavaImplementation_1> groupRefImplementation23_ = new SimpleVector<GroupRefJavaImplementation_1>();
	public SimpleVector<GroupArrayRefJavaImplementation_1> groupArrayRefImplementation24_ = new SimpleVector<GroupArrayRefJavaImplementation_1>();
	/**
	 * Record objects from createRecordBlock2, made with a name and a members count. Like the group
	 * lists, it is declared after a family with higher suffixes, so its setup runs after the whole
	 * second family.
	 */
	public SimpleVector<RecordJavaImplementation> recordImplementation2_ = new SimpleVector<RecordJavaImplementation>();
	/**
	 * Third family, suffixes 25 to 34, built from the *_2 classes through the block 25 to 34
	 * callbacks. It is the last group of lists, so its objects are set up last.
	 */
	public SimpleVector<AttributesJavaImplementation_2> attributesImplementation25_ = new SimpleVector<AttributesJavaImplementation_2>();
	public SimpleVector<AttributeJavaImplementation_2> attributeImplementation26_ = new SimpleVector<AttributeJavaImplementation_2>();
	public SimpleVector<StringTypeJavaImplementation_2> stringTypeImplementation27_ = new SimpleVector<StringTypeJavaImplementation_2>();
	public SimpleVector<DoubleTypeJavaImplementation_2> doubleTypeImplementation28_ = new SimpleVector<DoubleTypeJavaImplementation_2>();
	public SimpleVector<BooleanTypeJavaImplementation_2> booleanTypeImplementation29_ = new SimpleVector<BooleanTypeJavaImplementation_2>();
	public SimpleVector<IntTypeJavaImplementation_2> intTypeImplementation30_ = new SimpleVector<IntTypeJavaImplementation_2>();
	public SimpleVector<RecordRefJavaImplementation_2> recordRefImplementation31_ = new SimpleVector<RecordRefJavaImplementation_2>();
	public SimpleVector<RecordArrayRefJavaImplementation_2> recordArrayRefImplementation32_ = new SimpleVector<RecordArrayRefJavaImplementation_2>();
	public SimpleVector<GroupRefJavaImplementation_2> groupRefImplementation33_ = new SimpleVector<GroupRefJavaImplementation_2>();
	public SimpleVector<GroupArrayRefJavaImplementation_2> groupArrayRefImplementation34_ = new SimpleVector<GroupArrayRefJavaImplementation_2>();
	/**
	 * Runs the whole pipeline for one output pass: build a package model, fill it from the stored
	 * objects, then write it to disk. Any IOException from the package is passed on to the caller.
	 */
	public final void doOutputAll(FileLocator rootDirectory, String [] basePathElements, boolean cleanAll) throws IOException 
	{
		// A new GeneratedPackage is made on every call, so nothing built in an earlier call
		// carries over. cleanAll and the base path elements are handed straight to it, and the
		// first argument is always false here.
		final GeneratedPackage packageTarget = new GeneratedPackage(false, cleanAll, basePathElements);

		// Filling must come before output, because constructAndOutput writes whatever
		// constructPackage has put into the package. Because every phase walks the whole lists,
		// calling doOutputAll twice runs setup, build and finish twice on the same objects.
		this.constructPackage(packageTarget);
		// Writes the filled package relative to rootDirectory.
		packageTarget.constructAndOutput(rootDirectory);
	}
	/**
	 * Calls setup on every stored object, one list at a time, in the order the fields are
	 * declared. That order is: design builders, designs, the first family, groups, group classes,
	 * the second family, records, the third family. Keep this order unless the setup methods are
	 * known not to depend on one another, because moving a loop changes which objects are already
	 * set up when another one runs.
	 */
	public final void doSetup()
	{
		// Each loop reads the list size once, before it starts. If a setup call adds entries to
		// the list being walked, those entries are not set up in this pass. For example, with two
		// design builders, setup runs on index 0 and then index 1, and a third entry added during
		// those calls is skipped.
		final int designBuilderCount = this.designBuilderImplementation0_.size();
		for (int designBuilderIndex = 0; designBuilderIndex < designBuilderCount; ++designBuilderIndex)
		{
			final DesignBuilderJavaImplementation designBuilderTarget = this.designBuilderImplementation0_.get(designBuilderIndex);
			designBuilderTarget.setup();
		}
		// Designs are set up after every design builder has finished setup, and before any
		// attribute-related object.
		final int designCount = this.designImplementation1_.size();
		for (int designIndex = 0; designIndex < designCount; ++designIndex)
		{
			final DesignJavaImplementation designTarget = this.designImplementation1_.get(designIndex);
			designTarget.setup();
		}
		// The first family starts here, with its attributes list, followed by the attribute list
		// and then the value-type lists.
		final int attributesCount = this.attributesImplementation5_.size();
		for (int attributesIndex = 0; attributesIndex < attributesCount; ++attributesIndex)
		{
			final AttributesJavaImplementation attributesTarget = this.attributesImplementation5_.get(attributesIndex);
			attributesTarget.setup();
		}
		final int attributeCount = this.attributeImplementation6_.size();
		for (int attributeIndex = 0; attributeIndex < attributeCount; ++attributeIndex)
		{
			final AttributeJavaImplementation attributeTarget = this.attributeImplementation6_.get(attributeIndex);
			attributeTarget.setup();
		}
		// The value-type lists of the first family come in the order string, double, boolean, int.
		// The creation order of these objects does not matter, only their position in these lists.
		final int stringTypeCount = this.stringTypeImplementation7_.size();
		for (int stringTypeIndex = 0; stringTypeIndex < stringTypeCount; ++stringTypeIndex)
		{
			final StringTypeJavaImplementation stringTypeTarget = this.stringTypeImplementation7_.get(stringTypeIndex);
			stringTypeTarget.setup();
		}
		final int doubleTypeCount = this.doubleTypeImplementation8_.size();
		for (int doubleTypeIndex = 0; doubleTypeIndex < doubleTypeCount; ++doubleTypeIndex)
		{
			final DoubleTypeJavaImplementation doubleTypeTarget = this.doubleTypeImplementation8_.get(doubleTypeIndex);
			doubleTypeTarget.setup();
		}
		final int booleanTypeCount = this.booleanTypeImplementation9_.size();
		for (int booleanTypeIndex = 0; booleanTypeIndex < booleanTypeCount; ++booleanTypeIndex)
		{
			final BooleanTypeJavaImplementation booleanTypeTarget = this.booleanTypeImplementation9_.get(booleanTypeIndex);
			booleanTypeTarget.setup();
		}
		final int intTypeCount = this.intTypeImplementation10_.size();
		for (int intTypeIndex = 0; intTypeIndex < intTypeCount; ++intTypeIndex)
		{
			final IntTypeJavaImplementation intTypeTarget = this.intTypeImplementation10_.get(intTypeIndex);
			intTypeTarget.setup();
		}
		// The reference lists of the first family follow, in the order record, record array,
		// group, group array.
		final int recordRefCount = this.recordRefImplementation11_.size();
		for (int recordRefIndex = 0; recordRefIndex < recordRefCount; ++recordRefIndex)
		{
			final RecordRefJavaImplementation recordRefTarget = this.recordRefImplementation11_.get(recordRefIndex);
			recordRefTarget.setup();
		}
		final int recordArrayRefCount = this.recordArrayRefImplementation12_.size();
		for (int recordArrayRefIndex = 0; recordArrayRefIndex < recordArrayRefCount; ++recordArrayRefIndex)
		{
			final RecordArrayRefJavaImplementation recordArrayRefTarget = this.recordArrayRefImplementation12_.get(recordArrayRefIndex);
			recordArrayRefTarget.setup();
		}
		final int groupRefCount = this.groupRefImplementation13_.size();
		for (int groupRefIndex = 0; groupRefIndex < groupRefCount; ++groupRefIndex)
		{
			final GroupRefJavaImplementation groupRefTarget = this.groupRefImplementation13_.get(groupRefIndex);
			groupRefTarget.setup();
		}
		final int groupArrayRefCount = this.groupArrayRefImplementation14_.size();
		for (int groupArrayRefIndex = 0; groupArrayRefIndex < groupArrayRefCount; ++groupArrayRefIndex)
		{
			final GroupArrayRefJavaImplementation groupArrayRefTarget = this.groupArrayRefImplementation14_.get(groupArrayRefIndex);
			groupArrayRefTarget.setup();
		}
		// Groups and group classes are set up only after the whole first family, even though their
		// numeric suffixes (3 and 4) are lower.
		final int groupCount = this.groupImplementation3_.size();
		for (int groupIndex = 0; groupIndex < groupCount; ++groupIndex)
		{
			final GroupJavaImplementation groupTarget = this.groupImplementation3_.get(groupIndex);
			groupTarget.setup();
		}
		// Group classes follow groups, so every group is already set up when the first group class
		// setup runs.
		final int groupClassCount = this.groupClassImplementation4_.size();
		for (int groupClassIndex = 0; groupClassIndex < groupClassCount; ++groupClassIndex)
		{
			final GroupClassJavaImplementation groupClassTarget = this.groupClassImplementation4_.get(groupClassIndex);
			groupClassTarget.setup();
		}
		// The second family starts here and keeps the same internal order as the first:
		// attributes, attribute, string, double, boolean, int, then the four reference kinds.
		final int attributesCount_1 = this.attributesImplementation15_.size();
		for (int attributesIndex_1 = 0; attributesIndex_1 < attributesCount_1; ++attributesIndex_1)
		{
			final AttributesJavaImplementation_1 attributesTarget_1 = this.attributesImplementation15_.get(attributesIndex_1);
			attributesTarget_1.setup();
		}
		final int attributeCount_1 = this.attributeImplementation16_.size();
		for (int attributeIndex_1 = 0; attributeIndex_1 < attributeCount_1; ++attributeIndex_1)
		{
			final AttributeJavaImplementation_1 attributeTarget_1 = this.attributeImplementation16_.get(attributeIndex_1);
			attributeTarget_1.setup();
		}
		final int stringTypeCount_1 = this.stringTypeImplementation17_.size();
		for (int stringTypeIndex_1 = 0; stringTypeIndex_1 < stringTypeCount_1; ++stringTypeIndex_1)
		{
			final StringTypeJavaImplementation_1 stringTypeTarget_1 = this.stringTypeImplementation17_.get(stringTypeIndex_1);
			stringTypeTarget_1.setup();
		}
		final int doubleTypeCount_1 = this.doubleTypeImplementation18_.size();
		for (int doubleTypeIndex_1 = 0; doubleTypeIndex_1 < doubleTypeCount_1; ++doubleTypeIndex_1)
		{
			final DoubleTypeJavaImplementation_1 doubleTypeTarget_1 = this.doubleTypeImplementation18_.get(doubleTypeIndex_1);
			doubleTypeTarget_1.setup();
		}
		final int booleanTypeCount_1 = this.booleanTypeImplementation19_.size();
		for (int booleanTypeIndex_1 = 0; booleanTypeIndex_1 < booleanTypeCount_1; ++booleanTypeIndex_1)
		{
			final BooleanTypeJavaImplementation_1 booleanTypeTarget_1 = this.booleanTypeImplementation19_.get(booleanTypeIndex_1);
			booleanTypeTarget_1.setup();
		}
		final int intTypeCount_1 = this.intTypeImplementation20_.size();
		for (int intTypeIndex_1 = 0; intTypeIndex_1 < intTypeCount_1; ++intTypeIndex_1)
		{
			final IntTypeJavaImplementation_1 intTypeTarget_1 = this.intTypeImplementation20_.get(intTypeIndex_1);
			intTypeTarget_1.setup();
		}
		// The second family's reference lists, in the same order as the first family's: record,
		// record array, group, group array.
		final int recordRefCount_1 = this.recordRefImplementation21_.size();
		for (int recordRefIndex_1 = 0; recordRefIndex_1 < recordRefCount_1; ++recordRefIndex_1)
		{
			final RecordRefJavaImplementation_1 recordRefTarget_1 = this.recordRefImplementation21_.get(recordRefIndex_1);
			recordRefTarget_1.setup();
		}
		final int recordArrayRefCount_1 = this.recordArrayRefImplementation22_.size();
		for (int recordArrayRefIndex_1 = 0; recordArrayRefIndex_1 < recordArrayRefCount_1; ++recordArrayRefIndex_1)
		{
			final RecordArrayRefJavaImplementation_1 recordArrayRefTarget_1 = this.recordArrayRefImplementation22_.get(recordArrayRefIndex_1);
			recordArrayRefTarget_1.setup();
		}
		final int groupRefCount_1 = this.groupRefImplementation23_.size();
		for (int groupRefIndex_1 = 0; groupRefIndex_1 < groupRefCount_1; ++groupRefIndex_1)
		{
			final GroupRefJavaImplementation_1 groupRefTarget_1 = this.groupRefImplementation23_.get(groupRefIndex_1);
			groupRefTarget_1.setup();
		}
		final int groupArrayRefCount_1 = this.groupArrayRefImplementation24_.size();
		for (int groupArrayRefIndex_1 = 0; groupArrayRefIndex_1 < groupArrayRefCount_1; ++groupArrayRefIndex_1)
		{
			final GroupArrayRefJavaImplementation_1 groupArrayRefTarget_1 = this.groupArrayRefImplementation24_.get(groupArrayRefIndex_1);
			groupArrayRefTarget_1.setup();
		}
		// Records are set up after the whole second family and before the third, although their
		// suffix is 2.
		final int recordCount = this.recordImplementation2_.size();
		for (int recordIndex = 0; recordIndex < recordCount; ++recordIndex)
		{
			final RecordJavaImplementation recordTarget = this.recordImplementation2_.get(recordIndex);
			recordTarget.setup();
		}
		// The third family starts here, with the same internal order as the other two. It is the
		// last work doSetup does.
		final int attributesCount_2 = this.attributesImplementation25_.size();
		for (int attributesIndex_2 = 0; attributesIndex_2 < attributesCount_2; ++attributesIndex_2)
		{
			final AttributesJavaImplementation_2 attributesTarget_2 = this.attributesImplementation25_.get(attributesIndex_2);
			attributesTarget_2.setup();
		}
		final int attributeCount_2 = this.attributeImplementation26_.size();
		for (int attributeIndex_2 = 0; attributeIndex_2 < attributeCount_2; ++attributeIndex_2)
		{
			final AttributeJavaImplementation_2 attributeTarget_2 = this.attributeImplementation26_.get(attributeIndex_2);
			attributeTarget_2.setup();
		}
		final int stringTypeCount_2 = this.stringTypeImplementation27_.size();
		for (int stringTypeIndex_2 = 0; stringTypeIndex_2 < stringTypeCount_2; ++stringTypeIndex_2)
		{
			final StringTypeJavaImplementation_2 stringTypeTarget_2 = this.stringTypeImplementation27_.get(stringTypeIndex_2);
			stringTypeTarget_2.setup();
		}
		final int doubleTypeCount_2 = this.doubleTypeImplementation28_.size();
		for (int doubleTypeIndex_2 = 0; doubleTypeIndex_2 < doubleTypeCount_2; ++doubleTypeIndex_2)
		{
			final DoubleTypeJavaImplementation_2 doubleTypeTarget_2 = this.doubleTypeImplementation28_.get(doubleTypeIndex_2);
			doubleTypeTarget_2.setup();
		}
		final int booleanTypeCount_2 = this.booleanTypeImplementation29_.size();
		for (int booleanTypeIndex_2 = 0; booleanTypeIndex_2 < booleanTypeCount_2; ++booleanTypeIndex_2)
		{
			final BooleanTypeJavaImplementation_2 booleanTypeTarget_2 = this.booleanTypeImplementation29_.get(booleanTypeIndex_2);
			booleanTypeTarget_2.setup();
		}
		final int intTypeCount_2 = this.intTypeImplementation30_.size();
		for (int intTypeIndex_2 = 0; intTypeIndex_2 < intTypeCount_2; ++intTypeIndex_2)
		{
			final IntTypeJavaImplementation_2 intTypeTarget_2 = this.intTypeImplementation30_.get(intTypeIndex_2);
			intTypeTarget_2.setup();
		}
		// The third family's reference lists. These are the last objects set up before build
		// begins.
		final int recordRefCount_2 = this.recordRefImplementation31_.size();
		for (int recordRefIndex_2 = 0; recordRefIndex_2 < recordRefCount_2; ++recordRefIndex_2)
		{
			final RecordRefJavaImplementation_2 recordRefTarget_2 = this.recordRefImplementation31_.get(recordRefIndex_2);
			recordRefTarget_2.setup();
		}
		final int recordArrayRefCount_2 = this.recordArrayRefImplementation32_.size();
		for (int recordArrayRefIndex_2 = 0; recordArrayRefIndex_2 < recordArrayRefCount_2; ++recordArrayRefIndex_2)
		{
			final RecordArrayRefJavaImplementation_2 recordArrayRefTarget_2 = this.recordArrayRefImplementation32_.get(recordArrayRefIndex_2);
			recordArrayRefTarget_2.setup();
		}
		final int groupRefCount_2 = this.groupRefImplementation33_.size();
		for (int groupRefIndex_2 = 0; groupRefIndex_2 < groupRefCount_2; ++groupRefIndex_2)
		{
			final GroupRefJavaImplementation_2 groupRefTarget_2 = this.groupRefImplementation33_.get(groupRefIndex_2);
			groupRefTarget_2.setup();
		}
		final int groupArrayRefCount_2 = this.groupArrayRefImplementation34_.size();
		for (int groupArrayRefIndex_2 = 0; groupArrayRefIndex_2 < groupArrayRefCount_2; ++groupArrayRefIndex_2)
		{
			final GroupArrayRefJavaImplementation_2 groupArrayRefTarget_2 = this.groupArrayRefImplementation34_.get(groupArrayRefIndex_2);
			groupArrayRefTarget_2.setup();
		}
	}
	/**
	 * Second phase: passes the same package to buildPrimary on each design builder, in index
	 * order. With design builders at indices 0 and 1, index 0 builds into packageAccess first,
	 * then index 1 builds into the same package.
	 */
	public final void build(BPackage packageAccess)
	{
		final int designBuilderCount = this.designBuilderImplementation0_.size();
		for (int designBuilderIndex = 0; designBuilderIndex < designBuilderCount; ++designBuilderIndex)
		{
			final DesignBuilderJavaImplementation designBuilderTarget = this.designBuilderImplementation0_.get(designBuilderIndex);
			designBuilderTarget.buildPrimary(packageAccess);
		}
	}
	/**
	 * Third phase: calls finishPrimary on each design builder in index order, after build has
	 * finished for all of them. It takes no package, so anything it does to the output must go
	 * through state the design builders already hold.
	 */
	public final void finish()
	{
		final int designBuilderCount = this.designBuilderImplementation0_.size();
		for (int designBuilderIndex = 0; designBuilderIndex < designBuilderCount; ++designBuilderIndex)
		{
			final DesignBuilderJavaImplementation designBuilderTarget = this.designBuilderImplementation0_.get(designBuilderIndex);
			designBuilderTarget.finishPrimary();
		}
	}
	/**
	 * Fills packageAccess by running the three phases in a fixed order.
	 */
	@Override
	public final void constructPackage(BPackage packageAccess)
	{
		// Setup runs first, so every stored object has had setup before any buildPrimary call.
		// Finish runs last, after every design builder has built into the package.
		this.doSetup();
		this.build(packageAccess);
		this.finish();
	}
	/**
	 * Makes a design builder object for the given index and module name path and stores it in
	 * designBuilderImplementation0_ at that index. Its constructor receives this builder, so it
	 * can reach every other list later.
	 */
	@Override
	public final void createDesignBuilderBlock0(int designBuilderIndex0, boolean primary51, final String [] moduleName)
	{	
		final DesignBuilderJavaImplementation designBuilderTarget = new DesignBuilderJavaImplementation(this, primary51, designBuilderIndex0, moduleName);
		// The object is stored under the same index the caller passes, which is also the index
		// getCreatedDesignBuilderBlock0 and getDirectDesignBuilderBlock0 read back.
		this.designBuilderImplementation0_.set(designBuilderIndex0, designBuilderTarget);
	}
	/**
	 * Returns the stored design builder through its interface type DesignBuilderTargetInterface0,
	 * for callers that work through DesignBuilderTargetBase. It reads the same list as
	 * getDirectDesignBuilderBlock0.
	 */
	@Override
	public final DesignBuilderTargetInterface0 getCreatedDesignBuilderBlock0(int designBuilderIndex0)
	{
		return this.designBuilderImplementation0_.get(designBuilderIndex0);
	}
	/**
	 * Same lookup as getCreatedDesignBuilderBlock0, but returns the concrete class, so code
	 * holding this builder can call methods that the interface does not declare.
	 */
	public final DesignBuilderJavaImplementation getDirectDesignBuilderBlock0(int designBuilderIndex0)
	{
		return this.designBuilderImplementation0_.get(designBuilderIndex0);
	}
	/**
	 * Size of the design builder list. It is also the number of buildPrimary and finishPrimary
	 * calls that build and finish will make.
	 */
	public final int getDirectDesignBuilderCount0()
	{
		return this.designBuilderImplementation0_.size();
	}
	/**
	 * Makes a design object from its name and members count and stores it under designIndex1.
	 */
	@Override
	public final void createDesignBlock1(int designIndex1, boolean primary52, final String name53, final int members54)
	{	
		final DesignJavaImplementation designTarget = new DesignJavaImplementation(this, primary52, designIndex1, name53, members54);
		this.designImplementation1_.set(designIndex1, designTarget);
	}
	/**
	 * Returns the stored design through its interface type; the concrete object is the same one
	 * getDirectDesignBlock1 returns.
	 */
	@Override
	public final DesignTargetInterface1 getCreatedDesignBlock1(int designIndex1)
	{
		return this.designImplementation1_.get(designIndex1);
	}
	public final DesignJavaImplementation getDirectDesignBlock1(int designIndex1)
	{
		return this.designImplementation1_.get(designIndex1);
	}
	/**
	 * Size of the design list, which is also the number of setup calls doSetup makes for designs.
	 */
	public final int getDirectDesignCount1()
	{
		return this.designImplementation1_.size();
	}
	/**
	 * Makes a first-family attributes object, which takes only the owner, the primary flag and its
	 * index, and stores it under attributesIndex5.
	 */
	@Override
	public final void createAttributesBlock5(int attributesIndex5, boolean primary36)
	{	
		final AttributesJavaImplementation attributesTarget = new AttributesJavaImplementation(this, primary36, attributesIndex5);
		this.attributesImplementation5_.set(attributesIndex5, attributesTarget);
	}
	@Override
	public final AttributesTargetInterface5 getCreatedAttributesBlock5(int attributesIndex5)
	{
		return this.attributesImplementation5_.get(attributesIndex5);
	}
	public final AttributesJavaImplementation getDirectAttributesBlock5(int attributesIndex5)
	{
		return this.attributesImplementation5_.get(attributesIndex5);
	}
	public final int getDirectAttributesCount5()
	{
		return this.attributesImplementation5_.size();
	}
	/**
	 * Makes a first-family attribute object and stores it under attributeIndex6. attributeIndex7
	 * and the property name are only passed to the constructor; attributeIndex7 is not a slot in
	 * this list.
	 */
	@Override
	public final void createAttributeBlock6(int attributeIndex6, boolean primary59, final int attributeIndex7, final String propertieName60)
	{	
		final AttributeJavaImplementation attributeTarget = new AttributeJavaImplementation(this, primary59, attributeIndex6, attributeIndex7, propertieName60);
		this.attributeImplementation6_.set(attributeIndex6, attributeTarget);
	}
	@Override
	public final AttributeTargetInterface6 getCreatedAttributeBlock6(int attributeIndex6)
	{
		return this.attributeImplementation6_.get(attributeIndex6);
	}
	public final AttributeJavaImplementation getDirectAttributeBlock6(int attributeIndex6)
	{
		return this.attributeImplementation6_.get(attributeIndex6);
	}
	public final int getDirectAttributeCount6()
	{
		return this.attributeImplementation6_.size();
	}
	/**
	 * Makes a first-family string type object. Its slot index parameter is named attributeIndex7,
	 * the same name createAttributeBlock6 uses for the extra index it passes to
	 * AttributeJavaImplementation.
	 */
	@Override
	public final void createStringTypeBlock7(int attributeIndex7, boolean primary88)
	{	
		final StringTypeJavaImplementation stringTypeTarget = new StringTypeJavaImplementation(this, primary88, attributeIndex7);
		this.stringTypeImplementation7_.set(attributeIndex7, stringTypeTarget);
	}
	@Override
	public final StringTypeTargetInterface7 getCreatedStringTypeBlock7(int attributeIndex7)
	{
		return this.stringTypeImplementation7_.get(attributeIndex7);
	}
	public final StringTypeJavaImplementation getDirectStringTypeBlock7(int attributeIndex7)
	{
		return this.stringTypeImplementation7_.get(attributeIndex7);
	}
	public final int getDirectStringTypeCount7()
	{
		return this.stringTypeImplementation7_.size();
	}
	/**
	 * Makes a first-family double type object and stores it under attributeIndex8. It takes the
	 * same owner, flag and index as the other value-type creators.
	 */
	@Override
	public final void createDoubleTypeBlock8(int attributeIndex8, boolean primary89)
	{	
		final DoubleTypeJavaImplementation doubleTypeTarget = new DoubleTypeJavaImplementation(this, primary89, attributeIndex8);
		this.doubleTypeImplementation8_.set(attributeIndex8, doubleTypeTarget);
	}
	@Override
	public final DoubleTypeTargetInterface8 getCreatedDoubleTypeBlock8(int attributeIndex8)
	{
		return this.doubleTypeImplementation8_.get(attributeIndex8);
	}
	public final DoubleTypeJavaImplementation getDirectDoubleTypeBlock8(int attributeIndex8)
	{
		return this.doubleTypeImplementation8_.get(attributeIndex8);
	}
	public final int getDirectDoubleTypeCount8()
	{
		return this.doubleTypeImplementation8_.size();
	}
	/**
	 * Makes a first-family boolean type object and stores it under attributeIndex9.
	 */
	@Override
	public final void createBooleanTypeBlock9(int attributeIndex9, boolean primary90)
	{	
		final BooleanTypeJavaImplementation booleanTypeTarget = new BooleanTypeJavaImplementation(this, primary90, attributeIndex9);
		this.booleanTypeImplementation9_.set(attributeIndex9, booleanTypeTarget);
	}
	@Override
	public final BooleanTypeTargetInterface9 getCreatedBooleanTypeBlock9(int attributeIndex9)
	{
		return this.booleanTypeImplementation9_.get(attributeIndex9);
	}
	public final BooleanTypeJavaImplementation getDirectBooleanTypeBlock9(int attributeIndex9)
	{
		return this.booleanTypeImplementation9_.get(attributeIndex9);
	}
	public final int getDirectBooleanTypeCount9()
	{
		return this.booleanTypeImplementation9_.size();
	}
	/**
	 * Makes a first-family int type object and stores it under attributeIndex10.
	 */
	@Override
	public final void createIntTypeBlock10(int attributeIndex10, boolean primary91)
	{	
		final IntTypeJavaImplementation intTypeTarget = new IntTypeJavaImplementation(this, primary91, attributeIndex10);
		this.intTypeImplementation10_.set(attributeIndex10, intTypeTarget);
	}
	@Override
	public final IntTypeTargetInterface10 getCreatedIntTypeBlock10(int attributeIndex10)
	{
		return this.intTypeImplementation10_.get(attributeIndex10);
	}
	public final IntTypeJavaImplementation getDirectIntTypeBlock10(int attributeIndex10)
	{
		return this.intTypeImplementation10_.get(attributeIndex10);
	}
	public final int getDirectIntTypeCount10()
	{
		return this.intTypeImplementation10_.size();
	}
	/**
	 * Makes a first-family record reference object, stored under attributeIndex11. The two record
	 * indices and the instance name are only passed to the constructor and do not affect where the
	 * object is stored.
	 */
	@Override
	public final void createRecordRefBlock11(int attributeIndex11, boolean primary92, final int recordIndex12, final String instanceName93, final int recordIndex13)
	{	
		final RecordRefJavaImplementation recordRefTarget = new RecordRefJavaImplementation(this, primary92, attributeIndex11, recordIndex12, instanceName93, recordIndex13);
		this.recordRefImplementation11_.set(attributeIndex11, recordRefTarget);
	}
	@Override
	public final RecordRefTargetInterface11 getCreatedRecordRefBlock11(int attributeIndex11)
	{
		return this.recordRefImplementation11_.get(attributeIndex11);
	}
	public final RecordRefJavaImplementation getDirectRecordRefBlock11(int attributeIndex11)
	{
		return this.recordRefImplementation11_.get(attributeIndex11);
	}
	public final int getDirectRecordRefCount11()
	{
		return this.recordRefImplementation11_.size();
	}
	/**
	 * Makes a first-family record array reference object, stored under attributeIndex12. It takes
	 * the same arguments as the record reference creator and builds a different class.
	 */
	@Override
	public final void createRecordArrayRefBlock12(int attributeIndex12, boolean primary94, final int recordIndex14, final String instanceName95, final int recordIndex15)
	{	
		final RecordArrayRefJavaImplementation recordArrayRefTarget = new RecordArrayRefJavaImplementation(this, primary94, attributeIndex12, recordIndex14, instanceName95, recordIndex15);
		this.recordArrayRefImplementation12_.set(attributeIndex12, recordArrayRefTarget);
	}
	@Override
	public final RecordArrayRefTargetInterface12 getCreatedRecordArrayRefBlock12(int attributeIndex12)
	{
		return this.recordArrayRefImplementation12_.get(attributeIndex12);
	}
	public final RecordArrayRefJavaImplementation getDirectRecordArrayRefBlock12(int attributeIndex12)
	{
		return this.recordArrayRefImplementation12_.get(attributeIndex12);
	}
	public final int getDirectRecordArrayRefCount12()
	{
		return this.recordArrayRefImplementation12_.size();
	}
	/**
	 * Makes a first-family group reference object, stored under attributeIndex13. Its last
	 * argument is a group index instead of a second record index.
	 */
	@Override
	public final void createGroupRefBlock13(int attributeIndex13, boolean primary96, final int recordIndex16, final String instanceName97, final int groupIndex15)
	{	
		final GroupRefJavaImplementation groupRefTarget = new GroupRefJavaImplementation(this, primary96, attributeIndex13, recordIndex16, instanceName97, groupIndex15);
		this.groupRefImplementation13_.set(attributeIndex13, groupRefTarget);
	}
	@Override
	public final GroupRefTargetInterface13 getCreatedGroupRefBlock13(int attributeIndex13)
	{
		return this.groupRefImplementation13_.get(attributeIndex13);
	}
	public final GroupRefJavaImplementation getDirectGroupRefBlock13(int attributeIndex13)
	{
		return this.groupRefImplementation13_.get(attributeIndex13);
	}
	public final int getDirectGroupRefCount13()
	{
		return this.groupRefImplementation13_.size();
	}
	/**
	 * Makes a first-family group array reference object, stored under attributeIndex14, with a
	 * record index, an instance name and a group index passed to the constructor.
	 */
	@Override
	public final void createGroupArrayRefBlock14(int attributeIndex14, boolean primary98, final int recordIndex17, final String instanceName99, final int groupIndex16)
	{	
		final GroupArrayRefJavaImplementation groupArrayRefTarget = new GroupArrayRefJavaImplementation(this, primary98, attributeIndex14, recordIndex17, instanceName99, groupIndex16);
		this.groupArrayRefImplementation14_.set(attributeIndex14, groupArrayRefTarget);
	}
	@Override
	public final GroupArrayRefTargetInterface14 getCreatedGroupArrayRefBlock14(int attributeIndex14)
	{
		return this.groupArrayRefImplementation14_.get(attributeIndex14);
	}
	public final GroupArrayRefJavaImplementation getDirectGroupArrayRefBlock14(int attributeIndex14)
	{
		return this.groupArrayRefImplementation14_.get(attributeIndex14);
	}
	public final int getDirectGroupArrayRefCount14()
	{
		return this.groupArrayRefImplementation14_.size();
	}
	/**
	 * Makes a group object from its name and groupClasses count and stores it under groupIndex3.
	 */
	@Override
	public final void createGroupBlock3(int groupIndex3, boolean primary19, final String name20, final int groupClasses21)
	{	
		final GroupJavaImplementation groupTarget = new GroupJavaImplementation(this, primary19, groupIndex3, name20, groupClasses21);
		this.groupImplementation3_.set(groupIndex3, groupTarget);
	}
	@Override
	public final GroupTargetInterface3 getCreatedGroupBlock3(int groupIndex3)
	{
		return this.groupImplementation3_.get(groupIndex3);
	}
	public final GroupJavaImplementation getDirectGroupBlock3(int groupIndex3)
	{
		return this.groupImplementation3_.get(groupIndex3);
	}
	public final int getDirectGroupCount3()
	{
		return this.groupImplementation3_.size();
	}
	/**
	 * Makes a group class object and stores it under groupClassIndex4. The groupIndex8 argument is
	 * only passed to the constructor; nothing here checks that a group exists at that index.
	 */
	@Override
	public final void createGroupClassBlock4(int groupClassIndex4, boolean primary22, final String className23, final int groupIndex8, final int members24)
	{	
		final GroupClassJavaImplementation groupClassTarget = new GroupClassJavaImplementation(this, primary22, groupClassIndex4, className23, groupIndex8, members24);
		this.groupClassImplementation4_.set(groupClassIndex4, groupClassTarget);
	}
	@Override
	public final GroupClassTargetInterface4 getCreatedGroupClassBlock4(int groupClassIndex4)
	{
		return this.groupClassImplementation4_.get(groupClassIndex4);
	}
	public final GroupClassJavaImplementation getDirectGroupClassBlock4(int groupClassIndex4)
	{
		return this.groupClassImplementation4_.get(groupClassIndex4);
	}
	public final int getDirectGroupClassCount4()
	{
		return this.groupClassImplementation4_.size();
	}
	/**
	 * Makes a second-family attributes object and stores it under attributesIndex18 in
	 * attributesImplementation15_. It is a separate list from the first family's, so equal indices
	 * in the two families never overwrite each other.
	 */
	@Override
	public final void createAttributesBlock15(int attributesIndex18, boolean primary59_1)
	{	
		final AttributesJavaImplementation_1 attributesTarget_1 = new AttributesJavaImplementation_1(this, primary59_1, attributesIndex18);
		this.attributesImplementation15_.set(attributesIndex18, attributesTarget_1);
	}
	@Override
	public final AttributesTargetInterface15 getCreatedAttributesBlock15(int attributesIndex18)
	{
		return this.attributesImplementation15_.get(attributesIndex18);
	}
	public final AttributesJavaImplementation_1 getDirectAttributesBlock15(int attributesIndex18)
	{
		return this.attributesImplementation15_.get(attributesIndex18);
	}
	public final int getDirectAttributesCount15()
	{
		return this.attributesImplementation15_.size();
	}
	/**
	 * Makes a second-family attribute object, stored under attributeIndex19, with attributeIndex20
	 * and the property name passed only to the constructor.
	 */
	@Override
	public final void createAttributeBlock16(int attributeIndex19, boolean primary62, final int attributeIndex20, final String propertieName63)
	{	
		final AttributeJavaImplementation_1 attributeTarget_1 = new AttributeJavaImplementation_1(this, primary62, attributeIndex19, attributeIndex20, propertieName63);
		this.attributeImplementation16_.set(attributeIndex19, attributeTarget_1);
	}
	@Override
	public final AttributeTargetInterface16 getCreatedAttributeBlock16(int attributeIndex19)
	{
		return this.attributeImplementation16_.get(attributeIndex19);
	}
	public final AttributeJavaImplementation_1 getDirectAttributeBlock16(int attributeIndex19)
	{
		return this.attributeImplementation16_.get(attributeIndex19);
	}
	public final int getDirectAttributeCount16()
	{
		return this.attributeImplementation16_.size();
	}
	/**
	 * Makes a second-family string type object, stored under attributeIndex20 in its own list.
	 */
	@Override
	public final void createStringTypeBlock17(int attributeIndex20, boolean primary100)
	{	
		final StringTypeJavaImplementation_1 stringTypeTarget_1 = new StringTypeJavaImplementation_1(this, primary100, attributeIndex20);
		this.stringTypeImplementation17_.set(attributeIndex20, stringTypeTarget_1);
	}
	@Override
	public final StringTypeTargetInterface17 getCreatedStringTypeBlock17(int attributeIndex20)
	{
		return this.stringTypeImplementation17_.get(attributeIndex20);
	}
	public final StringTypeJavaImplementation_1 getDirectStringTypeBlock17(int attributeIndex20)
	{
		return this.stringTypeImplementation17_.get(attributeIndex20);
	}
	public final int getDirectStringTypeCount17()
	{
		return this.stringTypeImplementation17_.size();
	}
	/**
	 * Makes a second-family double type object, stored under attributeIndex21.
	 */
	@Override
	public final void createDoubleTypeBlock18(int attributeIndex21, boolean primary101)
	{	
		final DoubleTypeJavaImplementation_1 doubleTypeTarget_1 = new DoubleTypeJavaImplementation_1(this, primary101, attributeIndex21);
		this.doubleTypeImplementation18_.set(attributeIndex21, doubleTypeTarget_1);
	}
	@Override
	public final DoubleTypeTargetInterface18 getCreatedDoubleTypeBlock18(int attributeIndex21)
	{
		return this.doubleTypeImplementation18_.get(attributeIndex21);
	}
	public final DoubleTypeJavaImplementation_1 getDirectDoubleTypeBlock18(int attributeIndex21)
	{
		return this.doubleTypeImplementation18_.get(attributeIndex21);
	}
	public final int getDirectDoubleTypeCount18()
	{
		return this.doubleTypeImplementation18_.size();
	}
	/**
	 * Makes a second-family boolean type object, stored under attributeIndex22.
	 */
	@Override
	public final void createBooleanTypeBlock19(int attributeIndex22, boolean primary102)
	{	
		final BooleanTypeJavaImplementation_1 booleanTypeTarget_1 = new BooleanTypeJavaImplementation_1(this, primary102, attributeIndex22);
		this.booleanTypeImplementation19_.set(attributeIndex22, booleanTypeTarget_1);
	}
	@Override
	public final BooleanTypeTargetInterface19 getCreatedBooleanTypeBlock19(int attributeIndex22)
	{
		return this.booleanTypeImplementation19_.get(attributeIndex22);
	}
	public final BooleanTypeJavaImplementation_1 getDirectBooleanTypeBlock19(int attributeIndex22)
	{
		return this.booleanTypeImplementation19_.get(attributeIndex22);
	}
	public final int getDirectBooleanTypeCount19()
	{
		return this.booleanTypeImplementation19_.size();
	}
	/**
	 * Makes a second-family int type object, stored under attributeIndex23.
	 */
	@Override
	public final void createIntTypeBlock20(int attributeIndex23, boolean primary103)
	{	
		final IntTypeJavaImplementation_1 intTypeTarget_1 = new IntTypeJavaImplementation_1(this, primary103, attributeIndex23);
		this.intTypeImplementation20_.set(attributeIndex23, intTypeTarget_1);
	}
	@Override
	public final IntTypeTargetInterface20 getCreatedIntTypeBlock20(int attributeIndex23)
	{
		return this.intTypeImplementation20_.get(attributeIndex23);
	}
	public final IntTypeJavaImplementation_1 getDirectIntTypeBlock20(int attributeIndex23)
	{
		return this.intTypeImplementation20_.get(attributeIndex23);
	}
	public final int getDirectIntTypeCount20()
	{
		return this.intTypeImplementation20_.size();
	}
	/**
	 * Makes a second-family record reference object, stored under attributeIndex24. The two record
	 * indices and the instance name go only to the constructor.
	 */
	@Override
	public final void createRecordRefBlock21(int attributeIndex24, boolean primary104, final int recordIndex25, final String instanceName105, final int recordIndex26)
	{	
		final RecordRefJavaImplementation_1 recordRefTarget_1 = new RecordRefJavaImplementation_1(this, primary104, attributeIndex24, recordIndex25, instanceName105, recordIndex26);
		this.recordRefImplementation21_.set(attributeIndex24, recordRefTarget_1);
	}
	@Override
	public final RecordRefTargetInterface21 getCreatedRecordRefBlock21(int attributeIndex24)
	{
		return this.recordRefImplementation21_.get(attributeIndex24);
	}
	public final RecordRefJavaImplementation_1 getDirectRecordRefBlock21(int attributeIndex24)
	{
		return this.recordRefImplementation21_.get(attributeIndex24);
	}
	public final int getDirectRecordRefCount21()
	{
		return this.recordRefImplementation21_.size();
	}
	/**
	 * Makes a second-family record array reference object, stored under attributeIndex25.
	 */
	@Override
	public final void createRecordArrayRefBlock22(int attributeIndex25, boolean primary106, final int recordIndex27, final String instanceName107, final int recordIndex28)
	{	
		final RecordArrayRefJavaImplementation_1 recordArrayRefTarget_1 = new RecordArrayRefJavaImplementation_1(this, primary106, attributeIndex25, recordIndex27, instanceName107, recordIndex28);
		this.recordArrayRefImplementation22_.set(attributeIndex25, recordArrayRefTarget_1);
	}
	@Override
	public final RecordArrayRefTargetInterface22 getCreatedRecordArrayRefBlock22(int attributeIndex25)
	{
		return this.recordArrayRefImplementation22_.get(attributeIndex25);
	}
	public final RecordArrayRefJavaImplementation_1 getDirectRecordArrayRefBlock22(int attributeIndex25)
	{
		return this.recordArrayRefImplementation22_.get(attributeIndex25);
	}
	public final int getDirectRecordArrayRefCount22()
	{
		return this.recordArrayRefImplementation22_.size();
	}
	/**
	 * Makes a second-family group reference object, stored under attributeIndex26, with its group
	 * index passed to the constructor.
	 */
	@Override
	public final void createGroupRefBlock23(int attributeIndex26, boolean primary108, final int recordIndex29, final String instanceName109, final int groupIndex16_1)
	{	
		final GroupRefJavaImplementation_1 groupRefTarget_1 = new GroupRefJavaImplementation_1(this, primary108, attributeIndex26, recordIndex29, instanceName109, groupIndex16_1);
		this.groupRefImplementation23_.set(attributeIndex26, groupRefTarget_1);
	}
	@Override
	public final GroupRefTargetInterface23 getCreatedGroupRefBlock23(int attributeIndex26)
	{
		return this.groupRefImplementation23_.get(attributeIndex26);
	}
	public final GroupRefJavaImplementation_1 getDirectGroupRefBlock23(int attributeIndex26)
	{
		return this.groupRefImplementation23_.get(attributeIndex26);
	}
	public final int getDirectGroupRefCount23()
	{
		return this.groupRefImplementation23_.size();
	}
	/**
	 * Makes a second-family group array reference object, stored under attributeIndex27.
	 */
	@Override
	public final void createGroupArrayRefBlock24(int attributeIndex27, boolean primary110, final int recordIndex30, final String instanceName111, final int groupIndex17)
	{	
		final GroupArrayRefJavaImplementation_1 groupArrayRefTarget_1 = new GroupArrayRefJavaImplementation_1(this, primary110, attributeIndex27, recordIndex30, instanceName111, groupIndex17);
		this.groupArrayRefImplementation24_.set(attributeIndex27, groupArrayRefTarget_1);
	}
	@Override
	public final GroupArrayRefTargetInterface24 getCreatedGroupArrayRefBlock24(int attributeIndex27)
	{
		return this.groupArrayRefImplementation24_.get(attributeIndex27);
	}
	public final GroupArrayRefJavaImplementation_1 getDirectGroupArrayRefBlock24(int attributeIndex27)
	{
		return this.groupArrayRefImplementation24_.get(attributeIndex27);
	}
	public final int getDirectGroupArrayRefCount24()
	{
		return this.groupArrayRefImplementation24_.size();
	}
	/**
	 * Makes a record object from its name and members count and stores it under recordIndex9. Its
	 * setup runs after the whole second family.
	 */
	@Override
	public final void createRecordBlock2(int recordIndex9, boolean primary31, final String name32, final int members33)
	{	
		final RecordJavaImplementation recordTarget = new RecordJavaImplementation(this, primary31, recordIndex9, name32, members33);
		this.recordImplementation2_.set(recordIndex9, recordTarget);
	}
	@Override
	public final RecordTargetInterface2 getCreatedRecordBlock2(int recordIndex9)
	{
		return this.recordImplementation2_.get(recordIndex9);
	}
	public final RecordJavaImplementation getDirectRecordBlock2(int recordIndex9)
	{
		return this.recordImplementation2_.get(recordIndex9);
	}
	public final int getDirectRecordCount2()
	{
		return this.recordImplementation2_.size();
	}
	/**
	 * Makes a third-family attributes object and stores it under attributesIndex34 in
	 * attributesImplementation25_.
	 */
	@Override
	public final void createAttributesBlock25(int attributesIndex34, boolean primary59_2)
	{	
		final AttributesJavaImplementation_2 attributesTarget_2 = new AttributesJavaImplementation_2(this, primary59_2, attributesIndex34);
		this.attributesImplementation25_.set(attributesIndex34, attributesTarget_2);
	}
	@Override
	public final AttributesTargetInterface25 getCreatedAttributesBlock25(int attributesIndex34)
	{
		return this.attributesImplementation25_.get(attributesIndex34);
	}
	public final AttributesJavaImplementation_2 getDirectAttributesBlock25(int attributesIndex34)
	{
		return this.attributesImplementation25_.get(attributesIndex34);
	}
	public final int getDirectAttributesCount25()
	{
		return this.attributesImplementation25_.size();
	}
	/**
	 * Makes a third-family attribute object, stored under attributeIndex35, with attributeIndex36
	 * and the property name passed only to the constructor.
	 */
	@Override
	public final void createAttributeBlock26(int attributeIndex35, boolean primary66, final int attributeIndex36, final String propertieName67)
	{	
		final AttributeJavaImplementation_2 attributeTarget_2 = new AttributeJavaImplementation_2(this, primary66, attributeIndex35, attributeIndex36, propertieName67);
		this.attributeImplementation26_.set(attributeIndex35, attributeTarget_2);
	}
	@Override
	public final AttributeTargetInterface26 getCreatedAttributeBlock26(int attributeIndex35)
	{
		return this.attributeImplementation26_.get(attributeIndex35);
	}
	public final AttributeJavaImplementation_2 getDirectAttributeBlock26(int attributeIndex35)
	{
		return this.attributeImplementation26_.get(attributeIndex35);
	}
	public final int getDirectAttributeCount26()
	{
		return this.attributeImplementation26_.size();
	}
	/**
	 * Makes a third-family string type object, stored under attributeIndex36.
	 */
	@Override
	public final void createStringTypeBlock27(int attributeIndex36, boolean primary112)
	{	
		final StringTypeJavaImplementation_2 stringTypeTarget_2 = new StringTypeJavaImplementation_2(this, primary112, attributeIndex36);
		this.stringTypeImplementation27_.set(attributeIndex36, stringTypeTarget_2);
	}
	@Override
	public final StringTypeTargetInterface27 getCreatedStringTypeBlock27(int attributeIndex36)
	{
		return this.stringTypeImplementation27_.get(attributeIndex36);
	}
	public final StringTypeJavaImplementation_2 getDirectStringTypeBlock27(int attributeIndex36)
	{
		return this.stringTypeImplementation27_.get(attributeIndex36);
	}
	public final int getDirectStringTypeCount27()
	{
		return this.stringTypeImplementation27_.size();
	}
	/**
	 * Makes a third-family double type object, stored under attributeIndex37.
	 */
	@Override
	public final void createDoubleTypeBlock28(int attributeIndex37, boolean primary113)
	{	
		final DoubleTypeJavaImplementation_2 doubleTypeTarget_2 = new DoubleTypeJavaImplementation_2(this, primary113, attributeIndex37);
		this.doubleTypeImplementation28_.set(attributeIndex37, doubleTypeTarget_2);
	}
	@Override
	public final DoubleTypeTargetInterface28 getCreatedDoubleTypeBlock28(int attributeIndex37)
	{
		return this.doubleTypeImplementation28_.get(attributeIndex37);
	}
	public final DoubleTypeJavaImplementation_2 getDirectDoubleTypeBlock28(int attributeIndex37)
	{
		return this.doubleTypeImplementation28_.get(attributeIndex37);
	}
	public final int getDirectDoubleTypeCount28()
	{
		return this.doubleTypeImplementation28_.size();
	}
	/**
	 * Makes a third-family boolean type object, stored under attributeIndex38.
	 */
	@Override
	public final void createBooleanTypeBlock29(int attributeIndex38, boolean primary114)
	{	
		final BooleanTypeJavaImplementation_2 booleanTypeTarget_2 = new BooleanTypeJavaImplementation_2(this, primary114, attributeIndex38);
		this.booleanTypeImplementation29_.set(attributeIndex38, booleanTypeTarget_2);
	}
	@Override
	public final BooleanTypeTargetInterface29 getCreatedBooleanTypeBlock29(int attributeIndex38)
	{
		return this.booleanTypeImplementation29_.get(attributeIndex38);
	}
	public final BooleanTypeJavaImplementation_2 getDirectBooleanTypeBlock29(int attributeIndex38)
	{
		return this.booleanTypeImplementation29_.get(attributeIndex38);
	}
	public final int getDirectBooleanTypeCount29()
	{
		return this.booleanTypeImplementation29_.size();
	}
	/**
	 * Makes a third-family int type object, stored under attributeIndex39.
	 */
	@Override
	public final void createIntTypeBlock30(int attributeIndex39, boolean primary115)
	{	
		final IntTypeJavaImplementation_2 intTypeTarget_2 = new IntTypeJavaImplementation_2(this, primary115, attributeIndex39);
		this.intTypeImplementation30_.set(attributeIndex39, intTypeTarget_2);
	}
	@Override
	public final IntTypeTargetInterface30 getCreatedIntTypeBlock30(int attributeIndex39)
	{
		return this.intTypeImplementation30_.get(attributeIndex39);
	}
	public final IntTypeJavaImplementation_2 getDirectIntTypeBlock30(int attributeIndex39)
	{
		return this.intTypeImplementation30_.get(attributeIndex39);
	}
	public final int getDirectIntTypeCount30()
	{
		return this.intTypeImplementation30_.size();
	}
	/**
	 * Makes a third-family record reference object, stored under attributeIndex40, with both
	 * record indices and the instance name passed to the constructor.
	 */
	@Override
	public final void createRecordRefBlock31(int attributeIndex40, boolean primary116, final int recordIndex41, final String instanceName117, final int recordIndex42)
	{	
		final RecordRefJavaImplementation_2 recordRefTarget_2 = new RecordRefJavaImplementation_2(this, primary116, attributeIndex40, recordIndex41, instanceName117, recordIndex42);
		this.recordRefImplementation31_.set(attributeIndex40, recordRefTarget_2);
	}
	@Override
	public final RecordRefTargetInterface31 getCreatedRecordRefBlock31(int attributeIndex40)
	{
		return this.recordRefImplementation31_.get(attributeIndex40);
	}
	public final RecordRefJavaImplementation_2 getDirectRecordRefBlock31(int attributeIndex40)
	{
		return this.recordRefImplementation31_.get(attributeIndex40);
	}
	public final int getDirectRecordRefCount31()
	{
		return this.recordRefImplementation31_.size();
	}
	/**
	 * Makes a third-family record array reference object, stored under attributeIndex41.
	 */
	@Override
	public final void createRecordArrayRefBlock32(int attributeIndex41, boolean primary118, final int recordIndex43, final String instanceName119, final int recordIndex44)
	{	
		final RecordArrayRefJavaImplementation_2 recordArrayRefTarget_2 = new RecordArrayRefJavaImplementation_2(this, primary118, attributeIndex41, recordIndex43, instanceName119, recordIndex44);
		this.recordArrayRefImplementation32_.set(attributeIndex41, recordArrayRefTarget_2);
	}
	@Override
	public final RecordArrayRefTargetInterface32 getCreatedRecordArrayRefBlock32(int attributeIndex41)
	{
		return this.recordArrayRefImplementation32_.get(attributeIndex41);
	}
	public final RecordArrayRefJavaImplementation_2 getDirectRecordArrayRefBlock32(int attributeIndex41)
	{
		return this.recordArrayRefImplementation32_.get(attributeIndex41);
	}
	public final int getDirectRecordArrayRefCount32()
	{
		return this.recordArrayRefImplementation32_.size();
	}
	/**
	 * Makes a third-family group reference object, stored under attributeIndex42.
	 */
	@Override
	public final void createGroupRefBlock33(int attributeIndex42, boolean primary120, final int recordIndex45, final String instanceName121, final int groupIndex17_1)
	{	
		final GroupRefJavaImplementation_2 groupRefTarget_2 = new GroupRefJavaImplementation_2(this, primary120, attributeIndex42, recordIndex45, instanceName121, groupIndex17_1);
		this.groupRefImplementation33_.set(attributeIndex42, groupRefTarget_2);
	}
	@Override
	public final GroupRefTargetInterface33 getCreatedGroupRefBlock33(int attributeIndex42)
	{
		return this.groupRefImplementation33_.get(attributeIndex42);
	}
	public final GroupRefJavaImplementation_2 getDirectGroupRefBlock33(int attributeIndex42)
	{
		return this.groupRefImplementation33_.get(attributeIndex42);
	}
	public final int getDirectGroupRefCount33()
	{
		return this.groupRefImplementation33_.size();
	}
	/**
	 * Makes a third-family group array reference object, stored under attributeIndex43. This is
	 * the last kind that doSetup reaches.
	 */
	@Override
	public final void createGroupArrayRefBlock34(int attributeIndex43, boolean primary122, final int recordIndex46, final String instanceName123, final int groupIndex18)
	{	
		final GroupArrayRefJavaImplementation_2 groupArrayRefTarget_2 = new GroupArrayRefJavaImplementation_2(this, primary122, attributeIndex43, recordIndex46, instanceName123, groupIndex18);
		this.groupArrayRefImplementation34_.set(attributeIndex43, groupArrayRefTarget_2);
	}
	@Override
	public final GroupArrayRefTargetInterface34 getCreatedGroupArrayRefBlock34(int attributeIndex43)
	{
		return this.groupArrayRefImplementation34_.get(attributeIndex43);
	}
	public final GroupArrayRefJavaImplementation_2 getDirectGroupArrayRefBlock34(int attributeIndex43)
	{
		return this.groupArrayRefImplementation34_.get(attributeIndex43);
	}
	public final int getDirectGroupArrayRefCount34()
	{
		return this.groupArrayRefImplementation34_.size();
	}
	public final void createAttributesBlock35(int attributesIndex53, boolean primary59_3)
	{	
		new AttributesJavaImplementation_3(this, primary59_3, attributesIndex53);
	}
	/**
	 * Builds a *_3 attribute object that takes only the owner, the flag and an index, and keeps no
	 * reference to it, the same way as createAttributesBlock35.
	 */
	public final void createAttributeBlock36(int attributeIndex54, boolean primary69)
	{	
		new AttributeJavaImplementation_3(this, primary69, attributeIndex54);
	}
	/**
	 * Builds a *_3 int type object without storing it. Anything it contributes can only come from
	 * its own constructor.
	 */
	public final void createIntTypeBlock37(int attributeIndex55, boolean primary138)
	{	
		new IntTypeJavaImplementation_3(this, primary138, attributeIndex55);
	}
	/**
	 * Builds a *_3 string type object without storing it, so nothing in this class can look it up
	 * by attributeIndex56 later.
	 */
	public final void createStringTypeBlock38(int attributeIndex56, boolean primary139)
	{	
		new StringTypeJavaImplementation_3(this, primary139, attributeIndex56);
	}
	/**
	 * Builds a *_3 double type object without storing it. The phases in constructPackage do not
	 * see it.
	 */
	public final void createDoubleTypeBlock39(int attributeIndex57, boolean primary140)
	{	
		new DoubleTypeJavaImplementation_3(this, primary140, attributeIndex57);
	}
	/**
	 * Builds a *_3 boolean type object without storing it. Its only tie to this builder is the
	 * constructor argument.
	 */
	public final void createBooleanTypeBlock40(int attributeIndex58, boolean primary141)
	{	
		new BooleanTypeJavaImplementation_3(this, primary141, attributeIndex58);
	}
}
