/*
 * Lets the user submit a trainer application, or shows an existing one as read-only. initData
 * first requests the user's own application. If the response carries one, it sets isApplicated,
 * shows the status view, fills and disables the three fields and blanks the right title action.
 * The right title action checks that flag and the two required fields before sending a create
 * request under a progress dialog. The screen closes on success and stays open on failure.
 */
package com.jx.app.gym.user.ui.myself;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.CreateTrainerApplicationTask;
import com.jx.app.gym.request.TrainerApplicationLoader;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.gym.co.account.CreateTrainerApplicationRequest;
import com.jx.gym.co.account.CreateTrainerApplicationResponse;
import com.jx.gym.co.account.GetMyTrainerApplicationRequest;
import com.jx.gym.co.account.GetMyTrainerApplicationResponse;
import com.jx.gym.entity.account.UserTrainerApplication;

import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class TrainerApplicationActivity extends UploadImageActivity{

	@BindView(id = R.id.app_title_bar)
	AppTitleBar app_title_bar;

	@BindView(id = R.id.edt_real_name)
	EditText edt_real_name;
	@BindView(id = R.id.edt_identity_number)
	EditText edt_identity_number;
	@BindView(id = R.id.edt_experience)
	EditText edt_experience;
	
	/**
	 * Starts false and is set only by the load callback when an application already exists; once
	 * true, the right title action does nothing.
	 */
	boolean isApplicated = false;
	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText("申请教练");
		app_title_bar.setTitleRightText("申请");
		
		GetMyTrainerApplicationRequest request = new GetMyTrainerApplicationRequest();
		TrainerApplicationLoader loader = new TrainerApplicationLoader(aty, request, new BaseRequestTask.DataObserver<GetMyTrainerApplicationResponse>() {

			@Override
			public void onLoadFinishObserver(GetMyTrainerApplicationResponse data) {
				UserTrainerApplication userTrainerApplication = data.getUserTrainerApplication();
				// A null application means none is on file, so the form stays editable and nothing
				// changes; a failed load is ignored the same way and also leaves the form
				// editable.
				if(userTrainerApplication!=null){
					isApplicated = true;
					findViewById(R.id.tx_status).setVisibility(View.VISIBLE);
					edt_real_name.setEnabled(false);
					edt_real_name.setText(userTrainerApplication.getUserName());
					edt_identity_number.setEnabled(false);
					edt_identity_number.setText(userTrainerApplication.getIdNumber());
					edt_experience.setEnabled(false);
					edt_experience.setText(userTrainerApplication.getExperience());
					// Blanking the right text hides the submit action; the flag above is what
					// actually stops a submission.
					app_title_bar.setTitleRightText("");
				}
			}

			@Override
			public void onLoadFailObserver(String errorCode, String errorMessage) {
			}
		});
		loader.startRequest();
		app_title_bar.setOnClickListener(new TitleBarClickListener() {
			
			@Override
			public void onNextClicked() {
				if(isApplicated)
					return;
				// Real name and ID number are required, and an empty one returns silently with no
				// message; experience is optional and is left unset on the request when blank.
				if(TextUtils.isEmpty(edt_real_name.getText()))
					return;
				if(TextUtils.isEmpty(edt_identity_number.getText()))
					return;
				// The dialog is dismissed in both the success and the failure callback.
				showProgressDialog();
				CreateTrainerApplicationRequest request = new CreateTrainerApplicationRequest();
				request.setIdNumber(edt_identity_number.getText().toString());
				request.setUserName(edt_real_name.getText().toString());
				if(!TextUtils.isEmpty(edt_experience.getText())){
					request.setExperience(edt_experience.getText().toString());
				}
				CreateTrainerApplicationTask loader = new CreateTrainerApplicationTask(aty, request, new BaseRequestTask.DataObserver<CreateTrainerApplicationResponse>() {

					@Override
					public void onLoadFinishObserver(CreateTrainerApplicationResponse data) {
						ViewInject.toast("申请成功，等待审核！");
						disMissProgressDialog();
						// Closes only on success; on failure the filled form stays so the user can
						// try again.
						finish();
					}

					@Override
					public void onLoadFailObserver(String errorCode, String errorMessage) {
						ViewInject.toast("申请失败");
						disMissProgressDialog();	
					}
				});
				loader.startRequest();
			}
			
			@Override
			public void onBackClicked() {
				onBackPressed();
			}
		});

	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_trainer_application);
	}
}
