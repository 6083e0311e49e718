/*
 * Defines five protocol buffer message classes for the nano runtime, each with its own fields and
 * its own parse, size and serialize code. Each parser reads tags in a loop and switches on the
 * full tag value, which is the field number shifted left by three, OR the wire type. For each
 * optional scalar it reads, it sets a bit in a private int, and writeTo and computeSerializedSize
 * emit only the fields whose bits are set. Message c holds one a_3 and one b_2 under large field
 * numbers, and b_2 in turn holds a list of d and one e. Tags that are not recognized are kept
 * through storeUnknownField and written back by the superclass writeTo. Static validators throw
 * IllegalArgumentException on out-of-range enum values, and the parsers catch it and store those
 * values as unknown data instead.
 */
package com.google.vr.sdk.a.a;

import com.google.protobuf.nano.CodedInputByteBufferNano;
import com.google.protobuf.nano.CodedOutputByteBufferNano;
import com.google.protobuf.nano.ExtendableMessageNano;
import com.google.protobuf.nano.InternalNano;
import com.google.protobuf.nano.MessageNano;
import com.google.protobuf.nano.NanoEnumValue;
import com.google.protobuf.nano.WireFormatNano;

import java.io.IOException;

/**
 * Only groups the message types as static nested classes; it has no fields or methods of its own.
 */
public class a_2 {
    /**
     * Message with two optional floats in fields 1 and 2, both sent as fixed32 (wire type 5); bit
     * 1 of b marks c as present and bit 2 marks d.
     */
    public static final class d extends ExtendableMessageNano<d> implements Cloneable {
        /**
         * Shared zero-length array handed out by a(); volatile, so a thread that sees it non-null
         * in a() also sees the finished array.
         */
        private static volatile d[] a;
        /**
         * Presence bits for c and d. writeTo and computeSerializedSize test them, so a field read
         * as 0.0 is still written back, while a field never read is skipped.
         */
        private int b;
        private float c;
        private float d;

        /**
         * Starts from the cleared state set by b(), so a new instance has no fields marked present
         * and no cached size.
         */
        public d() {
            b();
        }

        /**
         * Returns one shared empty array, which b_2 uses as the first value of its repeated field;
         * with length zero nothing can be stored in it, and the b_2 parser swaps in a new array
         * instead of writing into it.
         */
        public static d[] a() {
            // Lazily initializes the empty array
            if (a == null) {
                // The second null check inside the lock keeps two threads that both saw null from
                // each creating their own array.
                synchronized (InternalNano.LAZY_INIT_LOCK) {
                    if (a == null) {
                        a = new d[0];
                    }
                }
            }
            return a;
        }

        /**
         * Reads fields into this instance until readTag returns 0 or storeUnknownField returns
         * false. Tag 13 is field 1 as fixed32 (1<<3|5) and tag 21 is field 2 (2<<3|5). When a
         * field appears twice, the last value wins because each read overwrites the one before.
         */
        public final d a(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 13:
                        c = input.readFloat();
                        // The bit is set only after the read succeeds, so a read that throws
                        // leaves the field marked absent.
                        b |= 1;
                        break;
                    case 21:
                        d = input.readFloat();
                        b |= 2;
                        break;
                    default:
                        // Unrecognized tags are saved in unknownFieldData so that writeTo can emit
                        // them again; a false result stops the loop and returns what was read so
                        // far.
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Resets the fields and presence bits, drops stored unknown fields and sets cachedSize to
         * -1 so the next size query recomputes instead of reusing a stale value; returns this so
         * calls can be chained.
         */
        public final d b() {
            b = 0;
            c = 0.0F;
            d = 0.0F;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final d clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new java.lang.AssertionError(e);
            }
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((b & 1) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(1, c);
            }
            if ((b & 2) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, d);
            }
            return size;
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return a(input);
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((b & 1) != 0) {
                output.writeFloat(1, c);
            }
            if ((b & 2) != 0) {
                output.writeFloat(2, d);
            }
            super.writeTo(output);
        }
    }

    /**
     * Message with an enum-checked int32 in field 2 and a float in field 3; field 1 has no case in
     * the parser and lands in unknown data if it appears.
     */
    public static final class e extends ExtendableMessageNano<e> implements Cloneable {
        /**
         * Presence bits: 1 for b (field 2) and 2 for c (field 3).
         */
        private int a;
        private int b;
        private float c;

        public e() {
            a();
        }

        /**
         * Returns 0 and 1 unchanged and throws IllegalArgumentException for any other value, such
         * as 2 or -1. Inside e, the name a_3 in the annotation refers to the marker interface
         * nested in e, not to the outer message a_3.
         */
        @NanoEnumValue(legacy = false, value = a_3.class)
        public static int a(int value) {
            switch (value) {
                case 0:
                case 1:
                    return value;
                default:
                    throw new java.lang.IllegalArgumentException(
                            value + " is not a valid enum VignetteParamsCondition");
            }
        }

        /**
         * Clears the fields, presence bits and unknown data and invalidates the cached size; the
         * constructor calls it, and it returns this.
         */
        public final e a() {
            a = 0;
            b = 0;
            c = 0.0F;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Tag 16 is field 2 as a varint (2<<3|0), and tag 29 is field 3 as fixed32 (3<<3|5).
         */
        public final e a(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 16:
                        {
                            a |= 1;
                            // Saves where the varint starts, so that on a validation failure the
                            // reader can go back and storeUnknownField can re-read the raw value.
                            // Example: a wire value of 5 fails a(5), b keeps its earlier value,
                            // and 5 is stored with the unknown fields.
                            int startPos = input.getPosition();
                            try {
                                b = a(input.readInt32());
                                a |= 1;
                            } catch (IllegalArgumentException e) {
                                input.rewindToPosition(startPos);
                                storeUnknownField(input, tag);
                            }
                            break;
                        }
                    case 29:
                        c = input.readFloat();
                        a |= 2;
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public final e clone() {
            try {
                return super.clone();
            } catch (CloneNotSupportedException e) {
                throw new java.lang.AssertionError(e);
            }
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((a & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(2, b);
            }
            if ((a & 2) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, c);
            }
            return size;
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return a(input);
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((a & 1) != 0) {
                output.writeInt32(2, b);
            }
            if ((a & 2) != 0) {
                output.writeFloat(3, c);
            }
            super.writeTo(output);
        }

        /**
         * Empty marker interface named by the validator's annotation; the code uses it only as a
         * class literal there.
         */
        public interface a_3 {}
    }

    /**
     * Message with an int32 in field 1, a repeated d in field 2, bools in fields 3 and 4, an e in
     * field 5 and an int32 in field 6. The scalars use bits 1, 2, 4 and 8 of c for fields 1, 3, 4
     * and 6, while the list counts as present when it is non-empty and the nested message when it
     * is non-null.
     */
    public static final class b_2 extends ExtendableMessageNano<b_2> implements Cloneable {
        /**
         * Repeated field 2; it starts as the shared empty array from d.a(), and the parser grows
         * it by building a new array each time, never in place.
         */
        public d[] a;
        /**
         * Nested message for field 5; null means absent, and a repeated field 5 on the wire is
         * merged into the existing instance.
         */
        public e b;
        private int c;
        private int d_3;
        private boolean e;
        private boolean f;
        /**
         * Field 6 value; a() sets it to 40, but it is written only when bit 8 of c is set, so that
         * default alone never reaches the output.
         */
        private int g;

        public b_2() {
            a();
        }

        /**
         * Resets every field, including the repeated list to the shared empty array and g to 40,
         * and clears unknown data and the cached size.
         */
        public final b_2 a() {
            c = 0;
            d_3 = 0;
            a = d.a();
            e = false;
            f = false;
            b = null;
            g = 40;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Tags: 8 is field 1 as a varint, 18 is field 2 and 42 is field 5 as length-delimited, 24
         * and 32 are fields 3 and 4 as varints, and 48 is field 6 as a varint.
         */
        public final b_2 a(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        d_3 = input.readInt32();
                        c |= 1;
                        break;
                    case 18:
                        {
                            // Counts how many tag-18 entries follow one another from here, so that
                            // all of them go into one new array. Example: with 2 elements already
                            // held and 3 on the wire, newArray has length 5; indexes 2 and 3 are
                            // read in the loop and index 4 last.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 18);
                            int i = a == null ? 0 : a.length;
                            d[] newArray = new d[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(a, 0, newArray, 0, i);
                            }
                            // The readTag after each message consumes the next entry's tag, which
                            // the count above has already shown to be 18.
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = new d();
                                input.readMessage(newArray[i]);
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = new d();
                            // The tag after the last entry is left for the outer loop to read on
                            // its next pass.
                            input.readMessage(newArray[i]);
                            // Assigning a new array leaves the shared empty array from d.a()
                            // untouched.
                            a = newArray;
                            break;
                        }
                    case 24:
                        e = input.readBool();
                        c |= 2;
                        break;
                    case 32:
                        f = input.readBool();
                        c |= 4;
                        break;
                    case 42:
                        // A repeated field 5 merges into the same e, so values it carries
                        // overwrite the old ones and fields it lacks keep their earlier values.
                        if (b == null) {
                            b = new e();
                        }
                        input.readMessage(b);
                        break;
                    case 48:
                        g = input.readInt32();
                        c |= 8;
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public final b_2 clone() {
            b_2 cloned;
            try {
                cloned = super.clone();
            } catch (CloneNotSupportedException e) {
                throw new java.lang.AssertionError(e);
            }
            if (a != null && a.length > 0) {
                cloned.a = new d[a.length];
                for (int i = 0; i < a.length; i++) {
                    if (a[i] != null) {
                        cloned.a[i] = a[i].clone();
                    }
                }
            }
            if (b != null) {
                cloned.b = b.clone();
            }
            return cloned;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((c & 1) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(1, d_3);
            }
            // Null entries are skipped here and in writeTo alike, so the computed size matches the
            // bytes written.
            if (a != null && a.length > 0) {
                for (int i = 0; i < a.length; i++) {
                    d element = a[i];
                    if (element != null) {
                        size += CodedOutputByteBufferNano.computeMessageSize(2, element);
                    }
                }
            }
            if ((c & 2) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(3, e);
            }
            if ((c & 4) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(4, f);
            }
            if (b != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(5, b);
            }
            if ((c & 8) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(6, g);
            }
            return size;
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return a(input);
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((c & 1) != 0) {
                output.writeInt32(1, d_3);
            }
            if (a != null && a.length > 0) {
                for (int i = 0; i < a.length; i++) {
                    d element = a[i];
                    if (element != null) {
                        output.writeMessage(2, element);
                    }
                }
            }
            if ((c & 2) != 0) {
                output.writeBool(3, e);
            }
            if ((c & 4) != 0) {
                output.writeBool(4, f);
            }
            if (b != null) {
                output.writeMessage(5, b);
            }
            if ((c & 8) != 0) {
                output.writeInt32(6, g);
            }
            super.writeTo(output);
        }
    }

    /**
     * Message with a repeated enum in field 1, floats in fields 2 to 4 and strings in fields 5 and
     * 6. Field 1 is accepted both unpacked (tag 8, one value per entry) and packed (tag 10, one
     * length-prefixed block), and it is always written packed. Bits of b: 1, 2 and 4 for the
     * floats, 8 and 0x10 for the strings.
     */
    public static final class a_3 extends ExtendableMessageNano<a_3> implements Cloneable {
        @NanoEnumValue(legacy = false, value = a_4.class)
        public int[] a;
        private int b;
        private float c;
        private float d;
        private float e;
        private String f;
        private String g;

        public a_3() {
            a();
        }

        /**
         * Returns 0 through 7 unchanged and throws IllegalArgumentException for anything else,
         * such as 8.
         */
        @NanoEnumValue(legacy = false, value = a_4.class)
        public static int a(int value) {
            switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    return value;
                default:
                    throw new java.lang.IllegalArgumentException(
                            value + " is not a valid enum OrientationType");
            }
        }

        /**
         * Sets the list to the shared EMPTY_INT_ARRAY and the strings to "", and clears the
         * presence bits, unknown data and cached size.
         */
        public final a_3 a() {
            b = 0;
            a = WireFormatNano.EMPTY_INT_ARRAY;
            c = 0.0F;
            d = 0.0F;
            e = 0.0F;
            f = "";
            g = "";
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        /**
         * Tags: 8 and 10 are field 1 unpacked and packed, 21, 29 and 37 are fields 2 to 4 as
         * fixed32, and 42 and 50 are fields 5 and 6 as length-delimited.
         */
        public final a_3 a(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 8:
                        {
                            // Counts the consecutive tag-8 entries and sizes a scratch array for
                            // all of them; only valid values advance validCount, so unused slots
                            // can remain at the end.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 8);
                            int[] validValues = new int[arrayLength];
                            int validCount = 0;
                            for (int i = 0; i < arrayLength; i++) {
                                // The outer loop already read the first entry's tag, and each
                                // later entry's tag 8 is consumed here before its value.
                                if (i != 0) {
                                    input.readTag();
                                }
                                int startPos = input.getPosition();
                                try {
                                    validValues[validCount] = a(input.readInt32());
                                    validCount++;
                                } catch (IllegalArgumentException e) {
                                    // Going back lets storeUnknownField re-read the same varint
                                    // under tag 8, so the invalid value is kept in unknown data
                                    // rather than dropped.
                                    input.rewindToPosition(startPos);
                                    storeUnknownField(input, tag);
                                }
                            }
                            if (validCount != 0) {
                                int i = a == null ? 0 : a.length;
                                // When the list is empty and every value is valid, the scratch
                                // array is already the exact result. Example: with a = {2} and
                                // wire values 1, 9, 3, validCount is 2, a becomes {2, 1, 3}, and 9
                                // goes to unknown data.
                                if (i == 0 && validCount == arrayLength) {
                                    a = validValues;
                                } else {
                                    int[] newArray = new int[i + validCount];
                                    if (i != 0) {
                                        System.arraycopy(a, 0, newArray, 0, i);
                                    }
                                    System.arraycopy(validValues, 0, newArray, i, validCount);
                                    a = newArray;
                                }
                            }
                            break;
                        }
                    case 10:
                        {
                            // The varint is the block's byte length, and pushLimit keeps the reads
                            // below inside the block. A first pass counts the valid values so the
                            // new array can be sized exactly, then the position goes back to
                            // startPos for a second pass that fills it.
                            int limit = input.pushLimit(input.readRawVarint32());
                            int startPos = input.getPosition();
                            int arrayLength = 0;
                            while (input.getBytesUntilLimit() > 0) {
                                try {
                                    a(input.readInt32());
                                    arrayLength++;
                                } catch (IllegalArgumentException e) {
                                    // Only valid values are counted; invalid ones are stored below.
                                }
                            }
                            // When no value in the block is valid, the list is left as it was and
                            // the block has already been read to its end.
                            if (arrayLength != 0) {
                                input.rewindToPosition(startPos);
                                int i = a == null ? 0 : a.length;
                                int[] newArray = new int[arrayLength + i];
                                if (i != 0) {
                                    System.arraycopy(a, 0, newArray, 0, i);
                                }
                                // In the second pass, each invalid value is rewound and stored
                                // under tag 8, so it is written back as a separate unpacked entry.
                                // Example: block 1, 9, 2 with an empty list counts 2, and the list
                                // becomes {1, 2}.
                                while (input.getBytesUntilLimit() > 0) {
                                    int valuePos = input.getPosition();
                                    try {
                                        newArray[i] = a(input.readInt32());
                                        i++;
                                    } catch (IllegalArgumentException e) {
                                        input.rewindToPosition(valuePos);
                                        storeUnknownField(input, 8);
                                    }
                                }
                                a = newArray;
                            }
                            // Restores the limit saved by pushLimit, so later tags are read from
                            // the rest of the enclosing message.
                            input.popLimit(limit);
                            break;
                        }
                    case 21:
                        c = input.readFloat();
                        b |= 1;
                        break;
                    case 29:
                        d = input.readFloat();
                        b |= 2;
                        break;
                    case 37:
                        e = input.readFloat();
                        b |= 4;
                        break;
                    case 42:
                        f = input.readString();
                        b |= 8;
                        break;
                    case 50:
                        g = input.readString();
                        b |= 0x10;
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        @Override
        public final a_3 clone() {
            a_3 cloned;
            try {
                cloned = super.clone();
            } catch (CloneNotSupportedException e) {
                throw new java.lang.AssertionError(e);
            }
            if (a != null && a.length > 0) {
                cloned.a = a.clone();
            }
            return cloned;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if (a != null && a.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < a.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(a[i]);
                }
                size = size + dataSize + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
            }
            if ((b & 1) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(2, c);
            }
            if ((b & 2) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, d);
            }
            if ((b & 4) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, e);
            }
            if ((b & 8) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(5, f);
            }
            if ((b & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(6, g);
            }
            return size;
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return a(input);
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if (a != null && a.length > 0) {
                int dataSize = 0;
                for (int i = 0; i < a.length; i++) {
                    dataSize += CodedOutputByteBufferNano.computeInt32SizeNoTag(a[i]);
                }
                // Tag 10 (field 1, wire type 2) is written by hand, then the byte length, then
                // each value as a varint, matching the size computed above.
                output.writeRawVarint32(10);
                output.writeRawVarint32(dataSize);
                for (int i = 0; i < a.length; i++) {
                    output.writeRawVarint32(a[i]);
                }
            }
            if ((b & 1) != 0) {
                output.writeFloat(2, c);
            }
            if ((b & 2) != 0) {
                output.writeFloat(3, d);
            }
            if ((b & 4) != 0) {
                output.writeFloat(4, e);
            }
            if ((b & 8) != 0) {
                output.writeString(5, f);
            }
            if ((b & 0x10) != 0) {
                output.writeString(6, g);
            }
            super.writeTo(output);
        }

        /**
         * Empty marker interface named by the annotations on the list and its validator.
         */
        public interface a_4 {}
    }

    /**
     * Message with strings in fields 1 and 2, floats in fields 3, 4 and 6, four repeated float
     * lists in fields 5, 7, 8 and 9, a bool in field 10, enum-checked ints in fields 11 and 12,
     * and nested a_3 and b_2 messages in fields 1729 and 196883. Bits of g: 1, 2, 4 and 8 for
     * fields 1 to 4, 0x20 for field 6, 0x40 for field 10, 0x10 for field 11 and 0x80 for field 12.
     */
    public static final class c extends ExtendableMessageNano<c> implements Cloneable {
        /**
         * Repeated floats for field 5; b, c and d hold fields 7, 8 and 9 the same way. Each starts
         * as the shared EMPTY_FLOAT_ARRAY and is replaced, never written into, when values are
         * added.
         */
        public float[] a;
        public float[] b;
        public float[] c;
        public float[] d;
        /**
         * Qualified with a_2 because inside c the simple names a_3 and b_2 mean the marker
         * interfaces declared at the end of this class.
         */
        public a_2.a_3 e;
        public a_2.b_2 f;
        private int g;
        private String h;
        private String i;
        private float j;
        private float k;
        private int l;
        private float m;
        private boolean n;
        private int o;

        public c() {
            b();
        }

        /**
         * Validator for field 11 (l): accepts 0, 1 and 2. Here b_2 in the annotation means c's
         * marker interface.
         */
        @NanoEnumValue(legacy = false, value = b_2.class)
        public static int a(int value) {
            switch (value) {
                case 0:
                case 1:
                case 2:
                    return value;
                default:
                    throw new java.lang.IllegalArgumentException(
                            value + " is not a valid enum VerticalAlignmentType");
            }
        }

        /**
         * Validator for field 12 (o): accepts 0 through 3; b() sets o to 1.
         */
        @NanoEnumValue(legacy = false, value = a_3.class)
        public static int b(int value) {
            switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                    return value;
                default:
                    throw new java.lang.IllegalArgumentException(
                            value + " is not a valid enum ButtonType");
            }
        }

        /**
         * Each float list has two tags, packed (wire type 2) and one value per entry (wire type
         * 5); for example, field 5 arrives as 42 (5<<3|2) or 45 (5<<3|5). Both forms add to the
         * same array. Field 1729 arrives as 13834 (1729<<3|2) and field 196883 as 1575066.
         */
        public final c a(CodedInputByteBufferNano input) throws IOException {
            while (true) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        return this;
                    case 10:
                        h = input.readString();
                        g |= 1;
                        break;
                    case 18:
                        this.i = input.readString();
                        g |= 2;
                        break;
                    case 29:
                        j = input.readFloat();
                        g |= 4;
                        break;
                    case 37:
                        k = input.readFloat();
                        g |= 8;
                        break;
                    case 42:
                        {
                            // A packed block holds four bytes per float, so the count is the
                            // length divided by four. Example: length 12 with 2 values already
                            // held gives a new array of 5, filled at indexes 2 to 4.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int arrayLength = length / 4;
                            int i = a == null ? 0 : a.length;
                            float[] newArray = new float[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(a, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readFloat();
                            }
                            a = newArray;
                            // Restores the enclosing limit once the block is consumed.
                            input.popLimit(limit);
                            break;
                        }
                    case 45:
                        {
                            // Counts consecutive tag-45 entries and reads them into one grown
                            // array, consuming each following tag 45 inside the loop.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 45);
                            int i = a == null ? 0 : a.length;
                            float[] newArray = new float[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(a, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readFloat();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readFloat();
                            a = newArray;
                            break;
                        }
                    case 53:
                        m = input.readFloat();
                        g |= 0x20;
                        break;
                    case 58:
                        {
                            // Same packed layout as field 5, added to b; tags 66 and 74 below do
                            // the same for c and d.
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int arrayLength = length / 4;
                            int i = b == null ? 0 : b.length;
                            float[] newArray = new float[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(b, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readFloat();
                            }
                            b = newArray;
                            input.popLimit(limit);
                            break;
                        }
                    case 61:
                        {
                            // Same unpacked form as tag 45, added to b; tags 69 and 77 do the same
                            // for c and d.
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 61);
                            int i = b == null ? 0 : b.length;
                            float[] newArray = new float[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(b, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readFloat();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readFloat();
                            b = newArray;
                            break;
                        }
                    case 66:
                        {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int arrayLength = length / 4;
                            int i = c == null ? 0 : c.length;
                            float[] newArray = new float[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(c, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readFloat();
                            }
                            c = newArray;
                            input.popLimit(limit);
                            break;
                        }
                    case 69:
                        {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 69);
                            int i = c == null ? 0 : c.length;
                            float[] newArray = new float[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(c, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readFloat();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readFloat();
                            c = newArray;
                            break;
                        }
                    case 74:
                        {
                            int length = input.readRawVarint32();
                            int limit = input.pushLimit(length);
                            int arrayLength = length / 4;
                            int i = d == null ? 0 : d.length;
                            float[] newArray = new float[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(d, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length; i++) {
                                newArray[i] = input.readFloat();
                            }
                            d = newArray;
                            input.popLimit(limit);
                            break;
                        }
                    case 77:
                        {
                            int arrayLength = WireFormatNano.getRepeatedFieldArrayLength(input, 77);
                            int i = d == null ? 0 : d.length;
                            float[] newArray = new float[arrayLength + i];
                            if (i != 0) {
                                System.arraycopy(d, 0, newArray, 0, i);
                            }
                            for (; i < newArray.length - 1; i++) {
                                newArray[i] = input.readFloat();
                                input.readTag();
                            }
                            // Last one without readTag.
                            newArray[i] = input.readFloat();
                            d = newArray;
                            break;
                        }
                    case 80:
                        n = input.readBool();
                        g |= 0x40;
                        break;
                    case 88:
                        {
                            // Checked like field 2 of e: an invalid value is rewound and kept as
                            // unknown data, and l keeps its earlier value.
                            g |= 0x10;
                            int startPos = input.getPosition();
                            try {
                                l = a(input.readInt32());
                                g |= 0x10;
                            } catch (IllegalArgumentException e) {
                                input.rewindToPosition(startPos);
                                storeUnknownField(input, tag);
                            }
                            break;
                        }
                    case 96:
                        {
                            // Same handling for field 12, with values checked by b(int).
                            g |= 0x80;
                            int startPos = input.getPosition();
                            try {
                                o = b(input.readInt32());
                                g |= 0x80;
                            } catch (IllegalArgumentException e) {
                                input.rewindToPosition(startPos);
                                storeUnknownField(input, tag);
                            }
                            break;
                        }
                    case 13834:
                        // A repeated field merges into the existing nested instance, since
                        // readMessage parses into the object passed to it.
                        if (e == null) {
                            e = new a_2.a_3();
                        }
                        input.readMessage(e);
                        break;
                    case 1575066:
                        if (f == null) {
                            f = new a_2.b_2();
                        }
                        input.readMessage(f);
                        break;
                    default:
                        if (!super.storeUnknownField(input, tag)) {
                            return this;
                        }
                        break;
                }
            }
        }

        /**
         * Returns the string read from field 2 (tag 18), or "" after b() until that field is
         * parsed.
         */
        public final String a() {
            return i;
        }

        /**
         * Sets the lists to the shared empty float array, o to 1 and the nested messages to null,
         * and clears the bits, unknown data and cached size.
         */
        public final c b() {
            g = 0;
            h = "";
            i = "";
            j = 0.0F;
            k = 0.0F;
            a = WireFormatNano.EMPTY_FLOAT_ARRAY;
            l = 0;
            m = 0.0F;
            b = WireFormatNano.EMPTY_FLOAT_ARRAY;
            c = WireFormatNano.EMPTY_FLOAT_ARRAY;
            d = WireFormatNano.EMPTY_FLOAT_ARRAY;
            n = false;
            o = 1;
            e = null;
            f = null;
            unknownFieldData = null;
            cachedSize = -1;
            return this;
        }

        @Override
        public final c clone() {
            c cloned;
            try {
                cloned = super.clone();
            } catch (CloneNotSupportedException e) {
                throw new java.lang.AssertionError(e);
            }
            if (a != null && a.length > 0) {
                cloned.a = a.clone();
            }
            if (b != null && b.length > 0) {
                cloned.b = b.clone();
            }
            if (c != null && c.length > 0) {
                cloned.c = c.clone();
            }
            if (d != null && d.length > 0) {
                cloned.d = d.clone();
            }
            if (e != null) {
                cloned.e = e.clone();
            }
            if (f != null) {
                cloned.f = f.clone();
            }
            return cloned;
        }

        @Override
        protected final int computeSerializedSize() {
            int size = super.computeSerializedSize();
            if ((g & 1) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(1, h);
            }
            if ((g & 2) != 0) {
                size += CodedOutputByteBufferNano.computeStringSize(2, this.i);
            }
            if ((g & 4) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(3, j);
            }
            if ((g & 8) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(4, k);
            }
            if (a != null && a.length > 0) {
                int dataSize = a.length * 4;
                size = size + dataSize + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
            }
            if ((g & 0x20) != 0) {
                size += CodedOutputByteBufferNano.computeFloatSize(6, m);
            }
            if (b != null && b.length > 0) {
                int dataSize = b.length * 4;
                size = size + dataSize + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
            }
            if (c != null && c.length > 0) {
                int dataSize = c.length * 4;
                size = size + dataSize + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
            }
            if (d != null && d.length > 0) {
                int dataSize = d.length * 4;
                size = size + dataSize + 1 + CodedOutputByteBufferNano.computeRawVarint32Size(dataSize);
            }
            if ((g & 0x40) != 0) {
                size += CodedOutputByteBufferNano.computeBoolSize(10, n);
            }
            if ((g & 0x10) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(11, l);
            }
            if ((g & 0x80) != 0) {
                size += CodedOutputByteBufferNano.computeInt32Size(12, o);
            }
            if (e != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(1729, e);
            }
            if (f != null) {
                size += CodedOutputByteBufferNano.computeMessageSize(196883, f);
            }
            return size;
        }

        @Override
        public final MessageNano mergeFrom(CodedInputByteBufferNano input) throws IOException {
            return a(input);
        }

        @Override
        public final void writeTo(CodedOutputByteBufferNano output) throws IOException {
            if ((g & 1) != 0) {
                output.writeString(1, h);
            }
            if ((g & 2) != 0) {
                output.writeString(2, this.i);
            }
            if ((g & 4) != 0) {
                output.writeFloat(3, j);
            }
            if ((g & 8) != 0) {
                output.writeFloat(4, k);
            }
            if (a != null && a.length > 0) {
                int dataSize = a.length * 4;
                // Tag 42 (field 5, packed) is written by hand, followed by the byte length and the
                // raw floats; 58, 66 and 74 do the same for fields 7, 8 and 9.
                output.writeRawVarint32(42);
                output.writeRawVarint32(dataSize);
                for (int i = 0; i < a.length; i++) {
                    output.writeFloatNoTag(a[i]);
                }
            }
            if ((g & 0x20) != 0) {
                output.writeFloat(6, m);
            }
            if (b != null && b.length > 0) {
                int dataSize = b.length * 4;
                output.writeRawVarint32(58);
                output.writeRawVarint32(dataSize);
                for (int i = 0; i < b.length; i++) {
                    output.writeFloatNoTag(b[i]);
                }
            }
            if (c != null && c.length > 0) {
                int dataSize = c.length * 4;
                output.writeRawVarint32(66);
                output.writeRawVarint32(dataSize);
                for (int i = 0; i < c.length; i++) {
                    output.writeFloatNoTag(c[i]);
                }
            }
            if (d != null && d.length > 0) {
                int dataSize = d.length * 4;
                output.writeRawVarint32(74);
                output.writeRawVarint32(dataSize);
                for (int i = 0; i < d.length; i++) {
                    output.writeFloatNoTag(d[i]);
                }
            }
            if ((g & 0x40) != 0) {
                output.writeBool(10, n);
            }
            if ((g & 0x10) != 0) {
                output.writeInt32(11, l);
            }
            if ((g & 0x80) != 0) {
                output.writeInt32(12, o);
            }
            // The nested messages are written only when non-null, matching the null checks in
            // computeSerializedSize.
            if (e != null) {
                output.writeMessage(1729, e);
            }
            if (f != null) {
                output.writeMessage(196883, f);
            }
            super.writeTo(output);
        }

        /**
         * Marker interface named by the annotation on b(int).
         */
        public interface a_3 {}

        /**
         * Marker interface named by the annotation on a(int).
         */
        public interface b_2 {}
    }
}
