/*
 * Interfaces for adding blocks to a composite object: each add method returns a handle to the new
 * block, attributes handles add attribute blocks, and attribute handles add one of four value-type
 * blocks. The leaf handles declare no methods, so a call chain ends there.
 */
package org.syrabex.zenroren.skeletonx.designz;

public interface CompositeObjectTemplate {
    AttributesTemplate addAttributesBlock();
    /**
     * Record forms take a RecordDataBlock and group forms a GroupDataBlock, so passing a group
     * where a record is expected fails at compile time.
     */
    RecordRefTemplate addRecordRefBlock(
        int refTarget,
        String name,
        DesignBuilderDataBlock.RecordDataBlock refRecord
    );
    GroupRefTemplate addGroupRefBlock(
        int refTarget,
        String name,
        DesignBuilderDataBlock.GroupDataBlock refGroup
    );
    RecordArrayRefTemplate addRecordArrayRefBlock(
        int refTarget,
        String name,
        DesignBuilderDataBlock.RecordDataBlock refRecordArray
    );
    GroupArrayRefTemplate addGroupArrayRefBlock(
        int refTarget,
        String name,
        DesignBuilderDataBlock.GroupDataBlock refGroupArray
    );
    interface AttributesTemplate {
        AttributeTemplate addAttributeBlock(int typeOfAllAttributes, String initialName);
        interface AttributeTemplate {
            DoubleTypeTemplate addDoubleTypeBlock();
            StringTypeTemplate addStringTypeBlock();
            BooleanTypeTemplate addBooleanTypeBlock();
            IntTypeTemplate addIntTypeBlock();
            interface DoubleTypeTemplate {
            }
            interface StringTypeTemplate {
            }
            interface BooleanTypeTemplate {
            }
            interface IntTypeTemplate {
            }
        }
    }
    interface RecordRefTemplate {
    }
    interface GroupRefTemplate {
    }
    interface RecordArrayRefTemplate {
    }
    interface GroupArrayRefTemplate {
    }
}
