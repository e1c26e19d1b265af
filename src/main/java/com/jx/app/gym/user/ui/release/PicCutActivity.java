/*
 * Crops a picture: the path passed in the launching intent is loaded into a ClipImageLayout, which
 * the user can rotate and then clip. On confirm, the crop either becomes a timestamped JPEG whose
 * path is returned to the caller with RESULT_OK, or is written to a fixed cache file and handed to
 * EditPicNewActivity. The photo-for-others extras read at start go along with it. Intent extras
 * are read once in initData and kept in fields for that hand-off. In the release flow the activity
 * joins the shared ActivityStack, so back closes the whole stack.
 */
package com.jx.app.gym.user.ui.release;

import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.jx.app.gym.ui.widgets.ClipImageLayout;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.common.UploadImageActivity;
import com.jx.app.gym.user.ui.release.picture.EditPicNewActivity;
import com.jx.app.gym.utils.ActivityStack;
import com.jx.app.gym.utils.BitmapUtils;
import com.jx.app.gym.utils.StoragePaths;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.kymjs.kjframe.ui.BindView;

/**
 * 编辑图片--剪切
 * 
 */
public class PicCutActivity extends UploadImageActivity {

	private ClipImageLayout clip_image_lay;

	@BindView(click = true, id = R.id.btn_cancel)
	private ImageView btn_cancel;
	@BindView(click = true, id = R.id.btn_rotating)
	private ImageView btn_rotating;
	@BindView(click = true, id = R.id.btn_confirm_cut)
	private ImageView btn_confirm_cut;

	private Bitmap mCutBitmap;
	boolean isMoviesMode = false; // 是否是电影模式
	/**
	 * Raw PIC_VIDEO_STALY extra, forwarded unchanged to the editor on confirm.
	 */
	private String selectedVideoPicModel;
	boolean isNeedFinish = false; // 是否裁剪后直接返回结果
	boolean isReleaseProcess = false; // 是否是动态发布流程
	/**
	 * These four extras are only read so they can be forwarded unchanged to EditPicNewActivity on
	 * confirm.
	 */
	private String take_for_other_userName;
	private String take_for_other_userId;
	private boolean take_for_other;
	private boolean removeOriginalFile;

	@Override
	public void initData() {
		super.initData();
		clip_image_lay = (ClipImageLayout) findViewById(R.id.id_clipImageLayout);
		// The path is read before the mode flags but loaded last, after isMoviesMode is known,
		// because loadImage applies that mode to the layout.
		final String path_pic = getIntent().getStringExtra("pic_path");
		isNeedFinish = getIntent().getBooleanExtra("KEY_WORDS_FROM_SETTING_ACTIVITY", false);
		selectedVideoPicModel = getIntent().getStringExtra("PIC_VIDEO_STALY");
		isReleaseProcess = getIntent().getBooleanExtra("release_process", false);
		take_for_other_userName = getIntent().getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME");
		take_for_other_userId = getIntent().getStringExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID");
		take_for_other = getIntent().getBooleanExtra("KEY_WORDS_PIC_FOR_OTHERS", false);
		removeOriginalFile = getIntent().getBooleanExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", false);

		if (isReleaseProcess) { // 发布动态
			// Registered so that onBackPressed's finishAll can close this screen together with the
			// other screens of the release flow.
			ActivityStack.getInstance().addActivity(this);
		}

		// Only the exact value "MOVIE" turns movie mode on; a missing extra is null and is caught
		// before equals, giving false.
		if (selectedVideoPicModel != null && selectedVideoPicModel.equals("MOVIE")) {
			isMoviesMode = true;
		} else {
			isMoviesMode = false;
		}
		selectedVideoPicModel = getIntent().getStringExtra("PIC_VIDEO_STALY");

		loadImage(path_pic);

	}

	private void loadImage(String path_pic) {
		// With a null path the bitmap is not reloaded, so mCutBitmap keeps its previous value
		// (null on the first load), and that is what the layout receives.
		if (null != path_pic) {
			Log.d("temp", "#########null != picPath#######" + path_pic);
			mCutBitmap = BitmapUtils.loadBitmap(path_pic, aty);
		}
		clip_image_lay.setMovieMode(isMoviesMode);
		clip_image_lay.setCutImageView(mCutBitmap);

		if (!isNeedFinish) {
		}

	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		switch (v.getId()) {
		case R.id.btn_cancel:
			finish();
			break;
		case R.id.btn_rotating:
			// Each press calls rotate(90) on the layout; the crop taken on confirm comes from the
			// same layout.
			clip_image_lay.rotate(90);
			break;
		case R.id.btn_confirm_cut:

			// False when launched without KEY_WORDS_FROM_SETTING_ACTIVITY: the crop goes on to the
			// editor rather than back to the caller.
			if (!isNeedFinish) {
				Bitmap b = clip_image_lay.clip();

				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Quality 100 keeps full JPEG detail; the whole encoded image is held in memory as
				// a byte array before it is written.
				b.compress(Bitmap.CompressFormat.JPEG, 100, baos);// 压缩位图

				// This name must match the one appended to the cache path below, since byte2File
				// writes to getCacheDir() + "/" + name; each confirm overwrites the same file.
				byte2File(baos.toByteArray(), "imgae_data");

				Intent intent = new Intent(PicCutActivity.this, EditPicNewActivity.class);
				intent.putExtra("pic_path", this.getCacheDir().getPath() + "/imgae_data");
				intent.putExtra("PIC_VIDEO_STALY", selectedVideoPicModel);
				intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS", take_for_other); // 为他人拍照
				intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERNAME", take_for_other_userName); // 为他人拍照名字
				intent.putExtra("KEY_WORDS_PIC_FOR_OTHERS_SELECTED_USERID", take_for_other_userId); // 为他人拍照id
				intent.putExtra("KEY_WORDS_REMOVE_ORIGINAL_FILE", removeOriginalFile);

				// This activity is not finished here, so returning from the editor comes back to
				// the crop screen.
				startActivity(intent);
			} else {
				Bitmap b = clip_image_lay.clip();

				// Result path: the crop is saved under the video temp directory, which is created
				// first if absent.
				File file_dir = new File(StoragePaths.getInstance().getVideoTmpDir());
				if (!file_dir.exists() && !file_dir.isDirectory()) {
					file_dir.mkdirs();
				}
				// The file name is the current time in milliseconds, e.g. 1234.jpeg, so successive
				// confirms produce separate files.
				String pathTaskGym = StoragePaths.getInstance().getVideoTmpDir() + File.separator + System.currentTimeMillis() + ".jpeg";

				BitmapUtils.saveBitmap(b, pathTaskGym);

				final File file = new File(pathTaskGym);

				Intent intent = new Intent();
				intent.putExtra("pic_path", pathTaskGym);
				// pic_name is only the last path element, e.g. "1234.jpeg" for ".../1234.jpeg".
				intent.putExtra("pic_name", file.getName()); // 名字

				this.setResult(RESULT_OK, intent);
				finish();
			}

			break;
		default:
			break;
		}
	}

	@Override
	public void setRootView() {
		this.setContentView(R.layout.activity_pic_cut);
	}

	/**
	 * byte数组写入缓存目录下的文件.
	 * 
	 * @return 写入成功返回true
	 */
	public boolean byte2File(byte[] data, String dir) {

		// Starts true and is cleared only when opening or writing throws; exceptions while closing
		// are logged but leave the result as it is.
		boolean result_isSuccess = true;

		File file = null;
		FileOutputStream fos = null;
		BufferedOutputStream bos = null;
		try {
			String sdDir = this.getCacheDir().getPath();
			File pathAss = new File(sdDir);
			if (!pathAss.exists() && pathAss.isDirectory()) {
				pathAss.mkdirs();
			}
			// The dir argument serves as the file name inside the cache directory, not as a
			// subdirectory.
			file = new File(sdDir + "/" + dir);
			// Opening the stream truncates any existing file of that name, so the previous
			// contents are replaced.
			fos = new FileOutputStream(file);
			bos = new BufferedOutputStream(fos);
			bos.write(data);
			Log.d("temp", "######file.getPath()#######" + file.getPath());

		} catch (Exception e) {
			result_isSuccess = false;
			e.printStackTrace();
		} finally {
			if (bos != null) {
				try {
					bos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		}
		return result_isSuccess;
	}

	@Override
	public void onBackPressed() {
		// finishAll closes the activities registered with ActivityStack, including this one added
		// in initData; finish() then closes this screen as well.
		if (isReleaseProcess) { // 是发布动态流程
			ActivityStack.getInstance().finishAll();
			finish();
		} else {
			super.onBackPressed();
		}
	}

	/**
	 * Callback from UploadImageActivity after a picture is chosen; the new path replaces the
	 * current crop source.
	 */
	@Override
	protected void onSelectImageSuccess(String picPath) {
		// 加载成功
		// 加载图片
		loadImage(picPath);
	}

	/**
	 * With no picture there is nothing to crop, so the screen closes.
	 */
	@Override
	protected void onSelectImageFail() {
		// 加载失败,直接关闭
		finish();
	}
}
