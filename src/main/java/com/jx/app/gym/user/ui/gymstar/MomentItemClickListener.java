/*
 * Opens the comment list for a tapped moment row in KnowledgeMomentListActivity. It passes the
 * row's moment with FROM_FAST_QA set to true, the same way FqaItemClickListener does.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jx.app.gym.user.ui.item.ItemMomentInknowledge;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;

class MomentItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * The parent {@link Activity}.
	 */
	final KnowledgeMomentListActivity activity;
	
	MomentItemClickListener(KnowledgeMomentListActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Every row in this list must be an ItemMomentInknowledge, or this cast throws
		// ClassCastException.
		ItemMomentInknowledge itemMomentInknowledge = (ItemMomentInknowledge) view;

		Intent gotoAct = new Intent(activity.aty, CommentListActivity.class);
		gotoAct.putExtra("moment", itemMomentInknowledge.getmMoment());
		gotoAct.putExtra("FROM_FAST_QA", true);
		activity.startActivity(gotoAct);
	}	
}
