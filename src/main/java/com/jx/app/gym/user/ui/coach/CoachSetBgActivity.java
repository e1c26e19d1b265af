/*
 * Lets a coach pick up to four background images, upload them, and save them as the coach's
 * profile images. initData starts two requests: one replaces mCoachUser with the server's copy,
 * and the other stores an upload token through getData. Each slot button records its id in
 * requestId before opening the picker, and onSelectImageSuccess uses that id to copy the pick into
 * the cache dir, queue an UploadItem with a matching Image, and show a preview. Confirm wraps
 * every queued pick in an UploadTask, registers it with UploadTaskManager, attaches the profile
 * update as its request task, and starts the upload with the stored token.
 */
package com.jx.app.gym.user.ui.coach;

import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.callback.BaseRequestTask;
import com.jx.app.gym.request.QiniuUploadTokenLoader;
import com.jx.app.gym.request.UpdateUserProfileTask;
import com.jx.app.gym.request.UserDetailLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.app.gym.utils.upload.UploadItem;
import com.jx.app.gym.utils.upload.UploadItemFactory;
import com.jx.app.gym.utils.upload.UploadTask;
import com.jx.app.gym.utils.upload.UploadTaskManager;
import com.jx.gym.co.account.GetUserDetailRequest;
import com.jx.gym.co.account.GetUserDetailResponse;
import com.jx.gym.co.account.UpdateUserProfileRequest;
import com.jx.gym.co.account.UpdateUserProfileResponse;
import com.jx.gym.co.config.GetQiniuUploadTokenRequest;
import com.jx.gym.co.config.GetQiniuUploadTokenResponse;
import com.jx.gym.entity.account.User;
import com.jx.gym.entity.img.Image;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.kymjs.kjframe.KJBitmap;
import org.kymjs.kjframe.ui.BindView;
import org.kymjs.kjframe.ui.ViewInject;

public class CoachSetBgActivity extends UploadImageActivity {
	@BindView(id = R.id.btn_set_coach_bg1, click = true)
	private Button btn_set_coach_bg1;
	@BindView(id = R.id.btn_set_coach_bg2, click = true)
	private Button btn_set_coach_bg2;
	@BindView(id = R.id.btn_set_coach_bg3, click = true)
	private Button btn_set_coach_bg3;
	@BindView(id = R.id.btn_set_coach_bg4, click = true)
	private Button btn_set_coach_bg4;
	
	@BindView(id = R.id.coach_bg_img1)
	private ImageView coach_bg_img1;
	@BindView(id = R.id.coach_bg_img2)
	private ImageView coach_bg_img2;
	@BindView(id = R.id.coach_bg_img3)
	private ImageView coach_bg_img3;
	@BindView(id = R.id.coach_bg_img4)
	private ImageView coach_bg_img4;
	
	@BindView(id = R.id.btn_confirm, click = true)
	private TextView btn_confirm;
	
	private KJBitmap mKJBitmap;
	private String mCacheDir;
	
	/**
	 * Stays -1 until a slot button is clicked. After that it holds that button's R.id, so the
	 * picker result, which arrives later, knows which slot to fill.
	 */
	private int requestId = -1;
	/**
	 * File name of each slot's current UploadItem, or null while the slot is empty. removeSlot
	 * uses it to find the earlier pick to drop.
	 */
	private String bgFileName1;
	private String bgFileName2;
	private String bgFileName3;
	private String bgFileName4;
	User mCoachUser;
	/**
	 * Null until the token request succeeds. A failed request leaves it null, because that
	 * callback is empty.
	 */
	private String uploadToken;
	/**
	 * Picked files and their Image records are kept at matching indexes; choosing the same slot
	 * again replaces that slot's earlier pick.
	 */
	List<UploadItem> filePahtList = new ArrayList<UploadItem>();
	List<Image> uploadImgList = new ArrayList<Image>();
	
	@Override
	public void setRootView() {
		setContentView(R.layout.activity_coach_set_bg);
	}
	
	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_set_coach_bg1:
			// The slot must be recorded before the picker opens, because onSelectImageSuccess
			// reads requestId only when the result comes back.
			requestId = R.id.btn_set_coach_bg1;
			takePhotoOrSelectImgToUpload(false);
			break;
		case R.id.btn_set_coach_bg2:
			requestId = R.id.btn_set_coach_bg2;
			takePhotoOrSelectImgToUpload(false);
			break;
		case R.id.btn_set_coach_bg3:
			requestId = R.id.btn_set_coach_bg3;
			takePhotoOrSelectImgToUpload(false);
			break;
		case R.id.btn_set_coach_bg4:
			requestId = R.id.btn_set_coach_bg4;
			takePhotoOrSelectImgToUpload(false);
			break;
		case R.id.btn_confirm:
			// Without a "user_coach" extra, confirm does nothing.
			if (mCoachUser != null) {
				Log.d("temp", "#####mCoachUser != null#####");
				UpdateUserProfileRequest updateUserProfileRequest = new UpdateUserProfileRequest();
				updateUserProfileRequest.setUser(mCoachUser);
				
				Log.d("temp", "########uploadImgList.size()#######"+uploadImgList.size());
				// The user object and the request get the same list instance, holding one Image
				// per filled slot.
				mCoachUser.setImageList(uploadImgList);
				updateUserProfileRequest.setImageList(uploadImgList);
				
					UploadTask uploadTask = new UploadTask();
					uploadTask.setUploadItems(filePahtList);
					// The millisecond timestamp serves both as the task ID string and as the long
					// key in the manager's task map.
					long taskId = System.currentTimeMillis();
					uploadTask.setTaskId(String.valueOf(taskId));
					
					UpdateUserProfileTask task = new UpdateUserProfileTask(this,updateUserProfileRequest,new BaseRequestTask.DataObserver<UpdateUserProfileResponse>(){
						@Override
						public void onLoadFinishObserver(UpdateUserProfileResponse updateUserProfileResponse) {
							String msg = updateUserProfileResponse.getBody();
							ViewInject.toast("设置背景图成功!");
							System.out.println(msg);
						}
						@Override
						public void onLoadFailObserver(String errMsg,String url){
							ViewInject.toast("设置背景图失败!");
							System.out.println(url);
						}
					});
					
					task.setShowProgressDialog(true);
					// The profile update is attached to the upload task here and is not started
					// directly by this method.
					uploadTask.setRequestTask(task);
					UploadTaskManager.getInstance().getTasks().put(taskId, uploadTask);
					Log.d("temp", "#######uploadTask.startUpload()##########");
					// The token is set just before the upload starts. If the token response has
					// not arrived yet, null is set.
					uploadTask.setToken(uploadToken);
					uploadTask.startUpload();
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void initData() {
		super.initData();
		mKJBitmap = AppManager.getInstance().getKJBitmap();
		// Only logged here; onSelectImageSuccess calls getCacheDir again itself.
		mCacheDir = getCacheDir().getPath();
		Log.d("temp", "########mCacheDir######"+mCacheDir);
		mCoachUser = (User) getIntent().getSerializableExtra("user_coach");
		if(mCoachUser != null){
			GetUserDetailRequest getUserDetailRequest = new  GetUserDetailRequest ();
			getUserDetailRequest.setAccount(mCoachUser.getUserID());
			UserDetailLoader userDetailLoader = new UserDetailLoader(aty,getUserDetailRequest,new BaseRequestTask.DataObserver<GetUserDetailResponse>(){
				@Override
				public void onLoadFinishObserver(
						GetUserDetailResponse getUserDetailResponse) {
					// Replaces the intent's copy with the server's copy, so a confirm after this
					// point sends the fresh user fields.
					mCoachUser = getUserDetailResponse.getUser();
					Log.d("temp", "######mCoachUser.getImageList().size()####"+mCoachUser.getImageList().size());
					
				}
				@Override
				public void onLoadFailObserver(String errMsg, String url) {
					
				}
			});
			userDetailLoader.setShowProgressDialog(false);
			userDetailLoader.startRequest();
		}
		
		GetQiniuUploadTokenRequest getQiniuUploadTokenRequest = new GetQiniuUploadTokenRequest();
		QiniuUploadTokenLoader qiniuUploadTokenLoader = new QiniuUploadTokenLoader(this,getQiniuUploadTokenRequest,new BaseRequestTask.DataObserver<GetQiniuUploadTokenResponse>(){
			@Override
			public void onLoadFinishObserver(GetQiniuUploadTokenResponse getQiniuUploadTokenResponse) {
				getData(getQiniuUploadTokenResponse.getUploadToken());
				Log.d("progress", "#########GetQiniuUploadTokenResponse####GetQiniuUploadTokenResponse#######"+getQiniuUploadTokenResponse.getUploadToken());
				return;
			}
			@Override
			public void onLoadFailObserver(String errMsg, String url) {
				
			}
		});
		qiniuUploadTokenLoader.startRequest();
	}
	
	/**
	 * Stores the token from the token request's success callback for later use at confirm.
	 */
	final void getData(String uploadToken){
		this.uploadToken = uploadToken;
	}
	
	/**
	 * Finds the UploadItem whose file name matches and removes it from both lists at the same
	 * index, so the lists stay aligned. A null name (slot never filled) or a name not in the list
	 * changes nothing. Example: picks in slots 1 then 2 give [A, B]; picking slot 1 again removes
	 * index 0, leaving [B], and the caller then appends A' to make [B, A'].
	 */
	private void removeSlot(String fileName) {
		if (fileName == null) return;
		for (int i = 0; i < filePahtList.size(); i++) {
			if (fileName.equals(filePahtList.get(i).getFileName())) {
				filePahtList.remove(i);
				uploadImgList.remove(i);
				return;
			}
		}
	}
	
	@Override
	protected void onSelectImageSuccess(String imagePath) {

		super.onSelectImageSuccess(imagePath);
		Log.d("temp", "###########imgPath#########"+imagePath);
		if(imagePath != null){
			UploadItem uploadItem;
			
			// requestId still -1, or any other id, falls to default, and the pick is ignored.
			switch (requestId) {
			case R.id.btn_set_coach_bg1:
				
				// The copy is named with the current millisecond count, so repeated picks get
				// distinct cache files.
				String newFileName1 = String.valueOf(System.currentTimeMillis());
				String newPath1 = this.getCacheDir().getPath() + File.separator + newFileName1;
				//生成的文件复制一份到当前的路径
				String destPath1 = newPath1;
				String srcPath = imagePath;
				// If the source file is missing or the copy fails, copyFile only logs, and the
				// item below is still created for destPath1.
				copyFile(srcPath,destPath1);
				// The upload item is owned by the logged-in user's ID, while the Image below
				// carries the coach user's ID.
				uploadItem = UploadItemFactory.getInstance().createItem(
						AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), destPath1,
						"BACKGROUND");
				// Removing the slot's old entry before appending keeps at most one entry per slot
				// in both lists.
				removeSlot(bgFileName1);
				filePahtList.add(uploadItem);
				
				bgFileName1 = uploadItem.getFileName();
				
		        Image uploadImg1 = new Image();
		        uploadImg1.setImgName(bgFileName1);
		        // A fixed 600x600 size is recorded whatever the picked image's real size is; the
		        // preview below is decoded at 400x400.
		        uploadImg1.setWidth(600L);
		        uploadImg1.setHeight(600L);
		        uploadImg1.setUserID(mCoachUser.getUserID());
		      
		        uploadImgList.add(uploadImg1);
				
				mKJBitmap.display(coach_bg_img1, destPath1, 400, 400, R.drawable.default_loading_bg);
				break;
			// Same steps as slot 1, for the second slot and its own file name and preview.
			case R.id.btn_set_coach_bg2:
				String newFileName2 = String.valueOf(System.currentTimeMillis());
				String newPath2 = this.getCacheDir().getPath()
						+ File.separator + newFileName2;
				
				String destPath2 = newPath2;
				String srcPath2 = imagePath;
				copyFile(srcPath2,destPath2);
				uploadItem = UploadItemFactory.getInstance().createItem(
						AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), destPath2,
						"BACKGROUND");
				removeSlot(bgFileName2);
				filePahtList.add(uploadItem);
				
				bgFileName2 = uploadItem.getFileName();
				
				Image uploadImg2 = new Image();
		        uploadImg2.setImgName(bgFileName2);
		        uploadImg2.setWidth(600L);
		        uploadImg2.setHeight(600L);
		        uploadImg2.setUserID(mCoachUser.getUserID());
		        
		        uploadImgList.add(uploadImg2);
				
				mKJBitmap.display(coach_bg_img2, destPath2, 400, 400, R.drawable.default_loading_bg);
				break;
			// Same steps as slot 1, for the third slot.
			case R.id.btn_set_coach_bg3:
				String newFileName3 = String.valueOf(System.currentTimeMillis());
				String newPath3 = this.getCacheDir().getPath()
						+ File.separator + newFileName3;
				String destPath3 = newPath3;
				String srcPath3 = imagePath;
				copyFile(srcPath3,destPath3);
				uploadItem = UploadItemFactory.getInstance().createItem(
						AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), destPath3,
						"BACKGROUND");
				removeSlot(bgFileName3);
				filePahtList.add(uploadItem);
				
				bgFileName3 = uploadItem.getFileName();
				
				Image uploadImg3 = new Image();
		        uploadImg3.setImgName(bgFileName3);
		        uploadImg3.setWidth(600L);
		        uploadImg3.setHeight(600L);
		        uploadImg3.setUserID(mCoachUser.getUserID());
		        
		        uploadImgList.add(uploadImg3);
				
				mKJBitmap.display(coach_bg_img3, destPath3, 400, 400, R.drawable.default_loading_bg);
				break;
			// Same steps as slot 1, for the fourth slot.
			case R.id.btn_set_coach_bg4:
				String newFileName4 = String.valueOf(System.currentTimeMillis());
				String newPath4 = this.getCacheDir().getPath()
						+ File.separator + newFileName4;
				
				String destPath4 = newPath4;
				String srcPath4 = imagePath;
				copyFile(srcPath4,destPath4);
				uploadItem = UploadItemFactory.getInstance().createItem(
						AppManager.getInstance().getUserDetailInfo().getUser().getUserID(), destPath4,
						"BACKGROUND");
				removeSlot(bgFileName4);
				filePahtList.add(uploadItem);
				
				bgFileName4 = uploadItem.getFileName();
				
				Image uploadImg4 = new Image();
		        uploadImg4.setImgName(bgFileName4);
		        uploadImg4.setWidth(600L);
		        uploadImg4.setHeight(600L);
		        uploadImg4.setUserID(mCoachUser.getUserID());
		        
		        uploadImgList.add(uploadImg4);
	
				mKJBitmap.display(coach_bg_img4, destPath4, 400, 400, R.drawable.default_loading_bg);
				break;
			default:
				break;
			}
		}
	}
	
    /**
     * Copies the file in 1444-byte chunks and prints the running byte total after each chunk. A
     * missing source writes nothing and raises no error. Any exception is printed, not rethrown,
     * so callers cannot tell whether the copy succeeded.
     */
    public static void copyFile(String oldPath, String newPath) {
        try {
            int bytesum = 0;
            int byteread = 0;
            File oldfile = new File(oldPath);
            if (oldfile.exists()) { // 文件存在时
                InputStream inStream = new FileInputStream(oldPath); // 读入原文件
                FileOutputStream fs = new FileOutputStream(newPath);
                byte[] buffer = new byte[1444];
                while ( (byteread = inStream.read(buffer)) != -1) {
                    bytesum += byteread; // 字节数 文件大小
                    System.out.println(bytesum);
                    fs.write(buffer, 0, byteread);
                }
                inStream.close();
                fs.close();
            }
        }
        catch (Exception e) {
            System.out.println("复制单个文件操作出错");
            e.printStackTrace();

        }

    }
}
