/*
 * Opens the comment screen for a tapped related moment. It reaches the moment list through the
 * observer that put it on the grid.
 */
package com.jx.app.gym.user.ui.gymhouse.calendar;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.jx.app.gym.user.ui.momentdetails.CommentListActivity;
import com.jx.gym.entity.moment.Moment;

class MomentItemClickListener implements AdapterView.OnItemClickListener {
	final MomentListObserver parent;

	MomentItemClickListener(MomentListObserver momentListObserver) {
		parent = momentListObserver;
	}

	@Override
	public void onItemClick(AdapterView<?> parentView, View view,
			int position, long id) {
		Log.d("label", "########position#########" + position);
		Log.d("label",
				"########mMomentList.size()#########"
						+ parent.detail.mMomentList.size());
		// Taps at positions outside mMomentList are ignored. Otherwise the Moment goes into the
		// "moment" extra, so it must be a type that an Intent can carry.
		if (position < parent.detail.mMomentList.size()) {
			Moment pos = parent.detail.mMomentList.get(position);
			Intent comIntent = new Intent(parent.detail.getContext(),
					CommentListActivity.class);
			comIntent.putExtra("moment", pos);
			parent.detail.getContext().startActivity(comIntent);
		}
	}
}
