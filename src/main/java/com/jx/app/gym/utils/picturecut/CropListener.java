package com.jx.app.gym.utils.picturecut;

import android.app.Activity;
import android.net.Uri;

/**
 * Callbacks for the result of a crop, plus the options and host activity the crop runs with.
 */
public interface CropListener {
    /**
     * Called when given uri for photo cropped image
     * @param croppedPhotoUri Uri where cropped photo can be loaded
     */
    void onPhotoCropped(Uri croppedPhotoUri);
    /**
     * Called when the cropping operation has cancelled by user
     */
    void onCropCancelled();
    /**
     * Called when cropping operation failed
     * @param message information about the cause of a failure
     */
    void onCropFailed(String message);
    /**
     * Get cropping options
     * @return user options of cropping
     */
    CropOptions getOptions();

    /**
     * The host activity; BasePhotoCropActivity returns itself.
     */
    Activity getActivity();
}
