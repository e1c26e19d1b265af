/*
 * Abstract base class that adds nothing to NoLoginBaseActivity.
 */
package com.jx.app.gym.user.ui.baseactivity;

import com.jx.app.gym.user.ui.base.NoLoginBaseActivity;

public abstract class BaseAnimActivity extends NoLoginBaseActivity{
	
}
