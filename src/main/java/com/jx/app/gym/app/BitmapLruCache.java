/*
 * String-keyed LruCache of bitmaps whose capacity is measured in bytes, not entry count.
 */
package com.jx.app.gym.app;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

class BitmapLruCache extends LruCache<String, Bitmap> {
        final AppManager.BitmapImageCache imageCache;
        final AppManager appManager;
        BitmapLruCache(AppManager.BitmapImageCache imageCache, int sizeOf, AppManager appManager) {
            super(sizeOf);
            this.imageCache=imageCache;
            this.appManager=appManager;
        }

        @Override
        protected int sizeOf(String key, Bitmap value) {
            return sizeOfBitmap(key, value);
        }

        protected int sizeOfBitmap(String key, Bitmap value) {
            // Bytes per row times row count gives the pixel buffer size; a 100x50 ARGB_8888 bitmap
            // counts 400*50 = 20000 toward the limit.
            return value.getRowBytes() * value.getHeight();
        }
    }
