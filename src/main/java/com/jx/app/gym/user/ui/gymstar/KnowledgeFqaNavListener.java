/*
 * Handles the title bar buttons of KnowledgeFqaActivity. Back goes to the activity's normal back
 * handling. Next sends a signed-out user to the login screen with a flag that marks the login as
 * cut into from a click. A signed-in user goes to the question form, which gets the activity's
 * service name and id.
 */
package com.jx.app.gym.user.ui.gymstar;

import android.content.Intent;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.ui.widgets.TitleBarClickListener;
import com.jx.app.gym.user.ui.start.LoginActivity;

/**
 * Navigator action observer of the activity {@link KnowledgeFqaActivity}.
 * 
 */
class KnowledgeFqaNavListener extends TitleBarClickListener {

	/**
	 * The parent {@link Activity}.
	 */
	final KnowledgeFqaActivity activity;

	KnowledgeFqaNavListener(KnowledgeFqaActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNextClicked() {
		// A null user detail record is taken as not signed in.
		if (AppManager.getInstance().getUserDetailInfo() == null) {
			Intent gotoAct = new Intent(activity, LoginActivity.class);
			gotoAct.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);

			activity.startActivity(gotoAct);
		} else {
			// serviceName and serviceId are read from the activity at click time, so they must
			// already be set when the button is pressed.
			Intent aimIntent = new Intent(activity, KnowledgeRaiseQuestionActivity.class);
			aimIntent.putExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_NAME", activity.serviceName);
			aimIntent.putExtra("KEY_WORDS_GYM_KNOWLEDGE_SERVICE_ID", activity.serviceId);
			activity.startActivity(aimIntent);
		}
	}

	@Override
	public void onBackClicked() {
		activity.onBackPressed();
	}
}
