/*
 * Shows one player's competition sign-up. initData reads the service, rank, keyword-search flag
 * and sign-up from intent extras and shows the service poster. When a sign-up is present, it
 * fetches the full sign-up detail and fills the views through initPlayerInfo. The rank area shows
 * badge images for ranks 1 to 3, a number above 3, and nothing when opened from a keyword search.
 * Tapping praise toggles a like through AddLikeTask when logged in, or opens login otherwise. The
 * title bar's right button opens a share popup for the player.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.AddLikeTask;
import com.jx.app.gym.request.UserServiceSignUpDetailLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.umeng_thirdlogin.SharePopupWindow;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.item.ItemPlayerMoment;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.user.ui.widgets.AvatarRoundImageView;
import com.jx.gym.co.comment.AddLikeRequest;
import com.jx.gym.co.comment.AddLikeResponse;
import com.jx.gym.co.service.GetUserServiceSingUpDetailRequest;
import com.jx.gym.co.service.GetUserServiceSingUpDetailResponse;
import com.jx.gym.entity.service.Service;
import com.jx.gym.entity.service.ServiceSignUp;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.BindView;

/**
 * 选手详情
 *
 */
public class PlayerDetailActivity extends MyBaseActivity {

    /**
     * click = true sends taps on this button to widgetClick.
     */
    @BindView( click = true, id = R.id.btn_praise)
    ImageView btn_praise; //点赞按钮
    @BindView( id = R.id.tx_like_count)
    TextView tx_like_count; //赞数量

    @BindView( id = R.id.img_competition_poster)
    private ImageView img_competition_poster; //赛事海报

    @BindView( id = R.id.app_title_bar)
    private AppTitleBar app_title_bar; //标题栏

    @BindView( id = R.id.img_play_avatar)
    private AvatarRoundImageView img_play_avatar; //选手头像
    @BindView( id = R.id.tx_player_city)
    private TextView tx_player_city; //选手所在城市
    @BindView( id = R.id.tx_player_name)
    private TextView tx_player_name; //选手名字
    @BindView( id = R.id.tx_player_signature)
    private TextView tx_player_signature; //选手签名

    @BindView( id = R.id.player_moment_item )
    private ItemPlayerMoment player_moment_item; //选手动态

    @BindView( id = R.id.img_rank_number_bg)
    private ImageView img_rank_number_bg; 
    @BindView( id = R.id.img_rank_number)
    private ImageView img_rank_number; 
    
    @BindView( id = R.id.rank_number_handle1)
    private View rank_number_handle1;
    @BindView( id = R.id.rank_number_handle2)
    private View rank_number_handle2;
    
    @BindView( id = R.id.tx_rank_number)
    private TextView tx_rank_number;
    
	/**
	 * Shared image loader taken from AppManager, used for both the poster and the avatar.
	 */
	private KJBitmap kjBitmap;
	
	/**
	 * Starts as the intent's sign-up and is replaced by the server's detail response. The share,
	 * like and initPlayerInfo code all read it without a null check.
	 */
	ServiceSignUp mServiceSignUp; //报名信息
	/**
	 * Defaults to -1 when the extra is absent. -1 takes the "3 or less" branch, so the image badge
	 * area is shown but no case sets its images.
	 */
	private int mRankNumber; //排名
	
	private Service mService; //赛事
	
	/**
	 * When true, initPlayerInfo hides both rank areas regardless of mRankNumber.
	 */
	private boolean keyWordsSearch = false;
	
    @Override
    public void initData()
    {
        super.initData();
    	kjBitmap = AppManager.getInstance().getKJBitmap();
    	mService = (Service) this.getIntent().getSerializableExtra("service");
    	mRankNumber = this.getIntent().getIntExtra("rank_number", -1);
    	keyWordsSearch = this.getIntent().getBooleanExtra("key_words_search", false);
    	Log.d("temp", "########mRankNumber##########"+mRankNumber);
    	mServiceSignUp = (ServiceSignUp) this.getIntent().getSerializableExtra("service_signup");
        app_title_bar.setTitleText("选手详情");
        app_title_bar.setTitleRightImg(R.drawable.share_nor);
        app_title_bar.setOnClickListener(new TitleBarClickListener()
        {

			@Override
			public void onNextClicked()
			{
				shareHtmlToThirds();
			}

			@Override
			public void onBackClicked()
			{
				PlayerDetailActivity.this.onBackPressed();
			}
        });
        // The detail request runs only when a sign-up extra was passed. Since initPlayerInfo is
        // called only from its success callback, without one the player views keep their layout
        // defaults.
        if(mServiceSignUp != null){
    			GetUserServiceSingUpDetailRequest request = new GetUserServiceSingUpDetailRequest();
    			request.setSignUpId(mServiceSignUp.getId());//报名ID
    			UserServiceSignUpDetailLoader listLoader = new UserServiceSignUpDetailLoader(aty,request, new BaseRequestTask.DataObserver<GetUserServiceSingUpDetailResponse>()
    			{
    				@Override
    				public void onLoadFinishObserver(GetUserServiceSingUpDetailResponse response)
    				{  
    					// The response's sign-up replaces the intent's copy wholesale before the
    					// views are filled.
    					mServiceSignUp = response.getServiceSignUp();
    					initPlayerInfo();
    				}

    				// A failed load is ignored, leaving the player views unfilled.
    				@Override
    				public void onLoadFailObserver(String code, String message)
    				{
    					 
    				}
    			});
    			listLoader.startRequest();   
        }
        
        // The poster comes from the intent's service first. initPlayerInfo may later replace it
        // with the sign-up's own service poster once the detail arrives.
        if(mService!=null&&mService.getBackgroundImageURLs()!=null&&mService.getBackgroundImageURLs().length>0){
           kjBitmap.display(img_competition_poster, mService.getBackgroundImageURLs()[0]);
        }
    }

    @Override
    public void setRootView()
    {
        setContentView(R.layout.activity_player_detail);
    }
    
    /**
     * Builds share content from the sign-up id (page link), service name (text) and player name
     * (title). A null head image falls back to a fixed image URL. Both mService and mServiceSignUp
     * must be set.
     */
    final void shareHtmlToThirds(){
		// id 是选手报名 ID
    	String shareUrl = "http://www.share-site.example/share/playerShare.html?shareId="+mServiceSignUp.getId();
		String text = String.format(getString(R.string.share_player_content_1), mService.getName());
		String title = String.format(getString(R.string.share_player_title_fmt), mServiceSignUp.getUserName());
		String imgUrl = mServiceSignUp.getUserHeadImgURL();
		if(imgUrl == null){
			imgUrl = "http://www.share-site.example/rqzx.png";
		}
        final SharePopupWindow sharePopupWindow = new SharePopupWindow(PlayerDetailActivity.this);

		// A final copy lets the anonymous system-share listener read the link.
		final String finalShareUrl = shareUrl;
		// The share content is configured before the popup is created and toggled, so every share
		// target uses the same text, title, image and link.
		SharePopupWindow.configureShare(PlayerDetailActivity.this, text, title, imgUrl, shareUrl, 5);
	 	sharePopupWindow.setSystemShareListener(new SharePopupWindow.ShareSystemListener() {
			@Override
			public void shareSystem() {
				// The system share puts the link in both the plain and the HTML text extras and
				// opens a chooser with request code 1.
				Intent intent = new Intent(Intent.ACTION_SEND);
				intent.setType("text/html");
				intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.webview_share_title));
				intent.putExtra(Intent.EXTRA_TEXT, finalShareUrl);
				intent.putExtra(Intent.EXTRA_HTML_TEXT, finalShareUrl);
				PlayerDetailActivity.this.startActivityForResult(Intent.createChooser(intent, getString(R.string.webview_share_title)),1);
			}
		});
		// The popup is anchored to the scroll view.
		sharePopupWindow.toggle(findViewById(R.id.scroll_view));
    }
    
    @Override  
    public void widgetClick(View v) {  
        super.widgetClick(v);  
        switch (v.getId()) {
        // "Y".equals treats a null or any other value as not liked, so the tap then adds a like.
        case R.id.btn_praise: //点赞按钮
				if(AppManager.getInstance().isLogedIn()){
					if("Y".equals(mServiceSignUp.getIsLikedYN())){
					   cancelLike();
					}else {
					   addLike();
					}
				}else {
					login();
				}
        	break;

       default:
        	break;
        }
        
     }  
    
    /**
     * Runs only after the sign-up detail has loaded, and fills every player view from
     * mServiceSignUp.
     */
    final void initPlayerInfo(){
    	if(mServiceSignUp.getService()!=null){
    		Log.d("temp", "##########mServiceSignUp.getService().getId().intValue()###########"+mServiceSignUp.getService().getId().intValue());
    	}else{
    		Log.d("temp", "##########null == mServiceSignUp.getService()##########");
    	}
    	if(mServiceSignUp.getService()!=null&&mServiceSignUp.getService().getBackgroundImageURLs()!=null&&mServiceSignUp.getService().getBackgroundImageURLs().length>0){
            kjBitmap.display(img_competition_poster, mServiceSignUp.getService().getBackgroundImageURLs()[0]);
    	}
        if(mServiceSignUp.getUserHeadImgURL()!=null){
            kjBitmap.display(img_play_avatar, mServiceSignUp.getUserHeadImgURL(), 200, 200);
        }
        tx_player_city.setText(mServiceSignUp.getComesFrom());
        tx_player_name.setText(mServiceSignUp.getUserName());
        tx_like_count.setText(mServiceSignUp.getLikeNo().toString());
      	// A missing signature leaves the view's existing text in place.
      	if(mServiceSignUp.getUserSignature()!=null){
           tx_player_signature.setText(mServiceSignUp.getUserSignature());
    	}
      	// The moments item is made visible only for a non-empty list; otherwise it keeps its
      	// layout visibility.
      	if(mServiceSignUp.getMoments()!=null&&mServiceSignUp.getMoments().size()>0){
      		player_moment_item.setVisibility(View.VISIBLE);
      		player_moment_item.update(mServiceSignUp.getMoments());
      	}
      	
      	// Only the liked icon is set here; a not-liked sign-up keeps the button's layout icon.
      	if(mServiceSignUp.getIsLikedYN().equals("Y")){
      		btn_praise.setImageResource(R.drawable.icon_love_light_small2);
      	}
      	Log.d("temp", "###########mServiceSignUp.getUserSignature()#############"+mServiceSignUp.getUserSignature());
		// Rank traces: 5 hides the image area and shows the text "5". 2 shows the image area with
		// num_2 over ranking_bg2.
		if(!keyWordsSearch){
		if(mRankNumber>3){
			rank_number_handle1.setVisibility(View.GONE);
			rank_number_handle2.setVisibility(View.VISIBLE);
			tx_rank_number.setText(""+mRankNumber);
		}else{
			rank_number_handle1.setVisibility(View.VISIBLE);
			rank_number_handle2.setVisibility(View.GONE);
 			switch (mRankNumber) {
 			case 1:
 				img_rank_number.setImageResource(R.drawable.num_1);
 				img_rank_number_bg.setImageResource(R.drawable.ranking_bg1);
 				break;
 			case 2:
 				img_rank_number.setImageResource(R.drawable.num_2);
 				img_rank_number_bg.setImageResource(R.drawable.ranking_bg2);
 				break;
 			case 3:
 				img_rank_number.setImageResource(R.drawable.num_3);
 				img_rank_number_bg.setImageResource(R.drawable.ranking_bg3);
 				break;
 			default:
 				break;
 			}			
		}
		}else{
			rank_number_handle1.setVisibility(View.GONE);
			rank_number_handle2.setVisibility(View.GONE);			
		}
      }

    /**
     * Shows the praise dialog, then sends a SERVICE_PLAYER like with IsLikeYN "Y" for this sign-up
     * on behalf of the logged-in user.
     */
    private void addLike()
    {
    	showPraiseDialog();
    	AddLikeRequest request = new AddLikeRequest();
    	request.setLikedId(mServiceSignUp.getId().toString());
    	request.setLikedType("SERVICE_PLAYER");
    	request.setIsLikeYN("Y");
    	request.setLikedUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
    	AddLikeTask task = new AddLikeTask(aty, request, new BaseRequestTask.DataObserver<AddLikeResponse>()
    	{
    		@Override
    		public void onLoadFinishObserver(AddLikeResponse response)
    		{
    			btn_praise.setImageResource(R.drawable.icon_love_light_small2);  
    			// The shown count is computed from the old value before the model is updated, so
    			// both move by one, for example 7 to 8.
    			tx_like_count.setText(Integer.toString(mServiceSignUp.getLikeNo().intValue() + 1));  
    			mServiceSignUp.setIsLikedYN("Y");
    			mServiceSignUp.setLikeNo(mServiceSignUp.getLikeNo().intValue()+1);
    		}

    		// On failure the icon, the count and the liked flag stay as they were.
    		@Override
    		public void onLoadFailObserver(String code, String message)
    		{

    		}
    	});
    	task.startRequest();
    }

    // 取消点赞
    private void cancelLike()
    {
    	// Same request as addLike but with IsLikeYN "N", and without the praise dialog.
    	AddLikeRequest request = new AddLikeRequest();
    	request.setLikedType("SERVICE_PLAYER");
    	request.setIsLikeYN("N");
    	request.setLikedId(mServiceSignUp.getId().toString());
    	request.setLikedUserId(AppManager.getInstance().getUserDetailInfo().getUser().getUserID());
    	AddLikeTask task = new AddLikeTask(aty, request, new BaseRequestTask.DataObserver<AddLikeResponse>()
    	{
    		@Override
    		public void onLoadFinishObserver(AddLikeResponse response)
    		{
    			btn_praise.setImageResource(R.drawable.praise_ico_big);  
    			// Decrements from the old value, for example 8 to 7, on screen and then in the
    			// model.
    			tx_like_count.setText(Integer.toString(mServiceSignUp.getLikeNo().intValue() - 1));  
    			mServiceSignUp.setIsLikedYN("N");
    			mServiceSignUp.setLikeNo(mServiceSignUp.getLikeNo().intValue()-1);
    		}

    		@Override
    		public void onLoadFailObserver(String code, String message)
    		{

    		}
    	});
    	task.startRequest();
    }
    /**
     * Opens the login screen with a boolean extra marking a login started from a click action.
     */
    private void login(){
		Intent it = new Intent(aty, LoginActivity.class);
		it.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
		startActivity(it);
    }
    
}
