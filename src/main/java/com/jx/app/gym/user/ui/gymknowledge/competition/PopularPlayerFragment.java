/*
 * Shows a competition's poster, its sign-up, vote and view totals, and one row for each
 * participant group. onCreateView finds the views, sizes the poster and builds the image options.
 * update must come after it: update starts the poster download and a summary request for the
 * service, and the request's callback fills the counters and appends the group rows. mService is
 * kept from update so that every row receives the service along with its group.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.ServiceParticipantsSummaryLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.item.ItemPopularPlayerType;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.ScreenUtils;
import com.jx.gym.co.service.GetServiceParticipantsSummaryRequest;
import com.jx.gym.co.service.GetServiceParticipantsSummaryResponse;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceParticipantGroup;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;

/**
 * 功能: 热门选手
 */
public class PopularPlayerFragment extends Fragment
{
    private KJBitmap kjBitmap;
    TextView tx_sign_up_count, tx_vote_count, tx_view_count;
    Service mService;
    private DisplayImageOptions options;
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    /**
     * Starts empty and is replaced by the list from the response, which may be null.
     */
    List<ServiceParticipantGroup> serviceParticipantGroupList = new ArrayList<ServiceParticipantGroup>();
    LinearLayout player_type_list_handle;
    private ImageView img_competition_poster;// 赛事封面照片

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_popular_player, container, false);
        kjBitmap = AppManager.getInstance().getKJBitmap();
        tx_sign_up_count = (TextView) view.findViewById(R.id.tx_sign_up_count);
        tx_vote_count = (TextView) view.findViewById(R.id.tx_vote_count);
        tx_view_count = (TextView) view.findViewById(R.id.tx_view_count);
        img_competition_poster = (ImageView) view.findViewById(R.id.img_competition_poster);
        // The poster's box is set from the screen width minus a dp offset converted to pixels,
        // with a height derived from that width by BitmapUtils. This gives the view its final size
        // before any image loads.
        android.view.ViewGroup.LayoutParams margin = img_competition_poster.getLayoutParams();
        margin.width = AppManager.getInstance().getScreenWidth()
                - ScreenUtils.dpToPx(getActivity(), 0);
        margin.height = BitmapUtils.getHeightByWidth(margin.width);
        img_competition_poster.setLayoutParams(margin);
        player_type_list_handle = (LinearLayout) view.findViewById(R.id.player_type_list_handle);
        // The loading placeholder also stands in for an empty URI, and failures show an error
        // icon. Images are cached in memory and on disk, decoded with power-of-two subsampling and
        // stored as RGB_565, which takes two bytes per pixel instead of the four of ARGB_8888.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.default_loading_bg)
                .showImageForEmptyUri(R.drawable.default_loading_bg)
                .showImageOnFail(R.drawable.ic_error)
                .delayBeforeLoading(100)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .build();
        return view;
    }

    /**
     * service.getId() is read before anything else, so service must be non-null.
     */
    public void update(Service service)
    {
        Log.d("temp", "########PopularPlayerFragment service#######" + service.getId());
        mService = service;
        // Only the first background URL is used as the poster; with a null or empty array the
        // poster keeps whatever it already showed.
        if (service.getBackgroundImageURLs() != null && service.getBackgroundImageURLs().length > 0)
        {
            Log.d("temp", "##########service.getBackgroundImageURLs()##########" + service.getBackgroundImageURLs()[0]);
            ImageLoader.getInstance().displayImage(mService.getBackgroundImageURLs()[0], img_competition_poster, options, animateFirstListener);
        }
        GetServiceParticipantsSummaryRequest request = new GetServiceParticipantsSummaryRequest();
        request.setServiceId(service.getId());
        ServiceParticipantsSummaryLoader loader = new ServiceParticipantsSummaryLoader(getActivity(), request, new BaseRequestTask.DataObserver<GetServiceParticipantsSummaryResponse>()
        {
            @Override
            public void onLoadFinishObserver(GetServiceParticipantsSummaryResponse object)
            {
                // Counts become strings by appending an empty string, so 12 becomes "12"; setText
                // with a bare int would be read as a resource id.
                tx_sign_up_count.setText(object.getJoinerCount() + "");
                tx_vote_count.setText(object.getJoinersLikeNoTotalCount() + "");
                tx_view_count.setText(object.getViewNo() + "");
                serviceParticipantGroupList = object.getParticipantGroupList();
                Log.d("temp", "########PopularPlayerFragment serviceParticipantGroupList#######"
                        + (serviceParticipantGroupList != null ? serviceParticipantGroupList.size() : 0));
                // Rows are appended to whatever the container already holds, and nothing removes
                // earlier rows first.
                if (serviceParticipantGroupList != null)
                {
                    for (ServiceParticipantGroup group : serviceParticipantGroupList)
                    {
                        // A row needs an Activity context, so a group is skipped when the fragment
                        // is detached and getActivity returns null.
                        if (getActivity() != null)
                        {
                            // A NullPointerException while building or filling one row drops only
                            // that row, and the loop moves on to the next group.
                            try
                            {
                                ItemPopularPlayerType item = new ItemPopularPlayerType(getActivity());
                                item.update(group, mService);
                                player_type_list_handle.addView(item);
                            } catch (NullPointerException e)
                            {

                            }
                        }
                    }
                }
                Log.d("temp", "########PopularPlayerFragment onLoadFinishObserver#######");
            }

            @Override
            public void onLoadFailObserver(String code, String message)
            {
                Log.d("temp", "########PopularPlayerFragment onLoadFailObserver#######" + message);
            }
        });
        loader.startRequest();
    }

    /**
     * 图片异步加载对象
     */
    private class AnimateFirstDisplayListener extends SimpleImageLoadingListener
    {

        /**
         * Remembers each URI that has finished loading, so only its first display fades in and
         * later completions for the same URI appear at once. One list is shared by every image
         * passed to this listener.
         */
        final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

        @Override
        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage)
        {
            // A null bitmap gets no animation and leaves its URI unrecorded, so a later successful
            // load of that URI still fades in.
            if (loadedImage != null)
            {
                ImageView imageView = (ImageView) view;
                boolean firstDisplay = !displayedImages.contains(imageUri);
                if (firstDisplay)
                {
                    // The fade lasts 500 milliseconds.
                    FadeInBitmapDisplayer.animate(imageView, 500);
                    displayedImages.add(imageUri);
                }
            }
        }
    }
}
