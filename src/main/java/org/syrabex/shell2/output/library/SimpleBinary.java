/*
 * A shared set of int codes: one for each parameter kind from INT_TYPE_CODE to LONG_TYPE_CODE,
 * plus markers for the end of a parameter list, for block start and end, and for root start and
 * end.
 */
package org.syrabex.shell2.output.library;

public interface SimpleBinary
    {
    /**
     * All sixteen values differ, so any code read back names a single kind or marker.
     */
    public static final int INT_TYPE_CODE = 2800;
    public static final int DOUBLE_TYPE_CODE = 6897;
    public static final int STRING_TYPE_CODE = 10994;
    public static final int BOOLEAN_TYPE_CODE = 15091;
    public static final int INT_ARRAY_TYPE_CODE = 19188;
    public static final int BYTE_ARRAY_TYPE_CODE = 23285;
    public static final int STRING_ARRAY_TYPE_CODE = 27382;
    public static final int DOUBLE_ARRAY_TYPE_CODE = 31479;
    public static final int BOOLEAN_ARRAY_TYPE_CODE = 35576;
    public static final int INT_VECTOR_TYPE_CODE = 39673;
    public static final int LONG_TYPE_CODE = 43770;
    public static final int END_PARAMETERS_CODE = 0xAAAA;
    public static final int START_BLOCK_CODE = 125612019;
    public static final int END_BLOCK_CODE = 54525095;
    public static final int ROOT_START_CODE = 0x1234567; // 19088743
    public static final int ROOT_END_CODE = 0x7654321; // 124076833
    }
