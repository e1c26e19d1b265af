/*
 * A BaseItem row holding a single confirm button. initWidget makes the row the button's click
 * listener, and widgetClick runs the BaseItem handling and then shows a toast.
 */
package com.jx.app.gym.user.ui.item;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.jx.app.gym.base.BaseItem;
import com.jx.app.gym.user.R;

public class ItemTest extends BaseItem {

	private Button btn_confirm;

	public ItemTest(Context context) {
		super(context);
	}

	@Override
	public void setItemView() {
		LayoutInflater.from(getContext()).inflate(R.layout.item_test, this);
	}

	@Override
	public void initData() {

	}

	@Override
	public void initWidget() {
		btn_confirm = (Button) findViewById(R.id.btn_confirm);
		btn_confirm.setOnClickListener(this);
	}

	@Override
	public void widgetClick(View v) {
		super.widgetClick(v);
		org.kymjs.kjframe.ui.ViewInject.toast("控件点击回调");
	}
}
