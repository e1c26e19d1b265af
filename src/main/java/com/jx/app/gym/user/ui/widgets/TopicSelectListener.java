/*
 * Works like tag selection but for topics. It shows the tapped label as #name#, stores it as the
 * selected topic id and name, reveals the cancel button and folds the panel.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.View;

import com.jx.app.gym.user.ui.release.LocalLabel;

class TopicSelectListener implements View.OnClickListener {
	final SelectTagsView selectTagsView;

	TopicSelectListener(SelectTagsView selectTagsView) {
		this.selectTagsView = selectTagsView;
	}

	@Override
	public void onClick(View v) {
		LocalLabel tag = ((KeywordsFlow.TagHolder) (v.getTag())).label;
		selectTagsView.selectedlabel.setText("#" + tag.getName() + "#");

		selectTagsView.selectedTopicId = tag.getId();
		selectTagsView.selectedTopicName = tag.getName();

		selectTagsView.btn_cancel.setVisibility(View.VISIBLE);

		selectTagsView.foldTagContentLayout();
	}
}
