/*
 * Click listener for the signature dialog's background view that closes the dialog through its
 * package-private field.
 */
package com.jx.app.gym.ui.widgets;

import android.view.View;

/**
 * 点击背景时关闭签名对话框
 */
class SignatureDismissListener implements View.OnClickListener
{
    final SignatureDialog signatureDialog;

    SignatureDismissListener(SignatureDialog signatureDialog)
    {
        this.signatureDialog = signatureDialog;
    }

    @Override
    public void onClick(View v)
    {
        signatureDialog.dialog.dismiss();
    }
}
