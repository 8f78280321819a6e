/*
 * The output side of the design builder, which an implementation supplies. Each numbered block
 * kind, named and numbered to match a counter in DesignBuilderIDTracker, has a create method keyed
 * by an int blockID and a getCreated method that returns a typed handle for the same ID. The
 * handles expose count and indexed setters that name child blocks by int ID rather than by handle.
 * Links to parents and referenced blocks also pass as ints. Kinds 5–14, 15–24 and 25–34 repeat the
 * same shapes with distinct handle types, so an implementation must supply all three sets.
 */
package org.syrabex.zenroren.skeletonx.designz;

public interface DesignBuilderTargetBase {
    /**
     * The root kind is the only one given the whole namespaceElements array, the same String[]
     * that DesignBuilderDesignRoot.addDataBlock accepts. The kinds below it each take a single
     * namespaceElement.
     */
    void createDesignBuilderBlock0(int blockID, boolean doOutput, String [] namespaceElements);
    /**
     * Each getCreated method takes the same blockID passed to the matching create method. It
     * returns a handle typed for that kind, so the caller can set only that kind's children.
     */
    DesignBuilderTargetInterface0 getCreatedDesignBuilderBlock0(int blockID);
    /**
     * designBuilderTarget is an int, so a design block is tied to its parent by ID, not by a
     * handle.
     */
    void createDesignBlock1(int blockID, boolean doOutput, String namespaceElement, int designBuilderTarget);
    DesignTargetInterface1 getCreatedDesignBlock1(int blockID);
    /**
     * Record and group blocks take the same four values, and designTarget is the int link to their
     * design.
     */
    void createRecordBlock2(int blockID, boolean doOutput, String namespaceElement, int designTarget);
    RecordTargetInterface2 getCreatedRecordBlock2(int blockID);
    void createGroupBlock3(int blockID, boolean doOutput, String namespaceElement, int designTarget);
    GroupTargetInterface3 getCreatedGroupBlock3(int blockID);
    /**
     * A group class carries both a designTarget and a refTarget int, unlike record and group
     * blocks, which have only designTarget.
     */
    void createGroupClassBlock4(int blockID, boolean doOutput, String namespaceElement, int designTarget, int refTarget);
    GroupClassTargetInterface4 getCreatedGroupClassBlock4(int blockID);
    /**
     * An attributes block takes only its ID and output flag. Its content arrives later through the
     * attribute child setters on its handle.
     */
    void createAttributesBlock5(int blockID, boolean doOutput);
    AttributesTargetInterface5 getCreatedAttributesBlock5(int blockID);
    /**
     * An attribute takes the same typeOfAllAttributes and initialName that
     * AttributesTemplate.addAttributeBlock accepts.
     */
    void createAttributeBlock6(int blockID, boolean doOutput, int typeOfAllAttributes, String initialName);
    AttributeTargetInterface6 getCreatedAttributeBlock6(int blockID);
    /**
     * The four value-type kinds, 7–10, take only an ID and output flag. They are the kinds whose
     * IDs the attribute handle's four child lists hold.
     */
    void createStringTypeBlock7(int blockID, boolean doOutput);
    StringTypeTargetInterface7 getCreatedStringTypeBlock7(int blockID);
    void createDoubleTypeBlock8(int blockID, boolean doOutput);
    DoubleTypeTargetInterface8 getCreatedDoubleTypeBlock8(int blockID);
    void createBooleanTypeBlock9(int blockID, boolean doOutput);
    BooleanTypeTargetInterface9 getCreatedBooleanTypeBlock9(int blockID);
    void createIntTypeBlock10(int blockID, boolean doOutput);
    IntTypeTargetInterface10 getCreatedIntTypeBlock10(int blockID);
    /**
     * Every reference kind takes refTarget, a name and the referenced block as an int. In
     * CompositeObjectTemplate the matching add methods take a RecordDataBlock or GroupDataBlock
     * instead, so the int here stands for that block.
     */
    void createRecordRefBlock11(int blockID, boolean doOutput, int refTarget, String name, int refRecord);
    RecordRefTargetInterface11 getCreatedRecordRefBlock11(int blockID);
    /**
     * Record-array references keep the record reference's parameter shape but create a separate
     * kind with its own ID sequence, 12.
     */
    void createRecordArrayRefBlock12(int blockID, boolean doOutput, int refTarget, String name, int refRecordArray);
    RecordArrayRefTargetInterface12 getCreatedRecordArrayRefBlock12(int blockID);
    void createGroupRefBlock13(int blockID, boolean doOutput, int refTarget, String name, int refGroup);
    GroupRefTargetInterface13 getCreatedGroupRefBlock13(int blockID);
    void createGroupArrayRefBlock14(int blockID, boolean doOutput, int refTarget, String name, int refGroupArray);
    GroupArrayRefTargetInterface14 getCreatedGroupArrayRefBlock14(int blockID);

    /**
     * The second set repeats kinds 5–14 under IDs 15–24. Its handle types are distinct, so a
     * handle from one set cannot be used where the other set's type is declared.
     */
    void createAttributesBlock15(int blockID, boolean doOutput);
    AttributesTargetInterface15 getCreatedAttributesBlock15(int blockID);
    void createAttributeBlock16(int blockID, boolean doOutput, int typeOfAllAttributes, String initialName);
    AttributeTargetInterface16 getCreatedAttributeBlock16(int blockID);
    void createStringTypeBlock17(int blockID, boolean doOutput);
    StringTypeTargetInterface17 getCreatedStringTypeBlock17(int blockID);
    void createDoubleTypeBlock18(int blockID, boolean doOutput);
    DoubleTypeTargetInterface18 getCreatedDoubleTypeBlock18(int blockID);
    void createBooleanTypeBlock19(int blockID, boolean doOutput);
    BooleanTypeTargetInterface19 getCreatedBooleanTypeBlock19(int blockID);
    void createIntTypeBlock20(int blockID, boolean doOutput);
    IntTypeTargetInterface20 getCreatedIntTypeBlock20(int blockID);
    void createRecordRefBlock21(int blockID, boolean doOutput, int refTarget, String name, int refRecord);
    RecordRefTargetInterface21 getCreatedRecordRefBlock21(int blockID);
    void createRecordArrayRefBlock22(int blockID, boolean doOutput, int refTarget, String name, int refRecordArray);
    RecordArrayRefTargetInterface22 getCreatedRecordArrayRefBlock22(int blockID);
    void createGroupRefBlock23(int blockID, boolean doOutput, int refTarget, String name, int refGroup);
    GroupRefTargetInterface23 getCreatedGroupRefBlock23(int blockID);
    void createGroupArrayRefBlock24(int blockID, boolean doOutput, int refTarget, String name, int refGroupArray);
    GroupArrayRefTargetInterface24 getCreatedGroupArrayRefBlock24(int blockID);

    /**
     * The third set repeats the same signatures under IDs 25–34.
     */
    void createAttributesBlock25(int blockID, boolean doOutput);
    AttributesTargetInterface25 getCreatedAttributesBlock25(int blockID);
    void createAttributeBlock26(int blockID, boolean doOutput, int typeOfAllAttributes, String initialName);
    AttributeTargetInterface26 getCreatedAttributeBlock26(int blockID);
    void createStringTypeBlock27(int blockID, boolean doOutput);
    StringTypeTargetInterface27 getCreatedStringTypeBlock27(int blockID);
    void createDoubleTypeBlock28(int blockID, boolean doOutput);
    DoubleTypeTargetInterface28 getCreatedDoubleTypeBlock28(int blockID);
    void createBooleanTypeBlock29(int blockID, boolean doOutput);
    BooleanTypeTargetInterface29 getCreatedBooleanTypeBlock29(int blockID);
    void createIntTypeBlock30(int blockID, boolean doOutput);
    IntTypeTargetInterface30 getCreatedIntTypeBlock30(int blockID);
    void createRecordRefBlock31(int blockID, boolean doOutput, int refTarget, String name, int refRecord);
    RecordRefTargetInterface31 getCreatedRecordRefBlock31(int blockID);
    void createRecordArrayRefBlock32(int blockID, boolean doOutput, int refTarget, String name, int refRecordArray);
    RecordArrayRefTargetInterface32 getCreatedRecordArrayRefBlock32(int blockID);
    void createGroupRefBlock33(int blockID, boolean doOutput, int refTarget, String name, int refGroup);
    GroupRefTargetInterface33 getCreatedGroupRefBlock33(int blockID);
    void createGroupArrayRefBlock34(int blockID, boolean doOutput, int refTarget, String name, int refGroupArray);
    GroupArrayRefTargetInterface34 getCreatedGroupArrayRefBlock34(int blockID);

    /**
     * Children are set by kind: a count setter per kind, plus an indexed setter that stores one
     * child's ID at childIndex.
     */
    interface DesignBuilderTargetInterface0 {
        void setDesignChildCount(int newChildCount);
        void setDesignChild(int childIndex, int childNewID);
        void setRecordChildCount(int newChildCount);
        void setRecordChild(int childIndex, int childNewID);
        void setGroupChildCount(int newChildCount);
        void setGroupChild(int childIndex, int childNewID);
    }
    /**
     * The design, record and group class handles declare the same ten setters as separate
     * interfaces with no common supertype. Code that fills children must therefore be written
     * against each type.
     */
    interface DesignTargetInterface1 {
        void setAttributesChildCount(int newChildCount);
        void setAttributesChild(int childIndex, int childNewID);
        void setRecordRefChildCount(int newChildCount);
        void setRecordRefChild(int childIndex, int childNewID);
        void setRecordArrayRefChildCount(int newChildCount);
        void setRecordArrayRefChild(int childIndex, int childNewID);
        void setGroupRefChildCount(int newChildCount);
        void setGroupRefChild(int childIndex, int childNewID);
        void setGroupArrayRefChildCount(int newChildCount);
        void setGroupArrayRefChild(int childIndex, int childNewID);
    }
    interface RecordTargetInterface2 {
        void setAttributesChildCount(int newChildCount);
        void setAttributesChild(int childIndex, int childNewID);
        void setRecordRefChildCount(int newChildCount);
        void setRecordRefChild(int childIndex, int childNewID);
        void setRecordArrayRefChildCount(int newChildCount);
        void setRecordArrayRefChild(int childIndex, int childNewID);
        void setGroupRefChildCount(int newChildCount);
        void setGroupRefChild(int childIndex, int childNewID);
        void setGroupArrayRefChildCount(int newChildCount);
        void setGroupArrayRefChild(int childIndex, int childNewID);
    }
    /**
     * A group's only children are group class blocks, listed by ID.
     */
    interface GroupTargetInterface3 {
        void setGroupClassChildCount(int newChildCount);
        void setGroupClassChild(int childIndex, int childNewID);
    }
    /**
     * Group class handles hold the same five child lists as designs and records.
     */
    interface GroupClassTargetInterface4 {
        void setAttributesChildCount(int newChildCount);
        void setAttributesChild(int childIndex, int childNewID);
        void setRecordRefChildCount(int newChildCount);
        void setRecordRefChild(int childIndex, int childNewID);
        void setRecordArrayRefChildCount(int newChildCount);
        void setRecordArrayRefChild(int childIndex, int childNewID);
        void setGroupRefChildCount(int newChildCount);
        void setGroupRefChild(int childIndex, int childNewID);
        void setGroupArrayRefChildCount(int newChildCount);
        void setGroupArrayRefChild(int childIndex, int childNewID);
    }
    /**
     * An attributes handle lists only attribute children.
     */
    interface AttributesTargetInterface5 {
        void setAttributeChildCount(int newChildCount);
        void setAttributeChild(int childIndex, int childNewID);
    }
    /**
     * Each attribute handle keeps four child lists, one per value type, matching type kinds 7–10.
     */
    interface AttributeTargetInterface6 {
        void setStringTypeChildCount(int newChildCount);
        void setStringTypeChild(int childIndex, int childNewID);
        void setDoubleTypeChildCount(int newChildCount);
        void setDoubleTypeChild(int childIndex, int childNewID);
        void setBooleanTypeChildCount(int newChildCount);
        void setBooleanTypeChild(int childIndex, int childNewID);
        void setIntTypeChildCount(int newChildCount);
        void setIntTypeChild(int childIndex, int childNewID);
    }
    /**
     * The value-type and reference handles declare no methods, so getCreated for these kinds
     * returns a handle with only Object's methods.
     */
    interface StringTypeTargetInterface7 {
    }
    interface DoubleTypeTargetInterface8 {
    }
    interface BooleanTypeTargetInterface9 {
    }
    interface IntTypeTargetInterface10 {
    }
    interface RecordRefTargetInterface11 {
    }
    interface RecordArrayRefTargetInterface12 {
    }
    interface GroupRefTargetInterface13 {
    }
    interface GroupArrayRefTargetInterface14 {
    }

    /**
     * Same child shape as AttributesTargetInterface5, but a distinct type for the second set.
     */
    interface AttributesTargetInterface15 {
        void setAttributeChildCount(int newChildCount);
        void setAttributeChild(int childIndex, int childNewID);
    }
    /**
     * Its four type lists correspond by name to kinds 17–20.
     */
    interface AttributeTargetInterface16 {
        void setStringTypeChildCount(int newChildCount);
        void setStringTypeChild(int childIndex, int childNewID);
        void setDoubleTypeChildCount(int newChildCount);
        void setDoubleTypeChild(int childIndex, int childNewID);
        void setBooleanTypeChildCount(int newChildCount);
        void setBooleanTypeChild(int childIndex, int childNewID);
        void setIntTypeChildCount(int newChildCount);
        void setIntTypeChild(int childIndex, int childNewID);
    }
    interface StringTypeTargetInterface17 {
    }
    interface DoubleTypeTargetInterface18 {
    }
    interface BooleanTypeTargetInterface19 {
    }
    interface IntTypeTargetInterface20 {
    }
    interface RecordRefTargetInterface21 {
    }
    interface RecordArrayRefTargetInterface22 {
    }
    interface GroupRefTargetInterface23 {
    }
    interface GroupArrayRefTargetInterface24 {
    }

    /**
     * Same shape again for the third set.
     */
    interface AttributesTargetInterface25 {
        void setAttributeChildCount(int newChildCount);
        void setAttributeChild(int childIndex, int childNewID);
    }
    /**
     * Its four type lists correspond by name to kinds 27–30.
     */
    interface AttributeTargetInterface26 {
        void setStringTypeChildCount(int newChildCount);
        void setStringTypeChild(int childIndex, int childNewID);
        void setDoubleTypeChildCount(int newChildCount);
        void setDoubleTypeChild(int childIndex, int childNewID);
        void setBooleanTypeChildCount(int newChildCount);
        void setBooleanTypeChild(int childIndex, int childNewID);
        void setIntTypeChildCount(int newChildCount);
        void setIntTypeChild(int childIndex, int childNewID);
    }
    interface StringTypeTargetInterface27 {
    }
    interface DoubleTypeTargetInterface28 {
    }
    interface BooleanTypeTargetInterface29 {
    }
    interface IntTypeTargetInterface30 {
    }
    interface RecordRefTargetInterface31 {
    }
    interface RecordArrayRefTargetInterface32 {
    }
    interface GroupRefTargetInterface33 {
    }
    /**
     * Last empty reference handle. Like the others, it gives callers nothing to set.
     */
    interface GroupArrayRefTargetInterface34 {
    }
}
