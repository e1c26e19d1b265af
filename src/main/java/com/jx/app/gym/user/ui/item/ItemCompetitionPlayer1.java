/*
 * Renders one competition entrant as a list row and handles its like toggle and its detail screen.
 * The host builds the row with the competition Service, then calls update for each ServiceSignUp
 * it binds. update stores the entry, rank and search flag in fields that onClick reads later, so
 * taps always act on the most recent binding. Tapping the heart or the praise label sends a like
 * or unlike through AddLikeTask when logged in, and opens LoginActivity otherwise. Tapping the
 * user info area opens PlayerDetailActivity with the entry, the Service, the rank and the search
 * flag.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.request.AddLikeTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.gymknowledge.competition.PlayerDetailActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.gym.co.comment.AddLikeRequest;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSignUp;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * The row is its own click listener: initView routes the heart, the praise label and the info area
 * here, and onClick tells them apart by view id.
 */
public class ItemCompetitionPlayer1 extends LinearLayout implements View.OnClickListener{


	/**
	 * Entry from the latest update call, null until then; the praise branch of onClick
	 * dereferences it without a check, so update must run before any praise tap.
	 */
	ServiceSignUp mServiceSignUp;
	
	TextView tx_like_count;
	
	ImageView btn_praise;
	
	/**
	 * Heart icon as inflated from the layout, captured before any update so an unliked entry can
	 * get it back after a reused row showed the liked icon.
	 */
	private Drawable mPraiseDefaultDrawable;
	
	//头像图片
	private AvatarRoundImageView img_play_avatar;
	
	//排名图标
	private ImageView img_rank_number;
	//参赛号
	private TextView tx_player_number;
	//运动员名
	private TextView tx_player_name;
	//赛事城市地址
	private TextView tx_player_city;
	
	//名次
	private int mRankNumber = 1;
	private TextView tx_player_rank_number;
	
	//判断是关键字搜索活动报名用户
	private boolean mKeyWordsSearch = false;
	private TextView tx_praise;
	
	private LinearLayout ll_user_info;
	
	/**
	 * Service given at construction, passed on unchanged to PlayerDetailActivity.
	 */
	private Service mService;
	
	public ItemCompetitionPlayer1(Context context, boolean keywordsearch, Service mService) {
		super(context);
		// Inflation must come before initView, whose findViewById lookups only find views already
		// attached to this layout.
		LayoutInflater.from(getContext()).inflate(R.layout.item_competition_player_sub_1, this);
		initView();
		this.mService = mService;
		// Avatar loads show the default avatar while loading or for an empty URI and an error
		// image on failure, are cached in memory and on disk, and are decoded at RGB_565 with
		// power-of-two downsampling to save memory.
		options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_user_avatar).showImageForEmptyUri(R.drawable.default_user_avatar)
				.showImageOnFail(R.drawable.ic_error).delayBeforeLoading(100).cacheInMemory(true).cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.IN_SAMPLE_POWER_OF_2)
				.bitmapConfig(Bitmap.Config.RGB_565).build();
	}
	
	private void initView() {
		btn_praise = (ImageView) findViewById(R.id.btn_praise);
		mPraiseDefaultDrawable = btn_praise.getDrawable();
		img_play_avatar = (AvatarRoundImageView) findViewById(R.id.img_play_avatar);
		tx_player_name = (TextView) findViewById(R.id.tx_player_name);
		tx_player_number = (TextView) findViewById(R.id.tx_player_number);
		tx_player_city = (TextView) findViewById(R.id.tx_player_city);
		tx_player_rank_number = (TextView) findViewById(R.id.tx_player_rank_number);
		tx_like_count = (TextView) findViewById(R.id.tx_like_count);
		tx_praise = (TextView) findViewById(R.id.tx_praise);
		ll_user_info = (LinearLayout) findViewById(R.id.ll_user_info);
		img_rank_number = (ImageView) findViewById(R.id.img_rank_number);
		btn_praise.setOnClickListener(this);
		tx_praise.setOnClickListener(this);
		ll_user_info.setOnClickListener(this);
	}

	/**
	 * 绑定报名用户数据
	 * @param position 条目位置，名次为 position + 1
	 */
	public void update(ServiceSignUp mServiceSignUp, int position, boolean mKeyWordsSearch){
		if(mServiceSignUp != null){
			Log.d("temp", "^^^^^^^^^^^^^^posititon^^^^posititon^^^^^^^^" + position);
			// Rank is 1-based: position 0 becomes rank 1 and the champion icon, and position 3
			// becomes rank 4, shown as the number 4.
			mRankNumber = position + 1;
			this.mKeyWordsSearch = mKeyWordsSearch;
			this.mServiceSignUp = mServiceSignUp;
			// animateFirstListener fades the avatar in only the first time this row shows a given
			// URL.
			ImageLoader.getInstance().displayImage(mServiceSignUp.getUserHeadImgURL(), img_play_avatar, options, animateFirstListener);
			//运动员姓名
			tx_player_name.setText(mServiceSignUp.getUserName());
			//所在地
			tx_player_city.setText(mServiceSignUp.getUserCityCode());
			tx_player_city.setText(mServiceSignUp.getComesFrom());
			//运动员参赛号
			if(this.mServiceSignUp.getPlayerNo() != null && !"".equals(this.mServiceSignUp.getPlayerNo())){
				Log.d("temp", "##########mServiceSignUp.getPlayerNo()############" + this.mServiceSignUp.getPlayerNo());
				tx_player_number.setVisibility(View.VISIBLE);
				tx_player_number.setText(this.mServiceSignUp.getPlayerNo() + "\u53f7");
			}else{
				// The branch above makes the view visible again for a later entry with a number.
				tx_player_number.setVisibility(View.GONE);
			}
			// getLikeNo() must be non-null here, since intValue() is called on it directly.
			String likeCount = String.valueOf(mServiceSignUp.getLikeNo().intValue());
			tx_like_count.setText(likeCount);
			// Throws if getIsLikedYN() is null; an unliked entry gets the layout's original icon.
			if(mServiceSignUp.getIsLikedYN().equals("Y")){
				btn_praise.setImageResource(R.drawable.icon_love_light_small2);
			}else{
				btn_praise.setImageDrawable(mPraiseDefaultDrawable);
			}
			//排名：前三名显示图标，其余显示数字
			if(mRankNumber > 3){
				img_rank_number.setVisibility(View.GONE);
				tx_player_rank_number.setVisibility(View.VISIBLE);
				tx_player_rank_number.setText("" + mRankNumber);
			}else{
				// Ranks 1 to 3 swap in a medal icon and hide the numeric label. A rank of 0 or
				// below, from a negative position, falls to default and leaves both views as the
				// previous binding set them.
				switch(mRankNumber){
					case 1:
						img_rank_number.setVisibility(View.VISIBLE);
						img_rank_number.setImageResource(R.drawable.ico_champion);
						tx_player_rank_number.setVisibility(View.GONE);
						break;
					case 2:
						img_rank_number.setVisibility(View.VISIBLE);
						img_rank_number.setImageResource(R.drawable.ico_second_winner);
						tx_player_rank_number.setVisibility(View.GONE);
						break;
					case 3:
						img_rank_number.setVisibility(View.VISIBLE);
						img_rank_number.setImageResource(R.drawable.ico_third_winner);
						tx_player_rank_number.setVisibility(View.GONE);
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Broadcasts ACTION_SHOW_LOVE_DIALOG first, so any receiver reacts before the request result
	 * is known. It then posts a like of type SERVICE_PLAYER for the entry id and the logged-in
	 * user's id, with the result going to PraiseObserver.
	 */
	private void addLike(){
		getContext().sendBroadcast(new Intent("ACTION_SHOW_LOVE_DIALOG"));
		AddLikeRequest request = new AddLikeRequest();
		request.setLikedId(mServiceSignUp.getId().toString());
		request.setLikedType("SERVICE_PLAYER");
		request.setIsLikeYN("Y");
		request.setLikedUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
		new AddLikeTask(getContext(), request, new PraiseObserver(this)).startRequest();
	}
	
	/**
	 * Same request as addLike, but with IsLikeYN set to N, no broadcast, and UnpraiseObserver
	 * receiving the result. Neither method changes the count or the icon itself.
	 */
	private void cancelLike(){
		AddLikeRequest request = new AddLikeRequest();
		request.setLikedType("SERVICE_PLAYER");
		request.setIsLikeYN("N");
		request.setLikedId(mServiceSignUp.getId().toString());
		request.setLikedUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
		new AddLikeTask(getContext(), request, new UnpraiseObserver(this)).startRequest();
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.btn_praise:
			case R.id.tx_praise:								//点赞
				if(AppManager.getInstance().isLogedIn()){
					// Putting the literal first treats a null flag as not liked, so that entry
					// gets a like request.
					if("Y".equals(mServiceSignUp.getIsLikedYN())){
						cancelLike();
						break;
					}
					addLike();
					break;
				}
				// When not logged in, both praise views open login and no request is sent.
				login();
				break;
			case R.id.ll_user_info:					//报名用户信息
				// Keeps a tap before any update from opening the detail screen without an entry.
				if(mServiceSignUp != null){
					Intent intent = new Intent(getContext(), PlayerDetailActivity.class);
					intent.putExtra("service_signup", mServiceSignUp);
					intent.putExtra("service", mService);
					intent.putExtra("rank_number", mRankNumber);
					intent.putExtra("key_words_search", mKeyWordsSearch);
					getContext().startActivity(intent);
				}
				break;
			default:
				break;
		}
	}
	
	private void login(){
		Intent intent = new Intent(getContext(), LoginActivity.class);
		intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
		getContext().startActivity(intent);
	}

    /**
     * Field initializers run before the constructor body, so this listener already exists when
     * update first uses it; options is assigned in the constructor.
     */
    private ImageLoadingListener animateFirstListener = new AnimateFirstDisplayListener();
    private DisplayImageOptions options;

	//图片首次加载时淡入显示
	private class AnimateFirstDisplayListener extends SimpleImageLoadingListener {
		/**
		 * URLs this row has already faded in. The list is synchronized so that checks and adds
		 * from separate callbacks do not corrupt it, and entries are never removed, so it grows by
		 * one for each distinct URL shown.
		 */
		final List<String> displayedImages = Collections.synchronizedList(new LinkedList<String>());

		@Override
		public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
			// Failed loads deliver no bitmap and are skipped, so a URL that failed can still fade
			// in on a later successful load.
			if(loadedImage != null){
				ImageView imageView = (ImageView) view;
				if(!displayedImages.contains(imageUri)){
					FadeInBitmapDisplayer.animate(imageView, 500);
					displayedImages.add(imageUri);
				}
			}
		}
	}
}
