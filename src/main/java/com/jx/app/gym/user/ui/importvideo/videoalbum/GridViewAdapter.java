/*
 * Turns a list of MediaModel videos into grid cells that show a thumbnail and the duration in
 * whole seconds. getView either inflates a new cell or reuses one through its ViewHolder tag. It
 * then starts a VideoLoadAsync on MediaAsync's pool for the model's url, sized to a third of the
 * screen width.
 */
package com.jx.app.gym.user.ui.importvideo.videoalbum;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.user.R;

import java.util.List;

public class GridViewAdapter extends ArrayAdapter<MediaModel> {
    private int mWidth;
    private List<MediaModel> mGalleryModelList;
    LayoutInflater viewInflater;
    private Context mContext;
    private boolean mIsFromVideo;

    public GridViewAdapter(Context context,
                           int resource, List<MediaModel> objects, boolean fromVideo) {
        super(context, resource, objects);
        mGalleryModelList = objects;
        mContext = context;
        mIsFromVideo = fromVideo;
        viewInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mGalleryModelList.size();
    }

    @Override
    public MediaModel getItem(int position) {

        return mGalleryModelList.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The item id is just the position.
        return position;
    }

    @Override
    public View getView(final int position, View convertView,
                        ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // The screen width is read only when a fresh cell is inflated; reused cells use the
            // last stored value.
            mWidth = mContext.getResources().getDisplayMetrics().widthPixels;
            convertView = viewInflater.inflate(
                    R.layout.view_grid_item_media_chooser, parent, false);
            holder = new ViewHolder();
            holder.imageView = (ImageView) convertView
                    .findViewById(R.id.imageViewFromMediaChooserGridItemRowView);

            holder.tx_video_duration = (TextView) convertView
                    .findViewById(R.id.tx_video_duration);

            convertView.setTag(holder);
        } else
            holder = (ViewHolder) convertView.getTag();

        // Milliseconds become whole seconds by truncation: 12,800 ms shows as 12.
        int duration = mGalleryModelList.get(position)
                .getDuration().intValue() / 1000;

        holder.tx_video_duration.setText(duration + " 秒");

        // A new load task starts on every getView call, reused cells included. The context is cast
        // to Activity, so the adapter must be built with one.
        new VideoLoadAsync((Activity) mContext,
                holder.imageView, false, mWidth / 3)
                .executeOnExecutor(
                        MediaAsync.THREAD_POOL_EXECUTOR,
                        (mGalleryModelList.get(position).url
                                .toString()));
        return convertView;
    }

    class ViewHolder {
        ImageView imageView;
        TextView tx_video_duration;
    }
}
