/*
 * Shows the logged-in user's account details and opens the password change screen. setRootView
 * loads the user from AppManager. initData sets the title, wires the back action and fills the
 * labels through updateData. Only the reset-password button acts on a click; the other click-bound
 * rows fall to the default branch.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.BindView;

public class SettingAccountSafeActivity extends NoLoginBaseActivity 
{
	@BindView(id= R.id.app_title_bar)
	AppTitleBar app_title_bar ;
	
	/**
	 * Loaded in setRootView and only read by updateData.
	 */
	private User mUser ;
	
	@BindView(id = R.id.tx_weibo)
	private TextView textViewWeibo ;
	
	@BindView(id = R.id.btn_account, click = true)
	private View btnAccount ;
	
	@BindView(id = R.id.textViewQQ)
	private TextView textViewQq ;
	
	@BindView(id = R.id.textViewAccount)
	private TextView textViewAccount ;
    
    @BindView(id = R.id.tx_wechat)
    private TextView textViewWechat ;
    
    @BindView(id = R.id.textViewMobile)
    private TextView textViewMobile ;
    
    @BindView(id = R.id.btn_mail, click = true)
    private View btnNickName;
    
    @BindView(id = R.id.tx_user_mail)
    private TextView textViewMail ;
    
    @BindView(id = R.id.btn_weibo, click = true)
    private View bthWeibo ;
    
    @BindView(id = R.id.btnQq, click = true)
    private View btnQq ;
    
    @BindView(id = R.id.btn_wechat, click = true)
    private View btnWechat ;

    @BindView(id = R.id.btn_mobile, click = true)
    private View btnMobile ;
    
    @BindView(id = R.id.btn_resetPassword, click = true)
    private View btnResetPwd ;
    
    @BindView(id = R.id.parent_view)
    private View parent_view ;
    
	@Override
	public void setRootView()
	{
		setContentView(R.layout.activity_setting_account_safe);
		// Read here so that mUser is set before initData calls updateData; the user details must
		// already be loaded in AppManager.
		mUser = AppManager.getInstance().getUserDetailInfo().getUser();
	}

	@Override
	public void initData()
	{
		super.initData();
		app_title_bar.setTitleText("账户与安全");
		app_title_bar.setOnClickListener(new TitleClickListener());
		updateData() ;
	}

    /**
     * The Weibo, QQ and WeChat labels always show "--"; the account, mobile and email labels show
     * the user's value, or "--" when that value is null.
     */
    private void updateData()
    {
        try{
        	String account = "--" ;
        	String socialNo = "--" ;
        	String email = "--" ;
        	
        	textViewWeibo.setText("--");
        	textViewQq.setText("--");
        	account = mUser.getUserID() ==null? "--":mUser.getUserID() ;
        	textViewAccount.setText(account);
        	
        	textViewWechat.setText("--");
        	
       		socialNo = mUser.getMoblileNo() ==null? "--":mUser.getMoblileNo() ;
        	textViewMobile.setText(socialNo);
        	
        	email = mUser.getEmail() ==null? "--":mUser.getEmail() ;
        	textViewMail.setText(email);
        }catch (NullPointerException e)
        {
        	
        }
    }

	@Override
	public void widgetClick(View v)
	{
		super.widgetClick(v);
		switch (v.getId())
		{
			case R.id.btn_resetPassword:
				// Request code 12 identifies the password screen's result, and the slide animation
				// makes that screen enter from the right.
				startActivityForResult(new Intent(SettingAccountSafeActivity.this, ChangePasswordActivity.class), 12);
				overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
				break;
			default:
				break;
		}
		
	}
    
	
	/**
	 * Handles the title-bar buttons: back closes this screen, and next does nothing.
	 */
	private class TitleClickListener extends TitleBarClickListener
	{

		@Override
		public void onBackClicked()
		{
			SettingAccountSafeActivity.this.finish();
		}

		@Override
		public void onNextClicked()
		{
			
			
		}
		
	}
   
}
