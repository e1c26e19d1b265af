package com.e.a.codec;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Utility class for computing hashes of {@link File} contents.
 */
public final class FileHasher {
    /** The size of the buffer used for computing the hash. */
    private static final int BUFFER_SIZE = 1 << 16;

    /** The size of each block that is hashed separately. */
    private static final int BLOCK_SIZE = 1 << 22;

    /**
     * Computes the hash of the given section of an in-memory byte array, per the
     * algorithm described in the documentation for {@link #hashStream}.
     *
     * @param bytes Byte-array whose contents to hash.
     * @param offset Offset of the first byte to use when constructing the hash.
     * @param length Length of the section to hash.
     * @return the computed hash, or {@code null} if an error occurred while
     * reading the bytes.
     */
    public static String hashRange(byte[] bytes, int offset, int length) {
        try {
            // The stream covers only offset to offset + length, so length also serves as the size.
            return hashStream(
            new ByteArrayInputStream(bytes, offset, length),
            length);
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Computes the hash of the contents of an in-memory byte array. This is
     * equivalent to calling {@link #hashRange(byte[], int, int)} with the entire
     * array.
     *
     * @param bytes Byte-array whose contents to hash.
     * @return the computed hash, or {@code null} if an error occurred while
     * reading the bytes.
     */
    public static String hashBytes(byte[] bytes) {
        return hashRange(bytes, 0, bytes.length);
    }

    /**
     * Computes the hash of the contents of a {@link File}.
     *
     * @param file File to be hashed.
     * @return the computed hash.
     * @throws IOException if an error occurred while reading from {@code file}.
     */
    public static String hashFile(File file) throws IOException {
        InputStream stream = new FileInputStream(file);
        // The finally block closes the stream even when hashing throws.
        try {
            // The file's current length decides how many bytes are read and how many blocks are
            // made.
            return hashStream(stream, file.length());
        } finally {
            stream.close();
        }
    }

    /**
     * Computes the hash of the contents of the file indicated by
     * {@code localPath}.
     *
     * @param localPath Path to the local file to be hashed.
     * @return the computed hash.
     * @throws IOException if an error occurred while opening or reading from
     * {@code localPath}.
     */
    public static String hashFilePath(String localPath) throws IOException {
        return hashFile(new File(localPath));
    }

    /**
     * Computes the hash of the contents of {@code inStream}. The contents are
     * hashed in blocks of 4 MiB, and the block hashes are then combined.
     *
     * @param inStream Stream whose contents to hash.
     * @param size Total number of bytes to read from {@code inStream}.
     * @return the computed hash, or {@code null} if SHA-1 is unavailable.
     */
    public static String hashStream(InputStream inStream, long size)
            throws IOException {
        String result;
        if (size == 0) {
            // Empty input gets a fixed result and the stream is never read.
            result = "Fto5o-5ea0sNMlW_75VgGJCv2AcJ";
        } else {
            // One 64 KiB scratch buffer is reused for all blocks, so each full block is read in 64
            // steps.
            final byte[] buff = new byte[BUFFER_SIZE];
            // Block count rounds up: a 10 MiB stream makes three blocks of 4, 4 and 2 MiB.
            final byte[][] parts = new byte[(int) ((size + BLOCK_SIZE - 1)
                    / BLOCK_SIZE)][];

            for (int i = 0; i < parts.length; i++) {
                // The long cast keeps i * 4 MiB from overflowing int once i reaches 512.
                long sizeRemaining = size - i * (long) BLOCK_SIZE;
                // Every block is the full 4194304 bytes except the last, which takes the
                // remainder.
                int toHash = (sizeRemaining > BLOCK_SIZE) ? BLOCK_SIZE
                        : (int) sizeRemaining;
                byte[] hash = hashChunk(buff, inStream, toHash);
                parts[i] = hash;
            }

            result = combineHashes(parts);
        }
        return result;
    }

    /**
     * Hashes {@code size} bytes of the contents of {@code stream}, using
     * a scratch buffer to store intermediate data.
     */
    private static byte[] hashChunk(byte[] buff, InputStream stream, int size)
            throws IOException {
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("sha-1");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }

        final int bytesCount = buff.length;
        while (size != 0) {
            // Each step reads at most one buffer, and the last step takes only what is left of the
            // block.
            final int n = (bytesCount > size) ? size : bytesCount;
            final int read = stream.read(buff, 0, n);
            if (read < 0) {
                throw new EOFException("Stream ended with " + size + " bytes left to read");
            }
            md.update(buff, 0, read);
            size -= read;
        }

        byte[] hash = md.digest();
        return hash;
    }

    /**
     * Combines block hashes into a single URL-safe Base64 string. A single
     * block hash is prefixed with 0x16; several block hashes are hashed again
     * with SHA-1 and the result is prefixed with 0x96.
     *
     * @param hashes byte arrays containing the block hashes.
     * @return the combined hash, or {@code null} if SHA-1 is unavailable.
     */
    private static String combineHashes(byte[][] hashes) {
        byte[] first;
        int lead;
        // A single block hash is used as is, not hashed again. Either way the body is a 20-byte
        // SHA-1, so the output is 21 bytes, or 28 Base64 characters.
        if (hashes.length == 1) {
            first = hashes[0];
            lead = 22;
        } else {
            // -106 narrows to the byte 0x96, and 22 is 0x16.
            lead = -106;
            MessageDigest md;
            try {
                md = MessageDigest.getInstance("sha-1");
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
                return null;
            }

            // Block hashes are fed in stream order, so reordering blocks changes the result.
            for (final byte[] hash : hashes) {
                md.update(hash);
            }
            first = md.digest();
        }

        byte[] concat = new byte[1 + first.length];
        concat[0] = (byte) lead;
        System.arraycopy(first, 0, concat, 1, first.length);
        return Base64Utils.encodeBase64(concat);
    }
}
