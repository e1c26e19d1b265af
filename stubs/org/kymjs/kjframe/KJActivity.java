// Stand-in for KJFrame (org.kymjs.kjframe, not served by any registry): the base of every screen.
package org.kymjs.kjframe;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import org.kymjs.kjframe.ui.AnnotateUtil;
import org.kymjs.kjframe.ui.I_KJActivity;
import org.kymjs.kjframe.ui.KJActivityStack;

public abstract class KJActivity extends FragmentActivity implements View.OnClickListener, I_KJActivity {

	public Activity aty;

	/** setRootView, @BindView injection, initDataFromThread on a worker thread, then initData and initWidget. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		aty = this;
		KJActivityStack.create().addActivity(this);
		super.onCreate(savedInstanceState);
		setRootView();
		AnnotateUtil.initBindView(this);
		new Thread(this::initDataFromThread).start();
		initData();
		initWidget();
	}

	@Override
	protected void onDestroy() {
		KJActivityStack.create().finishActivity(this);
		super.onDestroy();
	}

	@Override
	public void initDataFromThread() {
	}

	@Override
	public void initData() {
	}

	@Override
	public void initWidget() {
	}

	@Override
	public void widgetClick(View v) {
	}

	@Override
	public void onClick(View v) {
		widgetClick(v);
	}

	public void showActivity(Activity aty, Class<?> cls) {
		aty.startActivity(new Intent(aty, cls));
	}

	public void showActivity(Activity aty, Intent it) {
		aty.startActivity(it);
	}

	/** Starts the target, then finishes aty. */
	public void skipActivity(Activity aty, Class<?> cls) {
		skipActivity(aty, new Intent(aty, cls));
	}

	public void skipActivity(Activity aty, Intent it) {
		aty.startActivity(it);
		aty.finish();
	}
}
