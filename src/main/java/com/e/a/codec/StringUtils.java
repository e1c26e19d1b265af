package com.e.a.codec;

import java.io.UnsupportedEncodingException;

/**
 * String helpers for joining and encoding.
 */
public final class StringUtils {
    /**
     * Joins the string array into a single string, inserting the delimiter
     * between each string.
     *
     * @param pieces The strings to join
     * @param delim The delimiter
     * @return string formed by joining the pieces using the delimiter
     */
    public static String join(String[] pieces, String delim) {
        // A null array gives null, and an empty array gives "".
        if (pieces == null) {
            return null;
        }

        final int pieceCount = pieces.length;

        final int delimLen =
                (delim == null) || delim.equals("") ? 0 : delim.length();

        // The approx length of any one piece, this varies.
        final int pieceApproxLen = (0 == pieceCount) ? 0
                : ((pieces[0] == null ? 16 : pieces[0].length()) + delimLen);

        int bufferSize = pieceApproxLen * pieceCount;

        StringBuilder buff = new StringBuilder(bufferSize);

        for (int i = 0; i < pieceCount; i++) {
            if (i > 0) {
                buff.append(delim);
            }

            // Null pieces add nothing, but their delimiters stay: {"a", null, "b"} gives "a;;b".
            if (pieces[i] != null) {
                buff.append(pieces[i]);
            }
        }

        return buff.toString();
    }

    /**
     * Special join of a string array, where each piece is decorated with
     * quotes and separated with commas. Useful when none of the pieces can
     * contain commas or quotes.
     */
    public static String quoteAndJoin(String[] pieces) {
        final int pieceCount = pieces.length;

        // pieces[0] only sizes the buffer, and an empty array throws here.
        final int pieceCost = pieces[0].length() +
                // quotes appear around each piece
                2 +
                // comma appears between each piece
                1;

        StringBuilder buff = new StringBuilder(pieceCost * pieceCount);

        for (int i = 0; i < pieceCount; i++) {
            if (i > 0) {
                buff.append(',');
            }

            buff.append('\"');
            buff.append(pieces[i]);
            buff.append('\"');
        }

        return buff.toString();
    }



    /**
     * Returns {@code str} as UTF8, or dies trying.
     *
     * @param str Non-{@code null} string to convert
     * @return Resulting UTF8 byte array
     */
    public static byte[] getUtf8Bytes(String str) {
        try {
            // UTF-8 is a charset every Java platform must support, so the catch is not expected to
            // run.
            return str.getBytes("utf-8");
        } catch (UnsupportedEncodingException ex) {
            // This shouldn't be possible.
            throw new AssertionError(ex);
        }

    }
}
