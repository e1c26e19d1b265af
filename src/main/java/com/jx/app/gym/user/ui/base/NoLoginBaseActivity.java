/*
 * Adds no members; behaves exactly as MyBaseActivity, login redirect included.
 */
package com.jx.app.gym.user.ui.base;

public abstract class NoLoginBaseActivity extends MyBaseActivity {

}
