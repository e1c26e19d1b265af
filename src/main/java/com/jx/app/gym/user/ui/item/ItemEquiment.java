/*
 * Shows a club equipment item as a row with its title, its content and the preview image of its
 * first video. Tapping it opens EquimentDetailActivity with the item. update resets the image view
 * on every binding, so a reused row does not keep the previous item's picture.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymhouse.instrument.EquimentDetailActivity;
import com.jx.gym.entity.club.ClubEquiment;
import com.jx.gym.entity.vid.Video;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ItemEquiment extends LinearLayout implements View.OnClickListener {
    private ClubEquiment mClubEquiment;
    private TextView tx_equiment_name;
    private TextView tx_equiment_content;
    RoundedImageView img_equiment;

    public ItemEquiment(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.item_equiment, this);
        tx_equiment_name = (TextView) findViewById(R.id.tx_equiment_name);
        tx_equiment_content = (TextView) findViewById(R.id.tx_equiment_content);
        img_equiment = (RoundedImageView) findViewById(R.id.img_equiment);
        img_equiment.setCornerRadius(5.0F);
        setOnClickListener(this);
    }

    /**
     * Needs a non-null item, since its title and content are read directly.
     */
    public void update(ClubEquiment mClubEquiment) {
        tx_equiment_name.setText(mClubEquiment.getTitle());
        tx_equiment_content.setText(mClubEquiment.getContent());
        this.mClubEquiment = mClubEquiment;
        // Cancelling before clearing matters when the new item has no video. Otherwise a load
        // still running from the earlier binding could finish after the clear and paint the old
        // image back.
        ImageLoader.getInstance().cancelDisplayTask(img_equiment);
        img_equiment.setImageDrawable(null);
        // Load the preview image of the first video
        if (mClubEquiment.getVideoList() != null && mClubEquiment.getVideoList().size() > 0) {
            Log.d("temp",
                    "############clubEquiment.getVideoList().get(0).getPreviewImageURL()#########"
                    + ((Video) mClubEquiment.getVideoList().get(0)).getPreviewImageURL());
            // The preview is fetched with displayImage bound to the view, so a reused row drops the
            // pending result of its previous binding. With no videos, the image is cleared.
            ImageLoader.getInstance().displayImage(((Video) mClubEquiment.getVideoList().get(0)).getPreviewImageURL(), img_equiment, new EquimentImageListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        // mClubEquiment is null until update runs, and in that case the detail screen gets a null
        // extra.
        Intent intent = new Intent(getContext(), EquimentDetailActivity.class);
        intent.putExtra("equiment", mClubEquiment);
        getContext().startActivity(intent);
    }
}
