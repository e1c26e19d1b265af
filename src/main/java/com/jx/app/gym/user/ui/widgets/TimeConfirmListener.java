/*
 * Confirms a date picked on the wheel for either the start or the end field of the time condition
 * selector. The picked value is converted from yyyy-MM-dd to yyyy/MM/dd and compared with the
 * other field's text. If accepted, it becomes the target TextView's text and tag; otherwise a
 * toast says the end time cannot be earlier than the start time. The popup is dismissed in both
 * cases.
 */
package com.jx.app.gym.user.ui.widgets;

import android.view.View;
import android.widget.TextView;

import com.jx.app.gym.user.R;
import com.jx.app.gym.utils.DateUtils;

import java.util.Date;

class TimeConfirmListener implements View.OnClickListener {
	final TimeConditionSelector selector;
	final TextView textView;

	TimeConfirmListener(TimeConditionSelector selector, TextView textView) {
		this.selector = selector;
		this.textView = textView;
	}

	@Override
	public void onClick(View v) {
		// Stays 0 when requestId matches neither field, so the picked date is accepted without a
		// check.
		int result = 0;

		if (selector.requestId == R.id.tx_time_condition_end) {
			String start = selector.tx_time_condition_start.getText()
					.toString();
			Date startDate = DateUtils.parseWithPattern("yyyy/MM/dd", start);
			Date endDate = DateUtils.parseWithPattern("yyyy/MM/dd",
					DateUtils.convertDateString(selector.wheelMain.getTime(),
							"yyyy-MM-dd", "yyyy/MM/dd"));
			// Here the picked value is the end date. Any negative comparison result maps to 1, the
			// rejection path.
			result = DateUtils.compareDates(endDate, startDate);
			if (result >= 0) {
				result = 0;
			} else {
				result = 1;
			}
		} else if (selector.requestId == R.id.tx_time_condition_start) {
			String end = selector.tx_time_condition_end.getText().toString();
			Date endDate = DateUtils.parseWithPattern("yyyy/MM/dd", end);

			Date startDate = DateUtils
					.parseWithPattern(
							"yyyy/MM/dd",
							DateUtils.convertDateString(selector.wheelMain.getTime(),
									"yyyy-MM-dd", "yyyy/MM/dd"));
			// The arguments keep the same order as above: end date first, with the picked value
			// now as the start.
			result = DateUtils.compareDates(endDate, startDate);
			if (result >= 0) {
				result = 0;
			} else {
				result = 1;
			}
		}
		if (result == 0) {
			textView.setText(DateUtils.convertDateString(
					selector.wheelMain.getTime(), "yyyy-MM-dd", "yyyy/MM/dd"));
			textView.setTag(DateUtils.convertDateString(selector.wheelMain.getTime(),
					"yyyy-MM-dd", "yyyy/MM/dd"));
			selector.popupWindow.dismiss();
		} else {
			org.kymjs.kjframe.ui.ViewInject.toast("亲，结束时间不能早于开始时间！");
			selector.popupWindow.dismiss();
		}
	}
}
