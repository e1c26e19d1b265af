/*
 * Records the tapped tag, read from the view's TagHolder, as the selection. It shows the tag as
 * #name#, stores its id and name, reveals the cancel button and folds the tag panel.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.View;

import com.jx.app.gym.user.ui.release.LocalLabel;

class TagSelectListener implements View.OnClickListener {
	final SelectTagsView selectTagsView;

	TagSelectListener(SelectTagsView selectTagsView) {
		this.selectTagsView = selectTagsView;
	}

	@Override
	public void onClick(View v) {
		LocalLabel tag = ((KeywordsFlow.TagHolder) (v.getTag())).label;
		selectTagsView.selectedlabel.setText("#" + tag.getName() + "#");

		selectTagsView.selectedTagId = tag.getId();
		selectTagsView.selectedTagName = tag.getName();

		selectTagsView.btn_cancel.setVisibility(View.VISIBLE);
		selectTagsView.foldTagContentLayout();
	}
}
