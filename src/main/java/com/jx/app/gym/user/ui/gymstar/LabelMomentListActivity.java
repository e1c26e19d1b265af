/*
 * Lists the moments tagged with one label. It reads the label from the intent, puts "#name#" in
 * the title bar, and lets MomentListAdapter load moments of type M_BYLBL for that label into the
 * list.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.graphics.PixelFormat;
import android.view.Window;

import com.jx.app.gym.thirdwidget.xlistview.XListView;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.adapter.MomentListAdapter;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.gym.co.moment.GetMomentListRequest;
import com.jx.gym.entity.lbl.Label;

import org.kymjs.kjframe.ui.BindView;

/**
 * 标签动态列表
 */
public class LabelMomentListActivity extends MyBaseActivity {

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar titleBar;

	@BindView(id = R.id.xlist_view)
	private XListView listView;

	MomentListAdapter momentAdapter;

	@Override
	public void setRootView() {
		this.setContentView(R.layout.activity_label_moment_list);

		Window window = getWindow();
		// A translucent window format lets the window keep alpha, which video or alpha content in
		// the list can need.
		window.setFormat(PixelFormat.TRANSLUCENT);
	}

	@Override
	public void initData() {
		super.initData();

		// The "label" extra is required; if it is missing, label is null and the next line throws.
		Label label = (Label) getIntent().getSerializableExtra("label");
		// For example, a label named run shows the title #run#.
		titleBar.setTitleText("#" + label.getName() + "#");

		GetMomentListRequest request = new GetMomentListRequest();
		request.setType("M_BYLBL");
		request.setLabelId(label.getId().toString());

		momentAdapter = new MomentListAdapter(aty, listView, request, 5);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// momentAdapter is only created in initData, so this call relies on initData having run.
		momentAdapter.unregisterStopVideoReceiver();
	}
}
