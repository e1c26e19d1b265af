/*
 * Click listener on the signature intro text; a tap closes the owning signature dialog the same
 * way a background tap does.
 */
package com.jx.app.gym.ui.widgets;

import android.view.View;

/**
 * 点击签名文字时关闭签名对话框
 */
class SignatureIntroListener implements View.OnClickListener
{
    final SignatureDialog signatureDialog;

    SignatureIntroListener(SignatureDialog signatureDialog)
    {
        this.signatureDialog = signatureDialog;
    }

    @Override
    public void onClick(View v)
    {
        signatureDialog.dialog.dismiss();
    }
}
