/*
 * Holds one video folder's id, display name and a sample file path. Equality and hash use only the
 * id, so BucketVideoActivity's list.contains treats rows from the same bucket as duplicates
 * whatever their name or path.
 */
package com.jx.app.gym.user.ui.importvideo.videoalbum;

public class BucketEntry {
    public String bucketName;
    public String bucketUrl=null;
    public int bucketId;
    public BucketEntry(int bucketId, String bucketName,String bucketUrl) {
        this.bucketId = bucketId;
        this.bucketName = ensureNotNull(bucketName);
        this.bucketUrl =bucketUrl;
    }

    @Override
    public int hashCode() {
        return bucketId;
    }

    @Override
    public boolean equals(Object object) {
        boolean result = false;
        if (object instanceof BucketEntry) {
            BucketEntry entry = (BucketEntry) object;
            result = bucketId == entry.bucketId;
        }
        return result;
    }

    public static String ensureNotNull(String value) {
        return value == null ? "" : value;
    }

}
