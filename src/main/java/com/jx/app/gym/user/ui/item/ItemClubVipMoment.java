/*
 * Row showing up to three member moments side by side in left, middle and right slots. update
 * walks the three slots and binds the shared fields to each slot's views through findView. It then
 * loads a thumbnail and tags the image with its Moment, and onClick reads that tag to open the
 * comment list. Because the fields are rebound per slot, after update they point at the last
 * filled slot.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.gym.entity.img.Image;
import com.jx.gym.entity.moment.Moment;
import com.jx.gym.entity.vid.Video;
import com.makeramen.roundedimageview.RoundedImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 健身房--会员风采item
 */
public class ItemClubVipMoment extends LinearLayout implements View.OnClickListener, ImageLoadingListener {

    private RoundedImageView moment_img;

    private AvatarRoundImageView img_avatar;

    private TextView tx_moment_release_time;

    private Moment mMoment;

    /**
     * The constructors only inflate; the slot views are looked up on each update call.
     */
    public ItemClubVipMoment(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.item_club_vip_moment, this);
    }

    public ItemClubVipMoment(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.item_club_vip_moment, this);
    }

    public ItemClubVipMoment(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.item_club_vip_moment, this);
    }

    public void update(List<Moment> momentList, int position) {
        // Slot i shows momentList[i]. A list of two fills left and middle and hides right, a null
        // or empty list hides all three, and moments past the third are not shown.
        for (int i = 0; i < 3; i++) {
            View view = null;
            switch (i) {
                case 0:
                    view = findViewById(R.id.item_club_vip_moment_left);
                    break;
                case 1:
                    view = findViewById(R.id.item_club_vip_moment_middle);
                    break;
                case 2:
                    view = findViewById(R.id.item_club_vip_moment_right);
                    break;
                default:
                    break;
            }

            // Made visible first so a slot hidden on an earlier bind shows again when it has a
            // moment.
            view.setVisibility(View.VISIBLE);
            if (momentList != null && i < momentList.size()) {
                mMoment = momentList.get(i);
                // This must come before disPlayImg, since it points moment_img at this slot's
                // image view.
                findView(view);
                disPlayImg(mMoment, moment_img);
                moment_img.setTag(mMoment);
                // A moment without a user leaves the slot's avatar and name text from the previous
                // bind.
                if (null != momentList.get(i).getUser()) {
                    Log.d("fragment", "#########null != momentList.get(i).getUser()##########");
                    img_avatar.setUser(momentList.get(i).getUser());
                    tx_moment_release_time.setText(momentList.get(i).getUser().getName());
                }
            } else {
                view.setVisibility(View.INVISIBLE);
            }

        }
    }

    // 加载图片
    private void disPlayImg(Moment moment, ImageView img1) {
        // Picks the first image's URL, else the first video's preview URL, else an empty string; a
        // null URL from either getter skips loading.
        List<Image> imgIDS = moment.getImageList();
        List<Video> vedioIDS = moment.getVideoList();
        String url = "";
        if (imgIDS != null && imgIDS.size() > 0) {
            url = imgIDS.get(0).getURL();
        } else if (vedioIDS != null && vedioIDS.size() > 0) {
            // 加载视频预览图
            url = vedioIDS.get(0).getPreviewImageURL();
        }
        if (url != null) {
            // Requested at a 200 by 200 target size, with a VipMomentImageListener built on this
            // row and the target view.
            ImageLoader.getInstance().loadImage(url, new ImageSize(200, 200),
                    new VipMomentImageListener(this, img1));
        }

    }

    /**
     * Each call re-applies the corner radius and click listener to the slot's image, so binding
     * twice has the same effect as once.
     */
    private void findView(View view) {
        moment_img = (RoundedImageView) view.findViewById(R.id.moment_img);
        moment_img.setCornerRadius(5f);
        moment_img.setOnClickListener(this);
        img_avatar = (AvatarRoundImageView) view.findViewById(R.id.img_avatar);
        tx_moment_release_time = (TextView) view.findViewById(R.id.tx_moment_release_time);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.moment_img:
                // This is the Moment tag set in update; untagged images ignore the tap.
                Moment itemMoment = (Moment) view.getTag();
                if (null != itemMoment) {
                    Intent intent = new Intent(getContext(), CommentListActivity.class);
                    intent.putExtra("moment", itemMoment);
                    getContext().startActivity(intent);
                }
                break;
            default:
        }
    }

    /**
     * This row's own ImageLoadingListener callbacks are empty; loads started by disPlayImg report
     * to VipMomentImageListener instead.
     */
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
