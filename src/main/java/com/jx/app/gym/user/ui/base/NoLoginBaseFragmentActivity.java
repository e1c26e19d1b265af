/*
 * Adds no members; behaves exactly as MyBaseFragmentActivity, login redirect included.
 */
package com.jx.app.gym.user.ui.base;

public class NoLoginBaseFragmentActivity extends MyBaseFragmentActivity {

}
