/*
 * Image-loading listener for a comment's image layout. All four of its callbacks are empty, so
 * start, failure, completion and cancellation cause no change to the layout.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

class ImageLoadListener implements ImageLoadingListener {
    final ItemMomentCommentImgLayout layout;

    ImageLoadListener(ItemMomentCommentImgLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {

    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

}
