/*
 * These helpers manage a lite message's unknown fields. ensureMutableUnknownFields gives the
 * message its own writable set in place of the shared default. mergeFieldFrom reads the field at
 * the reader's current tag into such a set, recursing for groups. makeImmutable clears the set's
 * mutable flag.
 */
package com.garsato.mrepo;

import com.google.protobuf.ByteString;

public final class UnknownFieldSetLiteUtil {
    public static UnknownFieldSetLite ensureMutableUnknownFields(Object message) {
        GeneratedMessageLite generatedMessageLite = (GeneratedMessageLite) message;
        UnknownFieldSetLite unknownFieldSetLite = generatedMessageLite.unknownFields;
        // The default instance is a single static object, so it is replaced with a new mutable set
        // of eight slots before anything is stored.
        if (unknownFieldSetLite == UnknownFieldSetLite.DEFAULT_INSTANCE) {
            unknownFieldSetLite = new UnknownFieldSetLite(0, new int[8], new Object[8], true);
            generatedMessageLite.unknownFields = unknownFieldSetLite;
        }
        return unknownFieldSetLite;
    }

    public static void makeImmutable(Object message) {
        UnknownFieldSetLite unknownFieldSetLite = ((GeneratedMessageLite) message).unknownFields;
        if (unknownFieldSetLite.isMutable) {
            unknownFieldSetLite.isMutable = false;
        }
    }

    // reads one field according to its wire type; returns false on an end-group tag
    public static boolean mergeFieldFrom(Object unknownFields, CodedInputReader codedInputReader) {
        try {
            int tag = codedInputReader.tag;
            // The tag splits into a field number and a wire type; tag 26 gives field 3 and wire
            // type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            CodedValueReader codedValueReader = (CodedValueReader) codedInputReader.input;
            // Each stored key rebuilds the tag from the field number and wire type. Values are
            // boxed: varints and fixed64 as Long, fixed32 as Integer, length-delimited data as
            // ByteString.
            if (wireType == 0) {
                codedInputReader.requireWireType(0);
                long varint = codedValueReader.readInt64();
                ((UnknownFieldSetLite) unknownFields).storeField(fieldNumber << 3, Long.valueOf(varint));
                return true;
            }
            if (wireType == 1) {
                codedInputReader.requireWireType(1);
                long fixed64 = codedValueReader.readFixed64();
                ((UnknownFieldSetLite) unknownFields).storeField((fieldNumber << 3) | 1, Long.valueOf(fixed64));
                return true;
            }
            if (wireType == 2) {
                ByteString bytes = codedInputReader.readBytes();
                ((UnknownFieldSetLite) unknownFields).storeField((fieldNumber << 3) | 2, bytes);
                return true;
            }
            // Wire type 4 returns false to end the caller's group loop; wire types 6 and 7 throw.
            if (wireType != 3) {
                if (wireType != 4) {
                    if (wireType != 5) {
                        throw InvalidProtocolBufferException.invalidWireType();
                    }
                    codedInputReader.requireWireType(5);
                    int fixed32 = codedValueReader.readFixed32();
                    ((UnknownFieldSetLite) unknownFields).storeField((fieldNumber << 3) | 5, Integer.valueOf(fixed32));
                    return true;
                }
                return false;
            }
            // For a start group, nested fields go into a new set until getFieldNumber returns
            // Integer.MAX_VALUE or a nested call meets an end-group tag.
            UnknownFieldSetLite unknownFieldSetLite = new UnknownFieldSetLite(0, new int[8], new Object[8], true);
            int endGroupTag = (fieldNumber << 3) | 4;
            do {
            } while (codedInputReader.getFieldNumber() != Integer.MAX_VALUE && mergeFieldFrom(unknownFieldSetLite, codedInputReader));
            // The tag that stopped the loop must be the end-group tag for the same field number;
            // field 3, for example, needs tag 28. Any other tag fails the parse.
            if (endGroupTag != codedInputReader.tag) {
                throw new InvalidProtocolBufferException("Protocol message end-group tag did not match expected tag.");
            }
            // The finished group is frozen before it is stored in the outer set.
            if (unknownFieldSetLite.isMutable) {
                unknownFieldSetLite.isMutable = false;
            }
            ((UnknownFieldSetLite) unknownFields).storeField((fieldNumber << 3) | 3, unknownFieldSetLite);
            return true;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Uses the same erased-cast rethrow, so any exception from the reader leaves unchanged without
     * a throws clause.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
