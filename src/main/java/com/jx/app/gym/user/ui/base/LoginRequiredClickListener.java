/*
 * Click listener base that runs the subclass's checkLoginOnClick only when a user is logged in;
 * otherwise it opens LoginActivity with a flag marking the login as started from a click.
 */
package com.jx.app.gym.user.ui.base;

import android.content.Intent;
import android.view.View;

import com.jx.app.gym.app.AppManager;
import com.jx.app.gym.user.ui.start.LoginActivity;

public abstract class LoginRequiredClickListener implements View.OnClickListener {
    /**
     * Final so subclasses cannot skip the login check; their action goes in checkLoginOnClick.
     */
    @Override
    public final void onClick(View view) {
        if (!AppManager.getInstance().isLogedIn()) {
            Intent intent = new Intent(view.getContext(), LoginActivity.class);
            intent.putExtra("KEYWORDS_FROM_INTERRUPTED_LOGIN_FROM_CLICK_ACTION", true);
            view.getContext().startActivity(intent);
        } else {
            checkLoginOnClick(view);
        }
    }

    public abstract void checkLoginOnClick(View view);
}
