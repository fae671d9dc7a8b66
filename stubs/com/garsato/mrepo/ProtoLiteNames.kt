package com.garsato.mrepo

// Stand-ins for the rest of protobuf-lite's names that the files use.

/** Protobuf's parse failure with a message. */
open class MessageParseException(message: String) : java.io.IOException(message)

/** What a message-info factory gives for a message class: its field list (RawMessageInfo). */
interface TypeAdapterHolder
