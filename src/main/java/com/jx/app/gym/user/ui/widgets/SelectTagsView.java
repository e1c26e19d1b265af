/*
 * A collapsible picker panel that loads either labels or the user's club topics, shows them in a
 * KeywordsFlow and keeps the chosen id and name. getTagsList asks LabelListLoader for up to five
 * labels of tagType, narrowed to a city when tagLocation is non-empty, while getClubToppicsList
 * asks MyClubTopicListLoader for club topics; each loader gets a callback object holding this
 * view. showTags and showTopics clear the flow, convert the items to LocalLabel entries and attach
 * a select listener that also receives this view. The header row toggles the panel between folded
 * and open, and the cancel button clears the selection and broadcasts the change.
 */
package com.jx.app.gym.user.ui.widgets;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jx.app.gym.request.LabelListLoader;
import com.jx.app.gym.request.MyClubTopicListLoader;
import com.jx.app.gym.user.R;
import com.jx.app.gym.user.ui.release.LocalLabel;
import com.jx.gym.co.lbl.GetLabelListRequest;
import com.jx.gym.co.topic.GetMyClubTopicListRequest;
import com.jx.gym.entity.lbl.Label;
import com.jx.gym.entity.topic.Topic;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class SelectTagsView extends RelativeLayout implements View.OnClickListener {

	private KeywordsFlow tagsLayout;
	private ImageView downIndicator;
	private RelativeLayout tagContentLayout;
	private RelativeLayout downIndicatorLayout;
	private RelativeLayout tagBlankLayout;
	private TextView topic_label;
	/**
	 * Kept from the constructor and used for inflation, resources, loaders and broadcasts.
	 */
	Context context = null;
	private String hotTagName;
	private String nearbyTagName;

	/**
	 * 选择的标签名称
	 */
	String selectedTagName = "";
	String selectedTopicName = "";

	/**
	 * Records whether foldTagContentLayout or openTagContentLayout ran last, so a header tap can
	 * switch to the other state.
	 */
	boolean isFolded = false;
	TextView selectedlabel;
	/**
	 * -1 together with an empty name is what the cancel button restores, marking that no tag is
	 * selected.
	 */
	Long selectedTagId = (long) -1;
	/**
	 * Starts at -1; the cancel button resets neither this id nor selectedTopicName.
	 */
	Long selectedTopicId = (long) -1;

	/**
	 * A null or empty location means hot-topic mode; any other value means nearby mode, which
	 * changes the heading, adds a city filter to the request and changes the broadcast action on
	 * cancel.
	 */
	private String tagLocation = "";
	private String tagType;
	ImageButton btn_cancel;
	Handler handler = new SelectTagsHandler(this);

	public String getSelectedTagName() {
		return selectedTagName;
	}

	public void setSelectedTagName(String selectedTagName) {
		this.selectedTagName = selectedTagName;
	}

	public Long getSelectedTagId() {
		return selectedTagId;
	}

	public void setSelectedTagId(Long selectedTagId) {
		this.selectedTagId = selectedTagId;
	}

	public String getTagLocation() {
		return tagLocation;
	}

	public void setTagLocation(String tagLocation) {
		this.tagLocation = tagLocation;
	}

	public void setHotTagName(String hotTagName) {
		this.hotTagName = hotTagName;
	}

	public void setNearbyTagName(String nearbyTagName) {
		this.nearbyTagName = nearbyTagName;
	}

	public String getTagType() {
		return tagType;
	}

	public Long getSelectedTopicId() {
		return selectedTopicId;
	}

	public String getSelectedTopicName() {
		return selectedTopicName;
	}

	public void setTagType(String tagType) {
		this.tagType = tagType;
	}

	public SelectTagsView(Context context) {
		super(context);
		this.context = context;
		init();
	}

	public SelectTagsView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		init();

	}

	public SelectTagsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		init();
	}

	/**
	 * Runs from every constructor: inflates the layout into this view, routes the header, arrow
	 * and cancel clicks to onClick, and leaves the panel folded.
	 */
	public void init() {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		inflater.inflate(R.layout.select_tag_layout_view, this);

		downIndicator = (ImageView) findViewById(R.id.downIndicator);
		tagContentLayout = (RelativeLayout) findViewById(R.id.tagContentLayout);
		selectedlabel = (TextView) this.findViewById(R.id.selectedlabel);
		downIndicatorLayout = (RelativeLayout) findViewById(R.id.downIndicatorLayout);
		downIndicatorLayout.setOnClickListener(this);
		tagsLayout = (KeywordsFlow) findViewById(R.id.tagsLayout);
		tagBlankLayout = (RelativeLayout) findViewById(R.id.tagBlankLayout);
		topic_label = (TextView) findViewById(R.id.topic_label);
		topic_label.setOnClickListener(this);
		downIndicator.setOnClickListener(this);
		btn_cancel = (ImageButton) findViewById(R.id.btn_cancel);
		btn_cancel.setOnClickListener(this);
		findViewById(R.id.topicLabelLayout).setOnClickListener(this);

		Log.d("temp",
				"##################################setHotTagName#########################################"
						+ hotTagName);
		Log.d("temp",
				"##################################setNearbyTagName#########################################"
						+ nearbyTagName);

		// Shows the preset name wrapped in # marks, so a name of run shows #run#, and reveals the
		// cancel button; which name is used depends on whether tagLocation is set.
		if (tagLocation != null && !tagLocation.equals("")) {
			if (nearbyTagName != null) {

				selectedlabel.setText("#" + nearbyTagName + "#");
				btn_cancel.setVisibility(View.VISIBLE);
			}
		} else {
			if (hotTagName != null) {
				selectedlabel.setText("#" + hotTagName + "#");
				btn_cancel.setVisibility(View.VISIBLE);
			}
		}

		// The tag list starts hidden until the header is tapped.
		foldTagContentLayout();
	}

	/**
	 * Reads tagLocation and tagType at call time, so set them before calling. The request asks for
	 * five items per page and carries a city only in nearby mode.
	 */
	public void getTagsList() {
		if (tagLocation != null && !tagLocation.equals("")) {
			topic_label.setText(context.getResources().getString(
					R.string.label_nearby_topic));
		} else {
			topic_label.setText(context.getResources().getString(
					R.string.label_hot_topic));
		}

		GetLabelListRequest request = new GetLabelListRequest();
		request.setCategory(tagType);
		if (tagLocation != null && !tagLocation.equals("")) {
			request.setCity(tagLocation);
		}
		request.setObjectPerPage(5);

		LabelListLoader loader = new LabelListLoader(context, request,
				new LabelListCallback(this));
		loader.startRequest();
	}

	// 我的社团主题
	public void getClubToppicsList() {

		topic_label.setText(context.getResources().getString(
				R.string.str_mine_club));

		GetMyClubTopicListRequest request = new GetMyClubTopicListRequest();
		MyClubTopicListLoader loader = new MyClubTopicListLoader(context,
				request, new TopicListObserver(this));
		loader.startRequest();
	}

	static final int SHOW_TAGS = 0;
	static final int SHOW_TOPICS = 1;

	/**
	 * rubKeywords empties the flow first so a refresh does not mix new labels with old ones; the
	 * item listener is replaced on every call.
	 */
	final void showTags(List<Label> tagList) {
		tagsLayout.rubKeywords();
		List<Label> keywords = new ArrayList<Label>();
		for (int i = 0; i < tagList.size(); i++) {
			keywords.add(tagList.get(i));
		}
		feedKeywordsFlow(tagsLayout, keywords);
		tagsLayout.setOnItemClickListener(new TagSelectListener(this));
		tagsLayout.go2Show(1);
	}

	/**
	 * Same steps as showTags but for topics, so whichever list was shown last decides which
	 * listener handles taps.
	 */
	final void showTopics(List<Topic> topicList) {
		tagsLayout.rubKeywords();
		List<Topic> keywords = new ArrayList<Topic>();
		for (int i = 0; i < topicList.size(); i++) {
			keywords.add(topicList.get(i));
		}
		topicFeedKeywordsFlow(tagsLayout, keywords);
		tagsLayout.setOnItemClickListener(new TopicSelectListener(this));
		tagsLayout.go2Show(1);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// Clears the shown label and the tag selection, hides the cancel button, tells receivers
		// through a broadcast whose action matches the current mode, then opens the panel so
		// another tag can be picked.
		case R.id.btn_cancel:
			selectedlabel.setText("");
			selectedTagId = (long) -1;
			selectedTagName = "";
			btn_cancel.setVisibility(View.GONE);
			Intent intent = new Intent();
			if (tagLocation != null && !tagLocation.equals("")) {
				intent.setAction("selectedNearByTopicNames");
			} else {
				intent.setAction("selectedHotTopicTagNames");

			}
			context.sendBroadcast(intent);
			openTagContentLayout();
			break;
		// All three header views share one fold/open toggle.
		case R.id.topicLabelLayout:
		case R.id.topic_label:
		case R.id.downIndicatorLayout:
			if (isFolded) {
				openTagContentLayout();
			} else {
				foldTagContentLayout();
			}
			break;
		}
	}

	/**
	 * Folding hides the content, shows the blank filler in its place and turns the arrow to point
	 * right; openTagContentLayout undoes each step.
	 */
	final void foldTagContentLayout() {
		isFolded = true;
		tagContentLayout.setVisibility(View.GONE);
		downIndicator.setImageResource(R.drawable.arrow_right_gray_small);
		tagBlankLayout.setVisibility(View.VISIBLE);
	}

	private void openTagContentLayout() {
		isFolded = false;
		tagContentLayout.setVisibility(View.VISIBLE);
		downIndicator.setImageResource(R.drawable.arrow_down_gray_small);
		tagBlankLayout.setVisibility(View.GONE);
	}

	/**
	 * Copies the id, name and moment count of each Label into a LocalLabel and feeds them in list
	 * order.
	 */
	private static void feedKeywordsFlow(KeywordsFlow keywordsFlow,
			List<Label> labels) {
		List<LocalLabel> localLabels = new ArrayList<LocalLabel>();
		for (int i = 0; i < labels.size(); i++) {
			LocalLabel localLabel = new LocalLabel();
			localLabel.setId((labels.get(i)).getId());
			localLabel.setName((labels.get(i)).getName());
			localLabel.setMomentCount((labels.get(i)).getMomentCount());
			localLabels.add(localLabel);
		}
		Random random = new Random();
		for (int i = 0; i < localLabels.size(); i++) {
			keywordsFlow.feedKeyword((LocalLabel) localLabels.get(i));
		}
	}

	/**
	 * Topics put their title into the LocalLabel name, so topics and labels appear the same way in
	 * the flow.
	 */
	private static void topicFeedKeywordsFlow(KeywordsFlow keywordsFlow,
			List<Topic> topics) {
		List<LocalLabel> localLabels = new ArrayList<LocalLabel>();
		for (int i = 0; i < topics.size(); i++) {
			LocalLabel localLabel = new LocalLabel();
			localLabel.setId((topics.get(i)).getId());
			localLabel.setName((topics.get(i)).getTitle());
			localLabel.setMomentCount((topics.get(i)).getMomentCount());
			localLabels.add(localLabel);
		}
		Random random = new Random();
		for (int i = 0; i < localLabels.size(); i++) {
			keywordsFlow.feedKeyword((LocalLabel) localLabels.get(i));
		}
	}

}
