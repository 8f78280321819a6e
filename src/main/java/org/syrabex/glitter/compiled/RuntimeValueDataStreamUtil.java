/*
 * Converts runtime values to and from a compact binary form on Java data streams. Each value is
 * written as one type byte, the ordinal of its packet value type, followed by a payload that
 * depends on the type, and arrays nest their elements recursively in the same form. Writing goes
 * through a visitor that the value calls back with its current content. The visitor's stream
 * methods cannot throw, so they record the first IOException, which is rethrown after the value
 * has been visited. Reading decodes the same layout into a target value.
 */
package org.syrabex.glitter.compiled;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

import org.syrabex.glitter.general.GlitterConstants;
import org.syrabex.glitter.general.index.BaseSpriteIndexType;
import org.syrabex.solar.general.Debug;
import org.syrabex.solar.language.GDelayedValue;
import org.syrabex.solar.language.GRuntimeObject;
import org.syrabex.solar.language.GRuntimeValue;
import org.syrabex.solar.language.GRuntimeValueUserI;

public class RuntimeValueDataStreamUtil {

    /**
     * Reads one encoded value and stores it in target, raising the change notification only when
     * notify is true; a stream that ends before the type byte or a sprite byte raises
     * EOFException.
     */
    public static final void readFromToDataStream(DataInputStream packetStream, GRuntimeValue target, boolean notify)
            throws IOException {
        // read() yields 0 to 255, or -1 at end of stream, so only the low byte of the writer's
        // ordinal is available here.
        int typeOrdinal = packetStream.read();
        if (typeOrdinal < 0)
            throw new EOFException();
        // The byte is used as an index into ALL_PACKET_TYPES, so that array must list types in the
        // same order as the enum ordinals the writer emits.
        if (typeOrdinal >= GlitterConstants.ALL_PACKET_TYPES.length)
            throw new IOException("Unknown packet value type: " + typeOrdinal);
        GlitterConstants.NetPacketValueType type = GlitterConstants.ALL_PACKET_TYPES[typeOrdinal];
        switch (type) {
            case VOID: {
                target.setAsVoid(notify);
                break;
            }
            case LONG: {
                target.setAsInt(packetStream.readLong(), notify, null);
                break;
            }
            case DOUBLE: {
                target.setAsDouble(packetStream.readDouble(), notify, null);
                break;
            }
            case BOOLEAN: {
                target.setAsBoolean(packetStream.readBoolean(), notify, null);
                break;
            }
            case STRING: {
                target.setAsString(packetStream.readUTF(), notify, null);
                break;
            }
            case ARRAY: {
                // Example: an array holding 5L and true takes 16 bytes: the type byte, a four-byte
                // count of 2, a LONG byte with eight bytes, and a BOOLEAN byte with one byte.
                int count = packetStream.readInt();
                if (count < 0)
                    throw new EOFException();
                GRuntimeValue[] values = new GRuntimeValue[count];
                for (int i = 0; i < count; ++i) {
                    values[i] = new GRuntimeValue();
                    // Elements are filled without notification because they are not yet attached
                    // to anything; only target is notified, once, after the whole array is built.
                    readFromToDataStream(packetStream, values[i], false);
                }
                target.setAsArray(values, notify);
                break;
            }
            case SPRITE: {
                // Only the sprite index is written, so the value is read back without its object
                // index.
                int index = packetStream.read();
                if (index < 0)
                    throw new EOFException();
                if (notify)
                    target.setAsObject(new BaseSpriteIndexType(index, null));
                else
                    target.setAsObjectNoNoitfy(new BaseSpriteIndexType(index, null));
                break;
            }
        }
    }

    /**
     * Rethrows any IOException that the visitor recorded while the value reported its content.
     */
    public static final void addToDataStream(GRuntimeValue value, DataOutputStream packetBuilder) throws IOException {
        SingleReader reader = new SingleReader(packetBuilder);
        value.informUserOfValue(reader);
        reader.checkError();
    }

    /**
     * A visitor that writes whichever value callback it receives straight to the stream.
     */
    private static final class SingleReader implements GRuntimeValueUserI {

        private final DataOutputStream packetBuilder_;

        /**
         * Holds the IOException from the most recent failed write until checkError rethrows it.
         */
        private IOException foundExceptionOrNull_;

        public SingleReader(DataOutputStream packetBuilder) {
            packetBuilder_ = packetBuilder;
        }

        @Override
        public void setAsArray(GRuntimeValue[] values, int arrayLength) {
            try {
                packetBuilder_.write(GlitterConstants.NetPacketValueType.ARRAY.ordinal());
                packetBuilder_.writeInt(arrayLength);
                for (int i = 0; i < arrayLength; ++i) {
                    // Clearing the field here means the check below reports only a failure from
                    // this element.
                    foundExceptionOrNull_ = null;
                    values[i].informUserOfValue(this);
                    // A failure in an element, including one recorded by a nested array, is thrown
                    // here and then caught below, which ends the loop and keeps the exception for
                    // the caller.
                    checkError();
                }
            } catch (IOException e) {
                foundExceptionOrNull_ = e;
            }
        }

        @Override
        public void setIsVoid() {
            try {
                packetBuilder_.write(GlitterConstants.NetPacketValueType.VOID.ordinal());
            } catch (IOException e) {
                foundExceptionOrNull_ = e;
            }
        }

        @Override
        public void setIsIntValue(long value) {
            try {
                packetBuilder_.write(GlitterConstants.NetPacketValueType.LONG.ordinal());
                packetBuilder_.writeLong(value);
            } catch (IOException e) {
                foundExceptionOrNull_ = e;
            }
        }

        @Override
        public void setIsDoubleValue(double value) {
            try {
                packetBuilder_.write(GlitterConstants.NetPacketValueType.DOUBLE.ordinal());
                packetBuilder_.writeDouble(value);
            } catch (IOException e) {
                foundExceptionOrNull_ = e;
            }
        }

        @Override
        public void setIsStringValue(String value) {
            try {
                packetBuilder_.write(GlitterConstants.NetPacketValueType.STRING.ordinal());
                packetBuilder_.writeUTF(value);
            } catch (IOException e) {
                foundExceptionOrNull_ = e;
            }
        }

        @Override
        public void setIsBooleanValue(boolean value) {
            try {
                packetBuilder_.write(GlitterConstants.NetPacketValueType.BOOLEAN.ordinal());
                packetBuilder_.writeBoolean(value);
            } catch (IOException e) {
                foundExceptionOrNull_ = e;
            }
        }

        @Override
        public void setIsObjectValue(Object value) {
            try {
                if (value instanceof BaseSpriteIndexType) {
                    packetBuilder_.write(GlitterConstants.NetPacketValueType.SPRITE.ordinal());
                    // write() keeps only the low eight bits, so only sprite indexes from 0 to 255
                    // are read back unchanged.
                    packetBuilder_.write(((BaseSpriteIndexType) value).getValue());
                } else {
                    Debug.println("Unhandled object type");
                }
            } catch (IOException e) {
                foundExceptionOrNull_ = e;
            }
        }

        @Override
        public void setIsRuntimeObjectValue(GRuntimeObject value) {
            throw Debug.finishMeMarker();
        }

        @Override
        public void setIsDelayedValue(GDelayedValue value) {
            throw Debug.finishMeMarker();
        }

        /**
         * Throws the recorded exception, if there is one, and leaves the field set.
         */
        public void checkError() throws IOException {
            if (foundExceptionOrNull_ != null)
                throw foundExceptionOrNull_;
        }
    }
}
