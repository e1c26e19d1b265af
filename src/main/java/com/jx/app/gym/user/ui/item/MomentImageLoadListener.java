/*
 * Listens to Universal Image Loader for one moment image. A completed load puts the bitmap into
 * the given ImageView. A failed load shows a short toast whose text is chosen from string
 * resources by failure type. Start events are ignored.
 */
package com.jx.app.gym.user.ui.item;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.jx.app.gym.user.R;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class MomentImageLoadListener extends SimpleImageLoadingListener {

    final ItemFqaMomentDetail outerDetail;
    /**
     * The target view is held separately from the view passed to the callbacks, so the bitmap
     * always goes to the view given at construction.
     */
    final ImageView imageView;

    MomentImageLoadListener(ItemFqaMomentDetail itemFqaMomentDetail, ImageView imageView) {
        outerDetail = itemFqaMomentDetail;
        this.imageView = imageView;
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {}

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        String message = null;
        // Five failure types map to five messages read from the detail item's resources. For
        // example, DECODING_ERROR shows the image display error string.
        switch (failReason.getType()) {
            case IO_ERROR:
                message = outerDetail.getResources().getString(R.string.str_download_error);
                break;
            case DECODING_ERROR:
                message = outerDetail.getResources().getString(R.string.str_image_display_error);
                break;
            case NETWORK_DENIED:
                message = outerDetail.getResources().getString(R.string.str_network_error_cannot_downlaod);
                break;
            case OUT_OF_MEMORY:
                message = outerDetail.getResources().getString(R.string.str_image_out_of_memory);
                break;
            case UNKNOWN:
                message = outerDetail.getResources().getString(R.string.str_unkonw_error);
                break;
        }
        // The toast uses the detail item's context, so it appears over whatever screen hosts the
        // item.
        Toast.makeText(outerDetail.getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        imageView.setImageBitmap(loadedImage);
    }
}
