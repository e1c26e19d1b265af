/*
 * Shows the ways to start a post: take or import a photo, record or import a video, turn pictures
 * into a video, or take a photo or video on behalf of a user picked from a list. Before any action
 * runs, each click checks that an upload space name is known. If it is not, backend configuration
 * is fetched, the upload keys are stored and the click is fired again; if the fetch fails, login
 * opens. Chosen photos go to a square crop screen, and imported videos go to an editor unless they
 * exceed 15 MiB.
 */
package com.jx.app.gym.user.ui.release;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.jx.app.gym.app.QiniuConfigurations;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.GetBackendConfigurationTask;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.app.gym.user.ui.importvideo.videoalbum.BucketVideoActivity;
import com.jx.app.gym.user.ui.release.record.EditVideoActivity1;
import com.jx.app.gym.user.ui.release.record.PicturesToVideoActivity;
import com.jx.app.gym.user.ui.release.record.VideoRecordNewActivity;
import com.jx.app.gym.user.ui.start.LoginActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.jx.gym.co.config.GetBackendConfigurationRequest;
import com.jx.gym.co.config.GetBackendConfigurationResponse;
import com.jx.gym.entity.config.Configuration;

import java.io.File;

import org.kymjs.kjframe.ui.BindView;

public class SelectReleaseTypeActivity extends UploadImageActivity {

	@BindView(click = true, id = R.id.btn_close)
	private View btn_close;
	@BindView(click = true, id = R.id.btn_release_for_ta_video)
	private RelativeLayout btn_release_for_ta_video;
	@BindView(click = true, id = R.id.btn_release_for_ta_camera)
	private RelativeLayout btn_release_for_ta_camera;
	@BindView(click = true, id = R.id.importPicImg)
	private ImageView importPicImg;
	@BindView(click = true, id = R.id.importVideoImg)
	private ImageView importVideoImg;
	@BindView(click = true, id = R.id.takePicImg)
	private ImageView takePicImg;
	@BindView(click = true, id = R.id.takeVideoImg)
	private ImageView takeVideoImg;
	@BindView(click = true, id = R.id.btn_pic_to_video)
	private View btn_pic_to_video;

	private View parent_view;
	/**
	 * Set only after a user is picked for another person (request codes 1 and 2), and read when a
	 * photo is passed on to the crop screen.
	 */
	private boolean take_for_other;
	private String take_for_other_userId;
	private String take_for_other_userName;
	/**
	 * The last clicked view, kept so its click can be fired again once configuration has loaded.
	 */
	View view;

	@Override
	public void initWidget() {
		super.initWidget();
		parent_view=findViewById(R.id.parent_view);
		parent_view.setOnClickListener(this);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		// Cleared on each click so a plain photo is not tagged with a previously chosen user; a
		// result for request 1 sets it again afterwards, since that result does not pass through
		// here.
		take_for_other = false;
		view=v;
		if (QiniuConfigurations.getInstance().getSpaceName() != null) {
			switch (v.getId()) {
			case R.id.btn_close:
				finish();
				break;

			// Both "for another" buttons open the sorted user list with type 1. Request code 1 or
			// 2 tells onActivityResult whether to take a photo or record a video for the chosen
			// user.
			case R.id.btn_release_for_ta_camera:
				Intent intent1 = new Intent(this, SortListViewMainActivity.class);
				intent1.putExtra("KEY_WORDS_SORT_LIST_TYPE", 1);
				startActivityForResult(intent1, 1);
				break;
			case R.id.btn_release_for_ta_video:
				Intent intent2 = new Intent(this, SortListViewMainActivity.class);
				intent2.putExtra("KEY_WORDS_SORT_LIST_TYPE", 1);
				startActivityForResult(intent2, 2);
				break;
			case R.id.takePicImg:
				takePhotoToUpload(false);
				break;
			case R.id.takeVideoImg:
				new Intent(aty, VideoRecordNewActivity.class).putExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", true);
				skipActivity(aty, VideoRecordNewActivity.class);
				break;
			case R.id.importPicImg:
				seletImageToUpload(false);
				break;
			case R.id.importVideoImg:
				skipActivity(aty, BucketVideoActivity.class);
				break;
			case R.id.btn_pic_to_video:
				skipActivity(aty,PicturesToVideoActivity.class);
				break;
			}
		}else {

			Log.d("progress", "############QiNiuConfigurations.getInstance().getSpaceName() != null################");
			GetBackendConfigurationRequest request = new GetBackendConfigurationRequest();
			new GetBackendConfigurationTask(this, request, new BaseRequestTask.DataObserver<GetBackendConfigurationResponse>() {
				@Override
				public void onLoadFinishObserver(GetBackendConfigurationResponse response) {
					Log.d("progress", "##########getQiNiuKey()###onLoadFinishObserver#############");
					Configuration configuration = response.getConfiguration();
					// Stores the upload keys and namespace, then fires the remembered view's click
					// listener again so the requested action is retried.
					QiniuConfigurations.getInstance().setAccessKey(configuration.getQiniuUploadAccessKey());
					QiniuConfigurations.getInstance().setSecretKey(configuration.getQiniuUploadSecretKey());
					QiniuConfigurations.getInstance().setNamespace(configuration.getQiniuUploadNamespace());
					if (view!=null) {
						view.callOnClick();
					}
				}
				@Override
				public void onLoadFailObserver(String errorCode, String message) {
					Log.d("progress", "##########getQiNiuKey()################"+errorCode+"###"+message);
					// A failed configuration fetch sends the user to login instead of running the
					// action.
					login();
				}
			}).startRequest();
		}
		// Checked outside the space-name test, so a tap on the background closes the screen in
		// either branch; without a space name it also starts a configuration request first.
		if (v.getId()==R.id.parent_view) {
			finish();
		}
		
	}
	final void login() {
		Intent intent = new Intent(aty, com.jx.app.gym.user.ui.start.LoginActivity.class);
		// The extra marks this login as one interrupted by a click action.
		intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
		startActivity(intent);
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void setRootView() {

		setContentView(R.layout.activity_select_release_type_new_for_other);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// resultCode is not checked. Request 3003 only logs, and a null data for codes 1 or 2,
		// such as a cancelled pick, falls through to the superclass.
		if (requestCode == 3003) {
			onTakeVideoSuccess(data);
		} else if (requestCode == 1 && data != null) {
			take_for_other_userName = data.getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME");
			take_for_other_userId = data.getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID");
			take_for_other = true;
			// The flag is set before taking the photo so that onSelectImageSuccess adds the chosen
			// user's extras.
			takePhotoToUpload(false);
		} else if (requestCode == 2 && data != null) {
			take_for_other_userName = data.getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME");
			take_for_other_userId = data.getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID");
			take_for_other = true;
			// The video case goes straight to the recorder, carrying the chosen user's name and
			// id.
			Intent intent = new Intent(aty, VideoRecordNewActivity.class);
			intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS", take_for_other);
			intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME", take_for_other_userName);
			intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID", take_for_other_userId);
			skipActivity(aty, intent);
		} else {
			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	protected void onTakeVideoSuccess(Intent data) {

		Log.d("takepic", "#########onTakeVideoSuccess##########");
	}
	@Override
	protected void onSelectImageSuccess(String picturePath) {
		Intent intent;
			// The picked photo opens in the crop screen in square style as part of the release
			// flow. This chooser then finishes, so returning does not land on it.
			intent = new Intent(this, PicCutActivity.class);
			intent.putExtra("pic_path", picturePath);
			intent.putExtra("PIC_VIDEO_STALY", "SQUARE");
			intent.putExtra("release_process", true);
			if (take_for_other) {
				intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS", take_for_other);
				intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME", take_for_other_userName);
				intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID", take_for_other_userId);
			}
			intent.putExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", true);
			startActivity(intent);
			finish();
	}
	/**
	 * 选择照片失败
	 */
	@Override
	protected void onSelectImageFail() {
	}
	@Override
	protected void onSelectVideoSuccess(String path, String id) {
		// The limit is 15*1024*1024 = 15,728,640 bytes. A 16,000,000-byte file is rejected with a
		// toast and the screen closes. File.length returns 0 for a missing path, so such a path
		// passes on to the editor.
		long length = new File(path).length() ;
		if (length>15*1024*1024) {
			
		ToastUtils.show(SelectReleaseTypeActivity.this, getResources().getString(R.string.video_length_too_big));
		finish();
		}else {

		// Accepted videos open in the editor in whole style with no tail added.
		Intent intent = new Intent(this, EditVideoActivity1.class);
		intent.putExtra("KEY_WORDS_VIDEO_TMP_PATH", path);
		intent.putExtra("PIC_VIDEO_STALY", "WHOLE");
			intent.putExtra("KEYWORDS_EDITVIDEO_NEED_TAIL", false);
		skipActivity(aty, intent);
		}
		
	}

}
