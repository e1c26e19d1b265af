/*
 * Handles the related-moment response for one calendar detail view. On a non-empty list it shows
 * the moment block, copies up to six moments into the view's list, and puts a new grid adapter and
 * click listener on the grid. On an empty list it hides both the block and the divider. A failed
 * load does nothing, so the layout stays as inflated.
 */
package com.jx.app.gym.user.ui.gymhouse.calendar;

import android.util.Log;
import android.view.View;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.gym.co.moment.GetMomentListResponse;
import com.jx.gym.entity.moment.Moment;

import java.util.List;

class MomentListObserver implements DataObserver {
	final ItemClubCalendarDetail detail;

	MomentListObserver(ItemClubCalendarDetail itemClubCalendarDetail) {
		detail = itemClubCalendarDetail;
	}

	@Override
	public void onLoadFinishObserver(Object data) {
		showRelatedMoments((GetMomentListResponse) data);
	}

	public void showRelatedMoments(GetMomentListResponse result) {
		Log.d("label", "######### result.getList().size()######"
				+ result.getList().size());
		if (result != null && result.getList().size() > 0) {
			detail.ll_relate_moment.setVisibility(View.VISIBLE);
			// The divider appears only if the service response has already arrived, because this
			// observer does not check again later.
			if (detail.mRelateService != null) {
				detail.ll_diver_line.setVisibility(View.VISIBLE);
			}
			List<Moment> list = result.getList();
			// show at most six related moments
			for (int i = 0; i < list.size() && i < 6; i++) {
				detail.mMomentList.add(list.get(i));
			}

			// The grid gets its adapter only here, so it stays empty until a response arrives.
			detail.mImageAdapter = detail.new MomentImageAdapter(detail.getContext());
			detail.grid_view.setAdapter(detail.mImageAdapter);
			detail.grid_view.setOnItemClickListener(new MomentItemClickListener(this));
		} else {
			detail.ll_relate_moment.setVisibility(View.GONE);
			detail.ll_diver_line.setVisibility(View.GONE);
		}
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMsg) {

	}
}
