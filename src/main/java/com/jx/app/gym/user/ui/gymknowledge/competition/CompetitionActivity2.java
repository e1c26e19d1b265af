/*
 * Shows an event handed in by the caller, in a four-tab pager with a sign-up button, and records
 * that it was viewed. The Service comes from the launching Intent under mservice. After the
 * pager's first layout, a one-shot listener pushes the Service into the adapter and sends a view
 * record through addViewLog. Tab taps move the pager, and page changes restyle the title, the
 * tabs, the search button and the sign-up button. Sign-up opens the online sign-up screen for a
 * logged-in user and the login screen for anyone else.
 */
package com.jx.app.gym.user.ui.gymknowledge.competition;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.CreateServiceViewLogTask;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseFragmentActivity;
import com.jx.app.gym.user.ui.gymknowledge.UserSignOnLineActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.gym.co.service.CreateServiceViewLogRequest;
import com.jx.gym.co.service.CreateServiceViewLogResponse;
import com.jx.gym.entity.service.Service;

public class CompetitionActivity2 extends NoLoginBaseFragmentActivity implements View.OnClickListener {
    AppTitleBar app_title_bar;

    TextView    tx_compition_detail;
    TextView    tx_popular_player;
    TextView    tx_popular_interactive;
    TextView    tx_history_review;
    ImageButton btn_search;
    ViewPager view_pager;
    /**
     * Read from the Intent once in onCreate and not replaced afterwards. The adapter update,
     * addViewLog, the search button and the sign-up button all use it.
     */
    Service                    mService;
    CompetitionFragmentAdapter mCompetitionFragmentAdapter;
    TextView 			btn_sign;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_competition);
        // getSerializableExtra returns null when the caller put no mservice extra.
        mService = (Service) getIntent().getSerializableExtra("mservice");
        mCompetitionFragmentAdapter=new CompetitionFragmentAdapter(getSupportFragmentManager());
        initView();
        view_pager=(ViewPager) this.findViewById(R.id.view_pager);
        view_pager.setAdapter(mCompetitionFragmentAdapter);
        view_pager.setOffscreenPageLimit(4);
        addListener();
        // The adapter update and the view record wait for the pager's first layout pass instead of
        // running inline in onCreate.
        view_pager.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
			
			@Override
			public void onGlobalLayout() {
		        mCompetitionFragmentAdapter.update(mService);
		        addViewLog();
                
		        // Removing the listener keeps the update and the view record to a single run.
		        // Without this, they would repeat on every later layout pass and send another view
		        // record each time.
		        view_pager.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			}
		});
        
        
    }
    
    /**
     * Opens the login screen with a flag extra set to true. This screen is not finished, so it
     * stays below the login screen on the back stack.
     */
    private void login(){
        Intent intent=new Intent(this, LoginActivity.class);
        intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
        startActivity(intent);
	}

    /**
     * Looks up the title bar, the four tab labels, the search button and the sign-up button, and
     * routes their clicks to onClick. The title starts on the detail text to match page 0.
     */
    private void initView() {
        app_title_bar = (AppTitleBar) this.findViewById(R.id.app_title_bar);
        app_title_bar.setTitleText(R.string.str_compition_detail);
        tx_compition_detail = (TextView) this.findViewById(R.id.tx_compition_detail);
        tx_popular_player = (TextView) this.findViewById(R.id.tx_popular_player);
        tx_popular_interactive = (TextView) this.findViewById(R.id.tx_popular_interactive);
        tx_history_review = (TextView) this.findViewById(R.id.tx_history_review);

        tx_compition_detail.setOnClickListener(this);
        tx_popular_player.setOnClickListener(this);
        tx_popular_interactive.setOnClickListener(this);
        tx_history_review.setOnClickListener(this);
        
        btn_search = (ImageButton) this.findViewById(R.id.btn_search);
        btn_search.setOnClickListener(this);
        
        btn_sign = (TextView) this.findViewById(R.id.btn_sign);
        btn_sign.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each tab label maps to a pager position from 0 to 3. When the page changes,
        // setCurrentItem triggers onPageSelected, which restyles the screen.
        switch (v.getId()) {
            case R.id.tx_compition_detail:
                view_pager.setCurrentItem(0);
                break;
            case R.id.tx_popular_player:
                view_pager.setCurrentItem(1);
                break;
            case R.id.tx_popular_interactive:
                view_pager.setCurrentItem(2);
                break;
            case R.id.tx_history_review:
                view_pager.setCurrentItem(3);
                break;
            case R.id.btn_search: {//搜索
            	Intent intent = new Intent(this, PlayerRankingActivity.class);
                // The search button passes the Service under the key service, not mservice, for
                // the ranking screen.
                intent.putExtra("service", mService);
                this.startActivity(intent);
            }
            break;
            case R.id.btn_sign: {//我要报名按钮
				// Sign-up needs a logged-in user. In that case the Service is forwarded under the
				// same mservice key that this screen reads; otherwise login() runs instead.
				if (AppManager.getInstance().isLogedIn()) {
					Intent intent = new Intent(this, UserSignOnLineActivity.class);
					intent.putExtra("mservice", mService);
					this.startActivity(intent);
				}else {
					login();
				}
				break;
			}
        }
    }


    private void addListener() {
        // setOnPageChangeListener holds a single listener, so calling this again would replace the
        // listener set here.
        view_pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int pageId) {
                Log.d("label", "########onPageSelected id#########"+pageId);
                switch (pageId) {
                    case 0:
                    	// Page 0 makes the sign-up button visible again, because pages 1 to 3 hide
                    	// it.
                    	btn_sign.setVisibility(View.VISIBLE);
                        app_title_bar.setTitleText(R.string.str_compition_detail);
                        btn_search.setVisibility(View.GONE);
                        tx_compition_detail.setTextColor(getResources().getColor(R.color.light_orang7));
                        tx_popular_player.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_interactive.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_history_review.setTextColor(getResources().getColor(R.color.light_gray6));

                        setTopDrawable(R.drawable.icon_compition_detail_press, tx_compition_detail);
                        setTopDrawable(R.drawable.icon_popular_player_nor, tx_popular_player);
                        setTopDrawable(R.drawable.icon_popular_interactive_nor, tx_popular_interactive);
                        setTopDrawable(R.drawable.icon_history_review_nor, tx_history_review);
                        break;
                    case 1:
                        app_title_bar.setTitleText(R.string.str_popular_player);
                        btn_search.setVisibility(View.VISIBLE);
                        btn_sign.setVisibility(View.GONE);
                        tx_compition_detail.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_player.setTextColor(getResources().getColor(R.color.light_orang7));
                        tx_popular_interactive.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_history_review.setTextColor(getResources().getColor(R.color.light_gray6));

                        setTopDrawable(R.drawable.icon_compition_detail_nor, tx_compition_detail);
                        setTopDrawable(R.drawable.icon_popular_player_press, tx_popular_player);
                        setTopDrawable(R.drawable.icon_popular_interactive_nor, tx_popular_interactive);
                        setTopDrawable(R.drawable.icon_history_review_nor, tx_history_review);
                        break;
                    case 2:
                        app_title_bar.setTitleText(R.string.str_popular_interactive);
                        btn_search.setVisibility(View.GONE);
                        btn_sign.setVisibility(View.GONE);
                        tx_compition_detail.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_player.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_interactive.setTextColor(getResources().getColor(R.color.light_orang7));
                        tx_history_review.setTextColor(getResources().getColor(R.color.light_gray6));

                        setTopDrawable(R.drawable.icon_compition_detail_nor, tx_compition_detail);
                        setTopDrawable(R.drawable.icon_popular_player_nor, tx_popular_player);
                        setTopDrawable(R.drawable.icon_popular_interactive_press, tx_popular_interactive);
                        setTopDrawable(R.drawable.icon_history_review_nor, tx_history_review);
                        break;
                    case 3:
                        app_title_bar.setTitleText(R.string.str_history_review);
                        btn_search.setVisibility(View.GONE);
                        btn_sign.setVisibility(View.GONE);
                        tx_compition_detail.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_player.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_popular_interactive.setTextColor(getResources().getColor(R.color.light_gray6));
                        tx_history_review.setTextColor(getResources().getColor(R.color.light_orang7));

                        setTopDrawable(R.drawable.icon_compition_detail_nor, tx_compition_detail);
                        setTopDrawable(R.drawable.icon_popular_player_nor, tx_popular_player);
                        setTopDrawable(R.drawable.icon_popular_interactive_nor, tx_popular_interactive);
                        setTopDrawable(R.drawable.icon_history_review_press, tx_history_review);
                        break;
                }
            }

            @Override
            public void onPageScrolled(int index, float positionOffset, int positionOffsetPixel) {
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });
    }
    /**
     * setCompoundDrawables needs bounds, so they are set to the drawable's minimum size first. For
     * example, a minimum size of 48 by 48 gives the bounds 0, 0, 48, 48. Passing null clears the
     * other three sides.
     */
    final void setTopDrawable(int drawableId, TextView textView) {
        Drawable drawable = getResources().getDrawable(drawableId);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Builds the same view record as the list-loading screen: device model, an IP address and an
     * optional location address. The response and any failure are ignored.
     */
    final void addViewLog() {
        AppManager app = AppManager.getInstance();
        CreateServiceViewLogRequest request = new CreateServiceViewLogRequest();
        request.setDevice(new String(android.os.Build.MODEL));
        // The Wi-Fi address is used while Wi-Fi is connected. Otherwise the local address is used.
        if (app.isWifiConnect()) {
            request.setiPAddress(app.getWifiIpAddress());
        } else {
            request.setiPAddress(app.getLocalIpAddress());
        }
        if (app.getLocation() != null) {
            request.setLocation(app.getLocation().getAddrStr());
        }
        Log.d("deviceinfo","#######android.os.Build.MODEL###"+android.os.Build.MODEL);
        // The service id is set only when the Service has one; without an id, the record is sent
        // with no service id.
        if (mService.getId() != null) {
            request.setServiceId(mService.getId());
		}
        CreateServiceViewLogTask requestTask = new CreateServiceViewLogTask(this, request, new BaseRequestTask.DataObserver<CreateServiceViewLogResponse>() {
            @Override
            public void onLoadFinishObserver(CreateServiceViewLogResponse arg0) {

            }

            @Override
            public void onLoadFailObserver(String resultCode,
                                           String resultMessage) {
            }
        });
        requestTask.startRequest();
    }
}
