/*
 * Byte-level helpers for okio buffers, whose segments form a ring linked by next. HEX_DIGITS holds
 * the lowercase hex characters as UTF-8 bytes. segmentRangeEquals compares bytes across segment
 * boundaries. readUtf8Line consumes one line ending in LF or CRLF. selectPrefix walks an Options
 * trie over the buffered bytes without consuming them, to find which option they start with. Each
 * walker moves to segment.next whenever its position reaches the current segment's limit.
 */
package com.garsato.mrepo;

import kotlin.text.Charsets;
import okio.Buffer;
import okio.Segment;

public abstract class BufferExtensions {

    public static final byte[] HEX_DIGITS;

    static {
        byte[] bytes = "0123456789abcdef".getBytes(Charsets.UTF_8);
        Checks.checkExpression("getBytes(...)", bytes);
        HEX_DIGITS = bytes;
    }

    /**
     * Comparison starts at bytes[1], so bytes[0] is not checked here. The method needs bytesLimit
     * - 1 bytes reachable from segmentPos; checkNotNull fails if the segment chain ends first. For
     * example, with bytes "abc" and bytesLimit 3, only b and c are compared.
     */
    public static final boolean segmentRangeEquals(Segment segment, int segmentPos, byte[] bytes, int bytesLimit) {
        int limit = segment.limit;
        byte[] data = segment.data;
        for (int index = 1; index < bytesLimit; index++) {
            if (segmentPos == limit) {
                segment = segment.next;
                Checks.checkNotNull(segment);
                segmentPos = segment.pos;
                limit = segment.limit;
                data = segment.data;
            }
            if (data[segmentPos] != bytes[index]) {
                return false;
            }
            segmentPos++;
        }
        return true;
    }

    /**
     * newline is the index of the LF byte. For "ab\r\n" it is 3; the byte at 2 is 13, so "ab" is
     * read and both CR and LF are skipped. For "ab\n" it is 2, so "ab" is read and one byte is
     * skipped.
     */
    public static final String readUtf8Line(Buffer buffer, long newline) throws java.io.EOFException {
        String readString;
        Checks.checkParameter("<this>", buffer);
        // The guard avoids reading index -1. When newline is 0 the result is an empty string and
        // one byte is skipped.
        if (newline > 0) {
            long previous = newline - 1;
            if (buffer.getByte(previous) == 13) {
                readString = buffer.readString(previous, Charsets.UTF_8);
                buffer.skip(2L);
                return readString;
            }
        }
        readString = buffer.readString(newline, Charsets.UTF_8);
        buffer.skip(1L);
        return readString;
    }

    // Walks the options trie: a negative entry starts a run of bytes that must all match,
    // a non-negative entry is the count of alternative bytes to select from.
    public static final int selectPrefix(Buffer buffer, Options options, boolean selectTruncated) {
        Checks.checkParameter("<this>", buffer);
        Checks.checkParameter("options", options);
        Segment head = buffer.head;
        int truncated = -2;
        // With an empty buffer no option can match: -1 is returned, or -2 when a truncated match
        // was asked for.
        if (head == null) {
            return !selectTruncated ? -1 : truncated;
        }
        int pos = head.pos;
        int limit = head.limit;
        byte[] data = head.data;
        Segment segment = head;
        // Index of the most recent option fully matched so far; it stays -1 if none has matched.
        int prefixIndex = -1;
        int triePos = 0;
        navigate:
        while (true) {
            int prefixPos = triePos + 1;
            int[] trie = options.trie;
            // Each trie node starts with [scanOrSelect, prefixIndex]; adding 2 moves triePos to
            // the node's payload.
            int scanOrSelect = trie[triePos];
            triePos += 2;
            int possiblePrefixIndex = trie[prefixPos];
            if (possiblePrefixIndex != -1) {
                prefixIndex = possiblePrefixIndex;
            }
            // segment is null only after the last buffered byte was consumed on the previous step,
            // so the trie wants more data than the buffer holds.
            if (segment == null) {
                break;
            }
            int nextStep;
            int nextPos;
            if (scanOrSelect < 0) {
                // A scan node compares |scanOrSelect| bytes in a row. With -3 at payload position
                // 10, scanEnd is 13, and positions 10 to 12 must match in turn; the entry at 13 is
                // the next step.
                int scanEnd = scanOrSelect * -1 + triePos;
                while (true) {
                    nextPos = pos + 1;
                    int current = data[pos] & 0xff;
                    int nextTriePos = triePos + 1;
                    if (current != trie[triePos]) {
                        return prefixIndex;
                    }
                    boolean scanComplete = nextTriePos == scanEnd;
                    if (nextPos == limit) {
                        Checks.checkNotNull(segment);
                        segment = segment.next;
                        Checks.checkNotNull(segment);
                        nextPos = segment.pos;
                        limit = segment.limit;
                        data = segment.data;
                        // Wrapping back to head means every buffered byte was consumed. If the
                        // scan is unfinished the match is truncated; if it just finished, segment
                        // becomes null so the next node records its prefix and stops.
                        if (segment == head) {
                            if (!scanComplete) {
                                break navigate;
                            }
                            segment = null;
                        }
                    }
                    if (scanComplete) {
                        nextStep = trie[nextTriePos];
                        break;
                    }
                    pos = nextPos;
                    triePos = nextTriePos;
                }
            } else {
                nextPos = pos + 1;
                int current = data[pos] & 0xff;
                // A select node lists scanOrSelect alternative bytes followed by the same number
                // of next steps. With 2 alternatives at positions 4 and 5, their steps sit at 6
                // and 7.
                int selectEnd = triePos + scanOrSelect;
                while (true) {
                    if (triePos == selectEnd) {
                        return prefixIndex;
                    }
                    if (current == trie[triePos]) {
                        nextStep = trie[triePos + scanOrSelect];
                        if (nextPos == limit) {
                            segment = segment.next;
                            Checks.checkNotNull(segment);
                            nextPos = segment.pos;
                            limit = segment.limit;
                            data = segment.data;
                            if (segment == head) {
                                segment = null;
                            }
                        }
                        break;
                    }
                    triePos++;
                }
            }
            // A non-negative step is a final option index; a negative one is the negated trie
            // position of the next node, so -10 continues at 10.
            if (nextStep >= 0) {
                return nextStep;
            }
            triePos = -nextStep;
            pos = nextPos;
        }
        // Reached only when the buffer ran out mid-trie.
        if (selectTruncated) {
            return -2;
        }
        return prefixIndex;
    }
}
