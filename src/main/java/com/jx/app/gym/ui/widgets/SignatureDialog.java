/*
 * Shows a borderless dialog holding a signature intro text; tapping the background view or the
 * intro text closes it. Both click handlers are separate classes that reach the package-private
 * dialog field.
 */
package com.jx.app.gym.ui.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.elmelix.jianxiaoxi.R;

public class SignatureDialog
{

	/**
	 * Package-private so the two listener classes can dismiss it.
	 */
	Dialog dialog;
	private View parentView;
	private TextView introView;

	public SignatureDialog(Context context)
	{
		initViews(context);
	}

	public void show()
	{
		dialog.show();
	}

	public void dismiss()
	{
		if (dialog != null && dialog.isShowing())
		{
			dialog.dismiss();
		}
	}

	private void initViews(Context context)
	{
		dialog = new Dialog(context, R.style.waitting_dialog);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.signature_dialog);

		parentView = dialog.findViewById(R.id.parent_view);
		// Each listener keeps this wrapper and reads its dialog field only when clicked.
		parentView.setOnClickListener(new SignatureDismissListener(this));

		introView = (TextView) dialog.findViewById(R.id.tx_introduction_signature);
		introView.setOnClickListener(new SignatureIntroListener(this));
	}

	public void setIntroText(CharSequence hint)
	{
		introView.setText(hint);
	}

}
