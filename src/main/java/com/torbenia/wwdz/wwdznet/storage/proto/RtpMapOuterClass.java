/*
 * Parses a protobuf-encoded string map without the protobuf library. parseFrom reads the whole
 * stream into memory, walks it with a private Reader over byte ranges, and keeps the entries in an
 * unmodifiable map. Reader.sub carves out a length-delimited slice and moves its parent past it,
 * so each entry is read by a child Reader over the same array.
 */
package com.torbenia.wwdz.wwdznet.storage.proto;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Plain Java reader of the rtp proto: message RtpMap { map&lt;string, string&gt; rtpList = 1; }.
 */
public final class RtpMapOuterClass {

    private RtpMapOuterClass() {
    }

    public static final class RtpMap {
        private final Map<String, String> rtpList;

        private RtpMap(Map<String, String> rtpList) {
            this.rtpList = Collections.unmodifiableMap(rtpList);
        }

        /**
         * Reads the protobuf wire format: each map entry is field 1 (length-delimited), holding key
         * field 1 and value field 2; other fields are skipped.
         */
        public static RtpMap parseFrom(InputStream input) throws IOException {
            // The stream is read to its end before parsing and is not closed here; an empty stream
            // gives an empty map.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; (n = input.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
            Reader reader = new Reader(out.toByteArray(), 0, out.size());
            Map<String, String> map = new HashMap<>();
            while (reader.hasMore()) {
                int tag = (int) reader.varint();
                // The tag packs a field number and a wire type: byte 0x0A is 10, 10 >>> 3 gives
                // field 1 and 10 & 7 gives type 2, so the field is an entry.
                if (tag >>> 3 == 1 && (tag & 7) == 2) {
                    Reader entry = reader.sub();
                    // A missing key or value stays empty rather than null.
                    String key = "";
                    String value = "";
                    while (entry.hasMore()) {
                        int entryTag = (int) entry.varint();
                        if (entryTag >>> 3 == 1 && (entryTag & 7) == 2) {
                            key = entry.string();
                        } else if (entryTag >>> 3 == 2 && (entryTag & 7) == 2) {
                            value = entry.string();
                        } else {
                            entry.skip(entryTag & 7);
                        }
                    }
                    // A repeated key keeps the value of its last entry.
                    map.put(key, value);
                } else {
                    reader.skip(tag & 7);
                }
            }
            return new RtpMap(map);
        }

        public Map<String, String> getRtpListMap() {
            return rtpList;
        }

        public String getRtpListOrDefault(String key, String defaultValue) {
            String value = rtpList.get(key);
            return value != null ? value : defaultValue;
        }
    }

    private static final class Reader {
        private final byte[] data;
        private int pos;
        private final int end;

        Reader(byte[] data, int pos, int end) {
            this.data = data;
            this.pos = pos;
            this.end = end;
        }

        boolean hasMore() {
            return pos < end;
        }

        long varint() throws IOException {
            long result = 0;
            // Seven bits per byte, lowest group first: 0xAC 0x02 gives 0x2C plus 2 shifted by 7,
            // which is 300; at most ten bytes are read.
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) {
                    throw new IOException("truncated varint");
                }
                byte b = data[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) {
                    return result;
                }
            }
            throw new IOException("malformed varint");
        }

        Reader sub() throws IOException {
            int length = (int) varint();
            // Checks the declared length against this reader's end, so a slice never reaches past
            // its parent.
            if (length < 0 || pos + length > end) {
                throw new IOException("truncated message");
            }
            Reader reader = new Reader(data, pos, pos + length);
            pos += length;
            return reader;
        }

        String string() throws IOException {
            Reader s = sub();
            // Decodes only the slice's bytes as UTF-8; sub has already moved this reader past
            // them.
            return new String(data, s.pos, s.end - s.pos, StandardCharsets.UTF_8);
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0:
                    varint();
                    break;
                case 1:
                    pos += 8;
                    break;
                case 2:
                    sub();
                    break;
                case 5:
                    pos += 4;
                    break;
                // Wire types 3 and 4, the group markers, and 6 and 7 have no case here and stop
                // the parse.
                default:
                    throw new IOException("unknown wire type " + wireType);
            }
        }
    }
}
