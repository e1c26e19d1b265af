/*
 * Shows a RecyclerView of local image file paths as thumbnails in the item_video_new_cut layout.
 * onBindViewHolder sends each path through getLoacalBitmap to getimage. getimage reads the EXIF
 * rotation with getRotateDegree, decodes a downsampled bitmap and turns it upright with rotate. A
 * click on a thumbnail reaches the listener that was set before onCreateViewHolder ran, because
 * each holder copies the listener when it is created.
 */
package com.jx.app.gym.user.ui.importvideo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jx.app.gym.user.R;

import java.io.IOException;
import java.util.ArrayList;

public class VideoNewCutAdapter extends RecyclerView.Adapter<VideoNewCutAdapter.ViewHolder> {
    private MyItemClickListener onClickListener;
    private ArrayList<String> list;

    public VideoNewCutAdapter(ArrayList<String> list2) {
        this.list = list2;
    }

    public MyItemClickListener getOnClickListener() {
        return this.onClickListener;
    }

    public void setOnClickListener(MyItemClickListener onClickListener2) {
        this.onClickListener = onClickListener2;
    }

    public int getItemCount() {
        return this.list.size();
    }

    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // Decoding runs inside the bind call itself, on the thread that binds, and targets about
        // 200 by 200 pixels.
        Bitmap loacalBitmap = getLoacalBitmap(this.list.get(i));
        // On a null result nothing is cleared, so a reused holder keeps the image it showed
        // before.
        if (loacalBitmap != null) {
            viewHolder.img.setScaleType(ImageView.ScaleType.CENTER_CROP);
            viewHolder.img.setImageBitmap(loacalBitmap);
        }
    }

    public Bitmap getLoacalBitmap(String str) {
        return getimage(str, 200.0f, 200.0f);
    }

    public static Bitmap rotate(Bitmap bitmap, int i) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postRotate((float) i);
        // The matrix rotates the whole bitmap, and createBitmap sizes the result to the rotated
        // bounds, so a turn of 90 or 270 degrees swaps width and height; true asks for filtering
        // while transforming.
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    // Decodes the image downsampled towards the given size and rotated by its EXIF orientation.
    public static Bitmap getimage(String str, float f, float f2) {
        int i;
        int i2 = 1;
        int rotateDegree = getRotateDegree(str);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels; the flag
        // must be reset before the real decode below.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        options.inJustDecodeBounds = false;
        int i3 = options.outWidth;
        int i4 = options.outHeight;
        // A landscape image is compared against f2 and a portrait one against f. For example,
        // 1600x1200 with f2 200 gives 1600/200 = 8, and 1200x1600 with f 200 also gives 8. A
        // square image, or one whose longer side fits the bound, gets 1.
        if (i3 <= i4 || ((float) i3) <= f2) {
            i = (i3 >= i4 || ((float) i4) <= f) ? 1 : (int) (options.outHeight / f);
        } else {
            i = (int) (options.outWidth / f2);
        }
        // A non-positive result falls back to a sample size of 1.
        if (i > 0) {
            i2 = i;
        }
        options.inSampleSize = i2;
        Bitmap bitmap = BitmapFactory.decodeFile(str, options);
        if (bitmap == null) {
            return null;
        }
        return rotate(bitmap, rotateDegree);
    }

    public static int getRotateDegree(String str) {
        int i = 0;
        try {
            // EXIF values 6, 8 and 3 map to 90, 270 and 180 degrees. Any other value, including
            // the default 1 and the mirrored ones, gives 0, as does an unreadable file through the
            // catch.
            int attributeInt = new ExifInterface(str).getAttributeInt("Orientation", 1);
            if (attributeInt == 6) {
                return 90;
            }
            if (attributeInt == 8) {
                return 270;
            }
            if (attributeInt == 3) {
                return 180;
            }
            return 0;
        } catch (IOException e) {
            e.printStackTrace();
            return i;
        }
    }

    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = View.inflate(viewGroup.getContext(), R.layout.item_video_new_cut, null);
        // The holder captures the listener now, so a later setOnClickListener does not reach
        // holders that already exist.
        return new ViewHolder(inflate, this.onClickListener);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

        private MyItemClickListener listener;

        public ImageView img;

        public ViewHolder(View view,MyItemClickListener listener) {

            super(view);
            this.listener = listener;

            this.img = (ImageView) view.findViewById(R.id.item_video_new_img);

            img.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if(null != listener){

                // getPosition gives the item's position at the time of the click, not at bind
                // time.
                listener.onItemClick(img,getPosition());
            }

        }
    }

    public interface MyItemClickListener {
        void onItemClick(View v , int position);
    }
}
