/*
 * Opens the comment list for a tapped moment row in KnowledgeFqaActivity. It takes the moment from
 * the row view and passes it on with FROM_FAST_QA set to true.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jx.app.gym.user.ui.item.ItemMomentInknowledge;
import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;

class FqaItemClickListener implements AdapterView.OnItemClickListener {

	/**
	 * The parent {@link Activity}.
	 */
	final KnowledgeFqaActivity activity;
	
	FqaItemClickListener(KnowledgeFqaActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The cast requires every row view in this list to be an ItemMomentInknowledge; any other
		// row type throws ClassCastException here.
		ItemMomentInknowledge itemMomentInknowledge = (ItemMomentInknowledge) view;

		Intent gotoAct = new Intent(activity.aty, CommentListActivity.class);
		gotoAct.putExtra("moment", itemMomentInknowledge.getmMoment());
		gotoAct.putExtra("FROM_FAST_QA", true);
		activity.startActivity(gotoAct);
	}	
}
