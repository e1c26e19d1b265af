/*
 * Shows the installed version name and checks for a newer build through the Umeng update agent,
 * then downloads or installs it. The check starts in onResume only while mCurrentVersion is null,
 * so after a successful package lookup it runs once per activity instance, even when the user
 * returns from the installer. Results arrive in onUpdateReturned, which toasts the outcome and
 * rewrites the latest-version line. A download started there reports back through OnDownloadEnd,
 * which launches the install.
 */
package com.jx.app.gym.user.ui.myself;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.utils.ToastUtils;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;

import java.io.File;

import org.kymjs.kjframe.ui.BindView;

public class UpdateActivity extends MyBaseActivity implements UmengDownloadListener, UmengUpdateListener {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;

    @BindView(id = R.id.textViewCurrentVersion, click = false)
    private TextView mTextViewCurrent;
    @BindView(id = R.id.textViewLatestVersion, click = false)
    private TextView mTextViewLatest;

    /**
     * Stays null if the package lookup throws, in which case every later onResume repeats the
     * lookup and the update check.
     */
    private String mCurrentVersion = null;

    @Override
    public void initData(){
    	super.initData();
    	app_title_bar.setTitleText("版本更新");
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_update);
    }
    
    @Override
    public void widgetClick(View v) {
    	super.widgetClick(v);
    	int myId = v.getId();
    	switch(myId){
    		default:
    			break;
    	}
    }

    @Override
    public void onResume() {
        super.onResume();
        if (null == mCurrentVersion) {
            try {
                PackageManager manager = getPackageManager();
                PackageInfo info = manager.getPackageInfo(getPackageName(), 0);
                mCurrentVersion = info.versionName;
                mTextViewCurrent.setText(mCurrentVersion);
                // Shows a checking placeholder until onUpdateReturned replaces it with a version
                // or a failure message.
                setLatestVersion(getString(R.string.update_latest_version_checking));                

            } catch (Exception e) {
                e.printStackTrace();
            }

            // Settings are applied before forceUpdate: delta updates are off, so the full package
            // is fetched, and auto popup is off, so the outcome is handled only by this activity's
            // listener.
            UmengUpdateAgent.setDefault();
            UmengUpdateAgent.setDeltaUpdate(false);
            UmengUpdateAgent.setUpdateAutoPopup(false);
            UmengUpdateAgent.forceUpdate(this);
            UmengUpdateAgent.setUpdateListener(this);
        }
    }

    private void setLatestVersion(String version) {
        // The format resource takes one argument, which is either a version name or one of the
        // status strings.
        mTextViewLatest.setText(String.format(getString(R.string.update_latest_version), version));
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateInfo) {
        switch (updateStatus) {
        case 0: // has update
            // A package already downloaded for this response is installed directly. Otherwise the
            // download listener is registered before the download starts, so that OnDownloadEnd
            // can run the install.
            File targetFile = UmengUpdateAgent.downloadedFile(this, updateInfo);
            if (targetFile == null) {
                UmengUpdateAgent.setDownloadListener(this);
                UmengUpdateAgent.startDownload(this, updateInfo);
                ToastUtils.show(this, R.string.update_checkupdate_downloading);
            } else {
                UmengUpdateAgent.startInstall(this, targetFile);
            }
            // The offered version is shown in both branches, whether it is being downloaded or
            // installed.
            setLatestVersion(updateInfo.version);
            break;
        case 1: // has no update
            ToastUtils.show(this, R.string.update_checkupdate_isnew);
            // With no update, the latest line repeats the installed version read in onResume.
            setLatestVersion(mCurrentVersion);
            break;
        case 2: // none wifi
            ToastUtils.show(this, getString(R.string.update_checkupdate_no_wifi));
            setLatestVersion(getString(R.string.update_latest_version_fail));
            break;
        case 3: // time out
            ToastUtils.show(this, getString(R.string.update_checkupdate_timeout));
            setLatestVersion(getString(R.string.update_latest_version_fail));
            break;
        default:
            ToastUtils.show(this, getString(R.string.update_checkupdate_default));
            setLatestVersion(getString(R.string.update_latest_version_fail));
            break;
        }
    }

    @Override
    public void OnDownloadStart() {
    }

    @Override
    public void OnDownloadUpdate(int progress) {
    }

    @Override
    public void OnDownloadEnd(int result, String file) {
        Log.d("DBG", "Finished:\t" + file);
        // 1 is a download that completed; a failed one has no file to install.
        if (result == 1 && file != null) {
            UmengUpdateAgent.startInstall(this, new File(file));
        }
    }

}
