/*
 * Opens a registration screen and shows a title-less loading dialog as soon as data is
 * initialised. showProgressDialog overrides the base version: it builds the dialog and finds its
 * TitanicTextView on first use, then shows the dialog and starts a LoadingAnimator on that text.
 */
package com.jx.app.gym.user.ui.course;

import android.app.Dialog;
import android.view.Window;

import com.jx.app.gym.anim.LoadingAnimator;
import com.jx.app.gym.ui.widgets.TitanicTextView;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;

public class ServiceRegistrationActivity extends MyBaseActivity {
    private TitanicTextView tx_loading;

    @Override
    public void initData() {
        super.initData();
        showProgressDialog();
    }

    @Override
    public void setRootView() {
        setContentView(R.layout.activity_service_registration);
    }

    private Dialog loadingDialog;
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showProgressDialog() {
            // The dialog and tx_loading are created on the first call only, and later calls reuse
            // them.
            if (loadingDialog == null) {
                loadingDialog = new Dialog(aty);
                loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                loadingDialog.setContentView(R.layout.window_loading);
                tx_loading = (TitanicTextView) loadingDialog.findViewById(R.id.tx_loading);
            }
            loadingDialog.show();
        // A new LoadingAnimator is started on every call, even when the dialog is reused.
        new LoadingAnimator().startAnimation(tx_loading);

    }
}
