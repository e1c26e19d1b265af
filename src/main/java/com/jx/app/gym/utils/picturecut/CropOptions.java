/*
 * Mutable crop settings, read and changed directly through public fields; the defaults ask for a
 * square 300 by 300 JPEG crop with scaling and returned data.
 */
package com.jx.app.gym.utils.picturecut;

import android.graphics.Bitmap;
import android.net.Uri;

public  class CropOptions {
    public static final String MIME_IMAGE="image/*";
    public static final int DEFAULT_ASPECT=1;
    public static final int DEFAULT_SIZE=300;
    public static final String DEFAULT_FORMAT=Bitmap.CompressFormat.JPEG.toString();
    /**
     * Each instance gets its own URI from PhotoCropHelper.createTempUri when it is constructed.
     */
    public Uri sourceUri= PhotoCropHelper.createTempUri();
    public String mimeType= MIME_IMAGE;
    public String outputFormat=DEFAULT_FORMAT;
    public String scale="true";
    public boolean crop = true;
    public boolean circleCrop=false;
    public boolean scaleUpIfNeeded=true;
    public boolean returnData=true;
    public int aspectX=DEFAULT_ASPECT;
    public int aspectY=DEFAULT_ASPECT;
    public int outputX=DEFAULT_SIZE;
    public int outputY=DEFAULT_SIZE;
}
