// Stand-in for EaseUI (Easemob 2.x) EaseBaseActivity: the FragmentActivity EaseUI screens extend.
package com.easemob.easeui.ui;

import android.support.v4.app.FragmentActivity;

public class EaseBaseActivity extends FragmentActivity {
}
