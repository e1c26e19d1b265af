/*
 * Handles message 0, posted once friends load: it rebuilds the activity's contacts, sorts them
 * with its pinyin comparator, then tells the adapter to redraw; other codes are ignored.
 */
package com.jx.app.gym.user.ui.base;

import android.os.Handler;
import android.os.Message;

import java.util.Collections;

class SortHandler extends Handler {
	final BaseSortListActivity activity;
	SortHandler(BaseSortListActivity activity) {
		super();
		this.activity=activity;
	}

	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			activity.buildContacts();

			// 根据a-z进行排序源数据
			Collections.sort(activity.contacts, activity.pinyinComparator);
			activity. adapter.notifyDataSetChanged();
			break;

		default:
			break;
		}
	}
}
