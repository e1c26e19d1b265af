/*
 * Lets the user pick up to four labels for a post: a club topic, a hot topic, a nearby topic and
 * an event, each in its own row view. Ids and names from the launching intent preload the rows,
 * and each row shows its name together with a cancel button. A broadcast carrying one of three
 * actions clears the matching incoming value. On confirm, each row's own pick wins over the
 * incoming value. All eight values go back in a result intent whose keys match those read at
 * start, and then the screen finishes.
 */
package com.jx.app.gym.user.ui.release;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.AppTitleBar;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.base.MyBaseActivity;
import com.jx.app.gym.user.ui.release.record.ReleaseItemMomentActivity;
import com.jx.app.gym.user.ui.widgets.SelectEventsView;
import com.jx.app.gym.user.ui.widgets.SelectTagsView;
import android.text.TextUtils;

import org.kymjs.kjframe.utils.StringUtils;
import org.kymjs.kjframe.ui.BindView;

public class SelectLabelActivity extends MyBaseActivity {
	private String selectedClubTopicName;
	/**
	 * Id fields use -1 for no selection, and confirmLabels treats -1 from the hot, nearby and
	 * event views the same way.
	 */
	private long selectedClubTopicId = -1l;
	long selectedHotTopicTagIds = -1l;
	long selectedNearByTopicIds = -1l;
	long selectedEventIds = -1l;

	@BindView(id = R.id.app_title_bar)
	private AppTitleBar app_title_bar;
	private View backView;

	private long selectedTopicIds=-1l;
	String selectedHotTopicTagNames;
	String selectedNearByTopicNames;
	String selectEventNames;
	private String nearbyAddress;
	SelectTagsView hotTopicTagViwe;
	SelectTagsView nearbyTopicTagView;
	SelectEventsView selectEventsView;
	SelectTagsView mine_club_topics;
	@Override
	public void initData() {
		super.initData();
		app_title_bar.setTitleText("选择标签");
		app_title_bar.setTitleRightImg(R.drawable.selector_confirm_right);
		// A missing extra yields -11 for the club id here, while each of the other three ids
		// yields -1.
		selectedClubTopicId=getIntent().getLongExtra("selectedClubTopicId", -11l);
		selectedHotTopicTagIds=getIntent().getLongExtra("selectedHotTopicTagId",-1l);
		selectedNearByTopicIds=getIntent().getLongExtra("selectedNearByTopicId", -1l);
		selectedEventIds=getIntent().getLongExtra("selectedEventId", -1l);
		selectedClubTopicName=getIntent().getStringExtra("selectedClubTopicName");
		selectedHotTopicTagNames=getIntent().getStringExtra("selectedHotTopicTagName");
		selectedNearByTopicNames=getIntent().getStringExtra("selectedNearByTopicName");
		selectEventNames=getIntent().getStringExtra("selectEventName");
		// Each non-empty incoming name is shown in its row as #name# with the cancel button made
		// visible; the event name below is shown without the # marks.
		if (!StringUtils.isEmpty((CharSequence) selectedClubTopicName)) {
			((TextView)mine_club_topics.findViewById(R.id.selectedlabel)).setText("#" + selectedClubTopicName+"#");
			mine_club_topics.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
		}
		if (selectedHotTopicTagNames != null&&!selectedHotTopicTagNames.equals("")) {
			((TextView)hotTopicTagViwe.findViewById(R.id.selectedlabel)).setText("#" + selectedHotTopicTagNames+"#");
			hotTopicTagViwe.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
		}
		if (selectedNearByTopicNames != null&&!selectedNearByTopicNames.equals("")) {
			((TextView)nearbyTopicTagView.findViewById(R.id.selectedlabel)).setText("#" + selectedNearByTopicNames+"#");
			nearbyTopicTagView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
		}
		if (selectEventNames != null&&!selectEventNames.equals("")) {
			((TextView)selectEventsView.findViewById(R.id.selectedlabel)).setText(selectEventNames);
			selectEventsView.findViewById(R.id.btn_cancel).setVisibility(View.VISIBLE);
		}
		// The right-side title button confirms the labels and the left one goes back.
		app_title_bar.setOnClickListener(new TitleBarClickListener() {
			@Override
			public void onNextClicked() {
				confirmLabels();
			}
			@Override
			public void onBackClicked() {
				onBackPressed();
			}
		});
		// Each action clears one incoming pick. The club topic has no action, which is why
		// confirmLabels checks its label text instead. The receiver is unregistered in onDestroy.
		IntentFilter filter = new IntentFilter();
		filter.addAction("selectEventNames");
		filter.addAction("selectedHotTopicTagNames");
		filter.addAction("selectedNearByTopicNames");
		registerReceiver(mBroadcastReceiver, filter);
}
	/**
	 * 接收
	 */
	private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
		  // Only the stored incoming name and id are reset, to null and -1, so confirmLabels has
		  // nothing to fall back on for that row unless the row view reports its own pick. The row
		  // views are not touched here.
		  if (intent.getAction().equals("selectEventNames")) {
			  SelectLabelActivity.this.selectEventNames =null;
			  SelectLabelActivity.this.selectedEventIds=-1l;
			}
		  if (intent.getAction().equals("selectedHotTopicTagNames")) {
			  SelectLabelActivity.this.selectedHotTopicTagNames =null;
			  SelectLabelActivity.this.selectedHotTopicTagIds=-1l;
			}
		  if (intent.getAction().equals("selectedNearByTopicNames")) {
			  SelectLabelActivity.this.selectedNearByTopicNames =null;
			  SelectLabelActivity.this.selectedNearByTopicIds=-1l;
			}
		
		
	}

	};
	@Override
	public void onDestroy() {
		super.onDestroy();
		// unregisterReceiver throws IllegalArgumentException when the receiver is not registered,
		// for example if initData never ran; that case is swallowed.
		try {
			if (mBroadcastReceiver != null) {
				unregisterReceiver(mBroadcastReceiver);
			}
		} catch (IllegalArgumentException e) {
		}
	}

	@Override
	public void setRootView() {
		setContentView(R.layout.activity_select_label);
		hotTopicTagViwe=(SelectTagsView) findViewById(R.id.hotTopic);
		nearbyTopicTagView=(SelectTagsView) findViewById(R.id.nearbyTopic);
		selectEventsView=(SelectEventsView) findViewById(R.id.events);
		mine_club_topics=(SelectTagsView)	findViewById(R.id.mine_club_topics);
		// The tag type, and the city code for the nearby row, are set on the rows before their
		// list loads are started.
		hotTopicTagViwe.setTagType("TOPIC");
		nearbyTopicTagView.setTagType("TOPIC");
		nearbyTopicTagView.setTagLocation(AppManager.getInstance().getLocation().getCityCode());
		mine_club_topics.getClubToppicsList();
		hotTopicTagViwe.getTagsList();
		nearbyTopicTagView.getTagsList();
		selectEventsView.getEvents();
	}
	/**
	 * 标签选择完成
	 */
	final void confirmLabels() {
		// A view id above 0 replaces the kept club id; null, 0 or a negative id keeps it. Example:
		// incoming 5 with the label shown and view id -1 sends 5, the same case with the label
		// cleared sends -1, and view id 9 sends 9 either way.
		Long viewClubTopicId = mine_club_topics.getSelectedTopicId();
		// The club row's cancel clears only its label, so the incoming pick is kept only while the
		// label still shows it.
		boolean clubTopicShown = !TextUtils.isEmpty(((TextView) mine_club_topics.findViewById(R.id.selectedlabel)).getText());
		Long clubToppicsId = clubTopicShown ? selectedClubTopicId : -1l;
		if (viewClubTopicId!=null) {
			if (viewClubTopicId>0) {
				clubToppicsId=viewClubTopicId;
			}
		}
		String clubToppicsName = mine_club_topics.getSelectedTopicName();
        if (TextUtils.isEmpty(clubToppicsName) && clubTopicShown) {
			clubToppicsName=selectedClubTopicName;
        }	
		// Hot, nearby and event rows follow one pattern. The view's id wins unless it is null or
		// -1, and its name wins unless it is null or empty; otherwise the incoming field is used,
		// which a broadcast may have reset to -1 and null. Example: incoming hot id 7 with view id
		// -1 sends 7, and view id 12 sends 12.
		Long hotTopicId = hotTopicTagViwe.getSelectedTagId();
		String hotTopicName= hotTopicTagViwe.getSelectedTagName();
		Long hotTopicTagId = selectedHotTopicTagIds;
		if (hotTopicId!=null) {
			if (hotTopicId!=-1) {
				hotTopicTagId=hotTopicId;
			}
		}
		if (hotTopicName==null || hotTopicName.equals("")) {
			hotTopicName=selectedHotTopicTagNames;
		}
		Long nearByTopicId = nearbyTopicTagView.getSelectedTagId();
		String  nearByTopicName= nearbyTopicTagView.getSelectedTagName();
		Long nearByTopicTagId = selectedNearByTopicIds;
		if (nearByTopicId!=null) {
			if (nearByTopicId!=-1) {
				nearByTopicTagId=nearByTopicId;
			}
		}
		if (nearByTopicName==null || nearByTopicName.equals("")) {
			nearByTopicName=selectedNearByTopicNames;
		}
		
		
		// The events row reports its pick through its service id and name getters.
		Long eventId = selectEventsView.getSelectedServiceId();
		String Name= selectEventsView.getSelectedServiceName();
		Long selectedEventId = selectedEventIds;
		if (eventId!=null) {
			if (eventId!=-1) {
				selectedEventId=eventId;
			}
		}
		if (Name==null || Name.equals("")) {
			Name=selectEventNames;
		}
	
		// The club topic id and name fall back to the incoming values when the view reports no pick.
		Intent intent = new Intent(aty, ReleaseItemMomentActivity.class);
		intent.putExtra("selectedClubTopicId", clubToppicsId);
		intent.putExtra("selectedClubTopicName", clubToppicsName);
		intent.putExtra("selectedHotTopicTagId", hotTopicTagId);
		intent.putExtra("selectedHotTopicTagName", hotTopicName);
		intent.putExtra("selectedNearByTopicId", nearByTopicTagId);
		intent.putExtra("selectedNearByTopicName", nearByTopicName);
		intent.putExtra("selectedEventId", selectedEventId);
		intent.putExtra("selectEventName", Name);
		// finish runs right after the result is set, so the intent reaches the caller as this
		// screen closes.
		setResult(0, intent);
		finish();
	}

}
