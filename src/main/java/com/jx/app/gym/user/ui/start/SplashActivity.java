/*
 * Shows the splash image and decides where the app goes at start-up. initData draws the image and
 * posts MSG_START_MAIN after one second to the SplashHandler created in the constructor. It also
 * deletes the stored assets directory whenever the installed version code differs from the saved
 * one. checkLoginState sends users to the guide, to LoginActivity, or to the main activity, or it
 * posts MSG_CHECK_LOGIN.
 */
package com.jx.app.gym.user.ui.start;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;
import android.widget.ImageView;

import com.easemob.chat.EMChatManager;
import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.main.GymMainActivity;
import com.jx.app.gym.utils.AppVersionUtils;
import com.jx.app.gym.utils.FileUtils;
import com.jx.app.gym.utils.PrefsUtils;
import com.jx.app.gym.utils.StoragePaths;

import org.kymjs.kjframe.KJBitmap;

import java.io.InputStream;

/**
 * 启动画面界面，程序的入口，要处理是否过引导页，是否已经登陆
 *
 */
public class SplashActivity extends MyBaseActivity {
	private ImageView splashImage;
	private final int MSG_CHECK_LOGIN = 2;
	private final int MSG_CHECK_GUIDE = 3;
	private final int MSG_START_MAIN = 4;
	String userId;
	private String loginAccount;
	private KJBitmap kjBitmap;
	private String loginPassword;

	public SplashActivity() {
		// The handler is created in the constructor so that it already exists when initData posts
		// the delayed message.
		this.handler = new SplashHandler(this);
	}

	@Override
	public void initData() {
		super.initData();
		kjBitmap = AppManager.getInstance().getKJBitmap();
		splashImage = (ImageView) findViewById(R.id.run_image);
		// Decoding as RGB_565 uses two bytes per pixel. For example, a 1080×1920 image needs about
		// 4 MB instead of about 8 MB with four bytes per pixel.
		Bitmap bitmap = decodeResourceBitmap(aty, R.drawable.splash_login_bg);
		splashImage.setImageBitmap(bitmap);
		handler.sendEmptyMessageDelayed(MSG_START_MAIN, 1000);
		final String APP_VERSION_CODE = "APP_VERSION_CODE";
		String newVersionCode = AppVersionUtils.getAppVersionCode(this);
		String versionCode = PrefsUtils.getString2(this,
				APP_VERSION_CODE, "");

		if (!versionCode.equals(newVersionCode)) {
			// The new code is stored before the delete, so a version change clears the assets only
			// on the first start after it.
			PrefsUtils.putString2(this, APP_VERSION_CODE,
					newVersionCode);
			// 获取assets目录，删除
			String assetsPath = StoragePaths.getInstance().getAssetsDir();
			Log.d("temp",
					"###################assetsPath#################"
							+ assetsPath);

			FileUtils.deleteFile(assetsPath, true);
		}
	
	}

	final void checkLoginState() {
		// 从持久化数据中读取已经登陆过的用户信息（id和token)，自动登陆
		// 需要重新登陆时，通过从Intent中获取额外信息来处理。
		if (!PrefsUtils.getBoolean2(aty, "issetguide", false)) {
			Intent intent1 = new Intent(this, BaseGuideActivity.class);
			startActivity(intent1);
		} else {
			// The KEY_WORDS_LOGED_OUT extra in the launching intent sends the user to the login
			// screen whatever credentials are cached.
			boolean logOut = getIntent().getBooleanExtra(
					"KEY_WORDS_LOGED_OUT", false);
			String token = AppManager.getInstance().getCachedToken();
			userId = AppManager.getInstance().getCachedUserId();
			if (!logOut) {
				// An empty token or an empty user ID opens the main activity without an automatic
				// login. MSG_CHECK_LOGIN is posted only when both values are present.
				if (android.text.TextUtils.isEmpty(token)
						|| android.text.TextUtils.isEmpty(userId)) {
					showActivity(aty, mainActivityClass);
				} else {
					handler.sendEmptyMessage(MSG_CHECK_LOGIN);
				}
			} else {
				skipActivity(this, LoginActivity.class);
			}
		}
	}

	/**
	 * The main screen opened by checkLoginState. It is static and package-visible, so other code
	 * in this package can replace it.
	 */
	static Class mainActivityClass = GymMainActivity.class;

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_splash);
	}

	/**
	 * 以最省内存的方式读取本地资源的图片
	 * 
	 * @param context
	 * @param resId
	 * @return Bitmap
	 */
	public static Bitmap decodeResourceBitmap(Context context, int resId) {
		// RGB_565 drops alpha. inPurgeable and inInputShareable let older platform versions
		// reclaim the decoded pixels, and newer versions ignore them.
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inInputShareable = true;
		opt.inPurgeable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		return BitmapFactory.decodeStream(is, null, opt);
	}

	private void loginEasemob() {
		EMChatManager.getInstance().login("demo_user", "PASSWORD_PLACEHOLDER",
			new ChatLoginCallback(this));

	}
	/**
	 * Assigned a SplashHandler in the constructor. It receives the delayed start message and the
	 * login-check message.
	 */
	Handler handler;
}
