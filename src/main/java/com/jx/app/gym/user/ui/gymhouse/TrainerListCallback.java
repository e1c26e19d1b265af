/*
 * Handles the trainer-list response started by GymServiceFragment's coach appointment. A non-empty
 * list opens AppointCoachActivity from the fragment, with the first trainer under the key user. An
 * empty list and a failed request each show a toast instead.
 */
package com.jx.app.gym.user.ui.gymhouse;

import android.content.Intent;

import com.jx.app.gym.callback.BaseRequestTask.DataObserver;
import com.jx.app.gym.user.ui.gymhouse.service.AppointCoachActivity;
import com.jx.gym.co.account.GetTrainerListResponse;
import com.jx.gym.entity.account.User;

import org.kymjs.kjframe.ui.ViewInject;

class TrainerListCallback implements DataObserver {

	final GymServiceFragment owner;

	TrainerListCallback(GymServiceFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onLoadFinishObserver(Object result) {
		showTrainers((GetTrainerListResponse) result);
	}

	@Override
	public void onLoadFailObserver(String errorCode, String errorMessage) {
		ViewInject.toast("\u4eb2\uff0c\u60a8\u8fd8\u6ca1\u6307\u5b9a\u79c1\u4eba\u6559\u7ec3\u54e6\uff01");
	}

	public void showTrainers(GetTrainerListResponse response) {
		// Only the first trainer is used, and any further entries are ignored.
		if (response.getList().size() > 0) {
			User user = response.getList().get(0);
			Intent intent = new Intent(owner.getActivity(),
					AppointCoachActivity.class);
			intent.putExtra("user", user);
			owner.startActivity(intent);
		} else {
			ViewInject.toast("\u4eb2\uff0c\u60a8\u8fd8\u6ca1\u6307\u5b9a\u8be5\u5065\u8eab\u623f\u79c1\u4eba\u6559\u7ec3\u54e6\uff01");
		}
	}
}
