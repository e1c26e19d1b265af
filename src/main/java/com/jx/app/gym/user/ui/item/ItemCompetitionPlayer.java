/*
 * Renders one row of a competition player list, holding up to two sign-ups side by side on the
 * left and right. update takes the row's one or two entries and resolves each through a shared map
 * keyed by id. For each side it then calls initWidget to point the shared view fields at that
 * side's children, followed by refreshData to fill them, so these two calls must stay paired and
 * in that order. Ranks follow from the row position. Taps open a detail screen with that side's
 * sign-up, the service and its rank, and the like buttons get per-side listeners that lead to
 * addLike.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.AddLikeTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymknowledge.competition.PlayerDetailActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.gym.co.comment.AddLikeRequest;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSignUp;
import com.jx.gym.entity.staticdata.SelectionDataRow;
import org.kymjs.kjframe.KJBitmap;

import java.util.List;
import java.util.Map;

public class ItemCompetitionPlayer extends LinearLayout implements
        View.OnClickListener

{

    /**
     * These fields point at the children of whichever side initWidget last visited; the same
     * fields are reused for both sides.
     */
    private TextView tx_rank_number, tx_player_name, tx_player_city;

    private AvatarRoundImageView img_play_avatar;

    /**
     * Hold the sign-ups currently bound to each side, which onClick reads. Each stays null until a
     * bind fills that side.
     */
    ServiceSignUp mServiceSignUpLeft;  ServiceSignUp mServiceSignUpRight;

    private ImageButton btn_praise_left;

    private ImageButton btn_praise_right;

    TextView tx_like_count_left;

    TextView tx_like_count_right;

    /**
     * Rank of the left player, equal to 1 + 2 × position; the right player's rank is this value
     * plus one.
     */
    private int mRankNumber = 1;

    private View city_handle, rank_number_handle;

    private ImageView img_rank_number, img_rank_number_bg;

    /**
     * The search flag from the last update call, forwarded to the detail screen.
     */
    private boolean mKeyWordsSearch = false;

    private Service mService;

    /**
     * Shared bitmap loader taken from AppManager and used for avatars.
     */
    private KJBitmap kjBitmap;

    private SelectionDataRow[] citySelectionDataRows;
    
    private ImageView sex_icon;

    /**
     * Inflates the row and wires both side containers to onClick; the service is kept so it can be
     * passed to the detail screens.
     */
    public ItemCompetitionPlayer(Context context,
                                 boolean keyWordsSearch, Service mService) {
        super(context);
        this.mService = mService;
        LayoutInflater.from(getContext()).inflate(
                R.layout.item_competition_player, this);
        kjBitmap = AppManager.getInstance().getKJBitmap();
        citySelectionDataRows=AppManager.getInstance().getCitySelectionDataRows();
        findViewById(R.id.competition_player_sub_left)
                .setOnClickListener(this);
        findViewById(R.id.competition_player_sub_right)
                .setOnClickListener(this);

    }

    /**
     * Cache of sign-ups keyed by id, supplied by the caller and written by update.
     */
    Map<Long, ServiceSignUp> mDataMap;

    private List<ServiceSignUp> mServiceSignUpList;

    /**
     * Binds list entries 0 and 1 to one row. Row position p gives ranks 1 + 2p and 2 + 2p, so for
     * position 2 the left player is rank 5 and the right player is rank 6.
     */
    public void update(List<ServiceSignUp> serviceSignUpList,
                       int position, Map<Long, ServiceSignUp> mDataMap,
                       boolean keyWordsSearch) {
        this.mDataMap = mDataMap;
        this.mServiceSignUpList = serviceSignUpList;
        Log.d("temp", "######  mRankNumber=position#####" + position);
        mKeyWordsSearch = keyWordsSearch;
        mRankNumber = 1 + 2 * position;

        // The first time an id is seen, the list's object is stored in the map. On later binds the
        // stored object is shown instead, so that id always maps to the same instance whatever
        // object the list holds.
        if (null != serviceSignUpList && serviceSignUpList.size() > 0) {

            if (null == mDataMap.get(serviceSignUpList.get(0).getId())) {
                Log.d("temp",
                        "#######(null == mDataMap.get(serviceSignUpList.get(0).getId()#######");
                mServiceSignUpLeft = serviceSignUpList.get(0);

                mDataMap.put(mServiceSignUpLeft.getId(),mServiceSignUpLeft);
            } else {
                Log.d("temp",
                        "#######(null != mDataMap.get(serviceSignUpList.get(0).getId()#######"
                                + String
                                .valueOf(mDataMap
                                        .get(serviceSignUpList
                                                .get(0).getId().intValue())));
                mServiceSignUpLeft = mDataMap.get(serviceSignUpList
                        .get(0).getId());
            }

            View view = findViewById(R.id.competition_player_sub_left);

            // initWidget must run before refreshData so that the shared fields point into the left
            // side.
            initWidget(view, mServiceSignUpLeft, keyWordsSearch);

            refreshData(mServiceSignUpLeft,
                    1 + 2 * position, keyWordsSearch);

            tx_like_count_left = (TextView) view
                    .findViewById(R.id.tx_like_count);
            btn_praise_left = (ImageButton) view
                    .findViewById(R.id.btn_praise);

            // getLikeNo must be non-null here, since intValue is called on it.
            String count = String.valueOf(mServiceSignUpLeft
                    .getLikeNo().intValue());

            tx_like_count_left.setText(count);

            // A new listener replaces the previous one on every bind.
            btn_praise_left
                    .setOnClickListener(new LeftPlayerLikeClickListener(
                            this));

        }

        // The right side is filled only when the list holds exactly two entries; any other size
        // takes the else branch.
        if (null != serviceSignUpList && serviceSignUpList.size() == 2) {

            if (null == mDataMap.get(serviceSignUpList.get(1).getId())) {
                Log.d("temp",
                        "#######null == mDataMap.get(serviceSignUpList.get(1).getId()#######");
                mServiceSignUpRight = serviceSignUpList.get(1);

                mDataMap
                        .put(mServiceSignUpRight.getId(), mServiceSignUpRight);
            } else {

                Log.d("temp",
                        "#######null != mDataMap.get(serviceSignUpList.get(1).getId()#######"
                                + serviceSignUpList.get(1).getId()
                                .intValue());

                mServiceSignUpRight = mDataMap.get(serviceSignUpList
                        .get(1).getId());
            }

            View view = findViewById(R.id.competition_player_sub_right);
            // Made visible again because a previous one-entry bind sets this view to INVISIBLE.
            view.setVisibility(View.VISIBLE);

            initWidget(findViewById(R.id.competition_player_sub_right),
                    mServiceSignUpRight, keyWordsSearch);

            refreshData(mServiceSignUpRight, 2 + 2 * position,
                    keyWordsSearch);

            tx_like_count_right = (TextView) view
                    .findViewById(R.id.tx_like_count);
            btn_praise_right = (ImageButton) view
                    .findViewById(R.id.btn_praise);
            String count = String.valueOf(mServiceSignUpRight
                    .getLikeNo().intValue());

            tx_like_count_right.setText(count);

            btn_praise_right
                    .setOnClickListener(new RightPlayerLikeClickListener(
                            this));

        } else {

            // This branch reads entry 0, so it expects a non-empty list. It refreshes the right
            // side's field lookups but writes no data, then hides the side with INVISIBLE so it
            // keeps its space in the row.
            initWidget(
                    findViewById(R.id.competition_player_sub_right),
                    serviceSignUpList.get(0), keyWordsSearch);
            findViewById(R.id.competition_player_sub_right)
                    .setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Only looks up child views of the given side and stores them in the shared fields; it writes
     * no data.
     */
    private void initWidget(View view, ServiceSignUp service,
                            boolean keyWordsSearch) {

        img_play_avatar = (AvatarRoundImageView) view
                .findViewById(R.id.img_play_avatar);

        tx_rank_number = (TextView) view.findViewById(R.id.tx_rank_number);

        tx_player_name = (TextView) view.findViewById(R.id.tx_player_name);
        tx_player_city = (TextView) view.findViewById(R.id.tx_player_city);

        
        sex_icon=(ImageView) view.findViewById(R.id.sex_icon);

        city_handle = view.findViewById(R.id.city_handle);

        img_rank_number = (ImageView) view
                .findViewById(R.id.img_rank_number);
        img_rank_number_bg = (ImageView) view
                .findViewById(R.id.img_rank_number_bg);

        rank_number_handle = view.findViewById(R.id.rank_number_handle);

    }

    /**
     * Writes one side's data into the views that initWidget last looked up, so it is correct only
     * directly after initWidget runs for the same side.
     */
    private void refreshData(ServiceSignUp serviceSignUp,
                             int rankNumber, boolean keyWordsSearch) {

        Log.d("temp", "####### serviceSignUp.getMobileNo()#####"
                + serviceSignUp.getMobileNo());

        Log.d("temp", "#######   serviceSignUp.getUserId()#####"
                + serviceSignUp.getUserId());

        Log.d("temp", "#######   serviceSignUp.getUserName()#####"
                + serviceSignUp.getUserName());

        Log.d("temp", "#######   serviceSignUp.getUserCityCode()#####"
                + serviceSignUp.getUserCityCode());

        // The default avatar is set first so that a placeholder shows until the loader fills the
        // view at 100 by 100.
        img_play_avatar.setImageResource(R.drawable.default_user_avatar);
        kjBitmap.display(img_play_avatar,
        		serviceSignUp.getUserHeadImgURL(),
                100, 100);
        
        tx_player_name.setText(serviceSignUp.getUserName());
        // Gender code 1 shows the man icon; any other code, including 0, shows the lady icon.
        if(serviceSignUp.getUserGenderCode()==1)
        {
        	sex_icon.setImageResource(R.drawable.man_ico);
        }
        else
        {
        	sex_icon.setImageResource(R.drawable.lady_ico);
        }
        tx_player_city.setText(serviceSignUp.getComesFrom());

        // In a search only the rank text holder is hidden; the medal images keep whatever
        // visibility they had before.
        if (keyWordsSearch) {
            rank_number_handle.setVisibility(View.INVISIBLE);
        } else {
            // Ranks above 3 show the number as text and hide the medal images; for example, rank 7
            // shows "7".
            if (rankNumber > 3) {

                rank_number_handle.setVisibility(View.VISIBLE);
                tx_rank_number.setText("" + rankNumber);
                img_rank_number.setVisibility(View.INVISIBLE);
                img_rank_number_bg.setVisibility(View.INVISIBLE);

            } else {
                // Ranks 1 to 3 pick a numbered image and a matching background. The default case
                // is reached only for ranks below 1, which keep their previous images.
                switch (rankNumber) {
                    case 1:
                        img_rank_number.setImageResource(R.drawable.num_1);
                        img_rank_number_bg
                                .setImageResource(R.drawable.ranking_bg1);
                        break;

                    case 2:
                        img_rank_number.setImageResource(R.drawable.num_2);
                        img_rank_number_bg
                                .setImageResource(R.drawable.ranking_bg2);
                        break;

                    case 3:
                        img_rank_number.setImageResource(R.drawable.num_3);
                        img_rank_number_bg
                                .setImageResource(R.drawable.ranking_bg3);
                        break;

                    default:
                        break;
                }
                img_rank_number.setVisibility(View.VISIBLE);
                img_rank_number_bg.setVisibility(View.VISIBLE);

                rank_number_handle.setVisibility(View.INVISIBLE);

            }
        }
    }

    /**
     * Sends the dialog broadcast first, then builds a like request for the sign-up's id with type
     * SERVICE_PLAYER and flag Y. The liking user's id comes from AppManager, so user detail info
     * must be present. PlayerLikeObserver receives this row and the sign-up to handle the result.
     */
    final void addLike(final ServiceSignUp serviceSignUp) {
        getContext().sendBroadcast(new Intent(
                "ACTION_SHOW_LOVE_DIALOG"));

        AddLikeRequest request = new AddLikeRequest();

        request.setLikedId(serviceSignUp.getId().toString());
        request.setLikedType("SERVICE_PLAYER");
        request.setIsLikeYN("Y");
        request.setLikedUserId(AppManager.getInstance().getUserDetailInfo()
                .getUser().getUserID());

        AddLikeTask task = new AddLikeTask(getContext(),
                request, new PlayerLikeObserver(this,
                serviceSignUp));

        task.startRequest();
    }

    @Override
    public void onClick(View v) {

        // One intent serves both sides; only the extras put on it differ.
        Intent intent = new Intent(getContext(),
                PlayerDetailActivity.class);

        switch (v.getId()) {
            case R.id.competition_player_sub_left:
                // A side that has never been bound ignores taps.
                if (null != mServiceSignUpLeft) {

                    intent.putExtra("service_signup", mServiceSignUpLeft);
                    intent.putExtra("service", mService);
                    intent.putExtra("rank_number", mRankNumber);
                    intent.putExtra("key_words_search", mKeyWordsSearch);

                    getContext().startActivity(intent);
                }
                break;

            case R.id.competition_player_sub_right:
                if (null != mServiceSignUpRight) {
                    intent.putExtra("service_signup", mServiceSignUpRight);
                    intent.putExtra("service", mService);
                    // The right side gets mRankNumber + 1, which matches the rank 2 + 2p that
                    // refreshData displayed for it.
                    intent.putExtra("rank_number", mRankNumber + 1);
                    intent.putExtra("key_words_search", mKeyWordsSearch);
                    getContext().startActivity(intent);
                }
                break;
        }

    }

}
